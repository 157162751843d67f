/*
 * Draws a ring gauge: a rosette of eighteen overlapping stroked circles, a white dashed ring, a
 * white ring with a themed arc of sweepAngle degrees cut by black ticks, the value text at the
 * center, a label near the bottom and a white-tinted icon at the top. All geometry is derived from
 * the width in the constructor. colorHex, typeface, memoryLabel, valueText and sweepAngle are read
 * on every onDraw, so the setters only store the new value and invalidate. One Paint is restyled
 * for every layer, so each stage resets its shader, path effect, style and stroke before drawing.
 * Outside preview mode a StatusUpdateTask is posted after 350 ms; preview mode shows fixed values.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.ViewTouchHandler;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;
import androidx.core.graphics.drawable.DrawableCompat;
import com.lw.hitechthemer.launcher.R;

public final class DotRingView extends RelativeLayout implements RingGauge {

    public final Context context;

    public final float viewWidth;

    public final float viewHeight;

    public String colorHex;

    public Typeface typeface;

    /**
     * Base unit for the geometry, width / 40: 10 for a 400-pixel-wide view. The dashed and value
     * rings use it as their stroke, the rosette uses a quarter of it and the icon uses multiples
     * of it.
     */
    public final float strokeWidth;

    /**
     * Half the width less one stroke, so a full-width stroke stays inside the view: 190 for width
     * 400. Every radius in onDraw is a percentage of it.
     */
    public final float ringRadius;

    public final float centerX;

    public final float centerY;

    public final Paint paint;

    /**
     * Draws 5 pixels, skips 3, with phase 1. It is applied only to the dashed ring and cleared
     * right after.
     */
    public final DashPathEffect dashEffect;

    public final RectF bounds;

    public final Drawable icon;

    public String memoryLabel = "";

    public String valueText = "";

    /**
     * Length in degrees of the themed arc, drawn clockwise from the top of the ring. It starts at
     * 340.
     */
    public float sweepAngle = 340.0f;

    // per-dot drawing state
    public double dotAngle;

    public float dotX;

    /**
     * Scratch radius reused by onDraw: first the rosette's center offset, then the dashed ring's
     * radius, then the value ring's radius. After a draw it holds 70% of ringRadius.
     */
    public float dotRadius;

    public SweepGradient gradient;

    public float lastTick;

    public long endTime;

    public long startTime;

    public int tickCount;

    public float lastValue;

    public float pendingValue;

    public boolean animating;

    public boolean attached;

    public float outerRadius;

    public float innerRadius;

    public DotRingView(float width, float height, Context context,
                       Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.context = context;
        this.viewWidth = width;
        this.viewHeight = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.strokeWidth = width / 40.0f;
        this.ringRadius = (width / 2.0f) - strokeWidth;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.dashEffect = new DashPathEffect(new float[]{5.0f, 3.0f}, 1.0f);
        this.bounds = new RectF();
        this.icon = context.getResources().getDrawable(R.drawable.sd_storage);
        this.memoryLabel = context.getResources().getString(R.string.memory);

        // Preview values are consistent with each other: 126 degrees is 35% of 360, matching the
        // text "35%".
        if (isPreview) {
            this.valueText = "35%";
            this.sweepAngle = 126.0f;
        } else {
            boolean showingPreview = ThemeState.showingPreview;
            // new Handler() binds to the calling thread's Looper, so a live view must be
            // constructed on a thread that has one.
            new Handler().postDelayed(
                    new StatusUpdateTask(this, 5),
                    350L);
        }

        if (!isPreview) {
            setOnTouchListener(
                    new ViewTouchHandler(this, context, width, height, context, 16));
        }
    }

    /**
     * Centers text on (x, y) both ways. It shifts left by half the measured width and moves the
     * baseline by minus the midpoint of ascent and descent. For example, ascent -30 and descent 8
     * give a midpoint of -11, so the baseline lands at y + 11.
     */
    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        float textWidth = paint.measureText(text);
        int offset = (int) (textWidth / 2.0f);
        float baseline = (paint.ascent() + paint.descent()) / 2.0f;
        canvas.drawText(text, x - offset, (int) (y - baseline), paint);
    }

    @Override
    public final void setColor(String hex) {
        colorHex = hex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        memoryLabel = context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public final void startAnimation() {
        boolean showingPreview = ThemeState.showingPreview;
        new Handler().postDelayed(
                new StatusUpdateTask(this, 5),
                350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // build gradient for dots
        int[] colors = {
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), colorHex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), colorHex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), colorHex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), colorHex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), colorHex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"), colorHex)
        };
        // All six colors are the same theme color with a "#BF" prefix, so the sweep across these
        // stops is uniform. The gradient is rebuilt on every draw from the current colorHex.
        float[] stops = {0.0f, 0.125f, 0.375f, 0.625f, 0.875f, 1.0f};
        gradient = new SweepGradient(viewWidth / 2.0f, viewHeight / 2.0f, colors, stops);

        // ring of gradient circles
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4.0f);
        // The shader set next takes over the stroke color until it is cleared.
        PaintUtils.setColorFromHex(new StringBuilder("#"), colorHex, paint);
        paint.setShader(gradient);

        // Circle centers sit 15% of ringRadius from the view center and each circle has a radius
        // of 40%. With ringRadius 190 that is an offset of 28.5 and a radius of 76, so the circles
        // overlap heavily.
        dotRadius = 15.0f * ringRadius / 100.0f;
        // Angles 20, 40, ..., 360 give 18 circles. ShapeMath places each center from the angle in
        // radians, dotRadius and the center coordinate.
        for (int i = 20; i <= 360; i += 20) {
            dotAngle = (double) i * Math.PI / 180.0;
            dotX = (float) ShapeMath.cosineOffset(dotAngle, dotRadius, centerX);
            double offset = dotRadius;
            float dotY = (float) ShapeMath.sineOffset(dotAngle, offset, centerY);
            float dotRad = 40.0f * ringRadius / 100.0f;
            canvas.drawCircle(dotX, dotY, dotRad, paint);
        }
        // Cleared so the following rings use plain colors instead of the gradient.
        paint.setShader(null);

        // inner dashed ring
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(dashEffect);
        // The dashed ring's radius is 60% of ringRadius: 114 at width 400.
        dotRadius = 60.0f * ringRadius / 100.0f;
        bounds.set(centerX - dotRadius, centerY - dotRadius,
                centerX + dotRadius, centerY + dotRadius);
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        // Reset so the value ring and ticks are drawn solid.
        paint.setPathEffect(null);

        // center value ring
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        // The value ring sits at 70% of ringRadius (133 at width 400), just outside the dashed
        // ring.
        dotRadius = 70.0f * ringRadius / 100.0f;
        bounds.set(centerX - dotRadius, centerY - dotRadius,
                centerX + dotRadius, centerY + dotRadius);

        // background sweep (white)
        paint.setColor(Color.WHITE);
        // Canvas angles run clockwise from three o'clock, so -90 is the top. The full white ring
        // starts at -89.5 and the themed arc at -90.5.
        canvas.drawArc(bounds, -89.5f, 360.0f, false, paint);

        // filled sweep (themed)
        PaintUtils.setColorFromHex(new StringBuilder("#"), colorHex, paint);
        // Drawn over the white ring, so the themed color covers sweepAngle degrees of it. At 340,
        // only the last 20 degrees stay white.
        canvas.drawArc(bounds, -90.5f, sweepAngle, false, paint);

        // tick marks
        paint.setColor(Color.BLACK);
        // Thirty-six 1-degree black arcs at -0.5, 9.5, ..., 349.5 cut both rings into segments.
        // They are drawn last so they lie on top.
        float tickAngle = -0.5f;
        while (tickAngle < 360.0f) {
            canvas.drawArc(bounds, tickAngle, 1.0f, false, paint);
            tickAngle += 10.0f;
        }

        // value text
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(viewWidth / 10.0f);
        paint.setTextSize(viewHeight / 10.0f);
        paint.setTypeface(typeface);
        drawCenteredText(valueText, (int) centerX, (int) centerY, paint, canvas);

        // label
        paint.setTextSize(viewHeight / 14.0f);
        // The cast applies to viewHeight before the multiplication, so this is integer math. For
        // example, a height of 401.7 gives 401 * 90 / 100 = 360.
        drawCenteredText(memoryLabel, (int) centerX, (int) viewHeight * 90 / 100, paint, canvas);

        // icon
        if (icon != null) {
            // iconHalf is the horizontal center. The box spans 4 strokeWidths either side and is 6
            // strokeWidths tall, starting at 1% of the height. A 400 by 400 view gives 160,4 to
            // 240,64.
            float iconHalf = viewWidth * 50.0f / 100.0f;
            float iconY = viewHeight * 1.0f / 100.0f;
            float iconSize = strokeWidth * 4.0f;
            icon.setBounds(
                    (int) (iconHalf - iconSize),
                    (int) iconY,
                    (int) (iconHalf + iconSize),
                    (int) (strokeWidth * 6.0f + iconY));
            icon.setBounds(
                    (int) (iconHalf - iconSize),
                    (int) iconY,
                    (int) (iconHalf + iconSize),
                    (int) (strokeWidth * 6.0f + iconY));
            // Tinted white before each draw, whatever the theme color.
            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }
}
