/*
 * Shows a before image and an after image in one view, split by a vertical divider. Each drawable
 * is stretched over the whole view and clipped to its own side, so both line up pixel for pixel
 * and the divider decides how much of each shows. Any touch moves the divider to the touch's x and
 * redraws.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 前后对比图: the left drawable (before) shows left of a vertical divider, the right one (after)
 * right of it. Both are drawn over the whole view; dragging moves the divider.
 */
public class BifacialView extends View {
    private Drawable drawableLeft;
    private Drawable drawableRight;
    /**
     * A negative value means the divider has not been dragged yet.
     */
    private float divider = -1;
    private final Paint paint = new Paint();

    public BifacialView(Context context) {
        this(context, null);
    }

    public BifacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDrawableLeft(Drawable drawable) {
        drawableLeft = drawable;
        invalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        drawableRight = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Starts in the middle until the user drags it.
        float x = divider < 0 ? w / 2f : divider;
        if (drawableLeft != null) {
            canvas.save();
            canvas.clipRect(0, 0, x, h);
            // Both drawables get the full view bounds, not their half, so the two images stay
            // aligned across the divider.
            drawableLeft.setBounds(0, 0, w, h);
            drawableLeft.draw(canvas);
            canvas.restore();
        }
        if (drawableRight != null) {
            canvas.save();
            canvas.clipRect(x, 0, w, h);
            drawableRight.setBounds(0, 0, w, h);
            drawableRight.draw(canvas);
            canvas.restore();
        }
        // The line is drawn even when one or both drawables are missing, and that side is left
        // unpainted.
        canvas.drawLine(x, 0, x, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The position is clamped to 0..width so the divider stays within the view; every action
        // type, down included, moves it.
        divider = Math.max(0, Math.min(getWidth(), event.getX()));
        invalidate();
        // Returning true claims the gesture, so the move events that follow keep arriving.
        return true;
    }
}
