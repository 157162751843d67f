package app.views2;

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

public final class DialView extends RelativeLayout implements Labeled {

    public String color;
    public float progress;
    public float tickSpacing; // With progress: where the current touch went down (WidgetTouchListener)
    public Paint paint;
    public int dialRadius;
    public int strokeUnit; // Base unit for stroke widths

    public boolean active;

    public RectF bounds;

    public int centerX, centerY;
    public int outerRadius, innerRadius; // Outer and inner arc radii of a segment
    public int middleRadius; // Radius of a segment's notch points
    public int tickRadius; // Scratch radius for ticks, arcs and dots
    public int circleRadius; // Used to derive gapAngle in drawSegment

    public Path arcPath;

    public float x, y; // Segment start point, tick and dot positions
    public float sweepAngle; // Sweep of a segment's outer arc
    public float startAngle; // Set by ThemePage (-15); onDraw starts the segments at -20
    public float arcSweep; // Extra offset of the notch angles
    public float gapAngle; // Derived in drawSegment from segmentSpan
    public float segmentSpan; // Extra angle between consecutive segments

    public int arcLength; // Sweep of the outermost short arcs
    public double angleRadians;

    public float sweepX, innerTickX, innerTickY;
    public float segEndX, segEndY, segEndX2, segEndY2, innerArcEndX, innerArcEndY; // Points used in drawSegment

    // Dash effect for the secondary tick lines
    public DashPathEffect dashEffect;
    public boolean dashed;

    @Override
    public final void setLabel(String label) {
        this.color = label;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        // No text is drawn by this view
    }

    @Override
    public final void reset2() {
    }

    public DialView(Context context) {
        super(context);
    }

    /**
     * Draws one segment starting at canvas angle startAngle, with fillColor given without "#". The
     * style and width are whatever the paint already holds, and onDraw leaves it as a stroke.
     */
    public final void drawSegment(Canvas canvas, float startAngle, String fillColor) {

        // circumference cancels out, so gapAngle equals segmentSpan (6 gives 6). A circleRadius of
        // 0 makes it NaN.
        double circumference = circleRadius * 6.28;
        gapAngle = (float) (segmentSpan / 360.0F * circumference / circumference * 360.0);

        // ShapeMath gets 90 minus the canvas angle, so here sineOffset yields x and cosineOffset
        // yields y, the reverse of onDraw. This makes (x, y) the outer arc's start point.
        float endAngle = 90 - startAngle;

        angleRadians = endAngle * Math.PI / 180;

        x = (float) ShapeMath.sineOffset(angleRadians, outerRadius, centerX);
        y = (float) ShapeMath.cosineOffset(angleRadians, outerRadius, centerY);

        angleRadians = (endAngle - sweepAngle - (arcSweep)) * Math.PI / 180;

        segEndX = (float) ShapeMath.sineOffset(angleRadians, middleRadius, centerX);
        segEndY = (float) ShapeMath.cosineOffset(angleRadians, middleRadius, centerY);

        angleRadians = (endAngle - sweepAngle) * Math.PI / 180;

        segEndX2 = (float) ShapeMath.sineOffset(angleRadians, innerRadius, centerX);
        segEndY2 = (float) ShapeMath.cosineOffset(angleRadians, innerRadius, centerY);

        angleRadians = (endAngle - (arcSweep) - gapAngle / 2) * Math.PI / 180;

        innerArcEndX = (float) ShapeMath.sineOffset(angleRadians, middleRadius, centerX);
        innerArcEndY = (float) ShapeMath.cosineOffset(angleRadians, middleRadius, centerY);

        ShapeMath.setPaintColorConcat("#", fillColor, paint);

        arcPath.reset();

        // Outer arc (clockwise if sweep angle is positive)
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // forceMoveTo starts a new contour at the arc start, so no line joins it to an earlier
        // point.
        arcPath.arcTo(bounds, startAngle, sweepAngle, true);

        // Inner edge lines
        arcPath.lineTo(segEndX, segEndY);
        arcPath.lineTo(segEndX2, segEndY2);

        // Arc back along the inner radius
        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        // Ends gapAngle short of startAngle: start -20, sweep 30 and gap 6 run from 10 back to
        // -14. segEndX2/Y2 already sit at this arc's start, so the join adds no visible line.
        arcPath.arcTo(bounds, startAngle + sweepAngle, -sweepAngle + gapAngle);

        // Return to the start point of the arc
        arcPath.lineTo(innerArcEndX, innerArcEndY);
        // This lands on the outer arc's start, so the outline looks closed, but without close()
        // that corner gets no stroke join.
        arcPath.lineTo(x, y);

        // The path is not closed.

        canvas.drawPath(arcPath, paint);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // paint, bounds, arcPath and dashEffect are never created here; they must be set before
        // the first draw.
        super.onDraw(canvas);

        // --- Setup Paint for Ticks ---
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeUnit / 6);
        PaintUtils.appendAndSetPaintColor((new StringBuilder("#")), color, paint);

        tickRadius = dialRadius * 15 / 100;

