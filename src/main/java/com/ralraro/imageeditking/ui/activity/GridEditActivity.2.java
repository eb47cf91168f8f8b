package com.ralraro.imageeditking.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.VideoLayoutAdapter;
import com.ralraro.imageeditking.adapter.base.CustomLayoutManager;
import com.ralraro.imageeditking.adapter.base.CustomLayoutManager127;
import com.ralraro.imageeditking.adapter.base.CustomLayoutManager9178;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.ParentRecyclerView;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;

import java.util.ArrayList;
import java.util.List;

public class GridEditActivity extends BaseActivity implements KeyboardHeightObserver {

    @BindView(R.id.lay_content)
    FrameLayout layContent;
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;

    @BindView(R.id.iv_quwei)
    ImageView ivQuwei;
    @BindView(R.id.tv_frame)
    TextView tvFrame;
    @BindView(R.id.v_frame)
    View vFrame;
    @BindView(R.id.rv_video)
    ParentRecyclerView recyclerView;
    VideoLayoutAdapter videoLayoutAdapter;
    List<VideoInfo> videoList = new ArrayList<>();
    List<VideoInfo> list = new ArrayList<>();
    VideoInfo videoInfo;
    LayoutBean layoutBean;
    ViewGroup.LayoutParams layoutParams, layoutParamsContent;

    /**
     * 样式区域宽度
     */
    int rycleWidth;
    int rycleHeight;
    int rycleViewWidth;
    int rycleViewHeight;
    boolean first = false;
    int itemMargin;

    int width1;
    int width2;
    int width3;

    int height1;
    int height2;
    int height3;

