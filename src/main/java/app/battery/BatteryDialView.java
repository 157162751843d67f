/*
 * Draws a round battery dial: a band of overlapping circles around the center, a dashed white
 * ring, a segmented ring that is white in full with a colored arc of sweepAngle degrees from the
 * top, the percent text in the middle, a caption near the bottom and a battery icon at the top.
 * Sizes come from width and height in the constructor; onDraw rebuilds the gradient from colorHex
 * on each draw and walks one shared Paint through shader, path effect, stroke and color changes,
 * so the order of steps matters. With enable true it shows a fixed 70% sample; otherwise it posts
 * a delayed ViewRefresher and installs a ViewTouchHandler. drawHorizontallyCentredText centers
 * strings on a point.
 */
package app.battery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class BatteryDialView extends RelativeLayout implements  ViewListener
{

	public float touchX;
	public float touchY;
	public boolean enabledFlag;
	public boolean animatingFlag;
	public int percent;

	/**
	 * width/40, the unit for strokes and icon size; with width 400 it is 10, so radius is 190 and
	 * centerX 200.
	 */
	public final float strokeWidth;
	/**
	 * Scratch value onDraw reuses for the radius of each ring in turn.
	 */
	public float sweepRadius;
	public final Paint paint ;


	public SweepGradient radial;

	public final   Context context;

	public final float width;
	public final float height;

	public String topText;
	public String percentText;
	public float sweepAngle;

	public String colorHex;

	public Typeface typeface;

	public final float  radius;
	public final float  centerX;
	public final float  centerY;

	public final RectF oval;
	public Drawable batteryIcon;
	public final Drawable gas;
	public final Drawable power;
	public final DashPathEffect  dashPathEffect;
	/**
	 * Scratch values written by the circle loop in onDraw.
	 */
	public float centerDotX;
	public double theta;


	public BatteryDialView( final float width, final float height, final Context context, final Typeface typeface,
							final String colorHex, final boolean enable)
	{
		super(context);

		this.topText="";
		this.percentText ="";
		// Default sweep kept when enable is false.
		this.sweepAngle =340.0f;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);



		this.context=context;
		this.width=width;
		this.height=height;
		this.colorHex =colorHex;
		this.typeface=typeface;

		this.strokeWidth =this.width/40f;
		this.radius =this.width/2-strokeWidth;
		this.centerX =this.width/2;
		this.centerY =this.height/2;


		// Dashes of 5 px with 3 px gaps, starting 1 px into the pattern; used only for the 60%
		// ring.
		this.dashPathEffect =new DashPathEffect(new float[]{5,3},1);

		this.oval =new RectF();
		this.batteryIcon =getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);

		// -1 is Color.WHITE; onDraw tints the icon again before each draw.
		DrawableCompat.setTint(batteryIcon, -1);

		Resources res = context.getResources();

		topText = res.getString(R.string.battery);

		gas = res.getDrawable(R.drawable.battery_charge_90degree_rotated);
		power = res.getDrawable(R.drawable.battery_charge_90degree_rotated);


		if(enable)
		{
			// 252 equals 70% of 360, so the colored arc agrees with the "70%" text.
			final int sc1 = 70;
			this.percentText = sc1 +"%";
			this.sweepAngle =252.0f;


		}
		else
		{
			// new Handler() needs a Looper on the calling thread; the ViewRefresher runs 350 ms
			// later.
			Handler handler = new Handler();
			ViewRefresher refresher = new ViewRefresher(this, 28);
			boolean enabled = ThemeState.enabled;
			handler.postDelayed(refresher,350);
		}

		if(!enable){
			this.setOnTouchListener(new ViewTouchHandler(this,
					context,
					width,
					height,
					context,
					8));
		}



	}//constuctor


	/**
	 * Stores a color, not text; since onDraw rebuilds the gradient from colorHex each time,
	 * invalidate is enough.
	 */
	@Override
	public final void setLabel( final String labelText)
	{

		this.colorHex =labelText;


		invalidate();

	}

	@Override
	public final void setFont( final Typeface typeface)
	{
		this.typeface =typeface;
		invalidate();
	}

	/**
	 * Only the caption is reloaded; percentText and sweepAngle stay unchanged.
	 */
	@Override
	public final void refresh()
	{

		Context context = this.context;
		Resources res = context.getResources();

		topText = res.getString(R.string.battery);



		invalidate();
	}


	/**
	 * Resets nothing: it only schedules another ViewRefresher 350 ms later.
	 */
	@Override
	public final void clear()
	{
		Handler handler = new Handler();
		ViewRefresher refresher = new ViewRefresher(this, 28);
		boolean enabled = ThemeState.enabled;
		handler.postDelayed(refresher,
				350);
	}








	@Override
	public final void onDraw( final Canvas canvas)

	{

		super.onDraw(canvas);

		// Six identical colors, so the gradient paints one flat color all around; colors and
		// positions must stay the same length, as SweepGradient rejects mismatched arrays.
		final int[] colors = { LayoutUtils.appendAndParseColor(new StringBuilder("#").append("BF")
				, colorHex) ,
				LayoutUtils.appendAndParseColor(new StringBuilder("#").append("BF"),
						colorHex) ,
				LayoutUtils.appendAndParseColor(new StringBuilder("#").append("BF"),
						colorHex) ,
				LayoutUtils.appendAndParseColor(new StringBuilder("#").append("BF"),
						colorHex) ,
				LayoutUtils.appendAndParseColor(new StringBuilder("#").append("BF"),
						colorHex) ,
				LayoutUtils.appendAndParseColor(new StringBuilder("#").append("BF"),
						colorHex)};

		final float[] positions= new float[]{0f, 0.125f,
				0.375f, 0.625f,
				0.875f,1};


		this.radial= new SweepGradient(	width/2, height/2, colors, positions);



		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth/4f);

		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
		// While set, the shader supplies the stroke color in place of the one just set; it is
		// removed before the white rings.
		paint.setShader(this.radial);


		sweepRadius =15.0f*radius/100;




		// Angles 20 through 360 in steps of 20 give 18 circles, each of radius 40% of radius (76
		// px for radius 190) around a center 15% out (28.5 px), so they overlap into one band.
		for( int angle = 20 ; angle <= 360 ; angle = angle + 20)
		{

			theta = (double)angle* Math.PI/(double)180;

			centerDotX = (float) ShapeMath.cosineOffset(
					theta, sweepRadius, centerX);

			float centerDotY = (float) ShapeMath.sineOffset(theta,
					sweepRadius, centerY);



			canvas.drawCircle(centerDotX, centerDotY, 40.0f*radius/100 , paint);

		}


		paint.setShader(null);

		paint.setColor(Color.parseColor("#FFFFFF"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);

		// Applies only to the 60% ring and is cleared right after so later arcs are solid.
		paint.setPathEffect(dashPathEffect);


		sweepRadius =60.0f*radius/100;

		oval.set(centerX- sweepRadius, centerY- sweepRadius,
				centerX+ sweepRadius, centerY+ sweepRadius);
		canvas.drawArc(oval, 0.0f, 360.0f,	false, paint);


		paint.setPathEffect(null);

		paint.setStyle(Paint.Style.STROKE );
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.WHITE);

		sweepRadius =70.0f*radius/100;

		oval.set(centerX- sweepRadius, centerY- sweepRadius,
				centerX+ sweepRadius, centerY+ sweepRadius);

		paint.setColor(Color.WHITE);
		// A full white circle first, then the colored arc from the top drawn over it; the two
		// start half a degree apart, at -89.5° and -90.5°.
		canvas.drawArc(oval, -89.5f, 360.0f,	false, paint);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#").append(""),
				colorHex,
				paint);
		canvas.drawArc(oval, -90.5f, sweepAngle,	false, paint);
		paint.setColor(Color.BLACK);

		// Black 1° arcs every 10° from -0.5° cut the ring into segments; the last of the 37 draws
		// lands at 359.5°, the spot of the first.
		for(float  angle=-0.5f;angle<360.0f;angle+=10.0f)
			canvas.drawArc(oval, angle, 1.0f,	false, paint);

		paint.setColor(Color.parseColor("#FFFFFF"));


		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(width/10f);


		paint.setTypeface(typeface);
		paint.setTextSize(height/10f);

		drawHorizontallyCentredText(percentText,
				(int)centerX,(int)centerY,paint,canvas);



		paint.setTextSize(height/14f);

		// The int cast applies to height before the multiply, so height 400 gives 400*90/100 =
		// 360.
		drawHorizontallyCentredText(topText,
				(int)centerX,(int)height*90/100,paint,canvas);

		if(batteryIcon != null)
		{

			// With width and height 400 and strokeWidth 10 the icon spans x 160 to 240 and y 4 to
			// 64: 8 strokes wide, 6 tall, centered near the top.
			float middle = 50.0f*this.width/100;
			float offset = strokeWidth*4;
			float top = 1.0f*height/100;
			int bound1=(int) (middle - offset);
			int bound2=(int) top;
			int bound3=(int) (offset + middle);
			int bound4=(int) (strokeWidth*6 + top);

			batteryIcon.setBounds(bound1,bound2, bound3, bound4);
			DrawableCompat.setTint(batteryIcon, -1);
			batteryIcon.draw(canvas);
		}




	}//onDraw

	/**
	 * Moves x left by half the measured width and sets the baseline so the glyphs' vertical middle
	 * lands on the height argument, which is a target y, not a size: with ascent -30 and descent 8
	 * the baseline is height+11.
	 */
	public static void drawHorizontallyCentredText( final String labelText, final int x1, final int height, final Paint paint2, final  Canvas canvas)
	{

		int centerXOffset=(int) (paint2.measureText(labelText)/2.0f);
		float bottom=paint2.descent();
		float top=paint2.ascent();
		float descentTopSum=bottom+top;
		int y3=(int) (height - descentTopSum/2);
		canvas.drawText(labelText, x1-centerXOffset , y3 , paint2);


	}
}//BatteryDialView
