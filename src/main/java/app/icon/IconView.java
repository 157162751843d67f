/*
 * Draws one of the shapes selected by fifteen kind codes as a RelativeLayout subclass, colored
 * from the label string. The constructors, setSize and configure store sizes in width, height and
 * unit and create the shared paint and path. onDraw then switches on kind and hands the canvas to
 * a per-kind routine that resets the one path, restyles the one paint and draws several layers in
 * order. Each routine passes label with a hex prefix to PaintUtils or ShapeMath color helpers on
 * every draw, so setLabel only stores the string and invalidates. While paint is still null, as
 * after a zero size on most paths, onDraw draws nothing.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

/**
 * Implements Labeled, whose setLabel, reset2 and setTypeface3 are overridden below. Because kind
 * is final, a view keeps the same shape for its life; only label and the stored geometry change.
 */
public final class IconView extends RelativeLayout implements Labeled {

    // ===========================
    // CONSTANTS
    // ===========================
    private static final int KIND_BADGE = 0;
    /**
     * Kind codes run from 0 to 14 and are tested in every switch of the class. A code outside that
     * range, like any kind without its own case, falls into the default branch of each switch.
     */
    private static final int KIND_LEAVES = 1;
    private static final int KIND_CHEVRONS = 2;
    private static final int KIND_MIRROR_CHEVRONS = 3;
    private static final int KIND_BAR = 4;
    private static final int KIND_RINGS = 5;
    private static final int KIND_WAVES = 6;
    private static final int KIND_PENNANT = 7;
    private static final int KIND_FRAME = 8;
    private static final int KIND_LEFT_TRIANGLE = 9;
    private static final int KIND_OCTAGON = 10;
    private static final int KIND_PARALLELOGRAM = 11;
    private static final int KIND_CREST = 12;
    private static final int KIND_DIAMONDS = 13;
    /**
     * No onDraw case names this kind, so it draws the default outline with circles. When built by
     * the second constructor, setSize's default branch gives unit = width / 30.
     */
    private static final int KIND_WREATH = 14;

    // ===========================
    // FIELDS
    // ===========================
    public String label;
    /**
     * Stays null until a constructor, setSize or configure creates it. Most size-taking paths skip
     * creation when both dimensions are zero, and onDraw returns at once while it is null.
     */
    public Paint paint;
    /**
     * One Path is reused for all layers and frames. The draw routines reset it before most new
     * outlines so segments of the previous layer are not drawn again.
     */
    public Path path;
    // For the bar, frame, left triangle, parallelogram and diamonds kinds, width holds
    // the drawing unit, height the view width and unit the view height.
    public int width, height, unit;
    public final int kind;

    /**
     * Takes (label, width, height, kind); the second constructor takes label after the sizes, and
     * the parameter order alone chooses which one runs. Kinds without a case here keep width and
     * height as given and set unit = width / 29 directly rather than going through configure.
     */
    public IconView(Context context, String label, int width, int height, int kind) {
        super(context);
        this.kind = kind;

        switch (kind) {
            case (KIND_LEAVES): {
                // Either dimension being non-zero is enough to proceed. When both are zero, label,
                // paint and path stay unset, and onDraw draws nothing for this view.
                if (width != 0 || height != 0) {
                    this.width = width;
                    this.height = height;
                    // Integer division: a width of 600 gives unit 10, while any width below 60
                    // gives 0, which moves each unit-based offset onto its base coordinate.
                    this.unit = width / 60;

                    this.label = label;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    path = new Path();
                }
                break;
            }

            case (KIND_CHEVRONS):
            case (KIND_MIRROR_CHEVRONS):
            // These three kinds hand over to configure, which repeats the zero-size check and
            // picks its own unit: width / 60 for both chevron kinds, width / 35 for the octagon.
            case (KIND_OCTAGON): {
                configure(width, height, label);
                break;
            }

            case (KIND_RINGS): {
                if (width != 0 || height != 0) {
                    this.width = width;
                    this.height = height;
                    this.unit = width / 60;

                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // drawRings sets stroke style and stroke width again from unit before it
                    // draws, so these first values are replaced on the first draw.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1f);
                    path = new Path();
                    this.label = label;
                }
                break;
            }

            default: {
                // Label is stored before the size check. Kinds reaching this branch (badge, bar
                // and the other kinds not listed above) therefore keep it even when both
                // dimensions are zero.
                this.label = label;
                if (width != 0 || height != 0) {
                    this.width = width;
                    this.height = height;
                    // Example: a width of 290 gives unit 10; widths under 29 give 0.
                    this.unit = width / 29;

                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    path = new Path();
                }
            }
        }
    }

    /**
     * Same inputs as the first constructor, with label moved after the sizes. Most kinds here go
     * through configure; the left triangle, diamonds and wreath go through setSize, whose
     * remapping differs.
     */
    public IconView(Context context, int width, int height, String label, int kind) {
        super(context);
        this.kind = kind;

        switch (kind) {
            case (KIND_WAVES):
            case (KIND_PENNANT): {
                // Label is set before configure, which for waves reads it at once to color the
                // paint.
                this.label = label;
                configure(width, height, label);
                break;
            }

            case (KIND_LEFT_TRIANGLE):
            case (KIND_DIAMONDS):
            case (KIND_WREATH): {
                // Label must be set first because setSize reads it to color the left-triangle
                // paint.
                this.label = label;
                setSize(width, height);
                break;
            }

            case (KIND_PARALLELOGRAM): {
                // configure sets this kind's remapped geometry, stroke and color. The lines after
                // it then replace paint and path with fresh ones, dropping that stroke, style and
                // color, and onDraw sets all three again before drawing this kind. Because the
                // paint is created here even for a zero size, onDraw still runs with whatever
                // geometry was stored.
                configure(width, height, label);
                this.label = label;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            }

            case (KIND_CREST): {
                // The label assigned here survives only when configure returns early for a zero
                // size; otherwise configure's default branch replaces it with the argument.
                this.label = "";
                configure(width, height, label);
                break;
            }

            default: {
                configure(width, height, label);
            }
        }
    }

