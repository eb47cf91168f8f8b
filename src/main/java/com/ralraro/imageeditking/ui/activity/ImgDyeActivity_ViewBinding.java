/*
 * Binds an ImgDyeActivity's views to its fields and click handler, and later undoes that binding.
 * The constructor stores an optional ViewStub and a required BifacialView on the target, then
 * gives three required views (back, tv_selectImg, tv_report) click listeners that all forward to
 * target.onViewClicked. Each clicked view is kept in its own field so unbind can detach its
 * listener. unbind may run only once per binding.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.BifacialView;

public class ImgDyeActivity_ViewBinding implements Unbinder {
  private ImgDyeActivity target;

  private View view7f0802a8;

  private View view7f08004e;

  private View view7f0802a2;

  public ImgDyeActivity_ViewBinding(ImgDyeActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ImgDyeActivity_ViewBinding(final ImgDyeActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: vsImgStart may end up null if the layout lacks vs_imgStart, while the
    // required lookups below throw instead.
    target.vsImgStart = Utils.findOptionalViewAsType(source, R.id.vs_imgStart, "field 'vsImgStart'", ViewStub.class);
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BifacialView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08004e = view;
    // Debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectImg, "method 'onViewClicked'");
    view7f0802a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    view7f0802a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImgDyeActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsImgStart = null;
    target.bv = null;

    // Removing each listener drops the anonymous class's hold on target, so the activity is not
    // kept reachable through these views.
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
  }
}
