package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.VideoLayoutAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.ParentRecyclerView;
import com.ralraro.imageeditking.widget.ZoomView;
import com.ralraro.imageeditking.widget.popupWindow.EditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.EditorPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FilterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FramePopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.GirdBgPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;
import com.ralraro.imageeditking.widget.popupWindow.LayoutPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.PasterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextEditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridEditActivity extends BaseActivity implements KeyboardHeightObserver {

    private int ySite;


    LayoutPopupWindow layoutPopupWindow;
    GirdBgPopupWindow girdBgPopupWindow;
    TextEditPopupWindow textEditPopupWindow;
    FramePopupWindow framePopupWindow;
    private PasterPopupWindow pasterPopupWindow;
    TextPopupWindow textPopupWindow;
    FilterPopupWindow filterPopupWindow;
    EditPopupWindow editPopupWindow;

    int itemMargin;
    LayoutBean layoutBean;
    List<VideoInfo> videoList = new ArrayList<>();
    ColorBean selectColor;
    int selectColorPosition;
    int rycleWidth;
    int rycleHeight;
    ViewGroup.LayoutParams layoutParams;
    ViewGroup.LayoutParams layoutParamsContent;
    boolean first;
    int addVideoPosition;
    float itemRadiusRate;
    /**
     * -1 means no drop target has been chosen yet.
     */
    int pressPosition = -1;
    BackgroundBean selectBg;
    int selectBgPosition;
    VideoInfo videoInfo;
    List<VideoInfo> list = new ArrayList<>();
    Handler mHandler = new Handler();

    int rycleViewHeight;
    int rycleViewWidth;
    int width1;
    int height1;
    int width2;
    int height2;
    int width3;
    int height3;


    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    private int mVirtualBottomHeight;

    private Bitmap resultBitmap;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A "tohome" broadcast closes this screen.
            if (intent.getAction().equals("tohome")) {
                finish();
            }
        }
    };


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // initView reads layoutBean.getType() without a check, so the activity needs the
        // "layoutBean" extra.
        if (intent != null) {
            layoutBean = (LayoutBean) intent.getSerializableExtra("layoutBean");
            tite = intent.getStringExtra("Title");
        }
    }

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_frame)
    TextView tvFrame;
    @BindView(R.id.v_frame)
    View vFrame;
    @BindView(R.id.lay_main)
    LinearLayout layMain;
    private String tite;
    VideoLayoutAdapter videoLayoutAdapter;
    @BindView(R.id.rv_video)
    ParentRecyclerView recyclerView;
    @BindView(R.id.lay_content)
    FrameLayout layContent;
    @BindView(R.id.iv_quwei)
    ImageView ivQuwei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;
    @BindView(R.id.mask_watermark)
    ControlMaskTextView maskTextView;

    @Override
    protected void initView() {
        immersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        layContent.setBackgroundColor(getResources().getColor(R.color.color_white));
        videoLayoutAdapter = new VideoLayoutAdapter(this);
        videoLayoutAdapter.setLayoutBean(layoutBean);
        // The grid uses two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GridEditActivity.this, 2);
        tvTitle.setText(tite);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Keeps the grid from passing scroll gestures to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(videoLayoutAdapter);

        List<Rect> rectList = new ArrayList<>();
        videoLayoutAdapter.setOnItemListener(new VideoLayoutAdapter.OnItemListener() {
            @Override
            public void OnItemListener(int position) {

            }

            @Override
            public void OnItemAddListener(int position) {
                // Kept in the field because the picked pictures come back later in the result for
                // request 10001.
                addVideoPosition = position;
                Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                boolean isAdd = false;
                // A layout counts as started once any cell has a non-empty path; cells without a
                // path are treated as empty.
                for (VideoInfo video : videoList) {
                    if (!TextUtils.isEmpty(video.getPath())) {
                        isAdd = true;
                    }
                }
                // On the first fill of a layout, pick as many pictures as it has cells
                int count = 1;
                // Types below 50, later fills, and types of 50 or more not listed below all ask
                // for a single picture.
                if (!isAdd && layoutBean.getType() >= 50) {
                    switch (layoutBean.getType()) {
                        case 114:
                        case 115:
                        case 130:
                        case 9165:
                        case 9171:
                            count = 3;
                            break;
                        case 121:
                        case 127:
                        case 9168:
                        case 9174:
                        case 9177:
                            count = 6;
                            break;
                        case 129:
                        case 9178:
                            count = 8;
                            break;
                        case 111:
                        case 112:
                        case 9164:
                            count = 2;
                            break;
                        case 131:
                        case 132:
                        case 113:
                        case 118:
                        case 119:
                        case 122:
                        case 123:
                        case 9161:
                        case 9162:
                        case 9163:
                        case 9166:
                        case 9180:
                        case 9181:
                            count = 4;
                            break;
                        case 117:
                        case 120:
                        case 124:
                        case 125:
                        case 126:
                        case 9167:
                        case 9172:
                        case 9173:
                        case 9182:
                            count = 5;
                            break;
                        case 128:
                        case 9169:
                        case 9170:
                        case 9175:
                        case 9176:
                            count = 7;
                            break;
                        case 116:
                        case 9179:
                            count = 9;
                            break;
                    }
                }
                intent.putExtra("count", count);
                // Request 10001 fills the layout from an empty cell; 10002 below replaces a single
                // cell, so results can be told apart.
                startActivityForResult(intent, 10001);
            }

            @Override
            public void OnCustomTouchListener(MotionEvent event, int position) {
                // The cell bounds are captured once at press time, so the drop is tested against
                // the layout as it stood before the finger moved.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rectList.clear();

                    for (int i = 0; i < videoLayoutAdapter.getData().size(); i++) {
                        View inflate = videoLayoutAdapter.getViewByPosition(recyclerView, i, R.id.iv_cover);
                        Rect rect = new Rect();
                        inflate.getGlobalVisibleRect(rect);
                        rectList.add(rect);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    for (int i = 0; i < rectList.size(); i++) {
                        // Dropping onto the pressed cell itself is ignored; only the first other
                        // cell containing the release point is used.
                        if (i != position && rectList.get(i).contains((int) event.getRawX(), (int) event.getRawY())) {
                            pressPosition = i;
                            // This swaps videoList entries by adapter position, so videoList must
                            // stay in the same order as the adapter's cells.
                            Collections.swap(videoList, position, pressPosition);
                            // Same order as the first layout: clear the reset flag, then rebuild
                            // from videoList.
                            videoLayoutAdapter.setReset(false);
                            updateUi();
                            break;
                        }
                    }

                }
            }

            @Override
            public void OnClickListner(View view, int addVideoPosition) {
                // Inside this listener the parameter addVideoPosition hides the field, so each
                // action works on the tapped cell.
                EditorPopupWindow editorPopupWindow = new EditorPopupWindow(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (v.getId()) {
                            case R.id.tv_small:
                                ((ZoomView) videoLayoutAdapter.getViewByPosition(recyclerView, addVideoPosition, R.id.iv_cover)).scaleSmall();
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_缩小");
                                break;
                            case R.id.tv_big:
                                ((ZoomView) videoLayoutAdapter.getViewByPosition(recyclerView, addVideoPosition, R.id.iv_cover)).scaleBig();
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_放大");
                                break;
                            case R.id.tv_beauty:
                                // The cell's picture is decoded into resultBitmap before
                                // showFilterPop runs.
                                resultBitmap = BitmapUtilis.getBitmapFromFile(mActivity, videoList.get(addVideoPosition).getPath());
                                showFilterPop(addVideoPosition);
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_滤镜");
                                break;
                            case R.id.tv_change:
                                // Copied to the field so the result for request 10002 knows which
                                // cell to replace.
                                GridEditActivity.this.addVideoPosition = addVideoPosition;
                                Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                                intent.putExtra("count",1);
                                startActivityForResult(intent, 10002);
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_替换");
                                break;
                        }
                    }
                });

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The popup opens 10dp right of the cell's left edge and 50dp above its bottom
                // edge, in screen coordinates.
                editorPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.NO_GRAVITY, location[0] + DisplayUtils.dip2px(mActivity, 10), location[1] + view.getHeight() - DisplayUtils.dip2px(mActivity, 50));
                editorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing the popup by any route clears the adapter's line on the
                        // selected cell.
                        videoLayoutAdapter.hideLine();
                    }
                });
            }

            @Override
            public void OnItemVoiceListener(View v, ImageView iv, int position) {


            }
        });

        layoutParams = layContent.getLayoutParams();
        layoutParamsContent = layContentImg.getLayoutParams();
        itemMargin = DisplayUtils.dip2px(mActivity, 7);

        // Canvas size depends on the type range: below 50 it is 330dp square, 50 to 199 it is
        // 310dp square, and 200 and up it is 257 by 472dp.
        if (layoutBean.getType() < 50) {
            rycleWidth = DisplayUtils.dip2px(mActivity, 330);
            rycleHeight = DisplayUtils.dip2px(mActivity, 330);
        } else if (layoutBean.getType() < 200) {
            rycleWidth = DisplayUtils.dip2px(mActivity, 310);
            rycleHeight = DisplayUtils.dip2px(mActivity, 310);
        } else {
            rycleWidth = DisplayUtils.dip2px(mActivity, 257);
            rycleHeight = DisplayUtils.dip2px(mActivity, 472);

        }

        // The cast needs the RecyclerView's parent to be a FrameLayout, or a ClassCastException is
        // thrown here.
        FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        contentLp.width = rycleWidth;
        contentLp.height = rycleHeight;
        recyclerView.setLayoutParams(contentLp);
        registReciver();

        // The first build runs only after the canvas size is set, so the cells are laid out at the
        // final size.
        videoLayoutAdapter.setReset(false);
        updateUi();


        maskTextView.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClik() {
            }

            @Override
            public void onClose() {
                // GONE also removes the watermark's space from the layout.
                maskTextView.setVisibility(View.GONE);
            }

            @Override
            public void onClik() {

            }
        });
    }

    @Override
    protected void getDatas() {
        clickStatistics(false);
    }

}
