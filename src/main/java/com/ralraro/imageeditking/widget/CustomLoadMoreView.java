/*
 * Supplies the load-more footer for the list adapter library: the layout to inflate, and the ids
 * of its loading, load-failed and no-more views, which the library switches between as the list's
 * load state changes.
 */
package com.ralraro.imageeditking.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralraro.imageeditking.R;

/**
 * 列表底部加载更多: loading, failed and "no more" states.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
