package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTicker3 implements Runnable {

    public final int mode;
    public final ClockView view;

    public ClockTicker3(ClockView clockView, int mode) {
        this.mode = mode;
        this.view = clockView;
    }

    @Override
    public void run() {
        int mode = this.mode;
        final ClockView view = this.view;
        switch (mode) {
            case 0:
                // Mode 0 only builds the formats. "hh" gives a 12-hour value from 01 to 12.
                view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                break;
            default:
                // Once stopped is set, nothing is reposted and the ticking ends.
                if (!view.stopped) {
                    view.invalidate();
                    long time = SystemClock.uptimeMillis();
                    // This is the next whole second of uptime, the time base postAtTime uses.
                    // 12345 becomes 13000, and 13000 becomes 14000.
                    long millisTill = 1000L - time % 1000L + time;
                    view.handler.postAtTime(view.tickTask, millisTill);
                }
                break;
        }
    }
}
