/*
 * Paints a fixed, single-colour circuit-style picture over a black background: groups of parallel
 * traces ending in round pads, rows of dots, and sixteen nested square outlines. The five-argument
 * constructor does all the setup. It picks a colour string into labels, derives unit and step from
 * the given width and height, and builds three paints plus the one Path and RectF that drawing
 * reuses. onDraw then builds each trace in turn on that shared path and resets it between traces
 * and once more at the end. Its coordinates come from integer arithmetic on the stored fields and
 * from ShapeMath and PaintUtils helpers, whose results feed later coordinates. onDraw never
 * measures the view; it reads only the stored width, height, unit and step.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * A View whose whole picture is computed from the width and height given to the constructor and
 * drawn in the colour parsed from labels[0]. The constructor fills all fields and onDraw only
 * reads them, except path and rect, which onDraw overwrites while drawing.
 */
public final class PatternView extends BaseColorView {

    /**
     * Thin 2 px stroke used for most traces, every square outline and the top-right corner lines;
     * its colour is parsed from labels[0] in the constructor.
     */
    public Paint linePaint;
    /**
     * Despite its name this paint strokes rather than fills, at 4 px, so paths drawn with it
     * appear as the bolder traces; it has the same colour as linePaint.
     */
    public Paint fillPaint;
    /**
     * Solid-fill paint for pads and dot rows; every circle in onDraw uses radius unit / 3, which
     * truncates, e.g. 3 px when unit is 10.
     */
    public Paint dotPaint;
    /**
     * Single Path shared by every trace; onDraw resets it between traces, and the first trace of
     * each call starts with moveTo and no reset, so the path must be empty on entry.
     */
    public Path path;
    /**
     * Width in pixels as given to the constructor; onDraw lays everything out against this value,
     * not the view's measured size, so the picture does not follow later layout changes.
     */
    public int width;
    /**
     * Height in pixels as given to the constructor; like width, it is used as stored and never
     * re-measured.
     */
    public int height;
    /**
     * width / 100 by integer division; it spaces parallel traces and dots, and is 0 for widths
     * below 100, which collapses those offsets and gives zero-radius dots.
     */
    public int unit;
    /**
     * Reused RectF for the nested squares; onDraw overwrites all four edges with set() before each
     * drawRect.
     */
    public RectF rect;
    /**
     * height / 240, the vertical gap between stacked trace ends and pads; it is 0 for heights
     * below 240, which makes those stacked traces overlap.
     */
    public int step;
    /**
     * Colour strings chosen in the constructor: either a single entry built from the caller's
     * colour or one array from getPossibleColorList. Only element 0 is ever read.
     */
    public String[] labels;

    // Draws the circuit-like pattern of traces, pads and nested squares.
    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The superclass draws first, and the opaque black fill right after covers anything it
        // drew, so black is the base for everything below.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Fields are copied into locals once. Every coordinate below is integer arithmetic on
        // them, so each division truncates before the result widens to float for the Canvas call.
        Paint dotPaint = this.dotPaint;
        int unit = this.unit;
        int height = this.height;
        int width = this.width;

