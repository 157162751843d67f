/*
 * Draws a storage-style ring gauge: a white track, a colorHex arc of sweepAngle degrees from the
 * top, black gaps every 10 degrees, a white-tinted icon in the centre and two lines of text below
 * it. Geometry is fixed in the constructor from width and height. Preview mode sets a fixed 58%
 * sweep and text; otherwise a StatusUpdateTask is scheduled after 350 ms and a ViewTouchHandler is
 * installed. sweepAngle, label and subLabel are public and changed by other code, and the setters
 * store values and invalidate.
 */
package app.gauge5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gauge4.StatusUpdateTask;
import app.battery.ViewTouchHandler;
import app.paint.PaintUtils;
import app.util.ThemeState;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lw.hitechthemer.launcher.R;

public final class StorageGauge extends RelativeLayout implements MetricView
{
	public String label, subLabel, colorHex;
	public final float width, height, centerX, centerY;
	public final int strokeWidth;
	public float sweepAngle, ringRadiusInner, pulseOffset;
	public long lastTime, startTime;
	public final Context context;
	public final Paint paint;
	public Typeface typeface;
	public final RectF bounds;
	public final Drawable icon;

	public boolean animating, attached;

	public StorageGauge(float width, float height, Context context,
		Typeface typeface, String colorHex, boolean preview)
	{
		super(context);

		sweepAngle = 340;
		label = "";
		subLabel = "";

		this.context = context;

		this.width = width;
		this.height = height;

		this.colorHex = colorHex;
		this.typeface = typeface;

		// Integer pixels: with width 300 this is 300 / 60 * 7 = 35, giving a ring radius of 115
		// and a centre raised 35 px above mid-height.
		strokeWidth = (int) ((float) width / 60 * 7);

		final float radius = (float) width / 2 - strokeWidth;

		centerX = (float) width / 2;
		centerY = (float) height / 2 - strokeWidth;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bounds = new RectF();
		bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		icon = context.getResources().getDrawable(R.drawable.ram_storage);
		label = context.getResources().getString(R.string.ram);

		// Preview shows fixed values instead of live updates
		if (preview)
		{
			// 208.8 degrees is 58% of 360, matching the "58%" text.
			sweepAngle = 208.79999f;
			subLabel = "58%";
		}

		else
		{
			final boolean showingPreview = ThemeState.showingPreview;
			(new Handler()).postDelayed
				(
					new StatusUpdateTask(this, 29),
					350L
				);

			setOnTouchListener
				(
					new ViewTouchHandler
					(
						this, context, width, height, context, 21
					)
				);
		}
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
		invalidate();
	}
	@Override
	public final void startUpdates()
	{
		final boolean showingPreview = ThemeState.showingPreview;
		(new Handler()).postDelayed
			(
				new StatusUpdateTask(this, 29),
				350L
			);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		final Paint paint = this.paint;
		paint.setStyle(Paint.Style.STROKE);
		// This local stroke (width / 10, 30 px for width 300) hides the integer strokeWidth field,
		// which is used again only to place subLabel.
		final float strokeWidth = (float) width / 10;
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.WHITE);

		final RectF bounds = this.bounds;
		// The full white track starts 1 degree after the coloured arc, so the coloured sweep
		// covers its starting edge.
		canvas.drawArc(bounds, -89.5f, 360, false, paint);
		PaintUtils.setColorFromBuilder
			(new StringBuilder().append('#'), colorHex, paint);
		canvas.drawArc
			(
				bounds,
				-90.5f,
				sweepAngle,
				false,
				paint
			);
		paint.setColor(Color.BLACK);

		// 36 one-degree black gaps from -0.5 degrees every 10 degrees cut both the track and the
		// coloured arc into segments.
		float ang = -0.50f;

		while (ang < 360f)
		{
			canvas.drawArc(bounds, ang, (float) 1, false, paint);
			ang += 10;
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setTypeface(typeface);

		final float labelStrokeWidth = (float) width / 30;
		paint.setStrokeWidth(labelStrokeWidth);

		final float textSize = (float) height / 10;
		paint.setTextSize(textSize);
		// The label's vertical centre is at 80% of the height, and the subLabel's is strokeWidth
		// pixels above the bottom edge.
		drawCenteredText(label, (int) centerX,
			(int) ((float) height - (float) height / 5), paint, canvas);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeWidth);
		paint.setTextSize(textSize);
		drawCenteredText(subLabel, (int) centerX, (int) height - this.strokeWidth, paint, canvas);

		final Drawable icon = this.icon;
		if (icon != null)
		{
			// The icon is a square half the width wide, centred on the ring centre and always
			// tinted white whatever colorHex is.
			final float iconWidth = (float) width / 4;
			icon.setBounds
				(
					(int) (centerX - iconWidth), (int) (centerY - iconWidth),
					(int) (centerX + iconWidth), (int) (centerY + iconWidth)
				);
			DrawableCompat.setTint
				(
					icon,
					Color.parseColor
						(
							new StringBuilder().append('#').append("FFFFFF").toString()
						)
				);
			icon.draw(canvas);
		}
	}

	// Draws text centred horizontally and vertically on the given point
	public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas)
	{
		// Moving x left by half the measured width centres the text horizontally. ascent is
		// negative, so subtracting half of (ascent + descent) moves the baseline down: with ascent
		// -30 and descent 8, y grows by 11, putting the glyphs' middle on the given y.
		x -= (int) (paint.measureText(text) / 2);
		y = (int) (y - (paint.ascent() + paint.descent()) / 2);
		canvas.drawText(text, x, y, paint);
	}
}
