/*
 * Checks that PopDanmuBinding inflates its layout with both colour pickers hidden. It also checks
 * that bind, given a layout lacking its views, fails with RequiredViews' message. An empty
 * FrameLayout has none of the ids, so the message names whichever id the binding looks up first,
 * which the test expects to be blink_switch.
 */
package com.talvelin.makeing.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talvelin.makeing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopDanmuBindingTest {

    @Test
    public void bindsPopDanmuAndNamesTheFirstMissingView() {
        PopDanmuBinding binding = PopDanmuBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.update_button, binding.updateButton.getId());
        assertEquals(View.GONE, binding.colorPickerView.getVisibility());
        assertEquals(View.GONE, binding.colorPickerBg.getVisibility());

        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> PopDanmuBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication())));
        assertEquals("Missing required view with ID: com.talvelin.makeing:id/blink_switch", missing.getMessage());
    }
}
