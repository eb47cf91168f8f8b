/*
 * Connects ImgWatermarkActivity's bound fields and its click handler to views found under a root
 * view, and releases them again in unbind. The constructor looks up each view by id and keeps the
 * three clickable views in fields, so unbind can detach their listeners. All three clicks are
 * routed to onViewClicked, which tells them apart by view id.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.BifacialView;

public class ImgWatermarkActivity_ViewBinding implements Unbinder {
  private ImgWatermarkActivity target;

  private View view7f08004e;

  private View view7f0802a8;

  private View view7f0802a2;

  @UiThread
  public ImgWatermarkActivity_ViewBinding(ImgWatermarkActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgWatermarkActivity_ViewBinding(final ImgWatermarkActivity target, View source) {
    this.target = target;

    View view;
    // vsImgStart is an optional lookup and may stay null if the layout lacks that id; bv is
    // required, so a missing view throws.
    target.vsImgStart = Utils.findOptionalViewAsType(source, R.id.vs_imgStart, "field 'vsImgStart'", ViewStub.class);
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BifacialView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08004e = view;
    // A debouncing listener keeps quick repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectImg, "method 'onViewClicked'");
    view7f0802a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    view7f0802a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgWatermarkActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsImgStart = null;
    target.bv = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
  }
}
