/*
 * Draws three blurred, half-opaque triangles around the centre of a size given at construction,
 * and can spin the whole view with an endless 30-second linear rotation. The two constructors
 * differ in the rotation pivot and in the variant they record; setLabel, onStateChanged and onDraw
 * take the same steps for either variant. onStateChanged stores the requested flag and starts or
 * clears the rotation. Leaving the window clears the animation and coming back reapplies the
 * stored flag. Sizes and radii are computed once in the constructor, while the point and angle
 * fields are rewritten on every draw.
 */
package app.spinner2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.clock.WidgetTouchListener;

import app.geometry.ShapeMath;

import app.paint.PaintUtils;

import app.touch.StateListener;

public final class RotatingLoaderView extends RelativeLayout implements Labeled, StateListener {
    /**
     * Set to 0 or 1 by whichever constructor ran; every branch on it below runs the same steps.
     */
    public final int variant;
    public String text;

    /**
     * One blur of radius 8 per view, set on the paint at the start of each draw and left there.
     */
    public BlurMaskFilter blurFilter;
    public Paint paint;
    public Path path;
    /**
     * Centre, tick width and radius are in pixels and stay 0 unless a constructor size is
     * non-zero.
     */
    public int centerX;
    public int tickWidth;
    public int innerRadius;
    public int centerY;
    /**
     * Last requested rotation state; onAttachedToWindow reads it to restart the animation.
     */
    public boolean spinning;
    public RotateAnimation spinAnimation;
    /**
     * Scratch points for one triangle: 1 and 2 are the near points, 3 the far point, all
     * overwritten for each triangle in onDraw.
     */
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3;
    public float y3;
    /**
     * Angle in radians, reused as scratch for every point in onDraw.
     */
    public double angle;

    public boolean spun;
    public float offsetX;
    public float offsetY;
    public boolean blurred;

    /**
     * Constructor for variant 0: the rotation pivots on the given point.
     * @param px pivot x
     * @param py pivot y
     * @param norm width
     * @param sml height
     * @param ctx context
     * @param labeled colour digits appended to "#"
     * @param extra when false, a touch listener is attached
     * @param toggled whether the rotation starts running
     * @see app.spinner2.RotatingLoaderView#spinAnimation
     */
    public RotatingLoaderView(float px, float py, int norm, int sml, Context ctx, String labeled, boolean extra, boolean toggled) {
        super(ctx);
        variant = 0;
        text = labeled;

        // With both sizes zero, nothing below is built: paint stays null so onDraw draws nothing,
        // and spinAnimation stays null, which the check in onStateChanged handles.
        if (norm != 0 || sml != 0) {
            // Width 300 and height 200 give tickWidth 10 and centre (150, 100); as width is not
            // the smaller side, innerRadius is 100 - 5 = 95.
            tickWidth = (norm / 30);
            centerX = norm / 2;
            centerY = sml / 2;
            // The smaller half-side bounds the radius so the triangles fit both dimensions.
            if (norm < sml) {
                innerRadius = centerX - (tickWidth / 2);
            } else {
                innerRadius = centerY - (tickWidth / 2);
            }
            path = new Path();
            paint = new Paint(1);
            blurFilter = new BlurMaskFilter(8.f, BlurMaskFilter.Blur.NORMAL);
            spinning = toggled;

            // The four-float RotateAnimation takes the pivot in the view's own pixels.
            spinAnimation = new RotateAnimation(0.0f, 360.0f, px, py);
            spinAnimation.setInterpolator(new LinearInterpolator());
            spinAnimation.setRepeatCount(Animation.INFINITE);
            // One full turn every 30000 ms, 12 degrees per second at constant speed, repeating
            // without end.
            spinAnimation.setDuration(30000);
            if (spinning) {
                if (spinAnimation != null) {
                    RotatingLoaderView.this.startAnimation(spinAnimation);
                }
            } else {
                RotatingLoaderView.this.clearAnimation();
            }
        }
        // This check sits outside the size block, so the listener is attached even when both sizes
        // are zero.
        if (!extra) {
            setOnTouchListener(new WidgetTouchListener(this, ctx, norm, sml, ctx, 6));
        }
    }

