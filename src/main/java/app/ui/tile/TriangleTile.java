package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.IconConfig;

/**
 * Tile drawn as a black triangle, point up, with a theme-colored outline, the icon centered on
 * it, an optional label and a red count badge.
 */
public final class TriangleTile extends ShapedTile {

    public TriangleTile(Context context, IconConfig settings, String viewType, float right) {
        super(context, settings, viewType, right);
    }

    /**
     * Three vertices 120 degrees apart, the first straight up. The path is shared with the label
     * and badge, so it is reset first.
     */
    public final void drawTriangle(float cx, float cy, float radius, Canvas canvas) {
        int edges = 3;
        double angle = 2 * Math.PI / edges;
        double start = -Math.PI / 2;
        this.path.reset();
        this.path.moveTo((float) ShapeMath.cosineOffset(start, radius, cx), (float) ShapeMath.sineOffset(start, radius, cy));
        for (int j = 1; j < edges; j++)
            this.path.lineTo((float) ShapeMath.cosineOffset(start + angle * j, radius, cx), (float) ShapeMath.sineOffset(start + angle * j, radius, cy));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    protected void drawShape(Canvas canvas, int size) {
        // Filled background, then the outline in the theme color at twice the stroke width
        float radius = size / 2.0f - this.strokeWidth;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        drawTriangle(this.centerX, this.centerY, radius, canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(PaintUtils.applyStrokeWidth(this.paint, this.strokeWidth * 2, "#"), this.themeColor, this.paint);
        drawTriangle(this.centerX, this.centerY, radius, canvas);
    }
}
