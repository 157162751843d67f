/*
 * Draws a dial of two facing arcs with gaps at the top and bottom. Each arc is closed by a
 * vertical chord, with short horizontal tick lines between chord and arc, and the numerals "12"
 * and "6" sit near the top and bottom. Each draw fills the arc segments, strokes them, then builds
 * the ticks and chords on one shared path and places the numerals. Colours come from label through
 * PaintUtils, and the typeface from setTypeface3. The constructor sets no geometry or paints, so
 * strokePaint, textPaint, path, arcBounds and the size fields must be assigned before the first
 * draw.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;
import app.geometry.ShapeMath;

public final class DialView extends RelativeLayout implements Labeled {

    public Path path;
    public int height;
    public int outerRadius;
    public String label;
    public Typeface typeface;
    public Paint strokePaint;
    public Paint textPaint;
    public int unit;
    /**
     * Reset to outerRadius at the start of each draw, so every arc and tick uses the outer radius.
     */
    public int innerRadius;
    public RectF arcBounds;
    public int centerY;
    public int centerX;
    public float endX;
    public float endY;
    /**
     * Holds the angle of the current tick; some y coordinates read it back instead of repeating
     * the literal.
     */
    public int angleDeg;
    public float startX;


    @Override
    public final void setLabel(String str) {
        label = str;
        invalidate();
    }

    public DialView(Context context) {
        super(context);
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reset2() {
        // nothing here
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        strokePaint.setStrokeWidth((float) unit / 5.0f);
        strokePaint.setStyle(Paint.Style.FILL);
        Paint paint = strokePaint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#33"), label, paint);
        // Canvas arc angles run clockwise from 3 o'clock. The arc from 100° sweeping 160° covers
        // the left side up to 260°, and the one from 280° covers the right side round to 80°,
        // leaving 20° gaps centred on the top and bottom. With FILL and useCenter false, each arc
        // fills the area between its curve and its chord.
        innerRadius = outerRadius;
        arcBounds.set((float) (centerX - outerRadius), (float) (centerY - outerRadius), (float) (centerX + outerRadius), (float) (centerY + outerRadius));
        canvas.drawArc(arcBounds, 100.0f, 160.0f, false, strokePaint);
        arcBounds.set((float) (centerX - innerRadius), (float) (centerY - innerRadius), (float) (centerX + innerRadius), (float) (centerY + innerRadius));
        canvas.drawArc(arcBounds, 280.0f, 160.0f, false, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        Paint outlinePaint = strokePaint;
        // The second pass outlines the same two arcs; label gets a "#" prefix here instead of the
        // "#33" used for the fill.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, outlinePaint);
        innerRadius = outerRadius;
        arcBounds.set((float) (centerX - outerRadius), (float) (centerY - outerRadius), (float) (centerX + outerRadius), (float) (centerY + outerRadius));
        canvas.drawArc(arcBounds, 100.0f, 160.0f, false, strokePaint);
        arcBounds.set((float) (centerX - innerRadius), (float) (centerY - innerRadius), (float) (centerX + innerRadius), (float) (centerY + innerRadius));
        canvas.drawArc(arcBounds, 280.0f, 160.0f, false, strokePaint);
        strokePaint.setStrokeWidth((float) unit / 4.0f);
        angleDeg = 100;
        path.reset();

        // left-hand ticks
        startX = (float) centerX + ((float) Math.cos(Math.toRadians((double) angleDeg)) * ((float) innerRadius));
        float startY = (float) centerY + (((float) Math.sin(Math.toRadians((double) angleDeg))) * ((float) innerRadius));

        // startX is the x of the 100° point, cos 100° ≈ −0.174 of the radius left of centre. It is
        // also the x of the left chord drawn later, and every left tick starts there.
        path.moveTo(startX, startY);
        angleDeg = 140;


        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 140)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) angleDeg))) * ((float) innerRadius));

        // Each tick is a horizontal line at the y of an arc point, from the chord's x out to that
        // point. Example with radius 100 and centre (0, 0): 140° gives a line at y ≈ 64.3 from x ≈
        // −17.4 to x ≈ −76.6.
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        // path is not reset between ticks, so each drawPath strokes every segment added so far
        // together with the new one.
        canvas.drawPath(path, strokePaint);
        // Ticks come in pairs 4° apart, one pair every 20°: 140/144, 160/164, 180/184, 200/204 and
        // 220/224, all within the left arc.
        angleDeg = 144;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 144)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 144))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 160;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 160)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 160))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 164;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 164)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 164))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        // At 180° sin is 0, so this tick lies on the horizontal through the centre and reaches x =
        // centerX − radius.
        angleDeg = 180;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 180)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 180))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 184;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 184)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 184))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 200;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 200)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 200))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 204;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 204)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 204))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 220;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 220)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 220))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 224;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 224)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 224))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        // right-hand ticks
        angleDeg = 80;
        // The right side mirrors the left: startX is the x of the 80° point, cos 80° ≈ +0.174 of
        // the radius, which matches the right chord.
        startX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 80)) * ((float) innerRadius));
        startY = (float) centerY + (((float) Math.sin(Math.toRadians((double) angleDeg))) * ((float) innerRadius));
        path.moveTo(startX, startY);
        angleDeg = 20;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 20)) * ((float) innerRadius));
        // The right ticks also pair 4° apart, in the order 20/16, 40/36, 0/−4, −20/−24, −40/−44.
        // Negative angles have a negative sin, so they place the point above the centre.
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 20))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 16;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 16)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 16))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 40;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 40)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 40))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 36;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 36)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 36))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 0;
        // At 0° the point is the rightmost edge of the circle, x = centerX + radius, at y =
        // centerY.
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 0)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) 0))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = -4;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) -4)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) -4))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = -20;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) -20)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) -20))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = -24;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) -24)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) -24))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = -40;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) -40)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) -40))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = -44;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) -44)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) -44))) * ((float) innerRadius));
        path.moveTo(startX, endY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 100;
        // Left chord from the 100° point to the 260° point; cos 100° equals cos 260°, so the line
        // is vertical at startX and closes the left arc.
        startX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 100)) * ((float) innerRadius));
        startY = (float) centerY + (((float) Math.sin(Math.toRadians((double) angleDeg))) * ((float) innerRadius));
        path.moveTo(startX, startY);
        angleDeg = 260;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 260)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) angleDeg))) * ((float) innerRadius));
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        angleDeg = 280;
        // Right chord from 280° to 80°, vertical at cos 80° of the radius right of centre, the x
        // shared by every right tick.
        startX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 280)) * ((float) innerRadius));
        startY = (float) centerY + (((float) Math.sin(Math.toRadians((double) angleDeg))) * ((float) innerRadius));
        path.moveTo(startX, startY);
        angleDeg = 80;
        endX = (float) centerX + ((float) Math.cos(Math.toRadians((double) 80)) * ((float) innerRadius));
        endY = (float) centerY + (((float) Math.sin(Math.toRadians((double) angleDeg))) * ((float) innerRadius));
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);
        textPaint.setColor(-1);
        textPaint.setTextSize((float) (unit * 4));
        textPaint.setTypeface(typeface);
        // After the reset, the "12" baseline is a short line two units wide, centred on centerX at
        // one eighth of the height.
        path.reset();
        path.moveTo((float) (centerX - unit), (float) height / 8.0f);
        path.lineTo((float) (centerX + unit), (float) height / 8.0f);
        canvas.drawTextOnPath("12", path, 0.0f, 0.0f, textPaint);
        path.reset();
        // path and bottomPath both refer to this.path, so the ShapeMath calls below build the
        // baseline for "6" on the shared path from the height and 9.
        Path path = this.path;
        float left = (float) (centerX - unit);
        float moveHeight = (float) height;
        ShapeMath.moveToSubtractQuotient(moveHeight, 9.0f, moveHeight, path, left);
        Path bottomPath = this.path;
        float right = (float) (centerX + unit);
        float lineHeight = (float) height;
        ShapeMath.lineToSubtracted(lineHeight, 9.0f, lineHeight, bottomPath, right);
        // The vertical offset of one unit pushes the "6" down from its baseline.
        canvas.drawTextOnPath("6", path, 0.0f, (float) unit, textPaint);
        // labelPaint is textPaint itself, so the label colour and 5-unit size set here are what
        // textPaint holds when this draw returns.
        Paint labelPaint = textPaint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, labelPaint);
        textPaint.setTextSize((float) (unit * 5));
    }
}
