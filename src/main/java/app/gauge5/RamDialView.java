/*
 * Draws a circular RAM dial on a RelativeLayout: a themed outer ring over a translucent disc, a
 * band of ticks with number labels 10 to 100, a needle whose angle comes from value, and a caption
 * joining textSpeed and text along the bottom. All geometry scales from unit, one fortieth of the
 * width. Every onDraw rebuilds the needle from value and reads colorHex and font again, so
 * setColor and setTypeface only store the new value and invalidate. A live view posts a
 * WidgetUpdateTask 350 ms after construction or startUpdates, while a preview instead fixes value,
 * the percentage text and the label.
 */
package app.gauge5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.battery.ViewTouchHandler;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import settings.theme.ThemeLabel;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class RamDialView extends RelativeLayout implements MetricView {

  public final float width;
  public final float height;

  public final float unit;

  public final TextPaint textPaint;
  public Paint paint;

  public final float ringRadius;

  public final float cX;
  public float cY;

  public final Context ctx;

  /**
   * Subtracted from 126 degrees in onDraw to aim the needle; it starts at 340, which aims at -214
   * degrees, until the preview or the update task sets it.
   */
  public float value = 34 * 10;
  /**
   * Percentage appended after the label in the bottom caption.
   */
  public String text = "";

  public ValueAnimator animator;

  public boolean animating, running;

  public double aX, aY;
  public float inset2;
  /**
   * Labels drawn at 36-degree steps clockwise from three o'clock, 10 at 0 degrees through 100 at
   * 324.
   */
  public final int[] numbers = new int[]{10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
  public final Rect textBounds = new Rect();
  public RectF arc;
  public float r2;
  public Path path;
  public String textSpeed;
  public String colorHex;
  public Typeface font;
  public long animEndTime, animStartTime, idleSince, lastDrawTime;
  public float baseValue, targetValue;
  public double needleAngle;
  public float needleStartX, needleMidX, needleTipX;

  public RamDialView(float width, float height, Context context, Typeface font, String colorHex, boolean showingPreview) {
    super(context);
    this.ctx = context;
    this.width = width;
    this.height = height;
    this.colorHex = colorHex;
    this.font = font;

    // One fortieth of the width; every radius, stroke and text size below is a multiple of it, so
    // width 400 gives 10 px.
    unit = width / 40;
    inset2 = unit;
    cX = width / 2;
    cY = height / 2;
    // Sets the arc bounds and the needle tip length; with width 400 it is 200 - 50 = 150.
    ringRadius = cX - 5 * unit;

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(unit * 7);

    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(Color.parseColor("#ffffff"));
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(unit * 4);
    inset2 = unit;
    cY = height / 2;
    r2 = cX - unit;
    arc = new RectF();
    path = new Path();

    // This second paint replaces the one built above, so drawing starts with a quarter-unit stroke
    // in the theme colour.
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#" + colorHex));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(inset2 / 4);

    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setStrokeWidth(inset2 / 2);
    textPaint.setColor(Color.parseColor("#" + colorHex));

    path = new Path();

    arc = new RectF();
    arc.set(cX - ringRadius, cY - ringRadius, cX + ringRadius, cY + ringRadius);
    textSpeed = context.getResources().getString(R.string.ram);

    // Only the live view reacts to touch; the preview gets no listener.
    if (!showingPreview) {
      setOnTouchListener(new ViewTouchHandler(this, context, this.width, this.height, context, 25));
    }

    Handler h;

    if (showingPreview) {

      text = "35%";

      this.value = 63;
      // The preview label comes from the cached theme entry under "RAM", which must exist and be a
      // ThemeLabel.
      textSpeed = ((ThemeLabel) ThemeState.keyboardCache.get("RAM")).label;

      // Builds a needle for value 63: base points use angles 90 degrees either side of lAngle =
      // -153 (that is -243 and -63), and the tip sits ringRadius out at -153. onDraw resets path
      // and rebuilds the needle with its own formula, so this shape lasts only until the first
      // draw.
      float value = this.value;
      path.reset();
      float lAngle = -90f - value;
      double angle = needleAngle = (lAngle - 90f) * Math.PI / 180;
      double midX = cX;
      double size = unit * 2;
      needleStartX = (float) ShapeMath.sineOffset(angle, size, midX);
      double midY = cY;
      float startY = (float) ShapeMath.cosineOffset(needleAngle, size, midY);
      path.moveTo(needleStartX, startY);
      needleMidX = (float) ShapeMath.sineOffset(needleAngle = (90f + lAngle) * Math.PI / 180, size, midX);
      float midYOff = (float) ShapeMath.cosineOffset(needleAngle, size, midY);
      path.lineTo(needleMidX, midYOff);
      angle = needleAngle = lAngle * Math.PI / 180;
      double size2 = ringRadius;
      needleTipX = (float) ShapeMath.sineOffset(angle, size2, midX);
      float y = (float) ShapeMath.cosineOffset(needleAngle, size2, midY);
      path.lineTo(needleTipX, y);

    } else {
      // Handler() binds to the calling thread's Looper, so the task runs on the thread that built
      // the view after 350 ms.
      h = new Handler();
      WidgetUpdateTask task = new WidgetUpdateTask(this, 6);
      boolean active = ThemeState.active;
      h.postDelayed(task, 350L);
    }
  }

  @Override
  public final void setColor(String colorHex) {

    // Only stores the string; onDraw parses it on every frame.
    this.colorHex = colorHex;
    invalidate();
  }

  @Override
  public final void setTypeface(Typeface font) {

    this.font = font;
    invalidate();
  }

  @Override
  public final void resetLabel() {
    // Reloads the default label and ellipsizes it to 15 units (150 px at width 400) using
    // textPaint's current size, which is 3 units after any draw.
    textSpeed = ctx.getResources().getString(R.string.ram);
    textSpeed = (String) TextUtils.ellipsize(textSpeed, (TextPaint) textPaint, 15 * unit, TextUtils.TruncateAt.END);
    invalidate();
  }

  @Override
  public final void startUpdates() {
    // Repeats the constructor's live scheduling; each call posts its own task.
    Handler h;

    h = new Handler();
    WidgetUpdateTask task = new WidgetUpdateTask(this, 6);
    boolean active = ThemeState.active;
    h.postDelayed(task, 350L);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float inset = inset2;
    double offSet;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(inset / 4);
    paint.setColor(Color.parseColor("#" + colorHex));

    paint.setStrokeWidth(inset / 4);
    // Outer ring and translucent disc share radius width/2 - 3 units, 170 at width 400.
    canvas.drawCircle(cX, cY, width / 2 - 3 * inset, paint);

    // Alpha 0x4D (77 of 255) makes the disc about 30% opaque; because "#4D" is prefixed, colorHex
    // must be exactly six hex digits or Color.parseColor throws IllegalArgumentException.
    paint.setColor(Color.parseColor("#4D" + colorHex));
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(cX, cY, width / 2 - inset - 2 * inset, paint);

    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2 * inset);
    paint.setColor(Color.parseColor("#" + colorHex));
    // tickRadius = cX - 5.83 units, so 200 - 58.3 = 141.7 at width 400; the 2-unit stroke centred
    // there forms the tick band.
    float tickRadius = cX - 7 * inset / 2 - inset / 3 - 2 * inset;
    arc.set(cX - tickRadius, cY - tickRadius, cX + tickRadius, cY + tickRadius);

    // the step is truncated to whole degrees, so ticks land every 3 degrees
    for (offSet = 0; offSet <= 360; offSet = (int) (offSet + 3.6)) {
      canvas.drawArc(arc, (float) (offSet), 1, false, paint);
    }

    // White major ticks every 36 degrees; offSet 10 lands at 360, on top of the one at 0.
    paint.setColor(Color.parseColor("#ffffff"));
    for (offSet = 0; offSet <= 10; offSet++) {
      canvas.drawArc(arc, (float) (offSet * 36), 1, false, paint);
    }

    // Number labels draw with textPaint still in the theme colour set at the end of the previous
    // frame or in the constructor.
    textPaint.setTextSize(3 * inset);
    r2 = cX - 10 * inset;
    for (int i = 0; i < 10; i++) {

      paint.getTextBounds(String.valueOf(numbers[i]), 0, String.valueOf(numbers[i]).length(), textBounds);

      aX = Math.cos(Math.toRadians(needleAngle = i * 36f)) * r2 + cX;
      // The 1.5-unit drop moves each baseline below its circle point so the digits sit roughly
      // centred on it.
      aY = Math.sin(Math.toRadians(needleAngle)) * r2 + (3 * inset / 2 + cY);

      canvas.drawText(String.valueOf(numbers[i]), (float) aX, (float) aY, textPaint);
    }

    path.reset();

    // The angle is 126 - value degrees in radians; value 63 gives 63 degrees. All three points
    // reuse it, with base points 4 units out and the tip ringRadius - 2 units out.
    double lAngle = needleAngle = ((126 - value) * Math.PI / 180);
    float size = inset * 4;

    needleStartX = (float) ShapeMath.sineOffset(lAngle, size, cX);
    float startY = (float) ShapeMath.cosineOffset(needleAngle, size, cY);
    path.moveTo(needleStartX, startY);

    lAngle = needleAngle = ((126 - value) * Math.PI / 180);

    needleMidX = (float) ShapeMath.sineSubtract(lAngle, size, cX);
    float midY = (float) LayoutUtils.cosineOffset(needleAngle, size, cY);
    path.lineTo(needleMidX, midY);

    lAngle = needleAngle = ((126 - value) * Math.PI / 180);

    needleTipX = (float) ShapeMath.sineOffset(lAngle, ringRadius - inset * 2, cX);
    float y = (float) ShapeMath.cosineOffset(needleAngle, ringRadius - inset * 2, cY);
    path.lineTo(needleTipX, y);
    
    // Stroked with the white 2-unit paint left from the major ticks; the white hub of radius 2
    // units then covers the base.
    canvas.drawPath(path,paint);

    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(cX, cY, inset * 2, paint);

    textPaint.setTypeface(font);
    textPaint.setTextSize(3 * inset);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(Color.parseColor("#ffffff"));
    path.reset();
    // The caption runs along a full-width line at height - height/20; centre alignment puts it
    // mid-width and vOffset 2 units pushes it below that line.
    path.moveTo(0, height - height / 20);
    path.lineTo(width, height - height / 20);
    canvas.drawTextOnPath((String) (textSpeed + "   " + text), path, 0, 2 * inset, textPaint);
    // Restores the theme colour so the next frame's number labels draw in it.
    textPaint.setColor(Color.parseColor("#" + colorHex));
  }
}
