/*
 * Refreshes one launcher widget per run, picking the routine by the integer kind fixed at
 * construction and casting the held view to the class that routine expects. Memory gauges read
 * total and available memory through LauncherUtils, turn used memory into a percentage and an
 * angle, and write both into the view's own public fields; two of them start a one-second
 * ValueAnimator instead of calling invalidate(). Weather views pull city, condition, unit and
 * temperatures from the ThemePrefs object the view holds, and format them either as read or
 * through LauncherUtils.toFahrenheit. The fallback branch fills equalizer bars with random levels
 * and re-posts the view's own update task on a 300 ms grid, so frames keep coming until the view
 * is paused.
 */
package app.gauge5;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.notes.AnimationUpdateListener;
import app.paint.PaintUtils;
import app.player.EqualizerView;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.weather.CompactDialView;
import app.weather.CompassView;
import app.weather.CompassView2;
import app.weather.CircularFaceView;
import app.weather.CurveForecastView;
import app.weather.DailyForecastView;
import app.weather.DialView;
import app.weather.ForecastRowView;
import app.weather.ForecastView;
import app.weather.GaugeView;
import app.weather.TemperatureChartView;
import app.weather.TemperatureGaugeView;
import app.weather.WeatherCardView;
import app.weather.WeatherCardView2;
import app.weather.WeatherCardView3;
import app.weather.WeatherFaceView;
import app.weather.WeatherSummaryView;
import app.weather.WeatherView;
import app.weather.WeekForecastView;
import app.weather.WeekStripView;

/**
 * Задача обновления данных виджета.
 * Тип задачи выбирает обновляемый вид: индикаторы памяти, погодные виджеты или эквалайзер.
 * Каждая ветка читает значения, записывает их в поля вида и перерисовывает его через invalidate();
 * эквалайзер, кроме того, планирует следующий кадр через handler.postAtTime.
 */
