/*
 * Draws a battery-shaped gauge with four parts: an outlined body, a column of five outlined dots,
 * filled dots chosen by `value` in 20-percent steps, and the value and label as text. The
 * constructor builds the paints and path only when both size arguments are non-zero. onDraw
 * returns early while `paint` is null, so a zero-sized view draws nothing. Preview mode fixes the
 * value at 58 and reads the label from ThemeState.keyboardCache; live mode schedules a
 * WidgetUpdateTask instead. setColor, setTypeface and resetLabel store new state and call
 * invalidate so onDraw repaints with it.
 */
package app.gauge5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import settings.theme.ThemeLabel;
import app.util.ThemeState;

public final class BatteryGaugeView extends RelativeLayout implements MetricView {
	
	/**
	 * Width and height come from the constructor arguments, not from layout, so all geometry below
	 * follows the size passed in.
	 */
	public float width;
	public float height;
	public float centerX;		
	/**
	 * One thirty-fifth of the width, used as the outline stroke; for example, width 350 gives a 10
	 * px stroke.
	 */
	public float strokeUnit;
	public float dotRadius;
	public float levelWidth;
	public float levelHeight;
	
	public String label = "";
	public Path batteryPath;
	public Paint paint;
	public TextPaint textPaint;
	
	public String colorHex;
	public Typeface typeface;
	
	public final Context context;

	/**
	 * Level in percent; onDraw fills dots only for values from 1 to 100, so 0, negatives or
	 * anything above 100 leave every dot hollow.
	 */
	public long value;
	public boolean isCharging;
	
    public boolean isAnimating; 

    public long lastSample;
    public long lastUpdate;
    public long lastRead;

    
	public BatteryGaugeView(Context context, int widthParam, int heightParam,
							String colorParam, Typeface typefaceParam, boolean isPreview) {

		super(context);

		this.context = context;		
		colorHex = colorParam;
		typeface = typefaceParam;

		// With a zero width or height, paint, textPaint and batteryPath stay null and only the
		// touch listener below can be set.
		if (widthParam != 0 && heightParam != 0) {
			
			width = widthParam;
			height = heightParam;	
			strokeUnit = width / 35;
			
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTypeface(typeface);
			// Rounds the corners of the battery outline with radius width/5; width 350 gives 70 px
			// rounding.
			paint.setPathEffect(new CornerPathEffect(width / 5));
	
			batteryPath = new Path();
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
						
			label = context.getResources().getString(R.string.ram);
				
			if (isPreview) {
				
				value = 58;
				
				// Preview mode requires keyboardCache to hold a ThemeLabel under the key "RAM";
				// any other type fails the cast.
				ThemeLabel themeLabel = (ThemeLabel) ThemeState.keyboardCache.get("RAM");
				label = themeLabel.label;
				
			} else {

				startUpdates();
			}			
		}

		// Only live widgets get a touch listener, and this check runs even when the size was zero.
		if (!isPreview) {
			
			setOnTouchListener(new WidgetTouchListener(this, context, widthParam, heightParam, context, 13));
		}
	}

	@Override
    public final void setColor(String color) {
		
		colorHex = color;		
		invalidate();
	}
	
	@Override
    public final void setTypeface(Typeface widgetTypeface) {
		
		typeface = widgetTypeface;		
		invalidate();
	}
	
	@Override
    public final void resetLabel() {
        CharSequence sequence;
        
		// Reloads the string resource and shortens it with a trailing ellipsis to fit height/4
		// pixels, measured with textPaint's current text size, which after any draw is the width/3
		// set in onDraw.
		label = context.getResources().getString(R.string.ram);		
		sequence = TextUtils.ellipsize(label, textPaint, height / 4, TextUtils.TruncateAt.END);		
		label = (String) sequence;
		invalidate();				
	}
	
	// start updating values
	
	@Override
    public final void startUpdates() {		

        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one. The task is posted once after 350 ms; any repetition is left to WidgetUpdateTask.
        Handler handler = new Handler();
		WidgetUpdateTask task = new WidgetUpdateTask(this, 4);
		boolean previewing = ThemeState.showingPreview;
		handler.postDelayed(task, 350);
	}

	@Override
	public final void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// A null paint means the constructor received a zero size.
		if (paint == null) {
			return;
		}
		
		centerX = width / 2;

        // draw large empty battery shape

