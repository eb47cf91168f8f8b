/*
 * Wires GridEditActivity's views: the constructor looks up each required view by id, casts it into
 * the activity's field, and gives nine views a debouncing click listener that forwards to the
 * single onViewClicked, which tells them apart by id. Those nine views are also kept here so
 * unbind can detach their listeners. unbind clears the activity's fields and listeners and may run
 * only once; a second call throws IllegalStateException.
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
import com.ralraro.imageeditking.widget.ParentRecyclerView;

/**
 * Butter Knife binding for GridEditActivity: fills its annotated fields
 * and sends its clicks to onViewClicked.
 */
public class GridEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which marks this
   * binding as spent.
   */
  private GridEditActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other View fields
   * below.
   */
  private View tvFrameView;
  private View ivBackView;
  private View tvLayoutView;
  private View tvBgView;
  private View tvWenziView;
  private View tvLvjingView;
  private View tvPasterView;
  private View tvRightView;
  private View layBgView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public GridEditActivity_ViewBinding(GridEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field or method when the id is
   * not under source, so a layout missing any of these ids fails here instead of leaving a null
   * field.
   */
  public GridEditActivity_ViewBinding(final GridEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also fails when the view found is not of the given class.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // tv_frame is both a field and a click target, so it is found once as a plain View, cast into
    // the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_frame, "field 'tvFrame' and method 'onViewClicked'");
    target.tvFrame = Utils.castView(view, R.id.tv_frame, "field 'tvFrame'", TextView.class);
    tvFrameView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vFrame stays a plain View, so no type check is made for it.
    target.vFrame = Utils.findRequiredView(source, R.id.v_frame, "field 'vFrame'");
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    // The field named recyclerView is bound to R.id.rv_video and must be a ParentRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'recyclerView'", ParentRecyclerView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", FrameLayout.class);
    target.ivQuwei = Utils.findRequiredViewAsType(source, R.id.iv_quwei, "field 'ivQuwei'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layContentImg = Utils.findRequiredViewAsType(source, R.id.lay_content_img, "field 'layContentImg'", FrameLayout.class);
    target.maskTextView = Utils.findRequiredViewAsType(source, R.id.mask_watermark, "field 'maskTextView'", ControlMaskTextView.class);
    // iv_back and the ids after it have no field in the activity; they are looked up only to
    // receive clicks, and each is stored in its own View field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_layout, "method 'onViewClicked'");
    tvLayoutView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_wenzi, "method 'onViewClicked'");
    tvWenziView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the clearing below can still reach the
    // activity.
    GridEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the activity lets go of this binder.
    target.ivBg = null;
    target.ivLogo = null;
    target.tvFrame = null;
    target.vFrame = null;
    target.layMain = null;
    target.recyclerView = null;
    target.layContent = null;
    target.ivQuwei = null;
    target.tvTitle = null;
    target.layContentImg = null;
    target.maskTextView = null;

    // Removing the listeners drops the anonymous classes, each of which holds the final target
    // reference.
    tvFrameView.setOnClickListener(null);
    tvFrameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLayoutView.setOnClickListener(null);
    tvLayoutView = null;
    tvBgView.setOnClickListener(null);
    tvBgView = null;
    tvWenziView.setOnClickListener(null);
    tvWenziView = null;
    tvLvjingView.setOnClickListener(null);
    tvLvjingView = null;
    tvPasterView.setOnClickListener(null);
    tvPasterView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    layBgView.setOnClickListener(null);
    layBgView = null;
  }
}
