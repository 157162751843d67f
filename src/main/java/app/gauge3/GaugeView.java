/*
 * Draws a circular dial entirely in onDraw, using public fields that the caller must fill in
 * first. Those fields are paint, bounds, dashEffect, segmented_circle and the sizes and angles;
 * the constructor assigns none of them. Rings, dashed circles, arcs and tick lines are stroked at
 * radii derived from radius and strokeWidth. Then drawSegment builds ten filled segments in the
 * shared segmented_circle path. Colors pair prefix constants with lastName, so setLabel recolors
 * every tinted part through a full redraw. The single paint is changed step by step, so each block
 * depends on the style, width and path effect left by the block before it.
 */
package app.gauge3;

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

public final class GaugeView extends RelativeLayout implements Labeled
{
        /**
         * Set on the paint only around the dashed circles and cleared right after each one, so the
         * other strokes stay solid.
         */
        public DashPathEffect dashEffect;
        public Paint paint;
        public int strokeWidth;
        /**
         * currentRadius is scratch state that each block in onDraw overwrites, and later steps
         * read whatever the previous block left in it.
         */
        public int centerX, centerY, radius, currentRadius;
        public RectF bounds;
        public boolean visible;
        /**
         * One path is reused for every segment, and drawSegment resets it before building each
         * outline.
         */
        public Path segmented_circle;
        public String lastName;
        public boolean animating;

        /**
         * Scratch values shared by onDraw and drawSegment, with angle in radians; each draw
         * overwrites them, so they hold only the last computed points.
         */
        public double angle;
        public float startX;
        public float startY;
        public float endX;
        public float innerStartX;
        public float innerStartY;
        public float outerX;
        public float outerY;
        public float innerEndX;
        public float innerEndY;
    /**
     * drawSegment reads these: sweepAngle, arcSpan, innerArcOffset and segmentAngle in degrees,
     * and scaleRadius, alphaRadius and arcRadius in pixels. Only sweepAngle is computed in this
     * class; the rest must be assigned by the caller.
     */
    public float sweepAngle;
    public float arcSpan;
    public float  innerArcOffset;
    public float segmentAngle;
    public float  gauge0Angle;
    public float  gauge1Angle;
    public int scaleRadius;
    public int alphaRadius;
    public int arcRadius;

    /**
     * Read only by drawSegment, where zero selects segmentAngle directly as the sweep.
     */
    public int value;

    // color prefixes combined with lastName
    private static final String HUE = "#";
    private static final String GLOW = "#BF";
    private static final String ALPHA = "#4D";
    private static final String PRIMARY = "#D9";
    private static final String FILL = "#66";

