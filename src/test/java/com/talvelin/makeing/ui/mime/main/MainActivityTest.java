/*
 * Exercises the main screen: text entry into the marquee and vertical views, the lock, the
 * self-scrolling column and its thread, and the link to the profile page. It also covers the menu
 * popup's colour, blink, size and background controls. Each test gets a fresh MainActivity from
 * open. unlock taps the lock again when the settings bar is hidden, so no test ends locked.
 * popupView opens the menu popup at most once per test and looks views up in its content, which
 * the later helpers reuse through the popup field.
 */
package com.talvelin.makeing.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelin.makeing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Null until popupView first opens the menu; JUnit creates a new test instance for each test,
     * so every test starts with it unset.
     */
    private PopupWindow popup;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void unlock() {
        if (activity.findViewById(R.id.cl_text_set).getVisibility() != View.VISIBLE) {
            activity.findViewById(R.id.iv_is_lock).performClick();
        }
    }

    private void enter(String text) {
        ((EditText) activity.findViewById(R.id.edit_text)).setText(text);
        // Tapping iv_set applies whatever text was typed.
        activity.findViewById(R.id.iv_set).performClick();
    }

    private boolean pressBack() {
        // dispatchKeyEvent returns true when the activity consumes the key, which the lock test
        // uses to see that back is being held.
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void textOfThreeOrMoreShowsAsMarqueeAndOneCharacterALine() {
        TextView marquee = activity.findViewById(R.id.text_view);
        TextView vertical = activity.findViewById(R.id.tv_shu);

        // Two characters are refused with a toast, and the marquee keeps its starting text.
        enter("弹幕");
        assertEquals("输入字符过少", ShadowToast.getTextOfLatestToast());
        assertEquals("手持炫酷弹幕", marquee.getText().toString());

        enter("弹幕秀");
        assertEquals("弹幕秀", marquee.getText().toString());
        // The vertical view gets each character followed by a newline: three lines for three
        // characters.
        assertEquals("弹\n幕\n秀\n", vertical.getText().toString());
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        // A TextView marquee only scrolls while the view is selected, so both settings are
        // checked.
        assertTrue(marquee.isSelected());
    }

    @Test
    public void lockHidesTheSettingsBarAndHoldsBack() {
        ImageView lock = activity.findViewById(R.id.iv_is_lock);
        View settings = activity.findViewById(R.id.cl_text_set);

        lock.performClick();
        assertEquals(View.INVISIBLE, settings.getVisibility());
        assertEquals(R.mipmap.iv_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        // While locked, back is consumed and shows a toast instead of closing the screen.
        assertTrue(pressBack());
        assertEquals("屏幕已锁", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        lock.performClick();
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals(R.mipmap.iv_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        pressBack();
        // Once unlocked, back falls through to the default handling and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void verticalTextScrollsByItself() throws InterruptedException {
        View scroll = activity.findViewById(R.id.sv_shu);
        // Polls up to 50 times at 40 ms, about two seconds, stopping as soon as the column has
        // moved; each sleep lets the scroll thread post, and idle runs those posts.
        for (int i = 0; i < 50 && scroll.getScrollY() == 0; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(scroll.getScrollY() > 0);
    }

    private static long scrollThreads() {
        // Counts the live threads of the activity's ScrollThread type across the whole JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof MainActivity.ScrollThread).count();
    }

    @Test
    public void closingTheScreenEndsItsScrollThread() throws InterruptedException {
        // Threads from earlier tests may still be alive, so the check compares against this count
        // rather than zero.
        long running = scrollThreads();
        controller.pause().stop().destroy();
        // Gives the thread time to notice the destroy and end.
        Thread.sleep(200);
        assertEquals(running - 1, scrollThreads());
    }

    @Test
    public void mineButtonOpensMyPage() {
        activity.findViewById(R.id.iv_to_mine).performClick();
        assertEquals(MyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private <T extends View> T popupView(int id) {
        if (popup == null) {
            activity.findViewById(R.id.iv_menu).performClick();
            // Idles so anything the click posted has run before the popup is fetched.
            shadowOf(Looper.getMainLooper()).idle();
            popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
        }
        return popup.getContentView().findViewById(id);
    }

    private void touch(int id) {
        View picker = popupView(id);
        // Presses at one third of the width; with ColorPickerView's eight stops, that picks a
        // point one third of the way from yellow to green.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f, 1, 0));
    }

    @Test
    public void updateAppliesColoursBlinkAndSizeToTheChosenTextView() {
        TextView marquee = activity.findViewById(R.id.text_view);
        TextView vertical = activity.findViewById(R.id.tv_shu);
        ImageView hen = popupView(R.id.iv_text_hen);
        hen.performClick();
        // Choosing iv_text_hen swaps to the vertical view and marks the option with the selected
        // background.
        assertEquals(View.INVISIBLE, marquee.getVisibility());
        assertEquals(View.VISIBLE, vertical.getVisibility());
        assertEquals(R.mipmap.iv_bg_yes, shadowOf(hen.getBackground()).getCreatedFromResId());

        popupView(R.id.tv_select_color).performClick();
        // The labels are tapped before the touches because both pickers start hidden, as
        // PopDanmuBindingTest checks.
        popupView(R.id.tv_select_color_background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        touch(R.id.colorPickerView);
        touch(R.id.color_picker_bg);
        // The chosen colours are read back from the labels rather than computed, so the assertions
        // below only check that the update copies them across.
        int textColor = ((TextView) popupView(R.id.tv_select_color)).getCurrentTextColor();
        int backgroundColor = ((ColorDrawable) popupView(R.id.tv_select_color_background).getBackground()).getColor();
        // White is what the untouched marquee keeps, as asserted below, so a white result here
        // would mean the touch picked nothing.
        assertNotEquals(Color.WHITE, textColor);

        popupView(R.id.blink_switch).performClick();
        SeekBar seekBar = popupView(R.id.seek_bar);
        seekBar.setProgress(50);
        // setProgress alone does not call onStopTrackingTouch, so the test calls it to mimic
        // releasing the thumb.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        float min = activity.getResources().getDimension(R.dimen.min_text_size);
        // Progress 50 is expected to land halfway between the two dimensions; e.g. 20 px and 100
        // px would give 60 px.
        float size = min + (activity.getResources().getDimension(R.dimen.max_text_size) - min) / 2;

        popupView(R.id.update_button).performClick();

        assertEquals(textColor, vertical.getCurrentTextColor());
        assertEquals(backgroundColor, ((ColorDrawable) vertical.getBackground()).getColor());
        assertEquals(size, vertical.getTextSize(), 0.01f);
        // After the update, the shadow radius equals the text size and the shadow colour equals
        // the text colour.
        assertEquals(size, vertical.getShadowRadius(), 0.01f);
        assertEquals(textColor, vertical.getShadowColor());
        // Only the chosen vertical view changes; the marquee keeps white text.
        assertEquals(Color.WHITE, marquee.getCurrentTextColor());
        assertFalse(popup.isShowing());
    }

    @Test
    public void backgroundPickerPlaysAnEntryMutedAndLoopingAndTheBlankEntryHidesIt() throws Exception {
        RecyclerView list = popupView(R.id.recyclerView);
        VideoView background = activity.findViewById(R.id.vv_bg);
        // There are four entries, the first being the blank one marked by iv_null.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_null).getVisibility());

        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, background.getVisibility());
        String clip = shadowOf(background).getVideoPath();
        assertEquals("android.resource://com.talvelin.makeing/raw/bg_red", clip);
        // The clip is played from the app's raw resources, and this read shows the resource
        // exists.
        assertTrue(activity.getContentResolver().openInputStream(Uri.parse(clip)).read() >= 0);
        // ShadowMediaPlayer only prepares a source whose info has been registered; the prepared
        // player is then handed to the video view's listener to see what it sets.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo());
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        player.prepare();
        shadowOf(background).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        // A left volume of 0 shows the clip is muted, and looping keeps it playing.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        list.getChildAt(0).performClick();
        // The blank entry hides the video view entirely.
        assertEquals(View.GONE, background.getVisibility());
    }
}
