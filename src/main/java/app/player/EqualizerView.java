/*
 * Draws a bar-style equalizer: twenty-two vertical bars and a horizontal baseline, laid on a grid
 * of eightieths of the width and twenty-fifths of the height. Each bar top is one of the five
 * barLevel fields times unitHeight, added to or subtracted from a fixed fraction of the height;
 * onDraw only reads those levels. setAnimating(true) creates a Handler and a WidgetUpdateTask for
 * this view and runs the task at once, and every later reattachment does the same once that was
 * requested. paused is set on detach and by setAnimating(false), but this class never reads it.
 */
package app.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.util.ThemeState;

import java.util.Random;

public final class EqualizerView extends RelativeLayout {


    //Handler
    public Handler handler;
    public WidgetUpdateTask updateTask;


    public boolean paused;
    /**
     * True once animation has been requested and until setAnimating(false); it lets
     * onAttachedToWindow recreate the update task.
     */
    public boolean firstrun = false;

    public int viewWidth;
    public int viewHeight;


    /**
     * Grid steps: a 400×200 view gives unitWidth 5 and unitHeight 8, truncated by integer
     * division.
     */
    public int unitWidth;
    public int unitHeight;

    /**
     * Fractions of the height that bars start from: for height 200, topOffset 66, midOffset 100,
     * lowOffset 40, bottomOffset 20 and viewQuarter 50.
     */
    public int topOffset;
    public int midOffset;
    public int lowOffset;
    public int bottomOffset;
    public int viewQuarter;

    /**
     * Multipliers of unitHeight for bar tops; they start at 0, so every bar then sits exactly on
     * its offset line.
     */
    public int barLevelD;
    public int barLevelC;
    public int barLevelA;
    public int barLevelB;
    public int barLevelE;

    public String mColor;

    public Paint paint;
    // paint objects
    public Paint linePaint;
    public Path mPath;
    public Random random;

    public EqualizerView(Context context) {
        super(context);
    }

    /**
     * The bars and the baseline start in the given color; onDraw switches to the theme color once
     * one is set.
     */
    public EqualizerView(Context context, String color) {
        super(context);
        mColor = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        mPath = new Path();
        random = new Random();
        setWillNotDraw(false);
    }