        // ----------------------------------------------------
        // LOOP 1: Main tick lines and dots
        // ----------------------------------------------------
        for (int angleDeg = 0; angleDeg <= 360; angleDeg += 10) {

            // Reset on each pass because the dot and the dashed lines leave the paint white. Both
            // 0 and 360 run, so that tick is drawn twice in 37 passes.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) strokeUnit / 6);
            PaintUtils.appendAndSetPaintColor((new StringBuilder("#")), color, paint);
            // Set 'tickRadius' to 95% (far tick end)
            tickRadius = dialRadius * 95 / 100;
            angleRadians = angleDeg * Math.PI / 180;

            // Outer end of the tick
            x = (float) ShapeMath.cosineOffset(angleRadians, tickRadius, centerX);
            y = (float) ShapeMath.sineOffset(angleRadians, tickRadius, centerY);

            // Set 'tickRadius' to 82% (short tick end)
            tickRadius = dialRadius * 82 / 100;

            // Inner end of the tick
            innerTickX = (float) ShapeMath.cosineOffset(angleRadians, tickRadius, centerX);
            innerTickY = (float) ShapeMath.sineOffset(angleRadians, tickRadius, centerY);

            // Draw the main tick line
            canvas.drawLine(x, y, innerTickX, innerTickY, paint);

            // Draw the white dot at the outer end of the tick
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FFFFFF"));
            // Radius is strokeUnit / 4f
            canvas.drawCircle(x, y, strokeUnit / 4f, paint);


            // ----------------------------------------------------
            // LOOP 2: Dashed lines from every odd 5-degree point to the current inner tick end
            // ----------------------------------------------------
            for (int j = 5; j <= 360; j += 10) {
                // Every main tick gets 36 dashed lines, from the 5, 15 … 355 degree points to its
                // own inner end: 37 × 36 = 1332 lines per draw.
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) strokeUnit / 2);
                paint.setPathEffect(dashEffect);

                // Set 'tickRadius' to 92%
                tickRadius = dialRadius * 92 / 100;
                angleRadians = j * Math.PI / 180;

                sweepX = (float) ShapeMath.cosineOffset(angleRadians, tickRadius, centerX);
                float sweepY = (float) ShapeMath.sineOffset(angleRadians, tickRadius, centerY);

                canvas.drawLine(sweepX, sweepY, innerTickX, innerTickY, paint);
            }
            // Cleared before the next dot and the arcs below, which must stay solid.
            paint.setPathEffect(null);
        }

        // ----------------------------------------------------
        // Concentric short arcs and colored segments
        // ----------------------------------------------------

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeUnit / 6);
        PaintUtils.appendAndSetPaintColor((new StringBuilder("#")), color, paint);
        arcLength = 10;

        // Four rings of short arcs
        for (int i = 2; i <= 30; i += 1) { // Loop count is 29
            // Layer 1 (Outer): radius dialRadius + strokeUnit/4
            tickRadius = dialRadius + strokeUnit / 4;
            // Integer division applies: dialRadius 200 and strokeUnit 24 give 206, 194 and 188 for
            // layers 1 to 3. Start angles past 360 wrap, so layer 1 repeats every 18 passes and 11
            // of its 29 arcs are redrawn.
            bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
            canvas.drawArc(bounds, 20 * i + 5, arcLength, false, paint); // drawArc(bounds, startAngle, sweepAngle, useCenter, paint)


            // Layer 2: radius dialRadius - strokeUnit/4
            tickRadius = dialRadius - strokeUnit / 4;
            bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
            canvas.drawArc(bounds, 20 * i + 15, 15, false, paint);

            // Layer 3: radius dialRadius - strokeUnit/2
            tickRadius = dialRadius - strokeUnit / 2;
            bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
            canvas.drawArc(bounds, 20 * i + 10, 5, false, paint);

            // Layer 4
            tickRadius = PaintUtils.scaledRadius(strokeUnit, 2, 3, dialRadius);
            bounds.set(centerX - tickRadius, centerY - tickRadius, centerX + tickRadius, centerY + tickRadius);
            canvas.drawArc(bounds, 30 * i + 20, 25, false, paint);
        }

        // --- Colored segments: a black base, then the half-transparent theme color ---
        for (int c = 0; c < 10; c++) {
            // Black goes down first so that the "80" alpha prefix blends the theme colour over
            // black. Segments start every segmentSpan + sweepAngle degrees from -20; with 6 and 30
            // they are 36 apart and ten fill the circle.
            drawSegment(canvas, segmentSpan * c + sweepAngle * c + 0 - 20, "000000");
            drawSegment(canvas, segmentSpan * c + sweepAngle * c + 0 - 20, "80" + color);
        }

        // --- Ring of large circles around a small centre radius ---
        tickRadius = dialRadius * 10 / 100;

        paint.setStyle(Paint.Style.STROKE);

        for (int i = 20; i <= 360; i += 20) {
            // Set on each pass because the previous pass left the translucent theme colour. With
            // dialRadius 200, 18 circles of radius 120 are centred 20 from the middle.
            paint.setColor(Color.parseColor("#000000"));

            angleRadians = i * Math.PI / 180;

            x = (float) ShapeMath.cosineOffset(angleRadians, tickRadius, centerX);
            y = (float) ShapeMath.sineOffset(angleRadians, tickRadius, centerY);

            // Radius is 60% of dialRadius
            canvas.drawCircle(x, y, dialRadius * 60 / 100f, paint);

            // Same circle again in the half-transparent theme color
            PaintUtils.appendAndSetPaintColor((new StringBuilder("#80")), color, paint);

            canvas.drawCircle(x, y, dialRadius * 60 / 100f, paint);
        }
    }
}
