/*
 * Shows one bitmap, either supplied or rendered from a text string, and lets the user move, scale
 * and rotate it with one finger while a frame and three corner buttons (close, edit, drag) follow
 * it. All geometry flows from mMatrix, which maps bitmap coordinates to view coordinates: onDraw
 * creates it centred when it is null, and onTouchEvent post-multiplies either a translation or a
 * scale plus rotation about the content centre. After every matrix change, matrixCheck recomputes
 * the bounding rect, then the four mapped corners, then the button hit boxes. Content setters keep
 * mMatrix once content has been placed, so new text keeps its position and rotation; otherwise
 * they drop it so the next draw recentres. A listener hears taps, edit presses, moves and closes,
 * and hideLine or clearLine leave only the content drawn.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;

/**
 * 控件可以被拖动缩放旋转
 * Its contents can be dragged, enlarged, shrunk, rotated
 */

public class DragTextView extends View{

    /**
     * Touch modes chosen on ACTION_DOWN: NONE before the hit test, DRAG when the drag button is
     * pressed (scale and rotate), TRANSLATE when the content itself is pressed, and OUTSIDE when
     * the press misses or the buttons should be hidden.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;//拖动 drag
    private static final int TRANSLATE = 2;//移动 move
    private static final int OUTSIDE = 3;//外部 outside;
    private static final int INVALID_POINTER = -1;
    /**
     * Besides steering onTouchEvent, this picks what onDraw shows when no finger is down: any mode
     * other than OUTSIDE draws the frame and all three buttons.
     */
    private int mCurrentMode = NONE;//{NONE,DRAG,TRANSLATE,OUTSIDE}

    /**
     * 变换矩阵
     * matrix
     */
    private Matrix mMatrix = new Matrix();

    /**
     * 显示的图片
     * bitmap
     */
    private Bitmap mContentBitmap;

    /**
     * 关闭按钮
     * close bitmap
     */
    private Bitmap mCloseBitmap;

    /**
     * 控制按钮
     * control bitmap
     */
    private Bitmap mDragBitmap;

    /**
     * 编辑按钮
     * edit bitmap
     */
    private Bitmap mEditBitmap;

    /**
     * Stroke paint for the four-edge frame; its colour, 3 px width and stroke style are set in
     * initialize.
     */
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//线画笔


    /**
     * 移动前最后一个点，点的初始坐标
     * point : last + origin
     */
    private float mLastX;
    private float mLastY;
    /**
     * Centre of the content bounding rect, captured on ACTION_DOWN; scaling and rotation during a
     * drag pivot around this fixed point, which stays put because both operations are about it.
     */
    private float mCenterX;
    private float mCenterY;
    /**
     * The same centre as a PointF, passed to getScale and getAngle as the fixed point.
     */
    private PointF mOriginPoint;

    /**
     * 按下用于区分是否双击
     * Used to differentiate double click
     */
    long downClickTime;
    long lastClickTime;

    /***
     * 用于多指操作
     * For multi-finger operation
     */
    private int mActivePointerId = INVALID_POINTER;//有效指针id，用于第二指操作无效

    /**
     * Running sum of every rotation step applied by a drag; onDraw turns each button icon by it.
     * It is never wrapped to a range, but each step is an atan2 difference, so it stays congruent
     * mod 360 to the content's real rotation.
     */
    private float mDegreesRotate;

    /**
     * 显示的图片的四个坐标
     * The four coordinates of the displayed image
     */
    private PointF mContentDstLeftTopPoint;
    /**
     * Corners of the bitmap after mapping by mMatrix, named after the bitmap's own corners, so
     * after a rotation the left-top point may lie anywhere on screen. They feed the frame, the
     * button positions and isInsideContent.
     */
    private PointF mContentDstRightTopPoint;
    private PointF mContentDstLeftBottomPoint;
    private PointF mContentDstRigintBottomPoint;

    /**
     * 显示的图片的src和dst矩形
     * src and dst of image
     */
    private RectF mContentSrcRect;
    /**
     * Axis-aligned bounding box of the mapped content, filled by reSetDstRect; its centre is the
     * pivot for drag scaling and rotation.
     */
    private RectF mContentDstRect;

