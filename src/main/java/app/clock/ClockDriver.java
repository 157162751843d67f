/*
 * Runnable that drives an AnalogClockView4 in one of two modes. Mode 0 creates the view's seconds,
 * minutes and 12-hour formats. Any other mode invalidates the view and schedules view.tickRunnable
 * at the next whole second on the uptime clock, and stops once the view is detached. ClockTicker2
 * numbers its modes the opposite way.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockDriver implements Runnable {

    public final int mode;
    public final AnalogClockView4 view;

    public ClockDriver(AnalogClockView4 v, int mode) {
        this.mode = mode;
        this.view = v;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.secondsFormat = new SimpleDateFormat("ss", Locale.getDefault());
                view.minutesFormat = new SimpleDateFormat("mm", Locale.getDefault());
                view.hoursFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;

            default:
                if (view.detached)
                    return;
                view.invalidate();
                // schedule the next redraw at the start of the next full second
                final long now = SystemClock.uptimeMillis();
                // For example, now 12,345 gives 13,000. At exactly 12,000 the next tick is 13,000,
                // never the same instant.
                final long next = now + (1000L - (now % 1000L));
                view.handler.postAtTime(view.tickRunnable, next);
                break;
        }
    }
}
