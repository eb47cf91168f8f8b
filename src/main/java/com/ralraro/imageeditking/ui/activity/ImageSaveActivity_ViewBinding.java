/*
 * Connects ImageSaveActivity's views to its fields and routes their clicks to its onViewClicked.
 * The constructor looks up each view by id under the given root and stores the typed views in the
 * target's fields. It gives the clickable views a DebouncingOnClickListener that forwards the
 * tapped view, and keeps those clickable views in this object's own fields. unbind undoes this: it
 * clears the target's fields, detaches every listener and drops the stored views, and it may run
 * only once per binding.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class ImageSaveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone, which
   * is what makes a second unbind throw.
   */
  private ImageSaveActivity target;

  /**
   * Each view7f… field holds one view that got a click listener, so unbind can later detach it.
   * Views bound only to a target field are not kept here.
   */
  private View view7f0800f3;

  private View view7f080285;

  private View view7f08012a;

  private View view7f0800d9;

  private View view7f0800dd;

  private View view7f080107;

  private View view7f08011f;

  private View view7f08010b;

  private View view7f080109;

  private View view7f0802a5;

  private View view7f0802a0;

  public ImageSaveActivity_ViewBinding(ImageSaveActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ImageSaveActivity_ViewBinding(final ImageSaveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or if the view has another type. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and clickable is looked up once, so the field and the listener
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_go_home, "field 'ivGohome' and method 'onViewClicked'");
    target.ivGohome = Utils.castView(view, R.id.iv_go_home, "field 'ivGohome'", ImageView.class);
    view7f0800f3 = view;
    // Every listener here calls the same onViewClicked and passes the tapped view, so that method
    // must tell the views apart by the view it receives. Repeated taps are debounced before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f080285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.layVip = Utils.findRequiredViewAsType(source, R.id.lay_vip, "field 'layVip'", LinearLayout.class);
    target.ivVipTip = Utils.findRequiredViewAsType(source, R.id.iv_vip_tip, "field 'ivVipTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_collect, "field 'layCollect' and method 'onViewClicked'");
    target.layCollect = Utils.castView(view, R.id.lay_collect, "field 'layCollect'", LinearLayout.class);
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.layAd = Utils.findRequiredViewAsType(source, R.id.lay_ad, "field 'layAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a click binding and no target field, so the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pqy, "method 'onViewClicked'");
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    view7f08011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qzong, "method 'onViewClicked'");
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0802a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onViewClicked'");
    view7f0802a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSaveActivity target = this.target;
    // A second call to unbind fails here rather than further down on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity even if a later step throws.
    this.target = null;

    // Only the ten fields set by the constructor are cleared; the click-only views were never
    // written to the target.
    target.tvTitle = null;
    target.ivGohome = null;
    target.tvMore = null;
    target.ivImage = null;
    target.layVip = null;
    target.ivVipTip = null;
    target.layCollect = null;
    target.tvCollect = null;
    target.layAd = null;
    target.ivAd = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the activity reachable from the view.
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f0802a5.setOnClickListener(null);
    view7f0802a5 = null;
    view7f0802a0.setOnClickListener(null);
    view7f0802a0 = null;
  }
}
