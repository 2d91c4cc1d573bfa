/*
 * Settings page that shows the current cache size, syncs a personalization switch with the event
 * manager, and opens the about, feedback and privacy pages. Clearing the cache goes through a
 * confirm dialog. A bottom banner is attached to the container view.
 */
package com.talvelin.makeing.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.talvelin.makeing.R;
import com.talvelin.makeing.common.App;
import com.talvelin.makeing.databinding.ActivityMyBinding;
import com.talvelin.makeing.utils.CacheUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/**
 * 我的信息页
 *
 */
public class MyActivity extends WrapperBaseActivity<ActivityMyBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my);
    }

    @Override
    public void initView() {
        initToolBar("我的");

        try {
            // Computing the cache size can throw; the exception is caught so the page still opens,
            // and the label keeps its layout text.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        }catch (Exception e){
            e.printStackTrace();
        }

        // For this one channel value the personalization row is hidden, but its switch is still
        // set up below.
        if(App.viterbi_app_channel.equals("huawei")){
            binding.llGxh.setVisibility(View.GONE);
        }

        boolean personalType = VTBEventMgr.getInstance().statEventPersonalType(this);
        // The switch is set to the stored state before its listener is attached, so this initial
        // setChecked does not write the value back.
        binding.stGxh.setChecked(personalType);

        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VTBEventMgr.getInstance().statEventPersonalType(MyActivity.this,isChecked);
            }
        });

        //底部普通Banner开屏广告
        VTBEventMgr.getInstance().statEventBanner(MyActivity.this,binding.container);
    }

    @Override
    public void bindEvent() {
        // Each row passes this activity as its click listener; onClickCallback tells them apart by
        // view id.
        binding.llMineClear.setOnClickListener(this);
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.ivTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_clear:
                DialogUtil.showConfirmRreceiptDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.showShort("已清除缓存");
                        // The label is set to "0KB" directly rather than measuring the cache
                        // again.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(mContext,UserPrivacyOrAgreementActivity.class);
                // The privacy page receives the enum name as its type, along with fixed display
                // names and the app channel.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "手持炫酷弹幕");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
                break;
        }
    }
}
