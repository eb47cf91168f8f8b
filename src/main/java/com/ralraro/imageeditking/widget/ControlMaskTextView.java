/*
 * Shows one bitmap on a transformable layer with a frame, a close icon at its top-left corner and
 * a move icon at its bottom-right corner, and lets the user move, scale and rotate it by touch.
 * Every placement lives in mMatrix; after each change matrixCheck recomputes the mapped bounds,
 * the four corner points and the two icon hit boxes, which onDraw and onTouchEvent then read. The
 * first setBitmap call builds a uniformly scaled matrix and sets the translate flag so the next
 * onDraw centers the content; later calls swap the bitmap under the same matrix. oldBitmap keeps
 * the source that filters and mirroring work from, and OnDoubleClickListener reports presses,
 * quick releases and closing.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class ControlMaskTextView extends View {


    /**
     * Touch modes kept in mCurrentMode: NONE before a hit is classified, DRAG for the bottom-right
     * icon (scale and rotate), TRANSLATE for a press inside the content quad, OUTSIDE for misses
     * or after hideLine or clearLine, which also hides the icons in onDraw.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int TRANSLATE = 2;
    private static final int OUTSIDE = 3;
    /**
     * Pointer id meaning no pointer is tracked; ACTION_UP sets it, so later moves match no pointer
     * until a new down.
     */
    private static final int INVALID_POINTER = -1;



    /**
     * Unfiltered source that setBitmapFilter restyles and setBitmapMirror mirrors; the two- and
     * four-argument setBitmap store it on their first call, the one-argument form does not.
     */
    Bitmap oldBitmap;
    /**
     * Last filter id passed to setBitmapFilter; values above zero pick a filter, others restore
     * oldBitmap.
     */
    int filterType;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    private String imgPath;

    private int mCurrentMode = NONE;


    /**
     * Pivot for drag scaling and rotation, taken from the center of mContentDstRect on each down
     * event. Scaling and rotating about a point leave that point in place, so it stays valid for
     * the whole drag.
     */
    private float mCenterX;
    private float mCenterY;

    /**
     * The same center as a point; getScale and getAngle measure both touch positions from it.
     */
    private PointF mOriginPoint;

    /**
     * False until a setBitmap call builds the matrix; while true, setBitmap keeps the current
     * matrix and only swaps the bitmap. Closing resets it so the next bitmap is laid out afresh.
     */
    boolean isSet;

    /**
     * Id of the pointer that went down; move events whose first pointer has another id are
     * ignored.
     */
    private int mActivePointerId = INVALID_POINTER;

    /**
     * Pending-centering flag raised by the first setBitmap call; onDraw consumes it once, shifting
     * the scaled content by half the leftover view width and height.
     */
    boolean translate;


    /**
     * Set whenever drawLine runs and cleared by hideLine; a tap on the close icon only closes
     * while it is true.
     */
    boolean isShowLine;
    /**
     * Single transform from bitmap pixels to view coordinates, used for drawing, corner points and
     * hit tests. initialize nulls it so onDraw can build a centering matrix on the first draw.
     */
    private Matrix mMatrix = new Matrix();
    private Bitmap mContentBitmap;
    private Bitmap mCloseBitmap;
    private Bitmap mDragBitmap;
    /**
     * Size of mContentBitmap in pixels, the source extent that refreshBitmapVerticesPoint maps.
     */
    private int mBitmapWidth;
    private int mBitmapHeight;
    private RectF mContentSrcRect;
    /**
     * Axis-aligned hit boxes the size of each icon, centered on the top-left and bottom-right
     * corner points; rebuilt by matrixCheck.
     */
    private RectF mCloseBtnDstRect;
    private RectF mDragBtnDstRect;
    /**
     * Axis-aligned bounds of the transformed bitmap from Matrix.mapRect; its center serves as the
     * rotation and scale pivot.
     */
    private RectF mContentDstRect;
    /**
     * The four transformed corners, which still describe a rotated quad; they feed the frame, the
     * icon positions and isInsideContent.
     */
    private PointF mContentDstLeftTopPoint;
    private PointF mContentDstRightTopPoint;
    private PointF mContentDstLeftBottomPoint;
    private PointF mContentDstRigintBottomPoint;
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;
    /**
     * Rotation added by drag gestures, used only to turn the two icons in onDraw; start angles
     * passed to setBitmap are not added here.
     */
    private float mDegreesRotate;
    /**
     * True between ACTION_DOWN and ACTION_UP; onDraw then shows only the frame, without the icons.
     */
    private boolean mIsTouchMode;
    OnDoubleClickListener mOnDoubleClickListener;

    /**
     * Time of the last down; ACTION_UP compares against it for the 200 ms quick-release test.
     */
    long downClickTime;
    Paint bitmapPaint;

    /**
     * Target size in pixels for the first layout, 150 dp by default; setMaxWidth replaces it from
     * a dp value. setBitmap and the centering step in onDraw both read it, so it should be set
     * before the first setBitmap and its first draw.
     */
    int maxWidth;


    /**
     * Callbacks from onTouchEvent: onClik after a down hits the drag icon or the content,
     * onDoubleClik when a press not classed OUTSIDE is released within 200 ms, onClose when the
     * close icon is tapped while the frame is shown.
     */
    public interface OnDoubleClickListener {

         void onDoubleClik();

         void onClik();

         void onClose();

    }

    public void setmOnDoubleClickListener(OnDoubleClickListener mOnDoubleClickListener) {
        this.mOnDoubleClickListener = mOnDoubleClickListener;

    }

    public ControlMaskTextView(Context context) {
        super(context);
        initialize(context);
    }

    public ControlMaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ControlMaskTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Decodes the icons and uses the close icon as placeholder content, so onDraw has something to
     * lay out before setBitmap; the geometry objects are created empty and filled by the first
     * matrixCheck.
     */
    private void initialize(final Context context) {
        mContentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_close_ic);
        mCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_close_ic);
        mDragBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_move_ic);
        mBitmapWidth = mContentBitmap.getWidth();
        mBitmapHeight = mContentBitmap.getHeight();
        mContentDstRect = new RectF();
        mCloseBtnDstRect = new RectF();
        mDragBtnDstRect = new RectF();
        // Source rectangle covering the whole content bitmap, the input to mapRect.
        mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
        mContentDstLeftTopPoint = new PointF();
        mContentDstRightTopPoint = new PointF();
        mContentDstLeftBottomPoint = new PointF();
        mContentDstRigintBottomPoint = new PointF();
        // Overrides the field initializer; onDraw treats null as not yet laid out.
        mMatrix = null;
        mLinePaint.setColor(context.getResources().getColor(R.color.color_A3F903));
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setStyle(Paint.Style.STROKE);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // 150 dp converted to pixels for the current display density.
        maxWidth = DisplayUtils.dip2px(context,150);

        LogUtils.log("maxWidth"+maxWidth);



    }

    public Bitmap getOldBitmap() {
        return oldBitmap;
    }

    public void setOldBitmap(Bitmap oldBitmap) {
        this.oldBitmap = oldBitmap;
    }

    /**
     * On the first call (isSet false) builds a fresh matrix with one uniform factor from
     * DisplayUtils.txfloat of maxWidth and the longer bitmap side, keeping the aspect ratio, and
     * raises translate so onDraw centers it. On later calls the matrix is kept, so the new bitmap
     * is drawn with the existing scale, rotation and position. Either way the cached rects and
     * corners are rebuilt for the new size.
     */
    public void setBitmap(Bitmap bmp) {
        mContentBitmap = bmp;
        if (!isSet) {


            mBitmapWidth = bmp.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();

            LogUtils.log("mBitmapWidth"+mBitmapWidth+"=="+mBitmapHeight);
            // The longer side picks the factor: a 300x200 bitmap uses its width, a 200x300 one its
            // height.
            if (mBitmapWidth >= mBitmapHeight) {

                int vw = getWidth();
                int vH = getHeight();

                mMatrix = new Matrix();

                float s = DisplayUtils.txfloat(maxWidth, mBitmapWidth);

                float Mx = (vw - mBitmapWidth * s) / 2;
                float My = (vH - mBitmapHeight * s) / 2;

                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapWidth), DisplayUtils.txfloat(maxWidth, mBitmapWidth));

                LogUtils.log("Ws"+ DisplayUtils.txfloat(maxWidth, mBitmapWidth)+"=="+Mx+"=="+My);

                translate = true;
            } else {
                int vw = getWidth();
                int vH = getHeight();



                mMatrix = new Matrix();

                float s = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
                float Mx = (vw - mBitmapWidth * s) / 2;
                float My = (vH - mBitmapHeight * s) / 2;



                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapHeight), DisplayUtils.txfloat(maxWidth, mBitmapHeight));

                LogUtils.log(
                        "hs"+ DisplayUtils.txfloat(maxWidth, mBitmapHeight)+"=="+Mx+"=="+My);
                translate = true;
            }

            // Fresh geometry objects; matrixCheck then fills them from the matrix and the bitmap
            // size.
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


        } else {

            // Reuse path: the matrix stays as the user left it and only the size-dependent caches
            // are rebuilt.
            LogUtils.log("mX"+ getMovex()+"mY"+ getMoveY()+ "mS"+ getmScale()+"angel"+ oldAngle);
            LogUtils.log("mMatrix" + mMatrix.toString());

            LogUtils.log("mMat" +
                    getMSKEWX()+"=="+ getMSKEWY());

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


        // From here setBitmap reuses the matrix until a close tap clears isSet.
        isSet = true;


    }

    public void setMaxWidth(int width){
        this.maxWidth = DisplayUtils.dip2px(getContext(),width);

    }

    /**
     * Last incremental scale, angle and translation from a move; only oldAngle is read, for
     * logging.
     */
    float oldScale;
    float oldAngle;
    /**
     * Sum of rotation applied to mMatrix by setBitmap and drags; setBitmapAngle subtracts it and a
     * close tap zeroes it.
     */
    float totalAngle;
    float oldTranslateX;
    float oldTranslateY;

    /**
     * Like setBitmap(Bitmap), but on the first call also records the bitmap as oldBitmap and turns
     * the content by angle degrees about its center; later calls ignore angle and only swap the
     * bitmap.
     */
    public void setBitmap(Bitmap bmp,int angle) {
        mContentBitmap = bmp;
        if (!isSet) {

           oldBitmap = bmp;
            mBitmapWidth = bmp.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();

            LogUtils.log("mBitmapWidth"+mBitmapWidth+"=="+mBitmapHeight);
            if (mBitmapWidth >= mBitmapHeight) {

                int vw = getWidth();
                int vH = getHeight();

                mMatrix = new Matrix();

                float s = DisplayUtils.txfloat(maxWidth, mBitmapWidth);

                float Mx = (vw - mBitmapWidth * s) / 2;
                float My = (vH - mBitmapHeight * s) / 2;

                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapWidth), DisplayUtils.txfloat(maxWidth, mBitmapWidth));

                LogUtils.log("Ws"+ DisplayUtils.txfloat(maxWidth, mBitmapWidth)+"=="+Mx+"=="+My);

                translate = true;
            } else {
                int vw = getWidth();
                int vH = getHeight();



                mMatrix = new Matrix();

                float s = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
                float Mx = (vw - mBitmapWidth * s) / 2;
                float My = (vH - mBitmapHeight * s) / 2;



                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapHeight), DisplayUtils.txfloat(maxWidth, mBitmapHeight));

                LogUtils.log(
                        "hs"+ DisplayUtils.txfloat(maxWidth, mBitmapHeight)+"=="+Mx+"=="+My);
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

            // The matrix holds only the scale here, so the center is half the scaled size; with a
            // factor of 0.5 a 300x200 bitmap pivots at (75, 50). Rotating about it and then adding
            // onDraw's centering shift keeps the content turned in place.
            mCenterX = mContentDstRect.centerX();
            mCenterY = mContentDstRect.centerY();

            // Counted so setBitmapAngle can undo it later.
            totalAngle += angle;

            // The corner points are not refreshed after this rotation; the matrixCheck in onDraw
            // after the centering shift does that before they are used.
            mMatrix.postRotate(angle,mCenterX, mCenterY);


        } else {

            LogUtils.log("mX"+ getMovex()+"mY"+ getMoveY()+ "mS"+ getmScale()+"angel"+ oldAngle);
            LogUtils.log("mMatrix" + mMatrix.toString());

            LogUtils.log("mMat" +
                    getMSKEWX()+"=="+ getMSKEWY());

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


        isSet = true;


    }

    /**
     * As the two-argument form, plus an offset (x, y) applied after the rotation on the first
     * call; onDraw's centering shift is added on top, so x and y move the content away from the
     * centered position.
     */
    public void setBitmap(Bitmap bmp,int angle,float x,float y) {
        mContentBitmap = bmp;
        if (!isSet) {

            oldBitmap = bmp;
            mBitmapWidth = bmp.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();

            LogUtils.log("mBitmapWidth"+mBitmapWidth+"=="+mBitmapHeight);
            if (mBitmapWidth >= mBitmapHeight) {

                int vw = getWidth();
                int vH = getHeight();

                mMatrix = new Matrix();

                float s = DisplayUtils.txfloat(maxWidth, mBitmapWidth);

                float Mx = (vw - mBitmapWidth * s) / 2;
                float My = (vH - mBitmapHeight * s) / 2;

                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapWidth), DisplayUtils.txfloat(maxWidth, mBitmapWidth));

                LogUtils.log("Ws"+ DisplayUtils.txfloat(maxWidth, mBitmapWidth)+"=="+Mx+"=="+My);

                translate = true;
            } else {
                int vw = getWidth();
                int vH = getHeight();



                mMatrix = new Matrix();

                float s = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
                float Mx = (vw - mBitmapWidth * s) / 2;
                float My = (vH - mBitmapHeight * s) / 2;



                mMatrix.postScale(DisplayUtils.txfloat(maxWidth, mBitmapHeight), DisplayUtils.txfloat(maxWidth, mBitmapHeight));

                LogUtils.log(
                        "hs"+ DisplayUtils.txfloat(maxWidth, mBitmapHeight)+"=="+Mx+"=="+My);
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

            totalAngle += angle;


            mMatrix.postRotate(angle,mCenterX, mCenterY);

            // Posted after the rotation, so the offset is in view pixels and is not turned by
            // angle.
            mMatrix.postTranslate(x, y);


        } else {

            LogUtils.log("mX"+ getMovex()+"mY"+ getMoveY()+ "mS"+ getmScale()+"angel"+ oldAngle);
            LogUtils.log("mMatrix" + mMatrix.toString());

            LogUtils.log("mMat" +
                    getMSKEWX()+"=="+ getMSKEWY());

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


        isSet = true;


    }

    /**
     * Hides the frame and icons until the next touch down; clearing isShowLine also leaves the
     * close icon inert until a frame is drawn again.
     */
    public void hideLine(){



        isShowLine = false;
        mIsTouchMode = false;

        mCurrentMode = OUTSIDE;
        invalidate();

    }

    /**
     * Scale and position are kept; both rotation counters return to zero and the cached geometry
     * is rebuilt for the unrotated quad.
     */
    public void setBitmapAngle(){

        // Undoes every rotation counted in totalAngle, the initial angle plus drag rotations,
        // about the current content center.
        mMatrix.postRotate(- totalAngle, mContentDstRect.centerX(), mContentDstRect.centerY());
        totalAngle = 0;
        mDegreesRotate = 0;
        matrixCheck();
        invalidate();
    }

    /**
     * Always works from oldBitmap, so each filter replaces the previous one instead of stacking;
     * the matrix and cached geometry stay as they are, so the result is drawn in the same place.
     */
    public void setBitmapFilter(int filter){

        filterType = filter;
        if(filterType > 0){
            mContentBitmap = BitmapFilter.changeStyle(oldBitmap,filterType);

        }else {
            mContentBitmap = oldBitmap;

        }
        invalidate();
    }

    /**
     * Mirrors both the source and the shown bitmap left to right, then re-sets the content with
     * angle 0. While isSet is true the matrix is kept, so the flip happens in place; when it is
     * false, setBitmap lays out afresh and stores the mirrored content as oldBitmap.
     */
    public void setBitmapMirror(){


        if (oldBitmap != null) {
            oldBitmap = convert(oldBitmap);
        }
        setBitmap(convert(mContentBitmap),0);

    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding source flipped left to right;
     * nothing is drawn into source.
     */
    Bitmap convert(Bitmap source) {
        final int width = source.getWidth();
        final int height = source.getHeight();
        final Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Matrix m = new Matrix();
        // Scaling x by -1 flips about x = 0; Bitmap.createBitmap with a matrix moves the result
        // back to positive coordinates, so the mirror has the original size.
        m.postScale(-1, 1);
        Bitmap mirrored = Bitmap.createBitmap(source, 0, 0, width, height, m, true);

        // Copies the mirror onto result at the same size, giving an ARGB_8888 bitmap whatever the
        // source config.
        canvas.drawBitmap(mirrored, new Rect(0, 0, mirrored.getWidth(), mirrored.getHeight()), new Rect(0, 0, width, height), null);
        return result;
    }


    /**
     * Draws the content through mMatrix, then the frame while touching, or the frame and both
     * icons when the mode is not OUTSIDE.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mContentBitmap == null) {

            return;
        }

        // Only taken before any setBitmap: centers the placeholder unscaled. Integer division
        // truncates, so a view 1081 wide and a bitmap 100 wide give a shift of 490.
        if (mMatrix == null) {
            int vw = getWidth();
            int vH = getHeight();
            mMatrix = new Matrix();
            mMatrix.postTranslate((vw - mBitmapWidth) / 2, (vH - mBitmapHeight) / 2);

            matrixCheck();
        }


        // One-shot centering after the first setBitmap, using the view size at draw time and the
        // same factor as setBitmap. Example: view 1080x1920, bitmap 300x200 at factor 0.5 gives a
        // scaled size of 150x100 and a shift of (465, 910).
        if (translate) {

            translate = false;
            int vw = getWidth();
            int vH = getHeight();

            float s;
            if (mBitmapWidth >= mBitmapHeight) {
                s = DisplayUtils.txfloat(maxWidth, mBitmapWidth);
            } else {
                s = DisplayUtils.txfloat(maxWidth, mBitmapHeight);
            }

            float Mx = (vw - mBitmapWidth * s) / 2;
            float My = (vH - mBitmapHeight * s) / 2;


            // Posted after the scale and any start rotation, so the whole content moves without
            // changing its shape.
            mMatrix.postTranslate(Mx,My);


            matrixCheck();

        }


        canvas.save();
        canvas.drawBitmap(mContentBitmap, mMatrix, bitmapPaint);
        canvas.restore();

        // During a touch only the frame is drawn; the icons return after ACTION_UP.
        if (mIsTouchMode) {
            drawLine(canvas);
        } else if (mCurrentMode != OUTSIDE) {
            Log.e("simon", "mDegreesRotate>>" + mDegreesRotate);
            drawLine(canvas);
            canvas.save();
            // The close rect is centered on the top-left corner, so rotating about that corner
            // turns the icon in place by the drag rotation.
            canvas.rotate(mDegreesRotate, this.mContentDstLeftTopPoint.x, this.mContentDstLeftTopPoint.y);
            canvas.drawBitmap(mCloseBitmap, mCloseBtnDstRect.left, mCloseBtnDstRect.top, null);
            canvas.restore();

            canvas.save();
            // Same for the move icon, whose rect is centered on the bottom-right corner.
            canvas.rotate(mDegreesRotate, this.mContentDstRigintBottomPoint.x, this.mContentDstRigintBottomPoint.y);
            canvas.drawBitmap(mDragBitmap, mDragBtnDstRect.left, mDragBtnDstRect.top, null);
            canvas.restore();
        }
    }

    /**
     * Strokes the transformed quad top-left, top-right, bottom-right, bottom-left and back, so the
     * frame follows rotation unlike the axis-aligned bounds; it also marks the frame as shown for
     * the close-icon check.
     */
    private void drawLine(Canvas canvas) {

        isShowLine = true;
        canvas.drawLine(mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y,
                mContentDstRightTopPoint.x, mContentDstRightTopPoint.y, mLinePaint);
        canvas.drawLine(mContentDstRightTopPoint.x, mContentDstRightTopPoint.y,
                mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y, mLinePaint);
        canvas.drawLine(mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y,
                mContentDstLeftBottomPoint.x, mContentDstLeftBottomPoint.y, mLinePaint);
        canvas.drawLine(mContentDstLeftBottomPoint.x, mContentDstLeftBottomPoint.y,
                mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Start of the quick-release timer checked in ACTION_UP.
                downClickTime = System.currentTimeMillis();
                mIsTouchMode = true;
                mCurrentMode = NONE;
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                mLastX = MotionEventCompat.getX(event, pointerIndex);
                mLastY = MotionEventCompat.getY(event, pointerIndex);
                // Save the ID of this pointer (for dragging)
                mActivePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                // Pivot captured once per gesture from the current bounds.
                mCenterX = mContentDstRect.centerX();
                mCenterY = mContentDstRect.centerY();
                Log.e("simon", "centerX>>" + mCenterX + "  centerY" + mCenterY);
                mOriginPoint = new PointF(mCenterX, mCenterY);
                // Hit tests in priority order: close icon, move icon, content quad. The icon boxes
                // overlap the content corners, and testing them first lets them win there.
                if (isInsideRF(mLastX, mLastY, mCloseBtnDstRect)) {
                    if(mOnDoubleClickListener!= null){

                        // Closing only acts when the frame has been drawn; it clears isSet and
                        // both rotation counters so a later setBitmap starts fresh, then hides the
                        // view. Returning true keeps the gesture, so its ACTION_UP still runs.
                        if(isShowLine){
                            isSet = false;
                            totalAngle = 0;
                            mDegreesRotate = 0;
                            mOnDoubleClickListener.onClose();
                            setVisibility(GONE);
                        }
                    }

                    return true;
                } else if (isInsideRF(mLastX, mLastY, mDragBtnDstRect)) {
                    mCurrentMode = DRAG;
                } else if (isInsideContent(mLastX, mLastY)) {
                    mCurrentMode = TRANSLATE;
                } else {
                    // Returning false declines the gesture, so its later move and up events do not
                    // reach this view.
                    mCurrentMode = OUTSIDE;
                    return false;
                }

                // Reached only for drag and translate presses.
                if(mOnDoubleClickListener!= null){
                    mOnDoubleClickListener.onClik();
                }

                // falls through: the down event also runs the move handling

            case MotionEvent.ACTION_MOVE:
                //Find the index of the active pointer and fetch its position
                final int activePointerId = MotionEventCompat.getActionIndex(event);

                // A move's action index is 0, so this is the first pointer's id; moves act only
                // while it is the pointer from the down event.
                int _activePointerId = MotionEventCompat.getPointerId(event,activePointerId);
                Log.e("simon", "activePointerId>>" +_activePointerId +">>mActivePointerId>>" + mActivePointerId);
                if (_activePointerId != INVALID_POINTER) {
                    if(_activePointerId == mActivePointerId){
                        if (mCurrentMode == DRAG) {

                            // One incremental step: ps is the previous touch and pe the current
                            // one, both measured from the pivot. On the down event itself they
                            // coincide, giving scale 1 and angle 0.
                            PointF ps = new PointF(mLastX, mLastY);
                            PointF pe = new PointF(event.getX(), event.getY());

                            // Example: pivot (0,0), ps (100,0), pe (0,120) gives scale 1.2 and
                            // angle 90, so the content grows by a fifth and turns 90 degrees
                            // clockwise on screen about the pivot.
                            float scale = getScale(mOriginPoint, ps, pe);
                            oldScale = scale;

                            mMatrix.postScale(scale, scale, mCenterX, mCenterY);
                            float angle = getAngle(mOriginPoint, ps, pe);
                            mDegreesRotate += angle;
                            oldAngle = angle;
                            // totalAngle also holds the setBitmap start angle, so setBitmapAngle
                            // removes both.
                            totalAngle += angle;

                            LogUtils.log("angle"+angle);
                            mMatrix.postRotate(angle, mCenterX, mCenterY);
                            matrixCheck();

                            invalidate();

                        } else if (mCurrentMode == TRANSLATE) {

                            // Delta since the last event: moving from (50,50) to (53,48) shifts
                            // the content by (3,-2).
                            oldTranslateX = event.getX() - mLastX;
                            oldTranslateY = event.getY() - mLastY;

                            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                            matrixCheck();
                            invalidate();
                        }

                        // The last position advances after every step, so the next move is
                        // measured from here and the increments compose: successive scale ratios
                        // multiply to the overall distance ratio from the pivot.
                        if(activePointerId >= 0){
                            mLastX = MotionEventCompat.getX(event, activePointerId);
                            mLastY = MotionEventCompat.getY(event, activePointerId);
                        }


                    }

                }




                break;

            case MotionEvent.ACTION_UP: //如果手指移开了 ，就不需要在触发 move 了

                // No pointer id equals -1, so moves after this do nothing until the next down.
                mActivePointerId = INVALID_POINTER;
                Log.e("simon", "mActivePointerId>>" + mActivePointerId);
                mIsTouchMode = false;
                invalidate();

                // A press not classed OUTSIDE and released under 200 ms after its down reports
                // onDoubleClik; a longer one only stores lastClickTime.
                if(mOnDoubleClickListener!= null && mCurrentMode != OUTSIDE){
                    if(System.currentTimeMillis() - downClickTime < 200 ){
                        mOnDoubleClickListener.onDoubleClik();

                    }else {
                        lastClickTime = System.currentTimeMillis();

                    }

                }

                break;
            default:
                break;

        }

        return true;

    }

    long lastClickTime;


    /**
     * Like hideLine, but isShowLine is left as it is, so a close tap can still act.
     */
    public void clearLine() {
        mIsTouchMode = false;
        mCurrentMode = OUTSIDE;
        invalidate();

    }

    /**
     * Rebuilds every cache derived from mMatrix: bounds, corners, then the icon rects, which read
     * the corners and so must come after them. Call it after each matrix change before drawing or
     * hit testing; it always returns true.
     */
    private boolean matrixCheck() {
        reSetDstRect(mMatrix, mContentDstRect, mContentSrcRect);
        refreshBitmapVerticesPoint();
        reSetCloseBtnRect();
        reSetDragBtnRect();
        return true;
    }

    /**
     * Maps the four source corners through the affine part of the matrix, x' = a*x + b*y + tx and
     * y' = c*x + d*y + ty, with values in Matrix order MSCALE_X, MSKEW_X, MTRANS_X, MSKEW_Y,
     * MSCALE_Y, MTRANS_Y; perspective entries are ignored. Example: scale 2 and translate (10,20)
     * on a 100x50 bitmap give top-right (210,20), bottom-left (10,120), bottom-right (210,120).
     */
    private void refreshBitmapVerticesPoint() {
        float[] values = new float[9];
        this.mMatrix.getValues(values);
        this.mContentDstLeftTopPoint.x = values[0] * 0 + values[1] * 0 + values[2];
        this.mContentDstLeftTopPoint.y = values[3] * 0 + values[4] * 0 + values[5];

        this.mContentDstRightTopPoint.x = values[0] * mBitmapWidth + values[1] * 0 + values[2];
        this.mContentDstRightTopPoint.y = values[3] * mBitmapWidth + values[4] * 0 + values[5];

        this.mContentDstLeftBottomPoint.x = values[0] * 0 + values[1] * mBitmapHeight + values[2];
        this.mContentDstLeftBottomPoint.y = values[3] * 0 + values[4] * mBitmapHeight + values[5];

        this.mContentDstRigintBottomPoint.x = values[0] * mBitmapWidth + values[1] * mBitmapHeight + values[2];
        this.mContentDstRigintBottomPoint.y = values[3] * mBitmapWidth + values[4] * mBitmapHeight + values[5];
    }

    /**
     * Writes into dstRectF the smallest axis-aligned rectangle holding srcRectF after the
     * transform; under rotation it is larger than the bitmap itself.
     */
    public void reSetDstRect(Matrix matrix, RectF dstRectF, RectF srcRectF) {
        matrix.mapRect(dstRectF, srcRectF);
    }

    /**
     * A new rect the icon's size centered on the top-left corner: a 48-pixel icon at corner
     * (100,100) gives (76,76,124,124). It is not rotated with the content.
     */
    private void reSetCloseBtnRect() {
        this.mCloseBtnDstRect = new RectF(mContentDstLeftTopPoint.x - 1.0f * mCloseBitmap.getWidth() / 2,
                mContentDstLeftTopPoint.y - 1.0f * mCloseBitmap.getHeight() / 2,
                mContentDstLeftTopPoint.x + 1.0f * mCloseBitmap.getWidth() / 2,
                mContentDstLeftTopPoint.y + 1.0f * mCloseBitmap.getHeight() / 2);
    }

    /**
     * Same construction around the bottom-right corner for the move icon.
     */
    private void reSetDragBtnRect() {
        this.mDragBtnDstRect = new RectF(mContentDstRigintBottomPoint.x - 1.0f * mDragBitmap.getWidth() / 2,
                mContentDstRigintBottomPoint.y - 1.0f * mDragBitmap.getHeight() / 2,
                mContentDstRigintBottomPoint.x + 1.0f * mDragBitmap.getWidth() / 2,
                mContentDstRigintBottomPoint.y + 1.0f * mDragBitmap.getHeight() / 2);
    }


    /**
     * RectF.contains treats left and top as inside and right and bottom as outside, and an empty
     * rect contains nothing.
     */
    public boolean isInsideRF(float x, float y, RectF rect) {

        if (rect.contains(x,y)) {
            return true;
        }


        return false;
    }

    /**
     * Even-odd ray test against the transformed quad, so it follows rotation. A ray runs right
     * from the point and each edge it crosses flips the result; horizontal edges are skipped, and
     * the half-open y range counts a shared vertex once. Example: square (0,0) to (10,10), point
     * (5,5): only the right edge crosses, at x = 10 > 5, so the count is 1 and the point is
     * inside.
     */
    private boolean isInsideContent(float x, float y) {
        PointF mPoint = new PointF(x, y);
        PointF[] contentPoints = new PointF[]{this.mContentDstLeftTopPoint, this.mContentDstRightTopPoint, this.mContentDstRigintBottomPoint, this.mContentDstLeftBottomPoint};

        final int len = contentPoints.length;
        int rst = 0;
        for(int i = 0; i < len; i++){
            PointF p1 = contentPoints[i];
            PointF p2 = contentPoints[(i+1) % len];  // vector p1 - p2
            if (p1.y == p2.y) continue;     // 如果是水平向量肯定不与目标射线相交
            if (mPoint.y < Math.min(p1.y, p2.y)) continue;
            if (mPoint.y >= Math.max(p1.y, p2.y)) continue;
            // x where the edge meets the horizontal line through the point, by linear
            // interpolation in double.
            double crossX = (double)(mPoint.y - p1.y) * (double)(p2.x - p1.x) / (double)(p2.y - p1.y) + p1.x; //求出射线与向量相交的横坐标
            if (crossX > mPoint.x) rst++;
        }

        return rst % 2 == 1;
    }

    //算出点p1  p2  p3 之间的夹角
    private float getAngle2(PointF p1, PointF p2, PointF p3) {

        double pow1 = Math.pow(Math.hypot(p1.x - p2.x,p1.y - p2.y),2);
        double pow2 = Math.hypot(p1.x - p3.x,p1.y - p3.y);
        double pow3 = Math.pow(Math.hypot(p2.x - p3.x,p2.y - p3.y),2);
        double pow4 = 2 * pow2 * Math.hypot(p1.x - p2.x,p1.y - p2.y);
        double degrees = Math.toDegrees(Math.acos((pow1 + Math.pow(pow2, 2) - pow3) / pow4));
        return  (float) degrees;
    }

    //算出点p1  p2  p3 之间的夹角
    private float getAngle(PointF p1, PointF p2, PointF p3) {

        // Signed angle in degrees from direction p1-to-p2 to direction p1-to-p3, as the difference
        // of two atan2 values; positive is clockwise on screen because y grows downward. The
        // result lies between -360 and 360: directions 170 and -170 give -340, which as a rotation
        // equals +20.
        double angle1 = Math.atan2(p3.y - p1.y, p3.x - p1.x);
        double angle2 = Math.atan2(p2.y - p1.y, p2.x - p1.x);
        float angle = (float) Math.toDegrees(angle1 - angle2);
        return angle;
    }
    /**
     * Ratio of distance p1-p3 to distance p1-p2: 60 over 50 gives 1.2. If p2 sits on p1 the
     * divisor is zero and the float result is infinite or NaN.
     */
    private float getScale(PointF p1, PointF p2, PointF p3) {
        double edg1 = Math.hypot(p1.x - p2.x, p1.y - p2.y);
        double edg2 = Math.hypot(p1.x - p3.x, p1.y - p3.y);
        return (float) (edg2 / edg1);
    }


    /**
     * Single matrix entries, read only for logging in setBitmap; under rotation MSCALE_X is the
     * scale times the cosine of the angle, not the scale alone.
     */
    private float getmScale() {

        float[] values = new float[9];
        this.mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];

    }

    private float getMovex() {

        float[] values = new float[9];
        this.mMatrix.getValues(values);
        return values[Matrix.MTRANS_X];

    }

    private float getMoveY() {

        float[] values = new float[9];
        this.mMatrix.getValues(values);
        return values[Matrix.MTRANS_Y];

    }


    private float getMSKEWX() {

        float[] values = new float[9];
        this.mMatrix.getValues(values);
        return values[Matrix.MSKEW_X];

    }

    private float getMSKEWY() {

        float[] values = new float[9];
        this.mMatrix.getValues(values);
        return values[Matrix.MSKEW_Y];

    }
}
