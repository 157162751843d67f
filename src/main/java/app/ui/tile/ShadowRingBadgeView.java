/*
 * Draws a tile as a black disc edged by a thick dashed ring in the theme color, with the centered
 * icon, an optional label and a red count badge. The constructor computes geometry once from the
 * IconConfig. Each setter stores its argument, some also write it into the shared settings, and
 * all call invalidate. themeColor is copied at construction and setColorHex keeps the copy and
 * settings equal. onDraw layers disc, ring, icon, label and badge in that order with one Paint and
 * one TextPaint, so each layer sets the style, color or effect it needs.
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

public final class ShadowRingBadgeView extends BaseTileView {
    public final int centerY;
    public final TextPaint textPaint;
    public final Context context;
    public final int centerX;
    public final int badgeSize;


    public final float textY;
    public final float textStartX;
    public final float textEndX;
    public final int contentSize;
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
    public String themeColor;

    public ShadowRingBadgeView(Context context, IconConfig settings, String viewType, float right) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.settings = settings;
        this.viewType = viewType;
        this.centerX = settings.width / 2;
        this.centerY = this.centerX;
        // The assignment copies the configured color into themeColor and logs it. The ring is
        // painted from this copy.
        Log.d("themecolor-", this.themeColor = this.settings.themeColor);
        int w = this.settings.width;
        this.badgeSize = LayoutUtils.scaleRatio(w, this.settings.badgePercent, 100, 15, 100);
        this.contentSize = w - this.badgeSize;
        // h is contentPercent of the width: 80% of 120 gives 96 and badgeY = 60 - 48 = 12.
        int h = this.settings.contentPercent * w / 100;
        // centerY equals centerX, so textX is the left edge of the horizontally centered content
        // block.
        this.textX = this.centerY - this.contentSize / 2;
        this.badgeY = this.centerY - h / 2;
        int p = this.contentSize / 10;
        int p2 = this.contentSize / 40;
        this.iconSize = (this.settings.iconPercent * w) / 100;
        // Integer division: width 120 gives 2, and the ring is stroked at eight times that, 16
        // pixels.
        this.strokeWidth = w / 60;

        // Dashes are 13% of the width with 4-pixel gaps. For width 120 that is 15.6 on and 4 off,
        // about 17 dash periods around a ring of radius 54.
        this.dashEffect = new DashPathEffect(new float[]{this.settings.width * 13 / 100.0F, 4.0F}, 0.0F);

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
            // Starts three textX widths past the content block, and the left alignment set next
            // makes the text begin here.
            this.textStartX = (this.textX * 3) + this.contentSize;
            this.textEndX = right;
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
        // Writes into the shared settings. The next draw passes the size to
        // LauncherUtils.getScaledSum with the base size.
        this.settings.textSize = style;
        this.settings.typeface = typeface;
        invalidate();
    }


    @Override
    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }


    @Override
    public final void setColorHex(String str) {
        // Both copies change, so onDraw and other holders of settings see the same color.
        this.themeColor = str;
        this.settings.themeColor = str;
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

        // black disc behind the dashed ring
        Paint.Style style = Paint.Style.FILL;
        // Style and color are set every draw because the badge step leaves this paint red.
        this.paint.setStyle(style);
        this.paint.setColor(Color.BLACK);
        float cx = this.centerX;
        float cy = this.centerY;
        // The radius is 45% of the width, 54 for width 120.
        canvas.drawCircle(cx, cy, (this.settings.width * 45) / 100.0f, this.paint);


        this.paint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the same circle as the disc, so with 16 pixels half of it
        // covers the disc's rim and half reaches out to 62 from the center.
        PaintUtils.applyColor(PaintUtils.withStrokeWidth(this.paint, this.strokeWidth * 8, "#"), this.themeColor, this.paint);
        this.paint.setPathEffect(this.dashEffect);

        canvas.drawCircle(cx, cy, (this.settings.width * 45) / 100.0f, this.paint);
        // Clearing the dash keeps the badge circle drawn later with this paint solid.
        this.paint.setPathEffect(null);

        if (this.icon != null) {
            int half = this.iconSize / 2;
            // A square of side iconSize centered on the tile; iconSize 60 spans 30 to 90.
            this.icon.setBounds(this.centerX - half, this.centerY - half, this.centerX + half, this.centerY + half);
            this.icon.draw(canvas);
        }

        if (this.settings.showLabel && this.label != null) {
            this.textPaint.setTypeface(this.settings.typeface);
            // Size, and for lists also alignment, are set each draw because the badge step leaves
            // textPaint small and centered.
            if (this.viewType.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 15.0F, this.settings.textSize));
            } else if (this.viewType.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 12.0F, this.settings.textSize));
            }
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textY);
            this.path.lineTo(this.textEndX, this.textY);
            // The shortened text is only drawn; label keeps the full string.
            String shown = (String) TextUtils.ellipsize(this.label, this.textPaint, this.textEndX - this.textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shown, this.path, 0.0F, 0.0F, this.textPaint);
        }

        // red count badge at the top right of the content area
        if (this.badgeCount != 0) {
            this.paint.setColor(Color.RED);
            this.paint.setStyle(style);
            int badgeRight = this.textX + this.contentSize;
            // Integer halving: badgeSize 15 gives 7. The circle is centered that far in from
            // badgeRight, with radius the full badgeSize.
            int halfBadge = this.badgeSize / 2;
            float radius = this.badgeSize;
            canvas.drawCircle(badgeRight - halfBadge, halfBadge + this.badgeY, radius, this.paint);

            // The count size does not use settings.textSize.
            this.textPaint.setTextSize(LauncherUtils.getScaledSum(this.context, 9.0F, 0.0F));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // Centered text lands at the path's midpoint, a quarter badgeSize left of badgeRight,
            // and the -5 offset shifts it five more pixels back.
            float baseline = radius * 0.85F + this.badgeY;
            this.path.moveTo(badgeRight - 1.5F * radius, baseline);
            this.path.lineTo(badgeRight + this.badgeSize, baseline);
            // The count string is shortened to fit within settings.width pixels.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(this.badgeCount), this.textPaint, this.settings.width, TextUtils.TruncateAt.END), this.path, -5.0F, 0.0F, this.textPaint);
        }
    }
}