    @Override
    public void setLabel(String abbrev) {
        // Both branches store the new colour digits and redraw; the variant makes no difference
        // here.
        if (variant == 0) {
            text = abbrev;
            invalidate();
        } else {
            text = abbrev;
            invalidate();
        }
    }

    /**
     * Constructor for variant 1: the rotation pivots on (width / 2, height / 2).
     * @param norm , width of the shape
     * @param sml , height of the shape
     * @param ctx , Context object
     * @param labeled , colour digits appended to "#"
     * @param toggle , whether the rotation starts running
     * @param extra1 , when false, a touch listener is attached
     * @see app.spinner2.RotatingLoaderView#spinAnimation
     */
    public RotatingLoaderView(int norm, int sml, Context ctx,  String labeled, boolean toggle, boolean extra1) {
        super(ctx);
        variant = 1;

        text = labeled;
        // Unlike the other constructor, only geometry, paint, path and blur depend on a non-zero
        // size; the rotation below is always built.
        if (norm != 0 || sml != 0) {
            tickWidth = (norm / 30);
            centerX = norm / 2;
            centerY = sml / 2;
            if (norm < sml) {
                innerRadius = centerX - (tickWidth / 2);
            } else {
                innerRadius = centerY - (tickWidth / 2);
            }

            path = new Path();
            paint = new Paint(1);
            blurFilter = new BlurMaskFilter(8.f, BlurMaskFilter.Blur.NORMAL);
        }
        spinning = toggle;
        // Pivot at the centre: width 300 and height 200 rotate about (150, 100); float halves keep
        // the .5 for odd sizes.
        float pivot = norm / 2.f;
        spinAnimation = new RotateAnimation(0.0f, 360.0f, pivot, sml / 2.f);

        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(30000);
        if (spinning) {
            if (spinAnimation != null) {
                RotatingLoaderView.this.startAnimation(spinAnimation);
            }
        } else {
            RotatingLoaderView.this.clearAnimation();
        }
        if (!extra1) {
            setOnTouchListener(new WidgetTouchListener(this, ctx, norm, sml, ctx, 17));
        }

    }

    @Override
    public void reset2() {
    }


    @Override
    public void setTypeface3(Typeface typeface) {
    }

