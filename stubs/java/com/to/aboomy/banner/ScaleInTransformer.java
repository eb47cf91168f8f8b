package com.to.aboomy.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the com.to.aboomy banner library (not served): the centred page at full size, its
 * neighbours scaled down towards minScale as they move one page away.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager pager = (ViewPager) page.getParent();
        int client = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        if (client > 0) {
            position -= (float) pager.getPaddingLeft() / client; // the pager's side padding shows the neighbours
        }
        float scale = Math.max(minScale, 1 - Math.abs(position) * (1 - minScale));
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
