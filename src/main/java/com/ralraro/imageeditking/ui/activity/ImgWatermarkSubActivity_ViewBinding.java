/*
 * Binds the activity's views and click handlers: the constructor looks up each required view in
 * the given root, stores it in the activity's fields, and routes clicks on the start, VIP, back
 * and rotate views to onViewClicked. It keeps its own references to those four clickable views so
 * that unbind() can detach their listeners and clear every field it set.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.CropView;
import com.ralraro.imageeditking.widget.FrameOverlayView;
import com.ralraro.imageeditking.widget.NoLineCutView;

public class ImgWatermarkSubActivity_ViewBinding implements Unbinder {
    private ImgWatermarkSubActivity target;

    private View tvStartView;
    private View tvVipView;
    private View backView;
    private View rotateView;

    public ImgWatermarkSubActivity_ViewBinding(ImgWatermarkSubActivity target){
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ImgWatermarkSubActivity_ViewBinding(ImgWatermarkSubActivity target, View view) {
        this.target = target;

        target.cropView = Utils.findRequiredViewAsType(view, R.id.crop_view, "field 'cropView'", CropView.class);
        target.overlayView = Utils.findRequiredViewAsType(view, R.id.over_view, "field 'overlayView'", FrameOverlayView.class);
        target.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.cutView = Utils.findRequiredViewAsType(view, R.id.cutview, "field 'cutView'", NoLineCutView.class);
        target.flContent = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // findRequiredView throws when the id is not in the layout; the description names the
        // field and method for that error message.
        View view2 = Utils.findRequiredView(view, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view2, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartView = view2;
        // The debouncing listener collapses rapid repeat clicks into one, so a double tap does not
        // run submit() twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
        target.tvVip = Utils.castView(view3, R.id.tv_vip, "field 'tvVip'", TextView.class);
        tvVipView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and rotate have no field in the activity, so only their listeners are set and kept.
        View view4 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        backView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.tv_rotate, "method 'onViewClicked'");
        rotateView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(){
        ImgWatermarkSubActivity target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cropView = null;
        target.overlayView = null;
        target.ivImg = null;
        target.cutView = null;
        target.flContent = null;
        target.tvStart = null;
        target.tvVip = null;

        tvStartView.setOnClickListener(null);
        tvStartView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
        backView.setOnClickListener(null);
        backView = null;
        rotateView.setOnClickListener(null);
        rotateView = null;
    }
}
