/*
 * Draws a fixed gauge-like picture in one hex color. Two small ring targets sit near the left and
 * right edges, each with lines drawn to points above and below it. A large center ring carries
 * dashed white arcs, and four thick arc segments are shaded by a sweep gradient. The constructor
 * derives every size from width and height, setLabel swaps the color and rebuilds the gradient,
 * and onDraw repaints everything with one shared Paint and RectF; the typeface and reset hooks do
 * nothing.
 */
package app.widget.icon;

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

import app.gauge2.TouchActionHandler;

import app.geometry.ShapeMath;

import app.paint.PaintUtils;

public final class GradientDialView extends RelativeLayout implements Labeled {

    /**
     * One stop for each of the six gradient colors; SweepGradient requires the two arrays to have
     * the same length.
     */
    public final float[] gradientStops = {0.0f, 0.125f, 0.375f, 0.625f, 0.875f, 1.0f};

    public int width, height;
    public int strokeWidth;

    public int centerX, centerY, radius;

    public String color;

    public RectF arcBounds;
    public Paint paint;
    public DashPathEffect dashEffect;

    public SweepGradient gradient;
    public float sweepAngle;

    public float progress;
    public boolean active;
    public boolean ready;

    public GradientDialView(int width, int height, Context context, String color, boolean hasNoTouch) {
        super(context);

        this.color = color;

        // Sizes and drawing objects are made only in this branch, and onDraw uses paint and
        // arcBounds directly, so drawing needs a nonzero size here.
        if (width !=0 || height !=0) {
            this.width = width;
            this.height = height;
            // For width 400: strokeWidth 10, centerX 200 and radius 190.
            strokeWidth = this.width / 40;

            centerX = this.width / 2;
            centerY = this.height / 2;
            radius = centerX - strokeWidth;

            arcBounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            dashEffect = new DashPathEffect(new float[]{5, 3}, 1);

            // Each color is the base hex prefixed with an alpha byte that rises from 26 to D9, so
            // opacity grows clockwise from the sweep's 3 o'clock start.
            gradient = new SweepGradient(this.width / 2.0f, this.height / 2.0f, new int[]{LayoutUtils.appendAndParseColor(new StringBuilder("#26"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#4D"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#59"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#80"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), this.color), LayoutUtils.appendAndParseColor(new StringBuilder("#D9"), this.color)}, gradientStops);

        }

        // The touch handler receives the width and height arguments as passed, even when both are
        // 0.
        if (!hasNoTouch) setOnTouchListener(new TouchActionHandler(this, context, width, height, context, 1));
    }

    @Override
    public final void setLabel(String color) {
        this.color = color;
        this.gradient = new SweepGradient(this.width / 2.0f, this.height / 2.0f, new int[]{ShapeMath.parseColorConcat("#26", color), ShapeMath.parseColorConcat("#4D", color), ShapeMath.parseColorConcat("#59", color), ShapeMath.parseColorConcat("#80", color), ShapeMath.parseColorConcat("#BF", color), ShapeMath.parseColorConcat("#D9", color)}, gradientStops);

        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface tp) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Left target: a colored ring at 10% of radius, white rings at 6% and 2%, then two lines
        // from its center to points at 18% of width and 80% and 20% of height.
        paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth / 4.0f); PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);

        {
            // The centerX field is overwritten in each block and never restored; with radius 190
            // the rings here are 19, 11 and 3 px.
            centerX = 8 * width / 100;
            final int r = 10 * radius / 100;
            arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
            canvas.drawArc(arcBounds, 0, 360, false, paint);

            paint.setColor(Color.parseColor("#FFFFFF"));
            final int s = 6 * radius / 100;
            paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth / 2.0f);
            arcBounds.set(centerX - s, centerY - s, centerX + s, centerY + s);
            canvas.drawArc(arcBounds, 0, 360, false, paint);


            final int t = 2 * radius / 100;
            arcBounds.set(centerX - t, centerY - t, centerX + t, centerY + t);
            canvas.drawArc(arcBounds, 0, 360, false, paint);

            paint.setStrokeWidth(strokeWidth / 6.0f);
            canvas.drawLine(centerX, centerY, width * 18 / 100.0f, height * 80 / 100.0f, paint);

            canvas.drawLine(centerX, centerY, width * 18 / 100.0f, height * 20 / 100.0f, paint);
        }

        {
            paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth / 4.0f);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
            // The right target mirrors the left one around 92% of width, with its lines going to
            // 82% of width.
            centerX = 92 * width / 100;
            final int r = 10 * radius / 100;
            arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
            canvas.drawArc(arcBounds, 0, 360, false, paint);

            paint.setColor(Color.parseColor("#FFFFFF"));
            final int s = 6 * radius / 100;
            paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth / 2.0f);
            arcBounds.set(centerX - s, centerY - s, centerX + s, centerY + s);
            canvas.drawArc(arcBounds, 0, 360, false, paint);

            final int t = 2 * radius / 100;
            arcBounds.set(centerX - t, centerY - t, centerX + t, centerY + t);
            canvas.drawArc(arcBounds, 0, 360, false, paint);

            paint.setStrokeWidth(strokeWidth / 6.0f);
            canvas.drawLine(centerX, centerY, width * 82 / 100.0f, height * 80 / 100.0f, paint);

            canvas.drawLine(centerX, centerY, width * 82 / 100.0f, height * 20 / 100.0f, paint);
        }

        {
            paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth / 4.0f);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
            // This puts centerX back at the middle, and the gradient block after this one depends
            // on that value.
            centerX = 50 * width / 100;
            final int r = 50 * radius / 100;
            arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
            canvas.drawArc(arcBounds, 0, 360, false, paint);

            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth / 2.0f); paint.setPathEffect(dashEffect);

            final int t = 53 * radius / 100;
            arcBounds.set(centerX - t, centerY - t, centerX + t, centerY + t);
            // Angles run clockwise from 3 o'clock. The arcs cover 125–225, 240–300 and, through
            // the negative sweep, 315–55 degrees, leaving gaps at 225–240, 300–315 and 55–125.
            canvas.drawArc(arcBounds, 125, 100, false, paint);
            canvas.drawArc(arcBounds, 240, 60, false, paint);
            canvas.drawArc(arcBounds, 55, -100, false, paint);
            // Clearing the effect keeps the later strokes, and the first ring of the next draw,
            // solid.
            paint.setPathEffect(null);
        }

        paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth*2);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint);
        // While the shader is set, the gradient supplies the stroke colors.
        paint.setShader(gradient);
        {
            final int r = 45 * radius / 100;
            arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
            // Four 60-degree segments spaced 90 degrees apart at 45% of radius: with width 400
            // they have an 85 px radius and a 20 px stroke.
            canvas.drawArc(arcBounds, 0, 60, false, paint);
            canvas.drawArc(arcBounds, 90, 60, false, paint);
            canvas.drawArc(arcBounds, 180, 60, false, paint);
            canvas.drawArc(arcBounds, 270, 60, false, paint);

        }
         // Cleared so the plain-color rings drawn first in the next onDraw are not shaded with the
         // gradient.
         paint.setShader(null);
    }
}
