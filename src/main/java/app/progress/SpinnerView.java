/*
 * Draws a decorative dial of concentric rings, dashed arcs, spokes and dots in a color built from
 * the label, and turns the whole view with an endless rotation while in the spinning state. The
 * constructor fixes every radius from the given size. onDraw then paints the layers roughly from
 * the outside in, sharing one Paint and one RectF. onStateChanged and the attach and detach
 * callbacks start or clear the rotation.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class SpinnerView extends RelativeLayout implements Labeled, StateListener {
    public RectF bounds;
    public Paint paint;
    /**
     * Pixel geometry set once by the constructor; each radius steps in from one base radius in
     * multiples of unit.
     */
    public int centerX, centerY, ringRadius, arcRadius, innerRadius, middleRadius,
        middleArcRadius, unit, dotRadius, outerRadius, outermostRadius, sweepStart;
    /**
     * Loop cursors for onDraw that are reset before each loop and hold no meaning between draws.
     */
    public double tickAngle, dotAngle;
    public final RotateAnimation spinAnimation;
    public boolean spinning;
    public String label;

    public SpinnerView(final float centerX, final float centerY, final int width, final int height,
                       final Context context, final String label, final boolean spinning) {
        super(context);
        this.spinning = spinning;
        // The pivot is the constructor's float center arguments in absolute pixels, not the
        // centerX and centerY fields computed below from width and height.
        spinAnimation = new RotateAnimation(0.0F, 360.0F, centerX, centerY);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(30000L);
        if(this.spinning)
            startAnimation(spinAnimation);
        else
            clearAnimation();
        // With both sizes zero no geometry or Paint is made, so onDraw returns at once and draws
        // nothing.
        if(width != 0 || height != 0) {
            // Example for 300 by 400: unit 10, center (150, 200), the narrower width gives radius
            // 140, then ring 137 (10/3 truncates to 3), inner 130, middle 110, middleArc 120, dot
            // 90, outer 70, outermost 50, arc 60.
            unit = width / 30;
            this.centerX = width / 2;
            this.centerY = height / 2;
            int radius;
            if(width < height)
                radius = this.centerX - unit;
            else
                radius = this.centerY - unit;
            this.label = label;
            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ShapeMath.setPaintColorConcat("#", label, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) (unit) / 5.0F);
            ringRadius = radius - unit / 3;
            innerRadius = radius - unit;
            middleRadius = radius - 3 * unit;
            // Midpoint of middleRadius and innerRadius, so the 2*unit stroke drawn here fills the
            // gap between them: 120 plus or minus 10 covers 110 to 130.
            middleArcRadius = (middleRadius + radius - unit) / 2;
            dotRadius = radius - 5 * unit;
            outerRadius = radius - 7 * unit;
            outermostRadius = radius - 9 * unit;
            // The sum is outerRadius plus outermostRadius, so this is their midpoint, and a 2*unit
            // stroke spans both circles: 60 plus or minus 10 covers 50 to 70.
            arcRadius = (outerRadius + radius - 9 * unit) / 2;
        }
    }

    @Override
    public final void setLabel(final String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void setTypeface3(final Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onStateChanged(final boolean spinning) {
        this.spinning = spinning;
        if(spinning) {
            if(spinAnimation != null)
                startAnimation(spinAnimation);
        } else
            clearAnimation();
        invalidate();
    }

    /**
     * Detaching drops the view's animation, so an attached view takes up its spinning state again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onStateChanged(spinning);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the rotation on detach; onAttachedToWindow restarts it from the spinning flag.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if(paint == null) {
            return;
        }
        // The color is rebuilt from label on every draw, so setLabel only has to invalidate. Each
        // layer below sets color, style and width again because the layer before it changed the
        // shared Paint.
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) (unit) / 5.0F);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        // Six 30 degree dashes every 60 degrees from 340, so the dashes and the gaps between them
        // are both 30 degrees.
        sweepStart = 340;
        for(int i = 0; i < 6; i++, sweepStart += 60)
            canvas.drawArc(bounds, sweepStart, 30.0F, false, paint);
        bounds.set(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius);
        sweepStart = 340;
        for(int i = 0; i < 6; i++, sweepStart += 60)
            canvas.drawArc(bounds, sweepStart, 30.0F, false, paint);
        PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * unit);
        bounds.set(centerX - middleArcRadius, centerY - middleArcRadius, centerX + middleArcRadius, centerY + middleArcRadius);
        sweepStart = 340;
        for(int i = 0; i < 6; i++, sweepStart += 60)
            canvas.drawArc(bounds, sweepStart, 30.0F, false, paint);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) (unit) / 5.0F);
        // 340 degrees in radians
        tickAngle = 0.0 + 5.934119456780721;
        // Four rounds of four spokes: each spoke adds 60 degrees and each round adds 30 more. The
        // 16 spokes land on 12 directions 30 degrees apart, from 10 to 340, and 340, 160, 250 and
        // 70 are drawn twice. Endpoints come from ShapeMath at innerRadius and middleRadius.
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                canvas.drawLine((float) ShapeMath.cosineOffset(tickAngle, innerRadius, centerX),
                    (float) ShapeMath.sineOffset(tickAngle, innerRadius, centerY),
                    (float) ShapeMath.cosineOffset(tickAngle, middleRadius, centerX),
                    (float) ShapeMath.sineOffset(tickAngle, middleRadius, centerY), paint);
                tickAngle += Math.PI / 3.0D;
            }
            tickAngle += Math.PI / 6.0D;
        }
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) (unit) / 5.0F);
        bounds.set(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius);
        sweepStart = 340;
        // Four 70 degree arcs every 90 degrees from 340 leave 20 degree gaps at 50-70, 140-160,
        // 230-250 and 320-340.
        for(int i = 0; i < 4; i++, sweepStart += 90)
            canvas.drawArc(bounds, sweepStart, 70.0F, false, paint);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.FILL);
        // 340 degrees in radians
        dotAngle = 0.0 + 5.934119456780721;
        // Filled dots of radius unit/2 at 340, 70, 160 and 250 degrees, where each arc above
        // starts.
        for(int i = 0; i < 4; i++, dotAngle += Math.PI / 2.0D)
            canvas.drawCircle((float) ShapeMath.cosineOffset(dotAngle, dotRadius, centerX),
                (float) ShapeMath.sineOffset(dotAngle, dotRadius, centerY), (float) (unit) / 2.0F, paint);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) (unit) / 5.0F);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        canvas.drawCircle(centerX, centerY, outermostRadius, paint);
        PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * unit);
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
    }
}
