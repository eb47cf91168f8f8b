/*
 * Ties MainActivityNew's views to code. The constructor finds six views and stores them in the
 * target's fields. It then finds fourteen clickable views and gives each a listener that forwards
 * the click to target.onViewClicked, which tells them apart by view id. unbind undoes every step,
 * and calling it a second time throws.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ralraro.imageeditking.R;

/**
 * Implements ButterKnife's Unbinder. The owner must call unbind once, when the activity's views
 * are no longer needed.
 */
public class MainActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private MainActivityNew target;

  /**
   * Holds each clickable view so unbind can detach its listener later. The target has no fields
   * for these views.
   */
  private View tvPoster;
  private View tvFree;
  private View tvLong;
  private View tvMore;
  private View tvHome;
  private View tvMine;
  private View tv9Puzzle;
  private View tvMultiplePuzzle;
  private View ivSearch;
  private View tvAdd;
  private View flImgRepair;
  private View flImgColor;
  private View tvWatermark;
  private View tvHotRank;

  /**
   * Uses the window's decor view as the root for every lookup. The activity's content view must
   * already be set, or the required views are not found.
   */
  public MainActivityNew_ViewBinding(MainActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityNew_ViewBinding(final MainActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swr_laout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view with id nav_view is bound as a NestedScrollView into nestedScrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. Each listener
    // passes the clicked view on, so the target can branch on its id.
    tvPoster = Utils.findRequiredView(source, R.id.tv_poster, "method 'onViewClicked'");
    tvPoster.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvFree = Utils.findRequiredView(source, R.id.tv_free, "method 'onViewClicked'");
    tvFree.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvLong = Utils.findRequiredView(source, R.id.tv_long, "method 'onViewClicked'");
    tvLong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvMore = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvHome = Utils.findRequiredView(source, R.id.tv_home, "method 'onViewClicked'");
    tvHome.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvMine = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
    tvMine.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tv9Puzzle = Utils.findRequiredView(source, R.id.tv_9puzzle, "method 'onViewClicked'");
    tv9Puzzle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvMultiplePuzzle = Utils.findRequiredView(source, R.id.tv_multiplePuzzle, "method 'onViewClicked'");
    tvMultiplePuzzle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon goes to the same onViewClicked handler as the text entries.
    ivSearch = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvAdd = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two FrameLayout entries, fl_imgRepair and fl_imgColor, are bound only for clicks. The
    // target gets no field for them.
    flImgRepair = Utils.findRequiredView(source, R.id.fl_imgRepair, "method 'onViewClicked'");
    flImgRepair.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    flImgColor = Utils.findRequiredView(source, R.id.fl_imgColor, "method 'onViewClicked'");
    flImgColor.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvWatermark = Utils.findRequiredView(source, R.id.tv_watermark, "method 'onViewClicked'");
    tvWatermark.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable binding. A missing tv_hot_rank view throws here after the earlier
    // listeners are already attached.
    tvHotRank = Utils.findRequiredView(source, R.id.tv_hot_rank, "method 'onViewClicked'");
    tvHotRank.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before doing anything else. This makes any
    // later call fail at the null check.
    MainActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the six fields in the activity so it no longer holds these views after unbinding.
    target.recyclerview = null;
    target.rvSort = null;
    target.ivBanner = null;
    target.mSwipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.bgaBanner = null;

    // Removes each listener before dropping the view reference, since each listener holds the
    // target activity.
    tvPoster.setOnClickListener(null);
    tvPoster = null;
    tvFree.setOnClickListener(null);
    tvFree = null;
    tvLong.setOnClickListener(null);
    tvLong = null;
    tvMore.setOnClickListener(null);
    tvMore = null;
    tvHome.setOnClickListener(null);
    tvHome = null;
    tvMine.setOnClickListener(null);
    tvMine = null;
    tv9Puzzle.setOnClickListener(null);
    tv9Puzzle = null;
    tvMultiplePuzzle.setOnClickListener(null);
    tvMultiplePuzzle = null;
    ivSearch.setOnClickListener(null);
    ivSearch = null;
    tvAdd.setOnClickListener(null);
    tvAdd = null;
    flImgRepair.setOnClickListener(null);
    flImgRepair = null;
    flImgColor.setOnClickListener(null);
    flImgColor = null;
    tvWatermark.setOnClickListener(null);
    tvWatermark = null;
    tvHotRank.setOnClickListener(null);
    tvHotRank = null;
  }
}
