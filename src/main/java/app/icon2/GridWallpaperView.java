/*
 * Draws a black wallpaper of nested rectangle outlines, a dashed ring and pairs of small squares,
 * all in alpha-tinted variants of one colour. The constructor picks a three-entry colour set and
 * derives the cell sizes and centre from the given width and height. onDraw reads those fields and
 * reuses one RectF and two paints for every shape. Entry 0 tints the outlines, entry 1 the ring
 * and entry 2 the squares. Nothing is random or time-based, so each frame computes the same
 * coordinates.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;

public final class GridWallpaperView extends BaseColorView {
    /**
     * Three complete '#AARRGGBB' strings with alpha 0x26, 0x33 and 0x1A of one colour, read as
     * colors[0], [1] and [2] in onDraw.
     */
    public final String[] colors;
    public final int width;
    public final int height;
    public final int cellWidth;   // width / 40
    public final int cellHeight;  // height / 40
    public final int centerX;     // width / 2
    public final int centerY;     // height / 2
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF rectBuffer;
    public final DashPathEffect dashEffect;

    /**
     * vlet with colorIdx -1 builds the three variants from a bare hex string. Any other index, or
     * a null vlet, takes a palette entry, or entry 0 when the index is out of range.
     */
    public GridWallpaperView(Context context, int wallpaperW, int wallpaperH, String vlet, int colorIdx) {
        super(context);
        System.currentTimeMillis();
        if (colorIdx != -1 || vlet == null) {
            List<String[]> possColors = getPossibleColorList();
            if (possColors == null || colorIdx < 0 || colorIdx >= possColors.size()) {
                colors = possColors.get(0);
            } else {
                colors = possColors.get(colorIdx);
            }
        } else {
            colors = new String[]{LayoutUtils.appendStrings("#26", vlet), LayoutUtils.appendStrings("#33", vlet), LayoutUtils.appendStrings("#1A", vlet)};
        }
        this.width = wallpaperW;
        this.height = wallpaperH;
        // Integer cell sizes: width 1080 and height 1920 give 27 and 48, so vertical insets scale
        // with height and horizontal ones with width.
        this.cellWidth = width / 40;
        this.cellHeight = height / 40;
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rectBuffer = new RectF();
        new RectF();
        // Dashes are 3 px on and 65 px off, with phase 1.
        this.dashEffect = new DashPathEffect(new float[]{3.0f, 65.0f}, 1.0f);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list of the same 20 hues as CircleWallpaperView, each as three alpha variants. The
        // first four are in a different order, so index 0 is FFCD02 here but 87CEFA there.
        List<String[]> cs = new LinkedList();
        LinkedList linkedList = (LinkedList) cs;
        linkedList.add(new String[]{"#26FFCD02", "#33FFCD02", "#1AFFCD02"});
        linkedList.add(new String[]{"#26FF0000", "#33FF0000", "#1AFF0000"});
        linkedList.add(new String[]{"#260BD318", "#330BD318", "#1A0BD318"});
        linkedList.add(new String[]{"#2687CEFA", "#3387CEFA", "#1A87CEFA"});
        linkedList.add(new String[]{"#2601FDD7", "#3301FDD7", "#1A01FDD7"});
        linkedList.add(new String[]{"#26FF2D55", "#33FF2D55", "#1AFF2D55"});
        linkedList.add(new String[]{"#26C86EDF", "#33C86EDF", "#1AC86EDF"});
        linkedList.add(new String[]{"#26808000", "#33808000", "#1A808000"});
        linkedList.add(new String[]{"#26F0A30A", "#33F0A30A", "#1AF0A30A"});
        linkedList.add(new String[]{"#26A04000", "#33A04000", "#1AA04000"});
        linkedList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#1ACCCCCC"});
        linkedList.add(new String[]{"#2676608A", "#3376608A", "#1A76608A"});
        linkedList.add(new String[]{"#2687794E", "#3387794E", "#1A87794E"});
        linkedList.add(new String[]{"#26D80073", "#33D80073", "#1AD80073"});
        linkedList.add(new String[]{"#266D8764", "#336D8764", "#1A6D8764"});
        linkedList.add(new String[]{"#26825A2C", "#33825A2C", "#1A825A2C"});
        linkedList.add(new String[]{"#264d79ff", "#334d79ff", "#1A4d79ff"});
        linkedList.add(new String[]{"#26ff6600", "#33ff6600", "#1Aff6600"});
        linkedList.add(new String[]{"#266A00FF", "#336A00FF", "#1A6A00FF"});
        linkedList.add(new String[]{"#261BA1E2", "#331BA1E2", "#1A1BA1E2"});
        return cs;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Paint sp = strokePaint;
        sp.setColor(Color.parseColor(colors[0]));
        sp.setStyle(Paint.Style.STROKE);
        // The stroke is a quarter cell: 6 px at cellWidth 27.
        sp.setStrokeWidth(cellWidth / 4);
        RectF r = rectBuffer;
        int cw = cellWidth;
        int ch = cellHeight;
        int w = width;
        int h = height;
        // Draws concentric outlines inset by 2, 6, 9, 11, 12.75, 14.25, 15.5 and 16.5 cells on
        // each side. The fractional ones take their right and bottom edges from
        // ShapeMath.intSubtractScaled with the same factor.
        r.set(cw * 2, ch * 2, w - cw * 2, h - ch * 2);
        canvas.drawRect(r, sp);
        r.set(cw * 6, ch * 6, w - cw * 6, h - ch * 6);
        canvas.drawRect(r, sp);
        r.set(cw * 9, ch * 9, w - cw * 9, h - ch * 9);
        canvas.drawRect(r, sp);
        r.set(cw * 11, ch * 11, w - cw * 11, h - ch * 11);
        canvas.drawRect(r, sp);
        r.set(cw * 51 / 4, ch * 51 / 4, ShapeMath.intSubtractScaled(cw, 51, 4, w), ShapeMath.intSubtractScaled(ch, 51, 4, h));
        canvas.drawRect(r, sp);
        r.set(cw * 57 / 4, ch * 57 / 4, ShapeMath.intSubtractScaled(cw, 57, 4, w), ShapeMath.intSubtractScaled(ch, 57, 4, h));
        canvas.drawRect(r, sp);
        r.set(cw * 31 / 2, ch * 31 / 2, ShapeMath.intSubtractScaled(cw, 31, 2, w), ShapeMath.intSubtractScaled(ch, 31, 2, h));
        canvas.drawRect(r, sp);
        r.set(cw * 33 / 2, ch * 33 / 2, ShapeMath.intSubtractScaled(cw, 33, 2, w), ShapeMath.intSubtractScaled(ch, 33, 2, h));
        canvas.drawRect(r, sp);
        // A black filled block at the 16-cell inset blanks the centre. The 16.5-cell outline lies
        // wholly inside it and is covered, while the 15.5-cell outline stays visible.
        sp.setColor(Color.parseColor("#000000"));
        sp.setStyle(Paint.Style.FILL_AND_STROKE);
        sp.setStrokeWidth(cw / 5);
        r.set(cw * 16, ch * 16, w - cw * 16, h - ch * 16);
        canvas.drawRect(r, sp);
        sp.setColor(Color.parseColor(colors[1]));
        sp.setPathEffect(dashEffect);
        sp.setStyle(Paint.Style.STROKE);
        // A huge stroke on a circle of radius h/3: for height 1920 the band is 1234 px wide on a
        // 640 px radius. Each 3 px dash crosses the whole band, so the ring shows as thin radial
        // spokes.
        sp.setStrokeWidth(h / 7 + h / 2);
        int st4 = h / 3;
        int cx = centerX;
        int cy = centerY;
        // Square bounds of side 2*(h/3) centred on the view; sweeping 0 to 360 draws the full
        // circle.
        r.set(cx - st4, cy - st4, h / 3 + cx, h / 3 + cy);
        canvas.drawArc(r, 0.0f, 360.0f, false, sp);
        Paint fp = this.fillPaint;
        fp.setStyle(Paint.Style.STROKE);
        fp.setStrokeWidth(cw / 5);
        fp.setColor(Color.parseColor(colors[2]));
        // The squares use cellWidth on both axes, so they stay square whatever the aspect ratio.
        r.set(cx, cy, cw / 2 + cx, cw / 2 + cy);
        canvas.drawRect(r, fp);
        r.set(cx, cy, cw / 2 + cx, cw / 2 + cy);
        canvas.drawRect(r, fp);
        int dc = cx - cw * 2;
        int d9 = cy - cw * 2;
        r.set(dc, d9, dc + cw, d9 + cw);
        canvas.drawRect(r, fp);
        int dc8 = cx + cw;
        int d8 = cy - cw * 2;
        r.set(dc8, d8, PaintUtils.addScaled(cw, 3, 2, cx), ShapeMath.intSubtractScaled(cw, 3, 2, cy));
        canvas.drawRect(r, fp);
        int dc7 = cx + cw;
        int d7 = cy + cw * 2;
        r.set(dc7, d7, dc7 + cw, d7 + cw);
        canvas.drawRect(r, fp);
        r.set(cx - cw * 8, cy + cw * 8, cx - cw * 2, cy + cw * 2);
        canvas.drawRect(r, fp);
        // Each shape from here on is paired with a copy shifted right by cw/3 and up by cw/2,
        // which gives a doubled outline.
        r.set((cx - cw * 8) + cw / 3, (cy + cw * 8) - cw / 2, (cx - cw * 2) + cw / 3, (cy + cw * 2) - cw / 2);
        canvas.drawRect(r, fp);
        int dc5 = cx - cw;
        int d5 = cy + cw * 11;
        r.set(dc5, d5, cx + cw * 3, d5 + cw * 4);
        canvas.drawRect(r, fp);
        int dc4 = cx - cw;
        int d4 = cy + cw * 11;
        r.set((dc4 + cw / 3), ((d4 - cw / 2)), (cx + cw * 3 + cw / 3), (d4 + cw * 4 - cw / 2));
        canvas.drawRect(r, fp);
        int dc3 = cx + cw * 3;
        int d3 = cy - cw;
        r.set(dc3, d3, dc3 + cw * 5, d3 + cw * 5);
        canvas.drawRect(r, fp);
        int dc2 = cx + cw * 3;
        int d2 = cy - cw;
        r.set(dc2 + cw / 3, d2 - cw / 2, dc2 + cw * 5 + cw / 3, d2 + cw * 5 - cw / 2);
        canvas.drawRect(r, fp);
        r.set(cx - cw * 2, cy - cw * 15, cx + cw * 8, cy - cw * 5);
        canvas.drawRect(r, fp);
        r.set(cx - cw * 2 + cw / 3, (cy - cw * 15) - cw / 2, cx + cw * 8 + cw / 3, (cy - cw * 5) - cw / 2);
        canvas.drawRect(r, fp);
        r.set(cx - cw * 15, cy - cw * 11, cx - cw * 9, cy - cw * 5);
        canvas.drawRect(r, fp);
        r.set((cx - cw * 15) + cw / 3, (cy - cw * 11) - cw / 2, (cx - cw * 9) + cw / 3, (cy - cw * 5) - cw / 2);
        canvas.drawRect(r, fp);
    }
}