    private void updateUi() {
        rycleViewWidth = rycleWidth;
        rycleViewHeight = rycleHeight;
        if (layoutBean.getType() < 50) {
            ivQuwei.setVisibility(View.VISIBLE);
            tvFrame.setVisibility(View.GONE);
            vFrame.setVisibility(View.GONE);
            quweiUi();
            return;
        } else {
            ivQuwei.setVisibility(View.GONE);
            tvFrame.setVisibility(View.VISIBLE);
            vFrame.setVisibility(View.VISIBLE);
            //样式宽
            if (rycleViewWidth == 0) {
                if (layoutBean.getType() >= 200) {
                    rycleViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 257, mActivity.getResources().getDisplayMetrics());
                    rycleViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 472, mActivity.getResources().getDisplayMetrics());
                } else {
                    rycleViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 310, mActivity.getResources().getDisplayMetrics());
                }
            }
            LogUtils.log("layoutBean.getType():" + layoutBean.getType());

            switch (layoutBean.getType()) {
                case 111:
                    //一行两列
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    LogUtils.log("videoWidth0:" + videoInfo.getWidth() + "====" + videoInfo.getMarginLeft());
                    videoInfo.setHeight(rycleViewWidth);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    LogUtils.log("videoWidth1:" + videoInfo.getWidth() + "====" + videoInfo.getMarginLeft());
                    videoInfo.setHeight(rycleViewWidth);
                    LogUtils.log("itemMargin2:" + itemMargin);
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager);
                    break;
                case 112:
                    //一列两行
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    LogUtils.log("videoHeight0:" + videoInfo.getHeight());
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    LogUtils.log("videoHeight1:" + videoInfo.getHeight());
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.34));
                    LogUtils.log("setMarginTop:" + videoInfo.getMarginTop());
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
                    recyclerView.setLayoutManager(manager2);
                    break;
                case 113:
                    //两行两列
                    LogUtils.log("rycleWidth" + rycleWidth + "====" + "rycleHeight" + rycleHeight);
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.34));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.34));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop((int) (itemMargin * 0.34));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop((int) (itemMargin * 0.34));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager3 = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager3);
                    break;
                case 114:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setHeight((int) (rycleViewWidth));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.34));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.34));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.34));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager4 = new GridLayoutManager(mActivity, 2, LinearLayoutManager.HORIZONTAL, false);
                    manager4.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 0 ? 2 : 1;
                        }
                    });
                    recyclerView.setLayoutManager(manager4);
                    break;
                case 115:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(rycleViewWidth);
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.34));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth(rycleViewWidth);
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.34));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);
                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager5 = new GridLayoutManager(mActivity, 2);
                    manager5.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 2 ? 2 : 1;
                        }
                    });
                    recyclerView.setLayoutManager(manager5);
                    break;
                case 116:
                    //三行三列
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.06f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11f));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11f));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.06f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.06f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }

                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    if (videoList.size() < 8) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.06f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(7);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.06f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    if (videoList.size() < 9) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(8);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.3333f));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11f));
                        videoInfo.setMarginTop((int) (itemMargin * 0.18f));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager6 = new GridLayoutManager(mActivity, 3);
                    recyclerView.setLayoutManager(manager6);
                    break;
                case 117:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.3f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.3f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.3f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);

                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.18));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.3f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.18));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    StaggeredGridLayoutManager manager7 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager7);
                    break;
                case 118:

                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.5);

                    width2 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    height2 = (int) ((rycleViewHeight - itemMargin * 2.6f) * 0.25);

                    width3 = (int) (rycleViewWidth);
                    height3 = (int) ((rycleViewHeight - itemMargin) * 0.5);
                    LogUtils.log("layout:width1" + width1 + "==height1" + height1);

                    LogUtils.log("layout:width2" + width2 + "==height2" + height2);

                    LogUtils.log("layout:width3" + width3 + "==height3" + height3);


                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(width1);
                    videoInfo.setHeight(height1);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(width2);
                    videoInfo.setHeight(height2);
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width1);
                        videoInfo.setHeight(height1);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);

                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width3);
                        videoInfo.setHeight(height3);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                        videoInfo.setWidth(width3);
                        videoInfo.setHeight(height3);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);
                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    CustomLayoutManager manager8 = new CustomLayoutManager(itemMargin, (int) (itemMargin * 0.5f));
                    recyclerView.setLayoutManager(manager8);
                    break;
                case 119:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.15f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager10 = new GridLayoutManager(mActivity, 5);
                    manager10.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 5;
                            } else if (position == 1) {
                                return 3;
                            } else if (position == 2) {
                                return 2;
                            } else {
                                return 5;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager10);
                    break;
                case 120:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.15f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (0));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.2f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager111 = new GridLayoutManager(mActivity, 5);
                    manager111.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 5;
                            } else if (position == 1) {
                                return 3;
                            } else if (position == 2) {
                                return 2;
                            } else if (position == 3) {
                                return 2;
                            } else if (position == 4) {
                                return 3;
                            } else {
                                return 5;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager111);
                    break;

                case 121:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (0));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager112 = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager112);
                    break;
                case 122:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.66));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.4f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.15f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.4f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.25f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.4f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager113 = new GridLayoutManager(mActivity, 3);
                    manager113.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 3;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager113);
                    break;
                case 123:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((rycleViewWidth));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.2f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((rycleViewWidth));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (0));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager114 = new GridLayoutManager(mActivity, 5);
                    manager114.setOrientation(LinearLayoutManager.HORIZONTAL);
                    manager114.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 5;
                            } else if (position == 1) {
                                return 2;
                            } else if (position == 2) {
                                return 3;
                            } else if (position == 3) {
                                return 5;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager114);
                    break;
                case 124:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.12f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.22f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.67f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.32f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.67f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.2f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.32f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager115 = new GridLayoutManager(mActivity, 6);
                    manager115.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 2;
                            } else if (position == 1) {
                                return 2;
                            } else if (position == 2) {
                                return 2;
                            } else {
                                return 3;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager115);
                    break;
                case 125:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.1f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.08f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.1f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager116 = new GridLayoutManager(mActivity, 6);
                    manager116.setOrientation(LinearLayoutManager.HORIZONTAL);
                    manager116.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 3;
                            } else if (position == 1) {
                                return 3;
                            } else {
                                return 2;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager116);
                    break;
                case 126:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.2f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((rycleViewWidth));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.28f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.15f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager117 = new GridLayoutManager(mActivity, 5);
                    manager117.setOrientation(LinearLayoutManager.HORIZONTAL);
                    manager117.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 2;
                            } else if (position == 1) {
                                return 3;
                            } else if (position == 2) {
                                return 5;
                            } else if (position == 3) {
                                return 3;
                            } else {
                                return 2;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager117);
                    break;
                case 127:
                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.68);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.68);

                    width2 = (int) ((rycleViewWidth - itemMargin) * 0.33);
                    height2 = (int) ((rycleViewHeight - itemMargin) * 0.32);

                    width3 = (int) (rycleViewWidth);
                    height3 = (int) ((rycleViewHeight - itemMargin) * 0.5);
                    LogUtils.log("layout:width1" + width1 + "==height1" + height1);

                    LogUtils.log("layout:width2" + width2 + "==height2" + height2);

                    LogUtils.log("layout:width3" + width3 + "==height3" + height3);


                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(width1);
                    videoInfo.setHeight(height1);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.32));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin * 1.1) * 0.33));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.32));
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin * 1.1) * 0.33));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.32));
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin * 1.1) * 0.33));
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);

                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth(width2);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.32));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth(width2);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.32));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewHeight - itemMargin) * 0.32));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.32));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);


                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);
                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    CustomLayoutManager127 manager127 = new CustomLayoutManager127(itemMargin * 1, (int) (itemMargin * 0.5f));
                    recyclerView.setLayoutManager(manager127);
                    break;
                case 128:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.67f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.08f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.675f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (0));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.09));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.12));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager118 = new GridLayoutManager(mActivity, 3);
                    manager118.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 1;
                            } else if (position == 1) {
                                return 2;
                            } else if (position == 2) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager118);
                    break;
                case 129:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.08f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.242f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.242f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.08f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.242f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.13f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.242f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.19));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (0));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 8) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(7);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager119 = new GridLayoutManager(mActivity, 4);
                    manager119.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position <= 1) {
                                return 2;
                            } else if (position <= 5) {
                                return 1;
                            } else {
                                return 2;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager119);
                    break;
                case 130:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    LogUtils.log("videoHeight0:" + videoInfo.getHeight());
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.34));
                    LogUtils.log("videoHeight1:" + videoInfo.getHeight());
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.2));
                    LogUtils.log("setMarginTop:" + videoInfo.getMarginTop());
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.34));
                    LogUtils.log("videoHeight1:" + videoInfo.getHeight());
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.2));
                    LogUtils.log("setMarginTop:" + videoInfo.getMarginTop());
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    LinearLayoutManager manager120 = new LinearLayoutManager(mActivity);
                    recyclerView.setLayoutManager(manager120);
                    break;
                case 131:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(rycleViewWidth);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.2));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.34));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.2));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.51));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.34));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.07));
                    videoInfo.setMarginTop((int) (itemMargin * 0.2));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager121 = new GridLayoutManager(mActivity, 2);
                    manager121.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0 || position == 1) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager121);
                    break;

                case 132:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.66));
                    videoInfo.setHeight((rycleViewWidth));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.34f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.4f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.34f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.4f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.2f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.34f));
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.4f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.4f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager122 = new GridLayoutManager(mActivity, 3);
                    manager122.setOrientation(0);
                    manager122.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 3;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager122);
                    break;
                case 9161:
                    LogUtils.log("type:--9161");
                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.5);

                    width2 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    height2 = (int) ((rycleViewHeight - itemMargin * 2.6f) * 0.25);

                    width3 = (int) (rycleViewWidth);
                    height3 = (int) ((rycleViewHeight - itemMargin) * 0.5);
                    LogUtils.log("layout:width1" + width1 + "==height1" + height1);

                    LogUtils.log("layout:width2" + width2 + "==height2" + height2);

                    LogUtils.log("layout:width3" + width3 + "==height3" + height3);

                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(width1);
                    videoInfo.setHeight(height1);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(width2);
                    videoInfo.setHeight(height2);
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width1);
                        videoInfo.setHeight(height1);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);

                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width3);
                        videoInfo.setHeight(height3);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                        videoInfo.setWidth(width3);
                        videoInfo.setHeight(height3);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    CustomLayoutManager manager8161 = new CustomLayoutManager(itemMargin, (int) (itemMargin * 0.5f));
                    recyclerView.setLayoutManager(manager8161);
                    break;
                case 9162:
                    width1 = (int) (rycleViewWidth);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.3333);

                    width2 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    height2 = (int) ((rycleViewHeight - itemMargin) * 0.3333);


                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(width1);
                    videoInfo.setHeight(height1);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(width2);
                    videoInfo.setHeight(height2);
                    videoInfo.setMarginLeft((int) (itemMargin * 0.05));
                    videoInfo.setMarginTop((int) (itemMargin * 0.195));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.12));
                        videoInfo.setMarginTop((int) (itemMargin * 0.195));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.12));
                        videoInfo.setMarginTop((int) (itemMargin * 0.195));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);

                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width1);
                        videoInfo.setHeight(height1);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.195));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                        videoInfo.setWidth(width1);
                        videoInfo.setHeight(height1);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.195));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8162 = new GridLayoutManager(mActivity, 2);
                    manager8162.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0 || position == 3) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8162);
                    break;
                case 9163:
                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.3333);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.5);

                    width2 = (int) (rycleViewWidth);
                    height2 = (int) ((rycleViewHeight - itemMargin) * 0.5);

                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(width1);
                    videoInfo.setHeight(height1);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(width1);
                    videoInfo.setHeight(height1);
                    videoInfo.setMarginLeft((int) (itemMargin * 0.06));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width1);
                        videoInfo.setHeight(height1);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth(width1);
                        videoInfo.setHeight(height1);
                        videoInfo.setMarginLeft((int) (itemMargin * 0.11));
                        videoInfo.setMarginTop(0);
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);

                    }
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.2));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.2));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                    }

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8163 = new GridLayoutManager(mActivity, 3);
                    manager8163.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 3) {
                                return 3;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8163);
                    break;
                case 9164:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    LogUtils.log("videoWidth0:" + videoInfo.getWidth() + "====" + videoInfo.getMarginLeft());
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    LogUtils.log("videoWidth1:" + videoInfo.getWidth() + "====" + videoInfo.getMarginLeft());
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5));
                    LogUtils.log("itemMargin2:" + itemMargin);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.34));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    LinearLayoutManager manager8164 = new LinearLayoutManager(mActivity);
                    recyclerView.setLayoutManager(manager8164);
                    break;
                case 9165:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * (0.333f)));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * (0.333f)));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoInfo.setWidth(rycleViewWidth);
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * (0.333f)));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.21));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                        videoInfo.setWidth(rycleViewWidth);
                        videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * (0.333f)));
                        videoInfo.setMarginLeft(0);
                        videoInfo.setMarginTop((int) (itemMargin * 0.21));
                        videoInfo.setMarginRight(0);
                        videoInfo.setMarginBottom(0);
                        list.add(videoInfo);

                    }

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    LinearLayoutManager manager8165 = new LinearLayoutManager(mActivity);
                    recyclerView.setLayoutManager(manager8165);
                    break;

                case 9166:
                    //二二
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.34));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18));
                    videoInfo.setMarginTop((int) (itemMargin * 0.34));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8166 = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager8166);
                    break;
                case 9167:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.28f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8167 = new GridLayoutManager(mActivity, 2);
                    manager8167.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 2) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8167);
                    break;
                case 9168:
                    //二三
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8168 = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager8168);
                    break;
                case 9169:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.68f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.12f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.2f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.68f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.2f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8169 = new GridLayoutManager(mActivity, 3);
                    manager8169.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 1 || position == 5) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8169);
                    break;
                case 9170:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) (rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.225f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8170 = new GridLayoutManager(mActivity, 2);
                    manager8170.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 6) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8170);
                    break;
                case 9171:
                    //一双
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.66f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.335f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.335f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8171 = new GridLayoutManager(mActivity, 2);
                    manager8171.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8171);
                    break;
                case 9172:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.1f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.08f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.10f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8172 = new GridLayoutManager(mActivity, 6);
                    manager8172.setOrientation(LinearLayoutManager.HORIZONTAL);
                    manager8172.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 3;
                            } else if (position == 1) {
                                return 3;
                            } else {
                                return 2;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8172);
                    break;
                case 9173:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.18f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth)));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8173 = new GridLayoutManager(mActivity, 2);
                    manager8173.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 4) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8173);
                    break;
                case 9174:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.095f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.15f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.15f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.2f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8174 = new GridLayoutManager(mActivity, 4);
                    manager8174.setOrientation(LinearLayoutManager.HORIZONTAL);
                    manager8174.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position > 1 && position < 4) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8174);
                    break;
                case 9175:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.675f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.25f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.1f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.25f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.325f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.2f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.25f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.68f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.25f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.325f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.2f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.25f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8175 = new GridLayoutManager(mActivity, 3);
                    manager8175.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 1 || position == 5) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8175);
                    break;
                case 9176:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.098f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.2f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.098f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.175f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.245f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.27f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager8176 = new GridLayoutManager(mActivity, 12);
                    manager8176.setOrientation(LinearLayoutManager.HORIZONTAL);
                    manager8176.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position < 3) {
                                return 4;
                            } else {
                                return 3;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8176);
                    break;
                case 9177:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.328f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.328f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.12f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.328f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.22f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) (rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.30f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.30f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.33f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.17f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.30f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager8177 = new GridLayoutManager(mActivity, 6);
                    manager8177.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position < 3) {
                                return 2;
                            } else if (position == 3) {
                                return 6;
                            } else {
                                return 3;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8177);
                    break;
                case 9178:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.68f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.12f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.15f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.68f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.503f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.08f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.1f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.15f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.15f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 8) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(7);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.33f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.3f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.3f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    CustomLayoutManager9178 manager9178 = new CustomLayoutManager9178((int) (itemMargin * 0.3f), (int) (itemMargin * 0.3f));
                    recyclerView.setLayoutManager(manager9178);

                    break;
                case 9179:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.248f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.247f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.096f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.247f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.165f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.247f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.22f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.197f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.25f));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 6) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(5);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.197f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.25f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.11f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 7) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(6);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.196f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.25f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.196f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 8) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(7);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.192f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.25f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.27f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 9) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(8);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.192f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.25f));
                    videoInfo.setMarginTop((int) (itemMargin * 0.24f));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager89179 = new GridLayoutManager(mActivity, 20);
                    manager89179.setOrientation(LinearLayoutManager.HORIZONTAL);
                    manager89179.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position < 3) {
                                return 5;
                            } else {
                                return 4;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager89179);
                    break;
                case 9180:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    LinearLayoutManager manager89180 = new LinearLayoutManager(mActivity);
                    recyclerView.setLayoutManager(manager89180);
                    break;

                case 9181:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.21));
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.6f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.35));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.4f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.5f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.15));
                    videoInfo.setMarginTop((int) (itemMargin * 0.35));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager89181 = new GridLayoutManager(mActivity, 5);
                    manager89181.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0 || position == 3) {
                                return 2;
                            } else {
                                return 3;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager89181);
                    break;
                case 9182:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 2) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(1);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 3) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(2);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    if (videoList.size() < 4) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(3);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);


                    if (videoList.size() < 5) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(4);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.51f));
                    videoInfo.setHeight((int) ((rycleViewHeight - itemMargin) * 0.25f));
                    videoInfo.setMarginLeft((int) (itemMargin * 0.08));
                    videoInfo.setMarginTop((int) (itemMargin * 0.21));
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    GridLayoutManager manager89182 = new GridLayoutManager(mActivity, 2);
                    manager89182.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 3 || position == 4) {
                                return 1;
                            } else {
                                return 2;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager89182);
                    break;
            }
        }

        videoLayoutAdapter.setNewData(list);

        // The custom-layout types are laid out a second time once on first display
        if (!first) {
            if (layoutBean.getType() == 9161 || layoutBean.getType() == 118) {
                first = true;
                updateUi();
                videoLayoutAdapter.notifyDataSetChanged();
            }

        }
    }

}
