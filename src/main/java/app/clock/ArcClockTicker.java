/*
 * Runnable for ArcClockView. Step 0 installs the ss, mm and hh formatters that getSecondsInDegree
 * needs. Any other step, while the view is attached, redraws it and reposts the view's ticker.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ArcClockTicker implements Runnable {
    public final int step;
    public final ArcClockView target;

    public ArcClockTicker(ArcClockView arcClockView, int step) {
        this.step = step;
        this.target = arcClockView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step = this.step;
        ArcClockView arcClockView = this.target;
        switch (step) {
            case 0:
                arcClockView.secondsFt = new SimpleDateFormat("ss", Locale.getDefault());
                arcClockView.minutsFt = new SimpleDateFormat("mm", Locale.getDefault());
                arcClockView.hoursFt = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            default:
                if (arcClockView.detached) {
                    return;
                }
                arcClockView.invalidate();
                // Example: uptime 12345 ms posts at 13000, and an exact 13000 posts at 14000,
                // never at once.
                long uptimeMillis = SystemClock.uptimeMillis();
                // run again at the start of the next full second
                arcClockView.handler.postAtTime(arcClockView.ticker, uptimeMillis + (1000 - (uptimeMillis % 1000)));
                return;
        }
    }
}
