/*
 * Runs the poster template editor. It reads a LayoutBean and any preselected VideoInfo items from
 * the launching Intent, sizes two stacked FrameLayouts to the template, and builds one
 * PosterVideoView per template slot in layContent, while text, sticker and watermark overlays live
 * in layContentImg. Popups for template swap, filters, stickers, text and backgrounds are created
 * lazily, kept in fields and reused; their callbacks change videoList or the overlay views and
 * then redraw, either all at once through updateUi or one slot at a time. Picker results return
 * through onActivityResult, keyed by request codes 10001, 10002 and 110, with addVideoPosition
 * naming the target slot. Saving captures layContentImg into a PNG and opens ImageSaveActivity,
 * and banner and rewarded ads are loaded through the ad SDK.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.adapter.ReplaceAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.bean.TemplateVideoBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.ClickUtil;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.Glide4Engine;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.DragTextView;
import com.ralraro.imageeditking.widget.PosterVideoView;
import com.ralraro.imageeditking.widget.dialog.PermissionTipDialog;
import com.ralraro.imageeditking.widget.popupWindow.EditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.EditorPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FilterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.GirdBgPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;
import com.ralraro.imageeditking.widget.popupWindow.PasterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.ReplacePosterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextEditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextPopupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements KeyboardHeightObserver so that EditPopupWindow can report the keyboard and navigation
 * bar heights. showEdit uses them to place itself above the keyboard.
 */
public class PosterEditActivity extends BaseActivity implements KeyboardHeightObserver {

