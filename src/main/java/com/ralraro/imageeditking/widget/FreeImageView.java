/*
 * Shows one movable bitmap on a View, placed by a single Matrix, with an outline through its four
 * mapped corners, a close icon on the top-left corner and a scale/rotate icon on the bottom-right
 * corner. The setBitmap overloads load the content; the two- and four-argument ones first wrap it
 * in a padded shadow card. They scale it from maxWidth on the first call and leave centring to the
 * next onDraw through the translate flag, while later calls keep the current matrix. Touches are
 * sorted on ACTION_DOWN into close, DRAG (scale and rotate about the image centre) or TRANSLATE,
 * and moves of that pointer then update mMatrix. After a matrix change, matrixCheck must run
 * before the corner points and button rectangles are read, since onDraw and hit-testing use them.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.filter.BitmapFilter;

/**
 * A touch-editable single-image view; a host attaches an OnDoubleClickListener to hear presses,
 * quick taps and the close tap.
 */
public class FreeImageView extends View {


    //盛放正方形、外框的centerX、Y
    private float mCenterX;
    /**
     * Pivot for drag scaling and rotation, taken from the centre of mContentDstRect on each
     * ACTION_DOWN and in the rotation steps of setBitmap and setBitmapAngle.
     */
    private float mCenterY;
    //来源图片
    private Bitmap mContentBitmap;
    /**
     * The padded card built by the last two- or four-argument setBitmap, before any filter;
     * setBitmapFilter with a type of 0 or less goes back to it.
     */
    Bitmap initBitmap;
    //源图片宽高
    private int mBitmapHeight;
    /**
     * Pixel size of mContentBitmap; refreshBitmapVerticesPoint multiplies the matrix by these, so
     * they must match the bitmap being drawn.
     */
    private int mBitmapWidth;

    /**
     * Content corners in view coordinates, recomputed by refreshBitmapVerticesPoint; they give the
     * outline, the icon anchors and the polygon for isInsideContent.
     */
    private PointF mContentDstLeftTopPoint;
    private PointF mContentDstRightTopPoint;
    private PointF mContentDstLeftBottomPoint;
    private PointF mContentDstRigintBottomPoint;

    /**
     * Close icon, drawn centred on the top-left corner inside mCloseBtnDstRect, which each
     * matrixCheck rebuilds without rotation.
     */
    private Bitmap mCloseBitmap;
    private RectF mCloseBtnDstRect;
    /**
     * Scale/rotate icon, centred on the bottom-right corner in the same way.
     */
    private Bitmap mDragBitmap;
    private RectF mDragBtnDstRect;
    private Bitmap mBackGroundBitmap;
    private RectF mBgDstRect;

    //用户旋转的角度
    private float mDegreesRotate;
    /**
     * Last type passed to setBitmapFilter.
     */
    int filterType;

    private RectF mBgSrcRect;
    private float mLastX;
    private float mLastY;
    /**
     * Image centre captured at ACTION_DOWN; getScale and getAngle measure the finger's distance
     * and direction from it.
     */
    private PointF mOriginPoint;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; while set, onDraw draws only the
     * outline.
     */
    private boolean mIsTouchMode;
    /**
     * One of NONE, DRAG, TRANSLATE or OUTSIDE, chosen on ACTION_DOWN; when no finger is down,
     * OUTSIDE also hides the outline and icons.
     */
    private int mCurrentMode = NONE;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int TRANSLATE = 2;
    private static final int OUTSIDE = 3;
    private static final int INVALID_POINTER = -1;

    private Paint mLinePaint;
    /**
     * initialize replaces this with null so the first onDraw builds a centring matrix.
     */
    private Matrix mMatrix = new Matrix();

    /**
     * mContentSrcRect is the bitmap's own bounds; mContentDstRect is its axis-aligned box after
     * mMatrix. A rotated rectangle's bounding box shares its centre, so centerX and centerY give
     * the image centre at any angle.
     */
    private RectF mContentSrcRect;
    private RectF mContentDstRect;
    /**
     * Pointer id saved at ACTION_DOWN; move steps for any other pointer id are skipped.
     */
    private int mActivePointerId = INVALID_POINTER;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    private String imgPath;


    public FreeImageView(Context context) {
        super(context);
        initialize(context);
    }

