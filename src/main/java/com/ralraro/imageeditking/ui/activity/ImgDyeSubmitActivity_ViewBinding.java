/*
 * The two-argument constructor looks up the screen's image, crop and overlay views and its start
 * and VIP labels in source and stores them on the activity. It gives four views debounced click
 * listeners that all call onViewClicked with the tapped view. It keeps those four views so unbind
 * can detach their listeners, then clears everything it set.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.CropView;
import com.ralraro.imageeditking.widget.FrameOverlayView;

/**
 * Butter Knife binding for ImgDyeSubmitActivity: fills its annotated fields
 * and sends its clicks to onViewClicked.
 */
public class ImgDyeSubmitActivity_ViewBinding implements Unbinder {
  private ImgDyeSubmitActivity target;

  /**
   * These four are held only so unbind can remove the click listeners set on them.
   */
  private View tvStartView;
  private View tvVipView;
  private View backView;
  private View tvRotateView;

  public ImgDyeSubmitActivity_ViewBinding(ImgDyeSubmitActivity target) {
    // With no source given, lookups search the whole decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImgDyeSubmitActivity_ViewBinding(final ImgDyeSubmitActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent or the view is of another
    // type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.over_view, "field 'overlayView'", FrameOverlayView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // Debounced: taps that land in the same main-loop pass reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back and tv_rotate only get a click listener; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rotate, "method 'onViewClicked'");
    tvRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImgDyeSubmitActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.cropView = null;
    target.overlayView = null;
    target.tvStart = null;
    target.tvVip = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvRotateView.setOnClickListener(null);
    tvRotateView = null;
  }
}
