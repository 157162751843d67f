/*
 * Draws a black square covered in rows of translucent outlined rectangles, laid out in three
 * columns and all sized from the single `size` value. The constructor picks one colour string,
 * either a caller-supplied hex colour or an entry of getPossibleColorList. It then fixes that
 * colour and the derived cell and step lengths into gridPaint and the final fields. onDraw only
 * reads those, reusing one RectF and overwriting offsetX and offsetY as scratch on every row.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;

public final class GridPatternView extends BaseColorView {
    public final int size;
    /**
     * Small grid unit, size/40 with integer division (7 for size 280), used for the stroke width
     * and for the shifts between the stacked rectangles.
     */
    public final int cell;
    /**
     * Side of each base square and the extra vertical gap per row, size/7 (40 for size 280).
     */
    public final int step;
    public final Paint gridPaint;
    public final RectF rect;
    public final String[] colors;
    public int offsetX;
    public int offsetY;

    public GridPatternView(Context context, int sz, String customColor, int colorIndex) {
        super(context);

        System.currentTimeMillis();

        // Index -1 selects the custom colour: prefixing "#26" turns a six-digit RRGGBB string into
        // the #AARRGGBB form Color.parseColor reads, with 0x26 as alpha. Any other out-of-range
        // index, or -1 with a null colour, falls back to entry 0.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[]{"#26" + customColor};
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colors = possibleColors.get(colorIndex);
            } else {
                colors = possibleColors.get(0);
            }
        }

        size = sz;
        cell = sz / 40;
        step = sz / 7;
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Parsing happens here, so a malformed custom colour makes the constructor throw
        // IllegalArgumentException.
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStyle(Paint.Style.STROKE);
        // Integer division: cell 7 gives width 2, and any size below 120 gives 0, which Android
        // strokes as a one-pixel hairline.
        gridPaint.setStrokeWidth(cell / 3);
        rect = new RectF();
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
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

        // The first two columns start at x 0 and size/3, and row y starts at offsetY*(y+1)+step*y;
        // for size 280 offsetY is 43 and row tops are 43, 126, 209.
        for (int i = 0; i < 2; i++) {
            for (int y = 0; y < 6; y++) {
                offsetX = size / 3 * i;
                offsetY = size / 7 + cell / 2;
                rect.set(offsetX, offsetY * (y + 1) + step * y, offsetX + step, PaintUtils.mulAddAdd(step, y, offsetY * (y + 1), step));
                canvas.drawRect(rect, gridPaint);
                rect.set(offsetX + cell * 3, offsetY * (y + 1) + step * y + cell * 3, PaintUtils.mulAddAdd(cell, 3, offsetX, step), PaintUtils.mulAddAdd(cell, 3, step * y + offsetY * (y + 1), step));
                canvas.drawRect(rect, gridPaint);
                // Third rectangle moves cell*4 right and up from the row top, spanning size/4 -
                // cell/3; for size 280 that is x 28 to 96 in the first column.
                rect.set(offsetX + cell * 4, offsetY * (y + 1) + step * y - cell * 4, offsetX + cell * 4 + size / 4 - cell / 3, offsetY * (y + 1) + step * y - cell * 4 + step);
                canvas.drawRect(rect, gridPaint);
            }
        }

        // Third column starts at size - size/3 (187 for size 280); its last rectangle spans size/4
        // - cell, 63 rather than 68.
        for (int y = 0; y < 6; y++) {
            offsetX = size - size / 3;
            offsetY = size / 7 + cell / 2;
            rect.set(offsetX, offsetY * (y + 1) + step * y, offsetX + step, PaintUtils.mulAddAdd(step, y, offsetY * (y + 1), step));
            canvas.drawRect(rect, gridPaint);
            rect.set(offsetX + cell * 3, offsetY * (y + 1) + step * y + cell * 3, PaintUtils.mulAddAdd(cell, 3, offsetX, step), PaintUtils.mulAddAdd(cell, 3, step * y + offsetY * (y + 1), step));
            canvas.drawRect(rect, gridPaint);
            rect.set(offsetX + cell * 4, offsetY * (y + 1) + step * y - cell * 4, offsetX + cell * 4 + size / 4 - cell, offsetY * (y + 1) + step * y - cell * 4 + step);
            canvas.drawRect(rect, gridPaint);
        }
    }
}
