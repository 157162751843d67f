/*
 * Draws a day dial as arcs around the point (size, height / 2). It shows a large arc with a badge
 * holding the day of month, a band segment labelled with today's short weekday name, six small
 * circles labelled with the initials of the following six days, and an inner group of arcs with
 * radial ticks and dots. onDraw derives every radius from outerRadius and reuses radius, angle,
 * pointX, pointY and lineEndX as scratch values, so the order of its steps matters. refresh calls
 * updateDate to fill todayDay, dayOfMonth and dayName. Outside preview the constructor posts a
 * ClockUpdateTask and installs a TouchRegionHandler, and scheduleRedraw posts the task again.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.clock.ClockUpdateTask;
import app.clock.TouchRegionHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DayClockView extends RelativeLayout implements CalendarWidget {

	public int outerRadius;

	/**
	 * Holds whichever ring is being drawn at the moment and is recomputed many times within one
	 * draw.
	 */
	public int radius;

	public int lineEndRadius;

	public final int unit;

	public final int centerX;

	public final int centerY;

	public final int size;

	public final RectF arcRect;

	public final TextPaint textPaint;

	public final Paint paint;

	public final Path path;

	public Typeface typeface;

	public boolean touchMoved;

	public String colorHex;

	public String dayName = "";

	// Initials of the six days following today, in drawing order
	public String[] weekLetters = {"T", "W", "T", "F", "S", "S"};

	public String todayDay = "";

	public String dayOfMonth = "";

	public boolean touchConsumed;

	/**
	 * Each array lists the initials of the six days after the named day, so Monday's starts with
	 * Tuesday's T. The drawing loop reads the chosen array at indexes 0 to 5.
	 */
	private final String[] mondayLetters = {"T", "W", "T", "F", "S", "S"};

	public final String[] tuesdayLetters = {"W", "T", "F", "S", "S", "M"};

	public final String[] wednesdayLetters = {"T", "F", "S", "S", "M", "T"};

	public final String[] thursdayLetters = {"F", "S", "S", "M", "T", "W"};

	public final String[] fridayLetters = {"S", "S", "M", "T", "W", "T"};

	public final String[] saturdayLetters = {"S", "M", "T", "W", "T", "F"};

	public final String[] sundayLetters = {"M", "T", "W", "T", "F", "S"};

	public float pointX;

	/**
	 * In radians; ShapeMath turns it, a radius and a centre coordinate into pointX, pointY and
	 * lineEndX.
	 */
	public double angle;

	public float pointY;

	public float lineEndX;

	public float touchDownX;

	public float touchDownY;

	public int dayAngleStep;

	public DayClockView(int size, int height, Activity activity, Context context,
			Typeface typeface, String colorHex, boolean preview) {
		super(context);
		this.typeface = typeface;
		this.colorHex = colorHex;
		this.size = size;
		// Integer division: a size of 600 gives a unit of 10, and the numbers in the comments
		// below use that size. centerX equals size itself, not half of it.
		this.unit = size / 60;
		this.centerX = size;
		this.centerY = height / 2;
		this.arcRect = new RectF();
		this.textPaint = new TextPaint(1);
		this.paint = new Paint(1);
		this.path = new Path();
		// Preview mode shows fixed sample values
		if (preview) {
			// todayDay stays empty in preview, so no weekday branch matches and the initial
			// Monday-based letters are shown.
			this.dayName = "Fri";
			this.dayOfMonth = "27";
		} else {
			new Handler().postDelayed(
					new ClockUpdateTask(this, 21), 350L);
		}
		if (!preview) {
			setOnTouchListener(new TouchRegionHandler(this, context, size, height,
					context, activity, 3));
		}
	}

	/**
	 * Formats the current time with pattern EEE in the default locale; DateFormat.format accepts a
	 * Number as epoch milliseconds. Short names other than the seven English ones checked in
	 * onDraw match no branch.
	 */
	private String getTodayDay() {
		Date time = Calendar.getInstance().getTime();
		return new SimpleDateFormat("EEE", Locale.getDefault())
				.format(Long.valueOf(time.getTime()));
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float sizeF = this.size;
		// For a unit of 10 the thin stroke is about 3.33 and the thick stroke used later is 5.
		float thinStroke = this.unit / 3.0f;
		this.textPaint.setTypeface(this.typeface);
		this.textPaint.setTextSize(sizeF / 9.0f);
		this.textPaint.setStrokeWidth(thinStroke);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setColor(-1);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		PaintUtils.setColorFromHex(
				PaintUtils.setPaintStrokeWidth(this.paint, thinStroke, "#"),
				this.colorHex, this.paint);
		this.paint.setStyle(Paint.Style.STROKE);
		this.path.reset();

		// For a size of 600, outerRadius is 595 and this first ring is 30 + 595 - 198 = 427.
		this.outerRadius = this.size - (this.unit / 2);

		this.radius = (this.unit * 3)
				+ (this.outerRadius - (this.outerRadius / 3));
		this.arcRect.set((float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.radius + this.centerY));
		// Start 95 with sweep 180 covers the left half of the circle, clockwise from just past the
		// bottom to just past the top.
		canvas.drawArc(this.arcRect, 95.0f, 180.0f, false, this.paint);
		this.angle = 1.8325957145940461d;
		this.pointX = (float) ShapeMath.cosineOffset(1.8325957145940461d,
				this.radius, (double) this.centerX);
		this.pointY = (float) ShapeMath.sineOffset(this.angle,
				this.radius, (double) this.centerY);
		// The opaque black fill hides the part of the arc under the badge before the outline is
		// stroked over it in the widget colour.
		this.paint.setColor(-16777216);
		this.paint.setStyle(Paint.Style.FILL);
		float badgeRadius = sizeF / 6.0f;
		canvas.drawCircle(this.pointX, this.pointY,
				badgeRadius, this.paint);
		// Restores the widget colour after the black fill. Color.parseColor throws
		// IllegalArgumentException if "#" plus colorHex is not a valid colour.
		this.paint.setColor(
				Color.parseColor("#" + this.colorHex));
		this.paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(this.pointX, this.pointY,
				badgeRadius, this.paint);
		this.path.reset();
		// The chord spans the badge's diameter, 200 for a size of 600, and the size / 20 offset
		// (30) lowers the centred number below it.
		this.path
				.moveTo(this.pointX - badgeRadius, this.pointY);
		this.path.lineTo(
				badgeRadius + this.pointX,
				this.pointY);
		canvas.drawTextOnPath(this.dayOfMonth,
				this.path, 0.0f, sizeF / 20.0f, this.textPaint);

		// Two arcs from 265 back to 235 degrees, at radii 556 and 447 for a size of 600, bound a
		// band segment.
		this.radius = this.outerRadius
				- (this.outerRadius / 15);
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		canvas.drawArc(this.arcRect, 265.0f, -30.0f, false, this.paint);

		this.radius = this.outerRadius
				- (this.outerRadius / 4);
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		canvas.drawArc(this.arcRect, 265.0f, -30.0f, false, this.paint);

		// Both radial lines start on the 447 ring, since radius still holds the last arc's value,
		// and end on the 556 ring, closing the band's ends.
		this.lineEndRadius = this.outerRadius
				- (this.outerRadius / 15);
		float thickStroke = this.unit / 2.0f;
		this.paint.setStrokeWidth(thickStroke);
		this.angle = 4.625122517784973d;
		this.pointX = (float) ShapeMath.cosineOffset(
				4.625122517784973d, this.radius,
				(double) this.centerX);
		this.pointY = (float) ShapeMath.sineOffset(
				this.angle, this.radius,
				(double) this.centerY);
		this.lineEndX = (float) ShapeMath.cosineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerX);
		float lineEndY = (float) ShapeMath.sineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerY);
		canvas.drawLine(
				this.pointX, this.pointY,
				this.lineEndX, lineEndY,
				this.paint);
		this.angle = 4.101523742186674d;
		this.pointX = (float) ShapeMath.cosineOffset(
				4.101523742186674d, this.radius,
				(double) this.centerX);
		this.pointY = (float) ShapeMath.sineOffset(
				this.angle, this.radius,
				(double) this.centerY);
		this.lineEndX = (float) ShapeMath.cosineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerX);
		lineEndY = (float) ShapeMath.sineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerY);
		canvas.drawLine(
				this.pointX, this.pointY,
				this.lineEndX, lineEndY,
				this.paint);

		// The int unit * 25 is halved, giving 125. Centred on radius 595 - 74 - 20 = 501, this
		// stroke covers about 438.5 to 563.5 and spans the band. The colour string starts with
		// "#80" instead of "#".
		this.paint.setStrokeWidth((this.unit * 25) / 2.0f);
		PaintUtils.setColorFromHex(new StringBuilder("#80"),
				this.colorHex, this.paint);
		int doubleUnit = this.unit * 2;
		this.radius = (this.outerRadius
				- (this.outerRadius / 8))
				- doubleUnit;
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		canvas.drawArc(this.arcRect, 265.0f, -30.0f, false, this.paint);

		this.path.reset();
		// The weekday name follows a 30 degree arc from 235 to 265 at radius 476 and is centred on
		// it.
		this.textPaint.setTextSize(sizeF / 11.0f);
		this.radius = this.outerRadius
				- (this.outerRadius / 5);
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		this.path.addArc(this.arcRect, 235.0f, 30.0f);
		canvas.drawTextOnPath(this.dayName, this.path, 0.0f,
				0.0f, this.textPaint);

		// This 476 ring's arcRect is reused for every letter path in the loop. radius changes to
		// 496 inside the loop, but only for the circles.
		this.radius = this.outerRadius
				- (this.outerRadius / 5);
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		this.textPaint.setTextSize(sizeF / 12.0f);
		this.paint.setStrokeWidth(thinStroke);
		PaintUtils.setColorFromHex(new StringBuilder("#"),
				this.colorHex, this.paint);
		this.dayAngleStep = 18;
		// Six passes match the six letters in each array. Index 0 sits at 220 degrees and each
		// next one is 18 less, so index 5 is at 130.
		for (int index = 0; index <= 5; index++) {
			this.radius = this.outerRadius
					- (this.outerRadius / 6);
			this.angle = ((220 - this.dayAngleStep * index)
					* 3.141592653589793d) / 180.0d;
			this.pointX = (float) ShapeMath.cosineOffset(
					this.angle, this.radius,
					(double) this.centerX);
			this.pointY = (float) ShapeMath.sineOffset(
					this.angle, this.radius,
					(double) this.centerY);
			// Each circle's radius is five units, 50 for a size of 600.
			canvas.drawCircle(this.pointX,
					this.pointY, (float) (this.unit * 5),
					this.paint);
			// If todayDay matches none of these, weekLetters keeps the array chosen on an earlier
			// draw or its initial value.
			if (this.todayDay.equalsIgnoreCase("Mon")) {
				this.weekLetters = this.mondayLetters;
			} else if (this.todayDay
					.equalsIgnoreCase("Tue")) {
				this.weekLetters = this.tuesdayLetters;
			} else if (this.todayDay
					.equalsIgnoreCase("Wed")) {
				this.weekLetters = this.wednesdayLetters;
			} else if (this.todayDay
					.equalsIgnoreCase("Thu")) {
				this.weekLetters = this.thursdayLetters;
			} else if (this.todayDay
					.equalsIgnoreCase("Fri")) {
				this.weekLetters = this.fridayLetters;
			} else if (this.todayDay
					.equalsIgnoreCase("Sat")) {
				this.weekLetters = this.saturdayLetters;
			} else if (this.todayDay
					.equalsIgnoreCase("Sun")) {
				this.weekLetters = this.sundayLetters;
			}
			this.path.reset();
			// Each letter's path is a 5 degree arc starting 2 degrees below its circle's angle,
			// such as 218 to 223 for index 0.
			this.path.addArc(this.arcRect,
					(float) (218 - this.dayAngleStep * index),
					5.0f);
			canvas.drawTextOnPath(this.weekLetters[index], this.path,
					0.0f, 0.0f, this.textPaint);
		}

		// Inner group: arcs from 255 back to 165 degrees at radii 59 + 297 = 356 and then 297.
		this.radius = this.outerRadius / 10 + (this.outerRadius / 2);
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		canvas.drawArc(this.arcRect, 255.0f, -90.0f, false, this.paint);

		this.radius = this.outerRadius / 2;
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		canvas.drawArc(this.arcRect, 255.0f, -90.0f, false, this.paint);

		// The ticks run from the 297 ring still held in radius out to the 356 ring, at two fixed
		// angles.
		this.lineEndRadius = (this.outerRadius / 10)
				+ (this.outerRadius / 2);
		this.paint.setStrokeWidth(thickStroke);
		this.angle = 4.4505895925855405d;
		this.pointX = (float) ShapeMath.cosineOffset(
				4.4505895925855405d, this.radius,
				(double) this.centerX);
		this.pointY = (float) ShapeMath.sineOffset(
				this.angle, this.radius,
				(double) this.centerY);
		this.lineEndX = (float) ShapeMath.cosineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerX);
		lineEndY = (float) ShapeMath.sineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerY);
		canvas.drawLine(
				this.pointX, this.pointY,
				this.lineEndX, lineEndY,
				this.paint);
		this.angle = 2.8797932657906435d;
		this.pointX = (float) ShapeMath.cosineOffset(
				2.8797932657906435d, this.radius,
				(double) this.centerX);
		this.pointY = (float) ShapeMath.sineOffset(
				this.angle, this.radius,
				(double) this.centerY);
		this.lineEndX = (float) ShapeMath.cosineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerX);
		lineEndY = (float) ShapeMath.sineOffset(
				this.angle, this.lineEndRadius,
				(double) this.centerY);
		canvas.drawLine(
				this.pointX, this.pointY,
				this.lineEndX, lineEndY,
				this.paint);

		// The third inner arc uses radius 297 - 59 = 238.
		this.radius = ((this.outerRadius / 2)
				- (this.outerRadius / 10));
		this.arcRect.set(
				(float) (this.centerX - this.radius),
				(float) (this.centerY - this.radius),
				(float) (this.centerX + this.radius),
				(float) (this.centerY + this.radius));
		canvas.drawArc(this.arcRect, 255.0f, -90.0f, false, this.paint);
		// FILL_AND_STROKE makes the two dots solid, radius two units (20), at the tick angles. The
		// next onDraw sets STROKE again at its start.
		this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
		this.angle = 4.4505895925855405d;
		this.pointX = (float) ShapeMath.cosineOffset(
				4.4505895925855405d, this.radius,
				(double) this.centerX);
		this.pointY = (float) ShapeMath.sineOffset(
				this.angle, this.radius,
				(double) this.centerY);
		canvas.drawCircle(this.pointX, this.pointY,
				(float) doubleUnit, this.paint);
		this.angle = 2.8797932657906435d;
		this.pointX = (float) ShapeMath.cosineOffset(
				2.8797932657906435d, this.radius,
				(double) this.centerX);
		this.pointY = (float) ShapeMath.sineOffset(
				this.angle, this.radius,
				(double) this.centerY);
		canvas.drawCircle(this.pointX, this.pointY,
				(float) doubleUnit, this.paint);
	}

	@Override
	public final void setColor(String colorHex) {
		this.colorHex = colorHex;
		invalidate();
	}

	@Override
	public final void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		invalidate();
	}

	@Override
	public final void refresh() {
		// updateDate runs before invalidate so the next draw uses the new strings.
		updateDate();
		invalidate();
	}

	@Override
	public final void scheduleRedraw() {
		// Posts the same task as the constructor, 350 ms later, on the calling thread's Looper.
		new Handler().postDelayed(
				new ClockUpdateTask(this, 21), 350L);
	}

	/**
	 * todayDay comes from getTodayDay and drives the choice of letters. dayOfMonth and dayName
	 * come from LauncherUtils with patterns dd and EEE.
	 */
	public final void updateDate() {
		this.todayDay = getTodayDay();
		this.dayOfMonth = LauncherUtils
				.formatCurrentDate("dd");
		this.dayName = LauncherUtils
				.formatCurrentDate("EEE");
	}
}
