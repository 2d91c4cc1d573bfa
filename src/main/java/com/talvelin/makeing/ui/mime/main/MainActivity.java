/*
 * Shows user-entered text as a scrolling banner, either in a single-line marquee view or as one
 * character per line scrolled vertically by a background thread. initView sets up the marquee,
 * reads background entries from a JSON asset, builds the settings popup and starts ScrollThread.
 * The popup's listeners only record choices in fields (colors, size, glow, direction). Its apply
 * button copies those fields onto whichever view is active. ScrollThread advances the shared
 * offset every 20 ms and posts to the handler, which scrolls svShu on the UI thread; onDestroy
 * interrupts the thread, and the static lock flag hides the input controls and blocks the back
 * key.
 */
package com.talvelin.makeing.ui.mime.main;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelin.makeing.R;
import com.talvelin.makeing.databinding.ActivityMainBinding;
import com.talvelin.makeing.entitys.BgGifInfo;
import com.talvelin.makeing.ui.adapter.GifBgAdapter;
import com.talvelin.makeing.widget.view.ColorPickerView;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主页动画页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    /**
     * Read only when the apply button is pressed; when true, the text gets a shadow whose radius
     * equals myTextSize, drawn in the text color.
     */
    private boolean blink = false;//是否闪烁
    /**
     * Pixel size applied with COMPLEX_UNIT_PX; it is recomputed only when a seek bar drag ends,
     * not on every progress change.
     */
    private float myTextSize = 10;//存储滑动条，字体大小
    private int textColor = Color.WHITE;//字体颜色
    /**
     * Zero means no background has been picked, so the apply button skips it; a picked color whose
     * int value is 0 is treated the same way.
     */
    private int textBackgroundColor = 0;//背景颜色
    /**
     * Static, so the lock state outlives this activity instance, and initView restores the locked
     * look when the activity is created again in the same process.
     */
    private static boolean lock = false;//是否锁屏

    private Switch mBlinkSwitch;
    private PopupWindow popupWindow;//弹幕设置界面
    private TextView mTextView;
    private TextView mTextViewShu;
    /**
     * Changed by the two direction icons in the popup; the apply button styles only the view this
     * flag selects.
     */
    private boolean direction = true;//文字方向，true->横向，false->竖向

    /**
     * Holds one entry built with no setters called, followed by the asset entries; it stays null
     * if reading the asset fails, and then the popup shows no background list.
     */
    private List<BgGifInfo> bgGifInfos;//动态壁纸资源
    private ScrollThread scrollThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, and pans the window instead of
        // resizing it when the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setDataBindingLayout(R.layout.activity_main);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // On API 17 and later the real size includes the system bars; older devices report only
        // the area available to the app.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    @Override
    public void initView() {
        // A marquee only runs while its view is selected, single-line and ellipsized with MARQUEE,
        // so all three are set together.
        binding.textView.setSelected(true);
        binding.textView.setSingleLine(true);
        binding.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        binding.textView.setHorizontalFadingEdgeEnabled(true);
        // Starts with no shadow, matching the blink switch's initial off state.
        binding.textView.setShadowLayer(0,0,0, Color.TRANSPARENT);
        if (lock) {
            binding.clTextSet.setVisibility(View.INVISIBLE);
            binding.ivIsLock.setImageResource(R.mipmap.iv_lock);
        }

        ViewGroup.LayoutParams layoutParams = binding.textView.getLayoutParams();
        // Sets the marquee view's width to the pixel height returned by getScreenHeight rather
        // than to the screen width.
        layoutParams.width = getScreenHeight(mContext);
        binding.textView.setLayoutParams(layoutParams);
        mTextView = findViewById(R.id.text_view);
        mTextViewShu = findViewById(R.id.tv_shu);
        // Must run before initDanmuPopup, which builds the background list only when bgGifInfos is
        // already filled.
        initJson();
        popupWindow = initDanmuPopup();

        // Runs for the activity's whole life; the interrupt in onDestroy is the only thing that
        // stops it.
        scrollThread = new ScrollThread();
        scrollThread.start();

        //底部普通Banner开屏广告
        VTBEventMgr.getInstance().statEventBanner(MainActivity.this,binding.container);
        //首页弹窗广告位
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    //获取配置的assets的json静态资源
    public void initJson(){
        BufferedReader reader = null;
        InputStreamReader is = null;
        try {
            AssetManager assetManager = getAssets();
            is = new InputStreamReader(assetManager.open("dongtai_wallpaper_data.json"), "UTF-8");
            reader = new BufferedReader(is);
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            reader.close();

            List<BgGifInfo> infoList = new ArrayList<>();
            // Every object must have the string keys kind, url, name and classes. A missing key
            // throws before bgGifInfos is assigned, so one bad entry drops the whole list.
            JSONArray jsonArray = new JSONArray(content.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                BgGifInfo info = new BgGifInfo();
                info.setKind(jsonObject.getString("kind"));
                info.setUrl(jsonObject.getString("url"));
                info.setName(jsonObject.getString("name"));
                info.setClasses(jsonObject.getString("classes"));

                infoList.add(info);
            }

            bgGifInfos = new ArrayList<>();
            // This first entry is never filled from the asset, so when its url is null, selecting
            // it in the popup hides the video background.
            bgGifInfos.add(new BgGifInfo());
            bgGifInfos.addAll(infoList);

            Log.i("infoList size", infoList.size() + "");
        } catch (Exception e) {
            System.err.println(">>>>>>read json error->" + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ignore) {
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                String editString = binding.editText.getText().toString();
                // Input shorter than 3 characters only shows a toast; both views keep their
                // previous text.
                if (editString.length() < 3) {
                    ToastUtils.showShort("输入字符过少");
                } else {
                    binding.textView.setText(editString);

                    // Builds the vertical text with a newline after each character, e.g. "abc"
                    // becomes "a\nb\nc\n".
                    StringBuilder shu = new StringBuilder();

                    for (int i = 0; i < editString.length(); i++) {
                        shu.append(editString.charAt(i));
                        shu.append('\n');
                    }

                    // Resetting the shared offset makes ScrollThread restart the new vertical text
                    // from the top.
                    off = 0;
                    binding.tvShu.setText(shu);
                }
                break;
            case R.id.iv_menu:
                // The popup is placed just below this content view, as worked out in
                // showDanmuPopup.
                showDanmuPopup(mContentView);
                break;
            case R.id.iv_to_mine:
                skipAct(MyActivity.class);
                break;
            case R.id.iv_is_lock:
                // Each press toggles the lock. Unlocked shows the input row, and locked hides it
                // with INVISIBLE, so the layout keeps its space.
                if (lock) {
                    lock = false;
                    binding.clTextSet.setVisibility(View.VISIBLE);
                    binding.ivIsLock.setImageResource(R.mipmap.iv_unlock);
                } else {
                    lock = true;
                    binding.clTextSet.setVisibility(View.INVISIBLE);
                    binding.ivIsLock.setImageResource(R.mipmap.iv_lock);
                }
                break;
        }
    }

    /**
     * 初始化弹幕设置菜单
     */
    private PopupWindow initDanmuPopup() {
        View root = getLayoutInflater().inflate(R.layout.pop_danmu, null);
        Button button = root.findViewById(R.id.update_button);
        // Makes the whole settings panel partly transparent so the banner stays visible behind it.
        root.setAlpha(0.6f);
        PopupWindow pop = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopUpAnimFromBottom);

        ImageView ivTextHen = root.findViewById(R.id.iv_text_hen);
        ImageView ivTextShu = root.findViewById(R.id.iv_text_shu);
        // A click on this icon switches to vertical mode: direction becomes false, and the
        // one-character-per-line view replaces the marquee.
        ivTextHen.setOnClickListener(v -> {
            ivTextHen.setImageResource(R.mipmap.iv_text_direction_s);
            ivTextShu.setImageResource(R.mipmap.iv_text_direction_h2);

            ivTextHen.setBackgroundResource(R.mipmap.iv_bg_yes);
            ivTextShu.setBackgroundResource(R.mipmap.iv_bg_no);

            direction = false;

            mTextView.setVisibility(View.INVISIBLE);
            mTextViewShu.setVisibility(View.VISIBLE);
        });

        // A click on this icon switches back to horizontal mode, showing the marquee view and
        // hiding the vertical one.
        ivTextShu.setOnClickListener(v -> {
            ivTextShu.setImageResource(R.mipmap.iv_text_direction_h);
            ivTextHen.setImageResource(R.mipmap.iv_text_direction_s2);

            ivTextHen.setBackgroundResource(R.mipmap.iv_bg_no);
            ivTextShu.setBackgroundResource(R.mipmap.iv_bg_yes);

            direction = true;

            mTextView.setVisibility(View.VISIBLE);
            mTextViewShu.setVisibility(View.INVISIBLE);
        });

        final ColorPickerView colorPickerView = root.findViewById(R.id.colorPickerView);
        final TextView selectColor = root.findViewById(R.id.tv_select_color);

        // The picker only stores the color and previews it on the label; the banner changes only
        // when the apply button is pressed.
        colorPickerView.setOnColorChangedListener(color -> {
            textColor = color;
            selectColor.setTextColor(color);
        });

        // Each picker starts hidden and is only ever shown here, never hidden again by this code.
        selectColor.setOnClickListener(v -> {
            if (colorPickerView.getVisibility() == View.GONE) {
                colorPickerView.setVisibility(View.VISIBLE);
            }
        });

        final ColorPickerView colorPickerBg = root.findViewById(R.id.color_picker_bg);
        final TextView selectColorBackground = root.findViewById(R.id.tv_select_color_background);

        colorPickerBg.setOnColorChangedListener(color -> {
            textBackgroundColor = color;
            selectColorBackground.setBackgroundColor(color);
        });

        selectColorBackground.setOnClickListener(v -> {
            if (colorPickerBg.getVisibility() == View.GONE) {
                colorPickerBg.setVisibility(View.VISIBLE);
            }
        });

        mBlinkSwitch = root.findViewById(R.id.blink_switch);

        mBlinkSwitch.setChecked(blink);

        // Uses a click listener and reads isChecked, which by then already holds the toggled
        // state.
        mBlinkSwitch.setOnClickListener(v -> blink = mBlinkSwitch.isChecked());

        if(null != bgGifInfos && bgGifInfos.size() > 0) {
            RecyclerView rv = root.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  //设置为横向滑动，默认是垂直
            rv.setLayoutManager(layoutManager);

            GifBgAdapter adapter = new GifBgAdapter(mContext, bgGifInfos, R.layout.gif_anim_info);
            rv.setAdapter(adapter);
            // The clicked position indexes bgGifInfos directly, so the adapter must list items in
            // the same order.
            adapter.setOnItemClickLitener((itemView, position, data) -> {
                if(null != bgGifInfos.get(position).getUrl()) {
                    // Clears the color backgrounds so the video shows through; while the video is
                    // visible, the apply button also skips setting a background color.
                    mTextView.setBackground(null);
                    mTextViewShu.setBackground(null);
                    binding.vvBg.setVisibility(View.VISIBLE);
                    binding.vvBg.setVideoPath(bgGifInfos.get(position).getUrl());
                    binding.vvBg.start();
                    // Once prepared, playback loops with the volume at zero, so the background is
                    // silent.
                    binding.vvBg.setOnPreparedListener(mp -> {
                        mp.start();
                        mp.setLooping(true);
                        mp.setVolume(0,0);
                    });
                    binding.vvBg.setOnCompletionListener(mp -> {
                        binding.vvBg.setVideoPath(bgGifInfos.get(position).getUrl());
                        binding.vvBg.start();
                    });
                }else{
                    binding.vvBg.setVisibility(View.GONE);
                }

            });
        }


        SeekBar seekBar = root.findViewById(R.id.seek_bar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at 10, so releasing the thumb without moving it gives a size 10% of the way
            // from min to max.
            int nowProgress = 10;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                nowProgress = progress;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                float min = getResources().getDimension(R.dimen.min_text_size);
                float max = getResources().getDimension(R.dimen.max_text_size);
                // Maps progress 0–100 linearly onto the dimension range; e.g. min 20, max 120 and
                // progress 50 give 20 + 100 * 50 / 100 = 70 px.
                myTextSize = min + (max - min) * nowProgress / 100;
            }
        });

        button.setOnClickListener(v -> {
            if (direction) {
                mTextView.setSelected(true);
                mTextView.setTextColor(textColor);
                // A background color is applied only if one was picked and no video background is
                // showing.
                if (textBackgroundColor != 0 && binding.vvBg.getVisibility() != View.VISIBLE) {
                    mTextView.setBackgroundColor(textBackgroundColor);
                }
                mTextView.setSingleLine(true);
                mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTextView.setHorizontalFadingEdgeEnabled(true);
                if (blink) {
                    // The shadow radius follows the text size, so a 70 px text gets a 70 px glow
                    // in its own color.
                    mTextView.setShadowLayer(myTextSize,0,0,textColor);
                }else{
                    mTextView.setShadowLayer(0,0,0,Color.TRANSPARENT);
                }

                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myTextSize);
            } else {
                mTextViewShu.setTextColor(textColor);
                if (textBackgroundColor != 0 && binding.vvBg.getVisibility() != View.VISIBLE) {
                    mTextViewShu.setBackgroundColor(textBackgroundColor);
                }
                if (blink) {
                    mTextViewShu.setShadowLayer(myTextSize,0,0,textColor);
                } else {
                    mTextViewShu.setShadowLayer(0,0,0,Color.TRANSPARENT);
                }
                mTextViewShu.setTextSize(TypedValue.COMPLEX_UNIT_PX, myTextSize);


            }

            // Closes the popup only after the chosen settings have been applied.
            pop.dismiss();
        });

        int start = Color.parseColor("#D556FC");
        int end = Color.parseColor("#FC1CAE");


        // Draws the apply button's background as a vertical gradient between the two parsed
        // colors.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{start, end});
        button.setBackground(gd);

        return pop;
    }

    /**
     * 弹出弹幕设置菜单
     *
     * @param anchor
     */
    public void showDanmuPopup(View anchor) {
        // Builds the popup again if the one from initView is missing.
        if (popupWindow == null) {
            popupWindow = initDanmuPopup();
        }
        // Being outside-touchable and focusable lets a tap outside the popup or the back key
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        int location[] = new int[2];
        anchor.getLocationOnScreen(location);
        // Uses screen coordinates: an anchor whose top is at 100 and whose height is 50 puts the
        // popup's top at y = 150.
        int y = location[1] + anchor.getHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
    }

    @Override
    public void networkstateChange(boolean netState) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // The interrupt wakes ScrollThread from its sleep, and it then returns, ending the loop.
        scrollThread.interrupt();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is handled here; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK  // 拦截返回
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //处理自己的逻辑
            if (lock) {
                ToastUtils.showShort("屏幕已锁");
            } else {
                finish();
            }
            // Consuming the event stops the default back behaviour, so a locked screen cannot be
            // left with the back key.
            return true;//不在执行后续操作
        } else {
            return super.onKeyDown(keyCode, event);//系统操作
        }
    }

    /**
     * Advances the vertical scroll offset every 20 ms and asks the handler to scroll svShu on the
     * UI thread.
     */
    class ScrollThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    // Sleeping first means an interrupt from onDestroy arrives here as
                    // InterruptedException and ends the thread.
                    Thread.sleep(20);
                    // Reads the vertical view's current height from this background thread on
                    // every tick.
                    height = mTextViewShu.getHeight();
                    int screenHeight = getScreenHeight(mContext);
                    // The offset wraps once it passes the overflow. With a 3000 px view and a 2000
                    // px screen, hi is 1000, so off runs 1 to 1000 (about 20 s) and starts again.
                    // When the text is shorter than the screen, hi is negative and off stays at 1.
                    int hi = height - screenHeight;
                    off++;
                    if (off > hi) {
                        off = 1;
                    }
                    // Each tick sends an empty message; handleMessage ignores its contents and
                    // only reads off.
                    handler.sendMessage(new Message());
                } catch (InterruptedException e) {
                    return; // onDestroy ends the scrolling
                }
            }
        }
    }

    /**
     * Written by ScrollThread and by the set-text click, and read by the handler on the UI thread;
     * volatile makes each new value visible across those threads.
     */
    private volatile int off = 0;
    /**
     * Written only by ScrollThread, as the last measured height of the vertical text view.
     */
    private int height;
    /**
     * Created on the main thread during construction, so scrollTo runs on the UI thread even
     * though the ticks come from ScrollThread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Scrolls to the absolute offset rather than by a step, so a reset of off to 0 or 1
            // jumps straight back to the top.
            binding.svShu.scrollTo(0, off);
        }
    };

}
