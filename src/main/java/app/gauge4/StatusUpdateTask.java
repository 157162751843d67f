/*
 * Refreshes one launcher widget view from current device state: storage figures, RAM figures, or
 * the on/off state of Wi-Fi, Bluetooth, airplane mode and mobile data. A task pairs a target
 * RelativeLayout with an integer taskType. run switches on that type, casts target to the one view
 * class that type expects, and writes derived texts, tints, percentages or sweep angles into that
 * view's public fields. It then either calls invalidate or starts a ValueAnimator to redraw the
 * view. Every figure is read fresh through LauncherUtils or system services on each run. Because
 * run changes views directly and calls invalidate and ValueAnimator.start in place, it has to
 * execute on the thread that owns those views.
 */
package app.gauge4;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.paint.PaintUtils;
import app.notes.AnimationUpdateListener;
import app.clock.LayoutUtils;
import app.util.LauncherUtils;
import app.dial.model.StatusPanelView;
import app.dial.model.StatusPathView;
import app.dial.model.ToggleStatusView;
import app.dial.model.TextStatusView;
import app.dial.model.VerticalToggleView;
import app.dial.model.ArcToggleView;
import app.dial.model.QuadIconTile;
import app.dial.model.LabeledTileView;
import app.dial.model.ShapeTileView;
import app.dial.model.StatusTileView;
import app.dial.model.TileGridView;
import app.dial.model.ToggleIconView;
import app.dial.model.ToggleLabelView;
import app.dial.model.ToggleCaptionView;
import app.dial.model.StatusLabelView;
import app.dial.model.StatusIconRowView;
import app.dial.model.StatusCircleView;
import app.dial.model.StatusShapeView;
import app.gauge5.MemoryBarView;
import app.gauge5.CircleGaugeView;
import app.gauge5.RamGauge;
import app.gauge5.DotGauge;
import app.gauge5.StorageGauge;

/**
 * The task holds only two final fields, so one instance can be posted and run again; each run
 * recomputes everything from the device state of that moment and keeps nothing itself between
 * runs.
 */
public final class StatusUpdateTask implements Runnable {
    /**
     * Selects the branch in run: 0 through 28 have their own cases, and any other value, negative
     * ones included, falls to the default branch, which expects a StorageGauge.
     */
    public final int taskType;
    /**
     * Must be an instance of the view class that the branch chosen by taskType casts to; every
     * branch reads and writes this view's public fields directly rather than through setters.
     */
    public final RelativeLayout target;

    /**
     * Stores both values without checking them, so a target whose class does not match taskType
     * only shows up as a ClassCastException when run executes.
     */
    public StatusUpdateTask(RelativeLayout target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Case 0: derives the used share of storage as a whole percent and animates a MemoryGauge from
     * 0 to that percent, instead of drawing the final value at once as updateRingProgress does.
     */
    private void animateBatteryLevel() {

        // Without memory stats the gauge animates to a fixed 50, and value keeps whatever
        // value it had before.
        if (LauncherUtils.isExternalStorageMounted()) {
            ((MemoryGauge) this.target).startTime = LauncherUtils.getInternalStorageTotal();
            ((MemoryGauge) this.target).endTime = LauncherUtils.getInternalStorageAvailable();
            ((MemoryGauge) this.target).startSweep = LauncherUtils.getFormattedSizeValue(((MemoryGauge) this.target).startTime);
            ((MemoryGauge) this.target).endSweep = LauncherUtils.getFormattedSizeValue(((MemoryGauge) this.target).endTime);
            ((MemoryGauge) this.target).currentSweep = ((MemoryGauge) this.target).startSweep - ((MemoryGauge) this.target).endSweep;
            // The branch is chosen by isExternalStorageMounted, while the figures read are the
            // internal storage total and available amounts. startTime and endTime keep the raw
            // sizes, startSweep and endSweep hold those sizes passed through
            // getFormattedSizeValue, and currentSweep holds their difference, the used amount in
            // the same units.
            MemoryGauge memoryGauge = (MemoryGauge) this.target;
            // Computed in float as 100 / startSweep * currentSweep, then truncated by the int
            // cast. Example: startSweep 8 and currentSweep 6 give 12.5 * 6 = 75. This must follow
            // the currentSweep line, which in turn needs startSweep and endSweep set first.
            memoryGauge.percent = (int) ((((float) 100) / ((MemoryGauge) this.target).startSweep) * ((float) ((MemoryGauge) this.target).currentSweep));
            ((MemoryGauge) this.target).value = PaintUtils.concat(new StringBuilder(), ((MemoryGauge) this.target).percent, "%");
        } else {
            ((MemoryGauge) this.target).percent = 50;
        }
        // Both branches reach this point with percent set, so the animation always has an end
        // value, either the computed share or the fallback.
        MemoryGauge gauge = (MemoryGauge) this.target;
        // Interpolates a float from 0 to percent over a fixed 1000 ms, so a gauge at 75 and one at
        // 10 both finish in one second. percent itself is not changed by the animation; the
        // per-frame values come from the animator through the listener.
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, (float) gauge.percent).setDuration(1000L);
        // The animator is stored on the gauge before it starts, so the view holds the running
        // instance; each run replaces this field with a new animator, and this method does not
        // cancel the one it held before.
        gauge.animator = duration;
        // The listener gets the gauge and the tag 6; the other animated gauges pass 7 in case 26
        // and 8 in case 27 with their own views.
        duration.addUpdateListener(new AnimationUpdateListener(gauge, 6));
        // Started through the field, which holds the same object assigned above, after the
        // listener is attached so that the listener is in place from the first update.
        gauge.animator.start();
    }

