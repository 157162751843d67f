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
 * Runnable that refreshes one status or gauge view; taskType picks the refresh and target must be
 * the view class that case casts to, or the cast throws ClassCastException. Every case writes view
 * fields, calls invalidate() or starts a ValueAnimator, so run() must execute on the main thread.
 */
public final class StatusUpdateTask implements Runnable {
    public final int taskType;
    public final RelativeLayout target;

    /**
     * taskType is fixed at construction and decides which cast run() applies to target.
     */
    public StatusUpdateTask(RelativeLayout target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Reads total and available memory, derives the used percent and animates the MemoryGauge from
     * 0 up to that percent over 1000 ms.
     */
    private void animateBatteryLevel() {

        // Without memory stats the gauge animates to a fixed 50, and percentText keeps whatever
        // value it had before.
        if (LauncherUtils.isExternalStorageMounted()) {
            ((MemoryGauge) this.target).totalMemory = LauncherUtils.getInternalStorageTotal();
            ((MemoryGauge) this.target).availableMemory = LauncherUtils.getInternalStorageAvailable();
            ((MemoryGauge) this.target).totalSize = LauncherUtils.getFormattedSizeValue(((MemoryGauge) this.target).totalMemory);
            ((MemoryGauge) this.target).availableSize = LauncherUtils.getFormattedSizeValue(((MemoryGauge) this.target).availableMemory);
            ((MemoryGauge) this.target).usedSize = ((MemoryGauge) this.target).totalSize - ((MemoryGauge) this.target).availableSize;
            MemoryGauge memoryGauge = (MemoryGauge) this.target;
            // Computed in float as 100 / totalSize * usedSize, then truncated by the int cast.
            // Example: totalSize 8 and usedSize 6 give 12.5 * 6 = 75. This must follow the
            // usedSize line, which in turn needs totalSize and availableSize set first.
            memoryGauge.usedPercent = (int) ((((float) 100) / ((MemoryGauge) this.target).totalSize) * ((float) ((MemoryGauge) this.target).usedSize));
            ((MemoryGauge) this.target).percentText = PaintUtils.concat(new StringBuilder(), ((MemoryGauge) this.target).usedPercent, "%");
        } else {
            ((MemoryGauge) this.target).usedPercent = 50;
        }
        MemoryGauge gauge = (MemoryGauge) this.target;
        // The animator is stored on the gauge before the listener is attached, and it is started
        // through that same field.
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, (float) gauge.usedPercent).setDuration(1000L);
        gauge.animator = duration;
        duration.addUpdateListener(new AnimationUpdateListener(gauge, 6));
        gauge.animator.start();
    }

    /**
     * Fills the total, free and used memory lines of a MemoryLabelView and fits every string to
     * the view width.
     */
    private void updateMemoryLabels() {
        MemoryLabelView labelView = (MemoryLabelView) this.target;
        // Each value is prefixed with ": " and then formatted by LauncherUtils.formatSize.
        labelView.totalText = ": " + LauncherUtils.formatFileSize(LauncherUtils.getInternalStorageTotal());
        labelView.freeText = ": " + LauncherUtils.formatFileSize(LauncherUtils.getInternalStorageAvailable());
        // Used is total minus available, read through separate calls from the two lines above. For
        // example, 4 GB total and 1.5 GB available show 2.5 GB.
        labelView.usedText = ": " + LauncherUtils.formatFileSize(LauncherUtils.getInternalStorageTotal() - LauncherUtils.getInternalStorageAvailable());
        // Labels and values are all fitted to viewWidth - textOffset. A label ellipsized here is
        // stored back, so later runs start from the already shortened text.
        labelView.totalLabel = (String) TextUtils.ellipsize(labelView.totalLabel, labelView.textPaint, ((float) labelView.viewWidth) - labelView.textOffset, TextUtils.TruncateAt.END);
        labelView.freeLabel = (String) TextUtils.ellipsize(labelView.freeLabel, labelView.textPaint, ((float) labelView.viewWidth) - labelView.textOffset, TextUtils.TruncateAt.END);
        labelView.usedLabel = (String) TextUtils.ellipsize(labelView.usedLabel, labelView.textPaint, ((float) labelView.viewWidth) - labelView.textOffset, TextUtils.TruncateAt.END);
        labelView.totalText = (String) TextUtils.ellipsize(labelView.totalText, labelView.textPaint, ((float) labelView.viewWidth) - labelView.textOffset, TextUtils.TruncateAt.END);
        labelView.freeText = (String) TextUtils.ellipsize(labelView.freeText, labelView.textPaint, ((float) labelView.viewWidth) - labelView.textOffset, TextUtils.TruncateAt.END);
        labelView.usedText = (String) TextUtils.ellipsize(labelView.usedText, labelView.textPaint, ((float) labelView.viewWidth) - labelView.textOffset, TextUtils.TruncateAt.END);
        labelView.invalidate();
    }