public final class WidgetUpdateTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 pick a specific widget routine, and any other value,
     * negatives included, falls to the equalizer. It must match the runtime class of widgetView,
     * because every branch casts without checking and a mismatch throws ClassCastException.
     */
    public final int updateKind;
    /**
     * Declared as RelativeLayout and downcast in each branch, so every widget class handled here
     * must extend RelativeLayout; this task writes straight into that object's public fields.
     */
    public final RelativeLayout widgetView;

    /**
     * Only stores the pair; nothing is read until run(), and because all results live in the view,
     * the same instance can be run again and again.
     */
    public WidgetUpdateTask(RelativeLayout view, int kind) {
        this.updateKind = kind;
        this.widgetView = view;
    }

    // --- Виджет памяти 1 (StorageGauge2): считывает доступную и общую память ---
    private void refreshGaugeOne() {
        // Used memory becomes a percentage of total, then a full-circle angle at 3.6 degrees per
        // percent. Example: total 4000 and available 1000 give used 3000, 3000*100/4000 = 75, a
        // sweep of 270 and the text "75%".
        StorageGauge2 view = (StorageGauge2) widgetView;
        view.startTime = LauncherUtils.getTotalMemoryMb(view.context);
        view.lastTime = LauncherUtils.getAvailableMemoryMb(view.context);
        view.frameDelay = view.startTime - view.lastTime;
        // The total read into startTime is the divisor, so this step relies on it being nonzero.
        view.frameDuration = view.frameDelay * 100L / view.startTime;
        view.sweepAngle = view.frameDuration * 3.6f;
        // Math.round turns the percentage into a whole-number label, so 74.6 would show as "75%".
        view.valueText = Math.round(view.frameDuration) + "%";
        view.invalidate();
    }

    // --- Виджет памяти 2 (DotRingGauge) ---
    private void refreshGaugeTwo() {
        // Same arithmetic as the first memory gauge with other field roles: frameStart is total,
        // frameEnd available, lastTime used and frameTime the percentage, so sweepAngle reaches
        // 360 at 100 percent.
        DotRingGauge view = (DotRingGauge) widgetView;
        view.frameStart = LauncherUtils.getTotalMemoryMb(view.context);
        view.frameEnd = LauncherUtils.getAvailableMemoryMb(view.context);
        view.lastTime = view.frameStart - view.frameEnd;
        view.frameTime = view.lastTime * 100L / view.frameStart;
        view.sweepAngle = view.frameTime * 3.6f;
        view.valueText = Math.round(view.frameTime) + "%";
        view.invalidate();
    }

    // --- Угловой градиент-датчик (TextPathGauge) ---
    private void refreshAngleGauge() {
        // Here the angle itself is stored, truncated to int, in dotIndex, and the label is derived
        // back from it by dividing by 3.6. Example: 75 percent gives 270, and 270 / 3.6 gives back
        // 75.
        TextPathGauge view = (TextPathGauge) widgetView;
        view.frameStart = LauncherUtils.getTotalMemoryMb(view.context);
        view.frameTime = LauncherUtils.getAvailableMemoryMb(view.context);
        view.lastTime = view.frameStart - view.frameTime;
        // Truncation at this cast and again when the label divides by 3.6 means the text can read
        // one below the exact percentage whenever 3.6 times it is not a whole number.
        view.dotIndex = (int) (view.lastTime * 100L / view.frameStart * 3.6f);
        view.valueText = PaintUtils.formatPercent(new StringBuilder(), (int) (view.dotIndex / 3.6), "%");
        view.invalidate();
    }

    // --- Датчик процентного заполнения (DialGaugeView) ---
    private void refreshPercentGauge() {
        // Only the used percentage is stored, in value; unlike the first three gauges, no angle or
        // text is set here.
        DialGaugeView view = (DialGaugeView) widgetView;
        view.lastUpdate = LauncherUtils.getTotalMemoryMb(view.context);
        view.lastSample = LauncherUtils.getAvailableMemoryMb(view.context);
        view.lastRead = view.lastUpdate - view.lastSample;
        view.value = view.lastRead * 100L / view.lastUpdate;
        view.invalidate();
    }

    // --- Простой градиент-датчик (BatteryGaugeView) ---
    private void refreshSimpleGauge() {
        // Uses the same LauncherUtils memory readings and identical arithmetic as the
        // DialGaugeView branch, leaving the whole used percentage in value.
        BatteryGaugeView view = (BatteryGaugeView) widgetView;
        view.lastUpdate = LauncherUtils.getTotalMemoryMb(view.context);
        view.lastSample = LauncherUtils.getAvailableMemoryMb(view.context);
        view.lastRead = view.lastUpdate - view.lastSample;
        view.value = view.lastRead * 100L / view.lastUpdate;
        view.invalidate();
    }

    // --- Дуговой спидометр с анимацией (RamGaugeView): анимирует поворот дуги ---
    private void animateSweepGauge() {
        // Computes the used percentage into idleSince, builds the needle at 1.8 degrees per
        // percent (a half circle at 100), then animates a float from 0 up to the percentage over
        // 1000 ms. Example: 75 percent builds the needle at 135 degrees and animates 0 to 75.
        RamGaugeView view = (RamGaugeView) widgetView;
        view.animStartTime = LauncherUtils.getTotalMemoryMb(view.ctx);
        view.animEndTime = LauncherUtils.getAvailableMemoryMb(view.ctx);
        view.lastDrawTime = view.animStartTime - view.animEndTime;
        // The int cast keeps a whole percentage, and the multiplication by 100 comes first so the
        // quotient is not reduced to 0 or 1 before scaling.
        view.idleSince = (int) (100L * view.lastDrawTime / view.animStartTime);
        view.buildNeedle(view.idleSince * 1.8f);
        view.animator = ValueAnimator.ofFloat(0.0f, view.idleSince);
        view.animator.setDuration(1000L);
        // The listener tagged 9 is attached before start(), so it receives every animated value
        // from the first frame; this branch does not call invalidate() itself.
        view.animator.addUpdateListener(new AnimationUpdateListener(view, 9));
        view.animator.start();
    }

    // --- Дуговой индикатор памяти с анимацией (RamDialView) ---
    private void animateAngleSweep() {
        // Same percentage as the RamGaugeView branch, but value takes the full-circle angle at 3.6
        // degrees per percent, so 75 percent gives 270, while the animator still runs from 0 to
        // the raw percentage with listener tag 10.
        RamDialView view = (RamDialView) widgetView;
        view.animStartTime = LauncherUtils.getTotalMemoryMb(view.ctx);
        view.animEndTime = LauncherUtils.getAvailableMemoryMb(view.ctx);
        view.lastDrawTime = view.animStartTime - view.animEndTime;
        view.idleSince = (int) (100L * view.lastDrawTime / view.animStartTime);
        view.value = (float) (view.idleSince * 3.6);
        view.animator = ValueAnimator.ofFloat(0.0f, view.idleSince);
        view.animator.setDuration(1000L);
        view.animator.addUpdateListener(new AnimationUpdateListener(view, 10));
        view.animator.start();
    }

    // --- Детальные текстовые подписи на циферблате (WeatherFaceView): дни + температуры ---
    private void refreshDetailLabels() {
        WeatherFaceView view = (WeatherFaceView) widgetView;
        ThemePrefs p = view.provider;
        view.city = p.getTempCity();
        view.condition = p.getTempCondition();
        view.unit = p.getTempUnit();
        p.getTempCurrent();
        p.getTempMin();
        p.getTempMax();
        // Day labels use offsets 0 and 1 of WeatherFaceView.dayName, whereas the CircularFaceView
        // branch passes 1 and 2 to LauncherUtils.getWeekdayOffset.
        view.day1 = WeatherFaceView.dayName(0);
        view.day2 = WeatherFaceView.dayName(1);
        // Any unit other than c/C, including null, takes the else branch. That branch passes each
        // value through LauncherUtils.toFahrenheit before formatting, and the other weather
        // branches use the same test.
        if ("C".equalsIgnoreCase(view.unit)) {
            // In the Celsius branch values are shown as read; each range joins a day's min and
            // max, so 12 and 18 give "12 - 18°C".
            view.currentTemp = p.getTempCurrent() + "\u00b0" + view.unit;
            view.lowRange = p.getDay1Min() + " - " + p.getDay1Max() + "\u00b0" + view.unit;
            view.highRange = p.getDay2Min() + " - " + p.getDay2Max() + "\u00b0" + view.unit;
        } else {
            view.lowRange = LauncherUtils.toFahrenheit(p.getDay1Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay1Max()) + "\u00b0" + view.unit;
            view.highRange = LauncherUtils.toFahrenheit(p.getDay2Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay2Max()) + "\u00b0" + view.unit;
            view.currentTemp = LauncherUtils.toFahrenheit(p.getTempCurrent()) + "\u00b0" + view.unit;
        }
        view.invalidate();
    }

    // --- Циферблат с подписями дней и температур (CircularFaceView) ---
    private void refreshTemperatureLabels() {
        // Field names differ from content: bottomLabel holds the city, topMidLabel the condition
        // and subtitle the unit, which also drives the Celsius test and every degree suffix.
        CircularFaceView view = (CircularFaceView) widgetView;
        ThemePrefs p = view.provider;
        view.bottomLabel = p.getTempCity();
        view.topMidLabel = p.getTempCondition();
        view.subtitle = p.getTempUnit();
        p.getTempCurrent();
        view.topLeftLabel = LauncherUtils.getWeekdayOffset(1);
        view.topRightLabel = LauncherUtils.getWeekdayOffset(2);
        if ("C".equalsIgnoreCase(view.subtitle)) {
            view.lowerMidLabel = p.getTempCurrent() + "\u00b0" + view.subtitle;
            view.lowerLeftLabel = p.getDay1Min() + " - " + p.getDay1Max() + "\u00b0" + view.subtitle;
            view.lowerRightLabel = p.getDay2Min() + " - " + p.getDay2Max() + "\u00b0" + view.subtitle;
        } else {
            view.lowerMidLabel = LauncherUtils.toFahrenheit(p.getTempCurrent()) + "\u00b0" + view.subtitle;
            view.lowerLeftLabel = LauncherUtils.toFahrenheit(p.getDay1Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay1Max()) + "\u00b0" + view.subtitle;
            view.lowerRightLabel = LauncherUtils.toFahrenheit(p.getDay2Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay2Max()) + "\u00b0" + view.subtitle;
        }
        view.invalidate();
    }

    // --- Компас с меткой температуры (CompassView) ---
    private void refreshDirectionLabel() {
        // labelRadius holds the current temperature reading. This test calls equalsIgnoreCase on
        // the unit field itself, so a null unit throws NullPointerException, and any unit other
        // than f/F, not only c/C, takes the Celsius branch.
        CompassView view = (CompassView) widgetView;
        ThemePrefs p = view.weatherData;
        view.unit = p.getTempUnit();
        view.labelRadius = p.getTempCurrent();
        if (view.unit.equalsIgnoreCase("F")) {
            int temp = LauncherUtils.toFahrenheit(view.labelRadius);
            // Fahrenheit is clamped to -160..160 and scaled by 0.5625 so the arc spans -90..90
            // degrees: 100°F gives 56.25, and 200°F clamps to 160 and gives 90. The label shows
            // the clamped value.
            if (temp < -160) temp = -160;
            if (temp > 160) temp = 160;
            view.arcSweep = (float) (temp * 0.5625);
            view.temperatureText = temp + "\u00b0" + view.unit;
        } else {
            int temp = view.labelRadius;
            // Celsius is clamped to -60..60 at 1.5 degrees per unit, reaching the same ±90 limits;
            // 25°C gives 37.5, and the label again shows the clamped value.
            if (temp > 60) temp = 60;
            if (temp <= -60) temp = -60;
            view.arcSweep = (float) (temp * 1.5);
            view.temperatureText = temp + "\u00b0" + view.unit;
        }
        view.invalidate();
    }

    // --- Датчик-наклон с температурой (TemperatureGaugeView): наклоняет стрелку в зависимости от температуры ---
    private void refreshTiltGauge() {
        TemperatureGaugeView view = (TemperatureGaugeView) widgetView;
        view.cityName = view.callback.getTempCity();
        view.conditionText = view.callback.getTempCondition();
        view.unit2 = view.callback.getTempUnit();
        // angleOffset receives the current reading in the unit the preferences store; the
        // non-Celsius branch converts it before use.
        view.angleOffset = view.callback.getTempCurrent();
        view.temperatureText = "";
        // Both branches clamp to a range that maps onto ±90 degrees: ±40°C at 2.25 per degree,
        // ±160°F at 0.5625. Example: 20°C gives 45, and 50°C clamps to 40 and gives 90. The text
        // keeps the unclamped reading.
        if ("C".equalsIgnoreCase(view.unit2)) {
            view.temperatureText = view.angleOffset + "\u00b0" + view.unit2;
            view.targetAngle = view.angleOffset;
            if (view.targetAngle > 40.0) {
                view.targetAngle = 40.0;
            } else if (view.targetAngle < -40.0) {
                view.targetAngle = -40.0;
            }
            view.targetAngle *= 2.25;
        } else {
            view.temperatureText = LauncherUtils.toFahrenheit(view.angleOffset) + "\u00b0" + view.unit2;
            view.targetAngle = LauncherUtils.toFahrenheit(view.angleOffset);
            if (view.targetAngle < -160.0) {
                view.targetAngle = -160.0;
            } else if (view.targetAngle > 160.0) {
                view.targetAngle = 160.0;
            }
            view.targetAngle *= 0.5625;
        }
        view.invalidate();
    }

    // --- Многодневный прогноз (ForecastRowView): 4 дня с температурой ---
    private void refreshMultiDayForecast() {
        ForecastRowView view = (ForecastRowView) widgetView;
        view.subtitle = view.source.getTempUnit();
        ThemePrefs p = view.source;
        p.getTempCurrent();
        // Day names for offsets 0 to 3 come from ForecastRowView.dayName with the view passed in;
        // each temperature line pairs day N min and max, converted value by value outside the
        // Celsius branch.
        view.day1Text = ForecastRowView.dayName(view, 0);
        view.day2Text = ForecastRowView.dayName(view, 1);
        view.day3Text = ForecastRowView.dayName(view, 2);
        view.day4Text = ForecastRowView.dayName(view, 3);
        if ("C".equalsIgnoreCase(view.subtitle)) {
            view.temp1Text = p.getDay1Min() + " - " + p.getDay1Max() + "\u00b0" + view.subtitle;
            view.temp2Text = p.getDay2Min() + " - " + p.getDay2Max() + "\u00b0" + view.subtitle;
            view.temp3Text = p.getDay3Min() + " - " + p.getDay3Max() + "\u00b0" + view.subtitle;
            view.temp4Text = p.getDay4Min() + " - " + p.getDay4Max() + "\u00b0" + view.subtitle;
        } else {
            view.temp1Text = LauncherUtils.toFahrenheit(p.getDay1Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay1Max()) + "\u00b0" + view.subtitle;
            view.temp2Text = LauncherUtils.toFahrenheit(p.getDay2Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay2Max()) + "\u00b0" + view.subtitle;
            view.temp3Text = LauncherUtils.toFahrenheit(p.getDay3Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay3Max()) + "\u00b0" + view.subtitle;
            view.temp4Text = LauncherUtils.toFahrenheit(p.getDay4Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay4Max()) + "\u00b0" + view.subtitle;
        }
        view.invalidate();
    }

    // --- Подписи дней для графика температуры (TemperatureChartView) ---
    private void refreshAreaChart() {
        // Only the five weekday labels at offsets 1 to 5 are set; no temperature data is read in
        // this branch.
        TemperatureChartView view = (TemperatureChartView) widgetView;
        view.value1 = LauncherUtils.getWeekdayOffset(1);
        view.value2 = LauncherUtils.getWeekdayOffset(2);
        view.value3 = LauncherUtils.getWeekdayOffset(3);
        view.value4 = LauncherUtils.getWeekdayOffset(4);
        view.value5 = LauncherUtils.getWeekdayOffset(5);
        view.invalidate();
    }

    // --- Кривая прогноза (CurveForecastView): 5 диапазонов температур ---
    private void refreshCurveForecast() {
        // text1 holds the unit and text2 through text6 hold the day 1 to day 5 ranges, so the same
        // field serves as the branch test and the suffix on every range.
        CurveForecastView view = (CurveForecastView) widgetView;
        ThemePrefs p = view.source;
        view.text1 = p.getTempUnit();
        p.getTempCurrent();
        if ("C".equalsIgnoreCase(view.text1)) {
            view.text2 = p.getDay1Min() + " - " + p.getDay1Max() + "\u00b0" + view.text1;
            view.text3 = p.getDay2Min() + " - " + p.getDay2Max() + "\u00b0" + view.text1;
            view.text4 = p.getDay3Min() + " - " + p.getDay3Max() + "\u00b0" + view.text1;
            view.text5 = p.getDay4Min() + " - " + p.getDay4Max() + "\u00b0" + view.text1;
            view.text6 = p.getDay5Min() + " - " + p.getDay5Max() + "\u00b0" + view.text1;
        } else {
            view.text2 = LauncherUtils.toFahrenheit(p.getDay1Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay1Max()) + "\u00b0" + view.text1;
            view.text3 = LauncherUtils.toFahrenheit(p.getDay2Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay2Max()) + "\u00b0" + view.text1;
            view.text4 = LauncherUtils.toFahrenheit(p.getDay3Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay3Max()) + "\u00b0" + view.text1;
            view.text5 = LauncherUtils.toFahrenheit(p.getDay4Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay4Max()) + "\u00b0" + view.text1;
            view.text6 = LauncherUtils.toFahrenheit(p.getDay5Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay5Max()) + "\u00b0" + view.text1;
        }
        view.invalidate();
    }

    // --- Вторая карточка погоды (WeatherCardView2) ---
    private void refreshWeatherCard2() {
        WeatherCardView2 view = (WeatherCardView2) widgetView;
        // Data loading happens inside the view's updateWeather(); invalidate() follows it so the
        // redraw is requested after the new values are in place.
        view.updateWeather();
        view.invalidate();
    }

    // --- Первая карточка погоды (WeatherView) ---
    private void refreshWeatherCard1() {
        // Kind 17 reaches this method; kind 23 runs an identical WeatherView refresh through
        // refreshWeatherCard5.
        WeatherView view = (WeatherView) widgetView;
        view.loadWeather();
        view.invalidate();
    }

    // --- Третья карточка погоды (WeatherCardView) ---
    private void refreshWeatherCard3() {
        WeatherCardView view = (WeatherCardView) widgetView;
        view.updateWeather();
        view.invalidate();
    }

    // --- Основной дашборд погоды (GaugeView): индикатор текущей температуры ---
    private void refreshMainGauge() {
        // width receives the current reading and is used as the temperature. The test calls
        // equalsIgnoreCase on the unit field, so a null unit throws NullPointerException. No clamp
        // is applied: 20°C gives a sweep of 30, 60°C reaches 90, and larger readings go further.
        GaugeView view = (GaugeView) widgetView;
        ThemePrefs p = view.listener;
        view.unit = p.getTempUnit();
        view.width = p.getTempCurrent();
        view.city = p.getTempCity();
        view.condition = p.getTempCondition();
        if (view.unit.equalsIgnoreCase("C")) {
            view.sweepAngle = (float) (view.width * 1.5);
            view.temperature = view.width + "\u00b0" + view.unit;
        } else {
            view.sweepAngle = (float) (LauncherUtils.toFahrenheit(view.width) * 0.5625);
            view.temperature = LauncherUtils.toFahrenheit(view.width) + "\u00b0" + view.unit;
        }
        view.invalidate();
    }

    // --- Диаграмма-градиент-компас (CompassView2) ---
    private void refreshCompassGauge() {
        // gaugeLevel is signed and its sign is flipped into sweepAngle. Celsius uses 2 degrees per
        // unit and pins at ±90 beyond ±45: 30 gives -60, -50 gives 90.
        CompassView2 view = (CompassView2) widgetView;
        view.unit = view.listener.getTempUnit();
        view.gaugeLevel = view.listener.getTempCurrent();
        view.temperatureText = "";
        if ("C".equalsIgnoreCase(view.unit)) {
            view.temperatureText = view.gaugeLevel + "\u00b0" + view.unit;
            // A reading of exactly 0 matches neither this test nor the negative one below, so
            // sweepAngle keeps whatever it held from the previous run.
            if (view.gaugeLevel > 0) {
                if (view.gaugeLevel <= 45) {
                    view.sweepAngle = -view.gaugeLevel * 2;
                } else {
                    view.sweepAngle = -90.0f;
                }
            }
            if (view.gaugeLevel < 0) {
                if (view.gaugeLevel >= -45) {
                    view.sweepAngle = -view.gaugeLevel * 2;
                } else {
                    view.sweepAngle = 90.0f;
                }
            }
        } else {
            // The text is built from the raw reading before gaugeLevel is overwritten on the next
            // line. Reversing the two lines would pass the value through toFahrenheit twice.
            view.temperatureText = LauncherUtils.toFahrenheit(view.gaugeLevel) + "\u00b0" + view.unit;
            view.gaugeLevel = LauncherUtils.toFahrenheit(view.gaugeLevel);
            // After conversion Fahrenheit uses 1 degree per unit and pins at ±90 beyond ±90: 50
            // gives -50, 120 gives -90.
            if (view.gaugeLevel > 0) {
                if (view.gaugeLevel <= 90) {
                    view.sweepAngle = -view.gaugeLevel;
                } else {
                    view.sweepAngle = -90.0f;
                }
            }
            if (view.gaugeLevel < 0) {
                if (view.gaugeLevel >= -90) {
                    view.sweepAngle = -view.gaugeLevel;
                } else {
                    view.sweepAngle = 90.0f;
                }
            }
        }
        view.invalidate();
    }

    // --- Четвёртая карточка погоды (WeatherCardView3) ---
    private void refreshWeatherCard4() {
        WeatherCardView3 view = (WeatherCardView3) widgetView;
        // The drawable is looked up again on every refresh and replaces the previous icon
        // reference.
        view.icon = view.getResources().getDrawable(R.drawable.cloud_white);
        ThemePrefs p = view.listener;
        view.city = p.getTempCity();
        view.condition = p.getTempCondition();
        view.subtitle = p.getTempUnit();
        // pressCount holds the current reading; the text is formatted as read or through
        // toFahrenheit, with no angle computed in this branch.
        view.pressCount = p.getTempCurrent();
        if ("C".equalsIgnoreCase(view.subtitle)) {
            view.temperature = view.pressCount + "\u00b0" + view.subtitle;
        } else {
            view.temperature = LauncherUtils.toFahrenheit(view.pressCount) + "\u00b0" + view.subtitle;
        }
        view.invalidate();
    }

    // --- Дуговой индикатор погоды (DialView): плавная шкала температуры ---
    private void refreshDialGauge() {
        DialView view = (DialView) widgetView;
        ThemePrefs p = view.listener;
        view.unit = p.getTempUnit();
        view.currentTemp = p.getTempCurrent();
        if ("C".equalsIgnoreCase(view.unit)) {
            // Celsius scales by 70/60 and other units by 70/120, so 60°C and 120°F both map to 70.
            // Example: 30°C gives 30*70/60 = 35.
            view.sweepAngle = view.currentTemp * 70 / 60;
            view.tempText = p.getTempCurrent() + "\u00b0" + view.unit;
        } else {
            view.sweepAngle = LauncherUtils.toFahrenheit(view.currentTemp) * 70 / 120;
            view.tempText = LauncherUtils.toFahrenheit(p.getTempCurrent()) + "\u00b0" + view.unit;
        }
        view.invalidate();
    }

    // --- Карточка погоды (WeatherView) ---
    private void refreshWeatherCard5() {
        // Kind 23 repeats exactly what kind 17 does on a WeatherView.
        WeatherView view = (WeatherView) widgetView;
        view.loadWeather();
        view.invalidate();
    }

    // --- Двухдневный прогноз (ForecastView) ---
    private void refreshForecastView() {
        ForecastView view = (ForecastView) widgetView;
        view.dayOne = ForecastView.formatDayName(1);
        view.dayTwo = ForecastView.formatDayName(2);
        ThemePrefs p = view.listener;
        view.city = p.getTempCity();
        view.condition = p.getTempCondition();
        view.unit = p.getTempUnit();
        // dayIndex holds the current temperature reading, not a day number.
        view.dayIndex = p.getTempCurrent();
        // Must stay after the city is read from p, or that assignment would replace the shortened
        // text. The city is cut with a trailing ellipsis to 60 percent of view.width as measured
        // by textPaint; a width of 500 leaves 300.
        view.city = (String) TextUtils.ellipsize(view.city, view.textPaint, view.width * 60.0f / 100.0f, TextUtils.TruncateAt.END);
        if ("C".equalsIgnoreCase(view.unit)) {
            view.tempText = view.dayIndex + "\u00b0" + view.unit;
            // Both ranges come from separate jitterDown and jitterUp calls on the same current
            // reading rather than per-day forecasts; in the other branch each result then passes
            // through toFahrenheit.
            view.rangeToday = LauncherUtils.jitterDown(view.dayIndex) + "-" + LauncherUtils.jitterUp(view.dayIndex) + "\u00b0" + view.unit;
            view.rangeTomorrow = LauncherUtils.jitterDown(view.dayIndex) + "-" + LauncherUtils.jitterUp(view.dayIndex) + "\u00b0" + view.unit;
        } else {
            view.rangeToday = LauncherUtils.toFahrenheit(LauncherUtils.jitterDown(view.dayIndex)) + "-" + LauncherUtils.toFahrenheit(LauncherUtils.jitterUp(view.dayIndex)) + "\u00b0" + view.unit;
            view.rangeTomorrow = LauncherUtils.toFahrenheit(LauncherUtils.jitterDown(view.dayIndex)) + "-" + LauncherUtils.toFahrenheit(LauncherUtils.jitterUp(view.dayIndex)) + "\u00b0" + view.unit;
            view.tempText = LauncherUtils.toFahrenheit(view.dayIndex) + "\u00b0" + view.unit;
        }
        view.invalidate();
    }

    // --- Прогноз на четыре дня (WeekStripView) ---
    private void refreshWeekForecast() {
        WeekStripView view = (WeekStripView) widgetView;
        ThemePrefs p = view.listener;
        view.city = p.getTempCity();
        // condition receives the unit string here and drives both the branch test and every
        // suffix; marginX, marginY and marginZ hold the current, min and max readings.
        view.condition = p.getTempUnit();
        view.marginX = p.getTempCurrent();
        view.marginY = p.getTempMin();
        view.marginZ = p.getTempMax();
        view.dayOne = WeekStripView.formatDayName(1);
        view.dayTwo = WeekStripView.formatDayName(2);
        view.dayThree = WeekStripView.formatDayName(3);
        view.dayFour = WeekStripView.formatDayName(4);
        if ("C".equalsIgnoreCase(view.condition)) {
            // highTemp and lowTemp show max and min, while all four ranges come from jitterDown
            // and jitterUp calls on the current reading.
            view.highTemp = view.marginZ + "\u00b0" + view.condition;
            view.lowTemp = view.marginY + "\u00b0" + view.condition;
            view.rangeOne = LauncherUtils.jitterDown(view.marginX) + "-" + LauncherUtils.jitterUp(view.marginX) + "\u00b0" + view.condition;
            view.rangeTwo = LauncherUtils.jitterDown(view.marginX) + "-" + LauncherUtils.jitterUp(view.marginX) + "\u00b0" + view.condition;
            view.rangeThree = LauncherUtils.jitterDown(view.marginX) + "-" + LauncherUtils.jitterUp(view.marginX) + "\u00b0" + view.condition;
            view.rangeFour = LauncherUtils.jitterDown(view.marginX) + "-" + LauncherUtils.jitterUp(view.marginX) + "\u00b0" + view.condition;
        } else {
            view.highTemp = LauncherUtils.toFahrenheit(view.marginZ) + "\u00b0" + view.condition;
            view.lowTemp = LauncherUtils.toFahrenheit(view.marginY) + "\u00b0" + view.condition;
            view.rangeOne = LauncherUtils.toFahrenheit(LauncherUtils.jitterDown(view.marginX)) + "-" + LauncherUtils.toFahrenheit(LauncherUtils.jitterUp(view.marginX)) + "\u00b0" + view.condition;
            view.rangeTwo = LauncherUtils.toFahrenheit(LauncherUtils.jitterDown(view.marginX)) + "-" + LauncherUtils.toFahrenheit(LauncherUtils.jitterUp(view.marginX)) + "\u00b0" + view.condition;
            view.rangeThree = LauncherUtils.toFahrenheit(LauncherUtils.jitterDown(view.marginX)) + "-" + LauncherUtils.toFahrenheit(LauncherUtils.jitterUp(view.marginX)) + "\u00b0" + view.condition;
            view.rangeFour = LauncherUtils.toFahrenheit(LauncherUtils.jitterDown(view.marginX)) + "-" + LauncherUtils.toFahrenheit(LauncherUtils.jitterUp(view.marginX)) + "\u00b0" + view.condition;
        }
        view.invalidate();
    }

    // --- Компактный дуговой индикатор погоды (CompactDialView) ---
    private void refreshCompactDial() {
        CompactDialView view = (CompactDialView) widgetView;
        ThemePrefs p = view.listener;
        view.city = p.getTempCity();
        p.getTempCondition();
        view.unit = p.getTempUnit();
        view.tempValue = p.getTempCurrent();
        if ("C".equalsIgnoreCase(view.unit)) {
            // arcGap uses the same scaling as the DialView branch: 70/60 per Celsius degree and
            // 70/120 per Fahrenheit degree, so 30°C gives 35.
            view.arcGap = view.tempValue * 70 / 60;
            view.tempText = p.getTempCurrent() + "\u00b0" + view.unit;
        } else {
            view.arcGap = LauncherUtils.toFahrenheit(view.tempValue) * 70 / 120;
            view.tempText = LauncherUtils.toFahrenheit(p.getTempCurrent()) + "\u00b0" + view.unit;
        }
        view.invalidate();
    }

    // --- Недельный прогноз (WeekForecastView): 6 дней ---
    private void refreshWeekChart() {
        WeekForecastView view = (WeekForecastView) widgetView;
        // Six day names from offsets 1 to 6 pair with the day 1 to day 6 min and max getters in
        // the ranges below.
        view.day1Name = WeekForecastView.dayName(1);
        view.day2Name = WeekForecastView.dayName(2);
        view.day3Name = WeekForecastView.dayName(3);
        view.day4Name = WeekForecastView.dayName(4);
        view.day5Name = WeekForecastView.dayName(5);
        view.day6Name = WeekForecastView.dayName(6);
        ThemePrefs p = view.callback;
        view.city = p.getTempCity();
        view.condition = p.getTempCondition();
        view.unitSymbol = p.getTempUnit();
        int current = p.getTempCurrent();
        if ("C".equalsIgnoreCase(view.unitSymbol)) {
            // The Celsius text uses the saved current value; the other branch reads
            // getTempCurrent() again before converting it.
            view.todayTemp = current + "\u00b0" + view.unitSymbol;
            view.day1Range = p.getDay1Min() + " - " + p.getDay1Max() + "\u00b0" + view.unitSymbol;
            view.day2Range = p.getDay2Min() + " - " + p.getDay2Max() + "\u00b0" + view.unitSymbol;
            view.day3Range = p.getDay3Min() + " - " + p.getDay3Max() + "\u00b0" + view.unitSymbol;
            view.day4Range = p.getDay4Min() + " - " + p.getDay4Max() + "\u00b0" + view.unitSymbol;
            view.day5Range = p.getDay5Min() + " - " + p.getDay5Max() + "\u00b0" + view.unitSymbol;
            view.day6Range = p.getDay6Min() + " - " + p.getDay6Max() + "\u00b0" + view.unitSymbol;
        } else {
            view.todayTemp = LauncherUtils.toFahrenheit(p.getTempCurrent()) + "\u00b0" + view.unitSymbol;
            view.day1Range = LauncherUtils.toFahrenheit(p.getDay1Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay1Max()) + "\u00b0" + view.unitSymbol;
            view.day2Range = LauncherUtils.toFahrenheit(p.getDay2Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay2Max()) + "\u00b0" + view.unitSymbol;
            view.day3Range = LauncherUtils.toFahrenheit(p.getDay3Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay3Max()) + "\u00b0" + view.unitSymbol;
            view.day4Range = LauncherUtils.toFahrenheit(p.getDay4Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay4Max()) + "\u00b0" + view.unitSymbol;
            view.day5Range = LauncherUtils.toFahrenheit(p.getDay5Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay5Max()) + "\u00b0" + view.unitSymbol;
            view.day6Range = LauncherUtils.toFahrenheit(p.getDay6Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay6Max()) + "\u00b0" + view.unitSymbol;
        }
        view.invalidate();
    }

    // --- Ежедневный прогноз (DailyForecastView): 3 дня ---
    private void refreshDailyForecast() {
        DailyForecastView view = (DailyForecastView) widgetView;
        ThemePrefs p = view.callback;
        view.city = p.getTempCity();
        view.condition = p.getTempCondition();
        view.unitSymbol = p.getTempUnit();
        // forecastDays holds the current reading here; the three day names at offsets 0 to 2 pair
        // with the day 1 to day 3 ranges.
        view.forecastDays = p.getTempCurrent();
        p.getTempMin();
        p.getTempMax();
        view.day1Name = DailyForecastView.dayName(0);
        view.day2Name = DailyForecastView.dayName(1);
        view.day3Name = DailyForecastView.dayName(2);
        if ("C".equalsIgnoreCase(view.unitSymbol)) {
            view.todayTemp = p.getTempCurrent() + "\u00b0" + view.unitSymbol;
            view.range1 = p.getDay1Min() + " - " + p.getDay1Max() + "\u00b0" + view.unitSymbol;
            view.range2 = p.getDay2Min() + " - " + p.getDay2Max() + "\u00b0" + view.unitSymbol;
            view.range3 = p.getDay3Min() + " - " + p.getDay3Max() + "\u00b0" + view.unitSymbol;
        } else {
            LauncherUtils.toFahrenheit(view.forecastDays);
            view.range1 = LauncherUtils.toFahrenheit(p.getDay1Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay1Max()) + "\u00b0" + view.unitSymbol;
            view.range2 = LauncherUtils.toFahrenheit(p.getDay2Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay2Max()) + "\u00b0" + view.unitSymbol;
            view.range3 = LauncherUtils.toFahrenheit(p.getDay3Min()) + " - " + LauncherUtils.toFahrenheit(p.getDay3Max()) + "\u00b0" + view.unitSymbol;
            view.todayTemp = LauncherUtils.toFahrenheit(p.getTempCurrent()) + "\u00b0" + view.unitSymbol;
        }
        view.invalidate();
    }

    // --- Визуализация эквалайзера (EqualizerView): случайные значения пяти полос ---
    private void refreshEqualizerBars() {
        EqualizerView view = (EqualizerView) widgetView;
        // When paused, nothing is redrawn and no next frame is posted, so the chain of frames
        // stops at this run.
        if (!view.paused) {
            // nextInt(n) yields 0 to n-1, so bar A spans 0..14, B 0..9, C 0..6, D 0..4 and E
            // 0..19.
            view.barLevelA = view.random.nextInt(15);
            view.barLevelB = view.random.nextInt(10);
            view.barLevelC = view.random.nextInt(7);
            view.barLevelD = view.random.nextInt(5);
            view.barLevelE = view.random.nextInt(20);
            view.invalidate();
            // uptimeMillis is the time base Handler.postAtTime expects. The next tick is the next
            // multiple of 300 ms strictly after now: at 1000 it is 1200, and at exactly 1200 it is
            // 1500, so a frame is never posted for the current instant.
            long now = SystemClock.uptimeMillis();
            long nextTick = 300 - (now % 300) + now;
            view.handler.postAtTime(view.updateTask, nextTick);
        }
    }

    /**
     * Any kind outside 0..28 falls to the default equalizer branch; kinds 9 and 18 both run the
     * WeatherCardView refresh, and kinds 17 and 23 do the same WeatherView refresh.
     */
    @Override
    public final void run() {
        switch (updateKind) {
            case 0: refreshGaugeOne(); break;
            case 1: refreshGaugeTwo(); break;
            case 2: refreshAngleGauge(); break;
            case 3: refreshPercentGauge(); break;
            case 4: refreshSimpleGauge(); break;
            case 5: animateSweepGauge(); break;
            case 6: animateAngleSweep(); break;
            case 7: refreshDetailLabels(); break;
            case 8: refreshTemperatureLabels(); break;
            case 9: refreshWeatherCard3(); break;
            case 10: refreshDirectionLabel(); break;
            case 11: {
                // Kind 11 is handled inline: it copies city, condition and unit, then formats only
                // the current temperature, converted whenever the unit is not c/C.
                WeatherSummaryView view = (WeatherSummaryView) widgetView;
                ThemePrefs p = view.weatherData;
                view.cityText = p.getTempCity();
                view.conditionText = p.getTempCondition();
                view.unitText = p.getTempUnit();
                if ("C".equalsIgnoreCase(view.unitText)) {
                    view.temperatureText = p.getTempCurrent() + "\u00b0" + view.unitText;
                } else {
                    view.temperatureText = LauncherUtils.toFahrenheit(p.getTempCurrent()) + "\u00b0" + view.unitText;
                }
                view.invalidate();
                break;
            }
            case 12: refreshTiltGauge(); break;
            case 13: refreshMultiDayForecast(); break;
            case 14: refreshAreaChart(); break;
            case 15: refreshCurveForecast(); break;
            case 16: refreshWeatherCard2(); break;
            case 17: refreshWeatherCard1(); break;
            case 18: refreshWeatherCard3(); break;
            case 19: refreshMainGauge(); break;
            case 20: refreshCompassGauge(); break;
            case 21: refreshWeatherCard4(); break;
            case 22: refreshDialGauge(); break;
            case 23: refreshWeatherCard5(); break;
            case 24: refreshForecastView(); break;
            case 25: refreshWeekForecast(); break;
            case 26: refreshCompactDial(); break;
            case 27: refreshWeekChart(); break;
            case 28: refreshDailyForecast(); break;
            default: refreshEqualizerBars(); break;
        }
    }
}
