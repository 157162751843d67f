/*
 * Draws a date banner: a horizontal rule across the middle and a left-pointing chevron in the
 * theme colour, the date as day / month / year above the rule and the weekday name below it in
 * white. The constructor sizes the paints from the width, then either fills in sample text for a
 * preview or posts a delayed WidgetRefreshTask. setColor and setTypeface store the value and
 * invalidate; onDraw reapplies both on each pass.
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

public final class DateBannerView extends RelativeLayout implements CalendarWidget {

    public String dayName = "", dayOfMonth = "", monthName = "", year = "";
    public int viewWidth, viewHeight;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public Typeface typeface;
    public float touchX, touchY;
    public String colorHex;
    public boolean touchMoved, touchHandled;

    /**
     * A 0x0 size skips all setup and leaves paint null, so onDraw draws nothing, yet the touch
     * listener is still attached when the view is not a preview.
     */
    public DateBannerView(int width, int height, Activity ctx, Context baseContext, Typeface tf, String colorHex, boolean preview) {
        super(baseContext);
        if (!(width == 0 && height == 0)) {
            viewWidth = width;
            viewHeight = height;

            // Local and used only for the stroke: width 350 gives margin 10 and a 5 px stroke.
            int margin = width / 35;
            typeface = tf;
            this.colorHex = colorHex;

            path = new Path();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(margin / (float) 2);
            paint.setStyle(Paint.Style.STROKE);

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Starting size only; onDraw sets its own sizes before each text draw.
            textPaint.setTextSize(width / 7F);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);

            if (preview) {
                dayName = "Thu";
                dayOfMonth = "27";
                monthName = "Jun";
                year = "2021";
            } else {
                // The same delayed post as scheduleRedraw, with code 8 after 350 ms.
                Handler handler = new Handler();
                WidgetRefreshTask task = new WidgetRefreshTask(this, 8);
                boolean showingPreview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
            }
        }
        if (!preview) {
            setOnTouchListener(new TouchRegionHandler(this, baseContext, width, height, baseContext, ctx, 16));
        }
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    /**
     * Left empty; only scheduleRedraw schedules an update.
     */
    @Override
    public final void refresh() {

    }

    /**
     * Posts a WidgetRefreshTask for this view with code 8, 350 ms later, on a Handler bound to the
     * calling thread's Looper.
     */
    @Override
    public final void scheduleRedraw() {
        Handler handler = new Handler();
        WidgetRefreshTask task = new WidgetRefreshTask(this, 8);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }

        // The colour is reapplied on each pass, so a setColor call shows on the next invalidate.
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawLine(0, viewHeight / 2F, viewWidth, (float) viewHeight / 2, paint);
        path.reset();
        // The chevron runs from a quarter of the width at the top, to the left edge at mid-height,
        // and back to a quarter of the width at the bottom.
        path.moveTo(viewWidth / 4F, 0);
        path.lineTo(0, viewHeight / 2F);
        path.lineTo(viewWidth / 4F, viewHeight);
        canvas.drawPath(path, paint);

        textPaint.setTypeface(typeface);
        path.reset();
        // The text path runs from width/6 to the right edge at 35% of the height; centred text
        // lands at 7/12 of the width, e.g. x 245 for width 420.
        path.moveTo(viewWidth / 6F, viewHeight * 35 / 100F);
        path.lineTo(viewWidth, viewHeight * 35 / 100F);
        textPaint.setTextSize(viewWidth / 10F);
        canvas.drawTextOnPath(dayOfMonth + " / " + monthName + " / " + year, path, 0, 0, textPaint);

        textPaint.setTextSize(viewWidth / 9F);
        // Reuses the same path with a vOffset of 45% of the height, which puts the weekday
        // baseline at 80%; e.g. height 200 gives baselines 70 and 160.
        canvas.drawTextOnPath(dayName, path, 0, viewHeight * 45 / 100f, textPaint);
    }
}
