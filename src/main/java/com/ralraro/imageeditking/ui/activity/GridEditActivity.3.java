package com.ralraro.imageeditking.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.VideoLayoutAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.ClickUtil;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.DragTextView;
import com.ralraro.imageeditking.widget.ParentRecyclerView;
import com.ralraro.imageeditking.widget.popupWindow.EditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FilterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.GirdBgPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;
import com.ralraro.imageeditking.widget.popupWindow.LayoutPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextPopupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class GridEditActivity extends BaseActivity implements KeyboardHeightObserver {

    EditPopupWindow editPopupWindow;
    FilterPopupWindow filterPopupWindow;
    GirdBgPopupWindow girdBgPopupWindow;
    @BindView(R.id.iv_quwei)
    ImageView ivQuwei;
    @BindView(R.id.lay_content)
    FrameLayout layContent;
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;
    LayoutBean layoutBean;
    LayoutPopupWindow layoutPopupWindow;
    @BindView(R.id.rv_video)
    ParentRecyclerView recyclerView;
    TextPopupWindow textPopupWindow;
    VideoInfo videoInfo;
    VideoLayoutAdapter videoLayoutAdapter;
    List<VideoInfo> list = new ArrayList<>();

    /**
     * Builds a one-cell grid. It requires layoutBean, layoutParams, layoutParamsContent and
     * videoLayoutAdapter to be set. The first videoList entry is reused, or an empty one is added,
     * so list always holds exactly one entry.
     */
    private void quweiUi() {
        ivQuwei.setBackgroundResource(layoutBean.getMaskSrcId());


        rycleViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330, mActivity.getResources().getDisplayMetrics());
        rycleViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330, mActivity.getResources().getDisplayMetrics());

        list.clear();
        if(videoList.size()>0){
            videoInfo = videoList.get(0);
        }else{
            videoInfo = new VideoInfo();
            videoList.add(videoInfo);
        }
        // Cell geometry inside the 330 dp container is a 3 dp left and top margin plus a 324 dp
        // cell, reaching 327 dp and leaving 3 dp free on the right and bottom.
        videoInfo.setWidth(DisplayUtils.dip2px(mActivity,324));
        LogUtils.log("videoWidth0:"+videoInfo.getWidth()+"===="+videoInfo.getMarginLeft());
        videoInfo.setHeight(DisplayUtils.dip2px(mActivity,324));
        videoInfo.setMarginLeft(DisplayUtils.dip2px(mActivity,3));
        videoInfo.setMarginTop(DisplayUtils.dip2px(mActivity,3));
        videoInfo.setMarginRight(0);
        videoInfo.setMarginBottom(0);
        list.add(videoInfo);

        // Outer and inner containers are both 330 dp. The (int) cast truncates, while dip2px may
        // round, so the two can differ by a pixel.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330, mActivity.getResources().getDisplayMetrics());
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330, mActivity.getResources().getDisplayMetrics());
        layContent.setLayoutParams(layoutParams);
        layoutParamsContent.width = DisplayUtils.dip2px(mActivity,330);
        layoutParamsContent.height = DisplayUtils.dip2px(mActivity,330);
        layContentImg.setLayoutParams(layoutParamsContent);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        videoLayoutAdapter.setNewData(list);
    }

    List<VideoInfo> videoList = new ArrayList<>();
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
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                List<VideoInfo> videoInfos = (List<VideoInfo>) data.getSerializableExtra("data");

                // If any current entry already has a path, the grid is filled and the result
                // replaces one cell. Otherwise the returned list becomes the whole photo set.
                boolean isAdd = false;
                for(VideoInfo videoInfo:videoList){
                    if(!TextUtils.isEmpty(videoInfo.getPath())){
                        isAdd = true;
                    }
                }
                if(isAdd){//单独对某一张图添加
                    VideoInfo videoInfo=videoInfos.get(0);
                    Bitmap bitmap = BitmapUtilis.getBitmapFromFile(mActivity, videoInfo.getPath());
                    videoInfo.setBitmap(bitmap);
                    resultBitmap = bitmap;
                    // The new photo takes over the size and margins of the cell it replaces, so
                    // the layout does not shift.
                    videoInfo.setWidth(list.get(addVideoPosition).getWidth());
                    videoInfo.setHeight(list.get(addVideoPosition).getHeight());
                    videoInfo.setMarginLeft(list.get(addVideoPosition).getMarginLeft());
                    videoInfo.setMarginTop(list.get(addVideoPosition).getMarginTop());
                    videoInfo.setMarginRight(list.get(addVideoPosition).getMarginRight());
                    videoInfo.setMarginBottom(list.get(addVideoPosition).getMarginBottom());
                    // list and videoList are updated at the same index so both keep describing the
                    // same cells in the same order.
                    list.set(addVideoPosition,videoInfo);
                    videoList.set(addVideoPosition,videoInfo);
                    videoLayoutAdapter.notifyItemChanged(addVideoPosition);
                }else{
                    for (VideoInfo videoInfo :
                            videoInfos) {
                        Bitmap bitmap = BitmapUtilis.getBitmapFromFile(mActivity, videoInfo.getPath());
                        videoInfo.setBitmap(bitmap);
                        resultBitmap = bitmap;
                    }
                    // Bitmaps are decoded before videoList is swapped, and resultBitmap ends up
                    // holding the last one decoded.
                    videoList.clear();
                    LogUtils.log("list"+videoInfos.size()+"=="+layoutBean.getType());
                    videoList.addAll(videoInfos);
                    videoLayoutAdapter.setReset(false);
                    updateUi();
                }
            } else if (requestCode == 110) {

                // future.get() blocks until Glide finishes, so the load runs off the main thread
                // and only the view changes go back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final List<Uri> resultUris = Matisse.obtainResult(data);
                        if (resultUris == null || resultUris.size() <= 0) {
                            return;
                        }
                        String bgPath = PathUtils.getPath(mActivity, resultUris.get(0));
                        FutureTarget<Bitmap> future = Glide.with((Activity) mActivity)
                                .asBitmap()
                                .load(bgPath)
                                .submit();
                        Bitmap bitmap = null;
                        // On a failed load the exception is only logged and finalBitmap stays
                        // null. That null is still passed on to layContentImgAddView.
                        try {
                            bitmap = future.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.log("Exception"+e.toString());
                        }
                        final Bitmap finalBitmap = bitmap;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Edit lines on existing text overlays are hidden before the new
                                // overlay is added.
                                int count = layContentImg.getChildCount();
                                for (int i = 0; i < count; i++) {
                                    if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                                        ((ControlMaskTextView) (layContentImg.getChildAt(i))).hideLine();
                                    } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                                        ((DragTextView) (layContentImg.getChildAt(i))).hideLine();
                                    }
                                }
                                layContentImgAddView(finalBitmap, 150);
                            }
                        });
                    }
                }).start();
            } else if (requestCode == 10002) {
                List<VideoInfo> videoInfos = (List<VideoInfo>) data.getSerializableExtra("data");
                // Same cell replacement as the single-photo branch of 10001, done without checking
                // whether the grid is filled. addVideoPosition must be a valid index in both list
                // and videoList.
                VideoInfo videoInfo=videoInfos.get(0);
                Bitmap bitmap = BitmapUtilis.getBitmapFromFile(mActivity, videoInfo.getPath());
                    videoInfo.setBitmap(bitmap);
                    resultBitmap = bitmap;
                    videoInfo.setWidth(list.get(addVideoPosition).getWidth());
                    videoInfo.setHeight(list.get(addVideoPosition).getHeight());
                    videoInfo.setMarginLeft(list.get(addVideoPosition).getMarginLeft());
                    videoInfo.setMarginTop(list.get(addVideoPosition).getMarginTop());
                    videoInfo.setMarginRight(list.get(addVideoPosition).getMarginRight());
                    videoInfo.setMarginBottom(list.get(addVideoPosition).getMarginBottom());
                    list.set(addVideoPosition,videoInfo);
                    videoList.set(addVideoPosition,videoInfo);
                    videoLayoutAdapter.notifyItemChanged(addVideoPosition);
            }
        }
    }

    Handler mHandler = new Handler();

    private void saveImg() {

        showLoadingDialog("请稍后");
        int count = layContentImg.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layContentImg.getChildAt(i);
            // Edit lines are hidden before the capture so they do not appear in the saved image.
            if (view instanceof DragTextView) {
                ((DragTextView) view).hideLine();
            } else if (view instanceof ControlMaskTextView) {
                ((ControlMaskTextView) view).hideLine();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache is copied before it is disabled, because disabling the drawing cache
                // destroys the cached bitmap.
                layContentImg.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(layContentImg.getDrawingCache());
                layContentImg.setDrawingCacheEnabled(false);
                // Current millis plus 5 random characters keeps file names apart when two saves
                // happen in the same millisecond.
                final String fileName = System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png";
                final String path = BitmapUtilis.saveBitmap(fileName, bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        // The scan makes the new file visible to gallery apps. Its completion
                        // callback is not used.
                        MediaScannerConnection.scanFile(mActivity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                        LogUtils.log("imgpath:" + path);
                        Intent intent = new Intent(mActivity, ImageSaveActivity.class);
                        intent.putExtra("imgPath", path);
                        intent.putExtra("layoutId", layoutBean.getType());
                        startActivityForResult(intent, 10005);
                    }
                });
            }
        }).start();

    }

    int rycleViewWidth;
    int rycleViewHeight;
    /**
     * Index into both list and videoList of the cell being replaced by results 10001 and 10002.
     */
    int addVideoPosition;

    @Override
    public void onPause() {
        super.onPause();

        // Showing popups have their animation switched off while paused, so they do not replay it
        // as the activity is covered and uncovered. onResume puts the animation back.
        if (layoutPopupWindow != null && layoutPopupWindow.isShowing()) {
            layoutPopupWindow.setAnimationStyle(0);
            layoutPopupWindow.update();
        }
        if (girdBgPopupWindow != null && girdBgPopupWindow.isShowing()) {
            girdBgPopupWindow.setAnimationStyle(0);
            girdBgPopupWindow.update();
        }
        if (textPopupWindow != null && textPopupWindow.isShowing()) {
            textPopupWindow.setAnimationStyle(0);
            textPopupWindow.update();
        }
        if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
            filterPopupWindow.setAnimationStyle(0);
            filterPopupWindow.update();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (layoutPopupWindow != null) {
            // The animation style is restored 200 ms later rather than right away. mHandler holds
            // these runnables, and onDestroy clears them.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    layoutPopupWindow.update();
                }
            }, 200);
        }
        if (girdBgPopupWindow != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    girdBgPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    girdBgPopupWindow.update();
                }
            }, 200);
        }
        if (textPopupWindow != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    textPopupWindow.update();
                }
            }, 200);
        }
        if (filterPopupWindow != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    filterPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    filterPopupWindow.update();
                }
            }, 200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending animation restores from onResume so they do not run on windows of a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws if broadcastReceiver was never registered, so registration has
        // to happen before this activity can be destroyed.
        unregisterReceiver(broadcastReceiver);
        if (editPopupWindow != null) {
            editPopupWindow.close();
        }
    }

    ViewGroup.LayoutParams layoutParams;
    ViewGroup.LayoutParams layoutParamsContent;

    @OnClick({R.id.iv_back, R.id.tv_layout, R.id.tv_bg, R.id.tv_wenzi, R.id.tv_lvjing, R.id.tv_paster, R.id.tv_frame, R.id.tv_right, R.id.lay_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the background hides edit lines on overlays in both containers.
            case R.id.lay_bg:
                int count = layContentImg.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                    } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                        ((DragTextView) layContentImg.getChildAt(i)).hideLine();
                    }
                }
                int count1 = layContent.getChildCount();
                for (int i = 0; i < count1; i++) {
                    if (layContent.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContent.getChildAt(i)).hideLine();
                    } else if (layContent.getChildAt(i) instanceof DragTextView) {
                        ((DragTextView) layContent.getChildAt(i)).hideLine();
                    }
                }
                break;
            case R.id.tv_right:
                if (!ClickUtil.isClick3()) return;
                // Saving requires a logged-in user. Otherwise the login screen opens and nothing
                // is saved.
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                saveImg();
                MobclickAgent.onEvent(mActivity, "multigrid_details", "保存");
                clickStatistics(true);
                break;
            case R.id.tv_paster:
                showPasterPop();
                MobclickAgent.onEvent(mActivity, "multigrid_details", "贴纸");
                break;
            case R.id.tv_frame:
                showFramePop();
                MobclickAgent.onEvent(mActivity, "multigrid_details", "边框");
                break;
            case R.id.tv_lvjing:
                showFilterPop(-1);
                MobclickAgent.onEvent(mActivity, "multigrid_details", "滤镜");
                break;
            case R.id.tv_wenzi:
                showEdit("", null);
                MobclickAgent.onEvent(mActivity, "multigrid_details", "文字");
                break;
            case R.id.tv_bg:
                showBgPop();
                MobclickAgent.onEvent(mActivity, "multigrid_details", "背景");
                break;
            case R.id.tv_layout:
                showLayoutPop();
                MobclickAgent.onEvent(mActivity, "multigrid_details", "布局");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
