/*
 * Connects FreeEditActivity to its layout. The constructor finds each required view under the
 * given root, assigns eight view fields directly on the activity, and attaches debounced click
 * listeners to eight views that all call target.onViewClicked. unbind reverses this: it clears
 * those fields, removes the listeners and drops the view references kept only for that purpose.
 * The expected order is the constructor first, then unbind once; a second unbind throws.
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
 * Butter Knife binding for FreeEditActivity: fills its annotated fields
 * and sends its clicks to onViewClicked.
 */
public class FreeEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FreeEditActivity target;

  /**
   * Click views are kept here only so that unbind can remove their listeners; most of them are not
   * activity fields.
   */
  private View layBgView;
  private View ivBackView;
  private View tvWenziView;
  private View tvPasterView;
  private View tvBgView;
  private View tvRatioView;
  private View tvLvjingView;
  private View tvCompleteView;

  public FreeEditActivity_ViewBinding(FreeEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public FreeEditActivity_ViewBinding(final FreeEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    target.layContentImg = Utils.findRequiredViewAsType(source, R.id.lay_content_img, "field 'layContentImg'", FrameLayout.class);
    // lay_bg is both a field and a click target, so it is found once, cast for the field, kept in
    // layBgView and given a listener.
    view = Utils.findRequiredView(source, R.id.lay_bg, "field 'layBg' and method 'onViewClicked'");
    target.layBg = Utils.castView(view, R.id.lay_bg, "field 'layBg'", FrameLayout.class);
    layBgView = view;
    // The debouncing listener ignores a second click that arrives before the main loop has run
    // again, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", FrameLayout.class);
    target.maskTextView = Utils.findRequiredViewAsType(source, R.id.mask_watermark, "field 'maskTextView'", ControlMaskTextView.class);
    // Click-only views get no activity field; only the local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_paster, "method 'onViewClicked'");
    tvPasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bg, "method 'onViewClicked'");
    tvBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ratio, "method 'onViewClicked'");
    tvRatioView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreeEditActivity target = this.target;
    // target is set to null right after this check, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views it was given.
    target.tvTitle = null;
    target.layMain = null;
    target.layContentImg = null;
    target.layBg = null;
    target.ivBg = null;
    target.ivLogo = null;
    target.layContent = null;
    target.maskTextView = null;

    // Each anonymous listener captured target, so removing the listeners also stops the views from
    // holding the activity.
    layBgView.setOnClickListener(null);
    layBgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWenziView.setOnClickListener(null);
    tvWenziView = null;
    tvPasterView.setOnClickListener(null);
    tvPasterView = null;
    tvBgView.setOnClickListener(null);
    tvBgView = null;
    tvRatioView.setOnClickListener(null);
    tvRatioView = null;
    tvLvjingView.setOnClickListener(null);
    tvLvjingView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
