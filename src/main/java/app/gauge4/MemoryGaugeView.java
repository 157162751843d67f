/*
 * Draws a memory gauge made of three parts: a half ring of ten accent-colored arcs, a white
 * triangular needle with a hub, and a label line. The constructor fixes all geometry from the
 * given width and height. buildNeedlePath turns a value into the needle triangle, and onDraw
 * paints the ring, the needle, the hub and the text in that order, so later shapes sit over
 * earlier ones. Outside preview it posts a delayed WidgetRefreshTask and attaches a touch handler.
 * In preview it shows fixed sample values.
 */
package app.gauge4;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.util.ThemeState;
import app.widget3.WidgetRefreshTask;
import settings.theme.ThemeLabel;

public final class MemoryGaugeView extends RelativeLayout implements RingGauge {
	public String memoryLabel, percentText = "";
	public final float unit, viewWidth, viewHeight;
	public boolean needsRedraw, loaded;
	public final float centerX, centerY, ringRadius;
	public long startTime, lastTick;
	public float sweepOffset, arcScale, pointAx, pointBx, pointCx, ringInset, needleValue;
	public int tickIndex;
	public final Paint ringPaint;
	public double needleAngle;
	public final Path needlePath;
	public final String[] gradientColors;
	public final TextPaint textPaint;
	public final RectF ringBounds;
	public ValueAnimator sweepAnimator;
	public final Context hostContext;
	public Typeface typeface;


