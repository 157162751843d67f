/*
 * Fills the canvas black and draws a fan of translucent straight lines, each from a point on the
 * top edge to its mirror point on the bottom edge. The constructor fixes colour, size, spacing and
 * paint; onDraw walks the top edge in steps of width / 35.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import app.clock.LayoutUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 斜线条风格View
 */
public final class DiagonalLinesView extends BaseColorView {

    // 步长 = 宽度 / 35
    public final int step;
    // 画笔
    public final Paint paint;
    //宽 ，高
    public final int width, height;
    // 此壁纸的颜色,第一个颜色是主颜色
    public final String[] colors;

    public DiagonalLinesView(Context context, int w, final int h, String xmlColor,
                             int userColorIndex) {
        super(context);
        System.currentTimeMillis();
        // Index -1 with a colour takes it at alpha 0x26, about 15 percent opaque. An in-range
        // index takes that palette entry, and anything else falls back to entry 0.
        if (userColorIndex == -1 && xmlColor != null) {
            this.colors = new String[] {
                    LayoutUtils.appendStrings("#26", xmlColor)
            };
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && userColorIndex >= 0 && userColorIndex < colorList.size()) {
                this.colors = colorList.get(userColorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }
        this.width = w;
        this.height = h;
        // Requires width of at least 35: integer division gives 0 below that, and the loop in
        // onDraw needs a positive step to advance.
        this.step = this.width / 35;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(3);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setPathEffect(new CornerPathEffect(3));
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black under the translucent lines keeps their colour independent of earlier
        // canvas contents.
        canvas.drawColor(Color.BLACK);

        // A line from (x, 0) to (width - x, height) always passes through (width / 2, height / 2),
        // so all lines cross at the centre. Width 1080 gives step 30 and 36 lines for x = 0 to
        // 1050; x = 540 is the vertical one, and x = width is never reached.
        for (int x=0; x < this.width; x += this.step) {
            canvas.drawLine(x, 0, (this.width - x), this.height, this.paint);
        }
    }

    /**
     * New list of 20 one-colour entries per call, all with alpha 0x26; its order decides which
     * colour each index selects, and entry 0 is the fallback.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] {
                "#26" + "01FDD7"
        });
        list.add(new String[] {
                "#26" + "FFCD02"
        });
        list.add(new String[] {
                "#26" + "0BD318"
        });
        list.add(new String[] {
                "#26" + "87CEFA"
        });
        list.add(new String[] {
                "#26" + "FF0000"
        });
        list.add(new String[] {
                "#26" + "b3ffb3"
        });
        list.add(new String[] {
                "#26" + "C86EDF"
        });
        list.add(new String[] {
                "#26" + "808000" // olive
        });
        list.add(new String[] {
                "#26" + "F0A30A"
        });
        list.add(new String[] {
                "#26" + "A04000"
        });
        list.add(new String[] {
                "#26" + "CCCCCC" // gray
        });
        list.add(new String[] {
                "#26" + "76608A"
        });
        list.add(new String[] {
                "#26" + "87794E"
        });
        list.add(new String[] {
                "#26" + "D80073"
        });
        list.add(new String[] {
                "#26" + "6D8764" // green
        });
        list.add(new String[] {
                "#26" + "825A2C" // Brown
        });
        list.add(new String[] {
                "#26" + "4d79ff"
        });
        list.add(new String[] {
                "#26" + "ff6600"
        });
        list.add(new String[] {
                "#26" + "6A00FF"
        });
        list.add(new String[] {
                "#26" + "1BA1E2"
        });
        return list;
    }

}
