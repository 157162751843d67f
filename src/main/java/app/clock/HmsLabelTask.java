/*
 * Refreshes the hour, minute and second strings of an HmsLabelView. Mode 0 builds the three
 * formatters in the default locale, with 12-hour hh, then fills the values and redraws. Any other
 * mode fills, redraws and reposts the view's tickTask on its handler for the next whole second.
 */
package app.clock;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HmsLabelTask implements Runnable {

    public final int mode;
    public final HmsLabelView view;

    public HmsLabelTask(HmsLabelView clockView, int mode) {
        this.mode = mode;
        this.view = clockView;
    }

    @Override
    public void run() {
        int mode = this.mode;
        final HmsLabelView view = this.view;
        switch (mode) {
            case 0:
                view.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                view.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                view.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                fillValues(view);
                view.invalidate();
                break;
            default:
                // Once detached is set, nothing is reposted and the ticking ends.
                if (!view.detached) {
                    fillValues(view);
                    view.invalidate();
                    long time = SystemClock.uptimeMillis();
                    // Rounds up to the next whole second of uptime: at 12345 ms this gives 1000 -
                    // 345 + 12345 = 13000; exactly on a second, such as 13000, it waits a full
                    // 1000 ms to 14000.
                    long millisTill = 1000L - time % 1000L + time;
                    view.handler.postAtTime(view.tickTask, millisTill);
                }
                break;
        }
    }

    // The three columns show the current time through the formats built in mode 0.
    private static void fillValues(HmsLabelView view) {
        // Until mode 0 has built all three formats, this leaves the strings as they were.
        if (view.secondFormat != null && view.minuteFormat != null && view.hourFormat != null) {
            Date now = new Date();
            view.hoursValue = view.hourFormat.format(now);
            view.minutesValue = view.minuteFormat.format(now);
            view.secondsValue = view.secondFormat.format(now);
        }
    }
}
