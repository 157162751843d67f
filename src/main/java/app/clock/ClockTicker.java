/*
 * Runnable that does one of three jobs on a TickClockView, chosen by mode. Mode 0 creates the
 * second, minute and hour formatters. Mode 1 reads the current time into the view's hour, minute
 * and AM/PM strings and invalidates. Any other mode runs the per-second tick, which invalidates
 * the view and reposts tickTask.
 */
package app.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ClockTicker
implements Runnable
{

    public final int mode;

    public final TickClockView view;

    public ClockTicker(TickClockView view, int mode)
    {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        TickClockView view = this.view;
        switch (mode)
        {
        case 0:
            view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
            view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
            view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
            return;
        case 1:
            if (view.calendar == null)
            {
                view.calendar = Calendar.getInstance();
            }

            // The calendar is created on first use only and then reused. timeText holds the chosen
            // pattern rather than formatted text; labelStart is formatted from it below.
            view.calendar.setTimeInMillis(System.currentTimeMillis());
            if (DateFormat.is24HourFormat(view.context))
            {
                view.timeText = "HH";
                view.ampm = "";
            }
            else
            {
                view.timeText = "hh";
                view.ampm = (String)DateFormat.format("aa", view.calendar);
            }

            view.labelStart = (String)DateFormat.format(view.timeText, view.calendar);
            view.labelEnd = String.valueOf(DateFormat.format("mm", view.calendar));
            view.invalidate();
            return;
        default:
            // Once detached is set, no further tick is posted and the loop ends.
            if (!view.detached)
            {
                view.invalidate();
                // Example: uptime 12345 gives 12345 % 1000 = 345, so nextTick = 1000 - 345 + 12345
                // = 13000; an uptime of exactly 13000 gives 14000, never the current instant.
                long uptime = SystemClock.uptimeMillis();
                // align the next tick to the start of the next second
                long nextTick = 1000L - uptime % 1000L + uptime;
                view.handler.postAtTime(view.tickTask, nextTick);
            }
            return;
        }
    }
}
