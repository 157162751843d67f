/*
 * Draws a clock face of two hanging discs: knobs on the top edge, dashed strings down to
 * mid-height, and translucent discs with dashed rims. The hour and minute are written over the
 * discs, with an AM/PM marker centered between them. The constructor derives every size once from
 * the given width and height into final fields, so a size change needs a new instance. refresh
 * reads the current time into the text fields and invalidates. Non-preview instances post a
 * ClockUpdateTask after 350 ms and attach a TouchHandler.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.touch.TouchHandler;

import java.util.Calendar;

public final class CircleClockView
extends RelativeLayout
implements ClockFace
{

    public float density;

    public float fontScale;

    public boolean animating;

    public boolean hidden;

    public final Context context;

    public final Paint paint;

    public Typeface typeface;

    public String label;

    public final float widthPct;

    public final float heightPct;

    public final float quarterWidth;

    public final Calendar calendar;

    public String hourText;

    public String minuteText;

    public final float widthUnit;

    public String amPmText;

    public final float halfWidth;

    public final float minuteOffset;

    public final CornerPathEffect cornerEffect;

    public final float baselineY;

    public final float halfHeightMargin;

    public final DashPathEffect dashedEffectA;

    public final DashPathEffect dashedEffectB;

    public final TextPaint textPaint;

    public final float circleRadius;

    public final float thirdWidth;

    public CircleClockView(Context context, int width, int height, String label, Typeface typeface, boolean preview)
    {
        super(context);
        this.hourText = "";
        this.minuteText = "";
        this.amPmText = "";
        this.context = context;
        this.label = label;
        this.typeface = typeface;
        this.calendar = Calendar.getInstance();
        // widthPct and heightPct hold the raw pixel size as floats, and the other measures are
        // fractions of them. For width 400 and height 220: widthUnit 5, halfWidth 200,
        // quarterWidth 100, thirdWidth about 57.1 (width/7), minuteOffset 50, circleRadius about
        // 26.7, halfHeightMargin 110, baselineY 180.
        this.widthPct = (float)width;
        this.heightPct = (float)height;
        this.widthUnit = this.widthPct / 80.0F;
        this.halfWidth = this.widthPct / 2.0F;
        this.quarterWidth = this.widthPct / 4.0F;
        this.thirdWidth = this.widthPct / 7.0F;
        this.minuteOffset = this.widthPct / 8.0F;
        this.circleRadius = this.widthPct / 15.0F;
        this.halfHeightMargin = this.heightPct / 2.0F;
        this.baselineY = this.heightPct * 9.0F / 11.0F;
        this.cornerEffect = new CornerPathEffect(15.0F);
        // dashedEffectA draws 10 px dashes with 5 px gaps, starting 1 px into the pattern;
        // dashedEffectB alternates 5 px on and 5 px off.
        this.dashedEffectA = new DashPathEffect(new float[]{10.0F, 5.0F}, 1.0F);
        this.dashedEffectB = new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 0.0F);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the text paint is opaque white, since -1 is 0xFFFFFFFF,
        // and is filled.
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.textPaint.setColor(-1);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Preview instances show a fixed time and get neither the update task nor a touch
        // listener, so their text never changes after construction.
        if (preview)
        {
            this.hourText = "09";
            this.minuteText = "26";
            this.amPmText = "AM";
        }
        else
        {
            Handler handler = new Handler();
            ClockUpdateTask updateTask = new ClockUpdateTask(this, 15);
            handler.postDelayed(updateTask, 350L);
            TouchHandler touchHandler = new TouchHandler(this, context, context, 5);
            this.setOnTouchListener(touchHandler);
        }
    }

    @Override
    public final void refresh()
    {
        long now = System.currentTimeMillis();
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(now);
        // In 24-hour mode the AM/PM text becomes empty, because formatting an empty pattern yields
        // an empty string, so the marker in onDraw draws nothing visible.
        if (DateFormat.is24HourFormat(this.context))
        {
            this.hourText = String.valueOf(DateFormat.format("HH", calendar));
            this.amPmText = String.valueOf(DateFormat.format("", calendar));
        }
        else
        {
            this.hourText = String.valueOf(DateFormat.format("hh", calendar));
            this.amPmText = String.valueOf(DateFormat.format("aa", calendar));
        }

        // Minutes use the same pattern in both modes; invalidate makes onDraw run with the new
        // strings.
        this.minuteText = String.valueOf(DateFormat.format("mm", calendar));
        this.invalidate();
    }

    @Override
    public final void scheduleUpdate()
    {
        (new Handler()).postDelayed(new ClockUpdateTask(this, 15), 350L);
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
        Paint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);
        Paint paint = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.label, paint);
        // The stroke is a quarter widthUnit (1.25 px at width 400), and FILL_AND_STROKE makes the
        // knobs solid. Their centers lie on y=0, so only their lower halves fall inside the view.
        paint.setStrokeWidth(this.widthUnit / 4.0F);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // top knobs
        canvas.drawCircle(this.quarterWidth, 0.0F, this.circleRadius, paint);
        canvas.drawCircle(this.widthPct - this.quarterWidth, 0.0F, this.circleRadius, paint);

        // dashed strings
        paint.setColor(Color.parseColor("#" + this.label));
        paint.setStrokeWidth(this.widthUnit / 4.0F);
        paint.setPathEffect(this.dashedEffectB);
        canvas.drawLine(this.quarterWidth, 0.0F, this.quarterWidth, this.halfHeightMargin, paint);
        canvas.drawLine(this.widthPct - this.quarterWidth, 0.0F, this.widthPct - this.quarterWidth, this.halfHeightMargin, paint);
        paint.setPathEffect(null);

        // filled discs
        paint.setStrokeWidth(this.widthUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(this.cornerEffect);
        // The "33" prefix becomes the alpha byte 0x33, about 20% opacity, when label is six hex
        // digits, so the discs are translucent.
        paint.setColor(Color.parseColor("#33" + this.label));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        float height = this.heightPct;
        // Each disc is centered at 74% of the height with a radius of 25% of the height; for
        // height 220 that is y≈162.8 and radius 55, reaching y≈217.8, just inside the bottom edge.
        canvas.drawCircle(this.quarterWidth, height * 74.0F / 100.0F, height * 25.0F / 100.0F, paint);
        canvas.drawCircle(this.widthPct - this.quarterWidth, height * 74.0F / 100.0F, height * 25.0F / 100.0F, paint);
        paint.setPathEffect(null);

        // dashed disc outlines
        paint.setColor(Color.parseColor("#" + this.label));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.widthUnit / 4.0F);
        paint.setPathEffect(this.dashedEffectA);
        canvas.drawCircle(this.quarterWidth, height * 74.0F / 100.0F, height * 25.0F / 100.0F, paint);
        canvas.drawCircle(this.widthPct - this.quarterWidth, 74.0F * height / 100.0F, height * 25.0F / 100.0F, paint);
        paint.setPathEffect(null);

        // hours and minutes
        textPaint.setTextSize(12.0F * this.widthPct / 100.0F);
        textPaint.setTypeface(this.typeface);
        canvas.drawText(this.hourText, this.widthUnit * 5.0F + this.thirdWidth, this.baselineY, textPaint);
        canvas.drawText(this.minuteText, this.widthUnit * 5.0F + (this.halfWidth + this.minuteOffset), this.baselineY, textPaint);

        // AM/PM marker
        textPaint.setTextSize(9.0F * this.widthPct / 100.0F);
        String amPm = this.amPmText.toUpperCase();
        float amPmY = PaintUtils.scaledOffset(height, 8.0F, 100.0F, this.baselineY);
        canvas.drawText(amPm, this.widthPct / 2.0F - textPaint.measureText(amPm) / 2.0F, amPmY, textPaint);
    }
}
