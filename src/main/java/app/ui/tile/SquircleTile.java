package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import app.clock.LayoutUtils;
import app.paint.PaintUtils;
import app.util.IconConfig;

/**
 * Tile drawn as a squircle outlined in the theme color and filled with a vertical gradient of it
 * (from 15% to 65% opacity), the icon centered on it, an optional label and a red count badge; the
 * drawer version of SquircleFolderIcon.
 */
public final class SquircleTile extends ShapedTile {
    public final float cornerRadius;
    public LinearGradient fillGradient;

    public SquircleTile(Context context, IconConfig settings, String viewType, float right) {
        super(context, settings, viewType, right);
        // The curves start ten strokes in from each corner: size 120 gives 20.
        this.cornerRadius = this.strokeWidth * 10;
        this.fillGradient = buildGradient(settings.width, this.themeColor);
    }

    public static LinearGradient buildGradient(int size, String hex) {
        return new LinearGradient(0, 0, 0, size,
                LayoutUtils.appendAndParseColor(new StringBuilder("#25"), hex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#A6"), hex),
                Shader.TileMode.REPEAT);
    }

    @Override
    protected void onThemeColorChanged(String hex) {
        this.fillGradient = buildGradient(this.settings.width, hex);
    }

    @Override
    protected void drawShape(Canvas canvas, int size) {
        // Four quadratic curves through the corners' insets make the squircle, outlined at twice the stroke width
        this.paint.setShader(null);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(PaintUtils.applyStrokeWidth(this.paint, this.strokeWidth * 2, "#"), this.themeColor, this.paint);
        this.path.reset();
        this.path.moveTo(this.cornerRadius, this.cornerRadius);
        this.path.quadTo(size / 2.0f, 0, size - this.cornerRadius, this.cornerRadius);
        this.path.quadTo(size, size / 2.0f, size - this.cornerRadius, size - this.cornerRadius);
        this.path.quadTo(size / 2.0f, size, this.cornerRadius, size - this.cornerRadius);
        this.path.quadTo(0, size / 2.0f, this.cornerRadius, this.cornerRadius);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setShader(this.fillGradient);
        canvas.drawPath(this.path, this.paint);
        // The paint is shared with the badge, so the gradient is cleared after the fill.
        this.paint.setShader(null);
    }
}
