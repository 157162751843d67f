package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import app.paint.PaintUtils;
import app.util.IconConfig;

/**
 * Tile drawn as a square outline with rounded corners in the theme color, the icon centered in
 * it, an optional label and a red count badge; the drawer version of RoundedFolderIcon.
 */
public final class RoundedTile extends ShapedTile {
    public final CornerPathEffect cornerEffect;

    public RoundedTile(Context context, IconConfig settings, String viewType, float right) {
        super(context, settings, viewType, right);
        // Corner rounding radius is a quarter of the size: size 120 gives 30.
        this.cornerEffect = new CornerPathEffect(this.centerX / 2.0f);
    }

    @Override
    protected void drawShape(Canvas canvas, int size) {
        // Square outline inset by the stroke width, drawn at twice it, its corners rounded by the path effect
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(PaintUtils.applyStrokeWidth(this.paint, this.strokeWidth * 2, "#"), this.themeColor, this.paint);
        this.path.reset();
        this.path.moveTo(this.strokeWidth, this.strokeWidth);
        this.path.lineTo(size - this.strokeWidth, this.strokeWidth);
        this.path.lineTo(size - this.strokeWidth, size - this.strokeWidth);
        this.path.lineTo(this.strokeWidth, size - this.strokeWidth);
        this.path.close();
        this.paint.setPathEffect(this.cornerEffect);
        canvas.drawPath(this.path, this.paint);
        // The paint is shared with the badge, so the corner effect is cleared after the outline.
        this.paint.setPathEffect(null);
    }
}
