/*
 * Draws a horizontal icon: two triangles pointing inward from the side edges, filled in a weaker
 * colour and outlined, joined by a line across the middle. When pin is set, a bent stroke ending
 * in a dot is added. All sizes derive from the constructor's width and height, and setLabel swaps
 * the colour string and redraws.
 */
package app.nornenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class PathIconView extends RelativeLayout implements Labeled {

	public CornerPathEffect cornerPathEffect;

	public String colorHex;

	public Path iconPath;

	public int iconWidth;

	public int iconHeight;

	public Paint iconPaint;

	public int strokeWidth;

	public int strokeWidthHalf;

	public final boolean pin;

	public PathIconView(final int width, final int height,
			final Context context, final String hexColor, final boolean pin) {
		super(context);
		this.pin = pin;
		// Nothing is built only when both sizes are zero, and onDraw then returns at once.
		if (width != 0 || height != 0) {
			this.iconWidth = width;
			this.iconHeight = height;
			this.colorHex = hexColor;
			// For 240×120: strokeWidth 4, strokeWidthHalf 2, initial paint stroke 1 and corner
			// radius 8.
			strokeWidth = width / 60;
			strokeWidthHalf = strokeWidth / 2;

			iconPath = new Path();
			iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			iconPaint.setStrokeWidth(strokeWidth / 4);
			iconPaint.setStyle(Paint.Style.STROKE);

			// A char plus a String concatenates, giving a colour string prefixed with '#'.
			iconPaint.setColor(Color.parseColor('#' + hexColor));
			cornerPathEffect = new CornerPathEffect(strokeWidth * 2);
		}
	}

	@Override
	public final void setTypeface3(final Typeface tf) {
	}

	@Override
	public final void reset2() {
	}

	@Override
	public final void setLabel(String label) {
		colorHex = label;
		invalidate();
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		if (iconPaint == null) {
			return;
		}

		// The path effect is cleared first because the pin branch leaves the corner effect set on
		// the paint.
		iconPaint.setPathEffect(null);
		iconPaint.setStrokeWidth(strokeWidth / 5f);

		iconPath.reset();
		// In the example, the left triangle runs from (2, 0) to (30, 60) to (2, 120). The right
		// triangle mirrors it at the right edge.
		iconPath.moveTo(strokeWidthHalf, 0);
		iconPath.lineTo(iconWidth / 8f, iconHeight / 2f);
		iconPath.lineTo(strokeWidthHalf, iconHeight);
		iconPath.lineTo(strokeWidthHalf, 0);

		iconPath.moveTo(iconWidth, 0);
		iconPath.lineTo(iconWidth - iconWidth / 8f, iconHeight / 2f);
		iconPath.lineTo(iconWidth, iconHeight);
		iconPath.lineTo(iconWidth, 0);

		iconPaint.setStyle(Paint.Style.FILL);

		PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), colorHex, iconPaint);
		canvas.drawPath(iconPath, iconPaint);

		// The path is not reset, so the stroke pass outlines both triangles together with this
		// middle line.
		iconPath.moveTo(iconWidth / 8f, iconHeight / 2f);
		iconPath.lineTo(iconWidth - iconWidth / 8f, iconHeight / 2f);

		iconPaint.setStyle(Paint.Style.STROKE);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, iconPaint);
		canvas.drawPath(iconPath, iconPaint);

		if (pin) {
			iconPaint.setPathEffect(cornerPathEffect);
			iconPaint.setStrokeWidth(strokeWidth / 3f);

			iconPath.reset();
			// The pin runs down from the centre to 85 percent of the height, then up to (132, 72)
			// in the example. A filled dot of radius 2 is drawn at that end.
			iconPath.moveTo(iconWidth / 2f, iconHeight / 2f);
			iconPath.lineTo(iconWidth / 2f, iconHeight * 85 / 100f);
			iconPath.lineTo(iconWidth / 2f + strokeWidth * 3, iconHeight * 60
					/ 100f);
			canvas.drawPath(iconPath, iconPaint);

			iconPaint.setStyle(Paint.Style.FILL);
			PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, iconPaint);
			canvas.drawCircle(iconWidth / 2f + strokeWidth * 3, iconHeight * 60
					/ 100f, strokeWidth / 2f, iconPaint);
		}
	}

}
