/*
 * Draws a circular dial inside a RelativeLayout. One shared Paint, Path and RectF are reconfigured
 * step by step to stroke arcs, place dots and wedges at fixed angles, and lay slash and arrow
 * glyphs along arc paths. Every size is scaled from a unit of one tenth of the view's shorter
 * side. The constructor stores the color argument as label, calls updateSize to derive the sizes
 * and create the drawing objects, and attaches a WidgetTouchListener when interactive is false.
 * onDraw picks drawStyleOne for mode 0 and drawStyleTwo otherwise, and each tinted step passes
 * label to PaintUtils.applyColor after a "#80" or "#" prefix. setLabel swaps that string and
 * schedules a redraw.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.LayoutUtils;
import app.clock.WidgetTouchListener;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

/**
 * Implements Labeled; of the overrides at the end, setLabel is the only one that changes state.
 */
public final class DialView extends RelativeLayout implements Labeled{

	/**
	 * Selects the drawing routine: 0 gives drawStyleOne and every other value gives drawStyleTwo.
	 * The constructor separates only 1 from the rest, so a mode of 2 takes the constructor's
	 * default branch yet draws with drawStyleTwo.
	 */
	public final int mode;

	/**
	 * One tenth of the shorter of width and height, truncated. Every radius and inset below is a
	 * multiple or fraction of it, so a side under 10 pixels gives a unit, and most radii, of 0.
	 */
	public int unit;

	/**
	 * Scratch path, reset before each drawTextOnPath use; its contents carry no meaning from one
	 * step to the next.
	 */
	public Path arcPath;
	/**
	 * Single paint shared by every step of a draw. Style, width, color, mask filter, path effect
	 * and text size persist from one call to the next, so each step sets what it needs. The draw
	 * routines leave the blur and dash cleared, so the next frame starts without them.
	 */
	public Paint paint;
	/**
	 * Angle in radians for the dot being placed, reassigned before each use; the inline comments
	 * give the same value in degrees.
	 */
	public double angle;

	/**
	 * Derived from width alone (width / 40), not from the shorter side, so two views with equal
	 * unit can still get different stroke widths. thinStroke, midStroke and pathWidth are
	 * fractions of it.
	 */
	public int strokeWidth;
	public int pathWidth;
	public int thinStroke;
	public int midStroke;

	/**
	 * Radii form a ladder from the center, measured in units: ringRadius 4, outerRadius 3.5,
	 * innerRadius 2.5 and hubRadius 0.5. Dots, ticks and knobs use smaller fractions of a unit.
	 */
	public int ringRadius;
	public int dotRadius;
	public int bigDotRadius;
	public int outerRadius;
	public int innerRadius;
	public int tickRadius;
	public int hubRadius;
	public int knobRadius;
	/**
	 * Negative offset across the path for text drawn on arcs, minus a third of strokeWidth. Java
	 * integer division truncates toward zero, so a strokeWidth of 10 gives -3.
	 */
	public int textOffset;
	/**
	 * Distance the second dashed arc is pulled in from innerRadius.
	 */
	public int tickInset;
	/**
	 * Shrinks the filled hub disc from radius unit to unit - hubInset.
	 */
	public int hubInset;


	/**
	 * Reused rectangle holding the oval for the next drawArc or addArc. Later steps rely on the
	 * box an earlier step left behind; for example, the slash text at 0, 90, 180 and 270 degrees
	 * reads the outerRadius box set just before it.
	 */
	public RectF bounds;

	public float startAngle;
	public float sweep;

	/**
	 * Blur of radius 10, used only for the first ring dot and the four knobs. It is created once
	 * per sized updateSize call and switched on and off on the shared paint.
	 */
	public BlurMaskFilter blurFilter;

	/**
	 * Dash pattern of 10 on and 10 off with phase 1. It is used only for the two dashed inner arcs
	 * and the slash text that follows them.
	 */
	public DashPathEffect dashEffect;

	/**
	 * Center of the view, half of each dimension truncated; all geometry is placed relative to it.
	 */
	public int centerX;
	public int centerY;
	/**
	 * Kept for the straight arrow-text path, which starts width / 4 to the left of centerX.
	 */
	public int width;

	public boolean visible;
	public boolean interactive;

