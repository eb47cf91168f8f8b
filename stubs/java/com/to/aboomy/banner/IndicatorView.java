/*
 * Draws one round dot per page, spaced four radii apart, centred, with the current page's dot in
 * the selector colour.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the com.to.aboomy banner library (not served): one dot per page, the current page's
 * dot in the selector colour. Every style draws round dots.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int color = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        invalidate();
        return this;
    }

    /**
     * The style is ignored in this stub, unlike the library, where it changes the indicator's
     * shape.
     */
    public IndicatorView setIndicatorStyle(int style) {
        return this;
    }

    void setPages(int count, int current) {
        if (this.count != count) {
            this.count = count;
            requestLayout();
        }
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(count * 2 - 1, 0) * 2 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 4 * radius;
        float x = (getWidth() - (count * 2 - 1) * 2 * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : color);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
