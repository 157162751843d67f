package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import app.clock.LayoutUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

/**
 * Common base of the drawer tiles that draw one outlined shape with the icon centered on it, an
 * optional label and a red count badge; subclasses draw only the shape, in drawShape.
 */
public abstract class ShapedTile extends BaseTileView {
    public final int centerX;
    public final int centerY;
    public final int strokeWidth;
    public final int badgeSize;
    public final int contentSize;
    public final int contentLeft;
    public final int badgeY;
    public final int iconSize;
    public final float textY;
    public final float textStartX;
    public final float textEndX;
    public final TextPaint textPaint;
    public final Context context;
    public final String viewType;
    public final IconConfig settings;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public Drawable icon;
    public String label, themeColor;
    public int badgeCount = 0;

    protected ShapedTile(Context context, IconConfig settings, String viewType, float right) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.viewType = viewType;
        this.themeColor = settings.themeColor;
        int w = settings.width;
        this.centerX = w / 2;
        this.centerY = this.centerX;
        // Size 120 gives stroke 2; each shape picks the width its outline is drawn at.
        this.strokeWidth = w / 60;
        this.badgeSize = LayoutUtils.scaleRatio(w, settings.badgePercent, 100, 15, 100);
        this.contentSize = w - this.badgeSize;
        int h = settings.contentPercent * w / 100;
        this.contentLeft = this.centerX - this.contentSize / 2;
        this.badgeY = this.centerY - h / 2;
        this.iconSize = w * settings.iconPercent / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), settings.textColor, this.textPaint, 5.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        if (viewType.equals("GRID_TYPE")) {
            // label runs below the tile across its full width
            this.textY = w * 1.25f;
            this.textStartX = 0.0f;
            this.textEndX = w;
        } else {
            // label runs to the right of the tile, up to the caller's right edge
            this.textY = (60 * h) / 100.0f;
            this.textStartX = this.contentLeft * 3 + this.contentSize;
            this.textEndX = right;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /**
     * Draws the tile's shape, before the icon, label and badge. The paint and path are shared with
     * those steps, so a shape leaving a path effect or shader on the paint must clear it.
     */
    protected abstract void drawShape(Canvas canvas, int size);

    /** Called by setColorHex after the new color is stored, before the redraw; does nothing here. */
    protected void onThemeColorChanged(String hex) {
    }

    @Override
    public final void setText(String text) {
        this.label = text;
        invalidate();
    }

    @Override
    public final void setTextStyle(int size, Typeface typeface) {
        // Writes into the shared IconConfig, so other tiles using it change style too.
        this.settings.textSize = size;
        this.settings.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void setColorHex(String hex) {
        this.themeColor = hex;
        this.settings.themeColor = hex;
        onThemeColorChanged(hex);
        invalidate();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return this.badgeCount;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = this.settings.width;

        drawShape(canvas, size);

        if (this.icon != null) {
            int half = this.iconSize / 2;
            this.icon.setBounds(this.centerX - half, this.centerY - half, this.centerX + half, this.centerY + half);
            this.icon.draw(canvas);
        }

        if (this.settings.showLabel && this.label != null) {
            this.textPaint.setTypeface(this.settings.typeface);
            // Set on every draw because the badge step leaves the text paint centered at badge size.
            if (this.viewType.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 15.0f, this.settings.textSize));
            } else if (this.viewType.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 12.0f, this.settings.textSize));
            }
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textY);
            this.path.lineTo(this.textEndX, this.textY);
            String shown = (String) TextUtils.ellipsize(this.label, this.textPaint, this.textEndX - this.textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shown, this.path, 0.0f, 0.0f, this.textPaint);
        }

        // red count badge at the top right of the content area
        if (this.badgeCount != 0) {
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            int badgeRight = this.contentLeft + this.contentSize;
            canvas.drawCircle(badgeRight - this.badgeSize / 2, this.badgeY + this.badgeSize / 2, this.badgeSize, this.paint);
            this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            float baseline = this.badgeY + 0.85f * this.badgeSize;
            this.path.moveTo(badgeRight - 1.5f * this.badgeSize, baseline);
            this.path.lineTo(badgeRight + this.badgeSize, baseline);
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(this.badgeCount), this.textPaint, size, TextUtils.TruncateAt.END), this.path, -5.0f, 0.0f, this.textPaint);
        }
    }
}
