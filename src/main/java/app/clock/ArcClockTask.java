/*
 * Runs one of two jobs on an AnalogClockView, chosen by the action code. Action 0 creates the
 * view's second, minute and 12-hour formatters. Any other code invalidates the view and reposts
 * the view's refreshTask on its handler for the next whole second, unless the view is detached.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ArcClockTask implements Runnable {
    public final int action;
    public final AnalogClockView clock;

    public ArcClockTask(AnalogClockView analogClockView, int action) {
        this.action = action;
        this.clock = analogClockView;
    }

    @Override
    public final void run() {
        int action = this.action;
        AnalogClockView analogClockView = this.clock;
        switch (action) {
            case 0:
                analogClockView.secondsFt = new SimpleDateFormat("ss", Locale.getDefault());
                analogClockView.minutsFt = new SimpleDateFormat("mm", Locale.getDefault());
                analogClockView.hoursFt = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            default:
                if (!analogClockView.detached) {
                    analogClockView.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // This aligns the post to a second boundary. At uptime 12345 ms the delay is
                    // 655, so the post lands at 13000; exactly on a boundary it waits a full 1000.
                    long delay = 1000 - (uptimeMillis % 1000);
                    analogClockView.handler.postAtTime(analogClockView.refreshTask, uptimeMillis + delay);
                    return;
                }
                return;
        }
    }
}
