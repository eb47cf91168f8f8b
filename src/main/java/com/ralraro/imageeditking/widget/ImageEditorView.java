/*
 * A custom view that shows a content bitmap through a template mask and lets the user drag and
 * pinch-zoom it. setBgBitmap loads the template image. setBitmap stores the content, converts the
 * template size to pixels and builds an initial matrix that scales the content to cover the
 * template and centers it. onDraw draws the content through mMatrix into an offscreen layer, then
 * draws the template with DST_IN so the content survives only where the template is opaque.
 * onTouchEvent rebuilds mMatrix from a snapshot taken at gesture start, and a touch that never
 * moves more than 10 px is reported as a click to the OnDataListener.
 */
package com.ralraro.imageeditking.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralraro.imageeditking.bean.SuperGridBean;
import com.ralraro.imageeditking.bean.TemplateVideoBean;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;

public class ImageEditorView extends View {

    // These matrices will be used to move and zoom image
    private Matrix mMatrix = new Matrix();
    /**
     * Snapshot of mMatrix at the start of a drag or pinch. Each move rebuilds mMatrix from it, so
     * offsets and ratios are measured from gesture start instead of accumulating.
     */
    private Matrix currentMatrix = new Matrix();

    Paint mPaint;
    // We can be in one of these 2 states
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Stays 0 until the first ACTION_DOWN. It then becomes DRAG, switches to ZOOM once a second
     * finger lands, and stays there until the next ACTION_DOWN.
     */
    private int mode = 0;

    // Remember some things for zooming
    private PointF startPoint = new PointF();
    private PointF midPoint = null;
    private float startDis;

    private Xfermode mXfermode;
    /**
     * DST_IN keeps the destination already drawn (the content), scaled by the alpha of the source
     * drawn over it (the template).
     */
    private PorterDuff.Mode mPorterDuffMode = PorterDuff.Mode.DST_IN;
    Bitmap bgBitmap;
    Bitmap mContentBitmap;
    SuperGridBean superGridBean;
/**
 * Template size in pixels, set by setBitmap; it bounds the layer saved in onDraw.
 */
int newWidth;
int newHeight;

    /**
     * Tap callback, fired on ACTION_UP when the gesture still counts as a click.
     */
    public interface OnDataListener {
        void OnClicktListener();
    }

    private OnDataListener mOnDataListener;

