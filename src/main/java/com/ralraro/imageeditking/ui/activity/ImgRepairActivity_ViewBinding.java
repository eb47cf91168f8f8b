/*
 * Connects ImgRepairActivity to its layout. The ViewStub and BifacialView fields are filled from
 * the given root view, and the back, select-image and report views each send clicks to
 * onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the root. unbind removes the listeners, clears the fields, and may run only once.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.widget.BifacialView;

public class ImgRepairActivity_ViewBinding implements Unbinder
{
    private ImgRepairActivity target;
    private View backView;
    private View selectImgView;
    private View reportView;
    
    public ImgRepairActivity_ViewBinding(ImgRepairActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }
    
    public ImgRepairActivity_ViewBinding(final ImgRepairActivity target, final View view) {
        this.target = target;
        // The optional lookup yields null when the id is absent, while the required lookups throw,
        // naming the field or method in the message.
        target.vsImgStart = Utils.findOptionalViewAsType(view, R.id.vs_imgStart, "field 'vsImgStart'", ViewStub.class);
        target.bv = Utils.findRequiredViewAsType(view, R.id.bv, "field 'bv'", BifacialView.class);
        View view2 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.backView = view2;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap opens one screen, not two.
        view2.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_selectImg, "method 'onViewClicked'");
        this.selectImgView = view2;
        view2.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_report, "method 'onViewClicked'");
        this.reportView = view2;
        view2.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClicked(v);
            }
        });
    }
    
    @Override
    public void unbind() {
        final ImgRepairActivity target = this.target;
        // target is cleared first, so a second call fails with IllegalStateException instead of
        // touching views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vsImgStart = null;
        target.bv = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.selectImgView.setOnClickListener(null);
        this.selectImgView = null;
        this.reportView.setOnClickListener(null);
        this.reportView = null;
    }
}