    /**
     * 关闭按钮、编辑按钮、拖动按钮的dst矩形
     * Close button,edit button,and drag button RectF
     */
    private RectF mCloseBtnDstRect;
    /**
     * Hit boxes, each the size of its icon and centred on a mapped corner; they stay axis-aligned
     * even when the content is rotated. A fresh RectF is empty, so until matrixCheck runs no press
     * can hit a button.
     */
    private RectF mEdtBtnDstRect;
    private RectF mDragBtnDstRect;

    /**
     * 图片宽高
     * bitmap width and height
     */
    private int mBitmapWidth;
    /**
     * Size of mContentBitmap, refreshed whenever it is replaced; onDraw uses it to centre the
     * content and refreshBitmapVerticesPoint uses it to map the corners.
     */
    private int mBitmapHeight;


    /**
     * 事件监听
     */
    OnDoubleClickListener mOnDoubleClickListener;
    /**
     * Last text given to setText; setTextColor and setTextStyle re-render from it, so it must be
     * set before them or drawTextBitmap reaches a null string.
     */
    String text;
    /**
     * textColorPosition and stylePositon are only stored and returned; drawing never reads them.
     */
    int textColorPosition;
    int stylePositon;
    Typeface typeface;
    /**
     * Holds a colour resource id, not a colour value: drawTextBitmap resolves it with getColor.
     */
    int textColor;
    /**
     * True from ACTION_DOWN until ACTION_UP, hideLine or clearLine; while true, onDraw draws the
     * frame only, without buttons.
     */
    private boolean mIsTouchMode;

    /**
     * All three constructors end in initialize, so every instance starts with the same icons and
     * no matrix.
     */
    public DragTextView(Context context) {
        super(context);
        initialize(context);
    }

