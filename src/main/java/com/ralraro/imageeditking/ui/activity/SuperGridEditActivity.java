/*
 * Builds a collage from a layout template: the template arrives as a LayoutBean extra, and
 * updateUi sizes the canvas and creates one ImageEditorView per template slot inside layContent,
 * pairing each with a VideoInfo in a SuperGridBean. Tapping a slot stores its index in
 * addVideoPosition and opens ChooseVideoActiviy, and onActivityResult uses that index to write the
 * chosen image into videoList and redraw only that slot. Stickers picked through Matisse and text
 * typed into EditPopupWindow become ControlMaskTextView and DragTextView children of
 * layContentImg. Filter and template changes edit videoList or templateBean and then call
 * updateUi, which rebuilds every slot from those two. Saving snapshots layContentImg to a PNG on a
 * worker thread and then opens ImageSaveActivity.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.ReplaceAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.bean.SuperGridBean;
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
import com.ralraro.imageeditking.utils.filter.BitmapFilter;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.DragTextView;
import com.ralraro.imageeditking.widget.ImageEditorView;
import com.ralraro.imageeditking.widget.PosterVideoView;
import com.ralraro.imageeditking.widget.popupWindow.EditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.EditorPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.FilterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;
import com.ralraro.imageeditking.widget.popupWindow.ReplacePosterPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextEditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextPopupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements KeyboardHeightObserver so that EditPopupWindow can report keyboard and navigation bar
 * heights back here, where they become the vertical offset for the next text input popup.
 */
