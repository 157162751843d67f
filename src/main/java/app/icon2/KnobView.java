/*
 * Draws a fixed pattern of eighteen strands on a black background. Each strand starts at the top
 * edge on strokePath, with a column of small dots and a pointed marker on fillPath. The
 * constructor does all the work. It picks one translucent color, sets up a stroke Paint and a fill
 * Paint in it, and builds both paths from coordinates derived from the width and height. onDraw
 * only clears to black and replays the two prebuilt paths. getPossibleColorList supplies the
 * palette that the constructor indexes into before any path is built.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.geometry.ShapeMath;

import java.util.LinkedList;
import java.util.List;

/**
 * Final subclass of BaseColorView whose geometry and color are fixed once in the constructor.
 * Nothing in this class recomputes them later, so a different size or color needs a new instance.
 */
public final class KnobView extends BaseColorView {

    /**
     * The chosen color entry. Each string is in #AARRGGBB form with alpha 0x40, and only colors[0]
     * is read, by both paints. It is either a one-element array built from customColor or an entry
     * of the list returned by getPossibleColorList.
     */
    public final String[] colors;

    /**
     * Outlines strokePath with a 3-pixel stroke. Each radius-1 dot circle therefore renders as a
     * solid disc about 5 pixels across: the 1-pixel radius plus 1.5 pixels of stroke on each side.
     */
    public final Paint strokePaint;
    /**
     * Paints fillPath in the same color with FILL style, which fills each marker contour as if it
     * were closed. The stroke width set on this paint has no effect on a pure fill.
     */
    public final Paint fillPaint;

    /**
     * Collects the top-edge contour of every strand and all of its dot circles. It is built once
     * here and replayed unchanged on every draw.
     */
    public final Path strokePath;
    /**
     * Collects the eighteen marker polygons, one ten-vertex contour per strand, each opened by its
     * own moveTo.
     */
    public final Path fillPath;