    /**
     * Starts the same animation over or clears it, then redraws; the drawn triangles do not depend
     * on the flag.
     */
    @Override
    public void onStateChanged(boolean toggle) {

        if (variant == 0) {
            spinning = toggle;
            if (spinning) {
                if (spinAnimation != null) {
                    RotatingLoaderView.this.startAnimation(spinAnimation);
                }
            } else {
                RotatingLoaderView.this.clearAnimation();
            }
            invalidate();

        } else {
            spinning = toggle;

            if (spinning) {
                if (spinAnimation != null) {
                    RotatingLoaderView.this.startAnimation(spinAnimation);
                }
            } else {
                RotatingLoaderView.this.clearAnimation();
            }
            invalidate();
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
        // Clearing before the superclass call stops the rotation while still attached; spinning
        // keeps its value, so reattaching restores it.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Draws three triangles around the centre in the label's colour at half opacity.
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // A view built with both sizes zero has no paint or path.
        if (paint == null) {
            return;
        }
        if (variant == 0 ) {
            super.onDraw(canvas);
            // The colour and full tickWidth stroke set here are replaced before the first
            // drawPath, so only the "#80" colour and the quarter width reach the canvas.
            PaintUtils.applyColor(new StringBuilder("#"), text, paint);

            paint.setMaskFilter(blurFilter);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStrokeWidth(tickWidth);
            // Triangle spanning 0, 60 and 120 degrees

            angle = 120 / 180.0d * Math.PI;
            // Near points use tickWidth as the length and the far point uses innerRadius -
            // tickWidth; with tickWidth 10 and innerRadius 95 these are 10 and 85.
            x1 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y1 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 0 / 180.0d * Math.PI;
            x2 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y2 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 60 / 180.0d * Math.PI;
            x3 = (float) ShapeMath.sineOffset(angle, innerRadius - tickWidth, centerX);
            y3 = (float) ShapeMath.cosineOffset(angle, innerRadius - tickWidth, centerY);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The shift truncates: tickWidth 10 gives a stroke of 2, not 2.5.
            paint.setStrokeWidth(tickWidth >> 2); //tickWidth / 4
            PaintUtils.applyColor(new StringBuilder("#80"), text, paint);
            // The one Path is reset before each triangle; returning to the first point ends the
            // outline without close().
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x3, y3);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);
            // Triangle spanning 120, 180 and 240 degrees
            angle = 240 / 180.0d * Math.PI;
            x1 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y1 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 120 / 180.0d * Math.PI;
            x2 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y2 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            // 180.0d / 180.0d is exactly 1, so the angle is π.
            angle = 180.0d / 180.0d * Math.PI; //Math.PI;
            x3 = (float) ShapeMath.sineOffset(angle, innerRadius - tickWidth, centerX);
            y3 = (float) ShapeMath.cosineOffset(angle, innerRadius - tickWidth, centerY);

            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x3, y3);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);

            // Triangle spanning 240, 300 and 360 degrees
            angle = 360 / 180.0d * Math.PI;
            x1 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y1 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 240 / 180.0d * Math.PI;
            x2 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y2 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 300 / 180.0d * Math.PI;
            x3 = (float) ShapeMath.sineOffset(angle, innerRadius - tickWidth, centerX);
            y3 = (float) ShapeMath.cosineOffset(angle, innerRadius - tickWidth, centerY);
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x3, y3);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);

        } else {
            // Same steps as the variant-0 branch; only the pivot chosen in the constructor
            // differs.
            super.onDraw(canvas);
            PaintUtils.applyColor(new StringBuilder("#"), text, paint);

            paint.setMaskFilter(blurFilter);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStrokeWidth(tickWidth);
            // Triangle spanning 0, 60 and 120 degrees
            angle = 120 / 180.0d * Math.PI;
            x1 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y1 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 0 / 180.0d * Math.PI;
            x2 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y2 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 60 / 180.0d * Math.PI;
            x3 = (float) ShapeMath.sineOffset(angle, innerRadius - tickWidth, centerX);
            y3 = (float) ShapeMath.cosineOffset(angle, innerRadius - tickWidth, centerY);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(tickWidth >> 2); //tickWidth / 4
            // Alpha prefix 80 with the label's digits gives the half-opaque fill used for all
            // three triangles.
            PaintUtils.applyColor(new StringBuilder("#80"), text, paint);
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x3, y3);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);
            // Triangle spanning 120, 180 and 240 degrees
            angle = 240 / 180.0d * Math.PI;
            x1 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y1 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 120 / 180.0d * Math.PI;
            x2 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y2 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 180.0d / 180.0d * Math.PI; //Math.PI;
            x3 = (float) ShapeMath.sineOffset(angle, innerRadius - tickWidth, centerX);
            y3 = (float) ShapeMath.cosineOffset(angle, innerRadius - tickWidth, centerY);

            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x3, y3);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);

            // Triangle spanning 240, 300 and 360 degrees
            angle = 360 / 180.0d * Math.PI;
            x1 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y1 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            angle = 240 / 180.0d * Math.PI;
            x2 = (float) ShapeMath.sineOffset(angle, tickWidth, centerX);
            y2 = (float) ShapeMath.cosineOffset(angle, tickWidth, centerY);

            // Width 60 and height 40 give tickWidth 2, innerRadius 20 - 1 = 19, and a far-point
            // length of 17.
            angle = 300 / 180.0d * Math.PI;
            x3 = (float) ShapeMath.sineOffset(angle, innerRadius - tickWidth, centerX);
            y3 = (float) ShapeMath.cosineOffset(angle, innerRadius - tickWidth, centerY);
            // Drawn last, so where the blurred triangles overlap, this one blends over the others.
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x3, y3);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);
        }
    }
}
