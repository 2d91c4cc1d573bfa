/*
 * Draws ColorPickerView into a bitmap, then sends touches across its width and checks that the
 * colour given to the listener matches the pixel drawn under each x. Touches outside the view must
 * clamp to white on the left and black on the right.
 */
package com.talvelin.makeing.widget.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerViewTest {
    private final ColorPickerView picker = new ColorPickerView(RuntimeEnvironment.getApplication(), null);
    private int picked;

    /**
     * Sends one ACTION_MOVE at y 10 and returns what the listener last stored; if the listener
     * does not fire, the earlier value comes back.
     */
    private int touch(float x) {
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10, 0));
        return picked;
    }

    @Test
    public void touchPicksTheColourDrawnUnderTheFingerAndClampsAtTheEdges() {
        // A width of 701 keeps every sampled x from 0 to 700 on the view, and the bitmap has the
        // same size so its pixels line up with touch positions.
        picker.layout(0, 0, 701, 20);
        Bitmap drawn = Bitmap.createBitmap(701, 20, Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(drawn));
        picker.setOnColorChangedListener(color -> picked = color);

        for (int x = 0; x <= 700; x += 35) {
            int expected = drawn.getPixel(x, 10);
            int actual = touch(x);
            // Each channel may differ by up to 4, and alpha is not compared.
            assertEquals(Color.red(expected), Color.red(actual), 4);
            assertEquals(Color.green(expected), Color.green(actual), 4);
            assertEquals(Color.blue(expected), Color.blue(actual), 4);
        }
        assertEquals(Color.WHITE, touch(-50));
        assertEquals(Color.RED, touch(100));
        assertEquals(Color.BLACK, touch(900));
    }
}
