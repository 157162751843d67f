/*
 * Shows the Wi-Fi, Bluetooth and flight-mode states as three text lines beside a framed box on the
 * left, all sized from the view's width and height. The constructor builds both paints and loads
 * the localized label and on/off strings. In preview it reads each state once; otherwise it
 * schedules a StatusUpdateTask and installs a touch handler. The StatusUpdater setters and
 * refreshLabels rebuild the "label : state" lines and invalidate. onDraw lays the lines out along
 * one reused Path, then draws the box with strokePaint, restyling that paint for each pass.
 */
package app.dial.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.geometry.ShapeMath;
import app.gauge4.StatusUpdateTask;
import app.util.LauncherUtils;
import app.util.ThemeState;

/**
 * Displays current device status (WiFi, Bluetooth, Flight mode) as
 * along-path text next to a framed box drawn in the theme color.
 */
public final class StatusPanelView extends RelativeLayout implements StatusUpdater {
    /**
     * Localized label texts, reloaded by refreshLabels; each status line below begins with one of
     * these.
     */
    public String wifiLabel;
    public String bluetoothLabel;
    public String flightModeLabel;
    /**
     * Full display lines made of a label, " : " and the on or off text. They start empty, so
     * onDraw draws nothing for a row until the preview branch, a setter or refreshLabels fills it.
     */
    public String wifiStatus = "";
    public String bluetoothStatus = "";
    public String flightModeStatus = "";
    public String onText;
    public String offText;
    public final int width;
    public final int height;
    public final Path path;
    public final TextPaint fillPaint;
    public final TextPaint strokePaint;
    /**
     * Layout unit, the width divided by 60 and truncated, so a 600 px wide view gives 10. The
     * stroke width is half of it, and the text and box offsets in onDraw are multiples of it.
     */
    public final int iconSize;
    /**
     * Width budget for the state part. refreshLabels uses all of it and the per-state setters use
     * a third, so a 600 px view allows 300 px and 100 px.
     */
    public final int textMaxWidth;
    public boolean enabled;
    public boolean initialized;

    public String colorHex;
    public Typeface typeface;
    public final Context context;

    public float ratioX;
    public float ratioY;

    public StatusPanelView(float w, float h, Context context, Typeface typeface, String colorHex, boolean isPreview) {
        super(context);

        this.context = context;
        this.width = (int) w;
        this.height = (int) h;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.iconSize = (int) (w / 60);
        this.textMaxWidth = (int) (w / 2);

        this.path = new Path();

        this.fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Text size is an eighth of the height, 50 px for a 400 px tall view; strokePaint gets the
        // same size.
        float fontSize = h / 8;
        fillPaint.setTextSize(fontSize);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setTypeface(typeface);
        fillPaint.setTextAlign(Paint.Align.LEFT);

        this.strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextSize(fontSize);
        strokePaint.setStrokeWidth(((float) iconSize) / 2);
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB, so colorHex must be six hex digits
        // here or the constructor throws IllegalArgumentException.
        strokePaint.setColor(Color.parseColor("#FF" + colorHex));
        strokePaint.setTypeface(typeface);
        strokePaint.setTextAlign(Paint.Align.LEFT);

        Resources r = context.getResources();
        this.wifiLabel = r.getString(R.string.wifi);
        this.bluetoothLabel = r.getString(R.string.bluetooth);
        this.flightModeLabel = r.getString(R.string.flightMode);
        this.onText = r.getString(R.string.on);
        this.offText = r.getString(R.string.off);

        if (isPreview) {
            // Preview: read the states once; no update task or touch listener.
            if (LauncherUtils.isWifiEnabled(this.context)) {
                this.wifiStatus = this.wifiLabel + " : " + this.onText;
            } else {
                this.wifiStatus = this.wifiLabel + " : " + this.offText;
            }
            if (LauncherUtils.isBluetoothEnabled()) {
                this.bluetoothStatus = this.bluetoothLabel + " : " + this.onText;
            } else {
                this.bluetoothStatus = this.bluetoothLabel + " : " + this.offText;
            }
            if (LauncherUtils.isAirplaneModeOn(this.context)) {
                this.flightModeStatus = this.flightModeLabel + " : " + this.onText;
            } else {
                this.flightModeStatus = this.flightModeLabel + " : " + this.offText;
            }
        } else {
            // A no-argument Handler binds to the calling thread's Looper, so the view must be
            // built on a thread that has one. The task is posted once, 350 ms later, and the lines
            // stay empty until then.
            Handler h2 = new Handler();
            StatusUpdateTask task = new StatusUpdateTask(this, 6);
            boolean showTouchDialog = ThemeState.showDialogTouchListener;
            h2.postDelayed(task, 350L);
            setOnTouchListener(new ViewTouchHandler(this, context, w, h, context, 17));
        }
    }

