/*
 * Activity that shows the activity_choose_video layout and implements the item-child click
 * callback. Every setup hook and the callback have empty bodies, so it loads no data and reacts to
 * no clicks.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;

public class ChooseImageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
