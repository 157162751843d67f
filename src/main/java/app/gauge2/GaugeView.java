/*
 * Draws a fixed circular ornament in one label colour: segmented outer rings joined by bent
 * connector lines, a broken middle arc with dots at its ends, several concentric rings, and a
 * filled centre disc with a cross. The constructor derives every size from the view width once.
 * setLabel swaps the colour and rebuilds the sweep gradient, then requests a redraw. onDraw paints
 * each element in a fixed order with one shared Paint and a set of scratch fields, so each section
 * must set the Paint properties and radius it relies on before drawing.
 */
package app.gauge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class GaugeView extends RelativeLayout implements Labeled {
    public final int height;
    /**
     * Six positions for the six gradient colours, sweeping clockwise from the 3 o'clock direction:
     * 0°, 45°, 135°, 225°, 315° and 360°. SweepGradient needs exactly as many positions as
     * colours, so this length and the colour arrays must change together.
     */
    public final float[] stops = new float[] {
            0.0f, 1.0f / 8.0f, 3.0f / 8.0f,
            5.0f / 8.0f, 7.0f / 8.0f, 1.0f
    };
    public final int width;
    public String color;
    /**
     * Base size for every stroke width and ring spacing, width / 40 in integer division: width 400
     * gives 10, while any width under 40 gives 0, which turns every unit-scaled stroke into a
     * hairline.
     */
    public int unit;
    public Paint paint;
    public int centerX;
    public int centerY;
    public SweepGradient gradient;
    /**
     * Radius of the outer ring, one unit inside half the width; 190 for width 400.
     */
    public int outerRadius;
    public RectF oval;
    public DashPathEffect dashEffect;
    /**
     * The coordinate fields below are scratch values that onDraw overwrites for each element, so
     * after a frame they hold whatever the last element used.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float midX;
    public float midY;
    /**
     * Reassigned before each ring; some later steps read its current value instead of setting it
     * again, so the order of sections in onDraw matters.
     */
    public int radius;
    public double angle;
    public boolean pressed;
    public boolean dragging;
    public float touchX;
    public float touchY;

    /**
     * Geometry, paint and gradient are built only when at least one dimension is non-zero; with
     * both zero the paint stays null and onDraw draws nothing.
     */
    public GaugeView(int width2, int height2, Context context, String string, boolean draggable) {
        super(context);
        this.width = width2;
        this.height = height2;
        this.color = string;
        if (width2 != 0 || height2 != 0) {
            this.unit = width2 / 40;
            this.centerX = width2 / 2;
            this.centerY = height2 / 2;
            // Example for a 400 by 400 view: unit 10, centre (200, 200), outerRadius 190.
            this.outerRadius = this.centerX - this.unit;
            this.oval = new RectF();
            // Dash and gap lengths are fixed pixel values and do not scale with unit.
            this.dashEffect = new DashPathEffect(new float[] {5.0f, 3.0f}, 1.0f);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.paint = new Paint(1);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.unit / 4.0f);
            // One colour per stop, each built by putting a different two-digit hex prefix, rising
            // from 26 to D9, in front of the label colour.
            int[] color2 = new int[] {LayoutUtils.appendAndParseColor(new StringBuilder("#26"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#4D"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#59"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#80"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#D9"), this.color)};
            // The centre uses float halves of the size, not the integer centre, so an odd width
            // such as 401 puts the gradient centre at 200.5 while the rings are centred on 200.
            this.gradient = new SweepGradient(width2 / 2.0f, height2 / 2.0f, color2, this.stops);
        }
        // The touch handler is attached only when draggable is false; it receives this view, the
        // context twice, the size and 0.
        if (!draggable) {
            this.setOnTouchListener(new TouchActionHandler(this, context, width2, height2, context, 0));
        }
    }

    @Override
    public final void setLabel(String string) {
        // The colour is stored so the plain strokes in the next onDraw use it, and the gradient is
        // rebuilt because its colours are fixed when it is created. This runs even for a zero-size
        // view, where onDraw still returns early.
        this.color = string;
        int[] color = new int[] {ShapeMath.parseColorConcat("#26", string), ShapeMath.parseColorConcat("#4D", string), ShapeMath.parseColorConcat("#59", string), ShapeMath.parseColorConcat("#80", string), ShapeMath.parseColorConcat("#BF", string), ShapeMath.parseColorConcat("#D9", string)};
        this.gradient = new SweepGradient(this.width / 2.0f, this.height / 2.0f, color, this.stops);
        // Requests a redraw so the new colour and gradient appear.
        this.invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint is null only when both dimensions were zero at construction.
        if (this.paint == null) {
            return;
        }
        Paint paint2 = this.paint;
        Paint.Style style0 = Paint.Style.STROKE;
        paint2.setStyle(style0);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        // The shader is cleared here so that no gradient left on the shared paint reaches the
        // plain strokes. Every later section sets its own style,
        // width, colour and shader because this one Paint is reused for the whole frame.
        this.paint.setShader(null);
        Paint paint3 = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.color, paint3);
        // Outer ring at outerRadius - unit, 180 in the 400-pixel example.
        this.radius = this.outerRadius - this.unit;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        // drawArc takes degrees clockwise from 3 o'clock. The three 110° arcs end at 205, 325 and
        // 445 (85) degrees, leaving 10° gaps at 85–95, 205–215 and 325–335.
        canvas.drawArc(this.oval, 95.0f, 110.0f, false, this.paint);
        canvas.drawArc(this.oval, 215.0f, 110.0f, false, this.paint);
        canvas.drawArc(this.oval, 335.0f, 110.0f, false, this.paint);
        // Inner ring with the same gaps, 150 in the example. This radius must stay set until the
        // connectors below have been drawn.
        this.radius = this.outerRadius - this.unit * 4;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        canvas.drawArc(this.oval, 95.0f, 110.0f, false, this.paint);
        canvas.drawArc(this.oval, 215.0f, 110.0f, false, this.paint);
        canvas.drawArc(this.oval, 335.0f, 110.0f, false, this.paint);
        // Angles below are in radians; the comment gives the value in degrees.
        this.angle = 1.6580627893946132; // 95
        // Each of the six blocks starts on the inner ring radius still held from the previous step
        // and ends on outerRadius - unit, the outer ring radius, at one of the gap edges 95, 205,
        // 215, 325, 335 and 85. It then draws two lines through a midpoint 5° further round, so
        // each gap edge gets a bent connector between the rings.
        this.startX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.startY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        this.endX = (float) ShapeMath.cosineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerX);
        this.endY = (float) ShapeMath.sineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerY);
        // The midpoint angle is always the start angle plus 5°, here 95 to 100.
        this.angle = 1.7453292519943295; // 100
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.midX, this.midY, this.paint);
        canvas.drawLine(this.midX, this.midY, this.endX, this.endY, this.paint);
        this.angle = 3.5779249665883754; // 205
        this.startX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.startY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        this.endX = (float) ShapeMath.cosineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerX);
        this.endY = (float) ShapeMath.sineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerY);
        this.angle = 3.6651914291880923; // 210
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.midX, this.midY, this.paint);
        canvas.drawLine(this.midX, this.midY, this.endX, this.endY, this.paint);
        this.angle = 3.752457891787808; // 215
        this.startX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.startY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        this.endX = (float) ShapeMath.cosineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerX);
        this.endY = (float) ShapeMath.sineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerY);
        this.angle = 3.839724354387525; // 220
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.midX, this.midY, this.paint);
        canvas.drawLine(this.midX, this.midY, this.endX, this.endY, this.paint);
        this.angle = 5.672320068981571; // 325
        this.startX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.startY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        this.endX = (float) ShapeMath.cosineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerX);
        this.endY = (float) ShapeMath.sineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerY);
        this.angle = 5.759586531581287; // 330
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.midX, this.midY, this.paint);
        canvas.drawLine(this.midX, this.midY, this.endX, this.endY, this.paint);
        this.angle = 5.8468529941810035; // 335
        this.startX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.startY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        this.endX = (float) ShapeMath.cosineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerX);
        this.endY = (float) ShapeMath.sineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerY);
        this.angle = 5.934119456780721; // 340
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.midX, this.midY, this.paint);
        canvas.drawLine(this.midX, this.midY, this.endX, this.endY, this.paint);
        // The 85° block closes the gap that wraps past 360, between the arc ending at 445 (85) and
        // the arc starting at 95.
        this.angle = 1.4835298641951802; // 85
        this.startX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.startY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        this.endX = (float) ShapeMath.cosineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerX);
        this.endY = (float) ShapeMath.sineOffset(this.angle, (double) (this.outerRadius - this.unit), (double) this.centerY);
        this.angle = 1.5707963267948966; // 90
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) ShapeMath.intSubtractScaled(this.unit, 5, 2, this.outerRadius), (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.midX, this.midY, this.paint);
        canvas.drawLine(this.midX, this.midY, this.endX, this.endY, this.paint);
        // In the example this is 190 - 63 = 127, using integer division. The two 120° arcs span
        // 200–320 and 20–140 degrees.
        this.radius = this.outerRadius - this.outerRadius / 3;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        canvas.drawArc(this.oval, 200.0f, 120.0f, false, this.paint);
        canvas.drawArc(this.oval, 20.0f, 120.0f, false, this.paint);
        // The gradient now supplies the stroke colour; while a shader is set, the paint colour
        // contributes only its alpha.
        this.paint.setStyle(style0);
        Paint paint4 = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.color, paint4);
        this.paint.setShader(this.gradient);
        this.paint.setStrokeWidth((float) (this.unit * 3));
        // The four dots sit at the ends of the two arcs just drawn, which is why radius is not
        // reset here.
        this.angle = 3.490658503988659; // 200
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        // With a stroke of 3 units centred on a circle of radius unit / 3, each dot reaches about
        // unit / 3 + 1.5 unit from its centre, roughly 18 pixels for unit 10.
        canvas.drawCircle(this.midX, this.midY, this.unit / 3.0f, this.paint);
        this.angle = 5.585053606381854; // 320
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        canvas.drawCircle(this.midX, this.midY, this.unit / 3.0f, this.paint);
        this.angle = 0.3490658503988659; // 20
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        canvas.drawCircle(this.midX, this.midY, this.unit / 3.0f, this.paint);
        this.angle = 2.443460952792061; // 140
        this.midX = (float) ShapeMath.cosineOffset(this.angle, (double) this.radius, (double) this.centerX);
        this.midY = (float) ShapeMath.sineOffset(this.angle, (double) this.radius, (double) this.centerY);
        canvas.drawCircle(this.midX, this.midY, this.unit / 3.0f, this.paint);
        // The shader must be cleared before the plain-colour arcs, or they would keep the
        // gradient.
        this.paint.setShader(null);
        this.paint.setStrokeWidth(this.unit * 3 / 2.0f);
        Paint paint5 = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), this.color, paint5);
        // 95 + 7 = 102 in the example.
        this.radius = this.outerRadius / 2 + this.outerRadius / 25;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        // Four 60° arcs leave gaps of 40° at 95–135 and 195–235 and 20° at 295–315 and 15–35.
        canvas.drawArc(this.oval, 35.0f, 60.0f, false, this.paint);
        canvas.drawArc(this.oval, 135.0f, 60.0f, false, this.paint);
        canvas.drawArc(this.oval, 235.0f, 60.0f, false, this.paint);
        canvas.drawArc(this.oval, 315.0f, 60.0f, false, this.paint);
        Paint paint6 = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.color, paint6);
        this.paint.setStrokeWidth(this.unit * 2 / 3.0f);
        // Solid full circle at half the outer radius, 95 in the example.
        this.radius = this.outerRadius / 2;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        canvas.drawArc(this.oval, 0.0f, 360.0f, false, this.paint);
        this.paint.setStrokeWidth(this.unit / 3.0f);
        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.paint.setStyle(style0);
        this.paint.setStrokeWidth(this.unit / 2.0f);
        this.paint.setPathEffect(this.dashEffect);
        // White dashed ring one unit inside, 85 in the example.
        this.radius = this.outerRadius / 2 - this.unit;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        canvas.drawArc(this.oval, 0.0f, 360.0f, false, this.paint);
        // The path effect must be removed here, or every later stroke would be dashed, including
        // the first arcs of the next frame, since the start of onDraw resets the shader but not
        // the path effect.
        this.paint.setPathEffect(null);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        Paint paint7 = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.color, paint7);
        // Two thin rings at 75 and 45 in the example.
        this.radius = this.outerRadius / 2 - this.unit * 2;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        canvas.drawArc(this.oval, 0.0f, 360.0f, false, this.paint);
        this.radius = this.outerRadius / 2 - this.unit * 5;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        canvas.drawArc(this.oval, 0.0f, 360.0f, false, this.paint);
        Paint paint8 = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.color, paint8);
        // Wide gradient ring, 3 units thick, inside the thin rings.
        this.paint.setShader(this.gradient);
        this.paint.setStrokeWidth((float) (this.unit * 3));
        this.paint.setStyle(style0);
        this.radius = ShapeMath.intSubtractScaled(this.unit, 7, 2, this.outerRadius / 2);
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        canvas.drawArc(this.oval, 0.0f, 360.0f, false, this.paint);
        this.paint.setStrokeWidth((float) this.unit);
        // With FILL style the stroke width set just above has no effect on the disc.
        this.paint.setStyle(Paint.Style.FILL);
        this.radius = this.outerRadius / 5;
        this.oval.set((float) (this.centerX - this.radius), (float) (this.centerY - this.radius), (float) (this.centerX + this.radius), (float) (this.centerY + this.radius));
        // A full 360° sweep with useCenter true fills the whole disc, radius 38 in the example.
        canvas.drawArc(this.oval, 0.0f, 360.0f, true, this.paint);
        // The shader is cleared so that the cross is plain white rather than gradient.
        this.paint.setShader(null);
        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.paint.setStyle(style0);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        // The four lines reuse the disc radius from above and run from the centre to the disc
        // edge, forming a cross.
        canvas.drawLine((float) this.centerX, (float) this.centerY, (float) (this.centerX - this.radius), (float) this.centerY, this.paint);
        canvas.drawLine((float) this.centerX, (float) this.centerY, (float) (this.centerX + this.radius), (float) this.centerY, this.paint);
        canvas.drawLine((float) this.centerX, (float) this.centerY, (float) this.centerX, (float) (this.centerY + this.radius), this.paint);
        canvas.drawLine((float) this.centerX, (float) this.centerY, (float) this.centerX, (float) (this.centerY - this.radius), this.paint);
    }
}
