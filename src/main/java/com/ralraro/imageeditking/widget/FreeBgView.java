/*
 * Shows a bitmap that the user can drag with one finger and pinch-zoom with two, kept inside a
 * view resized to a requested width and height. The setImageBitmap overloads size the view, fit
 * the bitmap so it covers that area and is centred, or restore a saved scale and offset. onTouch
 * rebuilds the shared matrix from a snapshot taken when each gesture starts. When a finger lifts,
 * it shifts the image to close any gap at the edges. Changes in scale, offset, taps and raw
 * touches are reported through OnDataListener.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.utils.LogUtils;

/**
 * Every constructor uses the matrix scale type and makes the view its own touch listener, so
 * drawing follows the matrix field and every touch reaches onTouch.
 */
public class FreeBgView extends AppCompatImageView implements View.OnTouchListener {

    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Working transform that is applied with setImageMatrix. Gestures, the zoom buttons,
     * getmScale, getMovex, getMoveY and getMatrixRectF all read or write it.
     */
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of the image matrix taken at finger down, at the pinch baseline or before a button
     * zoom. Drag and pinch rebuild matrix from it, so small changes do not add up from one move to
     * the next.
     */
    private Matrix currentMatrix = new Matrix();
    /**
     * 0 means no gesture is active; otherwise the value is DRAG or ZOOM.
     */
    private int mode = 0;
    private PointF startPoint = new PointF();
    private PointF midPoint;
    private float startDis;

    /**
     * Half of the requested size. The snap-back aims the image centre here instead of at
     * getWidth()/2.
     */
    int midWidth;
    int midHeight;
    /**
     * Rounded translation that centres the fitted bitmap; it is reported through
     * OnInnitPositionListener.
     */
    float initMoveX;
    float initMoveY;
    private Bitmap mBitmap;
    private OnDataListener mOnDataListener;
    float totalScale =1f;
    /**
     * When this is set, snap-back after a gesture only happens if its type is 100 or more; when it
     * is null, snap-back always happens.
     */
    LayoutBean mLayoutBean;
    public LayoutBean getmLayoutBean() {
        return mLayoutBean;
    }

    public void setmLayoutBean(LayoutBean mLayoutBean) {
        this.mLayoutBean = mLayoutBean;
    }
    public FreeBgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public FreeBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public FreeBgView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    /**
     * Set only by the three-argument setImageBitmap. The two-argument overload redraws this
     * bitmap, and getBitmap returns it.
     */
    Bitmap bitmap;
    int minWidth;
    int minHeight;

    public Bitmap getBitmap() {
        return  bitmap;
    }


