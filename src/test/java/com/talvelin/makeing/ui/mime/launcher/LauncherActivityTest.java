/*
 * Drives the launcher through its countdown, its privacy dialog and the stored consent, all on the
 * main looper's fake clock. The Before hook routes RxJava's computation and new-thread schedulers
 * to the main thread, so timers advance only when idleFor moves that clock. The After hook undoes
 * this. launch builds a fresh activity and advances the clock, and tap clicks the first view in a
 * dialog whose text contains the given string.
 */
package com.talvelin.makeing.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talvelin.makeing.common.App;
import com.talvelin.makeing.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void countdownOnMainLooper() {
        // Without this, countdown timers would fire on real background threads, and idleFor could
        // not control when they run.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static LauncherActivity launch(long millis) {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // idleFor advances the clock by the given time and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return activity;
    }

    private static void tap(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when no view holds the text, so a changed label fails the test here.
        found.get(0).performClick();
    }

    private static void assertOpensMain(Activity launcher) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void firstLaunchAsksAfterCountdownAndAgreeingOpensMain() {
        // Checking at 1500 ms and again at 3000 ms shows that no dialog exists halfway through,
        // but one is showing by the end of the countdown.
        LauncherActivity activity = launch(1500);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        tap(dialog, "同意并继续");

        assertFalse(dialog.isShowing());
        // Agreeing stores consent, starts MainActivity and finishes the launcher.
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(activity));
        assertOpensMain(activity);
    }

    @Test
    public void disagreeingEndsTheAppAndTheNextLaunchAsksAgain() {
        LauncherActivity activity = launch(3000);
        Dialog first = ShadowDialog.getLatestDialog();
        tap(first, "《隐私政策》");
        // The privacy screen is really started so the test can see whether disagreeing also closes
        // activities other than the launcher.
        Activity privacy = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        tap(first, "不同意");

        assertTrue(activity.isFinishing());
        assertTrue(privacy.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(activity));
        // getNextStartedActivity pops intents, and the link tap's intent was taken above, so null
        // means disagreeing started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Consent is still false, so a new launch shows a new dialog rather than the old one.
        launch(3000);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksOpenPrivacyPolicyWithChannelAndUserAgreementWithout() {
        LauncherActivity activity = launch(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();

        tap(dialog, "《隐私政策》");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        tap(dialog, "《用户协议》");
        Intent agreement = shadowOf(activity).getNextStartedActivity();

        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        // Only the privacy link passes the channel; the agreement intent is checked below for its
        // absence.
        assertEquals(App.viterbi_app_channel, privacy.getStringExtra("channelType"));
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals("手持炫酷弹幕", agreement.getStringExtra("replayAppName"));
        assertEquals("Sample Works Co., Ltd.", agreement.getStringExtra("replayCompanyName"));
        assertFalse(agreement.hasExtra("channelType"));
        // Opening either link leaves the dialog up.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void leavingDuringTheCountdownStopsIt() {
        // Destroying the activity before the clock moves checks that the timer is stopped with it;
        // had the timer fired, a dialog would exist after the 3000 ms idle.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // With consent already stored, the launcher skips the dialog and still opens MainActivity
        // after the countdown.
        SharedPreferencesUtil.setArgeePrivacy(App.getInstance(), true);

        LauncherActivity activity = launch(3000);

        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMain(activity);
    }
}
