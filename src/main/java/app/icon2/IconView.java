/*
 * Paints a symmetric line-art figure on black: triangles and outlines down the middle, mirrored
 * lines, circles and markers either side, and two hexagonal wheels near the top. Every coordinate
 * comes from the fields width, height and unit through integer arithmetic. Shapes are drawn one
 * after another, so later ones cover earlier ones. The constructor assigns none of the paints, the
 * path or the dimensions, so they must be set before the first onDraw. drawHexagon is a static
 * helper, used here only for the wheels, that builds its own Path per call.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;

public final class IconView extends BaseColorView {
    public Paint shadowPaint;
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint outlinePaint;
    public Paint accentPaint;
    public Paint detailPaint;
    public Path path;
    public int width;
    public int height;
    /**
     * Base length for insets, marker sizes and radii in onDraw, set independently of width and
     * height.
     */
    public int unit;
    public String[] colors;

    public IconView(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Entries mix eight-digit #AARRGGBB strings carrying 0x26 alpha with six-digit #RRGGBB
        // strings, which Color.parseColor reads as fully opaque.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#808000"});
        list.add(new String[]{"#F0A30A"});
        list.add(new String[]{"#A04000"});
        list.add(new String[]{"#CCCCCC"});
        list.add(new String[]{"#76608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Frame of the figure: for a 400 by 400 view, half is 200, left 50, right 350, top 133 and
        // bottom 300.
        int half = width / 2;
        int left = width / 8;
        int right = width - left;
        int top = height / 3;
        int bottom = height - height / 4;

        // The shared path is reset before every shape because drawPath renders all it holds;
        // without the resets each draw would repeat every earlier shape.
        path.reset();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(half, bottom);
        path.lineTo(left, top);
        path.close();
        canvas.drawPath(path, shadowPaint);

        // No close call, so a stroking paint leaves the edge between the two starting points at
        // `top` undrawn.
        path.reset();
        path.moveTo(width / 4, top);
        path.lineTo(left, height / 2);
        path.lineTo(right, height / 2);
        path.lineTo(width - width / 4, top);
        canvas.drawPath(path, shadowPaint);

        // Same triangle as the first, inset by unit*5/2 on each side, unit*2 from the top and
        // unit*3 from the apex, so the shadow shows around it.
        path.reset();
        path.moveTo(left + unit * 5 / 2, top + unit * 2);
        path.lineTo(right - unit * 5 / 2, top + unit * 2);
        path.lineTo(half, bottom - unit * 3);
        path.lineTo(left + unit * 5 / 2, top + unit * 2);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width / 5, height * 55 / 100);
        path.lineTo(width - width / 5, height * 55 / 100);
        path.lineTo(half, top);
        path.lineTo(width / 5, height * 55 / 100);
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width / 3 + unit, height * 57 / 100);
        path.lineTo(width - width / 3 - unit, height * 57 / 100);
        path.lineTo(half, bottom - unit * 3 / 2);
        path.lineTo(width / 3 + unit, height * 57 / 100);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Multiplying before dividing keeps percent positions as exact as ints allow: width 400
        // gives x 128, mirrored as width minus that, 272.
        path.moveTo(width * 32 / 100, height * 60 / 100);
        path.lineTo(width - width * 32 / 100, height * 60 / 100);
        path.lineTo(half, bottom + unit * 2);
        path.lineTo(width * 32 / 100, height * 60 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(width * 32 / 100, height * 60 / 100, width * 32 / 100, height * 75 / 100, strokePaint);
        canvas.drawLine(width - width * 32 / 100, height * 60 / 100, width - width * 32 / 100, height * 75 / 100, strokePaint);

        path.reset();
        // Small downward markers at the foot of the two vertical lines, unit wide and unit tall,
        // centred on the same x values.
        path.moveTo(width * 32 / 100 - unit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100 + unit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100, height * 75 / 100 + unit);
        path.lineTo(width * 32 / 100 - unit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, accentPaint);

        path.reset();
        path.moveTo(width - width * 32 / 100 - unit / 2, height * 75 / 100);
        path.lineTo(width - width * 32 / 100 + unit / 2, height * 75 / 100);
        path.lineTo(width - width * 32 / 100, height * 75 / 100 + unit);
        path.lineTo(width - width * 32 / 100 - unit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, accentPaint);

        canvas.drawCircle(width - width * 32 / 100, height * 63 / 100, unit / 6, accentPaint);
        canvas.drawCircle(width * 32 / 100, height * 63 / 100, unit / 6, accentPaint);
        canvas.drawCircle(width * 32 / 100, height * 70 / 100, unit * 3 / 2, strokePaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100, unit * 3 / 2, strokePaint);
        canvas.drawCircle(width * 32 / 100, height * 70 / 100 - unit, unit / 6, accentPaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100 - unit, unit / 6, accentPaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100 + unit, unit / 8, accentPaint);
        canvas.drawCircle(width * 32 / 100, height * 70 / 100 + unit, unit / 8, accentPaint);

        path.reset();
        // Computed in ints, then widened, so any fraction is dropped: height 400 gives 316.
        float arrowY = height * 79 / 100;
        // The int returned by moveToScaledInt becomes the x of the next point, and
        // lineToScaledInt's result becomes head, the y where this half closes back to x at 51
        // percent.
        float head = ShapeMath.lineToScaledInt(path, ShapeMath.moveToScaledInt(path, width * 51 / 100, arrowY, width, 53, 100), arrowY, height, 80, 100);
        path.lineTo(width * 51 / 100, head);
        path.lineTo(width * 51 / 100, arrowY);
        path.close();
        canvas.drawPath(path, accentPaint);

        path.reset();
        // Mirrors the right half with 49 and 47 percent in place of 51 and 53, and reuses head so
        // both halves end at the same height.
        path.lineTo(ShapeMath.moveToScaledInt(path, width * 49 / 100, arrowY, width, 47, 100), arrowY);
        path.lineTo(width * 49 / 100, head);
        path.lineTo(width * 49 / 100, arrowY);
        path.close();
        canvas.drawPath(path, accentPaint);

        path.reset();
        // rimX is reused as width - rimX so the rim stays symmetric about the centre.
        int rimX = ShapeMath.moveToScaledInt(path, width * 28 / 100, top, width, 29, 100);
        path.lineTo(rimX, top - height / 40);
        path.lineTo(width - rimX, top - height / 40);
        path.lineTo(width - width * 28 / 100, top);
        canvas.drawPath(path, detailPaint);

        path.reset();
        float bracketTop = height / 8 + top;
        // Each returned x feeds the next call, chaining the three bracket points; the right
        // bracket below mirrors all three as width minus them.
        int bracketX1 = ShapeMath.moveToScaledInt(path, width * 24 / 100, bracketTop, width, 20, 100);
        float bracketMid = height / 7 + top;
        int bracketX2 = ShapeMath.lineToScaledInt(path, bracketX1, bracketMid, width, 35, 100);
        float bracketBottom = height / 7 + height / 2;
        int bracketX3 = ShapeMath.lineToScaledInt(path, bracketX2, bracketBottom, width, 40, 100);
        path.lineTo(bracketX3, bracketBottom);
        canvas.drawPath(path, detailPaint);

        path.reset();
        path.moveTo(width - width * 24 / 100, bracketTop);
        path.lineTo(width - bracketX1, bracketMid);
        path.lineTo(width - bracketX2, bracketBottom);
        path.lineTo(width - bracketX3, bracketBottom);
        canvas.drawPath(path, detailPaint);

        // Shared by the neck outline and both side accents so they start at the same height.
        int neckTop = unit * 3 / 2 + top;

        path.reset();
        path.moveTo(half, neckTop);
        path.lineTo(width / 4 + half - unit, height / 4);
        path.lineTo(half, height / 7);
        path.lineTo(half - width / 4 + unit, height / 4);
        path.lineTo(half, neckTop);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(half, top);
        path.lineTo(width / 4 + half - unit, height / 4 - unit * 3 / 2);
        path.lineTo(half, height / 7 - unit * 3 / 2);
        path.lineTo(half - width / 4 + unit, height / 4 - unit * 3 / 2);
        path.lineTo(half, top);
        canvas.drawPath(path, outlinePaint);

        path.reset();
        path.moveTo(half, top - unit * 5);
        path.lineTo(width / 4 + half - unit * 5, height / 4 - unit * 3);
        path.lineTo(half, height / 7 + unit);
        path.lineTo(unit * 5 + half - width / 4, height / 4 - unit * 3);
        path.lineTo(half, top - unit * 5);
        canvas.drawPath(path, strokePaint);

        // Wheel centre height; for width and height 400 with unit 10 it is 133 - 80 + 30 = 83, and
        // the hexagon radii come out as 26 and 23.
        int wheelY = top - width / 5 + unit * 3;
        int wheelOuter = width / 15;
        int wheelInner = width / 17;
        drawHexagon(width / 5, wheelY, wheelOuter, canvas, strokePaint);
        drawHexagon(width - width / 5, wheelY, wheelOuter, canvas, strokePaint);
        drawHexagon(width / 5, wheelY, wheelInner, canvas, strokePaint);
        drawHexagon(width - width / 5, wheelY, wheelInner, canvas, strokePaint);
        // Hub: a filled dot of radius unit/2 ringed by strokes at unit*3/5 and unit, which is 5, 6
        // and 10 for unit 10.
        canvas.drawCircle(width / 5, wheelY, unit / 2, accentPaint);
        canvas.drawCircle(width - width / 5, wheelY, unit / 2, accentPaint);
        canvas.drawCircle(width / 5, wheelY, unit * 3 / 5, strokePaint);
        canvas.drawCircle(width - width / 5, wheelY, unit * 3 / 5, strokePaint);
        canvas.drawCircle(width - width / 5, wheelY, unit, strokePaint);
        canvas.drawCircle(width / 5, wheelY, unit, strokePaint);

        path.reset();
        // Side accent near x = width/10, repeated below about width - width/10 with every
        // horizontal offset negated.
        path.moveTo(width / 10 + unit / 2, neckTop);
        path.lineTo(width / 10 - unit + unit / 2, top + unit * 2);
        path.lineTo(width / 10 + unit, top + unit * 6);
        path.lineTo(width / 10 + unit * 2, PaintUtils.mulDivAdd(unit, 11, 2, top));
        path.lineTo(width / 10 + unit / 2, neckTop);
        path.close();
        canvas.drawPath(path, accentPaint);

        path.reset();
        path.moveTo(width - width / 10 - unit / 2, neckTop);
        path.lineTo(width - width / 10 + unit - unit / 2, top + unit * 2);
        path.lineTo(width - width / 10 - unit, top + unit * 6);
        path.lineTo(width - width / 10 - unit * 2, PaintUtils.mulDivAdd(unit, 11, 2, top));
        path.lineTo(width - width / 10 - unit / 2, neckTop);
        path.close();
        canvas.drawPath(path, accentPaint);
    }

    /**
     * Draws a regular hexagon of the given radius centred on (x, y).
     */
    public static void drawHexagon(float x, float y, int size, Canvas canvas, Paint paint) {
        Path path = new Path();
        // Sixty degrees in radians; vertex i uses angle i times this, the loop adds vertices 1 to
        // 5 after the start at angle 0, and close supplies the sixth edge.
        double angle = 2.0 * Math.PI / 6;
        path.reset();
        path.moveTo((float) ShapeMath.cosineOffset(0, size, x), (float) ShapeMath.sineOffset(0, size, y));
        for (int i = 1; i < 6; i++) {
            path.lineTo((float) ShapeMath.cosineOffset(angle * i, size, x), (float) ShapeMath.sineOffset(angle * i, size, y));
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
