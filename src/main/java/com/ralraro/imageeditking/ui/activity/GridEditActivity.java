/*
 * Lays pictures into a collage. updateUi turns the current layout type into a pixel size and
 * margins for every cell, plus a matching RecyclerView layout manager, and the adapter draws the
 * cells from list. videoList keeps the pictures across layout changes, while list holds only the
 * cells the current layout shows; both refer to the same VideoInfo objects. Pictures arrive in
 * onActivityResult from ChooseVideoActiviy and Matisse. The popups write shared fields such as
 * layoutBean, itemMargin or the recycler size, then call updateUi again. saveImg captures
 * layContentImg into a PNG file and opens ImageSaveActivity.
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
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.adapter.LayoutAdapter;
import com.ralraro.imageeditking.adapter.VideoLayoutAdapter;
import com.ralraro.imageeditking.adapter.base.CustomLayoutManager;
import com.ralraro.imageeditking.adapter.base.CustomLayoutManager127;
import com.ralraro.imageeditking.adapter.base.CustomLayoutManager9178;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.ClickUtil;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.Glide4Engine;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.DragTextView;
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
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid editing screen. It keeps the chosen layout, background pattern, colour, frame sizes and
 * text overlays. Each popup is built on first use and then reused.
 * <p>
 * Edit screen for a laid-out grid of videos and images. Text, stickers and a watermark are layered
 * as children of layContentImg, and filters are stored per VideoInfo. Keyboard heights are
 * observed so the text editor popup sits above the keyboard.
 */
public class GridEditActivity extends BaseActivity implements KeyboardHeightObserver {

    /**
     * Vertical offset in pixels passed to showAtLocation when the text entry popup opens.
     * onKeyboardHeightChanged sets it to the last positive keyboard height plus
     * mVirtualBottomHeight. It starts at 0, so a popup opened before any keyboard report sits
     * flush with the bottom of lay_main.
     */
    private int ySite;


    /**
     * Each popup field stays null until its show method first runs. onPause and onResume test for
     * null before touching the animation style, and onDestroy closes only editPopupWindow.
     */
    LayoutPopupWindow layoutPopupWindow;
    GirdBgPopupWindow girdBgPopupWindow;
    TextEditPopupWindow textEditPopupWindow;
    FramePopupWindow framePopupWindow;
    private PasterPopupWindow pasterPopupWindow;
    TextPopupWindow textPopupWindow;
    /**
     * 滤镜
     */
    FilterPopupWindow filterPopupWindow;
    /**
     * Text entry popup from showEdit. This activity registers itself on it as the keyboard height
     * observer, and onDestroy closes it when it exists.
     */
    EditPopupWindow editPopupWindow;

    /**
     * Gap unit in pixels shared by every branch of updateUi. Cell sizes subtract it from the area
     * before splitting, and cell margins are small fractions of it. initView starts it at 7 dp.
     * OnFrameSeekListener replaces it with (int) (progress * maxGap / 100), so a gap slider at 50
     * gives half of the 14 dp maximum.
     */
    int itemMargin;
    /**
     * Current layout. Its type picks the branch in updateUi and the recycler size range, and the
     * layout popup replaces it. initView reads it with no null check, so the launching intent must
     * carry a layoutBean extra.
     */
    LayoutBean layoutBean;
    /**
     * All pictures the user has placed, kept in cell order across layout changes. updateUi only
     * grows it, appending empty VideoInfo entries until it holds at least as many items as the
     * layout has cells. Items past that count stay in the list but are not shown, so switching to
     * a larger layout brings them back into the extra cells.
     */
    List<VideoInfo> videoList = new ArrayList<>();
    /**
     * Colour pair chosen in the background popup. getSrcColor tints the tiled pattern and
     * getBgColor paints layContent and the mask image. It stays null until a colour is picked or
     * OnBgChangeListener fills in a default pair.
     */
    ColorBean selectColor;
    /**
     * Index of the last chosen colour. showBgPop hands it back to the popup together with
     * selectBgPosition, so the popup reopens with the same selection.
     */
    int selectColorPosition;
    /**
     * 样式区域宽度
     */
    int rycleWidth;
    /**
     * Pair of target recycler sizes in pixels, with rycleWidth above. initView and the layout
     * popup set them by type range: 330 dp square below type 50, 310 dp square below 200, and 257
     * by 472 dp otherwise. The frame margin slider shrinks them later. updateUi copies them into
     * rycleViewWidth and rycleViewHeight before sizing cells.
     */
    int rycleHeight;
    /**
     * Layout params of layContent and layContentImg, fetched once in initView. Every updateUi
     * branch changes them in place and passes them back through setLayoutParams so the new canvas
     * size takes effect.
     */
    ViewGroup.LayoutParams layoutParams;
    ViewGroup.LayoutParams layoutParamsContent;
    /**
     * Starts false. updateUi sets it true the first time it runs with type 118 or 9161 and nothing
     * resets it, so only the first such call for the life of the screen does the extra pass.
     */
    boolean first;
    /**
     * Cell index that the next picker result fills. OnItemAddListener and the change action of the
     * cell menu set it before starting ChooseVideoActiviy. onActivityResult reads it for requests
     * 10001 and 10002 as the index into both list and videoList.
     */
    int addVideoPosition;
    /**
     * Corner rounding as a fraction from the corner slider, for example progress 40 gives 0.4. It
     * is handed straight to the adapter.
     */
    float itemRadiusRate;
    /**
     * Index of the cell a drag was released over. OnCustomTouchListener writes it when a swap
     * happens, and it stays -1 until then.
     */
    int pressPosition = -1;
    /**
     * Pattern chosen in the background popup, null until one is picked. A getRealImgResource of 0
     * counts as no pattern, and both change handlers then remove ivBg's background.
     */
    BackgroundBean selectBg;
    int selectBgPosition;
    /**
     * Scratch reference that updateUi and quweiUi reuse while filling cells one after another.
     * Between calls it holds whatever cell the last branch touched.
     */
    VideoInfo videoInfo;
    /**
     * Cells of the current layout in display order. Every updateUi clears it, refills it from
     * videoList and passes it to the adapter. It holds the same VideoInfo objects as videoList, so
     * a size or filter set through one list shows in the other.
     */
    List<VideoInfo> list = new ArrayList<>();
    /**
     * Main-thread handler that runs the delayed animation restores posted in onResume. onDestroy
     * clears its queue.
     */
    Handler mHandler = new Handler();

    /**
     * Working size for the current updateUi pass, with rycleViewWidth below. Each pass copies it
     * from rycleWidth and rycleHeight at the start, and quweiUi overwrites both with 330 dp.
     */
    int rycleViewHeight;
    int rycleViewWidth;
    /**
     * Cell sizes named only by types 118, 127, 9161, 9162 and 9163. Each of those branches
     * computes the values it uses before using them, so values left over from an earlier layout
     * are never read.
     */
    int width1;
    int height1;
    int width2;
    int height2;
    int width3;
    int height3;


    /**
     * 激励视频广告
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Ad loader created on the first loadRewardAd call and reused after that.
     */
    private TTAdNative mTTAdNative;
    /******************************************软键盘相关*************************************/
    private int mVirtualBottomHeight;

    /**
     * Picture decoded most recently. It is set when a picture is added or replaced, and when one
     * cell opens the filter menu. showFilterPop installs it as the filter list's preview thumbnail
     * whenever it differs from the current thumbnail.
     */
    private Bitmap resultBitmap;

