/*
 * Draws a dot-style gauge from public fields that other code must fill in before the first draw:
 * size, strokeWidth, strokeBase, centre coordinates, height, paint, bounds, arcBounds and
 * textPaint. The constructor only calls super, so onDraw skips drawing entirely until textPaint is
 * set. Drawing layers rings, a progress arc, two dot rings, two tinted rings and three short
 * segments, then both labels. setColor and setTypeface only store the value and invalidate, so the
 * new value appears on the next onDraw. startUpdates schedules a StatusUpdateTask for this view
 * 350 ms later on a Handler.
 */
package app.gauge5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gauge4.StatusUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class DotGauge extends RelativeLayout implements MetricView
{
	public boolean attached, animating;
	public int ringCount, strokeBase, strokeWidth, radius;
	public String label, subLabel, colorHex;
	public float dotX, ringRadiusInner, pulseOffset, sweepAngle;
	public long startTime;
	public Paint paint;
	public Typeface typeface;
	public double angle;
	public Context context;
	public RectF bounds;
	public RectF arcBounds;
	public int size, centerX, centerY, cx, cy, height;
	public TextPaint textPaint;

	public DotGauge(Context context)
	{
		super(context);
	}

	@Override
	public final void setColor(String colorHex)
	{
		this.colorHex = colorHex;
		invalidate();
	}
	@Override
	public final void setTypeface(Typeface face)
	{
		this.typeface = face;
		invalidate();
	}
	@Override
	public final void resetLabel()
	{
		// The label is shortened with a trailing ellipsis to fit three quarters of cx pixels,
		// measured with textPaint's current size and typeface, so textPaint must already be set
		// here.
		label = context.getResources().getString(R.string.ram);
		label = (String) TextUtils.ellipsize
			(label, textPaint, cx * 3 / 4.0F, TextUtils.TruncateAt.END);
		invalidate();
	}
	@Override
	public final void startUpdates()
	{
		final boolean showingPreview = ThemeState.showingPreview;
		(new Handler()).postDelayed
			(
				new StatusUpdateTask(this, 28),
				350L
			);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Only textPaint is checked; paint, bounds and arcBounds are used without checks below, so
		// they must be set before the first draw once textPaint is.
		if (textPaint == null)
		{
			return;
		}

		textPaint.setTypeface(typeface);

		final int strokeWidth = this.strokeWidth;
		final Paint paint = this.paint;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float) strokeWidth / 6);
		PaintUtils.setColorFromBuilder(new StringBuilder("#"), colorHex, paint);

		// All radii use integer arithmetic; with size 100 and strokeWidth 6 this outer ring has
		// radius 94, the next ring 50 and the progress arc 59.
		int radius = size - strokeWidth;
		RectF bounds = this.bounds;
		final int centerX = this.centerX;
		final int centerY = this.centerY;
		// Rings and the progress arc are centred on centerX/centerY, while the dot rings and later
		// rings use cx/cy, so both pairs must describe the same point for the layers to line up.
		bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStrokeWidth((float) strokeWidth / 3);
		radius = size / 2;
		bounds = this.bounds;
		final int centerX2 = this.centerX;
		final int centerY2 = this.centerY;

		int left2 = centerX2 - radius;
		int top2 = centerY2 - radius;
		int right2 = centerX2 + radius;
		int bottom2 = centerY2 + radius;
		bounds.set(left2, top2, right2, bottom2);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStrokeWidth(strokeWidth);
		PaintUtils.setColorFromBuilder(new StringBuilder("#"), colorHex, paint);
		radius = size * 65 / 100 - strokeWidth;
		bounds = this.bounds;
		final int centerX3 = this.centerX;
		final int centerY3 = this.centerY;

		int left3 = centerX3 - radius;
		int top3 = centerY3 - radius;
		int right3 = centerX3 + radius;
		int bottom3 = centerY3 + radius;
		bounds.set(left3, top3, right3, bottom3);
		float val2 = sweepAngle;
		// this.bounds is the same object filled just above, and the arc starts at 270 degrees
		// (straight up) and runs sweepAngle degrees clockwise.
		canvas.drawArc(this.bounds, 270, val2, false, paint);

		PaintUtils.setColorFromBuilder(new StringBuilder("#"), colorHex, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float) strokeWidth / 4);
		// this.radius is shared state that each later layer overwrites before use; with size 100
		// and strokeWidth 6 it is 94 here and 82 for the inner dots.
		this.radius = size - strokeWidth;

		int ang = 0;

		// Outer ring of dots, one every 10 degrees
		while (ang < 360)
		{
			this.angle = ang * Math.PI / 180;

			this.dotX = (float) ShapeMath.sineOffset(this.angle, this.radius, this.cx);
			float circleY = (float) ShapeMath.cosineOffset(this.angle, this.radius, this.cy);
			// 36 hollow dots of radius strokeWidth, one every 10 degrees, placed by ShapeMath from
			// the angle, this.radius and the cx/cy centre.
			canvas.drawCircle(this.dotX, circleY, strokeWidth, paint);
			ang += 10;
		}

		this.radius = size - 3 * strokeWidth;
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		ang = 0;

		// Inner ring of small dots, one every 5 degrees
		while (ang < 360)
		{
			this.angle = ang * Math.PI / 180;

			this.dotX = (float) ShapeMath.sineOffset(this.angle, this.radius, this.cx);
			float circleY = (float) ShapeMath.cosineOffset(this.angle, this.radius, this.cy);
			// Filled dots of a quarter strokeWidth, 72 in total, one every 5 degrees.
			canvas.drawCircle(this.dotX, circleY, strokeWidth / 4.0F, paint);
			ang += 5;
		}
		// The "#80" prefix, followed by a six-digit colorHex, reads as #AARRGGBB with alpha 0x80,
		// so this ring is semi-transparent; "#4D" below works the same way with a lower alpha.
		PaintUtils.setColorFromBuilder(new StringBuilder("#80"), colorHex, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((2 * strokeWidth));
		radius = size - 5 * strokeWidth;
		this.radius = radius;
		bounds = arcBounds;
		final int cx = this.cx;
		final int cy = this.cy;

		int left = cx - radius;
		int top = cy - radius;
		int right = cx + radius;
		int bottom = cy + radius;
		bounds.set(left, top, right, bottom);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		// A thin white ring six strokeWidths inside size, over the tinted ring just drawn.
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth((float) strokeWidth / 2);
		radius = size - 6 * strokeWidth;
		this.radius = radius;
		bounds = arcBounds;
		final int cx2 = this.cx;
		final int cy2 = this.cy;

		int left4 = cx2 - radius;
		int top4 = cy2 - radius;
		int right4 = cx2 + radius;
		int bottom4 = cy2 + radius;
		bounds.set(left4, top4, right4, bottom4);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		PaintUtils.setColorFromBuilder(new StringBuilder("#4D"), colorHex, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float) strokeBase / 4);
		radius = size / 4;
		this.radius = radius;
		bounds = arcBounds;
		final int cx3 = this.cx;
		final int cy3 = this.cy;

		int left5 = cx3 - radius;
		int top5 = cy3 - radius;
		int right5 = cx3 + radius;
		int bottom5 = cy3 + radius;
		bounds.set(left5, top5, right5, bottom5);
		// Three 60-degree segments at radius size/4: 300-360 (drawn backwards from 0), 60-120 and
		// 180-240, with gaps between them.
		canvas.drawArc(arcBounds, (float) 0, (float) -60, false, paint);
		canvas.drawArc(arcBounds, (float) 60, (float) 60, false, paint);
		canvas.drawArc(arcBounds, (float) 180, (float) 60, false, paint);
		canvas.drawText
			(subLabel, (float) this.centerX, (float) this.centerY + strokeWidth, textPaint);
		// The label baseline sits at 12% of height, above the rings; subLabel is drawn just below
		// the centre.
		canvas.drawText
			(label, this.centerX, this.height * 12 / 100.0F, textPaint);
	}
}
