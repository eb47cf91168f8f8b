/*
 * Runs a free-form collage screen that scatters the images from the launch intent over a canvas as
 * draggable, rotatable views, alongside stickers, text, a watermark and a chosen background.
 * initData reads the image list and title. initView places each image using the slots from
 * getPositionList. Toolbar clicks open popup windows whose listeners change the shared containers
 * layContent and layContentImg. Gallery picks, crops and sticker loads come back through
 * onActivityResult or background threads, and each posts its view changes back with runOnUiThread.
 * Saving needs a logged-in user, renders layContentImg to a PNG and opens ImageSaveActivity with
 * the file path.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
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
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.durban.Durban;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.adapter.RatioAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.PositionBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.bean.WhBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.ClickUtil;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.FileUtils;
import com.ralraro.imageeditking.utils.Glide4Engine;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.DragTextView;
import com.ralraro.imageeditking.widget.FreeBgView;
import com.ralraro.imageeditking.widget.FreeImageView;
import com.ralraro.imageeditking.widget.popupWindow.EditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FilterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FreeBgPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FreeEditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;
import com.ralraro.imageeditking.widget.popupWindow.PasterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.RatioPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextEditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextPopupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements KeyboardHeightObserver so the text-entry popup can sit above the soft keyboard. The
 * two observer callbacks at the end of the class keep ySite current, and showEdit uses it as the
 * popup's vertical offset.
 */
