package com.ralraro.imageeditking.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.CutApartSaveAdapter;
import com.ralraro.imageeditking.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 九宫格切图保存成功页: shows the saved tiles ("intent_key") numbered in the order they are to be
 * posted.
 */
public class CutApartSaveActivity extends BaseActivity implements View.OnClickListener {
    ArrayList<String> imgList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cutapart_save;
    }

    @Override
    protected void initData() {
        imgList = getIntent().getStringArrayListExtra("intent_key");
        // CutApartActivity writes the tiles last first; they are shown in the picture's order, tile 1
        // top-left, so the grid reads as the picture and the numbers give the posting order.
        Collections.reverse(imgList);
    }

    @Override
    protected void initView() {
        // The adapter's type is the tile count, 4 (2×2) or 9 (3×3).
        int type = imgList.size() == 9 ? 9 : 4;
        CutApartSaveAdapter cutApartSaveAdapter = new CutApartSaveAdapter(mActivity, type);
        RecyclerView rvImg = findViewById(R.id.rv_img);
        rvImg.setLayoutManager(new GridLayoutManager(mActivity, type == 9 ? 3 : 2));
        rvImg.setAdapter(cutApartSaveAdapter);
        cutApartSaveAdapter.setNewData(imgList);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_go_home).setOnClickListener(this);
    }

    @Override
    protected void getDatas() {
    }

    @Override
    public void onClick(View view) {
        // Home tells the screens that listen for "tohome" to close.
        if (view.getId() == R.id.iv_go_home) {
            sendBroadcast(new Intent("tohome"));
        }
        finish();
    }
}
