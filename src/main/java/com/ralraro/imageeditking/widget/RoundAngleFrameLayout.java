/*
 * Lays out children like a FrameLayout but cuts each of the four corners with its own radius. The
 * radii come from XML attributes at construction or from setRadius. dispatchDraw first draws the
 * children into an offscreen layer. It then paints a DST_OUT shape over the area between each
 * corner and its arc, which erases those child pixels before the layer is composited back.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralraro.imageeditking.R;

public class RoundAngleFrameLayout extends FrameLayout {
  /**
   * Corner radii in pixels. A radius of 0 leaves that corner square, because its cut shape then
   * has no area.
   */
  private float topLeftRadius;
  private float topRightRadius;
  private float bottomLeftRadius;
  private float bottomRightRadius;
  /**
   * Eraser paint: DST_OUT keeps the destination scaled by one minus this paint's alpha, so opaque
   * white clears every pixel it covers.
   */
  private Paint roundPaint;
  /**
   * Paint used to composite the layer; with no xfermode it blends back with normal source-over.
   */
  private Paint imagePaint;

  public RoundAngleFrameLayout(Context context) {
    this(context, null);
  }

  public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // attrs is null when built from code through the one-argument constructor, so all corners stay
    // at 0.
    if (attrs != null) {
      TypedArray typedArray =
          context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
      // radius is shared and each corner falls back to it, so setting only radius to 8px gives
      // all four corners 8px.
      float rectAngle = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0);
      topLeftRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, rectAngle);
      topRightRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, rectAngle);
      bottomLeftRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, rectAngle);
      bottomRightRadius = typedArray.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, rectAngle);
      // Every value is read before recycle, since the TypedArray must not be used after it is
      // returned.
      typedArray.recycle();
    }

    roundPaint = new Paint();
    roundPaint.setColor(Color.WHITE);
    roundPaint.setAntiAlias(true);
    roundPaint.setStyle(Paint.Style.FILL);
    roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    imagePaint = new Paint();
    imagePaint.setXfermode(null);
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    // Children go into a separate layer the size of the canvas, so the DST_OUT erase below clears
    // only their pixels and not whatever was drawn beneath this view; restore() then composites
    // the layer back.
    canvas.saveLayer(new RectF(0F, 0F, canvas.getWidth(), canvas.getHeight()), imagePaint,
        Canvas.ALL_SAVE_FLAG);
    super.dispatchDraw(canvas);

    // Each corner is its own subpath that starts with moveTo: two edges along the view border,
    // then an arc back to the start, so filling it covers only the sliver outside the curve. With
    // w = 100 and a top-right radius of 10, the edges run (90,0)-(100,0)-(100,10) and the arc on
    // oval (80,0,100,20) returns to (90,0).
    Path path = new Path();
    int w = getWidth();
    int h = getHeight();
    //左上角
    path.moveTo(0, topLeftRadius);
    path.lineTo(0, 0);
    path.lineTo(topLeftRadius, 0);
    // The oval is 2r wide at the corner; starting at -90 degrees, its top point (r,0), and
    // sweeping -90 ends at its left point (0,r), where the subpath began.
    path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
    //右上角
    path.moveTo(w - topRightRadius, 0);
    path.lineTo(w, 0);
    path.lineTo(w, topRightRadius);
    path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 0, -90);
    //左下角
    path.moveTo(0, h - bottomLeftRadius);
    path.lineTo(0, h);
    path.lineTo(bottomLeftRadius, h);
    path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
    //右下角
    path.moveTo(w - bottomRightRadius, h);
    path.lineTo(w, h);
    path.lineTo(w, h - bottomRightRadius);
    path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);
    //合并
    path.close();
    // Filling treats each open subpath as closed, so all four corner slivers are erased in this
    // one draw.
    canvas.drawPath(path, roundPaint);
    canvas.restore();
  }

  private void drawTopLeft(Canvas canvas) {
    if (topLeftRadius > 0) {
      Path path1 = new Path();
      path1.moveTo(0, topLeftRadius);
      path1.lineTo(0, 0);
      path1.lineTo(topLeftRadius, 0);
      path1.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
      path1.close();
      canvas.drawPath(path1, roundPaint);
    }
  }

  private void drawTopRight(Canvas canvas) {
    if (topRightRadius > 0) {
      int w = getWidth();
      Path path2 = new Path();
      path2.moveTo(w - topRightRadius, 0);
      path2.lineTo(w, 0);
      path2.lineTo(w, topRightRadius);
      path2.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 0, -90);
      path2.close();
      canvas.drawPath(path2, roundPaint);
    }
  }

  private void drawBottomLeft(Canvas canvas) {
    if (bottomLeftRadius > 0) {
      int h = getHeight();
      Path path3 = new Path();
      path3.moveTo(0, h - bottomLeftRadius);
      path3.lineTo(0, h);
      path3.lineTo(bottomLeftRadius, h);
      path3.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
      path3.close();
      canvas.drawPath(path3, roundPaint);
    }
  }

  private void drawBottomRight(Canvas canvas) {
    if (bottomRightRadius > 0) {
      int h = getHeight();
      int w = getWidth();
      Path path4 = new Path();
      path4.moveTo(w - bottomRightRadius, h);
      path4.lineTo(w, h);
      path4.lineTo(w, h - bottomRightRadius);
      path4.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);
      path4.close();
      canvas.drawPath(path4, roundPaint);
    }
  }

  /**
   * Sets every corner to the same radius; dispatchDraw reads these fields, so the change shows on
   * the next draw.
   */
  public void setRadius(float radius) {
    topLeftRadius = radius;
    topRightRadius = radius;
    bottomLeftRadius = radius;
    bottomRightRadius = radius;
  }
}
