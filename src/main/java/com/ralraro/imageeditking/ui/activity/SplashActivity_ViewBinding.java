/*
 * Links the seven @BindView fields of SplashActivity to views found by id, and clears them again
 * on unbind. findRequiredViewAsType throws if an id is missing or has the wrong view type.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.adlayout = Utils.findRequiredViewAsType(source, R.id.adlayout, "field 'adlayout'", FrameLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.layBg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'layBg'", RelativeLayout.class);
    target.layAd = Utils.findRequiredViewAsType(source, R.id.lay_ad, "field 'layAd'", LinearLayout.class);
    target.layAdContent = Utils.findRequiredViewAsType(source, R.id.lay_ad_content, "field 'layAdContent'", FrameLayout.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.tvToAd = Utils.findRequiredViewAsType(source, R.id.tv_to_ad, "field 'tvToAd'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adlayout = null;
    target.ivAd = null;
    target.layBg = null;
    target.layAd = null;
    target.layAdContent = null;
    target.tvJump = null;
    target.tvToAd = null;
  }
}
