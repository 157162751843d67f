/*
 * Draws a rectangular week strip. A highlight-coloured top bar holds seven equal-width weekday
 * labels, a date label sits at the left and a year label at the right, and a rounded outline
 * surrounds the whole view. All sizes are fixed in the constructor from width and height, so later
 * size changes do not rescale the layout. Live mode loads labels from resources, posts a
 * WidgetRefreshTask and installs a TouchGestureListener, while preview fills sample text and marks
 * Sunday. One Paint and one Path are reused by every drawing step, so each step sets the colour,
 * style and path it needs before drawing.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.TouchGestureListener;
import app.geometry.ShapeMath;
import app.util.ThemeState;

/**
 * Horizontal week-strip calendar widget. Draws a coloured bar with the seven weekday labels
 * and a date and year label at either end.
 */
public final class WeekStripView extends RelativeLayout implements CalendarWidget {
    public float touchX;
    public float touchY;
    public boolean touchActive;
    public boolean touchHandled;
    public final Context context;
    public final TextPaint textPaint;
    public final Path path;
    public final CornerPathEffect cornerEffect;
    /**
     * Example: width 420 gives dayWidth 60 and padding 7.
     */
    public final float width, height, padding, dayWidth;

    public Typeface typeface;
    public String highlightColor;

    /**
     * onDraw compares selectedDay case-insensitively with "sun" through "sat". The initial empty
     * value leaves every label white. In this class only preview sets the date and year labels.
     */
    public String dateLabel = "", yearLabel = "", selectedDay = "";
    public String sunLabel = "", monLabel = "", tueLabel = "", wedLabel = "", thuLabel = "", friLabel = "", satLabel = "";

    public WeekStripView(Context context, Activity activity, float width, float height,
                               String highlight, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.width = width;
        this.dayWidth = width / 7f;
        this.height = height;
        this.highlightColor = highlight;
        this.typeface = typeface;
        this.padding = width / 60f;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Rounds the outline's corners with a 15 px radius. It is attached to the paint only for
        // the final stroke.
        this.cornerEffect = new CornerPathEffect(15);

        // Preview uses fixed sample text and highlights Sunday, and it schedules no update.
        if (preview) {
            selectedDay = "sun";
            dateLabel = "16-04";
            yearLabel = "2020";
            sunLabel = "SUN"; monLabel = "MON"; tueLabel = "TUE"; wedLabel = "WED";
            thuLabel = "THU"; friLabel = "FRI"; satLabel = "SAT";
        } else {
            sunLabel = context.getResources().getString(R.string.sun);
            monLabel = context.getResources().getString(R.string.mon);
            tueLabel = context.getResources().getString(R.string.tue);
            wedLabel = context.getResources().getString(R.string.wed);
            thuLabel = context.getResources().getString(R.string.thu);
            friLabel = context.getResources().getString(R.string.fri);
            satLabel = context.getResources().getString(R.string.sat);
            // Live mode gets its first refresh task 350 ms after construction.
            postRedraw();
        }

        // Only live views receive touch handling.
        if (!preview) setOnTouchListener(new TouchGestureListener(this, context, width, height, context, activity, 1));
    }

    @Override
    public void setColor(String hex) { highlightColor = hex; invalidate(); }

    @Override
    public void setTypeface(Typeface typeface) { this.typeface = typeface; invalidate(); }

    @Override
    public void refresh() {
        sunLabel = context.getResources().getString(R.string.sun);
        monLabel = context.getResources().getString(R.string.mon);
        tueLabel = context.getResources().getString(R.string.tue);
        wedLabel = context.getResources().getString(R.string.wed);
        thuLabel = context.getResources().getString(R.string.thu);
        friLabel = context.getResources().getString(R.string.fri);
        satLabel = context.getResources().getString(R.string.sat);
        postRedraw();
    }

    @Override
    public void scheduleRedraw() { postRedraw(); }

