/*
 * Draws four connectivity toggles (Wi-Fi, Bluetooth, mobile data, airplane mode) side by side,
 * each an icon with a caption beneath it. Outside preview mode it loads the app's drawables and
 * enabled/disabled strings, posts a StatusUpdateTask 350 ms later and attaches a
 * ToggleTouchListener. The StatusUpdater setters then tint each icon, set its caption and
 * invalidate, which leads to onDraw. In preview mode, icons and captions come from
 * ThemeState.keyboardCache, tinted white, and no task or listener is set up. All geometry is fixed
 * in the constructor from the given width and height.
 */
package app.dial.model;

import android.content.Context;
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
import androidx.core.graphics.drawable.DrawableCompat;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.gauge4.StatusUpdateTask;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

public final class ToggleCaptionView extends RelativeLayout implements StatusUpdater {

    public Context context;
    private String colorHex;
    public int width;

    public TextPaint textPaint;
    /**
     * Half the icon's side: 3*unit - unit/4 with unit = width/60. A width of 600 gives unit 10 and
     * radius 28, so each icon is a 56 px square.
     */
    public int iconRadius;
    private int halfWidth;
    /**
     * Added to the two inner columns' x so that they sit nearer the centre.
     */
    public int spacing;
    /**
     * Centre x of the first column; the last column mirrors it at width - firstX.
     */
    public int firstX;
    public int iconY;
    private float textY;
    public String wifiLabel;
    public String bluetoothLabel;
    public String dataLabel;
    public String airplaneLabel;
    public String enabledText;
    public String disabledText;
    public boolean locked;
    private Typeface typeface;
    public float startX;
    public float startY;
    public boolean pressed;

    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;

