package com.ralraro.imageeditking.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.adapter.VideoLayoutAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.Glide4Engine;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.DragTextView;
import com.ralraro.imageeditking.widget.popupWindow.EditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FilterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;
import com.ralraro.imageeditking.widget.popupWindow.PasterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextPopupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for a laid-out grid of videos and images. Text, stickers and a watermark are layered
 * as children of layContentImg, and filters are stored per VideoInfo. Keyboard heights are
 * observed so the text editor popup sits above the keyboard.
 */
public class GridEditActivity extends BaseActivity implements KeyboardHeightObserver {

    VideoLayoutAdapter videoLayoutAdapter;

    EditPopupWindow editPopupWindow;
    List<VideoInfo> videoList = new ArrayList<>();
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    private PasterPopupWindow pasterPopupWindow;

    TextPopupWindow textPopupWindow;
    private int ySite;

    /**
     * 文字编辑
     */
    private void showEdit(String content, DragTextView dragTextView) {
        if (textPopupWindow != null) {
            textPopupWindow.dismiss();
        }
        if (editPopupWindow == null) {
            editPopupWindow = new EditPopupWindow(mActivity);
            //monitor the keyboard height
            editPopupWindow.setKeyboardHeightObserver(this);
        }
        // ySite lifts the popup above the keyboard plus the virtual bottom bar. For example, a
        // keyboard of 800px and a bar of 120px give an offset of 920px. It stays 0 until the first
        // keyboard height is reported.
        editPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ySite);
        //set the parameters
        editPopupWindow.setEditContent(content);
        editPopupWindow.setDragTextView(dragTextView);
        // The listener is replaced on every call, so it always writes to the view passed to this
        // call, or to the one the popup currently holds.
        editPopupWindow.setOnListener(new EditPopupWindow.onClickListener() {

            @Override
            public void onAfterTextChanged(String s) {
                // Empty text is ignored. Clearing the field leaves the old text on screen, and no
                // view is created until something is typed.
                if (!TextUtils.isEmpty(s)) {

                    if (dragTextView != null) {
                        dragTextView.setText(s);
                    } else {
                        if (editPopupWindow.getDragTextView() != null) {
                            editPopupWindow.getDragTextView().setText(s);
                        } else {
                            // The first non-empty change with no target creates one DragTextView
                            // and stores it on the popup. Later keystrokes then go through
                            // getDragTextView() and do not add more views.
                            DragTextView newView = new DragTextView(mActivity);
                            layContentImg.addView(newView);
                            editPopupWindow.setDragTextView(newView);
                            newView.setText(s);
                            newView.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                                @Override
                                public void onDoubleClik() {
                                    LogUtils.i("编辑弹窗");
                                    if (newView == null) {
                                        LogUtils.i("编辑弹窗dragTextView =  null");
                                    }
                                    // A double-click reopens the editor bound to this view, so
                                    // edits replace its text.
                                    showEdit(newView.getText(), newView);
                                }

                                @Override
                                public void onClik() {
                                    LogUtils.i("---onClik");
                                    //点中的文字移到最上层，其余控件隐藏边框
                                    int count = layContentImg.getChildCount();
                                    for (int i = 0; i < count; i++) {
                                        View chileView = layContentImg.getChildAt(i);
                                        // Among non-text children, only ControlMaskTextView
                                        // stickers lose their frame. Other views are left
                                        // untouched.
                                        if (!(chileView instanceof DragTextView)) {
                                            if (chileView instanceof ControlMaskTextView) {
                                                ((ControlMaskTextView) chileView).hideLine();
                                            }

                                            continue;
                                        }
                                        if (chileView != newView) {
                                            ((DragTextView) chileView).hideLine();

                                        } else {
                                            showTextStylePop(newView);
                                            // A FrameLayout draws children in index order.
                                            // Removing the view and re-adding it puts it last,
                                            // which draws it on top. This is skipped when it is
                                            // already last.
                                            if (i != count - 1) {
                                                layContentImg.removeView(chileView);
                                                layContentImg.addView(chileView);
                                            }
                                        }

                                    }
                                }

                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onMove() {
                                    // Dragging text closes the style popup.
                                    if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                        textPopupWindow.dismiss();

                                    }
                                }
                            });
                        }

                    }
                }
            }
        });
    }

    /**
     * 文字-文字样式
     */
    private void showTextStylePop(DragTextView dragTextView) {
        // The popup is created lazily and kept for the life of the activity.
        if (textPopupWindow == null) {
            textPopupWindow = new TextPopupWindow(mActivity);
        }
        // The popup is reused, so its listener is swapped on each call. Colour and style changes
        // then reach only the text clicked most recently.
        textPopupWindow.setOnChangeListener(new TextPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int color, int colorPosition) {
                dragTextView.setTextColor(color, colorPosition);
            }

            @Override
            public void OnSytleChangeListener(Typeface typeface, int pos) {
                dragTextView.setTextStyle(typeface, pos);
            }
        });
        textPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //读取保存的样式信息，在控件上
        textPopupWindow.updateUI(dragTextView.getTextColorPosition(), dragTextView.getStylePositon());
    }

    /**
     * 滤镜
     */
    FilterPopupWindow filterPopupWindow;
    private Bitmap resultBitmap;

    private void showFilterPop(int index) {
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(mActivity);
        }
        if (resultBitmap != null) {
            Bitmap bitmap = filterPopupWindow.getAdapterThumb();
            // The thumbnail is compared by reference. It is only handed over again when
            // resultBitmap is a different object.
            if (bitmap == null || bitmap != resultBitmap) {
                filterPopupWindow.setAdapterThumb(resultBitmap);
            }
        }
        filterPopupWindow.setOnChangeListener(new FilterPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int type, int position) {

                // An index of -1 applies the filter to every video. Any other index must be a
                // valid position in videoList.
                if (index != -1) {
                    videoList.get(index).setFilterType(type);
                } else {
                    for (VideoInfo videoInfo : videoList) {
                        videoInfo.setFilterType(type);
                    }

                }
                // The adapter is flagged for reset before updateUi, so the new filter types get
                // redrawn.
                videoLayoutAdapter.setReset(true);
                updateUi();
            }

        });
        filterPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    LayoutBean layoutBean;
    private String tite;

    @BindView(R.id.mask_watermark)
    ControlMaskTextView maskTextView;

    private void showPasterPop() {
        if (pasterPopupWindow == null) {
            pasterPopupWindow = new PasterPopupWindow(mActivity);
        }
        pasterPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pasterPopupWindow.setOnIMGClickListener(new PasterPopupWindow.OnIMGClickListener() {
            @Override
            public void OnPaster(Bitmap bitmap, String path) {
                // Glide's FutureTarget.get() blocks until the bitmap is decoded, so it must run
                // off the UI thread. The view is then added back on the UI thread, because views
                // may only be changed there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        FutureTarget<Bitmap> target = Glide.with((Activity) mActivity)
                                .asBitmap()
                                .load(path)
                                .submit();
                        Bitmap pasterBmp;
                        try {
                            pasterBmp = target.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.log("Exception" + e.toString());
                            // A failed load still reaches layContentImgAddView, with a null
                            // bitmap.
                            pasterBmp = null;
                        }

                        // An anonymous class can only capture effectively final locals, and
                        // pasterBmp is assigned twice.
                        Bitmap finalPasterBmp = pasterBmp;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pasted stickers are capped at 150 in width.
                                layContentImgAddView(finalPasterBmp, 150);
                            }
                        });


                    }
                }).start();
            }

            @Override
            public void OnWatermark(Bitmap bitmap, int width, int height) {

                //水印
                maskTextView.setVisibility(View.VISIBLE);
                // The watermark is at most a third of the larger side. For 1080x1920 that is 640.
                maskTextView.setMaxWidth(Math.max(width, height) / 3);
                // The watermark is placed relative to the logo: half its x minus 30dp, and minus
                // half its y plus 20dp.
                maskTextView.setBitmap(bitmap, 0, ivLogo.getX() / 2 - DisplayUtils.dip2px(MyApplication.context, 30), -ivLogo.getY() / 2 + DisplayUtils.dip2px(MyApplication.context, 20));

            }

            @Override
            public void OnOpenPhtot() {
                pickingImgFile();
            }
        });
    }


    /**
     * 选择图片
     */
    private void pickingImgFile() {
        // This picks a single image. Grid cells are 30% of the screen width (324px on a 1080px
        // screen). The result comes back under request code 110.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize((int) (ScreenUtils.getScreenWidth() * 0.3))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new Glide4Engine())
                .forResult(110);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "tohome" broadcast closes this screen.
            if (intent.getAction().equals("tohome")) {
                finish();
            }
        }
    };

    private void registReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("tohome");
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Adds a bitmap sticker on top of the content. A click brings it to the front and hides the
     * other stickers' frames. Close removes it.
     */
    private void layContentImgAddView(Bitmap bitmap, int maxWidint) {
        ControlMaskTextView controlMaskTextView = new ControlMaskTextView(mActivity);
        controlMaskTextView.setMaxWidth(maxWidint);
        controlMaskTextView.setBitmap(bitmap, 0);
        controlMaskTextView.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
            @Override
            public void onClik() {
                int count = layContentImg.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (layContentImg.getChildAt(i) == controlMaskTextView) {

                        if (i != count - 1) {
                            layContentImg.removeView(controlMaskTextView);
                            layContentImg.addView(controlMaskTextView);
                        }

                        // The loop stops here because moving the view shifts the indexes of the
                        // views after it.
                        break;
                    }
                }
                // The second pass only hides the frames of other ControlMaskTextView children.
                // DragTextViews keep their frames.
                for (int i = 0; i < count; i++) {
                    if (!(layContentImg.getChildAt(i) == controlMaskTextView)) {
                        if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                            ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                        }
                    }
                }
            }

            @Override
            public void onDoubleClik() {
            }

            @Override
            public void onClose() {
                layContentImg.removeView(controlMaskTextView);
            }
        });
        layContentImg.addView(controlMaskTextView);
    }




    private void clickStatistics(boolean isFree) {
        tite.equals("标准拼");
        // The response is ignored, so the screen never waits on this call. layoutBean must be set
        // before it is called.
        ApiManager.getInstance().templateClick(isFree, layoutBean.getLayoutId(), 2, 1, new ResponeListener<PasterBean>() {
            @Override
            public void onSuccess(PasterBean requestResult) {
            }

            @Override
            public void onFailure(int resultCode, String requestCode) {
            }

            @Override
            public void onNoData(String message) {
            }
        });
    }
    /******************************************软键盘相关*************************************/

    private int mVirtualBottomHeight;

    /**
     * Records where the edit popup should open next time. It does not move a popup that is already
     * showing.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Only positive heights are kept. When the keyboard hides (height 0), ySite keeps the last
        // value, so the next showEdit still opens above where the keyboard will appear.
        if (height > 0)
            ySite = height + mVirtualBottomHeight;

    }

    @Override
    public void onVirtualBottomHeight(int height) {
        mVirtualBottomHeight = height;
    }



    /**
     * 激励视频广告
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;




    /**
     * Shows a reward video, then saves. saveImg runs on a load error and when the ad is closed, so
     * saving does not depend on the ad succeeding. Each of these paths hides the loading dialog
     * first.
     */
    public void loadRewardAd() {

        showLoadingDialog("正在加载激励视频广告");

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .build();
        // The ad loader is created once and reused on later calls.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        }

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("Callback --> onError: " + code + ", " + String.valueOf(message));
                hideLoadingDialog();
                saveImg();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.log("Callback --> onRewardVideoAdLoad");

                // The ad is kept in a field because onRewardVideoCached() has no argument and
                // shows it from here.
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.log("Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.log("Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {

                        LogUtils.log("Callback --> rewardVideoAd close");
                        hideLoadingDialog();
                        saveImg();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.log("Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.log("Callback --> rewardVideoAd has onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.log("Callback --> onRewardVideoCached");
                hideLoadingDialog();

                // The ad is shown only once its video is cached, not when it is first loaded.
                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grid_edit;
    }


}
