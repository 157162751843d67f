/*
 * Draws a date strip: a tinted rectangle filling the view, outlined in the same colour, with day
 * number, weekday and month centred along its middle line. Every size is derived from the width
 * passed to the constructor, and onDraw returns early until the constructor has built the paints.
 * In dark mode fixed sample text is shown and no refresh is posted. Otherwise a WidgetRefreshTask
 * with code 0 is posted 350 ms later, and a TouchRegionHandler with code 9 takes touches.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.clock.TouchRegionHandler;
import app.util.ThemeState;

public final class DateStripView extends RelativeLayout implements CalendarWidget {
    public float touchX, touchY;
    public boolean highlighted;
    public float strokeHalf;
    public float height, width;
    public float midY;
    public Path path;
    public Paint borderPaint;
    public TextPaint textPaint;
    public Typeface typeface;
    public String label;
    public boolean dark;

    public String monthName = "", dayName = "", dayNumber = "";

    public DateStripView(int width, int height, Activity activity, Context context, Typeface typeface, String label, boolean dark) {
        super(context);
        this.label = label;
        // The paints and path are built only when at least one dimension is non-zero; with both
        // zero they stay null and onDraw returns early.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // For width 400 this gives stroke 10, strokeHalf 15, border stroke 7.5, text stroke 5
            // and text size 40.
            float stroke = width / 40f;
            this.typeface = typeface;
            strokeHalf = stroke * 3 / 2;
            midY = height / 2f;
            path = new Path();
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStrokeWidth(stroke * 3 / 4);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStrokeWidth(stroke / 2);
            textPaint.setTextSize(stroke * 4);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (dark) {
                monthName = "June";
                dayName = "Thursday";
                dayNumber = "27";
            } else {
                // new Handler() binds to the calling thread's Looper, so the view must be
                // constructed on a thread that has one.
                Handler handler = new Handler();
                WidgetRefreshTask task = new WidgetRefreshTask(this, 0);
                boolean preview = ThemeState.showingPreview;
                handler.postDelayed(task, 350);
            }
        }
        if (!dark)
            setOnTouchListener(new TouchRegionHandler(this, context, width, height, context, activity, 9));
    }

    /**
     * Posts the same delayed task as the constructor; each call queues another post.
     */
    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        WidgetRefreshTask task = new WidgetRefreshTask(this, 0);
        boolean preview = ThemeState.showingPreview;
        handler.postDelayed(task, 350);
    }

    @Override
    public void refresh() {}

    @Override
    public void setColor(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderPaint == null) {
            return;
        }
        // The fill pass passes a '#4D' prefix with label and the outline pass a plain '#'. The
        // fill is drawn first so the outline lands on top of it.
        PaintUtils.applyHexColor(new StringBuilder("#4D"), label, borderPaint);
        borderPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, borderPaint);
        PaintUtils.applyHexColor(new StringBuilder("#"), label, borderPaint);
        borderPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, borderPaint);
        textPaint.setTypeface(typeface);
        // The path is reused as a horizontal line through midY. With CENTER alignment and zero
        // hOffset the text is centred at width/2, and strokeHalf moves its baseline below the
        // line.
        path.reset();
        path.moveTo(0, midY);
        path.lineTo(width, midY);
        canvas.drawTextOnPath(dayNumber + "  " + dayName + "   " + monthName, path, 0, strokeHalf, textPaint);
    }
}