		paint.setTextAlign(Paint.Align.CENTER);
		// Outlines use colorHex behind a plain "#" prefix; the filled dots further down use "#80"
		// as the prefix instead.
		PaintUtils.setHexColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit);
		
		batteryPath.reset();		
		// The outline starts at the top-left (width/5, height/4), passes two points computed by
		// ShapeMath, rises along x = width*4/5 and closes along the top edge; with width 350 and
		// height 400 the sides are at x=70 and x=280 and the top at y=100.
		batteryPath.moveTo(width / 5, height / 4);
		ShapeMath.lineToSubtracted(height, 8, height, batteryPath, width / 5);
		ShapeMath.lineToSubtracted(height, 8, height, batteryPath, width - (width / 5));
		batteryPath.lineTo(width - (width / 5), height / 4);
		batteryPath.lineTo(width / 5, height / 4);

		batteryPath.close();
		canvas.drawPath(batteryPath, paint);       
        
        // draw level dots

        dotRadius = (width * 2 / 10);
        
        // Top dot at height/10 + height/4 + height/60; height 600 gives 60+150+10 = 220. The other
        // four call LayoutUtils.scaleAndOffset with multipliers 2 to 5 and the same height/4 and
        // height/60 terms.
        canvas.drawCircle(centerX,
        		(height / 10) + (height / 4) + (height / 60),
        		dotRadius,
        		paint);
        
        canvas.drawCircle(centerX,       		
        		LayoutUtils.scaleAndOffset(height, 2, 10, (height / 4)) + (height / 60),
        		dotRadius,
        		paint);
        
        canvas.drawCircle(centerX,
        		LayoutUtils.scaleAndOffset(height, 3, 10, (height / 4)) + (height / 60),
        		dotRadius,
        		paint);

        canvas.drawCircle(centerX,
        		LayoutUtils.scaleAndOffset(height, 4, 10, (height / 4)) + (height / 60),
        		dotRadius,
        		paint);

        canvas.drawCircle(centerX,
        		LayoutUtils.scaleAndOffset(height, 5, 10, (height / 4)) + (height / 60),
        		dotRadius,
        		paint);

        // Same colorHex, but built from the "#80" prefix, so the filled dots differ from the
        // outlines only by that prefix.
        PaintUtils.setHexColor(new StringBuilder("#80"), colorHex, paint);

        paint.setStyle(Paint.Style.FILL);

        // Dots fill from the bottom (multiplier 5) upward, one per 20-percent band, with bands
        // using a strict lower and an inclusive upper bound: 20 fills one dot, 21 fills two, 58
        // fills multipliers 5, 4 and 3, and 81 to 100 adds the top dot.
        if (value > 0 && value <= 20) {
            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 5, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

        } else if (value > 20 && value <= 40) {
            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 5, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 4, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

        } else if (value > 40 && value <= 60) {
            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 5, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 4, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 3, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

        } else if (value > 60 && value <= 80) {
            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 5, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 4, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 3, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 2, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

        } else if (value > 80 && value <= 100) {
            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 5, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 4, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 3, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		LayoutUtils.scaleAndOffset(height, 2, 10, (height / 4)) + (height / 60),
            		dotRadius,
            		paint);

            canvas.drawCircle(centerX,
            		(height / 10) + (height / 4) + (height / 60),
            		dotRadius,
            		paint);
        }

		/*
		 * Draw value and label text.
		 */
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Text is always white, whatever colorHex holds.
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(width / 12);
        textPaint.setStyle(Paint.Style.FILL);
        
		centerX = width / 2;
		// Both texts below are drawn at width/3.
		textPaint.setTextSize(width / 3);
		batteryPath.reset();
		// A full-width horizontal path at 95 percent of the height, with CENTER alignment, centers
		// the percentage on width/2; height 400 puts it on y=380.
		batteryPath.moveTo(0, height * 95 / 100);
		batteryPath.lineTo(width, height * 95 / 100);
		canvas.drawTextOnPath(PaintUtils.appendSuffix(new StringBuilder(), (int) value, "%"),
				batteryPath, 0, 0, textPaint);
		
		batteryPath.reset();		
		// The path runs from y=height/4 up to 0 at x=width*3/5, so the label reads bottom to top
		// above the battery's top edge.
		batteryPath.moveTo(width * 3 / 5, height / 4);
		batteryPath.lineTo(width * 3 / 5, 0);
		canvas.drawTextOnPath(label, batteryPath, 0, 0, textPaint);
	}
}
