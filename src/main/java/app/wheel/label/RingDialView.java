/*
 * Draws a dial: four short thick arcs at the compass points, four brackets that each run from an
 * outer dot in to a ring, along 40 degrees of it and back out to another dot, and four thinner
 * arcs on a larger ring. All sizes come from unit, a fortieth of the measured width, around a
 * centre at half that width. The objects onDraw uses are made only when a measured size is
 * non-zero, and a gesture listener is attached unless clickableOverride is true.
 */
package app.wheel.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.dial.GestureHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class RingDialView extends RelativeLayout implements Labeled {

    public int center, unit, size;
    public float startX, startY, innerX, innerY, dotX, dotY;
    public boolean enabled, selected;
    public TextPaint textPaint;
    public Paint linePaint;
    public final Context context;
    public Path path;
    public RectF bounds;
    public String text;

    public RingDialView(
            int measuredWidth,
            int measuredHeight,
            Context context,
            String customArgs,
            boolean clickableOverride) {
        super(context);
        this.context = context;
        text = customArgs;
        // The check passes when either size is non-zero, and only the width sets size, so the dial
        // is laid out on a square the width wide; for width 400, center is 200 and unit 10.
        if (measuredWidth != 0 || measuredHeight != 0) {
            size = measuredWidth;
            center = size / 2;
            unit = size / 40;
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            bounds = new RectF();
            if (!clickableOverride) {
                setOnTouchListener(new GestureHandler(this, context, measuredWidth, measuredHeight, 4));
            }
        }
    }

    @Override
    public void setLabel(String customArgs) {
        text = customArgs;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {}

    @Override
    public void reset2() {}

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        center = size / 2;
        // The base ring has a radius of 12 units, 120 pixels when unit is 10.
        float multiplier = 12;
        linePaint.setStyle(Paint.Style.FILL);
        PaintUtils.setPaintColor(new StringBuilder("#4D"), text, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.setPaintColor(new StringBuilder("#4D"), text, linePaint);
        // These use integer math, so unit 10 gives a stroke of 25, a text stroke of 1 and a text
        // size of 16.
        linePaint.setStrokeWidth(unit * 5 / 2);
        textPaint.setStrokeWidth(unit / 7);
        textPaint.setTextSize(unit * 5 / 3);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);

        dotX = (multiplier * unit) * (float) Math.cos(Math.toRadians(0)) + center;
        dotY = (multiplier * unit) * (float) Math.sin(Math.toRadians(0)) + center;
        bounds.set(
                center - (multiplier * unit),
                center - (multiplier * unit),
                center + (multiplier * unit),
                center + (multiplier * unit));
        // Each 20-degree arc is centred on a compass point: -100 to -80 is the top, -10 to 10 the
        // right, and the negative sweeps from 100 and 190 cover 80 to 100 and 170 to 190.
        canvas.drawArc(bounds, -100, 20, false, linePaint);
        canvas.drawArc(bounds, -10, 20, false, linePaint);

        dotX = (multiplier * unit) * (float) Math.cos(Math.toRadians(90)) + center;
        dotY = (multiplier * unit) * (float) Math.sin(Math.toRadians(90)) + center;
        canvas.drawArc(bounds, 100, -20, false, linePaint);

        dotX = (multiplier * unit) * (float) Math.cos(Math.toRadians(180)) + center;
        dotY = (multiplier * unit) * (float) Math.sin(Math.toRadians(180)) + center;
        canvas.drawArc(bounds, 190, -20, false, linePaint);

        dotX = (multiplier * unit) * (float) Math.cos(Math.toRadians(270)) + center;
        dotY = (multiplier * unit) * (float) Math.sin(Math.toRadians(270)) + center;

        // The brackets use a thin stroke of unit/4, 2 pixels when unit is 10, and textPaint fills
        // their dots.
        linePaint.setStrokeWidth(unit / 4);
        PaintUtils.setPaintColor(new StringBuilder("#"), text, linePaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), text, textPaint);
        // Even entries start a segment at an outer dot, odd entries end it at the next dot
        float[] angle =
                new float[] {
                    -65, -25, 25, 65, 115, 155, 205, -115
                };
        float[] dotSize = new float[] {19, 0, 19, 0, 19, 0, 19, 0};
        float[] circleSize = new float[] {12, 0, 12, 0, 12, 0, 12, 0};
        // Each pair of angles is 40 degrees apart, with 205 and -115 the same direction, so
        // arcTo's 40-degree sweep from the even angle ends on the ring at the odd angle before the
        // line runs back out.
        for (int i = 0; i < angle.length; i++) {
            if (i % 2 == 0) {
                // With unit 10 and center 200, angle -65 puts the outer dot at about (280.3, 27.8)
                // on radius 190 and the inner point at about (250.7, 91.2) on radius 120.
                dotX = (dotSize[i] * unit) * (float) Math.cos(Math.toRadians(angle[i])) + center;
                dotY = (dotSize[i] * unit) * (float) Math.sin(Math.toRadians(angle[i])) + center;
                innerX = (circleSize[i] * unit) * (float) Math.cos(Math.toRadians(angle[i])) + center;
                innerY = (circleSize[i] * unit) * (float) Math.sin(Math.toRadians(angle[i])) + center;
                path.reset();
                canvas.drawCircle(dotX, dotY, unit / 2, textPaint);
                path.moveTo(dotX, dotY);
                path.lineTo(innerX, innerY);
                path.arcTo(bounds, angle[i], 40);
            } else {
                // Odd entries of dotSize are zero, so the closing dot takes its radius from the
                // even entry before it.
                dotX =
                        (dotSize[i - 1] * unit) * (float) Math.cos(Math.toRadians(angle[i])) + center;
                dotY =
                        (dotSize[i - 1] * unit) * (float) Math.sin(Math.toRadians(angle[i])) + center;
                canvas.drawCircle(dotX, dotY, unit / 2, textPaint);
                path.lineTo(dotX, dotY);
                // The path is drawn once per pair, after its line reaches the second dot, and is
                // reset at the next even entry.
                canvas.drawPath(path, linePaint);
            }
        }
        // The outer ring has a radius of 14 units; its four 50-degree arcs span -115 to -65, -25
        // to 25, 65 to 115 and 155 to 205, each centred on a compass tick and filling the gap
        // between two brackets.
        bounds.set(
                center - (multiplier * unit + (2 * unit)),
                center - (multiplier * unit + (2 * unit)),
                center + (multiplier * unit + (2 * unit)),
                center + (multiplier * unit + (2 * unit)));
        canvas.drawArc(bounds, -115, 50, false, linePaint);
        canvas.drawArc(bounds, -25, 50, false, linePaint);
        canvas.drawArc(bounds, 65, 50, false, linePaint);
        canvas.drawArc(bounds, 155, 50, false, linePaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#80"), text, textPaint);
        linePaint.setStrokeWidth(unit * 2);
        linePaint.setColor(Color.BLACK);
        PaintUtils.setPaintColor(new StringBuilder("#BF"), text, linePaint);
        linePaint.setStrokeWidth(unit / 3);
    }
}
