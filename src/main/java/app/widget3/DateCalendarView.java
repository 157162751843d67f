/*
 * Draws a week strip of seven outlined circles with letters, Sunday first, and fills the circle
 * for the current weekday; above the strip it draws the day of month between the month and the
 * year, with three chevrons on each side. Every size scales from gap, which the constructor
 * derives from the width. refresh() loads the text fields from the clock and invalidates, and
 * onDraw renders only from those fields. setColor and setTypeface store values that onDraw applies
 * to the paints again on each pass.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/* The view is a date with dates
 * 
 */
public final class DateCalendarView  extends RelativeLayout implements CalendarWidget {

	private Typeface typeface;
	/**
	 * Hex digits without the leading '#'; onDraw prefixes '#', '#99' or '#80', so six digits
	 * become an ARGB color with that alpha, and Color.parseColor throws IllegalArgumentException
	 * on text it cannot parse.
	 */
	private String colorHex;
	public int centerY;
	/**
	 * Empty until refresh() or demo mode fills them; a circle is filled only when dayOfWeek is an
	 * English three-letter abbreviation.
	 */
	public String dayOfWeek="", dayOfNumber="",year ="",month ="";
	public Activity activity;
	private static final int NONE=0;
	int dayCircleRadiusOfWeek;
	Paint strokePaint;
	private TextPaint textPaint;
	private final String[] dateLA1 = {"S", "M", "T", "W", "T", "F", "S"};
	public int index,height,width,gap, y;
	float positionY, positionX;
	Path path;
	public Context context;
int textSize;
	Rect bounds = new Rect();
	int returnHeight;
	public float XDown, YDown;
	public boolean isPressing, isMove;
	/**
	 * Passing 0 for both sizes skips all setup, so the paints and path stay null. Width 600 and
	 * height 200 give gap 10, textSize 25, strip baseline 150 and centerY 100.
	 */
	public DateCalendarView(int width0, int height0, Activity activity, Context context, Typeface tf, String colorStr, boolean demo) {

		super(context);
		this.colorHex = colorStr;
	this.context = context;
	this.activity = activity;
		this.typeface = tf;
		if (!(width0==NONE && height0 == NONE)) {
			width = width0;
			height = height0;
			gap = width/60;
			y = height*3/4;
			textSize = (int)(2.5f*gap);
			centerY = height/2;

			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setStyle(Style.FILL);
			textPaint.setColor(Color.WHITE);
			textPaint.setTypeface(tf);
			path = new Path();

			if (demo) {
				month = "Jun";
				dayOfWeek= "Thu";
				dayOfNumber= "27";
				year = "2020";
			} else {
				Handler handler4 = new Handler();
				Runnable run = new WidgetRefreshTask(this, 16);
				handler4.postDelayed(run, 350);
				setOnTouchListener(new TouchHandler(this, context, width0,height0, 19));
			}
		}
	}
	
