/*
 * Draws four status toggles stacked in one column, each an outlined ring around an icon with its
 * caption below. The constructor fixes the geometry from size and rowSpacing and loads mutated
 * default icons and the enabled/disabled strings. It then either copies icons and labels from
 * ThemeState.keyboardCache, or installs a TouchHandler and schedules a StatusUpdateTask. The
 * set...Enabled callbacks colour an icon and store its shortened caption. onDraw lays out the rows
 * by stepping down from rowY.
 */
package app.dial.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.gauge4.StatusUpdateTask;
import app.touch.TouchHandler;
import app.util.ThemeState;

public final class VerticalToggleView extends RelativeLayout implements StatusUpdater {
    public final Context context;
    public final TextPaint textPaint;
    public final Paint ringPaint;
    public final int size;
    public final int strokeWidth;
    public final int centerX;
    public final int rowY;
    public final int iconRadius;
    public final int textOffset;
    public float rowSpacing;
    public float labelSpacing;
    public String enabledText;
    public String disabledText;
    public String colorHex;
    public Typeface typeface;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;

    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String dataLabel = "";
    public String airplaneLabel = "";

    public boolean wifiEnabled;
    public boolean bluetoothEnabled;

    public VerticalToggleView(float size, float rowSpacing, Context context, Typeface typeface, String colorHex, boolean isAppCacheSaved) {
        super(context);
        this.context = context;
        this.size = (int) size;
        this.colorHex = colorHex;
        // Example with size 120 and rowSpacing 600: strokeWidth 2, text size 20, iconRadius 40,
        // textOffset 40 * 7 / 4 = 70, centerX 60, rowY (int)(60 + 10) = 70.
        strokeWidth = (int) (size/60f);
        this.typeface = typeface;

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The colour is not set here; onDraw sets it from colorHex every frame, so setColor takes
        // effect on the next redraw.
        ringPaint.setStrokeWidth(strokeWidth);

        // Text paint
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(size / 6f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        iconRadius = (int) (rowSpacing/15f);
        // Integer math multiplies before dividing, so iconRadius 10 gives 70 / 4 = 17 rather than
        // 10 * (7 / 4) = 10.
        textOffset = iconRadius * 7/4;

        centerX = (int) (size/2f);
        rowY = (int) (rowSpacing/10f + rowSpacing/60f);

        /* Set the initial radios' icons and texts */
        wifiIcon = context.getResources().getDrawable(R.drawable.wifi).mutate();
        bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth).mutate();
        dataIcon = context.getResources().getDrawable(R.drawable.data).mutate();
        airplaneIcon = context.getResources().getDrawable(R.drawable.airplane).mutate();

        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);

        // The touch handler and the delayed refresh exist only when nothing is read from the
        // cache; cached mode only copies values from ThemeState.keyboardCache.
        if (!isAppCacheSaved) {
            this.setOnTouchListener(new TouchHandler(this, context, context, 9));
        }

