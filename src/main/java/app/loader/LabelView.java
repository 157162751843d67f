/*
 * The mode is fixed by which constructor runs. The two Object fields hold a Typeface and a Context
 * in mode 0 but RectF instances in mode 1, so each cast depends on the mode check before it.
 * setLabel, setTypeface3 and reset2 each act in one mode only.
 */
package app.loader;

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
import com.lw.hitechthemer.launcher.R;

// Mode 0 draws the apps label text, mode 1 draws a broken ring in the given color.
public final class LabelView extends RelativeLayout implements Labeled {

	public String text;

	public Object typefaceOrBounds;
	public final int width;
	public final int height;
	public final int mode;

	public LabelView(int width, int height, Context context,
			Typeface tf) {
		super(context);
		mode = 0;
		this.width = width;
		this.height = height;
		typefaceOrBounds = tf;
		// The context is kept so reset2 can reload the string resource later.
		contextOrBounds = context;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(1);
		this.path = new Path();
		this.text = context.getResources().getString(R.string.apps);
	}

	public LabelView(Context context, String text, int width, int height) {
		super(context);
		mode = 1;
		this.text = text;
		typefaceOrBounds = new RectF();
		contextOrBounds = new RectF();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.width = width;
		this.height = height;
	}

	public final Paint paint;

	public final Path path;

	@Override
	public void setLabel(String label) {
		switch (mode) {
		case 0:
			break;
		default:
			this.text = label;
			invalidate();
			break;
		}
	}

	@Override
	public void setTypeface3(Typeface tf) {
		switch (mode) {
		case 0:
			typefaceOrBounds = tf;
			this.invalidate();
			break;
		default:
			break;
		}
	}
	
	public final Object contextOrBounds;
	@Override
	public void reset2() {
		switch (mode) {
		case 0:
			this.text = ((Context) contextOrBounds).getResources().getString(
					R.string.apps);
			this.invalidate();
			break;
		default:
			break;
		}

	}

	@Override
	public void onDraw(Canvas canvas) {
		switch (mode) {
		case 0:
			paint.setColor(Color.WHITE);
			paint.setTypeface((Typeface) typefaceOrBounds);
			// Text size is 17% of the configured width. The baseline path runs across the full
			// width at 70% of the height, so with center alignment the text is centered
			// horizontally on that line.
			paint.setTextSize(width * 17 / 100.0f);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.CENTER);
			path.reset();
			path.moveTo(0, height * 70 / 100.0f);
			path.lineTo(width, height * 70 / 100.0f);
			canvas.drawTextOnPath(text, path, 0, 0, paint);
			break;
		default:
			super.onDraw(canvas);
			// Mode 1 lays out from the measured view size, not the constructor values.
			final int w = this.getWidth();
			final int h = this.getHeight();
			int unit = w / 60;
			if (w != 0 && h != 0) {
				int x = w / 2;
				int y = h / 2;
				this.paint.setDither(true);
				this.paint.setStrokeWidth((float) unit / 3);
				paint.setStyle(Paint.Style.STROKE);
				PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), text, paint);
				path.reset();
				// The radius is half the width less twelve units; width 600 gives unit 10 and
				// radius 180, so the bounds span 120 to 480 around center x 300.
				int w3 = x - (unit * 12);
				((RectF) typefaceOrBounds).set(//
						x - w3, // left
						y - w3, // top
						x + w3, // right
						y + w3  // bottom
						);
				// Arcs cover 30° to 80°, 120° to 180°, 250° to 290° and 310° to 350°, clockwise
				// from the positive x axis, leaving four gaps of uneven size.
				canvas.drawArc((RectF) typefaceOrBounds, 30.0f, 50.0f, false,
						paint);
				canvas.drawArc((RectF) typefaceOrBounds, 250.0f, 40.0f, false,
						paint);
				canvas.drawArc((RectF) typefaceOrBounds, 120.0f, 60.0f, false,
						paint);
				canvas.drawArc((RectF) typefaceOrBounds, 310.0f, 40.0f, false,
						paint);
			}
			break;
		}
	}

}
