/*
 * Draws a circular face of text along arcs: a stroked arc across the top, two rings of three
 * labels on 40-degree arcs, one label along the upper half circle, and four radial ticks ending in
 * dots. Every radius derives from radius, gap and strokeUnit around (centerX, centerY). Those
 * fields, like paint, path, bounds and textPaint, are never assigned in this class, so other code
 * must fill them in before drawing. setText and setTypeface store a value and invalidate.
 * updateDays fills two labels from LauncherUtils, and refreshDelayed schedules a WidgetUpdateTask
 * 350 ms later.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.gauge5.WidgetUpdateTask;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

@SuppressLint("ViewConstructor")
public final class CircularFaceView extends RelativeLayout implements FaceWidget {

	/*
	 * Primitive integers
	 */

	public int strokeUnit,
			radius,
			gap,
			angle,
			arcRadius,
			centerX,
			centerY,
			labelRadius;

	/*
	 * Primitive floats
	 */

	public float startX, startY, endX;

	public float offset, progress;

	public boolean dataLoaded, showSecondary;

	/*
	 * Strings
	 */

	public String title, topLeftLabel, topMidLabel, topRightLabel,
			lowerLeftLabel, lowerMidLabel, lowerRightLabel, bottomLabel, subtitle;

	/*
	 * Bound properties and objects
	 */

	public Paint paint;

	public Path path;

	public RectF bounds;

	/**
	 * onDraw draws nothing while this is null.
	 */
	public TextPaint textPaint;

	public Typeface typeface;

	/*
	 * Theme preferences
	 */

	public ThemePrefs provider;

	public CircularFaceView(Context context) {
		super(context);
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
		// Only the top left and top right labels are refreshed here; the other labels keep
		// whatever was assigned before.
		topLeftLabel = LauncherUtils.getWeekdayOffset(0x1);
		topRightLabel = LauncherUtils.getWeekdayOffset(0x2);
		invalidate();
	}

	@Override
	public void refreshDelayed() {
		// The no-argument Handler posts to the calling thread's Looper, so this must run on a
		// thread that has one, normally the UI thread.
		final Handler handler = new Handler();

		final WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(this, 8);
		final boolean showingPreview = ThemeState.showingPreview;

		handler.postDelayed(widgetUpdateTask, 350L);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (textPaint == null) {
			return;
		}

		textPaint.setTypeface(typeface);
		PaintUtils.applyColor(new StringBuilder("#"), title, paint);

		{ // Top Arc
			paint.setStyle(Paint.Style.STROKE);
			// With radius 200, gap 10 and strokeUnit 5 this arc has radius 120; it sweeps 120
			// degrees, from 210 to 330, across the top.
			arcRadius = radius / 2 + gap + strokeUnit * 2;
			bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
			canvas.drawArc(bounds, 210, 120, false, paint);

			// Upper label ring radius
			arcRadius = radius / 2 + strokeUnit * 3;
			// The upper ring sits at radius/2 + 15 strokeUnits (175 in the example), and the lower
			// ring sits at radius/2 + 9 (145); each splits 210 to 330 degrees into three 40-degree
			// arcs.
			labelRadius = arcRadius + strokeUnit * 12;
			path.reset();
			bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);

			// Top Left Label
			path.addArc(bounds, 210, 40);
			canvas.drawTextOnPath(topLeftLabel, path, 0, 0, textPaint);
			path.reset();
			bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);

			// Top Mid Label
			path.addArc(bounds, 250, 40);
			canvas.drawTextOnPath(topMidLabel, path, 0, 0, textPaint);
			path.reset();
			bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);

			// Top Right Label
			path.addArc(bounds, 290, 40);
			canvas.drawTextOnPath(topRightLabel, path, 0, 0, textPaint);

			// Lower Arc - Left Label
			arcRadius = radius / 2 + strokeUnit * 3;
			labelRadius = arcRadius + strokeUnit * 6;
			path.reset();
			bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);
			path.addArc(bounds, 210, 40);
			canvas.drawTextOnPath(lowerLeftLabel, path, 0, 0, textPaint);
			path.reset();
			bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);

			// Lower Arc - Mid Label
			path.addArc(bounds, 250, 40);
			canvas.drawTextOnPath(lowerMidLabel, path, 0, 0, textPaint);
			path.reset();
			bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);

			// Lower Arc - Right Label
			path.addArc(bounds, 290, 40);
			canvas.drawTextOnPath(lowerRightLabel, path, 0, 0, textPaint);

			// Bottom Label
			labelRadius = radius / 2 + gap + strokeUnit * 2;
			path.reset();
			bounds.set(centerX - labelRadius, centerY - labelRadius, centerX + labelRadius, centerY + labelRadius);
			path.addArc(bounds, 180, 180);
			// Follows the half circle from 180 to 360 degrees, the upper half, at the top arc's
			// radius, shifted by gap from the path.
			canvas.drawTextOnPath(bottomLabel, path, 0, gap, textPaint);
			angle = 210;

			// Four ticks at 210, 250, 290 and 330 degrees, the same angles that bound the label
			// arcs; each runs from radius - 2 strokeUnits (190 in the example) in to the top arc's
			// radius.
			for (int i = 0; i < 4; i++) {
				arcRadius = radius - strokeUnit * 2;
				startX = arcRadius * (float) Math.cos(Math.toRadians(angle)) + centerX;
				startY = arcRadius * (float) Math.sin(Math.toRadians(angle)) + centerY;
				path.reset();
				path.moveTo(startX, startY);
				arcRadius = radius / 2 + gap + strokeUnit * 2;
				endX = arcRadius * (float) Math.cos(Math.toRadians(angle)) + centerX;
				final float endY = arcRadius * (float) Math.sin(Math.toRadians(angle)) + centerY;

				path.lineTo(endX, endY);
				canvas.drawPath(path, paint);

				// Let's now shape the dot
				path.reset();
				// The dot needs FILL, and STROKE is restored so the next tick is drawn as a line.
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(startX, startY, strokeUnit / 2.0f, paint);
				paint.setStyle(Paint.Style.STROKE);
				angle = angle + 40;
			}
		}
	}
}
