/*
 * Draws a diagram from public fields that, along with path, paint and dashEffect, must be set
 * before drawing. onDraw reuses one Path and one Paint for every shape, resetting the path and
 * switching dash effect, stroke width and colour between draws, so the order of those calls
 * decides how each shape looks. setLabel stores the colour text and invalidates, so the next draw
 * uses it.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class DashedGridView extends RelativeLayout implements Labeled {

  public int size;

  public int width;

  public int height;

  public int offset;

  public int inset;

  public int step;

  public int centerX;

  public int centerY;

  public String color;

  public Path path;

  public Paint paint;

  public DashPathEffect dashEffect;

  @Override
  public void reset2() {}

  @Override
  public void setLabel(String message) {
    color = message;
    invalidate();
  }

  @Override
  public void setTypeface3(Typeface typeface) {}

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Dashed stroke of width size/6 with integer division: size 60 gives 10, size 5 gives 0, which
    // Android draws as a hairline.
    paint.setPathEffect(dashEffect);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(size / 6);
    PaintUtils.applyColor(new StringBuilder("#"), color, paint);
    path.reset();

    // Left comb, an open zigzag between x 0 and x step, stepping down to y 5*step; with step 100
    // it ends at (0, 500).
    path.moveTo(0, size / 4);
    path.lineTo(step, size / 4);
    path.lineTo(step, step);
    path.lineTo(0, step);
    path.lineTo(0, step * 2);
    path.lineTo(step, step * 2);
    path.lineTo(step, step * 3);
    path.lineTo(0, step * 3);
    path.lineTo(0, step * 4);
    path.lineTo(step, step * 4);
    path.lineTo(step, step * 5);
    path.lineTo(0, step * 5);

    canvas.drawPath(path, paint);
    path.reset();

    // The same comb mirrored onto the right edge, x running from width to width - step.
    path.moveTo(width, size / 4);
    path.lineTo(width - step, size / 4);
    path.lineTo(width - step, step);
    path.lineTo(width, step);
    path.lineTo(width, step * 2);
    path.lineTo(width - step, step * 2);
    path.lineTo(width - step, step * 3);
    path.lineTo(width, step * 3);
    path.lineTo(width, step * 4);
    path.lineTo(width - step, step * 4);
    path.lineTo(width - step, step * 5);
    path.lineTo(width, step * 5);

    canvas.drawPath(path, paint);
    paint.setPathEffect(null);
    path.reset();

    // Solid square of side 2*step centred on (centerX, centerY), then a second one shrunk by size
    // on every side.
    path.moveTo(centerX - step, centerY - step);
    path.lineTo(centerX + step, centerY - step);
    path.lineTo(centerX + step, centerY + step);
    path.lineTo(centerX - step, centerY + step);
    path.close();

    canvas.drawPath(path, paint);
    path.reset();

    path.moveTo((centerX - step) + size, (centerY - step) + size);
    path.lineTo((centerX + step) - size, (centerY - step) + size);
    path.lineTo((centerX + step) - size, (centerY + step) - size);
    path.lineTo((centerX - step) + size, (centerY + step) - size);
    path.close();

    canvas.drawPath(path, paint);

    paint.setPathEffect(dashEffect);
    path.reset();

    // Third square, inset by inset, is stroked twice: a solid black band of width size, then the
    // thin dashed coloured stroke on top.
    path.moveTo((centerX - step) + inset, (centerY - step) + inset);
    path.lineTo((centerX + step) - inset, (centerY - step) + inset);
    path.lineTo((centerX + step) - inset, (centerY + step) - inset);
    path.lineTo((centerX - step) + inset, (centerY + step) - inset);
    path.close();

    paint.setPathEffect(null);
    paint.setStrokeWidth(size);
    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(size / 6);
    // The black set above must be replaced before the dashed pass and the connectors.
    PaintUtils.applyColor(new StringBuilder("#"), color, paint);
    paint.setPathEffect(dashEffect);
    canvas.drawPath(path, paint);
    path.reset();

    // Six connectors share one path, each opened by moveTo so they stay apart: top and bottom ones
    // run offset in from the edge, then turn to the square at centerX ± offset; middle ones meet
    // its sides at centerY.
    path.moveTo(step, offset);
    path.lineTo(centerX - offset, offset);
    path.lineTo(centerX - offset, centerY - step);

    path.moveTo(width - step, offset);
    path.lineTo(centerX + offset, offset);
    path.lineTo(centerX + offset, centerY - step);

    path.moveTo(step, centerY);
    path.lineTo(centerX - step, centerY);

    path.moveTo(width - step, centerY);
    path.lineTo(centerX + step, centerY);

    path.moveTo(step, height - offset);
    path.lineTo(centerX - offset, height - offset);
    path.lineTo(centerX - offset, centerY + step);

    path.moveTo(width - step, height - offset);
    path.lineTo(centerX + offset, height - offset);
    path.lineTo(centerX + offset, centerY + step);
    canvas.drawPath(path, paint);
  }

  public DashedGridView(final Context context) {
    super(context);
  }
}
