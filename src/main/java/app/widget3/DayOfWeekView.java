/*
 * Draws seven outlined day circles across the width, Sunday first, and fills today's circle at
 * alpha 0x80 when dayOfWeek holds a full English weekday name. It draws the day number above the
 * row and the month below it. The constructor computes the layout once from width and height, and
 * onDraw reads that layout together with the text fields. setColor and setTypeface store values
 * that onDraw applies again on each pass. In demo mode the text is fixed; otherwise the
 * constructor posts a delayed WidgetRefreshTask and attaches a TouchHandler.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/* The view is a day of the week
 * 
 */
public final class DayOfWeekView  extends RelativeLayout implements CalendarWidget {

	private Typeface typeface;
	private String colorHex;
	public String dayOfWeek="", dayOfNumber="",month ="";
	public int centerX,centerY,dayCircleRadiusOfWeek,widthOfDayOfWeek,gap;
	public Activity activity;
	private static final int NONE=0;
	Paint paint;
	public float XDown, YDown;
	public boolean isPressing, isMove;

	TextPaint textPaint;
    
	private final String[] dayLetters = {"S", "M", "T", "W", "T", "F", "S"};

	int width,height;
	
	private Path path;
	
	int halfOfWidth,thirdOfWidth,quarterOfHeight,fifthOfHeight,distanceBetweenXAndRectMonth;
	public Context context;


	/**
	 * Passing 0 for both sizes skips setup, so the paints and path stay null. Width 840 gives gap
	 * 21, centerX 70, column 120 and radius 42, so the circle centers run 70, 190, ... 790.
	 */
	public DayOfWeekView(int width0, int height0, Activity activity, Context context, Typeface tf, String colorStr, boolean demo) {

		super(context);
		this.colorHex = colorStr;
	this.context = context;
	this.activity = activity;
		this.typeface = tf;
		if (!(width0==NONE && height0 == NONE)) {
			width = width0;
			height = height0;
			gap = width/40;
			path = new Path();
			centerX = width / 12;
			centerY = height/2;
			dayCircleRadiusOfWeek = gap * 2;
			distanceBetweenXAndRectMonth = dayCircleRadiusOfWeek;
			halfOfWidth = width/2;
			thirdOfWidth = width/3;
			quarterOfHeight = height/4;
			fifthOfHeight = height/5;
			widthOfDayOfWeek = width/7;

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(gap / 4f);
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setColor(Color.WHITE);
			textPaint.setTypeface(typeface);
			textPaint.setStyle(Style.FILL_AND_STROKE);
			textPaint.setTextSize(gap*3);
			if (demo) {
				dayOfWeek= "Thursday";
				month = "Jun";
				dayOfNumber= "20";
			} else {

				Handler handler7 = new Handler();
				Runnable run = new WidgetRefreshTask(this, 17);
				handler7.postDelayed(run, 350);

				setOnTouchListener(new TouchHandler(this, context, width0, height0, 20));
			}
		}
	}
	/**
	 * Returns the full English weekday name, the same form the onDraw comparisons expect.
	 */
	public String getTodayDay() {
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat simpledateformat = new SimpleDateFormat(
				"EEEE", Locale.ENGLISH); 
		return simpledateformat.format(date.getTime());
	}


	@Override
	public void setColor(String colorStr) {
		this.colorHex = colorStr;
		invalidate();
	}


	@Override
	public void setTypeface(Typeface tf) {
		this.typeface = tf;
		invalidate();
	}

	@Override
	public void refresh() {

	}