        // Rows of dots along the top edge
        for (int i = 0; i <= 5; i++) {
            // Worked example at 1080 × 1920 (unit 10): i runs 0..5, giving six dots at x = 360,
            // 370 … 410 on y = 1920 / 40 = 48, each of radius 3.
            canvas.drawCircle(unit * i + width / 3, height / 40, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen dots continuing the same row after a gap: the unit * 17 offset moves the
            // start to 170 + 360 = 530 at unit 10, so they span x = 530..660.
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 40, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 30; i++) {
            // Second row of 31 dots at y = height / 25 (76 at height 1920), covering x = 360..660
            // at unit 10, the full span of both segments of the first row including its gap.
            canvas.drawCircle(unit * i + width / 3, height / 25, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Third row at y = height / 20; its start x comes from PaintUtils.addScaledInt with
            // unit, 3, 2 and width / 3, and each dot then steps one unit right.
            canvas.drawCircle(unit * i + PaintUtils.addScaledInt(unit, 3, 2, width / 3), height / 20, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots at y = height / 20 starting at the same x as the first row's second
            // segment (unit * 17 + width / 3).
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 20, unit / 3, dotPaint);
        }
        // Single dots one level lower, at y = height / 20 + height / 60 (96 + 32 = 128 at height
        // 1920), with x values given as unit offsets from width / 3.
        canvas.drawCircle(PaintUtils.addScaledFloat(unit, 2, width / 3, unit), height / 20 + height / 60, unit / 3, dotPaint);
        canvas.drawCircle(unit * 10 + width / 3, height / 20 + height / 60, unit / 3, dotPaint);
        canvas.drawCircle(unit * 14 + width / 3, height / 20 + height / 60, unit / 3, dotPaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 20 + height / 60, unit / 3, dotPaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 20 + height / 60, unit / 3, dotPaint);

        // Right-hand traces: each starts on the right edge near height / 5, bends left and down
        // through helper-computed corners, and ends in a pad at height * 3 / 4 + height / 15 (1440
        // + 128 = 1568 at 1920). This first one relies on path being empty on entry.
        Path path = this.path;
        Paint linePaint = this.linePaint;

        path.moveTo(width, height / 5);
        // The inner helper call runs first with x = width - width / 4 (810 at width 1080) and y =
        // height / 3. Its result is the x for the outer call at y = height / 2, and four units are
        // added to the outer result. Java evaluates the innermost call before the outer one, so
        // anything a helper does to path happens in inner-to-outer order; un-nesting must keep
        // that order.
        float pointX = unit * 4 + ShapeMath.lineToSubtractQuotient(path, ShapeMath.lineToSubtractQuotient(path, width - width / 4, height / 3, width, 4, width), height / 2, width, 4, width);
        // Each line feeds the previous pointX back in at a lower y, so the corners chain; the
        // added unit offsets (4, 4, 8, 8) set how far right each bend sits.
        pointX = unit * 4 + ShapeMath.lineToSubtractQuotient(path, pointX, height / 2 + height / 40, width, 4, width);
        pointX = unit * 8 + ShapeMath.lineToSubtractQuotient(path, pointX, height * 3 / 5 + height / 30, width, 4, width);
        pointX = unit * 8 + ShapeMath.lineToSubtractQuotient(path, pointX, height * 3 / 5 + height / 15, width, 4, width);
        // Ends the trace at pad height. The pad drawn two lines below is placed separately, at
        // width - width / 4 + unit * 8 (890 at 1080 wide), not at pointX.
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 8 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, dotPaint);
        // Reset before every new trace; without it the next drawPath would redraw all earlier
        // segments with the next paint as well.
        path.reset();
        // Second trace, one unit higher on the right edge (374 at unit 10, height 1920), with
        // offsets one unit smaller (3, 3, 7, 7) so it runs just inside the first; its pad lands at
        // 810 + 70 = 880.
        path.moveTo(width, height / 5 - unit);
        path.lineTo(width - width / 4 - unit, height / 3);
        pointX = unit * 3 + ShapeMath.lineToSubtractQuotient(path, width - width / 4 - unit, height / 2, width, 4, width);
        pointX = unit * 3 + ShapeMath.lineToSubtractQuotient(path, pointX, height / 2 + height / 40, width, 4, width);
        pointX = unit * 7 + ShapeMath.lineToSubtractQuotient(path, pointX, height * 3 / 5 + height / 30, width, 4, width);
        pointX = unit * 7 + ShapeMath.lineToSubtractQuotient(path, pointX, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 7 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, dotPaint);
        path.reset();
        // Third trace, two units higher. Two units are subtracted from the inner result before it
        // is used, matching the unit * 2 shift of the start x, and its pad sits at 810 + 60 = 870.
        path.moveTo(width, height / 5 - unit * 2);
        pointX = unit * 2 + ShapeMath.lineToSubtractQuotient(path, ShapeMath.lineToSubtractQuotient(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2, height / 2, width, 4, width);
        pointX = unit * 2 + ShapeMath.lineToSubtractQuotient(path, pointX, height / 2 + height / 40, width, 4, width);
        pointX = unit * 6 + ShapeMath.lineToSubtractQuotient(path, pointX, height * 3 / 5 + height / 30, width, 4, width);
        pointX = unit * 6 + ShapeMath.lineToSubtractQuotient(path, pointX, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 6 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, dotPaint);
        path.reset();
        // Fourth trace, three units higher. The helper result, minus three units, is used directly
        // as a lineTo x. The next corner is fixed at width - width / 4 + unit, then the chain
        // resumes with five-unit offsets, ending in a pad at 810 + 50 = 860.
        path.moveTo(width, height / 5 - unit * 3);
        path.lineTo(ShapeMath.lineToSubtractQuotient(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3, height / 2);
        path.lineTo(width - width / 4 + unit, height / 2 + height / 40);
        pointX = unit * 5 + ShapeMath.lineToSubtractQuotient(path, width - width / 4 + unit, height * 3 / 5 + height / 30, width, 4, width);
        pointX = unit * 5 + ShapeMath.lineToSubtractQuotient(path, pointX, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 5 + (width - width / 4), height * 3 / 4 + height / 15, unit / 3, dotPaint);
        path.reset();
        // Left bus: a bold trace from the top edge at x = width / 5 to the bottom edge at x =
        // width / 8. At 1080 × 1920 its corners are (216, 0), (216, 384), (266, 512), (266, 768),
        // (316, 896), (316, 1344), (135, 1728) and (135, 1920).
        path.moveTo(width / 5, 0.0F);
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height * 2 / 5 + height / 15);
        path.lineTo(unit * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        canvas.drawPath(path, this.fillPaint);
        path.reset();
        // Eight copies of the bus follow, each shifted right by one more unit at every corner. The
        // base and the seven-unit copy use fillPaint and the rest use linePaint. In this one-unit
        // copy the shifted corners come from PaintUtils.addScaledFloat rather than plain sums.
        path.moveTo(width / 5 + unit, 0.0F);
        path.lineTo(width / 5 + unit, height / 5);
        path.lineTo(width / 5 + unit, height / 5);
        path.lineTo(PaintUtils.addScaledFloat(unit, 5, width / 5, unit), height / 5 + height / 15);
        path.lineTo(PaintUtils.addScaledFloat(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(PaintUtils.addScaledFloat(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(PaintUtils.addScaledFloat(unit, 10, width / 5, unit), height * 2 / 5 + height / 15);
        path.lineTo(PaintUtils.addScaledFloat(unit, 10, width / 5, unit), height * 70 / 100);
        path.lineTo(width / 8 + unit, height * 90 / 100);
        path.lineTo(width / 8 + unit, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        // Two-unit copy: every x is the base corner plus unit * 2, e.g. 236, 286, 336 and 155 at
        // unit 10.
        path.moveTo(unit * 2 + width / 5, 0.0F);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 2 + width / 8, height * 90 / 100);
        path.lineTo(unit * 2 + width / 8, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(unit * 3 + width / 5, 0.0F);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 3 + width / 8, height * 90 / 100);
        path.lineTo(unit * 3 + width / 8, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(unit * 4 + width / 5, 0.0F);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 4 + width / 8, height * 90 / 100);
        path.lineTo(unit * 4 + width / 8, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(unit * 5 + width / 5, 0.0F);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 5 + width / 8, height * 90 / 100);
        path.lineTo(unit * 5 + width / 8, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(unit * 6 + width / 5, 0.0F);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 6 + width / 8, height * 90 / 100);
        path.lineTo(unit * 6 + width / 8, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        // Seven-unit copy, drawn with the 4 px fillPaint like the base trace, which gives a
        // heavier line inside the group.
        path.moveTo(unit * 7 + width / 5, 0.0F);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 7 + width / 8, height * 90 / 100);
        path.lineTo(unit * 7 + width / 8, height);
        canvas.drawPath(path, this.fillPaint);
        path.reset();
        // Last copy, eight units right; its lowest corner is at width / 8 + unit * 8 (215 at width
        // 1080).
        path.moveTo(unit * 8 + width / 5, 0.0F);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 8 + width / 8, height * 90 / 100);
        path.lineTo(unit * 8 + width / 8, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        // Left-edge traces: each drops from a column left of width / 5, jogs right between height
        // / 5 and height / 3, returns to its column, then bends to meet x = 0 near height * 7 /
        // 10. Columns step left by half-units; this one is at width / 5 - unit * 2 (196 at width
        // 1080).
        path.moveTo(width / 5 - unit * 2, 0.0F);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 3 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 2, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 2, height / 2 + height / 12);
        // The helper gets the corner x = unit * 3, y = height * 7 / 10, plus height, 7 and 10; its
        // result is the y at which the trace reaches x = 0.
        path.lineTo(0.0F, ShapeMath.lineToScaledInt(path, unit * 3, height * 7 / 10, height, 7, 10));
        canvas.drawPath(path, linePaint);
        path.reset();
        // Half-unit columns are computed with ShapeMath.intSubtractScaled(unit, n, 2, width / 5);
        // the whole-unit columns between them use plain subtraction.
        path.moveTo(ShapeMath.intSubtractScaled(unit, 5, 2, width / 5), 0.0F);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PaintUtils.addScaledInt(unit, 5, 2, width / 5), height / 5 + height / 15);
        path.lineTo(PaintUtils.addScaledInt(unit, 5, 2, width / 5), height / 3);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 5, 2, width / 5), height / 3 + height / 12);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 5, 2, width / 5), height / 2 + height / 12);
        // The end point is pulled up by unit / 2 both before and after the helper call, which
        // keeps this trace half a unit above the previous one at the left edge.
        path.lineTo(0.0F, ShapeMath.lineToScaledInt(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width / 5 - unit * 3, 0.0F);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 2 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 3, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 3, height / 2 + height / 12);
        // This trace bends at an explicit point instead of going through a helper, at (unit * 3 -
        // unit / 2, height * 7 / 10 - unit), i.e. (25, 1334) at 1080 × 1920, then runs level to x
        // = 0.
        path.lineTo(unit * 3 - unit / 2, height * 7 / 10 - unit);
        path.lineTo(0.0F, height * 7 / 10 - unit);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(ShapeMath.intSubtractScaled(unit, 7, 2, width / 5), 0.0F);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PaintUtils.addScaledInt(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(PaintUtils.addScaledInt(unit, 3, 2, width / 5), height / 3);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 7, 2, width / 5), height / 3 + height / 12);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 7, 2, width / 5), height / 2 + height / 12);
        // The y at the left edge comes from three nested helper calls. The inner two run first,
        // and the outer one adjusts their result by this column's half-unit pattern.
        path.lineTo(0.0F,
                ShapeMath.intSubtractScaled(unit, 3, 2, ShapeMath.lineToScaledInt(path, ShapeMath.intSubtractScaled(unit, 3, 4, unit * 3), ShapeMath.intSubtractScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width / 5 - unit * 4, 0.0F);
        path.lineTo(width / 5 - unit * 4, height / 5);
        path.lineTo(width / 5 - unit * 4, height / 5);
        path.lineTo(width / 5 + unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit, height / 3);
        path.lineTo(width / 5 - unit * 4, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 4, height / 2 + height / 12);
        // One unit lower again at the left edge: the bend x is unit * 2, and the y is pulled up by
        // unit * 2 before and after the helper.
        path.lineTo(0.0F, ShapeMath.lineToScaledInt(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(ShapeMath.intSubtractScaled(unit, 9, 2, width / 5), 0.0F);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(unit / 2 + width / 5, height / 5 + height / 15);
        path.lineTo(unit / 2 + width / 5, height / 3);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 9, 2, width / 5), height / 3 + height / 12);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 9, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F,
                ShapeMath.intSubtractScaled(unit, 5, 2, ShapeMath.lineToScaledInt(path, ShapeMath.intSubtractScaled(unit, 4, 3, unit * 3), ShapeMath.intSubtractScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, linePaint);
        path.reset();
        // From here, traces begin below the top edge and carry a pad at their start point; this
        // one starts at y = height / 12 (160 at height 1920).
        path.moveTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F,
                ShapeMath.intSubtractScaled(unit, 7, 2, ShapeMath.lineToScaledInt(path, ShapeMath.intSubtractScaled(unit, 3, 4, unit * 2), ShapeMath.intSubtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, linePaint);
        // Pad at the start point of the trace just drawn, at the same coordinates as its moveTo.
        canvas.drawCircle(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, dotPaint);
        path.reset();
        path.moveTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0.0F,
                ShapeMath.intSubtractScaled(unit, 7, 2, ShapeMath.lineToScaledInt(path, ShapeMath.intSubtractScaled(unit, 3, 4, unit * 2), ShapeMath.intSubtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(ShapeMath.intSubtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, dotPaint);
        path.reset();
        // Starts at height / 11 (174 after truncation at 1920). Columns further left start lower
        // (height / 10, / 9, / 8), so the pads stagger diagonally.
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        path.lineTo(width / 5 - unit * 6, height / 5);
        path.lineTo(width / 5 - unit, height / 5 + height / 15);
        path.lineTo(width / 5 - unit, height / 3);
        path.lineTo(width / 5 - unit * 6, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 6, height / 2 + height / 12);
        // The bend x is unit, and the left-edge y is pulled up by unit * 4, continuing the
        // one-unit spacing of the earlier traces where they meet x = 0.
        path.lineTo(0.0F, ShapeMath.lineToScaledInt(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, dotPaint);
        path.reset();
        // Starts at height / 10 (192 at 1920). After its return column it goes straight into a
        // helper chain: lineToSubtractQuotient runs first, and its result is the x handed to
        // lineToScaledInt.
        path.moveTo(ShapeMath.intSubtractScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 13, 2, width / 5), height / 3 + height / 12);
        path.lineTo(0.0F,
                ShapeMath.intSubtractScaled(unit, 9, 2,
                        ShapeMath.lineToScaledInt(path, ShapeMath.lineToSubtractQuotient(path, ShapeMath.intSubtractScaled(unit, 13, 2, width / 5), height / 2 + height / 12, unit, 4, unit), ShapeMath.intSubtractScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(ShapeMath.intSubtractScaled(unit, 13, 2, width / 5), height / 10, unit / 3, dotPaint);
        path.reset();
        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 3 + height / 12);
        // Same chaining: the inner lineToSubtractQuotient result becomes the x for
        // lineToScaledInt, whose result minus unit * 5 is the y at x = 0.
        path.lineTo(0.0F, ShapeMath.lineToScaledInt(path, ShapeMath.lineToSubtractQuotient(path, width / 5 - unit * 7, height / 2 + height / 12, unit, 2, unit), height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, dotPaint);
        path.reset();
        // Last left trace, starting at height / 8 (240 at 1920) and drawn with fillPaint. Both of
        // its nested lineToScaledInt calls take height, 7 and 10, and the outer one is given x =
        // 0.
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 3 + height / 12);
        path.lineTo(0.0F, ShapeMath.lineToScaledInt(path, 0.0F, ShapeMath.lineToScaledInt(path, width / 5 - unit * 8, height / 2 + height / 12, height, 7, 10) - unit * 6, height, 7, 10) - unit * 6);
        canvas.drawPath(path, this.fillPaint);
        canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, dotPaint);
        path.reset();
        // Bold horizontal band across the full width, from (0, height * 2 / 5) to the right edge
        // at height * 2 / 5 + height / 15 (768 to 896 at 1920). Its middle corners come from
        // helpers given points at y = height * 3 / 5, followed by a level run at height / 2.
        path.moveTo(0.0F, height * 2 / 5);
        path.lineTo(unit * 3, height * 2 / 5);
        // The inner call gets x = width / 3 at y = height * 3 / 5 together with width, 2 and 3.
        // Its result is the x for the next helper, whose result is the x of the corner at height /
        // 2.
        path.lineTo(ShapeMath.lineToSubtractQuotient(path, ShapeMath.lineToScaledInt(path, width / 3, height * 3 / 5, width, 2, 3), height * 3 / 5, width, 4, width), height / 2);
        path.lineTo(width - unit * 3, height / 2);
        path.lineTo(width, height * 2 / 5 + height / 15);
        canvas.drawPath(path, this.fillPaint);
        path.reset();
        // Stacked copies of the band follow. Each is moved vertically by a multiple of step:
        // +step, then step * 3 / 2 through the helpers, -step / 2, -step and -step * 2. At step 8
        // they sit a few pixels apart.
        int step = this.step;
        // No moveTo follows the reset. ShapeMath.moveToScaledInt runs as an argument before lineTo
        // is invoked, so it is the only call that can set a start point; if it set none, lineTo
        // would draw from (0, 0).
        path.lineTo(ShapeMath.moveToScaledInt(path, 0.0F, height * 2 / 5 + step, unit, 5, 2), PaintUtils.addScaledInt(height, 2, 5, step));
        // cornerX chains two helpers: the inner one at x = width / 3 - unit / 2 and the outer one
        // at its result plus unit / 2. Half a unit is added again when cornerX is used on the next
        // line.
        int cornerX = ShapeMath.lineToSubtractQuotient(path, unit / 2 + ShapeMath.lineToScaledInt(path, width / 3 - unit / 2, PaintUtils.addScaledInt(height, 3, 5, step), width, 2, 3), PaintUtils.addScaledInt(height, 3, 5, step), width, 4, width);
        path.lineTo(unit / 2 + cornerX, height / 2 + step);
        path.lineTo(width - unit * 3, height / 2 + step);
        path.lineTo(width, height * 2 / 5 + height / 15 + step);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(0.0F, PaintUtils.addScaledInt(step, 3, 2, height * 2 / 5));
        path.lineTo(unit * 2, PaintUtils.addScaledInt(step, 3, 2, height * 2 / 5));
        // Explicit corners with no helpers. At 1080 × 1920 the trace passes x = 350 and 730 at the
        // height * 3 / 5 level, then x = 820 and 1050 at the height / 2 level; every y is shifted
        // by the same PaintUtils.addScaledInt(step, 3, 2, …) call.
        path.lineTo(width / 3 - unit, PaintUtils.addScaledInt(step, 3, 2, height * 3 / 5));
        path.lineTo(width * 2 / 3 + unit, PaintUtils.addScaledInt(step, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 + unit, PaintUtils.addScaledInt(step, 3, 2, height / 2));
        path.lineTo(width - unit * 3, PaintUtils.addScaledInt(step, 3, 2, height / 2));
        path.lineTo(width, PaintUtils.addScaledInt(step, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, linePaint);
        path.reset();
        // Again the start comes only from the helper called inside the lineTo argument, here moved
        // up by step / 2 from height * 2 / 5.
        path.lineTo(ShapeMath.moveToScaledInt(path, 0.0F, height * 2 / 5 - step / 2, unit, 7, 2), height * 2 / 5 - step / 2);
        path.lineTo(ShapeMath.lineToSubtractQuotient(path, ShapeMath.lineToScaledInt(path, unit / 2 + width / 3, height * 3 / 5 - step / 2, width, 2, 3) - unit / 2, height * 3 / 5 - step / 2, width, 4, width) - unit / 2, height / 2 - step / 2);
        // width - unit * 7 / 2 groups as width - (unit * 7) / 2, e.g. 1080 - 35 = 1045.
        path.lineTo(width - unit * 7 / 2, height / 2 - step / 2);
        // The right-edge end moves up by a full step, while the rest of this trace moves by step /
        // 2.
        path.lineTo(width, height * 2 / 5 + height / 15 - step);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(0.0F, height * 2 / 5 - step);
        path.lineTo(unit * 4, height * 2 / 5 - step);
        // Explicit corners, (40, 760) then (370, 1144) at 1080 × 1920 with step 8, before the
        // helper-computed corner at height / 2.
        path.lineTo(width / 3 + unit, height * 3 / 5 - step);
        path.lineTo(ShapeMath.lineToSubtractQuotient(path, width * 2 / 3 - unit, height * 3 / 5 - step, width, 4, width) - unit / 2, height / 2 - step);
        path.lineTo(width - unit * 4, height / 2 - step);
        path.lineTo(width, ShapeMath.intSubtractScaled(step, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, linePaint);
        path.reset();
        path.lineTo(ShapeMath.moveToScaledInt(path, 0.0F, ShapeMath.intSubtractScaled(step, 3, 2, height * 2 / 5), unit, 9, 2), ShapeMath.intSubtractScaled(step, 3, 2, height * 2 / 5));
        path.lineTo(ShapeMath.intSubtractScaled(unit, 3, 2, ShapeMath.lineToScaledInt(path, PaintUtils.addScaledInt(unit, 3, 2, width / 3), ShapeMath.intSubtractScaled(step, 3, 2, height * 3 / 5), width, 2, 3)), ShapeMath.intSubtractScaled(step, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - unit, ShapeMath.intSubtractScaled(step, 3, 2, height / 2));
        // width - unit * 9 / 2 is 1080 - 45 = 1035 at unit 10.
        path.lineTo(width - unit * 9 / 2, ShapeMath.intSubtractScaled(step, 3, 2, height / 2));
        path.lineTo(width, ShapeMath.intSubtractScaled(step, 5, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, linePaint);
        path.reset();
        // Highest copy, two steps up: it starts at (0, 752) and runs right to x = 50 at 1080 ×
        // 1920.
        path.moveTo(0.0F, height * 2 / 5 - step * 2);
        path.lineTo(unit * 5, height * 2 / 5 - step * 2);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 3, 2,
                ShapeMath.lineToSubtractQuotient(path, ShapeMath.lineToScaledInt(path, unit * 2 + width / 3, height * 3 / 5 - step * 2, width, 2, 3) - unit * 2, height * 3 / 5 - step * 2, width,
                        4, width)), height / 2 - step * 2);
        path.lineTo(width - unit * 5, height / 2 - step * 2);
        path.lineTo(width, ShapeMath.intSubtractScaled(step, 7, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, linePaint);
        path.reset();
        // Bottom fan: each trace leaves the bottom edge near width * 3 / 5, climbs through helper
        // corners at height - height / 6 and height - height / 5, and ends at a pad near height -
        // height / 4. Trace n (0..10) ends n steps higher, at y = 1440 - 8n for 1080 × 1920. The
        // whole-unit traces put their pads at x = 698 + 5n, e.g. trace 4 at (718, 1408).
        path.lineTo(unit * 5 + ShapeMath.lineToScaledInt(path, unit * 5 + ShapeMath.lineToScaledInt(path, ShapeMath.moveToScaledInt(path, width * 3 / 5, height, width, 3, 5), height - height / 6, width, 3, 5),
                height - height / 5, width, 3, 5), height - height / 4);
        canvas.drawPath(path, linePaint);
        // The pad is placed by plain arithmetic, not from the helper results that positioned the
        // trace's end.
        canvas.drawCircle(unit * 5 + width * 3 / 5, height - height / 4, unit / 3, dotPaint);
        path.reset();
        // bottomX threads each helper's result into the next call, adding unit / 2 before and unit
        // * 5 after each. This is the same nested pattern as the neighbouring traces, written as
        // separate statements; the pad below sits at (703, 1432) at 1080 × 1920.
        int bottomX = ShapeMath.moveToScaledInt(path, unit / 2 + width * 3 / 5, height, width, 3, 5);
        bottomX = unit * 5 + ShapeMath.lineToScaledInt(path, unit / 2 + bottomX, height - height / 6, width, 3, 5);
        bottomX = unit * 5 + ShapeMath.lineToScaledInt(path, unit / 2 + bottomX, height - height / 5, width, 3, 5);
        path.lineTo(unit / 2 + bottomX, height - height / 4 - step);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit / 2 + (unit * 5 + width * 3 / 5), height - height / 4 - step, unit / 3, dotPaint);
        path.reset();
        // This trace starts with an explicit moveTo at width * 3 / 5 + unit (658 at width 1080),
        // and PaintUtils.addScaledFloat supplies its per-level offsets.
        path.moveTo(width * 3 / 5 + unit, height);
        path.lineTo(PaintUtils.addScaledFloat(unit, 5,
                ShapeMath.lineToScaledInt(path, PaintUtils.addScaledFloat(unit, 5, ShapeMath.lineToScaledInt(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit), height - height / 5, width, 3,
                        5), unit), height - height / 4 - step * 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(PaintUtils.addScaledFloat(unit, 5, width * 3 / 5, unit), height - height / 4 - step * 2, unit / 3, dotPaint);
        path.reset();
        // Three-half-unit trace: the same PaintUtils.addScaledInt(unit, 3, 2, …) shift is applied
        // at every level, from the start point inward, and its pad uses that shift once on the
        // plain base x.
        path.lineTo(PaintUtils.addScaledInt(unit, 3, 2,
                unit * 5 + ShapeMath.lineToScaledInt(path,
                        PaintUtils.addScaledInt(unit, 3, 2,
                                unit * 5 + ShapeMath.lineToScaledInt(path, PaintUtils.addScaledInt(unit, 3, 2, ShapeMath.moveToScaledInt(path, PaintUtils.addScaledInt(unit, 3, 2, width * 3 / 5), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 3);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(PaintUtils.addScaledInt(unit, 3, 2, unit * 5 + width * 3 / 5), height - height / 4 - step * 3, unit / 3, dotPaint);
        path.reset();
        // Two-unit trace: unit * 2 is added at each level in plain sums, so its pad sits at (718,
        // 1408) at 1080 × 1920.
        path.lineTo(unit * 2 + (unit * 5 + ShapeMath.lineToScaledInt(path,
                unit * 2
                        + (unit * 5 + ShapeMath.lineToScaledInt(path, unit * 2 + ShapeMath.moveToScaledInt(path, unit * 2 + width * 3 / 5, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - step * 4);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 2 + (unit * 5 + width * 3 / 5), height - height / 4 - step * 4, unit / 3, dotPaint);
        path.reset();
        path.lineTo(PaintUtils.addScaledInt(unit, 5, 2,
                unit * 5 + ShapeMath.lineToScaledInt(path,
                        PaintUtils.addScaledInt(unit, 5, 2,
                                unit * 5 + ShapeMath.lineToScaledInt(path, PaintUtils.addScaledInt(unit, 5, 2, ShapeMath.moveToScaledInt(path, PaintUtils.addScaledInt(unit, 5, 2, width * 3 / 5), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 5);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(PaintUtils.addScaledInt(unit, 5, 2, unit * 5 + width * 3 / 5), height - height / 4 - step * 5, unit / 3, dotPaint);
        path.reset();
        path.lineTo(unit * 3 + (unit * 5 + ShapeMath.lineToScaledInt(path,
                unit * 3
                        + (unit * 5 + ShapeMath.lineToScaledInt(path, unit * 3 + ShapeMath.moveToScaledInt(path, unit * 3 + width * 3 / 5, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - step * 6);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 3 + (unit * 5 + width * 3 / 5), height - height / 4 - step * 6, unit / 3, dotPaint);
        path.reset();
        path.lineTo(PaintUtils.addScaledInt(unit, 7, 2,
                unit * 5 + ShapeMath.lineToScaledInt(path,
                        PaintUtils.addScaledInt(unit, 7, 2,
                                unit * 5 + ShapeMath.lineToScaledInt(path, PaintUtils.addScaledInt(unit, 7, 2, ShapeMath.moveToScaledInt(path, PaintUtils.addScaledInt(unit, 7, 2, width * 3 / 5), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 7);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(PaintUtils.addScaledInt(unit, 7, 2, unit * 5 + width * 3 / 5), height - height / 4 - step * 7, unit / 3, dotPaint);
        path.reset();
        path.lineTo(unit * 4 + (unit * 5 + ShapeMath.lineToScaledInt(path,
                unit * 4
                        + (unit * 5 + ShapeMath.lineToScaledInt(path, unit * 4 + ShapeMath.moveToScaledInt(path, unit * 4 + width * 3 / 5, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - step * 8);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 4 + (unit * 5 + width * 3 / 5), height - height / 4 - step * 8, unit / 3, dotPaint);
        path.reset();
        path.lineTo(PaintUtils.addScaledInt(unit, 9, 2,
                unit * 5 + ShapeMath.lineToScaledInt(path,
                        PaintUtils.addScaledInt(unit, 9, 2,
                                unit * 5 + ShapeMath.lineToScaledInt(path, PaintUtils.addScaledInt(unit, 9, 2, ShapeMath.moveToScaledInt(path, PaintUtils.addScaledInt(unit, 9, 2, width * 3 / 5), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 9);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(PaintUtils.addScaledInt(unit, 9, 2, unit * 5 + width * 3 / 5), height - height / 4 - step * 9, unit / 3, dotPaint);
        path.reset();
        // Ten-unit trace, the last of the fan: pad at (748, 1360) at 1080 × 1920.
        path.lineTo(unit * 5 + (unit * 5 + ShapeMath.lineToScaledInt(path,
                unit * 5
                        + (unit * 5 + ShapeMath.lineToScaledInt(path, unit * 5 + ShapeMath.moveToScaledInt(path, unit * 5 + width * 3 / 5, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - step * 10);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(unit * 5 + (unit * 5 + width * 3 / 5), height - height / 4 - step * 10, unit / 3, dotPaint);
        path.reset();
        // Lower-left staircase: each trace rises from the bottom edge, steps five units left at
        // each of three levels, and ends at a pad at height / 2 (960 at 1920). This one's columns
        // are 490, 440 and 390 at 1080 wide.
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        // This level's y is ShapeMath.intSubtractScaled(height, 29, 100, height); the others are
        // height - height / 6 (1600), height - height / 5 (1536) and height - height / 3 (1280) at
        // 1920.
        path.lineTo(width / 2 - unit * 10, ShapeMath.intSubtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, dotPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, ShapeMath.intSubtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, dotPaint);
        path.reset();
        // Two units further left at every column (470, 420, 370 at unit 10); the next trace moves
        // two units further.
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);
        path.lineTo(width / 2 - unit * 12, ShapeMath.intSubtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);
        path.lineTo(width / 2 - unit * 17, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, dotPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);
        path.lineTo(width / 2 - unit * 14, ShapeMath.intSubtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);
        path.lineTo(width / 2 - unit * 19, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, dotPaint);
        path.reset();
        // Two units right of the first (columns 510, 460, 410), so the pads of this group span x =
        // 350..410 in 20 px steps.
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);
        path.lineTo(width / 2 - unit * 8, ShapeMath.intSubtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);
        path.lineTo(width / 2 - unit * 13, height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, dotPaint);
        path.reset();
        // Top-right corner traces: each slants from the top edge to a column near the right edge,
        // runs down to height / 4, then slants to the right edge. At 1080 × 1920 with step 8 this
        // one goes (1060, 0) → (1070, 16) → (1070, 480) → (1080, 488).
        path.moveTo(width - unit * 2, 0.0F);
        path.lineTo(width - unit, step * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + step);
        canvas.drawPath(path, linePaint);
        path.reset();
        // From here each slant ends at y = step * 4. Each following trace starts one unit further
        // left, runs down a column one unit further left, and meets the right edge one step lower;
        // this one ends at (1080, 496).
        path.moveTo(width - unit * 5, 0.0F);
        path.lineTo(width - unit * 2, step * 4);
        path.lineTo(width - unit * 2, height / 4);
        path.lineTo(width, step * 2 + height / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width - unit * 6, 0.0F);
        path.lineTo(width - unit * 3, step * 4);
        path.lineTo(width - unit * 3, height / 4);
        path.lineTo(width, step * 3 + height / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width - unit * 7, 0.0F);
        path.lineTo(width - unit * 4, step * 4);
        path.lineTo(width - unit * 4, height / 4);
        path.lineTo(width, step * 4 + height / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width - unit * 8, 0.0F);
        path.lineTo(width - unit * 5, step * 4);
        path.lineTo(width - unit * 5, height / 4);
        path.lineTo(width, step * 5 + height / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width - unit * 9, 0.0F);
        path.lineTo(width - unit * 6, step * 4);
        path.lineTo(width - unit * 6, height / 4);
        path.lineTo(width, step * 6 + height / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width - unit * 10, 0.0F);
        path.lineTo(width - unit * 7, step * 4);
        path.lineTo(width - unit * 7, height / 4);
        path.lineTo(width, step * 7 + height / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width - unit * 11, 0.0F);
        path.lineTo(width - unit * 8, step * 4);
        path.lineTo(width - unit * 8, height / 4);
        path.lineTo(width, step * 8 + height / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        // Ninth and last corner trace: top at x = 960, column at 990, right-edge end at 480 + 72 =
        // 552 for 1080 × 1920.
        path.moveTo(width - unit * 12, 0.0F);
        path.lineTo(width - unit * 9, step * 4);
        path.lineTo(width - unit * 9, height / 4);
        path.lineTo(width, step * 9 + height / 4);
        canvas.drawPath(path, linePaint);

        // Nested squares around a common center
        float centerX = width * 60 / 100;
        // Centre at 60 % of the width and 20 % of the height, computed in int before widening:
        // (648, 384) at 1080 × 1920.
        float centerY = height * 20 / 100;
        // width / 20 truncates as an int before it becomes the float halfSize; 54 at width 1080.
        float halfSize = width / 20;
        RectF rect = this.rect;
        // halfSize + centerY equals centerY + halfSize; the first square spans 594..702 by
        // 330..438 at 1080 × 1920.
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        // Each following square grows halfSize by unit / 2, using plain sums for whole units and
        // PaintUtils.addScaledInt(unit, n, 2, width / 20) for odd half-units. Every call
        // overwrites the same rect, giving sixteen outlines in all.
        halfSize = unit / 2 + width / 20;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = width / 20 + unit;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = PaintUtils.addScaledInt(unit, 3, 2, width / 20);
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = unit * 2 + width / 20;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = PaintUtils.addScaledInt(unit, 5, 2, width / 20);
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = unit * 3 + width / 20;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = PaintUtils.addScaledInt(unit, 7, 2, width / 20);
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = unit * 4 + width / 20;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = PaintUtils.addScaledInt(unit, 9, 2, width / 20);
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = unit * 5 + width / 20;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = PaintUtils.addScaledInt(unit, 11, 2, width / 20);
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = unit * 6 + width / 20;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = PaintUtils.addScaledInt(unit, 13, 2, width / 20);
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        // Largest whole-unit square: halfSize = 70 + 54 = 124, spanning 524..772 by 260..508 at
        // 1080 × 1920.
        halfSize = unit * 7 + width / 20;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, halfSize + centerY);
        canvas.drawRect(rect, linePaint);
        halfSize = PaintUtils.addScaledInt(unit, 15, 2, width / 20);
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
        canvas.drawRect(rect, linePaint);

        path.reset();
        // Bold lower band from the bottom-left corner: (0, 1920) → (180, 1680) → (180, 1536) at
        // 1080 × 1920, then a chain of seven lineToScaledInt calls leading to its end on the
        // bottom edge.
        path.moveTo(0.0F, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        // The innermost call runs first with x = unit * 3 + width / 5 (246 at 1080 wide). Each
        // result becomes the x of the next call, whose width fractions are 44, 60, 75, 80, 80, 85
        // and 85 per hundred at y = 1440, 1440, 1280, 1280, 1304, 1456 and 1488 (1920 high, step
        // 8). The last result is the x at y = height.
        path.lineTo(ShapeMath.lineToScaledInt(path,
                ShapeMath.lineToScaledInt(path,
                        ShapeMath.lineToScaledInt(path,
                                ShapeMath.lineToScaledInt(path,
                                        ShapeMath.lineToScaledInt(path, ShapeMath.lineToScaledInt(path, ShapeMath.lineToScaledInt(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100), height - height / 4, width, 60, 100), height - height / 3,
                                                width, 75, 100), height - height / 3, width, 80, 100), step * 3 + (height - height / 3), width, 80, 100), step * 2 + (height - height / 4),
                width, 85, 100), step * 6 + (height - height / 4), width, 85, 100), height);
        canvas.drawPath(path, this.fillPaint);
        path.reset();
        // Thin companion that bends one unit further left (x = 170) and starts step * 3 / 2 above
        // the corner (12 px at step 8). After four helper calls, its right part uses explicit
        // corners at 80 % and 85 % of the width plus one unit, i.e. x = 874 and 928 at width 1080.
        path.moveTo(0.0F, height - step * 3 / 2);
        path.lineTo(width / 6 - unit, height - height / 8);
        path.lineTo(width / 6 - unit, height - height / 5);
        path.lineTo(ShapeMath.lineToScaledInt(path,
                ShapeMath.lineToScaledInt(path,
                        ShapeMath.lineToScaledInt(path, ShapeMath.lineToScaledInt(path, unit * 3 + width / 5, height - height / 5 - height / 20 - step, width, 43, 100), height - height / 5 - height / 20 - step,
                                width, 60, 100), height - height / 3 - step, width, 75, 100), height - height / 3 - step, width, 75, 100), height - height / 3 - step);
        path.lineTo(width * 80 / 100 + unit, step * 3 + (height - height / 3));
        path.lineTo(width * 80 / 100 + unit, height - height / 4 + step);
        path.lineTo(width * 85 / 100 + unit, step * 5 + (height - height / 4));
        path.lineTo(width * 85 / 100 + unit, height);
        canvas.drawPath(path, linePaint);
        path.reset();
        // Third line of the band, starting two steps above the corner; its bend column is
        // ShapeMath.intSubtractScaled(unit, 3, 2, width / 6).
        path.moveTo(0.0F, height - step * 2);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 3, 2, width / 6), height - height / 8);
        path.lineTo(ShapeMath.intSubtractScaled(unit, 3, 2, width / 6), height - height / 5);
        // lowerX holds a five-call helper chain plus two units. The next statement extends it with
        // one more call, and the final lineTo nests two more calls with PaintUtils.addScaledInt
        // offsets before reaching y = height.
        float lowerX = unit * 2 + ShapeMath.lineToScaledInt(path,
                ShapeMath.lineToScaledInt(path,
                        ShapeMath.lineToScaledInt(path,
                                ShapeMath.lineToScaledInt(path, ShapeMath.lineToScaledInt(path, unit * 3 + width / 5, ShapeMath.intSubtractScaled(step, 3, 2, height - height / 5 - height / 20), width, 43, 100),
                                        ShapeMath.intSubtractScaled(step, 3, 2, height - height / 5 - height / 20), width, 60, 100), ShapeMath.intSubtractScaled(step, 3, 2, height - height / 3), width, 75, 100),
                        ShapeMath.intSubtractScaled(step, 3, 2, height - height / 3), width, 75, 100), ShapeMath.intSubtractScaled(step, 3, 2, height - height / 3), width, 80, 100);
        lowerX = unit * 2 + ShapeMath.lineToScaledInt(path, lowerX, PaintUtils.addScaledInt(step, 7, 2, height - height / 3), width, 80, 100);
        path.lineTo(PaintUtils.addScaledInt(unit, 3, 2,
                ShapeMath.lineToScaledInt(path, PaintUtils.addScaledInt(unit, 3, 2, ShapeMath.lineToScaledInt(path, lowerX, step / 2 + (height - height / 4), width, 85, 100)),
                        step * 5 + (height - height / 4) - step / 2, width, 85, 100)), height);
        canvas.drawPath(path, linePaint);
        // Leaves path empty when onDraw returns, which the first right-hand trace needs on the
        // next call because it begins with moveTo and no reset.
        path.reset();

        // Rows of dots in the middle band
        for (int i = 0; i <= 5; i++) {
            // Middle-band rows share the base y = height / 2 - height / 15 (960 - 128 = 832 at
            // 1920). This row adds height / 40 for y = 880 and places six dots at x = 135..185
            // with unit 10.
            canvas.drawCircle(unit * i + width / 8, height / 2 - height / 15 + height / 40, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots after a gap, from unit * 17 + width / 8 = 305 to 335.
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 2 - height / 15 + height / 40, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 20; i++) {
            // Twenty-one dots at y = 832 + 76 = 908, x = 135..335, spanning both segments of the
            // row above.
            canvas.drawCircle(unit * i + width / 8, height / 2 - height / 15 + height / 25, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Row at y = 832 + 96 = 928; its start is shifted by PaintUtils.addScaledInt(unit, 3,
            // 2, width / 8).
            canvas.drawCircle(unit * i + PaintUtils.addScaledInt(unit, 3, 2, width / 8), height / 2 - height / 15 + height / 20, unit / 3, dotPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Closing four dots at the same y, starting again at x = 305.
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 2 - height / 15 + height / 20, unit / 3, dotPaint);
        }
    }

    /**
     * Leaves every field at its default (paints, path, rect and labels null, all sizes 0); only
     * the five-argument constructor sets up what onDraw reads.
     */
    public PatternView(Context context) {
        super(context);
    }

    /**
     * The picture set up for a width, height and colour (index -1 with a colour: that colour at
     * alpha 0x26, else a palette entry, entry 0 when out of range). unit is width / 100 and step
     * height / 240, so 1080 × 1920 gives 10 and 8.
     */
    public PatternView(Context context, int width, int height, String color, int colorIndex) {
        super(context);
        // The caller's colour is used only with index -1. It is prefixed with #26, so the result
        // must be a format Color.parseColor accepts; a six-digit hex colour becomes an eight-digit
        // #AARRGGBB string, and anything unparseable makes parseColor throw
        // IllegalArgumentException below.
        if (colorIndex == -1 && color != null) {
            this.labels = new String[]{"#26" + color};
        } else {
            // Index -1 with a null colour also lands here. Because -1 fails the range test it
            // takes entry 0, as does any index of 20 or more.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.labels = colorList.get(colorIndex);
            } else {
                this.labels = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        this.unit = width / 100;
        this.step = height / 240;
        // Only the first label is parsed, and all three paints get that colour; they differ only
        // in style and stroke width.
        int color0 = Color.parseColor(this.labels[0]);
        // ANTI_ALIAS_FLAG smooths the diagonal trace segments and the round pads.
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setColor(color0);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(2.0F);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(color0);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeWidth(4.0F);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint.setColor(color0);
        this.dotPaint.setStyle(Paint.Style.FILL);
        // The Path and RectF are allocated once here so onDraw can reuse them on every frame
        // without allocating.
        this.path = new Path();
        this.rect = new RectF();
    }

    /**
     * Does nothing; all setup happens in the five-argument constructor.
     */
    @Override
    public final void prepare() {
    }

    /**
     * Builds a new 20-entry LinkedList on each call, each entry a one-element array holding an
     * #AARRGGBB string with the same leading alpha. Valid indexes are 0..19, and the constructor
     * reads one of them with get(index).
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<String[]>();
        colors.add(new String[]{"#2600FFFF"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#26b3ffb3"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});

        return colors;
    }
}
