/*
 * onDraw paints its layers in a fixed order: ring, icon, label, badge. One Paint and one TextPaint
 * are reused across these layers, so each layer sets the style, color, path effect, size and
 * alignment it depends on. The setters store their argument and call invalidate. Text size,
 * typeface and theme color are written straight into the IconConfig instance passed in, so any
 * other holder of that instance sees them. viewType decides whether the label goes under the tile
 * ("GRID_TYPE") or beside the icon up to the right argument.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import app.clock.LayoutUtils;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

/**
 * Square tile of side settings.width drawing a dashed ring in the theme color, the icon centered
 * inside, an optional label and a red count badge. All geometry is fixed here in the constructor,
 * so later changes to settings.width do not move anything.
 */
public final class DashedRingBadgeView extends BaseTileView {
    public final int centerY;
    public final TextPaint textPaint;
    /**
     * height is set equal to width, and the ring's center and radius come only from these two
     * fields.
     */
    public final int height;
    public final int width;
    public final Context context;

    public final int centerX;

    public final int badgeSize;


    public final float textY;
    public final float textStartX;
    public final float textEndX;
    public final int contentSize;
    /**
     * One sixtieth of the width in integer division. For width 120 it is 2, and the ring is
     * stroked at twice that, 4 pixels.
     */
    public final int strokeWidth;
    public final int textX;
    public final int badgeY;
    public final int iconSize;

    public final String viewType;
    public final IconConfig settings;
    public Drawable icon;
    public String label;
    public int badgeCount = 0;
    public final Paint paint;
    public final Path path;
    public final DashPathEffect dashEffect;

    public DashedRingBadgeView(Context context, IconConfig settings, String viewType, float right) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.settings = settings;
        this.viewType = viewType;
        this.centerX = settings.width / 2;
        this.centerY = this.centerX;
        // Fixed 8-pixel dashes with 5-pixel gaps that do not scale with the tile, so larger tiles
        // get more dashes around the ring.
        this.dashEffect = new DashPathEffect(new float[]{8, 5}, 0);
        this.width = this.settings.width;
        this.height = this.width;
        this.strokeWidth = this.height / 60;
        // Only logs the configured color. This class keeps no copy of it and reads
        // settings.themeColor on every draw.
        Log.d("themecolor-", this.settings.themeColor);
        int w = this.settings.width;
        this.badgeSize = LayoutUtils.scaleRatio(w, this.settings.badgePercent, 100, 15, 100);
        // contentSize is the width left after badgeSize, so the two always add up to the width.
        this.contentSize = w - this.badgeSize;
        // h is contentPercent of the width: 80% of 120 is 96, which puts badgeY at 60 - 48 = 12,
        // the top of a vertically centered band.
        int h = this.settings.contentPercent * w / 100;
        // centerY stands in for centerX, which holds the same value. The result is the left edge
        // of the centered content block.
        this.textX = this.centerY - this.contentSize / 2;
        this.badgeY = this.centerY - h / 2;
        // Integer math: iconPercent 50 of width 120 gives 60.
        this.iconSize = (w * this.settings.iconPercent) / 100;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), this.settings.textColor, textPaint, 5.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        if (viewType.equals("GRID_TYPE")) {
            // label runs below the icon across the full tile width
            this.textY = this.settings.width * 1.25F;
            this.textStartX = 0.0F;
            this.textEndX = this.settings.width;
        } else {
            // label runs to the right of the icon
            this.textY = (60 * h) / 100.0f;
            // For example, with width 120 and badgeSize 18, contentSize is 102 and textX is 9, so
            // the label starts at 27 + 102 = 129.
            this.textStartX = (this.textX * 3) + this.contentSize;
            this.textEndX = right;
            // Overrides the centered alignment set just above.
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }


    @Override
    public final void setText(String str) {
        this.label = str;
        invalidate();
    }


    @Override
    public final void setTextStyle(int style, Typeface typeface) {
        IconConfig iconConfig = this.settings;
        // style is stored as the text size and is passed with the base size to
        // LauncherUtils.getScaledSum when the label is drawn.
        iconConfig.textSize = style;
        iconConfig.typeface = typeface;
        invalidate();
    }


    @Override
    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }


    @Override
    public final void setColorHex(String str) {
        IconConfig iconConfig = this.settings;
        // Only the shared settings change. onDraw reads settings.themeColor directly, so the new
        // color shows on the next draw.
        iconConfig.themeColor = str;
        invalidate();
    }


    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        invalidate();
    }


    @Override
    public int getIconBadgeCount() {
        // Always returns 0, regardless of badgeCount.
        return 0;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        this.paint.setStyle(Paint.Style.STROKE);
        StringBuilder colorHex = PaintUtils.withStrokeWidth(this.paint, this.strokeWidth * 2, "#");
        PaintUtils.applyColor(colorHex, this.settings.themeColor, this.paint);
        this.paint.setPathEffect(this.dashEffect);
        // The ring is centered at the float midpoint with radius 48% of the width. For width 120
        // that is 57.6, and the 4-pixel stroke reaches out to 59.6 from the center.
        canvas.drawCircle((this.width) / 2.0F, (this.height) / 2.0F, (this.width * 48) / 100.0F, this.paint);
        // Clearing the dash keeps the badge circle drawn later with this paint solid.
        this.paint.setPathEffect(null);

        if (this.icon != null) {
            int half = this.iconSize / 2;
            // Uses the integer centers, so with width 121 the icon is centered at 60 while the
            // ring is centered at 60.5.
            this.icon.setBounds(this.centerX - half, this.centerY - half, this.centerX + half, this.centerY + half);
            this.icon.draw(canvas);
        }

        if (this.settings.showLabel && this.label != null) {
            this.textPaint.setTypeface(this.settings.typeface);
            // Size, and for lists also alignment, are set on each draw because the badge step
            // leaves textPaint at the badge size and centered.
            if (this.viewType.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 15.0F, this.settings.textSize));
            } else if (this.viewType.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 12.0F, this.settings.textSize));
            }
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textY);
            this.path.lineTo(this.textEndX, this.textY);
            // The shortened text is kept in a local, so label still holds the full string for
            // later draws.
            String shown = (String) TextUtils.ellipsize(this.label, this.textPaint, this.textEndX - this.textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shown, this.path, 0.0F, 0.0F, this.textPaint);
        }

        // red count badge at the top right of the content area
        if (this.badgeCount != 0) {
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            // badgeRight is the right edge of the content block. The circle is centered half a
            // badgeSize inside it with radius badgeSize, so it extends half a badgeSize past that
            // edge.
            float badgeRight = this.textX + this.contentSize;
            float radius = this.badgeSize;
            float halfBadge = radius / 2.0F;
            canvas.drawCircle(badgeRight - halfBadge, halfBadge + this.badgeY, radius, this.paint);

            // The count size does not use settings.textSize.
            this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 9.0F, 0.0F));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // The baseline is 0.85 badgeSize below badgeY. Centered text sits at the path's
            // midpoint, a quarter badgeSize left of badgeRight, and the -5 offset moves it five
            // more pixels back.
            float baseline = radius * 0.85F + this.badgeY;
            this.path.moveTo(badgeRight - 1.5F * radius, baseline);
            // This end point equals badgeRight + badgeSize.
            this.path.lineTo(this.textX + this.contentSize + this.badgeSize, baseline);
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(this.badgeCount), this.textPaint, this.settings.width, TextUtils.TruncateAt.END), this.path, -5.0F, 0.0F, this.textPaint);
        }
    }
}
