/*
 * Connects ImgSucceedActivity to its layout. Five views are stored in the activity's fields: two
 * text views, bv, the tab layout and the pager. Nine views get a click listener that forwards to
 * onViewClicked(View), where the view id picks the action. Each clickable view is also kept in a
 * field here so unbind can detach its listener.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.BifacialView;
import com.ralraro.imageeditking.widget.ChooseVideoTablout;

public class ImgSucceedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ImgSucceedActivity target;
  
  /**
   * Holds the tv_imgDisp view; this field and the eight below exist only so unbind can clear their
   * listeners.
   */
  private View view7f080275;
  
  private View view7f0802cb;
  
  private View view7f08004e;
  
  private View view7f080107;
  
  private View view7f08011f;
  
  private View view7f08010b;
  
  private View view7f080109;
  
  private View view7f08026f;
  
  private View view7f0800f3;
  
  public ImgSucceedActivity_ViewBinding(ImgSucceedActivity activity) {
    // The decor view is the search root, so every required id must exist in the activity's window.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public ImgSucceedActivity_ViewBinding(final ImgSucceedActivity target, View source) {
    this.target = target;
    // tv_imgDisp and tv_watermark are both stored on the activity and clickable, so one lookup
    // serves both the cast and the listener.
    View view = Utils.findRequiredView(source, R.id.tv_imgDisp, "field 'tvImgDisp' and method 'onViewClicked'");
    target.tvImgDisp = Utils.castView(view, R.id.tv_imgDisp, "field 'tvImgDisp'", TextView.class);
    this.view7f080275 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_watermark, "field 'tvWatermark' and method 'onViewClicked'");
    target.tvWatermark = Utils.castView(view, R.id.tv_watermark, "field 'tvWatermark'", TextView.class);
    this.view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // A missing id or a wrong view type throws here, with the field name in the message.
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BifacialView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ChooseVideoTablout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // From here on the views are only clickable. The activity gets no field for them and tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    this.view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_pqy, "method 'onViewClicked'");
    this.view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    this.view7f08011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_qzong, "method 'onViewClicked'");
    this.view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    this.view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_goImg, "method 'onViewClicked'");
    this.view7f08026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_go_home, "method 'onViewClicked'");
    this.view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
  
  @Override
  public void unbind() {
    ImgSucceedActivity imgSucceedActivity = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (imgSucceedActivity != null) {
      this.target = null;
      imgSucceedActivity.tvImgDisp = null;
      imgSucceedActivity.tvWatermark = null;
      imgSucceedActivity.bv = null;
      imgSucceedActivity.tabLayout = null;
      imgSucceedActivity.viewPager = null;
      // Each listener is detached before its reference is dropped, so the views stop pointing at
      // handlers that call into the activity.
      this.view7f080275.setOnClickListener(null);
      this.view7f080275 = null;
      this.view7f0802cb.setOnClickListener(null);
      this.view7f0802cb = null;
      this.view7f08004e.setOnClickListener(null);
      this.view7f08004e = null;
      this.view7f080107.setOnClickListener(null);
      this.view7f080107 = null;
      this.view7f08011f.setOnClickListener(null);
      this.view7f08011f = null;
      this.view7f08010b.setOnClickListener(null);
      this.view7f08010b = null;
      this.view7f080109.setOnClickListener(null);
      this.view7f080109 = null;
      this.view7f08026f.setOnClickListener(null);
      this.view7f08026f = null;
      this.view7f0800f3.setOnClickListener(null);
      this.view7f0800f3 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
