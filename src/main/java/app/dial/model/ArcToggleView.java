/*
 * Draws one row of five status toggles and sends taps on them to settings screens. Each toggle is
 * a translucent disc with four short arc ticks, an icon and a caption underneath. The constructor
 * derives all geometry from size and rowSpacing and loads default icons and the enabled/disabled
 * strings. It then either copies icons and labels out of ThemeState.keyboardCache, or schedules a
 * StatusUpdateTask and installs a ToggleTouchListener. The set...Enabled callbacks tint an icon,
 * pick and shorten its caption, and invalidate, so onDraw only reads stored fields.
 * ToggleTouchListener reads and writes the public touch and geometry fields for tile index 0.
 */
package app.dial.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import androidx.core.graphics.drawable.DrawableCompat;
import app.gauge4.StatusUpdateTask;
import app.util.ThemeState;

public final class ArcToggleView extends RelativeLayout implements StatusUpdater {
    /**
     * ToggleTouchListener stores the last ACTION_DOWN point here, and its icon hit tests use this
     * point rather than the ACTION_UP position.
     */
    public float touchY;
    public float touchX;
    /**
     * Both flags are cleared on each ACTION_DOWN. onSwipeLeft sets tapHandled and onSwipeRight
     * sets longTapHandled, and both go to LauncherUtils.isTapGesture on ACTION_UP.
     */
    public boolean tapHandled;
    public boolean longTapHandled;
    public final Context context;
    public final Paint ringPaint;
    public final TextPaint textPaint;
    public final RectF arcBounds;
    /**
     * All geometry is fixed in the constructor. ToggleTouchListener repeats the same centre
     * formulas, so changing a layout value here means changing its hit box there too.
     */
    public final int size;
    public final int strokeWidth;
    public final int halfSize;
    public final int rowY;
    public final int labelX;
    public final int iconGap;
    public final int iconOffset;
    public final float textY;
    public String enabledText;
    public String disabledText;
    /**
     * Must be six hex digits without '#'. It is parsed both as '#' + colorHex and as '#4D' +
     * colorHex, and Color.parseColor throws IllegalArgumentException on any other length or on
     * non-hex text.
     */
    public String colorHex;
    public Typeface typeface;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public Drawable carrierIcon;

    /**
     * Captions stay empty until a set...Enabled call or the cache fills them, so an empty string
     * is drawn under each icon before then.
     */
    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String dataLabel = "";
    public String airplaneLabel = "";
    public String carrierLabel = "";