    /**
     * Posts the task after 350 ms on a Handler tied to the calling thread's Looper.
     */
    public void postRedraw() {
        Handler handler = new Handler();
        WidgetRefreshTask task = new WidgetRefreshTask(this, 13);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(padding, 45f * height / 100f);
        path.lineTo(width - padding, 45f * height / 100f);
        path.lineTo(width - padding, height - padding);
        path.lineTo(padding, height - padding);
        path.close();
        // Fills the top bar from padding to 45% of the height minus half a padding. Example with
        // height 200 and padding 7: x 7 to 413, y 7 to 86.5.
        textPaint.setColor(Color.parseColor("#" + highlightColor));
        textPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(padding, padding);
        path.lineTo(width - padding, padding);
        path.lineTo(width - padding, 45f * height / 100f - padding / 2);
        path.lineTo(padding, 45f * height / 100f - padding / 2);
        path.close();
        canvas.drawPath(path, textPaint);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Each label path spans one dayWidth cell along y = 0, and CENTER alignment centres the
        // name in that cell. The height/6 offset (33.3 for height 200) drops the baseline into the
        // bar.
        textPaint.setTextSize(height / 10f);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(dayWidth, 0);
        // The colour is set for every label, so a red selected day never carries over to the next
        // one.
        if ("sun".equalsIgnoreCase(selectedDay)) textPaint.setColor(Color.RED);
        else textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(sunLabel.toUpperCase(), path, 0, height / 6f, textPaint);
        path.reset();
        path.moveTo(dayWidth, 0);
        path.lineTo(dayWidth * 2, 0);
        if ("mon".equalsIgnoreCase(selectedDay)) textPaint.setColor(Color.RED);
        else textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(monLabel.toUpperCase(), path, 0, height / 6f, textPaint);
        path.reset();
        path.moveTo(dayWidth * 2, 0);
        path.lineTo(dayWidth * 3, 0);
        if ("tue".equalsIgnoreCase(selectedDay)) textPaint.setColor(Color.RED);
        else textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(tueLabel.toUpperCase(), path, 0, height / 6f, textPaint);
        path.reset();
        path.moveTo(dayWidth * 3, 0);
        path.lineTo(dayWidth * 4, 0);
        if ("wed".equalsIgnoreCase(selectedDay)) textPaint.setColor(Color.RED);
        else textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(wedLabel.toUpperCase(), path, 0, height / 6f, textPaint);
        path.reset();
        path.moveTo(dayWidth * 4, 0);
        path.lineTo(dayWidth * 5, 0);
        if ("thu".equalsIgnoreCase(selectedDay)) textPaint.setColor(Color.RED);
        else textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(thuLabel.toUpperCase(), path, 0, height / 6f, textPaint);
        path.reset();
        path.moveTo(dayWidth * 5, 0);
        path.lineTo(dayWidth * 6, 0);
        if ("fri".equalsIgnoreCase(selectedDay)) textPaint.setColor(Color.RED);
        else textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(friLabel.toUpperCase(), path, 0, height / 6f, textPaint);
        path.reset();
        path.moveTo(dayWidth * 6, 0);
        path.lineTo(width, 0);
        if ("sat".equalsIgnoreCase(selectedDay)) textPaint.setColor(Color.RED);
        else textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(satLabel.toUpperCase(), path, 0, height / 6f, textPaint);
        textPaint.setStrokeWidth(padding / 2);
        // Date and year use height/6 text with a baseline at height/3 + padding (73.7 in the
        // example), below the weekday names. They keep the colour left by the Saturday label.
        textPaint.setTextSize(height / 6f);
        path.reset();
        // The date path runs 15 to 90 in the example, so the centred text sits at x = 52.5.
        path.moveTo(dayWidth / 4, 0);
        path.lineTo(dayWidth * 3 / 2, 0);
        canvas.drawTextOnPath(dateLabel, path, 0, height / 3f + padding, textPaint);
        textPaint.setStrokeWidth(padding / 2);
        textPaint.setTextSize(height / 6f);
        path.reset();
        // Mirrors the date path from the right edge: 330 to 405, centred at 367.5.
        path.moveTo(width - dayWidth * 3 / 2, 0);
        path.lineTo(width - dayWidth / 4, 0);
        canvas.drawTextOnPath(yearLabel, path, 0, height / 3f + padding, textPaint);
        path.reset();
        // Outlines the full view bounds with a 5 px stroke in the highlight colour.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), highlightColor, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(5);
        textPaint.setPathEffect(cornerEffect);
        canvas.drawPath(path, textPaint);
        // Clears the corner effect so the filled bar in the next onDraw keeps sharp corners on the
        // shared paint.
        textPaint.setPathEffect(null);
    }
}
