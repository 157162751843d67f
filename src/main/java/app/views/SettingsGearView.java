/*
 * Draws a themed ring with a settings icon inside it and a vertical line running from the top edge
 * down to the ring. Geometry is fixed in the constructor from the given size. setLabel swaps the
 * color and redraws, while the typeface and reset hooks do nothing. The ring is painted as a wide
 * black arc, a half-tint arc over it, and a thin full-color circle along its centre line.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.api.Labeled;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class SettingsGearView extends RelativeLayout implements Labeled {

    public String colorHex;

    public int unit;

    public int width;

    public Paint paint;

    public RectF bounds;

    public int centerX;

    public int centerY;

    public int radius;

    public Drawable icon;

    public SettingsGearView(Context context, String colorHex, int width, int height) {
        super(context);
        // When both sizes are zero, setup is skipped and paint stays null, so onDraw returns
        // before drawing anything.
        if (width != 0 || height != 0) {
            this.width = width;
            // For example, width 350 and height 300 give unit 10, centre (175, 198) and radius
            // 145.
            unit = width / 35;
            this.colorHex = colorHex;
            centerX = width / 2;
            centerY = height * 66 / 100;
            radius = centerX - 3 * unit;

            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3 * unit / 4f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#" + colorHex));

            icon = ResourcesCompat.getDrawable(
                    context.getResources(), R.drawable.settings, context.getTheme()
            );
        }
    }

    @Override
    public final void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        // no-op
    }

    @Override
    public final void reset2() {
        // no-op
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }

        // Stroke width and style are set again on each draw because the later steps change them.
        paint.setStrokeWidth(3 * unit / 4f);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        // The line stops at the ring's top, centerY - radius.
        canvas.drawLine(centerX, 0, centerX, centerY - radius, paint);

        // The wide stroke straddles the radius; at width 350 it is 35 pixels, half inside and half
        // outside the ring.
        paint.setStrokeWidth(width / 10f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, 0, 360, false, paint);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, paint);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle(centerX, centerY, radius, paint);

        if (icon != null) {
            // The icon fills a square whose side equals the radius, centred in the ring; a radius
            // of 145 gives 144 pixels after integer halving.
            icon.setBounds(
                    centerX - radius / 2, centerY - radius / 2,
                    centerX + radius / 2, centerY + radius / 2
            );
            icon.draw(canvas);
        }
    }
}
