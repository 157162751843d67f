/*
 * Draws a slowly rotating ring ornament around a fixed center: one thin full circle and three
 * rings of short thick arcs, all stroked with one shared Paint. Center, radius and stroke width
 * are fixed in the constructor; when both sizes are 0 there is no Paint and onDraw draws nothing.
 * A RotateAnimation turns the whole view clockwise and is started or cleared by the constructor
 * flag, by onStateChanged and on reattachment.
 */
package app.spinner3;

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
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class DotSpinnerView extends RelativeLayout implements Labeled, StateListener {

    public RectF mBounds;
    public Paint mPaint;
    public int mRadius;
    public int mStrokeWidth;
    public String mColor;

    public boolean mSpinnerState;
    public final RotateAnimation mRotateAnim;
    public int mCenterX;
    public int mCenterY;

    public DotSpinnerView(float xPivot, float yPivot, int fixedWidth2, int fixedHeight2, Context aContext, String color, boolean spinnerMotionState) {
        super(aContext);

        mColor = color;

        if ((fixedWidth2 != 0) || (fixedHeight2 != 0)) {
            // For a 400-pixel width: stroke 10, center 200, and radius 200 - 30 = 170, which
            // leaves room for the outermost ring.
            mStrokeWidth = (fixedWidth2 / 40);
            mCenterX = (fixedWidth2 / 2);
            mCenterY = (fixedHeight2 / 2);
            mRadius = mCenterX - mStrokeWidth * 3;
            mBounds = new RectF();
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            final StringBuilder builder = new StringBuilder();
            builder.append("#");
            PaintUtils.appendAndSetPaintColor(builder, mColor, mPaint);

            mPaint.setStyle(Paint.Style.STROKE);
            // Only a starting width; onDraw sets its own widths on every draw.
            mPaint.setStrokeWidth((float) mStrokeWidth / (float) 4);

        }
        mSpinnerState = spinnerMotionState;

        // 0 to 360 degrees: clockwise, one turn per 50 seconds, opposite to DashedSpinnerView.
        mRotateAnim = new RotateAnimation(0, 360, xPivot, yPivot);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setRepeatCount(Animation.INFINITE);
        mRotateAnim.setDuration(50000);
        if (mSpinnerState) {
            startAnimation(mRotateAnim);
        } else {
            clearAnimation();
        }
    }

    @Override
    public final void setLabel(String color) {
        mColor = color;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {

    }

    @Override
    public final void reset2() {

    }

    @Override
    public final void onStateChanged(boolean mode) {
        mSpinnerState = mode;
        if (mSpinnerState) {
            if (mRotateAnim != null) {
                startAnimation(mRotateAnim);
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
        onStateChanged(mSpinnerState);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint == null) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        final StringBuilder builder = new StringBuilder();
        builder.append("#");
        PaintUtils.appendAndSetPaintColor(builder, mColor, mPaint);

        // A sixth of the stroke width, under 2 pixels for stroke 10.
        mPaint.setStrokeWidth(((float) mStrokeWidth / (float) 6));
        int intermediaryRadius = mRadius;
        mBounds.set(mCenterX - intermediaryRadius, mCenterY - intermediaryRadius, mCenterX + intermediaryRadius, mCenterY + intermediaryRadius);
        canvas.drawArc(mBounds, 0, 360, false, mPaint);

        mPaint.setStrokeWidth(mStrokeWidth);
        // Arcs of 20 degrees every 40, on a ring half a stroke outside the circle: radius 175 in
        // the example. The loop runs for i = 0, 40, ... 360, ten passes, and the pass at 360
        // redraws the arc at 0.
        intermediaryRadius = mRadius + mStrokeWidth / 2;
        mBounds.set(mCenterX - intermediaryRadius, mCenterY - intermediaryRadius, mCenterX + intermediaryRadius, mCenterY + intermediaryRadius);
        for (int i = 0; i <= 360; i += 40) {
            canvas.drawArc(mBounds, i, 20, false, mPaint);
        }


        // Inner ring at radius 165, with arcs shifted by 20 degrees so they line up with the gaps
        // of the outer ring.
        intermediaryRadius = mRadius - mStrokeWidth / 2;
        mBounds.set(mCenterX - intermediaryRadius, mCenterY - intermediaryRadius, mCenterX + intermediaryRadius, mCenterY + intermediaryRadius);
        for (int i = 0; i <= 360; i += 40) {
            canvas.drawArc(mBounds, i + 20, 20, false, mPaint);
        }


        // Outermost ring at radius 190 with 30-degree arcs; with stroke 10 its outer edge reaches
        // 195, inside the 200 half-width.
        intermediaryRadius = mRadius + (mStrokeWidth * 2);
        mBounds.set(mCenterX - intermediaryRadius, mCenterY - intermediaryRadius, mCenterX + intermediaryRadius, mCenterY + intermediaryRadius);
        for (int i = 0; i <= 360; i += 40) {
            canvas.drawArc(mBounds, i, 30, false, mPaint);
        }


    }


}
