/*
 * Draws a ring gauge around (centerX, centerY): three concentric rings, thick arcs and short ticks
 * on the middle ring, a circle of dots and a ring of spoke lines, alternating label-derived colors
 * with a fixed color. Its geometry and drawing objects (size, strokeUnit, centers, paint, bounds)
 * are public fields set from outside, and onDraw reuses the other fields as scratch values on
 * every call. onStateChanged stores the spinning flag and starts or clears the rotation animation,
 * and the attach and detach overrides keep that animation in step with the window.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class SpinnerView extends RelativeLayout implements Labeled, StateListener {
    public int size;
    public Paint paint;
    public RectF bounds;
    public String label;
    public int strokeUnit;
    public int centerX;
    public int centerY;
    public boolean enabled;
    public boolean visible;
    public RotateAnimation rotation;
    public boolean spinning;
    public float scale;
    public float offset;
    public float pointX;
    public float pointY;
    public int angle;
    public double angleRad;
    public int radius;
    public float startX;
    public float startY;
    public int innerRadius;

    public SpinnerView(Context context) {
        super(context);
    }

    @Override
    public final void setLabel(String l) {
        label = l;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onStateChanged(boolean spinning) {
        this.spinning = spinning;
        if (spinning) {
            if (rotation != null) {
                startAnimation(rotation);
            }
        } else {
            clearAnimation();
        }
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
        // onAttachedToWindow restarts the rotation if spinning is still true.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(((float) strokeUnit) / 6.0f);
        // Outer ring: each side sits size/3 + 2.5 strokeUnit from the center; with size 90,
        // strokeUnit 6 and center (50, 50) that is 30 + 15 = 45, so the bounds run from 5 to 95.
        bounds.set(this.centerX - size / 3.0f - strokeUnit * 2 - strokeUnit / 2.0f, this.centerY - size / 3.0f - strokeUnit * 2 - strokeUnit / 2.0f, strokeUnit / 2.0f + (size / 3.0f + this.centerX + strokeUnit * 2), strokeUnit / 2.0f + (size / 3.0f + this.centerY + strokeUnit * 2));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        // Inner ring at size/3 + strokeUnit/2, which is 33 in the same example, so the bounds run
        // from 17 to 83.
        bounds.set(this.centerX - size / 3.0f - strokeUnit / 2.0f, this.centerY - size / 3.0f - strokeUnit / 2.0f, strokeUnit / 2.0f + (size / 3.0f + this.centerX), strokeUnit / 2.0f + (size / 3.0f + this.centerY));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        paint.setStrokeWidth(((float) strokeUnit) / 5.0f);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        // Middle ring at size/3 + 1.5 strokeUnit, 39 in the example (11 to 89); every arc after
        // this reuses these bounds.
        bounds.set(this.centerX - size / 3.0f - strokeUnit - strokeUnit / 2.0f, this.centerY - size / 3.0f - strokeUnit - strokeUnit / 2.0f, strokeUnit / 2.0f + (size / 3.0f + this.centerX + strokeUnit), strokeUnit / 2.0f + (size / 3.0f + this.centerY + strokeUnit));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        paint.setStrokeWidth((float) (strokeUnit * 3));
        // Two 40-degree arcs 180 degrees apart; Canvas measures angles clockwise from the positive
        // x axis.
        canvas.drawArc(bounds, 40.0f, 40.0f, false, paint);
        canvas.drawArc(bounds, 220.0f, 40.0f, false, paint);
        paint.setStrokeWidth((float) (strokeUnit * 4));
        PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
        // 4-degree ticks in pairs 180 degrees apart: label-colored ones at 320 and 140, then
        // fixed-color ones 8 degrees further on.
        canvas.drawArc(bounds, 320.0f, 4.0f, false, paint);
        canvas.drawArc(bounds, 140.0f, 4.0f, false, paint);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawArc(bounds, 328.0f, 4.0f, false, paint);
        canvas.drawArc(bounds, 148.0f, 4.0f, false, paint);
        paint.setStrokeWidth(4.0f);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int i = 0;
        angle = 0;
        // The radius comes from centerX only: 50 - 90/5 = 32 in the example.
        radius = this.centerX - (size / 5);
        // i runs from 0 to 36 inclusive, giving 37 dots at 10-degree steps, so the dot at 360
        // degrees lands on the one at 0; both are even and share the fixed color.
        while (i <= 36) {
            angleRad = ((3.141592653589793d * ((double) angle)) / 180.0d);
            pointX = (float) ShapeMath.sineOffset(angleRad, (double) radius, (double) this.centerX);
            pointY = (float) ShapeMath.cosineOffset(angleRad, (double) radius, (double) this.centerY);
            if (i % 2 == 0) {
                paint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
            }
            canvas.drawCircle(pointX, pointY, ((float) strokeUnit) / 5.0f, paint);
            angle += 10;
            i++;
        }
        i = 0;
        angle = 0;
        // Spokes start at centerX - size/4 and run two strokeUnits inward: from 28 to 16 in the
        // example, since size/4 is 22 in integer division.
        radius = this.centerX - (size / 4);
        innerRadius = (this.centerX - (size / 4)) - (strokeUnit * 2);
        // 19 spokes at 20-degree steps; as with the dots, the one at 360 degrees repeats the one
        // at 0.
        while (i <= 18) {
            angleRad = ((3.141592653589793d * ((double) angle)) / 180.0d);
            startX = (float) ShapeMath.sineOffset(angleRad, (double) radius, (double) this.centerX);
            startY = (float) ShapeMath.cosineOffset(angleRad, (double) radius, (double) this.centerY);
            pointX = (float) ShapeMath.sineOffset(angleRad, (double) innerRadius, (double) this.centerX);
            pointY = (float) ShapeMath.cosineOffset(angleRad, (double) innerRadius, (double) this.centerY);
            if (i % 2 == 0) {
                paint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
            }
            // The 4-pixel stroke width set before the dot loop still applies to these lines.
            canvas.drawLine(startX, startY, pointX, pointY, paint);
            angle += 20;
            i++;
        }
    }
}
