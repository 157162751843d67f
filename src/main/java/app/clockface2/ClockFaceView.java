/*
 * Draws a fixed dial tinted by one hex colour: a faint centre disc, four arcs at top, right,
 * bottom and left, four bracket connectors with end dots in the diagonal gaps, a ring of twelve
 * dots, a circle, two 12-pointed zigzag stars and a web of chords through the centre. setLabel is
 * the only Labeled method that changes the drawing: it stores the colour and triggers a repaint.
 * onDraw derives every position from size and unit. It reuses the shared paint, textPaint, path
 * and arcRect objects, changing their style, stroke width and colour step by step, so each shape
 * takes whatever the last setter left.
 */
package app.clockface2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class ClockFaceView extends RelativeLayout implements Labeled {
    public RectF arcRect;
    public float angle;
    /**
     * Half of size, recomputed with integer division at the start of each onDraw (size 401 gives
     * 200); every shape is centred here.
     */
    public int center;
    /**
     * Appended after prefixes that already start with '#', so every colour in onDraw is built from
     * this value.
     */
    public String colorHex;
    public float density;
    /**
     * pointX/pointY hold the current outer point at 19 units and innerX/innerY the matching point
     * at 12 units; both are recomputed for each bracket.
     */
    public float innerX;
    public float innerY;
    /**
     * paint, path, arcRect and textPaint are never created in this class, yet onDraw dereferences
     * them, so the owner must assign them before the first draw.
     */
    public Paint paint;
    public Path path;
    public float pointX;
    public float pointY;
    /**
     * Scratch values reused by the loops at the end of onDraw; what they hold after a draw has no
     * meaning.
     */
    public int radius;
    public boolean rng;
    /**
     * Side length the drawing assumes; the measured view size is not read, so the owner must set
     * this.
     */
    public int size;
    public float strokeScale;
    public float tempX;
    public float tempY;
    public TextPaint textPaint;
    /**
     * Base length for every radius and stroke width; integer divisions such as unit / 7 give 0
     * when unit is below 7.
     */
    public int unit;
    public boolean visible;

    public ClockFaceView(Context ctx) {
        super(ctx);
    }

    @Override // app.api.Labeled
    public final void setLabel(String str) {
        this.colorHex = str;
        invalidate();
    }

    @Override // app.api.Labeled
    public final void reset2() {
    }

    @Override // app.api.Labeled
    public final void setTypeface3(Typeface typeface) {
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.center = this.size / 2;
        this.paint.setStyle(Paint.Style.FILL);
        StringBuilder append2 = new StringBuilder("#4D");
        PaintUtils.appendAndSetPaint(append2, this.colorHex, this.paint);
        // Faint centre disc of radius center / 5, e.g. 40 when center is 200.
        canvas.drawCircle(this.center, this.center, this.center / 5, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), this.colorHex, this.paint);
        // A 2-unit stroke centred on the 13-unit arcs below covers a band from 12 to 14 units.
        this.paint.setStrokeWidth(this.unit * 2);
        this.textPaint.setStrokeWidth(this.unit / 7);
        this.textPaint.setTextSize((this.unit * 5) / 3);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(-1);
        // FILL style lets textPaint paint the solid dots in every drawCircle call that uses it
        // below.
        this.textPaint.setStyle(Paint.Style.FILL);
        this.pointX = (float) (this.unit * 12) * (float) Math.cos(Math.toRadians(0.0d));
        this.pointX = this.center + this.pointX;
        this.pointY = (float) (this.unit * 12) * (float) Math.sin(Math.toRadians(0.0d));
        this.pointY = this.center + this.pointY;
        this.arcRect.set(this.center - (this.unit * 13), this.center - (this.unit * 13), this.center + (this.unit * 13), this.center + (this.unit * 13));
        // Four 50° arcs centred on -90, 0, 90 and 180 degrees (e.g. -115 + 25 = -90); Android
        // angles run clockwise from 3 o'clock, so these are top, right, bottom and left, leaving
        // 40° gaps centred on the diagonals.
        canvas.drawArc(this.arcRect, -115.0f, 50.0f, false, this.paint);
        canvas.drawArc(this.arcRect, -25.0f, 50.0f, false, this.paint);
        canvas.drawArc(this.arcRect, 65.0f, 50.0f, false, this.paint);
        canvas.drawArc(this.arcRect, 155.0f, 50.0f, false, this.paint);
        this.arcRect.set(this.center - (this.unit * 19), this.center - (this.unit * 19), this.center + (this.unit * 19), this.center + (this.unit * 19));
        // First bracket, for the gap from -65 to -25 degrees: an outer point at 19 units and an
        // inner point at 12 units on the same angle.
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(-65.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(-65.0d));
        this.pointY += this.center;
        this.innerX = (float) (this.unit * 12) * (float) Math.cos(Math.toRadians(-65.0d));
        this.innerX += this.center;
        this.innerY = (float) (this.unit * 12) * (float) Math.sin(Math.toRadians(-65.0d));
        this.innerY += this.center;
        // Quarter-unit stroke (2 px for unit 10) at full colour, used for the brackets and the
        // 14-unit arcs.
        this.paint.setStrokeWidth(this.unit / 4);
        StringBuilder sb = new StringBuilder("#");
        PaintUtils.appendAndSetPaint(sb, this.colorHex, this.paint);
        StringBuilder sb2 = new StringBuilder("#");
        ShapeMath.appendAndSetTextColor(sb2, this.colorHex, this.textPaint);
        this.path.reset();
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        // The brackets follow the 13-unit circle, the same radius as the dial arcs, so they meet
        // the arc ends.
        this.arcRect.set(this.center - (this.unit * 13), this.center - (this.unit * 13), this.center + (this.unit * 13), this.center + (this.unit * 13));
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.innerX, this.innerY);
        // Without forceMoveTo, arcTo first adds a line from the 12-unit point out to the arc start
        // at 13 units, then sweeps 40° to -25. The path then runs out to 19 units, giving a spoke,
        // arc, spoke bracket.
        this.path.arcTo(this.arcRect, -65.0f, 40.0f);
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(-25.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(-25.0d));
        this.pointY += this.center;
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        // Same bracket shape for the 25 to 65 degree gap.
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(25.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(25.0d));
        this.pointY += this.center;
        this.innerX = (float) (this.unit * 12) * (float) Math.cos(Math.toRadians(25.0d));
        this.innerX += this.center;
        this.innerY = (float) (this.unit * 12) * (float) Math.sin(Math.toRadians(25.0d));
        this.innerY += this.center;
        // Reset before each bracket, or drawPath would draw the earlier brackets again.
        this.path.reset();
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.innerX, this.innerY);
        this.path.arcTo(this.arcRect, 25.0f, 40.0f);
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(65.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(65.0d));
        this.pointY += this.center;
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        // Bracket for the 115 to 155 degree gap.
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(115.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(115.0d));
        this.pointY += this.center;
        this.innerX = (float) (this.unit * 12) * (float) Math.cos(Math.toRadians(115.0d));
        this.innerX += this.center;
        this.innerY = (float) (this.unit * 12) * (float) Math.sin(Math.toRadians(115.0d));
        this.innerY += this.center;
        this.path.reset();
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.innerX, this.innerY);
        this.path.arcTo(this.arcRect, 115.0f, 40.0f);
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(155.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(155.0d));
        this.pointY += this.center;
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        canvas.drawPath(this.path, this.paint);
        // Bracket for the 205 to 245 degree gap; the -115 used below is the same angle as 245.
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(205.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(205.0d));
        this.pointY += this.center;
        this.innerX = (float) (this.unit * 12) * (float) Math.cos(Math.toRadians(205.0d));
        this.innerX += this.center;
        this.innerY = (float) (this.unit * 12) * (float) Math.sin(Math.toRadians(205.0d));
        this.innerY += this.center;
        this.path.reset();
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.innerX, this.innerY);
        this.path.arcTo(this.arcRect, 205.0f, 40.0f);
        this.pointX = (float) (this.unit * 19) * (float) Math.cos(Math.toRadians(-115.0d));
        this.pointX += this.center;
        this.pointY = (float) (this.unit * 19) * (float) Math.sin(Math.toRadians(-115.0d));
        this.pointY += this.center;
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawCircle(this.pointX, this.pointY, this.unit / 2, this.textPaint);
        canvas.drawPath(this.path, this.paint);
        // The same four arcs again at 14 units in the thin full-colour stroke, tracing the outer
        // edge of the thick 12-to-14 band.
        this.arcRect.set(this.center - (this.unit * 14), this.center - (this.unit * 14), this.center + (this.unit * 14), this.center + (this.unit * 14));
        canvas.drawArc(this.arcRect, -115.0f, 50.0f, false, this.paint);
        canvas.drawArc(this.arcRect, -25.0f, 50.0f, false, this.paint);
        canvas.drawArc(this.arcRect, 65.0f, 50.0f, false, this.paint);
        canvas.drawArc(this.arcRect, 155.0f, 50.0f, false, this.paint);
        // For the dot ring, textPaint gets the "#66" prefix as the fill and paint gets "#80" as
        // the outline.
        this.paint.setStrokeWidth(this.unit / 6);
        TextPaint textPaint1 = this.textPaint;
        StringBuilder sb3 = new StringBuilder("#66");
        ShapeMath.appendAndSetTextColor(sb3, this.colorHex, textPaint1);
        PaintUtils.appendAndSetPaint(new StringBuilder("#80"), this.colorHex, this.paint);
        // Twelve dots around the inner ring
        this.radius = (this.center / 3) + this.unit;
        this.angle = 0.0f;
        for (int i = 0; i < 12; i++) {
            this.tempX = (float) (this.radius * Math.cos(Math.toRadians(this.angle)) + this.center);
            this.tempY = (float) (this.radius * Math.sin(Math.toRadians(this.angle)) + this.center);
            // Each dot is filled first, then stroked so the outline stays on top.
            canvas.drawCircle(this.tempX, this.tempY, this.unit / 2, this.textPaint);
            canvas.drawCircle(this.tempX, this.tempY, this.unit / 2, this.paint);
            this.angle += 30.0f;
        }
        this.paint.setStrokeWidth(this.unit / 6);
        // The ring radius is PaintUtils.computeScaledSize's result plus unit / 8.
        canvas.drawCircle(this.center, this.center, PaintUtils.computeScaledSize(this.unit, 3, 2, this.center / 2) + (this.unit / 8), this.paint);
        PaintUtils.appendAndSetPaint(new StringBuilder("#66"), this.colorHex, this.paint);
        // Zigzag ring alternating between the radius and three units inside it
        this.radius = this.center / 2;
        this.angle = 0.0f;
        this.path.reset();
        for (int i2 = 0; i2 <= 24; i2++) {
            if (i2 % 2 == 0) {
                this.tempX = (float) (this.radius * Math.cos(Math.toRadians(this.angle)) + this.center);
                this.tempY = (float) (this.radius * Math.sin(Math.toRadians(this.angle)) + this.center);
            } else {
                this.tempX = (float) ((this.radius - (this.unit * 3)) * Math.cos(Math.toRadians(this.angle)) + this.center);
                this.tempY = (float) ((this.radius - (this.unit * 3)) * Math.sin(Math.toRadians(this.angle)) + this.center);
            }
            if (i2 == 0) {
                this.path.moveTo(this.tempX, this.tempY);
            } else {
                this.path.lineTo(this.tempX, this.tempY);
            }
            this.angle += 15.0f;
        }
        canvas.drawPath(this.path, this.paint);
        // Second star at full colour, one unit larger: tips at center / 2 + unit and valleys at
        // center / 2 - 2 units (110 and 80 in the example).
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), this.colorHex, this.paint);
        this.radius = (this.center / 2) + this.unit;
        this.angle = 0.0f;
        this.path.reset();
        for (int i3 = 0; i3 <= 24; i3++) {
            if (i3 % 2 == 0) {
                this.tempX = (float) (this.radius * Math.cos(Math.toRadians(this.angle)) + this.center);
                this.tempY = (float) (this.radius * Math.sin(Math.toRadians(this.angle)) + this.center);
            } else {
                this.tempX = (float) ((this.radius - (this.unit * 3)) * Math.cos(Math.toRadians(this.angle)) + this.center);
                this.tempY = (float) ((this.radius - (this.unit * 3)) * Math.sin(Math.toRadians(this.angle)) + this.center);
            }
            if (i3 == 0) {
                this.path.moveTo(this.tempX, this.tempY);
            } else {
                this.path.lineTo(this.tempX, this.tempY);
            }
            this.angle += 15.0f;
        }
        canvas.drawPath(this.path, this.paint);
        PaintUtils.appendAndSetPaint(new StringBuilder("#66"), this.colorHex, this.paint);
        // Lines crossing the centre, alternating between opposite points
        this.radius = (this.center / 3) + (this.unit / 8);
        this.angle = 0.0f;
        this.path.reset();
        for (int i4 = 0; i4 <= 24; i4++) {
            if (i4 % 2 == 0) {
                this.tempX = (float) (this.radius * Math.cos(Math.toRadians(this.angle - 180.0f)) + this.center);
                this.tempY = (float) (this.radius * Math.sin(Math.toRadians(this.angle - 180.0f)) + this.center);
            } else {
                this.tempX = (float) (this.radius * Math.cos(Math.toRadians(this.angle)) + this.center);
                this.tempY = (float) (this.radius * Math.sin(Math.toRadians(this.angle)) + this.center);
            }
            if (i4 == 0) {
                this.path.moveTo(this.tempX, this.tempY);
            } else {
                this.path.lineTo(this.tempX, this.tempY);
            }
            this.angle += 15.0f;
        }
        canvas.drawPath(this.path, this.paint);
    }
}
