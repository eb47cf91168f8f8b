/*
 * A poster slot that shows either a zoomable image or an add placeholder, laid out from a
 * template's dp dimensions. updateUi sizes the content frame, zoom view and placeholder, then
 * routes zoom gestures back into the VideoInfo so the transform survives later binds. When a path
 * exists, the image is decoded and optionally filtered on a background thread, then posted back to
 * the handler's thread. mBindVersion drops results from an earlier bind, and OnItemListener
 * reports clicks with the bound position.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.TemplateVideoBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.filter.BitmapFilter;

public class PosterVideoView extends FrameLayout {
    ZoomView zoomView;
    RelativeLayout layAdd;
    FrameLayout layContent;
    /**
     * Set on every bind and read only when a click fires, so callbacks report the most recent
     * position rather than the one at listener creation.
     */
    private int position;
    /**
     * Incremented per updateUi; a posted bitmap is applied only if the version is unchanged.
     * Example: bind A gets 1, bind B gets 2 before A's decode ends, so A's post sees 1 != 2 and
     * returns.
     */
    private int mBindVersion;

    /**
     * Handler() binds to the looper of the constructing thread, which is where decoded bitmaps are
     * delivered.
     */
    Handler mHandler = new Handler();
    private OnItemListener mOnItemListener;
    Context mContext;

    public PosterVideoView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public PosterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public PosterVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout, so the findViewById calls below resolve
        // its children.
        View.inflate(context, R.layout.view_poster_video, this);
        zoomView = findViewById(R.id.iv_cover);
        layContent = findViewById(R.id.lay_content);
        layAdd = findViewById(R.id.lay_add);
    }

    public ZoomView getZoomView() {
        return zoomView;
    }

    public void updateUi(int position, TemplateVideoBean templateVideoBean, VideoInfo videoInfo) {
        this.position = position;
        // Captured per bind so the background load can detect a newer bind.
        final int bindVersion = ++mBindVersion;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layContent.getLayoutParams();
        // Template sizes are in dp and converted to pixels; the float margin parts are added as
        // given.
        layoutParams.width = DisplayUtils.dip2px(mContext, templateVideoBean.getWidth());
        layoutParams.height = DisplayUtils.dip2px(mContext, templateVideoBean.getHeight());
        layoutParams.leftMargin = DisplayUtils.dip2px(mContext, templateVideoBean.getLeftMargin()) + templateVideoBean.getLeftMarginFloat();
        layoutParams.topMargin = DisplayUtils.dip2px(mContext, templateVideoBean.getTopMargin()) + templateVideoBean.getTopMarginFloat();
        layoutParams.rightMargin = DisplayUtils.dip2px(mContext, templateVideoBean.getRightMargin() + templateVideoBean.getRightMarginFloat());
        layoutParams.bottomMargin = DisplayUtils.dip2px(mContext, templateVideoBean.getBottomMargin() + templateVideoBean.getRightMarginFloat());
        layContent.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams zoomParams = (FrameLayout.LayoutParams) zoomView.getLayoutParams();
        // The zoom view matches the content frame's size, so the image fills the slot.
        zoomParams.width = DisplayUtils.dip2px(mContext, templateVideoBean.getWidth());
        zoomParams.height = DisplayUtils.dip2px(mContext, templateVideoBean.getHeight());
        zoomView.setLayoutParams(zoomParams);


        // Unqualified LayoutParams resolves to FrameLayout.LayoutParams, inherited from the
        // superclass.
        LayoutParams layoutParams2 = (LayoutParams) layAdd.getLayoutParams();
        layoutParams2.width = DisplayUtils.dip2px(mContext, templateVideoBean.getWidth());
        layoutParams2.height = DisplayUtils.dip2px(mContext, templateVideoBean.getHeight());
        layAdd.setLayoutParams(layoutParams2);

        // Gesture results are stored on videoInfo so a later filtered bind can restore them
        // through setImageBitmap2.
        zoomView.setOnDataListener(new ZoomView.OnDataListener() {
            @Override
            public void OnMoveListener(float moveX, float moveY) {
                videoInfo.setMoveX(moveX);
                videoInfo.setMoveY(moveY);
                Log.e("PosterVideoView", "OnMoveListener:" + moveX + "====" + moveY);
            }

            @Override
            public void OnScaleListener(float scale) {
                videoInfo.setScale(scale);
                Log.e("PosterVideoView", "OnScaleListener:" + scale);
            }

            @Override
            public void OnInnitPositionListener(float initX, float initY) {
                videoInfo.setInitX(initX);
                videoInfo.setInitY(initY);
            }

            @Override
            public void OnClicktListener() {
                // Null check lets clicks be ignored until a listener is set.
                if (mOnItemListener != null)
                    mOnItemListener.OnClickListner(zoomView, position);
            }

            @Override
            public void OnCustomTouchListener(MotionEvent event) {
            }

            @Override
            public void OnParentListener() {
            }
        });
        // An empty or null path means no media yet, so the add placeholder is shown instead.
        if (!TextUtils.isEmpty(videoInfo.getPath())) {
            // Decode (and filter) the bitmap off the UI thread, then hand it to the zoom view
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    // The unfiltered decode is cached on videoInfo, so later binds skip the file
                    // read; the filtered result is not cached, so the filter runs again on each
                    // bind.
                    if (videoInfo.getBitmap() == null) {
                        bitmap = BitmapUtilis.getBitmapFromFile(mContext, videoInfo.getPath());
                        videoInfo.setBitmap(bitmap);
                    } else {
                        bitmap = videoInfo.getBitmap();
                    }

                    // A positive filter type selects the filtered path, which also restores the
                    // saved scale, move and initial position; otherwise the image is fitted to the
                    // template size.
                    if (videoInfo.getFilterType() > 0) {
                        bitmap = BitmapFilter.changeStyle(bitmap, videoInfo.getFilterType());
                        if (bitmap != null)
                            LogUtils.log("bitmap!=null" + videoInfo.getPath());
                        else
                            LogUtils.log("bitmap==null" + videoInfo.getPath());
                    }
                    if (zoomView != null) {
                        // Copied into an effectively final local so the posted Runnable can
                        // capture it.
                        Bitmap finalBitmap = bitmap;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A stale load from an earlier bind must not overwrite the current
                                // image.
                                if (bindVersion != mBindVersion)
                                    return;
                                if (videoInfo.getFilterType() > 0) {
                                    zoomView.setImageBitmap2(finalBitmap, (int) videoInfo.getWidth(), (int) videoInfo.getHeight(), videoInfo.getScale(), videoInfo.getMoveX(), videoInfo.getMoveY(), videoInfo.getInitX(), videoInfo.getInitY(), true);
                                } else {
                                    zoomView.setImageBitmap(finalBitmap, DisplayUtils.dip2px(mContext, templateVideoBean.getWidth()), DisplayUtils.dip2px(mContext, templateVideoBean.getHeight()));
                                }
                            }
                        });
                    } else {
                        if (zoomView == null) {
                            LogUtils.log("zoomView == null" + videoInfo.getPath());
                        } else if (zoomView.getHandler() == null) {
                            LogUtils.log("zoomView.getHandler() == null" + videoInfo.getPath());
                        }
                    }
                }
            }).start();


            LogUtils.log(videoInfo.getScale() + "===");
            // Visibility switches right away, before the bitmap arrives, so the zoom view may
            // appear briefly without its new image.
            zoomView.setVisibility(View.VISIBLE);
            layAdd.setVisibility(View.GONE);
        } else {
            zoomView.setVisibility(View.GONE);
            layAdd.setVisibility(View.VISIBLE);
        }
        // Reset on every bind so the click reports this bind's videoInfo.
        layAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null)
                    mOnItemListener.OnItemAddListener(position, videoInfo);
            }
        });
        invalidate();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;

    }

    public interface OnItemListener {


        void OnItemAddListener(int position, VideoInfo info);

        void OnClickListner(View view, int position);

    }

}
