/*
 * Connects five views in a MainActivity layout to the activity's single onViewClicked handler, and
 * later detaches them. The constructor finds each view by id under the source view, keeps it in a
 * field and gives it a click listener that passes the clicked view on. unbind clears those
 * listeners and references, and works once per instance.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f080111;

  private View view7f080274;

  private View view7f08026d;

  private View view7f0802c5;

  private View view7f080280;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners make the same call with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img, "method 'onViewClicked'");
    view7f080274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "method 'onViewClicked'");
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    view7f0802c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that are already cleared, so a second call throws instead of
    // failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080274.setOnClickListener(null);
    view7f080274 = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
  }
}
