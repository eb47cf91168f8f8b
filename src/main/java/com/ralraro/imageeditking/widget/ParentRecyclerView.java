/*
 * A RecyclerView that never claims touch events during interception, so any child under the finger
 * keeps receiving the whole gesture, including moves, instead of this list taking it over for
 * scrolling.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {
    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never intercept; touch events always go to the children
        return false;
    }
}
