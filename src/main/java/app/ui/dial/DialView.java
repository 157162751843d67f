/*
 * Draws a fixed decorative dial from partial arcs, radial tick lines, small dots and a center
 * disk, colored through PaintUtils.applyColor from text. The constructor turns the width and
 * height into one set of radii and stroke widths, and onDraw reads only those, so the drawing
 * scales with the view and changes between frames only through setLabel, which stores new text and
 * invalidates. The fields radius, bounds, angle, startX, startY and endX are scratch values that
 * onDraw rewrites for each layer, and several later steps read whatever radius the step before
 * them left.
 */
package app.ui.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.battery.TouchHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class DialView extends RelativeLayout implements Labeled {
    public String text;

    public final Context context;

    public RectF bounds;

    public Paint paint;

    public int unit, radius, centerX, centerY,
            middleRadius, innerRadius, smallRadius, outerRadius, dotRadius, thinStroke, gap;

    public boolean selected, animating;

    public float startX, startY, endX, alpha, scale;

    public double angle;

    public DialView(int width, int height, Context context, String text, boolean disableTouch) {
        super(context);
        this.context = context;
        this.text = text;
        // When both sizes are zero, paint and bounds stay null and every size stays zero; onDraw
        // returns early because paint is null.
        if (width == 0 && height == 0) return;
        unit = width / 30;
        dotRadius = unit / 2;
        thinStroke = unit / 6;
        centerX = width / 2;
        centerY = height / 2;
        // outerRadius is assigned inside this expression before gap is derived from it. Example
        // for 300 by 300: unit 10, dotRadius 5, thinStroke 1, center (150, 150), outerRadius 145,
        // gap 9, innerRadius 72, middleRadius 48, smallRadius 36.
        gap = (outerRadius = centerX - dotRadius) / 16;
        innerRadius = outerRadius / 2;
        middleRadius = outerRadius / 3;
        smallRadius = outerRadius / 4;
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (!disableTouch)
            setOnTouchListener(new TouchHandler(this, context, width, height, 15));
    }

    @Override public final void setTypeface3(Typeface font) { }

    @Override public final void reset2() { }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);

        // The first layer is wide bands painted with the "#80" prefix. With the example sizes they
        // are stroke 19 on radius 136, then stroke 15 on radius 90, then stroke 25 on radius 95.
        paint.setStrokeWidth(unit * 2 - thinStroke);
        PaintUtils.applyColor(new StringBuilder("#80"), text, paint);
        radius = outerRadius - gap;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Android arc angles are degrees measured clockwise from the positive x axis, and
        // useCenter false draws only the curve, so this pair covers 190 to 240 and 260 to 330
        // degrees.
        canvas.drawArc(bounds, 190, 50, false, paint);
        canvas.drawArc(bounds, 260, 70, false, paint);

        paint.setStrokeWidth(unit * 2 - dotRadius);
        radius = innerRadius + outerRadius / 8;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 190, 120, false, paint);

        paint.setStrokeWidth(unit * 5 >> 1);
        radius = outerRadius - middleRadius - unit / 4;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 310, 70, false, paint);

        // All outlines from here on use the thin stroke and the color built with the plain "#"
        // prefix.
        paint.setStrokeWidth(thinStroke);
        PaintUtils.applyColor(new StringBuilder("#"), text, paint);

        radius = outerRadius;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 190, 50, false, paint);
        canvas.drawArc(bounds, 260, 70, false, paint);
        radius = outerRadius - outerRadius / 8;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 190, 50, false, paint);
        canvas.drawArc(bounds, 260, 70, false, paint);

        angle = 3.3161255787892263;
        // These four ticks start at the radius left by the step above, outerRadius - outerRadius /
        // 8 (127 in the example), and end on outerRadius (145).
        startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
        startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
        endX = (float) ShapeMath.cosineOffset(angle, outerRadius, centerX);
        canvas.drawLine(startX, startY,
                endX, (float) ShapeMath.sineOffset(angle, outerRadius, centerY), paint);

        angle = 4.1887902047863905;
        startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
        startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
        endX = (float) ShapeMath.cosineOffset(angle, outerRadius, centerX);
        canvas.drawLine(startX, startY,
                endX, (float) ShapeMath.sineOffset(angle, outerRadius, centerY), paint);

        angle = 4.537856055185257;
        startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
        startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
        endX = (float) ShapeMath.cosineOffset(angle, outerRadius, centerX);
        canvas.drawLine(startX, startY,
                endX, (float) ShapeMath.sineOffset(angle, outerRadius, centerY), paint);

        angle = 5.759586531581287;
        startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
        startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
        endX = (float) ShapeMath.cosineOffset(angle, outerRadius, centerX);
        canvas.drawLine(startX, startY,
                endX, (float) ShapeMath.sineOffset(angle, outerRadius, centerY), paint);

        // With FILL_AND_STROKE and the thin stroke width, each dot extends half a stroke past
        // dotRadius; all the dots sit on radius outerRadius - gap (136 in the example).
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // the point at 180 degrees is only computed, no dot is drawn there
        angle = Math.PI;
        startX = (float) ShapeMath.cosineOffset(angle, outerRadius - gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, outerRadius - gap, centerY);

        angle = 4.363323129985823;
        startX = (float) ShapeMath.cosineOffset(angle, outerRadius - gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, outerRadius - gap, centerY);
        canvas.drawCircle(startX, startY,
                dotRadius, paint);

        angle = 5.934119456780721;
        startX = (float) ShapeMath.cosineOffset(angle, outerRadius - gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, outerRadius - gap, centerY);
        canvas.drawCircle(startX, startY,
                dotRadius, paint);

        angle = 6.108652381980153;
        startX = (float) ShapeMath.cosineOffset(angle, outerRadius - gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, outerRadius - gap, centerY);
        canvas.drawCircle(startX, startY,
                dotRadius, paint);

        angle = Math.PI * 2;
        startX = (float) ShapeMath.cosineOffset(angle, outerRadius - gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, outerRadius - gap, centerY);
        canvas.drawCircle(startX, startY,
                dotRadius, paint);

        angle = 0.17453292519943295;
        startX = (float) ShapeMath.cosineOffset(angle, outerRadius - gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, outerRadius - gap, centerY);
        canvas.drawCircle(startX, startY,
                dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        radius = outerRadius - middleRadius;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 190, 120, false, paint);

        radius = innerRadius + gap;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A sweep of 190 starting at 190 runs past 0 and ends at 20 degrees.
        canvas.drawArc(bounds, 190, 190, false, paint);

        radius = outerRadius - smallRadius;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 310, 70, false, paint);

        angle = 3.3161255787892263;
        startX = (float) ShapeMath.cosineOffset(angle, innerRadius + gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, innerRadius + gap, centerY);
        endX = (float) ShapeMath.cosineOffset(angle, outerRadius - middleRadius, centerX);
        canvas.drawLine(startX, startY,
                endX, (float) ShapeMath.sineOffset(angle, outerRadius - middleRadius, centerY), paint);

        angle = 5.410520681182422;
        startX = (float) ShapeMath.cosineOffset(angle, innerRadius + gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, innerRadius + gap, centerY);
        // The end radius is the one set just above, outerRadius - smallRadius (109 in the
        // example); the start stays at innerRadius + gap (81), and the first line of this group
        // ends at outerRadius - middleRadius (97).
        endX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
        canvas.drawLine(startX, startY,
                endX, (float) ShapeMath.sineOffset(angle, radius, centerY), paint);

        angle = 0.3490658503988659;
        startX = (float) ShapeMath.cosineOffset(angle, innerRadius + gap, centerX);
        startY = (float) ShapeMath.sineOffset(angle, innerRadius + gap, centerY);
        endX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
        canvas.drawLine(startX, startY,
                endX, (float) ShapeMath.sineOffset(angle, radius, centerY), paint);

        radius = innerRadius - outerRadius / 18;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        radius = innerRadius - outerRadius / 8;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Eighteen spokes, one every 20 degrees, run from the radius set just above (54 in the
        // example) out to innerRadius - outerRadius / 18 (64) and join the two full circles drawn
        // before this loop.
        for (int i = 0; i < 360; i += 20) {
            angle = i * Math.PI / 180;
            startX = (float) ShapeMath.cosineOffset(angle, radius, centerX);
            startY = (float) ShapeMath.sineOffset(angle, radius, centerY);
            endX = (float) ShapeMath.cosineOffset(angle, innerRadius - outerRadius / 18, centerX);
            canvas.drawLine(startX, startY,
                    endX, (float) ShapeMath.sineOffset(angle, innerRadius - outerRadius / 18, centerY), paint);
        }

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(new StringBuilder("#80"), text, paint);
        // The center disk has radius unit * 4, which is 40 in the example, and uses the same "#80"
        // prefix as the first layer.
        canvas.drawCircle(centerX, centerY, unit * 4, paint);
    }

    @Override public final void setLabel(String text) {
        this.text = text;
        invalidate();
    }
}
