/*
 * Fixed, non-scrolling grid layout that uses the first item's width and height, kept in offsetX
 * and offsetY, as the cell size for every row. Rows one and two have two columns, row three holds
 * one item, and row four has three columns. Each row starts one item-height plus marginTop below
 * the one above it. Each pass scraps the attached views, then measures and places every adapter
 * item by its index.
 */
package com.ralraro.imageeditking.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager9178 extends RecyclerView.LayoutManager {
    int marginLef;
    int marginTop;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public CustomLayoutManager9178(int marginLef , int marginTop ) {
        this.marginLef = marginLef;
        this.marginTop = marginTop;
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Moves the current children to the scrap, so getViewForPosition can hand them back in the
        // loop.
        detachAndScrapAttachedViews(recycler);

        //偏移的总距离
        int offsetX = 0;
        int offsetY = 0;
        int itemCount = getItemCount();
        for(int i=0; i<itemCount; i++)
        {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            addView(view);

            measureChildWithMargins(view,0,0);

            int w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;

            // Only index 0 records offsetX and offsetY, so the later slots are all sized from the
            // first item.
            if (i == 0) {
                layoutDecoratedWithMargins(view, params.leftMargin , params.topMargin,
                        w - params.rightMargin, h - params.bottomMargin);

                offsetX = w;
                offsetY = h;
            }else if (i == 1) {
                // Right of the first item, with its right edge pushed out by 2*marginLef.
                layoutDecoratedWithMargins(view, params.leftMargin+offsetX, params.topMargin,
                        w+offsetX - params.rightMargin+2*marginLef, h - params.bottomMargin);

            } else if (i == 2) {
                // Second row: one first-item height plus marginTop down.
                layoutDecoratedWithMargins(view, params.leftMargin, offsetY + marginTop,
                        w - params.rightMargin, offsetY + marginTop+ h - params.bottomMargin);

            }else if (i == 3) {
                // Second row, right column.
                layoutDecoratedWithMargins(view, 2*marginLef+offsetX, params.topMargin + offsetY + marginTop ,
                        w+offsetX - params.rightMargin + 2*marginLef, marginTop+h+offsetY - params.bottomMargin);
            }else if (i == 4) {
                // Third row at 2*offsetY + 2*marginTop; with offsetY 100 and marginTop 10, rows
                // start at 0, 110, 220 and 330.
                layoutDecoratedWithMargins(view, params.leftMargin, params.topMargin + offsetY*2 + 2*marginTop,
                        w, 2*marginTop+offsetY*2+ h - params.bottomMargin);
            }else if (i == 5) {
                // Fourth row, left column.
                layoutDecoratedWithMargins(view, params.leftMargin, 3*offsetY+3*marginTop,
                        w, 3*offsetY+ h - params.bottomMargin+3*marginTop);
            }else if (i == 6) {
                // Fourth row, middle column. With offsetX 150 and marginLef 10, it starts at 160,
                // and the next column starts at 320.
                layoutDecoratedWithMargins(view, offsetX + marginLef, 3*offsetY+3*marginTop,
                        w+offsetX + marginLef, 3*offsetY+ h - params.bottomMargin+3*marginTop);
            }else {
                // Every index from 7 on gets this same third-column slot in the fourth row.
                layoutDecoratedWithMargins(view, 2*offsetX + marginLef*2, 3* offsetY+3*marginTop,
                        w+2*offsetX + marginLef*2, 3* offsetY+ h - params.bottomMargin +3*marginTop);
            }

        }



    }






}