	public MemoryGaugeView(float width, float height, Context context, Typeface appTypeface, String accentColor, boolean previewMode) {
		super(context);
		needleValue = 340;
		viewWidth = width;
		viewHeight = height;
		typeface = appTypeface;
		hostContext = context;
		// All sizes scale from unit, a fortieth of the width. For width 400 that gives unit 10,
		// centerX 200 and ringRadius 150, so the 7-unit stroke still ends inside the view.
		unit = width / 40.0f;
		centerX = width / 2.0f;
		centerY = height / 2.0f;
		ringRadius = centerX - 5.0f * unit;
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.parseColor("#ffffff"));
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(4.0f * unit);
		needlePath = new Path();
		ringBounds = new RectF();
		ringBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
		// Each entry joins a two-digit hex prefix, rising from 40 to FF, to accentColor. onDraw
		// parses them with Color.parseColor, where the first two digits of the #AARRGGBB form are
		// alpha, so later arcs come out more opaque.
		gradientColors = new String[10];
		gradientColors[0] = LayoutUtils.appendStrings("#40", accentColor);
		gradientColors[1] = LayoutUtils.appendStrings("#59", accentColor);
		gradientColors[2] = LayoutUtils.appendStrings("#73", accentColor);
		gradientColors[3] = LayoutUtils.appendStrings("#8C", accentColor);
		gradientColors[4] = LayoutUtils.appendStrings("#A6", accentColor);
		gradientColors[5] = LayoutUtils.appendStrings("#BF", accentColor);
		gradientColors[6] = LayoutUtils.appendStrings("#D9", accentColor);
		gradientColors[7] = LayoutUtils.appendStrings("#E6", accentColor);
		gradientColors[8] = LayoutUtils.appendStrings("#F2", accentColor);
		gradientColors[9] = LayoutUtils.appendStrings("#FF", accentColor);
		memoryLabel = context.getResources().getString(R.string.memory);
		// Preview builds the needle at once from the sample value. The MEMORY entry in
		// ThemeState.keyboardCache must be a ThemeLabel for the cast.
		if (previewMode) {
			percentText = "35%";
			needleValue = 63;
			memoryLabel = ((ThemeLabel) ThemeState.keyboardCache.get("MEMORY")).label;
			buildNeedlePath(needleValue);
		} else {
			// Outside preview the needle path stays empty here, so no needle is drawn until
			// buildNeedlePath runs. new Handler() binds to the calling thread's Looper.
			Handler handler = new Handler();
			WidgetRefreshTask task = new WidgetRefreshTask(this, 25);
			boolean previewShowing = ThemeState.showingPreview;
			handler.postDelayed(task, 350L);
		}
		if (!previewMode) {
			setOnTouchListener(new ViewTouchHandler(this, context, width, height,
					context, 10));
		}
	}

	//I override this to ignore color changes because
	//the ring colors are built once in the constructor
	@Override
	public final void setColor(String str) {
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
		// Each call posts one more refresh task, 350 ms later.
		Handler handler = new Handler();
		WidgetRefreshTask task = new WidgetRefreshTask(this, 25);
		boolean previewShowing = ThemeState.showingPreview;
		handler.postDelayed(task, 350L);
	}

	/**
	 * dev is -90 minus the value. A and B sit 2 units out at dev-90 and dev+90 degrees, and the
	 * tip C sits at ringRadius along dev. For 63, dev is -153, so A, B and C use -243, -63 and
	 * -153 degrees. The contour is left open, and onDraw's fill closes it.
	 */
	public final void buildNeedlePath(float percent) {
		needlePath.reset();
		float dev = -90.0f - percent;
		percent = dev - 90.0f;
		needleAngle = (percent * Math.PI) / 180.0;
		pointAx = (float) ShapeMath.sineOffset(needleAngle, 2.0f * unit, centerX);
		float pointAy = (float) ShapeMath.cosineOffset(needleAngle, 2.0f * unit, centerY);
		needlePath.moveTo(pointAx, pointAy);
		needleAngle = ((dev + 90.0f) * Math.PI) / 180.0;
		pointBx = (float) ShapeMath.sineOffset(needleAngle, 2.0f * unit, centerX);
		float pointBy = (float) ShapeMath.cosineOffset(needleAngle, 2.0f * unit, centerY);
		needlePath.lineTo(pointBx, pointBy);
		needleAngle = (dev * Math.PI) / 180.0;
		pointCx = (float) ShapeMath.sineOffset(needleAngle, ringRadius, centerX);
		float pointCy = (float) ShapeMath.cosineOffset(needleAngle, ringRadius, centerY);
		needlePath.lineTo(pointCx, pointCy);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		TextPaint textPaint = this.textPaint;
		textPaint.setTypeface(typeface);
		Paint ringPaint = this.ringPaint;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(7.0f * unit);
		ringPaint.setColor(-65536);
		// The arcs start at 180 + 18a in the canvas's clockwise angles and cover 180 to 360, the
		// top half. Each sweeps 16 degrees and leaves a 2-degree gap, except a = 9, which sweeps
		// 18 to reach 360. For a = 3 the arc runs from 234 to 250.
		for (int a = 0; a <= 9; ++a) {
			RectF bounds = ringBounds;
			String[] gradient = gradientColors;
			if (a == 9) {
				ringPaint.setColor(Color.parseColor(gradient[a]));
				canvas.drawArc(bounds, 18.0f * (float) a + 180.0f, 18.0f, false, ringPaint);
				continue;
			}
			ringPaint.setColor(Color.parseColor(gradient[a]));
			canvas.drawArc(bounds, 18.0f * (float) a + 180.0f, 16.0f, false, ringPaint);
		}
		Path path = needlePath;
		// Needle and hub use the white fill paint, and the 2-unit hub covers the needle's base
		// points.
		canvas.drawPath(path, textPaint);
		float f = centerX;
		float f2 = centerY;
		canvas.drawCircle(f, f2, 2.0f * unit, textPaint);
		ringPaint.setColor(Color.parseColor("#000000"));
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(unit / 5.0f);
		canvas.drawCircle(f, f2, unit / 2.0f, ringPaint);
		path = new Path();
		// The text is centered on a full-width line at three quarters of the height. percentText
		// stays empty outside preview until it is set.
		path.moveTo(0.0F, (viewHeight * 3.0f) / 4.0f);
		path.lineTo(viewWidth, (viewHeight * 3.0f) / 4.0f);
		canvas.drawTextOnPath(memoryLabel + " : " + percentText, path, 0.0f, 0.0f, textPaint);
	}


}
