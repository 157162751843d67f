/*
 * Draws a one-color figure: an inner ring broken into three arcs, and six straight strokes that
 * each start seven units from one of three outer tip points and end at an arc end. All layout
 * comes from the width and height given to the constructor. One unit is a sixtieth of the width,
 * and the ring is centered at mid-width and 60% of the height. setLabel replaces the hex color and
 * invalidates, so the next onDraw repaints in the new color.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class ColorStarView extends RelativeLayout implements Labeled {

	public RectF arcBounds;
	public int centerX;
	public int centerY;
	/**
	 * Scratch length reused in onDraw as the inner ring radius, the outer tip radius and the
	 * seven-unit stroke offset in turn.
	 */
	public int lineLength;
	public final Paint paint;
	public final Path path;
	public int unit;
	/**
	 * Hex digits only; onDraw adds the '#' before Color.parseColor, which throws
	 * IllegalArgumentException unless the result is #RRGGBB or #AARRGGBB.
	 */
	public String colorHex;
	public final int width;
	public final int height;

	@Override
	public void setLabel(String msg2) {
		colorHex = msg2;
		this.invalidate();
	}

	@Override
	public void setTypeface3(Typeface tf) {
	}

	public ColorStarView(Context context, int width, int height, String color) {
		super(context);
		this.colorHex = color;
		this.arcBounds = new RectF();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.width = width;
		this.height = height;
		this.arcBounds = new RectF();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = this.width;
		// Integer division: a width under 60 gives unit 0, so the stroke width becomes 0, which
		// Android draws as a one-pixel hairline, and the seven-unit offsets collapse onto the
		// tips.
		this.unit = w / 60;
		if (w != 0 && this.height != 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth((float) unit / 3);
			paint.setColor(Color.parseColor("#" + colorHex));
			centerX = w / 2;
			centerY = this.height * 60 / 100;
			lineLength = w / 4 - (unit * 2);
			lineLength = (w / 3) - (unit * 2);
			arcBounds.set(//
					centerX - lineLength, // left
					centerY - lineLength, // top
					centerX + lineLength, // right
					centerY + lineLength  // bottom
					);
			// Canvas angles run clockwise from the positive x axis because y grows downward. The
			// arcs cover 155° to 245°, 295° to 25° (a sweep of −90 from 25) and 65° to 115°,
			// leaving gaps at 25° to 65°, 115° to 155° and 245° to 295°; each stroke below ends at
			// one of these six arc ends.
			canvas.drawArc(arcBounds, 155.0f, 90.0f, false,
					paint);
			canvas.drawArc(arcBounds, 25.0f, -90.0f, false,
					paint);
			canvas.drawArc(arcBounds, 65.0f, 50.0f, false,
					paint);
			// each line runs from near an outer tip point to the inner ring
			lineLength = (w / 2) - (unit * 2);
			// Outer tip straight above the center, at half the width minus two units. Worked
			// example with width 600 and height 600: unit 10, center (300, 360), outer radius 280,
			// so the tip is (300, 80).
			int tip1x = (int) (centerX + (lineLength * Math.cos(-90.0f * (Math.PI / 180.0f))));
			int tip1y = (int) (centerY + (lineLength * Math.sin(-90.0f * (Math.PI / 180.0f))));
			paint.setColor(Color.parseColor(PaintUtils.styleAndPrefix(paint, Paint.Style.FILL, "#33").append(colorHex).toString()));
			paint.setStyle(Paint.Style.STROKE);
			PaintUtils.appendAndSetPaintColor(new StringBuilder("#"),
					colorHex,
					paint);
			lineLength = unit * 7;
			// The stroke starts seven units from the tip along 65°; in the example 70·cos 65° ≈
			// 29.6 and 70·sin 65° ≈ 63.4, truncated by the int casts to (329, 143).
			int tail1x = (int) (tip1x + (lineLength * Math.cos(65.0f * (Math.PI / 180.0f))));
			int tail1y = (int) (tip1y + (lineLength * Math.sin(65.0f * (Math.PI / 180.0f))));
			path.reset();
			path.moveTo(tail1x, tail1y);
			lineLength = (w / 3) - (unit * 2);
			// Ends on the inner ring at −65°, the far end of the 25° arc's negative sweep; in the
			// example radius 180 gives (376, 196).
			path.lineTo((int) (centerX + lineLength * Math.cos(-65.0f * (Math.PI / 180.0f))),
					(int) (centerY + (lineLength * Math.sin(-65.0f * (Math.PI / 180.0f)))));
			canvas.drawPath(path, paint);
			lineLength = (w / 2) - (unit * 2);
			// Second stroke from the same top tip, offset along 115° and ending at −115°,
			// mirroring the first about the vertical through the center.
			tip1x = (int) (centerX + lineLength * Math.cos(-90.0f * (Math.PI / 180.0f)));
			tip1y = (int) (centerY + lineLength * Math.sin(-90.0f * (Math.PI / 180.0f)));
			lineLength = unit * 7;
			tail1x = (int) (tip1x + (lineLength * Math.cos(115.0f * (Math.PI / 180.0f))));
			tail1y = (int) (tip1y + (lineLength * Math.sin(115.0f * (Math.PI / 180.0f))));
			path.reset();
			path.moveTo(tail1x, tail1y);
			lineLength = (w / 3) - (unit * 2);
			path.lineTo((int) (centerX + lineLength * Math.cos(-115.0f * (Math.PI / 180.0f))),
					(int) (centerY + (lineLength * Math.sin(-115.0f * (Math.PI / 180.0f)))));
			canvas.drawPath(path, paint);
			lineLength = (w / 2) - (unit * 2);
			// Lower-left tip at 140°; its two strokes end at the arc ends 155° and 115°.
			tip1x = (int) (centerX + lineLength * Math.cos(140.0f * (Math.PI / 180.0f)));
			tip1y = (int) (centerY + (lineLength * Math.sin(140.0f * (Math.PI / 180.0f))));
			paint.setColor(Color.parseColor(PaintUtils.styleAndPrefix(paint, Paint.Style.FILL, "#33").append(colorHex).toString()));
			paint.setStyle(Paint.Style.STROKE);
			PaintUtils.appendAndSetPaintColor(new StringBuilder("#"),
					colorHex,
					paint);
			lineLength = unit * 7;
			tail1x = (int) (tip1x + (lineLength * Math.cos(-65.0f * (Math.PI / 180.0f))));
			tail1y = (int) (tip1y + (lineLength * Math.sin(-65.0f * (Math.PI / 180.0f))));
			path.reset();
			path.moveTo(tail1x, tail1y);
			lineLength = (w / 3) - (unit * 2);
			path.lineTo((int) (centerX + lineLength * Math.cos(155.0f * (Math.PI / 180.0f))),
					(int) (centerY + (lineLength * Math.sin(155.0f * (Math.PI / 180.0f)))));
			canvas.drawPath(path, paint);
			lineLength = (w / 2) - (unit * 2);
			tip1x = (int) (centerX + lineLength * Math.cos(140.0f * (Math.PI / 180.0f)));
			tip1y = (int) (centerY + lineLength * Math.sin(140.0f * (Math.PI / 180.0f)));
			lineLength = unit * 7;
			tail1x = (int) (tip1x + (lineLength * Math.cos(-15.0f * (Math.PI / 180.0f))));
			tail1y = (int) (tip1y + (lineLength * Math.sin(-15.0f * (Math.PI / 180.0f))));
			path.reset();
			path.moveTo(tail1x, tail1y);
			lineLength = (w / 3) - (unit * 2);
			path.lineTo((int) (centerX + lineLength * Math.cos(115.0f * (Math.PI / 180.0f))),
					(int) (centerY + (lineLength * Math.sin(115.0f * (Math.PI / 180.0f)))));
			canvas.drawPath(path, paint);
			lineLength = (w / 2) - (unit * 2);
			// Lower-right tip at 40°, mirroring the 140° tip; its strokes end at 25° and 65°.
			tip1x = (int) (centerX + lineLength * Math.cos(40.0f * (Math.PI / 180.0f)));
			tip1y = (int) (centerY + lineLength * Math.sin(40.0f * (Math.PI / 180.0f)));
			paint.setColor(Color.parseColor(PaintUtils.styleAndPrefix(paint, Paint.Style.FILL, "#33").append(colorHex).toString()));
			paint.setStyle(Paint.Style.STROKE);
			PaintUtils.appendAndSetPaintColor(new StringBuilder("#"),
					colorHex,
					paint);
			lineLength = unit * 7;
			tail1x = (int) (tip1x + (lineLength * Math.cos(-115.0f * (Math.PI / 180.0f))));
			tail1y = (int) (tip1y + (lineLength * Math.sin(-115.0f * (Math.PI / 180.0f))));
			path.reset();
			path.moveTo(tail1x, tail1y);
			lineLength = (w / 3) - (unit * 2);
			path.lineTo((int) (centerX + lineLength * Math.cos(25.0f * (Math.PI / 180.0f))),
					(int) (centerY + (lineLength * Math.sin(25.0f * (Math.PI / 180.0f)))));
			canvas.drawPath(path, paint);
			lineLength = (w / 2) - (unit * 2);
			tip1x = (int) (centerX + lineLength * Math.cos(40.0f * (Math.PI / 180.0f)));
			tip1y = (int) (centerY + (lineLength * Math.sin(40.0f * (Math.PI / 180.0f))));
			lineLength = unit * 7;
			tail1x = (int) (tip1x + (lineLength * Math.cos(-165.0f * (Math.PI / 180.0f))));
			tail1y = (int) (tip1y + (lineLength * Math.sin(-165.0f * (Math.PI / 180.0f))));
			path.reset();
			path.moveTo(tail1x, tail1y);
			lineLength = (w / 3) - (unit * 2);
			path.lineTo((int) (centerX + lineLength * Math.cos(65.0f * (Math.PI / 180.0f))),
					(int) (centerY + (lineLength * Math.sin(65.0f * (Math.PI / 180.0f)))));
			canvas.drawPath(path, paint);
		}
	}

	@Override
	public void reset2() {
	}
}
