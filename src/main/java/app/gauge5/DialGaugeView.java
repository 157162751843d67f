/*
 * Draws a dial gauge built from several parts. Three concentric sets of arc segments each leave a
 * gap at the bottom, and vertical lines drop from the gap edges to the lower edge of the view. A
 * thicker arc whose sweep is value × 3.6 degrees starts at the left, a gradient-shaded circle sits
 * on the same radius, and the label and percentage are drawn along vertical paths. As with the
 * sizes, paints and most paths exist only when width and height are both non-zero, and onDraw
 * draws nothing while paint is null. Preview mode fixes the value at 58 and reads the label from
 * ThemeState.keyboardCache; live mode schedules a WidgetUpdateTask and adds a touch listener.
 */
package app.gauge5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.WidgetTouchListener;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import settings.theme.ThemeLabel;
import app.util.ThemeState;

public final class DialGaugeView extends RelativeLayout implements MetricView {
	
	public float width;
	public float height;
	public float centerX;
	public float centerY;
	public float radius;
	public float tickX;
	public float tickY;
	public float strokeUnit;
	
	/**
	 * onDraw recomputes this from value on every draw, so the 340 default and the preview preset
	 * last only until the first draw.
	 */
	public float sweepAngle = 340;
	public String label = "";
	/**
	 * Built before the size check, so unlike the other paths it is never null; it is reused and
	 * reset for every tick line and both text paths.
	 */
	public final Path tickPath;
	public Paint paint;
	public TextPaint textPaint;
	public Path arcPath;
	public RectF bounds;
	
	public LinearGradient gradient;
	
	public String colorHex;
	public Typeface typeface;
	
	public final Context context;

    /**
     * Degrees in canvas orientation: y grows downward, so angles run clockwise from the positive x
     * axis and 90 points straight below the center.
     */
    public double angleDeg;
    public float textOffset;
    public long value;
    
    public boolean isAnimating;
    
    public long lastSample;
    public long lastUpdate;
    public long lastRead;
    public float animProgress;
    public float previousSweep;
    public boolean isTouchable;

	public DialGaugeView(Context context, int widthParam, int heightParam,
						 String colorParam, Typeface typefaceParam, boolean isPreview) {

		super(context);

		this.context = context;
		colorHex = colorParam;
		typeface = typefaceParam;

        tickPath = new Path();

		if (widthParam != 0 && heightParam != 0) {
			
			width = widthParam;
			height = heightParam;

			strokeUnit = width / 35;
			// Width 350 gives strokeUnit 10 and a text offset of 20 px.
			textOffset = strokeUnit * 2;

			bounds = new RectF();
			paint = new Paint();
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			arcPath = new Path();
			
            // Vertical gradient from black at y=0 to white at y=height, clamped outside that
            // range; onDraw applies it only to the inner circle.
            gradient = new LinearGradient(0, 0, 0, height,
            		Color.BLACK, Color.WHITE, Shader.TileMode.CLAMP);
			
			label = context.getResources().getString(R.string.ram);

			if (isPreview) {

				// 58 × 3.6 = 208.8 degrees, the same percent-to-degree conversion onDraw uses.
				sweepAngle = 58 * 3.6f;
				value = 58;

				// Preview mode requires keyboardCache to hold a ThemeLabel under the key "RAM".
				ThemeLabel themeLabel = (ThemeLabel) ThemeState.keyboardCache.get("RAM");
				label = themeLabel.label;
		
			} else {
				
				startUpdates();
			}
		} 
		
		if (!isPreview) {
			
			setOnTouchListener(new WidgetTouchListener(this, context,
					widthParam, heightParam, context, 12));
		}
	}	
	
	@Override
    public final void setColor(String color){
		
		colorHex = color;		
		invalidate();
	}
	
	@Override
    public final void setTypeface(Typeface widgetTypeface){
		
		typeface = widgetTypeface;		
		invalidate();
	}
	
	@Override
    public final void resetLabel() {
        CharSequence sequence;
        
		label = context.getResources().getString(R.string.ram);		
		// Ellipsizing is measured at width/12, the size onDraw uses for the label, with a limit of
		// width*2/10 pixels; width 360 allows 72 px.
		textPaint.setTextSize(width / 12);
		sequence = TextUtils.ellipsize(label, textPaint, width * 2 / 10, TextUtils.TruncateAt.END);
		label = (String) sequence;
		invalidate();				
	}
	
	// start updating values
	
	@Override
    public final void startUpdates() {
		
        Handler handler;
        
		// Binds to the calling thread's Looper; the task is posted once after 350 ms.
		handler = new Handler();
		WidgetUpdateTask task = new WidgetUpdateTask(this, 3);
		boolean previewing = ThemeState.showingPreview;
		handler.postDelayed(task, 350);
	}
	
	/*
	 * Draws nested arcs with vertical tick lines, the arc for the
	 * current value, the gradient circle and the texts.
	 */
	
