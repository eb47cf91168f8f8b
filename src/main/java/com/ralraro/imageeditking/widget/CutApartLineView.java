/*
 * Draws the inner cut lines of an even grid over the whole view, one line fewer than the cell
 * count in each direction, in a white stroke one dp wide.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 九宫格切图的分割线: 2×2 (TYPE_FOUR) or 3×3 (TYPE_NINE) cut lines over the whole view.
 */
public class CutApartLineView extends View {
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_NINE = 9;

    private int type = TYPE_NINE;
    private final Paint paint = new Paint();

    public CutApartLineView(Context context) {
        this(context, null);
    }

    public CutApartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setType(int type) {
        // No redraw is requested here, so the new type appears on the next draw.
        this.type = type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any value other than TYPE_FOUR, unknown values included, draws the 3x3 grid.
        int n = type == TYPE_FOUR ? 2 : 3;
        int w = getWidth(), h = getHeight();
        for (int i = 1; i < n; i++) {
            // Lines fall at i/n of each side: a view 300 pixels wide with n = 3 gets vertical
            // lines at 100 and 200.
            canvas.drawLine(w * i / (float) n, 0, w * i / (float) n, h, paint);
            canvas.drawLine(0, h * i / (float) n, w, h * i / (float) n, paint);
        }
    }
}
