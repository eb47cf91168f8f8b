/*
 * Connects HomeFragment's view fields and click handling to an inflated view tree, and undoes both
 * in unbind. The constructor looks up seven views into the fragment's fields and hooks three
 * clickable views to the fragment's onViewClicked. unbind nulls those fields, detaches the
 * listeners and may run only once.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on each of these three views.
   */
  private View ivWhDeleteView;
  private View layWhView;
  private View layLayoutView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is absent from source or the view has
    // another class, so a layout that drops one of these ids breaks here.
    target.ivWh = Utils.findRequiredViewAsType(source, R.id.iv_wh, "field 'ivWh'", ImageView.class);
    target.layWhTip = Utils.findRequiredViewAsType(source, R.id.lay_wh_tip, "field 'layWhTip'", LinearLayout.class);
    target.ivWhShowDetail = Utils.findRequiredViewAsType(source, R.id.iv_wh_show_detail, "field 'ivWhShowDetail'", ImageView.class);
    target.rvWh = Utils.findRequiredViewAsType(source, R.id.rv_wh, "field 'rvWh'", RecyclerView.class);
    target.rvWhNew = Utils.findRequiredViewAsType(source, R.id.rv_wh_new, "field 'rvWhNew'", RecyclerView.class);
    target.ivLayoutShowDetail = Utils.findRequiredViewAsType(source, R.id.iv_layout_show_detail, "field 'ivLayoutShowDetail'", ImageView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_wh_delete, "method 'onViewClicked'");
    ivWhDeleteView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // All three views call the same onViewClicked, which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_wh, "method 'onViewClicked'");
    layWhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_layout, "method 'onViewClicked'");
    layLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target also marks the binding as live: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWh = null;
    target.layWhTip = null;
    target.ivWhShowDetail = null;
    target.rvWh = null;
    target.rvWhNew = null;
    target.ivLayoutShowDetail = null;
    target.rvLayout = null;

    ivWhDeleteView.setOnClickListener(null);
    ivWhDeleteView = null;
    layWhView.setOnClickListener(null);
    layWhView = null;
    layLayoutView.setOnClickListener(null);
    layLayoutView = null;
  }
}
