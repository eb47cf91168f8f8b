/*
 * Wires SuperGridActivity's views: it assigns the recycler view field and attaches debounced click
 * listeners to the back button and the three layout buttons, all of which forward to
 * onViewClicked. unbind clears the field and detaches every listener. It can run only once; a
 * second call throws IllegalStateException.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class SuperGridActivity_ViewBinding implements Unbinder {
  private SuperGridActivity target;

  /**
   * Each view field is kept so unbind can detach the listener that was set on it.
   */
  private View view7f08024c;

  private View view7f0800f7;

  private View view7f0800f8;

  private View view7f0800f9;

  public SuperGridActivity_ViewBinding(SuperGridActivity target) {
    // Searches the window's decor view, which covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SuperGridActivity_ViewBinding(final SuperGridActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layout1, "method 'onViewClicked'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layout2, "method 'onViewClicked'");
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layout3, "method 'onViewClicked'");
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the bindings as released, which is what the check above relies on.
    this.target = null;

    target.recyclerview = null;

    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
  }
}
