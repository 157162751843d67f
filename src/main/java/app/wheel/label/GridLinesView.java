/*
 * Draws a globe-like grid: horizontal lines stacked at multiples of rowSpacing plus a full-width
 * line at centerY, then nested ovals of one height that narrow step by step. Every field is public
 * and assigned from outside; onDraw relies on paint, path and bounds being set, and setLabel
 * stores the text handed to PaintUtils.setPaintColor.
 */
package app.wheel.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class GridLinesView extends RelativeLayout implements Labeled {

    public float width, strokeWidth, gap, centerX, centerY, rowSpacing, radius, offset;
    public float inset;
    public RectF bounds;
    public Path path;
    public Paint paint;
    public String text;

    public GridLinesView(Context context) { super(context); }

    @Override
    public void setLabel(String customArgs) {
        text = customArgs;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {}

    @Override
    public void reset2() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PaintUtils.setPaintColor(new StringBuilder("#99"), text, paint);
        float lineStart = 0, lineEnd = width;
        path.reset();
        path.moveTo(lineStart, centerY);
        path.lineTo(lineEnd, centerY);
        float stepY = rowSpacing;
        // Lines at rows 1 and 7 are inset a sixth of the width at each end, rows 2 and 6 a
        // fourteenth, and rows 3 and 5 a fortieth; for width 280 that is about 46.7, 20 and 7
        // pixels, and row 4 is left to the centre line.
        float lineInset = lineEnd / 6;
        float lineNarrow = lineEnd / 14;

        path.moveTo(lineInset, stepY);
        path.lineTo(lineEnd - lineInset, stepY);
        path.moveTo(lineNarrow, stepY * 2);
        path.lineTo(lineEnd - lineNarrow, stepY * 2);
        float lineThreshold = lineEnd / 40;
        path.moveTo(lineThreshold, stepY * 3);
        path.lineTo(lineEnd - lineThreshold, stepY * 3);
        path.moveTo(lineThreshold, stepY * 5);
        path.lineTo(lineEnd - lineThreshold, stepY * 5);
        path.moveTo(lineNarrow, stepY * 6);
        path.lineTo(lineEnd - lineNarrow, stepY * 6);
        path.moveTo(lineInset, stepY * 7);
        path.lineTo(lineEnd - lineInset, stepY * 7);

        canvas.drawPath(path, paint);

        // The line path has already been drawn, so this width applies only to the ovals; the lines
        // use whatever stroke width the paint held before.
        paint.setStrokeWidth(strokeWidth / 4);
        float margin = inset;

        // All ovals share the vertical span centerY plus or minus (radius minus inset); the first
        // keeps the full radius across, the second is narrower by inset on each side, and each
        // later one by a further offset per side.
        float startY = centerY - radius + margin;
        float stopY = centerY + radius - margin;
        float startX = centerX - radius + margin;
        float stopX = centerX + radius - margin;

        //**** OVALS ****//
        bounds.set(centerX - radius, startY, centerX + radius, stopY);
        canvas.drawOval(bounds, paint);
        bounds.set(startX, startY, stopX, stopY);
        canvas.drawOval(bounds, paint);
        bounds.set(startX + offset, startY, stopX - offset, stopY);
        canvas.drawOval(bounds, paint);
        bounds.set(
                startX + offset * 2,
                startY,
                stopX - offset * 2,
                stopY);
        canvas.drawOval(bounds, paint);
        bounds.set(
                startX + offset * 3,
                startY,
                stopX - offset * 3,
                stopY);
        canvas.drawOval(bounds, paint);
    }
}
