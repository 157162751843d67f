/*
 * Draws a dial: three thin concentric circles, 28 radial ticks between two of them and a ring of
 * 14 thick arc segments, in a colour built from colorHex. The view turns through a 30-second
 * linear RotateAnimation about the given pivot that repeats without end. That animation is started
 * or cleared at construction, on each spinning change and on re-attachment. The constructor fixes
 * centre, radius and arc bounds from the view size. onDraw reuses the shared paint, setting its
 * style, width and colour again on each pass.
 */
package app.spinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class LoadingDialView extends RelativeLayout implements Labeled, StateListener {

    public double angle;
    public int centerX;
    public int centerY;
    public String colorHex;
    public Paint paint;
    public double innerX;
    public double outerX;
    public double outerY;
    public RectF bounds;
    public int radius;
    public int tickRadius;
    public double ringRadius;
    public int strokeWidth;
    public boolean spinning;
    public final RotateAnimation spinAnimation;

    public LoadingDialView(float pivotX, float pivotY, int viewWidth, int viewHeight, Context context, String viewColor, boolean originalSpinning) {
        super(context);

        colorHex = viewColor;
        spinning = originalSpinning;

        spinAnimation = new RotateAnimation(0, 360, pivotX, pivotY);
        spinAnimation.setInterpolator(new LinearInterpolator());
        // -1 is Animation.INFINITE, so the turn repeats until clearAnimation.
        spinAnimation.setRepeatCount(-1);
        spinAnimation.setDuration(30000);
        if (spinning) {
            startAnimation(spinAnimation);
        } else {
            clearAnimation();
        }

        // Layout is skipped only when both sizes are zero. With 300 by 300: strokeWidth 10, centre
        // (150, 150), radius 100, and a 92 px ring radius makes the arc bounds span 58 to 242.
        if (viewWidth == 0) {
            if (viewHeight == 0) return;
        }
        strokeWidth = viewWidth / 30;

        paint = new Paint(1);
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        radius = viewWidth / 3;

        int ringRadius = ((radius * 92) / 100);
        bounds = new RectF();
        bounds.set(centerX - ringRadius,
                centerY - ringRadius,
                centerX + ringRadius,
                centerY + ringRadius);

    }

    @Override
	public void setLabel(String labelHex) {
		this.colorHex = labelHex;
		invalidate();
	}

    @Override
    public void reset2() {

	}

    @Override
	public void setTypeface3(Typeface typeface) {

	}

    @Override
    public void onStateChanged(boolean newSpinning) {
        this.spinning = newSpinning;
        if (spinning) {
            if (spinAnimation != null) {
                startAnimation(spinAnimation);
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
        // The animation is cleared before the parent's detach handling runs.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 6f);
        PaintUtils.setColorAppend(new StringBuilder("#"), colorHex, paint);
        // The first circle sits at 110% of radius with a stroke of strokeWidth/6; tickRadius is
        // then reassigned to 97%, and that second value is what the tick loop uses.
        tickRadius = (int) (this.radius * 1.1f);

        canvas.drawCircle(centerX, centerY, (float) tickRadius, paint);
        paint.setStrokeWidth(strokeWidth / 10f);

        tickRadius = ((this.radius * 97) / 100);
        canvas.drawCircle(centerX, centerY, (float) tickRadius, paint);

        // Ticks run from the 97% circle in to this 88% one; with radius 100 that is 97 to 88 px.
        ringRadius = ((this.radius * 88) / 100f);

        canvas.drawCircle(centerX, centerY, (float) ringRadius, paint);

        angle = 0.0d;

        // 28 angle steps cover 719.6°, a little under two full turns, so the second 14 lines land
        // 0.4° short of the first 14.
        for (int i = 0; i < 14; i++) {
            for (int j = 0; j < 2; j++) {
                outerX = ShapeMath.cosineOffset(angle, this.tickRadius, centerX);
                outerY = ShapeMath.sineOffset(angle, this.tickRadius, centerY);

                innerX = ShapeMath.cosineOffset(angle, ringRadius, centerX);
                double innerY = ShapeMath.sineOffset(angle, ringRadius, centerY);

                canvas.drawLine((float) this.outerX, (float) this.outerY, (float) this.innerX, (float) innerY, this.paint);
                // 25.7 degrees in radians
                angle += 0.4485496177625427d;
            }
        }

        // Arc angles are in degrees, clockwise from 3 o'clock: 14 arcs of 20.7°, starting at 2°
        // and stepping 25.7°, leave 5° gaps, and the last ends at 356.8°.
        angle = 2.0d;

        for (int k = 0; k < 14; k++) {
            paint.setStrokeWidth(strokeWidth);
            canvas.drawArc(bounds, (float) angle, 20.7f, false, paint);
            angle += 25.7d;
        }
    }

}
