/*
 * Draws a header row of seven text strings, each laid along a short straight path placed by
 * percentages of contentWidth and contentHeight. The class assigns only typeface itself; the
 * texts, textSize, textPaint, linePath and content sizes are public fields that must be filled in
 * before a draw, and onDraw returns early only while textPaint is null. refresh and scheduleRedraw
 * both hand a ClockUpdateTask to a Handler that runs it 350 ms later, and refresh also invalidates
 * at once.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateHeaderView extends RelativeLayout implements CalendarWidget
{
    public float marginY;
    public float marginX;
    public boolean showToday;
    public boolean highlighted;

    public TextPaint textPaint;

    public String rightText;
    public String fourthText;
    public String fifthText;
    public String secondText;
    public String leftText;
    public String bigText;
    public String bottomText;

    public String thirdText;
    public Typeface typeface;
    public Path linePath;
    public float textSize;
    public float contentHeight, contentWidth;

    public DateHeaderView(Context context)
    {
        super(context);
    }

    /**
     * Shifts today's date by offset days and formats it with the "EEE" pattern in the default
     * locale, so -1 gives yesterday's short weekday name and 0 gives today's.
     */
    public static String getDayName(int offset)
    {
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(Calendar.DATE, offset);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        return dateFormat.format(currentDate.getTime());
    }

    @Override
    public final void setColor(String colorHex)
    {

    }

    @Override
    public final void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh()
    {
        // Queues the delayed update and also invalidates now, so the current field values are
        // drawn without waiting the 350 ms.
        postInvalidateDelayed();
        invalidate();
    }

    @Override
    public final void scheduleRedraw()
    {
        postInvalidateDelayed();
    }

    /**
     * A no-argument overload, separate from View.postInvalidateDelayed(long), that invalidates
     * nothing itself. It posts a ClockUpdateTask built with this view and 25 to a new Handler,
     * which binds to the calling thread's Looper, so it must be called on a thread that has one,
     * such as the UI thread.
     */
    public final void postInvalidateDelayed()
    {
        Handler handler = new Handler();
        Runnable runnable = new ClockUpdateTask(this, 25);
        boolean showingPreview = ThemeState.showingPreview;
        int delayTime = 350;
        handler.postDelayed(runnable, delayTime);
    }


    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (textPaint == null)
        {
            return;
        }

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        linePath.reset();
        // Each small slot is a short segment at 65% height. With contentWidth 1000 and
        // contentHeight 200 the first runs from x 100 to 150 at y 130, and the other slots start
        // at 18, 26, 69, 77 and 86 percent.
        linePath.moveTo(10 * contentWidth / 100, 65 * contentHeight / 100);
        linePath.lineTo(15 * contentWidth / 100, 65 * contentHeight / 100);
        canvas.drawTextOnPath(leftText, linePath, 0, 0, textPaint);
        linePath.reset();

        linePath.moveTo(18 * contentWidth / 100, 65 * contentHeight / 100);
        linePath.lineTo(23 * contentWidth / 100, 65 * contentHeight / 100);
        canvas.drawTextOnPath(secondText, linePath, 0, 0, textPaint);
        linePath.reset();

        linePath.moveTo(26 * contentWidth / 100, 65 * contentHeight / 100);
        linePath.lineTo(31 * contentWidth / 100, 65 * contentHeight / 100);
        canvas.drawTextOnPath(thirdText, linePath, 0, 0, textPaint);
        linePath.reset();

        // bottomText and bigText share the centre span from 35% to 65% of the width: bottomText
        // sits below the row at 72% height and bigText above it at 40%.
        PaintUtils.setScaledTextSize(textSize, 130, 100, textPaint);
        linePath.moveTo(35 * contentWidth / 100, 72 * contentHeight / 100);
        linePath.lineTo(65 * contentWidth / 100, 72 * contentHeight / 100);
        canvas.drawTextOnPath(bottomText, linePath, 0, 0, textPaint);
        linePath.reset();

        // Overrides the scaled size set above, so bigText is drawn at double textSize. The size is
        // put back to textSize afterwards so the three right-hand slots match the left ones.
        textPaint.setTextSize(textSize * 2);
        linePath.moveTo(35 * contentWidth / 100, 40 * contentHeight / 100);
        linePath.lineTo(65 * contentWidth / 100, 40 * contentHeight / 100);
        canvas.drawTextOnPath(bigText, linePath, 0, 0, textPaint);

        textPaint.setTextSize(textSize);
        linePath.reset();

        linePath.moveTo(69 * contentWidth / 100, 65 * contentHeight / 100);
        linePath.lineTo(74 * contentWidth / 100, 65 * contentHeight / 100);
        canvas.drawTextOnPath(rightText, linePath, 0, 0, textPaint);
        linePath.reset();

        linePath.moveTo(77 * contentWidth / 100, 65 * contentHeight / 100);
        linePath.lineTo(83 * contentWidth / 100, 65 * contentHeight / 100);
        canvas.drawTextOnPath(fourthText, linePath, 0, 0, textPaint);
        linePath.reset();

        linePath.moveTo(86 * contentWidth / 100, 65 * contentHeight / 100);
        linePath.lineTo(91 * contentWidth / 100, 65 * contentHeight / 100);
        canvas.drawTextOnPath(fifthText, linePath, 0, 0, textPaint);
    }
}