	/**
	 * String handed to PaintUtils.applyColor after a "#80" or "#" prefix for every tinted step. It
	 * is set from the constructor's color argument and replaced by setLabel.
	 */
	public String label;

	/**
	 * Stores mode and label, then sizes the view through updateSize before any draw can happen.
	 * The two branches differ only in the last integer given to WidgetTouchListener: 21 for mode 1
	 * and 16 otherwise. The listener receives this view together with the width and height passed
	 * here, and it is attached only when interactive is false.
	 */
	public DialView(int width, int height, int mode, Context context, String color, boolean interactive) {
		super(context);
		// RelativeLayout is a ViewGroup, which by default skips its own onDraw; clearing this flag
		// is what makes onDraw run.
		setWillNotDraw(false);

		this.mode = mode;

		switch (mode) {
			default:
				this.label = color;

				// Must happen before the first draw because updateSize creates paint, arcPath,
				// bounds and both effects. A zero width or height here leaves those objects null.
				updateSize(width, height);

				if (!interactive) {
					setOnTouchListener(new WidgetTouchListener(this, context, width, height, context, 16));
				}

				break;
			case 1:
				this.label = color;

				updateSize(width, height);

				if (!interactive) {
					setOnTouchListener(new WidgetTouchListener(this, context, width, height, context, 21));
				}

				break;
		}
	}

	/**
	 * Recomputes every size from a width and height and creates fresh drawing objects. Both
	 * branches run the same statements, so mode does not change the result. Example with 400 by
	 * 600: unit 40, strokeWidth 10, center (200, 300), ringRadius 160, outerRadius 140,
	 * innerRadius 100, dotRadius 6, bigDotRadius 10, hubRadius 20, knobRadius 8, tickRadius 5,
	 * tickInset 13, hubInset 4, thinStroke 5, midStroke 2, pathWidth 3.
	 */
	public final void updateSize(final int width, final int height) {
		switch (mode) {
			case 0:
				// Zero in either dimension skips the whole block. A call made before layout
				// therefore keeps whatever values were already there, which on the first call
				// means none.
				if ((width != 0) && (height != 0)) {
					this.width = width;
					this.strokeWidth = width / 40;

					this.centerX = width / 2;
					this.centerY = height / 2;

					// unit follows the shorter side so the dial fits in both directions; for 400
					// by 600 the width is shorter and unit is 40.
					if (width < height) {
						this.unit = width / 10;
					} else {
						this.unit = height / 10;
					}

					this.thinStroke = strokeWidth / 2;
					this.ringRadius = 4 * unit;
					this.midStroke = strokeWidth / 5;
					this.dotRadius = unit / 6;
					this.bigDotRadius = unit / 4;
					// Multiplying before dividing keeps the half unit. With unit 45, (7 * 45) / 2
					// = 157, whereas 7 * (45 / 2) would give 154.
					this.outerRadius = (7 * unit) / 2;
					this.innerRadius = (5 * unit) / 2;
					this.textOffset = -strokeWidth / 3;
					this.pathWidth = strokeWidth / 3;
					this.tickRadius = unit / 8;
					this.tickInset = unit / 3;
					this.hubRadius = unit / 2;
					this.hubInset = unit / 10;
					this.knobRadius = unit / 5;

					// Each sized call replaces these objects, so settings left on the old paint,
					// such as the last color, are dropped; the draw routines set the properties
					// they need before use.
					this.arcPath = new Path();
					this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

					this.blurFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);

					this.dashEffect = new DashPathEffect(new float[] { 10, 10 }, 1);

					this.bounds = new RectF();
				}

				break;
			default:
				if ((width != 0) && (height != 0)) {
					this.width = width;
					this.strokeWidth = width / 40;

					this.centerX = width / 2;
					this.centerY = height / 2;

					// Same computation as the mode 0 branch. A 1080 by 1920 view gives unit 108,
					// strokeWidth 27, ringRadius 432, innerRadius 270, textOffset -9 and
					// knobRadius 21.
					if (width < height) {
						this.unit = width / 10;
					} else {
						this.unit = height / 10;
					}

					this.thinStroke = strokeWidth / 2;
					this.ringRadius = 4 * unit;
					this.midStroke = strokeWidth / 5;
					this.dotRadius = unit / 6;
					this.bigDotRadius = unit / 4;
					this.outerRadius = (7 * unit) / 2;
					this.innerRadius = (5 * unit) / 2;
					this.textOffset = -strokeWidth / 3;
					this.pathWidth = strokeWidth / 3;
					this.tickRadius = unit / 8;
					this.tickInset = unit / 3;
					this.hubRadius = unit / 2;
					this.hubInset = unit / 10;
					this.knobRadius = unit / 5;

					this.arcPath = new Path();
					this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

					this.blurFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);

					this.dashEffect = new DashPathEffect(new float[] { 10, 10 }, 1);

					this.bounds = new RectF();
				}

