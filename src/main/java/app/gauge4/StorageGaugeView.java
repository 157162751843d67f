/*
 * Draws a storage panel with three right-aligned text lines for used, free and total space, and a
 * bar at the right edge drawn as a stroked and then half-transparent filled rectangle. Setup is
 * skipped when both sizes are zero, and onDraw then draws nothing. In preview the lines show fixed
 * sample sizes. Otherwise they start empty, a WidgetRefreshTask is posted and a touch handler is
 * attached.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.TouchHandler;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import app.widget3.WidgetRefreshTask;

public final class StorageGaugeView extends RelativeLayout implements RingGauge {
	public String freeLabel = "", usedLabel = "", totalLabel = "", freeName, usedName, totalName, colorHex;
	public final Context hostContext;
	public Paint linePaint;
	public int strokeUnit, heightPx, widthPx, unitSize;
	public Path chartPath;
	public boolean drawBorder, highlighted;
	public TextPaint labelPaint;
	public float labelSpacing, strokeSpacing;
	public Typeface typeface;


	public StorageGaugeView(Context context, int w, int h, String hex, Typeface appTypeface, boolean previewMode) {
		super(context);
		hostContext = context;
		colorHex = hex;
		// Setup is skipped only when both sizes are zero. A zero width with a nonzero height still
		// runs it, with unitSize 0. The integer division gives 5 for width 300 and 0 for any width
		// under 60.
		if (w == 0 && h == 0) return;
		widthPx = w;
		heightPx = h;
		typeface = appTypeface;
		unitSize = w / 60;
		strokeUnit = unitSize;
		chartPath = new Path();
		labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setStyle(Paint.Style.FILL);
		float hf = (float) heightPx;
		labelPaint.setTextSize(hf / 8.0f);
		labelPaint.setColor(-1);
		labelPaint.setTypeface(appTypeface);
		labelPaint.setTextAlign(Paint.Align.RIGHT);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setTextSize(hf);
		linePaint.setStrokeWidth((float) strokeUnit / 2.0f);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#FF"), colorHex, linePaint);
		linePaint.setTypeface(appTypeface);
		linePaint.setTextAlign(Paint.Align.LEFT);
		freeName = context.getResources().getString(R.string.free);
		usedName = context.getResources().getString(R.string.used);
		totalName = context.getResources().getString(R.string.total);
		if (previewMode) {
			freeLabel = freeName + " : " + LauncherUtils.formatFileSize(150000L);
			usedLabel = usedName + " : " + LauncherUtils.formatFileSize(200000L);
			totalLabel = totalName + " : " + LauncherUtils.formatFileSize(350000L);
		} else {
			postRefresh();
			setOnTouchListener(new TouchHandler(this, context, w,
					h, 23));
		}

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

	//I override this to reload the label strings
	@Override
	public final void resetLabel() {
		// Only the name fields change here. The drawn freeLabel, usedLabel and totalLabel are not
		// rebuilt, and a refresh is posted instead of invalidating.
		freeName = hostContext.getResources().getString(R.string.free);
		usedName = hostContext.getResources().getString(R.string.used);
		totalName = hostContext.getResources().getString(R.string.total);
		postRefresh();
	}

	@Override
	public final void startAnimation() {
		postRefresh();
	}

	//Loads a refresh task into a handler
	public final void postRefresh() {
		// new Handler() binds to the calling thread's Looper, and each call posts one task 350 ms
		// later.
		Handler handler = new Handler();
		WidgetRefreshTask task = new WidgetRefreshTask(this, 20);
		boolean previewShowing = ThemeState.showingPreview;
		handler.postDelayed(task, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (labelPaint == null) {
			return;
		}
		labelPaint.setTypeface(typeface);
		chartPath.reset();
		float halfHeight = (float) heightPx / 2.0f;
		float eighth = widthPx / 8.0f;
		// All three lines share one baseline ending at 3w/4 + 2 units, and RIGHT alignment ends
		// each text there. For width 300, height 120 and unit 5, the path spans x 37.5 to 235, and
		// the offsets put the baselines at y 30, 65 and 105.
		chartPath.moveTo(eighth, heightPx);
		float three4th = widthPx * 3 / 4.0f + strokeUnit * 2;
		chartPath.lineTo(three4th, heightPx);
		canvas.drawTextOnPath(usedLabel, chartPath, 0.0f, -heightPx + strokeUnit * 6, labelPaint);
		canvas.drawTextOnPath(freeLabel, chartPath, 0.0f, -halfHeight + strokeUnit, labelPaint);
		canvas.drawTextOnPath(totalLabel, chartPath, 0.0f, -3 * strokeUnit, labelPaint);
		chartPath.reset();
		// With the same numbers the rectangle spans x 265 to 295 and y 10 to 110.
		chartPath.moveTo(widthPx - strokeUnit, 2 * strokeUnit);
		chartPath.lineTo(widthPx - (float) widthPx / 4 + 8 * strokeUnit, 2 * strokeUnit);
		chartPath.lineTo(widthPx - (float) widthPx / 4 + 8 * strokeUnit, heightPx - 2 * strokeUnit);
		chartPath.lineTo(widthPx - strokeUnit, heightPx - 2 * strokeUnit);
		chartPath.close();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setTextSize(heightPx);
		linePaint.setStrokeWidth((float) strokeUnit / 2.0f);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#FF"), colorHex, linePaint);
		linePaint.setTypeface(typeface);
		linePaint.setTextAlign(Paint.Align.LEFT);
		canvas.drawPath(chartPath, linePaint);
		// The fill is drawn after the stroke, so its #80 color also covers the outline's inner
		// half.
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setTextSize((float) heightPx / 8.0f);
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, linePaint);
		linePaint.setTypeface(typeface);
		linePaint.setTextAlign(Paint.Align.LEFT);
		canvas.drawPath(chartPath, linePaint);
	}
}