    /**
     * True starts a new Handler and task right away and sets firstrun; false only sets the flags,
     * and nothing here stops a running task.
     */
    public final void setAnimating(boolean b) {
        if (b) {
            paused = false;
            firstrun = true;
            // new Handler() binds to the calling thread's Looper, normally the UI thread.
            handler = new Handler();
            updateTask = new WidgetUpdateTask(this, 29);
            updateTask.run();
        } else {
            paused = true;
            firstrun = false;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        paused = false;
        if (firstrun) {
            handler = new Handler();
            updateTask = new WidgetUpdateTask(this, 29);
            updateTask.run();
        }
    }

    /**
     * Each bar is two of the 80 width units thick, so neighbouring bars keep a gap of two units.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (linePaint != null) {
            // linePaint is null after the one-argument constructor. A 400-pixel width gives
            // (400/80)*2 = 10; widths under 80 give 0, which Paint treats as a hairline.
            linePaint.setStrokeWidth((w / 80) * 2);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        paused = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are read on the first draw with a nonzero size. Until then nothing is drawn, and
        // they are re-read whenever the view's size changes.
        if (viewWidth != getWidth() || viewHeight != getHeight()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            unitWidth = (viewWidth / 80);
            unitHeight = (viewHeight / 25);
            if (viewWidth != 0 && viewHeight != 0) {
                topOffset = viewHeight / 3;
                midOffset = viewHeight / 2;
                lowOffset = viewHeight / 5;
                bottomOffset = viewHeight / 10;
                viewQuarter = viewHeight / 4;
            } else {
                return;
            }
        }
        // A non-null ThemeState.launcherConfig.fontPath overrides mColor and stays in it, even if
        // fontPath later turns null.
        String tempColor = ThemeState.launcherConfig.fontPath;
        if (tempColor != null) {
            mColor = tempColor;
        }
        // Both paints get the same color parsed from '#' plus mColor; linePaint draws the bars and
        // paint draws the baseline.
        int color = LayoutUtils.appendAndParseColor(new StringBuilder("#"), mColor);
        linePaint.setColor(color);

        color = LayoutUtils.appendAndParseColor(new StringBuilder("#"), mColor);
        paint.setColor(color);

        // Bars sit every four width units from 3 to 87, each running from viewHeight - unitWidth
        // up to its top. For a 400×200 view with barLevelD 2, this first bar goes from (15,195) to
        // (15, 66+8*2=82).
        canvas.drawLine((unitWidth) * 3, viewHeight - unitWidth, unitWidth * 3, topOffset + (unitHeight * barLevelD), linePaint);
        canvas.drawLine((unitWidth) * 7, viewHeight - unitWidth, unitWidth * 7, midOffset + (unitHeight * barLevelC), linePaint);
        canvas.drawLine((unitWidth) * 11, viewHeight - unitWidth, unitWidth * 11, lowOffset + (unitHeight * barLevelA), linePaint);
        canvas.drawLine((unitWidth) * 15, viewHeight - unitWidth, unitWidth * 15, bottomOffset + (unitHeight * barLevelA), linePaint);
        // From here some tops are measured up from the bottom as viewHeight minus an offset minus
        // the level, so a larger level raises the top instead of lowering it.
        canvas.drawLine((unitWidth) * 19, viewHeight - unitWidth, unitWidth * 19, viewHeight - bottomOffset - (unitHeight * barLevelA), linePaint);
        canvas.drawLine((unitWidth) * 23, viewHeight - unitWidth, unitWidth * 23, viewHeight - lowOffset - (unitHeight * barLevelA), linePaint);
        canvas.drawLine((unitWidth) * 27, viewHeight - unitWidth, unitWidth * 27, viewHeight - midOffset - (unitHeight * barLevelB), linePaint);
        canvas.drawLine((unitWidth) * 31, viewHeight - unitWidth, unitWidth * 31, topOffset + (unitHeight * barLevelB), linePaint);
        canvas.drawLine((unitWidth) * 35, viewHeight - unitWidth, unitWidth * 35, viewQuarter + (unitHeight * barLevelE), linePaint);
        canvas.drawLine((unitWidth) * 39, viewHeight - unitWidth, unitWidth * 39, midOffset + (unitHeight * barLevelE), linePaint);
        canvas.drawLine((unitWidth) * 43, viewHeight - unitWidth, unitWidth * 43, bottomOffset + (unitHeight * barLevelE), linePaint);
        canvas.drawLine((unitWidth) * 47, viewHeight - unitWidth, unitWidth * 47, lowOffset + (unitHeight * barLevelE), linePaint);
        canvas.drawLine((unitWidth) * 51, viewHeight - unitWidth, unitWidth * 51, midOffset + (unitHeight * barLevelD), linePaint);
        canvas.drawLine((unitWidth) * 55, viewHeight - unitWidth, unitWidth * 55, topOffset - (unitHeight * barLevelB), linePaint);
        canvas.drawLine((unitWidth) * 59, viewHeight - unitWidth, unitWidth * 59, viewHeight - bottomOffset - (unitHeight * barLevelD), linePaint);
        canvas.drawLine((unitWidth) * 63, viewHeight - unitWidth, unitWidth * 63, viewHeight - lowOffset - (unitHeight * barLevelE), linePaint);
        canvas.drawLine((unitWidth) * 67, viewHeight - unitWidth, unitWidth * 67, viewHeight - viewQuarter + (unitHeight * barLevelC), linePaint);
        canvas.drawLine((unitWidth) * 71, viewHeight - unitWidth, unitWidth * 71, viewHeight - topOffset + (unitHeight * barLevelC), linePaint);
        canvas.drawLine((unitWidth) * 75, viewHeight - unitWidth, unitWidth * 75, topOffset + (unitHeight * barLevelD), linePaint);
        canvas.drawLine((unitWidth) * 79, viewHeight - unitWidth, unitWidth * 79, viewQuarter - (unitHeight * barLevelD), linePaint);
        canvas.drawLine((unitWidth) * 83, viewHeight - unitWidth, unitWidth * 83, midOffset + (unitHeight * barLevelD), linePaint);
        canvas.drawLine((unitWidth) * 87, viewHeight - unitWidth, unitWidth * 87, viewHeight - lowOffset - (unitHeight * barLevelE), linePaint);

        // The baseline runs from 1.5 to 88.5 width units. The path is reset before these segments
        // are added on every draw.
        mPath.reset();
        // With unitWidth 5 the start x is 15/2 = 7 after integer division and the end x is 440 + 2
        // = 442. Both ends share the y from ShapeMath.intSubtractScaled.
        mPath.moveTo(unitWidth * 3 / 2, ShapeMath.intSubtractScaled(unitWidth, 3, 4, viewHeight));
        mPath.lineTo((float) (unitWidth * 88 + unitWidth / 2), ShapeMath.intSubtractScaled(unitWidth, 3, 4, viewHeight));

        canvas.drawPath(mPath, paint);
    }
}
