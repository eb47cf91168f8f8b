/*
 * Connects a SuperGridEditActivity to the views of its layout and forwards clicks to it. The
 * constructor looks up seven views by id and stores them in the activity's fields. It then finds
 * seven more views and gives each one a click listener that calls the activity's single
 * onViewClicked method. unbind reverses both steps exactly once, so it must come after binding and
 * may not be repeated.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class SuperGridEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, and that null also marks the
     * bindings as cleared.
     */
    private SuperGridEditActivity target;

    /**
     * Kept only so unbind can detach this view's click listener; the six fields below do the same
     * for the other clickable views.
     */
    private View view7f0800dd;
    private View view7f0802a5;
    private View view7f080282;
    private View view7f0802cc;
    private View view7f0802cf;
    private View view7f08027d;
    private View view7f080127;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set before this runs, or the lookups below fail.
     */
    public SuperGridEditActivity_ViewBinding(SuperGridEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuperGridEditActivity_ViewBinding(final SuperGridEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws instead of returning null when the id is absent or the view
        // has another class. A layout change that drops one of these ids therefore fails here, at
        // bind time.
        target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", FrameLayout.class);
        target.layContentImg = Utils.findRequiredViewAsType(source, R.id.lay_content_img, "field 'layContentImg'", FrameLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        // The seven clickable views share one handler; onViewClicked receives the clicked view and
        // must tell them apart by its id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0800dd = view;
        // The debouncing listener drops repeated clicks until the main thread has run a posted
        // reset, so a quick double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f0802a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_moban, "method 'onViewClicked'");
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wenzi, "method 'onViewClicked'");
        view7f0802cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhaopian, "method 'onViewClicked'");
        view7f0802cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lvjing, "method 'onViewClicked'");
        view7f08027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_bg, "method 'onViewClicked'");
        view7f080127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the view fields can still be reset
        // through it.
        SuperGridEditActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the activity drop its references to the views once the
        // binding ends.
        target.layContent = null;
        target.layContentImg = null;
        target.ivBg = null;
        target.ivMask = null;
        target.layMain = null;
        target.ivLogo = null;
        target.ivVip = null;

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener holds.
        view7f0800dd.setOnClickListener(null);
        view7f0800dd = null;
        view7f0802a5.setOnClickListener(null);
        view7f0802a5 = null;
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f0802cc.setOnClickListener(null);
        view7f0802cc = null;
        view7f0802cf.setOnClickListener(null);
        view7f0802cf = null;
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f080127.setOnClickListener(null);
        view7f080127 = null;
    }
}
