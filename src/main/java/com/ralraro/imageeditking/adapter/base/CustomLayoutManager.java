/*
 * Fixed, non-scrolling layout: the first item sits top-left, items 1 and 2 share a column to its
 * right, and every later item goes below the first. Each pass scraps the attached views, then
 * measures and places every adapter item in index order. Items after the first are positioned from
 * the first item's size, held in offsetX and offsetY.
 */
package com.ralraro.imageeditking.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralraro.imageeditking.utils.LogUtils;

public class CustomLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Half of this is added to the right edge of items 1 and 2, so they are laid out wider than
     * measured.
     */
    int marginLef;
    /**
     * Twice this is the vertical gap between the first item and the items below it.
     */
    int marginTop;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public CustomLayoutManager(int marginLef , int marginTop ) {
        this.marginLef = marginLef;
        this.marginTop = marginTop;
        LogUtils.log("CustomLayoutManager"+marginLef+"==="+marginTop);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Moves the current children to the scrap, so getViewForPosition can hand them back for
        // this pass.
        detachAndScrapAttachedViews(recycler);

        //偏移的总距离
        int offsetX = 0;
        int offsetY = 0;
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            addView(view);

          // Zero used space means each child is measured against the full parent size.
          measureChildWithMargins(view,0,0);

            int x0 = params.leftMargin;
            int y0 = params.topMargin;

            int w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;

            int x1 = w + offsetX - params.rightMargin;
            int y1 = h + offsetY - params.bottomMargin;

            // Example with zero margins and marginLef 20: a 200x200 first item gets (0,0,200,200),
            // and offsetX and offsetY both become 200.
            if (i == 0) {
                layoutDecoratedWithMargins(view, x0, y0, x1, y1);
                LogUtils.log("CustomLayoutManager:--0");
                offsetX = w;
                offsetY = h;
            } else if (i == 1) {
                LogUtils.log("CustomLayoutManager:--1");
                // Top-aligned with the first item; a 100x100 item here gets (200,0,310,100).
                layoutDecoratedWithMargins(view, x0+offsetX, y0 , x1+ (int)(marginLef*0.5f), h - params.bottomMargin );
            }else if (i == 2) {
                LogUtils.log("CustomLayoutManager:--2");
                // Bottom-aligned with the first item through offsetY - h; a 100x100 item here gets
                // (200,100,310,200).
                layoutDecoratedWithMargins(view, x0+offsetX, offsetY - h, w + offsetX + (int)(marginLef*0.5f), offsetY - params.bottomMargin);
            } else {
                LogUtils.log("CustomLayoutManager:--else");
                // Every item from index 3 on gets this same top-left corner, sized by its own
                // measurement.
                x0 = params.leftMargin;
                y0 = params.topMargin + offsetY + 2*marginTop;

                x1 = w - params.rightMargin;
                y1 = h + offsetY - params.bottomMargin +2*marginTop;

                layoutDecoratedWithMargins(view, x0, y0, x1, y1);
            }

        }
    }
}
