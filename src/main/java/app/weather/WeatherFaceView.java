/*
 * Draws a weather face in a fixed width-by-height area: a thick ring with thin outer arcs and
 * bracket lines on both sides, day names with temperature ranges in the left and right thirds,
 * city and condition at top right, and the current temperature in large text at top left. All
 * geometry comes from the constructor's width and height. With useSample the strings get fixed
 * sample values. Otherwise the constructor schedules a WidgetUpdateTask 350 ms later and attaches
 * a TouchActionHandler. setText, setTypeface and updateDays change fields and invalidate, so
 * onDraw repaints from them.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

@SuppressLint("ViewConstructor")
public final class WeatherFaceView extends RelativeLayout implements FaceWidget {

	/*
	 * Primitive integer values
	 */

	public final int width, height, strokeUnit, centerX, centerY;

	public int radius, arcRadius;

	public float offset, progress;

	public boolean dataLoaded, showSecondary;

	/*
	 * Strings
	 */

	public String title, currentTemp = "", condition = "", city = "",
			unit = "", day1 = "", day2 = "", lowRange = "", highRange = "";

	/*
	 * Bound properties and objects
	 */

	public final Paint paint;

	public final Path path;

	public final RectF bounds;

	public Typeface typeface;

	/*
	 * Theme preferences
	 */

	public final ThemePrefs provider;

	public WeatherFaceView(Context context, int width, int height, String text, Typeface typeface, boolean useSample, ThemePrefs provider) {
		super(context);

		this.width = width;
		this.height = height;
		title = text;
		this.typeface = typeface;
		this.provider = provider;
		// For width 600 and height 300: strokeUnit 10, centre (300, 150), radius 140.
		strokeUnit = width / 60;
		centerX = width / 2;
		centerY = height * 50 / 100;
		radius = centerY - strokeUnit;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		bounds = new RectF();

		if (useSample) {
			currentTemp = "7\u00B0C";
			city = "New York";
			condition = "Cloudy";
			day1 = "Mon";
			day2 = "Thu";
			lowRange = "10-20\u00B0" + unit;
			highRange = "20-30\u00B0" + unit;
		} else {
			final Handler handler = new Handler();

			final WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(this, 7);
			final boolean showingPreview = ThemeState.showingPreview;

			handler.postDelayed(widgetUpdateTask, 350L);
		}

		if (!useSample) {
			setOnTouchListener(new TouchActionHandler(this, context, width, height, context, 3));
		}
	}

	/*
	 *  Day formatter
	 */

	public static String dayName(int offset) {
		// Adds offset days to now and formats the full weekday name in the default locale; offset
		// 1 gives tomorrow.
		final Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, offset);
		return new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
	}

	@Override
	public void setText(String text) {
		this.title = text;
		invalidate();
	}

	@Override
	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		invalidate();
	}

	@Override
	public void updateDays() {
		day1 = dayName(0);
		day2 = dayName(1);
		invalidate();
	}

	@Override
	public void refreshDelayed() {
		final Handler handler = new Handler();

		final WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(this, 7);
		final boolean showingPreview = ThemeState.showingPreview;

		handler.postDelayed(widgetUpdateTask, 350L);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setTypeface(typeface);
		PaintUtils.applyColor(new StringBuilder("#"), title, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit);
		// With radius 140 the thick ring has radius 126.
		arcRadius = 90 * radius / 100;
		// Arc bounds centered on (centerX, centerY)
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		paint.setStrokeWidth(strokeUnit / 4.0f);
		// The thin arcs at radius 147 cover 20 to 160 and 200 to 340 degrees, leaving 40-degree
		// gaps at the left and right.
		arcRadius = 105 * radius / 100;
		// Arc bounds centered on (centerX, centerY)
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(bounds, 20, 140, false, paint);
		canvas.drawArc(bounds, 200, 140, false, paint);
		arcRadius = 90 * radius / 100;
		path.reset();
		// Each bracket starts at the ring's side, runs level at 75% or 125% of centerY, slants to
		// 88% or 112%, and then runs to the view edge. With centerY 150 these heights are 112.5,
		// 132, 187.5 and 168.
		path.moveTo(centerX - arcRadius, 75 * centerY / 100.0f);
		path.lineTo(30 * width / 100.0f, 75 * centerY / 100.0f);
		path.lineTo(25 * width / 100.0f, 88 * centerY / 100.0f);
		path.lineTo(0, 88 * centerY / 100.0f);
		path.moveTo(centerX - arcRadius, 125 * centerY / 100.0f);
		path.lineTo(30 * width / 100.0f, 125 * centerY / 100.0f);
		path.lineTo(25 * width / 100.0f, 112 * centerY / 100.0f);
		path.lineTo(0, 112 * centerY / 100.0f);
		path.moveTo(centerX + arcRadius, 75 * centerY / 100.0f);
		path.lineTo(70 * width / 100.0f, 75 * centerY / 100.0f);
		path.lineTo(75 * width / 100.0f, 88 * centerY / 100.0f);
		path.lineTo(width, 88 * centerY / 100.0f);
		path.moveTo(centerX + arcRadius, 125 * centerY / 100.0f);
		path.lineTo(70 * width / 100.0f, 125 * centerY / 100.0f);
		path.lineTo(75 * width / 100.0f, 112 * centerY / 100.0f);
		path.lineTo(width, 112 * centerY / 100.0f);
		canvas.drawPath(path, paint);
		// White overrides the themed colour for the text and separators; applyColor runs again at
		// the start of the next draw.
		paint.setColor(Color.parseColor("#FFFFFF"));
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(height / 9.0f);
		path.reset();
		path.moveTo(0, height);
		path.lineTo(width / 3.0f, height);
		// Centre alignment puts the text at the middle of the path, x = width/6. The negative
		// offset lifts the baseline above the bottom edge: 300 - 150 + 40 = 190 in the example.
		canvas.drawTextOnPath(day1, path, 0, -height / 2.0f + strokeUnit * 4, paint);
		// Using the necessary stroke paddings
		canvas.drawTextOnPath(lowRange, path, 0, -strokeUnit * 3 / 2.0f, paint);
		path.reset();
		path.moveTo(width * 2 / 3.0f, height);
		path.lineTo(width, height);
		canvas.drawTextOnPath(day2, path, 0, -height / 2.0f + strokeUnit * 4, paint);
		// Using the necessary stroke paddings
		canvas.drawTextOnPath(highRange, path, 0, -strokeUnit * 3 / 2.0f, paint);
		path.reset();
		path.moveTo(65 * width / 100.0f, 0);
		path.lineTo(width, 0);
		// Centred at 82.5% of the width, with baselines at height/5 and height/3 below the top
		// edge.
		canvas.drawTextOnPath(city, path, 0, height / 5.0f, paint);
		canvas.drawTextOnPath(condition, path, 0, height / 3.0f, paint);
		paint.setTextSize(height / 4.0f);
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(35*width/100.0f, 0);
		// hOffset moves the centre right by one strokeUnit, to 115 in the example, with the
		// baseline at 33% of the height.
		canvas.drawTextOnPath(currentTemp, path, strokeUnit, 33*height/100.0f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 4.0f);
		path.reset();
		// Thin vertical separators: one beside the temperature in the upper half, and two at the
		// thirds of the width in the lower half.
		path.moveTo(width / 3.0f - strokeUnit, 10 * height / 100.0f);
		path.lineTo(width / 3.0f - strokeUnit, 40 * height / 100.0f);
		path.moveTo(width / 3.0f, 50 * height / 100.0f);
		path.lineTo(width / 3.0f, 90 * height / 100.0f);
		path.moveTo(width * 2 / 3.0f, 50 * height / 100.0f);
		path.lineTo(width * 2 / 3.0f, 90 * height / 100.0f);
		canvas.drawPath(path, paint);
	}
}