    /**
     * Memory ring refresh. Unlike the next three variants, the fallback branch also sets
     * sweepAngle.
     */
    private void updateRingProgress() {

        if (LauncherUtils.isExternalStorageMounted()) {
            ((RingChartView) this.target).totalMemory = LauncherUtils.getInternalStorageTotal();
            ((RingChartView) this.target).availableMemory = LauncherUtils.getInternalStorageAvailable();
            ((RingChartView) this.target).totalSize = LauncherUtils.getFormattedSizeValue(((RingChartView) this.target).totalMemory);
            ((RingChartView) this.target).availableSize = LauncherUtils.getFormattedSizeValue(((RingChartView) this.target).availableMemory);
            ((RingChartView) this.target).usedSize = ((RingChartView) this.target).totalSize - ((RingChartView) this.target).availableSize;
            RingChartView ringChartView = (RingChartView) this.target;
            // percent * 3.6 maps 0 to 100 onto 0 to 360 degrees: 75 gives 270, and the fallback of
            // 50 gives 180.
            ringChartView.usedPercent = (int) ((((float) 100) / ((RingChartView) this.target).totalSize) * ((float) ((RingChartView) this.target).usedSize));
            ((RingChartView) this.target).sweepAngle = (float) (((RingChartView) this.target).usedPercent * 3.6d);
            ((RingChartView) this.target).percentText = PaintUtils.concat(new StringBuilder(), ((RingChartView) this.target).usedPercent, "%");
        } else {
            ((RingChartView) this.target).usedPercent = 50;
            ((RingChartView) this.target).sweepAngle = (float) (((RingChartView) this.target).usedPercent * 3.6d);
        }
        ((RingChartView) this.target).invalidate();
    }

    /**
     * Memory ring refresh that derives the sweep angle from the truncated int percent.
     */
    private void updateUsageRing() {

        if (LauncherUtils.isExternalStorageMounted()) {
            ((MemoryRingView) this.target).totalMemory = LauncherUtils.getInternalStorageTotal();
            ((MemoryRingView) this.target).availableMemory = LauncherUtils.getInternalStorageAvailable();
            ((MemoryRingView) this.target).totalSize = LauncherUtils.getFormattedSizeValue(((MemoryRingView) this.target).totalMemory);
            ((MemoryRingView) this.target).availableSize = LauncherUtils.getFormattedSizeValue(((MemoryRingView) this.target).availableMemory);
            ((MemoryRingView) this.target).usedSize = ((MemoryRingView) this.target).totalSize - ((MemoryRingView) this.target).availableSize;
            MemoryRingView memoryRingView = (MemoryRingView) this.target;
            memoryRingView.usedPercent = (int) ((((float) 100) / ((MemoryRingView) this.target).totalSize) * ((float) ((MemoryRingView) this.target).usedSize));
            ((MemoryRingView) this.target).percentText = PaintUtils.concat(new StringBuilder(), ((MemoryRingView) this.target).usedPercent, "%");
            // This replaces the percentText set on the line above. Because usedPercent is already
            // an int, Math.round leaves it unchanged: 42 gives "42%".
            MemoryRingView ringView = (MemoryRingView) this.target;
            float percent = (float) ((MemoryRingView) this.target).usedPercent;
            ringView.sweepAngle = 3.6f * percent;
            ((MemoryRingView) this.target).percentText = Math.round(percent) + "%";
        } else {
            ((MemoryRingView) this.target).usedPercent = 50;
        }
        ((MemoryRingView) this.target).invalidate();
    }

    /**
     * Same flow as updateUsageRing for a GradientDashRingView; the fallback branch also leaves
     * sweepAngle and percentText untouched.
     */
    private void updateUsageRingWithLabel() {

        if (LauncherUtils.isExternalStorageMounted()) {
            ((GradientDashRingView) this.target).totalMemory = LauncherUtils.getInternalStorageTotal();
            ((GradientDashRingView) this.target).availableMemory = LauncherUtils.getInternalStorageAvailable();
            ((GradientDashRingView) this.target).totalSize = LauncherUtils.getFormattedSizeValue(((GradientDashRingView) this.target).totalMemory);
            ((GradientDashRingView) this.target).availableSize = LauncherUtils.getFormattedSizeValue(((GradientDashRingView) this.target).availableMemory);
            ((GradientDashRingView) this.target).usedSize = ((GradientDashRingView) this.target).totalSize - ((GradientDashRingView) this.target).availableSize;
            GradientDashRingView gradientDashRingView = (GradientDashRingView) this.target;
            gradientDashRingView.usedPercent = (int) ((((float) 100) / ((GradientDashRingView) this.target).totalSize) * ((float) ((GradientDashRingView) this.target).usedSize));
            ((GradientDashRingView) this.target).percentText = PaintUtils.concat(new StringBuilder(), ((GradientDashRingView) this.target).usedPercent, "%");
            GradientDashRingView dashRingView = (GradientDashRingView) this.target;
            // The value is rounded twice although it is already whole, so sweepAngle is a multiple
            // of 3.6: 42 gives 151.2 degrees.
            float round = (float) Math.round((float) ((GradientDashRingView) this.target).usedPercent);
            dashRingView.sweepAngle = 3.6f * round;
            dashRingView.percentText = Math.round(round) + "%";
        } else {
            ((GradientDashRingView) this.target).usedPercent = 50;
        }
        ((GradientDashRingView) this.target).invalidate();
    }

    /**
     * Same flow as updateUsageRingWithLabel for a DotRingView.
     */
    private void updateUsageRingSmall() {

        if (LauncherUtils.isExternalStorageMounted()) {
            ((DotRingView) this.target).totalMemory = LauncherUtils.getInternalStorageTotal();
            ((DotRingView) this.target).availableMemory = LauncherUtils.getInternalStorageAvailable();
            ((DotRingView) this.target).totalSize = LauncherUtils.getFormattedSizeValue(((DotRingView) this.target).totalMemory);
            ((DotRingView) this.target).availableSize = LauncherUtils.getFormattedSizeValue(((DotRingView) this.target).availableMemory);
            ((DotRingView) this.target).usedSize = ((DotRingView) this.target).totalSize - ((DotRingView) this.target).availableSize;
            DotRingView dotRingView = (DotRingView) this.target;
            dotRingView.usedPercent = (int) ((((float) 100) / ((DotRingView) this.target).totalSize) * ((float) ((DotRingView) this.target).usedSize));
            ((DotRingView) this.target).percentText = PaintUtils.concat(new StringBuilder(), ((DotRingView) this.target).usedPercent, "%");
            DotRingView ringView = (DotRingView) this.target;
            // As in the dash ring, rounding a whole number changes nothing; 42 gives 151.2 degrees
            // and "42%".
            float round = (float) Math.round((float) ((DotRingView) this.target).usedPercent);
            ringView.sweepAngle = 3.6f * round;
            ringView.percentText = Math.round(round) + "%";
        } else {
            ((DotRingView) this.target).usedPercent = 50;
        }
        ((DotRingView) this.target).invalidate();
    }

