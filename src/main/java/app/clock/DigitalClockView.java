/*
 * Draws an octagonal frame with the time written centered along a line in its lower part. The
 * constructor sizes the paints, path and grid units once from the width and height. When both are
 * zero it creates none of them, and onDraw then returns at once. updateTime fills the hour, minute
 * and AM/PM strings from the clock and the 24-hour setting, and refresh pairs it with invalidate.
 * Non-preview instances post a ClockUpdateTask after 350 ms and get a TouchHandler2.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;
import app.paint.PaintUtils;

import java.util.Calendar;

public final class DigitalClockView
extends RelativeLayout
implements ClockFace
{

    public final Context context;

    public final Calendar calendar;

    public TextPaint textPaint;

    public Paint paint;

    public Path path;

    public String label;

    public boolean animating;

    public String minuteText;

    public String hourText;

    public boolean hidden;

    public String amPmText;

    public float density;

    public float fontScale;

    public String timePattern;

    public Typeface typeface;

    public int width;

    public int height;

    public int unit;

    public int halfUnit;

    public int verticalUnit;

    public final void updateTime()
    {
        long now = System.currentTimeMillis();
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(now);
        // In 24-hour mode the pattern is HH (00–23) and AM/PM is blank; otherwise it is hh (01–12)
        // with the aa marker. Hour and minutes are formatted from the same calendar reading, so
        // they always belong to one instant.
        if (DateFormat.is24HourFormat(this.context))
        {
            this.timePattern = "HH";
            this.amPmText = "";
        }
        else
        {
            this.timePattern = "hh";
            this.amPmText = (String)DateFormat.format("aa", calendar);
        }

        this.hourText = (String)DateFormat.format(this.timePattern, calendar);
        this.minuteText = (String)DateFormat.format("mm", calendar);
    }

    public DigitalClockView(Context context, int width, int height, Typeface typeface, String label, boolean preview)
    {
        super(context);
        this.hourText = "";
        this.minuteText = "";
        this.amPmText = "";
        this.context = context;
        this.label = label;
        this.typeface = typeface;
        this.calendar = Calendar.getInstance();
        // Setup needs only one of width or height to be nonzero. With width 400 and height 250,
        // unit is 10, halfUnit 5, verticalUnit 10 and the text size 50. Integer division
        // truncates, so widths under 40 give a unit of 0.
        if (width != 0 || height != 0)
        {
            this.width = width;
            this.height = height;
            this.unit = width / 40;
            this.halfUnit = this.unit / 2;
            this.verticalUnit = height / 25;
            this.textPaint = new TextPaint(1);
            this.textPaint.setStrokeWidth((float)this.halfUnit);
            this.textPaint.setTextSize(this.unit * 10 / 2.0F);
            this.textPaint.setColor(-1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.paint = new Paint(1);
            this.paint.setStrokeWidth((float)this.halfUnit);
            this.paint.setStyle(Paint.Style.STROKE);
            this.path = new Path();
            // Preview text is fixed and no update task is posted, so the preview never changes.
            if (preview)
            {
                this.hourText = "09";
                this.minuteText = "26";
                this.amPmText = "am";
            }
            else
            {
                Handler handler = new Handler();
                ClockUpdateTask updateTask = new ClockUpdateTask(this, 2);
                handler.postDelayed(updateTask, 350L);
            }
        }

        // This check sits outside the sizing block, so the touch listener is attached even when
        // both sizes are zero.
        if (!preview)
        {
            TouchHandler2 touchHandler = new TouchHandler2(this, context, width, height, context, 20);
            this.setOnTouchListener(touchHandler);
        }
    }

    @Override
    public final void refresh()
    {
        this.updateTime();
        this.invalidate();
    }

    @Override
    public final void scheduleUpdate()
    {
        Handler handler = new Handler();
        ClockUpdateTask updateTask = new ClockUpdateTask(this, 2);
        handler.postDelayed(updateTask, 350L);
    }

    @Override
    public final void setColor(String label)
    {
        this.label = label;
        this.invalidate();
    }

    @Override
    public final void setTypeface2(Typeface typeface)
    {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (this.textPaint == null)
        {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.label, this.paint);

        // octagonal frame
        this.path.reset();
        // The frame cuts its corners. The top and bottom edges run from x=unit*4 to width-unit*4
        // at verticalUnit from each edge. The sides stand halfUnit in from the edges between
        // height/2 ± 3*verticalUnit. With the sample sizes the top edge is (40,10)-(360,10) and
        // the right side spans y 95 to 155.
        this.path.moveTo(this.unit * 4, this.verticalUnit);
        this.path.lineTo(this.width - this.unit * 4, this.verticalUnit);
        this.path.lineTo(this.width - this.halfUnit, this.height / 2.0F - this.verticalUnit * 3);
        this.path.lineTo(this.width - this.halfUnit, this.height / 2.0F + this.verticalUnit * 3);
        this.path.lineTo(this.width - this.unit * 4, this.height - this.verticalUnit);
        this.path.lineTo(this.unit * 4, this.height - this.verticalUnit);
        this.path.lineTo(this.halfUnit, this.height / 2.0F + this.verticalUnit * 3);
        this.path.lineTo(this.halfUnit, this.height / 2.0F - this.verticalUnit * 3);
        this.path.lineTo(this.unit * 4, this.verticalUnit);
        canvas.drawPath(this.path, this.paint);

        // baseline for the time text
        this.path.reset();
        // The baseline is three quarters of the height less one unit, e.g. 250*3/4 - 10 = 177.5;
        // the -halfUnit vertical offset lifts the centered text 5 px above it.
        this.path.moveTo(0.0F, this.height * 3 / 4.0F - this.unit);
        this.path.lineTo(this.width, this.height * 3 / 4.0F - this.unit);
        canvas.drawTextOnPath(this.hourText + ":" + this.minuteText + " " + this.amPmText, this.path, 0.0F, -this.halfUnit, this.textPaint);
    }
}
