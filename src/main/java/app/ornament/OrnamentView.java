/*
 * Draws one of several flat ornaments made of lines and polygons, chosen by an integer variant
 * that is fixed at construction. A constructor hands the two size arguments to initSize, or for
 * variants 5 to 7 to initSizeAndColor. Either method derives the unit, span and offset measures
 * from them and creates the shared paint and path. onDraw then picks a branch by variant. Each
 * branch builds its shapes one after another in the same path, usually stroking each with the
 * stored colour code and filling it again with a different leading code. setLabel swaps the colour
 * string and invalidates, so the next onDraw repaints with it; when both size arguments are zero
 * no paint is made and onDraw draws nothing.
 */
package app.ornament;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

/**
 * Of the overrides that come from Labeled here, only setLabel changes state; reset2 and
 * setTypeface3 have empty bodies.
 */
public final class OrnamentView extends RelativeLayout implements Labeled {
    /**
     * Created in initSize or initSizeAndColor, and null until one of them gets past its zero-size
     * check; onDraw tests it before drawing anything. Each branch sets style, stroke width and
     * colour again before its passes, because the same paint serves every shape and frame.
     */
    public Paint paint;
    /**
     * One path is reused for every shape, and each shape normally starts with path.reset(). Where
     * a reset is left out, the next drawPath draws the earlier segments again.
     */
    public Path path;
    // For variants 5 to 7 "width" holds the stroke unit and "unit" the view height (see initSizeAndColor).
    public int width, height, unit, span, offset;
    /**
     * Selects both the sizing formulas in initSize or initSizeAndColor and the branch taken in
     * onDraw; being final, a view keeps one ornament for its whole life.
     */
    public final int variant;
    /**
     * Colour code handed to PaintUtils.applyColorCode together with a StringBuilder. For outlines
     * the builder starts with "#"; for fills it starts with "#4D", "#BF" or "#80". setLabel
     * replaces the value.
     */
    public String color;

    /**
     * Variant 0: two mirrored angular brackets near the top plus connecting rails, all stroked,
     * after which the two brackets are filled. With width 600 and height 100, initSize gives unit
     * 10, span 300 and offset 50, so span * 3 / 4f is 225. The left bracket then runs (0,50),
     * (10,60), (225,60), (245,90), (225,90), (210,70), (10,70) and back to (0,50). The right
     * bracket uses width minus each x, from (600,50) through (375,60) to (355,90).
     */
    private void drawStyleA(Canvas canvas) {
        super.onDraw(canvas);
        // The shared path still holds the last shape of the previous frame, so it is cleared
        // before the first bracket.
        path.reset();
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width scales with unit: unit 10 gives about 1.67 pixels.
        paint.setStrokeWidth(unit / 6f);
        PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
        path.moveTo(0, offset);
        path.lineTo(unit, offset + unit);
        path.lineTo(span * 3 / 4f, offset + unit);
        path.lineTo(span * 3 / 4f + unit * 2, unit * 4 + offset);
        path.lineTo((span * 3 / 4f), unit * 4 + offset);
        path.lineTo((span * 3 / 4f) - unit * 3 / 2f, unit * 2 + offset);
        path.lineTo(unit, unit * 2 + offset);
        path.lineTo(0, offset);
        canvas.drawPath(path, paint);
        path.reset();
        // Left rail: from the left edge, three units below offset, it runs right to four units
        // short of the bracket's 225 and then steps down to height * 3 / 4f plus two units. With
        // the sample sizes that is (0,80), (185,80), (195,95).
        path.moveTo(0, unit * 3 + offset);
        path.lineTo((span * 3 / 4f) - unit * 4, unit * 3 + offset);
        path.lineTo((span * 3 / 4f) - unit * 3, height * 3 / 4f + unit * 2);
        canvas.drawPath(path, paint);
        path.reset();
        // Centre polyline with the sample sizes: (205,80), (210,95), (390,95), (395,80). The two
        // inner x values are a third of the width in from each side, moved one unit towards the
        // centre.
        path.moveTo((span * 3 / 4f) - unit * 2, unit * 3 + offset);
        path.lineTo(width / 3f + unit, height * 3 / 4f + unit * 2);
        path.lineTo(width - width / 3f - unit, height * 3 / 4f + unit * 2);
        path.lineTo(width - (span * 3 / 4f) + unit * 2, unit * 3 + offset);
        canvas.drawPath(path, paint);
        // The path is not reset before this point, so this drawPath strokes the centre polyline a
        // second time together with the right bracket.
        path.moveTo(width, offset);
        path.lineTo(width - unit, offset + unit);
        path.lineTo(width - (span * 3 / 4f), offset + unit);
        path.lineTo(width - (span * 3 / 4f) - unit * 2, unit * 4 + offset);
        path.lineTo(width - (span * 3 / 4f), unit * 4 + offset);
        path.lineTo(width - (span * 3 / 4f) + unit * 3 / 2f, unit * 2 + offset);
        path.lineTo(width - unit, unit * 2 + offset);
        path.lineTo(width, offset);
        canvas.drawPath(path, paint);
        path.reset();
        // Right rail, the mirror of the left one: with the sample sizes (600,80), (415,80),
        // (405,95).
        path.moveTo(width, unit * 3 + offset);
        path.lineTo(width - (span * 3 / 4f) + unit * 4, unit * 3 + offset);
        path.lineTo(width - (span * 3 / 4f) + unit * 3, height * 3 / 4f + unit * 2);
        canvas.drawPath(path, paint);
        // Fill pass: the same two bracket outlines are rebuilt and filled with the "#4D" code.
        // They are drawn after the strokes, so each fill is painted over its outline.
        PaintUtils.applyColorCode(new StringBuilder("#4D"), color, paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width, offset);
        path.lineTo(width - unit, offset + unit);
        path.lineTo(width - (span * 3 / 4f), offset + unit);
        path.lineTo(width - (span * 3 / 4f) - unit * 2, unit * 4 + offset);
        path.lineTo(width - (span * 3 / 4f), unit * 4 + offset);
        path.lineTo(width - (span * 3 / 4f) + unit * 3 / 2f, unit * 2 + offset);
        path.lineTo(width - unit, unit * 2 + offset);
        path.lineTo(width, offset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0, offset);
        path.lineTo(unit, offset + unit);
        path.lineTo(span * 3 / 4f, offset + unit);
        path.lineTo(span * 3 / 4f + unit * 2, unit * 4 + offset);
        path.lineTo((span * 3 / 4f), unit * 4 + offset);
        path.lineTo((span * 3 / 4f) - unit * 3 / 2f, unit * 2 + offset);
        path.lineTo(unit, unit * 2 + offset);
        path.lineTo(0, offset);
        canvas.drawPath(path, paint);
    }

