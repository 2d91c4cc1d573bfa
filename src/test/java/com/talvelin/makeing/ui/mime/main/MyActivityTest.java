/*
 * Checks the profile page: the cache-size label and the confirm-to-clear flow, and the
 * personalised ads switch with its row's visibility per channel. It also checks the rows that open
 * the feedback, about and privacy screens. Before each test a 2048-byte file is written to the
 * cache folder, so the label starts at "2KB" by CacheUtils' rounding. answerClearDialog taps the
 * clear row, presses one button of the latest AlertDialog and idles so any posted work finishes.
 */
package com.talvelin.makeing.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.talvelin.makeing.R;
import com.talvelin.makeing.common.App;
import com.talvelin.makeing.utils.CacheUtilsTest;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    private final File page = new File(App.getInstance().getCacheDir(), "page");
    private MyActivity activity;

    @Before
    public void open() throws Exception {
        CacheUtilsTest.write(page, 2048);
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    private void answerClearDialog(int button) {
        activity.findViewById(R.id.ll_mine_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opens(int row, Class<?> screen) {
        activity.findViewById(row).performClick();
        // getNextStartedActivity pops intents, so each call sees only the screen started by the
        // last tap.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsCacheSizeAndClearsItOnlyWhenConfirmed() {
        TextView size = activity.findViewById(R.id.tv_cache);
        assertEquals("我的", activity.getTitle().toString());
        assertEquals("2KB", size.getText().toString());

        answerClearDialog(DialogInterface.BUTTON_NEGATIVE);
        // The negative button leaves both the file and the label untouched.
        assertTrue(page.exists());
        assertEquals("2KB", size.getText().toString());

        answerClearDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(page.exists());
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        // Once cleared, an empty cache is shown as 0KB.
        assertEquals("0KB", size.getText().toString());
    }

    @Test
    public void personalisedAdsSwitchIsStoredAndHiddenOnHuawei() {
        Switch personal = activity.findViewById(R.id.st_gxh);
        assertTrue(personal.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_gxh).getVisibility());
        personal.performClick();
        // The new setting is read back through VTBEventMgr, where the page stores it.
        assertFalse(VTBEventMgr.getInstance().statEventPersonalType(activity));

        // viterbi_app_channel is static, so it is restored in finally for the tests that follow.
        App.viterbi_app_channel = "huawei";
        try {
            MyActivity huawei = Robolectric.buildActivity(MyActivity.class).setup().get();
            // The new page reads back the false value stored above.
            assertFalse(((Switch) huawei.findViewById(R.id.st_gxh)).isChecked());
            assertEquals(View.GONE, huawei.findViewById(R.id.ll_gxh).getVisibility());
        } finally {
            App.viterbi_app_channel = "official";
        }
    }

    @Test
    public void rowsOpenTheirScreensAndBackClosesThePage() {
        opens(R.id.ll_mine_message, FeedbackActivity.class);
        opens(R.id.ll_mine_about_us, AboutActivity.class);
        Intent privacy = opens(R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("Example Studio", privacy.getStringExtra("replayCompanyName"));
        assertEquals("手持炫酷弹幕", privacy.getStringExtra("replayAppName"));
        // channelType carries App.viterbi_app_channel at its default value.
        assertEquals("official", privacy.getStringExtra("channelType"));

        activity.findViewById(R.id.iv_title_back).performClick();
        // The back icon finishes the page.
        assertTrue(activity.isFinishing());
    }
}