    /**
     * Fills the total, free and used memory lines of a StorageLabelView and fits every string to
     * the view width.
     */
    private void updateMemoryLabels() {
        // The three values are read from LauncherUtils on each run, formatted by formatFileSize
        // and prefixed with ": ". The label fields are only fitted here, never reassigned from a
        // source.
        StorageLabelView labelView = (StorageLabelView) this.target;
        labelView.totalValue = ": " + LauncherUtils.formatFileSize(LauncherUtils.getInternalStorageTotal());
        labelView.freeValue = ": " + LauncherUtils.formatFileSize(LauncherUtils.getInternalStorageAvailable());
        // Used is computed as total minus available from two more reads, not from the figures on
        // the two lines above, so if storage changes between the calls the three displayed values
        // need not add up exactly.
        labelView.usedValue = ": " + LauncherUtils.formatFileSize(LauncherUtils.getInternalStorageTotal() - LauncherUtils.getInternalStorageAvailable());
        // Labels and values are all fitted to width - labelX. A label ellipsized here is
        // stored back, so later runs start from the already shortened text.
        labelView.totalLabel = (String) TextUtils.ellipsize(labelView.totalLabel, labelView.textPaint, ((float) labelView.width) - labelView.labelX, TextUtils.TruncateAt.END);
        labelView.freeLabel = (String) TextUtils.ellipsize(labelView.freeLabel, labelView.textPaint, ((float) labelView.width) - labelView.labelX, TextUtils.TruncateAt.END);
        labelView.usedLabel = (String) TextUtils.ellipsize(labelView.usedLabel, labelView.textPaint, ((float) labelView.width) - labelView.labelX, TextUtils.TruncateAt.END);
        labelView.totalValue = (String) TextUtils.ellipsize(labelView.totalValue, labelView.textPaint, ((float) labelView.width) - labelView.labelX, TextUtils.TruncateAt.END);
        labelView.freeValue = (String) TextUtils.ellipsize(labelView.freeValue, labelView.textPaint, ((float) labelView.width) - labelView.labelX, TextUtils.TruncateAt.END);
        labelView.usedValue = (String) TextUtils.ellipsize(labelView.usedValue, labelView.textPaint, ((float) labelView.width) - labelView.labelX, TextUtils.TruncateAt.END);
        // Requested only after all six strings have been replaced and fitted.
        labelView.invalidate();
    }

    /**
     * Case 2: the same storage derivation as animateBatteryLevel, but the ring is drawn at once:
     * percent is turned into sweepAngle at 3.6 degrees per percent, so 0 to 100 spans a full
     * 360-degree turn, and the view is invalidated.
     */
    private void updateRingProgress() {

        // In the mounted branch percent 40 gives sweepAngle 144.0; in the fallback percent 50
        // gives 180.0, half the circle, while valueText keeps whatever text it held before.
        if (LauncherUtils.isExternalStorageMounted()) {
            ((RingChartView) this.target).startTime = LauncherUtils.getInternalStorageTotal();
            ((RingChartView) this.target).endTime = LauncherUtils.getInternalStorageAvailable();
            ((RingChartView) this.target).startSweep = LauncherUtils.getFormattedSizeValue(((RingChartView) this.target).startTime);
            ((RingChartView) this.target).endSweep = LauncherUtils.getFormattedSizeValue(((RingChartView) this.target).endTime);
            ((RingChartView) this.target).currentSweep = ((RingChartView) this.target).startSweep - ((RingChartView) this.target).endSweep;
            RingChartView ringChartView = (RingChartView) this.target;
            // The int cast truncates before the angle is derived, so a computed 62.9 becomes 62
            // and the sweep is 223.2 rather than 226.44.
            ringChartView.percent = (int) ((((float) 100) / ((RingChartView) this.target).startSweep) * ((float) ((RingChartView) this.target).currentSweep));
            ((RingChartView) this.target).sweepAngle = (float) (((RingChartView) this.target).percent * 3.6d);
            ((RingChartView) this.target).valueText = PaintUtils.concat(new StringBuilder(), ((RingChartView) this.target).percent, "%");
        } else {
            ((RingChartView) this.target).percent = 50;
            ((RingChartView) this.target).sweepAngle = (float) (((RingChartView) this.target).percent * 3.6d);
        }
        ((RingChartView) this.target).invalidate();
    }

    /**
     * Case 3: the updateRingProgress flow for a MemoryRingView, whose lastTick and lastValue hold
     * the formatted total and available sizes, pendingValue their difference, and tickCount the
     * truncated percent.
     */
    private void updateUsageRing() {

        // In the fallback only tickCount is set, to 50; sweepAngle and valueText stay as the
        // previous run or the view left them.
        if (LauncherUtils.isExternalStorageMounted()) {
            ((MemoryRingView) this.target).startTime = LauncherUtils.getInternalStorageTotal();
            ((MemoryRingView) this.target).endTime = LauncherUtils.getInternalStorageAvailable();
            ((MemoryRingView) this.target).lastTick = LauncherUtils.getFormattedSizeValue(((MemoryRingView) this.target).startTime);
            ((MemoryRingView) this.target).lastValue = LauncherUtils.getFormattedSizeValue(((MemoryRingView) this.target).endTime);
            ((MemoryRingView) this.target).pendingValue = ((MemoryRingView) this.target).lastTick - ((MemoryRingView) this.target).lastValue;
            MemoryRingView memoryRingView = (MemoryRingView) this.target;
            // Example: lastTick 64 and pendingValue 16 give 100 / 64 = 1.5625, times 16 = 25.0, so
            // tickCount is 25.
            memoryRingView.tickCount = (int) ((((float) 100) / ((MemoryRingView) this.target).lastTick) * ((float) ((MemoryRingView) this.target).pendingValue));
            ((MemoryRingView) this.target).valueText = PaintUtils.concat(new StringBuilder(), ((MemoryRingView) this.target).tickCount, "%");
            // This replaces the valueText set on the line above. Because tickCount is already
            // an int, Math.round leaves it unchanged: 42 gives "42%".
            MemoryRingView ringView = (MemoryRingView) this.target;
            // The int tickCount is widened to float here, so the value used for both the angle and
            // the text is a whole number.
            float percent = (float) ((MemoryRingView) this.target).tickCount;
            // With tickCount 25 this gives 90 degrees, a quarter turn.
            ringView.sweepAngle = 3.6f * percent;
            ((MemoryRingView) this.target).valueText = Math.round(percent) + "%";
        } else {
            ((MemoryRingView) this.target).tickCount = 50;
        }
        ((MemoryRingView) this.target).invalidate();
    }

    /**
     * Same flow as updateUsageRing for a GradientDashRingView; the fallback branch also leaves
     * sweepAngle and valueText untouched.
     */
    private void updateUsageRingWithLabel() {

        if (LauncherUtils.isExternalStorageMounted()) {
            ((GradientDashRingView) this.target).startTime = LauncherUtils.getInternalStorageTotal();
            ((GradientDashRingView) this.target).endTime = LauncherUtils.getInternalStorageAvailable();
            ((GradientDashRingView) this.target).lastTick = LauncherUtils.getFormattedSizeValue(((GradientDashRingView) this.target).startTime);
            ((GradientDashRingView) this.target).lastValue = LauncherUtils.getFormattedSizeValue(((GradientDashRingView) this.target).endTime);
            ((GradientDashRingView) this.target).pendingValue = ((GradientDashRingView) this.target).lastTick - ((GradientDashRingView) this.target).lastValue;
            GradientDashRingView gradientDashRingView = (GradientDashRingView) this.target;
            // Example: lastTick 128 and pendingValue 100 give 0.78125 * 100 = 78.125, cut to 78 by
            // the int cast.
            gradientDashRingView.tickCount = (int) ((((float) 100) / ((GradientDashRingView) this.target).lastTick) * ((float) ((GradientDashRingView) this.target).pendingValue));
            ((GradientDashRingView) this.target).valueText = PaintUtils.concat(new StringBuilder(), ((GradientDashRingView) this.target).tickCount, "%");
            GradientDashRingView dashRingView = (GradientDashRingView) this.target;
            // Rounding a float made from an int leaves the number unchanged, so round equals
            // tickCount; for 78 the sweep is 280.8 degrees.
            float round = (float) Math.round((float) ((GradientDashRingView) this.target).tickCount);
            dashRingView.sweepAngle = 3.6f * round;
            // Overwrites the text set by concat just above with the same number followed by "%",
            // for example "78%".
            dashRingView.valueText = Math.round(round) + "%";
        } else {
            ((GradientDashRingView) this.target).tickCount = 50;
        }
        ((GradientDashRingView) this.target).invalidate();
    }

