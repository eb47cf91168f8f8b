/*
 * Wires a HotLayoutFragment to its inflated layout and later undoes the wiring. The constructor
 * looks up the list, the two image views and the layout container by id and assigns them to the
 * fragment's fields. Taps on both images go to the same onViewClicked handler through debouncing
 * listeners. unbind nulls the fragment's fields and detaches both listeners, and it may run only
 * once per binding.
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

public class HotLayoutFragment_ViewBinding implements Unbinder {
  private HotLayoutFragment target;

  /**
   * These are kept so unbind can still reach both clicked views and remove their listeners after
   * the fragment's fields have been nulled.
   */
  private View iv11ViewRef;
  private View iv916ViewRef;

  public HotLayoutFragment_ViewBinding(final HotLayoutFragment target, View source) {
    this.target = target;

    View     view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_11, "field 'iv11' and method 'onViewClicked'");
    target.iv11 = Utils.castView(view, R.id.iv_11, "field 'iv11'", ImageView.class);
    iv11ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_916, "field 'iv916' and method 'onViewClicked'");
    target.iv916 = Utils.castView(view, R.id.iv_916, "field 'iv916'", ImageView.class);
    iv916ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layLayout = Utils.findRequiredViewAsType(source, R.id.lay_layout, "field 'layLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotLayoutFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.iv11 = null;
    target.iv916 = null;
    target.layLayout = null;

    iv11ViewRef.setOnClickListener(null);
    iv11ViewRef = null;
    iv916ViewRef.setOnClickListener(null);
    iv916ViewRef = null;
  }
}