	/**
	 * Locale.ENGLISH keeps the result to Sun..Sat, matching the literals in onDraw whatever the
	 * device language.
	 */
	public String getDateLocalEnglish() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 0);
		SimpleDateFormat simpleDateformat = new SimpleDateFormat(
				"EEE", Locale.ENGLISH); 
		return simpleDateformat.format(calendar.getTime());
	}

	/**
	 * Uses the default locale, so the MMM month name follows the device language, unlike the
	 * weekday.
	 */
	public static String formatToday(String pattern) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 0);
		SimpleDateFormat simpleDateformat = new SimpleDateFormat(
				pattern, Locale.getDefault()); 
		return simpleDateformat.format(calendar.getTime());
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
		dayOfNumber = formatToday("dd");

		dayOfWeek = getDateLocalEnglish();

		year = formatToday("yyyy");

		month = formatToday("MMM");
		invalidate();

	}

	@Override
	public void scheduleRedraw() {
		Handler handler4 = new Handler();
		Runnable run = new WidgetRefreshTask(this, 16);
		handler4.postDelayed(run, 350);

	}

	private int returnYPositionFirstArrrow;
	
	/**
	 * Appends a right-pointing chevron: arms from x - gap2, gap2 tall in total, meet at the tip
	 * (x, y); the caller draws and resets the path.
	 */
	void drawLeftLine(int x, int y, int gap2) {
		path.moveTo(x - gap2, y - gap2 / 2f);
		path.lineTo(x, y);
		path.lineTo(x - gap2, y + gap2 / 2f);
	}


	/**
	 * Mirror of drawLeftLine, with the arms at x + gap2, so the chevron points left.
	 */
	void drawRightLine(int x, int y, int gap2) {
		path.moveTo(x + gap2, y - gap2 / 2f);
		path.lineTo(x, y);
		path.lineTo(x + gap2, y + gap2 / 2f);
	}


	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		textPaint.setTypeface(typeface);
		strokePaint.setColor(Color.parseColor("#"+ colorHex));
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(gap / 4f);

		index = 0;
		textPaint.setTextSize(textSize);
		positionY = y;
		dayCircleRadiusOfWeek = gap * 2;
		// Circles step by 4 radii (8 gap), so the seven centers span 48 gap around the middle;
		// width 600 gives 60, 140, ... 540.
		positionX = (width / 2f) - (gap * 24);
		for (int i = 0; i < 7; i++) {
			textPaint.getTextBounds(dateLA1[index], 0, dateLA1[index].length(), bounds);
			returnHeight = bounds.height();
			canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);

			// Each check fills only the circle at the matching index, drawn over its outline at
			// alpha 0x99; demo "Thu" fills index 4.
			if (dayOfWeek.equalsIgnoreCase("Sun") && i == 0) {
				strokePaint.setColor(Color.parseColor("#99" + colorHex));
				strokePaint.setStyle(Style.FILL);
				canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);
			}

			if (dayOfWeek.equalsIgnoreCase("Mon") && i == 1) {
				strokePaint.setColor(Color.parseColor("#99" + colorHex));
				strokePaint.setStyle(Style.FILL);
				canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);
			}

			if (dayOfWeek.equalsIgnoreCase("Tue") && i == 2) {
				strokePaint.setColor(Color.parseColor("#99" + colorHex));
				strokePaint.setStyle(Style.FILL);
				canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);
			}

			if (dayOfWeek.equalsIgnoreCase("Wed") && i == 3) {
				strokePaint.setColor(Color.parseColor("#99" + colorHex));
				strokePaint.setStyle(Style.FILL);
				canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);
			}

			if (dayOfWeek.equalsIgnoreCase("Thu") && i == 4) {
				strokePaint.setColor(Color.parseColor("#99" + colorHex));
				strokePaint.setStyle(Style.FILL);
				canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);
			}

			if (dayOfWeek.equalsIgnoreCase("Fri") && i == 5) {
				strokePaint.setColor(Color.parseColor("#99" + colorHex));
				strokePaint.setStyle(Style.FILL);
				canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);
			}

			if (dayOfWeek.equalsIgnoreCase("Sat") && i == 6) {
				strokePaint.setColor(Color.parseColor("#99" + colorHex));
				strokePaint.setStyle(Style.FILL);
				canvas.drawCircle(positionX, positionY, dayCircleRadiusOfWeek, strokePaint);
			}

			// Restores the outline color and style after a fill, so the next circle is stroked
			// rather than filled.
			strokePaint.setColor(Color.parseColor("#" + colorHex));
			strokePaint.setStyle(Style.STROKE);
			// drawText places the baseline, so lowering it by half the glyph height centers the
			// letter in the circle.
			canvas.drawText(dateLA1[index], positionX, positionY+(returnHeight>>1), textPaint);
			positionX = positionX + (float) (dayCircleRadiusOfWeek * 4);
		
			index++;
		}


		textPaint.setTextSize((gap * 7) / 2f);
		canvas.drawText(dayOfNumber, width >> 1,(height / 3f)+(gap)/2f , textPaint);
		
		textPaint.setTextSize(gap * 3);
		canvas.drawText(month, width >> 2, (height / 3f), textPaint);
		
		canvas.drawText(year, (width * 3) >> 2, (height / 3f), textPaint);

		strokePaint.setStyle(Style.STROKE);
		strokePaint.setColor(Color.parseColor("#80" + colorHex));
		strokePaint.setStrokeWidth(gap / 4f);
		// The path is reset after each drawPath, so each drawPath strokes only the chevron just
		// added.
		path.reset();
		// Chevrons sit one gap above the month and year baseline, at 7, 9 and 11 gap on each side
		// of center. Their arms are (gap*3)/2 long in integer division, so gap 10 gives 15.
		returnYPositionFirstArrrow = (height / 3)-gap;
		drawLeftLine((width / 2) + (gap * 7), returnYPositionFirstArrrow, (gap * 3) / 2);
		canvas.drawPath(path, strokePaint);
		path.reset();
		int p = (width / 2) + (gap * 9);
		drawLeftLine(p, returnYPositionFirstArrrow, (gap * 3) / 2);
		canvas.drawPath(path, strokePaint);
		path.reset();
		int numberOfAddGap = (width / 2) + (gap * 11);
		drawLeftLine(numberOfAddGap, returnYPositionFirstArrrow, (gap * 3) / 2);
		canvas.drawPath(path, strokePaint);
		path.reset();
		int numberOfReduseGap = (width / 2) - (gap * 7);
		drawRightLine(numberOfReduseGap, returnYPositionFirstArrrow, (gap * 3) / 2);
		canvas.drawPath(path, strokePaint);
		path.reset();
		int numberOfReduseGap2 = (width / 2) - (gap * 9);
		drawRightLine(numberOfReduseGap2, returnYPositionFirstArrrow, (gap * 3) / 2);
		canvas.drawPath(path, strokePaint);
		path.reset();
		int numberOfReduseGap5 = (width / 2) - (gap * 11);
		drawRightLine(numberOfReduseGap5, returnYPositionFirstArrrow, (gap * 3) / 2);
		canvas.drawPath(path, strokePaint);

	}
}