    /**
     * StatusPanelView rows for Wi-Fi, Bluetooth and airplane mode, written as "label : state".
     */
    private void updateLabelRows() {
        StatusPanelView statusPanelView = (StatusPanelView) this.target;
        if (LauncherUtils.isWifiEnabled(statusPanelView.context)) {
            statusPanelView.wifiText = statusPanelView.onText;
        } else {
            statusPanelView.wifiText = statusPanelView.offText;
        }
        // Only the on/off part is fitted to textWidth; the label and " : " are prepended
        // afterwards, so the full line can be wider than textWidth.
        statusPanelView.wifiText = statusPanelView.wifiLabel + " : " + TextUtils.ellipsize(statusPanelView.wifiText, statusPanelView.textPaint, (float) statusPanelView.textWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            statusPanelView.bluetoothText = statusPanelView.onText;
        } else {
            statusPanelView.bluetoothText = statusPanelView.offText;
        }
        statusPanelView.bluetoothText = statusPanelView.bluetoothLabel + " : " + TextUtils.ellipsize(statusPanelView.bluetoothText, statusPanelView.textPaint, (float) statusPanelView.textWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(statusPanelView.context)) {
            statusPanelView.airplaneText = statusPanelView.onText;
        } else {
            statusPanelView.airplaneText = statusPanelView.offText;
        }
        statusPanelView.airplaneText = statusPanelView.airplaneLabel + " : " + TextUtils.ellipsize(statusPanelView.airplaneText, statusPanelView.textPaint, (float) statusPanelView.textWidth, TextUtils.TruncateAt.END);
        statusPanelView.invalidate();
    }

    /**
     * Same "label : state" rows as updateLabelRows, but nothing is ellipsized.
     */
    private void updateLabelPrefixes() {
        TextStatusView textStatusView = (TextStatusView) this.target;
        if (LauncherUtils.isWifiEnabled(textStatusView.context)) {
            textStatusView.wifiText = textStatusView.wifiLabel + " : " + textStatusView.onText;
        } else {
            textStatusView.wifiText = textStatusView.wifiLabel + " : " + textStatusView.offText;
        }
        if (LauncherUtils.isBluetoothEnabled()) {
            textStatusView.bluetoothText = textStatusView.bluetoothLabel + " : " + textStatusView.onText;
        } else {
            textStatusView.bluetoothText = textStatusView.bluetoothLabel + " : " + textStatusView.offText;
        }
        if (LauncherUtils.isAirplaneModeOn(textStatusView.context)) {
            textStatusView.airplaneText = textStatusView.airplaneLabel + " : " + textStatusView.onText;
        } else {
            textStatusView.airplaneText = textStatusView.airplaneLabel + " : " + textStatusView.offText;
        }
        textStatusView.invalidate();
    }