    /**
     * Variant 2: a symmetrical frame made of a band along the bottom and a matching band along the
     * top, each stroked and partly filled, plus two thick chevrons at mid-height near the left and
     * right edges. initSize gives it unit = width / 60, span = width / 2 and offset = height / 2.
     * For width 600 and height 100 that is unit 10, span 300 and offset 50, so span / 6f is 50 and
     * span * 3 / 4f is 225.
     */
    private void drawStyleB(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6f);
        PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
        path.reset();
        // Bottom band. The ShapeMath calls receive height, the x coordinate and the same numerator
        // and divisor pairs (offset * 3 with 4f, or offset with 4f) that the top band below
        // divides directly for its y values. Points written directly here use height - unit where
        // the top band uses unit, so with the sample sizes (220,90) and (380,90) face (220,10) and
        // (380,10).
        ShapeMath.moveToSubtractQuotient(offset * 3, 4f, height, path, 0f);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, span / 6f);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (span * 3 / 4f) - unit * 2);
        path.lineTo(width / 3f + unit * 2, height - unit);
        path.lineTo(width - width / 3f - unit * 2, height - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (width - (span * 3 / 4f) + unit * 2));
        canvas.drawPath(path, paint);
        path.reset();
        // Left tick of three points, two and four units above the bottom edge; with the sample
        // sizes (75,80), (42.9,80), (27.3,60).
        path.moveTo(span / 4f, height - unit * 2);
        path.lineTo(span / 7f, height - unit * 2);
        path.lineTo(span / 11f, height - unit * 4);
        canvas.drawPath(path, paint);
        path.reset();
        // Inner left tick: (165,80), (195,80), (205,90) with the sample sizes.
        path.moveTo((span * 3 / 4f) - unit * 6, height - unit * 2);
        path.lineTo((span * 3 / 4f) - unit * 3, height - unit * 2);
        path.lineTo((span * 3 / 4f) - unit * 2, height - unit);
        canvas.drawPath(path, paint);
        path.reset();
        // Small left parallelogram one unit wide, stroked here and refilled in the fill pass
        // below.
        ShapeMath.moveToSubtractQuotient(offset * 3, 4f, height, path, 0f);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, span / 6f + unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, span / 6f);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, 0f);
        canvas.drawPath(path, paint);
        path.reset();
        // Four-sided shape whose x values run 205, 215, 230 and 220 with the sample sizes; the
        // last two points sit one unit above the bottom edge. It is stroked here and filled below.
        ShapeMath.moveToSubtractQuotient(offset, 4f, height, path, (span * 3 / 4f) - unit * 2);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (span * 3 / 4f) - unit);
        path.lineTo((span * 3 / 4f) + unit / 2f, height - unit);
        path.lineTo(width / 3f + unit * 2, height - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (span * 3 / 4f) - unit * 2);
        canvas.drawPath(path, paint);
        path.reset();
        // Right-hand copy of the previous shape, with each x taken as width minus the left-hand x.
        ShapeMath.moveToSubtractQuotient(offset, 4f, height, path, (width - (span * 3 / 4f) + unit * 2));
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (width - (span * 3 / 4f) + unit));
        path.lineTo(width - (span * 3 / 4f) - unit / 2f, height - unit);
        path.lineTo(width - width / 3f - unit * 2, height - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (width - (span * 3 / 4f) + unit * 2));
        canvas.drawPath(path, paint);
        path.reset();
        // Centre line: here ShapeMath is given divisors 3f and 5f, matching offset / 3f and offset
        // / 5f in the top band's centre line. With the sample sizes x runs 225, 235, 365 and 375.
        ShapeMath.moveToSubtractQuotient(offset, 3f, height, path, (span * 3 / 4f));
        ShapeMath.lineToSubtracted(offset, 5f, height, path, (span * 3 / 4f) + unit);
        ShapeMath.lineToSubtracted(offset, 5f, height, path, (width - (span * 3 / 4f) - unit));
        ShapeMath.lineToSubtracted(offset, 3f, height, path, (width - (span * 3 / 4f)));
        canvas.drawPath(path, paint);
        path.reset();
        // Right-hand counterparts of the outer line and the parallelogram, with each x built from
        // width minus the left-hand offset.
        ShapeMath.moveToSubtractQuotient(offset * 3, 4f, height, path, width);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, width - span / 6f);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (width - (span * 3 / 4f) + unit * 2));
        canvas.drawPath(path, paint);
        path.reset();
        ShapeMath.moveToSubtractQuotient(offset * 3, 4f, height, path, width);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, width - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, width - span / 6f - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, width - span / 6f);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, width);
        canvas.drawPath(path, paint);
        path.reset();
        // Right outer tick with the sample sizes: (525,80), (557.1,80), (575,60).
        path.moveTo(width - span / 4f, height - unit * 2);
        path.lineTo(width - span / 7f, height - unit * 2);
        path.lineTo(width - span / 12f, height - unit * 4);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - (span * 3 / 4f) + unit * 6, height - unit * 2);
        path.lineTo(width - (span * 3 / 4f) + unit * 3, height - unit * 2);
        path.lineTo(width - (span * 3 / 4f) + unit * 2, height - unit);
        canvas.drawPath(path, paint);
        // Bottom fill pass: the two parallelograms and the two inner four-sided shapes are rebuilt
        // and filled with the "#4D" code over their outlines; the long lines and the ticks are not
        // filled.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6f);
        PaintUtils.applyColorCode(new StringBuilder("#4D"), color, paint);
        path.reset();
        ShapeMath.moveToSubtractQuotient(offset * 3, 4f, height, path, 0f);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, span / 6f + unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, span / 6f);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, 0f);
        canvas.drawPath(path, paint);
        path.reset();
        ShapeMath.moveToSubtractQuotient(offset, 4f, height, path, (span * 3 / 4f) - unit * 2);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (span * 3 / 4f) - unit);
        path.lineTo((span * 3 / 4f) + unit / 2f, height - unit);
        path.lineTo(width / 3f + unit * 2, height - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (span * 3 / 4f) - unit * 2);
        canvas.drawPath(path, paint);
        path.reset();
        ShapeMath.moveToSubtractQuotient(offset, 4f, height, path, (width - (span * 3 / 4f) + unit * 2));
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (width - (span * 3 / 4f) + unit));
        path.lineTo(width - (span * 3 / 4f) - unit / 2f, height - unit);
        path.lineTo(width - width / 3f - unit * 2, height - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, (width - (span * 3 / 4f) + unit * 2));
        canvas.drawPath(path, paint);
        path.reset();
        ShapeMath.moveToSubtractQuotient(offset * 3, 4f, height, path, width);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, width - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, width - span / 6f - unit);
        ShapeMath.lineToSubtracted(offset, 4f, height, path, width - span / 6f);
        ShapeMath.lineToSubtracted(offset * 3, 4f, height, path, width);
        canvas.drawPath(path, paint);
        // Top band: the outline code is restored and y values are written directly. With the
        // sample sizes the outer line runs (0,37.5), (50,12.5), (205,12.5), (220,10), (380,10),
        // (395,12.5).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6f);
        PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
        path.reset();
        path.moveTo(0, offset * 3 / 4f);
        path.lineTo(span / 6f, offset / 4f);
        path.lineTo(span * 3 / 4f - unit * 2, offset / 4f);
        path.lineTo(width / 3f + unit * 2, unit);
        path.lineTo(width - width / 3f - unit * 2, unit);
        path.lineTo(width - (span * 3 / 4f) + unit * 2, offset / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(span / 4f, unit * 2);
        path.lineTo(span / 7f, unit * 2);
        path.lineTo(span / 11f, unit * 4);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((span * 3 / 4f) - unit * 6, unit * 2);
        path.lineTo((span * 3 / 4f) - unit * 3, unit * 2);
        path.lineTo((span * 3 / 4f) - unit * 2, unit);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0, offset * 3 / 4f);
        path.lineTo(unit, offset * 3 / 4f);
        path.lineTo(span / 6f + unit, offset / 4f);
        path.lineTo(span / 6f, offset / 4f);
        path.lineTo(0, offset * 3 / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(span * 3 / 4f - unit * 2, offset / 4f);
        path.lineTo(span * 3 / 4f - unit, offset / 4f);
        path.lineTo(span * 3 / 4f + unit / 2f, unit);
        path.lineTo(width / 3f + unit * 2, unit);
        path.lineTo(span * 3 / 4f - unit * 2, offset / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - (span * 3 / 4f) + unit * 2, offset / 4f);
        path.lineTo(width - (span * 3 / 4f) + unit, offset / 4f);
        path.lineTo(width - (span * 3 / 4f) - unit / 2f, unit);
        path.lineTo(width - width / 3f - unit * 2, unit);
        path.lineTo(width - (span * 3 / 4f) + unit * 2, offset / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        // Top centre line: (225,16.7), (235,10), (365,10), (375,16.7) with the sample sizes.
        path.moveTo(span * 3 / 4f, offset / 3f);
        path.lineTo(span * 3 / 4f + unit, offset / 5f);
        path.lineTo(width - (span * 3 / 4f) - unit, offset / 5f);
        path.lineTo(width - (span * 3 / 4f), offset / 3f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width, offset * 3 / 4f);
        path.lineTo(width - span / 6f, offset / 4f);
        path.lineTo(width - (span * 3 / 4f) + unit * 2, offset / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width, offset * 3 / 4f);
        path.lineTo(width - unit, offset * 3 / 4f);
        path.lineTo(width - span / 6f - unit, offset / 4f);
        path.lineTo(width - span / 6f, offset / 4f);
        path.lineTo(width, offset * 3 / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - span / 4f, unit * 2);
        path.lineTo(width - span / 7f, unit * 2);
        path.lineTo(width - span / 12f, unit * 4);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - (span * 3 / 4f) + unit * 6, unit * 2);
        path.lineTo(width - (span * 3 / 4f) + unit * 3, unit * 2);
        path.lineTo(width - (span * 3 / 4f) + unit * 2, unit);
        canvas.drawPath(path, paint);
        // Top fill pass over the same four shapes as the bottom fill pass.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6f);
        PaintUtils.applyColorCode(new StringBuilder("#4D"), color, paint);
        path.reset();
        path.moveTo(0, offset * 3 / 4f);
        path.lineTo(unit, offset * 3 / 4f);
        path.lineTo(span / 6f + unit, offset / 4f);
        path.lineTo(span / 6f, offset / 4f);
        path.lineTo(0, offset * 3 / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(span * 3 / 4f - unit * 2, offset / 4f);
        path.lineTo(span * 3 / 4f - unit, offset / 4f);
        path.lineTo(span * 3 / 4f + unit / 2f, unit);
        path.lineTo(width / 3f + unit * 2, unit);
        path.lineTo(span * 3 / 4f - unit * 2, offset / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - (span * 3 / 4f) + unit * 2, offset / 4f);
        path.lineTo(width - (span * 3 / 4f) + unit, offset / 4f);
        path.lineTo(width - (span * 3 / 4f) - unit / 2f, unit);
        path.lineTo(width - width / 3f - unit * 2, unit);
        path.lineTo(width - (span * 3 / 4f) + unit * 2, offset / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width, offset * 3 / 4f);
        path.lineTo(width - unit, offset * 3 / 4f);
        path.lineTo(width - span / 6f - unit, offset / 4f);
        path.lineTo(width - span / 6f, offset / 4f);
        path.lineTo(width, offset * 3 / 4f);
        canvas.drawPath(path, paint);
        // Thick chevrons: the stroke width becomes a full unit. Each chevron points outward from
        // span / 6f to one unit from its edge and back, spanning four units above and below
        // offset. With the sample sizes the left one is (50,10), (10,50), (50,90).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
        path.reset();
        path.moveTo(span / 6f, offset - unit * 4);
        path.lineTo(unit, offset);
        path.lineTo(span / 6f, offset + unit * 4);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - span / 6f, offset - unit * 4);
        path.lineTo(width - unit, offset);
        path.lineTo(width - span / 6f, offset + unit * 4);
        canvas.drawPath(path, paint);
    }

    /**
     * Variants 5 to 7 are sized here by initSizeAndColor, as in the other constructor; every
     * other variant is sized by initSize.
     */
    public OrnamentView(Context context, String color, int w, int h, int variant) {
        super(context);
        this.variant = variant;
        this.color = color;
        // The constructor's w goes to initSizeAndColor's first parameter, which that method stores
        // in height.
        if (variant >= 5 && variant <= 7) initSizeAndColor(w, h, color);
        else initSize(w, h);
    }

    /**
     * Unlike the first constructor, this one stores color itself only in the default branch. For
     * variants 5 to 7 the field is set inside initSizeAndColor, which returns before doing so when
     * both sizes are zero, so color then stays null.
     */
    public OrnamentView(Context context, int w, int h, String color, int variant) {
        super(context);
        this.variant = variant;
        switch (variant) {
            case 5:
            case 6:
            case 7:
                initSizeAndColor(w, h, color);
                break;
            default:
                this.color = color;
                initSize(w, h);
                break;
        }
    }

    /**
     * Derives the measures from the given size and creates a fresh paint and path, with the
     * formulas picked by variant. All divisions are integer, so fractions are dropped. Being
     * public, it can be called again with a new size, which replaces paint and path.
     */
    public final void initSize(int w, int h) {
        switch (variant) {
            case 0:
                // Only a size of zero in both arguments skips setup; the fields then keep their
                // previous values, and a paint that was never set stays null, which makes onDraw a
                // no-op. If only one size is zero, the formulas still run.
                if (w == 0 && h == 0) return;
                width = w;
                height = h;
                // With width 600 and height 100 this gives unit 10, span 300 and offset 50.
                unit = height / 10;
                span = width / 2;
                offset = height / 2;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            case 1:
                if (w == 0 && h == 0) return;
                width = w;
                height = h;
                // Variants 1 and 3 leave offset unset here because their onDraw branch uses it as
                // a loop cursor and sets it itself. With width 600: unit 10, span 200.
                unit = width / 60;
                span = width / 3;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            case 2:
                if (w == 0 && h == 0) return;
                width = w;
                height = h;
                unit = width / 60;
                span = width / 2;
                offset = height / 2;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            case 3:
                if (w == 0 && h == 0) return;
                width = w;
                height = h;
                unit = width / 60;
                span = width / 3;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            case 4:
            case 8:
                if (w == 0 && h == 0) return;
                width = w;
                height = h;
                // Variants 4 and 8: with width 210 and height 100, unit is 10, span 200 and offset
                // 90. The bracket's vertical arm then sits one unit in from the right edge, and
                // its diagonal cut ends one unit above the bottom.
                unit = width / 21;
                span = width - unit;
                offset = height - unit;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
            default:
                if (w == 0 && h == 0) return;
                width = w;
                height = h;
                // Every other variant, including 9: with width 300 this gives unit 10, span 30 and
                // offset 195. onDraw recomputes span and offset before each draw.
                unit = width / 30;
                path = new Path();
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                span = unit * 3;
                offset = width * 65 / 100;
                break;
        }
    }

    /**
     * The first parameter is stored in height, the second in unit, and width becomes a fraction of
     * the first, so these fields carry other meanings than in initSize. With arguments 600 and 40
     * for variant 5: height 600, unit 40, width 20, span 300, offset 20.
     */
    public final void initSizeAndColor(int h, int w, String color) {
        switch (variant) {
            case 5:
            case 6:
                if (h == 0 && w == 0) return;
                height = h;
                unit = w;
                width = h / 30;
                span = h / 2;
                offset = w / 2;
                this.color = color;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                // width / 5 is integer division, so width 20 gives a stroke of 4; onDraw sets its
                // own stroke width before drawing.
                paint.setStrokeWidth(width / 5);
                paint.setStyle(Paint.Style.STROKE);
                // ShapeMath.setPaintColorConcat is given "#" and color here. The onDraw branches
                // for 5 to 7 call PaintUtils.applyColorCode before drawing, so the colour set here
                // is replaced at draw time.
                ShapeMath.setPaintColorConcat("#", color, paint);
                break;
            // Variant 7 and any other value: the same as 5 and 6, except that width is the first
            // argument divided by 60, so 600 gives 10.
            default:
                if (h == 0 && w == 0) return;
                height = h;
                unit = w;
                width = h / 60;
                span = h / 2;
                offset = w / 2;
                this.color = color;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                paint.setStrokeWidth(width / 5);
                paint.setStyle(Paint.Style.STROKE);
                ShapeMath.setPaintColorConcat("#", color, paint);
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A null paint means sizing never got past its zero check, so nothing is drawn, not even
        // super.onDraw, which each branch otherwise calls first.
        if (paint == null) {
            return;
        }
        switch (variant) {
            case 0:
                drawStyleA(canvas);
                break;
            // Variant 1: a tab centred on the top edge, a frame line rising from both bottom
            // corners to the top, six short slanted strokes near each bottom corner, and two
            // filled bands along the frame's sides. With width 600 and height 40, unit is 10 and
            // span 200.
            case 1:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColorCode(new StringBuilder("#BF"), color, paint);
                paint.setStrokeWidth(unit / 4f);
                path.reset();
                // Tab from (200,0) through (220,10) and (380,10) to (400,0), closed. It is filled
                // with the "#BF" code first and then outlined over the fill in the plain code,
                // with stroke width unit / 4f, which is 2.5 here.
                path.moveTo(span, 0);
                path.lineTo(span + (unit * 2), unit);
                path.lineTo(width - span - (unit * 2), unit);
                path.lineTo(width - span, 0);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                canvas.drawPath(path, paint);
                path.reset();
                // Frame line with the sample sizes: (0,40), (60,40), (75,0), (525,0), (540,40),
                // (600,40). width >> 3 is width / 8 in whole pixels.
                path.moveTo(0, height);
                path.lineTo(width / 10f, height);
                path.lineTo(width >> 3, 0);
                path.lineTo(width - (width >> 3), 0);
                path.lineTo(width - width / 10f, height);
                path.lineTo(width, height);
                canvas.drawPath(path, paint);
                // offset is reused as the x cursor. It starts at unit / 10 and advances one unit
                // per pass, so with unit 10 the field ends at 61 and no longer holds what initSize
                // set. With height 40 each stroke ends at y 25, which is (40 >> 1) + (10 >> 1).
                // Each end point lies 6.25 pixels inward, to the right on the left side and to the
                // left on the right side.
                offset = unit / 10;
                for (int i = 0; i < 6; i++) {
                    canvas.drawLine(offset, height, offset + (unit * 5 / 8f), (height >> 1) + (unit >> 1), paint);
                    canvas.drawLine(width - offset, height, width - offset - (unit * 5 / 8f), (height >> 1) + (unit >> 1), paint);
                    offset += unit;
                }
                // Side bands: the left one is (60,40), (75,0), (100,0), (85.7,40) with the sample
                // sizes; the right one uses width minus each x.
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColorCode(new StringBuilder("#BF"), color, paint);
                path.reset();
                path.moveTo(width / 10f, height);
                path.lineTo(width >> 3, 0);
                path.lineTo(width / 6f, 0);
                path.lineTo(width / 7f, height);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(width - width / 10f, height);
                path.lineTo(width - (width >> 3), 0);
                path.lineTo(width - width / 6f, 0);
                path.lineTo(width - width / 7f, height);
                path.close();
                canvas.drawPath(path, paint);
                break;
            case 2:
                drawStyleB(canvas);
                break;
            // Variant 3 runs the same steps as variant 1, with the same sizing in initSize.
            case 3:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColorCode(new StringBuilder("#BF"), color, paint);
                paint.setStrokeWidth(unit / 4f);
                path.reset();
                path.moveTo(span, 0);
                path.lineTo(span + (unit * 2), unit);
                path.lineTo(width - span - (unit * 2), unit);
                path.lineTo(width - span, 0);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(0, height);
                path.lineTo(width / 10f, height);
                path.lineTo(width >> 3, 0);
                path.lineTo(width - (width >> 3), 0);
                path.lineTo(width - width / 10f, height);
                path.lineTo(width, height);
                canvas.drawPath(path, paint);
                offset = unit / 10;
                for (int i = 0; i < 6; i++) {
                    canvas.drawLine(offset, height, offset + (unit * 5 / 8f), (height >> 1) + (unit >> 1), paint);
                    canvas.drawLine(width - offset, height, width - offset - (unit * 5 / 8f), (height >> 1) + (unit >> 1), paint);
                    offset += unit;
                }
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColorCode(new StringBuilder("#BF"), color, paint);
                path.reset();
                path.moveTo(width / 10f, height);
                path.lineTo(width >> 3, 0);
                path.lineTo(width / 6f, 0);
                path.lineTo(width / 7f, height);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(width - width / 10f, height);
                path.lineTo(width - (width >> 3), 0);
                path.lineTo(width - width / 6f, 0);
                path.lineTo(width - width / 7f, height);
                path.close();
                canvas.drawPath(path, paint);
                break;
            // Variant 4: an L-shaped bracket along the top and right edges with two cut corners.
            // It is stroked at unit >> 2 (2 with unit 10) and then filled with the "#80" code over
            // the outline. With width 210 and height 100 the points are (10,0), (0,10), (200,10),
            // (200,100), (210,90), (210,0).
            case 4:
                super.onDraw(canvas);
                // Dither is set on the shared paint and stays on for later frames.
                paint.setDither(true);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                paint.setStrokeWidth(unit >> 2);
                path.reset();
                path.moveTo(unit, 0);
                path.lineTo(0, unit);
                path.lineTo(span, unit);
                path.lineTo(span, height);
                path.lineTo(width, offset);
                path.lineTo(width, 0);
                path.lineTo(unit, 0);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColorCode(new StringBuilder("#80"), color, paint);
                path.reset();
                path.moveTo(unit, 0);
                path.lineTo(0, unit);
                path.lineTo(span, unit);
                path.lineTo(span, height);
                path.lineTo(width, offset);
                path.lineTo(width, 0);
                path.lineTo(unit, 0);
                canvas.drawPath(path, paint);
                break;
            // Variant 5 reads the fields as initSizeAndColor set them, with width as the stroke
            // unit. The stroke width is width / 6 in integer arithmetic, so width 20 gives 3. With
            // height 600, unit 40, width 20 and span 300, the path starts at (0,20), reaches x
            // 580, then goes through (580,80), (470,80) and (430,40), and ends at (0,40).
            case 5:
                super.onDraw(canvas);
                paint.setStrokeWidth(width / 6);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                path.reset();
                path.moveTo(0, unit - width);
                path.lineTo(ShapeMath.intSubtractScaled(span, 3, 4, height), unit - width);
                path.lineTo(height - width, ShapeMath.intSubtractScaled(span, 3, 4, unit));
                path.lineTo(height - width, width * 4);
                path.lineTo(height - width, width * 4);
                path.lineTo((height - span / 2) + width, width * 4);
                path.lineTo((height - span / 2) - width, width * 2);
                path.lineTo(0, width * 2);
                canvas.drawPath(path, paint);
                break;
            // Variant 6: an outline closed back to its start point, stroked at width / 4 (5 for
            // width 20). It is followed by a filled right triangle whose legs are four width units
            // long, in the corner at x = height - width. With height 600 and width 20 the triangle
            // is (500,20), (580,20), (580,100).
            case 6:
                super.onDraw(canvas);
                paint.setStrokeWidth(width / 4);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                path.reset();
                // The start point is built from width, span and unit through
                // ShapeMath.intSubtractScaled. The second point's y comes from
                // PaintUtils.scaleOffset, and the final lineTo returns to the same start.
                path.moveTo(ShapeMath.intSubtractScaled(width, 5, 2, span), unit - width);
                path.lineTo(width, PaintUtils.scaleOffset(width, 5, 2, unit - span));
                path.lineTo(width, width);
                path.lineTo(height - (width * 6), width);
                path.lineTo(height - width, width * 6);
                path.lineTo(height - width, unit - width);
                path.lineTo(ShapeMath.intSubtractScaled(width, 5, 2, span), unit - width);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                path.reset();
                path.moveTo(height - (width * 5), width);
                path.lineTo(height - width, width);
                path.lineTo(height - width, width * 5);
                path.lineTo(height - (width * 5), width);
                canvas.drawPath(path, paint);
                break;
            // Variant 7: two polylines that meet at (span, unit - width) and mirror each other
            // about x = span when height is even. With arguments 600 and 40 to initSizeAndColor
            // the fields are height 600, unit 40, width 10, span 300 and offset 20. The left
            // polyline then runs (0,5), (30,30), (225,30), (245,30), (300,30), and the right one
            // starts at (600,5).
            case 7:
                super.onDraw(canvas);
                paint.setStrokeWidth(width / 6);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                path.reset();
                path.moveTo(0, offset / 4);
                path.lineTo(width * 3, unit - offset / 2);
                path.lineTo(span - span / 4, unit - offset / 2);
                path.lineTo((span - span / 4) + width * 2, unit - width);
                path.lineTo(span, unit - width);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(height, offset / 4);
                path.lineTo(height - width * 3, unit - offset / 2);
                path.lineTo(span + span / 4, unit - offset / 2);
                path.lineTo((span + span / 4) - width * 2, unit - width);
                path.lineTo(span, unit - width);
                canvas.drawPath(path, paint);
                break;
            // Variant 8 repeats variant 4's steps with the same sizing.
            case 8:
                super.onDraw(canvas);
                paint.setDither(true);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                paint.setStrokeWidth(unit >> 2);
                path.reset();
                path.moveTo(unit, 0);
                path.lineTo(0, unit);
                path.lineTo(span, unit);
                path.lineTo(span, height);
                path.lineTo(width, offset);
                path.lineTo(width, 0);
                path.lineTo(unit, 0);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColorCode(new StringBuilder("#80"), color, paint);
                path.reset();
                path.moveTo(unit, 0);
                path.lineTo(0, unit);
                path.lineTo(span, unit);
                path.lineTo(span, height);
                path.lineTo(width, offset);
                path.lineTo(width, 0);
                path.lineTo(unit, 0);
                canvas.drawPath(path, paint);
                break;
            // Variant 9 and any value without its own case: three bands, each stroked in the plain
            // code at unit / 4f and then filled with the "#80" code.
            default:
                super.onDraw(canvas);
                // Further down, offset is overwritten with 25 percent of the width, so span and
                // offset are restored from unit and width at the start of each draw. Without this,
                // the next frame's first band would use the smaller offset. With width 300: span
                // 30, offset 195.
                span = unit * 3;
                offset = width * 65 / 100;
                path.reset();
                // Top band with width 300: (20,0), (195,0), (165,24), (50,24), closed; span * 80 /
                // 100f is 24.
                path.moveTo(width / 6f - span, 0);
                path.lineTo(offset, 0);
                path.lineTo(offset - span, span * 80 / 100f);
                path.lineTo(width / 6f, span * 80 / 100f);
                path.close();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 4f);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(unit / 2f);
                PaintUtils.applyColorCode(new StringBuilder("#80"), color, paint);
                canvas.drawPath(path, paint);
                path.reset();
                // Right band with width 300: (300,105), (300,height), (276,height - 30),
                // (276,135), where width * 35 / 100f is 105.
                path.moveTo(width, width * 35 / 100f);
                path.lineTo(width, height);
                path.lineTo(width - span * 80 / 100f, height - span);
                path.lineTo(width - span * 80 / 100f, width * 35 / 100f + span);
                path.close();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 4f);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(unit / 2f);
                PaintUtils.applyColorCode(new StringBuilder("#80"), color, paint);
                canvas.drawPath(path, paint);
                // Corner band at the top right, with offset now width * 25 / 100, which is 75 for
                // width 300. It runs (225,0), (195,30), (270,105), (300,75). ShapeMath.lineToAdded
                // then receives span with 8f, offset and width - span for the next point. The last
                // point is (221.25,30) before closing.
                offset = width * 25 / 100;
                path.reset();
                path.moveTo(width - offset, 0);
                path.lineTo(width - offset - span, span);
                path.lineTo(width - span, offset + span);
                path.lineTo(width, offset);
                ShapeMath.lineToAdded(span, 8f, offset, path, width - span);
                path.lineTo(width - offset - span / 8f, span);
                path.close();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 4f);
                PaintUtils.applyColorCode(new StringBuilder("#"), color, paint);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(unit / 2f);
                PaintUtils.applyColorCode(new StringBuilder("#80"), color, paint);
                canvas.drawPath(path, paint);
                break;
        }
    }

    /**
     * Every listed case and the default branch do the same thing. The label becomes the colour
     * code read by each applyColorCode call in onDraw, and invalidate schedules a redraw. No check
     * is made on the string here.
     */
    @Override
    public final void setLabel(String label) {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                color = label;
                invalidate();
                break;
            default:
                color = label;
                invalidate();
                break;
        }
    }

    /**
     * reset2 has an empty body, so calls leave the colour, the sizes and the drawing unchanged.
     */
    @Override
    public final void reset2() {

    }

    /**
     * The typeface is ignored; this view draws only paths and lines, never text.
     */
    @Override
    public final void setTypeface3(Typeface typeface) {

    }

}
