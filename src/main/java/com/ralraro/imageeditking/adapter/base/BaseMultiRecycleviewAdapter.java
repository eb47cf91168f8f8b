/*
 * Base for multi-type list adapters: starts with an empty ArrayList, stores the context, then
 * calls attachLayout during construction, before any subclass field initialisers have run.
 */
package com.ralraro.imageeditking.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public abstract class BaseMultiRecycleviewAdapter<T extends BaseMutilInfo> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

  public BaseMultiRecycleviewAdapter(Context mContext) {
    super(new ArrayList<T>());
    this.mContext =mContext;
    attachLayout();
  }

  /**
  * 加载对应的布局文件
  */
  protected abstract void attachLayout();
}
