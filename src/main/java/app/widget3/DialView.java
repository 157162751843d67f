/*
 * Draws a circular dial on the canvas: it takes a radius from the smaller of viewWidth and
 * viewHeight and strokes concentric arcs around (centerXPx, centerYPx). It then highlights the
 * segment matching dayName, lays labels along arc paths, draws ticks whose end points come from
 * ShapeMath, and ends with a ringed disc holding lowerLabel near the right edge. All inputs are
 * public fields set by other code; onDraw draws nothing until strokePaint is set, and from then on
 * also reads textPaint, arcBounds, arcPath and dayName. Both paints and the shared arcBounds and
 * arcPath are restyled or reset step by step, so the order of steps in onDraw decides what each
 * draw uses.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

public final class DialView extends RelativeLayout implements CalendarWidget {

    public static final int DEFAULT_MODE = 0;

    public String lowerLabel;
    /**
     * onDraw compares this against the lowercase names sunday to saturday; any other text
     * highlights no segment, and a null value makes the String switch throw a
     * NullPointerException.
     */
    public String dayName;

    /**
     * Passed to PaintUtils with strokePaint after each "#" or "#80" prefix; apart from the black
     * fill of the small disc, those calls are the only color changes onDraw makes to strokePaint.
     */
    public String subtitle;
    public String upperLabel;
    /**
     * onDraw returns at once while this is null. Its width, style and color change many times per
     * frame, so each draw call uses whatever the closest earlier setter in onDraw left behind.
     */
    public Paint strokePaint;
    public TextPaint textPaint;

    /**
     * onDraw takes the smaller of viewHeight and viewWidth as the diameter for radius; viewWidth
     * alone also sets the arc label size and the x position of the small disc.
     */
    public int viewHeight;
    /**
     * centerXPx and centerYPx center every arcBounds rectangle and every tick; centerYPx also sets
     * the height of the small disc and of lowerLabel.
     */
    public int centerXPx;
    public int viewWidth;
    public int centerYPx;
    /**
     * Half of it is taken off radius; it also sets the inward offset of the arc labels (3 and 2.5
     * times), widens the outermost arc, and is half the text size of lowerLabel.
     */
    public int markerSize;

    /**
     * arcPath and arcBounds are reused on every draw: arcPath is reset before each addArc, and
     * arcBounds is reassigned before each ring, so a draw step takes the rectangle set by the last
     * preceding set call.
     */
    public Path arcPath;
    public String middleLabel;
    public RectF arcBounds;

    public float tickStartX;
    public float tickStartY;
    public float tickEndX;
    /**
     * upperLabel, middleLabel, then labelSixth down to labelSecond are laid on 50-degree paths
     * starting at 283, 300, 317, 334, 351, 8 and 25 degrees, 17 apart, with 8 being 368 past a
     * full turn; bottomLabelLeft and bottomLabelRight go on the outermost ring from 307 and 7.
     */
    public String labelSecond;
    public String labelThird;
    public String labelFourth;
    public String labelFifth;
    public String labelSixth;
    public String bottomLabelLeft;
    public String bottomLabelRight;

    /**
     * Scales stroke widths: a third of it for thin lines, 10.5 times for the weekday highlight;
     * the float casts keep the fractions, so a value of 2 gives 0.67 and 21.
     */
    public int strokeUnit;
    /**
     * Recomputed at the start of each onDraw with integer division, so derived radii such as
     * radius / 6 round down.
     */
    public int radius;
    public float centerX;
    public float centerY;

    /**
     * When null, onDraw falls back to Typeface.DEFAULT for the arc labels; lowerLabel reuses
     * whichever typeface textPaint holds by then.
     */
    public Typeface labelTypeface;

    public int innerAngleIndex;
    public boolean touchDownX;
    public boolean touchDownY;
    /**
     * Scratch angle reassigned before each tick; after a draw it keeps the last tick's value.
     */
    public double angleStep;

    /**
     * Only hands the context to RelativeLayout; no field is initialised here, so onDraw does
     * nothing until strokePaint is assigned.
     */
    public DialView(Context context) {
        super(context);
    }

    /**
     * Stores the value in subtitle, which onDraw hands to PaintUtils for strokePaint, then
     * invalidate requests a redraw so the change shows.
     */
    @Override
    public final void setColor(String subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    /**
     * Stores the typeface for the next onDraw and invalidates so it is applied; null makes onDraw
     * use the default typeface.
     */
    @Override
    public final void setTypeface(Typeface typeface) {
        labelTypeface = typeface;
        invalidate();
    }

    /**
     * Left empty: calling it changes nothing in this view and requests no draw.
     */
    @Override
    public final void refresh() { }

    /**
     * Posts a WidgetRefreshTask built from this view and 6 to run 350 ms later; the no-argument
     * Handler binds to the calling thread's Looper, so the call needs a thread that has one, such
     * as the main thread.
     */
    @Override
    public final void scheduleRedraw() {
        Handler handler = new Handler();
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(new WidgetRefreshTask(this, 6), 350L);
    }

    /**
     * Each group of steps sets the paint it needs and then draws, and arcBounds is set before each
     * arc that uses it; moving a step changes the paint state and rectangle it sees.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokePaint == null) {
            return;
        }
        // The smaller side sets the diameter; with viewWidth 400, viewHeight 300 and markerSize
        // 20, radius = 150 - 10 = 140. Equal sides take the else branch with the same result.
        if (viewHeight < viewWidth) {
            radius = viewHeight / 2 - markerSize / 2;
        } else {
            radius = viewWidth / 2 - markerSize / 2;
        }
        strokePaint.setStrokeWidth(strokeUnit * 4);
        strokePaint.setStyle(Paint.Style.STROKE);
        StringBuilder builder = new StringBuilder();
        builder.append("#80");
        PaintUtils.appendColorAndSetPaint(builder, subtitle, strokePaint);
        // Arc label setup: white, centered, one twentieth of viewWidth high, so a 400-pixel view
        // gives 20-pixel text.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(viewWidth / 20.0f);
        if (labelTypeface != null) {
            textPaint.setTypeface(labelTypeface);
        } else {
            textPaint.setTypeface(Typeface.DEFAULT);
        }
        // Thin stroke colored with the "#" prefix for the ring at radius + radius / 6; with radius
        // 140 that is 140 + 23 = 163, drawn from 300 degrees for 120, so it ends at 420, which is
        // 60.
        strokePaint.setStrokeWidth((float) strokeUnit / 3);
        builder = new StringBuilder();
        builder.append("#");
        PaintUtils.appendColorAndSetPaint(builder, subtitle, strokePaint);
        arcBounds.set(centerXPx - (radius + radius / 6), centerYPx - (radius + radius / 6), centerXPx + (radius + radius / 6), centerYPx + (radius + radius / 6));
        canvas.drawArc(arcBounds, 300, 120, false, strokePaint);
        // The highlight ring sits just outside radius, 140 + 140 / 35 = 144, inside the 163 ring;
        // its width is 10.5 times strokeUnit, 21 for a strokeUnit of 2.
        arcBounds.set(centerXPx - (radius + radius / 35), centerYPx - (radius + radius / 35), centerXPx + (radius + radius / 35), centerYPx + (radius + radius / 35));
        strokePaint.setStrokeWidth(10 * strokeUnit + (float) strokeUnit / 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        builder = new StringBuilder();
        builder.append("#80");
        PaintUtils.appendColorAndSetPaint(builder, subtitle, strokePaint);
        // Highlight the arc segment of the current weekday.
        switch (dayName) {
            // Sunday to Friday each start 17 degrees after the previous day from 300; start angles
            // above 360 wrap, so 368 draws at 8.
            case "sunday" : {
                canvas.drawArc(arcBounds, 300, 17, false, strokePaint);
                break;
            }
            case "monday" : {
                canvas.drawArc(arcBounds, 317, 17, false, strokePaint);
                break;
            }
            case "tuesday" : {
                canvas.drawArc(arcBounds, 334, 17, false, strokePaint);
                break;
            }
            case "wednesday" : {
                canvas.drawArc(arcBounds, 351, 17, false, strokePaint);
                break;
            }
            case "thursday" : {
                canvas.drawArc(arcBounds, 368, 17, false, strokePaint);
                break;
            }
            case "friday" : {
                canvas.drawArc(arcBounds, 385, 17, false, strokePaint);
                break;
            }
            // Saturday sweeps 18 rather than 17 so it ends at 420, the same end angle as the
            // 120-degree ring drawn from 300.
            case "saturday" : {
                canvas.drawArc(arcBounds, 402, 18, false, strokePaint);
                break;
            }
        }
        // The highlight left a wide "#80" stroke and the radius / 35 rectangle, so both go back to
        // the thin stroke and the radius + radius / 6 rectangle before the labels are laid on it.
        strokePaint.setStrokeWidth((float) strokeUnit / 3);
        builder = new StringBuilder();
        builder.append("#");
        PaintUtils.appendColorAndSetPaint(builder, subtitle, strokePaint);
        arcBounds.set(centerXPx - (radius + radius / 6), centerYPx - (radius + radius / 6), centerXPx + (radius + radius / 6), centerYPx + (radius + radius / 6));
        // For each label: reset arcPath, add a 50-degree arc at its start angle, and draw what
        // LayoutUtils.appendPair returns for a builder holding a space, the label and a space. A
        // vOffset of markerSize * 3 puts the text below the clockwise path, toward the center; 60
        // pixels for markerSize 20.
        arcPath.reset();
        arcPath.addArc(arcBounds, 283, 50);
        builder = new StringBuilder();
        builder.append(" ");
        canvas.drawTextOnPath(LayoutUtils.appendPair(builder, upperLabel, " "), arcPath, 0, (markerSize * 3), textPaint);
        arcPath.reset();
        arcPath.addArc(arcBounds, 300, 50);
        builder = new StringBuilder();
        builder.append(" ");
        canvas.drawTextOnPath(LayoutUtils.appendPair(builder, middleLabel, " "), arcPath, 0, (markerSize * 3), textPaint);
        arcPath.reset();
        arcPath.addArc(arcBounds, 317, 50);
        builder = new StringBuilder();
        builder.append(" ");
        canvas.drawTextOnPath(LayoutUtils.appendPair(builder, labelSixth, " "), arcPath, 0, (markerSize * 3), textPaint);
        arcPath.reset();
        arcPath.addArc(arcBounds, 334, 50);
        builder = new StringBuilder();
        builder.append(" ");
        canvas.drawTextOnPath(LayoutUtils.appendPair(builder, labelFifth, " "), arcPath, 0, (markerSize * 3), textPaint);
        arcPath.reset();
        arcPath.addArc(arcBounds, 351, 50);
        builder = new StringBuilder();
        builder.append(" ");
        canvas.drawTextOnPath(LayoutUtils.appendPair(builder, labelFourth, " "), arcPath, 0, (markerSize * 3), textPaint);
        arcPath.reset();
        arcPath.addArc(arcBounds, 8, 50);
        builder = new StringBuilder();
        builder.append(" ");
        canvas.drawTextOnPath(LayoutUtils.appendPair(builder, labelThird, " "), arcPath, 0, (markerSize * 3), textPaint);
        arcPath.reset();
        arcPath.addArc(arcBounds, 25, 50);
        builder = new StringBuilder();
        builder.append(" ");
        canvas.drawTextOnPath(LayoutUtils.appendPair(builder, labelSecond, " "), arcPath, 0, (markerSize * 3), textPaint);
        // Outermost rectangle at radius + radius / 3 + markerSize, 140 + 46 + 20 = 206 in the
        // running example; its 80-degree arc from 320 ends at 400, which is 40. This rectangle
        // stays set for the bottom labels.
        arcBounds.set(centerXPx - (markerSize + (radius + radius / 3)), centerYPx - (markerSize + (radius + radius / 3)), centerXPx + (markerSize + (radius + radius / 3)), centerYPx + (markerSize + (radius + radius / 3)));
        canvas.drawArc(arcBounds, 320, 80, false, strokePaint);
        // Eight ticks run between radius - radius / 8 and radius + radius / 6 (123 and 163 for
        // radius 140), both end points coming from ShapeMath with the same angleStep. The angles
        // fall by about 0.2967 per tick, with a last gap of about 0.3142.
        angleStep = 2.6179938779914944;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        // tickEndY is a local declared here and reused by every later tick.
        float tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 2.321287905152458;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 2.0245819323134224;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 1.7278759594743864;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 1.43116998663535;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 1.1344640137963142;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 0.8377580409572781;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 0.5235987755982988;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius - radius / 8, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius - radius / 8, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        // Two longer lines from the outermost radius (206 in the example) in to the 163 ring,
        // joining the outer arc to the ring inside it.
        angleStep = 2.2689280275926285;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 3 + markerSize, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 3 + markerSize, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        angleStep = 0.8726646259971648;
        tickStartX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 3 + markerSize, (double)  centerXPx);
        tickStartY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 3 + markerSize, centerYPx);
        tickEndX = (float) ShapeMath.sineOffset(angleStep, radius + radius / 6, (double) centerXPx);
        tickEndY = (float) ShapeMath.cosineOffset(angleStep, radius + radius / 6, (double) centerYPx);
        canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, strokePaint);
        // The bottom labels use the outermost rectangle still in arcBounds, start at 307 and 7
        // degrees, sit markerSize * 2.5 inside the path and are drawn without space padding.
        arcPath.reset();
        arcPath.addArc(arcBounds, 307, 50);
        canvas.drawTextOnPath(bottomLabelLeft, arcPath, 0, (markerSize * 5) / 2.0f, textPaint);
        arcPath.reset();
        arcPath.addArc(arcBounds, 7, 50);
        canvas.drawTextOnPath(bottomLabelRight, arcPath, 0, (markerSize * 5) / 2.0f, textPaint);
        // The disc at 88% of viewWidth and centerYPx with radius radius / 6 (352 and 23.3 for
        // width 400 and radius 140) is filled black first so the colored outline drawn next stays
        // on top.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle((88 * viewWidth) / 100.0f, centerYPx, radius / 6.0f, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        builder = new StringBuilder();
        builder.append("#");
        PaintUtils.appendColorAndSetPaint(builder, subtitle, strokePaint);
        canvas.drawCircle((88 * viewWidth) / 100.0f, centerYPx, radius / 6.0f, strokePaint);
        // lowerLabel starts at 85% of viewWidth, left aligned, at text size markerSize * 2,
        // baseline two thirds of markerSize below centerYPx; textPaint keeps this state until the
        // next onDraw resets it before the arc labels.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(markerSize * 2);
        canvas.drawText(lowerLabel, (85 * viewWidth) / 100.0f, centerYPx + ((markerSize * 2) / 3.0f), textPaint);
    }
}