    public KnobView(Context context, int w, int h, String customColor, int selectedColorIndex) {
        super(context);

        // The custom color is used only when the index is -1 and the string is non-null. With six
        // hex digits, for example 123456, it becomes #40123456, meaning alpha 0x40 (64 of 255,
        // about a quarter opacity) over that RGB. A string that does not form a color
        // Color.parseColor accepts makes the parseColor calls below throw
        // IllegalArgumentException.
        if (selectedColorIndex == -1 && customColor != null) {
            colors = new String[1];
            colors[0] = "#40" + customColor;
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any other case falls back to the first palette entry. That covers -1 with a null
            // customColor, any other negative index, and an index at or past the list size (20
            // entries here).
            if (colorList != null && selectedColorIndex >= 0 && selectedColorIndex < colorList.size()) {
                colors = colorList.get(selectedColorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        // dw is the layout unit, one 35th of the width truncated to an integer. For example, w =
        // 700 gives dw = 20, and almost every strand position below is a multiple of it. Because
        // dw depends on w only, vertical offsets such as halfH + 10 * dw scale with the width, not
        // the height. Any w below 35 makes dw zero and collapses those offsets.
        final int dw = w / 35;

        final int halfW = w / 2;
        int halfH = h / 2;

        // A quarter of the half-width, again truncated. With w = 700, halfW = 350 and halfDW = 87,
        // which is the x of the first strand.
        final int halfDW = halfW / 4;

        // Multiples of dw named by their factor. The half steps (1.5, 2.5, 3.5 and 4.5 times dw)
        // come from integer division and are floored. For example, with dw = 21, dw1d5 is 63 / 2 =
        // 31, not 31.5.
        final int dw2 = dw * 2;
        final int dw3 = dw * 3;
        final int dw1d5 = dw3 / 2;
        final int dw4 = dw * 4;
        final int dw5 = dw * 5;
        final int dw2d5 = dw5 / 2;
        final int dw7 = dw * 7;
        final int dw3d5 = dw7 / 2;
        final int dw9 = dw * 9;
        final int dw4d5 = dw9 / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePath = new Path();
        fillPath = new Path();

        strokePaint.setStrokeWidth(3.0F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setPathEffect(new CornerPathEffect(0.0F));

        fillPaint.setStrokeWidth(3.0F);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setPathEffect(new CornerPathEffect(0.0F));

        paint.setStrokeWidth(dw / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new CornerPathEffect(0.0F));

        // each strand: a vertical line with small dots on strokePath and a pointed marker on fillPath

        // first
        float x1 = halfDW;
        // Every strand begins with moveTo at y = 0, which starts a new contour. Without it, the
        // first segment would be joined from wherever the previous strand's last contour ended.
        // With w = h = 700 (dw = 20, halfH = 350), this line runs from y = 0 to 290.
        strokePath.moveTo(x1, 0.0F);
        strokePath.lineTo(x1, halfH - dw3);
        float right1 = halfDW + 12;
        // The marker is anchored at base1 = halfH + dw, which is 370 in the example. Its vertices
        // use fixed pixel offsets rather than multiples of dw, so every marker is 40 pixels wide
        // and 40 tall on any width. Going round, the vertices are: lower right (+12, +20), inner
        // tip (0, +14), lower left (-12, +20), shoulder (-10, +6), wing (-20, -4), notch (-6, -7),
        // peak (0, -20), then the mirrored right side.
        int base1 = halfH + dw;
        float bottom1 = base1 + 20;
        fillPath.moveTo(right1, bottom1);
        fillPath.lineTo(x1, base1 + 14);
        fillPath.lineTo(halfDW - 12, bottom1);
        float shoulder1 = base1 + 6;
        fillPath.lineTo(halfDW - 10, shoulder1);
        float wing1 = base1 - 4;
        fillPath.lineTo(halfDW - 20, wing1);
        float notch1 = base1 - 7;
        fillPath.lineTo(halfDW - 6, notch1);
        fillPath.lineTo(x1, base1 - 20);
        fillPath.lineTo(halfDW + 6, notch1);
        fillPath.lineTo(halfDW + 20, wing1);
        fillPath.lineTo(halfDW + 10, shoulder1);
        // The last lineTo returns to the starting vertex. The contour is not closed explicitly,
        // which a FILL-style paint does not need.
        fillPath.lineTo(right1, bottom1);
        Path.Direction direction = Path.Direction.CW;
        // Four dots at halfH - dw through halfH - 2.5 dw, which is 330, 320, 310 and 300 in the
        // example. They sit in the gap between the line end at 290 and the marker peak at 350.
        strokePath.addCircle(x1, halfH - dw, 1.0F, direction);
        strokePath.addCircle(x1, halfH - dw1d5, 1.0F, direction);
        // y5 is also the anchor height of the fifth strand below, so changing it moves that strand
        // as well.
        float y5 = halfH - dw2;
        strokePath.addCircle(x1, y5, 1.0F, direction);
        strokePath.addCircle(x1, halfH - dw2d5, 1.0F, direction);

        // second
        float x2 = halfDW - dw2;
        // Unlike strand one, this height is an absolute 12 dw (240 in the example) rather than an
        // offset from halfH. The line therefore ends at 140, the dots fall at 150 to 180, and the
        // marker peak is at 220.
        float y2 = dw * 12;
        strokePath.moveTo(x2, 0.0F);
        float dw5f = dw5;
        strokePath.lineTo(x2, y2 - dw5f);
        float offset12 = 12;
        float right2 = x2 + offset12;
        float offset20 = 20;
        float bottom2 = y2 + offset20;
        fillPath.moveTo(right2, bottom2);
        float offset14 = 14;
        fillPath.lineTo(x2, y2 + offset14);
        fillPath.lineTo(x2 - offset12, bottom2);
        float offset10 = 10;
        float offset6 = 6;
        float shoulder2 = y2 + offset6;
        fillPath.lineTo(x2 - offset10, shoulder2);
        float offset4 = 4;
        float wing2 = y2 - offset4;
        fillPath.lineTo(x2 - offset20, wing2);
        float offset7 = 7;
        float notch2 = y2 - offset7;
        fillPath.lineTo(x2 - offset6, notch2);
        // Strands one and three place the vertex between the two notches at (x, y - 20). Here its
        // x comes from ShapeMath.lineToAndAdvance, which is also handed fillPath, y2, offset20, x2
        // and offset6. The returned value is then joined at the notch height notch2.
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y2, offset20, fillPath, x2, x2, offset6), notch2);
        fillPath.lineTo(x2 + offset20, wing2);
        fillPath.lineTo(x2 + offset10, shoulder2);
        fillPath.lineTo(right2, bottom2);
        float dw3f = dw3;
        strokePath.addCircle(x2, y2 - dw3f, 1.0F, direction);
        float dw3d5f = dw3d5;
        strokePath.addCircle(x2, y2 - dw3d5f, 1.0F, direction);
        float dw4f = dw4;
        strokePath.addCircle(x2, y2 - dw4f, 1.0F, direction);
        float dw4d5f = dw4d5;
        strokePath.addCircle(x2, y2 - dw4d5f, 1.0F, direction);

        // third
        float y3 = halfH + dw7;
        // In the example, y3 = 350 + 140 = 490 and x3 = 87 + 40 = 127. The line ends at 410, the
        // dots lie at 430 to 460, and the marker peak is at 470.
        float x3 = halfDW + dw2;
        strokePath.moveTo(x3, 0.0F);
        // lineEnd3, tip3, bottom3, shoulder3, wing3, notch3, peak3 and the dotY3 values are reused
        // by the eighth strand. The eighth strand therefore always sits at this strand's height,
        // and editing these locals moves both.
        float lineEnd3 = y3 - dw4f;
        strokePath.lineTo(x3, lineEnd3);
        float right3 = x3 + offset12;
        float bottom3 = y3 + offset20;
        fillPath.moveTo(right3, bottom3);
        float tip3 = y3 + offset14;
        fillPath.lineTo(x3, tip3);
        fillPath.lineTo(x3 - offset12, bottom3);
        float shoulder3 = y3 + offset6;
        fillPath.lineTo(x3 - offset10, shoulder3);
        float wing3 = y3 - offset4;
        fillPath.lineTo(x3 - offset20, wing3);
        float notch3 = y3 - offset7;
        fillPath.lineTo(x3 - offset6, notch3);
        float peak3 = y3 - offset20;
        fillPath.lineTo(x3, peak3);
        fillPath.lineTo(x3 + offset6, notch3);
        fillPath.lineTo(x3 + offset20, wing3);
        fillPath.lineTo(x3 + offset10, shoulder3);
        fillPath.lineTo(right3, bottom3);
        float dotY3a = y3 - dw3f;
        strokePath.addCircle(x3, dotY3a, 1.0F, direction);
        float dw1d5f = dw1d5;
        float dotY3b = y3 - dw1d5f;
        strokePath.addCircle(x3, dotY3b, 1.0F, direction);
        float dw2f = dw2;
        strokePath.addCircle(x3, y3 - dw2f, 1.0F, direction);
        float dw2d5f = dw2d5;
        float dotY3c = y3 - dw2d5f;
        strokePath.addCircle(x3, dotY3c, 1.0F, direction);

        // fourth
        int dw15 = dw * 15;
        // In the example, y4 = 300 + 350 = 650 and x4 = 87 + 80 = 167.
        float y4 = dw15 + halfH;
        float x4 = halfDW + dw4;
        strokePath.moveTo(x4, 0.0F);
        float x4Copy = x4;
        // No lineTo follows this moveTo. Instead strokePath goes to ShapeMath.lineToAndAdvance
        // with y4, dw4 and x4, and the returned float becomes right4, the marker's starting x that
        // strand three computes as x + 12. Strands five, six, nine to eleven and thirteen to
        // eighteen repeat this pattern, but they pass dw5 where this strand passes dw4.
        float right4 = ShapeMath.lineToAndAdvance(y4, dw4f, strokePath, x4, x4Copy, offset12);
        float bottom4 = y4 + offset20;
        fillPath.moveTo(right4, bottom4);
        fillPath.lineTo(x4, y4 + offset14);
        fillPath.lineTo(x4 - offset12, bottom4);
        float shoulder4 = y4 + offset6;
        fillPath.lineTo(x4 - offset10, shoulder4);
        float wing4 = y4 - offset4;
        fillPath.lineTo(x4 - offset20, wing4);
        float notch4 = y4 - offset7;
        fillPath.lineTo(x4 - offset6, notch4);
        // As in strand two, the vertex before the right notch takes its x from the helper rather
        // than from x4 directly.
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y4, offset20, fillPath, x4, x4Copy, offset6), notch4);
        fillPath.lineTo(x4 + offset20, wing4);
        fillPath.lineTo(x4 + offset10, shoulder4);
        fillPath.lineTo(right4, bottom4);
        strokePath.addCircle(x4, y4 - dw3f, 1.0F, direction);
        strokePath.addCircle(x4, y4 - dw1d5f, 1.0F, direction);
        strokePath.addCircle(x4, y4 - dw2f, 1.0F, direction);
        strokePath.addCircle(x4, y4 - dw2d5f, 1.0F, direction);

        // fifth
        float x5 = halfW / 2 + dw3;
        strokePath.moveTo(x5, 0.0F);
        float x5Copy = x5;
        // This strand is anchored at y5 from the first strand, halfH - 2 dw, which is 310 in the
        // example.
        float right5 = ShapeMath.lineToAndAdvance(y5, dw5f, strokePath, x5, x5Copy, offset12);
        float bottom5 = y5 + offset20;
        fillPath.moveTo(right5, bottom5);
        fillPath.lineTo(x5, y5 + offset14);
        fillPath.lineTo(x5 - offset12, bottom5);
        float shoulder5 = y5 + offset6;
        fillPath.lineTo(x5 - offset10, shoulder5);
        float wing5 = y5 - offset4;
        fillPath.lineTo(x5 - offset20, wing5);
        float notch5 = y5 - offset7;
        fillPath.lineTo(x5 - offset6, notch5);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y5, offset20, fillPath, x5, x5Copy, offset6), notch5);
        fillPath.lineTo(x5 + offset20, wing5);
        fillPath.lineTo(x5 + offset10, shoulder5);
        fillPath.lineTo(right5, bottom5);
        // Five dots here instead of four, running from y5 - 4.5 dw to y5 - 2.5 dw, which is 220 to
        // 260 in the example.
        strokePath.addCircle(x5, y5 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x5, y5 - dw4f, 1.0F, direction);
        strokePath.addCircle(x5, y5 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x5, y5 - dw3f, 1.0F, direction);
        strokePath.addCircle(x5, y5 - dw2d5f, 1.0F, direction);

        // sixth
        float x6 = halfW - dw2;
        // In the example, x6 = 350 - 40 = 310 and y6 = 350 - 140 = 210, so the marker peak is at
        // 190.
        float y6 = halfH - dw7;
        strokePath.moveTo(x6, 0.0F);
        float x6Copy = x6;
        float right6 = ShapeMath.lineToAndAdvance(y6, dw5f, strokePath, x6, x6Copy, offset12);
        float bottom6 = y6 + offset20;
        fillPath.moveTo(right6, bottom6);
        fillPath.lineTo(x6, y6 + offset14);
        fillPath.lineTo(x6 - offset12, bottom6);
        float shoulder6 = y6 + offset6;
        fillPath.lineTo(x6 - offset10, shoulder6);
        float wing6 = y6 - offset4;
        fillPath.lineTo(x6 - offset20, wing6);
        float notch6 = y6 - offset7;
        fillPath.lineTo(x6 - offset6, notch6);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y6, offset20, fillPath, x6, x6Copy, offset6), notch6);
        fillPath.lineTo(x6 + offset20, wing6);
        fillPath.lineTo(x6 + offset10, shoulder6);
        fillPath.lineTo(right6, bottom6);
        strokePath.addCircle(x6, y6 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x6, y6 - dw4f, 1.0F, direction);
        strokePath.addCircle(x6, y6 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x6, y6 - dw3f, 1.0F, direction);
        strokePath.addCircle(x6, y6 - dw2d5f, 1.0F, direction);

        // seventh
        float y7 = dw * 10 + halfH;
        // The seventh strand runs down the horizontal centre at halfW. Its height is y7 = halfH +
        // 10 dw, which is 550 in the example, so the line ends at 450.
        float x7 = halfW;
        strokePath.moveTo(x7, 0.0F);
        // lineEnd7, the marker heights and dotY7a to dotY7c are reused by the twelfth strand,
        // which therefore shares this strand's vertical layout.
        float lineEnd7 = y7 - dw5f;
        strokePath.lineTo(x7, lineEnd7);
        float right7 = halfW + 12;
        float bottom7 = y7 + offset20;
        fillPath.moveTo(right7, bottom7);
        float tip7 = y7 + offset14;
        fillPath.lineTo(x7, tip7);
        fillPath.lineTo(halfW - 12, bottom7);
        float shoulder7 = y7 + offset6;
        fillPath.lineTo(halfW - 10, shoulder7);
        float wing7 = y7 - offset4;
        fillPath.lineTo(halfW - 20, wing7);
        float notch7 = y7 - offset7;
        fillPath.lineTo(halfW - 6, notch7);
        float peak7 = y7 - offset20;
        fillPath.lineTo(x7, peak7);
        fillPath.lineTo(halfW + 6, notch7);
        fillPath.lineTo(halfW + 20, wing7);
        fillPath.lineTo(halfW + 10, shoulder7);
        fillPath.lineTo(right7, bottom7);
        // Five dots from y7 - 4.5 dw to y7 - 2.5 dw, which is 460 to 500 in the example, ending
        // above the peak at 530.
        float dotY7a = y7 - dw4d5f;
        strokePath.addCircle(x7, dotY7a, 1.0F, direction);
        float dotY7b = y7 - dw4f;
        strokePath.addCircle(x7, dotY7b, 1.0F, direction);
        float dotY7c = y7 - dw3d5f;
        strokePath.addCircle(x7, dotY7c, 1.0F, direction);
        strokePath.addCircle(x7, y7 - dw3f, 1.0F, direction);
        strokePath.addCircle(x7, y7 - dw2d5f, 1.0F, direction);

        // eighth
        int col8 = halfW + halfDW;
        float x8 = col8;
        strokePath.moveTo(x8, 0.0F);
        strokePath.lineTo(x8, y3 - dw5f);
        float right8 = col8 + 12;
        fillPath.moveTo(right8, bottom3);
        fillPath.lineTo(x8, tip3);
        fillPath.lineTo(col8 - 12, bottom3);
        fillPath.lineTo(col8 - 10, shoulder3);
        fillPath.lineTo(col8 - 20, wing3);
        fillPath.lineTo(col8 - 6, notch3);
        fillPath.lineTo(x8, peak3);
        fillPath.lineTo(col8 + 6, notch3);
        fillPath.lineTo(col8 + 20, wing3);
        fillPath.lineTo(col8 + 10, shoulder3);
        fillPath.lineTo(right8, bottom3);
        // Five dots built from strand three's heights plus y3 - 4.5 dw, giving 400, 410, 430, 440
        // and 460 in the example. The order of addCircle calls does not change the picture,
        // because each circle is its own contour.
        strokePath.addCircle(x8, y3 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x8, lineEnd3, 1.0F, direction);
        strokePath.addCircle(x8, dotY3a, 1.0F, direction);
        strokePath.addCircle(x8, dotY3c, 1.0F, direction);
        strokePath.addCircle(x8, dotY3b, 1.0F, direction);

        // ninth
        float x9 = col8 + dw2;
        // In the example, x9 = 437 + 40 = 477 and y9 = 280 + 350 = 630.
        float y9 = dw * 14 + halfH;
        strokePath.moveTo(x9, 0.0F);
        float x9Copy = x9;
        float right9 = ShapeMath.lineToAndAdvance(y9, dw5f, strokePath, x9, x9Copy, offset12);
        float bottom9 = y9 + offset20;
        fillPath.moveTo(right9, bottom9);
        fillPath.lineTo(x9, y9 + offset14);
        fillPath.lineTo(x9 - offset12, bottom9);
        float shoulder9 = y9 + offset6;
        fillPath.lineTo(x9 - offset10, shoulder9);
        float wing9 = y9 - offset4;
        fillPath.lineTo(x9 - offset20, wing9);
        float notch9 = y9 - offset7;
        fillPath.lineTo(x9 - offset6, notch9);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y9, offset20, fillPath, x9, x9Copy, offset6), notch9);
        fillPath.lineTo(x9 + offset20, wing9);
        fillPath.lineTo(x9 + offset10, shoulder9);
        fillPath.lineTo(right9, bottom9);
        strokePath.addCircle(x9, y9 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x9, y9 - dw4f, 1.0F, direction);
        strokePath.addCircle(x9, y9 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x9, y9 - dw3f, 1.0F, direction);
        strokePath.addCircle(x9, y9 - dw2f, 1.0F, direction);

        // 10th
        float x10 = col8 + dw5;
        // The tenth strand is anchored exactly at halfH. In the example, x10 = 437 + 100 = 537.
        float y10 = halfH;
        strokePath.moveTo(x10, 0.0F);
        float x10Copy = x10;
        float right10 = ShapeMath.lineToAndAdvance(y10, dw5f, strokePath, x10, x10Copy, offset12);
        float bottom10 = y10 + offset20;
        fillPath.moveTo(right10, bottom10);
        fillPath.lineTo(x10, y10 + offset14);
        fillPath.lineTo(x10 - offset12, bottom10);
        float shoulder10 = y10 + offset6;
        fillPath.lineTo(x10 - offset10, shoulder10);
        float wing10 = y10 - offset4;
        fillPath.lineTo(x10 - offset20, wing10);
        float notch10 = y10 - offset7;
        fillPath.lineTo(x10 - offset6, notch10);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y10, offset20, fillPath, x10, x10Copy, offset6), notch10);
        fillPath.lineTo(x10 + offset20, wing10);
        fillPath.lineTo(x10 + offset10, shoulder10);
        fillPath.lineTo(right10, bottom10);
        strokePath.addCircle(x10, y10 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x10, y10 - dw4f, 1.0F, direction);
        strokePath.addCircle(x10, y10 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x10, y10 - dw3f, 1.0F, direction);
        strokePath.addCircle(x10, y10 - dw2d5f, 1.0F, direction);

        // 11th
        int col11 = w - halfDW;
        float x11 = col11;
        float y11 = dw * 20 + halfH;
        strokePath.moveTo(x11, 0.0F);
        float x11Copy = x11;
        float right11 = ShapeMath.lineToAndAdvance(y11, dw5f, strokePath, x11, x11Copy, offset12);
        float bottom11 = y11 + offset20;
        fillPath.moveTo(right11, bottom11);
        fillPath.lineTo(x11, y11 + offset14);
        fillPath.lineTo(x11 - offset12, bottom11);
        float shoulder11 = y11 + offset6;
        fillPath.lineTo(x11 - offset10, shoulder11);
        float wing11 = y11 - offset4;
        fillPath.lineTo(x11 - offset20, wing11);
        float notch11 = y11 - offset7;
        fillPath.lineTo(x11 - offset6, notch11);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y11, offset20, fillPath, x11, x11Copy, offset6), notch11);
        fillPath.lineTo(x11 + offset20, wing11);
        fillPath.lineTo(x11 + offset10, shoulder11);
        fillPath.lineTo(right11, bottom11);
        strokePath.addCircle(x11, y11 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x11, y11 - dw2f, 1.0F, direction);
        strokePath.addCircle(x11, y11 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x11, y11 - dw4f, 1.0F, direction);
        strokePath.addCircle(x11, y11 - dw1d5f, 1.0F, direction);

        // 12th
        float x12 = w - halfDW / 2;
        // halfDW / 2 is truncated, so in the example x12 = 700 - 43 = 657 and the right wing
        // reaches 677. The heights all come from strand seven.
        strokePath.moveTo(x12, 0.0F);
        strokePath.lineTo(x12, lineEnd7);
        float right12 = x12 + offset12;
        fillPath.moveTo(right12, bottom7);
        fillPath.lineTo(x12, tip7);
        fillPath.lineTo(x12 - offset12, bottom7);
        fillPath.lineTo(x12 - offset10, shoulder7);
        fillPath.lineTo(x12 - offset20, wing7);
        fillPath.lineTo(x12 - offset6, notch7);
        fillPath.lineTo(x12, peak7);
        fillPath.lineTo(x12 + offset6, notch7);
        fillPath.lineTo(x12 + offset20, wing7);
        fillPath.lineTo(x12 + offset10, shoulder7);
        fillPath.lineTo(right12, bottom7);
        strokePath.addCircle(x12, dotY7a, 1.0F, direction);
        strokePath.addCircle(x12, y7 - dw2f, 1.0F, direction);
        strokePath.addCircle(x12, dotY7c, 1.0F, direction);
        strokePath.addCircle(x12, dotY7b, 1.0F, direction);
        strokePath.addCircle(x12, y7 - dw1d5f, 1.0F, direction);

        // 13th
        float x13 = halfW + dw2;
        // In the example, x13 = 350 + 40 = 390 and y13 = 440 + 350 = 790.
        float y13 = dw * 22 + halfH;
        strokePath.moveTo(x13, 0.0F);
        float x13Copy = x13;
        float right13 = ShapeMath.lineToAndAdvance(y13, dw5f, strokePath, x13, x13Copy, offset12);
        float bottom13 = y13 + offset20;
        fillPath.moveTo(right13, bottom13);
        fillPath.lineTo(x13, y13 + offset14);
        fillPath.lineTo(x13 - offset12, bottom13);
        float shoulder13 = y13 + offset6;
        fillPath.lineTo(x13 - offset10, shoulder13);
        float wing13 = y13 - offset4;
        fillPath.lineTo(x13 - offset20, wing13);
        float notch13 = y13 - offset7;
        fillPath.lineTo(x13 - offset6, notch13);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y13, offset20, fillPath, x13, x13Copy, offset6), notch13);
        fillPath.lineTo(x13 + offset20, wing13);
        fillPath.lineTo(x13 + offset10, shoulder13);
        fillPath.lineTo(right13, bottom13);
        strokePath.addCircle(x13, y13 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x13, y13 - dw2f, 1.0F, direction);
        strokePath.addCircle(x13, y13 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x13, y13 - dw4f, 1.0F, direction);
        strokePath.addCircle(x13, y13 - dw1d5f, 1.0F, direction);

        // 14th
        float x14 = col11 - dw2;
        // y14 = halfH - 15 dw, which is 50 in the example. The marker peak is then at 30, and the
        // highest dot, y14 - 4.5 dw, is at -40, above the top edge.
        float y14 = halfH - dw15;
        strokePath.moveTo(x14, 0.0F);
        float x14Copy = x14;
        float right14 = ShapeMath.lineToAndAdvance(y14, dw5f, strokePath, x14, x14Copy, offset12);
        float bottom14 = y14 + offset20;
        fillPath.moveTo(right14, bottom14);
        fillPath.lineTo(x14, y14 + offset14);
        fillPath.lineTo(x14 - offset12, bottom14);
        float shoulder14 = y14 + offset6;
        fillPath.lineTo(x14 - offset10, shoulder14);
        float wing14 = y14 - offset4;
        fillPath.lineTo(x14 - offset20, wing14);
        float notch14 = y14 - offset7;
        fillPath.lineTo(x14 - offset6, notch14);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y14, offset20, fillPath, x14, x14Copy, offset6), notch14);
        fillPath.lineTo(x14 + offset20, wing14);
        fillPath.lineTo(x14 + offset10, shoulder14);
        fillPath.lineTo(right14, bottom14);
        strokePath.addCircle(x14, y14 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x14, y14 - dw2f, 1.0F, direction);
        strokePath.addCircle(x14, y14 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x14, y14 - dw4f, 1.0F, direction);
        strokePath.addCircle(x14, y14 - dw1d5f, 1.0F, direction);

        // 15th
        float x15 = halfW - dw4;
        // The height is an absolute 9 dw rather than an offset from halfH. In the example, x15 =
        // 270 and y15 = 180.
        float y15 = dw9;
        strokePath.moveTo(x15, 0.0F);
        float x15Copy = x15;
        float right15 = ShapeMath.lineToAndAdvance(y15, dw5f, strokePath, x15, x15Copy, offset12);
        float bottom15 = y15 + offset20;
        fillPath.moveTo(right15, bottom15);
        fillPath.lineTo(x15, y15 + offset14);
        fillPath.lineTo(x15 - offset12, bottom15);
        float shoulder15 = y15 + offset6;
        fillPath.lineTo(x15 - offset10, shoulder15);
        float wing15 = y15 - offset4;
        fillPath.lineTo(x15 - offset20, wing15);
        float notch15 = y15 - offset7;
        fillPath.lineTo(x15 - offset6, notch15);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y15, offset20, fillPath, x15, x15Copy, offset6), notch15);
        fillPath.lineTo(x15 + offset20, wing15);
        fillPath.lineTo(x15 + offset10, shoulder15);
        fillPath.lineTo(right15, bottom15);
        strokePath.addCircle(x15, y15 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x15, y15 - dw2f, 1.0F, direction);
        strokePath.addCircle(x15, y15 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x15, y15 - dw4f, 1.0F, direction);
        strokePath.addCircle(x15, y15 - dw1d5f, 1.0F, direction);

        // 16th
        int dw8 = dw * 8;
        // In the example, dw8 = 160, so x16 = 190 and y16 = 360 + 350 = 710. dw8 is reused by the
        // seventeenth strand.
        float x16 = halfW - dw8;
        float y16 = dw * 18 + halfH;
        strokePath.moveTo(x16, 0.0F);
        float x16Copy = x16;
        float right16 = ShapeMath.lineToAndAdvance(y16, dw5f, strokePath, x16, x16Copy, offset12);
        float bottom16 = y16 + offset20;
        fillPath.moveTo(right16, bottom16);
        fillPath.lineTo(x16, y16 + offset14);
        fillPath.lineTo(x16 - offset12, bottom16);
        float shoulder16 = y16 + offset6;
        fillPath.lineTo(x16 - offset10, shoulder16);
        float wing16 = y16 - offset4;
        fillPath.lineTo(x16 - offset20, wing16);
        float notch16 = y16 - offset7;
        fillPath.lineTo(x16 - offset6, notch16);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y16, offset20, fillPath, x16, x16Copy, offset6), notch16);
        fillPath.lineTo(x16 + offset20, wing16);
        fillPath.lineTo(x16 + offset10, shoulder16);
        fillPath.lineTo(right16, bottom16);
        strokePath.addCircle(x16, y16 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x16, y16 - dw2f, 1.0F, direction);
        strokePath.addCircle(x16, y16 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x16, y16 - dw4f, 1.0F, direction);
        strokePath.addCircle(x16, y16 - dw1d5f, 1.0F, direction);

        // 17th
        float x17 = dw8 + halfW;
        // In the example, x17 = 160 + 350 = 510 and y17 = 7 dw = 140, an absolute height.
        float y17 = dw7;
        strokePath.moveTo(x17, 0.0F);
        float x17Copy = x17;
        float right17 = ShapeMath.lineToAndAdvance(y17, dw5f, strokePath, x17, x17Copy, offset12);
        float bottom17 = y17 + offset20;
        fillPath.moveTo(right17, bottom17);
        fillPath.lineTo(x17, y17 + offset14);
        fillPath.lineTo(x17 - offset12, bottom17);
        float shoulder17 = y17 + offset6;
        fillPath.lineTo(x17 - offset10, shoulder17);
        float wing17 = y17 - offset4;
        fillPath.lineTo(x17 - offset20, wing17);
        float notch17 = y17 - offset7;
        fillPath.lineTo(x17 - offset6, notch17);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y17, offset20, fillPath, x17, x17Copy, offset6), notch17);
        fillPath.lineTo(x17 + offset20, wing17);
        fillPath.lineTo(x17 + offset10, shoulder17);
        fillPath.lineTo(right17, bottom17);
        strokePath.addCircle(x17, y17 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x17, y17 - dw2f, 1.0F, direction);
        strokePath.addCircle(x17, y17 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x17, y17 - dw4f, 1.0F, direction);
        strokePath.addCircle(x17, y17 - dw1d5f, 1.0F, direction);

        // 18th
        float x18 = dw;
        // x18 equals dw (20 in the example), so the left wing at x18 - 20 lands at 0. For any w
        // below 700, dw is under 20 and that wing has a negative x, outside the canvas. In the
        // example, y18 = 380 + 350 = 730.
        float y18 = dw * 19 + halfH;
        strokePath.moveTo(x18, 0.0F);
        float x18Copy = x18;
        float right18 = ShapeMath.lineToAndAdvance(y18, dw5f, strokePath, x18, x18Copy, offset12);
        float bottom18 = y18 + offset20;
        fillPath.moveTo(right18, bottom18);
        fillPath.lineTo(x18, y18 + offset14);
        fillPath.lineTo(x18 - offset12, bottom18);
        float shoulder18 = y18 + offset6;
        fillPath.lineTo(x18 - offset10, shoulder18);
        float wing18 = y18 - offset4;
        fillPath.lineTo(x18 - offset20, wing18);
        float notch18 = y18 - offset7;
        fillPath.lineTo(x18 - offset6, notch18);
        fillPath.lineTo(ShapeMath.lineToAndAdvance(y18, offset20, fillPath, x18, x18Copy, offset6), notch18);
        fillPath.lineTo(offset20 + x18, wing18);
        fillPath.lineTo(offset10 + x18, shoulder18);
        fillPath.lineTo(right18, bottom18);
        strokePath.addCircle(x18, y18 - dw4d5f, 1.0F, direction);
        strokePath.addCircle(x18, y18 - dw2f, 1.0F, direction);
        strokePath.addCircle(x18, y18 - dw3d5f, 1.0F, direction);
        strokePath.addCircle(x18, y18 - dw4f, 1.0F, direction);
        strokePath.addCircle(x18, y18 - dw1d5f, 1.0F, direction);
    }

    /**
     * Left empty because the constructor already builds the paints and paths, so no further setup
     * remains here.
     */
    @Override
    public final void prepare() {
    }

    /**
     * Builds a new list on every call with twenty one-element entries, each an #AARRGGBB string
     * with alpha 0x40. Valid selectedColorIndex values therefore run from 0 to 19. The constructor
     * calls it once, when no custom color is in effect, and keeps only the chosen array.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{ "#4001FDD7" });
        list.add(new String[]{ "#40FFCD02" });
        list.add(new String[]{ "#400BD318" });
        list.add(new String[]{ "#4087CEFA" });
        list.add(new String[]{ "#40FF0000" });
        list.add(new String[]{ "#40FF2D55" });
        list.add(new String[]{ "#40C86EDF" });
        list.add(new String[]{ "#40808000" });
        list.add(new String[]{ "#40F0A30A" });
        list.add(new String[]{ "#40A04000" });
        list.add(new String[]{ "#40CCCCCC" });
        list.add(new String[]{ "#4076608A" });
        list.add(new String[]{ "#4087794E" });
        list.add(new String[]{ "#40D80073" });
        list.add(new String[]{ "#406D8764" });
        list.add(new String[]{ "#40825A2C" });
        list.add(new String[]{ "#404d79ff" });
        list.add(new String[]{ "#40ff6600" });
        list.add(new String[]{ "#406A00FF" });
        list.add(new String[]{ "#401BA1E2" });
        return list;
    }

    /**
     * Fills the whole canvas black first, so the quarter-opacity color always blends over black.
     * It then draws the lines and dots, then the markers, so wherever they overlap the marker is
     * blended on top. Both paths are replayed as built, with no per-frame geometry work.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        canvas.drawPath(strokePath, strokePaint);
        canvas.drawPath(fillPath, fillPaint);
    }
}