public class SuperGridEditActivity extends BaseActivity implements KeyboardHeightObserver {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_mask)
    ImageView ivMask;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Container for stickers and text views; saveImg captures its drawing cache, and the tap
     * handlers bring a child to the front by removing it and adding it again.
     */
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;
    /**
     * Holds the slot views that updateUi creates; every template change removes them and adds a
     * fresh set.
     */
    @BindView(R.id.lay_content)
    FrameLayout layContent;
    @BindView(R.id.lay_main)
    LinearLayout layMain;
    //数据列表
    List<VideoInfo> list = new ArrayList<>();
    //空间管理ViewList
    List<PosterVideoView> viewList = new ArrayList<>();

    /**
     * One entry per slot of the current template, in template order, so an index here is the same
     * slot index used by addVideoPosition and videoList; updateUi clears and refills it.
     */
    List<SuperGridBean> superGridBeanList = new ArrayList<>();

    //视频
    List<VideoInfo> videoList = new ArrayList<>();
    //添加视频的位置
    int addVideoPosition;

    /**
     * Used by onResume to restore popup animations after a delay; onDestroy removes its pending
     * callbacks so they cannot run after the screen is gone.
     */
    Handler mHandler = new Handler();
    //布局参数
    ViewGroup.LayoutParams layoutParams;
    /**
     * Captured once in initView and mutated in place by updateUi, so each template change only
     * needs new width and height values.
     */
    ViewGroup.LayoutParams layoutParamsContent;
    /**
     * Created lazily by showLayoutPop and reused for later openings; onPause and onResume also
     * adjust its animation while it exists.
     */
    ReplacePosterPopupWindow layoutPopupWindow;

    //布局信息
    LayoutBean templateBean;

    TextPopupWindow textPopupWindow;
    FilterPopupWindow filterPopupWindow;
    EditPopupWindow editPopupWindow;
    TextEditPopupWindow textEditPopupWindow;

    /**
     * Stays 0 until the first positive keyboard report, so the first text popup may open at the
     * bottom edge rather than above the keyboard.
     */
    private int ySite;  //文字输入框输入后Y坐标高度

    private int mVirtualBottomHeight;  //虚拟键盘高度

    private boolean mIsExpress = false;

    /**
     * item点击事件
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        // Runs when a layout is chosen in the template popup; it swaps templateBean, marks the
        // chosen row, rebuilds the canvas and closes the popup.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // videoList is not cleared here, so images already chosen carry over by index into the
            // new layout, for example slot 1's image stays in slot 1 if the new template has at
            // least two slots.
            templateBean = ((ReplaceAdapter) adapter).getData().get(position);
            ((ReplaceAdapter) adapter).setPosition(position);
            adapter.notifyDataSetChanged();
            //更换布局
            LogUtils.log("templateBean" + templateBean.getEffectImg());
            // Rebuilds every slot from the new templateBean; slots whose index is beyond
            // videoList's size start empty.
            updateUi();

            //点击选择布局消失
            if (layoutPopupWindow != null && layoutPopupWindow.isShowing()) {
                layoutPopupWindow.dismiss();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_grid;
    }

    @Override
    protected void initData() {
        // templateBean is left null when there is no intent or no "layoutBean" extra, and updateUi
        // reads it without a null check, so this extra must carry a LayoutBean before updateUi
        // runs.
        Intent intent = getIntent();
        if (intent != null) {
            templateBean = (LayoutBean) intent.getSerializableExtra("layoutBean");
        }
    }

    @Override
    protected void initView() {

        // Uses a black status bar with light icons, and fitsSystemWindows keeps the content laid
        // out below the bar.
        immersionBar
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.color_black)
                .statusBarDarkFont(false)
                .init();

        layContent.setBackgroundColor(getResources().getColor(R.color.color_white));
        // These parameter objects are kept in fields so updateUi can resize layContent and
        // layContentImg to each template's dp size.
        layoutParams = layContent.getLayoutParams();
        layoutParamsContent = layContentImg.getLayoutParams();

        //选择背景
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickingImgFile(111);
            }
        });
        // Registered here and unregistered in onDestroy, so the "tohome" broadcast can close this
        // screen at any point while it exists.
        registReciver();
        updateUi();
    }

    @Override
    protected void getDatas() {

        // Reports a non-save click for the current template; clickStatistics is called again with
        // true when the user saves.
        clickStatistics(false);
    }

    /**
     * Decodes the slot's image file, applies the slot's filter, and hands the bitmap and its bean
     * to the slot's ImageEditorView; updateUi calls it only for slots whose VideoInfo has a path.
     */
    private void updateSuperGridView(SuperGridBean superGridBean) {
        Bitmap bitmap = BitmapUtilis.getBitmapFromFile(mActivity, superGridBean.getVideoInfo().getPath());

        // A filterType of 0 or below leaves the decoded bitmap unchanged, so only a positive type
        // is passed to BitmapFilter.
        if (superGridBean.getVideoInfo().getFilterType() > 0) {
            bitmap = BitmapFilter.changeStyle(bitmap, superGridBean.getVideoInfo().getFilterType());
        }

        superGridBean.getImageView().setBitmap(bitmap, superGridBean);

    }

    //---------------  页面跳转回调  ------------------

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so videoList, the slots and addVideoPosition keep
        // their earlier values.
        if (resultCode == RESULT_OK) {
            // Request code 10001 comes from tapping a slot; addVideoPosition was set by that tap
            // and names the slot to fill.
            if (requestCode == 10001) {//选择图片
                isSelectVideo = true;
                // In the non-empty branch only the first returned item is used, matching the count
                // of 1 sent with later picks.
                List<VideoInfo> lists = (List<VideoInfo>) data.getSerializableExtra("data");
                LogUtils.log("onActivityResult " + videoList.size());
                // An empty videoList means this is the first pick, when the picker was asked for
                // as many images as there are slots; later picks replace a single slot.
                if (videoList.size() > 0) {
                    // Pads videoList with the current slots' VideoInfo objects so addVideoPosition
                    // becomes a valid index: with videoList holding 1 item and addVideoPosition 3,
                    // slots 1 and 2 are appended, the size becomes 3, and the pick is then
                    // appended as index 3.
                    while (videoList.size() < addVideoPosition) {
                        videoList.add(superGridBeanList.get(videoList.size()).getVideoInfo());
                    }
                    // With an index already present the pick overwrites it, for example
                    // addVideoPosition 0 with 2 items replaces item 0; otherwise the pick is
                    // appended at the end, which after padding is exactly addVideoPosition.
                    if (addVideoPosition < videoList.size()) {
                        videoList.set(addVideoPosition, lists.get(0));
                    } else {
                        videoList.add(lists.get(0));
                    }
                    // 更新Video 视图
                    superGridBeanList.get(addVideoPosition).setVideoInfo(lists.get(0));
                    // Only the affected slot is redrawn here, so the other slots keep their
                    // current state without a full rebuild.
                    updateSuperGridView(superGridBeanList.get(addVideoPosition));
                } else {
                    // On the first pick every returned item goes into videoList and updateUi
                    // redraws all slots, assigning item i to slot i.
                    LogUtils.log("onActivityResult else");
                    videoList.addAll(lists);
                    updateUi();
                }
            } else if (requestCode == 110) {//选择贴纸图片

                // The sticker bitmap is loaded on a worker thread because Glide's
                // FutureTarget.get() blocks and cannot be called on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first Uri is used, since pickingImgFile limits the selection to
                        // one image.
                        List<Uri> uris = Matisse.obtainResult(data);

                        if (uris != null && uris.size() > 0) {

                            // The content Uri is turned into a file path so that Glide can load it
                            // as a path.
                            String path = PathUtils.getPath(mActivity, uris.get(0));

                            // submit() without a size loads the bitmap at its original dimensions.
                            FutureTarget<Bitmap> target = Glide.with(mActivity).asBitmap().load(path).submit();
                            Bitmap bmp = null;
                            try {
                                // If loading fails, bmp stays null and no sticker is created.
                                bmp = target.get();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.log("Exception" + e.toString());
                            }
                            // A failed or empty load ends the task here, so no sticker view is
                            // added.
                            if (bmp == null) {
                                return;
                            }
                            final Bitmap finalBitmap = bmp;
                            // The view work is sent back to the main thread, since layContentImg
                            // may only be changed there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hides the selection lines of all existing stickers and text
                                    // views so that only the new sticker is shown as selected.
                                    int childCount = layContentImg.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                                            ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                                        } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                                            ((DragTextView) layContentImg.getChildAt(i)).hideLine();
                                        }
                                    }
                                    // A new sticker view is created for each pick and added last,
                                    // so it draws above every existing child.
                                    final ControlMaskTextView controlMaskTextView = new ControlMaskTextView(mActivity);
                                    controlMaskTextView.setBitmap(finalBitmap, 0);
                                    controlMaskTextView.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
                                        @Override
                                        public void onDoubleClik() {

                                        }

                                        // A single tap moves this sticker to the top of the stack
                                        // and hides the selection lines of all other children.
                                        @Override
                                        public void onClik() {
                                            //设置文字到最高层
                                            int childCount = layContentImg.getChildCount();

                                            // Removing the view and adding it again puts it at the
                                            // last index, which FrameLayout draws on top; a view
                                            // already at childCount - 1 is left in place.
                                            for (int i = 0; i <childCount ; i++) {

                                                if (layContentImg.getChildAt(i) == controlMaskTextView) {
                                                    if (i != childCount-1) {
                                                        layContentImg.removeView(controlMaskTextView);
                                                        layContentImg.addView(controlMaskTextView);
                                                    }
                                                }
                                            }
                                            // The child count is unchanged by the move, so this
                                            // second pass visits every child, now in the new
                                            // order.
                                            for (int i = 0; i < childCount; i++) {
                                                if (layContentImg.getChildAt(i) != controlMaskTextView) {
                                                    if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                                                        ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                                                    } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                                                        ((DragTextView) layContentImg.getChildAt(i)).hideLine();
                                                    }
                                                }
                                            }
                                        }

                                        // Closing a sticker removes it from layContentImg, so it
                                        // is not part of a later save.
                                        @Override
                                        public void onClose() {
                                            layContentImg.removeView(controlMaskTextView);
                                        }
                                    });
                                    // The sticker is added after its listener is set, so taps are
                                    // handled from its first frame.
                                    layContentImg.addView(controlMaskTextView);
                                }
                            });

                        }
                    }
                }).start();


            } else if (requestCode == 10002) {//修改图片
                // Request code 10002 replaces a single slot; list, videoList and viewList must all
                // already hold an entry at addVideoPosition.
                isSelectVideo = true;
                List<VideoInfo> lists = (List<VideoInfo>) data.getSerializableExtra("data");
                //changeUi
                list.set(addVideoPosition, lists.get(0));
                videoList.set(addVideoPosition, lists.get(0));
                // The PosterVideoView at the slot index is redrawn with the template slot and the
                // new VideoInfo.
                viewList.get(addVideoPosition).updateUi(addVideoPosition, templateBean.getTemplateVideoBeanList().get(addVideoPosition), lists.get(0));
            } else if (requestCode == 111) {//修改背景
                // Request code 111 comes from the background tap in initView.
                List<Uri> uris = Matisse.obtainResult(data);
                String path = PathUtils.getPath(mActivity, uris.get(0));

                // The picked image replaces ivBg's content only until the next updateUi, which
                // sets the template's local background again.
                ImageLoader.getInstance().loadCenterCrop(mActivity, path, ivBg);
            }
        }
    }

    /**
     * Shows the VIP badge, resizes the canvas to the template, and rebuilds all slot views from
     * templateBean and videoList; it runs at start-up, after a template change, after the first
     * image pick and after each filter change.
     */
    private void updateUi() {

        //判断是否是vip
        if (templateBean.getVipUse() == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
            // The badge is hidden when the template has vipUse 0 or when the user info reports
            // isVip 1; it is shown for any other VIP template, including when no user info is
            // loaded.
            if (UserManager.getInstance().getUserInfo() != null) {

                if (UserManager.getInstance().getUserInfo().getIsVip() == 1) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                }

            } else {
                ivVip.setVisibility(View.VISIBLE);
            }

        }

        //更新布局框
        layoutParams.width = DisplayUtils.dip2px(mActivity, templateBean.getWidth());
        // layContent, layContentImg and ivBg all get the same template size converted from dp to
        // pixels, so the three layers line up.
        layoutParams.height = DisplayUtils.dip2px(mActivity, templateBean.getHeight());
        layContent.setLayoutParams(layoutParams);

        // layContentImg is the view that gets saved, so its size sets the size of the exported
        // bitmap.
        layoutParamsContent.width = DisplayUtils.dip2px(mActivity, templateBean.getWidth());
        layoutParamsContent.height = DisplayUtils.dip2px(mActivity, templateBean.getHeight());
        layContentImg.setLayoutParams(layoutParamsContent);

        // ivBg's parameters are read fresh because, unlike the other two, they are not cached in a
        // field.
        ViewGroup.LayoutParams layoutParamsBg = ivBg.getLayoutParams();
        layoutParamsBg.width = DisplayUtils.dip2px(mActivity, templateBean.getWidth());
        layoutParamsBg.height = DisplayUtils.dip2px(mActivity, templateBean.getHeight());
        ivBg.setLayoutParams(layoutParamsBg);
        // Resetting the background here drops any background chosen through request code 111.
        ivBg.setImageResource(templateBean.getLocalBg());

        //清空视图列表
        for (PosterVideoView view : viewList) {
            // Old slot views must be removed from layContent before the lists are cleared, or they
            // would stay on screen beneath the new ones with nothing referring to them.
            layContent.removeView(view);
        }
        viewList.clear();

        for (SuperGridBean view : superGridBeanList) {
            layContent.removeView(view.getImageView());
        }
        superGridBeanList.clear();


        // Creates one slot view for each TemplateVideoBean, in template order, so slot i always
        // corresponds to template entry i.
        for (int i = 0; i < templateBean.getTemplateVideoBeanList().size(); i++) {

            TemplateVideoBean templateVideoBean = templateBean.getTemplateVideoBeanList().get(i);

            ImageEditorView imageEditorView = new ImageEditorView(mActivity);
            // The view is added before its parameters are read, because addView gives it
            // FrameLayout's default LayoutParams, which makes the cast on the next line valid.
            layContent.addView(imageEditorView);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageEditorView.getLayoutParams();
            layoutParams.width = DisplayUtils.dip2px(mActivity, templateVideoBean.getWidth());
            layoutParams.height = DisplayUtils.dip2px(mActivity, templateVideoBean.getHeight());
            // For the left and top margins, the dp value is converted first and the float value is
            // then added, so the float is taken as pixels.
            layoutParams.leftMargin = DisplayUtils.dip2px(mActivity, templateVideoBean.getLeftMargin()) + templateVideoBean.getLeftMarginFloat();

            layoutParams.topMargin = DisplayUtils.dip2px(mActivity, templateVideoBean.getTopMargin()) + templateVideoBean.getTopMarginFloat();
            layoutParams.rightMargin = DisplayUtils.dip2px(mActivity, templateVideoBean.getRightMargin() + templateVideoBean.getRightMarginFloat());
            layoutParams.bottomMargin = DisplayUtils.dip2px(mActivity, templateVideoBean.getBottomMargin() + templateVideoBean.getRightMarginFloat());
            imageEditorView.setLayoutParams(layoutParams);
            imageEditorView.setBgBitmap(templateVideoBean);
            // An existing VideoInfo at this index is reused, so its path and filter carry over;
            // otherwise an empty one stands in for an unfilled slot.
            VideoInfo videoInfo;
            if (videoList.size() > i) {
                videoInfo = videoList.get(i);
            } else {
                videoInfo = new VideoInfo();
            }
            // The slot's pixel size is written onto the VideoInfo itself, which is also the object
            // stored in videoList when one exists there.
            videoInfo.setWidth(DisplayUtils.dip2px(mActivity, templateVideoBean.getWidth()));
            videoInfo.setHeight(DisplayUtils.dip2px(mActivity, templateVideoBean.getHeight()));
            final int position = i;
            // Each slot's listener captures its own index through the final copy, because i keeps
            // changing as the loop runs.
            imageEditorView.setOnDataListener(new ImageEditorView.OnDataListener() {

                @Override
                public void OnClicktListener() {

                    // The index must be stored before the picker opens, because onActivityResult
                    // reads it to decide which slot to fill.
                    addVideoPosition = position;

                    // The count is the number of slots when nothing has been picked yet and 1
                    // after that, so a 4-slot template asks for 4 images on the first tap and 1 on
                    // later taps.
                    Intent intent2Album = new Intent(mActivity, ChooseVideoActiviy.class);
                    //发送选中的图片数
                    intent2Album.putExtra("count", videoList.size() == 0 ? templateBean.getTemplateVideoBeanList().size() : 1);
                    startActivityForResult(intent2Album, 10001);
                }
            });
            // The bean links the slot view, its template entry, its VideoInfo and its index;
            // updateSuperGridView reads all of these.
            SuperGridBean superGridBean = new SuperGridBean(imageEditorView, templateVideoBean, videoInfo, i);
            // TextUtils.isEmpty treats both null and "" as empty, so a placeholder VideoInfo
            // leaves the slot blank instead of decoding a file.
            if (!TextUtils.isEmpty(videoInfo.getPath())) {
                updateSuperGridView(superGridBean);
            }
            superGridBeanList.add(superGridBean);
            list.add(videoInfo);
        }
    }

    private void setVideoView(int position, TemplateVideoBean templateVideoBean) {

        VideoInfo videoInfo;
        if (videoList.size() > position) {
            videoInfo = videoList.get(position);
        } else {
            videoInfo = new VideoInfo();
        }
        videoInfo.setWidth(DisplayUtils.dip2px(mActivity, templateVideoBean.getWidth()));
        videoInfo.setHeight(DisplayUtils.dip2px(mActivity, templateVideoBean.getHeight()));
        PosterVideoView posterVideoView = new PosterVideoView(mActivity);
        posterVideoView.updateUi(position, templateVideoBean, videoInfo);
        posterVideoView.setOnItemListener(new PosterVideoView.OnItemListener() {
            @Override
            public void OnItemAddListener(int position, VideoInfo videoInfo) {
                addVideoPosition = position;

                Intent intent2Album = new Intent(mActivity, ChooseVideoActiviy.class);
                //发送选中的图片数
                intent2Album.putExtra("count", videoList.size() == 0 ? templateBean.getTemplateVideoBeanList().size() : 1);
                startActivityForResult(intent2Album, 10001);
            }

            @Override
            public void OnClickListner(View view, final int position) {

                showEditPop(view, position);

            }
        });
        layContent.addView(posterVideoView);

        viewList.add(posterVideoView);
        list.add(videoInfo);


    }


    /**
     * Any of the three popups still showing gets its window animation turned off while the
     * activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // update() applies the new animation style to a popup that is already showing.
        if (null != layoutPopupWindow && layoutPopupWindow.isShowing()) {
            layoutPopupWindow.setAnimationStyle(0);
            layoutPopupWindow.update();
        }
        if (null != textPopupWindow && textPopupWindow.isShowing()) {
            textPopupWindow.setAnimationStyle(0);
            textPopupWindow.update();
        }
        if (null != filterPopupWindow && filterPopupWindow.isShowing()) {
            filterPopupWindow.setAnimationStyle(0);
            filterPopupWindow.update();
        }
    }

    /**
     * Puts PopAnimation back on each popup that exists, after a 200 ms delay through mHandler,
     * undoing the change made in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != layoutPopupWindow) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    layoutPopupWindow.update();
                }
            }, 200);
        }

        if (null != textPopupWindow) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textPopupWindow.setAnimationStyle(R.style.PopAnimation);
                    textPopupWindow.update();
                }
            }, 200);
        }
        if (null != filterPopupWindow) {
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
     * Cleans up what this screen set up: pending delayed popup updates, the broadcast receiver
     * registered in initView, and the keyboard text popup.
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
     * A single handler for the toolbar and background taps, dispatched on the view id.
     */
    @OnClick({R.id.lay_bg, R.id.tv_zhaopian, R.id.tv_wenzi, R.id.tv_moban, R.id.tv_lvjing, R.id.tv_save, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhaopian://添加图片
                pickingImgFile(110);

                break;
            // A tap on the background clears the selection state of stickers and text.
            case R.id.lay_bg:
                //清空所有输出输入框焦点
                int childCount = layContentImg.getChildCount();
                // Both containers are scanned, so selection lines are hidden on any sticker or
                // text view wherever it sits.
                for (int i = 0; i < childCount; i++) {
                    if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContentImg.getChildAt(i)).hideLine();
                    } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                        ((DragTextView) layContentImg.getChildAt(i)).hideLine();
                    }
                }
                childCount = layContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (layContent.getChildAt(i) instanceof ControlMaskTextView) {
                        ((ControlMaskTextView) layContent.getChildAt(i)).hideLine();
                    } else if (layContent.getChildAt(i) instanceof DragTextView) {
                        ((DragTextView) layContent.getChildAt(i)).hideLine();
                    }
                }

                break;
            case R.id.tv_wenzi://添加文字
                // An empty string and no target view mean a new DragTextView is created once the
                // first non-empty text is typed.
                showEdit("", null);
                break;
            case R.id.tv_moban://选择模版
                showLayoutPop();
                break;
            case R.id.tv_lvjing://编辑滤镜
                // -1 makes the filter popup apply the chosen filter to every image in videoList
                // instead of to one slot.
                showFilterPop(-1);
                break;
            case R.id.tv_save://保存图片
                // When ClickUtil.isClick3() returns false the save tap does nothing.
                if (!ClickUtil.isClick3()) {
                    return;
                }
                LogUtils.log("tv_save");
                // Saving requires a logged-in user; otherwise the login screen opens and no image
                // is written.
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // Reports a save click for the template before the image is rendered.
                clickStatistics(true);
                saveImg();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Renders layContentImg to a bitmap on the main thread, writes it to a PNG on a worker thread,
     * then scans it into the media store and opens ImageSaveActivity with the file path.
     */
    private void saveImg() {

        // The loading dialog stays up until the worker thread reports back on the main thread.
        showLoadingDialog("请稍后");
        //去掉焦点线
        int childCount = layContentImg.getChildCount();
        // Selection lines are hidden first so the outlines of the selected sticker or text are not
        // drawn into the saved image.
        for (int i = 0; i < childCount; i++) {
            View view = layContentImg.getChildAt(i);
            if (view instanceof DragTextView) {
                ((DragTextView) view).hideLine();
            } else if (view instanceof ControlMaskTextView) {
                ((ControlMaskTextView) view).hideLine();
            }
        }
        //保存图片
        layContentImg.setDrawingCacheEnabled(true);
        // The drawing cache is copied because disabling the cache on the next line frees the
        // cached bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(layContentImg.getDrawingCache());
        layContentImg.setDrawingCacheEnabled(false);
        // Writing the file runs on a worker thread so the main thread is not blocked while the PNG
        // is encoded.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The file name joins the current time in milliseconds with 5 random characters,
                // so two saves in the same millisecond still get different names.
                final String imagePath = BitmapUtilis.saveBitmap(System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png", bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed before the media scan and the next screen start.
                        hideLoadingDialog();
                        //通知媒体库扫描
                        MediaScannerConnection.scanFile(mActivity, new String[]{imagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                LogUtils.log("onScanCompleted");
                            }
                        });

                        // The media scan runs asynchronously and only logs when done; the next
                        // screen is opened without waiting for it.
                        LogUtils.log("imgpath:" + imagePath);

                        // The saved path and the template type are passed on to the save screen.
                        Intent intent = new Intent(mActivity, ImageSaveActivity.class);
                        intent.putExtra("imgPath", imagePath);
                        intent.putExtra("layoutId", templateBean.getType());
                        startActivityForResult(intent, 10005);

                    }
                });
            }
        }).start();


    }

    /**
     * 显示布局Pop
     */
    private void showLayoutPop() {
        // The popup is created once with the shared item listener, so picks made in it always go
        // through mOnItemClickListener.
        if (layoutPopupWindow == null) {
            layoutPopupWindow = new ReplacePosterPopupWindow(mActivity, mOnItemClickListener, 0, -1);
            layoutPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        // The popup is anchored to the bottom center of lay_main.
        layoutPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 显示文字编辑窗（top）
     */
    private void showTextPop(final DragTextView dragTextView) {
        if (textEditPopupWindow == null) {
            textEditPopupWindow = new TextEditPopupWindow(mActivity, layMain);
        } else {
            String content = "";

            if (dragTextView == null) {
                LogUtils.log("dragTextView == null");
                content = "";
            } else {
                content = dragTextView.getText();
                LogUtils.log("dragTextView != null" + dragTextView.getText());
            }

            textEditPopupWindow.updateUi(content);
        }
        textEditPopupWindow.setOnCompleteListener(new TextEditPopupWindow.OnCompleteListener() {
            @Override
            public void OnComplete(String content, Typeface style, int color, int colorP, int stylePosition) {
                if (dragTextView != null) {
                    dragTextView.setText(content);
                    dragTextView.setTextColor(color, colorP);
                    dragTextView.setTextStyle(style, stylePosition);
                } else {
                    final DragTextView newTextView = new DragTextView(mActivity);
                    layContentImg.addView(newTextView);

                    newTextView.setText(content);


                    newTextView.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                        @Override
                        public void onDoubleClik() {
                            showTextPop(newTextView);
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }
                        }

                        @Override
                        public void onClik() {

                            //清空所有输出输入框焦点
                            int childCount = layContentImg.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View view = layContentImg.getChildAt(i);

                                if (view instanceof DragTextView) {
                                    if (view != newTextView) {
                                        ((DragTextView) view).hideLine();
                                    } else {

                                        showTextStylePop(newTextView);

                                        //设置文字到最高层
                                        if (i != childCount-1) {
                                            layContentImg.removeView(view);
                                            layContentImg.addView(view);
                                        }


                                    }

                                } else if (view instanceof ControlMaskTextView) {
                                    ((ControlMaskTextView) view).hideLine();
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

                    new Handler().postDelayed(() -> {
                        newTextView.setTextColor(color, colorP);
                        newTextView.setTextStyle(style, stylePosition);
                    }, 100);
                }
            }
        });
        textEditPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 显示文字编辑窗（键盘）
     */
    private void showEdit(final String contend, final DragTextView dragTextView) {

        // The style popup is dismissed so that it and the keyboard popup are not open at the same
        // time.
        if (textPopupWindow != null)
            textPopupWindow.dismiss();


        // The popup is created once and registers this activity as its keyboard observer, which is
        // how ySite gets filled.
        if (editPopupWindow == null) {
            editPopupWindow = new EditPopupWindow(mActivity);
            editPopupWindow.setKeyboardHeightObserver(this);
        }
        // ySite is the last reported keyboard height plus the navigation bar height, so with
        // Gravity.BOTTOM the popup sits that many pixels above the bottom edge.
        editPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ySite);

        // The content and target view are set again on every call, so a reused popup edits the
        // right view.
        editPopupWindow.setEditContent(contend);
        editPopupWindow.setDragTextView(dragTextView);
        // The listener is replaced on each call, so it always refers to the dragTextView of the
        // latest showEdit call.
        editPopupWindow.setOnListener(new EditPopupWindow.onClickListener() {

            @Override
            public void onAfterTextChanged(String content) {

                // Empty text is ignored, so clearing the input leaves the text view showing its
                // last non-empty text.
                if (!TextUtils.isEmpty(content)) {
                    // Editing an existing view writes each change straight into it.
                    if (dragTextView != null) {
                        dragTextView.setText(content);
                    } else {
                        // The view created on the first keystroke is stored in the popup, so later
                        // keystrokes update it instead of creating one view per character.
                        if (editPopupWindow.getDragTextView() == null) {
                            // The new text view is added to layContentImg, so it is part of the
                            // saved image and of the selection handling.
                            final DragTextView newTextView = new DragTextView(mActivity);
                            layContentImg.addView(newTextView);

                            editPopupWindow.setDragTextView(newTextView);

                            newTextView.setText(content);
                            newTextView.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                                @Override
                                public void onDoubleClik() {
                                    //双击编辑
                                    LogUtils.i("编辑弹窗");
                                    if (newTextView == null) {
                                        LogUtils.i("编辑弹窗dragTextView =  null");
                                    }
                                    // A double tap reopens the keyboard popup with this view's
                                    // current text and the view itself as the target.
                                    showEdit((newTextView).getText(), newTextView);
                                }

                                // A single tap shows the style popup for this view, hides the
                                // lines of all other children and moves this view to the top.
                                @Override
                                public void onClik() {
                                    LogUtils.i("---onClik");
                                    //清空所有输出输入框焦点
                                    int childCount = layContentImg.getChildCount();
                                    // Only a DragTextView matching newTextView is styled and
                                    // moved; every other text view and every sticker just has its
                                    // selection line hidden.
                                    for (int i = 0; i < childCount; i++) {
                                        View view = layContentImg.getChildAt(i);

                                        if (view instanceof DragTextView) {
                                            if (view != newTextView) {
                                                ((DragTextView) view).hideLine();
                                            } else {
                                                // The style popup is bound to this text view, so
                                                // color and font changes apply only to it.
                                                showTextStylePop(newTextView);
                                                //设置文字到最高层
                                                if (i != childCount-1) {
                                                    // Removing and adding the view again puts it last,
                                                    // on top; a view already at childCount - 1 is not
                                                    // moved.
                                                    layContentImg.removeView(view);
                                                    layContentImg.addView(view);
                                                }


                                            }
                                        } else if (view instanceof ControlMaskTextView) {
                                            ((ControlMaskTextView) view).hideLine();
                                        }
                                    }

                                }

                                // Dragging a text view closes the style popup.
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
                        } else {
                            editPopupWindow.getDragTextView().setText(content);
                        }
                    }
                }

            }
        });
    }

    /**
     * 显示文字字体颜色修改Pop（bottom）
     * textView:当前编辑的文字view
     */
    private void showTextStylePop(final DragTextView dragTextView) {
        // The popup is created once; the listener set below is replaced on each call, so changes
        // go to the view passed most recently.
        if (textPopupWindow == null)
            textPopupWindow = new TextPopupWindow(mActivity);
        // Color and style changes are applied right away to the target text view.
        textPopupWindow.setOnChangeListener(new TextPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int color, int colorP) {
                dragTextView.setTextColor(color, colorP);
            }

            @Override
            public void OnSytleChangeListener(Typeface typeface, int stylePosition) {
                dragTextView.setTextStyle(typeface, stylePosition);
            }
        });
        // The popup is shown first and then set to the view's current color and style positions,
        // so its selection matches the view.
        textPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Both values are read from the view, so reopening the popup on a styled text view shows
        // the style it already has.
        textPopupWindow.updateUI(dragTextView.getTextColorPosition(), dragTextView.getStylePositon());
    }


    /**
     * 选取一张图像
     */
    private void pickingImgFile(final int code) {
        // Opens the Matisse picker for a single image only, with grid cells about 30% of the
        // screen width; the result comes back to onActivityResult under the given code, which is
        // 110 for stickers and 111 for the background.
        Matisse.from(SuperGridEditActivity.this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize((int) (ScreenUtils.getScreenWidth() * 0.3))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new Glide4Engine())
                .forResult(code);
    }

    //滤镜弹窗
    private void showFilterPop(final int position) {

        // The popup is created once, but its listener is replaced on every call so that it uses
        // the latest position.
        if (filterPopupWindow == null)
            filterPopupWindow = new FilterPopupWindow(mActivity);

        // Each filter choice writes the filter type into videoList and then rebuilds all slots, so
        // updateSuperGridView applies it.
        filterPopupWindow.setOnChangeListener(new FilterPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int filterType, int selectPosition) {
                // A specific position changes only that image; -1 changes every entry, so with 3
                // images and filter type 2 all three are redrawn with type 2.
                if (position != -1) {
                    videoList.get(position).setFilterType(filterType);
                } else {
                    for (VideoInfo video : videoList) {
                        video.setFilterType(filterType);
                    }
                }

                // updateUi reuses the same VideoInfo objects, so the new filter type takes effect
                // in the rebuilt slots; with an empty videoList nothing changes except the rebuild
                // itself.
                updateUi();
            }

        });
        // Like the other bottom popups, it is anchored to the bottom center of lay_main.
        filterPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //编辑弹窗
    private void showEditPop(final View v, final int position) {
        EditorPopupWindow editorPopupWindow = new EditorPopupWindow(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_change: //替换
                        addVideoPosition = position;
                        Intent intent2Album = new Intent(mActivity, ChooseVideoActiviy.class);
                        intent2Album.putExtra("count", 1);
                        startActivityForResult(intent2Album, 10002);
                        break;
                    case R.id.tv_beauty://美颜
                        addVideoPosition = position;
                        showFilterPop(position);
                        break;
                    case R.id.tv_big: //放大
                        addVideoPosition = position;
                        viewList.get(addVideoPosition).getZoomView().scaleBig();
                        break;
                    case R.id.tv_small://缩小
                        addVideoPosition = position;
                        viewList.get(addVideoPosition).getZoomView().scaleSmall();
                        break;
                }
            }

        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        editorPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.NO_GRAVITY, location[0] + DisplayUtils.dip2px(mActivity, 10),
                location[1] + v.getHeight() - DisplayUtils.dip2px(mActivity, 50));
    }

    private boolean isSelectVideo;


    /**
     * 广播接收器
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        // The filter in registReciver adds only "tohome", so that is the only action that reaches
        // this receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "tohome" broadcast closes this editor.
            if (intent.getAction().equals("tohome")) {// 退到首页
                finish();
            }
        }
    };


    /**
     * 注册广播
     */
    private void registReciver() {
        // The receiver is registered with only the "tohome" action.
        IntentFilter intent = new IntentFilter();
        intent.addAction("tohome");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, intent);
    }


    /**
     * Sends a template click record with the save flag and the template's layout id; all three
     * callbacks are empty, so the result does not affect the screen.
     */
    private void clickStatistics(boolean isSave) {
        //点击统计
        ApiManager.getInstance().templateClick(isSave, templateBean.getLayoutId(), 2, 9, new ResponeListener<PasterBean>() {
            // A successful, failed or empty response is ignored in the same way.
            @Override
            public void onSuccess(PasterBean data) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onNoData(String msg) {

            }
        });
    }


    /**
     * Stores the height at which the next text popup is shown.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A height of 0 is ignored, so ySite keeps the last open-keyboard value after the keyboard
        // closes, for example 800 plus 120 gives 920.
        if (height > 0) {
            // The navigation bar height is added so the popup clears both the keyboard and the
            // bar.
            ySite = height + mVirtualBottomHeight;
        }
    }

    /**
     * The stored height is only used when the next keyboard height arrives, so it must be reported
     * before that to be counted.
     */
    @Override
    public void onVirtualBottomHeight(int virtualBottomHeight) {
        // Saved in a field for onKeyboardHeightChanged to add to the keyboard height.
        mVirtualBottomHeight = virtualBottomHeight;
    }

    private void setItemView() {
    }
}