public class FreeEditActivity extends BaseActivity implements KeyboardHeightObserver {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_main)
    LinearLayout layMain;
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;
    @BindView(R.id.lay_bg)
    FrameLayout layBg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.lay_content)
    FrameLayout layContent;
    @BindView(R.id.mask_watermark)
    ControlMaskTextView maskTextView;
    /**
     * Images from the "data" extra. Their count picks the layout in getPositionList, and the first
     * entry supplies the filter thumbnail when no single image is targeted.
     */
    List<VideoInfo> videoList;
    FreeEditPopupWindow freeEditPopupWindow;

    /**
     * Both params objects are cached once in initView and changed in place by setRatio, which then
     * assigns them back to layContent and layContentImg. In each ratio case both containers
     * receive the same size.
     */
    ViewGroup.LayoutParams layoutParams;
    ViewGroup.LayoutParams layoutParamsImg;
    /**
     * Popups are created on first use and kept for the activity's life, so onPause and onResume
     * only adjust the ones that already exist.
     */
    FreeBgPopupWindow girdBgPopupWindow;
    /**
     * These hold the last background colour and texture picked in the background popup, with their
     * list positions. The positions let the popup reopen with the same selection through updateUI,
     * and the colour and texture callbacks each combine both values.
     */
    ColorBean selectColor;
    BackgroundBean selectBg;
    int selectColorPosition;
    int selectBgPosition;
    TextPopupWindow textPopupWindow;
    TextEditPopupWindow textEditPopupWindow;
    /**
     * Screen width in pixels, read once in initView. setRatio derives the full-width canvas sizes
     * from it.
     */
    int width;
    /**
     * Carries the delayed animation restores posted in onResume. onDestroy clears its queue.
     */
    Handler mHandler = new Handler();
    EditPopupWindow editPopupWindow;
    RatioPopupWindow ratioPopupWindow;
    private String tite;
    FilterPopupWindow filterPopupWindow;
    /**
     * Image whose crop was last started from the item popup. The result for request code 103
     * writes the cropped bitmap into this view, so it must be set before the crop screen returns.
     */
    FreeImageView currentControlMaskTextView;
    private PasterPopupWindow pasterPopupWindow;
    /**
     * Vertical offset for the text-entry popup: the last positive keyboard height plus the virtual
     * navigation bar height.
     */
    private int ySite;
    private int mVirtualBottomHeight;
    /**
     * Aspect code chosen in the ratio popup. setRatio only resizes for the codes its switch
     * handles (11, 23, 45, 43, 916, 169); any other code leaves the cached sizes as they were.
     */
    private int ratio = 11;
    /**
     * Closes this screen when a broadcast with the action "tohome" arrives. It is registered from
     * initView and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("tohome")) {
                FreeEditActivity.this.finish();
            }
        }
    };

    /**
     * The ad loader is created on first use in loadRewardAd and reused after that. The loaded
     * reward video ad is kept here so the cached callback can show it.
     */
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_edit;
    }

    @Override
    protected void initView() {
        // Sets a black status bar with light icons and keeps the layout clear of the system
        // windows.
        immersionBar
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.color_black)
                .statusBarDarkFont(false)
                .init();

        // Captures the params objects now, so setRatio can edit these same objects later without
        // fetching them again.
        layoutParams = layContent.getLayoutParams();
        layoutParamsImg = layContentImg.getLayoutParams();

        width = ScreenUtils.getScreenWidth();

        tvTitle.setText(tite);

        LogUtils.log("width" + width);
        // With no images in the intent the canvas starts empty. getPositionList returns entries
        // only for counts 1 to 9, and the loop reads one entry per image, so the list length must
        // match the image count.
        if (videoList != null && videoList.size() > 0) {
            List<PositionBean> positionList = getPositionList(videoList.size());
            Random random = new Random();
            for (int i = 0; i < videoList.size(); i++) {
                VideoInfo videoInfo = videoList.get(i);
                PositionBean positionBean = positionList.get(i);
                // Each image becomes a FreeImageView placed at its slot's angle and x/y offsets.
                // Its selection line is then hidden, so the canvas opens with no item selected.
                final FreeImageView controlMaskTextView = new FreeImageView(mActivity);
                controlMaskTextView.setImgPath(videoInfo.getPath());
                controlMaskTextView.setBitmap(BitmapUtilis.getBitmapFromFile(mActivity, videoInfo.getPath()), positionBean.getAngle(), positionBean.getX(), positionBean.getY());
                random.nextInt(900);
                random.nextInt(900);
                controlMaskTextView.hideLine();

                // The listener closes over this one view, so a double tap opens the item popup for
                // exactly this image.
                controlMaskTextView.setmOnDoubleClickListener(new FreeImageView.OnDoubleClickListener() {
                    @Override
                    public void onDoubleClik() {
                        showFreeItemPop(controlMaskTextView);
                    }

                    @Override
                    public void onClik() {
                        // A tap brings the view to the top: removing it and adding it again makes
                        // it the last child, which is drawn over the others. The child count stays
                        // the same after the move, so the second loop still covers every child and
                        // hides the lines of all the other FreeImageViews.
                        final int childCount = FreeEditActivity.this.layContent.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (FreeEditActivity.this.layContent.getChildAt(i) == controlMaskTextView) {
                                if (i != childCount - 1) {
                                    FreeEditActivity.this.layContent.removeView(controlMaskTextView);
                                    FreeEditActivity.this.layContent.addView(controlMaskTextView);
                                }
                            }
                        }

                        for (int i = 0; i < childCount; i++) {
                            if (FreeEditActivity.this.layContent.getChildAt(i) != controlMaskTextView) {
                                if (FreeEditActivity.this.layContent.getChildAt(i) instanceof FreeImageView) {
                                    ((FreeImageView) FreeEditActivity.this.layContent.getChildAt(i)).hideLine();
                                }
                            }
                        }
                    }

                    @Override
                    public void onClose() {
                        // Closing removes the image from the canvas, but videoList keeps its
                        // entry, so the global filter thumbnail is still decoded from the first
                        // input image.
                        FreeEditActivity.this.layContent.removeView(controlMaskTextView);
                    }
                });
                layContent.addView(controlMaskTextView);
            }
        }

        // Registration here is paired with unregisterReceiver in onDestroy, so the two must stay
        // together.
        registReciver();

        // The watermark reacts only to close. Close hides the view instead of removing it, so
        // OnWatermark in the sticker popup can show it again.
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

    @Override
    protected void initData() {
        // Fills videoList and tite from the launch intent. initView reads both fields, so this
        // must run first. Without an intent both stay null and no images are placed.
        Intent intent = getIntent();
        if (intent != null) {
            videoList = (List<VideoInfo>) intent.getSerializableExtra("data");
            tite = intent.getStringExtra("Title");
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // While the activity is paused, each of these popups that is showing loses its animation
        // style, and update applies that at once. onResume restores the animation after a delay.
        // Only these five popups are handled; the text edit, text entry and sticker popups are
        // not.
        if (girdBgPopupWindow != null && girdBgPopupWindow.isShowing()) {
            girdBgPopupWindow.setAnimationStyle(0);
            girdBgPopupWindow.update();
        }
        if (textPopupWindow != null && textPopupWindow.isShowing()) {
            textPopupWindow.setAnimationStyle(0);
            textPopupWindow.update();
        }

        if (ratioPopupWindow != null && ratioPopupWindow.isShowing()) {
            ratioPopupWindow.setAnimationStyle(0);
            ratioPopupWindow.update();
        }
        if (freeEditPopupWindow != null && freeEditPopupWindow.isShowing()) {
            freeEditPopupWindow.setAnimationStyle(0);
            freeEditPopupWindow.update();
        }
        if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
            filterPopupWindow.setAnimationStyle(0);
            filterPopupWindow.update();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each popup that has been created gets PopAnimation back 200 ms after resuming, whether
        // or not it is showing. The runnables go through mHandler so onDestroy can drop any that
        // are still pending.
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
        if (ratioPopupWindow != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ratioPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    ratioPopupWindow.update();
                }
            }, 200);
        }

        if (freeEditPopupWindow != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    freeEditPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    freeEditPopupWindow.update();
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
        // Drops any pending animation restores before the popups outlive the screen, then undoes
        // the receiver registration made from initView.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(broadcastReceiver);
        if (editPopupWindow != null) {
            editPopupWindow.close();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Code 110 adds a gallery image as a sticker, 103 delivers
        // a crop started from the item popup, and 111 sets a gallery image as the canvas
        // background.
        if (resultCode == RESULT_OK) {

            if (requestCode == 110) {
                // Glide's FutureTarget.get blocks until the image is decoded, so the pick is
                // handled on a new thread and only the view work is posted back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<Uri> mSelected = Matisse.obtainResult(data);

                        if (mSelected != null && mSelected.size() > 0) {
                            // Only the first selection is read, which matches maxSelectable(1) in
                            // pickingImgFile.
                            final String uri = PathUtils.getPath(mActivity, mSelected.get(0));

                            FutureTarget<Bitmap> futureTarget =
                                    Glide.with(mActivity)
                                            .asBitmap()
                                            .load(uri)
                                            .submit();
                            Bitmap bitmap = null;
                            try {
                                // If loading fails, the bitmap stays null and no sticker is added.
                                bitmap = futureTarget.get();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.log("Exception" + e.toString());
                            }

                            final Bitmap finalBitmap = bitmap;
                            if (finalBitmap == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Before the new sticker is added, the selection lines of the
                                    // images and text items on layContent are hidden, so the other
                                    // items appear unselected.
                                    final int childCount = FreeEditActivity.this.layContent.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        if (FreeEditActivity.this.layContent.getChildAt(i) instanceof FreeImageView) {
                                            ((FreeImageView) FreeEditActivity.this.layContent.getChildAt(i)).hideLine();
                                        } else if (FreeEditActivity.this.layContent.getChildAt(i) instanceof DragTextView) {
                                            ((DragTextView) FreeEditActivity.this.layContent.getChildAt(i)).hideLine();
                                        }
                                    }
                                    // 150 is the maximum width handed to the new sticker, the same
                                    // value used for stickers chosen in the sticker popup.
                                    layContentImgAddView(finalBitmap, 150, uri);
                                }
                            });

                        }

                    }
                }).start();
            } else if (requestCode == 103) {
                // Durban returns the output paths. The first one is decoded and written, with an
                // angle argument of 0, into the image stored in currentControlMaskTextView.
                List<String> list = Durban.parseResult(data);
                if (list.size() > 0) {
                    Bitmap bitmap = BitmapUtilis.getBitmapFromFile(mActivity, list.get(0));
                    currentControlMaskTextView.setBitmap(bitmap, 0);
                }
            } else if (requestCode == 111) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<Uri> mSelected = Matisse.obtainResult(data);

                        if (mSelected != null && mSelected.size() > 0) {
                            final String uri = PathUtils.getPath(mActivity, mSelected.get(0));

                            FutureTarget<Bitmap> futureTarget =
                                    Glide.with(mActivity)
                                            .asBitmap()
                                            .load(uri)
                                            .submit();
                            Bitmap bitmap = null;
                            try {
                                bitmap = futureTarget.get();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.log("Exception" + e.toString());
                            }

                            final Bitmap finalBitmap = bitmap;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The custom photo replaces both the texture layer and any
                                    // earlier photo background. The first FreeBgView found is
                                    // removed, then a new one is inserted at index 0 so it is
                                    // drawn beneath every other child, sized to the container's
                                    // current width and height.
                                    FreeEditActivity.this.ivBg.setVisibility(View.GONE);
                                    final int childCount = FreeEditActivity.this.layContent.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        if (FreeEditActivity.this.layContent.getChildAt(i) instanceof FreeBgView) {
                                            FreeEditActivity.this.layContent.removeView(FreeEditActivity.this.layContent.getChildAt(i));
                                            break;
                                        }
                                    }
                                    FreeBgView freeBgView = new FreeBgView(mActivity);
                                    FreeEditActivity.this.layContent.addView(freeBgView, 0);
                                    freeBgView.setImageBitmap(finalBitmap, FreeEditActivity.this.layContent.getWidth(), FreeEditActivity.this.layContent.getHeight());
                                }
                            });

                        }

                    }
                }).start();
            }
        }
    }

    /**
     * One handler serves the toolbar buttons and the tap on the background area.
     */
    @OnClick({R.id.iv_back, R.id.tv_wenzi, R.id.tv_paster, R.id.tv_bg, R.id.tv_ratio, R.id.tv_lvjing, R.id.tv_complete, R.id.lay_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wenzi:
                // Starts a new text item with empty content and no target view, so the first
                // non-empty keystroke creates a DragTextView.
                showEdit("", null);
                break;
            case R.id.tv_paster: //贴图
                showPasterPop();
                break;
            case R.id.tv_bg://背景
                showBgPop();
                break;
            case R.id.tv_ratio:
                showRatioPop();
                break;
            case R.id.tv_lvjing://滤镜
                // A null target means the chosen filter is applied to every FreeImageView on the
                // canvas.
                showFilterPop(null);
                break;
            case R.id.tv_complete:
                // isClick3 gates repeated taps; when it returns false the tap is dropped. Saving
                // needs a login, so a logged-out user gets the login screen and nothing is saved;
                // otherwise the save starts and an analytics event is recorded.
                if (!ClickUtil.isClick3()) return;
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    saveImg();
                    MobclickAgent.onEvent(mActivity, "save_free_image", "艺术拼贴保存");
                }
                break;
            case R.id.lay_bg:
                // Tapping the background deselects everything. Lines are hidden on sticker and
                // image views in layContentImg, and on those plus text items in layContent.
                final int contentImgChildCount = layContentImg.getChildCount();
                for (int i = 0; i < contentImgChildCount; i++) {
                    if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                    } else if (layContentImg.getChildAt(i) instanceof FreeImageView) {
                        ((FreeImageView) layContentImg.getChildAt(i)).hideLine();
                    }
                }

                final int contentChildCount = layContent.getChildCount();
                for (int i = 0; i < contentChildCount; i++) {
                    if (layContent.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContent.getChildAt(i)).hideLine();
                    } else if (layContent.getChildAt(i) instanceof FreeImageView) {
                        ((FreeImageView) layContent.getChildAt(i)).hideLine();
                    } else if (layContent.getChildAt(i) instanceof DragTextView) {
                        ((DragTextView) layContent.getChildAt(i)).hideLine();
                    }
                }
                break;
        }
    }


    /**
     * From Android N on, file URIs cannot be handed to other apps, so a content URI is built
     * through FileProvider. Its authority must match the provider declared for the app, and the
     * method returns null if the file cannot be mapped. Older versions get a plain file URI.
     */
    public Uri getUri(Context context, String path) {
        File currentFile = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, "com.ralraro.imageeditking.fileprovider", currentFile);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return Uri.fromFile(currentFile);
        }

    }


    private void saveImg() {
        // Selection lines are hidden first so their frames are not drawn into the saved picture.
        showLoadingDialog("请稍后");
        final int childCount = layContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layContent.getChildAt(i);
            if (childAt instanceof DragTextView) {
                ((DragTextView) childAt).hideLine();
            } else if (childAt instanceof FreeImageView) {
                ((FreeImageView) childAt).hideLine();
            } else if (childAt instanceof ControlMaskTextView) {
                ((ControlMaskTextView) childAt).hideLine();
            }
        }
        // The drawing cache is a render of layContentImg and everything inside it. The bitmap is
        // copied before the cache is disabled, because disabling discards the cached bitmap. A
        // null cache, for example when the view has no size yet, ends the save with the dialog
        // closed.
        layContentImg.setDrawingCacheEnabled(true);
        Bitmap cache = layContentImg.getDrawingCache();
        if (cache == null) {
            layContentImg.setDrawingCacheEnabled(false);
            hideLoadingDialog();
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(cache);
        layContentImg.setDrawingCacheEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file is written off the UI thread. Its name joins the current time in
                // milliseconds with five random characters from StringUtils, so two saves in the
                // same millisecond still get different names unless the random parts match.
                final String imgPath = BitmapUtilis.saveBitmap(System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png", bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        // The media scan makes the new file visible to gallery apps, and its
                        // completion callback does nothing. The save screen then opens with the
                        // saved path.
                        MediaScannerConnection.scanFile(mActivity, new String[]{imgPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {

                            }
                        });
                        LogUtils.log("imgpath:" + imgPath);
                        Intent intent = new Intent(mActivity, ImageSaveActivity.class);
                        intent.putExtra("imgPath", imgPath);
                        startActivityForResult(intent, 10005);
                    }
                });
            }
        }).start();

    }

    private void showBgPop() {
        // The popup is built once, but its listener is set again on every open. All four callbacks
        // work only on this activity's fields and views.
        if (girdBgPopupWindow == null) {
            girdBgPopupWindow = new FreeBgPopupWindow(mActivity);
        }
        girdBgPopupWindow.setOnChangeListener(new FreeBgPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(ColorBean colorBean, int position) {
                // The colour and position are stored first. With no texture, meaning none chosen
                // or a resource of 0, the texture layer is cleared and only the colour shows.
                // Otherwise the texture is decoded, tiled in both directions and tinted with the
                // colour's src value through SRC_ATOP, which paints the colour over the texture's
                // opaque pixels only.
                FreeEditActivity.this.selectColorPosition = position;
                FreeEditActivity.this.selectColor = colorBean;

                if (selectBg == null) {
                    LogUtils.log("selectBg==null");
                } else {
                    LogUtils.log("selectBg!=null" + selectBg.getRealImgResource());
                }

                if (selectBg == null || selectBg.getRealImgResource() == 0) {
                    LogUtils.log("selectBg==null");
                    ivBg.setBackgroundResource(0);
                    ivBg.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.log("selectBg.getRealImgResource()" + selectBg.getRealImgResource());
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), selectBg.getRealImgResource());
                    BitmapDrawable bd = new BitmapDrawable(bm);
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);//設置紋理重複顯示
                    bd.setDither(true); //設置是否抖動顯示

                    bd.setColorFilter(getResources().getColor(selectColor.getSrcColor()), PorterDuff.Mode.SRC_ATOP);  //为这张图片加一个蒙层，第一个参数是蒙层的颜色和透明度，第二个参数是蒙层和原图的显示模式
                    ivBg.setBackgroundDrawable(bd);
                    ivBg.setVisibility(View.VISIBLE);
                }

                // The colour's bg value fills layContent, and the first photo background is
                // removed so the colour and texture are not hidden under it. The loop stops after
                // one removal, which is enough while the picker path keeps at most one FreeBgView.
                layContent.setBackgroundColor(getResources().getColor(selectColor.getBgColor()));
                final int childCount = layContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (layContent.getChildAt(i) instanceof FreeBgView) {
                        layContent.removeView(layContent.getChildAt(i));
                        break;
                    }
                }
            }

            @Override
            public void OnBgChangeListener(BackgroundBean backgroundBean, int position) {
                FreeEditActivity.this.selectBgPosition = position;
                FreeEditActivity.this.selectBg = backgroundBean;
                if (selectBg == null) {
                    LogUtils.log("selectBg==null");
                } else {
                    LogUtils.log("selectBg!=null" + selectBg.getRealImgResource());
                }
                // Picking a texture before any colour sets a fixed default colour pair, so the
                // tint below has a value.
                if (selectColor == null) {
                    selectColor = new ColorBean(R.color.color_A3D7D9, R.color.color_b3dee0);
                }
                // A resource of 0 means no texture, so the layer is cleared. layContent's colour
                // is left unchanged in both branches.
                if (selectColor == null || selectBg.getRealImgResource() == 0) {
                    ivBg.setBackgroundResource(0);
                    LogUtils.log("selectColor==null");
                } else {
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), selectBg.getRealImgResource());
                    BitmapDrawable bd = new BitmapDrawable(bm);
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);//設置紋理重複顯示
                    bd.setDither(true); //設置是否抖動顯示
                    bd.setColorFilter(getResources().getColor(selectColor.getSrcColor()), PorterDuff.Mode.SRC_ATOP);  //为这张图片加一个蒙层，第一个参数是蒙层的颜色和透明度，第二个参数是蒙层和原图的显示模式
                    ivBg.setBackgroundDrawable(bd);
                }

                ivBg.setVisibility(View.VISIBLE);
                final int childCount = layContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (layContent.getChildAt(i) instanceof FreeBgView) {
                        layContent.removeView(layContent.getChildAt(i));
                        break;
                    }
                }

            }

            @Override
            public void OnBgClickListener() {
                // Choosing a custom photo opens the gallery picker, and the result arrives in
                // onActivityResult under code 111.
                pickingImgFile(111);
            }

            @Override
            public void OnGradualColorChangeListener(ColorBean colorBean, int position) {
                LogUtils.log("color" + colorBean.getBgColor());
                // A gradient is applied as a background resource rather than a colour, and it
                // clears the texture layer. selectColor and the stored positions are not changed
                // here.
                ivBg.setBackgroundResource(0);
                layContent.setBackgroundResource(colorBean.getBgColor());
                final int childCount = layContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (layContent.getChildAt(i) instanceof FreeBgView) {
                        layContent.removeView(layContent.getChildAt(i));
                        break;
                    }
                }
            }
        });
        // updateUI marks the last colour and texture positions before the popup shows. Both
        // positions start at 0.
        girdBgPopupWindow.updateUI(selectColorPosition, selectBgPosition);
        girdBgPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Reuses one text edit popup. On later opens it is loaded with dragTextView's text, or with an
     * empty string when that view is null; the first open creates the popup without this update.
     */
    private void showTextPop(final DragTextView dragTextView) {
        if (textEditPopupWindow == null) {
            textEditPopupWindow = new TextEditPopupWindow(mActivity, layMain);
        } else {
            String s = "";
            if (dragTextView == null) {
                LogUtils.log("dragTextView == null");
            } else {
                s = dragTextView.getText();
                LogUtils.log("dragTextView != null" + s);
            }
            textEditPopupWindow.updateUi(s);
        }

        // With a target view, the text, colour and style are written to it. Otherwise a new
        // DragTextView is added to layContent and given its own listeners.
        textEditPopupWindow.setOnCompleteListener(new TextEditPopupWindow.OnCompleteListener() {
            @Override
            public void OnComplete(final String text, final Typeface typeface, final int colorPosition, final int colorSecondary, final int stylePosition) {
                if (dragTextView != null) {
                    dragTextView.setText(text);
                    dragTextView.setTextColor(colorPosition, colorSecondary);
                    dragTextView.setTextStyle(typeface, stylePosition);
                } else {
                    final DragTextView view = new DragTextView(mActivity);
                    layContent.addView(view);

                    view.setText(text);
                    // A double tap reopens this popup for the view and closes the style popup. A
                    // tap hides the lines of the other text and image items, opens the style popup
                    // for this view and brings it to the top.
                    view.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                        @Override
                        public void onDoubleClik() {
                            showTextPop(view);
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }
                        }

                        @Override
                        public void onClik() {
                            final int childCount = layContent.getChildCount();

                            for (int i = 0; i < childCount; i++) {
                                View childAt = layContent.getChildAt(i);
                                if (childAt instanceof DragTextView) {
                                    if (childAt != view) {
                                        ((DragTextView) childAt).hideLine();
                                    } else {
                                        showTextStylePop(view);
                                    }
                                } else if (childAt instanceof FreeImageView) {
                                    ((FreeImageView) childAt).hideLine();
                                }
                            }
                            // The view is moved only when it is found and is not already last. The
                            // count read before the loop is still valid here, because no child was
                            // added or removed during the loop.
                            final int index = layContent.indexOfChild(view);
                            if (index >= 0 && index != childCount - 1) {
                                layContent.removeView(view);
                                layContent.addView(view);
                            }

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onMove() {
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }
                        }
                    });
                    // Colour and style are applied 100 ms later through a new Handler rather than
                    // mHandler, so onDestroy does not cancel this post.
                    new Handler().postDelayed(() -> {
                        view.setTextColor(colorPosition, colorSecondary);
                        view.setTextStyle(typeface, stylePosition);
                    }, 100);
                }

            }
        });
        textEditPopupWindow.showAtLocation((View) findViewById(R.id.lay_main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Handles text entry for items in layContentImg. The style popup is closed first. The edit
     * popup is created once, with this activity as its keyboard observer, so ySite follows the
     * keyboard and sets how far above the bottom the popup appears.
     */
    private void showEdit(String content, final DragTextView dragTextView) {
        if (textPopupWindow != null) {
            textPopupWindow.dismiss();
        }
        if (editPopupWindow == null) {
            editPopupWindow = new EditPopupWindow(mActivity);
            editPopupWindow.setKeyboardHeightObserver(this);
        }
        // ySite is read when the popup is shown, so an open before any keyboard report uses 0. The
        // content and target view are set after showing, and the listener is replaced on each
        // call.
        editPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ySite);
        editPopupWindow.setEditContent(content);
        editPopupWindow.setDragTextView(dragTextView);
        editPopupWindow.setOnListener(new EditPopupWindow.onClickListener() {
            @Override
            public void onAfterTextChanged(String text) {
                // Empty text leaves the item unchanged. Otherwise the text goes to the view that
                // was passed in, or else to the view the popup already holds. Only when both are
                // missing is a new DragTextView created in layContentImg and stored in the popup,
                // so later keystrokes update that same view instead of adding more.
                if (!TextUtils.isEmpty(text)) {
                    if (dragTextView != null) {
                        dragTextView.setText(text);
                    } else {
                        if (editPopupWindow.getDragTextView() != null) {
                            editPopupWindow.getDragTextView().setText(text);
                        } else {
                            final DragTextView view = new DragTextView(mActivity);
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
                                    // A double tap reopens the entry popup with this view's
                                    // current text and with the view as the target.
                                    showEdit(view.getText(), view);
                                }

                                @Override
                                public void onClik() {
                                    LogUtils.i("---onClik");
                                    // Hides the lines of other text items and stickers in
                                    // layContentImg, opens the style popup for this view, and
                                    // moves the view to the end of layContentImg so it draws on
                                    // top.
                                    final int childCount = layContentImg.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View childAt = layContentImg.getChildAt(i);
                                        if (childAt instanceof DragTextView) {
                                            if (childAt != view) {
                                                ((DragTextView) childAt).hideLine();
                                            } else {
                                                showTextStylePop(view);
                                            }
                                        } else if (childAt instanceof ControlMaskTextView) {
                                            ((ControlMaskTextView) childAt).hideLine();
                                        }
                                    }
                                    final int index = layContentImg.indexOfChild(view);
                                    if (index >= 0 && index != childCount - 1) {
                                        layContentImg.removeView(view);
                                        layContentImg.addView(view);
                                    }
                                }

                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onMove() {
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
     * Binds the style popup to one text view by replacing its listener on each call, so colour and
     * style picks go straight to that view. updateUI runs after showing so the popup marks the
     * view's current colour and style positions. The method calls into dragTextView directly, so
     * it needs a non-null view.
     */
    private void showTextStylePop(final DragTextView dragTextView) {
        if (textPopupWindow == null) {
            textPopupWindow = new TextPopupWindow(mActivity);
        }

        textPopupWindow.setOnChangeListener(new TextPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int position, int srcId) {
                dragTextView.setTextColor(position, srcId);
            }

            @Override
            public void OnSytleChangeListener(Typeface tf, int position) {
                dragTextView.setTextStyle(tf, position);
            }
        });
        textPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        textPopupWindow.updateUI(dragTextView.getTextColorPosition(), dragTextView.getStylePositon());
    }

    /**
     * The item listener is attached only when the popup is first built. A pick marks the row,
     * reads the WhBean's type into ratio, refreshes the list and resizes the canvas.
     */
    private void showRatioPop() {
        if (ratioPopupWindow == null) {
            ratioPopupWindow = new RatioPopupWindow(mActivity, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RatioAdapter adapter2 = (RatioAdapter) adapter;
                    adapter2.setSelectPosition(position);

                    ratio = ((WhBean) adapter2.getData().get(position)).getType();
                    adapter.notifyDataSetChanged();
                    setRatio();
                }
            });
        }
        ratioPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The listener is replaced on each open so the buttons act on the image that was
     * double-tapped.
     */
    private void showFreeItemPop(final FreeImageView controlMaskTextView) {
        if (freeEditPopupWindow == null) {
            freeEditPopupWindow = new FreeEditPopupWindow(mActivity);
        }
        freeEditPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cut:
                        ArrayList<String> imagePaths = new ArrayList<>();
                        imagePaths.add(controlMaskTextView.getImgPath());

                        // Opens the Durban crop screen on this image's path with a 1:1 aspect and
                        // output of at most 500 by 500. The image is stored as the crop target so
                        // the result for code 103 updates it.
                        Durban.with(mActivity)
                                .toolBarColor(getResources().getColor(R.color.color_black))
                                .statusBarColor(getResources().getColor(R.color.color_black))
                                .inputImagePaths(imagePaths)
                                .outputDirectory(FileUtils.getRootPath(mActivity).getAbsolutePath())
                                .aspectRatio(1, 1)
                                .maxWidthHeight(500, 500)
                                .requestCode(103)
                                .start();

                        currentControlMaskTextView = controlMaskTextView;
                        break;
                    case R.id.tv_lvjing:
                        showFilterPop(controlMaskTextView);
                        // The item popup is closed only for the filter button; the other buttons
                        // leave it open.
                        freeEditPopupWindow.dismiss();
                        break;
                    case R.id.tv_replace:
                        controlMaskTextView.setBitmapAngle();
                        break;
                    case R.id.tv_mirror:
                        controlMaskTextView.setBitmapMirror();
                        break;
                }

            }
        });
        freeEditPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Resizes both containers for the current ratio code, then moves the images and refits the
     * photo background to match. The old size comes from the layout params before they are edited,
     * and a width of -1 (MATCH_PARENT) is treated as 360 dp.
     */
    private void setRatio() {
        int w1 = layContentImg.getLayoutParams().width;
        int h1 = layContentImg.getLayoutParams().height;
        if (w1 == -1) {
            w1 = DisplayUtils.dip2px(mActivity, 360);
        }
        // Full-width cases derive the height from the screen width. With a width of 1080, code 11
        // gives 1080x1080, 45 gives 1080x1350, 43 gives 1080x810, and 169 gives 1080x607 after the
        // int cast drops the .5. Codes 23 and 916 use fixed dp widths: 300 by 450, and 230 by 230
        // times 1.778. If 230 dp converts to 690 px, that height is 1226.
        switch (ratio) {
            case 11:
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParamsImg.width = width;
                layoutParamsImg.height = width;
                break;
            case 23:
                layoutParams.width = DisplayUtils.dip2px(mActivity, 300);
                layoutParams.height = DisplayUtils.dip2px(mActivity, 450);
                layoutParamsImg.width = DisplayUtils.dip2px(mActivity, 300);
                layoutParamsImg.height = DisplayUtils.dip2px(mActivity, 450);
                LogUtils.log("height" + layoutParams.height);
                break;
            case 45:
                layoutParams.width = width;
                layoutParams.height = (int) (width * 1.25);
                layoutParamsImg.width = width;
                layoutParamsImg.height = (int) (width * 1.25);
                LogUtils.log("height" + layoutParams.height);
                break;
            case 43:
                layoutParams.width = width;
                layoutParams.height = (int) (width * 0.75);
                layoutParamsImg.width = width;
                layoutParamsImg.height = (int) (width * 0.75);
                LogUtils.log("height" + layoutParams.height);
                break;
            case 916:
                layoutParams.width = DisplayUtils.dip2px(mActivity, 230);
                layoutParams.height = (int) (DisplayUtils.dip2px(mActivity, 230) * 1.778);
                layoutParamsImg.width = DisplayUtils.dip2px(mActivity, 230);
                layoutParamsImg.height = (int) (DisplayUtils.dip2px(mActivity, 230) * 1.778);
                LogUtils.log("height" + layoutParams.height);
                break;
            case 169:
                layoutParams.width = width;
                layoutParams.height = (int) (width * 0.5625);
                layoutParamsImg.width = width;
                layoutParamsImg.height = (int) (width * 0.5625);
                LogUtils.log("height" + layoutParams.height);
                break;
        }

        layContent.setLayoutParams(layoutParams);
        layContentImg.setLayoutParams(layoutParamsImg);

        // Each image receives the old width and height (w1, h1) and the new size (w2, h2) so it
        // can reposition itself. The photo background only needs the new size.
        int w2 = layoutParams.width;
        int h2 = layoutParams.height;
        LogUtils.log("w1" + w1 + "==w2" + w2 + "====h1" + h1 + "==h2" + h2);
        final int childCount = layContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (layContent.getChildAt(i) instanceof FreeImageView) {
                ((FreeImageView) layContent.getChildAt(i)).setXY(w1, w2, h1, h2);
                LogUtils.log("setxy:" + layContent.getChildAt(i).getX());
            } else if (layContent.getChildAt(i) instanceof FreeBgView) {
                ((FreeBgView) layContent.getChildAt(i)).setImageBitmap(w2, h2);
            }
        }

    }

    /**
     * Opens the Matisse picker for one image, with the result routed by requestCode (110 for a
     * sticker, 111 for a background). Grid cells are about 30% of the screen width, for example
     * 324 px on a 1080-px screen.
     */
    private void pickingImgFile(int requestCode) {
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
                .forResult(requestCode);
    }

    /**
     * With a null target, the filter applies to every FreeImageView and the preview thumbnail is
     * decoded from the first input image, so this case needs at least one input image. With a
     * target, only that image changes and its getOldBitmap supplies the thumbnail.
     */
    private void showFilterPop(final FreeImageView controlMaskTextView) {
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(mActivity);
        }

        Bitmap bitmap;
        if (controlMaskTextView == null) {
            bitmap = BitmapUtilis.getBitmapFromFile(mActivity, videoList.get(0).getPath());
        } else {
            bitmap = controlMaskTextView.getOldBitmap();
        }
        // The thumbnail is set when none exists yet or when a different bitmap object is passed.
        // The change listener below is replaced on every open.
        Bitmap thumb = filterPopupWindow.getAdapterThumb();
        if (thumb == null) {
            filterPopupWindow.setAdapterThumb(bitmap);
        } else {
            if (thumb != bitmap) {
                filterPopupWindow.setAdapterThumb(bitmap);
            }
        }

        filterPopupWindow.setOnChangeListener(new FilterPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int filterType, int selectPosition) {
                if (controlMaskTextView == null) {
                    final int childCount = layContent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = layContent.getChildAt(i);
                        if (childAt instanceof FreeImageView) {
                            ((FreeImageView) childAt).setBitmapFilter(filterType);
                        }
                    }
                } else {
                    controlMaskTextView.setBitmapFilter(filterType);
                }

            }
        });
        filterPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void showPasterPop() {
        if (pasterPopupWindow == null) {
            pasterPopupWindow = new PasterPopupWindow(mActivity);
        }
        // The popup is shown before its listener is set, and the listener is replaced on each
        // open.
        pasterPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pasterPopupWindow.setOnIMGClickListener(new PasterPopupWindow.OnIMGClickListener() {
            @Override
            public void OnOpenPhtot() {
                // Gallery stickers come back through onActivityResult with code 110.
                pickingImgFile(110); //打开相册
            }

            @Override
            public void OnPaster(Bitmap bitmap, final String path) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        FutureTarget<Bitmap> futureTarget =
                                Glide.with(mActivity)
                                        .asBitmap()
                                        .load(path)
                                        .submit();
                        Bitmap bitmap = null;
                        try {
                            bitmap = futureTarget.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final Bitmap finalBitmap = bitmap;
                        if (finalBitmap == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                layContentImgAddView(finalBitmap, 150, path);
                            }
                        });

                    }
                }).start();
            }

            @Override
            public void OnWatermark(Bitmap addBitmap, int bitmapW, int bitmapH) {
                // Shows the watermark with a maximum width of a third of the larger bitmap side;
                // for example, 900 by 600 gives 300. It is placed at half of ivLogo's x minus 30
                // dp, and at minus half of ivLogo's y plus 20 dp.
                maskTextView.setVisibility(View.VISIBLE);
                maskTextView.setMaxWidth(Math.max(bitmapW, bitmapH) / 3);
                maskTextView.setBitmap(addBitmap, 0, ivLogo.getX() / 2 - DisplayUtils.dip2px(MyApplication.context, 30), -ivLogo.getY() / 2 + DisplayUtils.dip2px(MyApplication.context, 20));
            }
        });
    }


    /**
     * Wraps a bitmap in a ControlMaskTextView limited to maxWidth, keeps its source path, and adds
     * it as the last child of layContent. Double tap does nothing. A tap raises it and hides the
     * lines of other stickers and images, and close removes it.
     */
    private void layContentImgAddView(Bitmap bitmap, int maxWidth, String path) {
        final ControlMaskTextView controlMaskTextView = new ControlMaskTextView(mActivity);
        controlMaskTextView.setImgPath(path);
        controlMaskTextView.setMaxWidth(maxWidth);
        controlMaskTextView.setBitmap(bitmap, 0);

        controlMaskTextView.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClik() {

            }

            @Override
            public void onClik() {
                final int childCount = layContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (layContent.getChildAt(i) == controlMaskTextView) {
                        if (i != childCount - 1) {
                            layContent.removeView(controlMaskTextView);
                            layContent.addView(controlMaskTextView);
                        }
                    }
                }
                for (int i = 0; i < childCount; i++) {
                    if (layContent.getChildAt(i) != controlMaskTextView) {
                        if (layContent.getChildAt(i) instanceof ControlMaskTextView) {
                            ((ControlMaskTextView) layContent.getChildAt(i)).hideLine();
                        } else if (layContent.getChildAt(i) instanceof FreeImageView) {
                            ((FreeImageView) layContent.getChildAt(i)).hideLine();
                        }
                    }
                }
            }

            @Override
            public void onClose() {
                layContent.removeView(controlMaskTextView);
            }
        });

        layContent.addView(controlMaskTextView);
    }

    /**
     * The receiver listens only for the "tohome" action.
     */
    private void registReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("tohome");
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Returns one start slot per image for 1 to 9 images, in placement order; any other count
     * gives an empty list. Each slot pairs dp offsets of 0, ±90 or ±100 with an angle. For
     * example, 5 images use four corner slots at 100 dp plus a centre slot, and 9 images fill a 3
     * by 3 grid. Offsets go through dip2px, so their pixel size depends on screen density.
     */
    private List<PositionBean> getPositionList(int count) {
        List<PositionBean> list = new ArrayList<>();
        switch (count) {
            case 1:
                list.add(new PositionBean(0, 0));
                break;
            case 2:
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 90), 0, 30));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 90), 0, -30));
                break;
            case 3:
                list.add(new PositionBean(0, -DisplayUtils.dip2px(mActivity, 90), 30));
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 90), DisplayUtils.dip2px(mActivity, 90), -30));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 90), DisplayUtils.dip2px(mActivity, 90), -45));
                break;
            case 4:
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 90), -DisplayUtils.dip2px(mActivity, 90), 30));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 90), -DisplayUtils.dip2px(mActivity, 90), -20));
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 90), DisplayUtils.dip2px(mActivity, 90), -25));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 90), DisplayUtils.dip2px(mActivity, 90), -30));
                break;
            case 5:
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), 30));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), -20));
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), -25));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), -30));
                list.add(new PositionBean(0, 0, 15));

                break;
            case 6:
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 90), -30));
                list.add(new PositionBean(0, -DisplayUtils.dip2px(mActivity, 90), -15));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 90), 20));
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 90), 25));
                list.add(new PositionBean(0, DisplayUtils.dip2px(mActivity, 90), -25));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 90), 15));

                break;
            case 7:
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), -30));
                list.add(new PositionBean(0, -DisplayUtils.dip2px(mActivity, 100), -15));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), 20));
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), 25));
                list.add(new PositionBean(0, DisplayUtils.dip2px(mActivity, 100), -25));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), 15));
                list.add(new PositionBean(0, 0, -10));

                break;
            case 8:
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), 30));
                list.add(new PositionBean(0, -DisplayUtils.dip2px(mActivity, 100), -15));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), 20));

                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), 0, -15));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), 0, 15));

                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), 25));
                list.add(new PositionBean(0, DisplayUtils.dip2px(mActivity, 100), 10));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), -20));
                break;
            case 9:
                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), 30));
                list.add(new PositionBean(0, -DisplayUtils.dip2px(mActivity, 100), -15));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), -DisplayUtils.dip2px(mActivity, 100), 20));

                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), 0, -15));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), 0, 15));

                list.add(new PositionBean(-DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), 25));
                list.add(new PositionBean(0, DisplayUtils.dip2px(mActivity, 100), 10));
                list.add(new PositionBean(DisplayUtils.dip2px(mActivity, 100), DisplayUtils.dip2px(mActivity, 100), -20));

                list.add(new PositionBean(0, 0, 15));
                break;
        }
        return list;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A zero height, meaning the keyboard is closed, keeps the last offset, so the next open
        // starts at the last keyboard height. For example, a 700-px keyboard and a 120-px
        // navigation bar give a ySite of 820.
        if (height > 0) {
            ySite = height + mVirtualBottomHeight;
        }
    }

    @Override
    public void onVirtualBottomHeight(int virtualBottomH) {
        // Stored for the next keyboard report; ySite is not recomputed here.
        mVirtualBottomHeight = virtualBottomH;
    }

    /**
     * Loads a reward video ad and saves the collage in either outcome. A load error saves at once,
     * and closing the shown ad saves then. The loading dialog stays up from the request until the
     * error or caching callback.
     */
    public void loadRewardAd() {
        showLoadingDialog("正在加载激励视频广告");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .build();

        if (mTTAdNative == null) {
            // Created once from the application context and reused for later loads.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        }
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("Callback --> " + "onError: " + code + ", " + message);
                hideLoadingDialog();
                saveImg();
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.log("Callback --> " + "onRewardVideoCached");
                hideLoadingDialog();
                // Shows the ad stored in onRewardVideoAdLoad, so this depends on that callback
                // having run before caching is reported.
                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.log("Callback --> " + "onRewardVideoAdLoad");

                mttRewardVideoAd = ad;
                // Of these interaction callbacks only close acts, hiding the dialog and saving the
                // image; the others log or do nothing.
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
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                               int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.log("Callback --> rewardVideoAd has onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                // Download progress for app-install ads is only logged.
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

            // The overload that receives the ad does nothing; the ad is shown from the overload
            // without arguments.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }
}
