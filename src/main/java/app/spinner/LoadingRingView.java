/*
 * Draws a ring made of two thin concentric circles and two wide arcs on opposite sides, coloured
 * from colorHex. A 30-second linear RotateAnimation about the given pivot turns the whole view. It
 * starts at construction when spinning is set, and onStateChanged starts or clears it later and on
 * re-attachment. The constructor stores the size and fixes the arc bounds and paint. onDraw works
 * out circle centres and radii from width, height and strokeWidth on each pass.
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

public final class LoadingRingView extends RelativeLayout implements Labeled, StateListener {

    public String colorHex;
    public boolean spinning;
    public final RotateAnimation spinAnimation;

    public int strokeWidth;
    public int height;
    public int width;

    public RectF bounds;

    public Paint paint;

	public LoadingRingView(float pivotX, float pivotY, int viewWidth, int viewHeight, Context context, String viewFill, boolean startSpinning) {
		super(context);

        colorHex = viewFill;
        spinning = startSpinning;
        spinAnimation = new RotateAnimation(0, 360, pivotX, pivotY);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(-1);
        spinAnimation.setDuration(30000);
        if (spinning) {
            startAnimation(spinAnimation);
        } else {
            clearAnimation();
        }

        // Size-dependent fields are set only when at least one size is nonzero; with 300 by 300,
        // strokeWidth is 10 and the bounds are a square of radius 100 about (150, 150).
        if (viewWidth != 0 || viewHeight != 0) {
            width = viewWidth;
            height = viewHeight;

            strokeWidth = viewWidth / 30;

            colorHex = viewFill;

            int centerX = viewWidth/2;
            int centerY = viewHeight/2;
            int radius = viewWidth/3;

            bounds = new RectF();
            bounds.set(centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            ShapeMath.setPaintColorConcat("#", colorHex, paint);
            paint.setStrokeWidth(strokeWidth/10f);
        }
	}

    @Override
	public void setLabel(String colorHex) {
		this.colorHex = colorHex;
		invalidate();
	}

    @Override
    public void reset2() {

	}

    @Override
	public void setTypeface3(Typeface tf) {

	}

    @Override
    public void onStateChanged(boolean newState) {
        this.spinning = newState;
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
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColorAppend(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeWidth/10f);

        paint.setStrokeWidth(strokeWidth/6f);
        // The centre works out to (width/2 - 0.044 strokeWidth, height/2 + 0.167 strokeWidth);
        // with 300 by 300 and stroke 10 that is (149.6, 151.7), under 2 px from the arc bounds'
        // centre, at radius 100.
        canvas.drawCircle(((float) width/2)-strokeWidth+(strokeWidth/1.8f)+(strokeWidth/2.5f),
                ((float) height/2)-(strokeWidth/2f)+(strokeWidth/1.5f),
                (float) width/3, paint);

        // The inner circle shares that centre, at a quarter of the width, 75 px in the example.
        canvas.drawCircle(((float) width/2)-strokeWidth+(strokeWidth/1.8f)+(strokeWidth/2.5f),
                ((float) height/2)-(strokeWidth/2f)+(strokeWidth/1.5f),
                (float) width/4, paint);

        // The wide stroke straddles the bounds' radius: 55 px at radius 100 spans 72.5 to 127.5,
        // covering both thin circles.
        paint.setStrokeWidth(strokeWidth*5.5f);
        // "#80" replaces "#" as the prefix; in the #AARRGGBB form of Android colour strings, 80
        // ahead of a six-digit colorHex is the alpha byte.
        PaintUtils.setColorAppend(new StringBuilder("#80"), colorHex, paint);
        // Angles are in degrees clockwise from 3 o'clock, so 45 to 135 spans the bottom and 225 to
        // 315 the top.
        canvas.drawArc(bounds, 45, 90, false, paint);

        canvas.drawArc(bounds, 225, 90, false, paint);
    }
}