				break;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Mode 0 is the only value that reaches drawStyleOne; any other, including negatives, goes
		// to drawStyleTwo.
		switch (mode) {
			case 0:
				drawStyleOne(canvas);

				break;
			default:
				drawStyleTwo(canvas);

				break;
		}
	}

	/**
	 * Builds the dial in layers from the outside in: ring arcs and dot groups at ringRadius, then
	 * four short arcs and slash text at outerRadius, then thick tabs and arrow text at
	 * innerRadius. A tick arc at 3 units, dashed arcs, the hub discs and four blurred knobs
	 * follow. Angles follow Canvas.drawArc, in degrees clockwise from the positive x axis, and
	 * later layers paint over earlier ones. The routine relies on paint starting without a mask
	 * filter or path effect, which holds for a new Paint and for the state this routine leaves.
	 */
	private void drawStyleOne(Canvas canvas) {

		super.onDraw(canvas);

		// draw foreground here

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);

		// Box of radius ringRadius (4 units). It matches the 4 * unit radius given to ShapeMath
		// for the ring dots, so those dots sit on the same circle as these arcs.
		bounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);

		// The arc from 260 to 315 degrees is stroked twice in the same color, first at thinStroke
		// and then at the narrower midStroke; with strokeWidth 10 that is 5 and then 2 pixels.
		canvas.drawArc(bounds, 260, 55, false, paint);

		paint.setStrokeWidth(midStroke);

		canvas.drawArc(bounds, 260, 55, false, paint);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		// This dot, at the start of that arc, is blurred; the filter is cleared right after so the
		// dot groups that follow stay sharp.
		paint.setMaskFilter(blurFilter);

		angle = 4.537856055185257; // 260 degrees

		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		paint.setMaskFilter(null);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		// Three small dots 7 degrees apart begin 5 degrees after the arc ends at 315.
		angle = 5.585053606381854; // 320 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 5.707226654021458; // 327 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 5.829399701661061; // 334 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		// Returns to the first dot's angle so a larger dot of bigDotRadius, in the "#80" color, is
		// drawn on top of it.
		angle = 5.585053606381854; // 320 degrees

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		paint.setStrokeWidth(strokeWidth);
		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStyle(Paint.Style.STROKE);

		// Full-width arc from 340 sweeping 70 degrees; it crosses 0 and ends at 50, and the next
		// dot group starts 5 degrees past that end, at 55.
		canvas.drawArc(bounds, 340, 70, false, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);

		// Here the large dot is drawn first and the small one over it, both in the "#80" color set
		// above.
		angle = 0.9599310885968813; // 55 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		angle = 0.9599310885968813; // 55 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 1.0821041362364843; // 62 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 1.2042771838760873; // 69 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		// Same pattern one quarter further round: the arc covers 80 to 150 and its dots sit at
		// 155, 162 and 169. The second pass, with width 1, retraces the arc's centerline.
		canvas.drawArc(bounds, 80, 70, false, paint);

		paint.setStrokeWidth(1);

		canvas.drawArc(bounds, 80, 70, false, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		angle = 2.705260340591211; // 155 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		angle = 2.705260340591211; // 155 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 2.827433388230814; // 162 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 2.949606435870417; // 169 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		// Outer arc from 196 to 246 in the "#80" color, then an inner stretch from 206 to 236 in
		// the plain color, leaving 10 degrees at each end. Dots follow at both arc ends and 8
		// degrees inside each end.
		canvas.drawArc(bounds, 196, 50, false, paint);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		canvas.drawArc(bounds, 206, 30, false, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		angle = 3.420845333908886; // 196 degrees
		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		angle = 3.420845333908886; // 196 degrees
		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 3.560471674068432; // 204 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 4.153883619746504; // 238 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 4.293509959906051; // 246 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		// The end dot at 246 is drawn small first and then covered by the large "#80" dot, the
		// reverse of the order used at 196.
		angle = 4.293509959906051; // 246 degrees
		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		// Four 40-degree arcs at outerRadius start at -10, 80, 170 and 260, one per quadrant;
		// bounds keeps this box for the text paths that follow.
		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, -10, 40, false, paint);

		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, 80, 40, false, paint);

		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, 170, 40, false, paint);

		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, 260, 40, false, paint);

		arcPath.reset();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		// Text size is set once here to strokeWidth and stays on the paint for every later
		// drawTextOnPath in this routine, including the arrow and slash strings nearer the center.
		paint.setTextSize(strokeWidth);

		// Each slash string runs along a 40-degree arc that starts 10 degrees after the matching
		// stroked arc, so the two overlap for 30 degrees. Offsets of 0 place the glyphs on the arc
		// itself.
		arcPath.addArc(bounds, 0, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 90, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 180, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 270, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		// Tabs use four times strokeWidth (40 pixels for a strokeWidth of 10) over only 4 degrees
		// each, in pairs 2 degrees apart: 200 and 206, then 85 and 91.
		paint.setStrokeWidth(strokeWidth * 4);
		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStyle(Paint.Style.STROKE);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 200, 4, false, paint);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 206, 4, false, paint);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 85, 4, false, paint);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 91, 4, false, paint);

		arcPath.reset();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);

		// bounds still holds the innerRadius box from the last tab, so the arrow text follows that
		// circle, from 220 to 320 and from 120 to 200. It is shifted by midStroke along the path
		// and by textOffset across it.
		arcPath.addArc(bounds, 220, 100);
		canvas.drawTextOnPath("> > > > > > > > > > > > > ", arcPath, midStroke, textOffset, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 120, 80);
		canvas.drawTextOnPath("> > > > > > > > > >", arcPath, midStroke, textOffset, paint);

		arcPath.reset();

		// A straight run rather than an arc: it starts a quarter of the view width left of center,
		// at center height, and ShapeMath.lineToAdded builds the rest of arcPath from width and
		// centerY.
		arcPath.moveTo(centerX - (width / 4f), centerY);
		ShapeMath.lineToAdded(width, 50, centerY, arcPath, 0);
		canvas.drawTextOnPath("< < < < < <", arcPath, 0, 0, paint);

		paint.setStyle(Paint.Style.STROKE);

		paint.setPathEffect(null);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStrokeWidth(pathWidth);

		// Thin arc at 3 units from -100 to 50 degrees. The seven dots that follow use the same 3 *
		// unit radius, every 20 degrees from 260 (the same direction as -100) to 380 (that is,
		// 20). They stop 30 degrees before the arc ends.
		bounds.set(centerX - (3 * unit), centerY - (3 * unit), centerX + (3 * unit), centerY + (3 * unit));
		canvas.drawArc(bounds, -100, 150, false, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(pathWidth);

		angle = 4.537856055185257; // 260 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 4.886921905584122; // 280 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 5.235987755982989; // 300 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 5.585053606381854; // 320 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 5.934119456780721; // 340 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 6.283185307179586; // 360 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 6.632251157578453; // 380 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		// Dashing applies to the two arcs and the slash text below. Both arcs end at 50 degrees:
		// the outer one at innerRadius starts at -100, and the inner one, tickInset closer to the
		// center, starts at -70. With unit 40 their radii are 100 and 87.
		paint.setPathEffect(dashEffect);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, -100, 150, false, paint);

		bounds.set(centerX - innerRadius + tickInset, centerY - innerRadius + tickInset, centerX + innerRadius - tickInset, centerY + innerRadius - tickInset);
		canvas.drawArc(bounds, -70, 120, false, paint);

		// Box for the slash text: its left, right and bottom edges sit 2 * unit - dotRadius from
		// the center (74 for unit 40), and its top comes from LayoutUtils.subtractProduct with
		// unit, 2, centerY and dotRadius.
		bounds.set(centerX - (2 * unit) + dotRadius, LayoutUtils.subtractProduct(unit, 2, centerY, dotRadius), centerX + (2 * unit) - dotRadius, centerY + (2 * unit) - dotRadius);

		arcPath.reset();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);

		arcPath.addArc(bounds, -20, 70);
		canvas.drawTextOnPath("///////////////////////////////////////////////", arcPath, midStroke, textOffset, paint);

		// The dash is cleared here, after the text, so none of the hub shapes below are dashed.
		paint.setPathEffect(null);

		paint.setStrokeWidth(1);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);

		// With STROKE style and useCenter true, these draw white 1-pixel outlines of two 15-degree
		// wedges, 155 to 170 and -120 to -105. Their radius is unit + hubRadius (60 for unit 40).
		bounds.set(centerX - unit - hubRadius, centerY - unit - hubRadius, centerX + unit + hubRadius, centerY + unit + hubRadius);
		canvas.drawArc(bounds, 155, 15, true, paint);
		canvas.drawArc(bounds, -120, 15, true, paint);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStyle(Paint.Style.FILL);

		// Filled hub disc of radius unit - hubInset (36 for unit 40). White 10-degree wedges every
		// 40 degrees from 120 to 250 and two dark grey wedges, -10 to 0 and 30 to 40, are then
		// painted over it.
		bounds.set(centerX - unit + hubInset, centerY - unit + hubInset, centerX + unit - hubInset, centerY + unit - hubInset);
		canvas.drawArc(bounds, 0, 360, true, paint);

		paint.setColor(Color.WHITE);
		canvas.drawArc(bounds, 120, 10, true, paint);

		canvas.drawArc(bounds, 160, 10, true, paint);

		canvas.drawArc(bounds, 200, 10, true, paint);

		canvas.drawArc(bounds, 240, 10, true, paint);

		paint.setColor(Color.DKGRAY);
		canvas.drawArc(bounds, -10, 10, true, paint);

		canvas.drawArc(bounds, 30, 10, true, paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);

		// Two wedges that together close the circle: white from 70 sweeping 200 to 270, and dark
		// grey from -90 sweeping 160 back to 70. Their radius, hubRadius + tickRadius (25 for unit
		// 40), shows as a 5-pixel rim once the smaller disc below covers the middle.
		bounds.set(centerX - hubRadius - tickRadius, centerY - hubRadius - tickRadius, centerX + hubRadius + tickRadius, centerY + hubRadius + tickRadius);
		canvas.drawArc(bounds, 70, 200, true, paint);

		paint.setColor(Color.DKGRAY);
		canvas.drawArc(bounds, -90, 160, true, paint);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStyle(Paint.Style.FILL);

		// Solid center of radius hubRadius in the plain color.
		bounds.set(centerX - hubRadius, centerY - hubRadius, centerX + hubRadius, centerY + hubRadius);
		canvas.drawArc(bounds, 0, 360, true, paint);

		// Blurred knobs at the four compass points of ringRadius. In screen coordinates y grows
		// downward, so centerY - ringRadius is the top knob. Clearing the filter afterwards leaves
		// the paint ready for the next frame, whose first strokes set no filter.
		paint.setMaskFilter(blurFilter);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStyle(Paint.Style.FILL);

		canvas.drawCircle(centerX + ringRadius, centerY, knobRadius, paint);
		canvas.drawCircle(centerX - ringRadius, centerY, knobRadius, paint);
		canvas.drawCircle(centerX, centerY - ringRadius, knobRadius, paint);
		canvas.drawCircle(centerX, centerY + ringRadius, knobRadius, paint);

		paint.setMaskFilter(null);
}

	/**
	 * Issues the same sequence of paint settings and draw calls as drawStyleOne, so mode 0 and
	 * every other mode render the same dial. A change meant for both modes has to be made in both
	 * routines.
	 */
	private void drawStyleTwo(Canvas canvas) {

		super.onDraw(canvas);

		// draw foreground here

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);

		bounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);

		// For a 1080 by 1920 view, this ring arc has radius 432 around (540, 960) and is stroked
		// 13 and then 5 pixels wide.
		canvas.drawArc(bounds, 260, 55, false, paint);

		paint.setStrokeWidth(midStroke);

		canvas.drawArc(bounds, 260, 55, false, paint);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		paint.setMaskFilter(blurFilter);

		angle = 4.537856055185257; // 260 degrees

		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		paint.setMaskFilter(null);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		angle = 5.585053606381854; // 320 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 5.707226654021458; // 327 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 5.829399701661061; // 334 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 5.585053606381854; // 320 degrees

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		paint.setStrokeWidth(strokeWidth);
		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStyle(Paint.Style.STROKE);

		// At that size this arc is 27 pixels wide; its span from 340 to 410 degrees is the same as
		// 340 through 0 to 50.
		canvas.drawArc(bounds, 340, 70, false, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);

		angle = 0.9599310885968813; // 55 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		angle = 0.9599310885968813; // 55 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 1.0821041362364843; // 62 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 1.2042771838760873; // 69 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		canvas.drawArc(bounds, 80, 70, false, paint);

		paint.setStrokeWidth(1);

		canvas.drawArc(bounds, 80, 70, false, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		angle = 2.705260340591211; // 155 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		angle = 2.705260340591211; // 155 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 2.827433388230814; // 162 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 2.949606435870417; // 169 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		canvas.drawArc(bounds, 196, 50, false, paint);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		canvas.drawArc(bounds, 206, 30, false, paint);

		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.FILL);

		angle = 3.420845333908886; // 196 degrees
		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		angle = 3.420845333908886; // 196 degrees
		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 3.560471674068432; // 204 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 4.153883619746504; // 238 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 4.293509959906051; // 246 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), dotRadius, paint);

		angle = 4.293509959906051; // 246 degrees
		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (4 * unit), centerX), (float) ShapeMath.sineOffset(angle, (4 * unit), centerY), bigDotRadius, paint);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStrokeWidth(thinStroke);
		paint.setStyle(Paint.Style.STROKE);

		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, -10, 40, false, paint);

		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, 80, 40, false, paint);

		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, 170, 40, false, paint);

		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		canvas.drawArc(bounds, 260, 40, false, paint);

		arcPath.reset();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		// Text size becomes 27 at that size and carries over to the arrow and slash strings
		// further in.
		paint.setTextSize(strokeWidth);

		arcPath.addArc(bounds, 0, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 90, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 180, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 270, 40);
		canvas.drawTextOnPath("/////////////////////////", arcPath, 0, 0, paint);

		// At that size each tab is 108 pixels across the ring but only about 19 pixels along it,
		// since 4 degrees of a 270-radius circle is 2π × 270 × 4 / 360.
		paint.setStrokeWidth(strokeWidth * 4);
		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStyle(Paint.Style.STROKE);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 200, 4, false, paint);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 206, 4, false, paint);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 85, 4, false, paint);

		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, 91, 4, false, paint);

		arcPath.reset();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);

		arcPath.addArc(bounds, 220, 100);
		canvas.drawTextOnPath("> > > > > > > > > > > > > ", arcPath, midStroke, textOffset, paint);

		arcPath.reset();

		arcPath.addArc(bounds, 120, 80);
		canvas.drawTextOnPath("> > > > > > > > > >", arcPath, midStroke, textOffset, paint);

		arcPath.reset();

		arcPath.moveTo(centerX - (width / 4f), centerY);
		ShapeMath.lineToAdded(width, 50, centerY, arcPath, 0);
		canvas.drawTextOnPath("< < < < < <", arcPath, 0, 0, paint);

		paint.setStyle(Paint.Style.STROKE);

		paint.setPathEffect(null);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStrokeWidth(pathWidth);

		bounds.set(centerX - (3 * unit), centerY - (3 * unit), centerX + (3 * unit), centerY + (3 * unit));
		canvas.drawArc(bounds, -100, 150, false, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(pathWidth);

		angle = 4.537856055185257; // 260 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 4.886921905584122; // 280 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 5.235987755982989; // 300 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 5.585053606381854; // 320 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 5.934119456780721; // 340 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 6.283185307179586; // 360 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		angle = 6.632251157578453; // 380 degrees
		canvas.drawCircle((float) ShapeMath.cosineOffset(angle, (3 * unit), centerX), (float) ShapeMath.sineOffset(angle, (3 * unit), centerY), tickRadius, paint);

		// For 1080 by 1920 the dashed arcs have radii 270 and 234 (270 - 36).
		paint.setPathEffect(dashEffect);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
		canvas.drawArc(bounds, -100, 150, false, paint);

		bounds.set(centerX - innerRadius + tickInset, centerY - innerRadius + tickInset, centerX + innerRadius - tickInset, centerY + innerRadius - tickInset);
		canvas.drawArc(bounds, -70, 120, false, paint);

		bounds.set(centerX - (2 * unit) + dotRadius, LayoutUtils.subtractProduct(unit, 2, centerY, dotRadius), centerX + (2 * unit) - dotRadius, centerY + (2 * unit) - dotRadius);
		arcPath.reset();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);

		arcPath.addArc(bounds, -20, 70);
		canvas.drawTextOnPath("///////////////////////////////////////////////", arcPath, midStroke, textOffset, paint);

		paint.setPathEffect(null);

		paint.setStrokeWidth(1);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);

		// The outline wedges here reach radius 162 (108 + 54).
		bounds.set(centerX - unit - hubRadius, centerY - unit - hubRadius, centerX + unit + hubRadius, centerY + unit + hubRadius);
		canvas.drawArc(bounds, 155, 15, true, paint);
		canvas.drawArc(bounds, -120, 15, true, paint);

		PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
		paint.setStyle(Paint.Style.FILL);

		bounds.set(centerX - unit + hubInset, centerY - unit + hubInset, centerX + unit - hubInset, centerY + unit - hubInset);
		canvas.drawArc(bounds, 0, 360, true, paint);

		paint.setColor(Color.WHITE);
		canvas.drawArc(bounds, 120, 10, true, paint);

		canvas.drawArc(bounds, 160, 10, true, paint);

		canvas.drawArc(bounds, 200, 10, true, paint);

		canvas.drawArc(bounds, 240, 10, true, paint);

		paint.setColor(Color.DKGRAY);
		canvas.drawArc(bounds, -10, 10, true, paint);

		canvas.drawArc(bounds, 30, 10, true, paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);

		// The rim wedges have radius 67 (54 + 13) around a center disc of 54, leaving a 13-pixel
		// ring of white and grey.
		bounds.set(centerX - hubRadius - tickRadius, centerY - hubRadius - tickRadius, centerX + hubRadius + tickRadius, centerY + hubRadius
				+ tickRadius);
		canvas.drawArc(bounds, 70, 200, true, paint);

		paint.setColor(Color.DKGRAY);
		canvas.drawArc(bounds, -90, 160, true, paint);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStyle(Paint.Style.FILL);

		bounds.set(centerX - hubRadius, centerY - hubRadius, centerX + hubRadius, centerY + hubRadius);
		canvas.drawArc(bounds, 0, 360, true, paint);

		paint.setMaskFilter(blurFilter);

		PaintUtils.applyColor(new StringBuilder("#"), label, paint);
		paint.setStyle(Paint.Style.FILL);

		// Knobs of radius 21 sit 432 pixels from the center along each axis.
		canvas.drawCircle(centerX + ringRadius, centerY, knobRadius, paint);
		canvas.drawCircle(centerX - ringRadius, centerY, knobRadius, paint);
		canvas.drawCircle(centerX, centerY - ringRadius, knobRadius, paint);
		canvas.drawCircle(centerX, centerY + ringRadius, knobRadius, paint);

		paint.setMaskFilter(null);
	}

	/**
	 * Replaces the string given to PaintUtils.applyColor and calls invalidate so the next frame
	 * redraws with it; both branches do the same.
	 */
	@Override
	public final void setLabel(String label) {
		switch (mode) {
			case 0:
				this.label = label;
				invalidate();

				break;
			default:
				this.label = label;
				invalidate();

				break;
		}
	}

	/**
	 * Empty override: the typeface passed in is ignored, and no step in this class sets a typeface
	 * on the paint.
	 */
	@Override
	public final void setTypeface3(Typeface typeface) {
		return;
	}

	/**
	 * Empty override; calling it changes no field and triggers no redraw.
	 */
	@Override
	public final void reset2() {
		return;
	}
}
