/*
 * Draws one text label along a straight horizontal path at three quarters of the view's height,
 * centred and cut with an ellipsis to fit. configure builds the paint, path and text from the
 * sizes. onDraw applies the current typeface, draws, and then ellipsizes the stored text. reset2
 * reloads the text from resources. The three variant branches in each method are the same except
 * for the ellipsis limit: variant 0 allows 90 percent of the width, and every other variant allows
 * 70 percent.
 */
package app.nornenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.api.Labeled;

import com.lw.hitechthemer.launcher.R;

public final class CurvedLabelView extends RelativeLayout implements Labeled {

	public TextPaint textCirclePaint;

	public Path textCirclePath;

	/**
	 * Width passed to configure. Both ellipsis limits are taken as a percentage of it.
	 */
	public int availableWidth;

	public String text = "";

	public Typeface typeface;

	/**
	 * Half of width/40. It insets both ends of the path and lifts the text above it.
	 */
	public int textOffset;

	public final Context context;

	public final int variant;

	public CurvedLabelView(final Context context, final int width,
			final int height, final Typeface typeface, boolean demo, int variant) {
		super(context);
		this.variant = variant;
		// Each branch must assign context because the field is final; the calls are otherwise the
		// same.
		switch (variant) {
		case 1:
			this.context = context;
			configure(width, height, typeface, demo);
			break;
		case 0:
			this.text = "";
			this.context = context;
			configure(width, height, typeface, demo);
			break;
		default:
			this.context = context;
			configure(width, height, typeface, demo);
			break;
		}
	}

	@Override
	public final void setTypeface3(final Typeface tf) {
		// Stores the typeface for onDraw, which applies it to the paint before drawing and
		// measuring.
		switch (variant) {
		case 1:
			this.typeface = tf;
			invalidate();
			break;
		case 0:
			this.typeface = tf;
			invalidate();
			break;
		default:
			this.typeface = tf;
			invalidate();
			break;
		}
	}

	@Override
	public final void reset2() {
		// Relies on configure having created textCirclePaint, which ellipsize uses to measure.
		// Reloading the resource string also replaces any demo text.
		switch (variant) {
		case 1:
			text = context.getResources().getString(R.string.apps);
			// With width 200 the text is cut to fit 140 px here, or 180 px for variant 0.
			text = (String) TextUtils.ellipsize(text, textCirclePaint, availableWidth * 70
					/ 100, TextUtils.TruncateAt.END);
			invalidate();
			break;
		case 0:
			text = context.getResources().getString(R.string.apps);
			text = (String) TextUtils.ellipsize(text, textCirclePaint, availableWidth * 90
					/ 100, TextUtils.TruncateAt.END);
			invalidate();
			break;
		default:
			text = context.getResources().getString(R.string.apps);
			text = (String) TextUtils.ellipsize(text, textCirclePaint, availableWidth * 70
					/ 100, TextUtils.TruncateAt.END);
			invalidate();
			break;
		}
	}

	/**
	 * Labels are ignored; the text comes only from resources or the demo word.
	 */
	@Override
	public final void setLabel(String label) {
	}

	public final void configure(final int width, final int height,
			final Typeface typeface, boolean demo) {
		switch (variant) {
		case 1:
			// Nothing is built only when both sizes are zero. textCirclePaint then stays null and
			// onDraw returns early.
			if (width != 0 || height != 0) {
				this.availableWidth = width;
				this.typeface = typeface;
				// For 200×100: strokeWidth 5, textOffset 2, paint stroke 2 after integer division,
				// text size 40, and a path from (2, 75) to (198, 75).
				int strokeWidth = width / 40;
				textOffset = strokeWidth / 2;

				textCirclePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
				textCirclePaint.setStrokeWidth(strokeWidth / 2);
				textCirclePaint.setTextSize(width / 5f);
				textCirclePaint.setStyle(Paint.Style.FILL);
				textCirclePaint.setColor(Color.WHITE);
				// Centre alignment places the text at the middle of the path's length.
				textCirclePaint.setTextAlign(Paint.Align.CENTER);

				textCirclePath = new Path();
				textCirclePath.moveTo(textOffset, height * 3 / 4f);
				textCirclePath.lineTo(width - textOffset, height * 3 / 4f);
				text = context.getResources().getString(R.string.apps);
				// Demo mode shows a fixed word in place of the resource string.
				if (demo) {
					text = "Apps";
				}
			}
			break;
		case 0:
			if (width != 0 || height != 0) {
				this.availableWidth = width;
				this.typeface = typeface;
				int strokeWidth = width / 40;
				textOffset = strokeWidth / 2;

				textCirclePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
				textCirclePaint.setStrokeWidth(strokeWidth / 2);
				textCirclePaint.setTextSize(width / 5f);
				textCirclePaint.setStyle(Paint.Style.FILL);
				textCirclePaint.setColor(Color.WHITE);
				textCirclePaint.setTextAlign(Paint.Align.CENTER);

				textCirclePath = new Path();
				textCirclePath.moveTo(textOffset, height * 3 / 4f);
				textCirclePath.lineTo(width - textOffset, height * 3 / 4f);
				text = context.getResources().getString(R.string.apps);
				if (demo) {
					text = "Apps";
				}
			}
			break;
		default:
			if (width != 0 || height != 0) {
				this.availableWidth = width;
				this.typeface = typeface;
				int strokeWidth = width / 40;
				textOffset = strokeWidth / 2;

				textCirclePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
				textCirclePaint.setStrokeWidth(strokeWidth / 2);
				textCirclePaint.setTextSize(width / 5f);
				textCirclePaint.setStyle(Paint.Style.FILL);
				textCirclePaint.setColor(Color.WHITE);
				textCirclePaint.setTextAlign(Paint.Align.CENTER);

				textCirclePath = new Path();
				textCirclePath.moveTo(textOffset, height * 3 / 4f);
				textCirclePath.lineTo(width - textOffset, height * 3 / 4f);
				text = context.getResources().getString(R.string.apps);
				if (demo) {
					text = "Apps";
				}
			}
			break;
		}
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		// Views built with zero size have no paint and draw nothing.
		if (textCirclePaint == null) {
			return;
		}
		switch (variant) {
		case 1:
			super.onDraw(canvas);
			// The vertical offset of -textOffset raises the text that far above the path.
			textCirclePaint.setTypeface(typeface);
			canvas.drawTextOnPath(text, textCirclePath, 0f, -textOffset,
					textCirclePaint);
			// Shortening happens after drawing. The first draw shows the full text, and the
			// shortened value appears from the next draw on. Measuring uses the typeface just set.
			text = (String) TextUtils.ellipsize(text, textCirclePaint, availableWidth * 70
					/ 100, TextUtils.TruncateAt.END);
			break;
		case 0:
			super.onDraw(canvas);
			textCirclePaint.setTypeface(typeface);
			canvas.drawTextOnPath(text, textCirclePath, 0f, -textOffset,
					textCirclePaint);
			text = (String) TextUtils.ellipsize(text, textCirclePaint, availableWidth * 90
					/ 100, TextUtils.TruncateAt.END);
			break;
		default:
			super.onDraw(canvas);
			textCirclePaint.setTypeface(typeface);
			canvas.drawTextOnPath(text, textCirclePath, 0f, -textOffset,
					textCirclePaint);
			text = (String) TextUtils.ellipsize(text, textCirclePaint, availableWidth * 70
					/ 100, TextUtils.TruncateAt.END);
			break;
		}
	}

}
