/*
 * Draws a RAM-style gauge whose geometry is fixed at construction from width and height, all
 * scaled by unit, one fortieth of the width. In preview mode the constructor sets a fixed label
 * and "70%" and registers nothing; otherwise it schedules a StatusUpdateTask after 350 ms and
 * installs a ViewTouchHandler. label and subText are public fields changed by other code, and
 * onDraw draws rings, tick marks and arcs in colorHex, then both texts in white along horizontal
 * paths. setColor and setTypeface store the value and invalidate for the next draw.
 */
package app.gauge5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gauge4.StatusUpdateTask;
import app.battery.ViewTouchHandler;
import app.paint.PaintUtils;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

import com.lw.hitechthemer.launcher.R;

public final class RamGauge extends RelativeLayout implements MetricView
{
	public final int duration;
	public final Context context;
	public final Path textPath;
	public final TextPaint textPaint;
	public final float width, height, centerX, centerY, unit;
	public RectF bounds;
	public String label, subText;
	public float ringRadius, ringRadiusInner, pulseOffset;
	public long startTime;
	public Paint ringPaint;
	public Typeface typeface;
	public ValueAnimator animator;
	public String colorHex;
	public boolean attached, animating;

	public RamGauge(float width, float height, Context context,
		Typeface typeface, String colorHex, boolean preview)
	{
		super(context);

		duration = 1000;
		subText = "";
		this.context = context;

		this.width = width;
		this.height = height;

		this.colorHex = colorHex;
		this.typeface = typeface;

		// With width 400, unit is 10, centerX 200 and ringRadius 190; every radius and stroke
		// below is a multiple of unit.
		unit = (float) width / 40;
		centerX = (float) width / 2;
		centerY = (float) height / 2;
		final float smallRadius = centerX - (float) 5 * unit;

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth((float) 7 * unit);

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.parseColor("#ffffff"));
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(4 * unit);
		textPaint.setTypeface(typeface);

		ringRadius = centerX - (float) 1 * unit;
		bounds = new RectF();

		// ringPaint is replaced here, so this thin colorHex stroke is the paint onDraw starts
		// from.
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setColor(Color.parseColor("#" + colorHex));
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(unit / 4);

		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(unit / 2);
		// Color.parseColor throws IllegalArgumentException if "#" plus colorHex is not a valid
		// colour string.
		textPaint.setColor(Color.parseColor("#" + colorHex));

		textPath = new Path();
		bounds = new RectF();
		bounds.set
			(
				(centerX - smallRadius),
				(centerY - smallRadius), (centerX + smallRadius),
				(centerY + smallRadius)
			);

		label = context.getResources().getString(R.string.ram);

		// Preview shows fixed values instead of live updates
		if (preview)
		{
			// Preview reads the label from ThemeState.keyboardCache under "RAM", so that entry
			// must exist and be a ThemeLabel or this line fails.
			label = ((ThemeLabel) ThemeState.keyboardCache.get("RAM")).label;
			subText = "70%";
		}
		else
		{
			final boolean showingPreview = ThemeState.showingPreview;
			(new Handler())
				.postDelayed
					(
						new StatusUpdateTask(this, 27),
						350L
					);
		}

