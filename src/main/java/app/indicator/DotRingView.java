/*
 * Draws a ring of eighteen circles, one every 20°, in the color whose hex digits setLabel stores
 * in text; each setLabel call invalidates so the ring repaints.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class DotRingView extends RelativeLayout implements Labeled {

	public int size;
	public int centerX;
	public int centerY;
	public float dotX;
	public boolean animated;
	public double angleRad;
	public boolean enabled;
	public float ringRadius;
	public Paint paint;
	public float dotRadius;
	public String text;
	public int dotSize;
	public int dotOffset;

	@Override
	public void setLabel(String label) {
		text = label;
		this.invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.text, paint);
		// Integer percentage: size 100 gives an offset of 15 for the circle centers, while each
		// circle's radius below is 40% of size as a float, 40.0.
		dotOffset = size * 15 / 100;
		// eighteen dots every 20 degrees around the center
		for (int i = 20; i <= 360; i += 20) {
			// i runs from 20 to 360, so 360 takes the place of 0 and no angle repeats.
			angleRad = (((double) i) * Math.PI) / 180.0f;
			dotX = (float) ShapeMath.cosineOffset(angleRad, dotOffset, centerX);
			canvas.drawCircle(dotX, (float) ShapeMath.sineOffset(angleRad, dotOffset, centerY),
					size * 40 / 100.0f, paint);
		}
	}

	@Override
	public void setTypeface3(Typeface tf) {
	}

	@Override
	public void reset2() {
	}

	public DotRingView(Context context) {
		super(context);
	}
}
