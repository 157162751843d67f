/*
 * Runnable that does one of two jobs for an AnalogClockView. Mode 0 installs the seconds, minutes
 * and hour formats. Any other mode redraws the view and posts the view's tickTask again.
 */
package app.nornenix;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ClockTask implements Runnable {

	public final int mode;

	public final AnalogClockView clockView;

	public ClockTask(final AnalogClockView clockView, final int mode) {
		this.mode = mode;
		this.clockView = clockView;
	}

	@Override
	public final void run() {

		switch (mode) {
		default:
			final long now;
			final long next;
			if (!clockView.detached) {
				clockView.invalidate();
				// For example, at uptime 12345 ms the next run falls at 12345 + 1000 - 345 =
				// 13000. postAtTime reads the same uptime clock.
				now = SystemClock.uptimeMillis();
				// Reschedule at the start of the next full second
				next = now + 1000 - now % 1000;
				clockView.handler.postAtTime(clockView.tickTask, next);
			}
			break;

		case 0:
			clockView.secondsFormat = new SimpleDateFormat("ss",
					Locale.getDefault());
			clockView.minutesFormat = new SimpleDateFormat("mm",
					Locale.getDefault());
			clockView.hoursFormat = new SimpleDateFormat("hh",
					Locale.getDefault());
			break;
		}
	}
}
