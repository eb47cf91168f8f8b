/*
 * Draws a white crop rectangle with thick corner marks and lets the user drag the whole rectangle
 * or its edges by touch. The rectangle is kept inside an area inset from the view size by four
 * margins. One of the initParams overloads, or setMargin, must run before touch or drawing,
 * because they set the size bounds and cornerLength; until then these are zero and every touch
 * drags the whole rectangle. Free mode moves each grabbed edge on its own, while the other types
 * tie one axis to the other through ratio. getCutArr reports the result relative to the margin
 * origin.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralraro.imageeditking.R;

public class NoLineCutView extends View {

    /**
     * Stroke widths in pixels for the corner marks and the outline, read from dimension resources
     * in init.
     */
    private int dp3,dp1;
    private Paint paint;
    /**
     * Copy of the view size set by initParams, used as the outer bound when clamping; zero until
     * an initParams call.
     */
    private int measuredWidth, measuredHeight;
    /**
     * Serves as the touch band around each edge, the length of each corner mark, and half the
     * minimum side length.
     */
    private int cornerLength;
    /**
     * Insets from the view bounds; the rectangle must stay between marginLeft and
     * measuredWidth-marginRight, and likewise vertically.
     */
    private float marginLeft,marginRight,marginTop,marginBottom;

    public NoLineCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NoLineCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoLineCutView(Context context) {
        super(context);
        init();
    }

    private void init() {
        marginLeft = 0;
        marginRight = 0;
        marginTop = 0;
        marginBottom = 0;
        // getDimension returns pixels as a float, truncated here to whole pixels.
        dp3 = (int) getResources().getDimension(R.dimen.dp_3);
        dp1 = (int) getResources().getDimension(R.dimen.dp_1);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // STROKE makes drawRect paint only the outline, so the image under the rectangle stays
        // visible.
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Scales a slide on one axis into a slide on the other in the fixed-ratio branch. It is also
     * used by setType, and setRatio changes it without changing type.
     */
    float ratio;
    public void setRatio(float r){
        ratio = r;
    }
    int type;
    // type 0 crops freely; the other types use a fixed ratio
    public void setType(int type){
        this.type = type;
        // A type other than 0 to 3 leaves ratio as it was.
        switch (type){
            case 0:
                ratio = 0;
                break;
            case 1:
                ratio = 1;
                break;
            case 2:
                ratio = 0.75f;
                break;
            case 3:
                ratio = 1.33f;
                break;
        }
    }
    /**
     * Which edges the current gesture grabbed, set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL; isMove is set only when no edge was grabbed.
     */
    boolean isLeft;
    boolean isRight;
    boolean isTop;
    boolean isBottom;
    boolean isMove;

    /**
     * downX and downY hold the previous pointer position, so each ACTION_MOVE slide covers only
     * the distance since the last handled event.
     */
    float downX,downY;
    float lastSlideX,lastSlideY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Only x is compared, so the left band covers the full height of the view. Left is
                // tested before right, so on a rectangle narrower than 2*cornerLength a touch near
                // both edges picks left. With cornerLength 30 and rectLeft 100, a touch at x 120
                // sets isLeft.
                if (Math.abs(rectLeft - downX) < cornerLength) {
                    isLeft = true;
                } else if (Math.abs(rectRight - downX) < cornerLength) {
                    isRight = true;
                }

                // Tested apart from the horizontal check, so a touch near a corner sets one
                // horizontal and one vertical flag.
                if (Math.abs(rectTop - downY) < cornerLength) {
                    isTop = true;
                } else if (Math.abs(rectBottom - downY) < cornerLength) {
                    isBottom = true;
                }

                if ((!(isLeft || isTop || isRight || isBottom))) {
                    isMove = true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // lastSlideX is added to the distance since the previous event.
                float horizontalSlide = x - downX + lastSlideX;
                float verticalSlide = y - downY + lastSlideY;
                if (isMove) {
                    rectLeft += horizontalSlide;
                    rectRight += horizontalSlide;
                    rectTop += verticalSlide;
                    rectBottom += verticalSlide;

                    // If either side leaves the margin area, the whole horizontal shift is undone,
                    // so the rectangle stops in place rather than snapping to the edge; the
                    // vertical check runs on its own.
                    if (rectLeft < marginLeft || rectRight > measuredWidth-marginRight) {
                        rectLeft -= horizontalSlide;
                        rectRight -= horizontalSlide;
                    }
                    if (rectTop < marginTop || rectBottom > measuredHeight-marginBottom) {
                        rectTop -= verticalSlide;
                        rectBottom -= verticalSlide;
                    }
                } else if(type == 0){
                    if(isLeft){
                        rectLeft += horizontalSlide;
                        if(rectLeft < marginLeft){
                            rectLeft = marginLeft;
                        }
                        if(rectLeft > rectRight - cornerLength*2){
                            rectLeft = rectRight - cornerLength*2;
                        }
                    }else if(isRight){
                        rectRight += horizontalSlide;
                        if(rectRight > measuredWidth-marginRight){
                            rectRight = measuredWidth-marginRight;
                        }
                        if(rectRight < rectLeft + cornerLength*2){
                            rectRight = rectLeft + cornerLength*2;
                        }
                    }
                    if(isTop){
                        rectTop += verticalSlide;
                        if(rectTop < marginTop){
                            rectTop = marginTop;
                        }
                        if(rectTop > rectBottom - cornerLength*2){
                            rectTop = rectBottom - cornerLength*2;
                        }
                    }else if(isBottom){
                        rectBottom += verticalSlide;
                        if(rectBottom > measuredHeight-marginBottom){
                            rectBottom = measuredHeight-marginBottom;
                        }
                        if(rectBottom < rectTop + cornerLength*2){
                            rectBottom = rectTop + cornerLength*2;
                        }
                    }
                }else{
                    if (isLeft) {
                        if(horizontalSlide != 0){
                            // If the following top edge would cross its margin or the minimum
                            // size, the event is dropped before downX is updated, so the skipped
                            // distance is added to the next event's slide.
                            if(rectTop + horizontalSlide*ratio < marginTop){
                                return true;
                            }
                            if(rectTop + horizontalSlide*ratio > rectBottom - cornerLength*2){
                                return true;
                            }
                            rectLeft += horizontalSlide;
                            rectTop += horizontalSlide*ratio;
                            if(rectLeft < marginLeft){
                                rectLeft = marginLeft;
                            }
                            if(rectLeft > rectRight - cornerLength*2){
                                rectLeft = rectRight - cornerLength*2;
                            }
                        }else{
                            rectTop += verticalSlide;
                            if(rectTop < marginTop){
                                rectTop = marginTop;
                            }
                            if(rectTop > rectBottom - cornerLength*2){
                                rectTop = rectBottom - cornerLength*2;
                            }
                            rectLeft += horizontalSlide*ratio;
                        }
                    }else if(isRight){
                        if(horizontalSlide != 0){
                            // The bottom edge follows the right edge, and this check blocks the
                            // whole event if the bottom would leave its bounds.
                            if(rectBottom + horizontalSlide*ratio > measuredHeight-marginBottom){
                                return true;
                            }
                            if(rectBottom + horizontalSlide*ratio < rectTop + cornerLength*2){
                                return true;
                            }
                            rectRight += horizontalSlide;
                            if(rectRight > measuredWidth-marginRight){
                                rectRight = measuredWidth-marginRight;
                            }
                            if(rectRight < rectLeft + cornerLength*2){
                                rectRight = rectLeft + cornerLength*2;
                            }
                            // The bottom moves by the full slide*ratio even when rectRight was
                            // clamped above.
                            rectBottom += horizontalSlide*ratio;
                        }else{
                            rectBottom += verticalSlide;
                            if(rectBottom > measuredHeight-marginBottom){
                                rectBottom = measuredHeight-marginBottom;
                            }
                            if(rectBottom < rectTop + cornerLength*2){
                                rectBottom = rectTop + cornerLength*2;
                            }
                            rectRight += horizontalSlide*ratio;
                        }
                    }else if(isTop){
                        if(rectLeft + verticalSlide*ratio < marginLeft){
                            return true;
                        }
                        if(rectLeft + verticalSlide*ratio > rectRight - cornerLength*2){
                            return true;
                        }
                        rectTop += verticalSlide;
                        if(rectTop < marginTop){
                            rectTop = marginTop;
                        }
                        if(rectTop > rectBottom - cornerLength*2){
                            rectTop = rectBottom - cornerLength*2;
                        }
                        rectLeft += verticalSlide*ratio;
                    }else if(isBottom){
                        if(rectRight + verticalSlide*ratio > measuredWidth - marginRight){
                            return true;
                        }
                        if(rectRight + verticalSlide*ratio < rectLeft + cornerLength*2){
                            return true;
                        }
                        rectBottom += verticalSlide;
                        if(rectBottom > measuredHeight-marginBottom){
                            rectBottom = measuredHeight-marginBottom;
                        }
                        if(rectBottom < rectTop + cornerLength*2){
                            rectBottom = rectTop + cornerLength*2;
                        }
                        rectRight += verticalSlide*ratio;
                    }
                }
                // Redraws, then records this position so the next slide is measured from here.
                invalidate();
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing every flag makes the next ACTION_DOWN classify the touch from scratch.
                isLeft = false;
                isRight = false;
                isTop = false;
                isBottom = false;
                isMove = false;
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    /**
     * Returns left, top, right and bottom relative to the top-left margin corner; right and bottom
     * are coordinates, not sizes. With margins of 20 and a rectangle from 50 to 250, the result is
     * 30 and 230.
     */
    public float[] getCutArr(){
        float[] cutArr = new float[4];
        cutArr[0] = rectLeft - marginLeft;
        cutArr[1] = rectTop - marginTop;
        cutArr[2] = rectRight - marginLeft;
        cutArr[3] = rectBottom - marginTop;
        return cutArr;
    }

    /**
     * Width of the area inside the margins, truncated to an int.
     */
    public int getRectWidth(){
        return (int) (measuredWidth - marginLeft - marginRight);
    }

    public int getRectHeight(){
        return (int) (measuredHeight - marginTop - marginBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Resets the rectangle to the full margin area through initParams(), which reads the measured
     * size, so it is meant to be called after layout.
     */
    public void setMargin(float left,float top,float right,float bottom){
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        initParams();
        invalidate();
    }

    float rectLeft,rectRight;
    float rectTop,rectBottom;
    /**
     * Reads the measured size and makes the rectangle fill the area inside the margins.
     */
    public void initParams() {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        cornerLength = (int) getResources().getDimension(R.dimen.dp_10);
        rectLeft = marginLeft;
        rectRight = measuredWidth - marginRight;
        rectTop = marginTop;
        rectBottom = measuredHeight - marginBottom;
    }

    /**
     * Insets the rectangle by a third of the shorter side. For 900 by 600 with zero margins, t is
     * 200, giving left 200, right 700, top 200 and bottom 400. Unlike the four-argument overload,
     * it does not call invalidate.
     */
    public void initParams(int width, int height) {
        int t;
        if(width>height){
            t = height/3;
        }else{
            t = width/3;
        }
        measuredWidth = width;
        measuredHeight = height;
        cornerLength = (int) getResources().getDimension(R.dimen.dp_10);
        rectLeft = marginLeft+t;
        rectRight = measuredWidth-marginRight-t;
        rectTop = marginTop+t;
        rectBottom = measuredHeight-marginBottom-t;
    }

    /**
     * h insets the left and right edges and v insets the top and bottom, after which the view
     * redraws.
     */
    public void initParams(int width, int height,int v,int h) {
        measuredWidth = width;
        measuredHeight = height;
        cornerLength = (int) getResources().getDimension(R.dimen.dp_10);
        rectLeft = marginLeft+h;
        rectRight = measuredWidth-marginRight-h;
        rectTop = marginTop+v;
        rectBottom = measuredHeight-marginBottom-v;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is set on each draw because drawLine changes it on the shared paint.
        paint.setStrokeWidth(dp1);
        canvas.drawRect(rectLeft,rectTop,rectRight,rectBottom,paint);
        drawLine(canvas,rectLeft,rectTop,rectRight,rectBottom);
    }

    /**
     * Draws two segments per corner, each cornerLength long along the edges. The horizontal
     * segments reach dp3/2 (integer division) past the corner so the outer half of the thick
     * vertical stroke is covered.
     */
    private void drawLine(Canvas canvas, float cutLeft, float cutTop, float cutRight, float cutBottom) {
        paint.setStrokeWidth(dp3);
        canvas.drawLine(cutLeft-dp3/2, cutTop, cutLeft + cornerLength, cutTop, paint);
        canvas.drawLine(cutLeft, cutTop, cutLeft, cutTop + cornerLength, paint);

        canvas.drawLine(cutRight+dp3/2, cutTop, cutRight - cornerLength, cutTop, paint);
        canvas.drawLine(cutRight, cutTop, cutRight, cutTop + cornerLength, paint);

        canvas.drawLine(cutLeft, cutBottom, cutLeft, cutBottom - cornerLength, paint);
        canvas.drawLine(cutLeft-dp3/2, cutBottom, cutLeft + cornerLength, cutBottom, paint);

        canvas.drawLine(cutRight+dp3/2, cutBottom, cutRight - cornerLength, cutBottom, paint);
        canvas.drawLine(cutRight, cutBottom, cutRight, cutBottom - cornerLength, paint);
    }

}
