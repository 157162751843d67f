/*
 * Draws a fixed dial face in onDraw from public geometry fields that outside code must fill in
 * first: unit sets every stroke width and ring spacing, radius and centerX/centerY place the
 * concentric rings, and the four circle coordinates place two marker dots. paint, arcBounds,
 * dashEffect and path are used while drawing but the constructor creates none of them, so they
 * must be assigned before the first draw. One Paint and one RectF serve every stroke, so each
 * stage sets style, width and color again before drawing.
 */
package ui.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/*
	Shows dashed rings.
*/
public final class DashedDialView extends RelativeLayout implements Labeled {

	public int unit, radius, centerX, centerY, arcRadius;
	public RectF arcBounds;
	public Paint paint;

	/**
	 * Applied only to the wide inner ring and cleared right after it, so every other stroke stays
	 * solid.
	 */
	public DashPathEffect dashEffect;

	public boolean dashed, animating;

	/**
	 * Traced last in white over everything else; must be non-null whenever the view draws.
	 */
	public Path path;
	public float sweepScale, tickSpacing;
	public float firstCircleX, firstCircleY, secondCircleX, secondCircleY;

	public String hexColor;

	@Override
	public final void setLabel(String label) {
		// The stored label feeds PaintUtils.setColor for the accent rings, and invalidate
		// schedules onDraw so the new color shows on the next frame.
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

		paint.setColor(Color.parseColor("#D3D3D3"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		// The outer ring sits one unit inside radius; the first two arcs leave a gap of 2*(unit/5)
		// degrees around 270, e.g. unit=10 gives arcs 0..268 and 272..362.
		arcRadius = radius - unit;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(arcBounds, 0, 270 - unit / 5f, false, paint);
		canvas.drawArc(arcBounds, 270 + unit / 5f, 90, false, paint);
		canvas.drawArc(arcBounds, 297 + unit / 10f + unit / 2f, 360 - (297 + unit / 10f + unit / 2f), false, paint);
		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(unit / 5f);
		canvas.drawCircle(firstCircleX, firstCircleY, unit, paint);
		paint.setStrokeWidth(unit / 5f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#FFFFFF"));
		canvas.drawCircle(firstCircleX, firstCircleY, unit, paint);
		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(unit / 5f);
		canvas.drawCircle(secondCircleX, secondCircleY, unit, paint);
		paint.setStrokeWidth(unit / 5f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#FFFFFF"));
		canvas.drawCircle(secondCircleX, secondCircleY, unit, paint);
		canvas.drawCircle(secondCircleX, secondCircleY, unit / 5f, paint);
		arcRadius = radius - 9 * unit;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		// Angles run clockwise from 3 o'clock, so each pair below is one arc repeated 180 degrees
		// later; here -35..65 and 145..245.
		canvas.drawArc(arcBounds, -35, 100, false, paint);
		canvas.drawArc(arcBounds, 145, 100, false, paint);
		// unit / 2 is integer division, so odd units round down (unit=5 gives 2).
		arcRadius = radius - 9 * unit - unit / 2;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(arcBounds, 35, 135, false, paint);
		canvas.drawArc(arcBounds, 215, 135, false, paint);
		arcRadius = radius - 10 * unit - unit / 2;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		paint.setStrokeWidth(unit / 5f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		paint.setStrokeWidth(unit / 2f);
		paint.setStyle(Paint.Style.STROKE);
		PaintUtils.setColor(new StringBuilder("#"), hexColor, paint);
		// Second pass over the same circle with a wider stroke and the dash effect lays dashes
		// over the thin solid ring; clearing the effect at once keeps later arcs and the next
		// frame solid.
		paint.setPathEffect(dashEffect);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		paint.setPathEffect(null);
		paint.setColor(Color.parseColor("#D3D3D3"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		arcRadius = radius - 10 * unit;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		// Short gray arcs, again in pairs 180 degrees apart: -25..50 and 155..230, then 0..25 and
		// 180..205 on a slightly smaller radius.
		canvas.drawArc(arcBounds, -25, 75, false, paint);
		canvas.drawArc(arcBounds, 155, 75, false, paint);
		arcRadius = radius - 9 * unit - unit / 2 - unit / 10;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(arcBounds, 0, 25, false, paint);
		canvas.drawArc(arcBounds, 180, 25, false, paint);
		paint.setStrokeWidth(unit / 5f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#FFFFFF"));
		arcRadius = radius - 12 * unit;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		canvas.drawPath(path, paint);

	}

	public DashedDialView(Context context) {
		super(context);

	}
}