    public DragTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DragTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Loads the three button icons plus a starting content bitmap from the close icon drawable, so
     * the size fields are non-zero before real content arrives. It also creates empty geometry and
     * leaves mMatrix null so the first onDraw centres the content, discarding the Matrix from the
     * field initialiser.
     */
    private void initialize(Context context) {
        mContentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_close_ic);
        mCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_close_ic);
        mDragBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_move_ic);
        mEditBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_img_edit_ic);
        mBitmapWidth = mContentBitmap.getWidth();
        mBitmapHeight = mContentBitmap.getHeight();

        mContentDstRect = new RectF();
        mCloseBtnDstRect = new RectF();
        mEdtBtnDstRect = new RectF();
        mDragBtnDstRect = new RectF();

        mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
        mContentDstLeftTopPoint = new PointF();
        mContentDstRightTopPoint = new PointF();
        mContentDstLeftBottomPoint = new PointF();
        mContentDstRigintBottomPoint = new PointF();
        mMatrix = null;
        mLinePaint.setColor(context.getResources().getColor(R.color.color_A3F903));
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setStyle(Paint.Style.STROKE);

        // Anti-aliasing smooths the content when the matrix scales or rotates it.
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        textColor = R.color.color_F95050;
    }

    public String getText() {
        return text;
    }

    /**
     * Whether content has been set since creation or the last close; once true, setText and
     * setBitmap keep mMatrix so replaced content keeps its placement.
     */
    boolean isSet;
    /**
     * Values of the latest drag or move step (scale factor, angle step, translation delta), not
     * totals; oldAngle appears in the log lines.
     */
    float oldAngle;
    float oldScale;
    float oldTranslateX;
    float oldTranslateY;
    Paint bitmapPaint;

    /**
     * Renders the text to a bitmap and swaps it in. When the matrix is kept, the new size is
     * mapped through the unchanged matrix, so the left-top corner stays put and a longer text
     * extends along the rotated width.
     */
    public void setText(String text) {
        this.text = text;
        Bitmap textBitmap = drawTextBitmap(text);
        mContentBitmap  = textBitmap;
        // The mMatrix == null test also covers a call made before the first draw, when there is no
        // matrix to keep, so the content is centred then.
        if (!isSet || mMatrix == null) {
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();
            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mEdtBtnDstRect = new RectF();

            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();

            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            mMatrix = null;
        }else{
            LogUtils.log("mX"+getMovex()+"mY"+getMoveY()+"mS"+getmScale()+"angel"+oldAngle);
            LogUtils.log("mMatrix"+mMatrix.toString());
            LogUtils.log("mMat"+getMSKEWX()+"=="+getMSKEWY());
            mContentDstRect = new RectF();
            mCloseBtnDstRect = new RectF();
            mDragBtnDstRect = new RectF();
            mEdtBtnDstRect = new RectF();

            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();

            mContentSrcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mContentDstLeftTopPoint = new PointF();
            mContentDstRightTopPoint = new PointF();
            mContentDstLeftBottomPoint = new PointF();
            mContentDstRigintBottomPoint = new PointF();
            // Bitmap corners change with the new size, so vertices and button boxes must be
            // recomputed before invalidate draws them.
            matrixCheck();

        }

        invalidate();

        // Set after the branch, so only the first call takes the recentring path.
        isSet = true;
    }

    public int getTextColorPosition() {
        return textColorPosition;
    }

    public void setTextColorPosition(int textColorPosition) {
        this.textColorPosition = textColorPosition;
    }

    public int getStylePositon() {
        return stylePositon;
    }

    public void setStylePositon(int stylePositon) {
        this.stylePositon = stylePositon;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Stores a colour resource id and re-renders the current text with it. Unlike setText it never
     * drops the matrix: it only refreshes the geometry when a matrix exists and otherwise leaves
     * placement to onDraw.
     */
    public void setTextColor(int textColor,int textColorPosition) {
        this.textColorPosition = textColorPosition;
        this.textColor = textColor;
        Bitmap textBitmap = drawTextBitmap(text);
        mContentBitmap = textBitmap;
        mContentDstRect = new RectF();
        mCloseBtnDstRect = new RectF();
        mDragBtnDstRect = new RectF();
        mEdtBtnDstRect = new RectF();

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
        invalidate();
    }

    /**
     * Same flow as setTextColor, with a new typeface; a null typeface leaves TextPaint's default
     * font.
     */
    public void setTextStyle(Typeface typeface,int stylePositon) {
        this.typeface = typeface;
        this.stylePositon = stylePositon;
        Bitmap textBitmap = drawTextBitmap(text);
        mContentBitmap = textBitmap;
        mContentDstRect = new RectF();
        mCloseBtnDstRect = new RectF();
        mDragBtnDstRect = new RectF();
        mEdtBtnDstRect = new RectF();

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
        invalidate();
    }

    /**
     * Renders the text as a single line into a bitmap sized from the character count rather than
     * from measured glyph widths.
     */
    private Bitmap drawTextBitmap(String text) {
        int cellSize = DisplayUtils.dip2px(getContext(), 30);
        // Each character gets one 30 dp cell and the height is 1.5 cells. For example, at density
        // 2, cellSize is 60 and "abc" gives a 180×90 bitmap. The text must be non-null and non-empty,
        // because a zero width makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(cellSize * text.length(), (int) (1.5 * cellSize),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getResources().getColor(textColor));
        textPaint.setTextSize(cellSize);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setAntiAlias(true);
        // The baseline sits at y=cellSize, which leaves the lower half cell for descenders.
        canvas.drawText(text, 0, cellSize, textPaint);
        return bitmap;
    }

    /**
     * 设置图片（设置不相同宽高的图片，图片中心会对齐显示）
     *
     * @param contentBitmap 内容图片
     */
    public void setBitmap(Bitmap contentBitmap) {
        // Swaps in a new bitmap. On the first set it compares the size with 80% of the parent's
        // size, which needs the view to already have a View parent, and drops the matrix so the
        // next draw centres it; on later sets the matrix is kept as in setText.
        mContentBitmap = contentBitmap;
        if (!isSet) {
            View contentView = (View) getParent();
            // Example: a 1000×800 parent gives limits 800×640; a 3000×2000 bitmap exceeds them and
            // is scaled by 1/3 on each side to 1000×666, while a 600×400 bitmap fits and is kept
            // as is.
            int contentViewWidth = (int) (contentView.getWidth() * 0.8);
            int contentViewHeight = (int) (contentView.getHeight() * 0.8);
            mBitmapWidth = mContentBitmap.getWidth();
            mBitmapHeight = mContentBitmap.getHeight();

            //需要控制内容贴纸大小
            //need to control the size of contents sticker
            if (mBitmapWidth < contentViewWidth && mBitmapHeight < contentViewHeight) {
            } else {
                int width = contentBitmap.getWidth();
                int height = contentBitmap.getHeight();
                int newWidth = mBitmapWidth / 3;
                int newHeight = mBitmapHeight / 3;

                // 计算缩放比例
                float scaleWidth = ((float) newWidth) / width;
                float scaleHeight = ((float) newHeight) / height;

                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                // createBitmap with the matrix makes a filtered, resampled copy; contentBitmap
                // itself is not altered here.
                mContentBitmap = Bitmap.createBitmap(contentBitmap, 0, 0, width, height, matrix, true);
                mBitmapWidth = mContentBitmap.getWidth();
                mBitmapHeight = mContentBitmap.getHeight();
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
            mMatrix = null;
        }else{
            LogUtils.log("mX"+getMovex()+"mY"+getMoveY()+"mS"+getmScale()+"angel"+oldAngle);
            LogUtils.log("mMatrix"+mMatrix.toString());
            LogUtils.log("mMat"+getMSKEWX()+"=="+getMSKEWY());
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
     * Puts the view in its idle look: leaving touch mode and setting OUTSIDE makes onDraw draw the
     * content alone.
     */
    public void hideLine() {
        mIsTouchMode = false;
        mCurrentMode = OUTSIDE;
        invalidate();
    }

    /**
     * 此处进行绘制整个图像
     * @param  canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (mContentBitmap == null) {
            return;
        }
        // A null matrix means the content has not been placed, so it is centred using integer
        // halves; for example, a 1080 px wide view and a 180 px bitmap give a left edge of 450.
        // This runs at draw time because getWidth and getHeight are only meaningful after layout.
        if (mMatrix == null) {
            int width = getWidth();
            int height = getHeight();
            mMatrix = new Matrix();
            mMatrix.postTranslate((width - mBitmapWidth) / 2, (height - mBitmapHeight) / 2);
            matrixCheck();
        }
        canvas.save();
        //绘制图片
        //draw image
        canvas.drawBitmap(mContentBitmap, mMatrix, bitmapPaint);
        canvas.restore();


        // While a finger is down only the frame is drawn, so the buttons are hidden for the whole
        // gesture.
        if (mIsTouchMode) {
            drawLine(canvas);
        } else {
            if (mCurrentMode != OUTSIDE) {
                Log.e("dragtext", "mDegreesRotate>>" + mDegreesRotate);
                drawLine(canvas);
                //绘制关闭按钮
                //draw close button
                canvas.save();
                // Each icon is drawn unrotated into its axis-aligned box centred on a corner, then
                // the canvas is turned about that corner, which is the box centre, so the icon
                // spins in place to follow the content's rotation.
                canvas.rotate(mDegreesRotate, mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y);
                canvas.drawBitmap(mCloseBitmap, mCloseBtnDstRect.left, mCloseBtnDstRect.top, null);
                canvas.restore();
                //绘制缩放按钮
                //draw zoom button
                canvas.save();
                canvas.rotate(mDegreesRotate, mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y);
                canvas.drawBitmap(mDragBitmap, mDragBtnDstRect.left, mDragBtnDstRect.top, null);
                canvas.restore();
                //绘制编辑按钮
                //draw edit button
                canvas.save();
                canvas.rotate(mDegreesRotate, mContentDstRightTopPoint.x, mContentDstRightTopPoint.y);
                canvas.drawBitmap(mEditBitmap, mEdtBtnDstRect.left, mEdtBtnDstRect.top, null);
                canvas.restore();
            }
        }
    }

    /**
     * Connects the mapped corners in the order left top, right top, right bottom, left bottom and
     * back, so the frame follows any rotation instead of showing the bounding box.
     */
    private void drawLine(Canvas canvas) {
        canvas.drawLine(mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y, mContentDstRightTopPoint.x, mContentDstRightTopPoint.y, mLinePaint);
        canvas.drawLine(mContentDstRightTopPoint.x, mContentDstRightTopPoint.y, mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y, mLinePaint);
        canvas.drawLine(mContentDstRigintBottomPoint.x, mContentDstRigintBottomPoint.y, mContentDstLeftBottomPoint.x, mContentDstLeftBottomPoint.y, mLinePaint);
        canvas.drawLine(mContentDstLeftBottomPoint.x, mContentDstLeftBottomPoint.y, mContentDstLeftTopPoint.x, mContentDstLeftTopPoint.y, mLinePaint);
    }


    public void setmOnDoubleClickListener(OnDoubleClickListener mOnDoubleClickListener) {
        this.mOnDoubleClickListener = mOnDoubleClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles a one-finger gesture: DOWN picks a mode by hit test, each MOVE applies it
        // relative to the previous point, and UP reports a tap or hides the buttons.
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                //按下，是否进行缩放或拖动
                //Press, whether to zoom or drag
                downClickTime = System.currentTimeMillis();
                mIsTouchMode = true;
                mCurrentMode = NONE;

                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                mLastX = MotionEventCompat.getX(event, pointerIndex);
                mLastY = MotionEventCompat.getY(event, pointerIndex);
                mActivePointerId = MotionEventCompat.getPointerId(event, pointerIndex);


                // Centre of the bounding box; for a rotated rectangle this is also the rectangle's
                // own centre, so scaling and rotating about it keep the content in place.
                mCenterX = mContentDstRect.centerX();
                mCenterY = mContentDstRect.centerY();
                Log.e("dragtext", "centerX>>" + mCenterX+"  centerY" + mCenterY);
                //以图片中心为圆点
                //point taken as center of image
                mOriginPoint = new PointF(mCenterX, mCenterY);

                // The test order matters where the boxes overlap the content: close, then edit,
                // then drag, then the content itself, so a press on a corner button never starts a
                // move.
                if (isInsideRF(mLastX, mLastY, mCloseBtnDstRect)) {//判断关闭按钮是否被按下，如果是则对解绑该事件及控件View，用于删除的标签
                    //Judge whether the close button is pressed
                    if (mOnDoubleClickListener != null) {
                        // Clearing isSet means that if this view is shown again, the next setText
                        // or setBitmap centres the content afresh.
                        isSet=false;
                        mOnDoubleClickListener.onClose();
                    }
                    // The view hides itself and consumes the event whether or not a listener
                    // exists.
                    setVisibility(GONE);
                    return true;
                } else if (isInsideRF(mLastX, mLastY, mEdtBtnDstRect)) {
                    //判断编辑按钮是否被按下，如果是进行图片编辑
                    //Judge whether edit is pressed
                    if (mOnDoubleClickListener != null) {
                        // With a listener, OUTSIDE hides the buttons on the next draw and keeps
                        // ACTION_UP from reporting a tap.
                        mCurrentMode = OUTSIDE;
                        mOnDoubleClickListener.onDoubleClik();
                    }
                    return true;
                } else if (isInsideRF(mLastX, mLastY, mDragBtnDstRect)) {
                    //判断是否按在拉动按钮上
                    //Judge whether press drag button
                    mCurrentMode = DRAG;

                } else if (isInsideContent(mLastX, mLastY)) {
                    //判断是否按在图像上，可以拖动平移
                    mCurrentMode = TRANSLATE;
                } else {
                    //点在外面
                    mCurrentMode = OUTSIDE;
                    // Returning false from ACTION_DOWN tells Android this view does not want the
                    // gesture, so it receives no further events from it.
                    return false;
                }
                //按下后继续执行移动处理
            }

            // ACTION_DOWN falls through to here without a break. At that moment the event point
            // equals mLastX/mLastY, so a drag step scales by 1 and rotates by 0, a translate step
            // moves by 0, and onMove is still reported.
            case MotionEvent.ACTION_MOVE: {
                //第一个手指移动，将会对图像进行放大或平移操作
                //First finger movement, zoom or pan operation
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final int activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                Log.e("dragtext", "activePointerId>>" + activePointerId + ">>mActivePointerId>>" + mActivePointerId);

                if (activePointerId != INVALID_POINTER && activePointerId == mActivePointerId) {
                    // Example: with the centre at (100,100), moving from (150,100) to (100,200)
                    // gives scale 100/50 = 2 and an angle of 90 degrees, so the content doubles
                    // and turns a quarter clockwise about its centre.
                    if (mCurrentMode == DRAG) {
                        //放大
                        //enlarge
                        PointF lastPoint = new PointF(mLastX, mLastY);
                        PointF currentPoint = new PointF(event.getX(), event.getY());

                        //获取放大倍数
                        //get magnification
                        float scale = getScale(mOriginPoint, lastPoint, currentPoint);
                        oldScale = scale;

                        mMatrix.postScale(scale, scale, mCenterX, mCenterY);
                        //获取旋转角度
                        //get rotation angle
                        float degrees = getAngle(mOriginPoint, lastPoint, currentPoint);
                        mDegreesRotate += degrees;

                        oldAngle = degrees;
                        mMatrix.postRotate(degrees, mCenterX, mCenterY);

                        // Geometry must be refreshed after every matrix change because the hit
                        // tests read the vertices and button boxes, not the matrix.
                        matrixCheck();
                        invalidate();
                    }else if (mCurrentMode == TRANSLATE) {
                        oldTranslateX = event.getX() - mLastX;
                        oldTranslateY = event.getY() - mLastY;
                        //移动
                        //move
                        mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                        matrixCheck();
                        invalidate();
                    }
                    // The last point advances on every step, so each MOVE applies only the change
                    // since the previous one.
                    if (pointerIndex >= 0) {
                        mLastX = MotionEventCompat.getX(event, pointerIndex);
                        mLastY = MotionEventCompat.getY(event, pointerIndex);
                    }
                    if (mOnDoubleClickListener != null) {
                        mOnDoubleClickListener.onMove();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // With a listener, a press shorter than 200 ms counts as a tap and leaves the
                // buttons visible, while a longer one, such as the end of a drag, sets OUTSIDE so
                // they hide. Without a listener, neither happens and the mode stays as it was.
                mActivePointerId = INVALID_POINTER;
                Log.e("dragtext", "mActivePointerId>>" + mActivePointerId);
                mIsTouchMode = false;
                // invalidate only schedules the draw, so the draw sees the mode set below.
                invalidate();
                if (mOnDoubleClickListener != null && mCurrentMode != OUTSIDE) {
                    if (System.currentTimeMillis() - downClickTime < 200) {
                        mOnDoubleClickListener.onClik();
                    } else {
                        mCurrentMode = OUTSIDE;
                    }
                }
                break;
            }
            default:
                break;
        }

        // Every event that reaches this point is consumed, including moves from other pointers
        // that were ignored above.
        return true;
    }

    public void clearLine() {
        mIsTouchMode = false;
        mCurrentMode = OUTSIDE;
        invalidate();
    }




    /**
     * 根据矩阵刷新内容区域、顶点和按钮位置
     * refresh content rect, vertices and button rects from the matrix
     */
    private boolean matrixCheck() {
        // The order is required because the button boxes are built from the vertices, which are
        // read from the matrix. mMatrix must be non-null here, and the result is always true.
        reSetDstRect(mMatrix, mContentDstRect, mContentSrcRect);
        //第一是对边框的视图更新
        refreshBitmapVerticesPoint();
        reSetCloseBtnRect();
        reSetDragBtnRect();
        reSetEdtBtnRect();
        return true;
    }

    /**
     * 获取四个点的位置
     * Get four positions
     */
    private void refreshBitmapVerticesPoint() {
        // Android's getValues order is scaleX, skewX, transX, skewY, scaleY, transY, then three
        // perspective entries. Each corner (x,y) maps to (f0·x + f1·y + f2, f3·x + f4·y + f5); the
        // perspective row is not applied, and only scale, rotate and translate are ever posted.
        float[] f = new float[9];
        mMatrix.getValues(f);
        // 图片4个顶点的坐标
        //Image 4 vertex coordinates
        float x0 = f[0] * 0 + f[1] * 0 + f[2];
        float y0 = f[3] * 0 + f[4] * 0 + f[5];

        // Example: a 90 degree rotation about the origin gives f0=0, f1=-1, f3=1, f4=0, so the
        // right-top corner (w,0) maps to (0,w), straight below the left-top one.
        float x1 = f[0] * mBitmapWidth + f[1] * 0 + f[2];
        float y1 = f[3] * mBitmapWidth + f[4] * 0 + f[5];

        float x2 = f[0] * 0 + f[1] * mBitmapHeight + f[2];
        float y2 = f[3] * 0 + f[4] * mBitmapHeight + f[5];

        float x3 = f[0] * mBitmapWidth + f[1] * mBitmapHeight + f[2];
        float y3 = f[3] * mBitmapWidth + f[4] * mBitmapHeight + f[5];

        mContentDstLeftTopPoint.x = x0;
        mContentDstLeftTopPoint.y = y0;

        mContentDstRightTopPoint.x = x1;
        mContentDstRightTopPoint.y = y1;

        mContentDstLeftBottomPoint.x = x2;
        mContentDstLeftBottomPoint.y = y2;

        mContentDstRigintBottomPoint.x = x3;
        mContentDstRigintBottomPoint.y = y3;
    }

    /**
     * mapRect writes into dst the axis-aligned box around the transformed src, so under rotation
     * the box is larger than the content.
     */
    public void reSetDstRect(Matrix matrix, RectF dst, RectF src) {
        matrix.mapRect(dst, src);
    }


    /**
     * Builds a box the size of the close icon, centred on the mapped left-top corner; a new RectF
     * replaces the old one on each call.
     */
    private void reSetCloseBtnRect() {

        //第二是更新关闭按钮的view，他总是在左上角的
        mCloseBtnDstRect = new RectF(mContentDstLeftTopPoint.x - mCloseBitmap.getWidth() * 1.0f / 2,
                mContentDstLeftTopPoint.y - mCloseBitmap.getHeight() * 1.0f / 2,
                mContentDstLeftTopPoint.x + mCloseBitmap.getWidth() * 1.0f / 2,
                mContentDstLeftTopPoint.y + mCloseBitmap.getHeight() * 1.0f / 2
        );
    }

    /**
     * Same construction as the close box, for the edit icon at the mapped right-top corner.
     */
    private void reSetEdtBtnRect() {

        //更新编辑按钮的view，它总是在右上角的
        mEdtBtnDstRect = new RectF(mContentDstRightTopPoint.x - mEditBitmap.getWidth() * 1.0f / 2,
                mContentDstRightTopPoint.y - mEditBitmap.getHeight() * 1.0f / 2,
                mContentDstRightTopPoint.x + mEditBitmap.getWidth() * 1.0f / 2,
                mContentDstRightTopPoint.y + mEditBitmap.getHeight() * 1.0f / 2
        );
    }

    /**
     * Drag box centred on the mapped right-bottom corner; a press inside it starts the
     * scale-and-rotate mode.
     */
    private void reSetDragBtnRect() {
        //第三是更新控制按钮的view，它总是在右下角的
        mDragBtnDstRect = new RectF(mContentDstRigintBottomPoint.x - mDragBitmap.getWidth() * 1.0f / 2,
                mContentDstRigintBottomPoint.y - mDragBitmap.getHeight() * 1.0f / 2,
                mContentDstRigintBottomPoint.x + mDragBitmap.getWidth() * 1.0f / 2,
                mContentDstRigintBottomPoint.y + mDragBitmap.getHeight() * 1.0f / 2
        );
    }

    /**
     * RectF.contains counts the left and top edges as inside and the right and bottom edges as
     * outside, and returns false for an empty rect.
     */
    public boolean isInsideRF(float x, float y, RectF r) {
        if (r.contains(x, y)) {
            return true;
        }
        return false;
    }


    /**
     * Even-odd ray test: a ray from the point towards the right is crossed against the four mapped
     * edges, and an odd count means inside. This tests the real rotated quadrilateral, not the
     * bounding box.
     */
    private boolean isInsideContent(float x, float y) {
        PointF point = new PointF(x, y);
        PointF[] pts = {mContentDstLeftTopPoint, mContentDstRightTopPoint, mContentDstRigintBottomPoint, mContentDstLeftBottomPoint};
        int intersectionPointNum = 0;// 交点个数
        for (int i = 0, n = pts.length; i < n; i++) {
            PointF v1 = pts[i];
            PointF v2 = pts[(i + 1) % n];
            // Skipping horizontal edges also avoids dividing by zero below; before the first draw
            // all corners are (0,0), every edge is horizontal, and the test returns false.
            if (v1.y == v2.y) { // 水平线段忽略
                continue;
            }
            if (point.y < Math.min(v1.y, v2.y)) { // 线段上方忽略
                continue;
            }
            // The half-open range [min y, max y) counts a ray through a shared vertex once, not
            // twice.
            if (point.y >= Math.max(v1.y, v2.y)) {// 线段下方忽略
                continue;
            }
            // 线段在水平射线之上，计算水平线与当前线段的交点的x坐标
            double x_intercept = (double) (point.y - v1.y) * (v2.x - v1.x) / (v2.y - v1.y) + v1.x;
            if (x_intercept > point.x) {//交点在射线右侧，计数加1
                intersectionPointNum++;
            }
        }
        // 交点个数为奇数时为内侧
        return intersectionPointNum % 2 == 1;
    }

    /**
     * 获取以c为中心从f转到s的角度（度）
     */
    private float getAngle(PointF c, PointF f, PointF s) {
        // Signed difference of the two atan2 directions, in degrees, within (-360, 360). Since
        // view y grows downward, positive means clockwise on screen, the same sense postRotate
        // uses; a step across the ±180 line gives, for example, -358 instead of +2, which is the
        // same rotation.
        double a1 = Math.atan2(s.y - c.y, s.x - c.x);//c-->s于x轴弧度
        double a2 = Math.atan2(f.y - c.y, f.x - c.x);//c-->f于x轴弧度
        float degree = (float) Math.toDegrees(a1 - a2);
        return degree;
    }

    private float getAngle2(PointF c, PointF f, PointF s) {
        // Unsigned angle at c between c→f and c→s from the law of cosines, from 0 to 180 degrees,
        // so the direction is lost. If f or s equals c, the division by zero makes acos return
        // NaN.
        double a = Math.hypot(c.x - f.x, c.y - f.y);//c-->f两点距离
        double b = Math.hypot(c.x - s.x, c.y - s.y);//c-->s两点距离
        double c2 = Math.hypot(f.x - s.x, f.y - s.y);//f-->s两点距离
        //余弦定理c2 = a2+b2-2abcos
        double cosFCS = (Math.pow(a, 2) + Math.pow(b, 2) - Math.pow(c2, 2)) / (2 * b * a);
        double radianFCS = Math.acos(cosFCS);
        float angle = (float) Math.toDegrees(radianFCS);
        return angle;
    }

    /**
     * 获取缩放的倍数
     *
     * @param c 固定点
     * @param f 起点
     * @param s 终点
     */
    private float getScale(PointF c, PointF f, PointF s) {
        // Example: distances of 50 and then 75 from c give 1.5, and moving towards the centre
        // gives a factor below 1. If f equals c the ratio is infinite or NaN.
        double o = Math.hypot(c.x - f.x, c.y - f.y);//c-->f两点距离
        double e = Math.hypot(c.x - s.x, c.y - s.y);//c-->s两点距离
        float scale = (float) (e / o);
        return scale;
    }

    /**
     * Reads raw matrix entries: f[0] is the x scale only while there is no rotation (under
     * rotation it is scale·cos θ), and f[2] and f[5] are the translation. These getters feed only
     * log lines.
     */
    private float getmScale() {
        float[] f = new float[9];
        mMatrix.getValues(f);
        return f[0];
    }
    private float getMovex() {
        float[] f = new float[9];
        mMatrix.getValues(f);
        return f[2];
    }
    private float getMoveY() {
        float[] f = new float[9];
        mMatrix.getValues(f);
        return f[5];
    }


    /**
     * f[1] and f[3] are the skew entries, which under a rotation by θ hold -scale·sin θ and
     * scale·sin θ.
     */
    private float getMSKEWX() {
        float[] f = new float[9];
        mMatrix.getValues(f);
        return f[1];
    }
    private float getMSKEWY() {
        float[] f = new float[9];
        mMatrix.getValues(f);
        return f[3];
    }

    /**
     * Callbacks from onTouchEvent: onDoubleClik when the edit button is pressed, onClik when a
     * press ends within 200 ms, onMove after each handled move step including the DOWN
     * fall-through, and onClose just before the view hides itself after a close press.
     */
    public interface OnDoubleClickListener {
        void onDoubleClik();

        void onClik();

        void onMove();

        void onClose();
    }

}
