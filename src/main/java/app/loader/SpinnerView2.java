/*
 * Draws a spinning ring: three arcs, six dots near the ring and three half-transparent blurred
 * triangles pointing out from the center, all in one hex color set through setLabel. The
 * constructor derives the geometry from the given size and builds an endless 30-second rotation
 * about the given pivot. onStateChanged starts or clears that rotation and records the state;
 * detaching drops the rotation and attaching reapplies the recorded state. When enabled is false,
 * a WidgetTouchListener is attached.
 */
package app.loader;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.WidgetTouchListener;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.StateListener;

public final class SpinnerView2 extends RelativeLayout implements Labeled,
		StateListener {

	public boolean started;
	public boolean animating;

	public float dotSize;
	public float dotCenterX;
	public String colorHex;
	/**
	 * Reused for all three triangles and reset once per draw.
	 */
	public Path trianglePath;
	public float vertex1X;
	public float vertex1Y;
	public float vertex2X;
	public float vertex2Y;
	public float vertex3X;
	public float vertex3Y;
	public BlurMaskFilter blurFilter;
	public RotateAnimation spinAnimation;
	public float arcStart;
	public float arcSweep;
	/**
	 * Scratch angle reused for every dot and vertex in onDraw.
	 */
	public double angleRad;

	public float centerX;
	public float centerY;
	public float radius;
	public Paint paint;
	public RectF arcBounds;
	/**
	 * Last requested spin state, reapplied when the view is attached again.
	 */
	public boolean spinning;

	public SpinnerView2(float pivotX, float pivotY, int width, int height,
			Context context, String color, boolean enabled,boolean spinning) {
		super(context);
		this.colorHex = color;
		// Geometry, paint, path, bounds and animation are built only when both sizes are nonzero.
		if((float)width != 0.0f && (float)height != 0.0f ) {
			// Example: width 300 and height 400 give dotSize 10, center (150, 200) and half-dot 5.
			// Width is the smaller side, so radius is 150 − 5 = 145, keeping the ring inside the
			// narrower side.
			dotSize = (float) width / 30;
			this.centerX = (float) width / 2;
			this.centerY = (float) height / 2;
			float innerRadius = (dotSize) / 2;
			if (width < height) {
				this.radius = this.centerX - innerRadius;
			} else {
				this.radius = this.centerY - innerRadius;
			}
			this.trianglePath = new Path();
			arcBounds = new RectF();
			// Blur of radius 8, applied only to the triangles in onDraw.
			this.blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
			this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			this.arcBounds.set(//
					this.centerX - radius, //
					this.centerY - radius, //
					this.centerX + radius, //
					this.centerY + radius //
					);
			this.spinning = spinning;
			// The pivot comes from the caller rather than the computed center; this
			// RotateAnimation constructor takes it as absolute pixel coordinates.
			this.spinAnimation = new RotateAnimation(0f, 360f, pivotX, pivotY);
			this.spinAnimation.setInterpolator(new LinearInterpolator());
			this.spinAnimation.setRepeatCount(Animation.INFINITE);
			// Linear and endlessly repeating, one full turn every 30 seconds, so the speed is
			// steady.
			this.spinAnimation.setDuration(30000);
			if (this.spinning) {
				if (this.spinAnimation != null) {
					startAnimation(this.spinAnimation);
				}
			} else {
				clearAnimation();
			}
		}
		if(!enabled)
			this.setOnTouchListener(new WidgetTouchListener(SpinnerView2.this,context,width,height, context, 19));
	}

	@Override
	public void setLabel(String label) {
		colorHex = label;
		this.invalidate();
	}

	@Override
	public void setTypeface3(Typeface tf) {
	}

	@Override
	public void onStateChanged(final boolean started) {
		// Stored first so onAttachedToWindow can restore the state after a detach.
		spinning = started;
		if (started) {
			if (spinAnimation != null) {
				startAnimation(spinAnimation);
			}
		} else {
			clearAnimation();
		}
		invalidate();
	}

	/**
	 * Detaching drops the view's animation, so an attached view takes up its spinning state again.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		onStateChanged(spinning);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the rotation before the view leaves the window; spinning is left unchanged, so
		// reattaching restarts it.
		clearAnimation();
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// colorHex follows a '#' prefix, so it is expected as bare hex digits.
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dotSize / 4.0f);
		// Arcs cover 0° to 100°, 120° to 210° and 230° to 340°, leaving three 20° gaps starting at
		// 100°, 210° and 340°.
		canvas.drawArc(arcBounds, 0.0f, 100.0f, false,
				paint);
		canvas.drawArc(arcBounds, 120.0f, 90.0f, false,
				paint);
		canvas.drawArc(arcBounds, 230.0f, 110.0f, false,
				paint);
		paint.setStyle(Paint.Style.FILL);
		// Each dot's x comes from ShapeMath.sineOffset and its y from cosineOffset with the same
		// angle. For the −10° and −30° dots the x call gets radius plus half a dot, while the y
		// call gets radius alone.
		angleRad = -10.0f * (Math.PI / 180.0f);
		this.dotCenterX = (float) ShapeMath.sineOffset(angleRad, radius + (dotSize / 2), centerX);
		canvas.drawCircle(this.dotCenterX, (float) ShapeMath.cosineOffset(angleRad, radius, centerY),
				dotSize / 2, paint);
		angleRad = -30.0f * (Math.PI / 180.0f);
		this.dotCenterX = (float) ShapeMath.sineOffset(angleRad, radius + (dotSize / 2), centerX);
		canvas.drawCircle(this.dotCenterX, (float) ShapeMath.cosineOffset(angleRad, radius, centerY),
				dotSize / 2, paint);
		// The remaining four dots pass the plain radius for both coordinates.
		angleRad = -120.0f * (Math.PI / 180.0f);
		this.dotCenterX = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
		canvas.drawCircle(this.dotCenterX, (float) ShapeMath.cosineOffset(angleRad, radius, centerY),
				dotSize / 2, paint);
		angleRad = -140.0f * (Math.PI / 180.0f);
		this.dotCenterX = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
		canvas.drawCircle(this.dotCenterX, (float) ShapeMath.cosineOffset(angleRad, radius, centerY),
				dotSize / 2, paint);
		angleRad = -250.0f * (Math.PI / 180.0f);
		this.dotCenterX = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
		canvas.drawCircle(this.dotCenterX, (float) ShapeMath.cosineOffset(angleRad, radius, centerY),
				dotSize / 2, paint);
		angleRad = -270.0f * (Math.PI / 180.0f);
		this.dotCenterX = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
		canvas.drawCircle(this.dotCenterX, (float) ShapeMath.cosineOffset(angleRad, radius, centerY),
				dotSize / 2, paint);
		// The mask filter and dither are cleared after the triangles are drawn, so the next
		// frame's arcs and dots stay sharp.
		paint.setMaskFilter(blurFilter);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(dotSize / 4.0f);
		// '#80' before a six-digit colorHex forms an #AARRGGBB string with alpha 0x80, about half
		// opacity.
		PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, paint);
		// three blurred triangles reaching from the center towards the ring
		trianglePath.reset();
		angleRad = (Math.PI / 180.0f) * 120.0f;
		this.vertex1X = (float) ShapeMath.sineOffset(angleRad, dotSize, centerX);
		this.vertex1Y = (float) ShapeMath.cosineOffset(angleRad, dotSize, centerY);
		angleRad = (Math.PI / 180.0f) * 0.0f;
		this.vertex2X = (float) ShapeMath.sineOffset(angleRad, dotSize, centerX);
		this.vertex2Y = (float) ShapeMath.cosineOffset(angleRad, dotSize, centerY);
		angleRad = (Math.PI / 180.0f) * 60.0f;
		this.vertex3X = (float) ShapeMath.sineOffset(angleRad, radius - dotSize, centerX);
		this.vertex3Y = (float) ShapeMath.cosineOffset(angleRad, radius - dotSize, centerY);
		// Each triangle is its own subpath that returns to its start in the same Path, so one
		// drawPath fills all three.
		trianglePath.moveTo(this.vertex2X, this.vertex2Y);
		trianglePath.lineTo(this.vertex3X, this.vertex3Y);
		trianglePath.lineTo(this.vertex1X, this.vertex1Y);
		trianglePath.lineTo(this.vertex2X, this.vertex2Y);
		angleRad = (Math.PI / 180.0f) * 240.0f;
		this.vertex1X = (float) ShapeMath.sineOffset(angleRad, dotSize, centerX);
		this.vertex1Y = (float) ShapeMath.cosineOffset(angleRad, dotSize, centerY);
		angleRad = (Math.PI / 180.0f) * 120.0f;
		this.vertex2X = (float) ShapeMath.sineOffset(angleRad, dotSize, centerX);
		this.vertex2Y = (float) ShapeMath.cosineOffset(angleRad, dotSize, centerY);
		angleRad = (Math.PI / 180.0f) * 180.0f;
		this.vertex3X = (float) ShapeMath.sineOffset(angleRad, radius - dotSize, centerX);
		this.vertex3Y = (float) ShapeMath.cosineOffset(angleRad, radius - dotSize, centerY);
		trianglePath.moveTo(this.vertex2X, this.vertex2Y);
		trianglePath.lineTo(this.vertex3X, this.vertex3Y);
		trianglePath.lineTo(this.vertex1X, this.vertex1Y);
		trianglePath.lineTo(this.vertex2X, this.vertex2Y);
		angleRad = (Math.PI / 180.0f) * 360.0f;
		this.vertex1X = (float) ShapeMath.sineOffset(angleRad, dotSize, centerX);
		this.vertex1Y = (float) ShapeMath.cosineOffset(angleRad, dotSize, centerY);
		angleRad = (Math.PI / 180.0f) * 240.0f;
		this.vertex2X = (float) ShapeMath.sineOffset(angleRad, dotSize, centerX);
		this.vertex2Y = (float) ShapeMath.cosineOffset(angleRad, dotSize, centerY);
		angleRad = (Math.PI / 180.0f) * 300.0f;
		this.vertex3X = (float) ShapeMath.sineOffset(angleRad, radius - dotSize, centerX);
		this.vertex3Y = (float) ShapeMath.cosineOffset(angleRad, radius - dotSize, centerY);
		trianglePath.moveTo(this.vertex2X, this.vertex2Y);
		trianglePath.lineTo(this.vertex3X, this.vertex3Y);
		trianglePath.lineTo(this.vertex1X, this.vertex1Y);
		trianglePath.lineTo(this.vertex2X, this.vertex2Y);
		canvas.drawPath(trianglePath, paint);
		paint.setMaskFilter(null);
		paint.setDither(false);

	}

	@Override
	public void reset2() {
	}
}
