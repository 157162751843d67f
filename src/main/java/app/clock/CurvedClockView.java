/*
 * Draws the time as three white text strings: a large main string across the width, plus a smaller
 * minute string and a period string near the right edge. Size and paint are fixed in the
 * constructor. Outside preview it posts a tick task after 350 ms and installs a touch listener.
 * Attaching to a window creates a new Handler and tick task and runs the task at once. Variant 0
 * uses DigitalClockTicker and smaller text, and the other variants use DigitalTickTask.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;

import java.util.Calendar;

public final class CurvedClockView extends RelativeLayout
        implements ClockFace {

	public final float height;
	public final float unit;
	public final float width;
	public final Path linePath;
	public Handler handler;
	public Typeface typeface;
	public Calendar calendar;
	public Runnable refreshTask;
	public final Paint paint;
	public final int variant;
	public final Context context;
	public float touchStartX;
	public float touchStartY;
	public boolean paused;
	public boolean dragged;

	public String timeText = "";
	public String minuteText = "";
	public String periodText = "";
	public boolean detached = false;

	public CurvedClockView(Context context, int width, int height, Typeface typeface, boolean showingPreview1, int variant) {
		super(context);
		this.variant = variant;
		this.context=context;

		timeText = "";
		minuteText = "";
		periodText = "";
		detached = false;
		if (variant == 1){
			this.typeface = typeface;
			this.width = width;
			this.height = height;
			this.unit = width / 30f;

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setDither(true);
			paint.setStrokeWidth(4f);
			paint.setTextAlign(Paint.Align.CENTER);

			linePath = new Path();

			// Preview mode shows fixed strings and never schedules ticks or installs a touch
			// listener.
			if (showingPreview1)
			{
				timeText = "16:04";
				minuteText = "27";
				periodText = "am";
			}
			else scheduleRefresh();

		    if(!showingPreview1) setOnTouchListener(new WidgetTouchListener(this, context,width,height, context, 4));

			return;
		}

		this.typeface = typeface;
		this.width = width;
		this.height = height;
		this.unit = width / 30f;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		paint.setStrokeWidth(4f);
		paint.setTextAlign(Paint.Align.CENTER);

		linePath = new Path();

		if (showingPreview1)
		{
			timeText = "12:00";
			minuteText = "20";
			periodText = "PM";
		}
		else scheduleRefresh();

	    if (!showingPreview1)
			setOnTouchListener(new TouchHandler2(this, context, width, height, context, 23));
	}
	
	@Override
	public final void refresh() {
		// Only non-zero variants repost the tick task here. For variant 0 refresh does nothing.
		switch (this.variant){
			case 0:
				return;
			default:
				scheduleRefresh();
				return;
		}
	}
	
	/**
	 * Each call posts a single task with code 0, 350 ms ahead, on a new Handler bound to the
	 * calling thread's Looper. onAttachedToWindow instead builds its task with code 1.
	 */
	public final void scheduleRefresh() {
		switch(this.variant){
			case 0:
				new Handler().postDelayed(new DigitalClockTicker(this, 0), 350L);
				return;
			default:
				new Handler().postDelayed(new DigitalTickTask(this, 0), 350L);
				return;
		}
	}

	@Override
	public final void scheduleUpdate()
	{
		switch (this.variant)
		{
			case 0:
				scheduleRefresh();
				return;
			default:
				scheduleRefresh();
				return;
		}
	}

	/**
	 * Attaching runs the task at once rather than posting it. detached is false while attached and is
	 * set to true again on detach.
	 */
	@Override
	public final void onAttachedToWindow() {
		switch (this.variant){
			case 0:
				detached = false;
				super.onAttachedToWindow();
				handler = new Handler();
				refreshTask = new DigitalClockTicker(this, 1);
				refreshTask.run();
				return;
			default:
				detached = false;
				super.onAttachedToWindow();
				handler = new Handler();
				refreshTask = new DigitalTickTask(this, 1);
				refreshTask.run();
				return;
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		// Only the flag changes on detach, and handler and refreshTask keep their values.
		switch (this.variant){
			case 0:
				super.onDetachedFromWindow();
				detached = true;
				return;
			default:
				super.onDetachedFromWindow();
				detached = true;
				return;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Each string is drawn along a horizontal path at y = 0 with centre alignment, so the
		// path's midpoint sets x and the vertical offset becomes the baseline y. For variant 0 at
		// 300 by 120, the main text is 84 px, centred at x = 150 with baseline about 102.9. The
		// minute text is 40 px at x = 270 with baseline 60, and the period is 30 px at x = 275
		// with baseline 108.
		switch (this.variant){
			case 0:
				super.onDraw(canvas);

				paint.setTypeface(typeface);
				paint.setTextSize(height * 7f / 10f);
				paint.setColor(Color.WHITE);

				linePath.reset();
				linePath.moveTo(0, 0);
				linePath.lineTo(width, 0);
				canvas.drawTextOnPath(timeText, linePath, 0, height - height / 7f, paint);

				paint.setTextSize(height / 3f);
				linePath.reset();
				linePath.moveTo(width - width / 5f, 0);
				linePath.lineTo(width, 0);
				canvas.drawTextOnPath(minuteText, linePath, 0, height / 2f, paint);

				paint.setTextSize(height / 4f);

				linePath.reset();
				linePath.moveTo(width - width / 6f, 0);
				linePath.lineTo(width, 0);

				canvas.drawTextOnPath(periodText, linePath, 0, height - height / 10f, paint);
				return;
			default:
				// Other variants use 0.9 and 0.5 of the height for the main and minute text, with
				// the main baseline at seven eighths of the height.
				super.onDraw(canvas);

				paint.setTypeface(typeface);
				paint.setTextSize(height * 9f / 10f);
				paint.setColor(Color.WHITE);

				linePath.reset();
				linePath.moveTo(0, 0);
				linePath.lineTo(width, 0);
				canvas.drawTextOnPath(timeText, linePath, 0, height - height / 8f, paint);

				paint.setTextSize(height / 2f);
				linePath.reset();
				linePath.moveTo(width - width / 5f, 0);
				linePath.lineTo(width, 0);
				canvas.drawTextOnPath(minuteText, linePath, 0, height / 2f, paint);

				paint.setTextSize(height / 4f);

				linePath.reset();
				linePath.moveTo(width - width / 6f, 0);
				linePath.lineTo(width, 0);

				canvas.drawTextOnPath(periodText, linePath, 0, height - height / 10f, paint);
				return;
		}
	}

	@Override
	public final void setColor(String color) {
	}

	@Override
	public final void setTypeface2(Typeface typeface2)
	{
		switch (this.variant)
		{
			case 0:
				typeface = typeface2;
				invalidate();
				return;
			default:
				typeface = typeface2;
				invalidate();
				return;
		}
	}
}
