/*
 * Does the same two-mode job for a PickerView. Action 0 assigns the formatters that
 * getSecondsInDegree reads. Any other code redraws the view and reposts clock.tickTask on
 * clock.handler at the next second boundary, until detached is set.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DialClockTask implements Runnable {
    public final int action;
    public final PickerView clock;

    public DialClockTask(PickerView clock, int action) {
        this.action = action;
        this.clock = clock;
    }

    @Override
    public final void run() {
        int action = this.action;
        PickerView clock = this.clock;
        switch (action) {
            case 0:
                clock.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                clock.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                clock.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                return;
            default:
                if (!clock.detached) {
                    clock.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // At uptime 7999 ms the delay is 1 ms, which posts for 8000. The delay always
                    // lies in 1..1000 and is never 0.
                    long delay = 1000 - (uptimeMillis % 1000);
                    clock.handler.postAtTime(clock.tickTask, uptimeMillis + delay);
                    return;
                }
                return;
        }
    }
}
