/*
 * Draws a battery status dial: a small center circle with the percent text, two concentric outline
 * arcs from 160° through 380°, a wider band between them swept by sweepAngle, a tick line at each
 * arc end, and a status word on a horizontal path below the center. The constructor fixes all
 * geometry from width and height once, so onDraw only reads those fields and reuses one Paint,
 * resetting its style, width and color before each group of shapes. With enable true it shows
 * fixed sample values; otherwise it posts a delayed ViewTask and installs a TouchHandler.
 * setLabel, setFont and refresh change color, typeface or status text and then call invalidate to
 * redraw.
 */
package app.battery;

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


import app.paint.PaintUtils;
import app.geometry.ShapeMath;
import app.util.LauncherUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class BatteryChargeView extends RelativeLayout implements  ViewListener
{

	public float touchX;
	public float touchY;
	public boolean enabledFlag;
	public boolean animatingFlag;

	/**
	 * Labels loaded from resources; refresh reloads both and copies one into statusString.
	 */
	public String chargingString, disCharging;
	public Paint paint ;
	public final Context context;

	public TextPaint textPaint;
	public String statusString;

	/**
	 * Hex color text that PaintUtils combines with a "#" prefix to color the strokes; setLabel
	 * replaces it.
	 */
	public  String colorHex;
	/**
	 * Sizes in pixels fixed at construction; radii, strokes and font size come from width, while
	 * height sets only centerY and the status path.
	 */
	public final int width,height;
	public int strokeWidth;
	public Typeface typeface;
	public int centerX,centerY;

	public int radius;
	public RectF  oval;
	/**
	 * Drawn with a "%" suffix; the constructor sets it only in the enable branch.
	 */
	public int percent;
	/**
	 * Degrees of the band, measured from the same 160° start as the outline arcs.
	 */
	public float sweepAngle;
	public Path trackPath;

	public float firstLineX1,firstLineX2,firstLineY1,firstLineY2;


	public float secondLineX1,secondLineX2,secondLineY1,secondLineY2;

	public BatteryChargeView( final Context context,final int width,
							  final int height, final String colorHex, final Typeface typeface, final boolean enable)
	{

		super(context);

		this.height=height;
		this.width=width;

		this.context=context;
		this.typeface=typeface;
		this.colorHex=colorHex;


		// When both sizes are 0 nothing is allocated, so paint, oval, trackPath and textPaint stay
		// null and onDraw returns early on the textPaint check; one nonzero size is enough to
		// enter.
		if(width != 0 || height != 0)
		{
			// Integer division: with width 300, strokeWidth is 10, radius 100, centerX 150 and the
			// font 15 px.
			this.strokeWidth=width/30;

			this.oval =new RectF();
			this.paint =new Paint(Paint.ANTI_ALIAS_FLAG);
			this.trackPath=new Path();
			centerX =width/2;
			centerY =height/2;
			this.radius =width/3;
			this.textPaint =new TextPaint(Paint.ANTI_ALIAS_FLAG);
			this.textPaint.setStyle(Paint.Style.FILL);

			this.textPaint.setTextAlign(Paint.Align.CENTER);

			float fontSize=width/20f;


			this.textPaint.setTextSize(fontSize);
			this.textPaint.setColor(Color.WHITE);
			this.textPaint.setTypeface(typeface);

			this.oval=new RectF();

			// Both halves equal radius/2, so with radius 100 each tick runs from 50+5=55 to
			// 50+25=75 from the center.
			int innerRadius=radius/2;
			int outterRadius=radius/2;


			// 160 degrees in radians
			firstLineX1= (float) ShapeMath.cosineOffset(2.792526803190927
					, innerRadius+outterRadius/10, 											 centerX);

			firstLineY1= (float) ShapeMath.sineOffset(2.792526803190927
					, innerRadius+outterRadius/10, 											 centerY);

			firstLineX2= (float) ShapeMath.cosineOffset(2.792526803190927
					, innerRadius+outterRadius/2, centerX);

			firstLineY2= (float) ShapeMath.sineOffset(2.792526803190927
					, innerRadius+outterRadius/2, centerY);

			// 380 degrees in radians
			secondLineX1= (float) ShapeMath.cosineOffset(6.632251157578453
					,innerRadius+outterRadius/10, centerX);

			secondLineY1= (float) ShapeMath.sineOffset( 6.632251157578453
					, innerRadius+outterRadius/10, centerY);

			secondLineX2 = (float) ShapeMath.cosineOffset( 6.632251157578453
					,  innerRadius+outterRadius/2, centerX);

			secondLineY2 = (float) ShapeMath.sineOffset( 6.632251157578453
					, innerRadius+outterRadius/2, centerY);




			chargingString = context.getResources().getString(R.string.charging);
			disCharging = context.getResources().getString(R.string.disCharging);




			// Fixed sample of 70% with the charging label and a preset sweep; no handler or touch
			// listener is attached in this branch.
			if(enable)
			{

				this.percent =70;

				statusString=chargingString;

				this.sweepAngle=(float)153.72000360488892;




			}
			else
			{

				// new Handler() binds to the calling thread's Looper, so the constructor must run
				// on a thread that has one; the ViewTask runs 350 ms later.
				Handler handler = new Handler();
				ViewTask refresher = new ViewTask(this, 21);
				boolean enabled = ThemeState.enabled;
				handler.postDelayed(refresher, 350);
				this.setOnTouchListener(new TouchHandler(
						this,context, width, height, 0));
			}

		}

	}//constuctor


	/**
	 * The argument replaces colorHex, the color of arcs and ticks, not any text.
	 */
	@Override
	public final void setLabel( final String labelText)
	{

		this.colorHex=labelText;


		invalidate();

	}

	@Override
	public final void setFont(final Typeface setTypeface)
	{
		this.typeface=setTypeface;
		invalidate();
	}

	/**
	 * Reloads both labels on every call, then picks one by LauncherUtils.isCharging; percent and
	 * sweepAngle are left as they are.
	 */
	@Override
	public final void refresh()
	{


		Context context = this.context;
		chargingString = context.getResources().getString(R.string.charging);
		disCharging = context.getResources().getString(R.string.disCharging);

		if(LauncherUtils.isCharging(context))
		{
			statusString = chargingString;
		}
		else{
			statusString = disCharging;
		}


		invalidate();
	}


	/**
	 * Resets no field and draws nothing: it only schedules a ViewTask 350 ms later, as the
	 * constructor does when enable is false.
	 */
	@Override
	public final void clear()
	{
		Handler handler = new Handler();
		ViewTask refresher = new ViewTask(this, 21);
		boolean enabled = ThemeState.enabled;
		handler.postDelayed(refresher, 350);
	}





	@Override
	public final void onDraw(Canvas canvas)
	{

		super.onDraw(canvas);
		if(textPaint == null)
		{
			return;
		}


		// Applied on every draw so a typeface passed to setFont shows without rebuilding
		// textPaint.
		textPaint.setTypeface(typeface);





		// The shared paint keeps whatever the previous step left, so style, width and color are
		// set again before each group.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth/6f);

		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex,
				paint);

		// A quarter of radius, 25 px for radius 100; the percent text sits inside it with its
		// baseline lowered by half a strokeWidth.
		int radius1 =radius*25/100;
		canvas.drawCircle(centerX,centerY, radius1, paint);

		canvas.drawText(PaintUtils.appendIntWithSuffix(new StringBuilder(), percent, "%")
				, centerX, centerY + strokeWidth / 2f, textPaint);


		// With radius 100 and width 300: outerRadius is 50+4=54, outerRadiusStroke 50+16=66,
		// outerRadiusFill (54+50+16)/2=60 and the band stroke 12, so the band spans 54 to 66 and
		// fills the gap between the two outlines.
		int outerRadius1=radius/2;

		int outerRadius2=radius/22;
		int outerRadius=outerRadius1+outerRadius2;

		int outerRadius3=radius/6;

		int outerRadiusStroke=outerRadius1+outerRadius3;

		int outerRadiusFill=(outerRadius+outerRadius1+outerRadius3)/2;

		float outerRadiusRectStroke=width/25f;

		oval.set(centerX-outerRadius, centerY-outerRadius,
				centerX+outerRadius, centerY+outerRadius);



		// Starts at 160° and sweeps 220°, ending at 380°, the same angles as the tick lines.
		canvas.drawArc(oval,160, 220, false,
				paint);


		oval.set(centerX-outerRadiusStroke, centerY-outerRadiusStroke,
				centerX+outerRadiusStroke, centerY+outerRadiusStroke);

		canvas.drawArc(oval,160, 220, false,
				paint);
		paint.setStyle(Paint.Style.STROKE);


		// The band passes "#80" ahead of colorHex instead of the bare "#" used for outlines and
		// ticks.
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#").append("80"), colorHex, paint);

		paint.setStrokeWidth(outerRadiusRectStroke);
		oval.set(centerX-outerRadiusFill, centerY-outerRadiusFill,
				centerX+outerRadiusFill, centerY+outerRadiusFill);

		canvas.drawArc(oval, 160, sweepAngle, false,
				paint);


		// Restores the thin stroke and bare "#" color, since the band left its wide stroke on the
		// paint.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth/6f);

		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);

		canvas.drawLine(firstLineX1, firstLineY1, firstLineX2,
				firstLineY2, paint);

		canvas.drawLine(secondLineX1, secondLineY1, secondLineX2,
				secondLineY2, paint);



		// Rebuilt on each draw: a horizontal line at 60% of height, inset by strokeWidth on both
		// ends.
		trackPath.reset();
		trackPath.moveTo(strokeWidth, height*6/10f);
		trackPath.lineTo(width-strokeWidth, height*6/10f);

		// Skipped while statusString is null, as after construction with enable false; otherwise
		// the CENTER alignment centers it along the line, lowered by three strokeWidths, so with
		// height 300 and strokeWidth 10 the baseline is at 180+30=210.
		if(statusString != null)
			canvas.drawTextOnPath(statusString, trackPath,0, strokeWidth*3, textPaint);



	}//onDraw

}//BatteryChargeView
