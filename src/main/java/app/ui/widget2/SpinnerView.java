/*
 * Draws a dial: a solid outer ring, a dashed inner ring at 80% of radius, and 18 spokes every 20
 * degrees between them, with a wide band beside every second spoke. Rotation runs apart from
 * drawing: onStateChanged records the spinning flag and starts or clears spinAnimation, and the
 * attach and detach hooks replay or drop it, so the flag outlives the animation.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class SpinnerView extends RelativeLayout implements Labeled, StateListener {

  public int size;

  public int centerX;

  public int centerY;

  public int tickIndex;

  public int inset;

  public int radius;

  public float startX;

  public float startY;

  public float endX;

  public float endY;

  public double angle;

  public String color;

  public RectF bounds;

  public boolean spinning;

  public RotateAnimation spinAnimation;

  public Paint paint;

  public DashPathEffect dashEffect;

  @Override
  public void reset2() {}

  @Override
  public void setLabel(String color) {
    this.color = color;
    invalidate();
  }

  @Override
  public void setTypeface3(Typeface typeface) {}

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(size / 3);
    PaintUtils.applyColor(new StringBuilder("#"), color, paint);

    paint.setPathEffect(null);
    // Outer ring radius; radius 200 and inset 20 give 180, while the inner ring uses
    // radius*80/100, here 160, multiplying first so integer truncation loses less.
    int r = radius - inset;
    bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);

    canvas.drawArc(
        bounds,
        0,
        360,
        false,
        paint);

    paint.setPathEffect(dashEffect);
    r = radius * 80 / 100;
    bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);

    canvas.drawArc(
        bounds,
        0,
        360,
        false,
        paint);

    paint.setPathEffect(null);

    // Reset on each draw so the bands always start at the 0 degree spoke, falling on 0, 40 and so
    // on up to 320.
    tickIndex = 0;
    for (int i = 0; i < 360; i += 20) {
      angle = i * Math.PI / 180;
      // every other tick gets a wide translucent band, shifted by 10 degrees
      if (tickIndex % 2 == 0) {
        // Band ends use the same two radii with the angle moved on by PI/18, 10 degrees, midway to
        // the next spoke.
        startX = (float) ((centerX + (radius - inset) * Math.cos(angle + Math.PI / 18)));
        startY = (float) ((centerY + (radius - inset) * Math.sin(angle + Math.PI / 18)));

        endX = (float) ((centerX + (radius * 80 / 100) * Math.cos(angle + Math.PI / 18)));
        endY = (float) ((centerY + (radius * 80 / 100) * Math.sin(angle + Math.PI / 18)));

        PaintUtils.applyColor(new StringBuilder("#4D"), color, paint);
        paint.setStrokeWidth(size * 6);
        canvas.drawLine(startX, startY, endX, endY, paint);
      }
      startX = (float) ShapeMath.cosineOffset(angle, radius - inset, centerX);
      startY = (float) ShapeMath.sineOffset(angle, radius - inset, centerY);

      endX = (float) ShapeMath.cosineOffset(angle, radius * 80 / 100, centerX);
      endY = (float) ShapeMath.sineOffset(angle, radius * 80 / 100, centerY);
      // The band changed both colour and stroke width, so both are restored before each spoke.
      PaintUtils.applyColor(new StringBuilder("#"), color, paint);
      paint.setStrokeWidth(size / 3);
      canvas.drawLine(startX, startY, endX, endY, paint);
      tickIndex++;
    }
  }

  public SpinnerView(final Context context) {
    super(context);
  }

  @Override
  public void onStateChanged(final boolean active) {
    // Kept even when spinAnimation is null, so a later reattach tries again with whatever
    // animation is set by then.
    spinning = active;
    if (active) {
      if (spinAnimation != null) {
        startAnimation(spinAnimation);
      }
    } else {
      clearAnimation();
    }
    invalidate();
  }

  /**
   * Detaching drops the view's animation, so an attached view takes up its spinning state again.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    onStateChanged(spinning);
  }

  @Override
  protected void onDetachedFromWindow() {
    // spinning is left unchanged, so onAttachedToWindow restarts the animation.
    clearAnimation();
    super.onDetachedFromWindow();
  }
}
