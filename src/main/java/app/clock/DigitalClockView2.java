/*
 * Draws the hour and minute, followed by the AM/PM marker in 12-hour mode, as one white centred
 * line of text. A zero width and height skip all setup, so paint stays null and onDraw draws
 * nothing. Otherwise, outside preview, a ViewRefresher is posted after 350 ms and a touch listener
 * is installed. refresh rereads the time and invalidates, and scheduleUpdate posts another
 * ViewRefresher.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;
import app.battery.ViewRefresher;

import java.util.Calendar;

public final class DigitalClockView2 extends RelativeLayout
		implements ClockFace {

	public Typeface typeface;
	public String hourText = "";
	public String minuteText = "";
	public String amPmText = "";
	public final Calendar calendar = Calendar.getInstance();
	public float offsetX;
	public float offsetY;
	public boolean visible;
	public boolean visible2;
	public Context context;
	public String hourPattern;
	public Paint paint;
	public int width;
	public int height;

	public DigitalClockView2(Context context, int width1, int height1, Typeface typeface1, boolean showingPreview1) {
		super(context);

		if (width1 != 0 || height1 != 0) {
			this.context = context;
			this.typeface = typeface1;
			this.width = width1;
			this.height = height1;

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(width1 / 5f);
			// Colour -1 is 0xFFFFFFFF, opaque white. The centre alignment set next replaces the
			// left alignment above.
			paint.setColor(-1);
			paint.setTextAlign(Paint.Align.CENTER);
			if (showingPreview1)
			{
				hourText = "09";
				minuteText = "26";
			}
			else {
				new Handler().postDelayed(new ViewRefresher(this, 29), 350L);
				setOnTouchListener(new TouchHandler2(this, context, width1, height1, context, 18));
			}

		}
	}

	@Override
	public final void refresh() {
		updateTime();
		invalidate();
	}

	@Override
	public final void scheduleUpdate()
	{
		new Handler().postDelayed( new ViewRefresher(this, 29), 350L);
	}

	/**
	 * amPmText carries no leading space because onDraw inserts one between the minutes and the
	 * marker.
	 */
	public final void updateTime() {
		calendar.setTimeInMillis(System.currentTimeMillis());
		if (DateFormat.is24HourFormat(context)) {
			hourPattern = "HH";
			amPmText = "";
		} else {
			hourPattern = "hh";
			amPmText = (String) DateFormat.format("aa", calendar);
		}
		hourText = (String) DateFormat.format(hourPattern, calendar);
		minuteText = (String) DateFormat.format("mm", calendar);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint == null) {
			return;
		}
		paint.setTypeface(typeface);
		// The text is a fifth of the width in size, centred at half the width with its baseline at
		// three quarters of the height. At 200 by 80 that is 40 px text at x = 100 with baseline
		// 60.
		canvas.drawText(hourText + ":" + minuteText + " " + amPmText, (width * 50) / 100f, (height * 75) / 100f, paint);
	}

	@Override
	public final void setColor(String color) {
	}

	@Override
	public final void setTypeface2(Typeface typeface2)
	{
		typeface = typeface2;
		invalidate();
	}
}
