/*
 * Draws a glowing dial face in onDraw: concentric rings, blocks of short ticks, five marker dots
 * and a blurred center disc, all sized from unit and placed around centerX/centerY inside radius.
 * Geometry, paint, arcBounds and glowFilter are public fields set by outside code; the constructor
 * assigns none of them, so they must be ready before the first draw. A single Paint is reused
 * throughout, so every stage sets style, width and color again, and the mask filter is removed at
 * the end so it does not carry into the next frame.
 */
package ui.dial;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.LayoutUtils;
import app.paint.PaintUtils;

/*
	Shows glowing rings.
*/
public final class GlowRingView extends RelativeLayout implements Labeled {

	public String hexColor;
	public Paint paint;
	public RectF arcBounds;
	public int unit, centerX, centerY, radius;
	/**
	 * Centers of the five marker dots A to E, drawn near the end on top of the rings.
	 */
	public float dotAX, dotAY, dotBX, dotBY, dotCX, dotCY, dotDX, dotDY, dotEX, dotEY;
	/**
	 * Set on the paint only for the final center disc and removed right after it.
	 */
	public BlurMaskFilter glowFilter;

	@Override
	public final void setLabel(String label) {
		// The label feeds PaintUtils.setColor for every accent stroke; invalidate makes onDraw
		// repaint with it.
		hexColor = label;
		invalidate();
	}

	@Override
	public final void reset2() {

	}

	@Override
	public final void setTypeface3(Typeface typeface) {
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		// Outer ring: three 100-degree arcs starting 120 degrees apart (40, 160, 280), leaving
		// 20-degree gaps; unit / 3 truncates.
		int r1 = radius - unit / 3;
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		canvas.drawArc(arcBounds, 40, 100, false, paint);
		canvas.drawArc(arcBounds, 160, 100, false, paint);
		canvas.drawArc(arcBounds, 280, 100, false, paint);
		// Tick band: with unit=12 and radius=240 this radius is 198, and the 48-pixel stroke
		// covers radii 174 to 222, so each 5-degree arc shows as a solid block; starts 7 degrees
		// apart leave 2-degree gaps, spanning 77..103 for these four.
		r1 = radius - 3 * unit - unit / 2;
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		paint.setStrokeWidth(4 * unit);
		paint.setStyle(Paint.Style.STROKE);
		// Built from a "#4D" prefix rather than the plain "#" used for the solid accent strokes.
		PaintUtils.setColor(new StringBuilder("#4D"), hexColor, paint);
		canvas.drawArc(arcBounds, 77, 5, false, paint);
		canvas.drawArc(arcBounds, 84, 5, false, paint);
		canvas.drawArc(arcBounds, 91, 5, false, paint);
		canvas.drawArc(arcBounds, 98, 5, false, paint);
		r1 = radius - 3 * unit - 2 * unit;
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		paint.setStrokeWidth(3 * unit);
		paint.setStyle(Paint.Style.STROKE);
		PaintUtils.setColor(new StringBuilder("#4D"), hexColor, paint);
		// Seven ticks spanning 270 to 317; the gray arc that follows on the same radius resumes at
		// 319 and sweeps 115 degrees past 360, ending at 74.
		canvas.drawArc(arcBounds, 270, 5, false, paint);
		canvas.drawArc(arcBounds, 277, 5, false, paint);
		canvas.drawArc(arcBounds, 284, 5, false, paint);
		canvas.drawArc(arcBounds, 291, 5, false, paint);
		canvas.drawArc(arcBounds, 298, 5, false, paint);
		canvas.drawArc(arcBounds, 305, 5, false, paint);
		canvas.drawArc(arcBounds, 312, 5, false, paint);
		paint.setStrokeWidth(unit);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#D3d3d3"));
		canvas.drawArc(arcBounds, 319, 115, false, paint);
		// Radius comes from LayoutUtils.subtractProduct; the two thin accent arcs drawn on it run
		// 319..64 and 110..265.
		r1 = LayoutUtils.subtractProduct(unit, 2, radius - 3 * unit, unit);
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		canvas.drawArc(arcBounds, 319, 105, false, paint);
		canvas.drawArc(arcBounds, 110, 155, false, paint);
		r1 = radius - 3 * unit;
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		paint.setStrokeWidth(3 * unit / 2f);
		paint.setColor(Color.parseColor("#D3d3d3"));
		paint.setStrokeWidth(unit);
		// Five gray ticks, one unit wide, spanning 22 to 55 degrees.
		canvas.drawArc(arcBounds, 22, 5, false, paint);
		canvas.drawArc(arcBounds, 29, 5, false, paint);
		canvas.drawArc(arcBounds, 36, 5, false, paint);
		canvas.drawArc(arcBounds, 43, 5, false, paint);
		canvas.drawArc(arcBounds, 50, 5, false, paint);
		r1 = radius - 3 * unit - 2 * unit;
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5 * unit);
		// Two triples of wide accent ticks, 225..244 and 124..143.
		canvas.drawArc(arcBounds, 225, 5, false, paint);
		canvas.drawArc(arcBounds, 232, 5, false, paint);
		canvas.drawArc(arcBounds, 239, 5, false, paint);
		canvas.drawArc(arcBounds, 124, 5, false, paint);
		canvas.drawArc(arcBounds, 131, 5, false, paint);
		canvas.drawArc(arcBounds, 138, 5, false, paint);
		r1 = radius - 6 * unit;
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * unit);
		// Narrower triples at 204..223 and 145..164, then a thin full ring on the same radius.
		canvas.drawArc(arcBounds, 204, 5, false, paint);
		canvas.drawArc(arcBounds, 211, 5, false, paint);
		canvas.drawArc(arcBounds, 218, 5, false, paint);
		canvas.drawArc(arcBounds, 145, 5, false, paint);
		canvas.drawArc(arcBounds, 152, 5, false, paint);
		canvas.drawArc(arcBounds, 159, 5, false, paint);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		paint.setStrokeWidth(unit / 5f);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		// Dot A: a filled black disc, then a white outline of the same radius, so it reads as a
		// ringed dot.
		paint.setColor(Color.BLACK);
		canvas.drawCircle(dotAX, dotAY, unit / 2f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(dotAX, dotAY, unit / 2f, paint);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(dotBX, dotBY, unit, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		paint.setColor(Color.WHITE);
		// Dots C and D each get a half-unit white ring with a fifth-unit ring at its center.
		canvas.drawCircle(dotCX, dotCY, unit / 2f, paint);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(dotCX, dotCY, unit / 5f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(dotDX, dotDY, unit / 2f, paint);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(dotDX, dotDY, unit / 5f, paint);
		canvas.drawCircle(dotEX, dotEY, unit, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(dotEX, dotEY, unit, paint);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit);
		// Solid accent ring one unit wide at radius minus 7.5 units, with the half unit truncated
		// by integer division.
		r1 = radius - 7 * unit - unit / 2;
		arcBounds.set(centerX - r1, centerY - r1, centerX + r1, centerY + r1);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		paint.setStrokeWidth(unit);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		// Blur applies only to this disc of radius 2.5 units at the center; removing it afterwards
		// keeps later draws and the next frame sharp.
		paint.setMaskFilter(glowFilter);
		canvas.drawCircle(centerX, centerY, unit / 2f + 2 * unit, paint);
		paint.setMaskFilter(null);
	}

	public GlowRingView(Context context) {
		super(context);

	}
}
