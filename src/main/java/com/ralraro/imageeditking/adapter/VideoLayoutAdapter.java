/*
 * Binds each VideoInfo cell of a collage-style layout grid. Each cell's cover, blurred background,
 * border frame and add placeholder are sized to the item's width and height, and corners are
 * rounded from radiusRate. A cell with a bitmap shows it in a ZoomView over a blurred copy; a cell
 * without one shows the add placeholder instead. ZoomView callbacks write move, initial position
 * and scale back into the VideoInfo, so a rebind restores the framing, and they forward selection,
 * click and touch events to OnItemListener. Border frames collect in list, so selecting one cell
 * can clear the red border from the others.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.BlurTransformation;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.filter.BitmapFilter;
import com.ralraro.imageeditking.widget.RoundAngleFrameLayout;
import com.ralraro.imageeditking.widget.ZoomView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoLayoutAdapter extends BaseSingleRecycleviewAdapter<VideoInfo> {
    /**
     * Receives selection, add, click and touch events; every callback checks it for null, so the
     * adapter works without one.
     */
    private OnItemListener mOnItemListener;
    LayoutBean layoutBean;
    int parentType;
    /**
     * Adapter position of the selected cell, with -1 meaning none. OnParentListener updates it,
     * and OnCustomTouchListener compares against it.
     */
    int selectPosition = -1;
    Context mContext;
    /**
     * Corner rounding as a fraction of half the cell's shorter side: 0 gives square corners and 1
     * gives a full half-side radius.
     */
    float radiusRate = 0;
    /**
     * Passed to ZoomView.setImageBitmap on every bind along with the stored scale and offsets.
     */
    boolean reset;

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    /**
     * Border frames gathered from bound holders, walked to clear the selection outline from every
     * cell.
     */
    List<FrameLayout> list = new ArrayList<>();
    /**
     * Volume icons that showVolum shows or hides together.
     */
    List<ImageView> ivVolumList = new ArrayList<>();

    public VideoLayoutAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public int getParentType() {
        return parentType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public LayoutBean getLayoutBean() {
        return layoutBean;
    }

    public void setLayoutBean(LayoutBean layoutBean) {
        this.layoutBean = layoutBean;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public float getRadiusRate() {
        return radiusRate;
    }

    public void setRadiusRate(float radiusRate) {
        this.radiusRate = radiusRate;
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_video_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoInfo item) {
        ZoomView imageView = helper.getView(R.id.iv_cover);
        // Gives the zoom view the current layout description before it lays out the bitmap.
        imageView.setmLayoutBean(layoutBean);
        RoundAngleFrameLayout layContent = helper.getView(R.id.lay_content_round);
        FrameLayout llItemView = helper.getView(R.id.item_view);
        FrameLayout layLine = helper.getView(R.id.lay_line);
        ImageView ivBg = helper.getView(R.id.iv_bg);
        //content增加的布局
        RelativeLayout layAdd = helper.getView(R.id.lay_add);
        ViewGroup.LayoutParams mLayoutParams = imageView.getLayoutParams();
        mLayoutParams.width = (int) item.getWidth();
        mLayoutParams.height = (int) item.getHeight();
        imageView.setLayoutParams(mLayoutParams);
        // Remembers this cell's border so a later selection elsewhere can clear it.
        list.add(layLine);
        LogUtils.log("postion" + helper.getAdapterPosition() + "--" + item.getPath());
        // Radius uses the shorter side: for width 200, height 300 and radiusRate 0.5, the radius
        // is 200 * 0.5 * 0.5 = 50.
        layContent.setRadius(item.getWidth() < item.getHeight() ? item.getWidth() * radiusRate * .5f : item.getHeight() * radiusRate * .5f);

        imageView.setOnDataListener(new ZoomView.OnDataListener() {
            @Override
            public void OnMoveListener(float moveX, float moveY) {
                item.setMoveX(moveX);
                item.setMoveY(moveY);
                Log.e("rao", "OnMoveListener:" + moveX + "====" + moveY);
            }

            @Override
            public void OnInnitPositionListener(float initX, float initY) {
                item.setInitX(initX);
                item.setInitY(initY);
            }

            @Override
            public void OnScaleListener(float scale) {
                item.setScale(scale);
                Log.e("rao", "OnScaleListener:" + scale);
            }

            @Override
            public void OnParentListener() {
                if (mOnItemListener != null) {
                    if (layoutBean.getType() < 10000) {
                        selectPosition = helper.getAdapterPosition();
                        mOnItemListener.OnItemListener(helper.getAdapterPosition());
                        for (FrameLayout layFrame : list) {
                            layFrame.setBackgroundResource(0);
                        }
                        layLine.setBackgroundResource(R.drawable.shape_transparent_b_red);
                        // The drawable is cast to GradientDrawable so its corner radius can match
                        // the rounded content.
                        GradientDrawable gradientDrawable = (GradientDrawable) layLine.getBackground();
                        gradientDrawable.setCornerRadius(item.getWidth() < item.getHeight() ? item.getWidth() * radiusRate * .5f : item.getHeight() * radiusRate * .5f);
                    }
                }
            }

            @Override
            public void OnClicktListener() {
                LogUtils.log("OnClicktListener");
                if (mOnItemListener != null) {
                    mOnItemListener.OnClickListner(layContent, helper.getAdapterPosition());
                }
            }

            @Override
            public void OnCustomTouchListener(MotionEvent event) {
                LogUtils.log("selectPosition" + selectPosition + "=======" + helper.getAdapterPosition());
                if (mOnItemListener != null) {
                    if (helper.getAdapterPosition() == selectPosition) {
                        LogUtils.log("selectPosition" + selectPosition);
                        mOnItemListener.OnCustomTouchListener(event, helper.getAdapterPosition());
                    }
                }
            }
        });
        ViewGroup.LayoutParams mLayBgLayoutParams = ivBg.getLayoutParams();
        mLayBgLayoutParams.width = (int) item.getWidth();
        mLayBgLayoutParams.height = (int) item.getHeight();
        ivBg.setLayoutParams(mLayBgLayoutParams);
        // A null bitmap means the slot is still empty, so the add placeholder is shown sized to
        // the cell.
        if (item.getBitmap() != null) {
            layAdd.setVisibility(View.GONE);
            // The blurred background is loaded only when the item has no cached drawable yet. After
            // that, the drawable cached on the item in onResourceReady is reused instead of reloading.
            if (item.getDrawable() == null) {
                RequestOptions myOptions = new RequestOptions();
                // Blurs the source image into the background view behind the zoomable cover.
                myOptions = RequestOptions.bitmapTransform(new BlurTransformation(mContext));
                // The blurred copy is loaded from the item's file path rather than from its
                // bitmap.
                Uri uri = Uri.fromFile(new File(item.getPath()));
                Glide.with(mContext).load(uri).apply(myOptions).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        LogUtils.log("onResourceReady");
                        // Returning false lets Glide still set the drawable into ivBg itself.
                        item.setDrawable(drawable);
                        return false;
                    }
                }).into(ivBg);
            } else {
                if (item.getDrawable() == null) {
                    LogUtils.log("setImageDrawable==null");
                } else {
                    LogUtils.log("setImageDrawable!=null");
                }
                ivBg.setImageDrawable(item.getDrawable());
            }
            // A positive filter type renders a filtered copy of the bitmap each bind; the item's
            // own bitmap stays unfiltered.
            if (item.getFilterType() > 0) {
                Bitmap bitmap = BitmapFilter.changeStyle(item.getBitmap(), item.getFilterType());
                imageView.setImageBitmap(bitmap, (int) item.getWidth(), (int) item.getHeight(), item.getScale(), item.getMoveX(), item.getMoveY(), item.getInitX(), item.getInitY(), reset);
            } else {
                imageView.setImageBitmap(item.getBitmap(), (int) item.getWidth(), (int) item.getHeight(), item.getScale(), item.getMoveX(), item.getMoveY(), item.getInitX(), item.getInitY(), reset);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = layAdd.getLayoutParams();
            layoutParams.width = (int) item.getWidth();
            layoutParams.height = (int) item.getHeight();
            layAdd.setLayoutParams(layoutParams);
            layAdd.setVisibility(View.VISIBLE);
        }
        // Taps on the placeholder report the position so the caller can fill that slot.
        layAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null) {
                    mOnItemListener.OnItemAddListener(helper.getAdapterPosition());
                }
            }
        });
        // The border frame takes the cell's size, and its background is cleared so a rebound cell
        // starts unselected.
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        layoutParams.width = (int) item.getWidth();
        layoutParams.height = (int) item.getHeight();
        layLine.setLayoutParams(layoutParams);
        layLine.setBackgroundResource(0);
        RecyclerView.LayoutParams layoutParamsItem = (RecyclerView.LayoutParams) llItemView.getLayoutParams();
        // Margins are stored in dp on the item and converted to pixels here.
        layoutParamsItem.setMargins(DisplayUtils.dip2px(mContext, item.getMarginLeft()), DisplayUtils.dip2px(mContext, item.getMarginTop()), DisplayUtils.dip2px(mContext, item.getMarginRight()),
                DisplayUtils.dip2px(mContext, item.getMarginBottom()));
        layoutParamsItem.height = (int) item.getHeight();
        layoutParamsItem.width = (int) item.getWidth();
        llItemView.setLayoutParams(layoutParamsItem);

    }

    /**
     * 显示或隐藏所有音量图标
     */
    public void showVolum(boolean isVolum) {
        for (ImageView ivVolum : ivVolumList) {
            if (isVolum) {
                ivVolum.setVisibility(View.VISIBLE);
            } else {
                ivVolum.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Clears the selection outline from every collected border frame, without changing
     * selectPosition.
     */
    public void hideLine() {
        for (FrameLayout layFrame : list) {
            layFrame.setBackgroundResource(0);
        }
    }


    public void setOnItemListener(OnItemListener OnItemListener) {
        mOnItemListener = OnItemListener;
    }

    public interface OnItemListener {
        void OnItemListener(int position);

        void OnItemAddListener(int position);

        /**
         * Declared here, but convert never calls it.
         */
        void OnItemVoiceListener(View view, ImageView ivMusic, int position);

        void OnClickListner(View view, int position);

        void OnCustomTouchListener(MotionEvent event, int position);
    }
}