    /**
     * VerticalToggleView: each enabled toggle gets the accent tint and onText, and each disabled
     * one is tinted white with offText. Each text is fitted to textWidth.
     */
    private void updateIconTints() {
        VerticalToggleView verticalToggleView = (VerticalToggleView) this.target;
        if (LauncherUtils.isWifiEnabled(verticalToggleView.context)) {
            verticalToggleView.wifiText = verticalToggleView.onText;
            // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon's shape
            // and alpha are kept.
            verticalToggleView.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.accentColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.wifiText = verticalToggleView.offText;
            verticalToggleView.wifiIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        // Ellipsizing follows the assignment so it applies to whichever of onText or offText was
        // chosen.
        verticalToggleView.wifiText = (String) TextUtils.ellipsize(verticalToggleView.wifiText, verticalToggleView.textPaint, (float) verticalToggleView.textWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            verticalToggleView.bluetoothText = verticalToggleView.onText;
            verticalToggleView.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.accentColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.bluetoothText = verticalToggleView.offText;
            verticalToggleView.bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        verticalToggleView.bluetoothText = (String) TextUtils.ellipsize(verticalToggleView.bluetoothText, verticalToggleView.textPaint, (float) verticalToggleView.textWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(verticalToggleView.context)) {
            verticalToggleView.airplaneText = verticalToggleView.onText;
            verticalToggleView.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.accentColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.airplaneText = verticalToggleView.offText;
            verticalToggleView.airplaneIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        verticalToggleView.airplaneText = (String) TextUtils.ellipsize(verticalToggleView.airplaneText, verticalToggleView.textPaint, (float) verticalToggleView.textWidth, TextUtils.TruncateAt.END);
        if (LauncherUtils.isMobileDataEnabled(verticalToggleView.context)) {
            verticalToggleView.dataText = verticalToggleView.onText;
            verticalToggleView.dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), verticalToggleView.accentColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            verticalToggleView.dataText = verticalToggleView.offText;
            verticalToggleView.dataIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        verticalToggleView.dataText = (String) TextUtils.ellipsize(verticalToggleView.dataText, verticalToggleView.textPaint, (float) verticalToggleView.textWidth, TextUtils.TruncateAt.END);
        verticalToggleView.invalidate();
    }

    /**
     * ArcToggleView: sets icon state and on/off text for four toggles, then shows the network
     * operator name.
     */
    private void updateOperatorLabels() {
        ArcToggleView arcToggleView = (ArcToggleView) this.target;
        // Each setting is read twice in this method, once for the icon and once for the text
        // below.
        arcToggleView.setIconActive(arcToggleView.wifiIcon, LauncherUtils.isWifiEnabled(arcToggleView.context));
        arcToggleView.setIconActive(arcToggleView.bluetoothIcon, LauncherUtils.isBluetoothEnabled());
        arcToggleView.setIconActive(arcToggleView.airplaneIcon, LauncherUtils.isAirplaneModeOn(arcToggleView.context));
        arcToggleView.setIconActive(arcToggleView.dataIcon, LauncherUtils.isMobileDataEnabled(arcToggleView.context));
        if (LauncherUtils.isWifiEnabled(arcToggleView.context)) {
            arcToggleView.wifiText = arcToggleView.onText;
        } else {
            arcToggleView.wifiText = arcToggleView.offText;
        }
        // Each toggle text gets a third of the view width.
        arcToggleView.wifiText = (String) TextUtils.ellipsize(arcToggleView.wifiText, arcToggleView.textPaint, ((float) arcToggleView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isBluetoothEnabled()) {
            arcToggleView.bluetoothText = arcToggleView.onText;
        } else {
            arcToggleView.bluetoothText = arcToggleView.offText;
        }
        arcToggleView.bluetoothText = (String) TextUtils.ellipsize(arcToggleView.bluetoothText, arcToggleView.textPaint, ((float) arcToggleView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isAirplaneModeOn(arcToggleView.context)) {
            arcToggleView.airplaneText = arcToggleView.onText;
        } else {
            arcToggleView.airplaneText = arcToggleView.offText;
        }
        arcToggleView.airplaneText = (String) TextUtils.ellipsize(arcToggleView.airplaneText, arcToggleView.textPaint, ((float) arcToggleView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
        if (LauncherUtils.isMobileDataEnabled(arcToggleView.context)) {
            arcToggleView.dataText = arcToggleView.onText;
        } else {
            arcToggleView.dataText = arcToggleView.offText;
        }
        arcToggleView.dataText = (String) TextUtils.ellipsize(arcToggleView.dataText, arcToggleView.textPaint, ((float) arcToggleView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
        // "phone" is the telephony service name, so this cast to TelephonyManager holds.
        arcToggleView.operatorName = ((TelephonyManager) arcToggleView.context.getSystemService("phone")).getNetworkOperatorName();
        // The operator name may use the full view width, unlike the toggle texts.
        arcToggleView.operatorName = (String) TextUtils.ellipsize(arcToggleView.operatorName, arcToggleView.textPaint, (float) arcToggleView.viewWidth, TextUtils.TruncateAt.END);
        arcToggleView.invalidate();
    }

    // Each task type refreshes the state of one kind of widget view.
    @Override
    public final void run() {
        // Cases 0 to 28 are listed explicitly; any other value, negative or above 28, falls to
        // default and treats target as a StorageGauge.
        int type = this.taskType;
        switch (type) {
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
                // refreshes the same view class through setIconActive instead.
                shapeTileView.setIconState(shapeTileView.wifiIcon, LauncherUtils.isWifiEnabled(shapeTileView.context), R.drawable.wifi);
                shapeTileView.setIconState(shapeTileView.bluetoothIcon, LauncherUtils.isBluetoothEnabled(), R.drawable.bluetooth);
                shapeTileView.setIconState(shapeTileView.airplaneIcon, LauncherUtils.isAirplaneModeOn(shapeTileView.context), R.drawable.airplane);
                shapeTileView.setIconState(shapeTileView.dataIcon, LauncherUtils.isMobileDataEnabled(shapeTileView.context), R.drawable.data);
                shapeTileView.invalidate();
                break;
            case 8:
                // Three toggles only, with no mobile data, and the texts are not ellipsized.
                StatusPathView statusPathView = (StatusPathView) this.target;
                if (LauncherUtils.isWifiEnabled(statusPathView.context)) {
                    statusPathView.wifiText = statusPathView.onText;
                } else {
                    statusPathView.wifiText = statusPathView.offText;
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusPathView.bluetoothText = statusPathView.onText;
                } else {
                    statusPathView.bluetoothText = statusPathView.offText;
                }
                if (LauncherUtils.isAirplaneModeOn(statusPathView.context)) {
                    statusPathView.airplaneText = statusPathView.onText;
                } else {
                    statusPathView.airplaneText = statusPathView.offText;
                }
                statusPathView.invalidate();
                break;
            case 9:
                // The view computes its own status text.
                ToggleStatusView toggleStatusView = (ToggleStatusView) this.target;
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
                // Tints only the toggles that are on; this case does not change the icons of
                // toggles that are off.
                QuadIconTile quadIconTile = (QuadIconTile) this.target;
                if (LauncherUtils.isWifiEnabled(quadIconTile.context)) {
                    quadIconTile.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    quadIconTile.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                // Reads the airplane_mode_on setting directly from Settings.System, with a default
                // of 0; any nonzero value counts as on. Most other cases use
                // LauncherUtils.isAirplaneModeOn.
                if (Settings.System.getInt(quadIconTile.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
                    quadIconTile.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isMobileDataEnabled(quadIconTile.context)) {
                    quadIconTile.dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), quadIconTile.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                quadIconTile.invalidate();
                break;
            case 14:
                // Four toggles, each with text and icon state set together; texts are fitted to a
                // third of the view width.
                LabeledTileView labeledTileView = (LabeledTileView) this.target;
                if (LauncherUtils.isWifiEnabled(labeledTileView.context)) {
                    labeledTileView.wifiText = labeledTileView.onText;
                    labeledTileView.setIconActive(labeledTileView.wifiIcon, true);
                } else {
                    labeledTileView.wifiText = labeledTileView.offText;
                    labeledTileView.setIconActive(labeledTileView.wifiIcon, false);
                }
                labeledTileView.wifiText = (String) TextUtils.ellipsize(labeledTileView.wifiText, labeledTileView.textPaint, ((float) labeledTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    labeledTileView.bluetoothText = labeledTileView.onText;
                    labeledTileView.setIconActive(labeledTileView.bluetoothIcon, true);
                } else {
                    labeledTileView.bluetoothText = labeledTileView.offText;
                    labeledTileView.setIconActive(labeledTileView.bluetoothIcon, false);
                }
                labeledTileView.bluetoothText = (String) TextUtils.ellipsize(labeledTileView.bluetoothText, labeledTileView.textPaint, ((float) labeledTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(labeledTileView.context)) {
                    labeledTileView.airplaneText = labeledTileView.onText;
                    labeledTileView.setIconActive(labeledTileView.airplaneIcon, true);
                } else {
                    labeledTileView.airplaneText = labeledTileView.offText;
                    labeledTileView.setIconActive(labeledTileView.airplaneIcon, false);
                }
                labeledTileView.airplaneText = (String) TextUtils.ellipsize(labeledTileView.airplaneText, labeledTileView.textPaint, ((float) labeledTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(labeledTileView.context)) {
                    labeledTileView.dataText = labeledTileView.onText;
                    labeledTileView.setIconActive(labeledTileView.dataIcon, true);
                } else {
                    labeledTileView.dataText = labeledTileView.offText;
                    labeledTileView.setIconActive(labeledTileView.dataIcon, false);
                }
                labeledTileView.dataText = (String) TextUtils.ellipsize(labeledTileView.dataText, labeledTileView.textPaint, ((float) labeledTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                labeledTileView.invalidate();
                break;
            case 15:
                // Same as case 14, plus the operator name fitted to the full view width.
                StatusTileView statusTileView = (StatusTileView) this.target;
                if (LauncherUtils.isWifiEnabled(statusTileView.context)) {
                    statusTileView.wifiText = statusTileView.onText;
                    statusTileView.setIconActive(statusTileView.wifiIcon, true);
                } else {
                    statusTileView.wifiText = statusTileView.offText;
                    statusTileView.setIconActive(statusTileView.wifiIcon, false);
                }
                statusTileView.wifiText = (String) TextUtils.ellipsize(statusTileView.wifiText, statusTileView.textPaint, ((float) statusTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusTileView.bluetoothText = statusTileView.onText;
                    statusTileView.setIconActive(statusTileView.bluetoothIcon, true);
                } else {
                    statusTileView.bluetoothText = statusTileView.offText;
                    statusTileView.setIconActive(statusTileView.bluetoothIcon, false);
                }
                statusTileView.bluetoothText = (String) TextUtils.ellipsize(statusTileView.bluetoothText, statusTileView.textPaint, ((float) statusTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(statusTileView.context)) {
                    statusTileView.airplaneText = statusTileView.onText;
                    statusTileView.setIconActive(statusTileView.airplaneIcon, true);
                } else {
                    statusTileView.airplaneText = statusTileView.offText;
                    statusTileView.setIconActive(statusTileView.airplaneIcon, false);
                }
                statusTileView.airplaneText = (String) TextUtils.ellipsize(statusTileView.airplaneText, statusTileView.textPaint, ((float) statusTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(statusTileView.context)) {
                    statusTileView.dataText = statusTileView.onText;
                    statusTileView.setIconActive(statusTileView.dataIcon, true);
                } else {
                    statusTileView.dataText = statusTileView.offText;
                    statusTileView.setIconActive(statusTileView.dataIcon, false);
                }
                statusTileView.dataText = (String) TextUtils.ellipsize(statusTileView.dataText, statusTileView.textPaint, ((float) statusTileView.viewWidth) / 3.0f, TextUtils.TruncateAt.END);
                statusTileView.operatorName = ((TelephonyManager) statusTileView.context.getSystemService("phone")).getNetworkOperatorName();
                statusTileView.operatorName = (String) TextUtils.ellipsize(statusTileView.operatorName, statusTileView.textPaint, (float) statusTileView.viewWidth, TextUtils.TruncateAt.END);
                statusTileView.invalidate();
                break;
            case 16:
                // Icon state only, for three toggles with no mobile data, and no text.
                TileGridView tileGridView = (TileGridView) this.target;
                if (LauncherUtils.isWifiEnabled(tileGridView.context)) {
                    tileGridView.setIconActive(tileGridView.wifiIcon, true);
                } else {
                    tileGridView.setIconActive(tileGridView.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    tileGridView.setIconActive(tileGridView.bluetoothIcon, true);
                } else {
                    tileGridView.setIconActive(tileGridView.bluetoothIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(tileGridView.context)) {
                    tileGridView.setIconActive(tileGridView.airplaneIcon, true);
                } else {
                    tileGridView.setIconActive(tileGridView.airplaneIcon, false);
                }
                tileGridView.invalidate();
                break;
            case 17:
                // Same accent-only tinting as case 13, including the direct airplane_mode_on read.
                ToggleIconView toggleIconView = (ToggleIconView) this.target;
                if (LauncherUtils.isWifiEnabled(toggleIconView.context)) {
                    toggleIconView.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    toggleIconView.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                if (Settings.System.getInt(toggleIconView.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
                    toggleIconView.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isMobileDataEnabled(toggleIconView.context)) {
                    toggleIconView.dataIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), toggleIconView.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                toggleIconView.invalidate();
                break;
            case 18:
                // Like case 14, but the texts are fitted to textWidth instead of a third of
                // viewWidth.
                ToggleLabelView toggleLabelView = (ToggleLabelView) this.target;
                if (LauncherUtils.isWifiEnabled(toggleLabelView.context)) {
                    toggleLabelView.wifiText = toggleLabelView.onText;
                    toggleLabelView.setIconActive(toggleLabelView.wifiIcon, true);
                } else {
                    toggleLabelView.wifiText = toggleLabelView.offText;
                    toggleLabelView.setIconActive(toggleLabelView.wifiIcon, false);
                }
                toggleLabelView.wifiText = (String) TextUtils.ellipsize(toggleLabelView.wifiText, toggleLabelView.textPaint, (float) toggleLabelView.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    toggleLabelView.bluetoothText = toggleLabelView.onText;
                    toggleLabelView.setIconActive(toggleLabelView.bluetoothIcon, true);
                } else {
                    toggleLabelView.bluetoothText = toggleLabelView.offText;
                    toggleLabelView.setIconActive(toggleLabelView.bluetoothIcon, false);
                }
                toggleLabelView.bluetoothText = (String) TextUtils.ellipsize(toggleLabelView.bluetoothText, toggleLabelView.textPaint, (float) toggleLabelView.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(toggleLabelView.context)) {
                    toggleLabelView.airplaneText = toggleLabelView.onText;
                    toggleLabelView.setIconActive(toggleLabelView.airplaneIcon, true);
                } else {
                    toggleLabelView.airplaneText = toggleLabelView.offText;
                    toggleLabelView.setIconActive(toggleLabelView.airplaneIcon, false);
                }
                toggleLabelView.airplaneText = (String) TextUtils.ellipsize(toggleLabelView.airplaneText, toggleLabelView.textPaint, (float) toggleLabelView.textWidth, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(toggleLabelView.context)) {
                    toggleLabelView.dataText = toggleLabelView.onText;
                    toggleLabelView.setIconActive(toggleLabelView.dataIcon, true);
                } else {
                    toggleLabelView.dataText = toggleLabelView.offText;
                    toggleLabelView.setIconActive(toggleLabelView.dataIcon, false);
                }
                toggleLabelView.dataText = (String) TextUtils.ellipsize(toggleLabelView.dataText, toggleLabelView.textPaint, (float) toggleLabelView.textWidth, TextUtils.TruncateAt.END);
                toggleLabelView.invalidate();
                break;
            case 19:
                ToggleCaptionView toggleCaptionView = (ToggleCaptionView) this.target;
                if (LauncherUtils.isWifiEnabled(toggleCaptionView.context)) {
                    toggleCaptionView.wifiText = toggleCaptionView.onText;
                    toggleCaptionView.setIconActive(toggleCaptionView.wifiIcon, true);
                } else {
                    toggleCaptionView.wifiText = toggleCaptionView.offText;
                    toggleCaptionView.setIconActive(toggleCaptionView.wifiIcon, false);
                }
                // If viewWidth is an int, this divides before widening to float. For example, 100
                // gives 33 rather than the 33.33 of the cases that divide by 3.0f.
                toggleCaptionView.wifiText = (String) TextUtils.ellipsize(toggleCaptionView.wifiText, toggleCaptionView.textPaint, toggleCaptionView.viewWidth / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    toggleCaptionView.bluetoothText = toggleCaptionView.onText;
                    toggleCaptionView.setIconActive(toggleCaptionView.bluetoothIcon, true);
                } else {
                    toggleCaptionView.bluetoothText = toggleCaptionView.offText;
                    toggleCaptionView.setIconActive(toggleCaptionView.bluetoothIcon, false);
                }
                toggleCaptionView.bluetoothText = (String) TextUtils.ellipsize(toggleCaptionView.bluetoothText, toggleCaptionView.textPaint, toggleCaptionView.viewWidth / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(toggleCaptionView.context)) {
                    toggleCaptionView.airplaneText = toggleCaptionView.onText;
                    toggleCaptionView.setIconActive(toggleCaptionView.airplaneIcon, true);
                } else {
                    toggleCaptionView.airplaneText = toggleCaptionView.offText;
                    toggleCaptionView.setIconActive(toggleCaptionView.airplaneIcon, false);
                }
                toggleCaptionView.airplaneText = (String) TextUtils.ellipsize(toggleCaptionView.airplaneText, toggleCaptionView.textPaint, toggleCaptionView.viewWidth / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(toggleCaptionView.context)) {
                    toggleCaptionView.dataText = toggleCaptionView.onText;
                    toggleCaptionView.setIconActive(toggleCaptionView.dataIcon, true);
                } else {
                    toggleCaptionView.dataText = toggleCaptionView.offText;
                    toggleCaptionView.setIconActive(toggleCaptionView.dataIcon, false);
                }
                toggleCaptionView.dataText = (String) TextUtils.ellipsize(toggleCaptionView.dataText, toggleCaptionView.textPaint, toggleCaptionView.viewWidth / 3, TextUtils.TruncateAt.END);
                toggleCaptionView.invalidate();
                break;
            case 20:
                StatusLabelView statusLabelView = (StatusLabelView) this.target;
                if (LauncherUtils.isWifiEnabled(statusLabelView.context)) {
                    // The colon is the only prefix; no label or spaces are added.
                    statusLabelView.wifiText = ":" + statusLabelView.onText;
                } else {
                    statusLabelView.wifiText = ":" + statusLabelView.offText;
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusLabelView.bluetoothText = ":" + statusLabelView.onText;
                } else {
                    statusLabelView.bluetoothText = ":" + statusLabelView.offText;
                }
                if (LauncherUtils.isAirplaneModeOn(statusLabelView.context)) {
                    statusLabelView.airplaneText = ":" + statusLabelView.onText;
                } else {
                    statusLabelView.airplaneText = ":" + statusLabelView.offText;
                }
                statusLabelView.invalidate();
                break;
            case 21:
                StatusIconRowView statusIconRowView = (StatusIconRowView) this.target;
                if (LauncherUtils.isWifiEnabled(statusIconRowView.context)) {
                    statusIconRowView.wifiText = statusIconRowView.onText;
                    statusIconRowView.setIconActive(statusIconRowView.wifiIcon, true);
                } else {
                    statusIconRowView.wifiText = statusIconRowView.offText;
                    statusIconRowView.setIconActive(statusIconRowView.wifiIcon, false);
                }
                // Integer third of the width, as in case 19.
                statusIconRowView.wifiText = (String) TextUtils.ellipsize(statusIconRowView.wifiText, statusIconRowView.textPaint, statusIconRowView.viewWidth / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusIconRowView.bluetoothText = statusIconRowView.onText;
                    statusIconRowView.setIconActive(statusIconRowView.bluetoothIcon, true);
                } else {
                    statusIconRowView.bluetoothText = statusIconRowView.offText;
                    statusIconRowView.setIconActive(statusIconRowView.bluetoothIcon, false);
                }
                statusIconRowView.bluetoothText = (String) TextUtils.ellipsize(statusIconRowView.bluetoothText, statusIconRowView.textPaint, statusIconRowView.viewWidth / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isAirplaneModeOn(statusIconRowView.context)) {
                    statusIconRowView.airplaneText = statusIconRowView.onText;
                    statusIconRowView.setIconActive(statusIconRowView.airplaneIcon, true);
                } else {
                    statusIconRowView.airplaneText = statusIconRowView.offText;
                    statusIconRowView.setIconActive(statusIconRowView.airplaneIcon, false);
                }
                statusIconRowView.airplaneText = (String) TextUtils.ellipsize(statusIconRowView.airplaneText, statusIconRowView.textPaint, statusIconRowView.viewWidth / 3, TextUtils.TruncateAt.END);
                if (LauncherUtils.isMobileDataEnabled(statusIconRowView.context)) {
                    statusIconRowView.dataText = statusIconRowView.onText;
                    statusIconRowView.setIconActive(statusIconRowView.dataIcon, true);
                } else {
                    statusIconRowView.dataText = statusIconRowView.offText;
                    statusIconRowView.setIconActive(statusIconRowView.dataIcon, false);
                }
                statusIconRowView.dataText = (String) TextUtils.ellipsize(statusIconRowView.dataText, statusIconRowView.textPaint, statusIconRowView.viewWidth / 3, TextUtils.TruncateAt.END);
                // The operator name gets the full view width.
                statusIconRowView.operatorName = ((TelephonyManager) statusIconRowView.context.getSystemService("phone")).getNetworkOperatorName();
                statusIconRowView.operatorName = (String) TextUtils.ellipsize(statusIconRowView.operatorName, statusIconRowView.textPaint, (float) statusIconRowView.viewWidth, TextUtils.TruncateAt.END);
                statusIconRowView.invalidate();
                break;
            case 22:
                // Icon state only, covering all four toggles.
                StatusCircleView statusCircleView = (StatusCircleView) this.target;
                if (LauncherUtils.isWifiEnabled(statusCircleView.context)) {
                    statusCircleView.setIconActive(statusCircleView.wifiIcon, true);
                } else {
                    statusCircleView.setIconActive(statusCircleView.wifiIcon, false);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusCircleView.setIconActive(statusCircleView.bluetoothIcon, true);
                } else {
                    statusCircleView.setIconActive(statusCircleView.bluetoothIcon, false);
                }
                if (LauncherUtils.isAirplaneModeOn(statusCircleView.context)) {
                    statusCircleView.setIconActive(statusCircleView.airplaneIcon, true);
                } else {
                    statusCircleView.setIconActive(statusCircleView.airplaneIcon, false);
                }
                if (LauncherUtils.isMobileDataEnabled(statusCircleView.context)) {
                    statusCircleView.setIconActive(statusCircleView.dataIcon, true);
                } else {
                    statusCircleView.setIconActive(statusCircleView.dataIcon, false);
                }
                statusCircleView.invalidate();
                break;
            case 23:
                // Tints only the toggles that are on, covering three toggles with no mobile data.
                StatusShapeView statusShapeView = (StatusShapeView) this.target;
                if (LauncherUtils.isWifiEnabled(statusShapeView.context)) {
                    statusShapeView.wifiIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), statusShapeView.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isBluetoothEnabled()) {
                    statusShapeView.bluetoothIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), statusShapeView.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                if (LauncherUtils.isAirplaneModeOn(statusShapeView.context)) {
                    statusShapeView.airplaneIcon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), statusShapeView.accentColor), PorterDuff.Mode.SRC_ATOP);
                }
                statusShapeView.invalidate();
                break;
            case 24:
                // Same view class as case 7, refreshed through setIconActive with no drawable ids.
                ShapeTileView shapeTile = (ShapeTileView) this.target;
                shapeTile.setIconActive(shapeTile.wifiIcon, LauncherUtils.isWifiEnabled(shapeTile.context));
                shapeTile.setIconActive(shapeTile.bluetoothIcon, LauncherUtils.isBluetoothEnabled());
                shapeTile.setIconActive(shapeTile.airplaneIcon, LauncherUtils.isAirplaneModeOn(shapeTile.context));
                shapeTile.setIconActive(shapeTile.dataIcon, LauncherUtils.isMobileDataEnabled(shapeTile.context));
                shapeTile.invalidate();
                break;
            case 25:
                // Storage use as a whole-number percent, computed from total and free storage.
                MemoryBarView memoryBarView = (MemoryBarView) this.target;
                memoryBarView.totalStorage = LauncherUtils.getTotalMemoryMb(memoryBarView.context);
                long barFree = LauncherUtils.getAvailableMemoryMb(memoryBarView.context);
                long barTotal = memoryBarView.totalStorage;
                // Multiplying by 100 before dividing keeps precision in long arithmetic; dividing
                // first would give 0 for anything under 100%. Example: total 64,000,000,000 and
                // free 16,000,000,000 bytes give 48,000,000,000 * 100 / 64,000,000,000 = 75. The
                // product stays inside a long for totals up to about 92,000,000,000,000,000 bytes.
                // The result is truncated, so 75.9 shows as 75%.
                memoryBarView.usedPercent = ((barTotal - barFree) * 100) / barTotal;
                memoryBarView.percentText = memoryBarView.usedPercent + "%";
                memoryBarView.invalidate();
                break;
            case 26:
                CircleGaugeView circleGaugeView = (CircleGaugeView) this.target;
                circleGaugeView.totalStorage = LauncherUtils.getTotalMemoryMb(circleGaugeView.context);
                long circleFree = LauncherUtils.getAvailableMemoryMb(circleGaugeView.context);
                long circleTotal = circleGaugeView.totalStorage;
                // Same storage formula as case 25, cast to int. Example: 128,000,000,000 total and
                // 100,000,000,000 free give 21.
                circleGaugeView.usedPercent = (int) (((circleTotal - circleFree) * 100) / circleTotal);
                // The needle covers a half circle, so percent * 1.8 maps 0 to 100 onto 0 to 180
                // degrees; 50% sets 90 degrees. The 0-to-percent animation below is then started
                // separately.
                circleGaugeView.updateNeedle(((float) circleGaugeView.usedPercent) * 1.8f);
                // Animates from 0 to the same percent over a fixed 1000 ms.
                ValueAnimator duration = ValueAnimator.ofFloat(0.0f, (float) circleGaugeView.usedPercent).setDuration(1000L);
                circleGaugeView.animator = duration;
                duration.addUpdateListener(new AnimationUpdateListener(circleGaugeView, 7));
                circleGaugeView.animator.start();
                break;
            case 27:
                RamGauge ramGauge = (RamGauge) this.target;
                ramGauge.totalStorage = LauncherUtils.getTotalMemoryMb(ramGauge.context);
                long ramFree = LauncherUtils.getAvailableMemoryMb(ramGauge.context);
                long ramTotal = ramGauge.totalStorage;
                // The percent lives only in this local and is never stored on the gauge; only the
                // animator carries it. Duration comes from the gauge's own animationDuration,
                // unlike the fixed 1000 ms in cases 0 and 26.
                int ramPercent = (int) (((ramTotal - ramFree) * 100) / ramTotal);
                ramGauge.animator = ValueAnimator.ofFloat(0.0f, (float) ramPercent);
                ramGauge.animator.setDuration((long) ramGauge.animationDuration);
                ramGauge.animator.addUpdateListener(new AnimationUpdateListener(ramGauge, 8));
                ramGauge.animator.start();
                break;
            case 28:
                DotGauge dotGauge = (DotGauge) this.target;
                dotGauge.totalStorage = LauncherUtils.getTotalMemoryMb(dotGauge.context);
                long dotFree = LauncherUtils.getAvailableMemoryMb(dotGauge.context);
                long dotTotal = dotGauge.totalStorage;
                dotGauge.usedPercent = (int) (((dotTotal - dotFree) * 100) / dotTotal);
                // percent * 3.6 gives the full-circle sweep: 25 gives 90 degrees.
                dotGauge.percentText = PaintUtils.concat(new StringBuilder(), dotGauge.usedPercent, "%");
                dotGauge.sweepAngle = ((float) dotGauge.usedPercent) * 3.6f;
                dotGauge.invalidate();
                break;
            default:
                StorageGauge storageGauge = (StorageGauge) this.target;
                storageGauge.totalStorage = LauncherUtils.getTotalMemoryMb(storageGauge.context);
                long storageFree = LauncherUtils.getAvailableMemoryMb(storageGauge.context);
                long storageTotal = storageGauge.totalStorage;
                // Integer arithmetic as in case 25, so the result is already whole and the
                // Math.round below changes nothing: 30 gives sweepAngle 108 and "30%".
                storageGauge.usedPercent = ((storageTotal - storageFree) * 100) / storageTotal;
                storageGauge.sweepAngle = ((float) storageGauge.usedPercent) * 3.6f;
                storageGauge.percentText = Math.round(((float) storageGauge.usedPercent)) + "%";
                storageGauge.invalidate();
                break;
        }
    }
}