    /**
     * Paints back to front, so later rings cover earlier ones where they overlap. With radius 300
     * and strokeWidth 8, the center ring is at 100 px, its aura at 102 and the glow ring at 108.
     */
    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4f);
    PaintUtils.applyHexColor(new StringBuilder(HUE), lastName, paint);
    // radius / 3f is float division, so an odd radius keeps its fraction, while the radius / 2
    // steps below truncate.
    canvas.drawCircle(centerX, centerY, radius / 3f, paint);

        //add aura
        canvas.drawCircle(centerX, centerY, radius / 3f + (strokeWidth / 4f), paint);


    PaintUtils.applyHexColor(new StringBuilder(GLOW), lastName, paint);
    canvas.drawCircle(centerX, centerY, radius / 3f + strokeWidth, paint);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#000000"));

        //two marks at the stops of the dial
        currentRadius = radius / 2 - (strokeWidth * 2);
        // With radius 300 and strokeWidth 8, currentRadius is 150 - 16 = 134. Android measures arc
        // angles clockwise from 3 o'clock, so 135 to 225 is the left quarter and 315 to 405 the
        // right.
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 135, 90, false, paint);
        canvas.drawArc(bounds, 315, 90, false, paint);

    // The same two arcs are drawn again in the ALPHA-prefixed color over the black strokes, so the
    // black pass must come first for this layering.
    PaintUtils.applyHexColor(new StringBuilder(ALPHA), lastName, paint);
        canvas.drawArc(bounds, 135, 90, false, paint);
        canvas.drawArc(bounds, 315, 90, false, paint);

        //big circle, dashed stroke
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 2f);
        paint.setPathEffect(dashEffect);

        // In the example this is 150 - 8 = 142.
        currentRadius = radius / 2 - strokeWidth;
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // The effect stays on the paint until removed, so clearing it here keeps the following
        // arcs solid.
        paint.setPathEffect(null);


    // Four 80-degree arcs starting at 50, 140, 230 and 320 leave 10-degree gaps centred on 45,
    // 135, 225 and 315 degrees. The pattern is drawn at 146, then 154, then 150 in the example.
    currentRadius = radius / 2 - (strokeWidth / 2);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(strokeWidth / 4f);
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 50, 80, false, paint);
        canvas.drawArc(bounds, 140, 80, false, paint);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 320, 80, false, paint);

    currentRadius = (radius / 2) + (strokeWidth / 2);
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 50, 80, false, paint);
        canvas.drawArc(bounds, 140, 80, false, paint);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 320, 80, false, paint);

        // The middle ring is drawn last and in the PRIMARY color, so it lies on top of the two
        // white rings beside it.
        currentRadius = radius / 2;
        PaintUtils.applyHexColor(new StringBuilder(PRIMARY), lastName, paint);
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 50, 80, false, paint);
        canvas.drawArc(bounds, 140, 80, false, paint);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 320, 80, false, paint);

        PaintUtils.applyHexColor(new StringBuilder(HUE), lastName, paint);
        paint.setStrokeWidth(strokeWidth / 4f);

        //fine scale on the left side
        currentRadius = (radius / 2) + strokeWidth;
        // The left-side arcs span 139 to 164, 167 to 192 and 195 to 221 degrees on two radii, 158
        // and 280 in the example. The radial lines below sit at exactly these end angles.
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 139, 25, false, paint);
        canvas.drawArc(bounds, 167, 25, false, paint);
        canvas.drawArc(bounds, 195, 26, false, paint);

        // radius / 15 truncates, so radius 300 gives 280 and radius 310 gives 310 - 20 = 290.
        currentRadius = radius -((radius /  15));
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 139, 25, false, paint);
        canvas.drawArc(bounds, 167, 25, false, paint);
        canvas.drawArc(bounds, 195, 26, false, paint);


        //radial lines joining the ends of the two arc rows
        angle = Math.PI *  139 / 180;
        // Each line starts on the inner row radius and ends at currentRadius, which still holds
        // radius - radius / 15 from the arc row above; moving that assignment would change the
        // line length.
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
    endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
    // endY is a local while the other coordinates are fields, and every later line block reuses
    // this local.
    float endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        angle = Math.PI * 164 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
    endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        angle = Math.PI * 167 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        angle = Math.PI * 192 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        angle = Math.PI * 195 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        angle = Math.PI * 221 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        //fine scale on the right side
        currentRadius = (radius / 2) + strokeWidth;
        // The right-side arcs repeat the left pattern turned by 180 degrees (319 = 139 + 180).
        // Starts beyond 360, such as 375, wrap around to 15.
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 319, 25, false, paint);
        canvas.drawArc(bounds, 347, 25, false, paint);
        canvas.drawArc(bounds, 375, 26, false, paint);


        // Set again so the right-side radial lines end on the outer row, as on the left.
        currentRadius = radius -((radius /  15));
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 319, 25, false, paint);
        canvas.drawArc(bounds, 347, 25, false, paint);
        canvas.drawArc(bounds, 375, 26, false, paint);


        angle = Math.PI * 319 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = Math.PI * 344 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        angle = Math.PI * 347 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);

        angle = Math.PI * 372 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        angle = Math.PI * 375 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        // 401 degrees is the same direction as 41, the end of the last right arc (375 + 26).
        angle = Math.PI * 401 / 180;
        startX = (float)ShapeMath.cosineOffset(angle, (radius / 2) + strokeWidth, centerX);
        startY = (float)ShapeMath.sineOffset(angle, (radius / 2) + strokeWidth, centerY);
        endX = (float)ShapeMath.cosineOffset(angle, currentRadius, centerX);
        endY = (float)ShapeMath.sineOffset(angle, currentRadius, centerY);
        canvas.drawLine(startX, startY, endX, endY, paint);


        // radius - radius / 4 is 225 for radius 300. The arc from 230 to 310 sits at the top and
        // the one from 50 to 130 at the bottom, because y grows downward.
        currentRadius = radius -((radius /  4));
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 50, 80, false, paint);

        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth / 2f);
        // Same dashed style as the big circle, for a pair of arcs one stroke width further out
        // (233 in the example); the effect is cleared again before the segments are filled.
        this.paint.setPathEffect(dashEffect);

        currentRadius = radius - ((radius /  4))  + strokeWidth;
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 230, 80, false, paint);
        canvas.drawArc(bounds, 50, 80, false, paint);
        this.paint.setPathEffect(null);

    PaintUtils.applyHexColor(new StringBuilder(HUE), lastName, paint);
        paint.setStrokeWidth(strokeWidth);

        // nextAngle stays 0, so segment i starts at i * (segmentAngle + arcSpan) - 20. With
        // segmentAngle 20 and arcSpan 16, the starts are -20, 16, 52 and so on up to 304.
        float nextAngle = 0.0f;
        float gaugeStartAngle;
        //ten segments around the dial
        for (int i = 0; i < 10;   i++)
        {
            gaugeStartAngle = (segmentAngle * i) + (arcSpan * i + nextAngle) - 20.0f;
            // drawSegment leaves the paint in FILL style at half the stroke width, so the hub
            // below sets style and width again.
            drawSegment(canvas, gaugeStartAngle, lastName);
        }


        // The hub radius is twice the stroke width (16 in the example); it is outlined first and
        // then filled over in the FILL-prefixed color.
        currentRadius = strokeWidth * 2;
        PaintUtils.applyHexColor(new StringBuilder(HUE), lastName, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4f);
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);


        // In FILL style a 360-degree arc fills the whole disc even with useCenter false.
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyHexColor(new StringBuilder(FILL), lastName, paint);
        bounds.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    //fills one segment bounded by an outer arc, an inner arc and two nubs
    public final void drawSegment(Canvas canvas, float startAngle, String lastName)
    {
        // A zero value makes circumference zero and selects segmentAngle directly, avoiding the
        // division by circumference in the other branch.
        double circumference = value * 6.28;
        sweepAngle = (float)(circumference == 0 ? segmentAngle : segmentAngle / 360.0f * circumference / circumference * 360.0);

        // theta is the complement of startAngle, so startAngle 16 gives theta 74. The points below
        // feed it to sineOffset for x and cosineOffset for y, the reverse of the pairing onDraw
        // uses with direct angles.
        float theta =  90.0f - startAngle;
        angle = theta * Math.PI / 180.0;
        startX = (float)ShapeMath.sineOffset(angle, arcRadius, centerX);
        startY = (float)ShapeMath.cosineOffset(angle, arcRadius, centerY);

        // The inner start point lies on scaleRadius at theta - arcSpan - innerArcOffset, and the
        // outer point below lies on alphaRadius at theta - arcSpan.
        angle = (theta - arcSpan - innerArcOffset) * Math.PI / 180.0;
        innerStartX = (float)ShapeMath.sineOffset(angle, scaleRadius, centerX);
        innerStartY = (float)ShapeMath.cosineOffset(angle, scaleRadius, centerY);

        angle = (theta -  arcSpan) * Math.PI / 180.0;
        outerX = (float)ShapeMath.sineOffset(angle, alphaRadius, centerX);
        outerY = (float)ShapeMath.cosineOffset(angle, alphaRadius, centerY);

        // With theta 74, innerArcOffset 4 and sweepAngle 20, this angle is 74 - 4 - 10 = 60
        // degrees.
        angle = (theta - innerArcOffset  - (sweepAngle / 2.0f)) * Math.PI / 180.0;
        innerEndX = (float)ShapeMath.sineOffset(angle, scaleRadius, centerX);
        innerEndY = (float)ShapeMath.cosineOffset(angle, scaleRadius, centerY);

       paint.setStyle(Paint.Style.FILL);
       paint.setStrokeWidth(strokeWidth / 2f);

       // Coloring goes through ShapeMath.setPaintColorConcat with HUE and the lastName parameter,
       // rather than through PaintUtils as in onDraw.
       ShapeMath.setPaintColorConcat(HUE, lastName, paint);

        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

        // The same path object serves all ten segments, so without this reset earlier outlines
        // would be drawn again with each new one.
        segmented_circle.reset();
        // forceMoveTo true starts a fresh contour at the arc start on arcRadius instead of joining
        // it from the previous point.
        segmented_circle.arcTo(bounds, startAngle, arcSpan, true);

        //draw nub
        segmented_circle.lineTo(innerStartX, innerStartY);
        segmented_circle.lineTo(outerX, outerY);

        bounds.set(centerX - alphaRadius, centerY - alphaRadius, centerX + alphaRadius, centerY + alphaRadius);

        // This three-argument arcTo does not force a move, so a line joins the outer point to the
        // arc start on alphaRadius. The sweep is sweepAngle - arcSpan; when that is negative, the
        // arc runs counter-clockwise.
        segmented_circle.arcTo(bounds, startAngle + arcSpan, -arcSpan + sweepAngle);

        //draw nub
        segmented_circle.lineTo(innerEndX, innerEndY);
        // Returns to the outer arc's start point computed at the top; the fill treats the contour
        // as closed.
        segmented_circle.lineTo(startX, startY);

       canvas.drawPath(segmented_circle, paint);
    }

    /**
     * Stores the suffix used for every tinted color and schedules a redraw; nothing is drawn here.
     */
    @Override
    public final void setLabel(final String text)
    {
          this.lastName = text;
          invalidate();
    }

    @Override
    public final void reset2()
    {
    }

    @Override
    public final void setTypeface3(final Typeface type)
    {

    }

    public GaugeView(Context context)
    {
        super(context);
    }


}
