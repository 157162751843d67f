/*
 * Draws a honeycomb-like mesh: a black background, a filled circle centered in the view, then a
 * grid of six-sided outlines stroked over it. onDraw walks rows and columns and appends each
 * polygon to the shared path through drawHexagon. It then strokes the whole path once at the end.
 * size, height, angleStep, both paints and path must be assigned before drawing, since prepare
 * sets nothing.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.geometry.ShapeMath;

import java.util.LinkedList;
import java.util.List;

public final class HexagonPattern extends BaseColorView {
    public int height;
    public int size;
    public Path path;
    public double angleStep;
    public float spacing;
    public Paint fillPaint;
    public Paint strokePaint;
    public String[] colorSet;

    public HexagonPattern(Context context) {
        super(context);
    }

    @Override // app.icon2.BaseColorView
    public final void prepare() {}

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Each set pairs a half-transparent accent color (alpha 0x80) with opaque black and a dark
        // gray.
        list.add(new String[]{"#8000FFFF", "#FF000000", "#101010"});
        list.add(new String[]{"#80f0f00a", "#FF000000", "#101010"});
        list.add(new String[]{"#808acf40", "#FF000000", "#101010"});
        list.add(new String[]{"#802bbf28", "#FF000000", "#101010"});
        list.add(new String[]{"#8020ace3", "#FF000000", "#101010"});
        list.add(new String[]{"#800d58d1", "#FF000000", "#101010"});
        list.add(new String[]{"#808359f0", "#FF000000", "#101010"});
        list.add(new String[]{"#80ab04ba", "#FF000000", "#101010"});
        list.add(new String[]{"#80d90f60", "#FF000000", "#101010"});
        list.add(new String[]{"#80cc0e18", "#FF000000", "#101010"});
        return list;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        int size = this.size;
        // Integer division happens before the float conversion. Size 500 gives 20, and any size
        // below 25 gives 0.
        float outerR = size / 25;
        this.spacing = 4.0f;
        canvas.drawColor(-16777216);
        float centerX = size / 2;
        int height = this.height;
        float centerY = height / 2;
        // The circle's radius is half the height, so it spans the full height. It is clipped at
        // the sides when size is smaller than height.
        canvas.drawCircle(centerX, centerY, centerY, this.fillPaint);
        float offsetY = 0.0f;
        // Fill the view row by row until both edges are passed
        do {
            float offsetX = 0.0f;
            // Declared outside the inner loop so the row step after it can use the last column's
            // radius and row position.
            double radius;
            double rowY;
            do {
                drawHexagon(offsetX, offsetY, outerR);
                // cos(0) is 1, so the x passed two lines below equals offsetX + outerR.
                double cos = Math.cos(0.0d);
                radius = outerR;
                rowY = offsetY;
                float startY = (float) ShapeMath.sineOffset(0.0d, radius, rowY);
                // The angles π/3 and, for the row step, 2π/3 radians are passed to ShapeMath to
                // place the offset neighbor and the next row.
                float nextX = (float) ShapeMath.cosineOffset(1.0471975511965976d, radius, (float) (cos * radius + offsetX));
                float nextY = (float) ShapeMath.sineOffset(1.0471975511965976d, radius, startY);
                float spacing = this.spacing;
                drawHexagon(nextX + spacing, nextY + spacing, outerR);
                drawHexagon(offsetX, offsetY, outerR);
                // Columns advance by three radii plus two gaps. With outerR 20 and spacing 4 that
                // is 68 pixels per step, and the loop stops once offsetX passes size + outerR.
                offsetX = this.spacing * 2.0f + (3.0f * outerR + offsetX);
            } while (!(offsetX > size + outerR));
            offsetY = (float) ShapeMath.sineOffset(2.0943951023931953d, radius, (float) ShapeMath.sineOffset(1.0471975511965976d, radius, (float) ShapeMath.sineOffset(0.0d, radius, rowY)) + this.spacing) + this.spacing / 2.0f;
        } while (!(offsetY > height + outerR));
        canvas.drawPath(this.path, this.strokePaint);
    }

    // Appends a closed polygon of six vertices around the given center to the path
    public final void drawHexagon(float centerX, float centerY, float radius) {
        for (int i = 1; i <= 6; i++) {
            // angleStep is in degrees and is converted to radians here. With a value of 60, the
            // six vertices make one full turn.
            double angle = i * this.angleStep * Math.PI / 180.0d;
            float x = (float) (centerX + (radius * Math.cos(angle)));
            float y = (float) ShapeMath.sineOffset(angle, radius, centerY);
            // The first vertex starts a new subpath, so separate hexagons are not joined by
            // connecting lines.
            if (i == 1) {
                this.path.moveTo(x, y);
            } else {
                this.path.lineTo(x, y);
            }
        }
        this.path.close();
    }

}
