/*
 * Runs one of two updates on a CurvedClockView. Action 0 fills the view's time texts from its
 * calendar, creating the calendar if needed. Any other action, while the view is still attached,
 * calls scheduleRefresh(), invalidates the view and posts the view's refreshTask on its handler
 * for the next whole second of uptime.
 */
package app.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class DigitalTickTask implements Runnable {
    public final int action;
    public final CurvedClockView target;

    public DigitalTickTask(CurvedClockView target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                if (this.target.calendar == null) {
                    this.target.calendar = Calendar.getInstance();
                }
                this.target.calendar.setTimeInMillis(System.currentTimeMillis());
                // In both modes minuteText receives the seconds field "ss"; only the hour digits
                // and periodText depend on the 24-hour setting.
                if (DateFormat.is24HourFormat(this.target.context)) {
                    this.target.timeText = (String) DateFormat.format("HH:mm", this.target.calendar);
                    this.target.minuteText = (String) DateFormat.format("ss", this.target.calendar);
                    this.target.periodText = "";
                } else {
                    this.target.timeText = (String) DateFormat.format("hh:mm", this.target.calendar);
                    this.target.minuteText = (String) DateFormat.format("ss", this.target.calendar);
                    this.target.periodText = (String) DateFormat.format("aa", this.target.calendar);
                }
                this.target.invalidate();
                return;
            default:
                // Once detached is true, nothing is posted, so this branch stops requesting
                // further runs.
                if (!this.target.detached) {
                    this.target.scheduleRefresh();
                    this.target.invalidate();
                    // repost at the start of the next whole second
                    long uptime = SystemClock.uptimeMillis();
                    // Aligns to the next full second of uptime. An uptime of 12345 ms gives 13000,
                    // and exactly 12000 also gives 13000, never the current instant.
                    long nextMs = (1000 - (uptime % 1000)) + uptime;
                    this.target.handler.postAtTime(this.target.refreshTask, nextMs);
                    return;
                }
                return;
        }
    }
}