	@Override
	public final void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		if (paint == null) {
			return;
		}

		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeUnit / 5);
		PaintUtils.setHexColor(new StringBuilder("#"), colorHex, paint);
		// Clears the gradient shader left on paint by the previous draw, so the arcs and ticks use
		// the plain color.
		paint.setShader(null);
		centerX = width / 2;
		centerY = height / 2;

		/*
		 * Generate radius for semicircular arc with associated dimensions and rect bounds.
		 */
		
		paint.setStyle(Paint.Style.STROKE);
		PaintUtils.setHexColor(new StringBuilder("#"), colorHex, paint);
		
		arcPath.reset();
		// Outer radius is width/3 minus one stroke unit, giving 106.67 for width 350. The two
		// segments run from 50 back to -60 degrees and from 165 back to 115, leaving the gap
		// between 50 and 115 at the bottom.
		radius = (width / 3) - strokeUnit;
		bounds.set(centerX - radius, centerY - radius,
				   centerX + radius,
				   centerY + radius);
		// The arcs accumulate in arcPath across all three rings and the path is drawn after each
		// ring is added, so earlier rings are painted again each time.
		arcPath.addArc(bounds, 50, -110);
		arcPath.addArc(bounds, 165, -50);
		
		/*
		 * Prepare and draw ticks for semicircle
		 */

		angleDeg = 50;
		
		// Polar-to-canvas conversion: with radius 106.67 at 50 degrees, the point lies 68.6 px
		// right of and 81.7 px below the center, and the line drops from there to y=height.
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));
		
		// draw vertical line from tick down to the bottom of the canvas
		
		tickPath.reset();
		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		// The second tick sits on the other end of the bottom gap, at 115 degrees.
		angleDeg = 115;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));

		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		
		/*  Draw second arc (added to the same path as the first)  */
		
		radius = PaintUtils.insetRadius(strokeUnit, 5, 2, width / 3);
		bounds.set(centerX - radius, centerY - radius,
				   centerX + radius,
				   centerY + radius);
		// Middle ring segments run from 110 to 250 and from 55 back to 5, so its ticks at 55 and
		// 110 mark that ring's gap ends.
		arcPath.addArc(bounds, 110, 140);
		arcPath.addArc(bounds, 55, -50);
		canvas.drawPath(arcPath, paint);
		
		canvas.drawPath(arcPath, paint);

		/*
		 * Prepare and draw ticks for semicircle
		 */

		angleDeg = 55;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));
		
		// draw vertical line from tick down to the bottom of the canvas
		
		tickPath.reset();
		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		angleDeg = 110;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));

		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		
		/*  Draw inner arc with its ticks  */
		
		radius = (width / 3) - (strokeUnit * 4);		
		bounds.set(centerX - radius, centerY - radius,
				   centerX + radius,
				   centerY + radius);
		arcPath.addArc(bounds, 100, 140);
		arcPath.addArc(bounds, 60, -50);
		
		canvas.drawPath(arcPath, paint);
		canvas.drawPath(arcPath, paint);
		
		angleDeg = 60;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));
		
		tickPath.reset();
		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();		
		angleDeg = 100;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));		
		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);				
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		
		// Extra ticks at 70, 80 and 90 divide the inner gap every 10 degrees; at 90 the cosine is
		// zero, so that line drops from directly below the center.
		angleDeg = 70;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));		
		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);				
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		
		angleDeg = 80;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));		
		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);				
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		
		angleDeg = 90;
		tickX = (float) (centerX + radius * 
				Math.cos(Math.toRadians(angleDeg)));
		tickY = (float) (centerY + radius * 
				Math.sin(Math.toRadians(angleDeg)));		
		tickPath.moveTo(tickX, tickY);
		tickPath.lineTo(tickX, height);				
		canvas.drawPath(tickPath, paint);
		
		tickPath.reset();
		
		/*  Draw indicator arc  */
		
		/*
		 * Draw arc for the current value
		 */

		arcPath.reset();		
		// The value arc is 1.5 stroke units wide and uses the "#80"-prefixed color.
		paint.setStrokeWidth(strokeUnit * 3 / 2);
		PaintUtils.setHexColor(new StringBuilder("#80"), colorHex, paint);

		// Start 180 is the left side and a positive sweep turns clockwise over the top: value 50
		// gives a half circle, and 100 gives 360, a full ring.
		sweepAngle = (float) (value * 3.6);
		radius = (width / 3) - (strokeUnit * 6);		
		bounds.set(centerX - radius, centerY - radius,
				   centerX + radius,
				   centerY + radius);
		arcPath.reset();
		arcPath.addArc(bounds, 180, sweepAngle);		
		canvas.drawPath(arcPath, paint);

		/*
		 * Draw inner circle with the gradient
		 */
		paint.setShader(gradient);
		// The style is still STROKE and the width and radius match the value arc, so this ring
		// lies on the value arc's circle, its colors supplied by the shader.
		canvas.drawCircle(centerX, centerY, radius, paint);
		
		/*
		 * Draw label along a vertical path
		 */
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(width / 12);		
        textPaint.setStyle(Paint.Style.FILL);
		tickPath.reset();	
		// The label runs upward along x = height − textOffset; with height 350 and offset 20 that
		// is x=330.
		tickPath.moveTo(height - textOffset, height);		
		tickPath.lineTo(height - textOffset, 0);
		canvas.drawTextOnPath(label, tickPath, 0, 0, textPaint);		

		/*
		 * Draw value as percentage
		 */	
		textPaint.setTextSize(width / 14);		
		tickPath.reset();	
		// The percentage path starts at a point ShapeMath computes from width, 3 and height/2,
		// then runs up to height/2 − width/3 at x = centerX + strokeUnit, just right of the
		// center.
		ShapeMath.moveToAddQuotient(width, 3, height / 2, tickPath, centerX + strokeUnit);		
		tickPath.lineTo(centerX + strokeUnit, height / 2 - width / 3);
		canvas.drawTextOnPath(PaintUtils.appendSuffix(new StringBuilder(), (int) value, "%"),
				tickPath, 0, 0, textPaint);
	}
}
