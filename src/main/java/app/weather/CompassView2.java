/*
 * Draws a temperature gauge made of several parts: a wide translucent arc sweepAngle degrees long,
 * two half-circle scale arcs on the right of a centre placed at one fifth of the width, seven tick
 * marks, unit-dependent labels, and a small outlined circle near the top left holding
 * temperatureText. The constructor derives every size from width and height. It creates the paths
 * and paints only when at least one of those is nonzero, and onDraw returns early while linePaint
 * is null. Outside the preview it posts a WidgetUpdateTask after 350 ms and installs a
 * TouchRegionHandler; refreshDelayed posts the same task again. onDraw reads only public fields,
 * so any code assigning them needs an invalidate() before the change shows.
 */
package app.weather;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.TouchRegionHandler;
import app.geometry.ShapeMath;
import app.gauge5.WidgetUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemePrefs;

/// Weather widget drawing a temperature arc on a scale, with the current temperature in a small circle.
public final class CompassView2 extends RelativeLayout implements FaceWidget
    {
    private static final int TYPE_COMPASS = 20;
    public Path labelPath, textPath;
    public RectF arcBounds;
    public int width, height;
    public int centerX;
    public int centerY;
    public float lineX1, lineY1, lineX2;
    public double angle;
    /**
     * radius is recomputed on every draw, while tickSize and strokeHalf are fixed in the
     * constructor.
     */
    public int tickSize, strokeHalf, radius;
    public float scale, offsetY;
    public int gaugeLevel;
    /**
     * Length in degrees of the temperature arc, starting at the 3 o'clock position; positive
     * values turn clockwise and negative ones counter-clockwise.
     */
    public float sweepAngle;
    /**
     * unit selects the label set: "C" in any letter case gives the 15-step scale, and anything
     * else, including the initial empty string, gives the 30-step one.
     */
    public String label, temperatureText = "", unit = "";
    public Paint linePaint;
    public TextPaint textPaint;
    public Typeface typeface;
    public boolean isAnimating;
    public boolean isRedrawQueued;
    public final ThemePrefs listener;

    public CompassView2(final Context context, final int width, final int height,
                        final String label, final Typeface typeface, final Activity activity,
                        final boolean isPreview, final ThemePrefs listener)
        {
        super(context);
        this.label = label;
        this.typeface = typeface;
        this.listener = listener;
        // With both sizes zero, every paint, path and bounds object stays null and the view draws
        // nothing.
        if (width != 0 || height != 0)
            {
            this.width = width;
            this.height = height;
            // Integer arithmetic: a 700 by 400 view gives tickSize 20, strokeHalf 10, centerX 140
            // and centerY 200.
            tickSize = width / 35;
            strokeHalf = tickSize / 2;
            centerX = width / 5;
            centerY = height / 2;
            arcBounds = new RectF();
            labelPath = new Path();
            textPath = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
        // In the preview, show a sample temperature and arc.
        if (isPreview)
            {
            temperatureText = "7" + (char) 176 + "C";
            sweepAngle = 22;
            }
        // Otherwise, schedule an update of the widget.
        else
            {
            // new Handler() binds to the calling thread's Looper, so the view must be built on a
            // thread that has one, normally the UI thread.
            new Handler().postDelayed(new WidgetUpdateTask(this, TYPE_COMPASS), 350);
            }
        // Handle touches only outside the preview.
        if (!isPreview)
            {
            setOnTouchListener(new TouchRegionHandler(this, context, width, height, context, activity, 27));
            }
        }

    /// Updates the theme colour of the widget.
    ///
    /// @param label The colour as hex digits without the leading '#'.
    @Override public final void setText(final String label)
        {
        this.label = label;
        invalidate();
        }

    /// Updates the typeface of the text on the widget.
    ///
    /// @param typeface The typeface to use for the widget text.
    @Override public void setTypeface(final Typeface typeface)
        {
        this.typeface = typeface;
        invalidate();
        }

    /// Empty to implement the interface.
    @Override public void updateDays()
        {}

    /// Schedules an update of the widget.
    @Override public void refreshDelayed()
        {
        // Every call posts a fresh task; calls made in quick succession are not merged.
        new Handler().postDelayed(new WidgetUpdateTask(this, TYPE_COMPASS), 350);
        }

    /// Executed for every call to ``invalidate()``.
    @Override public void onDraw(final Canvas canvas)
        {
        super.onDraw(canvas);
        if (linePaint == null)
            {
            return;
            }
        // radius fits the smaller side less half a tick: for 700 by 400 it is 200 - 10 = 190.
        if (height < width)
            radius = ((height / 2) - (tickSize / 2));
        else
            radius = ((width / 2) - (tickSize / 2));

        // The temperature arc is four times strokeHalf wide (40 in the example) and uses the "#80"
        // prefix with the label, unlike the plain "#" used for the scale lines.
        linePaint.setStrokeWidth(strokeHalf * 4);
        linePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#80"), label, linePaint);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(width / 20.0f);
        textPaint.setTypeface(typeface);
        // Draw the temperature arc.
        arcBounds.set(centerX - (radius - (radius / 5) + tickSize / 4), centerY - (radius - (radius / 5) + tickSize / 4), centerX + (radius - (radius / 5) + tickSize / 4), centerY + (radius - (radius / 5) + tickSize / 4));
        // Each half-side of the bounds is radius - radius / 5 + tickSize / 4, so 190 - 38 + 5 =
        // 157 in the example, which puts the wide arc's centre line between the two scale radii of
        // 143 and 167.
        canvas.drawArc(arcBounds, 0, sweepAngle, false, linePaint);
        // Thin stroke for the scale arcs, ticks and circle border: strokeHalf / 3, about 3.3
        // pixels in the example.
        linePaint.setStrokeWidth(strokeHalf / 3.0f);
        PaintUtils.applyColor(new StringBuilder("#"), label, linePaint);
        // Draw the two scale arcs.
        angle = 0.0;
        // Outer scale arc at radius - radius / 8 (167) and inner one at radius - radius / 4 (143);
        // both start at 270 degrees, the top, and sweep 180 clockwise over the right half.
        arcBounds.set(centerX - (radius - radius / 8), centerY - (radius - radius / 8), centerX + (radius - radius / 8), centerY + (radius - radius / 8));
        canvas.drawArc(arcBounds, 270, 180, false, linePaint);
        arcBounds.set(centerX - (radius - radius / 4), centerY - (radius - radius / 4), centerX + (radius - radius / 4), centerY + (radius - radius / 4));
        canvas.drawArc(arcBounds, 270, 180, false, linePaint);

        // Scale labels, placed along the inner scale arc.
        if (unit.equalsIgnoreCase("C"))
            {
            // arcBounds still holds the inner scale arc here. Each 20-degree segment starts 10
            // degrees before 270, 300, 330, 0, 30, 60 or 90, and centre alignment puts the label
            // on that angle, tickSize * 2 off the arc. This set steps by 15 per 30 degrees, from
            // 45 at the top to -45 at the bottom.
            labelPath.reset();
            labelPath.addArc(arcBounds, 260, 20);
            canvas.drawTextOnPath("45", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 290, 20);
            canvas.drawTextOnPath("30", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 320, 20);
            canvas.drawTextOnPath("15", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 350, 20);
            canvas.drawTextOnPath("0", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 20, 20);
            canvas.drawTextOnPath("-15", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 50, 20);
            canvas.drawTextOnPath("-30", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 80, 20);
            canvas.drawTextOnPath("-45", labelPath, 0, tickSize * 2, textPaint);
            }
        else
            {
            // Same positions with steps of 30, from 90 at the top to -90 at the bottom.
            labelPath.reset();
            labelPath.addArc(arcBounds, 260, 20);
            canvas.drawTextOnPath("90", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 290, 20);
            canvas.drawTextOnPath("60", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 320, 20);
            canvas.drawTextOnPath("30", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 350, 20);
            canvas.drawTextOnPath("0", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 20, 20);
            canvas.drawTextOnPath("-30", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 50, 20);
            canvas.drawTextOnPath("-60", labelPath, 0, tickSize * 2, textPaint);
            labelPath.reset();
            labelPath.addArc(arcBounds, 80, 20);
            canvas.drawTextOnPath("-90", labelPath, 0, tickSize * 2, textPaint);
            }
        // Tick marks between the two scale arcs.
        angle = Math.PI;
        // Seven ticks at angles from π down to 0 in steps of π/6, the same 30-degree spacing as
        // the labels, each running from the outer scale radius to the inner one.
        lineX1 = (float) ShapeMath.sineOffset(angle, radius - radius / 8, centerX);
        lineY1 = (float) ShapeMath.cosineOffset(angle, radius - radius / 8, centerY);
        lineX2 = (float) ShapeMath.sineOffset(angle, radius - radius / 4, centerX);
        float lineY2 = (float) ShapeMath.cosineOffset(angle, radius - radius / 4, centerY);
        canvas.drawLine(lineX1, lineY1, lineX2, lineY2, linePaint);

        angle = ((double) 5 * Math.PI) / (double) 6;
        lineX1 = (float) ShapeMath.sineOffset(angle, radius - radius / 8, centerX);
        lineY1 = (float) ShapeMath.cosineOffset(angle, radius - radius / 8, centerY);
        lineX2 = (float) ShapeMath.sineOffset(angle, radius - radius / 4, centerX);
        lineY2 = (float) ShapeMath.cosineOffset(angle, radius - radius / 4, centerY);
        canvas.drawLine(lineX1, lineY1, lineX2, lineY2, linePaint);

        angle = ((double) 4 * Math.PI) / (double) 6;
        lineX1 = (float) ShapeMath.sineOffset(angle, radius - radius / 8, centerX);
        lineY1 = (float) ShapeMath.cosineOffset(angle, radius - radius / 8, centerY);
        lineX2 = (float) ShapeMath.sineOffset(angle, radius - radius / 4, centerX);
        lineY2 = (float) ShapeMath.cosineOffset(angle, radius - radius / 4, centerY);
        canvas.drawLine(lineX1, lineY1, lineX2, lineY2, linePaint);

        angle = (double) Math.PI / (double) 2;
        lineX1 = (float) ShapeMath.sineOffset(angle, radius - radius / 8, centerX);
        lineY1 = (float) ShapeMath.cosineOffset(angle, radius - radius / 8, centerY);
        lineX2 = (float) ShapeMath.sineOffset(angle, radius - radius / 4, centerX);
        lineY2 = (float) ShapeMath.cosineOffset(angle, radius - radius / 4, centerY);
        canvas.drawLine(lineX1, lineY1, lineX2, lineY2, linePaint);

        angle = (double) Math.PI / (double) 3;
        lineX1 = (float) ShapeMath.sineOffset(angle, radius - radius / 8, centerX);
        lineY1 = (float) ShapeMath.cosineOffset(angle, radius - radius / 8, centerY);
        lineX2 = (float) ShapeMath.sineOffset(angle, radius - radius / 4, centerX);
        lineY2 = (float) ShapeMath.cosineOffset(angle, radius - radius / 4, centerY);
        canvas.drawLine(lineX1, lineY1, lineX2, lineY2, linePaint);

        angle = (double) Math.PI / (double) 6;
        lineX1 = (float) ShapeMath.sineOffset(angle, radius - radius / 8, centerX);
        lineY1 = (float) ShapeMath.cosineOffset(angle, radius - radius / 8, centerY);
        lineX2 = (float) ShapeMath.sineOffset(angle, radius - radius / 4, centerX);
        lineY2 = (float) ShapeMath.cosineOffset(angle, radius - radius / 4, centerY);
        canvas.drawLine(lineX1, lineY1, lineX2, lineY2, linePaint);

        angle = 0.0;
        lineX1 = (float) ShapeMath.sineOffset(angle, radius - radius / 8, centerX);
        lineY1 = (float) ShapeMath.cosineOffset(angle, radius - radius / 8, centerY);
        lineX2 = (float) ShapeMath.sineOffset(angle, radius - radius / 4, centerX);
        lineY2 = (float) ShapeMath.cosineOffset(angle, radius - radius / 4, centerY);
        canvas.drawLine(lineX1, lineY1, lineX2, lineY2, linePaint);

        // Draw the circle behind the temperature text.
        linePaint.setStyle(Paint.Style.FILL);
        // Centred at one tenth of the width and height, (70, 40) in the example, with radius
        // radius / 7, about 27. The circle is filled black first, then outlined with the thin
        // theme stroke.
        linePaint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle((float) width / 10, (float) height / 10, (float) radius / 7, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), label, linePaint);
        canvas.drawCircle((float) width / 10, (float) height / 10, (float) radius / 7, linePaint);
        // Paint the temperature text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // Text size is tickSize * 5 / 4, which is 25 in the example.
        textPaint.setTextSize((float) (tickSize * 5) / 4);
        textPath.reset();
        // In x the path runs from the circle's left edge to its right edge, and Align.CENTER
        // places temperatureText midway along it.
        ShapeMath.moveToAddQuotient(tickSize, 2.0f, (float) height / 10, textPath, (float) width / 10 - (float) radius / 7);
        ShapeMath.lineToAdded(tickSize, 2.0f, (float) height / 10, textPath, (float) width / 10 + (float) radius / 7);
        // An empty temperatureText, the starting value outside the preview, draws nothing.
        canvas.drawTextOnPath(temperatureText, textPath, 0, 0, textPaint);
        }
    }
