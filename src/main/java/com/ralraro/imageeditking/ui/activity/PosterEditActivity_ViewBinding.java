/*
 * Connects PosterEditActivity to its layout. The constructor looks up each required view in source
 * and stores it in the activity's fields, then wires eight clickable views to the activity's
 * single onViewClicked handler, which can tell them apart only by the view passed in. The
 * clickable views are also kept here, because unbind must detach their listeners after clearing
 * the activity's fields. Every field and listener the constructor sets is undone in unbind, and
 * unbind may run only once per binding.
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
import com.ralraro.imageeditking.widget.ControlMaskTextView;

/**
 * Butter Knife binding for PosterEditActivity: fills its annotated fields
 * and sends its clicks to onViewClicked.
 */
public class PosterEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks this binding as already cleared.
   */
  private PosterEditActivity target;

  /**
   * Kept only so unbind can remove the click listeners. Of these views, the activity holds a field
   * only for tv_bg, as tvBg.
   */
  private View tvBgView;
  private View tvMobanView;
  private View tvLvjingView;
  private View tvPasterView;
  private View tvSaveView;
  private View tvWenziView;
  private View ivBackView;
  private View layBgView;

  /**
   * Uses the window's decor view as the search root. It must therefore run after the activity's
   * content view is set, or the required lookups throw.
   */
  public PosterEditActivity_ViewBinding(PosterEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterEditActivity_ViewBinding(final PosterEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or of the wrong type, so a layout missing any of these views fails at bind time
    // instead of leaving a null field.
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.lay_ad, "field 'adLayout'", FrameLayout.class);
    target.layContentImg = Utils.findRequiredViewAsType(source, R.id.lay_content_img, "field 'layContentImg'", FrameLayout.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", FrameLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.maskTextView = Utils.findRequiredViewAsType(source, R.id.mask_watermark, "field 'maskTextView'", ControlMaskTextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_bg is both a field and a click target. It is looked up as a plain View, cast to TextView
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_bg, "field 'tvBg' and method 'onViewClicked'");
    target.tvBg = Utils.castView(view, R.id.tv_bg, "field 'tvBg'", TextView.class);
    tvBgView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    // From here on, the views only get listeners and no activity fields, so onViewClicked must
    // distinguish them by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_moban, "method 'onViewClicked'");
    tvMobanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lvjing, "method 'onViewClicked'");
    tvLvjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paster, "method 'onViewClicked'");
    tvPasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenzi, "method 'onViewClicked'");
    tvWenziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bg, "method 'onViewClicked'");
    layBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is captured and nulled before anything else, so a second call throws instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    PosterEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adLayout = null;
    target.layContentImg = null;
    target.layContent = null;
    target.ivBg = null;
    target.ivMask = null;
    target.maskTextView = null;
    target.ivLogo = null;
    target.ivVip = null;
    target.tvTitle = null;
    target.tvBg = null;
    target.layMain = null;
    target.vBg = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so those
    // views no longer keep it reachable.
    tvBgView.setOnClickListener(null);
    tvBgView = null;
    tvMobanView.setOnClickListener(null);
    tvMobanView = null;
    tvLvjingView.setOnClickListener(null);
    tvLvjingView = null;
    tvPasterView.setOnClickListener(null);
    tvPasterView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvWenziView.setOnClickListener(null);
    tvWenziView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layBgView.setOnClickListener(null);
    layBgView = null;
  }
}
