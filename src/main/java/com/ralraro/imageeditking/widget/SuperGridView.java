/*
 * Shows one photo inside a grid cell of a given size and places it with a matrix. The photo is
 * first scaled to cover the cell and centered. After that, one finger drags it and two fingers
 * pinch-zoom it, and pinch or button steps that would take the scale outside 0.3 to 5 are rejected
 * or capped. Drag and zoom share two matrices: currentMatrix is a snapshot taken when a finger
 * goes down, and each move rebuilds matrix from it. When a finger lifts, the photo is shifted to
 * close gaps or recenter, and scale, offsets, clicks and raw events go to an OnDataListener.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.SuperGridBean;
import com.ralraro.imageeditking.utils.LogUtils;

public class SuperGridView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Gesture modes stored in mode; 0 means no gesture is active, which is the value set after any
     * finger lifts.
     */
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Working transform applied to the image on every touch event; it is rebuilt from
     * currentMatrix during a gesture instead of being changed step by step.
     */
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of the image matrix taken at finger down, pointer down or a button zoom, so that a
     * move is always measured against the gesture's start.
     */
    private Matrix currentMatrix = new Matrix();
    private int mode = 0;
    private PointF startPoint = new PointF();
    float totalScale = 1f;
    /**
     * Photo pre-scaled by the initial cover scale; onDraw masks it into bgBitmap, so it must be
     * non-null whenever bgBitmap is set.
     */
    private Bitmap mBitmap;
    /**
     * Mutable copy of the template background; drawing into it through a Canvas needs a mutable
     * bitmap.
     */
    Bitmap bgBitmap;
    Bitmap srcBitmap;
    LayoutBean mLayoutBean;
    public LayoutBean getmLayoutBean() {
        return mLayoutBean;
    }

    public void setmLayoutBean(LayoutBean mLayoutBean) {
        this.mLayoutBean = mLayoutBean;
    }

    SuperGridBean superGridBean;
    private float startDis;
    private PointF midPoint;

    public SuperGridView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);

    }


    public SuperGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);

    }

    public SuperGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the photo into the background bitmap rather than onto the view's canvas; SRC_IN
        // keeps photo pixels only where the background already has alpha.
        if (bgBitmap != null) {
            Canvas canvas1 = new Canvas(bgBitmap);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas1.save();
            canvas1.drawBitmap(mBitmap, 0, 0, paint);
            canvas1.restore();
        }
    }


    private class MoveToCenterRunnable
            implements Runnable {
        private float x;
        private float y;

        public MoveToCenterRunnable(float x, float y, float target) {
        }

        @Override
        public void run() {
            float[] x = new float[9];
            matrix.getValues(x);
        }
    }


    int midWidth;
    int midHeight;

    /**
     * Sets up the cell for a new template without giving the view a drawable. It loads the
     * template background and, the first time, computes a cover scale and centering offset from
     * the destination size.
     */
    public void setImageBitmap(Bitmap bm, int desWidth, int desHeight , SuperGridBean superGridBean) {
        LogUtils.log("width:" + desWidth + "---height" + desHeight);
        this.superGridBean = superGridBean;
        // Decodes the template's background resource and copies it as mutable ARGB_8888 so onDraw
        // can draw into it.
        bgBitmap = BitmapFactory.decodeResource(getResources(), superGridBean.getTemplateVideoBean().getLocalBgResourse()).copy(Bitmap.Config.ARGB_8888, true);
        srcBitmap = bm;
        if (getDrawable() == null) {
            LogUtils.log("drawable==null");
            // Half the destination size is the point that the recentering on finger release aims
            // the image center at.
            midWidth = desWidth / 2;
            midHeight = desHeight / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = desWidth;
            layoutParams.height = desHeight;
            setLayoutParams(layoutParams);
            // The field now refers to the matrix object the view returns, not the one allocated at
            // construction.
            matrix = this.getImageMatrix();
            float scale;
            float dx = 0, dy = 0;
            float vwidth = desWidth;
            float vheight = desHeight;
            int dwidth = bm.getWidth();
            int dheight = bm.getHeight();
            Log.e("rao","vwidth:"+desWidth+"---vheight"+desHeight+"---dwidth"+dwidth+"----dheight"+dheight);
            // Compares aspect ratios by cross-multiplying ints. For a 400x300 cell and an 800x400
            // photo, 240000 > 160000, so scale = 300/400 = 0.75, the scaled width is 600 and dx =
            // (400-600)*0.5 = -100, cropping equally left and right.
            if (dwidth * desHeight > desWidth * dheight) {
                scale = vheight / dheight;
                Log.e("rao","TYPE1:"+scale);
                dx = (vwidth - dwidth * scale) * 0.5f;
            } else {
                scale = vwidth / dwidth;
                Log.e("rao","TYPE2:"+scale);
                dy = (vheight - dheight * scale) * 0.5f;
            }
            //初始缩放
            matrix.setScale(scale, scale);
            // The matrix holds only the scale at this point, so mBitmap is the photo resized
            // without any offset.
            mBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix,true);
            // Offsets are rounded to whole pixels before being added after the scale, so the
            // translation is not scaled.
            initMoveX = Math.round((dx));
            initMoveY = Math.round((dy));
            matrix.postTranslate(initMoveX, initMoveY);
            this.setImageMatrix(matrix);
            if (mOnDataListener != null) {
                mOnDataListener.OnScaleListener(scale);
            }
        } else {
            // When a drawable already exists, only the cell size changes and the current matrix is
            // kept.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = desWidth;
            layoutParams.height = desHeight;
            setLayoutParams(layoutParams);
            this.setImageMatrix(matrix);
        }
    }

    /**
     * Variant that does give the view the bitmap. On first use it fits it like the other overload;
     * later calls can restore a saved scale and initial translation.
     */
    public void setImageBitmap(Bitmap bitmap, int desWidth, int desHeight, float totalScale, float moveX, float moveY, float innitMoveX, float innitMoveY) {
        if (getDrawable() == null) {
            LogUtils.log("drawable==null");
            super.setImageBitmap(bitmap);
            midWidth = desWidth / 2;
            midHeight = desHeight / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = desWidth;
            layoutParams.height = desHeight;
            setLayoutParams(layoutParams);
            matrix = this.getImageMatrix();
            float scale;
            float dx = 0, dy = 0;
            float vwidth = desWidth;
            float vheight = desHeight;
            int dwidth = bitmap.getWidth();
            int dheight = bitmap.getHeight();
            // Same cover-fit choice as the other overload: the axis that would leave a gap sets
            // the scale, and the other axis is centered with a negative offset.
            if (dwidth * desHeight > desWidth * dheight) {
                scale = vheight / dheight;
                dx = (vwidth - dwidth * scale) * 0.5f;
            } else {
                scale = vwidth / dwidth;
                dy = (vheight - dheight * scale) * 0.5f;
            }
            //初始缩放
            matrix.setScale(scale, scale);
            //初始位移
            initMoveX = Math.round((dx));
            initMoveY = Math.round((dy));
            matrix.postTranslate(initMoveX, initMoveY);
            this.setImageMatrix(matrix);
            if (mOnDataListener != null) {
                mOnDataListener.OnScaleListener(scale);
                //设置初始位移
                this.mOnDataListener.OnInnitPositionListener(initMoveX, initMoveY);
                RectF rectF = getMatrixRectF();
                mOnDataListener.OnMoveListener((rectF.left + rectF.width() / 2f) - (getWidth() / 2), (rectF.top + rectF.height() / 2f) - (getHeight() / 2));
            }
        } else {
            super.setImageBitmap(bitmap);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = desWidth;
            layoutParams.height = desHeight;
            setLayoutParams(layoutParams);
            // A totalScale of 0 keeps the current matrix. Otherwise the matrix is rebuilt from the
            // saved scale and translation, the same form that OnInnitPositionListener reports on
            // finger release.
            if (totalScale != 0) {
                matrix.setScale(totalScale, totalScale);
                //初始位移
                matrix.postTranslate(innitMoveX, innitMoveY);
            }
            this.setImageMatrix(matrix);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * True until the finger travels more than 10 px or a second finger lands; checked on ACTION_UP
     * to report a tap.
     */
    boolean isClick;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.log("onTouchX" + event.getX() + "===Rx:" + event.getRawX());
        // The action mask strips the pointer index, so multi-touch pointer-down and pointer-up
        // events match the cases below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //手指压下屏幕
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                // Each new gesture snapshots the current image matrix; DRAG and ZOOM moves are
                // both computed from this snapshot.
                mode = DRAG;
                //记录ImageView当前的移动位置
                currentMatrix.set(getImageMatrix());
                startPoint.set(event.getX(), event.getY());
                if (mOnDataListener != null) {
                    mOnDataListener.OnParentListener();
                }
                if (mOnDataListener != null) {
                    mOnDataListener.OnCustomTouchListener(event);
                }
                break;
            //手指在屏幕上移动，改事件会被不断触发
            case MotionEvent.ACTION_MOVE:
                // Displacement from the down point. A move of (6, 8) is exactly 10 px and still
                // counts as a tap; anything further does not.
                startX = event.getX() - startPoint.x;
                startY = event.getY() - startPoint.y;
                if (Math.sqrt(startX * startX + startY * startY) > 10) {
                    isClick = false;
                }
                // 拖拽
                if (mode == DRAG) {
                    dx = event.getX() - startPoint.x; // 得到x轴的移动距离
                    dy = event.getY() - startPoint.y; // 得到y轴的移动距离
                    //在没有移动之前的位置上进行移动
                    matrix.set(currentMatrix);
                    matrix.postTranslate(dx, dy);
                }
                // 缩放
                else if (mode == ZOOM) {
                    float endDis = distance(event);// 结束距离
                    // midPoint is set only when the fingers started more than 15 px apart; very
                    // close fingers give no zoom.
                    if (endDis > 15f && midPoint != null) {
                        float scale = endDis / startDis;// 得到缩放倍数
                        Log.e("rao", "scale:" + scale);
                        float[] startValues = new float[9];
                        currentMatrix.getValues(startValues);
                        // Projected scale after this step. With a snapshot scale of 2, startDis
                        // 100 and endDis 300, the ratio is 3 and the total 6 exceeds 5, so matrix
                        // keeps its last accepted value.
                        float totalscale = startValues[Matrix.MSCALE_X] * scale;
                        if (scale >= 1) {
                            if (totalscale <= 5) {
                                matrix.set(currentMatrix);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                LogUtils.log("postScale1");
                                if (mOnDataListener != null) {
                                    mOnDataListener.OnScaleListener(getmScale());
                                }
                            }
                        } else {
                            // Zooming out is accepted only while the resulting scale stays at
                            // least 0.3.
                            if (totalscale >= 0.3) {
                                matrix.set(currentMatrix);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                LogUtils.log("postScale2");
                                if (mOnDataListener != null) {
                                    mOnDataListener.OnScaleListener(getmScale());
                                }
                            }
                        }
                    }
                }
                break;
            //手指离开屏幕
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    if (mOnDataListener != null) {
                        mOnDataListener.OnClicktListener();
                    }
                }
                // The up event is forwarded except during a pinch.
                if (mOnDataListener != null && mode != ZOOM) {
                    mOnDataListener.OnCustomTouchListener(event);
                }
                LogUtils.log("ACTION_UP");
            // ACTION_UP has no break and falls into this case, so both a full release and a lifted
            // second finger reset mode and run the snap-back. After one of two fingers lifts, mode
            // is 0, so the remaining finger no longer drags.
            case MotionEvent.ACTION_POINTER_UP:
                // 当触点离开屏幕，但是屏幕上还有触点(手指)
                LogUtils.log("ACTION_UP");
                mode = 0;
                float moveOffx = 0, moveOffy = 0;
                float centerX = getMatrixRectF().left + getMatrixRectF().width() / 2f;
                float centerY = getMatrixRectF().top + getMatrixRectF().height() / 2f;
                //item高度小于控件高度
                if (getMatrixRectF().height() < getHeight()) {
                    if (getMatrixRectF().width() < getWidth()) {
                        // In a 400x300 view, an image at left 50, top 20, size 200x100 has center
                        // (150, 70), so the offsets are (200-150, 150-70) = (50, 80).
                        moveOffx = midWidth - centerX;
                        moveOffy = midHeight - centerY;
                        //item高度小于控件高度，并且item宽度小于控件宽度
                    } else {
                        //item高度小于控件高度，并且item宽度大于控件宽度
                        moveOffy = midHeight - centerY;
                        if (getMatrixRectF().right < getWidth()) {
                            // This simplifies to width minus right, moving the right edge onto the
                            // view's right edge. Half widths are subtracted with integer division
                            // of getWidth().
                            moveOffx = midWidth - centerX - (getMatrixRectF().width() / 2f - getWidth() / 2);
                            moveOffy = midHeight - centerY;
                        } else if (getMatrixRectF().left > 0) {
                            //在右
                            moveOffx = midWidth - centerX + (getMatrixRectF().width() / 2f - getWidth() / 2);
                            moveOffy = midHeight - centerY;
                        }
                    }
                } else {
                    //item高度大于控件高度
                    if (getMatrixRectF().width() < getWidth()) {
                        moveOffx = midWidth - centerX;
                        // With the image taller than the view, a positive top is pulled to 0, and
                        // a bottom above the view's bottom is pushed down to it.
                        if (getMatrixRectF().top > 0) {
                            //在顶部
                            moveOffy = midHeight - centerY + (getMatrixRectF().height() / 2f - getHeight() / 2);
                        } else if (getMatrixRectF().bottom < getHeight()) {
                            //在底部
                            moveOffy = midHeight - centerY - (getMatrixRectF().height() / 2f - getHeight() / 2);
                        }
                    } else {
                        //左右
                        if (getMatrixRectF().right < getWidth()) {
                            //在左
                            moveOffx = midWidth - centerX - (getMatrixRectF().width() / 2f - getWidth() / 2);
                            moveOffy = midHeight - centerY;
                        } else if (getMatrixRectF().left > 0) {
                            //在右
                            moveOffx = midWidth - centerX + (getMatrixRectF().width() / 2f - getWidth() / 2);
                            moveOffy = midHeight - centerY;
                        }
                        //上下
                        if (getMatrixRectF().bottom < getHeight()) {
                            //在底部
                            moveOffy = midHeight - centerY - (getMatrixRectF().height() / 2f - getHeight() / 2);
                        } else if (getMatrixRectF().top > 0) {
                            //在顶部
                            moveOffy = midHeight - centerY + (getMatrixRectF().height() / 2f - getHeight() / 2);
                        } else {
                            moveOffy = 0;
                        }
                    }
                }
                // The snap-back is skipped when a layout bean is set whose type is below 100,
                // leaving the image where it was dropped.
                if (mLayoutBean != null) {
                    if (mLayoutBean.getType() >= 100) {
                        matrix.postTranslate(moveOffx, moveOffy);
                    }
                } else {
                    matrix.postTranslate(moveOffx, moveOffy);
                }
                if (mOnDataListener != null) {
                    RectF rectF = getMatrixRectF();
                    // Reports the image center's offset from the view center and the matrix's raw
                    // translation, which the second setImageBitmap overload can take back as its
                    // initial move values.
                    mOnDataListener.OnMoveListener((rectF.left + rectF.width() / 2f) - (getWidth() / 2), (rectF.top + rectF.height() / 2f) - (getHeight() / 2));
                    mOnDataListener.OnInnitPositionListener(getMovex(), getMoveY());
                    LogUtils.log("OnMoveListener:" + getMovex() + "=====" + getMoveY());
                }
                break;
            // A second finger turns the gesture into a zoom and cancels the tap.
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = ZOOM;
                isClick = false;
                startDis = distance(event);
                // 两根线的距离大于15像素，则启用多点触控
                if (startDis > 15f) {
                    midPoint = mid(event);
                    //或记录ImageView当前的移动位置
                    currentMatrix.set(this.getImageMatrix());
                }
                break;
        }
        //当ImageView重新设置一次坐标，主要是手指离开屏幕时如果超过约束值的话需要从新calcute坐标值
        LogUtils.log("setImageMatrix" + getmScale());
        // Every event ends by applying matrix and consuming the touch, so the rest of the gesture
        // keeps arriving here.
        this.setImageMatrix(matrix);
        invalidate();
        return true;
    }

    /**
     * 计算两个手指之间的距离
     */
    public float distance(MotionEvent event) {
        // Reads pointers 0 and 1 and so needs at least two fingers on screen.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        /**使用勾股定理返回两点之间的距离*/
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Midpoint of the first two pointers, used as the fixed pivot of a pinch.
     */
    public static PointF mid(MotionEvent event) {
        float midX = (event.getX(1) + event.getX(0)) / 2;
        float midY = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(midX, midY);
    }

    /**
     * dx and dy hold the drag offset, startX and startY the tap-distance offset, and initMoveX and
     * initMoveY the rounded initial translation.
     */
    float initMoveX, initMoveY, dx, dy, startX, startY;

    /**
     * Zooms in by 1.2 about the view center, capped so the result is exactly 5. From 4.5, 5.4
     * would exceed the cap, so the factor becomes 5/4.5 and the result is 5.
     */
    public void scaleBig() {
        float scale;
        float totalscale = getmScale() * 1.2f;
        float ratioScale = totalscale - 5;
        if (ratioScale >= 0) {
            scale = 5 / getmScale();
        } else {
            scale = 1.2f;
        }
        float px = getWidth() * 0.5f;
        float py = getHeight() * 0.5f;
        // Snapshots first so a later touch move does not start from an outdated matrix.
        currentMatrix.set(getImageMatrix());
        matrix.set(this.currentMatrix);
        matrix.postScale(scale, scale, px, py);
        LogUtils.log("postScale3");
        if (mOnDataListener != null) {
            mOnDataListener.OnScaleListener(getmScale());
        }
        this.setImageMatrix(matrix);
        invalidate();
    }


    /**
     * Zooms out by 0.8 about the view center, capped at 0.3. From 0.35, 0.28 is too small, so the
     * factor becomes 0.3/0.35 and the result is 0.3.
     */
    public void scaleSmall() {
        float scale;
        float totalscale = getmScale() * 0.8f;
        double ratioScale = totalscale - 0.3;
        if (ratioScale <= 0) {
            scale = 0.3f / getmScale();
        } else {
            scale = 0.8f;
        }
        float px = getWidth() * 0.5f;
        float py = getHeight() * 0.5f;

        currentMatrix.set(getImageMatrix());
        matrix.set(this.currentMatrix);
        matrix.postScale(scale, scale, px, py);
        LogUtils.log("postScale4");
        if (mOnDataListener != null) {
            mOnDataListener.OnScaleListener(getmScale());
        }
        this.setImageMatrix(matrix);
        invalidate();
    }


    private void moveToCenter() {
        this.setImageMatrix(matrix);
    }

    /**
     * Reads the x scale of matrix. The matrix only ever gets scale and translate operations, so
     * this equals the zoom level.
     */
    private float getmScale() {
        float[] floats = new float[9];
        matrix.getValues(floats);
        return floats[Matrix.MSCALE_X];
    }

    private float getMovex() {
        float[] floats = new float[9];
        matrix.getValues(floats);
        return floats[Matrix.MTRANS_X];
    }

    private float getMoveY() {
        float[] floats = new float[9];
        matrix.getValues(floats);
        return floats[Matrix.MTRANS_Y];
    }

    /** * 根据Matrix获取图片当前的显示区域 */
    private RectF getMatrixRectF() {
        Matrix m = matrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(rect);
        } return rect;
    }


    private OnDataListener mOnDataListener;

    public void setOnDataListener(OnDataListener mOnDataListener) {
        this.mOnDataListener = mOnDataListener;
    }

    /**
     * Callbacks for the host. OnParentListener fires on each finger down before the raw event is
     * passed on. OnClicktListener fires on a tap release, and OnScaleListener fires after the
     * initial fit and after each accepted zoom.
     */
    public interface OnDataListener {
        void OnParentListener();

        void OnClicktListener();

        void OnCustomTouchListener(MotionEvent event);

        void OnScaleListener(float scale);

        void OnInnitPositionListener(float moveOffX, float moveOffY);

        void OnMoveListener(float moveOffX, float moveOffY);
    }
}
