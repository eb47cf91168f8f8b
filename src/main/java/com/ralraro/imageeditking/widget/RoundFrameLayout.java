/*
 * Clips a FrameLayout's children to a rounded rectangle with one radius, choosing the route by API
 * level. On Android 5.0 and later, dispatchDraw installs an outline provider and turns on outline
 * clipping. Below that, the constructors create a paint, rect and path, and onLayout rebuilds the
 * path to the view's size. dispatchDraw then erases child pixels outside that path inside an
 * offscreen layer.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.ralraro.imageeditking.utils.LogUtils;

/**
 * 圆角FrameLayout
 */

public class RoundFrameLayout extends FrameLayout {

  /**
   * These are created only below Android 5.0, so they stay null on later versions.
   */
  private Paint mPaint;
  private RectF mRectF;
  private Path mPath;

  public float getRadius() {
    return radius;
  }

  public void setRadius(float radius) {
    this.radius = radius;
  }

  /**
   * Corner radius in pixels, 0 unless set. The outline reads it whenever the outline is computed,
   * while the older route bakes it into mPath at each layout.
   */
  float radius;

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//低于Android 5.0时，使用canvas.drawPath的方式
      mRectF.set(0, 0, getWidth(), getHeight());
      // The path is rebuilt only here, so a radius set later applies after the next layout pass.
      resetRoundPath();
    }
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0及以上使用轮廓裁剪
      LogUtils.log("LOLLIPOP");
    } else {
      // The layer is bounded by mRectF, which onLayout must already have sized, and it keeps the
      // erase limited to this view's children.
      canvas.saveLayer(mRectF, null, Canvas.ALL_SAVE_FLAG);
      LogUtils.log("!!!LOLLIPOP");
    }
    super.dispatchDraw(canvas);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The provider and clipping are set again on each draw; getOutline reads radius and the
      // view's current size.
      setOutlineProvider(new ViewOutlineProvider() {
        @Override public void getOutline(View view, Outline outline) {
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
      });
      setClipToOutline(true);
    } else {
      // DST_OUT clears already drawn child pixels outside the rounded rectangle in the layer.
      canvas.drawPath(mPath, mPaint);
      canvas.restore();
    }
  }

  public RoundFrameLayout(Context context) {
    super(context);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//低于Android 5.0时，使用canvas.drawPath的方式
      mRectF = new RectF();
      mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
      mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      mPath = new Path();
    }
  }

  public RoundFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//低于Android 5.0时，使用canvas.drawPath的方式
      mRectF = new RectF();
      mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
      mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      mPath = new Path();
    }
  }

  public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//低于Android 5.0时，使用canvas.drawPath的方式
      mRectF = new RectF();
      mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
      mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      mPath = new Path();
    }
  }

  private void resetRoundPath() {
    mPath.reset();
    // Inverse fill covers everything outside the rounded rect, which DST_OUT then clears. For a
    // 100x50 rect with radius 8, only the four corner areas beyond the 8px arcs lie inside the
    // view and are erased.
    mPath.setFillType(Path.FillType.INVERSE_WINDING);
    mPath.addRoundRect(mRectF, radius, radius, Path.Direction.CW);
  }
}
