/*
 * Draws three stacked tabs, each a rectangle whose right edge bulges as a quadratic curve, and
 * writes the Wi-Fi, Bluetooth and flight-mode lines along straight paths inside them. Every size
 * is an integer fraction of the construction width and height, computed once in the constructor.
 * The constructor also loads the strings and either reads the states once for preview or schedules
 * a StatusUpdateTask. The StatusUpdater setters only swap a state between the on and off texts and
 * invalidate. onDraw rebuilds one shared Path for each tab and each text line on every frame.
 */
package app.dial.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.touch.TouchHandler;
import app.util.LauncherUtils;
import app.util.ThemeState;

/**
 * Along-path status display — draws three stacked shapes with a curved right
 * edge, each with text showing the WiFi, Bluetooth or Flight Mode status.
 */
public final class StatusPathView extends RelativeLayout implements StatusUpdater {
    /**
     * Labels carry their own ": " separator. onDraw joins label and state at draw time, so the two
     * parts are stored separately.
     */
    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String flightModeLabel = "";
    /**
     * Hold only the on or off text, empty until the preview branch or a setter fills them.
     */
    public String wifiStatus = "";
    public String bluetoothStatus = "";
    public String flightModeStatus = "";
    public String onText = "";
    public String offText = "";
    /**
     * paint, path and textPaint stay null when both constructor sizes are zero; onDraw tests path
     * to skip drawing in that case.
     */
    public Paint paint;
    public boolean ready;
    public Path path;
    public String colorHex;
    public Typeface typeface;
    public TextPaint textPaint;
    public final Context context;

    public float scaleX;
    public float scaleY;
    /**
     * Base unit, w / 40 in integer division. A 400 px wide view gives 10, while a view narrower
     * than 40 px gives 0, which also zeroes the text size and outline width derived from it.
     */
    public int unit;
    public int inset;
    public int pathWidth;
    public int pathHeight;
    public int topY;
    public int curveY;
    public int textY;
    /**
     * Vertical step between rows; each lower tab and text line moves down by one more rowGap.
     */
    public int rowGap;
    /**
     * The right edge and text path of each lower row reach rowOffset further right than the row
     * above.
     */
    public int rowOffset;
    public int halfUnit;
    public int tripleUnit;
    public boolean hasStatus;

    public StatusPathView(Context context, int w, int h, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;

        // Sizes, paints and path are created only when w or h is non-zero. With both zero they
        // stay null, so onDraw draws nothing.
        if (w != 0 || h != 0) {
            this.unit = w / 40;
            this.colorHex = colorHex;
            this.halfUnit = this.unit / 2;
            this.inset = this.unit / 3;
            this.tripleUnit = this.unit * 3;
            // For a 400 x 600 view: unit 10, inset 3, tripleUnit 30, pathWidth 266, pathHeight
            // 200, textY 150, curveY 100, topY 60, rowGap 46 + 150 = 196, rowOffset 40.
            this.pathWidth = (w * 2) / 3;
            this.pathHeight = h / 3;
            this.textY = h / 4;
            this.curveY = h / 6;
            this.topY = h / 10;
            this.rowGap = h / 13 + this.textY;
            this.rowOffset = this.unit * 4;
            this.path = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextAlign(Paint.Align.LEFT);
            this.textPaint.setColor(-1);
            // Initial text size is 3 units minus the inset, 27 px for unit 10; onDraw overrides it
            // with exactly 3 units before drawing any text.
            this.textPaint.setTextSize((float) (this.tripleUnit - this.inset));
            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.typeface = typeface;
            Resources r = context.getResources();
            this.wifiLabel = r.getString(R.string.wifi) + ": ";
            this.bluetoothLabel = r.getString(R.string.bluetooth) + ": ";
            this.flightModeLabel = r.getString(R.string.flightMode) + ": ";
            this.onText = r.getString(R.string.on);
            this.offText = r.getString(R.string.off);

            if (isPreview) {
                // Preview: fixed labels and the states read once; no update task.
                this.wifiLabel = "wifi: ";
                this.bluetoothLabel = "bluetooth: ";
                this.flightModeLabel = "flightMode: ";

                if (LauncherUtils.isWifiEnabled(this.context)) {
                    this.wifiStatus = this.onText;
                } else {
                    this.wifiStatus = this.offText;
                }

                if (LauncherUtils.isBluetoothEnabled()) {
                    this.bluetoothStatus = this.onText;
                } else {
                    this.bluetoothStatus = this.offText;
                }

                if (LauncherUtils.isAirplaneModeOn(this.context)) {
                    this.flightModeStatus = this.onText;
                } else {
                    this.flightModeStatus = this.offText;
                }
            } else {
                // A no-argument Handler binds to the calling thread's Looper. The task is posted
                // once, 350 ms later, and the states stay empty until it or a setter fills them.
                Handler h2 = new Handler();
                StatusUpdateTask task = new StatusUpdateTask(this, 8);
                boolean showTouchDialog = ThemeState.showDialogTouchListener;
                h2.postDelayed(task, 350L);
            }
        }

        if (!isPreview) {
            // The touch handler is installed whenever the view is not a preview, even when both
            // sizes are zero and nothing is drawn.
            setOnTouchListener(new TouchHandler(this, context, context, 8));
        }
    }

