/*
 * Does clock work for an AnalogClock in one of two modes. Mode 0 creates the clock's second,
 * minute and 12-hour formats once. Any other mode invalidates the clock (skipped for previews) and
 * reposts clock.tickTask on clock.handler for the next whole second, stopping once the clock is
 * detached.
 */
package views;

import android.os.SystemClock;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTicker implements Runnable {

    public final int mode;
    public final AnalogClock clock;

    public ClockTicker(AnalogClock analogClock, int mode) {
        this.mode = mode;
        this.clock = analogClock;
    }

    @Override
    public final void run() {
        final AnalogClock analogClock = clock;
        switch (mode) {
            case 0:
                analogClock.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                analogClock.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                analogClock.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;
            default:
                if (!analogClock.detached) {
                    Log.d("hii", "thread");
                    if (!analogClock.preview) {
                        analogClock.invalidate();
                    }
                    final long now = SystemClock.uptimeMillis();
                    // schedule the next tick at the start of the next full second
                    final long nextTime = now / 1000 * 1000 + 1000;
                    analogClock.handler.postAtTime(analogClock.tickTask, nextTime);
                }
                break;
        }
    }
}