    public ImageEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public ImageEditorView(Context context) {
        super(context);
        initialize(context);
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        mXfermode = new PorterDuffXfermode(mPorterDuffMode);
        // Bitmap filtering smooths the content when the matrix scales it.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public void setBgBitmap(TemplateVideoBean templateVideoBean) {
        // The decoded resource is copied into a mutable ARGB_8888 bitmap so that it carries alpha
        // for the mask step in onDraw.
        bgBitmap = BitmapFactory.decodeResource(getResources(), templateVideoBean.getLocalBgResourse()).copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setBitmap(Bitmap contentBitmap, SuperGridBean superGridBean) {
        LogUtils.log("w" + superGridBean.getTemplateVideoBean().getWidth() + "==" + superGridBean.getTemplateVideoBean().getHeight());
        this.mContentBitmap = contentBitmap;
        this.superGridBean = superGridBean;

     View parentVIew=   (View)getParent();
        parentVIew.getWidth();
        parentVIew.getHeight();
        //模板宽度
         newWidth= DisplayUtils.dip2px(getContext(),superGridBean.getTemplateVideoBean().getWidth());
         newHeight= DisplayUtils.dip2px(getContext(),superGridBean.getTemplateVideoBean().getHeight());

        // Kept for the fallback centering in onDraw.
        mBitmapWidth = mContentBitmap.getWidth() ; // Bitmap的宽度
        mBitmapHeight = mContentBitmap.getHeight(); // Bitmap的高度

        int dwidth= mContentBitmap.getWidth(); // Bitmap的宽度
        int dheight= mContentBitmap.getHeight(); // Bitmap的高度

        Log.e("rao","vwidth:"+newWidth+"---vheight"+newHeight+"---dwidth"+dwidth+"----dheight"+dheight);
        float scale = 1;
        float dx=0;
        float dy=0;
        // Cross-multiplied aspect check that is true when the content is relatively wider than the
        // template; height then sets the scale and the surplus width is split between both sides.
        // Example: template 300x400 and content 600x400 give 240000 > 120000, scale 1 and dx =
        // (300 - 600) * 0.5 = -150, so 150 px hang off each side.
        if(dwidth*newHeight > newWidth*dheight )
        {
            scale = (float) newHeight / (float) dheight;
            Log.e("rao","TYPE1:"+scale);
            //宽度往内移
            dx=(newWidth - dwidth * scale)*0.5f;
            dy=0;
        }
        else
        {
            // The content is relatively taller, or has the same aspect, so width sets the scale.
            // Example: template 300x400 and content 300x900 give scale 1 and dy = (400 - 900) *
            // 0.5 = -250.
            scale = (float) newWidth / (float) dwidth;
            Log.e("rao","TYPE2:"+scale);
            //高度往内移
            dx = 0;
            dy = (newHeight - dheight * scale) * 0.5f;
        }
        // setScale comes before postTranslate, so the offset is applied in view pixels after
        // scaling and is not multiplied by the scale.
        mMatrix.setScale(scale, scale);

        // The offsets are rounded to whole pixels, and the rounded values are what get applied and
        // kept.
        initMoveX = Math.round(dx);
        initMoveY = Math.round(dy);
        mMatrix.postTranslate(initMoveX, initMoveY);

        // Force the view to refresh
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.log("onDraw");

        // With no content yet, only the template is drawn, unmasked, at the origin.
        if (mContentBitmap == null) {//背景
            if (bgBitmap != null) {
                canvas.save();
                canvas.drawBitmap(bgBitmap, 0, 0, mPaint);
                canvas.restore();
            }

            return;
        }
        // Draws the Bitmap according to the Matrix

        if (mMatrix == null) {
            // Sets the default position of the Bitmap
            final int screenWidth = getWidth();
            final int screenHeight = getHeight();
            // Reached only when mMatrix is null; it centers the unscaled bitmap in the view.
            mMatrix = new Matrix();
            mMatrix.postTranslate((screenWidth - mBitmapWidth) / 2, (screenHeight - mBitmapHeight) / 2);
        }
        // Drawing into a separate layer confines the DST_IN blend to the content and the template,
        // and restoreToCount composites the result back. Anything outside newWidth by newHeight is
        // clipped.
        int sc = canvas.saveLayer(0, 0, newWidth, newHeight, null,//试着只保存遮罩图片范围
        Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(mContentBitmap, mMatrix, mPaint);
        // The xfermode is set only for the template draw and cleared right after, because mPaint
        // is shared with the plain draws.
        mPaint.setXfermode(mXfermode);
        canvas.drawBitmap(bgBitmap, 0, 0, mPaint);
        //恢复xfer模式
        mPaint.setXfermode(null);
        //恢复
        canvas.restoreToCount(sc);
    }

    float startX;
    float startY;
    float dx;
    float dy;
    //扩大倍数

    private float getmScale() {
        // Index 0 is MSCALE_X. Only uniform scale and translation are applied here, so it equals
        // the zoom factor.
        float[] values = new float[9];
        mMatrix.getValues(values);//获取数值
        float scale = values[0];
        return scale;
    }

    //获取平移
    private float getMovex() {
        // Index 2 is MTRANS_X, the current horizontal offset in view pixels.
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[2];
    }

    private float getMoveY() {
        // Index 5 is MTRANS_Y, the vertical offset.
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[5];
    }

    private int mBitmapWidth;// 原图的宽度
    private int mBitmapHeight;// 原图的高度

    float initMoveX;// 初始水平偏移
    float initMoveY;// 初始垂直偏移

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.log("onTouchX" + event.getX() + "===Rx:" + event.getRawX());

        // ACTION_MASK strips the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Lifting one of two fingers only logs. mode stays ZOOM, so the remaining finger does
            // not drag.
            case MotionEvent.ACTION_POINTER_UP:
                LogUtils.log("ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the ACTION_DOWN point; once it passes 10 px the
                // gesture stops being a click for good. Example: a move of 6,8 is exactly 10 px
                // and still counts as a click.
                startX = event.getX() - startPoint.x;
                startY = event.getY() - startPoint.y;
                double distanceMove = Math.sqrt((startX * startX) + (startY * startY));
                if (distanceMove > 10) {
                    isClick = false;//移动超过10像素认为是拖动
                }

                if (mode == DRAG) {
                    // The drag applies the total travel since ACTION_DOWN to the snapshot, not the
                    // last delta.
                    dx = event.getX() - startPoint.x;
                    dy = event.getY() - startPoint.y;
                    //在当前矩阵上的操作
                    mMatrix.set(currentMatrix);
                    mMatrix.postTranslate(dx, dy);
                } else if (mode == ZOOM) {
                    float scale;
                    float newDis = distance(event);
                    // Spans of 15 px or less are ignored. The limits check this ratio times the
                    // scale at gesture start: at 2.0, a ratio of 3 gives 6 > 5, so the event is
                    // skipped and the last matrix stays. 0.3 is the lower bound.
                    if (newDis > 15f) {
                        // Handles a pinch that began with the fingers 15 px apart or less: the
                        // baseline, midpoint and snapshot are taken at the first move past 15 px
                        // instead.
                        if (startDis <= 15f) {
                            startDis = newDis;
                            midPoint = mid(event);
                            currentMatrix.set(mMatrix);
                        }
                        // Example: fingers going from 100 to 150 px apart give a ratio of 1.5.
                        // With a starting scale of 2 the product is 3, which is within 5, so the
                        // snapshot is scaled 1.5x around the midpoint.
                        scale = newDis / startDis;
                        float[] startValues = new float[9];
                        currentMatrix.getValues(startValues);
                        float s = startValues[0];
                        float scaleMove = scale * s;
                        Log.e("rao", "scale:" + scale);
                        if (scale >= 1) {//放大
                            if (scaleMove <= 5) {
                                //在当前矩阵上操作
                                mMatrix.set(currentMatrix);
                                mMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                LogUtils.log("postScale1");
                            }
                        } else { //缩小
                            if (scaleMove >= 0.3) {
                                mMatrix.set(currentMatrix);
                                mMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                LogUtils.log("postScale2");
                            }
                        }

                    }

                }

                break;
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts as a possible click in drag mode.
                isClick = true;
                mode = DRAG;
                //存储当前矩阵:可以在这个矩阵基础上进行一些操作,区别于在mMatrix，
                //这个算是一个变化的因素，在当前基础之上的变化
                currentMatrix.set(mMatrix);
                startPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = ZOOM;
                // A second finger always rules out a click.
                isClick = false;
                // The pinch ratio is measured against this span, and scaling happens around the
                // midpoint and snapshot taken here, or at the first move past 15 px otherwise.
                startDis = distance(event);
                if (startDis > 15f) {
                    midPoint = mid(event);
                    currentMatrix.set(mMatrix);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only a touch that never moved more than 10 px and never had a second finger
                // reaches the listener.
                if (isClick) {
                    if (mOnDataListener != null) {
                        mOnDataListener.OnClicktListener();
                    }

                }

                LogUtils.log("ACTION_UP");
                LogUtils.log("ACTION_UP");
                break;

        }
        // Redraw
        invalidate();
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving.
        return true; // indicate event was handled
    }

    boolean isClick;//自响应事件

    /**
     * Span between the first two pointers. If reading pointer 1 throws IllegalArgumentException, x
     * and y stay 0 and the span is 0, which the ZOOM branch ignores as 15 px or less.
     */
    public float distance(MotionEvent event) {
        float x = 0;
        float y = 0;
        try {
            x = event.getX(1) - event.getX(0);
            y = event.getY(1) - event.getY(0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Midpoint of the first two pointers, used as the pinch pivot. Both callers reach it only
     * after distance returned more than 15 px.
     */
    public static PointF mid(MotionEvent event) {
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.mOnDataListener = onDataListener;
    }

}
