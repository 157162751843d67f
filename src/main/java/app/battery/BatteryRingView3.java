/*
 * Draws a segmented battery ring: a white full circle, a colored arc of sweep degrees over it and
 * black one-degree gaps every 10 degrees, with a white icon in the middle and two centered text
 * lines below. The constructor fixes inset, center and arc bounds from size and height. setLabel,
 * setFont and refresh change color, typeface or topText and invalidate. Preview mode (charging
 * true) shows 70%; otherwise a ViewRefresher is posted after 350 ms and a touch handler is
 * installed.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import app.paint.PaintUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class BatteryRingView3 extends RelativeLayout implements ViewListener {
    public String colorHex;
    public final Context context;
    public String topText = "", bottomText = "";
    public boolean charging, discharging;
    public final Drawable chargeIcon, dischargeIcon;
    public final float height, size;
    public final RectF bounds;
    public Typeface typeface;
    public float ringStroke, sweepOffset;
    public Drawable icon;
    public final int inset;
    public final float centerX, centerY;
    public final Paint paint;
    public int level;
    /**
     * Arc length in degrees: 340 unless the preview sets 252, which is 70% of 360.
     */
    public float sweep = 340;

    public BatteryRingView3(final float size, final float height, final Context context,
            final Typeface typeface, final String colorHex, final boolean charging) {
        super(context);
        this.context = context;
        this.size = size;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // inset is 7/60 of size, truncated; size 120 gives inset 14, radius 46 and centerX 60, and
        // with height 160 centerY is 66, so the bounds span 14..106 by 20..112.
        inset = (int) (7 * (size / 60f));
        final float radius = size / 2 - inset;
        centerX = size / 2;
        centerY = (height / 2) - inset;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        bounds.set(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);
        topText = context.getResources().getString(R.string.battery);
        chargeIcon = context.getResources().getDrawable(
                R.drawable.battery_charge_90degree_rotated);
        dischargeIcon = context.getResources().getDrawable(
                R.drawable.battery_discharge_90degree_rotated);
        icon = chargeIcon;
        // -1 is 0xFFFFFFFF, white; onDraw tints whichever icon is current again.
        DrawableCompat.setTint(chargeIcon, -1);
        // Preview: fixed level, no updates or touch handling.
        if (charging) {
            bottomText = "70%";
            sweep = 252;
        } else {
            // new Handler() needs a Looper on the constructing thread.
            final Handler h = new Handler();
            boolean enabled = ThemeState.enabled;
            h.postDelayed(new ViewRefresher(this, 26), 350L);
            setOnTouchListener(new ViewTouchHandler(this, context, size, height, context, 6));
        }
    }

    @Override
    public final void setLabel(final String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setFont(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        topText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear() {
        final Handler h = new Handler();
        boolean enabled = ThemeState.enabled;
        h.postDelayed(new ViewRefresher(this, 26), 350L);
    }

    public static void drawCenteredText(final String text, final int centerX,
            final int centerY, final Paint paint, final Canvas canvas) {
        final int x = centerX - (int) (paint.measureText(text) / 2);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down to
        // center the glyph box on centerY; ascent -12 and descent 3 give centerY + 4.5, truncated
        // to centerY + 4.
        final int base = (int) (centerY - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(text, x, base, paint);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float size = this.size;
        // The stroke is a tenth of size (12 px for size 120) and is reused for every arc.
        final float stroke = size / 10f;
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(-1);
        final RectF bounds = this.bounds;
        // The white base ring and the colored arc start half a degree apart, at -89.5 and -90.5,
        // near 12 o'clock.
        canvas.drawArc(bounds, -89.5f, 360, false, paint);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawArc(bounds, -90.5f, sweep, false, paint);
        paint.setColor(Color.BLACK);
        // i runs from -0.5 to 359.5 in 37 passes, the last landing on the first, so 36 black gaps
        // split the ring into segments.
        for (float i = -0.5f; i < 360; i += 10) {
            canvas.drawArc(bounds, i, 1, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        paint.setStrokeWidth(size / 30f);
        paint.setTextSize(height / 10f);
        // The topText line is centered at 4/5 of the height and the bottomText line at height -
        // inset, both at height/10 size.
        drawCenteredText(topText, (int) centerX, (int) (height - (height / 5)), paint, canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(stroke);
        paint.setTextSize(height / 10f);
        drawCenteredText(bottomText, (int) centerX, (int) height - inset, paint, canvas);
        if (icon != null) {
            // The icon fills a square of side size/2 centered on the ring, 60 px for size 120.
            final float half = size / 4;
            icon.setBounds((int) (centerX - half), (int) (centerY - half),
                    (int) (centerX + half), (int) (centerY + half));
            DrawableCompat.setTint(icon, -1);
            icon.draw(canvas);
        }
    }
}