		// Only live gauges get touch handling; preview instances have none.
		if (!preview)
			setOnTouchListener
				(
					new ViewTouchHandler
					(
						this, context, width, height, context, 20
					)
				);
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
		label = context.getResources().getString(R.string.ram);
		label = (String) TextUtils
			.ellipsize(label, textPaint, (float) 9 * unit, TextUtils.TruncateAt.END);
		invalidate();
	}
	@Override
	public final void startUpdates()
	{
		final boolean showingPreview = ThemeState.showingPreview;
		(new Handler()).postDelayed
			(
				new StatusUpdateTask(this, 27),
				350L
			);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		final Paint paint = ringPaint;
		paint.setStyle(Paint.Style.STROKE);

		// The colour string is the builder's prefix with colorHex appended; a malformed result
		// makes Color.parseColor throw during the draw.
		paint.setColor
			(
				Color.parseColor
					(PaintUtils.buildColorPrefix(paint, (float) unit / 4, "#")
						.append(colorHex).toString())
			);
		paint.setStrokeWidth((float) unit / 3);

		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final float radius1 = ringRadius - 4f * unit;

		bounds.set(centerX - radius1, centerY - radius1, centerX + radius1, centerY + radius1);

		float radius2 = ringRadius - 7f * unit;

		bounds.set(centerX - radius2, centerY - radius2, centerX + radius2, centerY + radius2);
		paint.setStrokeWidth(2 * unit);

		// 21 tick marks, each 3 degrees long, starting every 5 degrees from 150 to 250 on radius
		// ringRadius - 7 units (120 px when width is 400).
		for (int i = 150; i <= 250; i += 5)
			canvas.drawArc(bounds, i, 3, false, paint);

		paint.setStrokeWidth((float) unit / 3);

		float radius3 = ringRadius - 8f * unit;
		bounds.set(centerX - radius3, centerY - radius3, centerX + radius3, centerY + radius3);
		paint.setStrokeWidth(((float) 3 * unit) / 4);
		final float radius8 = (float) unit / 4 + radius3;
		bounds.set(centerX - radius8, centerY - radius8, centerX + radius8, centerY + radius8);
		paint.setStrokeWidth((float) unit / 4);
		bounds.set(centerX - radius2, centerY - radius2, centerX + radius2, centerY + radius2);
		// Arc from 255 degrees spanning 255 degrees, ending at 150 degrees, so a 105-degree gap is
		// left at the bottom.
		canvas.drawArc(bounds, 255, 255, false, paint);
		paint.setStrokeWidth(((float) 3 * unit) / 4);
		float radius4 = ringRadius - (float) 6 * unit;

		final float radius11 = radius4 - (float) unit / 5;
		bounds.set(centerX - radius11, centerY - radius11, centerX + radius11, centerY + radius11);

		float radius6 = unit / 5;
		canvas.drawArc(bounds, 255, 255, false, paint);
		paint.setStrokeWidth(((float) 3 * unit) / 2);

		final float radius7 = radius4 + (float) unit / 3;
		bounds.set(centerX - radius7, centerY - radius7, centerX + radius7, centerY + radius7);

		// A thick 25-degree arc from 125 to 150 degrees, just outside the ring drawn above.
		canvas.drawArc(bounds, 125, 25, false, paint);
		paint.setStrokeWidth(radius6);

		final float radius9 = radius3 - ((float) 3 * unit) / 4;
		bounds.set(centerX - radius9, centerY - radius9, centerX + radius9, centerY + radius9);

		canvas.drawArc(bounds, 0, 360, false, paint);
		paint.setStrokeWidth(2 * unit);

		// ringRadius - 10.25 units, 87.5 px when width is 400; the four following arcs are
		// segments of this circle.
		radius4 = ringRadius - (float) 10f * unit - (float) 0.25 * unit;
		bounds.set(centerX - radius4, centerY - radius4, centerX + radius4, centerY + radius4);
		paint.setStrokeWidth(2 * unit);

		// The radius* locals are reused here as the rectangle's left, top, right and bottom edges.
		radius6 = centerX - radius4;
		radius3 = centerY - radius4;
		radius2 = centerX + radius4;
		radius4 = centerY + radius4;
		bounds.set(radius6, radius3, radius2, radius4);
		canvas.drawArc(bounds, 40, 30, false, paint);
		canvas.drawArc(bounds, 150, 50, false, paint);
		canvas.drawArc(bounds, 250, 40, false, paint);
		canvas.drawArc(bounds, 320, 30, false, paint);
		paint.setStrokeWidth((float) unit / 2);

		float radius5 = ringRadius - (float) 13 * unit;
		bounds.set(centerX - radius5, centerY - radius5, centerX + radius5, centerY + radius5);
		// A sweep of 360 makes this a full circle whatever the start angle.
		canvas.drawArc(bounds, 150, 360, false, paint);

		final TextPaint textPaint = this.textPaint;

		textPaint.setTypeface(typeface);

		final Path textPath = this.textPath;
		textPath.reset();
		textPath.moveTo(0, height / 2);
		textPath.lineTo(width, height / 2);
		// Text is reset to white and 3 units here, replacing the colorHex colour and 4-unit size
		// set in the constructor; resetLabel measures with whatever size textPaint holds at that
		// time.
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(3 * unit);
		// The path is a horizontal line across the full width, so with centre alignment the text
		// is centred at width/2, and the vertical offset of one unit puts the baseline just below
		// mid-height.
		canvas.drawTextOnPath(subText, textPath, 0, unit, textPaint);
		textPath.reset();
		textPath.moveTo(0, (9 * height) / 10);
		textPath.lineTo(width, (9 * height) / 10);
		// The label sits on a line at 90% of the height, shifted a further 2 units down.
		canvas.drawTextOnPath(label, textPath, 0, 2 * unit, textPaint);
	}
}
