/*
 * Draws one of several outline patterns inside a RelativeLayout, picked by an integer mode fixed
 * at construction. A constructor stores the mode first, then derives integer measurements from the
 * given size: initSize handles modes 0, 1, 5 and unlisted values, initStyle handles 2, 3 and 4,
 * and mode 6 does it inline. onDraw reads those fields back to build Path outlines and paints each
 * one in several passes. Before most passes the label is handed, with a prefix, to
 * PaintUtils.appendAndSetColor, and setLabel replaces it and invalidates. All drawing shares one
 * Path and one Paint, which are reset and restyled between passes.
 */
package app.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class PatternView extends RelativeLayout implements Labeled {
	
	/**
	 * Chooses both the sizing formulas at construction and the onDraw branch; being final, a view
	 * keeps its pattern for life.
	 */
	public final int	mode;
	/**
	 * Shared by every outline and by both helpers, and reset before each use; the init code
	 * creates path and paint only when a size is non-zero, while mode 6 always creates them.
	 */
	public Path	path;
	public Paint	paint;
	/**
	 * Meaning varies by mode: in modes 0, 1, 5, 6 and unlisted ones, width and height are the view
	 * size. In modes 2 and 4, unit holds the full width, width holds width/60 and height width/3.
	 * In mode 3, height holds the width and cell the height.
	 */
	public int	width, height, unit, cell, threeQuarter, half;

    /**
     * Label handed with a prefix to PaintUtils.appendAndSetColor in onDraw; setLabel replaces it.
     */
    public String text;

    public PatternView(Context context, int width, int height, String text, int mode) {
		super(context);
		// Assigned before the switch because initSize and initStyle branch on this.mode.
		this.mode = mode;
		switch (mode) {
		case 0:
		default:
			this.text = text;
			initSize(width, height);
			return;
		case 4:
			initStyle(width, height, text);
			return;
		case 1:
			this.text = text;
			initSize(width, height);
			return;
		case 2:
			initStyle(width, height, text);
			return;
		case 5:
			this.text = text;
			initSize(width, height);
			return;
		case 6:
			// sized like modes 0 and 1, without the zero-size check
			this.text = text;
			this.width = width;
			this.height = height;
			// For example, width 600 and height 300 give cell 10, unit 200, half 150 and
			// threeQuarter 450; onDraw sends mode 6 to its default branch.
			this.cell = (width / 60);
			this.unit = (width / 3);
			this.half = (height / 2);
			this.threeQuarter = (width * 3 / 4);
			this.paint = new Paint(1);
			this.path = new Path();
			return;
		}
	}

	/**
	 * Always builds mode 3, with text ahead of the sizes in the parameter list; initStyle's mode-3
	 * branch never assigns width, so it would otherwise stay 0.
	 */
	public PatternView(Context context, String text, int width, int height) {
		super(context);
		this.mode = 3;
		initStyle(width, height, text);
		// a non-zero width skips the black fill in onDraw
		this.width = 1;
	}
	
	/**
	 * Every branch, default included, does the same thing: it stores the text and calls invalidate
	 * so that onDraw runs again with the new label in its colour strings.
	 */
	@Override
	public final void setLabel(String text) {
		switch (this.mode) {
		case 0:
		default:
			this.text = text;
			invalidate();
			return;
		case 4:
			this.text = text;
			invalidate();
			return;
		case 1:
			this.text = text;
			invalidate();
			return;
		case 2:
			this.text = text;
			invalidate();
			return;
		case 3:
			this.text = text;
			invalidate();
			return;
		case 5:
			this.text = text;
			invalidate();
			return;
		case 6:
			this.text = text;
			invalidate();
			return;
		}
	}

	@Override
	public final void setTypeface3(Typeface typeface) {
	}
	
	@Override
	public final void reset2() {
	}
	
	// Draws a quad along the top edge; the x positions are multiples of v
	public final void drawTrapezoid(Canvas canvas, int v,int k, int k2, int k3, int k4) {
		// Reuses the shared path and draws with paint as currently styled, so the caller picks
		// style and colour first. With v 20 and k 6,5,8,9 the points are (120,0), (100,20),
		// (160,20), (180,0), a slanted parallelogram one v tall.
		this.path.reset();
		this.path.moveTo(k * v, 0.0F);
		this.path.lineTo(k2 * v, v);
		this.path.lineTo(k3 * v, v);
		this.path.lineTo(k4 * v, 0.0F);
		this.path.lineTo(k * v, 0.0F);
		canvas.drawPath(this.path, this.paint);
	}
	
	// Draws a quad along the right edge; the y offsets from the bottom are multiples of v
	public final void drawSlantedBar(Canvas canvas, int width, int height, int v,int k, int k2, int k3, int k4) {
		// With width 420, height 300, v 20 and k 6,5,8,9 the corners are (420,180), (400,200),
		// (400,140), (420,120): a parallelogram one v wide against the right edge, drawn with path
		// and paint as they stand.
		this.path.reset();
		this.path.moveTo(width, height - k * v);
		this.path.lineTo(width - v, height - k2 * v);
		this.path.lineTo(width - v, height - k3 * v);
		this.path.lineTo(width, height - k4 * v);
		this.path.lineTo(width, height - k * v);
		canvas.drawPath(this.path, this.paint);
	}
	
	/**
	 * The guard skips all assignment only when both sizes are zero; the fields then keep their
	 * defaults and path and paint are not created.
	 */
	public final void initSize(int width, int height) {
		switch (this.mode) {
		case 0:
			if ((width != 0) || (height != 0)) {
				this.width = width;
				this.height = height;
				// With width 600 and height 300 this gives cell 10, unit 200, half 150 and
				// threeQuarter 450.
				this.cell = (width / 60);
				this.unit = (width / 3);
				this.half = (height / 2);
				this.threeQuarter = (width * 3 / 4);
				this.paint = new Paint(1);
				this.path = new Path();
			}
			break;
		case 1:
			if ((width != 0) || (height != 0)) {
				this.width = width;
				this.height = height;
				this.cell = (width / 60);
				this.unit = (width / 3);
				this.half = (height / 2);
				this.threeQuarter = (width * 3 / 4);
				this.paint = new Paint(1);
				this.path = new Path();
			}
			break;
		default:
			if ((width != 0) || (height != 0)) {
				this.width = width;
				this.height = height;
				// Mode 5 and unlisted modes use steps of width/21, dividing before multiplying so
				// that all four values are exact multiples of cell. Width 420 gives cell 20, unit
				// 40, threeQuarter 60 and half 80, and width 430 gives the same values.
				this.cell = (width / 21);
				this.unit = (width / 21 * 2);
				this.threeQuarter = (width / 21 * 3);
				this.half = (width / 21 * 4);
				this.paint = new Paint(1);
				this.path = new Path();
			}
			break;
		}
	}
	
	public final void initStyle(int width, int height, String style) {
		switch (this.mode) {
		case 2:
			if ((width != 0) || (height != 0)) {
				// With width 600 and height 100 this gives unit 600, width 10, half 25, height
				// 200, cell 400 and threeQuarter 50.
				this.unit = width;
				this.text = style;
				this.width = (width / 60);
				this.half = (5 * this.width / 2);
				this.height = (width / 3);
				this.cell = (2 * width / 3);
				this.threeQuarter = (height / 2);
				this.path = new Path();
				this.paint = new Paint(1);
				// Mode 2 sets stroke width and STROKE style once here, for example 10/5.0 = 2.0;
				// its onDraw never sets the stroke width again.
				this.paint.setStrokeWidth(this.width / 5.0F);
				this.paint.setStyle(Style.STROKE);
				ShapeMath.setPaintColorConcat("#", style, this.paint);
			}
			break;
		case 3:
			if ((width != 0) || (height != 0)) {
				// With width 200 and height 140 this gives height 200, cell 140, unit 10, half 100
				// and threeQuarter 70; this.width is left untouched.
				this.height = width;
				this.cell = height;
				this.unit = (height / 14);
				this.text = style;
				this.half = (width / 2);
				this.threeQuarter = (height / 2);
				this.path = new Path();
				this.paint = new Paint(1);
			}
			break;
		default:
			if ((width != 0) || (height != 0)) {
				// Reached by mode 4 from the constructor; the measurements match mode 2, but the
				// paint keeps its default style and stroke width until onDraw sets them.
				this.unit = width;
				this.text = style;
				this.width = (width / 60);
				this.half = (5 * this.width / 2);
				this.height = (width / 3);
				this.cell = (2 * width / 3);
				this.threeQuarter = (height / 2);
				this.path = new Path();
				this.paint = new Paint(1);
			}
			break;
		}
	}
	
	/**
	 * Every branch calls super.onDraw first and then overdraws with the shared path; mode 6 and
	 * unlisted modes fall through to the default branch.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		switch (this.mode) {
		case 0:
			super.onDraw(canvas);
			
			this.paint.setColor(-16777216);
			this.paint.setStyle(Style.FILL);
			this.path.reset();
			// With width 600 and height 300 the outline runs (10,10), (200,300), (200,60),
			// (575,100), (575,200), then through the ShapeMath call to (200,0) and (10,290).
			this.path.moveTo(this.cell, this.cell);
			this.path.lineTo(this.unit, this.width >> 1);
			this.path.lineTo(this.unit, this.height / 5.0F);
			this.path.lineTo(this.width - this.cell * 5 / 2.0F, this.height / 3.0F);
			this.path.lineTo(this.width - this.cell * 5 / 2.0F, this.height * 2 / 3.0F);
			ShapeMath.lineToSubtracted(this.height, 5.0F, this.height, this.path, this.unit);
			this.path.lineTo(this.unit, this.height - (this.width >> 1));
			this.path.lineTo(this.cell, this.height - this.cell);
			this.path.close();
			// Each outline is painted three times: an opaque black fill, a fill with "#4D" ahead
			// of the label, then a stroke of width cell*4 (40 at width 600) with "#" ahead of it.
			// The black pass runs first so that the second fill lands on black rather than on
			// whatever lies behind the view.
			canvas.drawPath(this.path, this.paint);
			
			PaintUtils.appendAndSetColor(new StringBuilder("#4D"), text, this.paint);
			
			this.paint.setStyle(Style.FILL);
			canvas.drawPath(this.path, this.paint);
			
			PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);
			
			this.paint.setStyle(Style.STROKE);
			this.paint.setStrokeWidth(this.cell * 4);
			canvas.drawPath(this.path, this.paint);
			
			this.paint.setColor(-16777216);
			this.paint.setStyle(Style.FILL);
			this.path.reset();
			// The second shape starts at (unit, half), which is (200,150) for the example sizes,
			// and repeats the three passes with "#BF" for the middle fill.
			this.path.moveTo(this.unit, this.half);
			ShapeMath.lineToSubtracted(this.height, 10.0F, this.half, this.path, this.threeQuarter);
			ShapeMath.lineToAdded(this.height, 10.0F, this.half, this.path, this.threeQuarter);
			this.path.close();
			canvas.drawPath(this.path, this.paint);
			
			PaintUtils.appendAndSetColor(new StringBuilder("#BF"), text, this.paint);
			
			this.paint.setStyle(Style.FILL);
			canvas.drawPath(this.path, this.paint);
			
			PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);
			
			this.paint.setStyle(Style.STROKE);
			this.paint.setStrokeWidth(this.cell * 4);
			canvas.drawPath(this.path, this.paint);
			break;
		// Same drawing as mode 0, step for step.
		case 1:
			super.onDraw(canvas);
			
			this.paint.setColor(-16777216);
			this.paint.setStyle(Style.FILL);
			this.path.reset();
			this.path.moveTo(this.cell, this.cell);
			this.path.lineTo(this.unit, this.width >> 1);
			this.path.lineTo(this.unit, this.height / 5.0F);
			this.path.lineTo(this.width - this.cell * 5 / 2.0F, this.height / 3.0F);
			this.path.lineTo(this.width - this.cell * 5 / 2.0F, this.height * 2 / 3.0F);
			ShapeMath.lineToSubtracted(this.height, 5.0F, this.height, this.path, this.unit);
			this.path.lineTo(this.unit, this.height - (this.width >> 1));
			this.path.lineTo(this.cell, this.height - this.cell);
			this.path.close();
			canvas.drawPath(this.path, this.paint);

            PaintUtils.appendAndSetColor(new StringBuilder("#4D"), text, this.paint);

            this.paint.setStyle(Style.FILL);
			canvas.drawPath(this.path, this.paint);

            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            this.paint.setStyle(Style.STROKE);
			this.paint.setStrokeWidth(this.cell * 4);
			canvas.drawPath(this.path, this.paint);
			
			this.paint.setColor(-16777216);
			this.paint.setStyle(Style.FILL);
			this.path.reset();
			this.path.moveTo(this.unit, this.half);
			ShapeMath.lineToSubtracted(this.height, 10.0F, this.half, this.path, this.threeQuarter);
			ShapeMath.lineToAdded(this.height, 10.0F, this.half, this.path, this.threeQuarter);
			this.path.close();
			canvas.drawPath(this.path, this.paint);

            PaintUtils.appendAndSetColor(new StringBuilder("#BF"), text, this.paint);

            this.paint.setStyle(Style.FILL);
			canvas.drawPath(this.path, this.paint);

            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            this.paint.setStyle(Style.STROKE);
			this.paint.setStrokeWidth(this.cell * 4);
			canvas.drawPath(this.path, this.paint);
			break;
		case 2:
			super.onDraw(canvas);
			this.path.reset();
			this.path.moveTo(0.0F, 0.0F);
			// Here width holds the original width/60, so width*5 is width/12. With width 600 and
			// height 100 the points are (0,0), (50,25), (175,25), (200,50), (225,50), (375,50),
			// (400,50), (425,25), (550,25), (600,0): a notched strip hanging from the top edge.
			this.path.lineTo(width * 5, this.half);
			this.path.lineTo(this.height - this.half, this.half);
			this.path.lineTo(this.height, this.threeQuarter);
			this.path.lineTo(this.height + this.half, this.threeQuarter);
			this.path.lineTo(this.cell - this.half, this.threeQuarter);
			this.path.lineTo(this.cell, this.threeQuarter);
			this.path.lineTo(this.cell + this.half, this.half);
			this.path.lineTo(this.unit - width * 5, this.half);
			this.path.lineTo(this.unit, 0.0F);
			this.path.close();
			this.paint.setColor(-16777216);
			// FILL is set on every draw and overrides the STROKE style from initStyle, so the last
			// pass has to switch back; the stroke width is still the one initStyle set.
			this.paint.setStyle(Style.FILL);
			canvas.drawPath(this.path, this.paint);

            PaintUtils.appendAndSetColor(new StringBuilder("#4D"), text, this.paint);

            canvas.drawPath(this.path, this.paint);
			this.paint.setStyle(Style.STROKE);

            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            canvas.drawPath(this.path, this.paint);
			break;
		case 3:
			super.onDraw(canvas);

            // With width 200 and height 140 the octagon runs (10,60), (90,10), (110,10), (190,60),
            // (190,80), (110,130), (90,130), (10,80) and back to the start, inset by unit from
            // each side and stroked at unit/2 = 5.
            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            this.paint.setStrokeWidth(this.unit / 2.0F);
			this.paint.setStyle(Style.STROKE);
			this.path.reset();
			this.path.moveTo(this.unit, this.threeQuarter - this.unit);
			this.path.lineTo(this.half - this.unit, this.unit);
			this.path.lineTo(this.half + this.unit, this.unit);
			this.path.lineTo(this.height - this.unit, this.threeQuarter - this.unit);
			this.path.lineTo(this.height - this.unit, this.threeQuarter + this.unit);
			this.path.lineTo(this.half + this.unit, this.cell - this.unit);
			this.path.lineTo(this.half - this.unit, this.cell - this.unit);
			this.path.lineTo(this.unit, this.threeQuarter + this.unit);
			this.path.lineTo(this.unit, this.threeQuarter - this.unit);
			canvas.drawPath(this.path, this.paint);
			// The black fill comes after the stroke, so whenever it runs it covers the inner half
			// of the outline; the second constructor leaves width at 1, so this block is skipped
			// unless width is changed through the public field.
			if (this.width == 0) {
				this.paint.setColor(Color.parseColor("#000000"));
				this.paint.setStyle(Style.FILL);
				this.path.reset();
				this.path.moveTo(this.unit, this.threeQuarter - this.unit);
				this.path.lineTo(this.half - this.unit, this.unit);
				this.path.lineTo(this.half + this.unit, this.unit);
				this.path.lineTo(this.height - this.unit, this.threeQuarter - this.unit);
				this.path.lineTo(this.height - this.unit, this.threeQuarter + this.unit);
				this.path.lineTo(this.half + this.unit, this.cell - this.unit);
				this.path.lineTo(this.half - this.unit, this.cell - this.unit);
				this.path.lineTo(this.unit, this.threeQuarter + this.unit);
				this.path.lineTo(this.unit, this.threeQuarter - this.unit);
				canvas.drawPath(this.path, this.paint);
			}
			break;
		case 4:
			super.onDraw(canvas);
			// width is the field here, the original width/60, so 10 gives 2.0; the final stroke
			// pass uses this stroke width, and the outline matches mode 2's.
			this.paint.setStrokeWidth(width / 5.0F);
			this.paint.setStyle(Style.STROKE);

            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            this.path.reset();
			this.path.moveTo(0.0F, 0.0F);
			this.path.lineTo(width * 5, this.half);
			this.path.lineTo(this.height - this.half, this.half);
			this.path.lineTo(this.height, this.threeQuarter);
			this.path.lineTo(this.height + this.half, this.threeQuarter);
			this.path.lineTo(this.cell - this.half, this.threeQuarter);
			this.path.lineTo(this.cell, this.threeQuarter);
			this.path.lineTo(this.cell + this.half, this.half);
			this.path.lineTo(this.unit - width * 5, this.half);
			this.path.lineTo(this.unit, 0.0F);
			this.path.close();
			this.paint.setColor(-16777216);
			this.paint.setStyle(Style.FILL);
			canvas.drawPath(this.path, this.paint);

            PaintUtils.appendAndSetColor(new StringBuilder("#4D"), text, this.paint);

            canvas.drawPath(this.path, this.paint);
			this.paint.setStyle(Style.STROKE);

            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            canvas.drawPath(this.path, this.paint);
			break;
		case 5:
			super.onDraw(canvas);
			// Uses the width/21 steps from initSize, so width 420 gives a stroke width of cell>>2
			// = 5. All shapes are stroked first, and the same shapes are then filled on top with
			// "#80" ahead of the label.
			this.paint.setDither(true);
			this.paint.setStyle(Style.STROKE);

            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            this.paint.setStrokeWidth(this.cell >> 2);
			this.path.reset();
			// Top-left corner piece: with cell 20, threeQuarter 60 and half 80 the points are
			// (20,0), (0,20), (60,20), (80,0).
			this.path.moveTo(this.cell, 0.0F);
			this.path.lineTo(0.0F, this.cell);
			this.path.lineTo(this.threeQuarter, this.cell);
			this.path.lineTo(this.half, 0.0F);
			this.path.lineTo(this.cell, 0.0F);
			canvas.drawPath(this.path, this.paint);
			// Three bars along the top edge at k 6, 11 and 16, five cells apart, which inherit the
			// stroke style just set.
			drawTrapezoid(canvas, this.cell, 6, 5, 8, 9);
			drawTrapezoid(canvas, this.cell, 11, 10, 13, 14);
			drawTrapezoid(canvas, this.cell, 16, 15, 18, 19);
			this.path.reset();
			// Top-right corner: with width 420 the points are (380,0), (360,20), (400,60),
			// (420,40), (420,0).
			this.path.moveTo(width - this.unit, 0.0F);
			this.path.lineTo(width - this.threeQuarter, this.cell);
			this.path.lineTo(width - this.cell, this.threeQuarter);
			this.path.lineTo(width, this.unit);
			this.path.lineTo(width, 0.0F);
			this.path.lineTo(width - this.unit, 0.0F);
			canvas.drawPath(this.path, this.paint);
			this.path.reset();
			// Bottom-right corner: with height 300 the points are (420,280), (400,300), (400,240),
			// (420,220).
			this.path.moveTo(width, this.height - this.cell);
			this.path.lineTo(width - this.cell, this.height);
			this.path.lineTo(width - this.cell, this.height - this.threeQuarter);
			this.path.lineTo(width, this.height - this.half);
			this.path.lineTo(width, this.height - this.cell);
			canvas.drawPath(this.path, this.paint);
			// The right-edge bars reuse the top-edge k values, measured up from the bottom.
			drawSlantedBar(canvas, width, this.height, this.cell, 6, 5, 8, 9);
			drawSlantedBar(canvas, width, this.height, this.cell, 11, 10, 13, 14);
			drawSlantedBar(canvas, width, this.height, this.cell, 16, 15, 18, 19);
			this.paint.setStyle(Style.FILL);

            PaintUtils.appendAndSetColor(new StringBuilder("#80"), text, this.paint);

            // The fill pass retraces every stroked shape above exactly, so changing one pass's
            // coordinates needs the same change in the other, or fill and outline drift apart.
            this.path.reset();
			this.path.moveTo(this.cell, 0.0F);
			this.path.lineTo(0.0F, this.cell);
			this.path.lineTo(this.threeQuarter, this.cell);
			this.path.lineTo(this.half, 0.0F);
			this.path.lineTo(this.cell, 0.0F);
			canvas.drawPath(this.path, this.paint);
			drawTrapezoid(canvas, this.cell, 6, 5, 8, 9);
			drawTrapezoid(canvas, this.cell, 11, 10, 13, 14);
			drawTrapezoid(canvas, this.cell, 16, 15, 18, 19);
			this.path.reset();
			this.path.moveTo(width - this.unit, 0.0F);
			this.path.lineTo(width - this.threeQuarter, this.cell);
			this.path.lineTo(width - this.cell, this.threeQuarter);
			this.path.lineTo(width, this.unit);
			this.path.lineTo(width, 0.0F);
			this.path.lineTo(width - this.unit, 0.0F);
			canvas.drawPath(this.path, this.paint);
			this.path.reset();
			this.path.moveTo(width, this.height - this.cell);
			this.path.lineTo(width - this.cell, this.height);
			this.path.lineTo(width - this.cell, this.height - this.threeQuarter);
			this.path.lineTo(width, this.height - this.half);
			this.path.lineTo(width, this.height - this.cell);
			canvas.drawPath(this.path, this.paint);
			drawSlantedBar(canvas, width, this.height, this.cell, 6, 5, 8, 9);
			drawSlantedBar(canvas, width, this.height, this.cell, 11, 10, 13, 14);
			drawSlantedBar(canvas, width, this.height, this.cell, 16, 15, 18, 19);


			break;
		default:
			super.onDraw(canvas);
			// Matches mode 0's outline with each inner x moved left by cell and no black underlay:
			// a fill with "#26" ahead of the label, then a stroke of width cell*5. Mode 6 reaches
			// this branch with width/60 steps, unlisted modes with width/21 steps.
			this.path.reset();
			this.path.moveTo(this.cell, this.cell);
			this.path.lineTo(this.unit - this.cell, this.width >> 1);
			this.path.lineTo(this.unit - this.cell, this.height / 5.0F);
			this.path.lineTo(this.width - this.cell * 5 / 2.0F - this.cell, this.height / 3.0F);
			this.path.lineTo(this.width - this.cell * 5 / 2.0F - this.cell, this.height * 2 / 3.0F);
			ShapeMath.lineToSubtracted(this.height, 5.0F, this.height, this.path, this.unit - this.cell);
			this.path.lineTo(this.unit - this.cell, this.height - (this.width >> 1));
			this.path.lineTo(this.cell, this.height - this.cell);
			this.path.close();
			this.paint.setStyle(Style.FILL);

            PaintUtils.appendAndSetColor(new StringBuilder("#26"), text, this.paint);

            canvas.drawPath(this.path, this.paint);
			this.paint.setStyle(Style.STROKE);

            PaintUtils.appendAndSetColor(new StringBuilder("#"), text, this.paint);

            this.paint.setStrokeWidth(this.cell * 5);
			canvas.drawPath(this.path, this.paint);
			// This path is never closed and is drawn while the paint is still in STROKE style, so
			// it shows as a line through (threeQuarter, half) rather than a filled shape.
			this.path.reset();
			ShapeMath.moveToAddQuotient(this.height, 10.0F, this.half, this.path, this.unit);
			this.path.lineTo(this.threeQuarter, this.half);
			ShapeMath.lineToSubtracted(this.height, 10.0F, this.half, this.path, this.unit);
			canvas.drawPath(this.path, this.paint);
			
			break;
		}
	}
}
