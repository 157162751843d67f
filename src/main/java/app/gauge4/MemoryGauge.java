/*
 * Draws a memory gauge on a canvas: a stroked bracket and frame, a ring track made of two half
 * rings, a filled progress arc of sweepAngle degrees, a tinted centre disc holding the value text,
 * and a label near the bottom. The constructor fixes every size from width and dialSize. onDraw
 * reuses one Paint, Path and RectF for all shapes, resetting style, stroke, colour and path effect
 * before each one, so the order of those settings matters. Outside preview the constructor posts a
 * StatusUpdateTask with code 0 after 350 ms and attaches a touch handler. The RingGauge setters
 * store a value and invalidate.
 */
package app.gauge4;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.ViewTouchHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class MemoryGauge extends RelativeLayout implements RingGauge {
    public final float dialSize;
    public final float strokeWidth;
    public final float halfSize;
    public final int gap;
    public final float innerRadius;
    /**
     * The four radii below are recomputed from innerRadius at the start of each ring drawing, so
     * earlier values never carry into a later draw.
     */
    public float outerRadius;
    public float dotRadius;
    public float midRadius;
    public float textRadius;
    /**
     * Degrees of the progress arc, measured clockwise from the top: 340 by default, 126 in
     * preview.
     */
    public float sweepAngle;
    public float arcStartX;
    public float arcEndX;
    public final float baseY;
    public String label;
    public String value;
    /**
     * Hex digits without '#'; every use prepends "#" or "#4D" before parsing.
     */
    public String colorHex;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    public Typeface typeface;
    public final CornerPathEffect cornerEffect;
    public final Context context;
    /**
     * Scratch angle in radians, used only to place the corner points of the progress arc.
     */
    public double arcAngle;
    public ValueAnimator animator;
    public boolean animating;
    public boolean attached;
    public long startTime;
    public long endTime;
    public int percent;
    public float startSweep;
    public float endSweep;
    public float currentSweep;
    public float startPercent;
    public float endPercent;

    /**
     * Example with width 600 and dialSize 600: strokeWidth 10, halfSize 300, gap 50, innerRadius
     * 290, baseY 400 and textRadius 210 (onDraw later overwrites textRadius).
     */
    public MemoryGauge(float width, float dialSize, Context context, Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.sweepAngle = 340.0f;
        this.label = "";
        this.value = "";
        this.context = context;
        this.dialSize = dialSize;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.strokeWidth = width / 60.0f;
        this.halfSize = width / 2.0f;
        this.gap = (int) (5.0f * this.strokeWidth);
        this.innerRadius = this.halfSize - this.strokeWidth;
        this.baseY = ((75.0f * dialSize) / 100.0f) - ((float) this.gap);
        this.textRadius = this.innerRadius - (8.0f * this.strokeWidth);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.path = new Path();
        this.bounds = new RectF();
        // Rounds the joins of the bracket and frame paths; the radius grows with the view width.
        this.cornerEffect = new CornerPathEffect(width / 6.0f);
        // 126 is 35% of 360, so the preview arc matches the "35%" text; returning here skips both
        // the delayed task and the touch listener.
        if (isPreview) {
            this.value = "35%";
            this.sweepAngle = 126.0f;
            this.label = context.getResources().getString(R.string.memory);
            return;
        }
        this.label = context.getResources().getString(R.string.memory);
        // Posts the same task, code 0 and 350 ms delay, as startAnimation.
        new Handler().postDelayed(new StatusUpdateTask(this, 0), 350);
        setOnTouchListener(new ViewTouchHandler(this, context, width, dialSize, context, 13));
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void resetLabel() {
        this.label = this.context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public void startAnimation() {
        new Handler().postDelayed(new StatusUpdateTask(this, 0), 350);
    }

    /**
     * Centres text on a point. ascent is negative and descent positive, so subtracting half their
     * sum moves the baseline down until the glyphs' middle sits on centerY; with ascent -40 and
     * descent 10 the baseline lands 15 px below centerY. Both coordinates are truncated to int.
     */
    public static void drawCenteredText(String text, int centerX, int centerY, Paint paint, Canvas canvas) {
        float textWidth = paint.measureText(text);
        float textOffset = paint.ascent() + paint.descent();
        canvas.drawText(text, centerX - ((int) (textWidth / 2.0f)), (int) (centerY - (textOffset / 2.0f)), paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);
        PaintUtils.appendAndSetColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.STROKE, "#"), colorHex, paint);
        paint.setPathEffect(cornerEffect);
        path.reset();
        // In the 600 px example this is 80 px, so the bracket spans x 220 to 380 and its inner
        // points sit 40 px either side of the centre.
        float quarterWidth = 8.0f * strokeWidth;
        // The bracket starts at the top edge and ends at baseY minus 35% of dialSize, which is 190
        // in the example.
        path.moveTo(halfSize - quarterWidth, 0.0f);
        path.lineTo(halfSize - quarterWidth, baseY - ((35.0f * dialSize) / 100.0f));
        float halfWidth = 4.0f * strokeWidth;
        path.lineTo(halfSize - halfWidth, PaintUtils.scaleFromPercent(dialSize, 45.0f, 100.0f, baseY));
        path.lineTo(halfSize, baseY - ((35.0f * dialSize) / 100.0f));
        path.lineTo(halfSize + halfWidth, PaintUtils.scaleFromPercent(dialSize, 45.0f, 100.0f, baseY));
        path.lineTo(halfSize + quarterWidth, baseY - ((35.0f * dialSize) / 100.0f));
        path.lineTo(halfSize + quarterWidth, 0.0f);
        canvas.drawPath(path, paint);
        // The frame below is stroked twice as thick as the bracket.
        paint.setStrokeWidth(2.0f * strokeWidth);
        path.reset();
        path.moveTo(halfSize - ((3.0f * innerRadius) / 4.0f), baseY - (innerRadius / 2.0f));
        path.lineTo(halfSize - ((3.0f * innerRadius) / 4.0f), PaintUtils.scaleFromPercent(dialSize, 40.0f, 100.0f, baseY));
        path.lineTo(halfSize + ((3.0f * innerRadius) / 4.0f), PaintUtils.scaleFromPercent(dialSize, 40.0f, 100.0f, baseY));
        path.lineTo(halfSize + ((3.0f * innerRadius) / 4.0f), baseY - (innerRadius / 2.0f));
        canvas.drawPath(path, paint);
        // Clears the corner effect so the ring's arc-to-line joins stay sharp.
        paint.setPathEffect(null);
        outerRadius = innerRadius;
        // Example: dotRadius 220 and midRadius 255, halfway between the inner and outer edges.
        dotRadius = innerRadius - (7.0f * strokeWidth);
        midRadius = ((innerRadius - dotRadius) / 2.0f) + dotRadius;
        // With a six-digit colorHex, the 4D prefix becomes the alpha byte that Color.parseColor
        // reads.
        paint.setColor(Color.parseColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.FILL, "#4D").append(colorHex).toString()));
        path.reset();
        // Two closed subpaths, first the right half and then the left. Each runs an outer
        // semicircle from the top, a line inward, and an inner semicircle back, forming a full
        // annulus.
        path.moveTo(halfSize, baseY - outerRadius);
        bounds.set(halfSize - outerRadius, baseY - outerRadius, halfSize + outerRadius, baseY + outerRadius);
        path.arcTo(bounds, -90.0f, 180.0f);
        path.lineTo(halfSize, baseY + dotRadius);
        bounds.set(halfSize - dotRadius, baseY - dotRadius, halfSize + dotRadius, baseY + dotRadius);
        path.arcTo(bounds, 90.0f, -180.0f);
        path.lineTo(halfSize, baseY - outerRadius);
        path.moveTo(halfSize, baseY - outerRadius);
        bounds.set(halfSize - outerRadius, baseY - outerRadius, halfSize + outerRadius, baseY + outerRadius);
        path.arcTo(bounds, -90.0f, -180.0f);
        path.lineTo(halfSize, baseY + dotRadius);
        bounds.set(halfSize - dotRadius, baseY - dotRadius, halfSize + dotRadius, baseY + dotRadius);
        path.arcTo(bounds, 90.0f, 180.0f);
        path.lineTo(halfSize, baseY - outerRadius);
        // The track is filled opaque black first and then tinted, so its shade does not depend on
        // what lies behind the view.
        paint.setColor(-16777216);
        canvas.drawPath(path, paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), colorHex, paint);
        canvas.drawPath(path, paint);
        // Pulls the fill half a stroke inside the track edges: radii 285 and 225 in the example.
        outerRadius -= strokeWidth / 2.0f;
        dotRadius += strokeWidth / 2.0f;
        paint.setColor(Color.parseColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.FILL, "#").append(colorHex).toString()));
        path.reset();
        path.moveTo(halfSize, baseY - outerRadius);
        bounds.set(halfSize - outerRadius, baseY - outerRadius, halfSize + outerRadius, baseY + outerRadius);
        // Android arcs count clockwise from 3 o'clock, so -90 is the top. With sweepAngle 126 the
        // outer edge sweeps 122 degrees.
        path.arcTo(bounds, -90.0f, sweepAngle - 4.0f);
        // The end point sits at midRadius on an angle derived from the sweep, converted to
        // radians. With sweepAngle 126 this is 50 degrees, about 0.873 rad.
        arcAngle = ((180.0f - (sweepAngle + 4.0f)) * 3.141592653589793d) / 180.0d;
        arcEndX = (float) ShapeMath.sineOffset(arcAngle, midRadius, halfSize);
        path.lineTo(arcEndX, (float) ShapeMath.cosineOffset(arcAngle, midRadius, baseY));
        bounds.set(halfSize - dotRadius, baseY - dotRadius, halfSize + dotRadius, baseY + dotRadius);
        // Retraces the inner edge backwards. With sweepAngle 126 it starts at 32 degrees and
        // sweeps -122 back to the top.
        path.arcTo(bounds, (sweepAngle - 4.0f) - 90.0f, -(sweepAngle - 4.0f));
        arcAngle = 3.0019663134302466d;
        arcStartX = (float) ShapeMath.sineOffset(arcAngle, midRadius, halfSize);
        path.lineTo(arcStartX, (float) ShapeMath.cosineOffset(arcAngle, midRadius, baseY));
        path.lineTo(halfSize, baseY - outerRadius);
        canvas.drawPath(path, paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), colorHex, paint);
        // Example: 225 - 50 = 175. The disc is drawn in the translucent tint.
        textRadius = dotRadius - (5.0f * strokeWidth);
        canvas.drawCircle(halfSize, baseY, textRadius, paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, paint);
        // Example: the value text is 125 px and the label below is 97.5 px.
        paint.setTextSize(textRadius - (5.0f * strokeWidth));
        paint.setTypeface(typeface);
        drawCenteredText(value, (int) halfSize, (int) baseY, paint, canvas);
        paint.setColor(-1);
        paint.setTextSize((textRadius / 2.0f) + strokeWidth);
        // Places the label's centre near the bottom: 600 - 50 - 5 = 545 in the example.
        drawCenteredText(label, (int) halfSize, (int) (((int) this.dialSize) - this.gap - (strokeWidth / 2.0f)), paint, canvas);
    }
}
