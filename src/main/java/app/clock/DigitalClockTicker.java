/*
 * Runnable for CurvedClockView. Step 0 creates the calendar if needed, sets it to now, fills
 * timeText, minuteText and periodText, then invalidates. Any other step, while the view is
 * attached, calls scheduleRefresh, invalidates and reposts the view's refreshTask at the next
 * whole second.
 */
package app.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class DigitalClockTicker implements Runnable {
    public final int step;
    public final CurvedClockView target;

    public DigitalClockTicker(CurvedClockView curvedClockView, int step) {
        this.step = step;
        this.target = curvedClockView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step = this.step;
        CurvedClockView curvedClockView = this.target;
        switch (step) {
            case 0:
                if (curvedClockView.calendar == null) {
                    curvedClockView.calendar = Calendar.getInstance();
                }
                curvedClockView.calendar.setTimeInMillis(System.currentTimeMillis());
                // In 24-hour mode periodText is emptied, so no AM/PM marker is left from an
                // earlier 12-hour read. In both modes minuteText holds the seconds.
                if (DateFormat.is24HourFormat(curvedClockView.context)) {
                    curvedClockView.timeText = (String) DateFormat.format("HH:mm", curvedClockView.calendar);
                    curvedClockView.minuteText = (String) DateFormat.format("ss", curvedClockView.calendar);
                    curvedClockView.periodText = "";
                } else {
                    curvedClockView.timeText = (String) DateFormat.format("hh:mm", curvedClockView.calendar);
                    curvedClockView.minuteText = (String) DateFormat.format("ss", curvedClockView.calendar);
                    curvedClockView.periodText = (String) DateFormat.format("aa", curvedClockView.calendar);
                }
                curvedClockView.invalidate();
                return;
            default:
                if (curvedClockView.detached) {
                    return;
                }
                curvedClockView.scheduleRefresh();
                curvedClockView.invalidate();
                // Example: uptime 2999 ms posts at 3000, 1 ms later.
                long uptimeMillis = SystemClock.uptimeMillis();
                // run again at the start of the next full second
                curvedClockView.handler.postAtTime(curvedClockView.refreshTask, uptimeMillis + (1000 - (uptimeMillis % 1000)));
                return;
        }
    }
}
