/*
 * Draws a static dial in onDraw: concentric solid and dashed rings, four-way arc segments, a ring
 * of ten filled sectors and a centre hub, all centred on centerX/centerY and scaled from radius
 * and strokeUnit. The public fields are the view's whole state, and the constructor assigns none
 * of them, so paint, bounds, path, dashes, dashEffect, colorHex and the geometry numbers must be
 * set from outside before the first draw. setLabel is the only method that changes anything
 * afterwards: it swaps the accent colour and requests a redraw, while the other two Labeled
 * methods do nothing.
 */
package app.clockface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class ClockFaceView extends RelativeLayout implements Labeled {

    /**
     * Scratch rectangle that onDraw resets with set() before every arc, so no RectF is created per
     * frame.
     */
    public RectF bounds;
    /**
     * arcRadius is scratch and is rewritten before each ring; innerRadius, secondaryRadius and
     * outerRadius shape the sector ring in the loop, and tickCount only feeds the sweep
     * calculation there.
     */
    public int centerX, centerY, strokeUnit, radius, innerRadius, secondaryRadius, outerRadius, arcRadius, tickCount;
    /**
     * spread, gap, speed and sweep are angles in degrees used by the sector loop; sweep is
     * recomputed on every pass.
     */
    public float spread, sweep, gap, speed, handleWidth, handleOffset;
    /**
     * Corner points of the current sector, overwritten on each pass of the loop.
     */
    public float pointX1, pointY1, pointX2, pointY2, pointX3, pointY3, pointX4, pointY4;
    public String colorHex;
    public Paint paint;
    public Path path;
    public double angle;
    public DashPathEffect dashes, dashEffect;
    public boolean dialEnabled, animating;

    public ClockFaceView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 4.0f);
        // The three rings around radius/3 share the accent colour, and the outermost uses the
        // "#BF" prefix instead of "#". Each is strokeUnit/4 wide, and the first two sit a quarter
        // unit apart.
        PaintUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle(centerX, centerY, radius / 3.0f, paint);
        canvas.drawCircle(centerX, centerY, radius / 3.0f + strokeUnit / 4.0f, paint);
        PaintUtils.setPaintColor(new StringBuilder("#BF"), colorHex, paint);
        canvas.drawCircle(centerX, centerY, radius / 3.0f + strokeUnit, paint);

        paint.setStrokeWidth(strokeUnit);
        paint.setColor(Color.parseColor("#000000"));
        // Integer arithmetic: radius 300 and strokeUnit 8 give 150 - 16 = 134. Canvas angles run
        // clockwise from 3 o'clock, so 135..225 is the left quarter and 315..45 the right.
        arcRadius = (radius / 2 - (strokeUnit * 2));
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 135, 90, false, paint);
        canvas.drawArc(bounds, 315, 90, false, paint);

        // The same two arcs are painted again in the "#4D" variant over the black pass, so what
        // shows depends on both layers.
        PaintUtils.setPaintColor(new StringBuilder("#4D"), colorHex, paint);
        canvas.drawArc(bounds, 135, 90, false, paint);
        canvas.drawArc(bounds, 315, 90, false, paint);

        paint.setColor(Color.parseColor("#000000"));
        // The inner pair sits at radius/4 - 2*strokeUnit (75 - 16 = 59 in the example), with
        // 100-degree spans starting at 225 and 45, drawn in black only.
        arcRadius = (radius / 4 - (strokeUnit * 2));
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 225, 100, false, paint);
        canvas.drawArc(bounds, 45, 100, false, paint);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 2.0f);
        // The paint object is shared by every draw below, so the dash effect is cleared right
        // after this full circle to keep later arcs solid.
        paint.setPathEffect(dashes);
        arcRadius = (radius / 2 - (strokeUnit));
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/4.0f);
        // Two thin rings, each made of four 80-degree arcs, lie half a stroke unit inside and
        // outside radius/2 (146 and 154 in the example); their 10-degree gaps are centred on 45,
        // 135, 225 and 315 degrees.
        arcRadius = (radius / 2) - (strokeUnit / 2);
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 50, 80, false, paint);
        canvas.drawArc(bounds, 140, 80, false, paint);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 320, 80, false, paint);

        arcRadius = (radius / 2) + (strokeUnit / 2);
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 50, 80, false, paint);
        canvas.drawArc(bounds, 140, 80, false, paint);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 320, 80, false, paint);

        // The thick accent arcs at exactly radius/2 repeat the same four spans; their width of
        // strokeUnit matches the spacing of the thin outlines (146..154), so they fill the band
        // between them.
        arcRadius = radius / 2;
        PaintUtils.setPaintColor(new StringBuilder("#D9"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 50, 80, false, paint);
        canvas.drawArc(bounds, 140, 80, false, paint);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 320, 80, false, paint);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 2.0f);
        paint.setPathEffect(dashes);
        arcRadius = radius / 3;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);

        PaintUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit * 2);
        paint.setPathEffect(dashEffect);
        // Two full circles at 40 and 28 percent of radius are drawn with dashEffect and a stroke
        // of two units. The effect stays on for both circles and is cleared after the second.
        arcRadius = (radius * 40) / 100;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        arcRadius = (radius * 28) / 100;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);

        arcRadius = radius - radius / 4;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        paint.setStrokeWidth(strokeUnit);
        arcRadius = radius - radius / 4 + strokeUnit;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

        // Draw the ten sectors of the outer ring
        for (int i = 0; i < 10; i++) {

            // Sectors are spaced spread + speed degrees apart and offset by -20; for example,
            // spread 30 and speed 6 put sector 0 at -20 and sector 1 at 16.
            float startAngle = 0 + (spread * i) + (speed * i) - 20;
            double circumference = tickCount * 6.28;
            // The circumference cancels out, so sweep equals speed (6 in the example); if
            // tickCount is 0 the expression is 0/0 and sweep becomes NaN.
            sweep = (float) (speed / 360.0f * circumference / circumference * 360.0);

            // Each corner angle is 90 minus a canvas angle, converted to radians and passed with a
            // radius and centre to the ShapeMath helpers. point1 uses innerRadius, point2 and
            // point4 use secondaryRadius, and point3 uses outerRadius.
            angle = ((90 - startAngle) * Math.PI / 180);
            pointX1 = (float) ShapeMath.sineOffset(angle, innerRadius, centerX);
            pointY1 = (float) ShapeMath.cosineOffset(angle, innerRadius, centerY);
            angle = ((90 - startAngle - spread - gap) * Math.PI / 180);
            pointX2 = (float) ShapeMath.sineOffset(angle, secondaryRadius, centerX);
            pointY2 = (float) ShapeMath.cosineOffset(angle, secondaryRadius, centerY);
            angle = ((90 - startAngle - spread) * Math.PI / 180);
            pointX3 = (float) ShapeMath.sineOffset(angle, outerRadius, centerX);
            pointY3 = (float) ShapeMath.cosineOffset(angle, outerRadius, centerY);
            angle = ((90 - startAngle - gap - sweep / 2) * Math.PI / 180);
            pointX4 = (float) ShapeMath.sineOffset(angle, secondaryRadius, centerX);
            pointY4 = (float) ShapeMath.cosineOffset(angle, secondaryRadius, centerY);

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(strokeUnit);
            ShapeMath.setPaintColorConcat("#", colorHex, paint);
            bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

            // The outline runs along the inner arc over spread degrees (forceMoveTo starts a fresh
            // contour), out through point2 and point3, along an outer arc of sweep - spread
            // degrees from the sector's end angle, then back through point4 to point1. When sweep
            // is smaller than spread, that outer arc runs counter-clockwise.
            path.reset();
            path.arcTo(bounds, startAngle, spread, true);
            path.lineTo(pointX2, pointY2);
            path.lineTo(pointX3, pointY3);
            bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
            path.arcTo(bounds, startAngle + spread, sweep - spread);
            path.lineTo(pointX4, pointY4);
            path.lineTo(pointX1, pointY1);
            canvas.drawPath(path, paint);
        }

        // The centre hub has radius 2*strokeUnit: first a thin accent outline, then a fill in the
        // "#66" variant over the same circle.
        arcRadius = strokeUnit * 2;
        PaintUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 4.0f);
        bounds.set((centerX - arcRadius), (centerY - arcRadius), (centerX + arcRadius), (centerY + arcRadius));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.setPaintColor(new StringBuilder("#66"), colorHex, paint);
        bounds.set((centerX - arcRadius), (centerY - arcRadius), (centerX + arcRadius), (centerY + arcRadius));
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    /**
     * Required by Labeled; has no effect on this view.
     */
    @Override
    public final void reset2() {

    }

    /**
     * Required by Labeled; onDraw draws no text, so the typeface is ignored.
     */
    @Override
    public final void setTypeface3(Typeface typeface) {

    }

    /**
     * The label string becomes the accent colour's hex digits, which onDraw combines with its
     * prefixes; invalidate() schedules a redraw so the new colour appears.
     */
    @Override
    public final void setLabel(String str) {
        this.colorHex = str;
        invalidate();
    }
}