    public ArcToggleView(float size, float rowSpacing, Context context, Typeface typeface, String colorHex, boolean isAppCacheSaved) {
        super(context);
        this.context = context;

        this.size = (int) size;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Example with size 600 and rowSpacing 200: strokeWidth 10, halfSize 300, rowY 100 - 10 =
        // 90. The int casts truncate, so size 599 gives strokeWidth 9.
        strokeWidth = (int)(size/60f);
        halfSize = (int) (size/2f);
        rowY = (int) (rowSpacing/2f - strokeWidth);

        arcBounds = new RectF();

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#" + colorHex));
        // This quarter-stroke width lasts only until the first drawRingIcon call, which sets the
        // stroke to strokeWidth/2 and never restores it.
        ringPaint.setStrokeWidth(strokeWidth/4f);

        // Text paint
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(size / 32f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // With strokeWidth 10 and rowSpacing 200: iconGap 25 (the icon half-size and hit-box
        // half-size), iconOffset 30, labelX 60, and textY = 150 + 20 = 170, below the row centre
        // at 90.
        iconGap = strokeWidth * 2 + strokeWidth/2;
        iconOffset = strokeWidth * 3;
        labelX = (int) (size/10f);

        textY = rowSpacing * 3f /4f + strokeWidth*2;

        /* Set the initial radios' texts and icons */
        this.enabledText = context.getResources().getString(R.string.enabled);
        this.disabledText = context.getResources().getString(R.string.disabled);

        // These drawables are not mutated here; tintIcon mutates each one before tinting so the
        // tint stays on this view's copy.
        wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = context.getResources().getDrawable(R.drawable.data);
        airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
        carrierIcon = context.getResources().getDrawable(R.drawable.network);

        // Cached mode only copies values and schedules nothing. Otherwise the StatusUpdateTask
        // runs 350 ms later on the constructing thread's Looper, so that thread must have a Looper
        // or new Handler() throws.
        if (isAppCacheSaved) {
            wifiIcon = ThemeState.keyboardCache.get("WIFI").icon;
            wifiLabel = ThemeState.keyboardCache.get("WIFI").label;
            airplaneIcon = ThemeState.keyboardCache.get("AIRPLANE").icon;
            airplaneLabel = ThemeState.keyboardCache.get("AIRPLANE").label;
            bluetoothIcon = ThemeState.keyboardCache.get("BLUETOOTH").icon;
            bluetoothLabel = ThemeState.keyboardCache.get("BLUETOOTH").label;
            dataIcon = ThemeState.keyboardCache.get("MOBILE_DATA").icon;
            dataLabel = ThemeState.keyboardCache.get("MOBILE_DATA").label;
            carrierIcon = ThemeState.keyboardCache.get("CARRIER").icon;
            carrierLabel = ThemeState.keyboardCache.get("CARRIER").label;
        } else {
            Handler refreshHandler = new Handler();
            refreshHandler.postDelayed(new StatusUpdateTask(this, 12), 350L);
        }

        if (!isAppCacheSaved) {
            // Index 0 makes ToggleTouchListener cast its tile to ArcToggleView. The same Context
            // is used both for gesture setup and for opening settings.
            this.setOnTouchListener(new ToggleTouchListener(this, context, context, size, 0));
        }

    }

    @Override
    public final void setColor(String colorHex) {
        // The disc and ticks take the new colour on the next draw. Icons keep the tint from their
        // last tintIcon call until the matching set...Enabled runs again.
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // onDraw applies this to textPaint at the start of each frame. Captions already shortened
        // keep the length measured with the earlier typeface.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshLabels() {
        // Reloads the strings from the current resources, then schedules the same delayed
        // StatusUpdateTask as the constructor. Stored captions change only when set...Enabled
        // calls run again.
        Resources res = context.getResources();
        enabledText = res.getString(R.string.enabled);
        disabledText = res.getString(R.string.disabled);

        Handler refreshHandler = new Handler();
        refreshHandler.postDelayed(new StatusUpdateTask(this, 12), 350L);
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        tintIcon(airplaneIcon, enabled);
        airplaneLabel = enabled ? enabledText : disabledText;
        // Shortened with a trailing ellipsis to halfSize/3 pixels as measured by textPaint; for
        // size 600 that is 100 px.
        airplaneLabel = (String) TextUtils.ellipsize(airplaneLabel, textPaint,
                halfSize/3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setMobileDataEnabled(boolean enabled) {
        // Same steps as setAirplaneEnabled, applied to the centre icon and caption.
        tintIcon(dataIcon, enabled);
        dataLabel = enabled ? enabledText : disabledText;
        dataLabel = (String) TextUtils.ellipsize(dataLabel, textPaint,
                halfSize/3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        tintIcon(wifiIcon, enabled);
        wifiLabel = enabled ? enabledText : disabledText;
        wifiLabel = (String) TextUtils.ellipsize(wifiLabel, textPaint,
                halfSize/3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        tintIcon(bluetoothIcon, enabled);
        bluetoothLabel = enabled ? enabledText : disabledText;
        bluetoothLabel = (String) TextUtils.ellipsize(bluetoothLabel, textPaint,
                halfSize/3f, TextUtils.TruncateAt.END);
        invalidate();
    }

    public final void tintIcon(Drawable icon, boolean enabled) {
        // Icons from the cache may be null. mutate gives the drawable its own state so the tint
        // does not spread to other drawables from the same resource. Enabled icons get the theme
        // colour and disabled icons plain white.
        if (icon == null) return;
        icon.mutate();

        if (enabled) {
            DrawableCompat.setTint(icon, Color.parseColor("#" + colorHex));
        } else {
            DrawableCompat.setTint(icon, Color.WHITE);
        }
    }

    public final void drawRingIcon(Canvas canvas, int cx, int cy, int radius, Drawable icon) {

        // The disc reaches strokeWidth beyond the icon radius. With centre (60, 90), radius 25 and
        // strokeWidth 10, the bounds are left 25, top 55, right 95, bottom 125.
        arcBounds.set(cx - radius - strokeWidth,
                cy - radius - strokeWidth,
                cx + radius + strokeWidth,
                cy + radius + strokeWidth);

        // Translucent filled disc
        ringPaint.setStyle(Paint.Style.FILL);
        // The 4D alpha prefix makes the disc a translucent version of the theme colour. A 360° arc
        // with useCenter true fills the whole circle.
        ringPaint.setColor(Color.parseColor("#4D" + colorHex));

        canvas.drawArc(arcBounds, 0, 360, true, ringPaint);

        // Style and colour are restored because the one paint is shared by all five calls in a
        // frame.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#" + colorHex));

        // Four short arc segments around the disc
        ringPaint.setStrokeWidth(strokeWidth / 2f);
        // Each tick spans 40° clockwise from 0, 90, 180 and 270 degrees, where 0 points right,
        // along the edge of the disc bounds.
        canvas.drawArc(arcBounds, 0, 40, false, ringPaint);
        canvas.drawArc(arcBounds, 90, 40, false, ringPaint);
        canvas.drawArc(arcBounds, 180, 40, false, ringPaint);
        canvas.drawArc(arcBounds, 270, 40, false, ringPaint);

        if (icon != null) {
            // The icon fills the centre ± radius square inside the disc; ToggleTouchListener tests
            // this same square.
            icon.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            icon.draw(canvas);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Set every frame so setTypeface only needs to invalidate.
        textPaint.setTypeface(typeface);

        // WIFI
        drawRingIcon(canvas, labelX, rowY, iconGap, wifiIcon);
        // Row centres for size 600 are 60, 150 + 30 = 180, 300, 450 - 30 = 420 and 600 - 60 = 540.
        // Captions are centred under them at textY because textPaint is centre-aligned.
        canvas.drawText(wifiLabel, labelX, textY, textPaint);

        // Bluetooth
        drawRingIcon(canvas, (size >> 2) + iconOffset, rowY, iconGap, bluetoothIcon);
        canvas.drawText(bluetoothLabel, (size >> 2) + iconOffset, textY, textPaint);

        // Data
        drawRingIcon(canvas, halfSize, rowY, iconGap, dataIcon);
        canvas.drawText(dataLabel, halfSize, textY, textPaint);

        // Airplane
        drawRingIcon(canvas, (size * 3 >> 2) - iconOffset, rowY, iconGap, airplaneIcon);
        // size * 3 >> 2 multiplies before shifting, so it gives three quarters of size: 1800 >> 2
        // = 450 for size 600.
        canvas.drawText(airplaneLabel, (size * 3 >> 2) - iconOffset, textY, textPaint);

        // Carrier
        drawRingIcon(canvas, size - labelX, rowY, iconGap, carrierIcon);
        canvas.drawText(carrierLabel, size - labelX, textY, textPaint);

    }
}