    /**
     * Frame kind with no size. Paint and path are created at once, and drawFrame reads the
     * measured view size on each draw, so no setSize call is needed.
     */
    public IconView(Context context, String label) {
        super(context);
        this.kind = KIND_FRAME;
        this.label = label;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Public, so it can resize after construction. Each call with a non-zero dimension builds a
     * new paint and path, discarding any style or color set earlier. With both dimensions zero it
     * returns and keeps the previous geometry.
     */
    public final void setSize(int width, int height) {
        if (width == 0 && height == 0) {
            return;
        }

        switch (kind) {
            case (KIND_LEFT_TRIANGLE): {
                // Remaps the fields: height becomes the view width, unit the view height, and
                // width a small unit of view width / 40. Example: 800 by 120 gives height 800,
                // unit 120, width 20 and a stroke of 5.
                this.height = width;
                this.unit = height;
                this.width = width / 40;

                path = new Path();
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Colors the new paint from the current label; onDraw colors it again before
                // drawing.
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float)this.width / 4f);
                break;
            }

            case (KIND_DIAMONDS): {
                // Same remapping as the left triangle. The stroke width here uses integer
                // division: a small unit of 20 gives 5, and one below 4 gives 0.
                this.height = width;
                this.unit = height;
                this.width = width / 40;

                path = new Path();
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(this.width / 4);
                break;
            }

            default: {
                // Used by the wreath and any kind without a case above; unit = width / 30, so 300
                // gives 10.
                this.width = width;
                this.height = height;
                this.unit = width / 30;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            }
        }
    }

    /**
     * Sets geometry, label, paint and path for one kind. It is public, so calling it again resizes
     * the view and discards the previous paint state; both dimensions zero leaves everything as it
     * was.
     */
    public final void configure(int width, int height, String label) {
        if (width == 0 && height == 0) {
            return;
        }

        switch (kind) {
            case (KIND_CHEVRONS): {
                this.width = width;
                this.height = height;
                this.unit = width / 60;

                this.label = label;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            }

            case (KIND_MIRROR_CHEVRONS): {
                this.width = width;
                this.height = height;
                this.unit = width / 60;

                this.label = label;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            }

            case (KIND_OCTAGON): {
                this.width = width;
                this.height = height;
                // Example: a width of 350 gives unit 10, which onDraw scales into the octagon's
                // outline stroke.
                this.unit = width / 35;

                this.label = label;
                path = new Path();
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                break;
            }

            case (KIND_PENNANT): {
                this.width = width;
                this.height = height;
                this.unit = width / 30;

                this.label = label;
                path = new Path();
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                break;
            }

            case (KIND_WAVES): {
                this.width = width;
                this.height = height;
                this.unit = width / 30;

                this.label = label;
                path = new Path();
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                ShapeMath.setPaintColorConcat("#", label, paint);
                // unit / 10 in float: a width of 300 gives unit 10 and a one-pixel stroke.
                // drawWaves sets the same value again before each layer.
                paint.setStrokeWidth((float) unit / 10f);
                break;
            }

            case (KIND_PARALLELOGRAM): {
                // Remaps the fields: height becomes the view width, unit the view height, and
                // width the view width / 6. Example: 600 by 300 gives width 100, height 600, unit
                // 300 and an integer stroke of 20.
                this.height = width;
                this.unit = height;
                this.width = width / 6;

                this.label = label;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                paint.setStrokeWidth(this.width / 5);
                paint.setStyle(Paint.Style.STROKE);
                ShapeMath.setPaintColorConcat("#", label, paint);
                break;
            }

            case (KIND_BAR): {
                // Remaps the fields: height is the view width, unit the view height, and width the
                // view width / 60. Example: 600 by 40 gives width 10, height 600, unit 40 and a
                // stroke of 10 / 3 = 3 in integer math. drawBar keeps this stroke width because it
                // sets none of its own.
                this.height = width;
                this.unit = height;
                this.width = width / 60;

                this.label = label;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                paint.setStrokeWidth(this.width / 3);
                paint.setStyle(Paint.Style.STROKE);
                ShapeMath.setPaintColorConcat("#", label, paint);
                break;
            }

            default: {
                // Reached by crest and any other kind without a case above, such as badge or
                // leaves when built through the second constructor; unit = width / 40, so 400
                // gives 10.
                this.width = width;
                this.height = height;
                this.unit = width / 40;

                this.label = label;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
            }
        }
    }

    /**
     * Each case, including the default, stores the label and calls invalidate; the kind makes no
     * difference. The draw routines rebuild paint colors from label on each pass, so the next draw
     * shows the new label's color.
     */
    @Override public final void setLabel(String label) {

        switch (kind) {
            case (KIND_LEFT_TRIANGLE): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_FRAME): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_PENNANT): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_CREST): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_OCTAGON): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_RINGS): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_WAVES): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_MIRROR_CHEVRONS): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_BADGE): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_CHEVRONS): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_BAR): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_DIAMONDS): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_PARALLELOGRAM): {
                this.label = label;
                invalidate();
                break;
            }

            case (KIND_LEAVES): {
                this.label = label;
                invalidate();
                break;
            }

            default: {
                this.label = label;
                invalidate();
            }
        }
    }

    /**
     * Has no effect for this view.
     */
    @Override public final void reset2() {
    }

    /**
     * Has no effect; none of the draw routines draws text.
     */
    @Override public final void setTypeface3(Typeface typeface) {
    }

    /**
     * Draws the leaves kind in five layers: a stroked outline, four short strokes near mid-height,
     * a top tab filled black and then tinted, and two tinted bottom-corner fills. Each right-side
     * point takes the matching left-side x and subtracts it from width, so the figure is symmetric
     * about the vertical center.
     */
    private void drawLeaves(Canvas canvas) {
        super.onDraw(canvas);

        // unit / 4 in float: unit 10 gives a 2.5-pixel stroke.
        paint.setStrokeWidth((float)unit / 4f);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);

        path.reset();
        path.moveTo(unit * 3, 0);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, 0);
        path.lineTo(0, height);
        path.lineTo((float) width / 6f , height);
        path.lineTo((float) width / 6f + (float) unit * 7f / 2f, 0);
        // Example with width 600 and unit 10: the tab's notch points are (128.3, 15), (180, 15)
        // and (190, 25), mirrored to (410, 25), (420, 15) and (471.7, 15).
        path.lineTo((float) width / 6f + (float) unit * 3 - (float) unit / 6f, (float) unit * 3 / 2);
        path.lineTo((float) width / 4f + (float) unit * 3, (float) unit * 3 / 2);
        path.lineTo((float) width / 4f + (float) unit * 4, (float) unit * 5 / 2);
        path.lineTo(width - ((float) width / 4f + (float) unit * 4), (float) unit * 5 / 2);
        path.lineTo(width - ((float) width / 4f + (float) unit * 3), (float) unit * 3 / 2);
        path.lineTo(width - ((float) width / 6f + (float) unit * 3 - (float) unit / 6f), (float) unit * 3 / 2);
        path.lineTo(width - ((float) width / 6f + (float) unit * 7f / 2f), 0);
        path.lineTo(width - (float) width / 6f,height);
        path.lineTo(width, height);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, width);
        path.lineTo(width - unit * 3, 0);
        canvas.drawPath(path, paint);

        path.reset();
        // Horizontal strokes sit at height / 2 - unit and height / 2 + unit, each running from
        // near the edge toward width / 5; the right pair mirrors them.
        path.moveTo(unit * 3, (float) height / 2f - unit);
        path.lineTo((float) width / 5f - (float) unit * 3 / 2f, (float) height / 2 - unit);
        path.moveTo(unit * 2, (float) height / 2f + unit);
        path.lineTo((float) width / 5f - (float) unit * 2, (float) height / 2f + unit);
        path.moveTo(width - unit * 3, (float) height / 2f - unit);
        path.lineTo(width - ((float) width / 5f - (float) unit * 3 / 2f), (float) height / 2f - unit);
        path.moveTo(width - unit * 2, (float) height / 2f + unit);
        path.lineTo(width - ((float) width / 5f - (float) unit * 2), (float) height / 2f + unit);
        canvas.drawPath(path, paint);

        // Filling with opaque black first gives the tinted fill drawn next a fixed base, so
        // whatever lies behind the view does not show through the tab.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo((float) width / 6f + (float) unit * 7f / 2f, 0);
        path.lineTo((float) width / 6f + (float) unit * 3 - (float) unit / 6f, (float) unit * 3 / 2);
        path.lineTo((float) width / 4f + (float) unit * 3, (float) unit * 3 / 2);
        path.lineTo((float) width / 4f + (float) unit * 4, (float) unit * 5 / 2);
        path.lineTo(width - ((float) width / 4f + (float) unit * 4), (float) unit * 5 / 2);
        path.lineTo(width - ((float) width / 4f + (float) unit * 3), (float) unit * 3 / 2);
        path.lineTo(width - ((float) width / 6f + (float) unit * 3 - (float) unit / 6f), (float) unit * 3 / 2);
        path.lineTo(width - ((float) width / 6f + (float) unit * 7f / 2f), 0);
        path.close();
        canvas.drawPath(path, paint);

        // The paint keeps this tinted color for the two corner fills below, which get no black
        // base.
        PaintUtils.appendAndSetColor(new StringBuilder("#80"), label, paint);
        canvas.drawPath(path, paint);

        path.reset();
        // Bottom-left corner region; the next block mirrors it to the right edge by subtracting
        // each x from width.
        ShapeMath.moveToSubtractQuotient(unit * 3, 2, height, path, 0);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, (float) width / 6f + (float) unit * 2f / 3f);
        path.lineTo((float) width / 6f, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        ShapeMath.moveToSubtractQuotient(unit * 3, 2, height, path, width);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, width - ((float) width / 6f + (float) unit * 2f / 3f));
        path.lineTo(width - (float) width / 6f,height);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draws an outlined bracket around two thick chevrons pointing left, with apexes at width / 2
     * and width / 4, using round joins and caps. Example: width 600 gives unit 10, a 15-pixel
     * outline stroke and 30-pixel chevron strokes.
     */
    private void drawChevrons(Canvas canvas) {
        super.onDraw(canvas);

        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth((float)unit * 3f / 2f);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo((float) width * 2f / 5f, (float) height / 20f);
        ShapeMath.lineToSubtracted(height, 20, (float) height / 4f, path, (float) width * 2f / 5f);
        // The vertical right edge sits one outline stroke width (unit * 3 / 2) in from the view's
        // right side.
        path.lineTo(width - ((float) unit * 3f / 2f), (float) height / 4f);
        path.lineTo(width - ((float) unit * 3f / 2f), (float) height * 3f / 4f);
        ShapeMath.lineToAdded(height, 20, (float) height * 3f / 4f, path, (float) width * 2f / 5f);
        ShapeMath.lineToSubtracted(height, 20, height, path, (float) width * 2f / 5f);
        path.lineTo(0, height);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth((float)unit * 3);

        path.reset();
        path.moveTo((float) width * 3f / 4f, (float) height * 21f / 50f);
        path.lineTo((float) width / 2f, (float) height / 2f);
        path.lineTo((float) width * 3f / 4f, (float) height * 29f / 50f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) width / 2f - ((float) unit * 3), (float) height * 22f / 50f);
        path.lineTo((float) width / 4f, (float) height / 2f);
        path.lineTo((float) width / 2f - ((float) unit * 3), (float) height * 28f / 50f);
        canvas.drawPath(path, paint);
    }

    /**
     * Mirror of drawChevrons: each x becomes width minus x, so the bracket opens to the right and
     * the chevrons point right, with apexes at width / 2 and width - width / 4.
     */
    private void drawMirroredChevrons(Canvas canvas) {
        super.onDraw(canvas);

        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth((float)unit * 3f/2f);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);

        path.reset();
        path.moveTo(width, 0);
        path.lineTo(width - (float) width * 2f / 5f, (float) height / 20);
        ShapeMath.lineToSubtracted(height, 20, (float) height / 4f, path, width - (float) width * 2f / 5f);
        path.lineTo((float) unit * 3f / 2f, (float) height / 4f);
        path.lineTo((float) unit * 3f / 2f, (float) height * 3f / 4f);
        ShapeMath.lineToAdded(height, 20, (float) height * 3f / 4f, path, width - (float) width * 2f / 5f);
        ShapeMath.lineToSubtracted(height, 20, height, path, width - (float) width * 2f / 5f);
        path.lineTo(width, height);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth((float)unit * 3);

        path.reset();
        path.moveTo(width - (float) width * 3f / 4f, (float) height * 21f / 50f);
        path.lineTo((float) width / 2f, (float) height / 2f);
        path.lineTo(width - (float) width * 3f / 4f, (float) height * 29f / 50f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) width / 2f + ((float) unit * 3), (float) height * 22f / 50f);
        path.lineTo(width - (float) width / 4f, (float) height / 2f);
        path.lineTo((float) width / 2f + ((float) unit * 3), (float) height * 28f / 50f);
        canvas.drawPath(path, paint);
    }

    /**
     * Uses the fields as configure remaps them for this kind: width is the small unit, height the
     * view width and unit the view height. The trapezoid rises from y = unit to y = unit / 10 and
     * back down. For 600 by 40 its points are (10, 40), (60, 4), (540, 4) and (590, 40); it is
     * filled with a prefixed tint and then stroked in the label color.
     */
    private void drawBar(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        path.moveTo(width, unit);
        path.lineTo((float) height / 10f, (float) unit * 10f / 100f);
        path.lineTo(height - (float) height / 10f, (float) unit * 10f / 100f);
        path.lineTo(height - width, unit);
        path.lineTo(width, unit);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), label, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a framed strip with a raised center tab and notches, then thicker separator strokes.
     * centerX is half the width in integer math, and offsets are multiples of unit. Example: width
     * 600 gives unit 10, centerX 300 and a tab spanning x = 240 to 360.
     */
    private void drawRings(Canvas canvas) {
        final int centerX = width / 2;

        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)unit / 4f);

        ShapeMath.moveToSubtractQuotient(unit, 2, height, path, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, width - unit);
        path.lineTo(width - unit * 4, (float) unit / 2f);
        path.lineTo(centerX + unit * 6, (float) unit / 2f);
        path.lineTo(centerX + unit * 6, unit * 3);
        path.lineTo(centerX - unit * 6, unit * 3);
        path.lineTo(centerX - unit * 6, (float) unit / 2f);
        path.lineTo(unit * 4, (float) unit / 2f);
        ShapeMath.lineToSubtracted(unit, 2, height, path, unit);
        // Four slanted strokes, two on each side of the center, start at y = unit;
        // ShapeMath.lineToSubtracted adds their ends at x = centerX ± 10 units and ± 20 units.
        path.moveTo(centerX + unit * 8, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, centerX + unit * 10);
        path.moveTo(centerX - unit * 8, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, centerX - unit * 10);
        path.moveTo(centerX + unit * 17, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, centerX + unit * 20);
        path.moveTo(centerX - unit * 17, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, centerX - unit * 20);
        canvas.drawPath(path, paint);

        path.reset();
        // This second layer uses a fixed 10-pixel stroke that does not scale with unit.
        paint.setStrokeWidth(10);
        path.moveTo(unit * 4, unit);
        path.lineTo(centerX - unit * 8, unit);
        path.moveTo(width - unit * 4, unit);
        path.lineTo(centerX + unit * 8, unit);
        path.moveTo(centerX - unit * 10, height - unit);
        path.lineTo(centerX + unit * 10, height - unit);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws two mirrored side waves, each filled with a prefixed tint and then stroked, followed
     * by a bottom-center trapezoid, side strokes and bottom lines. The right wave takes each left
     * x and subtracts it from width. Strokes are unit / 10 in float, so width 300 gives unit 10
     * and one-pixel lines.
     */
    private void drawWaves(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        path.moveTo(0, height - unit * 3);
        ShapeMath.lineToAdded(unit, 2, height - unit * 3, path, (float) unit / 2);
        ShapeMath.lineToAdded(unit, 2, height - unit * 3, path, ((float) width / 3 + (float) unit * 2));
        path.lineTo((float) width / 3 + (float) unit * 3, height - unit);
        path.lineTo((float) width / 3 + (float) unit * 2, height - unit);
        path.lineTo((float) width / 3 + unit, height - (float) unit * 2);
        path.lineTo((float) unit / 2, height - (float) unit * 2);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, height - unit * 3);
        ShapeMath.lineToAdded(unit, 2, height - unit * 3, path, width - (float) unit / 2);
        ShapeMath.lineToAdded(unit, 2, height - unit * 3, path, width - (float) width / 3 - (float) unit * 2 );
        path.lineTo(width - (float) width / 3 - (float) unit * 3, height - unit);
        path.lineTo(width - (float) width / 3 - (float) unit * 2, height - unit);
        path.lineTo(width - (float) width / 3 - unit, height - (float) unit * 2);
        path.lineTo(width - (float) unit / 2, height - (float) unit * 2);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        path.reset();
        // Open four-point shape under the center, from height - unit down to the bottom edge and
        // back; it is stroked only.
        path.moveTo((float) width / 2 - unit * 5, height - unit);
        path.lineTo((float) width / 2 - unit * 4, height);
        path.lineTo((float) width / 2 + unit * 4, height);
        path.lineTo((float) width / 2 + unit * 5, height - unit);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        path.reset();
        path.reset();

        ShapeMath.moveToAddQuotient(unit, 2, height - unit * 19, path, 0);
        ShapeMath.lineToAdded(unit, 2, height - unit * 19, path, (float) width / 4 - unit * 3);
        ShapeMath.lineToAdded(unit, 2, height - unit * 17.8f, path, (float) width / 4 - unit * 2);
        ShapeMath.moveToAddQuotient(unit, 2, height - unit * 12, path, 0);
        ShapeMath.lineToAdded(unit, 2, height - unit * 12, path, (float) width / 4 - unit * 3);
        ShapeMath.lineToAdded(unit, 2, height - unit * 13.2f, path, (float) width / 4 - unit * 2);
        canvas.drawPath(path, paint);

        path.reset();
        ShapeMath.moveToAddQuotient(unit, 2, height - unit * 19, path, width);
        ShapeMath.lineToAdded(unit, 2, height - unit * 19, path, width - (float) width / 4 + unit * 3);
        ShapeMath.lineToAdded(unit, 2, height - unit * 17.8f, path, width - (float) width / 4 + unit * 2);
        ShapeMath.moveToAddQuotient(unit, 2, height - unit * 12, path, width);
        ShapeMath.lineToAdded(unit, 2, height - unit * 12, path, width - (float) width / 4 + unit * 3);
        ShapeMath.lineToAdded(unit, 2, height - unit * 13.2f, path, width - (float) width / 4 + unit * 2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, height - unit);
        path.lineTo((float) width / 4 + unit, height - unit);
        path.lineTo((float) width / 4 + unit + (float) unit / 2, height);
        canvas.drawPath(path, paint);

        path.moveTo(width, height - unit);
        path.lineTo(width - (float) width / 4 - unit, height - unit);
        path.lineTo(width - (float) width / 4 - unit - (float) unit / 2, height);
        canvas.drawPath(path, paint);
    }

    /**
     * Resets the caller's path, builds a regular octagon around (centerX, centerY) into it and
     * draws it with the caller's paint. Vertex k uses angle k * 2π / 8, passed with radius and
     * center to ShapeMath.cosineOffset and sineOffset for x and y. Vertex 0 is the moveTo,
     * vertices 1 to 7 are lineTo calls, and close adds the eighth edge.
     */
    public static void drawOctagon(final float centerX, final float centerY, final float radius, final Path path, final Paint paint, final Canvas canvas) {
        final int sides = 8;
        final double fullTurn = 2.0 * Math.PI;
        final double segment = fullTurn / sides;

        path.reset();
        path.moveTo((float) ShapeMath.cosineOffset(0.0, radius, centerX), (float) ShapeMath.sineOffset(0.0, radius, centerY));

        for (int vertex = 1; vertex < sides; vertex++) {
            final double angle = segment * vertex;
            final float x = (float) ShapeMath.cosineOffset(angle, radius, centerX);
            final float y = (float) ShapeMath.sineOffset(angle, radius, centerY);
            path.lineTo(x, y);
        }

        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draws top and bottom rows of small slanted quads joined by lines, plus pointed shapes on the
     * left and right edges. Most quads are stroked in the label color and then filled with a
     * prefixed tint, which covers the inner half of the stroke. The bottom row repeats the top
     * with each y measured up from height.
     */
    private void drawPennant(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        path.reset();
        path.moveTo(0, (float) height / 3);
        path.lineTo(unit, (float) height / 3);
        path.lineTo((float) width / 9, unit);
        path.lineTo((float) width / 9 - unit, unit);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        // width / 4 is integer division, so positions built on it drop any fraction: width 902
        // with unit 30 gives 225 + 60 = 285.
        canvas.drawLine((float) width / 9, unit, width / 4 + unit * 2, unit, paint);
        path.reset();
        path.moveTo(width / 4 + unit * 2, unit);
        path.lineTo(width / 4 + unit * 3, unit);
        path.lineTo(width / 4 + unit * 4, (float) unit / 8);
        path.lineTo(width / 4 + unit * 3, (float) unit / 8);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        canvas.drawLine(width / 4 + unit * 3, (float) unit / 8, (float) width / 2 + unit * 3, (float) unit / 8, paint);

        path.reset();
        path.moveTo(width / 4 + unit * 4, (float)unit* 1.3f);
        path.lineTo(width / 4 + unit * 5, (float) unit / 2);
        path.lineTo(width / 4 + unit * 10, (float) unit / 2);
        path.lineTo(width / 4 + unit * 11, (float)unit* 1.3f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) width / 2 + unit * 5, unit);
        path.lineTo((float) width / 2 + unit * 4, unit);
        path.lineTo((float) width / 2 + unit * 3, (float) unit / 8);
        path.lineTo((float) width / 2 + unit * 4, (float) unit / 8);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        canvas.drawLine(width - (float) width / 9, unit, (float) width / 2 + unit * 4, unit, paint);

        path.reset();
        path.moveTo(width, (float) height / 3);
        path.lineTo(width - unit, (float) height / 3);
        path.lineTo(width - (float) width / 9, unit);
        path.lineTo(width - (float) width / 9 + unit, unit);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);

        path.reset();
        // Left pointed shape between height / 4 and 3 * height / 4, stroked and then filled with
        // the tint from the #B3 prefix; the next block mirrors it onto the right edge.
        path.moveTo(0, (float) height / 2);
        ShapeMath.lineToSubtracted(unit, 4, (float) height / 4, path, (float) unit * 2.75f);
        ShapeMath.lineToSubtracted(unit, 5, (float) height / 4, path, (float) unit * 3.4f);
        path.lineTo(unit, (float) height / 2);
        ShapeMath.lineToAdded(unit, 5, (float) height * 3 / 4, path, (float) unit * 3.4f);
        ShapeMath.lineToAdded(unit, 4, (float) height * 3f / 4f, path, (float) unit * 2.75f);
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#B3"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, (float) height / 2);
        ShapeMath.lineToSubtracted(unit, 4, (float) height / 4, path, width - (float) unit * 2.75f);
        ShapeMath.lineToSubtracted(unit, 5, (float) height / 4, path, width - (float) unit * 3.4f);
        path.lineTo(width - unit, (float) height / 2);
        ShapeMath.lineToAdded(unit, 5, (float) height * 3 / 4, path, width - (float) unit * 3.4f);
        ShapeMath.lineToAdded(unit, 4, (float) height * 3f / 4f, path, width - (float) unit * 2.75f);
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#B3"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo( 0, (float) height * 2f / 3f);
        path.lineTo(unit, (float) height * 2f / 3f);
        path.lineTo((float) width / 9, height - unit);
        path.lineTo((float) width / 9 - unit, height - unit);
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        canvas.drawLine((float) width / 9, height - unit, width / 4 + unit * 2, height - unit, paint);
        path.reset();
        path.moveTo(width / 4 + unit * 2, height - unit);
        path.lineTo(width / 4 + unit * 3, height - unit);
        ShapeMath.lineToSubtracted(unit, 8, height, path, width / 4 + unit * 4);
        ShapeMath.lineToSubtracted(unit, 8, height, path, width / 4 + unit * 3);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        canvas.drawLine(width / 4 + unit * 3, height - (float) unit / 8, (float) width / 2 + unit * 4, height - (float) unit / 8, paint);

        path.reset();
        path.moveTo(width / 4 + unit * 4, height - (float)unit* 1.3f);
        ShapeMath.lineToSubtracted(unit, 2, height, path, width / 4 + unit * 5);
        ShapeMath.lineToSubtracted(unit, 2, height, path, width / 4 + unit * 10);
        ShapeMath.lineToSubtractProduct(unit, 1.3f, height, path, width / 4 + unit * 11);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) width / 2 + unit * 5, height - unit);
        path.lineTo((float) width / 2 + unit * 4, height - unit);
        ShapeMath.lineToSubtracted(unit, 8, height, path, (float) width / 2 + unit * 3);
        ShapeMath.lineToSubtracted(unit, 8, height, path, (float) width / 2 + unit * 4);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        canvas.drawLine(width - (float) width / 9, height - unit, (float) width / 2 + unit * 4, height - unit, paint);

        path.reset();
        path.moveTo(width, (float) height * 2f / 3f);
        path.lineTo(width - unit, (float) height * 2f / 3f);
        path.lineTo(width - (float) width / 9, height - unit);
        path.lineTo(width - (float) width / 9 + unit, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#66"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
    }

    /**
     * Reads the measured size on every draw and overwrites the fields: width is the view width,
     * unit the view height, and height the small unit width / 40. Example: 800 by 200 gives height
     * 20 and a 4-pixel stroke. Before layout the measured sizes are 0, so all three fields become
     * 0.
     */
    private void drawFrame(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();
        unit = getHeight();
        height = width / 40;

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)height / 5f);

        path.reset();
        path.moveTo(height * 5, (float) height / 2f);
        path.lineTo((float) width / 3f, (float) height / 2f);
        ShapeMath.lineToAdded(unit, 25, (float) height / 2f, path, (float) width / 3f + height);
        ShapeMath.lineToAdded(unit, 25, (float) height / 2f, path, (float) width * 2f / 3f);
        path.lineTo((float) width * 2f / 3f + height, (float) height / 2f);
        path.lineTo((float) width * 2f / 3f + height, (float) height / 2f);
        path.lineTo(width - height * 2, (float) height / 2f);
        path.lineTo((float) width - (float) height / 2f, height * 2);
        ShapeMath.lineToSubtracted(unit, 15, unit, path, (float) width - (float) height / 2f);
        ShapeMath.lineToSubtracted(height, 2, unit, path, width - (float) unit / 15f);
        ShapeMath.lineToSubtracted(height, 2, unit, path, (float) width / 2f);
        ShapeMath.lineToSubtracted(unit, 50, unit - (float) height / 2f, path, (float) width / 2f - height);
        ShapeMath.lineToSubtracted(unit, 50, unit - (float) height / 2f, path, (float) width / 4f);
        ShapeMath.lineToSubtracted(height, 2, unit, path, (float) width / 4f - height);
        ShapeMath.lineToSubtracted(height, 2, unit, path, (float) width / 4f - height * 6);
        ShapeMath.lineToSubtracted(unit, 15, unit - (float) height / 2f, path, (float) height / 2f);
        path.lineTo((float) height / 2f, (float) unit * 3f / 5f);
        ShapeMath.lineToSubtracted(unit, 50, (float) unit * 3f / 5f, path, height * 3);
        ShapeMath.lineToAdded(height, 2, (float) unit / 50f, path, height * 3);
        path.lineTo(height * 5, (float) height / 2);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a stroked top edge across the width, then four notched side pieces in one path, two
     * per side and mirrored by width minus x. The pieces are filled black, then tinted with a
     * prefixed color, then stroked in the label color.
     */
    private void drawCrest(Canvas canvas) {
        super.onDraw(canvas);

        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // Example: width 600 and unit 15 (configure's default width / 40) put the top-edge steps
        // at x = 50, 150 and 170, mirrored at 430, 450 and 550.
        path.moveTo(0, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, (float) width / 12);
        ShapeMath.lineToSubtracted(unit, 2, height, path, (float) width / 4);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, (float) width / 3 - unit * 2);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, width - ((float)width / 3 - unit * 2));
        ShapeMath.lineToSubtracted(unit, 2, height, path, width - (float) width / 4);
        ShapeMath.lineToSubtracted(unit, 2, height, path, width - (float) width / 12);
        path.lineTo(width, unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, (float) width / 12);
        ShapeMath.lineToSubtracted(unit, 2, height, path, (float) width / 10);
        path.lineTo(0, (float) unit / 3f);
        path.close();
        ShapeMath.moveToSubtractQuotient(unit, 2, height, path, (float) width / 4 - (float) unit * 2f / 3f);
        ShapeMath.lineToSubtracted(unit, 2, height, path, (float) width / 4);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, (float) width / 3 - unit * 2);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, (float) width / 3 - unit);
        path.lineTo((float) width / 3 - unit, height - unit * 2);
        path.lineTo((float) width / 3 - unit * 2 - (float) unit / 4f, height - unit * 2);
        path.close();
        path.moveTo(width, unit);
        ShapeMath.lineToSubtracted(unit, 2, height, path, width -(float) width / 12);
        ShapeMath.lineToSubtracted(unit, 2, height, path, width -(float) width / 10);
        path.lineTo(width, (float) unit / 3f);
        path.close();
        ShapeMath.moveToSubtractQuotient(unit, 2, height, path, width - ((float) width / 4 - (float) unit * 2f / 3f));
        ShapeMath.lineToSubtracted(unit, 2, height, path, width -(float)width / 4);
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, width - ((float) width / 3 - unit * 2));
        ShapeMath.lineToSubtracted(unit * 3, 2, height, path, width - ((float) width / 3 - unit));
        path.lineTo(width - ((float) width / 3 - unit), height - unit * 2);
        path.lineTo(width - ((float) width / 3 - unit * 2 - (float) unit / 4f), height - unit * 2);
        path.close();

        // The black fill under the tinted fill keeps whatever is behind the view from showing
        // through the side pieces.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#80"), label, paint);
        canvas.drawPath(path, paint);

        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float)unit / 10);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * Returns at once while paint is null. Otherwise it picks one routine per kind: the left
     * triangle, diamonds, octagon and parallelogram are drawn inline, and kinds without a case use
     * the default branch.
     */
    @Override public final void onDraw(Canvas canvas) {
        if (paint == null) {
            return;
        }
        switch (kind) {
            case (KIND_LEAVES): {
                drawLeaves(canvas);
                break;
            }

            // Uses setSize's remapped fields: width is the small unit, height the view width, unit
            // the view height. Example 800 by 120: width 20, stroke 5, and a stepped line through
            // (0, 20), (400, 20), (480, 100) and (800, 100). Circles of radius width / 2 then sit
            // on y = unit / 2.
            case (KIND_LEFT_TRIANGLE): {
                super.onDraw(canvas);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float)width / 4f);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);

                paint.setStrokeWidth((float)width / 4f);

                path.reset();
                path.moveTo(0, width);
                path.lineTo((float)height / 2, width);
                path.lineTo((float)height * 3 / 5, unit - width);
                path.lineTo(height, unit - width);
                canvas.drawPath(path, paint);

                // The fill region closes the same stepped line along the top edge, from (height,
                // 0) back to (0, 0).
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.appendAndSetColor(new StringBuilder("#4D"), label, paint);

                path.reset();
                path.moveTo(0, 0);
                path.lineTo(0, width);
                path.lineTo((float)height / 2, width);
                path.lineTo((float)height * 3 / 5, unit - width);
                path.lineTo(height, unit - width);
                path.lineTo(height, 0);
                path.lineTo(0, 0);
                canvas.drawPath(path, paint);

                PaintUtils.appendAndSetColor(new StringBuilder("#80"), label, paint);
                // The step is height / 15 in integer math, but at least 1, so a height (the view
                // width here) of 1 to 14 steps by 1. Example: a height of 600
                // starts at 360 and steps by 40, drawing circles at 360, 400 and so on up to 560.
                for (int i = height * 3 / 5; i < height; i += Math.max(1, height / 15)) {
                    float radius = (float)width / 2;
                    final float x = i;
                    final float y = (float)unit / 2;
                    canvas.drawCircle(x, y, radius, paint);
                }

                break;
            }

            // Uses setSize's remapping: width is the small unit, height the view width, unit the
            // view height; most coordinates are integer math. A top band polygon is filled with a
            // prefixed tint and stroked, then a bottom band puts its straight rows at unit minus
            // the top band's y. Side brackets and two thin horizontal lines follow. Example 800 by
            // 200: width 20, height / 6 = 133, height / 3 = 266.
            case (KIND_DIAMONDS): {
                super.onDraw(canvas);

                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(width / 6);
                PaintUtils.appendAndSetColor(new StringBuilder("#4D"), label, paint);

                path.reset();
                path.moveTo(width * 2, width * 4);
                path.lineTo(height / 6, width * 4);
                path.lineTo(height / 6 + width * 2, width);
                path.lineTo(height / 3 + width * 2, width);
                path.lineTo(height / 3 + width * 3, width * 2);
                path.lineTo(height - (height / 3 + width * 3), width * 2);
                path.lineTo(height - (height / 3 + width * 2), width);
                path.lineTo(height - (height / 6 + width * 2), width);
                path.lineTo(height - height / 6, width * 4);
                path.lineTo(height - width * 2, width * 4);
                path.lineTo(ShapeMath.intSubtractScaled(width, 5, 2, height), width * 9 / 2);
                path.lineTo(height - (height / 3 - width * 2), width * 9 / 2);
                path.lineTo(height - (height / 3 - width), width * 5 / 2);
                path.lineTo(height / 3 - width, width * 5 / 2);
                path.lineTo(height / 3 - width * 2, width * 9 / 2);
                path.lineTo(width * 5 / 2, width * 9 / 2);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(width / 6);
                PaintUtils.appendAndSetColor(new StringBuilder("#4D"), label, paint);

                path.reset();
                path.moveTo(width * 2, unit - width * 4);
                path.lineTo(height / 6, unit - width * 4);
                path.lineTo(height / 6 + width * 2, unit - width);
                path.lineTo(height / 3 + width * 2, unit - width);
                path.lineTo(height / 3 + width * 3, unit - width * 2);
                path.lineTo(height - (height / 3 + width * 3), unit - width * 2);
                path.lineTo(height - (height / 3 + width * 2), unit - width);
                path.lineTo(height - (height / 6 + width * 2), unit - width);
                path.lineTo(height - height / 6, unit - width * 4);
                path.lineTo(height - width * 2, unit - width * 4);
                path.lineTo(ShapeMath.intSubtractScaled(width, 5, 2, height), ShapeMath.intSubtractScaled(width, 9, 2, unit));
                path.lineTo(height - (height / 3 - width * 2), ShapeMath.intSubtractScaled(width, 9, 2, unit));
                path.lineTo(height - (height / 3 - width), ShapeMath.intSubtractScaled(width, 5, 2, unit));
                path.lineTo(height / 3 - width, ShapeMath.intSubtractScaled(width, 5, 2, unit));
                path.lineTo(height / 3 - width * 2, ShapeMath.intSubtractScaled(width, 9, 2, unit));
                path.lineTo(width * 5 / 2, ShapeMath.intSubtractScaled(width, 9, 2, unit));
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
                canvas.drawPath(path, paint);

                // Side brackets: two nested open outlines per side, with the right pair taking
                // each left x from height (the view width). They are stroked in the label color
                // still set on the paint from the band above.
                path.reset();
                path.moveTo(width * 2, width * 6);
                path.lineTo(width * 2, unit / 3);
                path.lineTo(height / 12, unit / 20 + unit / 3);
                path.lineTo(height / 12, unit - (unit / 20 + unit / 3));
                path.lineTo(width * 2, unit - unit / 3);
                path.lineTo(width * 2, unit - width * 6);
                path.moveTo(width * 3, unit / 3 - width);
                path.lineTo(width * 4, unit / 3);
                path.lineTo(height / 10, unit / 20 + unit / 3);
                path.lineTo(height / 10, unit - (unit / 20 + unit / 3));
                path.lineTo(width * 4, unit - unit / 3);
                path.lineTo(width * 3, unit - (unit / 3 - width));

                path.moveTo(height - width * 2, width * 6);
                path.lineTo(height - width * 2, unit / 3);
                path.lineTo(height - height / 12, unit / 20 + unit / 3);
                path.lineTo(height - height / 12, unit - (unit / 20 + unit / 3));
                path.lineTo(height - width * 2, unit - unit / 3);
                path.lineTo(height - width * 2, unit - width * 6);
                path.moveTo(height - width * 3, unit / 3 - width);
                path.lineTo(height - width * 4, unit / 3);
                path.lineTo(height - height / 10, unit / 20 + unit / 3);
                path.lineTo(height - height / 10, unit - (unit / 20 + unit / 3));
                path.lineTo(height - width * 4, unit - unit / 3);
                path.lineTo(height - width * 3, unit - (unit / 3 - width));

                canvas.drawPath(path, paint);
                // width / 10 in integer math: a small unit of 20 gives 2, and one below 10 gives
                // 0.
                paint.setStrokeWidth(width / 10);

                path.reset();
                path.moveTo(height / 6, unit / 5);
                path.lineTo(height / 4, unit / 5);
                path.lineTo(height / 4 + width * 2, unit / 6);
                path.lineTo(height - (height / 4 + width * 2), unit / 6);
                path.lineTo(height - height / 4, unit / 5);
                path.lineTo(height - height / 6, unit / 5);

                path.moveTo(height / 6, unit - unit / 5);
                path.lineTo(height / 4, unit - unit / 5);
                path.lineTo(height / 4 + width * 2, unit - unit / 6);
                path.lineTo(height - (height / 4 + width * 2), unit - unit / 6);
                path.lineTo(height - height / 4, unit - unit / 5);
                path.lineTo(height - height / 6, unit - unit / 5);
                canvas.drawPath(path, paint);

                break;
            }

            // Centers the octagon at half the stored width and height, with a radius of half the
            // width; the shifts halve and round down, so 351 gives 175. The same shape is drawn
            // three times: a black fill, a tinted fill over it, and an outline with stroke unit *
            // 3 / 4, which is 7.5 pixels for unit 10.
            case (KIND_OCTAGON): {
                super.onDraw(canvas);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                drawOctagon(width >> 1, height >> 1, width >> 1, path, paint, canvas);
                PaintUtils.appendAndSetColor(new StringBuilder("#4D"), label, paint);
                drawOctagon(width >> 1, height >> 1, width >> 1, path, paint, canvas);
                paint.setStrokeWidth((float)unit * 3f / 4f);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
                drawOctagon(width >> 1, height >> 1, width >> 1, path, paint, canvas);
                break;
            }

            case (KIND_BAR): {
                drawBar(canvas);
                break;
            }

            case (KIND_PENNANT): {
                drawPennant(canvas);
                break;
            }

            // Uses configure's remapping: width is the view width / 6, height the view width, unit
            // the view height. Example 600 by 300: width 100, stroke 16 in integer math, and a
            // triangle through (100, 200), (100, 100) and (500, 100) back to (100, 200). It is
            // stroked in the label color, then filled with a prefixed tint over the inner half of
            // the stroke.
            case (KIND_PARALLELOGRAM): {
                super.onDraw(canvas);

                paint.setStrokeWidth(this.width / 6);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);

                path.reset();
                path.moveTo(width, unit - width);
                path.lineTo(width, width);
                path.lineTo(height - width, width);
                path.lineTo(width, unit - width);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                PaintUtils.appendAndSetColor(new StringBuilder("#8C"), label, paint);
                path.reset();
                path.moveTo(width, unit - width);
                path.lineTo(width, width);
                path.lineTo(height - width, width);
                path.lineTo(width, unit - width);
                canvas.drawPath(path, paint);
                break;
            }

            case (KIND_WAVES): {
                drawWaves(canvas);
                break;
            }

            case (KIND_CHEVRONS): {
                drawChevrons(canvas);
                break;
            }

            case (KIND_MIRROR_CHEVRONS): {
                drawMirroredChevrons(canvas);
                break;
            }

            case (KIND_CREST): {
                drawCrest(canvas);
                break;
            }

            case (KIND_RINGS): {
                drawRings(canvas);
                break;
            }

            case (KIND_FRAME): {
                drawFrame(canvas);
                break;
            }

            case (KIND_BADGE): {
                drawHexBadge(canvas);
                break;
            }

            // Reached by the wreath and any kind without its own case. Draws a filled dot at the
            // top right and an open line along the top, down the left side and along the bottom,
            // ending in a circle outline. Three short accent strokes of width / 35 follow.
            // Example: width 300 with unit 10 (setSize's width / 30) puts the dot at (290, 10)
            // with radius 7.5.
            default: {
                super.onDraw(canvas);

                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(unit);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
                canvas.drawCircle(width - unit, unit, (float)unit * 3f / 4f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float)unit / 4f);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
                path.reset();
                path.moveTo(width - unit, unit);
                path.lineTo((float)width / 4f - unit, unit);
                path.lineTo(unit, (float)height / 4f);
                path.lineTo(unit, height - unit * 2);
                path.lineTo((float)width / 4f + unit * 3, height - unit * 2);
                canvas.drawPath(path, paint);
                canvas.drawCircle((float)width / 4f + (unit * 3f), height - unit * 2f, ((float)(unit * 3)) / 4f, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float)width / 35f);
                PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);

                path.reset();
                path.moveTo((float)width / 4f + unit * 2, unit);
                path.lineTo((float)width / 4f - unit, unit);
                path.lineTo((float)width / 4f - unit * 3, (float)height / 4f - unit * 6);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(unit + unit, (float)height / 4f - unit * 2);
                path.lineTo(unit, (float)height / 4);
                path.lineTo(unit, (float)height / 4 + unit * 2);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(unit, height - unit * 4);
                path.lineTo(unit, height - unit * 2);
                path.lineTo(unit * 5.7f, height - unit * 2);
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Covers the view above a notched lower edge: from the bottom-left corner the edge rises to
     * height / 3, dips to height / 2 around the center and returns to the bottom-right, then the
     * path closes along the top. Example with width 580 (unit 20) and height 120: (0, 120), (120,
     * 40), (217.5, 40), (241.7, 60), (338.3, 60), (362.5, 40), (460, 40), (580, 120). It is drawn
     * as a black fill, then a tinted fill, then a stroke.
     */
    private void drawHexBadge(final Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth((float)unit / 7f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(0, height);
        path.lineTo(unit * 6, (float)height / 3f);
        path.lineTo((float)width / 2f - ((float)width /8f), (float)height / 3f);
        path.lineTo((float)width / 2f - (float)width / 12f, (float)height / 2f);
        path.lineTo((float)width / 12f + (float)width / 2f, (float)height / 2f);
        path.lineTo((float)width / 8f + (float)width / 2f, (float)height / 3f);
        path.lineTo(width - unit * 6, (float)height / 3f);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);

        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(path, paint);
    }
}