    public FreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);

    }


    public FreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Loads icons and paints. The close icon doubles as placeholder content so mBitmapWidth and
     * mBitmapHeight have values before any setBitmap call.
     */
    private void initialize(Context context) {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mContentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_close_ic);
        mBackGroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.layout_shadow_11);
        mCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_close_ic);
        mDragBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_move_ic);

        mBitmapWidth = mContentBitmap.getWidth();
        mBitmapHeight = mContentBitmap.getHeight();
        mContentDstRect = new RectF();
        mCloseBtnDstRect = new RectF();
        mDragBtnDstRect = new RectF();
        mBgDstRect = new RectF();

        mBgSrcRect = new RectF();
        mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
        mContentDstLeftTopPoint = new PointF();
        mContentDstRightTopPoint = new PointF();
        mContentDstLeftBottomPoint = new PointF();
        mContentDstRigintBottomPoint = new PointF();
        // Null makes onDraw create a matrix that centres the unscaled content.
        mMatrix = null;
        mLinePaint.setColor(context.getResources().getColor(R.color.color_A3F903));
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setStyle(Paint.Style.STROKE);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // maxWidth feeds the initial scale factor computed in setBitmap and again in onDraw.
        maxWidth = DisplayUtils.dip2px(context,130);
        shadowPain=new Paint();
        shadowPain.setColor(context.getResources().getColor(R.color.color_C9C8C8));
        // The blur spreads 8dp past the shadow rectangle, the same inset the card builders use for
        // paddingS, so the halo fills the card's margin.
        shadowPain.setMaskFilter(new BlurMaskFilter(DisplayUtils.dip2px(getContext(), 8), BlurMaskFilter.Blur.NORMAL));
        bgPain=new Paint();
        bgPain.setColor(context.getResources().getColor(R.color.color_white));
        LogUtils.log("maxWidth" + maxWidth);
    }

    public Bitmap getOldBitmap() {
        return oldBitmap;
    }

    public void setOldBitmap(Bitmap oldBitmap) {
        this.oldBitmap = oldBitmap;
    }

    float oldScale;
    float oldAngle;
    Paint bitmapPaint;
    Bitmap oldBitmap;
    private Paint shadowPain;
    private Paint bgPain;
    /**
     * Replaces the content as is, with no card. On the first call after creation or after a close
     * tap (isSet false), it builds a fresh matrix holding only the initial scale and sets
     * translate so onDraw adds the centring offset once the view has a size. On later calls the
     * current matrix is kept, so the new bitmap takes over the old position, angle and scale.
     */
    public void setBitmap(Bitmap bitmap) {
        mContentBitmap = bitmap;
        if(!isSet) {
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            LogUtils.log("mBitmapWidth" + mBitmapWidth + "==" + mBitmapHeight);
            if (mBitmapWidth >= mBitmapHeight) {
                int W = getWidth();
                int H = getHeight();
                mMatrix = new Matrix();
                // value and value1 are only logged here; getWidth and getHeight can still be 0
                // before layout, so onDraw recomputes and applies the offset.
                float ws = DisplayUtils.txfloat(maxWidth, mBitmapWidth);
                float value = (W - mBitmapWidth * ws) / 2;
                float value1 = (H - mBitmapHeight * ws) / 2;
                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapWidth), DisplayUtils.txfloat(maxWidth, mBitmapWidth));
                LogUtils.log("Ws" + DisplayUtils.txfloat(maxWidth, mBitmapWidth) + "==" + value + "==" + value1);
                translate = true;

            } else {
                int W = getWidth();
                int H = getHeight();
                mMatrix = new Matrix();
                float hs = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
                float value = (W - mBitmapWidth * hs) / 2;
                float value1 = (H - mBitmapHeight * hs) / 2;
                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapHeight), DisplayUtils.txfloat(maxWidth, mBitmapHeight));
                LogUtils.log("hs" + DisplayUtils.txfloat(maxWidth, mBitmapHeight) + "==" + value + "==" + value1);
                translate = true;
            }

            // Size and source bounds are refreshed from the new bitmap so the corner math maps the
            // right pixels; matrixCheck then rebuilds the geometry from mMatrix.
            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            if (mMatrix != null) {
                matrixCheck();
            }
        }
        else {
            LogUtils.log("mX"+getMovex()+"mY"+getMoveY()+"mS"+getmScale()+"angel"+oldAngle);
            LogUtils.log("mMatrix" +mMatrix.toString());
            LogUtils.log("mMat" +getMSKEWX()+"=="+getMSKEWY());
            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            matrixCheck();
        }
        invalidate();
        // Marks the image as placed; only the close tap in onTouchEvent clears it.
        isSet=true;
    }
   /**
    * Wraps the bitmap in a card, then applies an initial rotation. The canvas is larger by
    * padding; a blurred grey rectangle inset by paddingS is drawn, then a white one over it, then
    * the bitmap offset by padding/2. With padding 52px and paddingS 16px, a 200x100 bitmap becomes
    * a 252x152 card whose white area spans 16..236 by 16..136 and whose picture spans 26..226 by
    * 26..126.
    */
   public void setBitmap(Bitmap bitmap, int angel){

       int padding=DisplayUtils.dip2px(getContext(),26);
       int paddingS=DisplayUtils.dip2px(getContext(),8);
       mContentBitmap= Bitmap.createBitmap(bitmap.getWidth()+padding,bitmap.getHeight()+padding, Bitmap.Config.ARGB_8888);
       Canvas canvas=new Canvas(mContentBitmap);
       canvas.drawRect(new Rect(paddingS,paddingS,mContentBitmap.getWidth()-paddingS,mContentBitmap.getHeight()-paddingS),shadowPain);
       canvas.drawRect(new Rect(paddingS,paddingS,mContentBitmap.getWidth()-paddingS,mContentBitmap.getHeight()-paddingS),bgPain);
       canvas.drawBitmap(bitmap,padding/2,padding/2,bitmapPaint);
       // initBitmap keeps the unfiltered card and oldBitmap the raw source, which setBitmapFilter
       // filters and re-wraps.
       initBitmap=mContentBitmap;
      oldBitmap=bitmap;
        if(!isSet) {
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            LogUtils.log("mBitmapWidth" + mBitmapWidth + "==" + mBitmapHeight);
            if (mBitmapWidth >= mBitmapHeight) {
                int W = getWidth();
                int H = getHeight();
                mMatrix = new Matrix();
                float ws = DisplayUtils.txfloat(maxWidth, mBitmapWidth);
                float value = (W - mBitmapWidth * ws) / 2;
                float value1 = (H - mBitmapHeight * ws) / 2;
                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapWidth), DisplayUtils.txfloat(maxWidth, mBitmapWidth));
                LogUtils.log("Ws" + DisplayUtils.txfloat(maxWidth, mBitmapWidth) + "==" + value + "==" + value1);
                translate = true;

            } else {
                int W = getWidth();
                int H = getHeight();
                mMatrix = new Matrix();
                float hs = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
                float value = (W - mBitmapWidth * hs) / 2;
                float value1 = (H - mBitmapHeight * hs) / 2;
                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapHeight), DisplayUtils.txfloat(maxWidth, mBitmapHeight));
                LogUtils.log("hs" + DisplayUtils.txfloat(maxWidth, mBitmapHeight) + "==" + value + "==" + value1);
                translate = true;
            }

            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            // matrixCheck runs first so mContentDstRect is the scaled box at the origin. Rotating
            // about its centre keeps that centre in place, so onDraw's later offset still centres
            // the card. The angle goes into totalAngle so setBitmapAngle can undo it.
            matrixCheck();
            mCenterX = mContentDstRect.centerX();
            mCenterY = mContentDstRect.centerY();
            totalAngle = totalAngle + angel;
            mMatrix.postRotate(angel, mCenterX, mCenterY);
        }
        else {
            // Once placed, angel is ignored and the existing matrix is kept.
            LogUtils.log("mX"+getMovex()+"mY"+getMoveY()+"mS"+getmScale()+"angel"+oldAngle);
            LogUtils.log("mMatrix" +mMatrix.toString());
            LogUtils.log("mMat" +getMSKEWX()+"=="+getMSKEWY());
            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            matrixCheck();
        }
        invalidate();
        isSet=true;
    }
    float oldTranslateX;
    float oldTranslateY;
    int maxWidth;
    boolean translate;
    boolean isSet;
    /**
     * Works like the two-argument form plus an offset. On first placement, translatex and
     * translatey are added after the rotation, and onDraw then adds the centring offset. As a
     * result, the card's centre lands at the view centre moved by that offset. Once placed, angel
     * and both offsets are ignored.
     */
    public void setBitmap(Bitmap bitmap, int angel,float translatex,float translatey){
        int padding=DisplayUtils.dip2px(getContext(),26);
        int paddingS=DisplayUtils.dip2px(getContext(),8);
        mContentBitmap= Bitmap.createBitmap(bitmap.getWidth()+padding,bitmap.getHeight()+padding, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(mContentBitmap);
        canvas.drawRect(new Rect(paddingS,paddingS,mContentBitmap.getWidth()-paddingS,mContentBitmap.getHeight()-paddingS),shadowPain);
        canvas.drawRect(new Rect(paddingS,paddingS,mContentBitmap.getWidth()-paddingS,mContentBitmap.getHeight()-paddingS),bgPain);
        canvas.drawBitmap(bitmap,padding/2,padding/2,bitmapPaint);
        oldBitmap=bitmap;
        initBitmap=mContentBitmap;
        if(!isSet) {
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            LogUtils.log("mBitmapWidth" + mBitmapWidth + "==" + mBitmapHeight);
            if (mBitmapWidth >= mBitmapHeight) {
                int W = getWidth();
                int H = getHeight();
                mMatrix = new Matrix();
                float ws = DisplayUtils.txfloat(maxWidth, mBitmapWidth);
                float value = (W - mBitmapWidth * ws) / 2;
                float value1 = (H - mBitmapHeight * ws) / 2;
                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapWidth), DisplayUtils.txfloat(maxWidth, mBitmapWidth));
                LogUtils.log("Ws" + DisplayUtils.txfloat(maxWidth, mBitmapWidth) + "==" + value + "==" + value1);
                translate = true;

            } else {
                int W = getWidth();
                int H = getHeight();
                mMatrix = new Matrix();
                float hs = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
                float value = (W - mBitmapWidth * hs) / 2;
                float value1 = (H - mBitmapHeight * hs) / 2;
                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapHeight), DisplayUtils.txfloat(maxWidth, mBitmapHeight));
                LogUtils.log("hs" + DisplayUtils.txfloat(maxWidth, mBitmapHeight) + "==" + value + "==" + value1);
                translate = true;
            }

            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            matrixCheck();
            mCenterX = mContentDstRect.centerX();
            mCenterY = mContentDstRect.centerY();
            totalAngle = totalAngle + angel;
            mMatrix.postRotate(angel, mCenterX, mCenterY);
            mMatrix.postTranslate(translatex, translatey);
        }
        else {
            LogUtils.log("mX"+getMovex()+"mY"+getMoveY()+"mS"+getmScale()+"angel"+oldAngle);
            LogUtils.log("mMatrix" +mMatrix.toString());
            LogUtils.log("mMat" +getMSKEWX()+"=="+getMSKEWY());
            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            matrixCheck();
        }
        invalidate();
        isSet=true;
    }

    /**
     * Rescales the matrix's translation by width2/width1 and height2/height1. For example, an x
     * translation of 100 with width1 500 and width2 600 adds 20, giving 120. The translation is
     * where the bitmap's top-left corner maps, so under rotation or scale it is that corner, not
     * the centre, that moves proportionally. width1 and height1 are divisors and must be non-zero
     * for a finite result.
     */
    public void setXY(int width1,int width2,int height1,int height2){
        LogUtils.log(getMovex()+"=====1="+getMoveY());
        LogUtils.log((((getMovex()*width2)/width1)-getMovex())+"====2="+(((getMoveY()*height2)/height1)-getMoveY()));
        mMatrix.postTranslate((getMovex()*width2)/width1-getMovex(),(getMoveY()*height2)/height1-getMoveY());
        matrixCheck();
        invalidate();
    }
    boolean isShowLine;
    long lastClickTime;
    /**
     * Hides the outline and icons. Clearing isShowLine also disables the close icon until an
     * outline is drawn again.
     */
    public void hideLine() {
        LogUtils.log("(ControlMaskTextView)hideLine()");
        isShowLine = false;
        mIsTouchMode = false;
        mCurrentMode = OUTSIDE;
        invalidate();
    }
    /**
     * Sum in degrees of every rotation put into mMatrix, from the initial angel and from each drag
     * step; setBitmapAngle and the close tap reset it.
     */
    float totalAngle;
    public void setBitmapAngle(){
        // Undoes every rotation added to totalAngle, pivoting on the current centre of the
        // image. Rotations from drag gestures are included; mDegreesRotate,
        // which orients the buttons, is reset too.
        matrixCheck();
        // The pivot comes from the current matrix, so rotating back leaves the image centred where
        // it is.
        mCenterX = mContentDstRect.centerX();
        mCenterY = mContentDstRect.centerY();
        mMatrix.postRotate(-totalAngle, mCenterX,  mCenterY);
        totalAngle=0;
        mDegreesRotate=0;
        matrixCheck();
        invalidate();
    }
    /**
     * For a positive type, filters the raw source oldBitmap with BitmapFilter and re-wraps the
     * result in the same card as setBitmap; otherwise it restores initBitmap. Only the drawn
     * bitmap changes; mMatrix, the corner points and mBitmapWidth/Height are left as they are.
     */
    public void setBitmapFilter(int type){
        this.filterType=type;
        if(type>0) {
            Bitmap bitmap = BitmapFilter.changeStyle(oldBitmap, type);
            int padding = DisplayUtils.dip2px(getContext(), 26);
            int paddingS = DisplayUtils.dip2px(getContext(), 8);
            mContentBitmap = Bitmap.createBitmap(bitmap.getWidth() + padding, bitmap.getHeight() + padding, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mContentBitmap);
            canvas.drawRect(new Rect(paddingS, paddingS, mContentBitmap.getWidth() - paddingS, mContentBitmap.getHeight() - paddingS), shadowPain);
            canvas.drawRect(new Rect(paddingS, paddingS, mContentBitmap.getWidth() - paddingS, mContentBitmap.getHeight() - paddingS), bgPain);
            canvas.drawBitmap(bitmap, padding / 2, padding / 2, bitmapPaint);
        }
        else {
            mContentBitmap=initBitmap;
        }
        invalidate();
    }
    /**
     * Flips the current content left to right. The size is unchanged, so the matrix and derived
     * geometry stay valid, and a second call restores the original orientation.
     */
    public void setBitmapMirror(){
      mContentBitmap= convert(mContentBitmap);
       invalidate();
    }
    /**
     * Returns a new same-size, horizontally mirrored copy of a. createBitmap with a (-1, 1) scale
     * produces the flipped pixels, which are then drawn over the full bounds of b.
     */
    Bitmap convert(Bitmap a) {
        final int width = a.getWidth();
        final int height = a.getHeight();
        final Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(b);
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);   //镜像水平翻转
        Bitmap newBmp = Bitmap.createBitmap(a, 0, 0, width, height, matrix, true);
        canvas.drawBitmap(newBmp, new Rect(0, 0, newBmp.getWidth(), newBmp.getHeight()), new Rect(0, 0, width, height), null);
        return b;
    }


    /**
     * Draws the content through mMatrix, then the decorations: while a finger is down, only the
     * outline; otherwise, unless the mode is OUTSIDE, the outline plus both icons. The two setup
     * blocks live here because the view size is known at draw time.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (mContentBitmap == null) {
            return;
        }

        if (mMatrix == null) {
            int w = getWidth();
            int h = getHeight();
            mMatrix = new Matrix();

            // This is integer division: a 300-wide view and a 101-wide bitmap give an offset of
            // 99, not 99.5.
            mMatrix.postTranslate((w - mBitmapWidth) / 2, (h - mBitmapHeight) / 2);
            matrixCheck();
        }
        // One-shot centring after a first setBitmap that applied only the scale. The scaled
        // content spans mBitmapWidth*ws by mBitmapHeight*ws from the origin, so shifting by half
        // the leftover space centres it. ws must use the same arguments as in setBitmap for the
        // offset to match the scale.
        if(translate) {
            translate=false;
            int w = getWidth();
            int h = getHeight();
            float ws = 0;
            if (mBitmapWidth >= mBitmapHeight) {
                ws = DisplayUtils.txfloat(maxWidth, mBitmapWidth);
            } else {
                ws = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
            }
            float value = (w - mBitmapWidth * ws) / 2.0f;
            float value1 = (h - mBitmapHeight * ws) / 2.0f;
            mMatrix.postTranslate(value, value1);
            matrixCheck();
        }
        canvas.save();
        canvas.drawBitmap(mContentBitmap, mMatrix, bitmapPaint);
        if (mIsTouchMode) {
            drawLine(canvas);
        } else if (mCurrentMode != OUTSIDE) {
            //绘制四个角点的折线
            Log.e("lumo", "mDegreesRotate>>" + mDegreesRotate);
            drawLine(canvas);

            // Each icon is rotated by mDegreesRotate about the corner it is centred on, so it
            // spins in place and follows the drag rotation; its hit rectangle stays axis-aligned.
            canvas.save();
            canvas.rotate(mDegreesRotate, mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y);
            canvas.drawBitmap(mCloseBitmap, mCloseBtnDstRect.left, mCloseBtnDstRect.top, null);
            canvas.restore();

            canvas.save();
            canvas.rotate(mDegreesRotate, mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y);
            canvas.drawBitmap(mDragBitmap, mDragBtnDstRect.left, mDragBtnDstRect.top, null);
            canvas.restore();
        }
    }

    /**
     * Strokes the edges in corner order LT, RT, RB, LB, so the outline follows the image at any
     * rotation. Setting isShowLine here is what arms the close icon in onTouchEvent.
     */
    private void drawLine(Canvas canvas) {
        isShowLine = true;
        canvas.drawLine(mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y, mContentDstRightTopPoint.x, mContentDstRightTopPoint.y, mLinePaint);
        canvas.drawLine(mContentDstRightTopPoint.x, mContentDstRightTopPoint.y, mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y, mLinePaint);
        canvas.drawLine(mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y, mContentDstLeftBottomPoint.x, mContentDstLeftBottomPoint.y, mLinePaint);
        canvas.drawLine(mContentDstLeftBottomPoint.x, mContentDstLeftBottomPoint.y, mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y, mLinePaint);
    }


    /**
     * Callbacks from onTouchEvent. onClik fires on each ACTION_DOWN that lands on the drag icon or
     * the content. onDoubleClik fires when such a press is released within 200 ms. onClose fires
     * on a tap on the close icon while the outline is shown.
     */
    public interface OnDoubleClickListener {
        void onDoubleClik();
        void onClik();
        void onClose();
    }

    OnDoubleClickListener mOnDoubleClickListener;
    long downClickTime;

    public void setmOnDoubleClickListener(OnDoubleClickListener mOnDoubleClickListener) {
        this.mOnDoubleClickListener = mOnDoubleClickListener;
    }

    /**
     * ACTION_DOWN classifies the touch. ACTION_DOWN and ACTION_MOVE then leave the switch for the
     * shared move step below, while UP, CANCEL and other actions return inside it. Returning false
     * on ACTION_DOWN, after a close tap or outside the image, means the view gets no further
     * events of that gesture, so the parent can offer the touch elsewhere.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downClickTime = System.currentTimeMillis();
                mIsTouchMode = true;
                mCurrentMode = NONE;
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final float x = MotionEventCompat.getX(event, pointerIndex);
                final float y = MotionEventCompat.getY(event, pointerIndex);
                mLastX = x;
                mLastY = y;
                //Save the ID of this pointer
                mActivePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                // Pivot for this gesture. During DRAG the image is scaled and rotated about this
                // point, so it stays fixed and one capture is enough.
                mCenterX = mContentDstRect.centerX();
                mCenterY = mContentDstRect.centerY();
                Log.e("lumo", "centerX>>" + mCenterX + "  centerY" + mCenterY);
                mOriginPoint = new PointF(mCenterX, mCenterY);
                //点击删除
                if (isInsideRF(mLastX, mLastY, mCloseBtnDstRect)) {
                    if (mOnDoubleClickListener != null && isShowLine) {
                        isSet=false;
                        totalAngle=0;
                        mDegreesRotate=0;
                        mOnDoubleClickListener.onClose();
                        setVisibility(GONE);

                    }
                    return false;
                } else if (isInsideRF(mLastX, mLastY, mDragBtnDstRect)) {
                    mCurrentMode = DRAG;
                } else if (isInsideContent(mLastX, mLastY)) {
                    mCurrentMode = TRANSLATE;
                } else {
                    mCurrentMode = OUTSIDE;
                    return false;
                }
                if(mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onClik();

                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // A release less than 200 ms after the press counts as a quick tap and calls
            // onDoubleClik.
            case MotionEvent.ACTION_UP:
                mActivePointerId = INVALID_POINTER;
                Log.e("lumo", "mActivePointerId>>" + mActivePointerId);
                mIsTouchMode = false;
                invalidate();
                if(mOnDoubleClickListener!=null&& mCurrentMode!=OUTSIDE){
                    if (System.currentTimeMillis() - downClickTime < 200) {
                        mOnDoubleClickListener.onDoubleClik();
                    }
                    else {
                        lastClickTime=System.currentTimeMillis();

                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = INVALID_POINTER;
                mIsTouchMode = false;
                invalidate();
                return true;
            default:
                return true;
        }

        // On ACTION_DOWN this step also runs, but the last point equals the current one, so the
        // scale is 1, the angle 0 and the move 0. For ACTION_MOVE the action index is 0, so moves
        // are applied only when the first pointer's id matches the one saved on ACTION_DOWN.
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
        Log.e("lumo", "activePointerId>>" + activePointerId + ">>mActivePointerId>>" + mActivePointerId);
        if (activePointerId == -1 || activePointerId != mActivePointerId) {
            return true;
        }
        // Each move scales by the ratio of the finger's new to old distance from the centre and
        // rotates by the angle swept, both about the centre. The ratios multiply across moves: 100
        // to 120 to 150 pixels gives 1.2 × 1.25 = 1.5, the overall ratio.
        if (mCurrentMode == DRAG) {
            PointF p1 = new PointF(mLastX, mLastY);
            PointF p2 = new PointF(event.getX(), event.getY());

            float scale = getScale(mOriginPoint, p1, p2);
            oldScale=scale;
            mMatrix.postScale(scale, scale, mCenterX, mCenterY);
            float degree = getAngle(mOriginPoint, p1, p2);
            // mDegreesRotate turns the icons and totalAngle lets setBitmapAngle undo the rotation,
            // so both grow by the same step that mMatrix receives.
            mDegreesRotate += degree;
            oldAngle=degree;
            totalAngle = totalAngle + degree;
            LogUtils.log("angle" + degree);
            mMatrix.postRotate(degree, mCenterX, mCenterY);
            matrixCheck();
            invalidate();
        } else if (mCurrentMode == TRANSLATE) {
            oldTranslateX=event.getX() - mLastX;
            oldTranslateY=event.getY() - mLastY;
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            matrixCheck();
            invalidate();
        }
        if (pointerIndex >= 0) {
            // Saving the position makes the next move measure from here.
            mLastX = MotionEventCompat.getX(event, pointerIndex);
            mLastY = MotionEventCompat.getY(event, pointerIndex);
        }
        return true;
    }

    /**
     * Same as hideLine, except isShowLine is left as it is.
     */
    public void clearLine() {
        mIsTouchMode = false;
        mCurrentMode = OUTSIDE;
        invalidate();
    }

    /**
     * Brings all derived geometry in line with mMatrix. The order matters because the icon
     * rectangles are built from the corners computed just before them. Always returns true.
     */
    private boolean matrixCheck() {

        //根据matrix与矩形的变化, 重新计算出矩形四个点的坐标, 记做mContentDstRect
        reSetDstRect(mMatrix, mContentDstRect, mContentSrcRect);
        //根据mContentDstRect, 重新计算出图片四个角的坐标
        refreshBitmapVerticesPoint();
        //调整关闭按钮显示区域
        reSetCloseBtnRect();
        //调整缩放/旋转按钮显示区域
        reSetDragBtnRect();
        return true;
    }


    /**
     * Maps the corners (0,0), (w,0), (0,h) and (w,h) through the affine part of the matrix: x' =
     * v[0]x + v[1]y + v[2], y' = v[3]x + v[4]y + v[5]. With scale 0.5, translate (10, 20) and w =
     * 200, the right-top corner lands at (110, 20). Unlike mContentDstRect, these points follow
     * rotation.
     */
    private void refreshBitmapVerticesPoint() {
        float[] matrixValues = new float[9];
        mMatrix.getValues(matrixValues);
        //init LeftTopPoint
        mContentDstLeftTopPoint.x = (matrixValues[0] * 0 + matrixValues[1] * 0 + matrixValues[2]);
        mContentDstLeftTopPoint.y = (matrixValues[3] * 0 + matrixValues[4] * 0 + matrixValues[5]);
        //init RightTopPoint
        mContentDstRightTopPoint.x = (matrixValues[0] * mBitmapWidth + matrixValues[1] * 0 + matrixValues[2]);
        mContentDstRightTopPoint.y = (matrixValues[3] * mBitmapWidth + matrixValues[4] * 0 + matrixValues[5]);
        //init LeftBottomPoint
        mContentDstLeftBottomPoint.x = (matrixValues[0] * 0 + matrixValues[1] * mBitmapHeight + matrixValues[2]);
        mContentDstLeftBottomPoint.y = (matrixValues[3] * 0 + matrixValues[4] * mBitmapHeight + matrixValues[5]);
        //init RigintBottomPoint
        mContentDstRigintBottomPoint.x = (matrixValues[0] * mBitmapWidth + matrixValues[1] * mBitmapHeight + matrixValues[2]);
        mContentDstRigintBottomPoint.y = (matrixValues[3] * mBitmapWidth + matrixValues[4] * mBitmapHeight + matrixValues[5]);
    }

    /**
     * mapRect writes into dst the axis-aligned bounds of src after matrix; under rotation this box
     * is larger than the image.
     */
    public void reSetDstRect(Matrix matrix, RectF dst, RectF src) {
        matrix.mapRect(dst, src);
    }

    /**
     * A new rectangle the size of the close icon, centred on the top-left corner; a 48x48 icon at
     * corner (100, 50) gives 76,26 to 124,74.
     */
    private void reSetCloseBtnRect() {
        mCloseBtnDstRect = new RectF(mContentDstLeftTopPoint.x - mCloseBitmap.getWidth() * 1.0f / 2,
                mContentDstLeftTopPoint.y - mCloseBitmap.getHeight() * 1.0f / 2,
                mContentDstLeftTopPoint.x + mCloseBitmap.getWidth() * 1.0f / 2,
                mContentDstLeftTopPoint.y + mCloseBitmap.getHeight() * 1.0f / 2);

    }


    /**
     * Built like the close rectangle, centred on the bottom-right corner.
     */
    private void reSetDragBtnRect() {
        mDragBtnDstRect = new RectF(mContentDstRigintBottomPoint.x - mDragBitmap.getWidth() * 1.0f / 2,
                mContentDstRigintBottomPoint.y - mDragBitmap.getHeight() * 1.0f / 2,
                mContentDstRigintBottomPoint.x + mDragBitmap.getWidth() * 1.0f / 2,
                mContentDstRigintBottomPoint.y + mDragBitmap.getHeight() * 1.0f / 2);

    }



    /**
     * 判断触摸点是否在矩形内
     */
    public boolean isInsideRF(float x, float y, RectF rect) {
        // RectF.contains counts the left and top edges as inside but not the right and bottom
        // ones.
        if (rect.contains(x, y)) {
            return true;
        }
        return false;
    }


    /**
     * 判断触摸点是否在图内
     */
    private boolean isInsideContent(float x, float y) {
        // Ray casting: counts the polygon edges crossed by the horizontal ray running right from
        // the point, where an odd count means inside. The corners are listed LT, RT, RB, LB so
        // consecutive pairs trace the outline. The half-open test min ≤ y < max counts a vertex
        // the ray passes through only once. For corners (0,0), (10,0), (10,10), (0,10) and point
        // (5,5), only the right edge crosses, at x = 10 > 5, giving a count of 1, so the point is
        // inside.
        PointF pointF = new PointF(x, y);
        PointF[] ps = new PointF[4];
        ps[0] = mContentDstLeftTopPoint;
        ps[1] = mContentDstRightTopPoint;
        ps[2] = mContentDstRigintBottomPoint;
        ps[3] = mContentDstLeftBottomPoint;
        int nCross = 0;
        // 求解 y=p.y 与 p1p2 的交点
        for (int i = 0; i < 4; i++) {
            PointF p1 = ps[i];
            PointF p2 = ps[(i + 1) % 4];
            // p1p2 与 y=p0.y平行
            if (p1.y == p2.y)
                continue;
            // 交点在p1p2延长线上
            if (pointF.y < Math.min(p1.y, p2.y))
                continue;
            // 交点在p1p2延长线上
            if (pointF.y >= Math.max(p1.y, p2.y))
                continue;
            // 求交点的 X 坐标
            double x1 = (double) (pointF.y - p1.y) * (double) (p2.x - p1.x)
                    / (double) (p2.y - p1.y) + p1.x;
            // 只统计p1p2与p向右射线的交点
            if (x1 > pointF.x) {
                nCross++;
            }
        }
        // 单边交点为偶数，点在多边形之外
        return (nCross % 2 == 1);
    }

    /**
     * Signed angle in degrees from p1 to p2 as seen from pc, the difference of their atan2
     * directions; positive is clockwise on screen because y grows downward. With p1 to the right
     * of pc and p2 below it, the result is 90. Crossing the leftward direction gives a value near
     * ±360, which rotates the matrix the same as the small angle.
     */
    private float getAngle(PointF pc, PointF p1, PointF p2) {
        double a1 = Math.atan2(p2.y - pc.y, p2.x - pc.x);
        double a2 = Math.atan2(p1.y - pc.y, p1.x - pc.x);
        float angle = (float) Math.toDegrees(a1 - a2);
        return angle;
    }

    /**
     * Unsigned angle at pc between p1 and p2 by the law of cosines, from 0 to 180 degrees, so it
     * carries no direction.
     */
    private float getAngle2(PointF pc, PointF p1, PointF p2) {
        float angle = 0.0f;
        double dis_AB = Math.hypot(pc.x - p1.x, pc.y - p1.y);
        double dis_AC = Math.hypot(pc.x - p2.x, pc.y - p2.y);
        double dis_BC = Math.hypot(p2.x - p1.x, p2.y - p1.y);
        double cos_A = (Math.pow(dis_AB, 2) + Math.pow(dis_AC, 2) - Math.pow(dis_BC, 2)) / (2 * dis_AB * dis_AC);
        double radina = Math.acos(cos_A);
        angle = (float) Math.toDegrees(radina);
        return angle;
    }

    /**
     * Ratio of p2's distance from pc to p1's; going from 100 to 120 pixels gives 1.2.
     */
    private float getScale(PointF pc, PointF p1, PointF p2) {
        double disAB = Math.hypot(pc.x - p1.x, pc.y - p1.y);
        double disAC = Math.hypot(pc.x - p2.x, pc.y - p2.y);
        return (float) (disAC / disAB);
    }

    /**
     * Matrix value 0 (MSCALE_X); under rotation θ it holds scale × cos θ, not the scale alone.
     */
    private float getmScale() {
        float[] matrixValues = new float[9];
        mMatrix.getValues(matrixValues);
        return matrixValues[0];
    }

    /**
     * Value 2, the x translation, which is where the bitmap's top-left corner lands.
     */
    private float getMovex() {
        float[] matrixValues = new float[9];
        mMatrix.getValues(matrixValues);
        return matrixValues[2];
    }

    /**
     * Value 5, the y translation of the top-left corner.
     */
    private float getMoveY() {
        float[] matrixValues = new float[9];
        mMatrix.getValues(matrixValues);
        return matrixValues[5];
    }

    /**
     * Value 1 (MSKEW_X); with scale s and rotation θ it equals −s·sin θ.
     */
    private float getMSKEWX() {
        float[] matrixValues = new float[9];
        mMatrix.getValues(matrixValues);
        return matrixValues[1];
    }

    /**
     * Value 3 (MSKEW_Y), equal to s·sin θ.
     */
    private float getMSKEWY() {
        float[] matrixValues = new float[9];
        mMatrix.getValues(matrixValues);
        return matrixValues[3];
    }


}
