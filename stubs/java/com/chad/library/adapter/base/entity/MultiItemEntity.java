package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an item whose type picks its layout
 * in a BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
