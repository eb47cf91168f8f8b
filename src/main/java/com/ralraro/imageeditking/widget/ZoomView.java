/*
 * Shows a bitmap through its own image matrix so the user can drag it with one finger and
 * pinch-zoom it with two, then pulls it back into place when the fingers lift. The setImageBitmap
 * variants resize the view's layout params to a requested size and compute a scale and offset that
 * cover that size, centred, into the shared matrix field. They then report the scale and offsets
 * to an optional OnDataListener. onTouch snapshots the displayed matrix into currentMatrix when a
 * gesture starts, rebuilds matrix from that snapshot on every move, and applies it after every
 * event. scaleBig and scaleSmall step the zoom around the view centre within the same 0.3 to 5
 * limits as pinching.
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

public class ZoomView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Last one-finger drag offset from the touch-down point, recomputed on each move; the
     * image-setting methods use local variables of the same names instead.
     */
    float dx;
    float dy;
    private float startDis;
    /**
     * Working transform: each touch event and zoom step writes to it and then pushes it to the
     * view with setImageMatrix; getmScale, getMovex, getMoveY and getMatrixRectF all read it.
     */
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of the displayed matrix taken at touch-down, at a second finger down, or before a
     * zoom step, so each move is applied to a fixed base instead of piling up.
     */
    private Matrix currentMatrix = new Matrix();
    private static final int DRAG = 1;// 拖动
    private static final int ZOOM = 2;// 缩放
    /**
     * 0 means idle, DRAG or ZOOM otherwise; set to 0 when any finger lifts, so a finger left on
     * screen after a pinch moves nothing.
     */
    private int mode = 0;// 存储手势
    private PointF startPoint = new PointF();
    /**
     * Pinch pivot, set only when the fingers start more than 15 px apart; the zoom branch skips
     * while it is null.
     */
    private PointF midPoint;
    private Bitmap mBitmap;
    LayoutBean mLayoutBean;
    /**
     * view 宽度的1/2
     */
    int midWidth;
    /**
     * view 高度的1/2
     */
    int midHeight;
    float totalScale = 1;
    /**
     * Rounded translation of the last computed fit, handed to OnInnitPositionListener.
     */
    float initMoveX;
    float initMoveY;
    /**
     * Each constructor sets ScaleType.MATRIX so the view draws with the matrix given to
     * setImageMatrix, and registers the view as its own touch listener so onTouch receives every
     * gesture.
     */
    public ZoomView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    public LayoutBean getmLayoutBean() {
        return mLayoutBean;
    }

    public void setmLayoutBean(LayoutBean mLayoutBean) {
        this.mLayoutBean = mLayoutBean;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The fit below covers the whole width by height box: it scales by the larger of the two
     * ratios and centres the overflow. For example, a 1000x500 box and a 400x400 bitmap fail the
     * test (200000 is not greater than 400000), so scale is 1000/400 = 2.5. The image then becomes
     * 1000x1000 and dy = (500 - 1000) * 0.5 = -250, which crops equal halves above and below.
     */
    public void setImageBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return;
        }

        LogUtils.log("width:" + width + "---height" + height);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            LogUtils.log("drawable==null");
            super.setImageBitmap(bitmap);
        } else {
            super.setImageBitmap(bitmap);
        }
        // These halves come from the requested size, not the measured size, and the release snap
        // aims the image centre at them.
        midWidth = width / 2;
        midHeight = height / 2;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
        // 拿到Matrix矩阵
        matrix = getImageMatrix();
        // ViewWH
        int vwidth = width;
        int vheight = height;
        // DrawableWH
        int dwidth = bitmap.getWidth();
        int dheight = bitmap.getHeight();
        Log.e("rao", "vwidth:" + vwidth + "---vheight" + vheight + "---dwidth" + dwidth + "----dheight" + dheight);
        float scale;
        float dx = 0, dy;

        if (dwidth * vheight > vwidth * dheight) {
            scale = (float) vheight / (float) dheight;
            Log.e("rao", "TYPE1:" + scale);
            dx = (vwidth - dwidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = (float) vwidth / (float) dwidth;
            Log.e("rao", "TYPE2:" + scale);
            dx = 0;
            dy = (vheight - dheight * scale) * 0.5f;
        }
        // 缩放
        matrix.setScale(scale, scale);
        // 移动
        initMoveX = Math.round(dx);
        initMoveY = Math.round(dy);
        matrix.postTranslate(initMoveX, initMoveY);
        // 原先没有图片时才应用矩阵
        if (drawable == null) {
            setImageMatrix(matrix);
        }
        if (mOnDataListener != null) {

            mOnDataListener.OnScaleListener(scale);
            mOnDataListener.OnInnitPositionListener(initMoveX, initMoveY);
            // getWidth() and getHeight() report the size from the last layout pass, which can
            // still be the size before the new layout params take effect.
            RectF rectF = getMatrixRectF();
            // Offset of the image centre from the view centre: 0,0 means centred.
            mOnDataListener.OnMoveListener(rectF.left + rectF.width() / 2 - getWidth() / 2, rectF.top + rectF.height() / 2 - getHeight() / 2);
        }
    }
    /**
     * With isFrist false this refits the bitmap exactly like the three-argument version and
     * notifies the listener. With isFrist true it keeps the earlier fit and offsets, only resizes
     * the layout params, and applies the given scale and cx, cy translation when scale is nonzero.
     */
    public void setImageBitmap(Bitmap bitmap, int width, int height, float scale, float movex, float movey, float cx, float cy, boolean isFrist) {
        if (getDrawable() == null) {
            LogUtils.log("setImageBitmap==null" + isFrist);

        } else {
            LogUtils.log("setImageBitmap!=null" + isFrist);
        }
        if (!isFrist) {
            LogUtils.log("drawable==null");
            super.setImageBitmap(bitmap);
            midWidth = width / 2;
            midHeight = height / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            setLayoutParams(layoutParams);
            // 拿到Matrix矩阵
            matrix = getImageMatrix();
            // 视图WH
            int vwidth = width;
            int vheight = height;
            // 资源的原始WH
            int dwidth = bitmap.getWidth();
            int dheight = bitmap.getHeight();
            float dx = 0, dy;
            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;
                dx = (vwidth - dwidth * scale) * 0.5f;
                dy = 0;
            } else {
                scale = (float) vwidth / (float) dwidth;
                dx = 0;
                dy = (vheight - dheight * scale) * 0.5f;
            }
            // 缩放
            matrix.setScale(scale, scale);
            // 移动
            initMoveX = Math.round(dx);
            initMoveY = Math.round(dy);
            matrix.postTranslate(initMoveX, initMoveY);
            setImageMatrix(matrix);
            if (mOnDataListener != null) {

                mOnDataListener.OnScaleListener(scale);
                mOnDataListener.OnInnitPositionListener(initMoveX, initMoveY);

                RectF rectF = getMatrixRectF();
                mOnDataListener.OnMoveListener(rectF.left + rectF.width() / 2 - getWidth() / 2, rectF.top + rectF.height() / 2 - getHeight() / 2);
            }
        } else {
            LogUtils.log("drawable!=null");
            super.setImageBitmap(bitmap);

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            setLayoutParams(layoutParams);

            // A zero scale means no stored transform: the matrix field is applied unchanged,
            // keeping whatever the last gesture or fit left in it. midWidth and midHeight also
            // keep their earlier values in this branch.
            if (scale != 0) {
                matrix.setScale(scale, scale);
                matrix.postTranslate(cx, cy);
            }
            setImageMatrix(matrix);
        }
    }




    /**
     * The bitmap from the previous call is recycled first, so a caller must pass a new instance
     * each time and must not draw the old one afterwards. Unlike setImageBitmap, isFrist true here
     * does the fit, and a nonzero scale then replaces that fit with the given scale and cx, cy
     * translation without notifying the listener. isFrist false refits and notifies.
     */
    public void setImageBitmap2(Bitmap bitmap, int width, int height, float scale, float movex, float movey, float cx, float cy, boolean isFrist) {
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = bitmap;
        if (isFrist) {
            LogUtils.log("drawable==null");
            super.setImageBitmap(bitmap);

            midWidth = width / 2;
            midHeight = height / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            setLayoutParams(layoutParams);
            // 拿到Matrix矩阵
            matrix = getImageMatrix();
            // 视图WH
            int vwidth = width;
            int vheight = height;
            // 资源的原始WH
            int dwidth = bitmap.getWidth();
            int dheight = bitmap.getHeight();
            float fitScale;
            float dx = 0, dy = 0;
            if (dwidth * vheight > vwidth * dheight) {
                fitScale = (float) vheight / (float) dheight;
                dx = (vwidth - dwidth * fitScale) * 0.5f;
                dy = 0;
            } else {
                fitScale = (float) vwidth / (float) dwidth;
                dx = 0;
                dy = (vheight - dheight * fitScale) * 0.5f;
            }
            // 缩放
            matrix.setScale(fitScale, fitScale);
            // 移动
            initMoveX = Math.round(dx);
            initMoveY = Math.round(dy);
            matrix.postTranslate(initMoveX, initMoveY);

            // 传入了缩放值时使用传入的缩放和位置
            if (scale != 0) {
                matrix.setScale(scale, scale);
                matrix.postTranslate(cx, cy);
            }

            setImageMatrix(matrix);
        } else {
            LogUtils.log("drawable!=null");
            super.setImageBitmap(bitmap);

            midWidth = width / 2;
            midHeight = height / 2;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            setLayoutParams(layoutParams);
            // 拿到Matrix矩阵
            matrix = getImageMatrix();
            // 视图WH
            int vwidth = width;
            int vheight = height;
            // 资源的原始WH
            int dwidth = bitmap.getWidth();
            int dheight = bitmap.getHeight();
            float dx = 0, dy;
            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;
                dx = (vwidth - dwidth * scale) * 0.5f;
                dy = 0;
            } else {
                scale = (float) vwidth / (float) dwidth;
                dx = 0;
                dy = (vheight - dheight * scale) * 0.5f;
            }
            // 缩放
            matrix.setScale(scale, scale);
            // 移动
            initMoveX = Math.round(dx);
            initMoveY = Math.round(dy);
            matrix.postTranslate(initMoveX, initMoveY);
            setImageMatrix(matrix);
            if (mOnDataListener != null) {

                mOnDataListener.OnScaleListener(scale);
                mOnDataListener.OnInnitPositionListener(initMoveX, initMoveY);

                RectF rectF = getMatrixRectF();
                mOnDataListener.OnMoveListener(rectF.left + rectF.width() / 2 - getWidth() / 2, rectF.top + rectF.height() / 2 - getHeight() / 2);
            }
        }
    }

    /**
     * True from touch-down until the finger moves more than 10 px or a second finger lands;
     * decides whether the lift counts as a click.
     */
    boolean isClick;
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LogUtils.log("onTouchX" + event.getX() + "===Rx:" + event.getRawX());
        // Masking the action folds pointer index bits away, so second-finger down and up events
        // reach the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                mode = DRAG;
                // The base for this drag is whatever is displayed now, which may differ from the
                // matrix field if a setter did not apply its fit.
                currentMatrix.set(getImageMatrix());// 记录ImageView当前的移动位置
                startPoint.set(event.getX(), event.getY());// 开始点
                if (mOnDataListener != null) {
                    mOnDataListener.OnParentListener();
                }
                if (mOnDataListener != null) {
                    mOnDataListener.OnCustomTouchListener(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    if (mOnDataListener != null) {
                        mOnDataListener.OnClicktListener();
                    }
                }
                // After a pinch the mode is still ZOOM until a pointer-up event resets it, so the
                // final lift is not forwarded as a custom touch.
                if (mOnDataListener != null && mode != ZOOM) {
                    mOnDataListener.OnCustomTouchListener(event);
                }
                LogUtils.log("ACTION_UP");
                // 抬起的也是要执行这句
            case MotionEvent.ACTION_POINTER_UP:
                LogUtils.log("ACTION_UP");
                mode = 0;
                // 松手后把图片拉回控件范围内
                float zoomX = getMatrixRectF().left+getMatrixRectF().width()/2;
                float zoomY = getMatrixRectF().top+getMatrixRectF().height()/2;
                float toX =0,toY = 0;
                // An image 300 tall in an 800 high view gives toY = 400 - centreY, which puts its
                // centre on the view's middle line.
                if (getMatrixRectF().height() < getHeight()) {
                    //图片高度小于控件高度

                    if (getMatrixRectF().width() < getWidth()) {
                        //两边有空隙
                        toX= midWidth  - zoomX ;
                        toY= midHeight  - zoomY ;
                    } else {
                        //某个边有空隙
                        if (getMatrixRectF().right  < getWidth()) {
                            toX= midWidth  - zoomX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                            toY= midHeight  - zoomY ;
                        } else if (getMatrixRectF().left > 0) {
                            toX= midWidth  - zoomX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                            toY= midHeight  - zoomY ;
                        } else {
                            toY= midHeight  - zoomY ;
                        }
                    }
                } else if (getMatrixRectF().width() < getWidth()) {
                    //两边有空隙
                    if (getMatrixRectF().top > 0) {
                        toX= midWidth  - zoomX ;
                        toY= midHeight  - zoomY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else if (getMatrixRectF().bottom < getHeight()) {
                        toX= midWidth  - zoomX ;
                        toY= midHeight  - zoomY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else {
                        toX= midWidth  - zoomX ;
                    }
                } else if (getMatrixRectF().bottom < getHeight()) {
                    //往上跑飞了


                    if (getMatrixRectF().right  < getWidth()) {
                        toX= midWidth  - zoomX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else if (getMatrixRectF().left > 0) {

                        toX= midWidth  - zoomX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                    }else {
                        toY= midHeight  - zoomY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                    }

                } else if (getMatrixRectF().top > 0) {
                    //往下跑飞了

                    if (getMatrixRectF().right  < getWidth()) {
                        toX= midWidth  - zoomX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else if (getMatrixRectF().left > 0) {
                        toX= midWidth  - zoomX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                    }else {
                        toY= midHeight  - zoomY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                    }
                } else if (getMatrixRectF().right < getWidth()) {
                    //右边有空隙
                    if (getMatrixRectF().bottom < getHeight()) {
                        toX= midWidth  - zoomX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else if (getMatrixRectF().top > 0) {
                        toX= midWidth  - zoomX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else {
                        toX= midWidth  - zoomX - (getMatrixRectF().width() / 2 - getWidth() / 2);
                    }
                } else if (getMatrixRectF().left > 0) {
                    //左边有空隙
                    if (getMatrixRectF().bottom < getHeight()) {
                        toX= midWidth  - zoomX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY - (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else if (getMatrixRectF().top > 0) {
                        toX= midWidth  - zoomX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                        toY= midHeight  - zoomY + (getMatrixRectF().height() / 2 - getHeight() / 2);
                    } else {
                        toX= midWidth  - zoomX + (getMatrixRectF().width() / 2 - getWidth() / 2);
                    }
                }
                // The snap is applied only when no layout bean is set or its type is at least 100;
                // otherwise the image stays where the gesture left it. The listener is still told
                // the resulting position.
                if (mLayoutBean == null || mLayoutBean.getType() >= 100) {
                    matrix.postTranslate(toX, toY);
                }

                if (mOnDataListener != null) {
                    RectF rectF = getMatrixRectF();
                    mOnDataListener.OnMoveListener(rectF.left + rectF.width() / 2 - getWidth() / 2, rectF.top + rectF.height() / 2 - getHeight() / 2);
                    mOnDataListener.OnInnitPositionListener(getMovex(), getMoveY());
                    LogUtils.log("OnMoveListener:" + getMovex() + "=====" + getMoveY());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // startX and startY hold the finger's displacement from the down point; once it
                // exceeds 10 px the gesture is no longer a click.
                startX = event.getX() - startPoint.x;
                startY = event.getY() - startPoint.y;
                if (Math.sqrt(startX * startX + startY * startY) > 10) {
                    isClick = false;
                }
                if (mode == DRAG) { // 拖动
                    dx = event.getX() - startPoint.x;// 得到x轴的移动距离
                    dy = event.getY() - startPoint.y;// 得到y轴的移动距离
                    // Resetting to the snapshot before translating makes dx, dy the total offset
                    // since touch-down instead of a per-event delta.
                    matrix.set(currentMatrix);
                    matrix.postTranslate(dx, dy);
                } else if (mode == ZOOM) {
                    float endScale = distance(event);// 结束距离
                    // Below 15 px between the fingers the ratio is too unstable, so the move is
                    // ignored.
                    if (endScale > 15 && midPoint != null) {
                        // Ratio of the current finger distance to the distance when the second
                        // finger landed. For example, 200 px growing to 600 px gives 3; with a
                        // snapshot scale of 2 the result would be 6, above MAX_SCALE, so the
                        // matrix keeps its last accepted value.
                        float scale = endScale / startDis;// 得到缩放倍数
                        Log.e("rao", "scale:" + scale);
                        float[] startValues = new float[9];
                        currentMatrix.getValues(startValues);
                        // This matrix only ever holds scale and translation, so MSCALE_X is the
                        // uniform zoom factor.
                        float tempScale = startValues[Matrix.MSCALE_X];
                        if (scale >= 1) {
                            tempScale = tempScale * scale;

                            if (tempScale <= MAX_SCALE) {
                                matrix.set(currentMatrix);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                LogUtils.log("postScale1");
                                if (mOnDataListener != null) {
                                    mOnDataListener.OnScaleListener(getmScale());
                                }
                            }

                        } else {
                            tempScale = tempScale * scale;
                            if (tempScale >= MIN_SCALE) {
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
            // 手指放下屏幕时
            case MotionEvent.ACTION_POINTER_DOWN:
                isClick = false;
                mode = ZOOM;
                // The pinch keeps this starting distance for the rest of the two-finger gesture;
                // the pivot and snapshot are refreshed only when it is above 15 px.
                startDis = distance(event);
                if (startDis > 15f) {
                    midPoint = mid(event);
                    currentMatrix.set(getImageMatrix());// 记录当前的缩放倍数
                }
                break;
            default:
                break;
        }
        LogUtils.log("setImageMatrix" + getmScale());
        // Every event, including the ones that change nothing, pushes the matrix field to the
        // view. Returning true consumes the event so the rest of the gesture keeps arriving.
        setImageMatrix(matrix);
        invalidate();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    // 触碰两点间距离
    public float distance(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 取手势中心点
    public static PointF mid(MotionEvent event) {
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }

    private static final int MAX_SCALE = 5;//放大的最大倍数
    private static final float MIN_SCALE = 0.3f;

    private static final float BIG_SMALL_SCALE = 1.2f;
    /**
     * Roughly the reciprocal of 1.2 (1.2 x 0.834 = 1.0008), so one step in and one step out almost
     * cancel.
     */
    private static final float SMALL_BIG_SCALE = 0.834f;
    float startX;
    float startY;

    /**
     * Zooms in by one step around the view centre, cutting the last step short so the result lands
     * exactly on MAX_SCALE. For example, from 4.5 the step would give 5.4, so changeScale becomes
     * 5 / 4.5, about 1.111, which yields 5.
     */
    public void scaleBig() {
        float changeScale = BIG_SMALL_SCALE;
        float tempScale = getmScale();
        if ((tempScale * BIG_SMALL_SCALE) >= MAX_SCALE) {
            changeScale = MAX_SCALE / tempScale;
        }
        // Starting from the displayed matrix keeps button zooms consistent with what is on screen.
        currentMatrix.set(getImageMatrix());
        matrix.set(currentMatrix);
        matrix.postScale(changeScale, changeScale, getWidth() * 0.5f, getHeight() * 0.5f);
        LogUtils.log("postScale3");
        if (mOnDataListener != null) {
            mOnDataListener.OnScaleListener(getmScale());
        }
        setImageMatrix(matrix);
        invalidate();
    }

    /**
     * Zooms out by one step around the view centre, clamped to 0.3. For example, from 0.35 the
     * step would give 0.2919, so changeScale becomes 0.3 / 0.35, about 0.857, which yields 0.3.
     */
    public void scaleSmall() {
        float changeScale = SMALL_BIG_SCALE;
        float tempScale = getmScale();
        if ((tempScale * SMALL_BIG_SCALE) <= 0.3) {
            changeScale =  MIN_SCALE/ tempScale;
        }
        currentMatrix.set(getImageMatrix());
        matrix.set(currentMatrix);
        matrix.postScale(changeScale, changeScale, getWidth() * 0.5f, getHeight() * 0.5f);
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

    private class MoveToCenterRunnable implements Runnable {
        private float x;
        private float y;

        public MoveToCenterRunnable(float x, float y, float scale) {

        }

        @Override
        public void run() {
            float[] value = new float[9];
            matrix.getValues(value);
        }
    }

    /**
     * All three getters read the matrix field, so during a gesture they report the pending
     * transform that is about to be applied.
     */
    private float getmScale() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MSCALE_X];
    }

    private float getMovex() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MTRANS_X];
    }

    private float getMoveY() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MTRANS_Y];
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix field to get the image's on-screen
     * rectangle; with no drawable it returns an all-zero rect.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    /**
     * Callbacks for a host: OnMoveListener gets the image-centre offset from the view centre,
     * OnInnitPositionListener the matrix translation, OnScaleListener the zoom factor, and
     * OnParentListener fires at touch-down before the raw down event.
     */
    public interface OnDataListener {
        void OnMoveListener(float moveX, float moveY);

        void OnParentListener();

        void OnScaleListener(float value);

        void OnInnitPositionListener(float value, float value2);

        void OnCustomTouchListener(MotionEvent event);

        void OnClicktListener();
    }

    /**
     * Every call site checks this for null, so a view without a listener works and simply reports
     * nothing.
     */
    private OnDataListener mOnDataListener;

    public void setOnDataListener(OnDataListener onDataListener) {
        this.mOnDataListener = onDataListener;
    }

}
