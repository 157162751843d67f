/*
 * Draws two centred lines of white text: the start and end hour joined by " : " and, below them,
 * the period in lower case. Layout values come from the view size once, in the constructor. onDraw
 * then rebuilds the shared linePath for each line before drawing on it. A preview shows 09 : 15
 * and am; a live view posts a ClockUpdateTask with code 9 after 350 ms, as scheduleUpdate does,
 * and installs a TouchHandler2. setColor and setTypeface2 store the new value and invalidate.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.util.Calendar;

import app.battery.TouchHandler2;
import app.geometry.ShapeMath;

public final class DualTimeView extends RelativeLayout implements ClockFace {

	public boolean active;
	public boolean stopped;
    public int gap;
    public int midLineY;

    @Override
    public void refresh() {
    }

    public int top;
    @Override
    public void scheduleUpdate() {
        new Handler().postDelayed(new ClockUpdateTask(this, 9), 350L);
    }

    public int strokeW;
    public float scaleX;
    public float scaleY;
    public Typeface typeface;
    public String colorHex;
    public final Context context;
    public TextPaint textPaint;
    public Calendar calendar;
    public Path linePath;
    public int viewWidth;

	public DualTimeView(Context context, int viewWidth, int viewHeight, Typeface typeface2, String color, boolean preview) {
		super(context);

        colorHex = color;
        this.context = context;
        typeface = typeface2;

        // Layout values and the paint are set only when both sizes are nonzero; for 400 by 300
        // this gives strokeW 10, top 100, gap 50 and midLineY 150.
        if (viewWidth != 0 && viewHeight != 0) {
            this.viewWidth = viewWidth;
            strokeW = viewWidth/40;
            top = viewHeight/3;
            gap = viewHeight/6;
            midLineY = viewHeight/2;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            linePath = new Path();

            if (preview) {
            	startHour = "09";
            	endHour = "15";
                period = "AM";
            } else {
                new Handler().postDelayed(new ClockUpdateTask(this, 9), 350L);
            }
        }
        if (!preview) {
            setOnTouchListener(new TouchHandler2(this, context, viewWidth, viewHeight, context, 29));
        }
	}

    public String startHour = "";
    public String endHour = "";

    public String period = "";

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		textPaint.setStrokeWidth(strokeW*4);
		textPaint.setStyle(Paint.Style.STROKE);
		ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
		textPaint.setStrokeWidth(strokeW/3.0F);
		textPaint.setStyle(Paint.Style.STROKE);
		ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
		// -1 is 0xFFFFFFFF, opaque white.
		textPaint.setColor(-1);
		textPaint.setTextSize(strokeW*10);
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);

		// The one path is reused, so reset clears the previous line; the hour text then runs along
		// y = top + gap, 150 in the example, at size 100, and the offset of -20 lifts it 20 px
		// above the path.
		linePath.reset();
		linePath.moveTo(0, top+gap);
		linePath.lineTo(viewWidth, top+gap);

		String finalHour = startHour+" : "+endHour;
		canvas.drawTextOnPath(finalHour, linePath, 0, -(strokeW*2), textPaint);

		textPaint.setTextSize(strokeW*8);

		// Second line at midLineY + gap, 200 in the example, at text size 80; the offset of +20
		// places it 20 px below the path.
		linePath.reset();
		linePath.moveTo(0, midLineY+gap);
		linePath.lineTo(viewWidth, midLineY+gap);

		// The preview's "AM" is drawn as "am".
		String finalPeriod = period.toLowerCase();
		canvas.drawTextOnPath(finalPeriod, linePath, 0, strokeW*2, textPaint);
	}

	@Override
	public void setColor(String color) {
		colorHex = color;
		invalidate();
	}

	@Override
	public void setTypeface2(Typeface typeface) {
		this.typeface = typeface;
		invalidate();
	}

	public String mStartHour;

}
