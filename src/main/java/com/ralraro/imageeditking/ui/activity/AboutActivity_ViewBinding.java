package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

/**
 * Connects AboutActivity's fields to views in its layout and sends clicks from six views to
 * onViewClicked. The constructor looks each view up by id in the source view (the window's decor
 * view by default), stores it in the matching field, and keeps its own references to clickable
 * views so unbind can detach their listeners. unbind must run only once; it clears the activity's
 * fields and the listeners so those views no longer point back into the activity.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View aboutAppversionView;

  private View tvCheckVersionView;

  private View backView;

  private View tvPrivacyView;

  private View tvServerView;

  private View tvBeianView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the whole window as the lookup root, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so layout
    // and field types must agree.
    target.aboutApplogo = Utils.findRequiredViewAsType(source, R.id.about_applogo, "field 'aboutApplogo'", ImageView.class);
    target.aboutAppname = Utils.findRequiredViewAsType(source, R.id.about_appname, "field 'aboutAppname'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast; the
    // description text names both uses for a lookup failure.
    view = Utils.findRequiredView(source, R.id.about_appversion, "field 'aboutAppversion' and method 'onViewClicked'");
    target.aboutAppversion = Utils.castView(view, R.id.about_appversion, "field 'aboutAppversion'", TextView.class);
    aboutAppversionView = view;
    // Each listener is a debouncing one that drops repeat clicks arriving in quick succession,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.ivTestBg = Utils.findRequiredViewAsType(source, R.id.iv_test_bg, "field 'ivTestBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_version, "field 'tvCheckVersion' and method 'onViewClicked'");
    target.tvCheckVersion = Utils.castView(view, R.id.tv_check_version, "field 'tvCheckVersion'", TextView.class);
    tvCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back, tv_privacy, tv_server and tv_beian have no fields; only their view references are
    // kept, for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server, "method 'onViewClicked'");
    tvServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beian, "method 'onViewClicked'");
    tvBeianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutApplogo = null;
    target.aboutAppname = null;
    target.aboutAppversion = null;
    target.ivTest = null;
    target.ivTestBg = null;
    target.tvCheckVersion = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    aboutAppversionView.setOnClickListener(null);
    aboutAppversionView = null;
    tvCheckVersionView.setOnClickListener(null);
    tvCheckVersionView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvServerView.setOnClickListener(null);
    tvServerView = null;
    tvBeianView.setOnClickListener(null);
    tvBeianView = null;
  }
}