    @Override
    public void setColor(String colorHex) {
        // onDraw hands colorHex to the color helper on every frame, so storing it and invalidating
        // is enough.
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
        // Reloads only the labels and the on/off texts. The stored states keep their old text
        // until the next setter call picks up the new onText or offText.
        Resources r = this.context.getResources();
        this.wifiLabel = r.getString(R.string.wifi) + ": ";
        this.bluetoothLabel = r.getString(R.string.bluetooth) + ": ";
        this.flightModeLabel = r.getString(R.string.flightMode) + ": ";
        this.onText = r.getString(R.string.on);
        this.offText = r.getString(R.string.off);

        invalidate();
    }

    @Override
    public void setAirplaneEnabled(boolean isOn) {
        if (isOn) {
            this.flightModeStatus = this.onText;
        } else {
            this.flightModeStatus = this.offText;
        }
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
        invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean isOn) {
        if (isOn) {
            this.bluetoothStatus = this.onText;
        } else {
            this.bluetoothStatus = this.offText;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // path is null only when the constructor received zero for both sizes.
        if (this.path == null) {
            return;
        }
        this.path.reset();
        // First tab: the top edge runs at topY from inset to pathWidth, then a quadratic curve
        // with control point (pathWidth + 3 units, curveY + unit) ends at pathWidth on pathHeight.
        // For 400 x 600 that is (3,60) to (266,60), control (296,110), end (266,200), then back to
        // (3,200).
        this.path.moveTo((float) this.inset, (float) this.topY);
        this.path.lineTo((float) this.pathWidth, (float) this.topY);
        this.path.quadTo((float) (this.pathWidth + this.tripleUnit), (float) (this.curveY + this.unit), (float) this.pathWidth, (float) this.pathHeight);
        this.path.lineTo((float) this.inset, (float) this.pathHeight);
        this.path.close();
        // Each tab is drawn twice: first an outline with the "#" prefix and a quarter-unit stroke,
        // then a fill with the "#4D" prefix. Style and width are reset for every tab because the
        // fill pass leaves the paint in FILL.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.unit) / 4);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // The second tab is the first shifted down by rowGap, with its right edge and control
        // point moved right by rowOffset; for the example sizes its top is at 256 and its bottom
        // at 396.
        this.path.moveTo((float) this.inset, (float) (this.topY + this.rowGap));
        this.path.lineTo((float) (this.pathWidth + this.rowOffset), (float) (this.topY + this.rowGap));
        this.path.quadTo((float) (this.pathWidth + this.tripleUnit + this.rowOffset), (float) (this.curveY + this.unit + this.rowGap), (float) (this.pathWidth + this.rowOffset), (float) (this.pathHeight + this.rowGap));
        this.path.lineTo((float) this.inset, (float) (this.pathHeight + this.rowGap));
        this.path.close();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.unit) / 4);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // The third tab uses twice both offsets, so its top is at 452 and its bottom at 592, which
        // still fits in a 600 px tall view.
        this.path.moveTo((float) this.inset, (float) (this.topY + (this.rowGap * 2)));
        this.path.lineTo((float) (this.pathWidth + (this.rowOffset * 2)), (float) (this.topY + (this.rowGap * 2)));
        this.path.quadTo((float) (this.pathWidth + this.tripleUnit + (this.rowOffset * 2)), (float) (this.curveY + this.unit + (this.rowGap * 2)), (float) (this.pathWidth + (this.rowOffset * 2)), (float) (this.pathHeight + (this.rowGap * 2)));
        this.path.lineTo((float) this.inset, (float) (this.pathHeight + (this.rowGap * 2)));
        this.path.close();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.unit) / 4);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // The typeface is applied here on every frame, which is how setTypeface takes effect.
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize((float) (this.unit * 3));
        // Text baselines sit at textY plus 0, 1 or 2 rowGaps, starting one unit from the left. For
        // the example they fall at y 150, 346 and 542, each inside its tab.
        this.path.moveTo((float) this.unit, (float) this.textY);
        this.path.lineTo((float) this.pathWidth, (float) this.textY);
        canvas.drawTextOnPath(this.wifiLabel + this.wifiStatus, this.path, 0.0f, 0.0f, this.textPaint);

        this.path.reset();
        this.path.moveTo((float) this.unit, (float) (this.textY + this.rowGap));
        this.path.lineTo((float) (this.pathWidth + this.rowOffset), (float) (this.textY + this.rowGap));
        canvas.drawTextOnPath(this.bluetoothLabel + this.bluetoothStatus, this.path, 0.0f, 0.0f, this.textPaint);

        this.path.reset();
        this.path.moveTo((float) this.unit, (float) (this.textY + (this.rowGap * 2)));
        this.path.lineTo((float) (this.pathWidth + (this.rowOffset * 2)), (float) (this.textY + (this.rowGap * 2)));
        canvas.drawTextOnPath(this.flightModeLabel + this.flightModeStatus, this.path, 0.0f, 0.0f, this.textPaint);
    }
}
