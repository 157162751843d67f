/*
 * Draws a memory level meter: a rounded outline, a column of five outlined dots, and one to five
 * of those dots filled according to percent in 20-point bands. It also draws the percent along the
 * bottom and the label running upward. Paints and path exist only when both sizes are nonzero, and
 * onDraw draws nothing otherwise. Outside preview a delayed WidgetRefreshTask is posted, while
 * preview shows a fixed 58 percent.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;
import app.widget3.WidgetRefreshTask;

public final class MemoryLevelView extends RelativeLayout implements RingGauge {
	public String memoryLabel = "", colorHex;
	public final Context hostContext;
	public Typeface typeface;
	public Paint barPaint;
	public Path barPath;
	public boolean pulsing, loaded;
	public TextPaint textPaint;
	public float width, height, dotRadius, innerGap, cornerGap, strokeWidth, centerX;
	public long percent, startTime;


	public MemoryLevelView(Context context, int w, int h, String colorHexStr, Typeface appTypeface, boolean previewMode) {
		super(context);
		hostContext = context;
		colorHex = colorHexStr;
		typeface = appTypeface;
		// A zero width or height leaves barPaint, barPath and textPaint null. onDraw's check on
		// barPaint guards all three, since they are created together. The touch listener is still
		// attached outside preview.
		if (w != 0 && h != 0) {
			width = (float) w;
			height = (float) h;
			// For width 200 the stroke is about 5.7 px, and both the corner radius and, in onDraw,
			// the dot radius are 40.
			strokeWidth = width / 35.0f;
			centerX = width / 2.0f;
			barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			barPaint.setPathEffect(new CornerPathEffect(width / 5.0f));
			barPath = new Path();
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			memoryLabel = context.getResources().getString(R.string.memory);
			if (previewMode) {
				memoryLabel = "memory";
				percent = 58;
			} else startAnimation();
		}
		if (!previewMode) setOnTouchListener(new WidgetTouchListener(this, context,
				w, h, context, 9));
	}

	//I override this function so that
	//I can change the paint color in the canvas
	@Override
	public final void setColor(String s) {
		colorHex = s;
		invalidate();
	}

	//I override this function so that
	//I can change the paint typeface in the canvas
	@Override
	public final void setTypeface(Typeface t) {
		typeface = t;
		invalidate();
	}

	//I override this to reload the label string
	@Override
	public final void resetLabel() {
		memoryLabel = hostContext.getResources().getString(R.string.memory);
		invalidate();
	}

	@Override
	public final void startAnimation() {
		// new Handler() binds to the calling thread's Looper. Each call posts another task after
		// 350 ms.
		Handler handler = new Handler();
		WidgetRefreshTask task = new WidgetRefreshTask(this, 24);
		boolean previewShowing = ThemeState.showingPreview;
		handler.postDelayed(task, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (barPaint == null) {
			return;
		}
		barPaint.setTypeface(typeface);
		barPaint.setTextAlign(Paint.Align.CENTER);
		// The outline color is built from "#" and colorHex, and the fill below is built from "#80"
		// and colorHex.
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, barPaint);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(strokeWidth);
		// The outline is rebuilt on every draw from the current size. It runs from (w/5, h/4)
		// through two points from ShapeMath.lineToSubtracted, over to (w - w/5, h/4) and back,
		// then closes, and CornerPathEffect rounds its corners.
		barPath.reset();
		barPath.moveTo(width / 5.0f, height / 4.0f);
		ShapeMath.lineToSubtracted(height, 8.0f, height, barPath, width / 5.0f);
		ShapeMath.lineToSubtracted(height, 8.0f, height, barPath, width - width / 5.0f);
		barPath.lineTo(width - width / 5.0f, height / 4.0f);
		barPath.lineTo(width / 5.0f, height / 4.0f);
		barPath.close();
		canvas.drawPath(barPath, barPaint);
		float halfCenterX = centerX;
		// All five dots share centerX. Slot 1 sits inline at h/4 + h/10 + h/60, and slots 2 to 5
		// come from scaleAndOffset with factors 2 to 5, each moved down by h/60.
		dotRadius = width * 2.0f / 10.0f;
		canvas.drawCircle(halfCenterX, height / 60.0f + (height / 10.0f + height / 4.0f), dotRadius, barPaint);
		float f = LayoutUtils.scaleAndOffset(height, 2.0f, 10.0f, height / 4.0f);
		canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
		f = LayoutUtils.scaleAndOffset(height, 3.0f, 10.0f, height / 4.0f);
		canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
		f = LayoutUtils.scaleAndOffset(height, 4.0f, 10.0f, height / 4.0f);
		canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
		f = LayoutUtils.scaleAndOffset(height, 5.0f, 10.0f, height / 4.0f);
		canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, barPaint);
		barPaint.setStyle(Paint.Style.FILL);
		// Filling starts at the factor-5 slot and adds one slot per band: 1-20 fills one, 21-40
		// two, 41-60 three, 61-80 four and 81-100 five. A percent of 0 or less, or above 100,
		// fills none. The preview value 58 fills slots 5, 4 and 3.
		if (percent > 0 && percent <= 20) {
			f = LayoutUtils.scaleAndOffset(height, 5.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
		}
		if (percent > 20 && percent <= 40) {
			f = LayoutUtils.scaleAndOffset(height, 5.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			f = LayoutUtils.scaleAndOffset(height, 4.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
		}
		if (percent > 40 && percent <= 60) {
			f = LayoutUtils.scaleAndOffset(height, 5.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			float f2 = LayoutUtils.scaleAndOffset(height, 4.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f2 + height / 60.0f, dotRadius, barPaint);
			f2 = LayoutUtils.scaleAndOffset(height, 3.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f2 + height / 60.0f, dotRadius, barPaint);
		}
		if (percent > 60 && percent <= 80) {
			f = LayoutUtils.scaleAndOffset(height, 5.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			f = LayoutUtils.scaleAndOffset(height, 4.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			f = LayoutUtils.scaleAndOffset(height, 3.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			f = LayoutUtils.scaleAndOffset(height, 2.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
		}
		if (percent > 80 && percent <= 100) {
			f = LayoutUtils.scaleAndOffset(height, 5.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			f = LayoutUtils.scaleAndOffset(height, 4.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			f = LayoutUtils.scaleAndOffset(height, 3.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			f = LayoutUtils.scaleAndOffset(height, 2.0f, 10.0f, height / 4.0f);
			canvas.drawCircle(halfCenterX, f + height / 60.0f, dotRadius, barPaint);
			canvas.drawCircle(halfCenterX, (height / 4.0f + height / 10.0f) + height / 60.0f, dotRadius, barPaint);
		}
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(-1);
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(width / 12.0f);
		textPaint.setStyle(Paint.Style.FILL);
		StringBuilder sb = new StringBuilder();
		// This size replaces width/12 from above, so both texts draw at a third of the width,
		// about 66.7 px for width 200.
		textPaint.setTextSize(width / 3.0f);
		barPath.reset();
		// The percent is centered on a full-width line at 95 percent of the height.
		barPath.moveTo(0.0F, (height * 95.0f) / 100.0f);
		barPath.lineTo(width, height * 95.0f / 100.0f);
		canvas.drawTextOnPath(PaintUtils.concatIntSuffix(sb, (int) percent, "%"), barPath, 0.0f, 0.0f, textPaint);
		barPath.reset();
		// This path runs from (3w/5, h/4) up to the top edge, so the label reads bottom to top.
		// barPath is reset before each reuse so that old contours do not carry over.
		barPath.moveTo((width * 3.0f) / 5.0f, height / 4.0f);
		barPath.lineTo((width * 3.0f) / 5.0f, 0.0F);
		canvas.drawTextOnPath(memoryLabel, barPath, 0.0f, 0.0f, textPaint);
	}

}
