/*
 * Base for single-layout list adapters: starts with an empty ArrayList, stores the context, and
 * takes the one item layout id from the subclass.
 */
package com.ralraro.imageeditking.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public abstract class BaseSingleRecycleviewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public BaseSingleRecycleviewAdapter(Context mContext) {
        super(new ArrayList<T>());
        this.mContext = mContext;
        init();
    }


    private void init() {
        // Runs inside the constructor, so attachLayout must return the id without relying on
        // subclass fields.
        mLayoutResId = attachLayout();
    }
    
    /**
     * 加载对应的布局文件
     */
    protected abstract int attachLayout();


}
