/*
 * Paints a square grid of translucent lines over black. The cell size is width / 35 in both
 * directions, so cells stay square whatever the height. The constructor fixes colour, size and
 * paint; onDraw draws every vertical line, then every horizontal one.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 方格风格View
 */
public final class GridView extends BaseColorView {

    /**
     * 方格边长 = 宽度 / 35
     */
    public final int cellSize;
    // 画笔
    public final Paint gridPaint;
    // 宽  ，高
    public final int width, height;
    // 此壁纸的颜色,第一个颜色是主颜色
    public final String[] colors;

    public GridView(Context context, int w, final int h, String xmlColor,
                    int userColorIndex) {
        super(context);
        System.currentTimeMillis();
        // Index -1 with a colour takes that colour at alpha 0x26. Otherwise an in-range index
        // picks a palette entry, and any other index, including -1 with no colour, gets entry 0.
        // The colour must be six hex digits for Color.parseColor to accept the result.
        if (userColorIndex == -1 && xmlColor != null) {
            this.colors = new String[] {
                    "#26" + xmlColor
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
        int boradWidth = 4;
        // Integer division: a width under 35 gives 0, and the loops in onDraw need a positive
        // cellSize to advance.
        this.cellSize = this.width / 35;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStrokeWidth(boradWidth);
        gridPaint = PaintUtils.withStyle(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every setting of paint into gridPaint, so the colour and width set
        // after it are what count. Lines therefore draw 3 px wide, not boradWidth's 4.
        gridPaint.set(paint);
        gridPaint.setColor(Color.parseColor(this.colors[0]));
        gridPaint.setStrokeWidth(3);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Lines start at 0 and stop before the far edge. For 1080 x 1920 the cell is 30, giving 36
        // vertical lines at x = 0 to 1050 and 64 horizontal lines at y = 0 to 1890.
        for (int x = 0; x < this.width; x += this.cellSize) {
            canvas.drawLine(x, 0, x, this.height, gridPaint);
        }
        for (int y = 0; y < this.height; y += this.cellSize) {
            canvas.drawLine(0, y, this.width, y, gridPaint);
        }
    }

    /**
     * Fresh 20-entry list per call, each colour at alpha 0x26; the constructor indexes it and
     * falls back to entry 0.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] {
                "#26" + "87CEFA"
        });
        list.add(new String[] {
                "#26" + "FFCD02"
        });
        list.add(new String[] {
                "#26" + "0BD318"
        });
        list.add(new String[] {
                "#26" + "FF0000"
        });
        list.add(new String[] {
                "#26" + "01FDD7"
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
