/*
 * Connects ImgRepairSubmitActivity to its layout. It finds the crop, overlay and image views and
 * two text views, and stores them in the activity's fields. It routes clicks from four views
 * (start, vip, back, rotate) to the one onViewClicked(View) method, which tells them apart by the
 * view passed in. unbind undoes all of this and may run only once.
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

public class ImgRepairSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private ImgRepairSubmitActivity target;
  
  /**
   * Holds the start view only so unbind can remove its listener; the three fields below do the
   * same for the vip, back and rotate views.
   */
  private View view7f0802b2;
  
  private View view7f0802c6;
  
  private View view7f08004e;
  
  private View view7f0802a4;
  
  public ImgRepairSubmitActivity_ViewBinding(ImgRepairSubmitActivity activity) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's window.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public ImgRepairSubmitActivity_ViewBinding(final ImgRepairSubmitActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.over_view, "field 'overlayView'", FrameOverlayView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    this.view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    this.view7f0802c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // back and tv_rotate get a listener but no activity field, so the activity reaches them only
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    this.view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_rotate, "method 'onViewClicked'");
    this.view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
  
  @Override
  public void unbind() {
    ImgRepairSubmitActivity imgRepairSubmitActivity = this.target;
    // A second call finds target null and falls through to the IllegalStateException.
    if (imgRepairSubmitActivity != null) {
      this.target = null;
      imgRepairSubmitActivity.cropView = null;
      imgRepairSubmitActivity.overlayView = null;
      imgRepairSubmitActivity.ivImg = null;
      imgRepairSubmitActivity.tvStart = null;
      imgRepairSubmitActivity.tvVip = null;
      // Each listener is removed before its reference is dropped, so the views no longer hold
      // handlers that call into the activity.
      this.view7f0802b2.setOnClickListener(null);
      this.view7f0802b2 = null;
      this.view7f0802c6.setOnClickListener(null);
      this.view7f0802c6 = null;
      this.view7f08004e.setOnClickListener(null);
      this.view7f08004e = null;
      this.view7f0802a4.setOnClickListener(null);
      this.view7f0802a4 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
