/*
 * Draws a movable, resizable selection frame over a picture and dims everything outside it; the
 * frame is held in view pixels and read back as a rounded Rect. A touch-down picks the gesture: a
 * point within touchSize of both edges at a corner resizes, a point inside the frame moves it, and
 * anything else does nothing. Each move then applies the finger's change since the previous event,
 * clamped so the frame stays inside the view and no side gets shorter than minSize. setFrameRect
 * centres using the view's current size, so it needs the view laid out first.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 取景框: a frame in view pixels over the picture, the area outside it dimmed. The frame is moved
 * by dragging inside it and resized by dragging a corner; it never leaves the view.
 */
public class FrameOverlayView extends View {
    private final RectF frame = new RectF();
    private final Paint paint = new Paint();
    /**
     * The corner hit radius is 24 dp and the shortest allowed frame side is 48 dp, both converted
     * to pixels once.
     */
    private final float touchSize, minSize;
    // 0 moves the frame, 1..4 drag the corner top-left, top-right, bottom-left, bottom-right, -1 none
    private int dragging = -1;
    private float lastX, lastY;

    public FrameOverlayView(Context context) {
        this(context, null);
    }

    public FrameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        minSize = 48 * density;
        paint.setStrokeWidth(2 * density);
    }

    /**
     * Sets the frame size and centres it in the view.
     */
    public void setFrameRect(int width, int height) {
        // Centring example: a view 1080 pixels wide with width 800 gives left 140 and right 940.
        float left = (getWidth() - width) / 2f, top = (getHeight() - height) / 2f;
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    public Rect getFrameRect() {
        Rect rect = new Rect();
        frame.round(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Four bands, above, below, left and right of the frame, dim the outside without painting
        // over the frame's interior.
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = corner(x, y);
                if (dragging < 0 && frame.contains(x, y)) dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (dragging == 0) {
                    // Clamping the step rather than the position keeps the frame's size: with left
                    // at 10, dx = -30 is cut to -10.
                    dx = Math.max(-frame.left, Math.min(getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else if (dragging > 0) {
                    // Left corners move the left edge and right corners move the right edge, each
                    // kept within the view and at least minSize from the opposite side; codes 1
                    // and 2 move the top, and 3 and 4 move the bottom.
                    if (dragging == 1 || dragging == 3) frame.left = Math.max(0, Math.min(frame.right - minSize, frame.left + dx));
                    else frame.right = Math.min(getWidth(), Math.max(frame.left + minSize, frame.right + dx));
                    if (dragging <= 2) frame.top = Math.max(0, Math.min(frame.bottom - minSize, frame.top + dy));
                    else frame.bottom = Math.min(getHeight(), Math.max(frame.top + minSize, frame.bottom + dy));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the gesture.
                dragging = -1;
        }
        // The position is saved after every event, down included, so the first move's change is
        // measured from the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    private int corner(float x, float y) {
        boolean left = Math.abs(x - frame.left) < touchSize, right = Math.abs(x - frame.right) < touchSize;
        boolean top = Math.abs(y - frame.top) < touchSize, bottom = Math.abs(y - frame.bottom) < touchSize;
        // Corners are checked top-left first, so on a frame smaller than twice touchSize the
        // earlier corner in this order wins.
        if (top && left) return 1;
        if (top && right) return 2;
        if (bottom && left) return 3;
        if (bottom && right) return 4;
        return -1;
    }
}
