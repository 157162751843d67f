/*
 * Draws a fixed circuit-board pattern on black using one translucent, blurred stroke colour over a
 * single Path of right-angled traces and straight stubs. The constructor picks the colour, derives
 * every coordinate from the given w and h, and builds the whole path once. onDraw only fills black
 * and strokes that path through setWallPaper18. Each lineTo changes only one coordinate, so every
 * trace is a run of horizontal and vertical segments. Every moveTo starts a trace on one of the
 * four edges of the w by h area.
 */
package app.icon2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.clock.LayoutUtils;

import java.util.LinkedList;
import java.util.List;

public final class CircuitView extends BaseColorView {

    /**
     * Stroke paint read by setWallPaper18 on every draw.
     */
    public Paint paint;
    public Path path;

    /**
     * Chosen palette entry; only element 0 is read, as the stroke colour.
     */
    public final String[] colors;

    public CircuitView(Context context, int w, final int h, String xmlColor,
                       int userColorIndex) {
        super(context);
        System.currentTimeMillis();
        // Index -1 with a colour uses that colour behind a #40 alpha prefix, and it must be six
        // hex digits for Color.parseColor to accept the result. Otherwise an in-range index picks
        // that palette entry, and anything else, such as 25, or -1 with no colour, falls back to
        // entry 0 of the 20.
        if (userColorIndex == -1 && xmlColor != null) {
            this.colors = new String[] {
                    LayoutUtils.appendStrings("#40", xmlColor)
            };
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && userColorIndex >= 0 && userColorIndex < colorList.size()) {
                this.colors = colorList.get(userColorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }

        context.getSharedPreferences("com.lw.hitechthemer.launcher",
                Context.MODE_PRIVATE);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        int width = w;
        final int mHeight = h;

        // Base unit is width / 35 by integer division: for width 1080 it is 30, so x2 to x10 are
        // 60 to 300. A width under 35 makes every offset 0, and the traces collapse onto their
        // anchor lines.
        final int x1 = width / 35;
        final int x2 = x1 * 2;
        final int x3 = x1 * 3;
        final int x4 = x1 * 4;
        final int x5 = x1 * 5;
        final int x6 = x1 * 6;
        final int x7 = x1 * 7;
        final int x10 = x1 * 10;

        // 1/2处为横坐标的1/2
        final int halfWidt = width / 2;
        // 1/3处为横坐标的1/3
        final int widthOf3 = width / 3;
        // 1/5
        final int widthOf5 = width / 5;
        // 1/6
        final int widthOf6 = width / 6;
        // 1/8
        final int widthOf8 = width / 8;
        // 4/5处
        final int widthOf45 = width * 4 / 5;
        // 5/6处
        final int widthOf56 = width * 5 / 6;
        // 7/8处
        final int widthOf78 = width * 7 / 8;

        // ----------------------
        // 1/2处为纵坐标的1/2
        final int heightOf2 = mHeight / 2;
        // 2/3处为纵坐标的2/3
        final int heightOf23 = mHeight * 2 / 3;
        // 1/3处为纵坐标的1/3
        final int heightOf3 = mHeight / 3;
        // 1/4处为纵坐标的1/4
        final int heightOf4 = mHeight / 4;
        // 1/5
        final int heightOf5 = mHeight / 5;
        // 1/6
        final int heightOf6 = mHeight / 6;
        // 1/8
        final int heightOf8 = mHeight / 8;
        // 1/11
        final int heightOf11 = mHeight / 11;
        // 1/13
        final int heightOf13 = mHeight / 13;
        // 3/4
        final int heightOf3_4 = mHeight * 3 / 4;
        // 4/5
        final int heightOf4_5 = mHeight * 4 / 5;
        // 7/8
        final int heightOf7_8 = mHeight * 7 / 8;
        // 10/11
        final int heightOf10_11 = mHeight * 10 / 11;

        // Alpha 0x40 of 0xFF leaves the stroke about a quarter opaque. The OUTER blur of radius 5
        // paints only a soft halo outside each 5 px stroke, so traces read as glows, and round
        // joins soften every right-angle turn.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));

        // The path is built only here, so its geometry follows the w and h passed in rather than
        // any later size of the view.
        path = new Path();
        // Left trace from the top edge. With 1080 x 1920 it runs from (180, 0) down to (180, 147),
        // right to (270, 147), down to (270, 320), right to (330, 320) and down to (330, 540).
        path.moveTo(widthOf6, 0);
        path.lineTo(widthOf6, heightOf13);
        path.lineTo(widthOf6 + x3, heightOf13);
        path.lineTo(widthOf6 + x3, heightOf6);
        path.lineTo(widthOf6 + x5, heightOf6);
        path.lineTo(widthOf6 + x5, heightOf4 + x2);
        path.lineTo(widthOf6 + x2, heightOf4 + x2);
        path.lineTo(widthOf6 + x2, heightOf4 + x7);
        path.lineTo(widthOf6 - x1, heightOf4 + x7);
        path.lineTo(widthOf6 - x1, heightOf2 - x4);
        path.lineTo(widthOf6 + x1, heightOf2 - x4);
        path.lineTo(widthOf6 + x1, heightOf23 - x4);

        // Centre trace from the top edge; its last two segments both run down the centre line,
        // ending at heightOf2 + x1.
        path.moveTo(halfWidt, 0);
        path.lineTo(halfWidt, heightOf11);
        path.lineTo(halfWidt + x5, heightOf11);
        path.lineTo(halfWidt + x5, heightOf4);
        path.lineTo(halfWidt + x2, heightOf4);
        path.lineTo(halfWidt + x2, heightOf4 + x7);
        path.lineTo(halfWidt, heightOf4 + x7);
        path.lineTo(halfWidt, heightOf2 - x4);
        path.lineTo(halfWidt, heightOf2 + x1);

        // Right-hand trace from the top edge, stepping inward and back in units of x1 around
        // heightOf4 and ending at heightOf23.
        path.moveTo(width - x3, 0);
        path.lineTo(width - x3, heightOf11);
        path.lineTo(width - x1, heightOf11);
        path.lineTo(width - x1, heightOf4 - x4);
        path.lineTo(width - x4, heightOf4 - x4);
        path.lineTo(width - x4, heightOf4);
        path.lineTo(width - x7, heightOf4);
        path.lineTo(width - x7, heightOf4 + x6);
        path.lineTo(width - x5, heightOf4 + x6);
        path.lineTo(width - x5, heightOf4 + x10);
        path.lineTo(width - x3, heightOf4 + x10);
        path.lineTo(width - x3, heightOf23);
        // Lower-right trace rising from the bottom edge to mid height.
        path.moveTo(widthOf56, mHeight);
        path.lineTo(widthOf56, mHeight - x3);
        path.lineTo(widthOf56 - x4, mHeight - x3);
        path.lineTo(widthOf56 - x4, heightOf4_5);
        path.lineTo(widthOf56 - x2, heightOf4_5);
        path.lineTo(widthOf56 - x2, heightOf23);
        path.lineTo(widthOf56, heightOf23);
        path.lineTo(widthOf56, heightOf2);

        // Lower-centre trace repeats the right-hand trace's steps mirrored top to bottom and
        // shifted to halfWidt. heightOf11, heightOf4 and heightOf23 become heightOf10_11,
        // heightOf3_4 and heightOf3.
        path.moveTo(halfWidt - x3, mHeight);
        path.lineTo(halfWidt - x3, heightOf10_11);
        path.lineTo(halfWidt - x1, heightOf10_11);
        path.lineTo(halfWidt - x1, heightOf3_4 + x4);

        path.lineTo(halfWidt - x4, heightOf3_4 + x4);
        path.lineTo(halfWidt - x4, heightOf3_4);

        path.lineTo(halfWidt - x7, heightOf3_4);

        path.lineTo(halfWidt - x7, heightOf3_4 - x6);

        path.lineTo(halfWidt - x5, heightOf3_4 - x6);

        path.lineTo(halfWidt - x5, heightOf3_4 - x10);

        path.lineTo(halfWidt - x3, heightOf3_4 - x10);

        path.lineTo(halfWidt - x3, heightOf3);

        new PathMeasure(path, false).getLength();

        // Straight stubs, each starting on an edge and ending a fraction of the way in: horizontal
        // ones from the left or right side, vertical ones from the top or bottom.
        path.moveTo(0, heightOf5);
        path.lineTo(widthOf5, heightOf5);

        path.moveTo(width, heightOf7_8);
        path.lineTo(widthOf45, heightOf7_8);
        path.moveTo(widthOf8, mHeight);
        path.lineTo(widthOf8, heightOf2 + x1);

        path.moveTo(width, heightOf3 - x2);
        path.lineTo(widthOf78, heightOf3 - x2);
        path.moveTo(0, heightOf7_8);
        path.lineTo(widthOf3, heightOf7_8);

        path.moveTo(widthOf45, 0);
        path.lineTo(widthOf45, heightOf8);

    }

    /**
     * Strokes the prebuilt path in one call; nothing is recomputed per frame.
     */
    private void setWallPaper18(final Canvas mCanvas) {

        mCanvas.drawPath(path, paint);
    }

    @Override
    public final void prepare() {
    }

    /**
     * Opaque black comes first because the stroke colour is translucent and would otherwise blend
     * with whatever the canvas already holds.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        setWallPaper18(canvas);
    }

    /**
     * Returns a new list on every call with 20 one-colour entries, each an #AARRGGBB string with
     * alpha 0x40, which the constructor indexes. It reads no fields, so calling it before the
     * constructor has set them is harmless.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] {
                "#40" + "0BD318"
        });
        list.add(new String[] {
                "#40" + "FFCD02"
        });
        list.add(new String[] {
                "#40" + "FF0000"
        });
        list.add(new String[] {
                "#40" + "87CEFA"
        });
        list.add(new String[] {
                "#40" + "01FDD7"
        });
        list.add(new String[] {
                "#40" + "FF2D55"
        });
        list.add(new String[] {
                "#40" + "C86EDF"
        });
        list.add(new String[] {
                "#40" + "808000" // olive
        });
        list.add(new String[] {
                "#40" + "F0A30A"
        });
        list.add(new String[] {
                "#40" + "A04000"
        });
        list.add(new String[] {
                "#40" + "CCCCCC" // gray
        });
        list.add(new String[] {
                "#40" + "76608A"
        });
        list.add(new String[] {
                "#40" + "87794E"
        });
        list.add(new String[] {
                "#40" + "D80073"
        });
        list.add(new String[] {
                "#40" + "6D8764" // green
        });
        list.add(new String[] {
                "#40" + "825A2C" // Brown
        });
        list.add(new String[] {
                "#40" + "4d79ff"
        });
        list.add(new String[] {
                "#40" + "ff6600"
        });
        list.add(new String[] {
                "#40" + "6A00FF"
        });
        list.add(new String[] {
                "#40" + "1BA1E2"
        });
        return list;
    }

}
