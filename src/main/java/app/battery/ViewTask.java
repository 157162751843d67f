/*
 * Refreshes one view from current data each time it runs. Case 19 recreates the activity behind an
 * AppListController. Case 20 copies weather values from the view's ThemePrefs into a ForecastView
 * and formats its labels. The remaining cases read the battery level through LauncherUtils, and
 * for some views the charging state, into fields of a battery or charging view. Every case except
 * 19 ends by calling invalidate on its view, so the view is redrawn after its fields change.
 * Fields are overwritten rather than accumulated, so running the same task again repeats the
 * refresh.
 */
package app.battery;

import com.lw.hitechthemer.launcher.R;

import app.launcher.ui.AppListController;

import app.util.LauncherUtils;
import app.util.ThemePrefs;

import app.touch.ForecastView;

/**
 * Runs one of several unrelated jobs chosen by taskId; target must have the type that case casts
 * to, or the cast throws ClassCastException. Any id outside 19 to 28 falls through to the default
 * case.
 */
public final class ViewTask implements Runnable {
    /**
     * Both fields are final, so one task always repeats the same job on the same target.
     */
    public final int taskId;
    /**
     * The target is typed Object so one class can serve every view type, and each case casts it.
     */
    public final Object target;

    /**
     * The target comes first and the id second, which is the reverse of the field order.
     */
    public ViewTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so no case falls into the next.
        switch (this.taskId) {
            // recreate restarts the activity with a new instance, so everything it built is built
            // again from the current settings.
            case 19:
                ((AppListController) this.target).activity.recreate();
                return;
            case 20:
                ForecastView forecastView = (ForecastView) this.target;
                forecastView.getResources().getString(R.string.weatherforecast);
                // All weather values come from the view's own ThemePrefs, and a null config throws
                // NullPointerException at the first getter.
                ThemePrefs themePrefs = forecastView.config;
                // The chart points tempPoint and lowPoint below always keep the stored values.
                // Only the text fields depend on the unit.
                String tempUnit = themePrefs.getTempUnit();
                // Current, minimum and maximum temperature are read once here and formatted by
                // whichever unit branch runs below.
                int tempCurrent = themePrefs.getTempCurrent();
                // City and condition text are copied as stored and do not depend on the unit.
                forecastView.subtitle = themePrefs.getTempCity();
                forecastView.monthText = themePrefs.getTempCondition();
                int tempMin = themePrefs.getTempMin();
                int tempMax = themePrefs.getTempMax();
                LauncherUtils.getWeekdayOffset(0);
                // Index 1 to 6 pairs with the day 1 to 6 forecast values.
                forecastView.day1Top = LauncherUtils.getWeekdayOffset(1);
                forecastView.day2Top = LauncherUtils.getWeekdayOffset(2);
                forecastView.day3Top = LauncherUtils.getWeekdayOffset(3);
                forecastView.day4Top = LauncherUtils.getWeekdayOffset(4);
                forecastView.day5Top = LauncherUtils.getWeekdayOffset(5);
                forecastView.day6Top = LauncherUtils.getWeekdayOffset(6);
                ForecastView.formatDayOffset(0);
                // The middle labels use formatDayOffset with the same offsets 1 to 6 as the top
                // labels above.
                forecastView.day1Middle = ForecastView.formatDayOffset(1);
                forecastView.day2Middle = ForecastView.formatDayOffset(2);
                forecastView.day3Middle = ForecastView.formatDayOffset(3);
                forecastView.day4Middle = ForecastView.formatDayOffset(4);
                forecastView.day5Middle = ForecastView.formatDayOffset(5);
                forecastView.day6Middle = ForecastView.formatDayOffset(6);
                // tempPoint takes each day's maximum and lowPoint takes its minimum.
                forecastView.tempPoint1 = themePrefs.getDay1Max();
                forecastView.tempPoint2 = themePrefs.getDay2Max();
                forecastView.tempPoint3 = themePrefs.getDay3Max();
                forecastView.tempPoint4 = themePrefs.getDay4Max();
                forecastView.tempPoint5 = themePrefs.getDay5Max();
                forecastView.tempPoint6 = themePrefs.getDay6Max();
                forecastView.lowPoint1 = themePrefs.getDay1Min();
                forecastView.lowPoint2 = themePrefs.getDay2Min();
                forecastView.lowPoint3 = themePrefs.getDay3Min();
                forecastView.lowPoint4 = themePrefs.getDay4Min();
                forecastView.lowPoint5 = themePrefs.getDay5Min();
                forecastView.lowPoint6 = themePrefs.getDay6Min();
                // equalsIgnoreCase with a null unit returns false, so a null unit takes the
                // converted branch.
                if ("C".equalsIgnoreCase(tempUnit)) {
                    // Values are used as stored, so tempCurrent 21 with unit "C" gives "21°C". A
                    // lowercase "c" also lands here and is shown as "21°c".
                    forecastView.headerTitle = tempCurrent + "°" + tempUnit;
                    forecastView.lowTemp1 = themePrefs.getDay1Min();
                    forecastView.highTemp1 = themePrefs.getDay1Max();
                    forecastView.lowTemp2 = themePrefs.getDay2Min();
                    forecastView.highTemp2 = themePrefs.getDay2Max();
                    forecastView.lowTemp3 = themePrefs.getDay3Min();
                    forecastView.highTemp3 = themePrefs.getDay3Max();
                    forecastView.lowTemp4 = themePrefs.getDay4Min();
                    forecastView.highTemp4 = themePrefs.getDay4Max();
                    forecastView.lowTemp5 = themePrefs.getDay5Min();
                    forecastView.highTemp5 = themePrefs.getDay5Max();
                    forecastView.lowTemp6 = themePrefs.getDay6Min();
                    forecastView.highTemp6 = themePrefs.getDay6Max();
                    // Each bottom label is the low, a dash, the high and the unit, read back from
                    // the fields just set. A minimum of 12 and a maximum of 20 give "12-20°C".
                    forecastView.day1Bottom = forecastView.lowTemp1 + "-" + forecastView.highTemp1 + "°" + tempUnit;
                    forecastView.day2Bottom = forecastView.lowTemp2 + "-" + forecastView.highTemp2 + "°" + tempUnit;
                    forecastView.day3Bottom = forecastView.lowTemp3 + "-" + forecastView.highTemp3 + "°" + tempUnit;
                    forecastView.day4Bottom = forecastView.lowTemp4 + "-" + forecastView.highTemp4 + "°" + tempUnit;
                    forecastView.day5Bottom = forecastView.lowTemp5 + "-" + forecastView.highTemp5 + "°" + tempUnit;
                    forecastView.day6Bottom = forecastView.lowTemp6 + "-" + forecastView.highTemp6 + "°" + tempUnit;
                    // dayText shows the overall minimum with the unit, so tempMin 12 gives "12°C".
                    forecastView.dayText = tempMin + "°" + tempUnit;
                    // Unlike dayText, yearText carries no degree sign or unit.
                    forecastView.yearText = String.valueOf(tempMax);
                } else {
                    // Every value outside the "C" branch goes through toFahrenheit before it is
                    // formatted.
                    forecastView.headerTitle = LauncherUtils.toFahrenheit(tempCurrent) + "°" + tempUnit;
                    // The unit is appended as stored, so any unit other than C, for example "F",
                    // labels the converted numbers.
                    forecastView.dayText = LauncherUtils.toFahrenheit(tempMin) + "°" + tempUnit;
                    forecastView.yearText = String.valueOf(LauncherUtils.toFahrenheit(tempMax));
                    // The high and low fields are written before the bottom labels below, because
                    // those labels read them back from the view.
                    forecastView.highTemp1 = LauncherUtils.toFahrenheit(themePrefs.getDay1Max());
                    forecastView.highTemp2 = LauncherUtils.toFahrenheit(themePrefs.getDay2Max());
                    forecastView.highTemp3 = LauncherUtils.toFahrenheit(themePrefs.getDay3Max());
                    forecastView.highTemp4 = LauncherUtils.toFahrenheit(themePrefs.getDay4Max());
                    forecastView.highTemp5 = LauncherUtils.toFahrenheit(themePrefs.getDay5Max());
                    forecastView.highTemp6 = LauncherUtils.toFahrenheit(themePrefs.getDay6Max());
                    forecastView.lowTemp1 = LauncherUtils.toFahrenheit(themePrefs.getDay1Min());
                    forecastView.lowTemp2 = LauncherUtils.toFahrenheit(themePrefs.getDay2Min());
                    forecastView.lowTemp3 = LauncherUtils.toFahrenheit(themePrefs.getDay3Min());
                    forecastView.lowTemp4 = LauncherUtils.toFahrenheit(themePrefs.getDay4Min());
                    forecastView.lowTemp5 = LauncherUtils.toFahrenheit(themePrefs.getDay5Min());
                    forecastView.lowTemp6 = LauncherUtils.toFahrenheit(themePrefs.getDay6Min());
                    // The bottom labels reuse the converted fields, so they show the same numbers
                    // as highTemp and lowTemp.
                    forecastView.day1Bottom = forecastView.lowTemp1 + "-" + forecastView.highTemp1 + "°" + tempUnit;
                    forecastView.day2Bottom = forecastView.lowTemp2 + "-" + forecastView.highTemp2 + "°" + tempUnit;
                    forecastView.day3Bottom = forecastView.lowTemp3 + "-" + forecastView.highTemp3 + "°" + tempUnit;
                    forecastView.day4Bottom = forecastView.lowTemp4 + "-" + forecastView.highTemp4 + "°" + tempUnit;
                    forecastView.day5Bottom = forecastView.lowTemp5 + "-" + forecastView.highTemp5 + "°" + tempUnit;
                    forecastView.day6Bottom = forecastView.lowTemp6 + "-" + forecastView.highTemp6 + "°" + tempUnit;
                }
                // invalidate schedules a redraw so the new labels and points appear.
                forecastView.invalidate();
                return;
            case 21:
                BatteryChargeView batteryChargeView = (BatteryChargeView) this.target;
                // The level is read once and truncated, so percent and sweepAngle below come from
                // the same reading.
                int batteryLevel = (int) LauncherUtils.getBatteryLevel(batteryChargeView.context);
                batteryChargeView.percent = batteryLevel;
                // Maps percent to arc degrees scaled by 0.61, with 0.61 as a float widened to
                // double. For example 50 % gives 50 × 3.6 = 180, times 0.61 ≈ 109.8.
                batteryChargeView.sweepAngle = (float) (batteryLevel * 3.6d * 0.6100000143051147d);
                // Charging only chooses between two strings already held by the view, and no text
                // is built here.
                if (LauncherUtils.isCharging(batteryChargeView.context)) {
                    batteryChargeView.statusString = batteryChargeView.chargingString;
                } else {
                    batteryChargeView.statusString = batteryChargeView.disCharging;
                }
                batteryChargeView.invalidate();
                return;
            case 22:
                BatteryBarView batteryBarView = (BatteryBarView) this.target;
                // With title "Battery" and a level of 73.6, the label becomes "Battery : 73%".
                StringBuilder labelBuilder = new StringBuilder().append(batteryBarView.title).append(" : ");
                // The label shows the level truncated to int, while percent keeps the unrounded
                // value from a second read.
                labelBuilder.append((int) LauncherUtils.getBatteryLevel(batteryBarView.context));
                labelBuilder.append("%");
                batteryBarView.label = labelBuilder.toString();
                batteryBarView.percent = LauncherUtils.getBatteryLevel(batteryBarView.context);
                batteryBarView.invalidate();
                return;
            case 23:
                ChargingDialView chargingDialView = (ChargingDialView) this.target;
                // arcOffset keeps the raw level, and the level and text below are derived from
                // this single reading.
                chargingDialView.arcOffset = LauncherUtils.getBatteryLevel(chargingDialView.context);
                if (LauncherUtils.isCharging(chargingDialView.context)) {
                    chargingDialView.chargingText = chargingDialView.chargingLabel;
                } else {
                    chargingDialView.chargingText = chargingDialView.dischargingLabel;
                }
                // Level is scaled by 2.2, so 100 % gives 220 and 50 % gives 110, truncated to int.
                chargingDialView.level = (int) (chargingDialView.arcOffset * 2.2d);
                // The text is the truncated level plus a percent sign, so 64.9 gives "64%".
                StringBuilder levelBuilder = new StringBuilder();
                levelBuilder.append((int) chargingDialView.arcOffset);
                levelBuilder.append("%");
                chargingDialView.levelText = levelBuilder.toString();
                chargingDialView.invalidate();
                return;
            case 24:
                BatteryRingView batteryRingView = (BatteryRingView) this.target;
                // dotStep keeps the raw level and feeds both chargePercent and percentLabel below.
                batteryRingView.dotStep = LauncherUtils.getBatteryLevel(batteryRingView.context);
                if (LauncherUtils.isCharging(batteryRingView.context)) {
                    batteryRingView.chargingStatus = batteryRingView.chargingLabel;
                } else {
                    batteryRingView.chargingStatus = batteryRingView.dischargingLabel;
                }
                // Percent becomes degrees of a full circle: 100 % gives 360 and 25 % gives 90.
                batteryRingView.chargePercent = (int) (batteryRingView.dotStep * 3.6d);
                StringBuilder percentBuilder = new StringBuilder();
                percentBuilder.append((int) batteryRingView.dotStep);
                percentBuilder.append("%");
                // percentLabel truncates the same reading, so 25.7 gives "25%" while chargePercent
                // is 92.
                batteryRingView.percentLabel = percentBuilder.toString();
                batteryRingView.invalidate();
                return;
            case 25:
                BatteryBarView2 batteryBarView2 = (BatteryBarView2) this.target;
                StringBuilder percentTextBuilder = new StringBuilder();
                // The level is truncated before formatting, so 58.9 becomes "58".
                percentTextBuilder.append((int) LauncherUtils.getBatteryLevel(batteryBarView2.context));
                percentTextBuilder.append("%");
                // percentText is built first because statusText embeds it.
                batteryBarView2.percentText = percentTextBuilder.toString();
                // With batteryLabel "Battery" and percentText "58%", this gives "Battery : 58%".
                batteryBarView2.statusText = batteryBarView2.batteryLabel + " : " + batteryBarView2.percentText;
                // level comes from a second read, kept untruncated and taken after both texts are
                // built.
                batteryBarView2.level = LauncherUtils.getBatteryLevel(batteryBarView2.context);
                batteryBarView2.invalidate();
                return;
            case 26:
                BatteryArcView batteryArcView = (BatteryArcView) this.target;
                // baseOffset keeps the raw level and percentText shows it truncated, so 87.5 gives
                // "87%".
                batteryArcView.baseOffset = LauncherUtils.getBatteryLevel(batteryArcView.context);
                StringBuilder arcPercentBuilder = new StringBuilder();
                arcPercentBuilder.append((int) batteryArcView.baseOffset);
                arcPercentBuilder.append("%");
                batteryArcView.percentText = arcPercentBuilder.toString();
                batteryArcView.invalidate();
                return;
            case 27:
                BatteryRingView2 batteryRingView2 = (BatteryRingView2) this.target;
                // Only the raw level is stored, and this view gets no text, angle or charging
                // state from here.
                batteryRingView2.batteryLevel = LauncherUtils.getBatteryLevel(batteryRingView2.context);
                batteryRingView2.invalidate();
                return;
            case 28:
                ChargingStatusView chargingStatusView = (ChargingStatusView) this.target;
                int chargingLevel = (int) LauncherUtils.getBatteryLevel(chargingStatusView.context);
                // The truncated level feeds the sweep below, so 37 % gives 66.6 degrees.
                chargingStatusView.batteryLevel = chargingLevel;
                // Level is mapped onto a half circle: 100 % gives 180 degrees and 50 % gives 90.
                chargingStatusView.sweepAngle = chargingLevel * 1.8f;
                // The charging state chooses both the text and the icon, so they always change
                // together.
                if (LauncherUtils.isCharging(chargingStatusView.context)) {
                    chargingStatusView.chargingText = chargingStatusView.chargingLabel;
                    chargingStatusView.batteryIcon = chargingStatusView.chargingIcon;
                } else {
                    chargingStatusView.chargingText = chargingStatusView.dischargingLabel;
                    chargingStatusView.batteryIcon = chargingStatusView.dischargingIcon;
                }
                chargingStatusView.invalidate();
                return;
            default:
                // The fallback view gets only the level and reads no charging state.
                BatteryIconView2 batteryIconView2 = (BatteryIconView2) this.target;
                // The level is truncated once and used for both level and topText, so 42.8 gives
                // level 42 and "42%".
                int iconLevel = (int) LauncherUtils.getBatteryLevel(batteryIconView2.context);
                batteryIconView2.level = iconLevel;
                StringBuilder iconTextBuilder = new StringBuilder();
                iconTextBuilder.append(iconLevel);
                iconTextBuilder.append("%");
                batteryIconView2.topText = iconTextBuilder.toString();
                batteryIconView2.invalidate();
                return;
        }
    }
}
