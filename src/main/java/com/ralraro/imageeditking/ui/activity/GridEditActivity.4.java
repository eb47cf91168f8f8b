package com.ralraro.imageeditking.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.LayoutAdapter;
import com.ralraro.imageeditking.adapter.VideoLayoutAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.ControlMaskTextView;
import com.ralraro.imageeditking.widget.DragTextView;
import com.ralraro.imageeditking.widget.ParentRecyclerView;
import com.ralraro.imageeditking.widget.popupWindow.FramePopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.GirdBgPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.KeyboardHeightObserver;
import com.ralraro.imageeditking.widget.popupWindow.LayoutPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextEditPopupWindow;
import com.ralraro.imageeditking.widget.popupWindow.TextPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid editing screen. It keeps the chosen layout, background pattern, colour, frame sizes and
 * text overlays. Each popup is built on first use and then reused.
 */
public class GridEditActivity extends BaseActivity implements KeyboardHeightObserver {
    FramePopupWindow framePopupWindow;
    GirdBgPopupWindow girdBgPopupWindow;
    int itemMargin;
    float itemRadiusRate;
    @BindView(R.id.iv_quwei)
    ImageView ivQuwei;
    @BindView(R.id.lay_content)
    FrameLayout layContent;
    @BindView(R.id.lay_content_img)
    FrameLayout layContentImg;
    @BindView(R.id.lay_main)
    LinearLayout layMain;
    @BindView(R.id.rv_video)
    ParentRecyclerView recyclerView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    ViewGroup.LayoutParams layoutParams;
    int rycleWidth;
    int rycleHeight;
    VideoLayoutAdapter videoLayoutAdapter;
    LayoutBean layoutBean;
    LayoutPopupWindow layoutPopupWindow;
    BackgroundBean selectBg;
    int selectBgPosition;
    ColorBean selectColor;
    int selectColorPosition;
    TextPopupWindow textPopupWindow;
    List<VideoInfo> videoList = new ArrayList<>();

