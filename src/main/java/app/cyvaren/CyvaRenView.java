/*
 * Draws a decorative dial: a ring in the colour given by setLabel, then eighty chords whose end
 * points ShapeMath derives from angle pairs around a shared centre and radius. The constructor
 * only passes the context up. A caller must assign paint, colorHex, centerX, centerY, radius and
 * tickStroke before the first draw. setLabel stores a new colour string and invalidates, so the
 * next onDraw builds both colours from it. The angle and end-point fields are scratch values that
 * are overwritten on every draw.
 */
package app.cyvaren;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class CyvaRenView extends RelativeLayout implements Labeled {

	/**
	 * Base size for strokes: the ring uses a third of it and the chords a quarter.
	 */
	public int tickStroke;

	public int radius;

	public int centerX;

	public int centerY;

	public String colorHex;

	public Paint paint;

	public double angleA;

	public double startX;

	public double startY;

	public double angleB;

	public double endX;

	@Override
	public final void setTypeface3(Typeface tf) {
	}

	public CyvaRenView(final Context context) {
		super(context);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
		paint.setStrokeWidth(tickStroke / 3f);
		paint.setStyle(Paint.Style.STROKE);
		// The ring's radius is pulled in by a quarter of tickStroke. With tickStroke 12 and radius
		// 100, the circle is drawn at radius 97 with a 4 px stroke.
		canvas.drawCircle(centerX, centerY, radius - tickStroke / 4f, paint);

		// The chords below use a second colour, built from the same colorHex with a different
		// prefix.
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, paint);
		paint.setStrokeWidth(tickStroke / 4f);

		// Pairs of lines mirrored across the horizontal axis
		for (int i = 0; i <= 19; i++) {

			// First chord of the pair. At i=0 it joins 0° to 180°, and at i=19 it joins -76° to
			// 256°. Degrees are turned into radians before ShapeMath is called.
			angleA = ((0 - (i * 4)) * Math.PI) / 180;
			startX = ShapeMath.cosineOffset(angleA, radius, centerX);
			startY = ShapeMath.sineOffset(angleA, radius, centerY);

			angleB = ((180 + (i * 4)) * Math.PI) / 180;
			endX = ShapeMath.cosineOffset(angleB, radius, centerX);
			double endY = ShapeMath.sineOffset(angleB, radius, centerY);
			// Both end points are truncated to whole pixels before drawing.
			canvas.drawLine((int) startX, (int) startY, (int) endX, (int) endY,
					paint);

			// The companion chord steps the other way: at i=0 it joins 4° to 176°, and at i=19 it
			// joins 80° to 104°.
			angleA = ((4 + (i * 4)) * Math.PI) / 180;
			startX = ShapeMath.cosineOffset(angleA, radius, centerX);
			startY = ShapeMath.sineOffset(angleA, radius, centerY);

			angleB = ((176 - (i * 4)) * Math.PI) / 180;
			endX = ShapeMath.cosineOffset(angleB, radius, centerX);
			endY = ShapeMath.sineOffset(angleB, radius, centerY);
			canvas.drawLine((int) startX, (int) startY, (int) endX, (int) endY,
					paint);
		}

		// Pairs of lines mirrored across the vertical axis
		for (int i = 0; i <= 19; i++) {

			// At i=0 this chord joins -90° to 90°, and at i=19 it joins -14° to 14°.
			angleA = (((-90 + (i * 4))) * Math.PI) / 180;
			startX = ShapeMath.cosineOffset(angleA, radius, centerX);
			startY = ShapeMath.sineOffset(angleA, radius, centerY);

			angleB = ((90 - (i * 4)) * Math.PI) / 180;
			endX = ShapeMath.cosineOffset(angleB, radius, centerX);
			double endY = ShapeMath.sineOffset(angleB, radius, centerY);
			canvas.drawLine((int) startX, (int) startY, (int) endX, (int) endY,
					paint);

			// At i=0 the companion joins -94° to 94°, and at i=19 it joins -170° to 170°.
			angleA = (((-94 - (i * 4))) * Math.PI) / 180;
			startX = ShapeMath.cosineOffset(angleA, radius, centerX);
			startY = ShapeMath.sineOffset(angleA, radius, centerY);

			angleB = ((94 + (i * 4)) * Math.PI) / 180;
			endX = ShapeMath.cosineOffset(angleB, radius, centerX);
			endY = ShapeMath.sineOffset(angleB, radius, centerY);

			canvas.drawLine((int) startX, (int) startY, (int) endX, (int) endY,
					paint);
		}
	}

	@Override
	public final void reset2() {
	}

	@Override
	public final void setLabel(String label) {
		// The label is used as the colour string for both paints, and invalidate schedules the
		// redraw that applies it.
		colorHex = label;
		invalidate();
	}
}
