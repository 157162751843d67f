/*
 * Draws the current day of month, full weekday name and month name as one line of white text
 * centred along a horizontal path. refresh fills the three strings and invalidates. setColor and
 * setTypeface store their value and invalidate. onDraw sets up the text paint and path from the
 * fields on each pass, so any change shows on the next draw. scheduleRedraw posts a
 * ClockUpdateTask 350 ms later on a Handler bound to the calling thread's Looper.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.clock.ClockUpdateTask;

public final class DateTextView extends RelativeLayout implements CalendarWidget {

    public Typeface typeface;
    public String colorHex;
    public boolean pendingRedraw;
    public boolean dirty;
    public Paint paint;
    public Path path;
    public String dateText;
    public String monthName;
    public String weekdayName;
    public TextPaint textPaint;
    public float strokeGap;
    public float strokeMargin;
    public float textSize;
    public float width;
    public float textOffsetY;
    public float baselineY;

    public DateTextView(Context context) {
        super(context);
    }

    @Override
    public final void setColor(String str) {
        this.colorHex = str;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        this.dateText = LauncherUtils.getCurrentDayOfMonth();
        this.weekdayName = LauncherUtils.formatCurrentDate("EEEE");
        this.monthName = LauncherUtils.formatCurrentDate("MMMM");
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        new Handler().postDelayed(new ClockUpdateTask(this, 22), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PaintUtils.setColorFromHex(new StringBuilder("#"), this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Glyphs are 2.8 times textSize, so a textSize of 20 draws text at 56.
        this.textPaint.setTextSize(this.textSize * 2.8f);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        // The path is reset first so it holds only this pass's segment rather than adding one per
        // draw.
        this.path.reset();
        this.path.moveTo(0.0f, this.baselineY);
        this.path.lineTo(this.width, this.baselineY);
        // With CENTER alignment the text is centred on the path's midpoint, so a width of 600 puts
        // it at x = 300. A positive textOffsetY moves it below the line.
        canvas.drawTextOnPath(this.dateText + " " + this.weekdayName + " " + this.monthName, this.path, 0.0f, this.textOffsetY, this.textPaint);
    }
}
