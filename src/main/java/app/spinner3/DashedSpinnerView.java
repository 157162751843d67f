/*
 * Draws a slowly rotating ring ornament: three thin dashed circles and one wider translucent solid
 * ring, all stroked with one shared Paint. Sizes are fixed in the constructor from the given width
 * and height; if both are 0, no Paint is made and onDraw draws nothing. The whole view turns
 * through a RotateAnimation, which is started or cleared by the constructor flag, by
 * onStateChanged and again on reattachment. setLabel swaps the color string that onDraw parses on
 * every draw.
 */
package app.spinner3;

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
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class DashedSpinnerView extends RelativeLayout implements Labeled, StateListener {

    public int mWidth;
    public int mHeight;
    public RectF mBounds;
    public Paint mPaint;
    public int mRadius;
    public int mStrokeWidth;
    public String mColor;

    public boolean mSpinnerState;
    public final RotateAnimation mRotateAnim;
    public DashPathEffect dash1;

    public DashedSpinnerView(float xPivot, float yPivot, int fixedWidth2, int fixedHeight2, Context aContext, String color, boolean spinnerMotionState) {
        super(aContext);

        mColor = color;

        // Either side being nonzero is enough: a 300×300 view gives mStrokeWidth 10 and mRadius
        // 150.
        if ((fixedWidth2 != 0) || (fixedHeight2 != 0)) {
            mWidth = fixedWidth2;
            mHeight = fixedHeight2;
            mStrokeWidth = (mWidth / 30);
            mRadius = (fixedWidth2 / 2);
            mBounds = new RectF();
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            final StringBuilder builder = new StringBuilder();
            builder.append("#");
            PaintUtils.appendAndSetPaintColor(builder, mColor, mPaint);

            mPaint.setStyle(Paint.Style.STROKE);
            // Only a starting width; onDraw sets its own stroke widths on every draw.
            mPaint.setStrokeWidth(((float) mStrokeWidth / (float) 4));
             // Dashes are twice the stroke width long with gaps of one stroke width: 20 on and 10
             // off for width 300, with phase 0.8.
             dash1 = new DashPathEffect(new float[]{mStrokeWidth * 2, mStrokeWidth}, 0.8f);


        }
        mSpinnerState = spinnerMotionState;

        // From 360 to 0 degrees, so the view turns counterclockwise, one turn per 50 seconds,
        // without end. The pivot is given in pixels of this view.
        mRotateAnim = new RotateAnimation(360, 0, xPivot, yPivot);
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

        // Circles
        mPaint.setPathEffect(this.dash1);
        final StringBuilder builder = new StringBuilder();
        builder.append("#");
        PaintUtils.appendAndSetPaintColor(builder, mColor, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(((float) mStrokeWidth / (float) 6));
        // For radius 150 and stroke 10, the three rings are inset 12, 17 and 7 pixels. Their start
        // angles of 30, 60 and 0 only shift where the dash pattern begins, since each arc sweeps a
        // full 360.
        int intermediaryRadius = (mRadius / 12);
        mBounds.set(intermediaryRadius, intermediaryRadius, mWidth - intermediaryRadius, mHeight - intermediaryRadius);
        canvas.drawArc(mBounds, 30, 360, false, mPaint);


        intermediaryRadius = (mRadius / 12) + (mStrokeWidth / 2);
        mBounds.set(intermediaryRadius, intermediaryRadius, mWidth - intermediaryRadius, mHeight - intermediaryRadius);
        canvas.drawArc(mBounds, 60, 360, false, mPaint);


        intermediaryRadius = (mRadius / 12) - (mStrokeWidth / 2);
        mBounds.set(intermediaryRadius, intermediaryRadius, mWidth - intermediaryRadius, mHeight - intermediaryRadius);
        canvas.drawArc(mBounds, 0, 360, false, mPaint);

        // Translucent solid ring
        mPaint.setPathEffect(null);
        builder.setLength(0);
        builder.append("#99");
        PaintUtils.appendAndSetPaintColor(builder, mColor, mPaint);
        mPaint.setStrokeWidth(mStrokeWidth);
        // The inset starts from a third of the radius, 50 for radius 150, and is adjusted by
        // ShapeMath.intSubtractScaled with the stroke width.
        intermediaryRadius = (mRadius / 3);
        int subtractValue = ShapeMath.intSubtractScaled(mStrokeWidth, 3, 4, intermediaryRadius);
        mBounds.set(subtractValue, subtractValue, mWidth - subtractValue, mHeight - subtractValue);
        canvas.drawArc(mBounds, 0, 360, false, mPaint);


    }


}
