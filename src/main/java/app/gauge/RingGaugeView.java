/*
 * Draws a gauge decoration from three concentric arcs with the same 90-degree span. The arcs are
 * centred at x equal to the given width and y at half the given height. Two tick lines join the
 * middle arc to the outer arc at the span's ends, and a filled dot marks each end of the inner
 * arc. The constructor fixes the geometry from the given size. onDraw recomputes radii and end
 * points into reused fields on every pass, and setLabel swaps the color and requests a redraw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.api.Labeled;
import app.geometry.ShapeMath;

/**
 * Draws three concentric arcs joined by two tick lines, with a dot at each end of the inner arc.
 */
public final class RingGaugeView extends RelativeLayout implements Labeled
{
   /**
    * The given width; every arc radius is derived from it in onDraw.
    */
   public final int    diameter;
   public final int    centerY;
   public final int    strokeWidth;
   public final int    centerX;
   public final Paint  paint;
   /**
    * Scratch state rewritten on every draw; after a pass radius holds the inner-arc radius and
    * tickLength the outer-arc radius.
    */
   public       double angle;
   public       int    radius;
   public       float  startX;
   public       float  startY;
   public       float  endX;
   public       int    tickLength;
   public       int    arcSize;
   /**
    * Hex digits without the leading '#', which onDraw prepends.
    */
   public       String colorHex;
   public final RectF  bounds;

   public RingGaugeView(Context context, int width, int height, String colorHex2)
   {
      super(context);
      colorHex = colorHex2;
      diameter = width;
      strokeWidth = width / 60;
      // The centre sits at the right edge of a view of the given width, and the 165-255 degree
      // arcs lie to its left, inside the view.
      centerX = width;
      centerY = height / 2;
      bounds = new RectF();
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   }

   @Override
   public void onDraw(final Canvas canvas2)
   {
      super.onDraw(canvas2);
      final Canvas canvas = canvas2;
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth / 3.0f);
      final StringBuilder colorBld = new StringBuilder();
      colorBld.append("#");
      colorBld.append(colorHex);
      // Color.parseColor throws IllegalArgumentException for an unparseable string, so a bad value
      // passed to setLabel fails at the next draw, not when it is set.
      paint.setColor(Color.parseColor(colorBld.toString()));
      // Example: width 600 gives strokeWidth 10, arcSize 595, outer radius 297 + 59 = 356, middle
      // 297 and inner 297 - 59 = 238.
      arcSize = diameter - (strokeWidth / 2);
      radius = arcSize / 2 + (arcSize / 10);
      bounds.set((centerX - radius), (centerY - radius), (centerX + radius),
            (centerY + radius));
      // Android angles run clockwise from three o'clock, so starting at 255 and sweeping -90 goes
      // counterclockwise to 165, from just left of the top to just below the left.
      canvas.drawArc(bounds, 255.0f, -90.0f, false, paint);
      radius = arcSize / 2;
      bounds.set((centerX - radius), (centerY - radius), (centerX + radius),
            (centerY + radius));
      canvas.drawArc(bounds, 255.0f, -90.0f, false, paint);
      // Equal to the outer radius, so each tick runs from the middle arc out to the outer arc.
      tickLength = (arcSize / 2) + (arcSize / 10);
      paint.setStrokeWidth(strokeWidth / 2.0f);
      // 255 degrees in radians
      angle = 4.4505895925855405d;
      // ShapeMath turns the angle, the distance and one centre coordinate into a canvas
      // coordinate.
      startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
      startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
      endX = (float) ShapeMath.cosineOffset(angle, tickLength, centerX);
      float endY = (float) ShapeMath.sineOffset(angle, tickLength, centerY);
      canvas.drawLine(startX, startY, endX, endY, paint);
      // 165 degrees in radians
      angle = 2.8797932657906435d;
      startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
      startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
      endX = (float) ShapeMath.cosineOffset(angle, tickLength, centerX);
      endY = (float) ShapeMath.sineOffset(angle, tickLength, centerY);
      canvas.drawLine(startX, startY, endX, endY, paint);
      radius = (arcSize / 2) - (arcSize / 10);
      bounds.set((centerX - radius), (centerY - radius), (centerX + radius),
            (centerY + radius));
      canvas.drawArc(bounds, 255.0f, -90.0f, false, paint);
      // The dots reuse the inner radius still held in radius, so they land on the inner arc's
      // ends. With width 600 each dot has radius 20.
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      angle = 4.4505895925855405d;
      startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
      startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
      canvas.drawCircle(startX, startY, strokeWidth * 2, paint);
      angle = 2.8797932657906435d;
      startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
      startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
      canvas.drawCircle(startX, startY, strokeWidth * 2, paint);
   }

   @Override
   public void setLabel(final String colorHex)
   {
      // invalidate schedules a redraw so the new color appears on the next onDraw.
      this.colorHex = colorHex;
      invalidate();
   }

   @Override
   public void setTypeface3(Typeface font) {

   }

   @Override
   public void reset2() {

   }
}
