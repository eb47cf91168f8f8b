/*
 * Binds AdjustAvtivity's views by id into its fields, checking that each one exists and has the
 * expected type. The four clickable views are routed to onViewClicked through debouncing
 * listeners. The views that have listeners are kept so that unbind can detach them and clear every
 * field. An instance can be unbound only once.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class AdjustAvtivity_ViewBinding implements Unbinder {
  private AdjustAvtivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View layCloseView;

  private View layTotalTimeView;

  private View tvSynchroView;

  private View tvAsynchronousView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content
   * layout.
   */
  public AdjustAvtivity_ViewBinding(AdjustAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustAvtivity_ViewBinding(final AdjustAvtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.lay_close, "field 'layClose' and method 'onViewClicked'");
    target.layClose = Utils.castView(view, R.id.lay_close, "field 'layClose'", FrameLayout.class);
    layCloseView = view;
    // Debouncing drops a rapid repeat tap, so one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBgm = Utils.findRequiredViewAsType(source, R.id.tv_bgm, "field 'tvBgm'", TextView.class);
    target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SeekBar.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_total_time, "field 'layTotalTime' and method 'onViewClicked'");
    target.layTotalTime = Utils.castView(view, R.id.lay_total_time, "field 'layTotalTime'", LinearLayout.class);
    layTotalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_synchro, "field 'tvSynchro' and method 'onViewClicked'");
    target.tvSynchro = Utils.castView(view, R.id.tv_synchro, "field 'tvSynchro'", TextView.class);
    tvSynchroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asynchronous, "field 'tvAsynchronous' and method 'onViewClicked'");
    target.tvAsynchronous = Utils.castView(view, R.id.tv_asynchronous, "field 'tvAsynchronous'", TextView.class);
    tvAsynchronousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdjustAvtivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.tvBgm = null;
    target.sbVoice = null;
    target.tvVoice = null;
    target.tvTotalTime = null;
    target.layTotalTime = null;
    target.tvOrder = null;
    target.tvSynchro = null;
    target.tvAsynchronous = null;
    target.rvVideo = null;
    target.ivClose = null;
    target.ivOk = null;
    target.ivState = null;

    // Removing the listeners drops their references to the activity held through target.
    layCloseView.setOnClickListener(null);
    layCloseView = null;
    layTotalTimeView.setOnClickListener(null);
    layTotalTimeView = null;
    tvSynchroView.setOnClickListener(null);
    tvSynchroView = null;
    tvAsynchronousView.setOnClickListener(null);
    tvAsynchronousView = null;
  }
}