    @Override
    public void setColor(String colorHex) {
        // Only the stored value changes. onDraw passes colorHex to the color helper on every
        // frame, so invalidating is enough to repaint in the new color.
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
        // Re-reads the labels and on/off texts from the current resources and then re-queries all
        // three states, so each line reflects both the current strings and the present device
        // state.
        Resources r = this.context.getResources();
        this.wifiLabel = r.getString(R.string.wifi);
        this.bluetoothLabel = r.getString(R.string.bluetooth);
        this.flightModeLabel = r.getString(R.string.flightMode);
        this.onText = r.getString(R.string.on);
        this.offText = r.getString(R.string.off);

        if (LauncherUtils.isWifiEnabled(this.context)) {
            this.wifiStatus = this.onText;
        } else {
            this.wifiStatus = this.offText;
        }
        // Only the state part is ellipsized to textMaxWidth, measured with fillPaint; the label
        // and separator are never shortened.
        this.wifiStatus = ((this.wifiLabel + " : ") + TextUtils.ellipsize(this.wifiStatus, fillPaint, this.textMaxWidth, TextUtils.TruncateAt.END));

        if (LauncherUtils.isBluetoothEnabled()) {
            this.bluetoothStatus = this.onText;
        } else {
            this.bluetoothStatus = this.offText;
        }
        this.bluetoothStatus = ((this.bluetoothLabel + " : ") + TextUtils.ellipsize(this.bluetoothStatus, fillPaint, this.textMaxWidth, TextUtils.TruncateAt.END));

        if (LauncherUtils.isAirplaneModeOn(this.context)) {
            this.flightModeStatus = this.onText;
        } else {
            this.flightModeStatus = this.offText;
        }
        this.flightModeStatus = ((this.flightModeLabel + " : ") + TextUtils.ellipsize(this.flightModeStatus, fillPaint, this.textMaxWidth, TextUtils.TruncateAt.END));

        invalidate();
    }

    @Override
    public void setAirplaneEnabled(boolean isOn) {
        if (isOn) {
            this.flightModeStatus = this.onText;
        } else {
            this.flightModeStatus = this.offText;
        }
        // Here the state part may take only a third of textMaxWidth, 100 px for a 600 px view,
        // before it is cut with a trailing ellipsis.
        this.flightModeStatus = ((this.flightModeLabel + " : ") + TextUtils.ellipsize(this.flightModeStatus, fillPaint, this.textMaxWidth / 3.0f, TextUtils.TruncateAt.END));
        invalidate();
    }

    @Override
    public void setMobileDataEnabled(boolean isOn) {
    }

    @Override
    public void setWifiEnabled(boolean isOn) {
        if (isOn) {
            this.wifiStatus = this.onText;
        } else {
            this.wifiStatus = this.offText;
        }
        this.wifiStatus = ((this.wifiLabel + " : ") + TextUtils.ellipsize(this.wifiStatus, fillPaint, this.textMaxWidth / 3.0f, TextUtils.TruncateAt.END));
        invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean isOn) {
        if (isOn) {
            this.bluetoothStatus = this.onText;
        } else {
            this.bluetoothStatus = this.offText;
        }
        this.bluetoothStatus = ((this.bluetoothLabel + " : ") + TextUtils.ellipsize(this.bluetoothStatus, fillPaint, this.textMaxWidth / 3.0f, TextUtils.TruncateAt.END));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TextPaint fill = this.fillPaint;
        // Setting the typeface on every frame is what lets setTypeface take effect without
        // touching the paint there.
        fill.setTypeface(this.typeface);
        this.path.reset();
        // One horizontal path along the bottom edge, from a fifth of the width to one unit short
        // of the right edge, carries all three lines, and each vOffset lifts its line. For 600 x
        // 400 with unit 10, the Bluetooth baseline is at y 60 (-400 + 60), Wi-Fi at 210 (10 - 200)
        // and flight mode at 370 (-30).
        this.path.moveTo((float) this.width / 5.0f, (float) this.height);
        this.path.lineTo((float) (this.width - this.iconSize), (float) this.height);
        canvas.drawTextOnPath(this.bluetoothStatus, this.path, 0.0f, (float) ((-this.height) + (this.iconSize * 6)), fill);
        int i = this.iconSize;
        canvas.drawTextOnPath(this.wifiStatus, this.path, 0.0f, ((float) i) + (((float) (-this.height)) / 2.0f), fill);
        int i2 = this.iconSize;
        canvas.drawTextOnPath(this.flightModeStatus, this.path, 0.0f, (float) (-i2 * 3), fill);

        this.path.reset();
        // The box spans x from one unit to width/4 minus 8 units, and y from 2 units to height
        // minus 2 units. For 600 x 400 that is (10,20) to (70,380).
        this.path.moveTo((float) this.iconSize, (float) (this.iconSize * 2));
        this.path.lineTo(((float) this.width / 4.0f) - ((float) (this.iconSize * 8)), (float) (this.iconSize * 2));
        this.path.lineTo(((float) this.width / 4.0f) - ((float) (this.iconSize * 8)), (float) (this.height - (this.iconSize * 2)));
        this.path.lineTo((float) this.iconSize, (float) (this.height - (this.iconSize * 2)));
        this.path.close();

        TextPaint stroke = this.strokePaint;
        // strokePaint is fully restyled here because the fill pass below leaves it in FILL style
        // with the "#80" color.
        stroke.setStyle(Paint.Style.STROKE);
        float fontSize = ((float) this.height) / 8;
        stroke.setTextSize(fontSize);
        stroke.setStrokeWidth(((float) this.iconSize) / 2);
        // Outline pass, giving the helper the same "#FF" prefix that the constructor passes to
        // parseColor.
        ShapeMath.appendAndSetTextColor(new StringBuilder("#FF"), this.colorHex, stroke);
        stroke.setTypeface(this.typeface);
        stroke.setTextAlign(Paint.Align.LEFT);
        canvas.drawPath(this.path, stroke);

        // The second pass over the same path fills the box after the outline, this time with the
        // "#80" prefix before colorHex.
        stroke.setStyle(Paint.Style.FILL);
        stroke.setTextSize(fontSize);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#80"), this.colorHex, stroke);
        stroke.setTypeface(this.typeface);
        stroke.setTextAlign(Paint.Align.LEFT);
        canvas.drawPath(this.path, stroke);
    }
}
