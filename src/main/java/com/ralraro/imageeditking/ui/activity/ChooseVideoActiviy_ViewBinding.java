/*
 * Connects ChooseVideoActiviy to its layout by looking up its view fields by id and routing clicks
 * on the next, back, right and bottom views to onViewClicked. Each clickable view is kept in a
 * field so unbind can detach its listener and drop every reference.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.ChooseVideoTablout;

public class ChooseVideoActiviy_ViewBinding implements Unbinder {
  private ChooseVideoActiviy target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View view7f0800dd;

  private View view7f0802a3;

  private View view7f080289;

  private View view7f080128;

  public ChooseVideoActiviy_ViewBinding(ChooseVideoActiviy target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseVideoActiviy_ViewBinding(final ChooseVideoActiviy target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // so layout mismatches fail at bind time.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", ChooseVideoTablout.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The next button is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f080289 = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from launching
    // an editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0802a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bottom, "method 'onViewClicked'");
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseVideoActiviy target = this.target;
    // Unbinding twice is treated as an error, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.rvSelected = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f0802a3.setOnClickListener(null);
    view7f0802a3 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
  }
}
