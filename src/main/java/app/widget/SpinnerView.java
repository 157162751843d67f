/*
 * Draws a sweep-gradient wedge with a one-degree tick just past it, and spins the whole view about
 * the screen centre while spinning is true. The rotation is built once in the constructor, and
 * onStateChanged, attach and detach start or clear it. setLabel changes the colours, which onDraw
 * rebuilds from text on every frame.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.LayoutUtils;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class SpinnerView extends RelativeLayout implements Labeled, StateListener {

    public String text;
    public boolean spinning;

    public SweepGradient gradient;
    public int[] colors;
    public float[] positions;

    public Paint paint;
    public RectF arcBounds;

    public int centerX, centerY;

    public final RotateAnimation rotation;

    public SpinnerView(int screenWidth, int screenHeight, Context context, String shadeText, boolean state) {
        super(context);
        text = shadeText;
        spinning = state;
        // The pivot is half the screen size, e.g. 1080 by 1920 gives (540, 960); one turn takes
        // 10000 ms and repeats without end at constant speed.
        rotation = new RotateAnimation(0.0f, 360.0f, screenWidth / 2.0f, screenHeight / 2.0f);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setDuration(10000);
        rotation.setInterpolator(new LinearInterpolator());
        if (spinning) startAnimation(rotation);
        else clearAnimation();
        // paint and arcBounds are created only when both sizes are non-zero, and onDraw reads them
        // without a check, so a view built with a zero size must not be drawn.
        if (screenWidth != 0 && screenHeight != 0) {
            int unit = screenWidth / 60;
            centerX = screenWidth / 2;
            centerY = screenHeight / 2;
            arcBounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(unit / 4.0f);
            // The square is sized from centerX alone, so it spans nearly the full width: 1080
            // gives unit 18, a 4.5 px stroke and boundSize 540 - 4 = 536, a square 1072 px wide.
            int boundSize = centerX - unit / 4;
            arcBounds.set(
                    centerX - boundSize, centerY - boundSize,
                    centerX + boundSize, centerY + boundSize);
        }
    }

    @Override
    public final void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public final void onStateChanged(boolean state) {
        spinning = state;
        if (spinning) {
            if (rotation != null) startAnimation(rotation);
        } else clearAnimation();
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color2 = LayoutUtils.appendAndParseColor(new StringBuilder("#"), text);
        int color1 = LayoutUtils.appendAndParseColor(new StringBuilder("#1A"), text);
        int color3 = LayoutUtils.appendAndParseColor(new StringBuilder("#59"), text);
        int color4 = LayoutUtils.appendAndParseColor(new StringBuilder("#8C"), text);
        int color5 = LayoutUtils.appendAndParseColor(new StringBuilder("#D9"), text);
        int color6 = LayoutUtils.appendAndParseColor(new StringBuilder("#D9"), text);
        colors = new int[]{color2, color1, color3, color4, color5, color6};
        // SweepGradient positions run clockwise from 3 o'clock, so 0.75 is 270 degrees (straight
        // up), and 0.8055556, 0.8611111 and 0.9166667 are 290, 310 and 330 degrees; the colours
        // change along the wedge drawn below.
        positions = new float[]{0.0f, 0.75f, 0.8055556f, 0.8611111f, 0.9166667f, 1.0f};
        gradient = new SweepGradient(centerX, centerY, colors, positions);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), text, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(gradient);
        // From -90 through 60 degrees to -30 covers gradient positions 0.75 to 0.9166667, and
        // useCenter true makes a filled pie slice; the tick below starts at -29, just past that
        // edge.
        canvas.drawArc(arcBounds, -90.0f, 60.0f, true, paint);
        paint.setShader(null);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), text, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, -29.0f, 1.0f, false, paint);
    }

    @Override
    public final void setTypeface3(Typeface tf) {}

    @Override
    public final void reset2() {}

}
