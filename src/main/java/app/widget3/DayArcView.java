/*
 * Draws a date face: a stroked trapezoid near the top, a short horizontal rule, an arc under it,
 * and the weekday, day, month and year as centred white text placed around them. Every position
 * comes from the constructor's width and height, with rowHeight one twenty-third of the height. In
 * preview mode fixed sample strings are used and no task or touch listener is set up. Otherwise
 * the constructor posts a WidgetRefreshTask and installs a TouchRegionHandler. refresh loads the
 * current date parts, and scheduleRedraw posts the task again after 350 ms.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.clock.LayoutUtils;
import app.clock.TouchRegionHandler;

public final class DayArcView extends RelativeLayout implements CalendarWidget {

	public final int viewWidth;

	public final int viewHeight;

	public String monthText = "";

	public String weekdayText = "";

	public String dayText = "";

	public String yearText = "";

	public final Path path;

	public final RectF arcRect;

	public final float rowHeight;

	public final float arcCenterY;

	public final float lineY;

	public final Paint paint;

	public final TextPaint textPaint;

	public final float centerX;

	public final int unit;

	public Typeface typeface;

	public float arcAngle;

	public String colorHex;

	public boolean touchMoved;

	public boolean touchConsumed;

	public float touchDownX;

	public float touchDownY;

	public DayArcView(int width, int height, Activity activity,
			Context context, Typeface typeface, String colorHex, boolean preview) {
		super(context);
		this.viewWidth = width;
		this.viewHeight = height;
		this.typeface = typeface;
		this.colorHex = colorHex;
		// Integer division, so widths of 700 and 720 both give a unit of 20.
		this.unit = width / 35;
		float f = width;
		this.centerX = f / 2.0f;
		// For a height of 460, rowHeight is 20, arcCenterY is 270 (13.5 rows) and lineY is 200 (10
		// rows).
		this.rowHeight = height / 23.0f;
		this.arcCenterY = this.rowHeight / 2.0f + this.rowHeight * 13.0f;
		this.lineY = this.rowHeight * 10.0f;
		this.arcRect = new RectF();
		this.paint = new Paint(1);
		this.path = new Path();
		this.textPaint = new TextPaint(1);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setTextAlign(Paint.Align.LEFT);
		this.textPaint.setTextSize(f / 18.0f);
		this.textPaint.setColor(-1);
		this.textPaint.setTypeface(typeface);
		// CENTER is the alignment in force at draw time, so each string is centred on the midpoint
		// of its path.
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		// Preview mode shows fixed sample values
		if (preview) {
			this.monthText = "Jun";
			this.weekdayText = "Thu";
			this.dayText = "27";
			this.yearText = "2020";
		} else {
			new Handler().postDelayed(
					new WidgetRefreshTask(this, 15), 350L);
			setOnTouchListener(new TouchRegionHandler(this, context,
					width, height, context, activity, 22));
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.paint.setStrokeWidth(this.rowHeight / 4.0f);
		PaintUtils.setColorFromHex(
				PaintUtils.setPaintStrokeStyle(this.paint,
						Paint.Style.STROKE, "#"), this.colorHex, this.paint);
		this.path.reset();
		// The right-hand x values are the width minus the left-hand ones, so the trapezoid is
		// mirrored about the vertical centre line, with its top at one row and its bottom at eight
		// rows.
		this.path.moveTo(this.rowHeight * 18.0f, this.rowHeight);
		this.path.lineTo(this.rowHeight * 26.0f, this.rowHeight * 8.0f);
		float f = (float) this.viewWidth;
		this.path.lineTo(f - (this.rowHeight * 26.0f), this.rowHeight * 8.0f);
		this.path.lineTo(f - (this.rowHeight * 18.0f), this.rowHeight);
		this.path.close();
		canvas.drawPath(this.path, this.paint);
		float third = f / 3.0f;
		float twoThirds = f - third;
		canvas.drawLine(third, this.lineY,
				twoThirds, this.lineY, this.paint);
		this.textPaint.setTypeface(this.typeface);
		// dx works out to -7 rows and dy to -3.5 rows. The circle centred at (centerX, arcCenterY)
		// with radius sqrt(dx² + dy²), about 7.83 rows, therefore passes through the point 7 rows
		// left of centre on the rule's line. dx is passed to atan2 first, and for any positive
		// rowHeight arcAngle comes to about -116.57 degrees, making the start angle about 206.57.
		float dx = (this.centerX - (this.rowHeight * 7.0f)) - this.centerX;
		float dy = this.lineY - this.arcCenterY;
		this.arcAngle = (float) Math.toDegrees(
				Math.atan2((double) dx, (double) dy));
		float sqrt = (float) Math.sqrt(
				(double) ((dy * dy) + (dx * dx)));
		this.arcRect.set(this.centerX - sqrt, this.arcCenterY - sqrt,
				this.centerX + sqrt, this.arcCenterY + sqrt);
		// The sweep comes from LayoutUtils.scaleFromOrigin applied to arcAngle, and false leaves
		// the arc open without lines to the centre.
		canvas.drawArc(this.arcRect, 90.0f - this.arcAngle,
				LayoutUtils.scaleFromOrigin(this.arcAngle, 90.0f, 2.0f,
						180.0f),
				false, this.paint);
		this.path.reset();
		// An int product divided as float puts the weekday at 28 percent of the height (128.8 for
		// a height of 460), across the middle third.
		float weekdayY = (this.viewHeight * 28) / 100.0f;
		this.path.moveTo(third, weekdayY);
		this.path.lineTo(twoThirds, weekdayY);
		canvas.drawTextOnPath(this.weekdayText, this.path, 0.0f, 0.0f,
				this.textPaint);
		this.path.reset();
		float height = (float) this.viewHeight;
		// The day sits at three quarters of the height on a path a quarter of the width wide. For
		// a width of 720 and a height of 460 it runs from x 270 to 450 at y 345.
		this.path.moveTo((f / 2.0f) - (f / 8.0f),
				height - (height / 4.0f));
		this.path.lineTo((f / 2.0f) + (f / 8.0f),
				height - (height / 4.0f));
		canvas.drawTextOnPath(this.dayText, this.path, 0.0f, 0.0f,
				this.textPaint);
		this.path.reset();
		// Month and year share the half-height line, with the month centred in the left third and
		// the year in the right third.
		this.path.moveTo(0.0f, height / 2.0f);
		this.path.lineTo(third,
				height / 2.0f);
		canvas.drawTextOnPath(this.monthText, this.path, 0.0f, 0.0f,
				this.textPaint);
		this.path.reset();
		this.path.moveTo(twoThirds,
				height / 2.0f);
		this.path.lineTo(f, height / 2.0f);
		canvas.drawTextOnPath(this.yearText, this.path, 0.0f, 0.0f,
				this.textPaint);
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
		this.dayText = LauncherUtils.getCurrentDayOfMonth();
		this.weekdayText = LauncherUtils.getCurrentWeekdayShort();
		this.monthText = LauncherUtils.getCurrentMonthShort();
		this.yearText = LauncherUtils.getCurrentYear();
		invalidate();
	}

	@Override
	public final void scheduleRedraw() {
		new Handler().postDelayed(
				new WidgetRefreshTask(this, 15), 350L);
	}
}
