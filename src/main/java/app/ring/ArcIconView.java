/*
 * Draws a stroked line icon centred on the bottom edge of a fixed width-by-height area: a
 * half-circle arc, two short outer arc segments, and four leader lines that rise from the outer
 * ring to small circles near the top. Every size scales from unit. On each draw the stroke colour
 * is set from the label text through PaintUtils. setLabel stores new text and triggers a redraw.
 * onDraw reuses one Path and RectF and overwrites the hand and tick fields for each line.
 */
package app.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class ArcIconView extends RelativeLayout implements Labeled {

	public final int width, height;

	/*
	 * Bound properties and objects
	 */

	public final Paint paint;

	public final RectF bounds;

	/**
	 * Uses integer division by 30: a 300 px height gives 10, and any height under 30 gives 0,
	 * which collapses every radius to 0.
	 */
	public final int unit;

	/*
	 * Path objects
	 */

	public final Path path;

	public int centerX;

	/*
	 * Hand line start point
	 */

	public float handX;

	public float handY;

	/*
	 * Label objects
	 */

	public String text;

	/*
	 * Path points objects
	 */

	public float tickX;

	public ArcIconView(Context context, int width, int height, String text) {
		super(context);

		this.text = text;
		bounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		this.width = width;
		this.height = height;
		unit = height / 30;
	}

	@Override
	public void setLabel(String label) {
		this.text = label;
		invalidate();
	}

	@Override
	public void setTypeface3(Typeface typeface) {
	}

	@Override
	public void reset2() {
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		centerX = width / 2;

		paint.setStrokeWidth(unit / 2f);
		PaintUtils.applyColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.STROKE, "#"), text, paint);
		// Inner ring of radius 12 units, centred on the bottom edge; sweeping from 0 to -180
		// degrees runs counter-clockwise over the top half, the only half inside the view.
		bounds.set(centerX - unit * 12, height - unit * 12, centerX + unit * 12, height + unit * 12);
		canvas.drawArc(bounds, 0, -180, false, paint);
		// Outer ring of radius 14 units, drawn only as two 40-degree segments, one on the right
		// and one on the left.
		bounds.set(centerX - unit * 14, height - unit * 14, centerX + unit * 14, height + unit * 14);
		canvas.drawArc(bounds, -10, -40, false, paint);
		canvas.drawArc(bounds, -130, -40, false, paint);
		// Each line starts on the outer ring inside one of those segments; with unit 10, width 600
		// and height 300, -15 degrees gives about (435.2, 263.8).
		handX = (unit * 14 * (float) Math.cos(Math.toRadians(-15))) + centerX;
		handY = (unit * 14 * (float) Math.sin(Math.toRadians(-15))) + height;
		path.reset();
		path.moveTo(handX, handY);
		// Width 600 gives 160 + 350 = 510, the rightmost x; the other three lines work out to 370,
		// 230 and 90.
		tickX = width * 4 / 15f + width * 7 / 12f; // 7/12 is (5/12 + 2/12)
		// The line bends at mid height and rises to y = 3 units, where the circle of radius one
		// unit centred at y = 2 units has its lowest point.
		path.lineTo(tickX, height / 2f);
		path.lineTo(tickX, unit * 3);
		path.addCircle(tickX, unit * 2, unit, Path.Direction.CW);
		canvas.drawPath(path, paint);
		handX = (unit * 14 * (float) Math.cos(Math.toRadians(-45))) + centerX;
		handY = (unit * 14 * (float) Math.sin(Math.toRadians(-45))) + height;
		path.reset();
		path.moveTo(handX, handY);
		path.lineTo(width / 5f + width * 5 / 12f, height / 2f);
		path.lineTo(width / 5f + width * 5 / 12f, unit * 3);
		path.addCircle(width / 5f + width * 5 / 12f, unit * 2, unit, Path.Direction.CW);
		canvas.drawPath(path, paint);
		handX = (unit * 14 * (float) Math.cos(Math.toRadians(-135))) + centerX;
		handY = (unit * 14 * (float) Math.sin(Math.toRadians(-135))) + height;
		path.reset();
		path.moveTo(handX, handY);
		path.lineTo(width * 2 / 15f + width / 4f, height / 2f);
		path.lineTo(width * 2 / 15f + width / 4f, unit * 3);
		path.addCircle(width * 2 / 15f + width / 4f, unit * 2, unit, Path.Direction.CW);
		canvas.drawPath(path, paint);
		handX = (unit * 14 * (float) Math.cos(Math.toRadians(-165))) + centerX;
		handY = (unit * 14 * (float) Math.sin(Math.toRadians(-165))) + height;
		path.reset();
		path.moveTo(handX, handY);
		path.lineTo(width / 15f + width / 12f, height / 2f);
		path.lineTo(width / 15f + width / 12f, unit * 3);
		path.addCircle(width / 15f + width / 12f, unit * 2, unit, Path.Direction.CW);
		canvas.drawPath(path, paint);
	}
}