    /**
     * Case 5: the identical storage computation for a DotRingView; the fallback again sets only
     * tickCount and leaves sweepAngle and valueText as they were.
     */
    private void updateUsageRingSmall() {

        if (LauncherUtils.isExternalStorageMounted()) {
            ((DotRingView) this.target).startTime = LauncherUtils.getInternalStorageTotal();
            ((DotRingView) this.target).endTime = LauncherUtils.getInternalStorageAvailable();
            ((DotRingView) this.target).lastTick = LauncherUtils.getFormattedSizeValue(((DotRingView) this.target).startTime);
            ((DotRingView) this.target).lastValue = LauncherUtils.getFormattedSizeValue(((DotRingView) this.target).endTime);
            ((DotRingView) this.target).pendingValue = ((DotRingView) this.target).lastTick - ((DotRingView) this.target).lastValue;
            DotRingView dotRingView = (DotRingView) this.target;
            // Example: lastTick 32 and pendingValue 8 give 100 / 32 = 3.125, times 8 = 25.0, so
            // tickCount is 25.
            dotRingView.tickCount = (int) ((((float) 100) / ((DotRingView) this.target).lastTick) * ((float) ((DotRingView) this.target).pendingValue));
            ((DotRingView) this.target).valueText = PaintUtils.concat(new StringBuilder(), ((DotRingView) this.target).tickCount, "%");
            DotRingView ringView = (DotRingView) this.target;
            float round = (float) Math.round((float) ((DotRingView) this.target).tickCount);
            // Since round equals tickCount, 100 percent gives exactly 360.0 and 25 percent gives
            // 90.0.
            ringView.sweepAngle = 3.6f * round;
            // Replaces the concat text written above; the visible result is the same whole number
            // with a "%" suffix.
            ringView.valueText = Math.round(round) + "%";
        } else {
            ((DotRingView) this.target).tickCount = 50;
        }
        ((DotRingView) this.target).invalidate();
    }

    /**
     * Case 6: sets each of three rows to onText or offText from the live Wi-Fi, Bluetooth and
     * airplane-mode checks, then rebuilds the row as its label, " : " and the fitted state text.
     */
    private void updateLabelRows() {
        StatusPanelView statusPanelView = (StatusPanelView) this.target;
        // The Wi-Fi and airplane-mode checks take the view's context, while isBluetoothEnabled
        // takes no argument.
        if (LauncherUtils.isWifiEnabled(statusPanelView.context)) {
            // At this point the row field briefly holds only the bare state text; it is
            // overwritten with the composed line below.
            statusPanelView.wifiStatus = statusPanelView.onText;
        } else {
            statusPanelView.wifiStatus = statusPanelView.offText;
        }
        // Only the on/off part is fitted to textMaxWidth; the label and " : " are prepended
        // afterwards, so the full line can be wider than textMaxWidth.
        statusPanelView.wifiStatus = statusPanelView.wifiLabel + " : " + TextUtils.ellipsize(statusPanelView.wifiStatus, statusPanelView.fillPaint, (float) statusPanelView.textMaxWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            statusPanelView.bluetoothStatus = statusPanelView.onText;
        } else {
            statusPanelView.bluetoothStatus = statusPanelView.offText;
        }
        // Same two-step pattern as the Wi-Fi row: the field first holds onText or offText, then
        // the full line with only the state part fitted to textMaxWidth.
        statusPanelView.bluetoothStatus = statusPanelView.bluetoothLabel + " : " + TextUtils.ellipsize(statusPanelView.bluetoothStatus, statusPanelView.fillPaint, (float) statusPanelView.textMaxWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(statusPanelView.context)) {
            statusPanelView.flightModeStatus = statusPanelView.onText;
        } else {
            statusPanelView.flightModeStatus = statusPanelView.offText;
        }
        // The airplane-mode row is built the same way; after this step all three rows hold
        // composed lines.
        statusPanelView.flightModeStatus = statusPanelView.flightModeLabel + " : " + TextUtils.ellipsize(statusPanelView.flightModeStatus, statusPanelView.fillPaint, (float) statusPanelView.textMaxWidth, TextUtils.TruncateAt.END);
        // Requested once after all three rows are rebuilt.
        statusPanelView.invalidate();
    }

    /**
     * Case 10: builds the same three label-and-state lines as updateLabelRows for a
     * TextStatusView, using onLabel and offLabel and no ellipsizing, so each line keeps its full
     * length whatever the view width.
     */
    private void updateLabelPrefixes() {
        TextStatusView textStatusView = (TextStatusView) this.target;
        if (LauncherUtils.isWifiEnabled(textStatusView.context)) {
            // The whole line is composed in a single assignment, so the field never holds the bare
            // state text.
            textStatusView.wifiLine = textStatusView.wifiLabel + " : " + textStatusView.onLabel;
        } else {
            textStatusView.wifiLine = textStatusView.wifiLabel + " : " + textStatusView.offLabel;
        }
        if (LauncherUtils.isBluetoothEnabled()) {
            textStatusView.bluetoothLine = textStatusView.bluetoothLabel + " : " + textStatusView.onLabel;
        } else {
            textStatusView.bluetoothLine = textStatusView.bluetoothLabel + " : " + textStatusView.offLabel;
        }
        if (LauncherUtils.isAirplaneModeOn(textStatusView.context)) {
            textStatusView.flightModeLine = textStatusView.flightModeLabel + " : " + textStatusView.onLabel;
        } else {
            textStatusView.flightModeLine = textStatusView.flightModeLabel + " : " + textStatusView.offLabel;
        }
        textStatusView.invalidate();
    }