    @BindView(R.id.lay_ad)
    FrameLayout adLayout;
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;
    @BindView(R.id.lay_content)
    FrameLayout layContent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_mask)
    ImageView ivMask;
    //    加水印
    @BindView(R.id.mask_watermark)
    ControlMaskTextView maskTextView;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bg)
    TextView tvBg;
    @BindView(R.id.lay_main)
    LinearLayout layMain;
    @BindView(R.id.v_bg)
    View vBg;
    /**
     * Cached in initView and then rewritten and reapplied by every updateUi call, so that each
     * template switch resizes the same params objects.
     */
    ViewGroup.LayoutParams layoutParams;
    ViewGroup.LayoutParams layoutParamsContent;
    PermissionTipDialog permissionTipDialog;

    /**
     * Each popup below is created on first use and then kept, so that its state carries over
     * between openings. onPause and onResume toggle the animations of three of them.
     */
    EditPopupWindow editPopupWindow;
    TextEditPopupWindow textEditPopupWindow;

    FilterPopupWindow filterPopupWindow;
    private PasterPopupWindow pasterPopupWindow;
    ReplacePosterPopupWindow layoutPopupWindow;
    /**
     * Template slot index of the most recent slot action. Set by the slot add and edit callbacks,
     * then read by onActivityResult for codes 10001 and 10002 and by showFilterPop.
     */
    int addVideoPosition;
    /**
     * The active template. Replaced when another template is picked in the layout popup, followed
     * by updateUi to rebuild the slot views.
     */
    LayoutBean templateBean;

    int selectBgPosition;
    BackgroundBean selectBg;

    int selectColorPosition;
    ColorBean selectColor;

    /**
     * Receives one VideoInfo per slot view created in setVideoView. For code 10002 its entry at
     * addVideoPosition is replaced along with videoList's.
     */
    List<VideoInfo> list = new ArrayList<>();
    /**
     * Slot views in template order, so index i here matches index i of
     * templateBean.getTemplateVideoBeanList(). Cleared and refilled by updateUi.
     */
    List<PosterVideoView> viewList = new ArrayList<>();
    /**
     * Chosen media per slot. It may be shorter than the slot count; onActivityResult pads it with
     * blank VideoInfo entries when a later slot is filled first.
     */
    List<VideoInfo> videoList = new ArrayList<>();
    /**
     * Title from the Intent. Besides the title text, it selects the "趣味拼" mode, which enables the
     * background popup and loads the mask bitmap itself.
     */
    private String tite;
    Handler mHandler = new Handler();
    /**
     * Vertical offset for EditPopupWindow: the last positive keyboard height plus the virtual
     * bottom bar height.
     */
    private int ySite;
    private int mVirtualBottomHeight;

    /**
     * Set after the first mask load in "趣味拼" mode, so that the mask bitmap is fetched only once
     * for this activity.
     */
    boolean isFirstFunny;
    /**
     * Becomes true once any slot pick returns. From then on showFilterPop gives the filter popup a
     * thumbnail.
     */
    private boolean isSelectVideo;

    boolean adClickShow;
    boolean adLoaded;


    /**
     * Reads the template from "layoutBean", optional preselected media from "data" and the title
     * from "Title". The media is copied into videoList so that setVideoView can attach it slot by
     * slot.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            templateBean = (LayoutBean) intent.getSerializableExtra("layoutBean");
            List<VideoInfo> data = (List<VideoInfo>) intent.getSerializableExtra("data");
            if (data != null && data.size() > 0) {
                videoList.addAll(data);
                LogUtils.log("videoList" + videoList.size() + "==" + data.size());
            }
            tite = intent.getStringExtra("Title");
            LogUtils.log("templateBean id" + templateBean.getLayoutId());
        }
    }

    /**
     * Applies the immersive status bar style, caches the layout params, registers the "tohome"
     * receiver and shows the background button only in "趣味拼" mode. It then builds the template.
     * The title text set here is overwritten by updateUi with the template ID label.
     */
    @Override
    protected void initView() {
        //设置共同沉浸式样式
        immersionBar
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .fullScreen(false)
                .statusBarColor(R.color.color_black)
                .statusBarDarkFont(false)
                .init();
        tvTitle.setText(tite);
        layContent.setBackgroundColor(getResources().getColor(R.color.color_white));
        layoutParams = layContent.getLayoutParams();
        layoutParamsContent = layContentImg.getLayoutParams();
        registReciver();
        if ("趣味拼".equals(tite)) {
            tvBg.setVisibility(View.VISIBLE);
            vBg.setVisibility(View.VISIBLE);
        } else {
            tvBg.setVisibility(View.GONE);
            vBg.setVisibility(View.GONE);
        }
        updateUi();
        // Closing the watermark only hides it, so a later watermark choice in the sticker popup
        // can show the same view again.
        maskTextView.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClik() {

            }

            @Override
            public void onClik() {

            }

            @Override
            public void onClose() {
                maskTextView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reports a template open (isDown false); the save path reports again with isDown true.
     */
    @Override
    protected void getDatas() {
        clickStatistics(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_edit;
    }

    /**
     * Dispatches picker results by request code; nothing happens unless the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10001 comes from tapping an empty slot. The first pick fills slots in order; later
            // picks fill only the slot at addVideoPosition.
            if (requestCode == 10001) {
                isSelectVideo = true;
                List<VideoInfo> data1 = (List<VideoInfo>) data.getSerializableExtra("data");
                LogUtils.log("onActivityResult " + videoList.size());
                // With media already present, only the first returned item is used. It is sized to
                // its slot in pixels, converted from the template's dp values.
                if (videoList.size() > 0) {
                    VideoInfo v = data1.get(0);
                    v.setWidth(DisplayUtils.dip2px(mActivity, templateBean.getTemplateVideoBeanList().get(addVideoPosition).getWidth()));
                    v.setHeight(DisplayUtils.dip2px(mActivity, templateBean.getTemplateVideoBeanList().get(addVideoPosition).getHeight()));
                    // Pads videoList with blank entries, each sized to its own slot, until
                    // addVideoPosition is a valid append point. Example: size 1 and
                    // addVideoPosition 3 adds blanks at indexes 1 and 2, then appends v at index
                    // 3.
                    while (videoList.size() < addVideoPosition) {
                        VideoInfo blank = new VideoInfo();
                        blank.setWidth(DisplayUtils.dip2px(mActivity, templateBean.getTemplateVideoBeanList().get(videoList.size()).getWidth()));
                        blank.setHeight(DisplayUtils.dip2px(mActivity, templateBean.getTemplateVideoBeanList().get(videoList.size()).getHeight()));
                        videoList.add(blank);
                    }
                    if (addVideoPosition < videoList.size()) {
                        videoList.set(addVideoPosition, v);
                    } else {
                        videoList.add(v);
                    }
                    // Only the affected slot view is redrawn; the other slots keep their current
                    // state.
                    viewList.get(addVideoPosition).updateUi(addVideoPosition, templateBean.getTemplateVideoBeanList().get(addVideoPosition), v);
                } else {
                    // No media yet: all returned items are appended and updateUi rebuilds every
                    // slot. setVideoView then pairs item i with slot i.
                    LogUtils.log("onActivityResult else");
                    videoList.addAll(data1);
                    updateUi();
                }
            } else if (requestCode == 110) {
                // FutureTarget.get() blocks until Glide finishes decoding, so the load runs on a
                // new thread; only the view changes go back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<Uri> uris = Matisse.obtainResult(data);
                        Bitmap finalBitmap = null;
                        if (uris != null && uris.size() > 0) {
                            String imgPath = PathUtils.getPath(mActivity, uris.get(0));
                            FutureTarget<Bitmap> target = Glide.with(mActivity)
                                    .asBitmap()
                                    .load(imgPath)
                                    .submit();
                            try {
                                finalBitmap = target.get();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.log("Exception" + e.toString());
                            }
                            Bitmap finalBitmap1 = finalBitmap;
                            // If decoding failed, no sticker is added and nothing is shown to the
                            // user.
                            if (finalBitmap1 == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clears the outlines of every existing overlay so that only
                                    // the new sticker appears selected.
                                    int childCount = layContentImg.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                                            ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                                        } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                                            ((DragTextView) layContentImg.getChildAt(i)).hideLine();
                                        }
                                    }
                                    // New stickers are capped at 150 by setMaxWidth.
                                    layContentImgAddView(finalBitmap1, 150);

                                }
                            });
                        }
                    }
                }).start();


            } else if (requestCode == 10002) {
                isSelectVideo = true;

                List<VideoInfo> data1 = (List<VideoInfo>) data.getSerializableExtra("data");
                VideoInfo videoInfo = data1.get(0);
                videoInfo.setWidth(DisplayUtils.dip2px(mActivity, templateBean.getTemplateVideoBeanList().get(addVideoPosition).getWidth()));
                videoInfo.setHeight(DisplayUtils.dip2px(mActivity, templateBean.getTemplateVideoBeanList().get(addVideoPosition).getHeight()));
                // List.set needs an existing element at addVideoPosition in both lists, or it
                // throws IndexOutOfBoundsException.
                list.set(addVideoPosition, videoInfo);
                videoList.set(addVideoPosition, videoInfo);
                viewList.get(addVideoPosition).updateUi(addVideoPosition, templateBean.getTemplateVideoBeanList().get(addVideoPosition), videoInfo);
            }
        }
    }

    /**
     * The tip dialog shown while the storage permission is requested is closed here, whatever the
     * result. The user must tap the slot again to open the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
            permissionTipDialog.dismiss();
        }
    }

    /**
     * Rebuilds the canvas for the current templateBean. It sizes both content layers to the
     * template's dp size, loads the background and mask, and recreates one PosterVideoView per
     * slot. It runs at start-up, after a first batch pick and after each template switch.
     */
    private void updateUi() {
        tvTitle.setText("模板ID:" + templateBean.getLayoutId());
        layoutParams.width = DisplayUtils.dip2px(mActivity, templateBean.getWidth());
        layoutParams.height = DisplayUtils.dip2px(mActivity, templateBean.getHeight());
        layContent.setLayoutParams(layoutParams);
        layoutParamsContent.width = DisplayUtils.dip2px(mActivity, templateBean.getWidth());
        layoutParamsContent.height = DisplayUtils.dip2px(mActivity, templateBean.getHeight());
        layContentImg.setLayoutParams(layoutParamsContent);

        // The background image view is always a 400 dp square, whatever the template size.
        // composePatternMask later captures it at that size.
        ViewGroup.LayoutParams leBg = ivBg.getLayoutParams();
        leBg.width = DisplayUtils.dip2px(mActivity, 400);
        leBg.height = DisplayUtils.dip2px(mActivity, 400);
        ivBg.setLayoutParams(leBg);

        if (!TextUtils.isEmpty(templateBean.getBgImg())) {
            ImageLoader.getInstance().loadCenterCrop(mActivity, templateBean.getBgImg(), ivBg);
        } else {
            // Resource 0 clears any image left over from the previous template.
            ivBg.setImageResource(0);
        }
        if (!TextUtils.isEmpty(templateBean.getSrcImg())) {
            ivMask.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lemask = ivMask.getLayoutParams();
            lemask.width = DisplayUtils.dip2px(mActivity, templateBean.getWidth());
            lemask.height = DisplayUtils.dip2px(mActivity, templateBean.getHeight());
            ivMask.setLayoutParams(lemask);
            // In "趣味拼" mode the mask is loaded by loadImgBg, which also keeps the bitmap in
            // srcBitmap for recolouring. Because of isFirstFunny this happens once; later template
            // switches keep the mask already shown.
            if ("趣味拼".equals(tite)) {
                if (!isFirstFunny) {
                    isFirstFunny = true;
                    loadImgBg(templateBean.getSrcImg(), ivMask);
                }
            } else {
                ImageLoader.getInstance().loadCenterCrop(mActivity, templateBean.getSrcImg(), ivMask);
            }

        } else {
            ivMask.setImageResource(0);
            ivMask.setVisibility(View.GONE);
        }
        // Old slot views are removed before new ones are added, so layContent never holds slots
        // from two templates.
        for (PosterVideoView posterVideoView : viewList) {
            layContent.removeView(posterVideoView);
        }
        viewList.clear();

        LogUtils.log("templateBean.getTemplateVideoBeanList().size()" + templateBean.getTemplateVideoBeanList().size());
        for (int i = 0; i < templateBean.getTemplateVideoBeanList().size(); i++) {
            setVideoView(i, templateBean.getTemplateVideoBeanList().get(i));
        }


    }

    /**
     * Raw mask bitmap from loadImgBg. It is written on a worker thread and read on the UI thread
     * by the background colour and pattern handlers. While it is null, those handlers skip
     * recolouring the mask.
     */
    Bitmap srcBitmap;

    /**
     * Loads url into a bitmap on a worker thread and stores it in srcBitmap. The bitmap is then
     * set on the given view on the UI thread. If loading throws, srcBitmap keeps its previous
     * value, which may be null, and that value is set.
     */
    private void loadImgBg(String url, ImageView ivBg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("ivBg.loadImgBg(finalBitmap)");
                FutureTarget<Bitmap> target = Glide.with(mActivity)
                        .asBitmap()
                        .load(url)
                        .submit();
                try {
                    srcBitmap = target.get();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.log("Exception" + e.toString());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log("ivBg.setImageBitmap(finalBitmap)");
                        ivBg.setImageBitmap(srcBitmap);
                    }
                });

            }
        }).start();
    }

    /**
     * Creates the slot view for slot i. It reuses videoList's entry i when one exists, otherwise a
     * fresh VideoInfo. Either way the object is resized in place to the slot's pixel size, so a
     * reused entry in videoList is changed as well.
     */
    private void setVideoView(int i, TemplateVideoBean templateVideoBean) {

        VideoInfo videoInfos = null;
        if (videoList.size() > i) {
            videoInfos = videoList.get(i);
        } else {
            videoInfos = new VideoInfo();
            LogUtils.log("new VideoInfo()");
        }

        videoInfos.setWidth(DisplayUtils.dip2px(mActivity, templateVideoBean.getWidth()));
        videoInfos.setHeight(DisplayUtils.dip2px(mActivity, templateVideoBean.getHeight()));
        PosterVideoView posterVideoView = new PosterVideoView(mActivity);
        posterVideoView.updateUi(i, templateVideoBean, videoInfos);
        // The add callback remembers the slot and opens the media chooser. The edit callback opens
        // the per-slot action popup anchored to the tapped view.
        posterVideoView.setOnItemListener(new PosterVideoView.OnItemListener() {
            @Override
            public void OnItemAddListener(int p, VideoInfo videoInfo) {
                {
                    addVideoPosition = p;
                    // From API 23 the chooser opens only when the storage permission is already
                    // granted. Otherwise the permission is requested, the tip dialog is shown, and
                    // the tap is not retried.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");
                    } else {
                        {
                            Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                            // With no media yet the chooser may return one item per slot (for
                            // example 4 for a 4-slot template); after that, one item at a time.
                            intent.putExtra("count", videoList.size() == 0 ? templateBean.getTemplateVideoBeanList().size() : 1);
                            startActivityForResult(intent, 10001);
                        }

                    }
                }
            }

            @Override
            public void OnClickListner(View view, int p) {
                showEditPop(view, p);
            }

        });
        // Adding to layContent and viewList in loop order keeps viewList's indexes aligned with
        // the template slots.
        layContent.addView(posterVideoView);
        viewList.add(posterVideoView);
        list.add(videoInfos);
    }

    /**
     * Reuses a single dialog instance. The text is set after show() on every call.
     */
    private void showPermisssTipDialog(String s) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(mActivity);
        }
        permissionTipDialog.show();
        permissionTipDialog.setTvTip(s);
    }

    /**
     * Popups still showing when the activity pauses get their animation style switched off.
     * onResume restores it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (layoutPopupWindow != null && layoutPopupWindow.isShowing()) {
            layoutPopupWindow.setAnimationStyle(0);
            layoutPopupWindow.update();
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

    /**
     * Restores PopAnimation on each popup that has been created, 200 ms after resuming. onDestroy
     * removes these posted tasks if the activity ends first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (layoutPopupWindow != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    layoutPopupWindow.update();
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

    /**
     * Removing the Handler's callbacks drops any pending animation restores, and unregistering the
     * receiver pairs with registReciver in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(broadcastReceiver);
        if (editPopupWindow != null) {
            editPopupWindow.close();
        }
    }

    /**
     * Bottom toolbar and page-level clicks. Every branch except back and lay_bg is reported to
     * MobclickAgent with the action's label.
     */
    @OnClick({R.id.tv_moban, R.id.tv_lvjing, R.id.tv_paster, R.id.tv_save, R.id.tv_wenzi, R.id.iv_back, R.id.lay_bg, R.id.tv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bg:
                showBgPop();
                break;
            case R.id.tv_moban:
                showLayoutPop();
                MobclickAgent.onEvent(mActivity, "template_details", "模板");
                break;
            case R.id.iv_back:
                finish();
                break;
            // Saving needs ClickUtil.isClick3() to pass and a logged-in user; without a login,
            // LoginActivity opens and nothing is saved.
            case R.id.tv_save:
                if (!ClickUtil.isClick3()) {
                    return;
                }
                //如果用户没有登录
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // Sends the download statistic (isDown true) before the image is written.
                clickStatistics(true);
                saveImg();
                MobclickAgent.onEvent(mActivity, "template_details", "保存");
                break;
            case R.id.tv_paster:
                showPasterPop();
                MobclickAgent.onEvent(mActivity, "template_details", "贴纸");
                break;
            case R.id.tv_wenzi:
                showEdit("", null);
                MobclickAgent.onEvent(mActivity, "template_details", "文字");
                break;
            case R.id.tv_lvjing:
                showFilterPop(-1);
                MobclickAgent.onEvent(mActivity, "template_details", "滤镜");
                break;
            // Tapping the page background deselects every text and sticker overlay, in both
            // content layers.
            case R.id.lay_bg:
                int childCount = layContentImg.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                    } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                        ((DragTextView) layContentImg.getChildAt(i)).hideLine();
                    }
                }

                int childCount1 = layContent.getChildCount();
                for (int i = 0; i < childCount1; i++) {
                    if (layContent.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContent.getChildAt(i)).hideLine();
                    } else if (layContent.getChildAt(i) instanceof DragTextView) {
                        ((DragTextView) layContent.getChildAt(i)).hideLine();
                    }
                }
                break;
        }
    }

    /**
     * Outlines are hidden before the capture so they do not appear in the saved image. The capture
     * runs on the UI thread and the file write on a worker thread; scanning, hiding the dialog and
     * opening the save screen go back to the UI thread.
     */
    private void saveImg() {
        // Drawing cache capture: createBitmap copies the cache before caching is switched off.
        // Switching it off discards the cache bitmap, which the copy must not depend on.
        showLoadingDialog("请稍后");
        int childCount = layContentImg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layContentImg.getChildAt(i);
            if (childAt instanceof DragTextView) {
                ((DragTextView) childAt).hideLine();
            } else if (childAt instanceof ControlMaskTextView) {
                ((ControlMaskTextView) childAt).hideLine();
            }
        }
        layContentImg.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(layContentImg.getDrawingCache());
        layContentImg.setDrawingCacheEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name is the current time in milliseconds, five random characters and a
                // fixed suffix, so separate saves do not share a name.
                String imgpath = BitmapUtilis.saveBitmap(System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png", bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        MediaScannerConnection.scanFile(mActivity, new String[]{imgpath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path,
                                                                Uri uri) {
                                        LogUtils.log("onScanCompleted");
                                    }
                                });
                        LogUtils.log("imgpath:" + imgpath);
                        Intent intent = new Intent(mActivity, ImageSaveActivity.class);
                        intent.putExtra("imgPath", imgpath);
                        // The template's type, not its layout ID, is passed under the "layoutId"
                        // key.
                        intent.putExtra("layoutId", templateBean.getType());
                        startActivityForResult(intent, 10005);
                    }
                });
            }
        }).start();
    }

    /**
     * On first use, shows a loading dialog and builds the template picker; the picker's completion
     * callback closes the dialog. The picker receives 10 in "趣味拼" mode and -1 otherwise, along
     * with the current slot count. Later calls reopen the same instance.
     */
    private void showLayoutPop() {
        if (layoutPopupWindow == null) {
            showLoadingDialog("加载中...");
            int imgNum = "趣味拼".equals(tite) ? 10 : -1;
            layoutPopupWindow = new ReplacePosterPopupWindow(mActivity, mOnItemClickListener, imgNum, templateBean.getTemplateVideoBeanList().size());
            layoutPopupWindow.setOnCompleteListener(new ReplacePosterPopupWindow.OnCompleteListener() {
                @Override
                public void OnComplete() {
                    hideLoadingDialog();
                }
            });
            layoutPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

        layoutPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Switches to the tapped template. It marks the adapter selection, clears the bitmap on every
     * chosen media item, and rebuilds the canvas with updateUi. The media stays in videoList and
     * is reattached slot by slot.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            templateBean = (LayoutBean) ((ReplaceAdapter) adapter).getData().get(position);
            LogUtils.log("templateBean" + templateBean.getEffectImg());
            ((ReplaceAdapter) adapter).setPosition(position);
            adapter.notifyDataSetChanged();
            for (VideoInfo v : videoList) {
                v.setBitmap(null);
            }
            updateUi();

        }
    };

    /**
     * Opens the styled text editor. Created on first use; on later calls it is refreshed with the
     * text of the given view, or with "" when none is given. Its completion listener is replaced
     * on every call, so it always acts on the view passed to this call.
     */
    private void showTextPop(DragTextView dragTextView) {
        if (textEditPopupWindow == null) {
            textEditPopupWindow = new TextEditPopupWindow(mActivity, layMain);
        } else {
            String e = "";
            if (dragTextView == null) {
                LogUtils.log("dragTextView == null");
            } else {
                e = dragTextView.getText();
                LogUtils.log("dragTextView != null" + e);

            }
            textEditPopupWindow.updateUi(e);
        }
        textEditPopupWindow.setOnCompleteListener(new TextEditPopupWindow.OnCompleteListener() {
            @Override
            public void OnComplete(String text, Typeface typeface, int textColor, int colorPosition, int stylePosition) {
                // With a target view, text, colour and style are updated in place. Otherwise a new
                // DragTextView is added on top of layContentImg.
                if (dragTextView != null) {
                    dragTextView.setText(text);
                    dragTextView.setTextColor(textColor, colorPosition);
                    dragTextView.setTextStyle(typeface, stylePosition);
                } else {
                    DragTextView view = new DragTextView(mActivity);
                    layContentImg.addView(view);
                    view.setText(text);
                    view.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                        @Override
                        public void onDoubleClik() {
                            showTextPop(view);
                        }

                        @Override
                        public void onClik() {
                            // Tapping a text opens its style popup and moves it to the end of the
                            // child list, so it draws above the other overlays. All other texts
                            // and stickers lose their outlines.
                            int childCount = layContentImg.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = layContentImg.getChildAt(i);
                                if (childAt instanceof DragTextView) {
                                    if (childAt == view) {
                                        showTextStylePop(view);
                                        if (i != childCount - 1) {
                                            layContentImg.removeView(childAt);
                                            layContentImg.addView(childAt);
                                        }
                                    } else {
                                        ((DragTextView) childAt).hideLine();
                                    }
                                } else if (childAt instanceof ControlMaskTextView) {
                                    ((ControlMaskTextView) childAt).hideLine();
                                }
                            }
                        }

                        @Override
                        public void onMove() {
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }

                        }

                        @Override
                        public void onClose() {


                        }
                    });
                    // Colour and style are applied 100 ms after the new view has been added, not
                    // at the moment it is created.
                    new Handler().postDelayed(() -> {
                        view.setTextColor(textColor, colorPosition);
                        view.setTextStyle(typeface, stylePosition);
                    }, 100);
                }

            }

        });
        textEditPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens the inline text entry popup above the keyboard, at height ySite. Text is applied as it
     * changes: to the given view, to a view the popup already holds, or to a new DragTextView
     * created on the first non-empty input.
     */
    private void showEdit(String text, DragTextView dragTextView) {
        // Only one of the two text popups is shown at a time: the style popup is closed before the
        // entry popup opens.
        if (textPopupWindow != null) {
            textPopupWindow.dismiss();
        }
        if (editPopupWindow == null) {
            editPopupWindow = new EditPopupWindow(mActivity);
            // Registering this activity as the observer feeds onKeyboardHeightChanged and
            // onVirtualBottomHeight, which set ySite for later openings.
            editPopupWindow.setKeyboardHeightObserver(this);
        }
        editPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ySite);
        editPopupWindow.setEditContent(text);
        editPopupWindow.setDragTextView(dragTextView);
        editPopupWindow.setOnListener(new EditPopupWindow.onClickListener() {
            @Override
            public void onAfterTextChanged(String text) {

                // Empty text is ignored, so clearing the field neither creates a view nor blanks
                // an existing one; the view keeps its last non-empty text.
                if (!TextUtils.isEmpty(text)) {
                    DragTextView dragTextView1 = dragTextView;
                    if (dragTextView1 != null) {
                        dragTextView1.setText(text);
                    } else {

                        // A view created on an earlier keystroke is stored in the popup, so later
                        // keystrokes in the same session update it instead of adding more views.
                        if (editPopupWindow.getDragTextView() != null) {
                            editPopupWindow.getDragTextView().setText(text);
                        } else {
                            DragTextView view = new DragTextView(mActivity);
                            layContentImg.addView(view);
                            editPopupWindow.setDragTextView(view);
                            view.setText(text);
                            view.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                                @Override
                                public void onDoubleClik() {
                                    LogUtils.i("编辑弹窗");
                                    if (view == null) {
                                        LogUtils.i("编辑弹窗dragTextView =  null");
                                    }
                                    // Double-tapping a text reopens the entry popup bound to that
                                    // view, pre-filled with its current text.
                                    showEdit(view.getText(), view);
                                }

                                @Override
                                public void onClik() {
                                    LogUtils.i("---onClik");
                                    int childCount = layContentImg.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View childAt = layContentImg.getChildAt(i);
                                        if (childAt instanceof DragTextView) {
                                            if (childAt == view) {
                                                showTextStylePop(view);
                                                if (i != childCount - 1) {
                                                    layContentImg.removeView(childAt);
                                                    layContentImg.addView(childAt);
                                                }
                                            } else {
                                                ((DragTextView) childAt).hideLine();
                                            }
                                        } else if (childAt instanceof ControlMaskTextView) {
                                            ((ControlMaskTextView) childAt).hideLine();
                                        }
                                    }
                                }

                                @Override
                                public void onMove() {
                                    if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                        textPopupWindow.dismiss();
                                    }

                                }

                                @Override
                                public void onClose() {


                                }
                            });
                        }
                    }
                }
            }


        });
    }

    /**
     * Style and colour popup for one DragTextView. It is created once and rebound on every
     * showTextStylePop call.
     */
    TextPopupWindow textPopupWindow;

    /**
     * The change listener is replaced on each call so that style and colour changes go to the view
     * just tapped. updateUI runs after showing, to mark that view's current colour and style.
     */
    private void showTextStylePop(DragTextView dragTextView) {
        if (textPopupWindow == null) {
            textPopupWindow = new TextPopupWindow(mActivity);
        }
        textPopupWindow.setOnChangeListener(new TextPopupWindow.OnChangeListener() {
            @Override
            public void OnSytleChangeListener(Typeface typeface, int stylePosition) {
                dragTextView.setTextStyle(typeface, stylePosition);
            }

            @Override
            public void OnColorChangeListener(int textColor, int position) {
                dragTextView.setTextColor(textColor, position);
            }
        });
        textPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        textPopupWindow.updateUI(dragTextView.getTextColorPosition(), dragTextView.getStylePositon());
    }

    /**
     * Single-image picker with the Glide4Engine; its result comes back as request 110 in
     * onActivityResult.
     */
    private void pickingImgFile() {
        Matisse.from(this)
                .choose(MimeType.ofImage())//图片类型
                .showSingleMediaType(true)
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)//可选的最大数
                .gridExpectedSize((int) (ScreenUtils.getScreenWidth() * 0.3))//图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像选择和预览活动所需的方向
                .thumbnailScale(0.8f)//缩放比例
                .theme(R.style.Matisse_Dracula)//主题  暗黑模式，Matisse_Dracula
                .imageEngine(new Glide4Engine())//图片加载方式
                .forResult(110);

    }

    /**
     * Applies a filter either to one slot (position is the slot index) or to every media item when
     * position is -1, as the toolbar does. Then each slot that has both a media entry and a view
     * is redrawn.
     */
    private void showFilterPop(int position) {
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(mActivity);
        }
        // Once media has been picked, the popup's thumbnail is always built from the file of
        // videoList's first entry, so videoList must not be empty here.
        if (isSelectVideo) {
            int addVideoPosition1 = 0;
            if (addVideoPosition >= viewList.size() || (addVideoPosition > 0 && viewList.get(addVideoPosition).getZoomView().getVisibility() == View.GONE)) {
                addVideoPosition1 = 0;
            } else {
                addVideoPosition1 = addVideoPosition;
            }
            viewList.get(addVideoPosition1).getZoomView();
            filterPopupWindow.setAdapterThumb(BitmapUtilis.getBitmapFromFile(mActivity, videoList.get(0).getPath()));
        }
        filterPopupWindow.setOnChangeListener(new FilterPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int filterType, int selectPosition) {
                LogUtils.i("；滤镜类型" + filterType + "  --" + position);
                // The position captured from this call is used, not the selectPosition reported by
                // the popup.
                if (position != -1) {
                    videoList.get(position).setFilterType(filterType);
                } else {
                    for (VideoInfo videoInfo : videoList) {
                        videoInfo.setFilterType(filterType);
                    }
                }
                // Stops at the shorter of videoList and viewList, so slots without media are not
                // redrawn.
                for (int i = 0; i < videoList.size() && i < viewList.size(); i++) {
                    VideoInfo videoInfo = videoList.get(i);
                    viewList.get(i).updateUi(i, templateBean.getTemplateVideoBeanList().get(i), videoInfo);

                }
            }
        });
        filterPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds a new action popup for each tap and places it over the tapped slot: 10 dp right of
     * its left edge and 50 dp above its bottom edge on screen. Each action first records p in
     * addVideoPosition for the follow-up code.
     */
    private void showEditPop(View v, int p) {
        EditorPopupWindow editorPopupWindow = new EditorPopupWindow(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_big:
                        addVideoPosition = p;
                        viewList.get(addVideoPosition).getZoomView().scaleBig();
                        break;
                    case R.id.tv_small:
                        addVideoPosition = p;
                        viewList.get(addVideoPosition).getZoomView().scaleSmall();
                        break;
                    // Replacing media goes through request 10002, which expects the slot to
                    // already have entries in videoList and list.
                    case R.id.tv_change:
                        {
                            addVideoPosition = p;
                            Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                            intent.putExtra("count", 1);
                            startActivityForResult(intent, 10002);
                        }
                        break;
                    case R.id.tv_beauty:
                        // 滤镜
                        addVideoPosition = p;
                        showFilterPop(p);
                        break;

                }
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        editorPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.NO_GRAVITY, location[0] + DisplayUtils.dip2px(mActivity, 10), location[1] + v.getHeight() - DisplayUtils.dip2px(mActivity, 50));
    }

    /**
     * Shows the sticker popup and rebinds its callbacks on every opening. It offers picking a
     * photo, adding a ready-made sticker or placing the watermark.
     */
    private void showPasterPop() {
        if (pasterPopupWindow == null) {
            pasterPopupWindow = new PasterPopupWindow(mActivity);
        }
        pasterPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pasterPopupWindow.setOnIMGClickListener(new PasterPopupWindow.OnIMGClickListener() {
            @Override
            public void OnOpenPhtot() {
                pickingImgFile();
            }

            @Override
            public void OnPaster(Bitmap bitmap, String url) {
                // The sticker is loaded again from its URL on a worker thread, because
                // FutureTarget.get() blocks. A failed load adds nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FutureTarget<Bitmap> target = Glide.with(mActivity)
                                .asBitmap()
                                .load(url)
                                .submit();
                        Bitmap finalBitmap = null;
                        try {
                            finalBitmap = target.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.log("Exception" + e.toString());
                        }
                        Bitmap finalBitmap1 = finalBitmap;
                        if (finalBitmap1 == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                layContentImgAddView(finalBitmap1, 150);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void OnWatermark(Bitmap bitmap, int width, int height) {

                // The watermark reuses the single maskTextView. Its max width is a third of the
                // larger given dimension, for example 900 by 600 gives 300. Its offset comes from
                // half of ivLogo's position shifted by 30 dp and 20 dp.
                maskTextView.setVisibility(View.VISIBLE);
                maskTextView.setMaxWidth(Math.max(width, height) / 3);
                maskTextView.setBitmap(bitmap, 0, ivLogo.getX() / 2 - DisplayUtils.dip2px(MyApplication.context, 30)
                        , -ivLogo.getY() / 2 + DisplayUtils.dip2px(MyApplication.context, 20));

            }
        });
    }

    /**
     * Adds a bitmap sticker on top of layContentImg, with a width limit of maxW. Tapping it brings
     * it to the front and clears the outlines of the other stickers only, not of text views.
     * Closing removes it from the layer.
     */
    private void layContentImgAddView(Bitmap bitmap, int maxW) {
        ControlMaskTextView textView = new ControlMaskTextView(mActivity);
        textView.setMaxWidth(maxW);
        textView.setBitmap(bitmap, 0);
        textView.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClik() {

            }

            @Override
            public void onClik() {
                // Moving the tapped sticker to the end of the child list makes it draw above the
                // other overlays. When it is already last, nothing is moved.
                int childCount = layContentImg.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = layContentImg.getChildAt(i);
                    if (childAt == textView) {
                        if (i != childCount - 1) {
                            layContentImg.removeView(childAt);
                            layContentImg.addView(childAt);
                        }
                    }
                }
                for (int i = 0; i < childCount; i++) {
                    View childAt = layContentImg.getChildAt(i);
                    if (childAt != textView) {
                        if (childAt instanceof ControlMaskTextView) {
                            ((ControlMaskTextView) childAt).hideLine();
                        }
                    }
                }


            }

            @Override
            public void onClose() {
                layContentImg.removeView(textView);
            }
        });
        layContentImg.addView(textView);
    }

    /**
     * 注册广播接收者,收到返回首页的广播时关闭本页
     */
    private void registReciver() {
        // Only the "tohome" action is registered. The receiver field is the same instance that
        // onDestroy unregisters.
        IntentFilter filter = new IntentFilter();
        filter.addAction("tohome");
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Created together with the activity, so it exists before initView calls registReciver.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("tohome")) {
                finish();
            }
        }
    };

    /**
     * Reports a template open (isDown false) or save (isDown true) with the layout ID and label.
     * Every callback is empty, so failures do not affect editing.
     */
    private void clickStatistics(boolean isDown) {
        ApiManager.getInstance().templateClick(isDown, templateBean.getLayoutId()
                , 1, templateBean.getLabel(), new ResponeListener<PasterBean>() {
                    @Override
                    public void onSuccess(PasterBean o) {

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }

                    @Override
                    public void onNoData(String msg) {

                    }
                });
    }

    /**
     * Background popup, used only in "趣味拼" mode, where tv_bg is visible. The chosen colour and
     * pattern, with their positions, are kept in fields so that reopening shows the previous
     * choice.
     */
    GirdBgPopupWindow girdBgPopupWindow;

    private void showBgPop() {
        if (girdBgPopupWindow == null) {
            girdBgPopupWindow = new GirdBgPopupWindow(mActivity);


        }
        // Listeners are rebound on every opening; the colour and pattern handlers share
        // selectColor and selectBg.
        girdBgPopupWindow.setOnChangeListener(new GirdBgPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(ColorBean colorBean, int position) {
                selectColorPosition = position;
                selectColor = colorBean;
                if (selectBg == null) {
                    LogUtils.log("selectBg==null");
                } else {
                    LogUtils.log("selectBg!=null" + selectBg.getRealImgResource());
                }
                // When a pattern with a real resource is selected, a colour change recomposes the
                // pattern in the new colours. Otherwise the pattern is cleared and only the mask
                // is recoloured.
                if (selectBg != null && selectBg.getRealImgResource() != 0) {
                    LogUtils.log("selectBg.getRealImgResource()" + selectBg.getRealImgResource());
                    composePatternMask(selectBg);
                } else {
                    LogUtils.log("selectBg==null");
                    ivBg.setBackgroundResource(0);
                    if (srcBitmap != null) {
                        // A mutable ARGB_8888 copy is recoloured each time, so srcBitmap stays
                        // unchanged for the next colour choice.
                        Bitmap src = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bitmap1 = BitmapUtilis.createFunnyColorBiamapSrc(src, getResources().getColor(selectColor.getBgColor()), DisplayUtils.dip2px(mActivity, 400));
                        ivMask.setImageBitmap(bitmap1);
                    }
                }
                // The slot layer's background always takes the chosen background colour.
                layContent.setBackgroundColor(getResources().getColor(selectColor.getBgColor()));
            }

            @Override
            public void OnBgChangeListener(BackgroundBean posterSelectBean, int position) {
                selectBgPosition = position;
                selectBg = posterSelectBean;
                if (selectBg == null) {
                    LogUtils.log("selectBg==null");
                } else {
                    LogUtils.log("selectBg!=null" + selectBg.getRealImgResource());
                }
                // A pattern picked before any colour gets a default colour pair, because
                // composePatternMask reads both colours of selectColor.
                if (selectColor == null) {
                    selectColor = new ColorBean(R.color.color_E7EEEE, R.color.color_white);
                }
                // A pattern whose resource is 0 means no pattern, so ivBg's tiled background is
                // removed.
                if (selectColor != null && selectBg.getRealImgResource() != 0) {
                    composePatternMask(selectBg);
                } else {
                    ivBg.setBackgroundResource(0);
                }
            }
        });
        // The previous colour and pattern positions are restored before the popup is shown.
        girdBgPopupWindow.updateUI(selectColorPosition, selectBgPosition);
        girdBgPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 用选中的背景图平铺着色后作为底图，合成到遮罩图上
     */
    private void composePatternMask(BackgroundBean selectBg) {
        // Tiles the pattern resource over ivBg and tints its opaque pixels with the source colour,
        // because SRC_ATOP keeps the pattern's alpha. It then captures ivBg, which updateUi sizes
        // to 400 dp square, and merges that capture with a copy of srcBitmap and the background
        // colour into the mask image.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectBg.getRealImgResource());
        BitmapDrawable bg1 = null;
        bg1 = new BitmapDrawable(bitmap);
        bg1.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bg1.setDither(true); // 防抖动
        bg1.setColorFilter(getResources().getColor(selectColor.getSrcColor()), PorterDuff.Mode.SRC_ATOP);
        ivBg.setBackgroundDrawable(bg1);

        // The capture copies the drawing cache before caching is switched off, as in saveImg. It
        // reflects ivBg as laid out at that moment.
        ivBg.setDrawingCacheEnabled(true);
        Bitmap bgBitmap = Bitmap.createBitmap(ivBg.getDrawingCache());
        ivBg.setDrawingCacheEnabled(false);
        if (srcBitmap != null) {
            Bitmap src = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bitmap1 = BitmapUtilis.createFunnyBiamapSrc(src, bgBitmap, getResources().getColor(selectColor.getBgColor()),
                    DisplayUtils.dip2px(mActivity, 400));
            ivMask.setImageBitmap(bitmap1);
        }
    }

    /**
     * Heights of 0 are ignored, so closing the keyboard keeps the last offset. Example: a keyboard
     * of 800 px and a bar of 120 px give ySite 920. onVirtualBottomHeight must arrive first for
     * the bar to be counted.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (height > 0) {
            ySite = height + mVirtualBottomHeight;
        }
    }

    /**
     * Stores the navigation bar height that the next positive keyboard height adds.
     */
    @Override
    public void onVirtualBottomHeight(int h) {
        mVirtualBottomHeight = h;

    }

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private boolean mIsExpress = false;
    private boolean mHasShowDownloadActive = false;

    /**
     * Requests one banner that is as wide as the screen in dp (1080 px at density 3 gives 360 dp)
     * and 50 dp tall. The request runs only while mTTAdNative is still null; adLayout is filled
     * only after the ad renders.
     */
    private void loadBanner() {
        if (adLayout == null) {
            return;
        }
        if (mTTAdNative == null) {
            //step2:创建TTAdNative对象,用于调用广告请求接口
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
            int w = DisplayUtils.getScreenWidth(mActivity);
            int dw = DisplayUtils.px2dip(mActivity, w);
            //step3:创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("950899330")
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(dw, 50) //期望模板广告view的size,单位dp
                    .setImageAcceptedSize(600, 150)
                    .build();

            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // On load error the ad area is emptied, leaving the editor without a banner.
                    adLayout.removeAllViews();
                    LogUtils.log("onError" + code + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    mTTAd = ads.get(0);
                    // The banner rotates every 30 seconds. Listeners are bound before render() so
                    // that the render result is delivered.
                    mTTAd.setSlideIntervalTime(30 * 1000);
                    bindAdListener(mTTAd);
                    mTTAd.render();
                }
            });
        }

    }

    /**
     * On render success the banner replaces whatever adLayout holds and is made visible. The
     * download listener is attached only to ads of the download interaction type.
     */
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override

            public void onAdClicked(View view, int type) {

                LogUtils.log("广告被点击");
            }

            @Override

            public void onAdShow(View view, int type) {

                LogUtils.log("广告展示");
            }

            @Override

            public void onRenderFail(View view, String msg, int code) {

            }

            @Override

            public void onRenderSuccess(View view, float width, float height) {

                LogUtils.log("渲染成功");

                adLayout.setVisibility(View.VISIBLE);

                adLayout.removeAllViews();

                adLayout.addView(view);

            }
        });

        bindDislike(ad);

        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {

            return;

        }

        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override

            public void onIdle() {

                LogUtils.log("点击开始下载");

            }

            @Override

            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // The active-download message is logged once per activity, guarded by
                // mHasShowDownloadActive.
                if (!mHasShowDownloadActive) {

                    mHasShowDownloadActive = true;

                    LogUtils.log("下载中，点击暂停");

                }

            }

            @Override

            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                LogUtils.log("下载暂停，点击继续");

            }

            @Override

            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                LogUtils.log("下载失败，点击重新下载");

            }

            @Override

            public void onInstalled(String fileName, String appName) {

                LogUtils.log("安装完成，点击图片打开");

            }

            @Override

            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                LogUtils.log("点击安装");

            }

        });

    }

    /**
     * Picking a dislike reason removes the banner from adLayout.
     */
    private void bindDislike(TTNativeExpressAd ad) {

        if (mActivity == null) {

            return;

        }

        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {

            }

            @Override

            public void onSelected(int position, String value, boolean enforce) {

                adLayout.removeAllViews();

            }

            @Override

            public void onCancel() {

                LogUtils.log("点击取消 ");

            }

        });

    }


    /**
     * Shows a loading dialog and requests a rewarded video. The image is saved either after the ad
     * closes or right away when loading fails. Either way saveImg runs once, after the loading
     * dialog is hidden.
     */
    public void loadRewardAd() {
        showLoadingDialog("正在加载激励视频广告");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945973910")
                .build();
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
                // Kept in a field because the no-argument onRewardVideoCached shows the ad from
                // this reference. The ad is shown only if onRewardVideoAdLoad has already stored
                // it.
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
                // Once the video is cached, the loading dialog closes and the ad plays over this
                // activity.
                hideLoadingDialog();
                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    private TTRewardVideoAd mttRewardVideoAd;

}
