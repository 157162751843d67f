/*
 * Paints a circuit-board style icon on a black background. The constructor picks a three-shade
 * colour set, derives every measurement from the width and height passed in, and builds all paints
 * and both paths once, so onDraw only replays them. aPath holds four outlines along the top,
 * right, bottom and left edges. bPath holds open traces whose end points are the centres of the
 * four dots that onDraw adds last. Geometry comes from the constructor's w and h, not from the
 * canvas size at draw time.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;

public final class CircuitIconView extends BaseColorView {
    /**
     * Three strings for Color.parseColor: index 0 opaque, index 1 with alpha 0x26 (38 of 255,
     * about 15%), index 2 with alpha 0x1A (26 of 255, about 10%); every palette entry follows the
     * same pattern.
     */
    public final String[] colors;
    /**
     * Offsets in multiples of unit = w / 35 and fractions of w and h, kept as fields because
     * onDraw needs them to centre the dots on the ends of bPath.
     */
    public final int unit2;
    public final int unit5;
    public final int unit6;
    public final int thirdWidth;
    public final int quarterWidth;
    public final int twoThirdsWidth;
    public final int threeQuarterWidth;
    public final int eighthHeight;
    public final int quarterHeight;
    /**
     * Translucent colors[1] line paint, width 3, used for the first pass over both paths.
     */
    public final Paint bPaint;
    /**
     * colors[2] with the default Paint style, drawn over aPath after bPaint.
     */
    public final Paint cPaint;
    /**
     * colors[2] stroked, drawn over bPath after bPaint.
     */
    public final Paint outlinePaint;
    public final Paint circlePaint;
    /**
     * Each of its four outlines is led back to its own starting point with lineTo rather than
     * close().
     */
    public final Path aPath;
    public final Path bPath;

    public CircuitIconView(final Context ctx, int w, int h, final String color_in, int cIndex) {
        super(ctx);
        System.currentTimeMillis();
        // The raw colour is used only with cIndex -1. It must be six hex digits, because "#" plus
        // it must parse as #RRGGBB and "#26" or "#1A" plus it as #AARRGGBB; otherwise parseColor
        // throws IllegalArgumentException.
        if(cIndex == -1 && color_in != null) {
            colors = new String[]{"#" + color_in, "#26" + color_in, "#1A" + color_in};
        } else {
            // Every other case, including -1 with a null colour or an index of 20 or more, falls
            // back to entry 0.
            final List<String[]> list = getPossibleColorList();
            if(list != null && cIndex >= 0 && cIndex < list.size()) {
                colors = list.get(cIndex);
            } else {
                colors = list.get(0);
            }
        }
        // Integer division: w = 350 gives unit 10, while any w below 35 gives unit 0 and collapses
        // every unit offset.
        int unit = w / 35;
        unit2 = unit * 2;
        int unit3 = unit * 3;
        int unit4 = unit * 4;
        unit5 = unit * 5;
        unit6 = unit * 6;
        int unit7 = unit * 7;
        int unit9 = unit * 9;
        // For unit 10, thirdUnit is 3 and halfUnit3 is 15.
        int thirdUnit = unit / 3;
        int halfUnit3 = unit3 / 2;
        int halfWidth = w / 2;
        thirdWidth = w / 3;
        quarterWidth = w / 4;
        int fifthWidth = w / 5;
        int tenthWidth = w / 10;
        // Multiplying before dividing rounds only once: 350 * 2 / 3 is 233, while (350 / 3) * 2
        // would be 232. threeQuarterWidth is 1050 / 4 = 262.
        twoThirdsWidth = w * 2 / 3;
        threeQuarterWidth = w * 3 / 4;
        // For h = 400: eighthHeight 50, quarterHeight 100, fifthHeight 80, tenthHeight 40,
        // twoThirdsHeight 266, fourFifthsHeight 320.
        eighthHeight = h / 8;
        quarterHeight = h / 4;
        int fifthHeight = h / 5;
        int tenthHeight = h / 10;
        int twoThirdsHeight = h * 2 / 3;
        int fourFifthsHeight = h * 4 / 5;

        // Local and never drawn directly; its dither, colour and width reach the screen only
        // through the copy made into bPaint.
        Paint aPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        {
            aPaint.setDither(true);
            aPaint.setColor(Color.parseColor(colors[0]));
            aPaint.setStrokeWidth(4f);
        }
        Paint.Style style = Paint.Style.STROKE;

        // Paint.set copies every attribute of aPaint into the paint withStyle returned, so bPaint
        // ends up as aPaint plus the colour and width set next.
        bPaint = PaintUtils.withStyle(aPaint, style, 1);
        {
            bPaint.set(aPaint);
            bPaint.setColor(Color.parseColor(colors[1]));
            bPaint.setStrokeWidth(3f);
        }

        cPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        {
            cPaint.setColor(Color.parseColor(colors[2]));
        }

        // The colour and STROKE style set next override those fields of what withStyle returns;
        // any other field comes from that call.
        outlinePaint = PaintUtils.withStyle(cPaint, Paint.Style.FILL, 1);
        {
            outlinePaint.setColor(Color.parseColor(colors[2]));
            outlinePaint.setStyle(style);
        }

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        {
            circlePaint.setColor(Color.parseColor(colors[2]));
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        aPath = new Path();
        {
            //draw circuit
            aPath.moveTo(0, 0);
            // First outline: a strip along the top edge that steps down and up in unit-sized jogs,
            // then returns to (0, 0).
            aPath.lineTo(0, eighthHeight);
            aPath.lineTo(tenthWidth, eighthHeight);
            aPath.lineTo(tenthWidth, eighthHeight - unit);
            aPath.lineTo(fifthWidth, eighthHeight - eighthHeight / 2);
            aPath.lineTo(fifthWidth, eighthHeight * 3 / 2 - unit);
            aPath.lineTo(fifthWidth + unit, unit2);
            aPath.lineTo(w - halfWidth, unit2);
            aPath.lineTo(w - halfWidth + unit, unit);
            aPath.lineTo(w - quarterWidth, unit);
            aPath.lineTo(w - quarterWidth + unit2, unit3);
            aPath.lineTo(w - quarterWidth + unit2, eighthHeight - unit);
            aPath.lineTo(w - unit, eighthHeight - unit);
            aPath.lineTo(w - unit, quarterHeight);
            aPath.lineTo(w, quarterHeight);
            aPath.lineTo(w, unit2);
            aPath.lineTo(w - unit, 0);
            aPath.lineTo(0, 0);

            // Right-edge outline; eighthHeight - eighthHeight is 0, so those points sit on the top
            // edge, and the shape reaches down to h - tenthHeight (360 for h = 400).
            aPath.moveTo(w, quarterHeight - unit);
            aPath.lineTo(w - quarterWidth, eighthHeight - eighthHeight);
            aPath.lineTo(w - quarterWidth, eighthHeight);
            aPath.lineTo(w - unit3, eighthHeight + eighthHeight);
            aPath.lineTo(w - unit3, h - tenthHeight);
            aPath.lineTo(w, h - unit);
            aPath.lineTo(w, eighthHeight + eighthHeight - unit3);
            aPath.lineTo(w - quarterWidth + unit3, eighthHeight - unit3);
            aPath.lineTo(w - unit, eighthHeight - eighthHeight);
            aPath.lineTo(w, eighthHeight - eighthHeight);
            aPath.lineTo(w, quarterHeight - unit);

            // Bottom outline: a band rising in steps from h - unit3 to h - unit9 toward the right,
            // closed along the bottom edge.
            aPath.moveTo(0, h);
            aPath.lineTo(0, h - unit3);
            aPath.lineTo(quarterWidth, h - unit3);
            aPath.lineTo(quarterWidth + unit, h - unit5);
            aPath.lineTo(halfWidth + unit, h - unit5);
            aPath.lineTo(halfWidth + unit4, h - unit9);
            aPath.lineTo(w - unit3, h - unit9);
            aPath.lineTo(w, h - unit7);
            aPath.lineTo(w, h);
            aPath.lineTo(0, h);

            // Left-edge outline; its x values never exceed unit4, so it stays within 40 px of the
            // edge for unit 10.
            aPath.moveTo(0, fifthHeight);
            aPath.lineTo(unit2, fifthHeight + unit2);
            aPath.lineTo(unit2, quarterHeight + unit3);
            aPath.lineTo(unit4, quarterHeight + unit5);
            aPath.lineTo(unit4, eighthHeight - unit);
            aPath.lineTo(unit2, eighthHeight + unit);
            aPath.lineTo(unit2, twoThirdsHeight);
            aPath.lineTo(thirdUnit, twoThirdsHeight + unit);
            aPath.lineTo(thirdUnit, fourFifthsHeight);
            aPath.lineTo(halfUnit3, unit + fourFifthsHeight);
            aPath.lineTo(halfUnit3, h - unit5);
            aPath.lineTo(thirdUnit, h - unit4);
            aPath.lineTo(thirdUnit, h);
            aPath.lineTo(0, h);
            aPath.lineTo(0, eighthHeight);
            aPath.lineTo(unit2, eighthHeight - unit2);
            aPath.lineTo(unit2, quarterHeight + unit6);
            aPath.lineTo(0, quarterHeight + unit4);
            aPath.lineTo(0, fifthHeight);
        }

        // Open polylines only. The first two traces end where onDraw centres its first two dots,
        // and the two stubs end at the other two.
        bPath = new Path();
        // Trace from the left edge that rises by unit2 after quarterWidth and ends at
        // (threeQuarterWidth, quarterHeight - unit2), which is (262, 80) for w 350 and h 400.
        bPath.moveTo(0, quarterHeight);
        bPath.lineTo(quarterWidth, quarterHeight);
        bPath.lineTo(quarterWidth + unit2, quarterHeight - unit2);
        bPath.lineTo(threeQuarterWidth, quarterHeight - unit2);

        // Trace from the right edge that drops by unit2 and ends at (quarterWidth, eighthHeight +
        // unit5), which is (87, 100) for the same sizes.
        bPath.moveTo(w, unit3 + eighthHeight);
        bPath.lineTo(threeQuarterWidth, unit3 + eighthHeight);
        bPath.lineTo(threeQuarterWidth - unit2, eighthHeight + unit5);
        bPath.lineTo(quarterWidth, eighthHeight + unit5);

        // Two stubs run in from both side edges at the same height and stop at thirdWidth - unit2
        // and twoThirdsWidth + unit2.
        bPath.moveTo(0, eighthHeight - unit6);
        bPath.lineTo(thirdWidth - unit2, eighthHeight - unit6);
        bPath.moveTo(w, eighthHeight - unit6);
        bPath.lineTo(twoThirdsWidth + unit2, eighthHeight - unit6);
    }

    /**
     * Nothing to do here, because every paint and path is built in the constructor.
     */
    @Override
    public final void prepare() {
    }

    /**
     * Builds a new 20-entry list on each call. Each entry is an opaque colour followed by the same
     * colour at alpha 0x26 and at 0x1A, which is the layout that colors relies on.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{ "#0BD318", "#260BD318", "#1A0BD318" });
        list.add(new String[]{ "#FFCD02", "#26FFCD02", "#1AFFCD02" });
        list.add(new String[]{ "#FF0000", "#26FF0000", "#1AFF0000" });
        list.add(new String[]{ "#87CEFA", "#2687CEFA", "#1A87CEFA" });
        list.add(new String[]{ "#01FDD7", "#2601FDD7", "#1A01FDD7" });
        list.add(new String[]{ "#b3ffb3", "#26b3ffb3", "#1Ab3ffb3" });
        list.add(new String[]{ "#C86EDF", "#26C86EDF", "#1AC86EDF" });
        list.add(new String[]{ "#808000", "#26808000", "#1A808000" });
        list.add(new String[]{ "#F0A30A", "#26F0A30A", "#1AF0A30A" });
        list.add(new String[]{ "#A04000", "#26A04000", "#1AA04000" });
        list.add(new String[]{ "#CCCCCC", "#26CCCCCC", "#1ACCCCCC" });
        list.add(new String[]{ "#76608A", "#2676608A", "#1A76608A" });
        list.add(new String[]{ "#87794E", "#2687794E", "#1A87794E" });
        list.add(new String[]{ "#D80073", "#26D80073", "#1AD80073" });
        list.add(new String[]{ "#6D8764", "#266D8764", "#1A6D8764" });
        list.add(new String[]{ "#825A2C", "#26825A2C", "#1A825A2C" });
        list.add(new String[]{ "#4d79ff", "#264d79ff", "#1A4d79ff" });
        list.add(new String[]{ "#ff6600", "#26ff6600", "#1Aff6600" });
        list.add(new String[]{ "#6A00FF", "#266A00FF", "#1A6A00FF" });
        list.add(new String[]{ "#1BA1E2", "#261BA1E2", "#1A1BA1E2" });
        return list;
    }

    /**
     * Order matters: the background goes first, each path gets its bPaint pass and then its
     * colors[2] pass, and the dots come last so they cover the trace ends. The dot radius is a
     * fixed 20 px and does not scale with unit.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black, which gives the translucent strokes a solid
        // ground.
        canvas.drawColor(-16777216);
        final Path a = aPath;
        canvas.drawPath(a, bPaint);
        canvas.drawPath(a, cPaint);
        final Path b = bPath;
        canvas.drawPath(b, bPaint);
        canvas.drawPath(b, outlinePaint);

        canvas.drawCircle(threeQuarterWidth, quarterHeight - unit2, 20.0f, circlePaint);
        canvas.drawCircle(quarterWidth, unit5 + eighthHeight, 20.0f, circlePaint);
        canvas.drawCircle(thirdWidth - unit2, eighthHeight - unit6, 20.0f, circlePaint);
        canvas.drawCircle(twoThirdsWidth + unit2, eighthHeight - unit6, 20.0f, circlePaint);
    }

}
