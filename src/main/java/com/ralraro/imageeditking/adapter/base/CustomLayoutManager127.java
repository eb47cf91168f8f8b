/*
 * Fixed, non-scrolling layout: the first item sits top-left, items 1 and 2 share a column to its
 * right, and a second row sits below. In that row, items 3 and 4 split the first item's width, and
 * every later item goes in the column right of the first item. Each pass places every adapter item
 * in index order, sizing the slots from the first item's width and height saved in offsetX and
 * offsetY.
 */
package com.ralraro.imageeditking.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager127 extends RecyclerView.LayoutManager {
    int marginLef;
    int marginTop;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public CustomLayoutManager127(int marginLef , int marginTop ) {
        this.marginLef = marginLef;
        this.marginTop = marginTop;
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Moves the current children to the scrap, so getViewForPosition can hand them back below.
        detachAndScrapAttachedViews(recycler);

        //偏移的总距离
        int offsetX = 0;
        int offsetY = 0;
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            addView(view);

            measureChildWithMargins(view,0,0);

            int x0 = params.leftMargin;
            int y0 = params.topMargin;

            int w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;

            int x1 = w + offsetX - params.rightMargin;
            int y1 = h + offsetY - params.bottomMargin;

            // Only index 0 sets offsetX and offsetY, so every other slot depends on the first
            // item's size.
            if (i == 0) {
                layoutDecoratedWithMargins(view, x0, y0, x1, y1);
                offsetX = w;
                offsetY = h;
            } else if (i == 1) {
                layoutDecoratedWithMargins(view, x0+offsetX, y0 , x1+ (int)(marginLef*0.5f), h - params.bottomMargin );
            }else if (i == 2) {
                // Bottom-aligned with the first item: top is the first item's height minus this
                // item's height.
                layoutDecoratedWithMargins(view, x0+offsetX, offsetY - h, w + offsetX + (int)(marginLef*0.5f), offsetY - params.bottomMargin);
            }else if (i == 3) {
                // Left half of the first item's width, minus half of marginLef. With offsetX 200
                // and marginLef 20, the right edge is 90, and the row starts 2*marginTop below the
                // first item.
                layoutDecoratedWithMargins(view, params.leftMargin, params.topMargin + offsetY + 2*marginTop,
                        (offsetX - marginLef)/2, params.topMargin + offsetY + 2*marginTop + h - params.bottomMargin);
            }else if (i == 4) {
                // Right half, from 110 to 200 in the same example, which leaves a gap of marginLef
                // after item 3.
                layoutDecoratedWithMargins(view, marginLef + (offsetX - marginLef)/2, params.topMargin + offsetY + 2*marginTop,
                        offsetX, params.topMargin + offsetY + 2*marginTop + h - params.bottomMargin);
            }else {
                // Every index from 5 on gets this same left edge, marginLef past the first item's
                // right edge, on the second row.
                layoutDecoratedWithMargins(view, marginLef+offsetX, params.topMargin + offsetY + 2*marginTop,
                        marginLef+(offsetX+w), params.topMargin + offsetY + 2*marginTop + h - params.bottomMargin);
            }
        }
    }
}