	/**
	 * Queues another WidgetRefreshTask 350 ms ahead on a Handler bound to the calling thread's
	 * Looper.
	 */
	@Override
	public void scheduleRedraw() {
		Handler handler7 = new Handler();
		Runnable run = new WidgetRefreshTask(this, 17);
		handler7.postDelayed(run, 350);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		textPaint.setTypeface(typeface);
		paint.setStyle(Style.FILL);
		paint.setColor(Color.parseColor("#80" + colorHex));
		// At most one branch matches. The fill is drawn before the outline loop so the outline and
		// letter land on top; demo "Thursday" fills the circle at centerX + 4 columns.
		if (dayOfWeek.equalsIgnoreCase("Sunday")) {
			canvas.drawCircle(centerX,centerY, dayCircleRadiusOfWeek, paint);

		}
		else if (dayOfWeek.equalsIgnoreCase("Monday")) {
			canvas.drawCircle(centerX + widthOfDayOfWeek,centerY, dayCircleRadiusOfWeek, paint);

		}
		else if (dayOfWeek.equalsIgnoreCase("Tuesday")) {
			canvas.drawCircle(centerX + widthOfDayOfWeek * 2,centerY, dayCircleRadiusOfWeek, paint);

		}
		else if (dayOfWeek.equalsIgnoreCase("Wednesday")) {
			canvas.drawCircle(centerX + widthOfDayOfWeek * 3,centerY, dayCircleRadiusOfWeek, paint);

		}
		else if (dayOfWeek.equalsIgnoreCase("Thursday")) {
			canvas.drawCircle(centerX + widthOfDayOfWeek * 4,centerY, dayCircleRadiusOfWeek, paint);

		}
		else if (dayOfWeek.equalsIgnoreCase("Friday")) {
			canvas.drawCircle(centerX + widthOfDayOfWeek * 5,centerY, dayCircleRadiusOfWeek, paint);

		}
		else if (dayOfWeek.equalsIgnoreCase("Saturday")) {
			canvas.drawCircle(centerX + widthOfDayOfWeek * 6,centerY, dayCircleRadiusOfWeek, paint);

		}
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.parseColor("#" + colorHex));
		
	    // The shared textPaint switches to left alignment and a smaller size for the letters, and
	    // is restored below before the day and month are drawn.
	    textPaint.setTextSize(gap*2);
	    textPaint.setTextAlign(Paint.Align.LEFT);

	    float xyForText;
	    String textForCircle;
		for (int i = 0; i < 7; i++) 
		{

			canvas.drawCircle(centerX + (widthOfDayOfWeek * i), centerY, dayCircleRadiusOfWeek, paint);

			// centre the letter in the circle horizontally and vertically
			textForCircle = dayLetters[i];
			// With left alignment, subtracting half the measured width centers the letter on its
			// circle. Ascent is negative, so centerY minus half of (descent + ascent) puts the
			// glyph's middle at centerY.
			xyForText = centerX + (widthOfDayOfWeek * i)-(int)(textPaint.measureText(textForCircle)/2);
			canvas.drawText(textForCircle,(int) xyForText, (int)(centerY - ((textPaint.descent() + textPaint.ascent())/2)), textPaint);

		}
		
	    textPaint.setTextAlign(Paint.Align.CENTER);
	    textPaint.setTextSize(gap*3);
	    
	    path.reset();
	    // A path two radii long centered on the width; with center alignment the day number sits
	    // centered on it at a quarter of the height.
	    path.moveTo(halfOfWidth-  distanceBetweenXAndRectMonth,quarterOfHeight);
	    path.lineTo(halfOfWidth+  distanceBetweenXAndRectMonth,quarterOfHeight);
	    canvas.drawTextOnPath(dayOfNumber, path, 0.0f, 0, textPaint);
	    
	    path.reset();
	    // The month path spans width/3 - r to 2·width/3 + r at four fifths of the height; a
	    // vOffset of r moves the text r pixels below the path.
	    path.moveTo(thirdOfWidth-  distanceBetweenXAndRectMonth,height - fifthOfHeight);
	    path.lineTo(width * 2 / 3f+  distanceBetweenXAndRectMonth,height - fifthOfHeight);
	    canvas.drawTextOnPath(month, path, 0.0f, distanceBetweenXAndRectMonth, textPaint);
 
	}

}
