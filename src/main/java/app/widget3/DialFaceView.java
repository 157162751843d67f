/*
 * Draws a dial face: two segmented rings, plus a corner panel carrying place and date text, all
 * sized from size, stroke and radius. The constructor only calls super. tickPaint, bounds,
 * arcPath, textPaint, label and the text fields must therefore be assigned from outside before a
 * draw gets past the null check on tickPaint. Redraws are requested by posting a WidgetRefreshTask
 * with code 2.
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

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

public final class DialFaceView extends RelativeLayout implements CalendarWidget {
    public boolean active;
    public float scale;
    public Path arcPath;
    public int radius, stroke, size, gap;
    public float offset, centerX, centerY;
    public String label, city, region, dayLabel, dateText;
    public RectF bounds;
    public TextPaint textPaint;
    public Paint tickPaint;
    public Typeface face;
    public boolean dirty;

    public DialFaceView(Context context) {
        super(context);
    }

    @Override
    public void setColor(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.face = typeface;
        invalidate();
    }

    /**
     * refresh and stop both post the same delayed refresh, 350 ms out, on the calling thread's
     * Looper.
     */
    @Override
    public void refresh() {
        scheduleRedraw();
    }

    public void stop() {
        scheduleRedraw();
    }

    /**
     * The second task argument is 2 here, against 0 in DateStripView and 1 in WeekRingView.
     */
    public void scheduleRedraw() {
        Handler handler = new Handler();
        WidgetRefreshTask task = new WidgetRefreshTask(this, 2);
        boolean preview = ThemeState.showingPreview;
        handler.postDelayed(task, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tickPaint == null) {
            return;
        }
        PaintUtils.applyHexColor(new StringBuilder("#"), label, tickPaint);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(stroke / 4f);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(stroke / 3f);
        PaintUtils.applyHexColor(new StringBuilder("#"), label, tickPaint);
        // Each ring is made of 17° segments started every 18°, leaving 1° gaps. For size 400 and
        // stroke 10, ring1 has radius 180 and is drawn 20 wide; ring2 below has radius 150 and is
        // drawn 15 wide.
        float ring1 = size / 2f - stroke * 2;
        bounds.set(centerX - ring1, centerY - ring1, centerX + ring1, centerY + ring1);
        tickPaint.setStrokeWidth(stroke * 2);
        for (int start = 0; start <= 360; start += 18) {
            canvas.drawArc(bounds, start, 17, false, tickPaint);
        }
        float ring2 = size / 2f - stroke * 5;
        bounds.set(centerX - ring2, centerY - ring2, centerX + ring2, centerY + ring2);
        tickPaint.setStrokeWidth(stroke * 3 / 2f);
        for (int start = 0; start <= 360; start += 18) {
            canvas.drawArc(bounds, start, 17, false, tickPaint);
        }
        // A filled panel from the top-left corner, 2size/5 tall and radius - radius/7 wide; the
        // fill closes the open path implicitly. With radius 200 it is about 171 wide.
        PaintUtils.applyHexColor(new StringBuilder("#4D"), label, tickPaint);
        tickPaint.setStyle(Paint.Style.FILL);
        arcPath.reset();
        arcPath.moveTo(radius - radius / 7f, 0);
        arcPath.lineTo(0, 0);
        arcPath.lineTo(0, size * 2 / 5f);
        arcPath.lineTo(radius - radius / 7f, size * 2 / 5f);
        canvas.drawPath(arcPath, tickPaint);
        // A narrower black panel is drawn on top. Its right edge slants from radius - radius/4 -
        // stroke at the top to half a stroke further left at the bottom: 140 to 135 for radius 200
        // and stroke 10. It is then outlined at stroke/12 in the label colour over the same path.
        tickPaint.setColor(Color.parseColor("#000000"));
        arcPath.reset();
        arcPath.moveTo(radius - radius / 4f - stroke, 0);
        arcPath.lineTo(0, 0);
        arcPath.lineTo(0, size * 2 / 5f);
        arcPath.lineTo(radius - radius / 4f - stroke * 3 / 2f, size * 2 / 5f);
        arcPath.lineTo(radius - radius / 4f - stroke * 3 / 2f, 0);
        canvas.drawPath(arcPath, tickPaint);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(stroke / 12f);
        PaintUtils.applyHexColor(new StringBuilder("#"), label, tickPaint);
        canvas.drawPath(arcPath, tickPaint);
        arcPath.reset();
        // Each text line gets a fresh baseline path from the same ShapeMath pair, with size/4 here
        // and size/2 for the date line, and radius - radius/4 as the last argument. The city is
        // upper-cased and drawn at 2.5 stroke, the date at 1.5 stroke, both in the typeface set
        // just below.
        ShapeMath.moveToAddQuotient(size, 25f, size / 4f, arcPath, 0);
        ShapeMath.lineToAdded(size, 25f, size / 4f, arcPath, radius - radius / 4f);
        textPaint.setTextSize(stroke * 5 / 2f);
        textPaint.setTypeface(face);
        canvas.drawTextOnPath(city.toUpperCase() + ", " + region, arcPath, 0, 0, textPaint);
        arcPath.reset();
        ShapeMath.moveToAddQuotient(size, 25f, size / 2f, arcPath, 0);
        ShapeMath.lineToAdded(size, 25f, size / 2f, arcPath, radius - radius / 4f);
        textPaint.setTextSize(stroke * 3 / 2f);
        canvas.drawTextOnPath(dayLabel + "  " + dateText, arcPath, 0, 0, textPaint);
    }
}
