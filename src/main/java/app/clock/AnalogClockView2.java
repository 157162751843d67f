/*
 * Draws a rectangular frame with corner brackets, four dots and a central hexagon, and writes the
 * current time inside the hexagon, all sized from the view's dimensions. The constructor computes
 * the shared geometry (unit, margin, halfHeight) and creates paint and path only for a non-zero
 * size; onDraw reads that geometry and returns early while paint is null. Outside preview the
 * constructor posts a ClockUpdateTask after 350 ms and installs a touch listener, and updateTime
 * rewrites timeText from the clock and the 24-hour setting. The variant picks the touch handler,
 * task code and preview text, while both drawing branches run identical code.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.battery.TouchHandler2;

import java.util.Calendar;

public final class AnalogClockView2 extends RelativeLayout
        implements ClockFace {

	public final int variant;
	public final Context context;
	public Paint paint;
	public String color;
	public float height;
	/**
	 * unit is one fortieth of the smaller side and scales every stroke width, dot radius and
	 * hexagon corner drawn in onDraw.
	 */
	public float unit;
	public float width;
	public float halfHeight;
	public float margin;
	public Path path;
	public String timeText = "";
	public String formatPattern = "";
	public Typeface typeface;
	public Calendar calendar;
	public float touchStartX;
	public float touchStartY;
	public boolean pressed;
	public boolean dragged;

	public AnalogClockView2(Context context, int width, int height, String color1, Typeface typeface1, boolean showingPreview1, int variant) {
		super(context);

		this.variant = variant;
		this.context=context;
		this.timeText = "";
		this.formatPattern = "";
		// Variant 1 finishes here. With a zero width and height it leaves paint null and installs
		// neither a touch listener nor a refresh, whereas the other variants still do both at zero
		// size.
		if (variant == 1){
			this.color = color1;
			this.typeface = typeface1;

			if (width!= 0 || height != 0){
				this.width = width;
				this.height = height;
				// For a 400 by 200 view the height is smaller, so unit = 200 / 40 = 5, halfHeight
				// = 100 and margin = 10.
				if (width < height) {
					unit = width / 40f;
				} else unit = height / 40f;

				halfHeight = height / 2f;

				margin = unit * 2f;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setTypeface(typeface1);
				path = new Path();

				if (showingPreview1){
					timeText = "10:21";
				}else {
					scheduleRefresh();
					setOnTouchListener(new TouchHandler(this, context, width, height, 11));
				}
			}
			return;
		}

		this.color = color1;

		if (width != 0 || height != 0){

			this.width = width;
			this.height = height;
			this.typeface = typeface1;
			if (width < height){
				this.unit = this.width / 40F;
			}else {
				this.unit =this.height / 40F;
			}
			this.halfHeight = this.height / 2.0F;

			this.margin = this.unit * 2.0F;
			this.paint = new Paint(1);
			this.path = new Path();
		}

		if(!showingPreview1)
			setOnTouchListener(new TouchHandler2(this, context, width, height, context, 25));
		if(showingPreview1)
		{
			this.timeText = "09:26";
		}
		else scheduleRefresh();
	}

	@Override
	public final void refresh() {
	}

	/**
	 * The Calendar is created on first use and then reused. Each call resets it to the current
	 * instant and rereads the 24-hour preference, so a changed system setting shows on the next
	 * update. With 24-hour off, 14:05 becomes "02:05 PM".
	 */
	public final void updateTime() {
		switch (this.variant){
			case 0:
				if (this.calendar == null) {
					this.calendar = Calendar.getInstance();
				}
				this.calendar.setTimeInMillis(System.currentTimeMillis());
				if (DateFormat.is24HourFormat(this.context))
				{
					this.formatPattern = "HH:mm";
				}
				else {
					this.formatPattern = "hh:mm aa";
				}
				this.timeText = ((String) DateFormat.format(this.formatPattern, this.calendar));
				return;
			default:
				if (this.calendar == null) {
					this.calendar = Calendar.getInstance();
				}
				this.calendar.setTimeInMillis(System.currentTimeMillis());
				if (DateFormat.is24HourFormat(this.context)) {
					this.formatPattern = "HH:mm";
				}
				else {
					this.formatPattern = "hh:mm aa";
				}
				this.timeText = ((String) DateFormat.format(this.formatPattern, this.calendar));
				return;
		}
	}

	/**
	 * Each call posts one ClockUpdateTask 350 ms ahead on a new Handler, which is bound to the
	 * calling thread's Looper. The task code is 4 for variant 0 and 13 otherwise.
	 */
	public final void scheduleRefresh() {
		switch (this.variant){
			case 0:
				new Handler().postDelayed(new ClockUpdateTask(this, 4), 350L);
				return;
			default:
				new Handler().postDelayed(new ClockUpdateTask(this, 13), 350L);
				return;
		}
	}

	@Override
	public final void scheduleUpdate(){
		switch (this.variant){
			case 0:
				scheduleRefresh();
				return;
			default:
				scheduleRefresh();
				return;
		}
	}


	@Override
	public final void onDraw(Canvas canvas) {
		// paint is null when the view was built with zero width and height, so nothing is drawn.
		if (paint == null) {
			return;
		}
		switch (this.variant){
			case 0:
				super.onDraw(canvas);
				this.paint.setTypeface(this.typeface);

				// color must be hex digits without the '#', because Color.parseColor receives "#"
				// + color. An unparsable value throws IllegalArgumentException during drawing.
				paint.setColor(Color.parseColor("#" + this.color));
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit / 5f);

				path.reset();
				path.moveTo(margin, margin);
				path.lineTo(width - margin, margin);
				path.lineTo(width - margin, height - margin);
				path.lineTo(margin, height - margin);
				path.close();

				canvas.drawPath(this.path, paint);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.parseColor("#" + this.color));
				// The dots on the left and right edges sit at mid-height. The top dot sits
				// halfHeight from the left side and the bottom dot halfHeight from the right side,
				// which is the horizontal centre only when the view is square.
				canvas.drawCircle(margin, halfHeight, unit, paint);
				canvas.drawCircle(halfHeight, margin, unit, paint);
				canvas.drawCircle(width - margin, halfHeight, unit, paint);
				canvas.drawCircle(width - halfHeight, height - margin, unit, paint);
				paint.setColor(Color.parseColor("#" + this.color));

				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit / 2f);

				// Each thicker L-shaped bracket runs from a side's mid-height to a frame corner
				// and then on to the dot on the adjacent edge.
				path.reset();
				path.moveTo(margin, halfHeight);
				path.lineTo(margin, margin);
				path.lineTo(halfHeight, margin);

				path.moveTo(width - margin, halfHeight);
				path.lineTo(width - margin, height - margin);
				path.lineTo(width - halfHeight, height - margin);

				canvas.drawPath(this.path, this.paint);

				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#" + this.color));

				// Hexagon points lie at x = 14u, 19.5u, width − 19.5u and width − 14u, and at y =
				// 10u, height/2 and height − 10u. For the 400 by 200 example that gives x = 70,
				// 97.5, 302.5, 330 and y = 50, 100, 150.
				path.reset();
				path.moveTo(unit * 14f, height / 2f);
				path.lineTo(unit * 19f + unit / 2, unit * 10f);
				path.lineTo(width - (unit * 19f + unit / 2f), unit * 10f);
				path.lineTo(width - unit * 14f, height / 2f);
				path.lineTo(width - (unit * 19f + unit / 2f), height - unit * 10f);
				path.lineTo(unit * 19f + unit / 2f, height - unit * 10f);
				path.close();
				canvas.drawPath(this.path, paint);

				// Filling the same path black after stroking covers the inner half of the coloured
				// outline.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.BLACK);
				canvas.drawPath(this.path, paint);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setColor(Color.WHITE);
				// Centre alignment places the text at the midpoint of the path from width/4 to
				// 3·width/4, which is the view's horizontal centre. The vertical offset width/22
				// moves the baseline below mid-height: at width 400 the text is 40 px and the
				// offset is about 18 px.
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTextSize(width / 10);
				path.reset();
				path.moveTo(width / 4f, height / 2f);
				path.lineTo(width - (width / 4f), height / 2f);
				canvas.drawTextOnPath(this.timeText, path,0, width / 22f, paint);
				return;
			default:
				super.onDraw(canvas);
				this.paint.setTypeface(this.typeface);

				paint.setColor(Color.parseColor("#" + this.color));
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit / 5f);

				path.reset();
				path.moveTo(margin, margin);
				path.lineTo(width - margin, margin);
				path.lineTo(width - margin, height - margin);
				path.lineTo(margin, height - margin);
				path.close();

				canvas.drawPath(this.path, paint);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.parseColor("#" + this.color));
				canvas.drawCircle(margin, halfHeight, unit, paint);
				canvas.drawCircle(halfHeight, margin, unit, paint);
				canvas.drawCircle(width - margin, halfHeight, unit, paint);
				canvas.drawCircle(width - halfHeight, height - margin, unit, paint);
				paint.setColor(Color.parseColor("#" + this.color));

				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(unit / 2f);

				path.reset();
				path.moveTo(margin, halfHeight);
				path.lineTo(margin, margin);
				path.lineTo(halfHeight, margin);

				path.moveTo(width - margin, halfHeight);
				path.lineTo(width - margin, height - margin);
				path.lineTo(width - halfHeight, height - margin);

				canvas.drawPath(this.path, this.paint);

				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#" + this.color));

				path.reset();
				path.moveTo(unit * 14f, height / 2f);
				path.lineTo(unit * 19f + unit / 2, unit * 10f);
				path.lineTo(width - (unit * 19f + unit / 2f), unit * 10f);
				path.lineTo(width - unit * 14f, height / 2f);
				path.lineTo(width - (unit * 19f + unit / 2f), height - unit * 10f);
				path.lineTo(unit * 19f + unit / 2f, height - unit * 10f);
				path.close();
				canvas.drawPath(this.path, paint);

				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.BLACK);
				canvas.drawPath(this.path, paint);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setColor(Color.WHITE);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTextSize(width / 10);
				path.reset();
				path.moveTo(width / 4f, height / 2f);
				path.lineTo(width - (width / 4f), height / 2f);
				canvas.drawTextOnPath(this.timeText, this.path, 0 , width / 22f, paint);
				return;
		}
	}

	@Override
	public final void setColor(String color) {
		switch (this.variant){
			case 0:
				this.color = color;
				invalidate();
				return;

			default:
				this.color = color;
				invalidate();
				return;
		}
	}

	@Override
	public final void setTypeface2(Typeface typeface2)
	{
		switch (this.variant){
			case 0:
				this.typeface = typeface2;
				invalidate();
				return;
			default:
				this.typeface = typeface2;
				invalidate();
				return;
		}
	}
}