    /**
     * Stores the target size and bitmap, resizes the view through its layout params and fits the
     * bitmap only if no drawable is shown yet. With an existing drawable it keeps the current
     * matrix.
     */
    public void setImageBitmap(Bitmap bitmap, int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.bitmap = bitmap;
        LogUtils.log("width:" + minWidth + "---height" + minHeight);



        // First load: compute a cover-fit scale so the bitmap fills minWidth × minHeight with no
        // gaps and is centred on the axis that overflows.
        if (getDrawable() == null) {
            LogUtils.log("drawable==null");
            super.setImageBitmap(bitmap);
            midWidth = minWidth / 2;
            midHeight = minHeight / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = minWidth;
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            // Whatever this returns is replaced by setScale below, because setScale resets the
            // whole matrix.
            matrix = getImageMatrix();
            float scale = 0;
            float dx = 0, dy = 0;
            int dwidth = bitmap.getWidth();
            int dheight = bitmap.getHeight();
            int vwidth = minWidth;
            int vheight = minHeight;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            Log.e("rao", "vwidth:" + vwidth + "---vheight" + vheight + "---dwidth" + dwidth + "----dheight" + dheight);

            // Compares aspect ratios without division. Example: bitmap 1000×500 in 400×400 gives
            // 400000 > 200000, so scale = 400/500 = 0.8; the width becomes 800 and dx = (400 −
            // 800) × 0.5 = −200.
            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;  //缩放比
                Log.e("rao", "TYPE1:" + scale);
                dx = (vwidth - dwidth * scale) * 0.5f;

            } else {
                scale = (float) vwidth / (float) dwidth;
                dy = (vheight - dheight * scale) * 0.5f;
                Log.e("rao", "TYPE2:" + scale);
            }

            matrix.setScale(scale, scale);
            // Rounding to whole pixels keeps the reported initial position an integer value.
            initMoveX = Math.round(dx);
            initMoveY = Math.round(dy);
            matrix.postTranslate(initMoveX, initMoveY);
            setImageMatrix(matrix);

            if (mOnDataListener != null) {
                mOnDataListener.OnScaleListener(scale);
            }
        } else {
            // Replacing the bitmap keeps the current zoom and pan, because matrix is reapplied
            // unchanged.
            super.setImageBitmap(bitmap);
            midWidth = minWidth / 2;
            midHeight = minHeight / 2;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = minWidth;
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            setImageMatrix(matrix);
        }


    }

    /**
     * Fits the stored bitmap again at a new target size. The bitmap field must already be set by
     * the three-argument overload, or bitmap.getWidth() fails.
     */
    public void setImageBitmap(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;

        super.setImageBitmap(bitmap);
        midWidth = minWidth / 2;
        midHeight = minHeight / 2;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = minWidth;
        layoutParams.height = minHeight;
        setLayoutParams(layoutParams);
        matrix = getImageMatrix();
        float scale = 0;
        float dx = 0, dy = 0;
        int dwidth = bitmap.getWidth();  //原图宽
        int dheight = bitmap.getHeight(); //原图高
        int vwidth = minWidth;   //产品图宽
        int vheight = minHeight; //产品图高

        if (dwidth * vheight > vwidth * dheight) {
            scale = (float) vheight / (float) dheight;  //缩放比
            Log.e("rao", "TYPE1:" + scale);
            dx = (vwidth - dwidth * scale) * 0.5f;

        } else {
            scale = (float) vwidth / (float) dwidth;
            dy = (vheight - dheight * scale) * 0.5f;
            Log.e("rao", "TYPE2:" + scale);
        }

        matrix.setScale(scale, scale);
        initMoveX = Math.round(dx);
        initMoveY = Math.round(dy);
        matrix.postTranslate(initMoveX, initMoveY);
        setImageMatrix(matrix);

        if (mOnDataListener != null) {
            mOnDataListener.OnScaleListener(scale);
        }
    }

    /**
     * Restores a saved state. If a drawable exists and isInit is false, the view is resized and
     * the given scale and translation are applied. Otherwise the bitmap is cover-fitted and the
     * result is reported.
     */
    public void setImageBitmap(Bitmap bitmap, int minWidth, int minHeight, float focus, float focusX, float focusY, float moveX, float moveY, boolean isInit) {

        if(getDrawable()!=null&&!isInit){
            LogUtils.log("drawable!=null");
            super.setImageBitmap(bitmap);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            layoutParams.width = minWidth;
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            // A focus of 0 means there is no saved scale, so the current matrix is kept as it is.
            if (focus != 0) {
                matrix.setScale(focus, focus);//设置缩放
                matrix.postTranslate(moveX, moveY);//最后移动
            }
            setImageMatrix(matrix);
        }else {
            // Fits and centres the bitmap the same way as the three-argument overload, then
            // reports the scale, the rounded offset and where the image centre sits relative to
            // the view centre.
            LogUtils.log("drawable==null");

            super.setImageBitmap(bitmap);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            midWidth = minWidth / 2;
            midHeight = minHeight / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            layoutParams.width = minWidth;
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            matrix = getImageMatrix();
            float scale = 0;
            float dx = 0, dy = 0;
            int dwidth = bitmap.getWidth();  //原图宽
            int dheight = bitmap.getHeight(); //原图高
            int vwidth = minWidth;   //产品图宽
            int vheight = minHeight; //产品图高

            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;  //缩放比
                dx = (vwidth - dwidth * scale) * 0.5f;

            } else {
                scale = (float) vwidth / (float) dwidth;
                dy = (vheight - dheight * scale) * 0.5f;
            }

            matrix.setScale(scale, scale);


            initMoveX = Math.round(dx);
            initMoveY = Math.round(dy);
            matrix.postTranslate(initMoveX, initMoveY);
            setImageMatrix(matrix);

            if (mOnDataListener != null) {
                mOnDataListener.OnScaleListener(scale);
                mOnDataListener.OnInnitPositionListener(initMoveX,initMoveY);
                RectF rectF = getMatrixRectF();
                // The image centre's offset from the view centre. For a 400-wide view with the
                // image rect from −200 to 600, this gives −200 + 400 − 200 = 0.
                mOnDataListener.OnMoveListener(rectF.left+rectF.width()/2-getWidth()/2,rectF.top+rectF.height()/2-getHeight()/2);
            }
        }

    }

    /**
     * Unlike setImageBitmap, the choice depends only on isInit. Init fits the bitmap and may
     * override the fit with saved values, without notifying the listener. Non-init always fits and
     * reports, and ignores focus and the move values.
     */
    public void setImageBitmap2(Bitmap bitmap, int minWidth, int minHeight, float focus, float focusX, float focusY, float moveX, float moveY, boolean isInit) {
        Drawable drawable = getDrawable();
        if (isInit) {
            LogUtils.log("drawable==null");
            super.setImageBitmap(bitmap);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            midWidth = minWidth / 2;
            midHeight = minHeight / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = minWidth;
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            matrix = getImageMatrix();
            float scale = 0;
            float dx = 0, dy = 0;
            int dwidth = bitmap.getWidth();  //原图宽
            int dheight = bitmap.getHeight(); //原图高
            int vwidth = minWidth;   //产品图宽
            int vheight = minHeight; //产品图高

            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;  //缩放比
                dx = (vwidth - dwidth * scale) * 0.5f;

            } else {
                scale = (float) vwidth / (float) dwidth;
                dy = (vheight - dheight * scale) * 0.5f;
            }

            matrix.setScale(scale, scale);
            initMoveX = Math.round(dx);
            initMoveY = Math.round(dy);
            matrix.postTranslate(initMoveX, initMoveY);
            // A nonzero saved focus replaces the fitted matrix entirely, because setScale resets
            // it. Only initMoveX and initMoveY keep the values from the fit.
            if (focus != 0) {
                matrix.setScale(focus, focus);//设置缩放
                matrix.postTranslate(moveX, moveY);//最后移动
            }
            setImageMatrix(matrix);


        } else {
            // Here focus, moveX and moveY have no effect: the bitmap is always cover-fitted again.
            LogUtils.log("drawable!=null");
            super.setImageBitmap(bitmap);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            midWidth = minWidth / 2;
            midHeight = minHeight / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = minWidth;
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            matrix = getImageMatrix();
            float scale = 0;
            float dx = 0, dy = 0;
            int dwidth = bitmap.getWidth();  //原图宽
            int dheight = bitmap.getHeight(); //原图高
            int vwidth = minWidth;   //产品图宽
            int vheight = minHeight; //产品图高

            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;  //缩放比
                dx = (vwidth - dwidth * scale) * 0.5f;

            } else {
                scale = (float) vwidth / (float) dwidth;
                dy = (vheight - dheight * scale) * 0.5f;
            }

            matrix.setScale(scale, scale);
            initMoveX = Math.round(dx);
            initMoveY = Math.round(dy);
            matrix.postTranslate(initMoveX, initMoveY);
            setImageMatrix(matrix);

            if (mOnDataListener != null) {
                mOnDataListener.OnScaleListener(scale);
                mOnDataListener.OnInnitPositionListener(initMoveX,initMoveY);
                RectF rectF = getMatrixRectF();
                mOnDataListener.OnMoveListener(rectF.left+rectF.width()/2-getWidth()/2,rectF.top+rectF.height()/2-getHeight()/2);
            }
        }

    }

    boolean isClick;
    float startX;
    float startY;
    float dx;
    float dy;

    /**
     * Handles drag, pinch, tap detection and snap-back. It ends by applying matrix and consuming
     * every event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        LogUtils.log("onTouchX" + event.getX() + "===Rx:" + event.getRawX());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                isClick = true;
                mode = DRAG;
                // Gesture baseline: drag moves are measured from this matrix and startPoint.
                currentMatrix.set(getImageMatrix());
                startPoint.set(event.getX(), event.getY());

                if(mOnDataListener!=null){
                    // The listener hears about the press twice: once through OnParentListener and
                    // then with the raw event.
                    mOnDataListener.OnParentListener();

                }
                if(mOnDataListener!=null){
                    mOnDataListener.OnCustomTouchListener(event);
                }

            }
            break;

            case MotionEvent.ACTION_UP: {
                // isClick survives only if no move went more than 10 px from the down point and no
                // second finger touched.
                if (isClick) {
                    if (mOnDataListener != null) {
                        mOnDataListener.OnClicktListener();
                    }
                }


                // The raw up event is forwarded unless mode is still ZOOM.
                if(mOnDataListener!=null&&mode!=ZOOM){
                    mOnDataListener.OnCustomTouchListener(event);
                }

                LogUtils.log("ACTION_UP");
            }
            // falls through: the last finger lifting also snaps the image back like a pointer-up
            case MotionEvent.ACTION_POINTER_UP: {
                LogUtils.log("ACTION_UP");

                // Clearing mode means that after one finger of a pinch lifts, the remaining finger
                // does nothing until the next ACTION_DOWN.
                mode = 0;
                // The snap-back uses the image's rect on screen, mapped from the drawable bounds
                // through matrix, and compares it with the view bounds.
                float centerX = getMatrixRectF().left + getMatrixRectF().width() / 2;
                float centerY = getMatrixRectF().top + getMatrixRectF().height() / 2;
                float moveX = 0, moveY = 0;
                // If the image is smaller than the view on an axis, it is centred on that axis. If
                // it is larger, an edge that has moved inside the view is pulled back to the
                // matching view edge. If it still overflows on both sides, it stays where it is.
                if (getMatrixRectF().height() < getHeight()) {
                    if (getMatrixRectF().width() < getWidth()) {
                        moveX = midWidth - centerX;
                        moveY = midHeight - centerY;

                    } else {
                        if (getMatrixRectF().right < getWidth()) {
                            // Brings the right edge to the view's right edge. Example with a
                            // 400-wide view, midWidth 200, rect from −500 to 300: 200 − (−100) −
                            // (400 − 200) = 100, so right becomes 400.
                            moveX = midWidth - centerX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                            moveY = midHeight - centerY;
                        } else if (getMatrixRectF().left > 0) {
                            // Brings the left edge to 0. With midWidth equal to half the width,
                            // this reduces to −left.
                            moveX = midWidth - centerX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                            moveY = midHeight - centerY;
                        } else {
                            moveY = midHeight - centerY;
                        }
                    }

                }

                // judge y 是不存在白边
                else {

                    if (getMatrixRectF().width() < getWidth()) {

                        // Top edge below 0: moveY reduces to −top. If instead the bottom edge is
                        // above the view bottom, the bottom is moved down to the view height.
                        if (getMatrixRectF().top > 0) {
                            moveX = midWidth - centerX;
                            moveY = midHeight - centerY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                        } else if (getMatrixRectF().bottom < getHeight()) {
                            moveX = midWidth - centerX;
                            moveY = midHeight - centerY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                        } else {
                            moveX = midWidth - centerX;
                        }
                    } else {

                        // Image larger than the view on both axes: vertical and horizontal gaps
                        // are each closed toward the nearer view edge.
                        if (getMatrixRectF().bottom < getHeight()) {

                            if (getMatrixRectF().right < getWidth()) {
                                moveX = midWidth - centerX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                                moveY = midHeight - centerY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                            } else if (getMatrixRectF().left > 0) {
                                moveX = midWidth - centerX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                                moveY = midHeight - centerY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                            } else {
                                moveX = 0;
                                moveY = midHeight - centerY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                            }

                        } else if (getMatrixRectF().top > 0) {
                            if (getMatrixRectF().right < getWidth()) {
                                moveX = midWidth - centerX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                                moveY = midHeight - centerY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                            } else if (getMatrixRectF().left > 0) {
                                moveX = midWidth - centerX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                                moveY = midHeight - centerY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                            } else {
                                moveX = 0;
                                moveY = midHeight - centerY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                            }

                        } else {
                            if (getMatrixRectF().right < getWidth()) {
                                moveX = midWidth - centerX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                                moveY = 0;
                            } else if (getMatrixRectF().left > 0) {

                                if (getMatrixRectF().bottom < getHeight()) {
                                    moveX = midWidth - centerX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                                    moveY = midHeight - centerY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                                } else {
                                    if (getMatrixRectF().top > 0) {
                                        moveX = midWidth - centerX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                                        moveY = midHeight - centerY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                                    } else {
                                        // Example: 400×400 view, rect left 50, right 850, top
                                        // −100, bottom 500, centre x 450: moveX = 200 − 450 + (400
                                        // − 200) = −50, so left lands at 0 and y stays put.
                                        moveX = midWidth - centerX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                                        moveY = 0;
                                    }
                                }

                            }
                        }
                    }
                }
                // Layouts with a type below 100 leave the image wherever the gesture dropped it.
                if(mLayoutBean!=null) {
                    if (mLayoutBean.getType() >= 100) {
                        matrix.postTranslate(moveX, moveY);
                    }
                }else {
                    matrix.postTranslate(moveX, moveY);
                }
                if (mOnDataListener != null) {
                    // Reports the image-centre offset from the view centre and the raw translation
                    // after the snap-back.
                    RectF rectF = getMatrixRectF();
                    mOnDataListener.OnMoveListener(rectF.left+rectF.width()/2-getWidth()/2,rectF.top+rectF.height()/2-getHeight()/2);
                    mOnDataListener.OnInnitPositionListener(getMovex(), getMoveY());
                    LogUtils.log("OnMoveListener:" + getMovex() + "=====" + getMoveY());
                }
            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN:

                // A second finger turns off tap detection for the rest of the gesture.
                mode = ZOOM;
                isClick = false;

                startDis = distance(event);

                // A baseline under 15 px is not taken, because endDis / startDis would then jump
                // sharply for tiny finger movements; it is then taken at the first move past 15 px.
                if (startDis > 15f) {
                    midPoint = mid(event);
                    currentMatrix.set(getImageMatrix());
                }

                break;
            case MotionEvent.ACTION_MOVE:

                // startX and startY hold the finger's displacement from the down point, not a
                // start position.
                startX = event.getX() - startPoint.x;
                startY = event.getY() - startPoint.y;

                // Displacement over 10 px, for example 8 px across and 7 px down (about 10.6 px),
                // turns the gesture into a move rather than a tap.
                if (Math.sqrt(startX * startX + startY * startY) > 10) {
                    isClick = false;
                }

                if (mode == DRAG) {
                    dx = event.getX() - startPoint.x; // 得到x轴的移动距离
                    dy = event.getY() - startPoint.y; // 得到y轴的移动距离

                    // The total displacement since the finger went down is applied to the
                    // snapshot, so each move replaces the last one instead of adding to it.
                    matrix.set(currentMatrix);
                    matrix.postTranslate(dx, dy);

                } else if (mode == ZOOM) {
                    float endDis = distance(event);// 结束距离
                    if (startDis <= 15f && endDis > 15f) {
                        // The baseline is taken here once the fingers are far enough apart.
                        startDis = endDis;
                        midPoint = mid(event);
                        currentMatrix.set(getImageMatrix());
                    }
                    if (endDis > 15f) {
                        // Ratio to the baseline finger distance. It is applied to the snapshot
                        // taken with that baseline, around the midpoint of the two fingers.
                        float scale = (endDis / startDis);// 得到缩放倍数

                        Log.e("rao", "scale:" + scale);
                        float[] startValues = new float[9];
                        currentMatrix.getValues(startValues);
                        // Resulting absolute scale, found by multiplying the snapshot scale by the
                        // finger ratio, so the limits below test the final size.
                        float curScale = startValues[Matrix.MSCALE_X] * scale;
                        // Zooming in is capped at an absolute scale of 5. A move that would go
                        // past it is skipped, and matrix keeps the last scale it was given.
                        if (scale >= 1) {
                            if (curScale <= 5) {
                                matrix.set(currentMatrix);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                LogUtils.log("postScale1");
                                if (mOnDataListener != null) {
                                    mOnDataListener.OnScaleListener(getmScale());
                                }
                            }
                        } else if (!(bitmapWidth * (curScale - 0.1) < minWidth) && !((curScale - 0.1) * bitmapHeight < minHeight)) {
                            // Zooming out is allowed only while (scale − 0.1) × bitmap size stays
                            // at least minWidth and minHeight. Example: a 1000×500 bitmap in
                            // 400×400 needs scale ≥ 0.9 for height and ≥ 0.5 for width, so 0.9
                            // governs.
                            matrix.set(currentMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            LogUtils.log("postScale2");
                            if (mOnDataListener != null) {
                                mOnDataListener.OnScaleListener(getmScale());
                            }
                        }

                    }
                }

                break;

        }

        LogUtils.log("setImageMatrix" + getmScale());
        // Runs for every action, including ones that did not change matrix, so the view always
        // shows the latest matrix.
        setImageMatrix(matrix);
        invalidate();
        // Returning true consumes the whole gesture here, so later moves and ups keep arriving.
        return true;

    }


    /**
     * Pixel size of the shown bitmap, set by the three-argument and nine-argument setters and used
     * for the zoom-out limit.
     */
    int bitmapWidth;
    int bitmapHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Distance between pointer indices 0 and 1, so at least two pointers must be down.
     */
    public float distance(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);

    }

    /**
     * Midpoint of the first two pointers, used as the pinch pivot; it needs two pointers as well.
     */
    public static PointF mid(MotionEvent event) {
        float midX = (event.getX(1) + event.getX(0)) / 2;
        float midY = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(midX, midY);
    }

    private class MoveToCenterRunnable implements Runnable {
        private float x;
        private float y;

        public MoveToCenterRunnable(float x, float y, float scale) {
        }

        @Override
        public void run() {

            float[] currentMatrixValues = new float[9];
            matrix.getValues(currentMatrixValues);

        }

    }


    /**
     * Zooms in by 1.2 around the view centre, clamped to an absolute scale of 5. Example: at 4.5,
     * 4.5 × 1.2 = 5.4 ≥ 5, so s = 5/4.5 ≈ 1.11 and the scale becomes exactly 5.
     */
    public void scaleBig() {

        float cur = getmScale();
        float s = 1.2f;
        if (cur * s >= 5f) {
            s = 5f / cur;
        }

        currentMatrix.set(getImageMatrix());
        matrix.set(currentMatrix);
        matrix.postScale(s, s, getWidth() * 0.5f, getHeight() * 0.5f);
        LogUtils.log("postScale3");
        if (mOnDataListener != null) {
            mOnDataListener.OnScaleListener(getmScale());
        }

        setImageMatrix(matrix);
        invalidate();

    }

    /**
     * Zooms out by 0.8 around the view centre, clamped to an absolute scale of 0.3. Unlike
     * pinching, it does not compare the rendered size with minWidth and minHeight.
     */
    public void scaleSmall() {

        float cur = getmScale();
        float s = 0.8f;
        if (cur * s <= 0.3) {
            s = 0.3f / cur;
        }

        currentMatrix.set(getImageMatrix());
        matrix.set(currentMatrix);
        matrix.postScale(s, s, getWidth() * 0.5f, getHeight() * 0.5f);
        LogUtils.log("postScale4");
        if (mOnDataListener != null) {
            mOnDataListener.OnScaleListener(getmScale());
        }
        setImageMatrix(matrix);
        invalidate();

    }

    private void moveToCenter() {
        setImageMatrix(matrix);
    }

    /**
     * MSCALE_X equals the overall scale because every change to matrix here is a uniform scale or
     * a translation, with no rotation or skew.
     */
    private float getmScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    // 移动距离

    private float getMovex() {
        // Horizontal translation of matrix, reported with getMoveY through OnInnitPositionListener
        // after a snap-back.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private float getMoveY() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }


    /**
     * Maps the drawable's intrinsic bounds through matrix, giving the image rect in view
     * coordinates. With no drawable it returns an empty rect at the origin.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {

            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);

        }
        return rect;
    }

    public void setOnDataListener(OnDataListener listener) {
        this.mOnDataListener = listener;
    }

    /**
     * Callbacks for the host. Each one is called only when a listener is set.
     */
    public interface OnDataListener {
        /**
         * Receives the absolute scale: the fitted scale after a fit, or the scale from getmScale
         * after a pinch or button zoom.
         */
        void OnScaleListener(float s);


        /**
         * Receives the image centre's offset from the view centre, in pixels.
         */
        void OnMoveListener(float x, float y);

        /**
         * Called on the final finger up when the gesture stayed within 10 px and used only one
         * finger.
         */
        void OnClicktListener();

        /**
         * Receives a translation: the rounded fitting offset after a fit, or the matrix
         * translation after a snap-back.
         */
        void OnInnitPositionListener(float x, float y);

        /**
         * Called at each first-finger press, before the raw event is forwarded.
         */
        void OnParentListener();

        /**
         * Receives the raw ACTION_DOWN, and the raw ACTION_UP unless mode is ZOOM.
         */
        void OnCustomTouchListener(MotionEvent event);

    }


}
