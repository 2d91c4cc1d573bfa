/*
 * Draws a left-to-right gradient over PALETTE and, on each touch, computes the colour under the
 * finger. It does this by blending the two neighbouring palette stops with the same even spacing
 * the gradient uses. Nothing shows until onSizeChanged has run, because that is where the shader
 * is built for the current width.
 */
package com.talvelin.makeing.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal palette running from white through the hues to black. Touching it picks the colour
 * drawn under the finger and tells the listener.
 */
public class ColorPickerView extends View {
    private static final int[] PALETTE = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK};

    private final Paint paint = new Paint();
    private OnColorChangedListener listener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Null positions spread the eight colours evenly, which is the spacing onTouchEvent
        // assumes.
        paint.setShader(new LinearGradient(0, 0, w, 0, PALETTE, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is clamped to the range 0 to 1 of the width, then scaled to 0 to 7, the number of gaps
        // between the eight stops.
        float position = Math.max(0, Math.min(1, event.getX() / getWidth())) * (PALETTE.length - 1);
        // Capping at 6 keeps index + 1 in range at the right edge: x = width gives position 7,
        // index 6 and fraction 1, which yields pure black.
        int index = Math.min((int) position, PALETTE.length - 2);
        float fraction = position - index;
        int from = PALETTE[index];
        int to = PALETTE[index + 1];
        // Example: x = width/3 gives position 2.33, so the colour runs from yellow toward green at
        // fraction 0.33; red falls from 255 to 170, giving rgb(170, 255, 0).
        int color = Color.rgb(mix(Color.red(from), Color.red(to), fraction),
                mix(Color.green(from), Color.green(to), fraction),
                mix(Color.blue(from), Color.blue(to), fraction));
        if (listener != null) {
            listener.onColorChanged(color);
        }
        // Returning true consumes the gesture, so move events follow and each one reports a new
        // colour.
        return true;
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
