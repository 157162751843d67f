/*
 * Draws a zigzag across the view with a dot at each low turn and a hexagonal frame over a gap in
 * the middle. Sizes come from the constructor; onDraw rebuilds positions from them each time.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class ZigzagView extends RelativeLayout implements Labeled {

  public int unit;

  public int width;

  public int height;

  public int cursorX;

  public int halfHeight;

  public String color;

  public final boolean showFrame = true;

  public Path path;

  public Paint paint;

  public ZigzagView(
      final int width,
      final int height,
      final Context context,
      final String color) {
    super(context);
    // With both dimensions zero nothing is built, paint stays null and onDraw returns early; width
    // 600 gives unit 10.
    if (width != 0 || height != 0) {
      this.width = width;
      this.height = height;
      this.color = color;
      unit = width / 60;
      cursorX = width / 8;
      halfHeight = height * 50 / 100;
      path = new Path();
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(unit / 4);
      ShapeMath.setPaintColorConcat("#", color, paint);
    }
  }

  @Override
  public void setLabel(String color) {
    this.color = color;
    invalidate();
  }

  @Override
  public void setTypeface3(Typeface typeface) {}

  @Override
  public void reset2() {}

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (paint == null) {
      return;
    }
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(unit / 6);
    PaintUtils.applyColor(new StringBuilder("#"), color, paint);
    // Reset to 0 each draw, replacing the constructor's width/8, and advanced on every pass
    // including skipped ones, so step i sits at i*(width/20), 20*i for width 400.
    cursorX = 0;
    path.reset();
    path.moveTo(0, 0);

    // steps 9 to 11 are skipped, leaving a gap for the frame in the middle
    for (int i = 0; i <= 24; i++) {
      // Even steps touch the top edge, odd ones reach halfHeight with a dot at height/5; across
      // the gap the path runs straight along the top from step 8 to step 12.
      if (i <= 8 || i >= 12) {
        if (i % 2 == 0) {
          path.lineTo(cursorX, 0);
        } else {
          path.lineTo(cursorX, halfHeight);
          canvas.drawCircle(cursorX, height / 5, unit * 3 / 4, paint);
        }
      }

      cursorX += width / 20;
    }

    canvas.drawPath(path, paint);

    if (showFrame) {

      path.reset();
      // Hexagon from step 7 to 13, pointed at halfHeight, covering the gap: filled with the "#4D"
      // prefixed colour, then outlined in the plain one.
      path.moveTo(7 * (width / 20), halfHeight);
      path.lineTo(8 * (width / 20), height);
      path.lineTo(12 * (width / 20), height);
      path.lineTo(13 * (width / 20), halfHeight);
      path.lineTo(12 * (width / 20), 0);
      path.lineTo(8 * (width / 20), 0);

      path.close();
      paint.setStyle(Paint.Style.FILL);
      PaintUtils.applyColor(new StringBuilder("#4D"), color, paint);

      canvas.drawPath(path, paint);

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(unit / 6);
      PaintUtils.applyColor(new StringBuilder("#"), color, paint);
      canvas.drawPath(path, paint);
    }

  }
}
