/*
 * Runnable with two jobs for AnalogClockView3. Mode 0 invalidates the view and reposts view.ticker
 * at the next whole second until the view is detached. Every other mode creates the seconds,
 * minutes and 12-hour formats that getSecondsInDegree needs.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTicker2 implements Runnable {
    public final int mode;
    public final AnalogClockView3 view;

    public ClockTicker2(AnalogClockView3 view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AnalogClockView3 view = this.view;
        switch (mode) {
            default: {
                view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            }
            case 0: {
                if (view.detached) return;
                // view.handler and view.ticker are both set in onAttachedToWindow before the first
                // run. An uptime of 12,345 ms schedules the next tick at 13,000, and reposting
                // view.ticker (mode 0) keeps the loop going.
                view.invalidate();
                // schedule the next redraw at the start of the next full second
                long time = SystemClock.uptimeMillis();
                time = 1000L - time % 1000L + time;
                view.handler.postAtTime(view.ticker, time);
            }
        }
    }
}
