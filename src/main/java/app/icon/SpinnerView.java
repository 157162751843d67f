/*
 * Draws a pinwheel of pie wedges at three radii around the view centre, and can keep the whole
 * view turning once every ten seconds through a repeating linear RotateAnimation. Two constructors
 * fill the same geometry fields and record which one ran in mode; setLabel, onStateChanged and
 * onDraw switch on mode and repeat the same steps in each branch. Spinning is started or stopped
 * by the constructor, by onStateChanged and again on each attach, while detaching clears the
 * animation. Paint, dash effect and bounds are built only when both measured sizes are non-zero,
 * and onDraw needs them.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.WidgetTouchListener;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class SpinnerView extends RelativeLayout implements Labeled, StateListener {

    // Tells which constructor built the view
    public final int mode;
    public int centerX, centerY, strokeWidth, radius, smallRadius, midRadius;
    public boolean spinning, active;
    public float pivotX, pivotY;
    public RotateAnimation rotation;
    public String text;
    public Paint paint;
    public DashPathEffect dashEffect;
    public RectF bounds;
    public boolean clickable;

    public SpinnerView(
            int measuredWidth,
            int measuredHeight,
            Context context,
            String customArgs,
            boolean activateRotation,
            boolean clickable) {
        super(context);
        mode = 0;
        text = customArgs;
        if (measuredWidth != 0 && measuredHeight != 0) {
            // Stroke is a fortieth of the height, and the radius is the smaller half-size minus
            // that stroke so the outer wedges fit; for 200 by 400 this gives stroke 10, centre
            // (100,200), radius 90, smallRadius 30 and midRadius 45.
            strokeWidth = measuredHeight / 40;
            centerX = measuredWidth / 2;
            centerY = measuredHeight / 2;
            if (measuredWidth < measuredHeight) radius = centerX - strokeWidth;
            else radius = centerY - strokeWidth;
            smallRadius = radius / 3;
            midRadius = radius / 2;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Dash and gap are each a third of the stroke width with phase 2, so a stroke of 10
            // gives dashes of about 3.33 pixels.
            dashEffect = new DashPathEffect(new float[] {strokeWidth / 3f, strokeWidth / 3f}, 2f);
            bounds = new RectF();
        }
        spinning = activateRotation;
        // The pivot is half the width and half the height, so the view turns about (w/2, h/2),
        // the drawn centre.
        float pivot = measuredWidth / 2f;
        // Unlike the geometry above, the animation is built whatever the sizes; it turns 0 to 360
        // degrees at a steady rate, repeats without end and takes 10000 ms per turn.
        rotation = new RotateAnimation(0, 360, pivot, measuredHeight / 2f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setDuration(10000);
        if (spinning) {
            if (rotation != null) {
                startAnimation(rotation);
            }
        } else {
            clearAnimation();
        }
        // The touch listener is attached only when clickable is false; a true value leaves this
        // constructor adding no touch handling.
        if (!clickable) {
            setOnTouchListener(
                            new WidgetTouchListener(
                                    this, context, measuredWidth, measuredHeight, context, 15));
        }
    }

    public SpinnerView(
            float centerX,
            float centerY,
            int measuredWidth,
            int measuredHeight,
            Context context,
            String customArgs,
            boolean clickable,
            boolean activateRotation) {
        super(context);
        // Here the rotation pivot comes from the centerX and centerY parameters, which shadow the
        // fields, not from the measured size.
        mode = 1;
        text = customArgs;
        if (measuredWidth != 0 && measuredHeight != 0) {
            strokeWidth = measuredHeight / 40;
            this.centerX = measuredWidth / 2;
            this.centerY = measuredHeight / 2;
            if (measuredWidth < measuredHeight) radius = this.centerX - strokeWidth;
            else radius = this.centerY - strokeWidth;
            // The dash length is truncated to an int, so a stroke of 10 gives 3-pixel dashes, not
            // 3.33.
            int strokeW = strokeWidth / 3;
            smallRadius = radius / 3;
            midRadius = radius / 2;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dashEffect = new DashPathEffect(new float[] {strokeW, strokeW}, 2f);
            bounds = new RectF();
            // The animation is created only inside the size check, so with a zero size rotation
            // stays null, which is why every start call tests it.
            spinning = activateRotation;
            rotation = new RotateAnimation(0, 360, centerX, centerY);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(Animation.INFINITE);
            rotation.setDuration(10000);
            if (spinning) {
                if (rotation != null) {
                    startAnimation(rotation);
                }
            } else {
                clearAnimation();
            }
        }
        // As in the first constructor, the listener goes on only when clickable is false.
        if (!clickable) {
            setOnTouchListener(
                            new WidgetTouchListener(
                                    this,
                                    context,
                                    measuredWidth,
                                    measuredHeight,
                                    context,
                                    20));
        }
    }

    @Override
    public void setLabel(String text) {
        // The text is handed to PaintUtils.setPaintColor on every draw, so a new value shows after
        // the invalidate.
        switch (mode) {
            case 0:
                this.text = text;
                invalidate();
                break;
            case 1:
                this.text = text;
                invalidate();
                break;
        }
    }

    /**
     * Nothing in onDraw draws text, so the typeface is not kept.
     */
    @Override
    public void setTypeface3(Typeface typeface) {}

    @Override
    public void reset2() {}

    @Override
    public void onStateChanged(boolean spinning) {
        // The flag is stored first so a later attach applies it again; the null check covers a
        // mode 1 view built with a zero size, which has no animation.
        switch (mode) {
            case 0:
                this.spinning = spinning;
                if (spinning) {
                    if (rotation != null) {
                        startAnimation(rotation);
                    }
                } else {
                    clearAnimation();
                }
                invalidate();
                break;
            case 1:
                this.spinning = spinning;
                if (spinning) {
                    if (rotation != null) {
                        startAnimation(rotation);
                    }
                } else {
                    clearAnimation();
                }

                invalidate();
                break;
        }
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
        // Clearing before super stops the endless animation while detached; onAttachedToWindow
        // restarts it from the spinning field.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Arc angles are degrees clockwise from the positive x axis, and useCenter true closes
        // each arc into a pie wedge.
        switch (mode) {
            case 0:
                // Fill pass: three small wedges at smallRadius and one at midRadius, coloured from
                // a builder that starts with "#80" instead of "#".
                super.onDraw(canvas);
                paint.setStrokeWidth(strokeWidth / 5f);
                PaintUtils.setPaintColor(new StringBuilder("#80"), text, paint);
                paint.setStyle(Paint.Style.FILL);

                bounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
                canvas.drawArc(bounds, -70, 20, true, paint);
                canvas.drawArc(bounds, 70, 18, true, paint);
                canvas.drawArc(bounds, 150, 20, true, paint);
                bounds.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);
                canvas.drawArc(bounds, 180, 25, true, paint);
                // The dash effect applies only to the three stroked wedges that follow, two at the
                // outer radius and one at midRadius.
                paint.setPathEffect(dashEffect);
                PaintUtils.setPaintColor(new StringBuilder("#"), text, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth / 5f);
                bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                canvas.drawArc(bounds, 208, 25, true, paint);
                bounds.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);
                canvas.drawArc(bounds, 30, 25, true, paint);
                bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                canvas.drawArc(bounds, 125, 25, true, paint);
                // Clearing the dash makes the last wedge, and the next frame's fill pass, draw
                // without dashes.
                paint.setPathEffect(null);
                PaintUtils.setPaintColor(new StringBuilder("#"), text, paint);
                paint.setStrokeWidth(strokeWidth / 5f);
                paint.setStyle(Paint.Style.STROKE);
                bounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
                canvas.drawArc(bounds, -50, 25, true, paint);
                break;
            // Same layering as mode 0; the last wedge keeps the stroke width set for the dashed
            // pass, which has the same value.
            case 1:
                super.onDraw(canvas);
                paint.setStrokeWidth(strokeWidth / 5f);
                PaintUtils.setPaintColor(new StringBuilder("#80"), text, paint);
                paint.setStyle(Paint.Style.FILL);
                bounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
                canvas.drawArc(bounds, -70, 20, true, paint);
                canvas.drawArc(bounds, 70, 18, true, paint);
                canvas.drawArc(bounds, 150, 20, true, paint);
                bounds.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);
                canvas.drawArc(bounds, 180, 25, true, paint);
                paint.setPathEffect(dashEffect);
                PaintUtils.setPaintColor(new StringBuilder("#"), text, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth / 5f);
                bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                canvas.drawArc(bounds, 208, 25, true, paint);
                bounds.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);
                canvas.drawArc(bounds, 30, 25, true, paint);
                bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                canvas.drawArc(bounds, 125, 25, true, paint);
                paint.setPathEffect(null);
                PaintUtils.setPaintColor(new StringBuilder("#"), text, paint);
                paint.setStyle(Paint.Style.STROKE);
                bounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
                canvas.drawArc(bounds, -50, 25, true, paint);
                break;
        }
    }
}