        if (isAppCacheSaved) {
            wifiIcon = ThemeState.keyboardCache.get("WIFI").icon;
            wifiLabel = ThemeState.keyboardCache.get("WIFI").label;
            airplaneIcon = ThemeState.keyboardCache.get("AIRPLANE").icon;
            airplaneLabel = ThemeState.keyboardCache.get("AIRPLANE").label;
            bluetoothLabel = ThemeState.keyboardCache.get("BLUETOOTH").label;
            dataIcon = ThemeState.keyboardCache.get("MOBILE_DATA").icon;
            dataLabel = ThemeState.keyboardCache.get("MOBILE_DATA").label;
        } else {
            Handler refreshHandler = new Handler();
            // Posted 350 ms later on the constructing thread's Looper; new Handler() throws if
            // that thread has no Looper.
            refreshHandler.postDelayed(new StatusUpdateTask(this, 11), 350L);
        }

    }

    @Override
    public final void setColor(String colorHex) {
        // The ring picks up the new colour on redraw, while icon filters keep the old colour until
        // the next set...Enabled call.
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshLabels() {
        // Reloads the strings from the current resources and repeats the delayed StatusUpdateTask;
        // existing captions change only when set...Enabled calls run.
        Resources res = context.getResources();
        enabledText = res.getString(R.string.enabled);
        disabledText = res.getString(R.string.disabled);

        Handler refreshHandler = new Handler();
        refreshHandler.postDelayed(new StatusUpdateTask(this, 11), 350L);
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        // Reloads the icon when the cache left it null. SRC_ATOP paints the colour only where the
        // icon is opaque, keeping its shape; disabled icons turn white.
        if (airplaneIcon == null) airplaneIcon = getResources().getDrawable(R.drawable.airplane).mutate();

        if (enabled) {
            airplaneIcon.setColorFilter(Color.parseColor("#" + colorHex), PorterDuff.Mode.SRC_ATOP);
        } else airplaneIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        airplaneLabel = enabled ? enabledText : disabledText;

        // Ellipsized to the full size in pixels, measured with whatever typeface onDraw last put
        // on textPaint.
        airplaneLabel = (String) TextUtils.ellipsize(airplaneLabel, textPaint,
                size, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setMobileDataEnabled(boolean enabled) {
        if (dataIcon == null) dataIcon = getResources().getDrawable(R.drawable.data).mutate();

        if (enabled) {
            dataIcon.setColorFilter(Color.parseColor("#" + colorHex), PorterDuff.Mode.SRC_ATOP);
        } else dataIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        dataLabel = enabled ? enabledText : disabledText;

        dataLabel = (String) TextUtils.ellipsize(dataLabel, textPaint,
                size, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        if (wifiIcon == null) wifiIcon = getResources().getDrawable(R.drawable.wifi).mutate();

        if (enabled) {
            wifiIcon.setColorFilter(Color.parseColor("#" + colorHex), PorterDuff.Mode.SRC_ATOP);
        } else wifiIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        wifiLabel = enabled ? enabledText : disabledText;

        wifiLabel = (String) TextUtils.ellipsize(wifiLabel, textPaint,
                size, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        if (bluetoothIcon == null) bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth).mutate();

        if (enabled) {
            bluetoothIcon.setColorFilter(Color.parseColor("#" + colorHex), PorterDuff.Mode.SRC_ATOP);
        } else bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        bluetoothLabel = enabled ? enabledText : disabledText;

        bluetoothLabel = (String) TextUtils.ellipsize(bluetoothLabel, textPaint,
                size, TextUtils.TruncateAt.END);
        invalidate();
    }

    public final void drawRingIcon(Canvas canvas, int cx, int cy, int radius, Drawable icon) {
        // The ring sits strokeWidth outside the icon radius: with radius 40 and strokeWidth 2 the
        // circle has radius 42, while the icon spans cx ± 40.
        int ringRadius = radius;
        canvas.drawCircle(cx, cy, ringRadius + strokeWidth, ringPaint);
        // Only draw if present
        if (icon != null) {
            icon.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            icon.draw(canvas);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Circular ring
        ringPaint.setColor(Color.parseColor("#" + colorHex));
        // The typeface is applied per frame, so setTypeface only has to invalidate.
        textPaint.setTypeface(typeface);

        // Rows step by rowY * 2. With rowY 70 the ring centres are at 70, 210, 350 and 490, and
        // centre-aligned captions sit textOffset (70) lower, at 140, 280, 420 and 560.
        int currentY = rowY;

        // WIFI
        drawRingIcon(canvas, centerX, currentY, iconRadius, wifiIcon);
        canvas.drawText(wifiLabel, centerX, currentY + textOffset, textPaint);
        currentY += rowY * 2;

        // Bluetooth
        drawRingIcon(canvas, centerX, currentY, iconRadius, bluetoothIcon);
        canvas.drawText(bluetoothLabel, centerX, currentY + textOffset, textPaint);
        currentY += rowY * 2;

        // Data
        drawRingIcon(canvas, centerX, currentY, iconRadius, dataIcon);
        canvas.drawText(dataLabel, centerX, currentY + textOffset, textPaint);
        currentY += rowY * 2;

        // Airplane
        drawRingIcon(canvas, centerX, currentY, iconRadius, airplaneIcon);
        canvas.drawText(airplaneLabel, centerX, currentY + textOffset, textPaint);
    }
}
