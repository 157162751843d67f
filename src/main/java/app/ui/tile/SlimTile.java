package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.IconConfig;

/**
 * Tile drawn as a five-pointed star outlined with a thin stroke in the theme color, the icon
 * centered on it, an optional label and a red count badge.
 */
public final class SlimTile extends ShapedTile {

    public SlimTile(Context context, IconConfig settings, String viewType, float right) {
        super(context, settings, viewType, right);
    }

    /**
     * Ten vertices alternating between radius and half of it, the first outer point straight up.
     * The path is shared with the label and badge, so it is reset first.
     */
    public final void drawStar(float cx, float cy, float radius, Canvas canvas) {
        int points = 5;
        double angle = Math.PI / points;
        double start = -Math.PI / 2;
        this.path.reset();
        this.path.moveTo((float) ShapeMath.cosineOffset(start, radius, cx), (float) ShapeMath.sineOffset(start, radius, cy));
        for (int j = 1; j < points * 2; j++) {
            float r = j % 2 == 0 ? radius : radius / 2.0f;
            this.path.lineTo((float) ShapeMath.cosineOffset(start + angle * j, r, cx), (float) ShapeMath.sineOffset(start + angle * j, r, cy));
        }
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    protected void drawShape(Canvas canvas, int size) {
        // Star outline at the plain stroke width, kept inside the tile
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(PaintUtils.applyStrokeWidth(this.paint, this.strokeWidth, "#"), this.themeColor, this.paint);
        drawStar(this.centerX, this.centerY, size / 2.0f - this.strokeWidth, canvas);
    }
}
