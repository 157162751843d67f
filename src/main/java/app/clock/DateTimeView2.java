/*
 * Shows the weekday, the date and the time as three left-aligned white lines, with a vertical rule
 * to their left. Outside preview the constructor posts a ClockUpdateTask after 350 ms and installs
 * a touch listener. refresh recomputes every string and invalidates, and scheduleUpdate posts
 * another task.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateTimeView2 extends RelativeLayout
		implements ClockFace {

	public final float unit;
	public String hourText = "";
	public String minuteText = "";
	public final Context context;
	public final Paint paint;
	public final Path linePath;
	public final float height;
	public Typeface typeface;
	public Calendar calendar;
	public String hourPattern;
	public String dayText = "";
	public String dateText = "";
	public String amPmText = "";
	public float offsetX;
	public float offsetY;
	public boolean visible;
	public boolean visible2;

	public DateTimeView2(Context context, Activity activity, float width, float height, Typeface typeface, boolean showingPreview1) {
		super(context);
		this.context = context;
		this.height = height;
	    this.typeface = typeface;

		unit = width / 60f;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePath = new Path();

		paint.setColor(0xffffffff);
		paint.setStrokeWidth(unit / 3);
		paint.setTextSize(height * 10f / 100f);
		paint.setTextAlign(Paint.Align.LEFT);
		// All three lines share this path, which starts three units (a sixtieth of the width each)
		// in at a third of the height. onDraw shifts each line down through its vertical offset.
		linePath.moveTo(unit * 3, height / 3);
		linePath.lineTo(width, height/3);
		if(showingPreview1)
		{
			hourText = "09";
			minuteText = "26";
			amPmText = " am";
			dayText = "Thursday";
			dateText = "Jan 16, 2020";
		}
	 	else {
			new Handler().postDelayed( new ClockUpdateTask(this, 17), 350L);
	    }

		if (!showingPreview1){
			setOnTouchListener(new TouchGestureListener(this, context, width, height, context, activity,0));
		}
	}

	public static String formatNow(String str) {
		Calendar instance = Calendar.getInstance();
		// Field 5 is Calendar.DATE, and adding zero leaves it unchanged, so the current moment is
		// formatted in the default locale. For example, "EEEE" gives the full weekday name.
		instance.add(5, 0);
		return new SimpleDateFormat(str, Locale.getDefault()).format(instance.getTime());
	}

	@Override
	public final void refresh() {
		updateTime();
		this.dayText = formatNow("EEEE");
		this.dateText = formatNow("MMM dd, yyyy");
		invalidate();
	}

	@Override
	public final void scheduleUpdate(){
		new Handler().postDelayed(new ClockUpdateTask(this, 17), 350L);
	}

	public final void updateTime() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		calendar.setTimeInMillis(System.currentTimeMillis());
		// In 12-hour mode the marker keeps a leading space so onDraw can append it directly. 21:05
		// becomes "09", "05" and " PM", drawn as "09:05 PM".
		if (DateFormat.is24HourFormat(context)) {
			hourPattern = "HH";
			amPmText = "";
		} else {
			hourPattern = "hh";
			amPmText = " " + ((String) DateFormat.format("aa", calendar));
		}
		hourText = (String) DateFormat.format(hourPattern, calendar);
		minuteText = (String) DateFormat.format("mm", calendar);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setTypeface(typeface);
		paint.setStyle(Paint.Style.FILL);
		// At height 300 the baselines fall at 100, 160 and 220 px, and the text is 30 px.
		canvas.drawTextOnPath(this.dayText, this.linePath, 0, 0, paint);
		canvas.drawTextOnPath(this.dateText, this.linePath, 0, height / 5f, paint);
		canvas.drawTextOnPath(hourText + ":" + minuteText + amPmText, this.linePath, 0, height * 2f / 5f, paint);
		paint.setStyle(Paint.Style.STROKE);
		// The rule sits 1.5 units in, left of the text, and runs from about 23 to 250 px at height
		// 300.
		canvas.drawLine(unit * 3f / 2f, height / 13f, unit * 3f / 2f, height / 12f + 3f * height / 4f, paint);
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
