/*
 * Draws an analog clock face with three hands and, while attached, redraws it once per second. The
 * constructor sizes every part from the width. It then either fixes the hands at set angles, or
 * posts a ClockTask that creates the date formats later and installs a GestureHandler for touch.
 * onAttachedToWindow starts a ClockTask that invalidates the view and reschedules itself on
 * handler until onDetachedFromWindow sets detached. Every onDraw reads the current time through
 * getSecondsInDegree, so the hands show the moment of drawing rather than the moment of
 * scheduling.
 */
package app.nornenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.LayoutUtils;
import app.dial.GestureHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView extends RelativeLayout implements Labeled {

	public Handler handler;

	public ClockTask tickTask;

	public Paint paint;

	public float[] handAngles;

	public int centerX, centerY;

	public float handWidth;

	public Date now;

	public int tickWidth, unit, hourHandLength, minuteHandLength,
			secondHandLength, secondTailLength, hourTailLength,
			minuteTailLength, radius;

	public float tipX;

	public double secondRadians;

	public DateFormat secondsFormat, minutesFormat, hoursFormat;

	public int hours, minutes;

	/**
	 * Read by the tick task. Once it is true, the next tick stops rescheduling itself.
	 */
	public boolean detached = false;

	/**
	 * One shared array that getSecondsInDegree fills and returns, so handAngles refers to this
	 * same instance.
	 */
	public final float[] handDegrees = new float[3];

	public String colorHex;

	public boolean animating;

	public boolean dragging;

	public final Context context;

	public float ringWidth;

	public AnalogClockView(final int width, final int height,
			final Context context, final String hexColor, final boolean oneToThree) {
		super(context);
		this.colorHex = hexColor;
		this.context = context;
		// With a zero width or height nothing is set up. paint stays null, so onDraw draws
		// nothing.
		if (width != 0 && height != 0) {
			// For 300×400: tickWidth 7, unit 10, hand lengths 40, 50 and 70, radius 145 (half the
			// smaller side minus half a unit), tails 29, 24 and 20, and centre (150, 200).
			tickWidth = width / 40;
			unit = width / 30;
			hourHandLength = unit * 4;
			minuteHandLength = unit * 5;
			secondHandLength = unit * 7;
			radius = 0;
			if (height < width) {
				radius = height / 2 - unit / 2;
			} else {
				radius = width / 2 - unit / 2;
			}
			secondTailLength = radius / 5;
			hourTailLength = radius / 6;
			minuteTailLength = radius / 7;

			centerX = width / 2;
			centerY = height / 2;

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(unit / 2f);

			paint.setStyle(Paint.Style.STROKE);

			// Fixed hand angles. No format task is posted in this branch, so getSecondsInDegree
			// keeps returning these values.
			if (oneToThree) {
				handDegrees[0] = 120;
				handDegrees[1] = 60;
				handDegrees[2] = 305;
			} else {
				// The formats are created half a second later. Until then, the hands stay at zero
				// degrees.
				new Handler().postDelayed(new ClockTask(this, 0), 500);
				setOnTouchListener(new GestureHandler(this, context, width, height, 3));
			}
		}
	}

	@Override
	public final void setTypeface3(final Typeface tf) {
	}

	@Override
	public final void reset2() {
	}

	@Override
	public final void setLabel(String label) {
		colorHex = label;
		invalidate();
	}

	// Converts the current time into hand rotations in degrees
	public float[] getSecondsInDegree() {
		now = Calendar.getInstance().getTime();
		// Until all three formats exist, the array is returned unchanged and keeps its fixed or
		// zero angles.
		if (secondsFormat != null && minutesFormat != null
				&& hoursFormat != null) {
			// The field hours receives the seconds value here, and hours2 receives the 12-hour
			// hour. At 03:15:30 the angles are 180 for seconds, 90 + 3 = 93 for minutes and 90 +
			// 7.5 = 97.5 for the hour.
			hours = Integer.parseInt(secondsFormat.format(now));
			minutes = Integer.parseInt(minutesFormat.format(now));
			int hours2 = Integer.parseInt(hoursFormat.format(now));

			handDegrees[0] = hours * 6;
			handDegrees[1] = minutes * 6 + 0.1f * hours;
			handDegrees[2] = hours2 * 30 + 0.5f * minutes;
		}
		return handDegrees;
	}

	@Override
	public final void onAttachedToWindow() {
		detached = false;
		super.onAttachedToWindow();

		// A fresh handler and task are made on every attach. Running the task at once draws the
		// face and schedules the next tick.
		handler = new Handler();
		tickTask = new ClockTask(this, 1);
		tickTask.run();
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		detached = true;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint == null) {
			return;
		}

		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		// Black backdrop disc. Its radius comes from centerX, so it reaches to half a unit inside
		// the left and right edges.
		canvas.drawCircle(centerX, centerY, centerX - unit / 2, paint);

		handAngles = getSecondsInDegree();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(tickWidth / 2f);
		// White face, with radius 145 - 15 = 130 in the 300×400 example.
		canvas.drawCircle(centerX, centerY, radius - unit - unit / 2f, paint);

		paint.setColor(Color.DKGRAY);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(tickWidth / 2f);
		// Eight tick marks drawn as pairs two units apart. The top and bottom pairs run three
		// units inward from the edges, with centerY*2 used as the height. The left and right pairs
		// do the same horizontally.
		canvas.drawLine(centerX - unit, 2 * unit, centerX - unit, 5 * unit,
				paint);

		canvas.drawLine(centerX + unit, 2 * unit, centerX + unit, 5 * unit,
				paint);
		canvas.drawLine(centerX - unit, centerY * 2 - unit * 2, centerX - unit,
				centerY * 2 - unit * 5, paint);

		canvas.drawLine(centerX + unit, centerY * 2 - unit * 2, centerX + unit,
				centerY * 2 - unit * 5, paint);
		canvas.drawLine(unit * 2, centerY + unit, unit * 5, centerY + unit,
				paint);

		canvas.drawLine(unit * 2, centerY - unit, unit * 5, centerY - unit,
				paint);

		canvas.drawLine(centerX * 2 - unit * 2, centerY + unit, centerX * 2 - unit
				* 5, centerY + unit, paint);

		canvas.drawLine(centerX * 2 - unit * 2, centerY - unit, centerX * 2 - unit
				* 5, centerY - unit, paint);
		paint.setStrokeWidth(tickWidth * 2 + tickWidth / 2f);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		// Black hub with a radius of one unit, drawn before the hands.
		canvas.drawCircle(centerX, centerY, unit, paint);

		paint.setStrokeWidth(6);
		paint.setColor(Color.BLACK);
		// handAngles[2], the hour angle, gets the thickest stroke but the shortest reach: radius
		// minus secondHandLength, which is 75 in the example. The minute hand reaches 95 and the
		// seconds hand 105.
		secondRadians = (180 - handAngles[2]) * Math.PI / 180;
		tipX = (float) ShapeMath.sineOffset(secondRadians, radius
				- secondHandLength, centerX);
		float tipY = (float) ShapeMath.cosineOffset(secondRadians, radius
				- secondHandLength, centerY);
		canvas.drawLine(centerX, centerY, tipX, tipY, paint);

		// The tail reuses the same angle with the tail length through a second pair of helpers and
		// is also drawn from the centre.
		secondRadians = (180 - handAngles[2]) * Math.PI / 180;
		tipX = (float) ShapeMath.sineSubtract(secondRadians, secondTailLength,
				centerX);

		tipY = (float) LayoutUtils.cosineOffset(secondRadians,
				secondTailLength, centerY);
		canvas.drawLine(centerX, centerY, tipX, tipY, paint);

		paint.setStrokeWidth(4);

		secondRadians = (180 - handAngles[1]) * Math.PI / 180;
		tipX = (float) ShapeMath.sineOffset(secondRadians, radius
				- minuteHandLength, centerX);
		tipY = (float) ShapeMath.cosineOffset(secondRadians, radius
				- minuteHandLength, centerY);
		canvas.drawLine(centerX, centerY, tipX, tipY, paint);

		secondRadians = (180 - handAngles[1]) * Math.PI / 180;
		tipX = (float) ShapeMath.sineSubtract(secondRadians, minuteTailLength,
				centerX);
		tipY = (float) LayoutUtils
				.cosineOffset(secondRadians, minuteTailLength, centerY);
		canvas.drawLine(centerX, centerY, tipX, tipY, paint);

		// handAngles[0], the seconds angle, is drawn with the thinnest stroke.
		paint.setStrokeWidth(3);

		secondRadians = (180 - handAngles[0]) * Math.PI / 180;
		tipX = (float) ShapeMath.sineOffset(secondRadians, radius
				- hourHandLength, centerX);
		tipY = (float) ShapeMath.cosineOffset(secondRadians, radius
				- hourHandLength, centerY);
		canvas.drawLine(centerX, centerY, tipX, tipY, paint);

		secondRadians = (180 - handAngles[0]) * Math.PI / 180;
		tipX = (float) ShapeMath.sineSubtract(secondRadians, hourTailLength,
				centerX);
		tipY = (float) LayoutUtils.cosineOffset(secondRadians, hourTailLength,
				centerY);
		canvas.drawLine(centerX, centerY, tipX, tipY, paint);

		// The two outer rings are drawn last, so they lie above everything else.
		paint.setStrokeWidth(unit * 2);
		paint.setStyle(Paint.Style.STROKE);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), colorHex, paint);
		canvas.drawCircle(centerX, centerY, ShapeMath.intSubtractScaled(unit, 3, 2, centerX),
				paint);

		paint.setStrokeWidth(unit);

		// Full-colour ring on the same radius as the backdrop disc.
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
		canvas.drawCircle(centerX, centerY, centerX - unit / 2, paint);
	}

}
