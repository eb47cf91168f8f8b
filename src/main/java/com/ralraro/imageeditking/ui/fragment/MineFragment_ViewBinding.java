/*
 * Connects a MineFragment to its inflated layout and tears the connection down. The constructor
 * assigns the avatar, name, video and share views to the fragment's fields. It also attaches a
 * debouncing click listener to nine views, each forwarding to the single onViewClicked, which
 * tells them apart by view id. Six of those rows are only listened to, not stored on the fragment.
 * unbind nulls the four fields, detaches all nine listeners and drops its own references, and a
 * second call throws.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One reference is kept per clicked view, because the fragment holds no field for six of them
   * and its other fields are nulled before the listeners are removed.
   */
  private View tvUserNameView;
  private View tvMyVideoView;
  private View tvShareView;
  private View layPariseView;
  private View layYhtkView;
  private View layYsxyView;
  private View layAboutView;
  private View layExitView;
  private View llContentView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View     view;
    // A missing id or a wrong view type throws here during construction, so the layout must
    // contain all ten ids looked up below.
    target.userheaderimage = Utils.findRequiredViewAsType(source, R.id.userheaderimage, "field 'userheaderimage'", CircleImageView.class);
    // For a field that also has a handler, the view is found once, cast for the field, then kept
    // for unbinding; the description string only appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // The debouncing wrapper suppresses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_video, "field 'tvMyVideo' and method 'onViewClicked'");
    target.tvMyVideo = Utils.castView(view, R.id.tv_my_video, "field 'tvMyVideo'", TextView.class);
    tvMyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row and the five after it have no field on the fragment, so only the listener and the
    // local reference are set.
    view = Utils.findRequiredView(source, R.id.lay_parise, "method 'onViewClicked'");
    layPariseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_yhtk, "method 'onViewClicked'");
    layYhtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ysxy, "method 'onViewClicked'");
    layYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_about, "method 'onViewClicked'");
    layAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_exit, "method 'onViewClicked'");
    layExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared right after this check, so any later unbind call trips the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userheaderimage = null;
    target.tvUserName = null;
    target.tvMyVideo = null;
    target.tvShare = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvMyVideoView.setOnClickListener(null);
    tvMyVideoView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    layPariseView.setOnClickListener(null);
    layPariseView = null;
    layYhtkView.setOnClickListener(null);
    layYhtkView = null;
    layYsxyView.setOnClickListener(null);
    layYsxyView = null;
    layAboutView.setOnClickListener(null);
    layAboutView = null;
    layExitView.setOnClickListener(null);
    layExitView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
