/*
 * Draws a fixed pattern of small filled squares on an opaque black background, in three vertical
 * columns of six rows each. All squares share one paint and one reused rect. The geometry comes
 * from the width, cellSize and step fields, which must be assigned before the first draw because
 * prepare sets nothing. originX and originY are scratch fields that are rewritten during every
 * draw. The color list offers twenty single-color choices to the base view.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;

public final class GridPattern extends BaseColorView {
    /**
     * Width in pixels. It sets the column spacing in thirds and the row spacing as a seventh of
     * the width plus half a cell.
     */
    public int width;
    public Paint paint;
    public RectF rect;
    public int originX;
    public int originY;
    /**
     * Unit offset for the diagonal run of extra squares placed inside each cell.
     */
    public int cellSize;
    /**
     * Horizontal extent of each main square, and the amount added per row on top of originY.
     */
    public int step;
    public String[] colorSet;

    public GridPattern(Context context) {
        super(context);
    }

    @Override // app.icon2.BaseColorView
    public final void prepare() {}

    @Override // app.icon2.BaseColorView
    public List<String[]> getPossibleColorList() {
        // Each entry holds one ARGB color with alpha byte 0x26 (38 of 255, about 15%), which keeps
        // the squares faint against the black fill.
        List<String[]> list = new LinkedList<>();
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

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black, so each frame starts from a fully covered
        // background.
        canvas.drawColor(-16777216);
        // Two columns of squares at the left edge and at a third of the width
        for (int col = 0; col < 2; col++) {
            for (int i = 0; i < 6; i++) {
                // Column 0 sits at x 0 and column 1 at width/3. With width 700 these are 0 and
                // 233.
                this.originX = (this.width / 3) * col;
                // The same for every row. With width 700 and cellSize 20 this is 100 + 10 = 110.
                this.originY = (this.width / 7) + (this.cellSize / 2);
                // Rows advance by step plus originY. With step 30 and originY 110 the tops are
                // 110, 250, 390 and so on, up to 810 for i = 5.
                int top = (this.step * i) + (this.originY * (i + 1));
                this.rect.set(this.originX, top, this.originX + this.step, PaintUtils.scaledOffset(this.step, i, this.originY * (i + 1), this.step));
                canvas.drawRect(this.rect, this.paint);
                // The next rects start at cellSize times 3, 5, 6 and 7 from the square's corner,
                // stepping diagonally down and right. Their far edges come from
                // PaintUtils.scaledOffset.
                this.rect.set(this.originX + (this.cellSize * 3), top + (this.cellSize * 3), PaintUtils.scaledOffset(this.cellSize, 3, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 3, top, this.step));
                canvas.drawRect(this.rect, this.paint);
                this.rect.set(this.originX + (this.cellSize * 3), top + (this.cellSize * 3), PaintUtils.scaledOffset(this.cellSize, 3, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 3, top, this.step));
                canvas.drawRect(this.rect, this.paint);
                this.rect.set(this.originX + (this.cellSize * 5), top + (this.cellSize * 5), PaintUtils.scaledOffset(this.cellSize, 5, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 5, top, this.step));
                canvas.drawRect(this.rect, this.paint);
                this.rect.set(this.originX + (this.cellSize * 6), top + (this.cellSize * 6), PaintUtils.scaledOffset(this.cellSize, 6, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 6, top, this.step));
                canvas.drawRect(this.rect, this.paint);
                this.rect.set(this.originX + (this.cellSize * 7), top + (this.cellSize * 7), PaintUtils.scaledOffset(this.cellSize, 7, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 7, top, this.step));
                canvas.drawRect(this.rect, this.paint);
                this.rect.set(this.originX + this.cellSize, PaintUtils.scaledOffset(this.step, i, this.originY * (i + 1), this.cellSize), this.originX + this.cellSize + this.step, top + this.cellSize + this.step);
                canvas.drawRect(this.rect, this.paint);
                // This square is shifted up and left by one cellSize. In column 0 its left edge is
                // negative, so part of it falls outside the view.
                this.rect.set(this.originX - this.cellSize, top - this.cellSize, (this.originX - this.cellSize) + this.step, top - this.cellSize + this.step);
                canvas.drawRect(this.rect, this.paint);
            }
        }
        // Third column at two thirds of the width
        int fullWidth = this.width;
        // Computed as width minus a third rather than twice a third, so integer rounding can
        // differ. Width 700 gives 467 here, against 466 for 2 * (700 / 3).
        this.originX = fullWidth - (fullWidth / 3);
        for (int i = 0; i < 6; i++) {
            // Same row layout as the first two columns, repeated at the new originX.
            this.originY = (this.width / 7) + (this.cellSize / 2);
            int top = (this.step * i) + (this.originY * (i + 1));
            this.rect.set(this.originX, top, this.originX + this.step, PaintUtils.scaledOffset(this.step, i, this.originY * (i + 1), this.step));
            canvas.drawRect(this.rect, this.paint);
            this.rect.set(this.originX + (this.cellSize * 3), top + (this.cellSize * 3), PaintUtils.scaledOffset(this.cellSize, 3, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 3, top, this.step));
            canvas.drawRect(this.rect, this.paint);
            this.rect.set(this.originX + (this.cellSize * 3), top + (this.cellSize * 3), PaintUtils.scaledOffset(this.cellSize, 3, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 3, top, this.step));
            canvas.drawRect(this.rect, this.paint);
            this.rect.set(this.originX + (this.cellSize * 5), top + (this.cellSize * 5), PaintUtils.scaledOffset(this.cellSize, 5, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 5, top, this.step));
            canvas.drawRect(this.rect, this.paint);
            this.rect.set(this.originX + (this.cellSize * 6), top + (this.cellSize * 6), PaintUtils.scaledOffset(this.cellSize, 6, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 6, top, this.step));
            canvas.drawRect(this.rect, this.paint);
            this.rect.set(this.originX + (this.cellSize * 7), top + (this.cellSize * 7), PaintUtils.scaledOffset(this.cellSize, 7, this.originX, this.step), PaintUtils.scaledOffset(this.cellSize, 7, top, this.step));
            canvas.drawRect(this.rect, this.paint);
            this.rect.set(this.originX + this.cellSize, PaintUtils.scaledOffset(this.step, i, this.originY * (i + 1), this.cellSize), this.originX + this.cellSize + this.step, top + this.cellSize + this.step);
            canvas.drawRect(this.rect, this.paint);
            this.rect.set(this.originX - this.cellSize, top - this.cellSize, (this.originX - this.cellSize) + this.step, top - this.cellSize + this.step);
            canvas.drawRect(this.rect, this.paint);
        }
    }

}
