/*
 * Connects MineActivity's fields and click handling to the views in its layout. The constructor
 * looks up each required id under the source view, casts it to the field's type where the activity
 * has a field, and stores it there. For each clickable view it attaches a debouncing listener that
 * forwards to target.onViewClicked(v), and keeps that view in a private field. unbind() works
 * once: it clears every activity field, then detaches and forgets every listener. The binding must
 * be created after the layout exists, because a missing id or wrong type makes the lookup fail at
 * once.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Butter Knife binding for MineActivity: fills its annotated fields
 * and sends its clicks to onViewClicked.
 */
public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value means the bindings were already
   * released.
   */
  private MineActivity target;

  /**
   * Holds the clicked views so unbind() can remove their listeners. This includes the views from
   * iv_back onward, which have no field in the activity.
   */
  private View userheaderimageView;
  private View tvUserNameView;
  private View tvMyVideoView;
  private View tvLoginView;
  private View layExitView;
  private View layLogoutView;
  private View layQqView;
  private View layQqGroupView;
  private View ivBackView;
  private View layPayView;
  private View layMyView;
  private View layAboutView;
  private View layYhtkView;
  private View layYsxyView;
  private View layPariseView;
  private View layShareView;
  private View layVipView;
  private View layWxView;
  private View tvShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message if R.id.userheaderimage is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.userheaderimage, "field 'userheaderimage' and method 'onViewClicked'");
    // castView checks that the found view really is a CircleImageView; a layout that uses another
    // type fails here rather than at first use.
    target.userheaderimage = Utils.castView(view, R.id.userheaderimage, "field 'userheaderimage'", CircleImageView.class);
    userheaderimageView = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding calls the same onViewClicked, so the activity has to tell
        // the taps apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, so it has no private View field and unbind() only
    // nulls it.
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_video, "field 'tvMyVideo' and method 'onViewClicked'");
    target.tvMyVideo = Utils.castView(view, R.id.tv_my_video, "field 'tvMyVideo'", TextView.class);
    tvMyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another run of field-only bindings: these views are shown or changed by the activity but
    // never clicked through this binding.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_exit, "field 'layExit' and method 'onViewClicked'");
    target.layExit = Utils.castView(view, R.id.lay_exit, "field 'layExit'", LinearLayout.class);
    layExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_logout, "field 'layLogout' and method 'onViewClicked'");
    target.layLogout = Utils.castView(view, R.id.lay_logout, "field 'layLogout'", LinearLayout.class);
    layLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as plain View without a cast, so any view type at v_exit and v_logout is accepted.
    target.lineExit = Utils.findRequiredView(source, R.id.v_exit, "field 'lineExit'");
    target.lineLogout = Utils.findRequiredView(source, R.id.v_logout, "field 'lineLogout'");
    view = Utils.findRequiredView(source, R.id.lay_qq, "field 'layQQ' and method 'onViewClicked'");
    target.layQQ = Utils.castView(view, R.id.lay_qq, "field 'layQQ'", LinearLayout.class);
    layQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_qq_group, "field 'layQqGroup' and method 'onViewClicked'");
    target.layQqGroup = Utils.castView(view, R.id.lay_qq_group, "field 'layQqGroup'", LinearLayout.class);
    layQqGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name does not match the id it is bound to: vLineCollection takes the view at
    // v_line_qq_group.
    target.vLineCollection = Utils.findRequiredView(source, R.id.v_line_qq_group, "field 'vLineCollection'");
    target.vLineQq = Utils.findRequiredView(source, R.id.v_line_qq, "field 'vLineQq'");
    // From here on the bindings are for clicks only. The view is not given to the activity; it is
    // kept only so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pay, "method 'onViewClicked'");
    layPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_my, "method 'onViewClicked'");
    layMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_about, "method 'onViewClicked'");
    layAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_yhtk, "method 'onViewClicked'");
    layYhtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ysxy, "method 'onViewClicked'");
    layYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_parise, "method 'onViewClicked'");
    layPariseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share, "method 'onViewClicked'");
    layShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_vip, "method 'onViewClicked'");
    layVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_wx, "method 'onViewClicked'");
    layWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared first, so a second unbind()
    // throws instead of clearing twice.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the views can be
    // released along with the binding.
    target.userheaderimage = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvMyVideo = null;
    target.tvLogin = null;
    target.tvPay = null;
    target.tvTime = null;
    target.tvWx = null;
    target.tvQQ = null;
    target.layContent = null;
    target.layExit = null;
    target.layLogout = null;
    target.lineExit = null;
    target.lineLogout = null;
    target.layQQ = null;
    target.layQqGroup = null;
    target.vLineCollection = null;
    target.vLineQq = null;

    // These private fields are never null here, because findRequiredView throws rather than return
    // null. Each listener is removed before its reference is dropped.
    userheaderimageView.setOnClickListener(null);
    userheaderimageView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvMyVideoView.setOnClickListener(null);
    tvMyVideoView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    layExitView.setOnClickListener(null);
    layExitView = null;
    layLogoutView.setOnClickListener(null);
    layLogoutView = null;
    layQqView.setOnClickListener(null);
    layQqView = null;
    layQqGroupView.setOnClickListener(null);
    layQqGroupView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layPayView.setOnClickListener(null);
    layPayView = null;
    layMyView.setOnClickListener(null);
    layMyView = null;
    layAboutView.setOnClickListener(null);
    layAboutView = null;
    layYhtkView.setOnClickListener(null);
    layYhtkView = null;
    layYsxyView.setOnClickListener(null);
    layYsxyView = null;
    layPariseView.setOnClickListener(null);
    layPariseView = null;
    layShareView.setOnClickListener(null);
    layShareView = null;
    layVipView.setOnClickListener(null);
    layVipView = null;
    layWxView.setOnClickListener(null);
    layWxView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