    /**
     * VerticalToggleView: each enabled toggle gets the accent tint and enabledText, and each
     * disabled one is tinted white with disabledText. Each text is fitted to size.
     */
    private void updateIconTints() {
        VerticalToggleView verticalToggleView = (VerticalToggleView) this.target;
        if (LauncherUtils.isWifiEnabled(verticalToggleView.context)) {
            verticalToggleView.wifiLabel = verticalToggleView.enabledText;
            // The accent color is built on each call by appendAndParseColor from a builder already
            // holding "#" and colorHex; SRC_ATOP draws that color only where the icon has pixels,
            // keeping its shape.
            verticalToggleView.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.wifiLabel = verticalToggleView.disabledText;
            // Disabled icons are set to white explicitly, so turning a toggle off replaces an
            // earlier accent tint, unlike cases 13, 17 and 23, which only tint when on.
            verticalToggleView.wifiIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        // Ellipsizing follows the assignment so it applies to whichever of enabledText or
        // disabledText was chosen.
        verticalToggleView.wifiLabel = (String) TextUtils.ellipsize(verticalToggleView.wifiLabel, verticalToggleView.textPaint, (float) verticalToggleView.size, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            verticalToggleView.bluetoothLabel = verticalToggleView.enabledText;
            verticalToggleView.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.bluetoothLabel = verticalToggleView.disabledText;
            verticalToggleView.bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        // Fitted to the full size, the same width every label of this view gets.
        verticalToggleView.bluetoothLabel = (String) TextUtils.ellipsize(verticalToggleView.bluetoothLabel, verticalToggleView.textPaint, (float) verticalToggleView.size, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(verticalToggleView.context)) {
            verticalToggleView.airplaneLabel = verticalToggleView.enabledText;
            verticalToggleView.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.airplaneLabel = verticalToggleView.disabledText;
            verticalToggleView.airplaneIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        verticalToggleView.airplaneLabel = (String) TextUtils.ellipsize(verticalToggleView.airplaneLabel, verticalToggleView.textPaint, (float) verticalToggleView.size, TextUtils.TruncateAt.END);
        // Mobile data is the fourth toggle here; the three-row views of cases 6, 8, 10 and 20 have
        // no mobile data row.
        if (LauncherUtils.isMobileDataEnabled(verticalToggleView.context)) {
            verticalToggleView.dataLabel = verticalToggleView.enabledText;
            verticalToggleView.dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.colorHex), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.dataLabel = verticalToggleView.disabledText;
            verticalToggleView.dataIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        // The last label is fitted before the single redraw below.
        verticalToggleView.dataLabel = (String) TextUtils.ellipsize(verticalToggleView.dataLabel, verticalToggleView.textPaint, (float) verticalToggleView.size, TextUtils.TruncateAt.END);
        verticalToggleView.invalidate();
    }

    /**
     * Case 12: tints the four icons through ArcToggleView.tintIcon with each live state, then sets
     * each label to enabledText or disabledText fitted to a third of size; the carrier name comes
     * last and gets the full size.
     */
    private void updateOperatorLabels() {
        ArcToggleView arcToggleView = (ArcToggleView) this.target;
        // The states are read once here for tinting and read again below for the labels.
        arcToggleView.tintIcon(arcToggleView.wifiIcon, LauncherUtils.isWifiEnabled(arcToggleView.context));
        arcToggleView.tintIcon(arcToggleView.bluetoothIcon, LauncherUtils.isBluetoothEnabled());
        arcToggleView.tintIcon(arcToggleView.airplaneIcon, LauncherUtils.isAirplaneModeOn(arcToggleView.context));
        arcToggleView.tintIcon(arcToggleView.dataIcon, LauncherUtils.isMobileDataEnabled(arcToggleView.context));
        if (LauncherUtils.isWifiEnabled(arcToggleView.context)) {
            arcToggleView.wifiLabel = arcToggleView.enabledText;
        } else {
            arcToggleView.wifiLabel = arcToggleView.disabledText;
        }
        // size / 3.0f divides in float, so a size of 100 leaves 33.33 pixels for each label.
        arcToggleView.wifiLabel = (String) TextUtils.ellipsize(arcToggleView.wifiLabel, arcToggleView.textPaint, ((float) arcToggleView.size) / 3.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            arcToggleView.bluetoothLabel = arcToggleView.enabledText;
        } else {
            arcToggleView.bluetoothLabel = arcToggleView.disabledText;
        }
        arcToggleView.bluetoothLabel = (String) TextUtils.ellipsize(arcToggleView.bluetoothLabel, arcToggleView.textPaint, ((float) arcToggleView.size) / 3.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(arcToggleView.context)) {
            arcToggleView.airplaneLabel = arcToggleView.enabledText;
        } else {
            arcToggleView.airplaneLabel = arcToggleView.disabledText;
        }
        arcToggleView.airplaneLabel = (String) TextUtils.ellipsize(arcToggleView.airplaneLabel, arcToggleView.textPaint, ((float) arcToggleView.size) / 3.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isMobileDataEnabled(arcToggleView.context)) {
            arcToggleView.dataLabel = arcToggleView.enabledText;
        } else {
            arcToggleView.dataLabel = arcToggleView.disabledText;
        }
        arcToggleView.dataLabel = (String) TextUtils.ellipsize(arcToggleView.dataLabel, arcToggleView.textPaint, ((float) arcToggleView.size) / 3.0f, TextUtils.TruncateAt.END);
        // getSystemService("phone") returns the telephony service, cast to TelephonyManager;
        // getNetworkOperatorName gives the name of the registered network operator, which replaces
        // the previous carrierLabel on each run.
        arcToggleView.carrierLabel = ((TelephonyManager) arcToggleView.context.getSystemService("phone")).getNetworkOperatorName();
        // Fitted to the full size, three times the width each toggle label gets.
        arcToggleView.carrierLabel = (String) TextUtils.ellipsize(arcToggleView.carrierLabel, arcToggleView.textPaint, (float) arcToggleView.size, TextUtils.TruncateAt.END);
        // Requested once, after the icons, labels and carrier name are all set.
        arcToggleView.invalidate();
    }

    // Each task type refreshes the state of one kind of widget view.
    @Override
    public final void run() {
        // The type is copied to a local and switched on; every case ends in break, so each run
        // performs exactly one view update.
        int type = this.taskType;
        switch (type) {
            // Cases 0 to 5 update storage views, 6 to 24 toggle views, and 25 to 28 plus the
            // default branch RAM views.
            case 0:
                animateBatteryLevel();
                break;
            case 1:
                updateMemoryLabels();
                break;
            case 2:
                updateRingProgress();
                break;
            case 3:
                updateUsageRing();
                break;
            case 4:
                updateUsageRingWithLabel();
                break;
            case 5:
                updateUsageRingSmall();
                break;
            case 6:
                updateLabelRows();
                break;
            case 7:
                ShapeTileView shapeTileView = (ShapeTileView) this.target;
                // Passes each toggle's drawable resource along with its on/off state; case 24
                // refreshes the same view class through tintIcon instead.
                shapeTileView.tintIconOrLoad(shapeTileView.wifiIcon, LauncherUtils.isWifiEnabled(shapeTileView.context), R.drawable.wifi);
                shapeTileView.tintIconOrLoad(shapeTileView.bluetoothIcon, LauncherUtils.isBluetoothEnabled(), R.drawable.bluetooth);
                shapeTileView.tintIconOrLoad(shapeTileView.airplaneIcon, LauncherUtils.isAirplaneModeOn(shapeTileView.context), R.drawable.airplane);
                shapeTileView.tintIconOrLoad(shapeTileView.dataIcon, LauncherUtils.isMobileDataEnabled(shapeTileView.context), R.drawable.data);
                shapeTileView.invalidate();
                break;
            case 8:
                // Case 8: stores only the bare onText or offText for each of three toggles; no
                // label is prepended and nothing is ellipsized here.
                StatusPathView statusPathView = (StatusPathView) this.target;
                if (LauncherUtils.isWifiEnabled(statusPathView.context)) {
                    statusPathView.wifiStatus = statusPathView.onText;
                } else {
                    statusPathView.wifiStatus = statusPathView.offText;
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusPathView.bluetoothStatus = statusPathView.onText;
                } else {
                    statusPathView.bluetoothStatus = statusPathView.offText;
                }
                if (LauncherUtils.isAirplaneModeOn(statusPathView.context)) {
                    statusPathView.flightModeStatus = statusPathView.onText;
                } else {
                    statusPathView.flightModeStatus = statusPathView.offText;
                }
                statusPathView.invalidate();
                break;
            case 9:
                ToggleStatusView toggleStatusView = (ToggleStatusView) this.target;
                // All text work for this view is left to its own updateStatusText; this branch
                // only calls it and then requests the redraw.
                toggleStatusView.updateStatusText();
                toggleStatusView.invalidate();
                break;
            case 10:
                updateLabelPrefixes();
                break;
            case 11:
                updateIconTints();
                break;
            case 12:
                updateOperatorLabels();
                break;
            case 13:
                // Case 13: tints each of four icons with the accent color only when its toggle is
                // on; when a toggle is off nothing is applied, so that icon keeps whatever color
                // filter it already had.
                QuadIconTile quadIconTile = (QuadIconTile) this.target;
                if (LauncherUtils.isWifiEnabled(quadIconTile.context)) {
                    quadIconTile.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    quadIconTile.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                // Airplane mode is read from the system setting airplane_mode_on with default 0,
                // so a missing setting counts as off and any nonzero value as on; most other cases
                // use LauncherUtils.isAirplaneModeOn instead.
                if (Settings.System.getInt(quadIconTile.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
                    quadIconTile.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isMobileDataEnabled(quadIconTile.context)) {
                    quadIconTile.dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                quadIconTile.invalidate();
                break;
            case 14:
                // Case 14: for each of four toggles picks enabledText or disabledText, tints the
                // icon through tintIcon with the same flag, and fits the label to width / 3.0f.
                LabeledTileView labeledTileView = (LabeledTileView) this.target;
                if (LauncherUtils.isWifiEnabled(labeledTileView.context)) {
                    labeledTileView.wifiLabel = labeledTileView.enabledText;
                    labeledTileView.tintIcon(labeledTileView.wifiIcon, true);
                } else {
                    labeledTileView.wifiLabel = labeledTileView.disabledText;
                    labeledTileView.tintIcon(labeledTileView.wifiIcon, false);
                }
                // Fitted after the assignment so it applies to whichever text was chosen; a width
                // of 300 gives each label 100 pixels.
                labeledTileView.wifiLabel = (String) TextUtils.ellipsize(labeledTileView.wifiLabel, labeledTileView.textPaint, ((float) labeledTileView.width) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    labeledTileView.bluetoothLabel = labeledTileView.enabledText;
                    labeledTileView.tintIcon(labeledTileView.bluetoothIcon, true);
                } else {
                    labeledTileView.bluetoothLabel = labeledTileView.disabledText;
                    labeledTileView.tintIcon(labeledTileView.bluetoothIcon, false);
                }
                labeledTileView.bluetoothLabel = (String) TextUtils.ellipsize(labeledTileView.bluetoothLabel, labeledTileView.textPaint, ((float) labeledTileView.width) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(labeledTileView.context)) {
                    labeledTileView.airplaneLabel = labeledTileView.enabledText;
                    labeledTileView.tintIcon(labeledTileView.airplaneIcon, true);
                } else {
                    labeledTileView.airplaneLabel = labeledTileView.disabledText;
                    labeledTileView.tintIcon(labeledTileView.airplaneIcon, false);
                }
                labeledTileView.airplaneLabel = (String) TextUtils.ellipsize(labeledTileView.airplaneLabel, labeledTileView.textPaint, ((float) labeledTileView.width) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(labeledTileView.context)) {
                    labeledTileView.dataLabel = labeledTileView.enabledText;
                    labeledTileView.tintIcon(labeledTileView.dataIcon, true);
                } else {
                    labeledTileView.dataLabel = labeledTileView.disabledText;
                    labeledTileView.tintIcon(labeledTileView.dataIcon, false);
                }
                labeledTileView.dataLabel = (String) TextUtils.ellipsize(labeledTileView.dataLabel, labeledTileView.textPaint, ((float) labeledTileView.width) / 3.0f, TextUtils.TruncateAt.END);
                labeledTileView.invalidate();
                break;
            case 15:
                // Case 15: the case 14 pattern for a StatusTileView, but fitting uses labelPaint
                // and size / 3.0f, and a carrier name from the telephony service is added at the
                // full size.
                StatusTileView statusTileView = (StatusTileView) this.target;
                if (LauncherUtils.isWifiEnabled(statusTileView.context)) {
                    statusTileView.wifiLabel = statusTileView.enabledText;
                    statusTileView.tintIcon(statusTileView.wifiIcon, true);
                } else {
                    statusTileView.wifiLabel = statusTileView.disabledText;
                    statusTileView.tintIcon(statusTileView.wifiIcon, false);
                }
                statusTileView.wifiLabel = (String) TextUtils.ellipsize(statusTileView.wifiLabel, statusTileView.labelPaint, ((float) statusTileView.size) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusTileView.bluetoothLabel = statusTileView.enabledText;
                    statusTileView.tintIcon(statusTileView.bluetoothIcon, true);
                } else {
                    statusTileView.bluetoothLabel = statusTileView.disabledText;
                    statusTileView.tintIcon(statusTileView.bluetoothIcon, false);
                }
                statusTileView.bluetoothLabel = (String) TextUtils.ellipsize(statusTileView.bluetoothLabel, statusTileView.labelPaint, ((float) statusTileView.size) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(statusTileView.context)) {
                    statusTileView.airplaneLabel = statusTileView.enabledText;
                    statusTileView.tintIcon(statusTileView.airplaneIcon, true);
                } else {
                    statusTileView.airplaneLabel = statusTileView.disabledText;
                    statusTileView.tintIcon(statusTileView.airplaneIcon, false);
                }
                statusTileView.airplaneLabel = (String) TextUtils.ellipsize(statusTileView.airplaneLabel, statusTileView.labelPaint, ((float) statusTileView.size) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(statusTileView.context)) {
                    statusTileView.dataLabel = statusTileView.enabledText;
                    statusTileView.tintIcon(statusTileView.dataIcon, true);
                } else {
                    statusTileView.dataLabel = statusTileView.disabledText;
                    statusTileView.tintIcon(statusTileView.dataIcon, false);
                }
                statusTileView.dataLabel = (String) TextUtils.ellipsize(statusTileView.dataLabel, statusTileView.labelPaint, ((float) statusTileView.size) / 3.0f, TextUtils.TruncateAt.END);
                // Read fresh from the telephony service on each run and fitted on the next line to
                // the full size.
                statusTileView.carrierLabel = ((TelephonyManager) statusTileView.context.getSystemService("phone")).getNetworkOperatorName();
                statusTileView.carrierLabel = (String) TextUtils.ellipsize(statusTileView.carrierLabel, statusTileView.labelPaint, (float) statusTileView.size, TextUtils.TruncateAt.END);
                statusTileView.invalidate();
                break;
            case 16:
                // Case 16: icons only for three toggles, with no labels and no mobile data;
                // tintIcon receives the literal true or false of each branch.
                TileGridView tileGridView = (TileGridView) this.target;
                if (LauncherUtils.isWifiEnabled(tileGridView.context)) {
                    tileGridView.tintIcon(tileGridView.wifiIcon, true);
                } else {
                    tileGridView.tintIcon(tileGridView.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    tileGridView.tintIcon(tileGridView.bluetoothIcon, true);
                } else {
                    tileGridView.tintIcon(tileGridView.bluetoothIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(tileGridView.context)) {
                    tileGridView.tintIcon(tileGridView.airplaneIcon, true);
                } else {
                    tileGridView.tintIcon(tileGridView.airplaneIcon, false);
                }
                tileGridView.invalidate();
                break;
            case 17:
                // Case 17: the accent-only tinting of case 13 for a ToggleIconView, including the
                // direct airplane_mode_on read with default 0.
                ToggleIconView toggleIconView = (ToggleIconView) this.target;
                if (LauncherUtils.isWifiEnabled(toggleIconView.context)) {
                    toggleIconView.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    toggleIconView.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                if (Settings.System.getInt(toggleIconView.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
                    toggleIconView.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isMobileDataEnabled(toggleIconView.context)) {
                    toggleIconView.dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.colorHex), PorterDuff.Mode.SRC_ATOP);
                }
                toggleIconView.invalidate();
                break;
            case 18:
                // Like case 14, but the texts are fitted to the full width instead of a third
                // of it.
                ToggleLabelView toggleLabelView = (ToggleLabelView) this.target;
                if (LauncherUtils.isWifiEnabled(toggleLabelView.context)) {
                    toggleLabelView.wifiLabel = toggleLabelView.enabledText;
                    toggleLabelView.tintIcon(toggleLabelView.wifiIcon, true);
                } else {
                    toggleLabelView.wifiLabel = toggleLabelView.disabledText;
                    toggleLabelView.tintIcon(toggleLabelView.wifiIcon, false);
                }
                toggleLabelView.wifiLabel = (String) TextUtils.ellipsize(toggleLabelView.wifiLabel, toggleLabelView.textPaint, (float) toggleLabelView.width, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    toggleLabelView.bluetoothLabel = toggleLabelView.enabledText;
                    toggleLabelView.tintIcon(toggleLabelView.bluetoothIcon, true);
                } else {
                    toggleLabelView.bluetoothLabel = toggleLabelView.disabledText;
                    toggleLabelView.tintIcon(toggleLabelView.bluetoothIcon, false);
                }
                toggleLabelView.bluetoothLabel = (String) TextUtils.ellipsize(toggleLabelView.bluetoothLabel, toggleLabelView.textPaint, (float) toggleLabelView.width, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(toggleLabelView.context)) {
                    toggleLabelView.airplaneLabel = toggleLabelView.enabledText;
                    toggleLabelView.tintIcon(toggleLabelView.airplaneIcon, true);
                } else {
                    toggleLabelView.airplaneLabel = toggleLabelView.disabledText;
                    toggleLabelView.tintIcon(toggleLabelView.airplaneIcon, false);
                }
                toggleLabelView.airplaneLabel = (String) TextUtils.ellipsize(toggleLabelView.airplaneLabel, toggleLabelView.textPaint, (float) toggleLabelView.width, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(toggleLabelView.context)) {
                    toggleLabelView.dataLabel = toggleLabelView.enabledText;
                    toggleLabelView.tintIcon(toggleLabelView.dataIcon, true);
                } else {
                    toggleLabelView.dataLabel = toggleLabelView.disabledText;
                    toggleLabelView.tintIcon(toggleLabelView.dataIcon, false);
                }
                toggleLabelView.dataLabel = (String) TextUtils.ellipsize(toggleLabelView.dataLabel, toggleLabelView.textPaint, (float) toggleLabelView.width, TextUtils.TruncateAt.END);
                toggleLabelView.invalidate();
                break;
            case 19:
                // Case 19: the case 14 pattern for a ToggleCaptionView, with the width divided as
                // described below.
                ToggleCaptionView toggleCaptionView = (ToggleCaptionView) this.target;
                if (LauncherUtils.isWifiEnabled(toggleCaptionView.context)) {
                    toggleCaptionView.wifiLabel = toggleCaptionView.enabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.wifiIcon, true);
                } else {
                    toggleCaptionView.wifiLabel = toggleCaptionView.disabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.wifiIcon, false);
                }
                // If width is an int, this divides before widening to float. For example, 100
                // gives 33 rather than the 33.33 of the cases that divide by 3.0f.
                toggleCaptionView.wifiLabel = (String) TextUtils.ellipsize(toggleCaptionView.wifiLabel, toggleCaptionView.textPaint, toggleCaptionView.width / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    toggleCaptionView.bluetoothLabel = toggleCaptionView.enabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.bluetoothIcon, true);
                } else {
                    toggleCaptionView.bluetoothLabel = toggleCaptionView.disabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.bluetoothIcon, false);
                }
                toggleCaptionView.bluetoothLabel = (String) TextUtils.ellipsize(toggleCaptionView.bluetoothLabel, toggleCaptionView.textPaint, toggleCaptionView.width / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(toggleCaptionView.context)) {
                    toggleCaptionView.airplaneLabel = toggleCaptionView.enabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.airplaneIcon, true);
                } else {
                    toggleCaptionView.airplaneLabel = toggleCaptionView.disabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.airplaneIcon, false);
                }
                toggleCaptionView.airplaneLabel = (String) TextUtils.ellipsize(toggleCaptionView.airplaneLabel, toggleCaptionView.textPaint, toggleCaptionView.width / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(toggleCaptionView.context)) {
                    toggleCaptionView.dataLabel = toggleCaptionView.enabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.dataIcon, true);
                } else {
                    toggleCaptionView.dataLabel = toggleCaptionView.disabledText;
                    toggleCaptionView.tintIcon(toggleCaptionView.dataIcon, false);
                }
                toggleCaptionView.dataLabel = (String) TextUtils.ellipsize(toggleCaptionView.dataLabel, toggleCaptionView.textPaint, toggleCaptionView.width / 3, TextUtils.TruncateAt.END);
                toggleCaptionView.invalidate();
                break;
            case 20:
                // Case 20: three state strings, each ":" followed by onLabel or offLabel with no
                // surrounding spaces, unlike the " : " of updateLabelRows and updateLabelPrefixes;
                // the label part is not added here.
                StatusLabelView statusLabelView = (StatusLabelView) this.target;
                if (LauncherUtils.isWifiEnabled(statusLabelView.context)) {
                    statusLabelView.wifiState = ":" + statusLabelView.onLabel;
                } else {
                    statusLabelView.wifiState = ":" + statusLabelView.offLabel;
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusLabelView.bluetoothState = ":" + statusLabelView.onLabel;
                } else {
                    statusLabelView.bluetoothState = ":" + statusLabelView.offLabel;
                }
                if (LauncherUtils.isAirplaneModeOn(statusLabelView.context)) {
                    statusLabelView.airplaneState = ":" + statusLabelView.onLabel;
                } else {
                    statusLabelView.airplaneState = ":" + statusLabelView.offLabel;
                }
                statusLabelView.invalidate();
                break;
            case 21:
                // Case 21: the case 15 pattern for a StatusIconRowView, with the fourth toggle
                // kept in mobileDataIcon and mobileDataLabel.
                StatusIconRowView statusIconRowView = (StatusIconRowView) this.target;
                if (LauncherUtils.isWifiEnabled(statusIconRowView.context)) {
                    statusIconRowView.wifiLabel = statusIconRowView.enabledText;
                    statusIconRowView.tintIcon(statusIconRowView.wifiIcon, true);
                } else {
                    statusIconRowView.wifiLabel = statusIconRowView.disabledText;
                    statusIconRowView.tintIcon(statusIconRowView.wifiIcon, false);
                }
                // width / 3 is written as in case 19, not with the 3.0f of cases 14 and 15.
                statusIconRowView.wifiLabel = (String) TextUtils.ellipsize(statusIconRowView.wifiLabel, statusIconRowView.textPaint, statusIconRowView.width / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusIconRowView.bluetoothLabel = statusIconRowView.enabledText;
                    statusIconRowView.tintIcon(statusIconRowView.bluetoothIcon, true);
                } else {
                    statusIconRowView.bluetoothLabel = statusIconRowView.disabledText;
                    statusIconRowView.tintIcon(statusIconRowView.bluetoothIcon, false);
                }
                statusIconRowView.bluetoothLabel = (String) TextUtils.ellipsize(statusIconRowView.bluetoothLabel, statusIconRowView.textPaint, statusIconRowView.width / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(statusIconRowView.context)) {
                    statusIconRowView.airplaneLabel = statusIconRowView.enabledText;
                    statusIconRowView.tintIcon(statusIconRowView.airplaneIcon, true);
                } else {
                    statusIconRowView.airplaneLabel = statusIconRowView.disabledText;
                    statusIconRowView.tintIcon(statusIconRowView.airplaneIcon, false);
                }
                statusIconRowView.airplaneLabel = (String) TextUtils.ellipsize(statusIconRowView.airplaneLabel, statusIconRowView.textPaint, statusIconRowView.width / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(statusIconRowView.context)) {
                    statusIconRowView.mobileDataLabel = statusIconRowView.enabledText;
                    statusIconRowView.tintIcon(statusIconRowView.mobileDataIcon, true);
                } else {
                    statusIconRowView.mobileDataLabel = statusIconRowView.disabledText;
                    statusIconRowView.tintIcon(statusIconRowView.mobileDataIcon, false);
                }
                statusIconRowView.mobileDataLabel = (String) TextUtils.ellipsize(statusIconRowView.mobileDataLabel, statusIconRowView.textPaint, statusIconRowView.width / 3, TextUtils.TruncateAt.END);
                statusIconRowView.carrierLabel = ((TelephonyManager) statusIconRowView.context.getSystemService("phone")).getNetworkOperatorName();
                // The carrier name gets the full width, three times what each toggle label gets.
                statusIconRowView.carrierLabel = (String) TextUtils.ellipsize(statusIconRowView.carrierLabel, statusIconRowView.textPaint, (float) statusIconRowView.width, TextUtils.TruncateAt.END);
                statusIconRowView.invalidate();
                break;
            case 22:
                // Case 22: tints four icons through tintIcon with no text; each branch passes the
                // literal flag.
                StatusCircleView statusCircleView = (StatusCircleView) this.target;
                if (LauncherUtils.isWifiEnabled(statusCircleView.context)) {
                    statusCircleView.tintIcon(statusCircleView.wifiIcon, true);
                } else {
                    statusCircleView.tintIcon(statusCircleView.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusCircleView.tintIcon(statusCircleView.bluetoothIcon, true);
                } else {
                    statusCircleView.tintIcon(statusCircleView.bluetoothIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(statusCircleView.context)) {
                    statusCircleView.tintIcon(statusCircleView.airplaneIcon, true);
                } else {
                    statusCircleView.tintIcon(statusCircleView.airplaneIcon, false);
                }
                if (LauncherUtils.isMobileDataEnabled(statusCircleView.context)) {
                    statusCircleView.tintIcon(statusCircleView.mobileDataIcon, true);
                } else {
                    statusCircleView.tintIcon(statusCircleView.mobileDataIcon, false);
                }
                statusCircleView.invalidate();
                break;
            case 23:
                // Case 23: tints three icons with the color field only when the toggle is on, like
                // case 13 but using LauncherUtils.isAirplaneModeOn and no mobile data.
                StatusShapeView statusShapeView = (StatusShapeView) this.target;
                if (LauncherUtils.isWifiEnabled(statusShapeView.context)) {
                    statusShapeView.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), statusShapeView.color), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusShapeView.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), statusShapeView.color), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isAirplaneModeOn(statusShapeView.context)) {
                    statusShapeView.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), statusShapeView.color), PorterDuff.Mode.SRC_ATOP);
                }
                statusShapeView.invalidate();
                break;
            case 24:
                // Same view class as case 7, refreshed through tintIcon with no drawable ids.
                ShapeTileView shapeTile = (ShapeTileView) this.target;
                shapeTile.tintIcon(shapeTile.wifiIcon, LauncherUtils.isWifiEnabled(shapeTile.context));
                shapeTile.tintIcon(shapeTile.bluetoothIcon, LauncherUtils.isBluetoothEnabled());
                shapeTile.tintIcon(shapeTile.airplaneIcon, LauncherUtils.isAirplaneModeOn(shapeTile.context));
                shapeTile.tintIcon(shapeTile.dataIcon, LauncherUtils.isMobileDataEnabled(shapeTile.context));
                shapeTile.invalidate();
                break;
            case 25:
                // Case 25: RAM usage from getTotalMemoryMb and getAvailableMemoryMb with the
                // view's appContext; startTime keeps the total.
                MemoryBarView memoryBarView = (MemoryBarView) this.target;
                memoryBarView.startTime = LauncherUtils.getTotalMemoryMb(memoryBarView.appContext);
                long barFree = LauncherUtils.getAvailableMemoryMb(memoryBarView.appContext);
                long barTotal = memoryBarView.startTime;
                // Long arithmetic multiplies before dividing: total 3000 and free 1000 give 200000
                // / 3000 = 66, not 66.67; dividing first would give 0 for any free amount above 0.
                // A total of 0 would throw ArithmeticException.
                memoryBarView.usagePercent = ((barTotal - barFree) * 100) / barTotal;
                // Plain string concatenation of the percent, for example "66%".
                memoryBarView.valueText = memoryBarView.usagePercent + "%";
                memoryBarView.invalidate();
                break;
            case 26:
                // Case 26: the same RAM percentage, kept in frame, with lastUpdateTime holding the
                // value from getTotalMemoryMb.
                CircleGaugeView circleGaugeView = (CircleGaugeView) this.target;
                circleGaugeView.lastUpdateTime = LauncherUtils.getTotalMemoryMb(circleGaugeView.appContext);
                long circleFree = LauncherUtils.getAvailableMemoryMb(circleGaugeView.appContext);
                long circleTotal = circleGaugeView.lastUpdateTime;
                circleGaugeView.frame = (int) (((circleTotal - circleFree) * 100) / circleTotal);
                // 1.8 degrees per percent spans 180 degrees at 100, half the 3.6 used by the ring
                // views; 66 passes 118.8 to updateNeedle.
                circleGaugeView.updateNeedle(((float) circleGaugeView.frame) * 1.8f);
                // After the needle value is set directly, a one-second animation from 0 to frame
                // starts with listener tag 7, following the same store-then-start order as case 0.
                ValueAnimator duration = ValueAnimator.ofFloat(0.0f, (float) circleGaugeView.frame).setDuration(1000L);
                circleGaugeView.animator = duration;
                duration.addUpdateListener(new AnimationUpdateListener(circleGaugeView, 7));
                circleGaugeView.animator.start();
                break;
            case 27:
                // Case 27: the percent lives only in the local ramPercent and reaches the view
                // solely as the animator's end value; the duration comes from the gauge's own
                // duration field rather than a fixed 1000 ms.
                RamGauge ramGauge = (RamGauge) this.target;
                ramGauge.startTime = LauncherUtils.getTotalMemoryMb(ramGauge.context);
                long ramFree = LauncherUtils.getAvailableMemoryMb(ramGauge.context);
                long ramTotal = ramGauge.startTime;
                int ramPercent = (int) (((ramTotal - ramFree) * 100) / ramTotal);
                ramGauge.animator = ValueAnimator.ofFloat(0.0f, (float) ramPercent);
                // Cast to long because ValueAnimator.setDuration takes a long.
                ramGauge.animator.setDuration((long) ramGauge.duration);
                ramGauge.animator.addUpdateListener(new AnimationUpdateListener(ramGauge, 8));
                ramGauge.animator.start();
                break;
            case 28:
                // Case 28: drawn at once without animation; ringCount gets the percent, subLabel
                // its text with "%", and sweepAngle 3.6 degrees per percent, so 66 gives 237.6.
                DotGauge dotGauge = (DotGauge) this.target;
                dotGauge.startTime = LauncherUtils.getTotalMemoryMb(dotGauge.context);
                long dotFree = LauncherUtils.getAvailableMemoryMb(dotGauge.context);
                long dotTotal = dotGauge.startTime;
                dotGauge.ringCount = (int) (((dotTotal - dotFree) * 100) / dotTotal);
                dotGauge.subLabel = PaintUtils.concat(new StringBuilder(), dotGauge.ringCount, "%");
                dotGauge.sweepAngle = ((float) dotGauge.ringCount) * 3.6f;
                dotGauge.invalidate();
                break;
            default:
                // Every taskType not matched above, including negatives and values past 28, lands
                // here and needs a StorageGauge target.
                StorageGauge storageGauge = (StorageGauge) this.target;
                storageGauge.startTime = LauncherUtils.getTotalMemoryMb(storageGauge.context);
                long storageFree = LauncherUtils.getAvailableMemoryMb(storageGauge.context);
                long storageTotal = storageGauge.startTime;
                // lastTime receives the long percent; with total 4000 and free 1000 this is 300000
                // / 4000 = 75.
                storageGauge.lastTime = ((storageTotal - storageFree) * 100) / storageTotal;
                storageGauge.sweepAngle = ((float) storageGauge.lastTime) * 3.6f;
                // Math.round on the float form of a whole number returns it unchanged, so subLabel
                // reads, for example, "75%", and the sweep for 75 is 270 degrees.
                storageGauge.subLabel = Math.round(((float) storageGauge.lastTime)) + "%";
                storageGauge.invalidate();
                break;
        }
    }
}