    public ToggleCaptionView(float width, float height, Context context, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        wifiLabel = "";
        bluetoothLabel = "";
        dataLabel = "";
        airplaneLabel = "";
        enabledText = "";
        disabledText = "";
        this.context = context;
        this.width = (int) width;

        this.colorHex = colorHex;
        this.typeface = typeface;
        // Base unit for most sizes. Integer truncation makes it 0 for widths under 60, which
        // collapses the icon radius and the spacing to 0.
        int unit = (int) (width / 60.0F);


        this.halfWidth = (int) (width / 2.0F);

        // Icons sit one unit above the vertical centre, and caption baselines at three quarters of
        // the height plus two units. For example, height 200 and unit 10 give icons at y 90 and
        // captions at y 170.
        this.iconY = (int) ((height / 2.0F) - unit);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize((width / 32.0F));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        iconRadius = (unit * 3 - (unit / 4));
        spacing = (unit * 3);


        firstX = (int) (width / 13.0F);
        this.textY = ((height * 3.0F) / 4.0F + unit * 2);
        // Each cache key is read twice, once for the icon and once for the label. If get returns
        // null, the field access throws NullPointerException.
        if (preview) {
            wifiIcon = ((ThemeLabel) ThemeState.keyboardCache.get("WIFI")).icon;
            wifiLabel = ((ThemeLabel) ThemeState.keyboardCache.get("WIFI")).label;
            DrawableCompat.setTint(wifiIcon, Color.WHITE);

            airplaneIcon = ((ThemeLabel) ThemeState.keyboardCache.get("AIRPLANE")).icon;
            airplaneLabel = ((ThemeLabel) ThemeState.keyboardCache.get("AIRPLANE")).label;
            DrawableCompat.setTint(airplaneIcon, Color.WHITE);

            bluetoothIcon = ((ThemeLabel) ThemeState.keyboardCache.get("BLUETOOTH")).icon;
            bluetoothLabel = ((ThemeLabel) ThemeState.keyboardCache.get("BLUETOOTH")).label;
            DrawableCompat.setTint(bluetoothIcon, Color.WHITE);


            dataIcon = ((ThemeLabel) ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
            dataLabel = ((ThemeLabel) ThemeState.keyboardCache.get("MOBILE_DATA")).label;
            DrawableCompat.setTint(dataIcon, Color.WHITE);

        } else {
            enabledText = context.getResources().getString(R.string.enabled);
            disabledText = context.getResources().getString(R.string.disabled);


            wifiIcon = this.getResources().getDrawable(R.drawable.wifi);
            bluetoothIcon = this.getResources().getDrawable(R.drawable.bluetooth);
            dataIcon = this.getResources().getDrawable(R.drawable.data);
            airplaneIcon = this.getResources().getDrawable(R.drawable.airplane);

            // refresh the toggle states shortly after creation
            Handler handler1 = new Handler();
            // new Handler() binds to the constructing thread's Looper, so the view has to be built
            // on a thread that has one.
            handler1.postDelayed(new StatusUpdateTask(this, 19), 350L);


            // Only the non-preview view reacts to touch.
            setOnTouchListener(new ToggleTouchListener(this, context, context, width, 2));

        }
    }

    /**
     * Centres the drawable in a square of side 2*radius at (cx, cy). A null icon is skipped, which
     * leaves a gap in its column.
     */
    private static void drawIcon(Canvas canvas, int cx, int cy, int radius, Drawable icon) {
        if (icon != null) {
            icon.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            icon.draw(canvas);
        }
    }

    @Override
    public final void setColor(String colorHex) {
        // Only the stored colour changes. Icons keep their current filter until the next
        // set*Enabled call runs tintIcon with the new value.
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface t) {
        typeface = t;
        invalidate();
    }

    @Override
    public final void refreshLabels() {
        // The strings are reloaded and the status task is reposted, because the captions hold the
        // old text until the setters assign them again.
        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);

        Handler handler1 = new Handler();
        handler1.postDelayed(new StatusUpdateTask(this, 19), 350L);
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        tintIcon(airplaneIcon, enabled);
        if (enabled) {
            airplaneLabel = enabledText;
        } else {
            airplaneLabel = disabledText;
        }
        // Clipped with a trailing ellipsis to halfWidth/3, about a sixth of the width (100 px on a
        // 600 px view), so neighbouring captions stay apart.
        airplaneLabel = (String) TextUtils.ellipsize(airplaneLabel, textPaint, halfWidth / 3, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setMobileDataEnabled(boolean enabled) {
        tintIcon(dataIcon, enabled);
        if (enabled) {
            dataLabel = enabledText;
        } else {
            dataLabel = disabledText;
        }
        dataLabel = (String) TextUtils.ellipsize(dataLabel, textPaint, halfWidth / 3, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        tintIcon(wifiIcon, enabled);
        if (enabled) {
            wifiLabel = enabledText;
        } else {
            wifiLabel = disabledText;
        }
        wifiLabel = (String) TextUtils.ellipsize(wifiLabel, textPaint, halfWidth / 3, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        tintIcon(bluetoothIcon, enabled);
        if (enabled) {
            bluetoothLabel = enabledText;
        } else {
            bluetoothLabel = disabledText;
        }
        bluetoothLabel = (String) TextUtils.ellipsize(bluetoothLabel, textPaint, halfWidth / 3, TextUtils.TruncateAt.END);
        invalidate();


    }

    public final void tintIcon(Drawable icon, boolean enabled) {
        if (icon != null) {
            // mutate() gives this drawable its own state, so the colour filter does not spread to
            // other drawables loaded from the same resource.
            icon.mutate();
            if (enabled) {
                // Enabled icons take the colour from '#' + colorHex and disabled ones take white.
                // SRC_ATOP recolours only the icon's opaque pixels.
                icon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is applied here, so setTypeface only needs to store it and invalidate.
        textPaint.setTypeface(typeface);

        // Column centres for width 600 and unit 10 are 46, 130 (width/6 + spacing), 470 and 554,
        // symmetric about the middle.
        drawIcon(canvas, firstX, (iconY), iconRadius, wifiIcon);
        canvas.drawText(wifiLabel, firstX, textY, textPaint);
        drawIcon(canvas, (width / 6) + (spacing), (iconY), iconRadius, bluetoothIcon);
        canvas.drawText(bluetoothLabel, (width / 6) + (spacing), textY, textPaint);


        drawIcon(canvas, (width - (width / 6) - spacing), (iconY), iconRadius, dataIcon);

        canvas.drawText(dataLabel, (width - (width / 6) - spacing), textY, textPaint);


        drawIcon(canvas, (width - firstX), (iconY), iconRadius, airplaneIcon);
        canvas.drawText(airplaneLabel, (width - firstX), textY, textPaint);


    }
}
