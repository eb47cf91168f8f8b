/*
 * Connects CutApartActivity to its layout. The constructor looks up each view by id under the
 * given root and assigns it to the activity's field. For the back, save, four and nine views it
 * also installs a debouncing listener that forwards to onViewClicked, and keeps those views so
 * unbind can detach the listeners later. unbind nulls the activity's fields and may be called only
 * once.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.CutApartLineView;
import com.ralraro.imageeditking.widget.ZoomView;

public class CutApartActivity_ViewBinding implements Unbinder {
  private CutApartActivity target;

  private View ivFourView;

  private View ivNineView;

  private View backView;

  private View saveView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public CutApartActivity_ViewBinding(CutApartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CutApartActivity_ViewBinding(final CutApartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the quoted field in the message.
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoomview, "field 'zoomView'", ZoomView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rvMask = Utils.findRequiredViewAsType(source, R.id.rv_mask, "field 'rvMask'", RecyclerView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", FrameLayout.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.cutApartLineView = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'cutApartLineView'", CutApartLineView.class);
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onViewClicked'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    ivFourView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, which adds to the save throttle in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine, "field 'ivNine' and method 'onViewClicked'");
    target.ivNine = Utils.castView(view, R.id.iv_nine, "field 'ivNine'", ImageView.class);
    ivNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    // Back and save have no field; only their click listener is bound, and the view is kept so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CutApartActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomView = null;
    target.recyclerView = null;
    target.rvMask = null;
    target.layContent = null;
    target.ivMask = null;
    target.cutApartLineView = null;
    target.ivFour = null;
    target.ivNine = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through them.
    ivFourView.setOnClickListener(null);
    ivFourView = null;
    ivNineView.setOnClickListener(null);
    ivNineView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