    private void showLayoutPop() {
        if (layoutPopupWindow == null) {
            layoutPopupWindow = new LayoutPopupWindow(mActivity, layoutBean, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped layout becomes the current one and is passed to the grid adapter
                    // before the popup list is redrawn with its new selection.
                    layoutBean = ((LayoutAdapter) adapter).getData().get(position);
                    videoLayoutAdapter.setLayoutBean(layoutBean);
                    ((LayoutAdapter) adapter).setSelectPosition(position);
                    adapter.notifyDataSetChanged();
                    // Drag offsets from the old layout are cleared, so every clip starts centred
                    // in its cell in the new layout.
                    for (VideoInfo video : videoList) {
                        video.setMoveX(0);
                        video.setMoveY(0);
                    }
                    // Layout types fall into bands. Types below 50 get a 330 dp square, types 50
                    // to 199 a 310 dp square, and types from 200 up a 257 x 472 dp portrait area.
                    if (layoutBean.getType() < 50) {
                        rycleWidth = DisplayUtils.dip2px(mActivity, 330);
                        rycleHeight = DisplayUtils.dip2px(mActivity, 330);
                        // Only types 41 to 45 show their mask image over the grid. Other types
                        // below 50 clear it.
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
                    // A layout change passes false here, while the margin and frame sliders pass
                    // true.
                    videoLayoutAdapter.setReset(false);
                    updateUi();
                }
            });
        }
        layoutPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showBgPop() {
        if (girdBgPopupWindow == null) {
            girdBgPopupWindow = new GirdBgPopupWindow(mActivity);

        }
        // The listener is set again on every show, replacing the one from the previous call.
        girdBgPopupWindow.setOnChangeListener(new GirdBgPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(ColorBean colorBean, int pos) {
                // Colour changes are ignored while the layout id is 41 to 44.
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
                // With a pattern chosen, the pattern is tiled and tinted with the colour's source
                // colour. SRC_ATOP keeps the pattern's own alpha, so transparent pixels stay
                // transparent.
                if (selectBg != null && selectBg.getRealImgResource() != 0) {
                    LogUtils.log("selectBg.getRealImgResource()" + selectBg.getRealImgResource());
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), selectBg.getRealImgResource());
                    BitmapDrawable bd = new BitmapDrawable(mBitmap);
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    bd.setDither(true);
                    bd.setColorFilter(getResources().getColor(selectColor.getSrcColor()), PorterDuff.Mode.SRC_ATOP);
                    ivBg.setBackgroundDrawable(bd);
                    if (layoutBean.getType() < 50) {
                        // The tiled background is snapshotted from the drawing cache, and the
                        // cache is turned off again once the copy has been made.
                        ivBg.setDrawingCacheEnabled(true);
                        Bitmap bd1 = Bitmap.createBitmap(ivBg.getDrawingCache());
                        ivBg.setDrawingCacheEnabled(false);
                        // The mask is decoded and copied as a mutable ARGB_8888 bitmap. It is then
                        // combined with the snapshot, the background colour and a 330 dp size.
                        Bitmap b = BitmapFactory.decodeResource(getResources(), layoutBean.getMaskSrcId()).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bitmap = BitmapUtilis.createFunnyBiamapSrc(b, bd1, getResources().getColor(selectColor.getBgColor()), DisplayUtils.dip2px(mActivity, 330));
                        ivQuwei.setImageBitmap(bitmap);
                    }

                } else {
                    LogUtils.log("selectBg==null");
                    // With no pattern, the background image is cleared. Mask layouts are then
                    // filled with the plain background colour.
                    ivBg.setBackgroundResource(0);
                    if (layoutBean.getType() < 50) {
                        Bitmap b = BitmapFactory.decodeResource(getResources(), layoutBean.getMaskSrcId()).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap bitmap = BitmapUtilis.createFunnyColorBiamapSrc(b, getResources().getColor(selectColor.getBgColor()), DisplayUtils.dip2px(mActivity, 330));
                        ivQuwei.setImageBitmap(bitmap);
                    }

                }

                // The outer content colour is updated on every colour pick, with or without a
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
                // If a pattern is picked before any colour, a default colour pair is used.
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
                    // A pattern whose image resource is 0 only clears the background. The mask
                    // image is left as it was.
                    ivBg.setBackgroundResource(0);
                }
            }
        });
        girdBgPopupWindow.updateUI(selectColorPosition, selectBgPosition);
        girdBgPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showFramePop() {
        if (framePopupWindow == null) {
            framePopupWindow = new FramePopupWindow(mActivity);
            framePopupWindow.setOnSeekListener(new FramePopupWindow.OnSeekListener() {
                @Override
                public void OnMarginSeekListener(int progress) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                    int mMinWidth = DisplayUtils.dip2px(mActivity, 40);
                    int mMaxWidth = 0;
                    int mMaxHeight = 0;
                    // Types below 200 share a 330 dp maximum. Taller layouts use 277 x 492 dp,
                    // which is 20 dp larger each way than the size set when the layout is picked.
                    if (layoutBean.getType() < 200) {
                        mMaxWidth = DisplayUtils.dip2px(mActivity, 330);
                        mMaxHeight = DisplayUtils.dip2px(mActivity, 330);
                    } else {
                        mMaxWidth = DisplayUtils.dip2px(mActivity, 277);
                        mMaxHeight = DisplayUtils.dip2px(mActivity, 492);
                    }
                    // The slider shrinks both sides by up to 40 dp. For example, at progress 50 on
                    // a density-2 screen, 40 dp is 80 px, so margin is 40 and a 660 px side
                    // becomes 620 px.
                    int margin = (int) ((progress * mMinWidth) / 100.0f);
                    LogUtils.log("margin" + margin);
                    rycleWidth = mMaxWidth - margin;
                    rycleHeight = mMaxHeight - margin;
                    layoutParams.height = rycleHeight;
                    layoutParams.width = rycleWidth;
                    recyclerView.setLayoutParams(layoutParams);
                    videoLayoutAdapter.setReset(true);
                    updateUi();
                    // The grid is rebuilt after updateUi so the cells take the new size.
                    videoLayoutAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnCornerSeekListener(int progress) {
                    // The corner radius is a fraction of the progress: progress 100 gives 1.0, and
                    // 0 gives square corners.
                    itemRadiusRate = progress * 0.01f;
                    videoLayoutAdapter.setRadiusRate(itemRadiusRate);
                    videoLayoutAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnFrameSeekListener(int progress) {
                    int mMaxWidth = DisplayUtils.dip2px(mActivity, 14);
                    // The gap between cells goes up to 14 dp. For example, at progress 50 on a
                    // density-3 screen, 14 dp is 42 px, giving an itemMargin of 21.
                    itemMargin = (int) ((progress * mMaxWidth) / 100.0f);
                    LogUtils.log("itemMargin" + itemMargin);
                    videoLayoutAdapter.setReset(true);
                    updateUi();
                    videoLayoutAdapter.notifyDataSetChanged();
                }
            });

        }
        framePopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    TextEditPopupWindow textEditPopupWindow;

    /**
     * A null dragTextView means a new text overlay will be created on completion. The first call
     * only creates the popup. Later calls load the popup with the overlay's text, or with an empty
     * string for a new one.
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
        // The listener is replaced on every call, so completion always applies to the overlay
        // passed in this call.
        textEditPopupWindow.setOnCompleteListener(new TextEditPopupWindow.OnCompleteListener() {
            @Override
            public void OnComplete(String s, Typeface typeface, int firstColor, int secondColor, int index) {
                if (dragTextView != null) {
                    dragTextView.setText(s);
                    dragTextView.setTextColor(firstColor, secondColor);
                    dragTextView.setTextStyle(typeface, index);
                } else {
                    // A new overlay is added to the image container, on top of the existing
                    // children.
                    DragTextView dragTextView1 = new DragTextView(mActivity);
                    layContentImg.addView(dragTextView1);
                    dragTextView1.setText(s);
                    dragTextView1.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
                        @Override
                        public void onDoubleClik() {
                            // A double tap opens the text editor for this overlay and closes the
                            // style popup if it is open.
                            showTextPop(dragTextView1);
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }
                        }

                        @Override
                        public void onClik() {
                            // A single tap hides the frame lines on every other overlay and opens
                            // the style popup for this one. The tapped overlay is moved to the
                            // last child, so it is drawn above the rest.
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
                            // Dragging an overlay closes the style popup.
                            if (textPopupWindow != null && textPopupWindow.isShowing()) {
                                textPopupWindow.dismiss();
                            }
                        }
                    });
                    // Colour and style are applied 100 ms after the view is added and its text is
                    // set, not in the same pass.
                    new Handler().postDelayed(() -> {
                        dragTextView1.setTextColor(firstColor, secondColor);
                        dragTextView1.setTextStyle(typeface, index);
                    }, 100);
                }
            }
        });
        textEditPopupWindow.showAtLocation(findViewById(R.id.lay_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
