/*
 * Launch screen. It waits through a short countdown, then gates startup on stored privacy consent.
 * With no stored consent it shows a permissions dialog. Accepting initializes the third-party SDK,
 * hands off to the presenter and stores the consent; declining exits the app. With consent already
 * stored, the presenter is called directly. toMain initializes VTBEventMgr, shows its splash event
 * in binding.container, and opens MainActivity when that finishes.
 */
package com.talvelin.makeing.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvelin.makeing.R;
import com.talvelin.makeing.common.App;
import com.talvelin.makeing.databinding.ActivityLauncherBinding;
import com.talvelin.makeing.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Holds the countdown subscription so that onDestroy can cancel it. Otherwise an activity
     * closed mid-countdown would still run permissionsCheck.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter has to exist before the countdown completes, because permissionsCheck
        // calls it.
        createPresenter(new LauncherPresenter(this));

        // The first tick comes at once, then one per second: ticks 0, 1, 2 map to 2, 1, 0. take(3)
        // completes right after the third tick, about two seconds after start.
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        return 2 - increaseTime.intValue();
                    }
                }).take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    // The countdown values are ignored; only completion drives the flow.
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread because of observeOn, so showing a dialog from
                        // here is allowed.
                        permissionsCheck();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancels a countdown that is still pending so it cannot complete after destruction.
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }


    private void start() {
        // eventFinish opens MainActivity and then finishes this activity, so Back from the main
        // screen does not return to the launcher.
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void permissionsCheck() {
        // A stored true flag skips the dialog on every later launch.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        }else {
            presenter.initWithPermissions();
        }

    }


    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // The third-party SDK is initialized only after the user accepts. The flag is
                // stored last, which is what lets later launches bypass the dialog.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            // This privacy-policy screen also gets a channelType extra, unlike the agreement
            // screen below.
            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Sample Works Co., Ltd.");
                intent.putExtra("replayAppName", "手持炫酷弹幕");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Sample Works Co., Ltd.");
                intent.putExtra("replayAppName", "手持炫酷弹幕");
                startActivity(intent);
            }
        });
        // Showing a dialog on an activity that is already finishing can fail, so it is skipped in
        // that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        // The splash in start only begins after VTBEventMgr reports that its initialization has
        // finished.
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();

            }
        });


    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