    /**
     * Finishes this screen when a broadcast with action tohome arrives. registReciver registers it
     * from initView, and onDestroy unregisters it.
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
     * Reads the layout and the title from the launching intent. With no intent both stay null, and
     * initView then dereferences layoutBean, so callers must supply it.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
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

    /**
     * Builds the grid. It binds the adapter to the recycler, wires the adapter's cell callbacks
     * (add, drag-swap and cell menu), sizes the recycler for the type range, registers the close
     * receiver and runs the first updateUi. That first updateUi replaces the provisional
     * two-column manager set here with the one the layout needs.
     */
    @Override
    protected void initView() {
        // immersionBar comes from the base activity. It makes the status bar transparent with dark
        // icons before the views are filled.
        immersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        layContent.setBackgroundColor(getResources().getColor(R.color.color_white));
        videoLayoutAdapter = new VideoLayoutAdapter(this);
        videoLayoutAdapter.setLayoutBean(layoutBean);
        // Provisional manager only. updateUi installs the manager of the chosen layout before the
        // first frame is drawn.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GridEditActivity.this, 2);
        tvTitle.setText(tite);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(videoLayoutAdapter);

        // Screen rectangles of every cell cover, captured on ACTION_DOWN and read on ACTION_UP.
        // The list lives outside the listener so that both events of one gesture see the same
        // snapshot, even though the cells may be redrawn in between.
        List<Rect> rectList = new ArrayList<>();
        videoLayoutAdapter.setOnItemListener(new VideoLayoutAdapter.OnItemListener() {
            @Override
            public void OnItemListener(int position) {

            }

            // Add button on an empty cell. It records the cell index, then opens the picker with a
            // selection count. The grid counts as filled as soon as any picture has a path. After
            // that, count stays 1 and request 10001 replaces only this cell. Otherwise the picker
            // may return a whole grid's worth.
            @Override
            public void OnItemAddListener(int position) {
                addVideoPosition = position;
                Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                // Ends true if any picture has a non-empty path. The loop does not stop at the
                // first match, but the result is the same.
                boolean isAdd = false;
                for (VideoInfo video : videoList) {
                    if (!TextUtils.isEmpty(video.getPath())) {
                        isAdd = true;
                    }
                }
                // On the first fill of a layout, pick as many pictures as it has cells
                int count = 1;
                // Type groups below fix the count per layout. Types below 50 and types not listed
                // keep count 1. Example: type 127 on an empty grid asks for 6 pictures, the number
                // of cells its updateUi branch builds, and type 9179 asks for 9.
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
                // Request 10001 comes back to onActivityResult, which repeats the same any-path
                // test to choose between filling the whole grid and replacing this one cell.
                startActivityForResult(intent, 10001);
            }

            // Drag to swap, for a gesture that started on cell position. ACTION_DOWN records the
            // global visible rect of every cover view. ACTION_UP swaps position with the first
            // other cell whose rect contains the raw release point, then updateUi rebuilds list in
            // the new order, so each picture takes on the other cell's size. Releasing over the
            // starting cell or outside every cell changes nothing.
            @Override
            public void OnCustomTouchListener(MotionEvent event, int position) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rectList.clear();

                    for (int i = 0; i < videoLayoutAdapter.getData().size(); i++) {
                        // The cover view of each item is fetched through the adapter so its
                        // on-screen rectangle can be recorded.
                        View inflate = videoLayoutAdapter.getViewByPosition(recyclerView, i, R.id.iv_cover);
                        Rect rect = new Rect();
                        inflate.getGlobalVisibleRect(rect);
                        rectList.add(rect);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    for (int i = 0; i < rectList.size(); i++) {
                        // Raw coordinates are truncated to int and tested against the recorded
                        // rectangles. Only the first matching cell other than the starting one is
                        // used, because the loop breaks after the swap.
                        if (i != position && rectList.get(i).contains((int) event.getRawX(), (int) event.getRawY())) {
                            pressPosition = i;
                            // Only videoList is swapped. list is rebuilt from it by updateUi, so
                            // the two pictures exchange places while the cell geometry stays with
                            // each index.
                            Collections.swap(videoList, position, pressPosition);
                            videoLayoutAdapter.setReset(false);
                            updateUi();
                            break;
                        }
                    }

                }
            }

            // Tap on a filled cell opens a small menu placed beside the cell. Each action works on
            // the index given here: zoom the ZoomView cover out or in, open the filter popup for
            // this cell only, or pick one replacement picture under request 10002.
            @Override
            public void OnClickListner(View view, int addVideoPosition) {
                EditorPopupWindow editorPopupWindow = new EditorPopupWindow(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (v.getId()) {
                            // Zoom acts on the cover view cast to ZoomView. No VideoInfo field is
                            // written here, so the zoom is not part of what updateUi rebuilds.
                            case R.id.tv_small:
                                ((ZoomView) videoLayoutAdapter.getViewByPosition(recyclerView, addVideoPosition, R.id.iv_cover)).scaleSmall();
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_缩小");
                                break;
                            case R.id.tv_big:
                                ((ZoomView) videoLayoutAdapter.getViewByPosition(recyclerView, addVideoPosition, R.id.iv_cover)).scaleBig();
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_放大");
                                break;
                            case R.id.tv_beauty:
                                // Decodes this cell's file into resultBitmap before the filter
                                // popup opens, so the popup's preview shows this cell rather than
                                // the last picture added.
                                resultBitmap = BitmapUtilis.getBitmapFromFile(mActivity, videoList.get(addVideoPosition).getPath());
                                showFilterPop(addVideoPosition);
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_滤镜");
                                break;
                            case R.id.tv_change:
                                // The parameter shadows the field of the same name. Writing the
                                // field through GridEditActivity.this tells onActivityResult which
                                // cell request 10002 replaces.
                                GridEditActivity.this.addVideoPosition = addVideoPosition;
                                Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                                intent.putExtra("count",1);
                                startActivityForResult(intent, 10002);
                                MobclickAgent.onEvent(mActivity,"multigrid_details","单张图_替换");
                                break;
                        }
                    }
                });

                // The menu is placed in screen coordinates from getLocationOnScreen: 10 dp right
                // of the cell's left edge and 50 dp above its bottom edge. Example: a cell whose
                // top is at y 600 and whose height is 450 px gets the menu at 1050 px minus 50 dp.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                editorPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.NO_GRAVITY, location[0] + DisplayUtils.dip2px(mActivity, 10), location[1] + view.getHeight() - DisplayUtils.dip2px(mActivity, 50));
                // Dismissing the menu, by an action or by tapping outside, clears the adapter's
                // highlight line.
                editorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        videoLayoutAdapter.hideLine();
                    }
                });
            }

            @Override
            public void OnItemVoiceListener(View v, ImageView iv, int position) {


            }
        });

        // These params objects are kept because every updateUi branch changes these same instances
        // rather than creating new ones.
        layoutParams = layContent.getLayoutParams();
        layoutParamsContent = layContentImg.getLayoutParams();
        // A default gap of 7 dp is half of the 14 dp range offered by the frame popup's gap
        // slider.
        itemMargin = DisplayUtils.dip2px(mActivity, 7);

        // Recycler size depends only on the type range. Types below 50 take the full 330 dp
        // canvas. Types 50 to 199 use 310 dp inside the 330 dp square canvas, and larger types use
        // 257 by 472 dp inside a 277 by 492 dp canvas. That leaves 20 dp of frame in each
        // dimension.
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

        // The recycler's parent is a FrameLayout, so its params are cast to
        // FrameLayout.LayoutParams. The layout popup and the frame slider use the same cast.
        FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        contentLp.width = rycleWidth;
        contentLp.height = rycleHeight;
        recyclerView.setLayoutParams(contentLp);
        // Registering here keeps the receiver active for the whole life of the screen; onDestroy
        // undoes it.
        registReciver();

        // First layout pass. It creates empty VideoInfo cells for every cell of the layout and
        // installs the layout's manager. setReset(false) matches the other full rebuilds, while
        // the frame and filter paths pass true.
        videoLayoutAdapter.setReset(false);
        updateUi();


        // The watermark view stays hidden until a watermark is chosen. Its close button only hides
        // it, so the view keeps its place in the layout and a later watermark shows it again.
        maskTextView.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClik() {
            }

            @Override
            public void onClose() {
                maskTextView.setVisibility(View.GONE);
            }

            @Override
            public void onClik() {

            }
        });
    }

    /**
     * Reports that the template was opened with isSave false; the save button reports again with
     * true.
     */
    @Override
    protected void getDatas() {
        clickStatistics(false);
    }


    /**
     * Rebuilds list from videoList for the current layout type. For each cell, a branch reuses the
     * VideoInfo at that index or appends a new one, then writes its width, height and four margins
     * in pixels. It then sizes layContent and layContentImg to the canvas and installs a layout
     * manager whose spans place the cells. Sizes come from rycleViewWidth, rycleViewHeight and
     * itemMargin, so callers change those fields before calling again.
     */
    private void updateUi() {
        rycleViewWidth = rycleWidth;
        rycleViewHeight = rycleHeight;
        // Types below 50 are single-picture mask layouts. quweiUi builds their one cell and sets
        // the adapter data itself, so this path returns before setNewData and the second-pass
        // check.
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

            // Each case is a layout type, and its number of cells matches the count
            // OnItemAddListener asks the picker for. A type without a case leaves list as it was.
            // Examples below assume 930 px square with a 21 px gap for square types and 771 by
            // 1416 px with the same gap for tall types, so the area after one gap is 909, 750 or
            // 1395 px. Casts truncate toward zero.
            switch (layoutBean.getType()) {
                // Two side-by-side columns in a 2-column grid. Each cell is (930 - 21) * 0.5 = 454
                // px wide and the full 930 px tall.
                case 111:
                    //一行两列
                    list.clear();
                    // Reuse pattern shared by every branch. The first cell takes item 0 of
                    // videoList when one exists; otherwise a new empty VideoInfo is appended. This
                    // keeps the indices of videoList and list aligned, so cell i always shows
                    // picture i.
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    // Both columns take half of the area after one gap, so the two widths plus the
                    // second cell's margin stay inside the recycler: 454 + 3 + 454 = 911 px of
                    // 930, leaving 19 px of slack.
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    LogUtils.log("videoWidth0:" + videoInfo.getWidth() + "====" + videoInfo.getMarginLeft());
                    // The height is taken from the width. On a square area this makes each column
                    // run the full recycler height.
                    videoInfo.setHeight(rycleViewWidth);
                    videoInfo.setMarginLeft(0);
                    videoInfo.setMarginTop(0);
                    videoInfo.setMarginRight(0);
                    videoInfo.setMarginBottom(0);
                    list.add(videoInfo);

                    // A size under 2 at this point means exactly one item exists, so the second
                    // cell is appended. Otherwise item 1 is reused: its path, bitmap and filter
                    // stay, and only its geometry is overwritten.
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
                    // The canvas is fixed at a 330 dp square for square types. TypedValue converts
                    // dp to pixels with the display density, for example 990 px at density 3.
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    // layContentImg holds the overlays and is what saveImg captures. It gets the
                    // same 330 dp square, here through DisplayUtils.dip2px.
                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 330);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 330);
                    layContentImg.setLayoutParams(layoutParamsContent);

                    GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager);
                    break;
                // Two full-width rows stacked by a vertical LinearLayoutManager. Each is 930 by
                // 454 px, and the second is pushed down by 21 * 0.34 = 7.14, truncated to 7.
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
                    // Each row is half of the area after one gap, so the two rows with the 7 px
                    // margin use 454 + 7 + 454 = 915 px of 930.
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

                    // A vertical list stacks items top to bottom, so a top margin is the only gap
                    // this layout needs.
                    LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
                    recyclerView.setLayoutManager(manager2);
                    break;
                // Two by two grid of 454 px squares. Left margins alternate 0 and 3 px by column,
                // and the bottom row adds a top margin of 7 px.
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
                    // Both rows together use 454 + 7 + 454 = 915 px, the same budget as type 112
                    // but split in both directions.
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
                    // From the third cell on, the new and the reused paths write the same geometry
                    // in separate blocks. The new path adds its cell to list and videoList inside
                    // its own block.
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

                    // A 2-column grid puts positions 0 and 1 in the first row and 2 and 3 in the
                    // second, which is why margins alternate by index parity.
                    GridLayoutManager manager3 = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager3);
                    break;
                // One tall left cell and two stacked right cells. In a horizontal grid with 2
                // rows, span 2 for position 0 fills the whole first column at 454 by 930 px.
                // Positions 1 and 2 share the second column as 454 px squares.
                case 114:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5));
                    // The left cell spans the full 930 px height, while the right column is 454 +
                    // 3 + 454 = 911 px tall with the lower cell's 3 px top margin.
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
                    videoInfo.setHeight((int) ((rycleViewWidth - itemMargin) * 0.5));
                    // The right column sits 7 px (21 * 0.34) away from the tall cell, a wider gap
                    // than the 3 px between the two stacked squares.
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

                    // With HORIZONTAL orientation the span count counts rows, so the sizes from
                    // getSpanSize below are heights in rows, and items fill columns from left to
                    // right.
                    GridLayoutManager manager4 = new GridLayoutManager(mActivity, 2, LinearLayoutManager.HORIZONTAL, false);
                    manager4.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 0 ? 2 : 1;
                        }
                    });
                    recyclerView.setLayoutManager(manager4);
                    break;
                // Two 454 px squares on top and one full-width strip of 930 by 454 px below. In a
                // 2-column grid, span 2 for position 2 forces it onto its own row, with a 7 px top
                // margin.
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
                        // The bottom strip uses the full width with no gap subtracted, since it
                        // has no neighbour in its row.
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

                    // Positions 0 and 1 take one column each and share the first row, while
                    // position 2 takes both columns.
                    GridLayoutManager manager5 = new GridLayoutManager(mActivity, 2);
                    manager5.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 2 ? 2 : 1;
                        }
                    });
                    recyclerView.setLayoutManager(manager5);
                    break;
                // Three by three grid in a 3-column grid. Left margins cycle 0, 1 and 2 px across
                // each row (21 times 0.06 and 0.11, truncated), and rows after the first add 21 *
                // 0.18 = 3 px on top.
                case 116:
                    //三行三列
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    // 0.3333f makes a float product: 909 * 0.3333 = 302.97, truncated to 302.
                    // Three cells plus the 1 and 2 px margins take 909 px across.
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
                    // The second row starts here. Its cells repeat the first row's left margins
                    // and add the 3 px top margin.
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

                    // The third row repeats the second row's margins for positions 6 to 8.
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

                    // In a plain 3-column grid, row r holds positions 3r to 3r + 2, matching the
                    // margin cycle above.
                    GridLayoutManager manager6 = new GridLayoutManager(mActivity, 3);
                    recyclerView.setLayoutManager(manager6);
                    break;
                // Five 454 px wide cells in a two-column StaggeredGridLayoutManager. Heights mix
                // 454 px (half) and 272 px (909 * 0.3). The staggered manager puts each next item
                // in the shorter column, so the cells interleave rather than form rows.
                case 117:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    // Unlike most square types, heights here come from rycleViewHeight, which
                    // equals the width on the square canvas.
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
                    // With these heights, item 1 starts the second column, item 2 lands under it,
                    // item 3 under item 0 and item 4 under item 2. That gives columns of about 911
                    // and 822 px.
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

                    // VERTICAL with 2 spans gives two equal-width columns whose items keep their
                    // own heights.
                    StaggeredGridLayoutManager manager7 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager7);
                    break;
                // Four cells placed by CustomLayoutManager: one big cell, two short cells and a
                // full-width bottom cell. The sizes are computed first into width1 to height3 and
                // then copied into the cells.
                case 118:

                    // The big cell takes half of each dimension after one gap, 454 by 454 px.
                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.5);

                    width2 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    // Two and a half gaps come off the height before quartering: (930 - 54.6) *
                    // 0.25 = 218.85, so cells 1 and 2 are 218 px tall, two of them plus a gap
                    // roughly matching the big cell.
                    height2 = (int) ((rycleViewHeight - itemMargin * 2.6f) * 0.25);

                    // The bottom cell uses the full 930 px width and half the height after one
                    // gap, 454 px.
                    width3 = rycleViewWidth;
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
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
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
                    // The custom manager gets the gap and half of it, 21 and 10 px in the example.
                    // This type and 9161 are the ones given a second updateUi pass on first
                    // display.
                    CustomLayoutManager manager8 = new CustomLayoutManager(itemMargin, (int) (itemMargin * 0.5f));
                    recyclerView.setLayoutManager(manager8);
                    break;
                // Four cells in a 5-column grid. A full-width strip (span 5), then a 3-span cell
                // beside a 2-span cell, then another full-width strip.
                case 119:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    // 0.33f of 909 is 299.97, truncated to 299. All four cells share this height,
                    // so the three rows use 299 * 3 plus two 5 px margins, 907 px.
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
                    // The middle row splits 0.6 and 0.4 of the area: 545 + 3 + 363 = 911 px wide.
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

                    // Spans by position are 5, 3, 2 and 5. Any position past 3 would also get a
                    // full row.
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
                // Five cells in a 5-column grid in three rows: a full strip, then 3 + 2 spans (545
                // and 363 px wide), then 2 + 3 spans mirrored (363 and 545 px). All are 299 px
                // tall.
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
                    // The last row mirrors the middle one. The 545 px cell sits on the right after
                    // a 4 px margin (21 * 0.2).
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

                // Six cells in a 2-column grid, three rows of two, each 454 by 299 px.
                // Right-column cells get a 2 px left margin (21 * 0.1), and rows after the first a
                // 5 px top margin (21 * 0.28).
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
                    videoInfo.setMarginLeft(0);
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
                    // A plain 2-column grid puts positions 0, 2 and 4 on the left, the ones with
                    // no left margin.
                    GridLayoutManager manager112 = new GridLayoutManager(mActivity, 2);
                    recyclerView.setLayoutManager(manager112);
                    break;
                // One wide cell over three small ones. Position 0 is 930 by 599 px, then come
                // three 299 px squares with left margins 0, 3 and 5 px and an 8 px top margin (21
                // * 0.4).
                case 122:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    // 0.66 of the area, 599 px, leaves room for one row of 299 px squares: 599 + 8
                    // + 299 = 906 px tall.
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

                    // Position 0 spans all 3 columns and every later position one, so the squares
                    // share the second row.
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
                // Three columns in a horizontal 5-row grid. Position 0 fills all 5 rows at 299 by
                // 930 px, positions 1 and 2 split the middle column 2 + 3 rows, and position 3
                // fills the last column. Every cell after the first is shifted 6 px right (21 *
                // 0.3).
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
                    // The middle column holds 363 and 545 px cells (909 times 0.4 and 0.6), with
                    // the lower one 4 px down, 912 px in all.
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

                    GridLayoutManager manager114 = new GridLayoutManager(mActivity, 5);
                    // Switching to HORIZONTAL after construction makes the 5 spans run down the
                    // screen, so the span sizes below are heights in rows.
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
                // Five cells in a 6-column grid. Three 2-span squares of 299 px sit on top, then
                // two 3-span cells of 454 by 609 px (909 * 0.67) below, with a 6 px top margin.
                // Left margins step 0, 2 and 4 px across the top row.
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
                    // The bottom cells are 0.67 of the area tall, 609 px, so each column measures
                    // 299 + 6 + 609 = 914 px.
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

                    // Six columns let the same grid hold three 2-span cells in one row and two
                    // 3-span cells in the next.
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
                // Horizontal 6-row grid with two columns. Positions 0 and 1 take 3 rows each as
                // 454 px squares, the second 2 px down. Positions 2 to 4 take 2 rows each in the
                // second column at 454 by 299 px, all shifted 6 px right.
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
                    // Second-column cells are 299 px tall. With top margins 0, 1 and 2 px, the
                    // column measures 900 px.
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
                    // Six rows split as 3 + 3 in the first column and 2 + 2 + 2 in the second,
                    // which is why positions 0 and 1 return 3 and the rest 2.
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
                // Horizontal 5-row grid in three columns of 299 px. The first column splits 2 + 3
                // rows (363 and 545 px tall), the middle column is one full-height cell, and the
                // last column splits 3 + 2 rows, mirroring the first.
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
                    // The middle cell runs the whole 930 px height and is shifted 6 px right from
                    // the first column.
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
                // Six cells placed by CustomLayoutManager127: a large square, two side cells, two
                // bottom cells and a small square.
                case 127:
                    // The large cell takes 0.68 of each dimension: 909 * 0.68 = 618.12, so a 618
                    // px square.
                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.68);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.68);

                    width2 = (int) ((rycleViewWidth - itemMargin) * 0.33);
                    height2 = (int) ((rycleViewHeight - itemMargin) * 0.32);

                    width3 = rycleViewWidth;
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
                    // The side cells subtract 1.1 gaps rather than one before taking a third: (930
                    // - 23.1) * 0.33 = 299.28, so 290 by 299 px with a 3 px left margin.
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
                    // The bottom cells use height2's formula inline, 909 * 0.32 = 290 px, and
                    // width2, 299 px.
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
                    // Cell 5 is a square with both sides taken from rycleViewHeight, 290 px, which
                    // matches the width on the square canvas.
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
                    // itemMargin * 1 is the full gap and (int) (itemMargin * 0.5f) half of it, 21
                    // and 10 px in the example, the same pair that type 118 passes.
                    CustomLayoutManager127 manager127 = new CustomLayoutManager127(itemMargin * 1, (int) (itemMargin * 0.5f));
                    recyclerView.setLayoutManager(manager127);
                    break;
                // Seven cells in a 3-column grid. Spans are 1 + 2 for the first row, 2 + 1 for the
                // second, and three single cells after that, every cell 299 px tall.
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
                    // Position 1 spans two columns at 609 px wide (909 * 0.67), next to a 299 px
                    // cell with a 1 px margin: 299 + 1 + 609 = 909 px.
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
                    // Position 2 is the double cell of the second row, slightly wider at 0.675
                    // (613 px), with the single position 3 after it.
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
                    videoInfo.setMarginLeft(0);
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
                    // The span lookup gives 1, 2, 2 and then 1 for every later position, which
                    // yields the three rows described above.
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
                // Eight cells in a 4-column grid: two halves of 454 px, four quarters, then two
                // halves again, all 299 px tall.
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
                    // Quarter width is 909 * 0.242 = 219.98, truncated to 219. Four of them with
                    // left margins 0, 1, 2 and 3 px take 882 px.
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
                    videoInfo.setMarginLeft(0);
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
                    // Positions 0, 1 and from 6 on take 2 of the 4 spans, while positions 2 to 5
                    // take 1 each and form the middle row.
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
                // Three full-width rows in a vertical LinearLayoutManager, 299, 309 and 309 px
                // tall (909 times 0.33, 0.34 and 0.34).
                case 130:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    // The first row is 299 px, and with two 309 px rows and two 4 px margins (21 *
                    // 0.2) the stack uses 925 px.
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
                // Two full-width strips of 930 by 299 px, then a row of two cells 309 px tall, in
                // a 2-column grid where positions 0 and 1 span both columns.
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
                    // The second half is 0.51 of the area, 463 px, moved 1 px right: 454 + 1 + 463
                    // = 918 px across.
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

                // One large left cell and three stacked small cells. A horizontal 3-row grid gives
                // position 0 all rows, and positions 1 to 3 become a column of 309 by 299 px cells
                // shifted 8 px right, with top margins 0, 4 and 8 px.
                case 132:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    // The big cell's width is 0.66 of the area, 599 px. With the 8 px shift and
                    // the 309 px column, the row is 916 px wide.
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
                    manager122.setOrientation(LinearLayoutManager.HORIZONTAL);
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
                // Tall counterpart of type 118 on the 277 by 492 dp canvas, using the same custom
                // manager and the same width and height formulas.
                case 9161:
                    LogUtils.log("type:--9161");
                    // With 771 by 1416 px the big cell is 375 by 697 px and the bottom cell 771 by
                    // 697 px.
                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.5);

                    width2 = (int) ((rycleViewWidth - itemMargin) * 0.5);
                    // As in type 118, two and a half gaps come off before quartering: (1416 -
                    // 54.6) * 0.25 = 340.35, so the two short cells are 340 px tall.
                    height2 = (int) ((rycleViewHeight - itemMargin * 2.6f) * 0.25);

                    width3 = rycleViewWidth;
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
                        videoInfo.setWidth(width2);
                        videoInfo.setHeight(height2);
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

                    // Tall types use a 277 by 492 dp canvas for both layContent and layContentImg,
                    // 20 dp larger in each dimension than the recycler's default 257 by 472 dp.
                    layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277, mActivity.getResources().getDisplayMetrics());
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 492, mActivity.getResources().getDisplayMetrics());
                    layContent.setLayoutParams(layoutParams);

                    layoutParamsContent.width = DisplayUtils.dip2px(mActivity, 277);
                    layoutParamsContent.height = DisplayUtils.dip2px(mActivity, 492);
                    layContentImg.setLayoutParams(layoutParamsContent);
                    // Same custom manager and arguments as type 118. Together with 118 it is the
                    // type given the extra updateUi pass.
                    CustomLayoutManager manager8161 = new CustomLayoutManager(itemMargin, (int) (itemMargin * 0.5f));
                    recyclerView.setLayoutManager(manager8161);
                    break;
                // Four cells in a 2-column grid: a full-width strip, two halves, then another
                // full-width strip. Rows after the first get a 4 px top margin (21 * 0.195).
                case 9162:
                    width1 = rycleViewWidth;
                    // 0.3333 of 1395 px gives 464 px for every row. Strips are 771 px wide and
                    // halves (750 * 0.5) 375 px.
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
                    // Positions 0 and 3 span both columns, and 1 and 2 share the middle row.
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
                // Three thirds over one full-width cell, in a 3-column grid where only position 3
                // spans all columns.
                case 9163:
                    // Thirds are (750 * 0.3333) = 249 by 697 px with left margins 0, 1 and 2 px.
                    // The bottom cell is 771 by 697 px and 4 px down.
                    width1 = (int) ((rycleViewWidth - itemMargin) * 0.3333);
                    height1 = (int) ((rycleViewHeight - itemMargin) * 0.5);

                    width2 = rycleViewWidth;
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
                    // Positions 0 to 2 take one column each in the first row, and position 3 takes
                    // all three.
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
                // Two full-width halves stacked by a vertical LinearLayoutManager, each 771 by 697
                // px.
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
                    // Half of 1395 px is 697 px. With the second cell's 7 px top margin, the pair
                    // uses 1401 of the 1416 px available.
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
                // Three full-width rows stacked by a vertical LinearLayoutManager, with 4 px top
                // margins (21 * 0.21) on the lower two.
                case 9165:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth(rycleViewWidth);
                    // 0.333 of 1395 px is 464 px per row. Three rows and two 4 px margins use 1400
                    // px.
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

                // Two by two grid of 375 by 697 px cells. The right column has a 3 px left margin
                // and the bottom row a 7 px top margin.
                case 9166:
                    //二二
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    // Heights come from rycleViewHeight here, so on the tall canvas the cells are
                    // taller than wide.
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
                // Five cells in a 2-column grid: two halves, a full-width strip at position 2, and
                // two more halves. Every cell is 460 px tall.
                case 9167:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    // 0.33 of 1395 px is 460 px. Three rows plus two 5 px margins (21 * 0.28) use
                    // 1390 px.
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
                    // Only position 2 spans both columns, which puts it alone in the middle row.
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
                // Six cells in three rows of two in a 2-column grid, each 375 by 460 px. The right
                // column has a 3 px left margin and lower rows a 6 px top margin.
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
                    // Three rows of 460 px plus two 6 px margins (21 * 0.3) use 1392 of 1416 px.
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
                // Seven cells in a 3-column grid. Row one is a third plus two thirds (positions 0
                // and 1), row two is three thirds, and row three is two thirds plus a third
                // (positions 5 and 6). All are 460 px tall with 6 px top margins below the first
                // row.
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
                    // The double cell is 0.68 of 750 px, 510 px. Beside a 247 px third with a 2 px
                    // margin, the row measures 759 px.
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
                    // Positions 1 and 5 take two of the three columns, and everything else takes
                    // one.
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
                // Six 375 by 348 px cells (1395 * 0.25) in three rows of two, then a full-width
                // strip at position 6, the only one spanning both columns.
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
                    videoInfo.setWidth(rycleViewWidth);
                    // The bottom strip is shorter, 0.225 of 1395 = 313 px. Three 348 px rows, the
                    // strip and four 6 px margins total 1381 px.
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
                // One big cell over two halves. Position 0 spans both columns, then two 375 by 467
                // px cells (1395 * 0.335) sit 6 px lower, the second with a 3 px left margin.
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
                    // 0.66 of 1395 px is 920 px. With the 6 px margin and the 467 px row, the
                    // layout uses 1393 px.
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
                // Horizontal 6-row grid with two columns. Positions 0 and 1 take 3 rows each at
                // 375 by 697 px, and positions 2 to 4 take 2 rows each at 375 by 460 px in the
                // second column, shifted 6 px right.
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
                    // The first column measures 697 + 2 + 697 = 1396 px. The second stacks three
                    // 460 px cells with top margins 0, 1 and 2 px, 1383 px in all.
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
                // Two rows of halves, each 375 by 460 px, then a full-width strip at position 4 in
                // a 2-column grid.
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
                    // Position 4 is the full-width 771 px strip, the only cell whose span lookup
                    // below returns 2.
                    videoInfo.setWidth(rycleViewWidth);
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
                // Horizontal 4-row grid with two columns. The first holds two 1-row cells over a
                // 2-row cell, and the second mirrors it with a 2-row cell over two 1-row cells,
                // shifted 6 px right.
                case 9174:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.5f));
                    // 0.245 of 1395 px is 341.775, so the short cells are 341 px and two of them
                    // roughly match one 697 px tall cell.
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
                            // Positions 2 and 3 take two rows and the others one, which gives 1 +
                            // 1 + 2 in the first column and 2 + 1 + 1 in the second.
                            if (position > 1 && position < 4) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    recyclerView.setLayoutManager(manager8174);
                    break;
                // Same 3-column row pattern as type 9169 with slightly different fractions. Widths
                // are 247, 506, 247, 247, 243, 510 and 243 px, all 460 px tall, with 5 px top
                // margins (21 * 0.25) below the first row.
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
                    // The top double cell is 0.675 of 750 px, 506 px, after a 2 px margin, while
                    // the bottom double is 0.68, 510 px. Widths differ per row.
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
                // Horizontal 12-row grid. Positions 0 to 2 take 4 rows each and fill the first
                // column, and positions 3 to 6 take 3 rows each and fill the second, shifted 6 px
                // right.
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
                    // Second-column cells are 341 px tall (1395 * 0.245), while the three
                    // first-column cells are 460 px. Top margins grow down each column: 0, 2 and 4
                    // px, then 0, 2, 3 and 5 px.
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
                    // Twelve rows divide evenly into 3 cells of 4 or 4 cells of 3, so the two
                    // columns hold 3 and 4 cells.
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
                // 6-column grid in three rows: three 2-span thirds, one 6-span full-width strip,
                // and two 3-span halves. All cells are 460 px tall, and lower rows sit 6 px down.
                case 9177:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    // Thirds use 0.328 of 750 px, 246 px. With left margins 2 and 4 px, the top
                    // row is 744 px wide.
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
                    videoInfo.setWidth(rycleViewWidth);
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
                // Eight cells for CustomLayoutManager9178. Cells are 247 px thirds or 510 px
                // two-thirds wide and 348 px tall, except cell 3.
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
                    // Cell 3 is about two short rows tall: 1395 * 0.503 = 701 px, at 510 px wide.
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

                    // Both arguments are (int) (21 * 0.3f) = 6 px in the example, smaller than the
                    // full gap other custom managers receive.
                    CustomLayoutManager9178 manager9178 = new CustomLayoutManager9178((int) (itemMargin * 0.3f), (int) (itemMargin * 0.3f));
                    recyclerView.setLayoutManager(manager9178);

                    break;
                // Nine cells in a horizontal 20-row grid with two columns of width 0.505 of 750
                // px, 378 px.
                case 9179:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((int) ((rycleViewWidth - itemMargin) * 0.505f));
                    // First-column heights are 0.248 and 0.247 of 1395 px, 345 and 344 px, with
                    // top margins 0, 2, 3 and 4 px.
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
                    // Second-column cells shrink to 0.197, 0.196 and 0.192 of 1395 px (274, 273
                    // and 267 px), and all are shifted 5 px right (21 * 0.25), so five fit where
                    // the first column holds four.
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

                    // Span arithmetic: 5 + 5 + 5 + 4 = 19 of 20 rows, so position 3 still fits in
                    // the first column. Position 4 does not fit and starts the second column,
                    // which takes five 4-span items exactly.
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
                // Four full-width rows of 771 by 348 px stacked by a vertical LinearLayoutManager,
                // each after the first 4 px lower.
                case 9180:
                    list.clear();
                    if (videoList.size() <= 0) {
                        videoInfo = new VideoInfo();
                        videoList.add(videoInfo);
                    } else {
                        videoInfo = videoList.get(0);
                    }
                    videoInfo.setWidth((rycleViewWidth));
                    // A quarter of 1395 px is 348.75, truncated to 348. Four rows and three 4 px
                    // margins use 1404 px.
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

                // Two rows in a 5-column grid. A 2-span and a 3-span cell sit on top, then 3 + 2
                // spans mirrored below, all 697 px tall, with the lower row 7 px down (21 * 0.35).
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
                    // Top row widths are 300 + 4 + 450 = 754 px (750 times 0.4 and 0.6). The
                    // bottom row is 450 + 3 + 300 = 753 px.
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
                // Three full-width strips, then a row of two halves, all 348 px tall, in a
                // 2-column grid where only positions 3 and 4 take one span.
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
                    // The second half is 0.51 of the area, 382 px, after a 1 px margin, so the
                    // last row is 375 + 1 + 382 = 758 px.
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

        // Hands the rebuilt cells to the adapter. list is the same object every time, cleared and
        // refilled by the branch above.
        videoLayoutAdapter.setNewData(list);

        // The custom-layout types are laid out a second time once on first display
        if (!first) {
            // first is set before the nested call, so the nested updateUi skips this block and the
            // recursion stops at one level. The nested call rebuilds list and sets the adapter
            // data again, and notifyDataSetChanged then rebinds every cell.
            if (layoutBean.getType() == 9161 || layoutBean.getType() == 118) {
                first = true;
                updateUi();
                videoLayoutAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Single-cell mask layout for types below 50. The layout's mask resource goes on ivQuwei's
     * background, and one VideoInfo cell fills a 330 dp canvas shown by a vertical
     * LinearLayoutManager. This path sets the adapter data itself because updateUi returns early
     * for these types.
     */
    private void quweiUi() {
        ivQuwei.setBackgroundResource(layoutBean.getMaskSrcId());


        // Both working sizes become 330 dp, but the cell below takes fixed dp values rather than
        // these fields.
        rycleViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330, mActivity.getResources().getDisplayMetrics());
        rycleViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330, mActivity.getResources().getDisplayMetrics());

        list.clear();
        // Only item 0 of videoList is shown. Any other pictures stay in videoList for when a
        // multi-cell layout is chosen again.
        if(videoList.size()>0){
            videoInfo = videoList.get(0);
        }else{
            videoInfo = new VideoInfo();
            videoList.add(videoInfo);
        }
        // A 324 dp cell with 3 dp left and top margins leaves 3 dp on every side of the 330 dp
        // canvas.
        videoInfo.setWidth(DisplayUtils.dip2px(mActivity,324));
        LogUtils.log("videoWidth0:"+videoInfo.getWidth()+"===="+videoInfo.getMarginLeft());
        videoInfo.setHeight(DisplayUtils.dip2px(mActivity,324));
        videoInfo.setMarginLeft(DisplayUtils.dip2px(mActivity,3));
        videoInfo.setMarginTop(DisplayUtils.dip2px(mActivity,3));
        videoInfo.setMarginRight(0);
        videoInfo.setMarginBottom(0);
        list.add(videoInfo);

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


    /**
     * Handles picker results only when resultCode is RESULT_OK. 10001 fills the grid or one cell,
     * 110 adds a picked image as a sticker overlay, and 10002 replaces one cell's picture. A
     * cancelled picker or any other request changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                // The picker returns its selection as a serialized List<VideoInfo> under the data
                // extra.
                List<VideoInfo> videoInfos = (List<VideoInfo>) data.getSerializableExtra("data");

                boolean isAdd = false;
                for(VideoInfo videoInfo:videoList){
                    if(!TextUtils.isEmpty(videoInfo.getPath())){
                        isAdd = true;
                    }
                }
                // Any path in the grid means OnItemAddListener asked for one picture, so only item
                // 0 of the result is used. The new VideoInfo carries no geometry, so it copies the
                // current cell's size and margins from list. It then replaces that index in both
                // lists, and only that adapter item is refreshed.
                if(isAdd){//单独对某一张图添加
                    VideoInfo videoInfo=videoInfos.get(0);
                    // Each picture is decoded from its file on the main thread before it is shown.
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
                }else{
                    // On an empty grid, every returned picture is decoded and the whole videoList
                    // is replaced in picker order, with resultBitmap left holding the last one.
                    // updateUi then assigns geometry by index and pads with empty cells if fewer
                    // pictures came back than the layout has cells.
                    for (VideoInfo videoInfo :
                            videoInfos) {
                        Bitmap bitmap = BitmapUtilis.getBitmapFromFile(mActivity, videoInfo.getPath());
                        videoInfo.setBitmap(bitmap);
                        resultBitmap = bitmap;
                    }
                    videoList.clear();
                    LogUtils.log("list"+videoInfos.size()+"=="+layoutBean.getType());
                    videoList.addAll(videoInfos);
                    // A full rebuild goes through updateUi with setReset(false), as initView and
                    // the layout popup do, rather than updating single items.
                    videoLayoutAdapter.setReset(false);
                    updateUi();
                }
            } else if (requestCode == 110) {

                // Runs off the main thread because FutureTarget.get blocks until Glide has loaded
                // the bitmap. Only the view work is posted back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Matisse returns content URIs. The first one is turned into a file path
                        // by PathUtils before loading, and an empty selection ends the thread with
                        // no change.
                        final List<Uri> resultUris = Matisse.obtainResult(data);
                        if (resultUris == null || resultUris.size() <= 0) {
                            return;
                        }
                        String bgPath = PathUtils.getPath(mActivity, resultUris.get(0));
                        FutureTarget<Bitmap> future = Glide.with(mActivity)
                                .asBitmap()
                                .load(bgPath)
                                .submit();
                        Bitmap bitmap = null;
                        // On a failed load the exception is only logged and finalBitmap stays
                        // null. In that case no overlay is added.
                        try {
                            bitmap = future.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.log("Exception"+e.toString());
                        }
                        final Bitmap finalBitmap = bitmap;
                        if (finalBitmap == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Outlines on every existing text and mask overlay are hidden, so
                                // only the newly added sticker stands out.
                                int count = layContentImg.getChildCount();
                                for (int i = 0; i < count; i++) {
                                    if (layContentImg.getChildAt(i) instanceof ControlMaskTextView) {
                                        ((ControlMaskTextView) (layContentImg.getChildAt(i))).hideLine();
                                    } else if (layContentImg.getChildAt(i) instanceof DragTextView) {
                                        ((DragTextView) (layContentImg.getChildAt(i))).hideLine();
                                    }
                                }
                                // 150 is the maximum width handed to the new ControlMaskTextView,
                                // the same value used for stickers from the sticker popup.
                                layContentImgAddView(finalBitmap, 150);
                            }
                        });
                    }
                }).start();
            } else if (requestCode == 10002) {
                // Request 10002 always replaces exactly one cell, the one the cell menu stored in
                // addVideoPosition. It keeps that cell's geometry, as the single-cell branch of
                // 10001 does.
                List<VideoInfo> videoInfos = (List<VideoInfo>) data.getSerializableExtra("data");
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


    /**
     * Exports the canvas. Outlines of text and sticker overlays are hidden first so they do not
     * show in the image. The drawing cache is then copied on the main thread and the PNG is
     * written on a background thread. After that, the media scanner is told about the file and
     * ImageSaveActivity opens with the path and the layout type.
     */
    private void saveImg() {

        showLoadingDialog("请稍后");
        int count = layContentImg.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layContentImg.getChildAt(i);
            if (view instanceof DragTextView) {
                ((DragTextView) view).hideLine();
            } else if (view instanceof ControlMaskTextView) {
                ((ControlMaskTextView) view).hideLine();
            }
        }
        // createBitmap copies the cache because the cached bitmap is released when the drawing
        // cache is disabled on the next line.
        layContentImg.setDrawingCacheEnabled(true);
        final Bitmap bitmap = Bitmap.createBitmap(layContentImg.getDrawingCache());
        layContentImg.setDrawingCacheEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name joins the current time in milliseconds, the output of
                // StringUtils.getStringRandom(5) and a fixed suffix, so saves made in the same
                // millisecond still get different names.
                final String fileName = System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png";
                final String path = BitmapUtilis.saveBitmap(fileName, bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Back on the main thread the loading dialog closes first. The scan result
                        // is not awaited, since its callback is empty, and the next screen opens
                        // straight away.
                        hideLoadingDialog();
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


    /**
     * While paused, any popup that is showing gets animation style 0 and is updated in place.
     * onResume restores the animation after a delay.
     */
    @Override
    public void onPause() {
        super.onPause();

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


    /**
     * Puts the popup animation back 200 ms after resuming, through mHandler. Unlike onPause, it
     * does this for every popup that has been created, shown or not.
     */
    @Override
    public void onResume() {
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


    /**
     * Drops the delayed runnables posted in onResume so they cannot touch popups after
     * destruction, unregisters the tohome receiver registered in initView, and closes the edit
     * popup.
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
     * Routes taps on the title bar, the bottom tool bar and the canvas background. The tool
     * buttons open their popups and log an analytics event named after the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_layout, R.id.tv_bg, R.id.tv_wenzi, R.id.tv_lvjing, R.id.tv_paster, R.id.tv_frame, R.id.tv_right, R.id.lay_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the background clears selection outlines on overlays in both layContentImg
            // and layContent.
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
                // When ClickUtil.isClick3() returns false, the tap is dropped before login is
                // checked. A logged-out user is sent to LoginActivity and nothing is saved.
                if (!ClickUtil.isClick3()) return;
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                saveImg();
                MobclickAgent.onEvent(mActivity, "multigrid_details", "保存");
                // The save is also reported to the server as a template click with isSave true.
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
                // Index -1 tells showFilterPop to apply the chosen filter to every picture in
                // videoList.
                showFilterPop(-1);
                MobclickAgent.onEvent(mActivity, "multigrid_details", "滤镜");
                break;
            case R.id.tv_wenzi:
                // Empty content and no view, so the edit popup creates a new DragTextView on the
                // first non-empty text typed.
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


    /**
     * Opens the layout picker, built with the layoutBean current at first use. Picking a layout
     * replaces layoutBean, clears every picture's pan offset and resizes the recycler for the new
     * type range. It then reruns updateUi, which maps the existing pictures onto the new cells by
     * index.
     */
    private void showLayoutPop() {
        if (layoutPopupWindow == null) {
            layoutPopupWindow = new LayoutPopupWindow(mActivity, layoutBean, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    layoutBean = ((LayoutAdapter) adapter).getData().get(position);
                    videoLayoutAdapter.setLayoutBean(layoutBean);
                    ((LayoutAdapter) adapter).setSelectPosition(position);
                    adapter.notifyDataSetChanged();
                    // Pan offsets are zeroed on every picture, including ones the new layout will
                    // not show, before the cells get new sizes.
                    for (VideoInfo video : videoList) {
                        video.setMoveX(0);
                        video.setMoveY(0);
                    }
                    if (layoutBean.getType() < 50) {
                        rycleWidth = DisplayUtils.dip2px(mActivity, 330);
                        rycleHeight = DisplayUtils.dip2px(mActivity, 330);
                        // Types 41 to 45 show their mask drawable as ivQuwei's image. Other types
                        // below 50 clear the image and leave only the background that quweiUi
                        // sets.
                        if (layoutBean.getType() >= 41 && layoutBean.getType() <= 45) {
                            ivQuwei.setImageResource(layoutBean.getMaskSrcId());
                        } else {
                            ivQuwei.setImageResource(0);
                        }
                    } else if (layoutBean.getType() < 200) {
                        rycleWidth = DisplayUtils.dip2px(mActivity, 310);
                        rycleHeight = DisplayUtils.dip2px(mActivity, 310);
                    } else {
                        rycleWidth = DisplayUtils.dip2px(mActivity, 257);
                        rycleHeight = DisplayUtils.dip2px(mActivity, 472);
                    }
                    LogUtils.log("layout:rycleWidth" + rycleWidth + "==rycleHeight" + rycleHeight);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.width = rycleWidth;
                    layoutParams.height = rycleHeight;
                    recyclerView.setLayoutParams(layoutParams);
                    videoLayoutAdapter.setReset(false);
                    updateUi();
                }
            });
        }
        layoutPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Opens the background popup. The listener is set again on every call, so it always acts on
     * this activity's current fields. A colour tints the chosen pattern and fills layContent, and
     * a pattern is tiled over ivBg with the current colour or a default pair. For types below 50
     * the result is also composed into the mask shown in ivQuwei.
     */
    private void showBgPop() {
        if (girdBgPopupWindow == null) {
            girdBgPopupWindow = new GirdBgPopupWindow(mActivity);

        }
        girdBgPopupWindow.setOnChangeListener(new GirdBgPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(ColorBean colorBean, int pos) {
                // Layout ids strictly between 40 and 45, that is 41 to 44, skip the whole colour
                // change, including layContent's background.
                if (layoutBean.getLayoutId() > 40 && layoutBean.getLayoutId() < 45) {
                    return;
                }
                selectColorPosition = pos;
                selectColor = colorBean;
                if (selectBg == null) {
                    LogUtils.log("selectBg==null");
                } else {
                    LogUtils.log("selectBg!=null" + selectBg.getRealImgResource());

                }
                // With a pattern chosen, its resource is tiled in both directions and tinted with
                // the colour's src colour in SRC_ATOP mode. That mode recolours the pattern's
                // opaque pixels and leaves transparent ones clear.
                if (selectBg != null && selectBg.getRealImgResource() != 0) {
                    LogUtils.log("selectBg.getRealImgResource()" + selectBg.getRealImgResource());
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), selectBg.getRealImgResource());
                    BitmapDrawable bd = new BitmapDrawable(mBitmap);
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    bd.setDither(true);
                    bd.setColorFilter(getResources().getColor(selectColor.getSrcColor()), PorterDuff.Mode.SRC_ATOP);
                    ivBg.setBackgroundDrawable(bd);
                    if (layoutBean.getType() < 50) {
                        // For mask layouts the tinted ivBg is captured through its drawing cache.
                        // BitmapUtilis then combines it with a mutable ARGB_8888 copy of the mask,
                        // the background colour and a 330 dp size.
                        ivBg.setDrawingCacheEnabled(true);
                        Bitmap bd1 = Bitmap.createBitmap(ivBg.getDrawingCache());
                        ivBg.setDrawingCacheEnabled(false);
                        Bitmap b = BitmapFactory.decodeResource(getResources(), layoutBean.getMaskSrcId()).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bitmap = BitmapUtilis.createFunnyBiamapSrc(b, bd1, getResources().getColor(selectColor.getBgColor()), DisplayUtils.dip2px(mActivity, 330));
                        ivQuwei.setImageBitmap(bitmap);
                    }

                } else {
                    // With no pattern, ivBg's background is removed, and mask layouts get a mask
                    // built from the background colour alone.
                    LogUtils.log("selectBg==null");
                    ivBg.setBackgroundResource(0);
                    if (layoutBean.getType() < 50) {
                        Bitmap b = BitmapFactory.decodeResource(getResources(), layoutBean.getMaskSrcId()).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bitmap = BitmapUtilis.createFunnyColorBiamapSrc(b, getResources().getColor(selectColor.getBgColor()), DisplayUtils.dip2px(mActivity, 330));
                        ivQuwei.setImageBitmap(bitmap);
                    }

                }

                // Runs for every colour change that passes the layout id check, with or without a
                // pattern.
                layContent.setBackgroundColor(getResources().getColor(selectColor.getBgColor()));
            }

            @Override
            public void OnBgChangeListener(BackgroundBean backgroundBean, int pos) {
                if (layoutBean.getLayoutId() > 40 && layoutBean.getLayoutId() < 45) {
                    return;
                }
                selectBgPosition = pos;
                selectBg = backgroundBean;
                if (selectBg == null) {
                    LogUtils.log("selectBg==null");
                } else {
                    LogUtils.log("selectBg!=null" + selectBg.getRealImgResource());
                }
                // A pattern picked before any colour gets a default colour pair, so the tint below
                // always has a colour.
                if (selectColor == null) {
                    selectColor = new ColorBean(R.color.color_E7EEEE, R.color.color_white);
                }
                if (selectColor != null && selectBg.getRealImgResource() != 0) {
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), selectBg.getRealImgResource());
                    BitmapDrawable bd = new BitmapDrawable(mBitmap);
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    bd.setDither(true);
                    bd.setColorFilter(getResources().getColor(selectColor.getSrcColor()), PorterDuff.Mode.SRC_ATOP);
                    ivBg.setBackgroundDrawable(bd);
                    if (layoutBean.getType() < 50) {
                        ivBg.setDrawingCacheEnabled(true);
                        Bitmap bd1 = Bitmap.createBitmap(ivBg.getDrawingCache());
                        ivBg.setDrawingCacheEnabled(false);
                        Bitmap b = BitmapFactory.decodeResource(getResources(), layoutBean.getMaskSrcId()).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bitmap = BitmapUtilis.createFunnyBiamapSrc(b, bd1, getResources().getColor(selectColor.getBgColor()), DisplayUtils.dip2px(mActivity, 330));
                        ivQuwei.setImageBitmap(bitmap);
                    }

                } else {
                    // A pattern whose resource is 0 clears ivBg, and layContent keeps its colour.
                    ivBg.setBackgroundResource(0);
                }
            }
        });
        // Reopens the popup with the positions last chosen.
        girdBgPopupWindow.updateUI(selectColorPosition, selectBgPosition);
        girdBgPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Opens the frame popup, whose three sliders are wired when it is built. The margin slider
     * shrinks the recycler inside the canvas and the gap slider sets itemMargin; both rerun
     * updateUi with setReset(true) and then refresh every item. The corner slider only changes the
     * adapter's rounding.
     */
    private void showFramePop() {
        if (framePopupWindow == null) {
            framePopupWindow = new FramePopupWindow(mActivity);
            framePopupWindow.setOnSeekListener(new FramePopupWindow.OnSeekListener() {
                @Override
                public void OnMarginSeekListener(int progress) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                    // The frame margin ranges from 0 to 40 dp. Example: with maxMargin at 120 px
                    // and a 990 px canvas, progress 50 gives a 60 px margin and a 930 px recycler,
                    // and both sides lose the same amount.
                    int maxMargin = DisplayUtils.dip2px(mActivity, 40);
                    int mMaxWidth = 0;
                    int mMaxHeight = 0;
                    // Square and mask types below 200 share the 330 dp canvas, and tall types use
                    // 277 by 492 dp. At progress 0 the recycler fills the canvas.
                    if (layoutBean.getType() < 200) {
                        mMaxWidth = DisplayUtils.dip2px(mActivity, 330);
                        mMaxHeight = DisplayUtils.dip2px(mActivity, 330);
                    } else {
                        mMaxWidth = DisplayUtils.dip2px(mActivity, 277);
                        mMaxHeight = DisplayUtils.dip2px(mActivity, 492);
                    }
                    int margin = (int) ((progress * maxMargin) / 100.0f);
                    LogUtils.log("margin" + margin);
                    rycleWidth = mMaxWidth - margin;
                    rycleHeight = mMaxHeight - margin;
                    layoutParams.height = rycleHeight;
                    layoutParams.width = rycleWidth;
                    recyclerView.setLayoutParams(layoutParams);
                    videoLayoutAdapter.setReset(true);
                    updateUi();
                    videoLayoutAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnCornerSeekListener(int progress) {
                    // Progress maps linearly to a fraction: 0 gives square corners and 100 gives
                    // 1.0.
                    itemRadiusRate = progress * 0.01f;
                    videoLayoutAdapter.setRadiusRate(itemRadiusRate);
                    videoLayoutAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnFrameSeekListener(int progress) {
                    // The gap ranges from 0 to 14 dp. Example: with maxGap at 42 px, progress 50
                    // gives itemMargin 21 px, and every branch of updateUi scales its cell sizes
                    // and margins from that.
                    int maxGap = DisplayUtils.dip2px(mActivity, 14);
                    itemMargin = (int) ((progress * maxGap) / 100.0f);
                    LogUtils.log("itemMargin" + itemMargin);
                    videoLayoutAdapter.setReset(true);
                    updateUi();
                    videoLayoutAdapter.notifyDataSetChanged();
                }
            });

        }
        framePopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Opens the styled text popup for a new or an existing DragTextView. Later calls prefill the
     * popup with the view's text, or an empty string for a new one. The completion listener is set
     * on every call and captures dragTextView, so completing edits that view, or adds a new one to
     * layContentImg when it is null.
     */
    private void showTextPop(DragTextView dragTextView) {
        if (textEditPopupWindow == null) {
            textEditPopupWindow = new TextEditPopupWindow(mActivity, layMain);
        } else {
            String text = "";
            if (dragTextView == null) {
                LogUtils.log("dragTextView == null");
            } else {
                text = dragTextView.getText();
                LogUtils.log("dragTextView != null" + text);
            }
            textEditPopupWindow.updateUi(text);
        }
        textEditPopupWindow.setOnCompleteListener(new TextEditPopupWindow.OnCompleteListener() {
            @Override
            public void OnComplete(String s, Typeface typeface, int firstColor, int secondColor, int index) {
                if (dragTextView != null) {
                    dragTextView.setText(s);
                    dragTextView.setTextColor(firstColor, secondColor);
                    dragTextView.setTextStyle(typeface, index);
                } else {
                    // New text views go into layContentImg, so they become part of what saveImg
                    // captures.
                    DragTextView dragTextView1 = new DragTextView(mActivity);
                    layContentImg.addView(dragTextView1);
                    dragTextView1.setText(s);
                    dragTextView1.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                        @Override
                        public void onDoubleClik() {
                            // Double tap reopens this popup for the same view and closes the style
                            // popup if it is showing.
                            showTextPop(dragTextView1);
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }
                        }

                        @Override
                        public void onClik() {
                            // Single tap hides the outlines of every other overlay and opens the
                            // style popup for this view. It also moves the view to the end of the
                            // child list, which draws it on top, unless it is already last.
                            int count = layContentImg.getChildCount();
                            for (int i = 0; i < count; i++) {
                                View view = layContentImg.getChildAt(i);
                                if (view instanceof DragTextView) {
                                    if (view != dragTextView1) {
                                        ((DragTextView) view).hideLine();
                                    } else {
                                        showTextStylePop(dragTextView1);
                                        if (i != count - 1) {
                                            //最后一个位置是不需要移动的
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
                        public void onClose() {

                        }

                        @Override
                        public void onMove() {
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }
                        }
                    });
                    // Colour and style for the new view are applied 100 ms later through a new
                    // Handler, after addView and setText have run.
                    new Handler().postDelayed(() -> {
                        dragTextView1.setTextColor(firstColor, secondColor);
                        dragTextView1.setTextStyle(typeface, index);
                    }, 100);
                }
            }
        });
        textEditPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 文字编辑
     */
    private void showEdit(String content, DragTextView dragTextView) {
        // Shows the text entry popup for content and an optional existing DragTextView. Any open
        // style popup is dismissed first, so only the entry popup is on screen.
        if (textPopupWindow != null) {
            textPopupWindow.dismiss();
        }
        // Registering this activity as the keyboard observer is what keeps ySite and
        // mVirtualBottomHeight up to date.
        if (editPopupWindow == null) {
            editPopupWindow = new EditPopupWindow(mActivity);
            //monitor the keyboard height
            editPopupWindow.setKeyboardHeightObserver(this);
        }
        // ySite lifts the popup by the last reported keyboard height plus the navigation bar
        // height. Before any report it is 0.
        editPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ySite);
        //set the parameters
        editPopupWindow.setEditContent(content);
        // The popup keeps the target view. A null view means none yet: the first non-empty text
        // creates one and stores it back, so later keystrokes in the same session update that view
        // instead of adding new ones.
        editPopupWindow.setDragTextView(dragTextView);
        editPopupWindow.setOnListener(new EditPopupWindow.onClickListener() {

            @Override
            public void onAfterTextChanged(String s) {
                // Empty text is ignored, so clearing the field leaves the last non-empty text on
                // the view.
                if (!TextUtils.isEmpty(s)) {

                    // When showEdit was given a view, edits go straight to it through the captured
                    // parameter, not through the popup's stored view.
                    if (dragTextView != null) {
                        dragTextView.setText(s);
                    } else {
                        if (editPopupWindow.getDragTextView() != null) {
                            editPopupWindow.getDragTextView().setText(s);
                        } else {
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
                                    // Double tap reopens the entry popup with this view's current
                                    // text and the view itself, so edits update it in place.
                                    showEdit(newView.getText(), newView);
                                }

                                @Override
                                public void onClik() {
                                    LogUtils.i("---onClik");
                                    //点中的文字移到最上层，其余控件隐藏边框
                                    int count = layContentImg.getChildCount();
                                    // Tap brings this text to the top and opens its style popup.
                                    // Other text views and mask overlays lose their outlines, and
                                    // the move is skipped when the view is already the last child.
                                    for (int i = 0; i < count; i++) {
                                        View chileView = layContentImg.getChildAt(i);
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
                                    // Dragging a text closes the style popup, so it does not stay
                                    // open over a view that is moving.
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
        // The listener is rebound on every call, so colour and style changes always go to the view
        // passed in this time.
        if (textPopupWindow == null) {
            textPopupWindow = new TextPopupWindow(mActivity);
        }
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
        // updateUI runs after showing, so the popup highlights the colour and style positions
        // stored on the view.
        textPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //读取保存的样式信息，在控件上
        textPopupWindow.updateUI(dragTextView.getTextColorPosition(), dragTextView.getStylePositon());
    }


    /**
     * Opens the filter list. index is a cell position, or -1 for all pictures. The preview
     * thumbnail is replaced only when resultBitmap is set and differs by reference from the
     * thumbnail already shown.
     */
    private void showFilterPop(int index) {
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(mActivity);
        }
        if (resultBitmap != null) {
            Bitmap bitmap = filterPopupWindow.getAdapterThumb();
            if (bitmap == null || bitmap != resultBitmap) {
                filterPopupWindow.setAdapterThumb(resultBitmap);
            }
        }
        filterPopupWindow.setOnChangeListener(new FilterPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int type, int position) {

                // The chosen filter type is stored on the VideoInfo objects, then updateUi with
                // setReset(true) redraws the grid. Index -1 writes every picture in videoList,
                // including ones the current layout does not show.
                if (index != -1) {
                    videoList.get(index).setFilterType(type);
                } else {
                    for (VideoInfo videoInfo : videoList) {
                        videoInfo.setFilterType(type);
                    }

                }
                videoLayoutAdapter.setReset(true);
                updateUi();
            }

        });
        filterPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Opens the sticker popup and sets its listener after showing, again on each call. Stickers
     * load from their path on a background thread and become overlays, the watermark uses the
     * dedicated mask view, and the open-photo action starts the single-image picker.
     */
    private void showPasterPop() {
        if (pasterPopupWindow == null) {
            pasterPopupWindow = new PasterPopupWindow(mActivity);
        }
        pasterPopupWindow.showAtLocation((View) findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pasterPopupWindow.setOnIMGClickListener(new PasterPopupWindow.OnIMGClickListener() {
            @Override
            public void OnPaster(Bitmap bitmap, String path) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Loaded by path through Glide on a worker thread, because get blocks
                        // until the bitmap is ready.
                        FutureTarget<Bitmap> target = Glide.with(mActivity)
                                .asBitmap()
                                .load(path)
                                .submit();
                        Bitmap pasterBmp;
                        try {
                            pasterBmp = target.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.log("Exception" + e.toString());
                            // After a failed load no sticker is added.
                            pasterBmp = null;
                        }

                        Bitmap finalPasterBmp = pasterBmp;
                        if (finalPasterBmp == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
                // The watermark's maximum width is a third of the larger image side, so a 900 by
                // 600 bitmap gives 300.
                maskTextView.setMaxWidth(Math.max(width, height) / 3);
                // The position comes from ivLogo's current x and y, halved, with offsets of 30 dp
                // left and 20 dp down.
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
        // Single-image Matisse picker with counted selection, grid cells 30 percent of the screen
        // width and Glide thumbnails at 0.8 scale. The result comes back to onActivityResult as
        // request 110.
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


    /**
     * Listens for the tohome action, on which the receiver finishes this activity. It must stay
     * paired with the unregisterReceiver call in onDestroy.
     */
    private void registReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("tohome");
        registerReceiver(broadcastReceiver, filter);
    }


    /**
     * Adds bitmap as a movable overlay in layContentImg, capped at maxWidint pixels wide. Tapping
     * it brings it to the front and hides the outlines of the other mask overlays, and its close
     * button removes it.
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

                        // Removing and re-adding moves the view to the last child index, where it
                        // draws above the others. The child count stays the same, so count is
                        // still valid for the loop below.
                        if (i != count - 1) {
                            layContentImg.removeView(controlMaskTextView);
                            layContentImg.addView(controlMaskTextView);
                        }

                        break;
                    }
                }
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
                // Close removes the overlay from layContentImg. No other list here tracks it, so
                // nothing else needs updating.
                layContentImg.removeView(controlMaskTextView);
            }
        });
        layContentImg.addView(controlMaskTextView);
    }





    /**
     * Reports a template click to the server with the layout id and whether it was a save. The
     * arguments 2 and 1 are passed as fixed values, and every callback is empty, so failures are
     * not acted on.
     */
    private void clickStatistics(boolean isSave) {
        "标准拼".equals(tite);
        ApiManager.getInstance().templateClick(isSave, layoutBean.getLayoutId(), 2, 1, new ResponeListener<PasterBean>() {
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


    /**
     * Keeps the offset for the next text entry popup. A height of 0 or less leaves ySite
     * unchanged, so it holds the last open height. Example: an 800 px keyboard with a 126 px
     * navigation bar gives 926.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (height > 0)
            ySite = height + mVirtualBottomHeight;

    }


    /**
     * Stored for the next keyboard report. A change here only reaches ySite when
     * onKeyboardHeightChanged runs again.
     */
    @Override
    public void onVirtualBottomHeight(int height) {
        mVirtualBottomHeight = height;
    }





    /**
     * Shows a loading dialog and requests a reward video. saveImg runs either when the request
     * fails or when the ad is closed, so the save happens on both paths. The ad is shown from
     * onRewardVideoCached, after onRewardVideoAdLoad has set its interaction and download
     * listeners.
     */
    public void loadRewardAd() {

        showLoadingDialog("正在加载激励视频广告");

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .build();
        // The loader is built from the application context on first use and kept in mTTAdNative.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        }

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the dialog closes and the save still runs.
                LogUtils.log("Callback --> onError: " + code + ", " + String.valueOf(message));
                hideLoadingDialog();
                saveImg();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.log("Callback --> onRewardVideoAdLoad");

                // The ad is kept in a field because the cached callback, which shows it, arrives
                // later and uses this reference.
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
                        // Closing the ad ends the wait and runs the save, whether or not the video
                        // was watched to the end.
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
                // The download callbacks only log progress with the byte counts, file name and app
                // name.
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
                // The argument-free onRewardVideoCached is the one that shows the ad. The overload
                // that receives the ad does nothing.
                LogUtils.log("Callback --> onRewardVideoCached");
                hideLoadingDialog();

                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });

    }



    /**
     * Layout resource for this screen. The bound views above come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grid_edit;
    }

}
