/*
 * Draws a fixed, layered circular gauge face around (centerX, centerY): broken outer arcs, three
 * pointer triangles, solid and dashed concentric rings, segmented bands and a small centre circle.
 * Every ring radius is derived from radius and the integer size fields (offset, ringWidth, inset,
 * insetLarge, strokeWidth, strokeThin). For each ring, onDraw writes the radius into arcRadius,
 * sets bounds to the matching square and then draws. One Paint, Path and RectF are reused for the
 * whole pass, so each draw depends on the style, width, path effect and colour state left by the
 * steps before it. The constructor sets none of these fields, so they must be assigned before the
 * first draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class GaugeView extends RelativeLayout implements Labeled {
    public float scaleFactor;
    /**
     * Scratch radius, reassigned before every bounds.set in onDraw; its value between draws has no
     * meaning.
     */
    public int arcRadius;
    /**
     * Reused for all three pointer triangles in turn.
     */
    public Path path;
    public int radius;
    /**
     * Small radial step used in several ways: how far a pointer tip reaches beyond radius, the
     * outer ring's stroke width, and the spacing between paired rings.
     */
    public int offset;
    public float sweepOffset;
    public boolean showTicks;
    public int centerX;
    public int centerY;
    public String label;
    public Paint paint;
    /**
     * Reused oval for every drawArc; always set to the square of side 2 * arcRadius centred on
     * (centerX, centerY), so each arc lies on a true circle.
     */
    public RectF bounds;
    public float pointAX;
    public float pointAY;
    public float pointBX;
    public float pointBY;
    /**
     * Hold the last angle used for each triangle; they are overwritten three times per triangle
     * and only matter within onDraw.
     */
    public double angleA;
    public double angleB;
    public double angleC;
    public float pointCY;
    public float pointCX;
    public float pointDX;
    public float pointDY;
    public float pointEX;
    public float pointEY;
    public float pointFX;
    public float pointFY;
    public float pointGX;
    public float pointGY;
    public float pointHX;
    public float pointHY;
    public float pointIX;
    public float pointIY;
    public int strokeWidth;
    public DashPathEffect dashFine;
    public DashPathEffect dashCoarse;
    public int strokeThin;
    public boolean showLabel;
    public int insetLarge;
    public int inset;
    /**
     * Main thickness unit: it sets the pointer base radius, several stroke widths, the dashed-ring
     * radii and the centre circle size.
     */
    public int ringWidth;

    @Override
    public final void setLabel(String label) {
        // invalidate() schedules a new onDraw, which passes the new label to every colour step.
        this.label = label;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    public GaugeView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing below resets paint or path first, so state from the previous frame carries in
        // until each step overwrites it.
        super.onDraw(canvas);
        double sinOffset;
        double cosOffset;
        // The colour step gets a fresh builder holding a prefix plus label and paint; the draws
        // that follow use whatever state paint has after this call.
        PaintUtils.appendLabelColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        arcRadius = radius;
        // With arcRadius = radius = 100 and centre (150, 150), bounds becomes (50, 50, 250, 250).
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        // The three outer segments cover 0–100, 120–210 and 230–340 degrees, which leaves gaps of
        // 20 degrees at each end of the middle segment and 20 degrees before 0.
        canvas.drawArc(bounds, 0.0f, 100.0f, false, paint);
        canvas.drawArc(bounds, 120.0f, 90.0f, false, paint);
        canvas.drawArc(bounds, 230.0f, 110.0f, false, paint);

        // Three filled pointer triangles around the outer ring
        angleA = -0.3490658503988659d;
        // Tip of the first pointer, placed at radius + offset, outside the ring.
        sinOffset = ShapeMath.sineOffset(angleA, (double) (radius + offset), (double) centerX);
        pointCX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleA, (double) (radius + offset), (double) centerY);
        pointCY = (float) cosOffset;
        angleA = -0.2617993877991494d;
        // Base corners sit at radius - ringWidth, and their angles are placed symmetrically about
        // the tip angle: -0.2618 and -0.4363 are each about 0.0873 rad from -0.3491.
        sinOffset = ShapeMath.sineOffset(angleA, (double) (radius - ringWidth), (double) centerX);
        pointAX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleA, (double) (radius - ringWidth), (double) centerY);
        pointAY = (float) cosOffset;
        angleA = -0.4363323129985824d;
        sinOffset = ShapeMath.sineOffset(angleA, (double) (radius - ringWidth), (double) centerX);
        pointBX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleA, (double) (radius - ringWidth), (double) centerY);
        pointBY = (float) cosOffset;
        // FILL_AND_STROKE fills the closed triangle and also outlines it at strokeWidth.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        path.moveTo(pointAX, pointAY);
        path.lineTo(pointCX, pointCY);
        path.lineTo(pointBX, pointBY);
        path.lineTo(pointAX, pointAY);
        canvas.drawPath(path, paint);
        // Second pointer, built the same way around -2.2689 rad, with bases at -2.1817 and
        // -2.3562.
        angleB = -2.2689280275926285d;
        sinOffset = ShapeMath.sineOffset(angleB, (double) (radius + offset), (double) centerX);
        // The x result goes into pointDY and the y result into pointDX; the lineTo below reads
        // (pointDY, pointDX) in that order, so both must change together.
        pointDY = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleB, (double) (radius + offset), (double) centerY);
        pointDX = (float) cosOffset;
        angleB = -2.1816615649929116d;
        sinOffset = ShapeMath.sineOffset(angleB, (double) (radius - ringWidth), (double) centerX);
        pointEX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleB, (double) (radius - ringWidth), (double) centerY);
        pointEY = (float) cosOffset;
        angleB = -2.356194490192345d;
        sinOffset = ShapeMath.sineOffset(angleB, (double) (radius - ringWidth), (double) centerX);
        pointFX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleB, (double) (radius - ringWidth), (double) centerY);
        pointFY = (float) cosOffset;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Clears the first triangle so that the second drawPath does not paint it again.
        path.reset();
        path.moveTo(pointEX, pointEY);
        path.lineTo(pointDY, pointDX);
        path.lineTo(pointFX, pointFY);
        path.lineTo(pointEX, pointEY);
        canvas.drawPath(path, paint);
        // Third pointer, around -4.5379 rad, with bases at -4.4506 and -4.6251.
        angleC = -4.537856055185257d;
        sinOffset = ShapeMath.sineOffset(angleC, (double) (radius + offset), (double) centerX);
        pointGX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleC, (double) (radius + offset), (double) centerY);
        pointGY = (float) cosOffset;
        angleC = -4.4505895925855405d;
        sinOffset = ShapeMath.sineOffset(angleC, (double) (radius - ringWidth), (double) centerX);
        pointHX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleC, (double) (radius - ringWidth), (double) centerY);
        pointHY = (float) cosOffset;
        angleC = -4.625122517784973d;
        sinOffset = ShapeMath.sineOffset(angleC, (double) (radius - ringWidth), (double) centerX);
        pointIX = (float) sinOffset;
        cosOffset = ShapeMath.cosineOffset(angleC, (double) (radius - ringWidth), (double) centerY);
        pointIY = (float) cosOffset;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        path.reset();
        path.moveTo(pointHX, pointHY);
        path.lineTo(pointGX, pointGY);
        path.lineTo(pointIX, pointIY);
        path.lineTo(pointHX, pointHY);
        canvas.drawPath(path, paint);
        // The style goes back to STROKE, and no later step changes it, so every remaining arc and
        // the centre circle are outlines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Replaces the width set just above: this full ring is offset thick.
        paint.setStrokeWidth((float) offset);
        // Full ring at the same radius as the triangle bases, so it runs through their corners.
        arcRadius = radius - ringWidth;
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);

        paint.setStrokeWidth((float) ringWidth);
        // The prefix here differs from the plain "#" used before, so these bands get a different
        // colour result.
        PaintUtils.appendLabelColor(new StringBuilder("#80"), label, paint);

        arcRadius = (radius - ringWidth) - offset;
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        // Four segments on one ring: 0–80, 120–180, 200–280 and 300–340 degrees.
        canvas.drawArc(bounds, 0.0f, 80.0f, false, paint);
        canvas.drawArc(bounds, 120.0f, 60.0f, false, paint);
        canvas.drawArc(bounds, 200.0f, 80.0f, false, paint);
        canvas.drawArc(bounds, 300.0f, 40.0f, false, paint);
        // ringWidth/3 is integer division; with radius 100 and ringWidth 10 this gives 100 - 30 +
        // 3 = 73, with a stroke width of 3.
        arcRadius = (radius - (ringWidth * 3)) + (ringWidth/3);
        paint.setStrokeWidth(ringWidth/3);
        // dashFine stays on paint until it is replaced at the next ring.
        paint.setPathEffect(dashFine);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        // With radius 100 and ringWidth 10, this ring sits at 60, inside the fine dashed ring.
        arcRadius = (radius - (ringWidth * 3)) - ringWidth;
        paint.setStrokeWidth(ringWidth);
        paint.setPathEffect(dashCoarse);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        arcRadius = radius - inset;
        paint.setStrokeWidth(strokeWidth);
        PaintUtils.appendLabelColor(new StringBuilder("#"), label, paint);

        // This is required because dashCoarse is still set; without it, this ring and all later
        // arcs would be drawn dashed.
        paint.setPathEffect(null);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        // This ring and the next sit at offset inside and outside the solid ring at radius -
        // inset, and they share the second colour prefix.
        arcRadius = (radius - inset) - offset;
        paint.setStrokeWidth(strokeWidth);

        PaintUtils.appendLabelColor(new StringBuilder("#80"), label, paint);
        paint.setPathEffect(null);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        arcRadius = (radius - inset) + offset;
        paint.setStrokeWidth(strokeWidth);

        PaintUtils.appendLabelColor(new StringBuilder("#80"), label, paint);
        paint.setPathEffect(null);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);

        // Heavier ringWidth arcs at the inset radius, drawn over the thin ring.
        arcRadius = radius - inset;
        paint.setStrokeWidth(ringWidth);

        PaintUtils.appendLabelColor(new StringBuilder("#"), label, paint);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 240.0f, 100.0f, false, paint);
        arcRadius = (radius - inset) - strokeWidth;
        paint.setStrokeWidth((float) (ringWidth + ringWidth));
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        // Stroke width is doubled to 2 * ringWidth, on a radius that is strokeWidth smaller.
        canvas.drawArc(bounds, 340.0f, 50.0f, false, paint);
        arcRadius = radius - inset;
        paint.setStrokeWidth((float) ringWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        // Android treats a start angle of 360 or more modulo 360, so 390 starts at 30 degrees and
        // the sweep runs to 80.
        canvas.drawArc(bounds, 390.0f, 50.0f, false, paint);
        arcRadius = (radius - insetLarge);
        paint.setStrokeWidth((float) strokeThin);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        // The segments on the insetLarge ring chain through 45–125, 125–140, 140–150 and 150–190,
        // alternating a strokeThin width on the base radius with a ringWidth width on radius +
        // offset.
        canvas.drawArc(bounds, 45.0f, 80.0f, false, paint);
        arcRadius = (radius - insetLarge) + offset;
        paint.setStrokeWidth((float) ringWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 125.0f, 15.0f, false, paint);
        arcRadius = (radius - insetLarge);
        paint.setStrokeWidth((float) strokeThin);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 140.0f, 10.0f, false, paint);
        arcRadius = (radius - insetLarge) + offset;
        paint.setStrokeWidth((float) ringWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 150.0f, 40.0f, false, paint);
        arcRadius = (radius - insetLarge);
        paint.setStrokeWidth((float) strokeThin);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 190.0f, 60.0f, false, paint);
        // From here the chain overlaps rather than abuts: 190–250, then 240–280 one offset inward,
        // then 270–320.
        arcRadius = (radius - insetLarge) - offset;
        paint.setStrokeWidth((float) ringWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 240.0f, 40.0f, false, paint);
        arcRadius = radius - insetLarge;
        paint.setStrokeWidth((float) ringWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 270.0f, 50.0f, false, paint);
        arcRadius = (radius - insetLarge) - offset;
        paint.setStrokeWidth((float) strokeWidth);

        // A third prefix is used for the remaining arcs and rings, up to the final colour step.
        PaintUtils.appendLabelColor(new StringBuilder("#4D"), label, paint);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        // The same 320–405 sweep is drawn on two radii, so it wraps past 0 to 45 degrees.
        canvas.drawArc(bounds, 320.0f, 85.0f, false, paint);
        arcRadius = radius - insetLarge;
        paint.setStrokeWidth((float) strokeWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 320.0f, 85.0f, false, paint);
        arcRadius = (radius - insetLarge) - offset;
        paint.setStrokeWidth((float) strokeWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        // Full rings offset inside and outside the insetLarge radius frame the segment chain
        // above.
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        arcRadius = (radius - insetLarge) + offset;
        paint.setStrokeWidth((float) strokeWidth);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        // Innermost ring; with radius 100 and ringWidth 5 it sits at 40, but with ringWidth 9 the
        // radius would be -8.
        arcRadius = radius - (ringWidth * 12);
        paint.setStrokeWidth((float) strokeThin);
        bounds.set((float) (centerX - arcRadius), (float) (centerY - arcRadius), (float) (centerX + arcRadius), (float) (centerY + arcRadius));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        paint.setStrokeWidth((float) strokeThin);
        PaintUtils.appendLabelColor(new StringBuilder("#"), label, paint);

        // The style is still STROKE, so this draws an outline of radius ringWidth at strokeThin
        // width rather than a filled dot.
        canvas.drawCircle((float) centerX, (float) centerY, (float) ringWidth, paint);
    }


}
