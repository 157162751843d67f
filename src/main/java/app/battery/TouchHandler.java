/*
 * Turns touches and swipes on one of many widget layouts into a single launcher action, such as
 * LauncherUtils.openAlarmSettings, openPowerUsageSettings, addCalendarApps, openStorageSettings or
 * showBannerAds. The integer type selects both the class the layout is cast to and the hit region,
 * and it does so in all three entry points, onTouchBegin, onSwipeLeft and onSwipeRight. No gesture
 * state is kept in this object; it lives in public fields of the layout. A press stores the down
 * point in two of those fields and clears two flags, and the swipe callbacks set those flags. A
 * release then checks the gesture and tests the stored down point against the region for that
 * type. The press must therefore reach onTouchBegin before its release, or the release tests a
 * point left over from an earlier gesture.
 */
package app.battery;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.clock.AnalogClockView2;
import app.clock.AnalogClockView4;
import app.clock.ArcClockView;
import app.clock.ArrowClockView;
import app.clock.DateTimeView3;
import app.clock.DigitalClockView4;
import app.clock.PickerView;
import app.dial.GaugeView;
import app.dial.model.TextStatusView;
import app.gauge4.RingChartView;
import app.gauge4.StorageGaugeView;
import app.gauge4.StorageLabelView;
import app.gauge4.StorageSummaryView;
import app.gauge5.DotGauge;
import app.util.GestureTouchListener;
import app.util.LauncherUtils;
import app.widget3.CalendarLabelView;
import app.widget3.DateCalendarView;
import app.widget3.DateRibbonView;
import app.widget3.DateStripView2;
import app.widget3.DayOfWeekView;
import app.widget3.WeekStripView2;
import app.widget3.WeekStripWidget;
import com.lw.hitechthemer.launcher.Launcher;

/**
 * Routes taps and swipes to the widget layout selected by {@link #type}.
 */
public final class TouchHandler extends GestureTouchListener {
    /**
     * Selects both the layout subclass that layout is cast to and its hit regions, in
     * onTouchBegin, onSwipeLeft and onSwipeRight alike. Values 0 to 28 other than 10 have their own
     * cases; any other value, negatives included, falls to the GaugeView default.
     */
    public final int type;
    /**
     * The view that holds the press point and both swipe flags. Every handler casts it to the
     * class chosen by type, so a layout of any other class throws ClassCastException on its first
     * touch or swipe.
     */
    public final RelativeLayout layout;
    /**
     * The right edge of most hit regions. It is compared directly with MotionEvent.getX() values,
     * so it must be in the same pixel units as the event coordinates. Fractions of it, such as
     * width / 4.0f or (width * 3) >> 2, are worked out again on every release and are not cached.
     */
    public final int width;
    /**
     * The bottom edge of most hit regions, in the same units as MotionEvent.getY(). Some types use
     * only part of it, for example 3/4 or 70 percent of it, or split it in half.
     */
    public final int height;

    /**
     * Stores the arguments unchanged and checks none of them. Nothing here matches type against
     * the layout's class, so a mismatch only shows up later, when a touch or swipe casts the
     * layout.
     */
    public TouchHandler(RelativeLayout relativeLayout, Context context, int width, int height, int type) {
        super(context);
        this.type = type;
        this.layout = relativeLayout;
        this.width = width;
        this.height = height;
    }

    /**
     * Type 12 (ArrowClockView). The press point is kept in the view's fontScale and density
     * fields, and the swipe flags in animating and hidden. A release opens the alarm settings only
     * if the press fell in the middle half of the width and strictly inside the height.
     */
    private void touchArrow(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. Moves, cancels and every other action
        // code pass through both branches and change nothing, so the stored point and flags stay
        // as they are until the next press.
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ArrowClockView arrowClockView = (ArrowClockView) relativeLayout;
                // The stored press point, the release point and both swipe flags go to
                // isTapGesture, and the region is tested only when it returns true. The region
                // tests then use the press point, not the release point.
                if (LauncherUtils.isTapGesture(arrowClockView.fontScale, x, arrowClockView.density, y, arrowClockView.animating, arrowClockView.hidden)) {
                    float downX = arrowClockView.fontScale;
                    float fullWidth = this.width;
                    float quarterWidth = fullWidth / 4.0f;
                    // Worked: width 400 gives quarterWidth 100, so the press needs 100 < downX <
                    // 300. A press in either outer quarter, or exactly on 100 or 300, does
                    // nothing.
                    if (downX > quarterWidth && downX < fullWidth - quarterWidth) {
                        float downY = arrowClockView.density;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openAlarmSettings(arrowClockView.context);
                        }
                    }
                }
            }
        } else {
            // On press, records the point that the release will test and clears the two flags that
            // the swipe callbacks set. A swipe from an earlier gesture therefore cannot block this
            // tap.
            ArrowClockView arrowClockView = (ArrowClockView) relativeLayout;
            arrowClockView.fontScale = motionEvent.getX();
            arrowClockView.density = motionEvent.getY();
            arrowClockView.animating = false;
            arrowClockView.hidden = false;
        }
    }

    /**
     * Type 5 (CyvaRenView). dialScale and dialOffset carry the press point, and isVisible and
     * isReady are the left and right swipe flags. Any press strictly inside width by height that
     * passes isTapGesture opens the power usage settings.
     */
    private void touchButton(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                CyvaRenView buttonView = (CyvaRenView) relativeLayout;
                if (LauncherUtils.isTapGesture(buttonView.dialScale, x, buttonView.dialOffset, y, buttonView.isVisible, buttonView.isReady)) {
                    float downX = buttonView.dialScale;
                    // The bounds are strict, so a press at exactly 0 or exactly width on X, or 0
                    // or height on Y, is rejected.
                    if (downX > 0.0f && downX < this.width) {
                        float downY = buttonView.dialOffset;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openPowerUsageSettings(buttonView.context);
                        }
                    }
                }
            }
        } else {
            // On press, dialScale and dialOffset take the point and both swipe flags are reset, so
            // only a swipe during this gesture can affect the release.
            CyvaRenView buttonView = (CyvaRenView) relativeLayout;
            buttonView.dialScale = motionEvent.getX();
            buttonView.dialOffset = motionEvent.getY();
            buttonView.isVisible = false;
            buttonView.isReady = false;
        }
    }

    /**
     * Type 4. Hit area: the full width strictly between centerY and height, or the centred band of
     * half-width margin strictly between 0 and centerY.
     */
    private void touchDial(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                PercentDialView2 dialView = (PercentDialView2) relativeLayout;
                // isVisible and isReady are the flags that onSwipeLeft and onSwipeRight set for
                // type 4. The down point stored in dialScale and dialOffset is what the area tests
                // below use.
                if (LauncherUtils.isTapGesture(dialView.dialScale, x, dialView.dialOffset, y, dialView.isVisible, dialView.isReady)) {
                    float downX = dialView.dialScale;
                    int fullWidth = this.width;
                    float downY;
                    // A tap below centerY anywhere across, or above it within the centred band.
                    if (!(downX > 0.0f) || !(downX < fullWidth) || !((downY = dialView.dialOffset) > dialView.centerY) || !(downY < this.height)) {
                        // With width 400 the margin is 15, so the upper band is 185 < x < 215. A down
                        // point exactly on centerY matches neither area.
                        float centerX = fullWidth / 2.0f;
                        int radius = dialView.margin;
                        if (!(downX > centerX - radius) || !(downX < centerX + radius)) {
                            return;
                        }
                        // This reads dialOffset again because downY is only assigned when the X tests
                        // in the condition above pass.
                        float topY = dialView.dialOffset;
                        if (!(topY > 0.0f) || !(topY < dialView.centerY)) {
                            return;
                        }
                    }
                    // Reached either when the lower-area test passes or when both band checks
                    // above fall through without returning. This one call serves both areas.
                    LauncherUtils.openPowerUsageSettings(dialView.context);
                }
            }
        } else {
            // On press, stores the point in dialScale and dialOffset and clears the two swipe
            // flags for the new gesture.
            PercentDialView2 dialView = (PercentDialView2) relativeLayout;
            dialView.dialScale = motionEvent.getX();
            dialView.dialOffset = motionEvent.getY();
            dialView.isVisible = false;
            dialView.isReady = false;
        }
    }

    /**
     * Type 14 (ArcClockView). downX and downY carry the press point, and pressed and dragging are
     * the swipe flags. Any tap strictly inside the full width and height opens the alarm settings.
     */
    private void touchDrawer(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ArcClockView arcClockView = (ArcClockView) relativeLayout;
                if (LauncherUtils.isTapGesture(arcClockView.downX, x, arcClockView.downY, y, arcClockView.pressed, arcClockView.dragging)) {
                    float downX = arcClockView.downX;
                    if (downX > 0.0f && downX < this.width) {
                        float downY = arcClockView.downY;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openAlarmSettings(arcClockView.context);
                        }
                    }
                }
            }
        } else {
            // On press, records downX and downY and clears pressed and dragging, which the release
            // passes to isTapGesture.
            ArcClockView arcClockView = (ArcClockView) relativeLayout;
            arcClockView.downX = motionEvent.getX();
            arcClockView.downY = motionEvent.getY();
            arcClockView.pressed = false;
            arcClockView.dragging = false;
        }
    }

    /**
     * Type 11 (AnalogClockView2). touchStartX and touchStartY carry the press point, and pressed
     * and dragged are the swipe flags. Only the inner part of the view opens the alarm settings.
     */
    private void touchGauge(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                AnalogClockView2 analogClockView2 = (AnalogClockView2) relativeLayout;
                if (LauncherUtils.isTapGesture(analogClockView2.touchStartX, x, analogClockView2.touchStartY, y, analogClockView2.pressed, analogClockView2.dragged)) {
                    float downX = analogClockView2.touchStartX;
                    int fullWidth = this.width;
                    // Worked: width 500 needs 100 < downX < 400, and height 300 then needs 50 <
                    // downY < 250. The outer fifth on each side and the outer sixth at top and
                    // bottom do nothing. fullWidth * 4 is int arithmetic, done before the float
                    // division.
                    if (downX > fullWidth / 5.0f && downX < fullWidth * 4 / 5.0f) {
                        float downY = analogClockView2.touchStartY;
                        int fullHeight = this.height;
                        if (downY > fullHeight / 6.0f && downY < fullHeight * 5 / 6.0f) {
                            LauncherUtils.openAlarmSettings(analogClockView2.context);
                        }
                    }
                }
            }
        } else {
            // On press, stores touchStartX and touchStartY and clears both swipe flags.
            AnalogClockView2 analogClockView2 = (AnalogClockView2) relativeLayout;
            analogClockView2.touchStartX = motionEvent.getX();
            analogClockView2.touchStartY = motionEvent.getY();
            analogClockView2.pressed = false;
            analogClockView2.dragged = false;
        }
    }

    /**
     * Type 3 (BatteryBarView3). gap and padding store the press point, and dark and charging are
     * the swipe flags. Only the left three quarters of the width, over the full height, opens the
     * power usage settings.
     */
    private void touchKnob(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryBarView3 knobView = (BatteryBarView3) relativeLayout;
                if (LauncherUtils.isTapGesture(knobView.gap, x, knobView.padding, y, knobView.dark, knobView.charging)) {
                    float downX = knobView.gap;
                    // (this.width * 3) >> 2 is integer division that rounds down. For example,
                    // width 401 gives 1203 >> 2 = 300, so downX must lie strictly between 0 and
                    // 300.
                    if (downX > 0.0f && downX < (this.width * 3) >> 2) {
                        float downY = knobView.padding;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openPowerUsageSettings(knobView.context);
                        }
                    }
                }
            }
        } else {
            // On press, the point goes into gap and padding, and dark and charging are cleared for
            // the new gesture.
            BatteryBarView3 knobView = (BatteryBarView3) relativeLayout;
            knobView.gap = motionEvent.getX();
            knobView.padding = motionEvent.getY();
            knobView.dark = false;
            knobView.charging = false;
        }
    }

    /**
     * Type 6 (BatteryGaugeView2). sweepOffset and scale hold the press point, and charging and
     * discharging are the swipe flags. A tap anywhere strictly inside the view opens the power
     * usage settings.
     */
    private void touchPad(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryGaugeView2 padView = (BatteryGaugeView2) relativeLayout;
                if (LauncherUtils.isTapGesture(padView.sweepOffset, x, padView.scale, y, padView.charging, padView.discharging)) {
                    float downX = padView.sweepOffset;
                    if (downX > 0.0f && downX < this.width) {
                        float downY = padView.scale;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openPowerUsageSettings(padView.context);
                        }
                    }
                }
            }
        } else {
            // On press, records sweepOffset and scale and resets charging and discharging.
            BatteryGaugeView2 padView = (BatteryGaugeView2) relativeLayout;
            padView.sweepOffset = motionEvent.getX();
            padView.scale = motionEvent.getY();
            padView.charging = false;
            padView.discharging = false;
        }
    }

    /**
     * Type 7 (DateTimeView3). unusedF and unusedG hold the press point, and unusedH and unusedFlag
     * are the swipe flags. Both actions use the same X band, from one fifth to four fifths of the
     * width.
     */
    private void touchPanel(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                DateTimeView3 dateTimeView3 = (DateTimeView3) relativeLayout;
                if (LauncherUtils.isTapGesture(dateTimeView3.unusedF, x, dateTimeView3.unusedG, y, dateTimeView3.unusedH, dateTimeView3.unusedFlag)) {
                    float downX = dateTimeView3.unusedF;
                    int fullWidth = this.width;
                    float left = fullWidth / 5.0f;
                    int fullHeight = this.height;
                    // Upper half opens the alarms, lower half the calendar apps.
                    if (downX > left && downX < fullWidth * 4 / 5.0f) {
                        float downY = dateTimeView3.unusedG;
                        float heightF = fullHeight;
                        if (downY > heightF / 6.0f && downY < heightF / 2.0f) {
                            LauncherUtils.openAlarmSettings(dateTimeView3.context);
                        }
                    }
                    // downX is read again and the second band is tested whatever the first one
                    // did. The Y ranges (height/6, height/2) and (height/2, height) do not
                    // overlap, so one release triggers at most one action. Worked with height 600:
                    // 100 < y < 300 opens the alarms and 300 < y < 600 the calendar apps; y
                    // exactly 300, or at most 100, does nothing.
                    downX = dateTimeView3.unusedF;
                    if (downX > left && downX < fullWidth * 4 / 5.0f) {
                        float downY = dateTimeView3.unusedG;
                        float heightF = fullHeight;
                        if (downY > heightF / 2.0f && downY < heightF) {
                            LauncherUtils.addCalendarApps(dateTimeView3.activity, dateTimeView3.context);
                        }
                    }
                }
            }
        } else {
            // On press, stores unusedF and unusedG and clears unusedH and unusedFlag, the fields
            // the swipe callbacks set for type 7.
            DateTimeView3 dateTimeView3 = (DateTimeView3) relativeLayout;
            dateTimeView3.unusedF = motionEvent.getX();
            dateTimeView3.unusedG = motionEvent.getY();
            dateTimeView3.unusedH = false;
            dateTimeView3.unusedFlag = false;
        }
    }

    /**
     * Type 13 (PickerView). offsetX and offsetY hold the press point, and ready and drawn are the
     * swipe flags. The view's strokeUnit field sets the inset for the region that opens the alarm
     * settings.
     */
    private void touchPicker(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                PickerView pickerView = (PickerView) relativeLayout;
                if (LauncherUtils.isTapGesture(pickerView.offsetX, x, pickerView.offsetY, y, pickerView.ready, pickerView.drawn)) {
                    float downX = pickerView.offsetX;
                    int margin = pickerView.strokeUnit;
                    // Worked with width 300, height 200 and strokeUnit 12: the press needs 12 <
                    // downX < 288 and 12 < downY < 200. The inset applies to the left, right and
                    // top edges, but not to the bottom.
                    if (downX > margin && downX < this.width - margin) {
                        float downY = pickerView.offsetY;
                        if (downY > margin && downY < this.height) {
                            LauncherUtils.openAlarmSettings(pickerView.context);
                        }
                    }
                }
            }
        } else {
            // On press, records offsetX and offsetY and clears ready and drawn.
            PickerView pickerView = (PickerView) relativeLayout;
            pickerView.offsetX = motionEvent.getX();
            pickerView.offsetY = motionEvent.getY();
            pickerView.ready = false;
            pickerView.drawn = false;
        }
    }

    /**
     * Type 2 (BatteryView2) is the only type whose tap test is written inline and does not use
     * isTapGesture. After that test, a press in the upper three quarters opens the power usage
     * settings.
     */
    private void touchSlider(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryView2 mainScreenState = (BatteryView2) relativeLayout;
                float startX = mainScreenState.downX;
                float startY = mainScreenState.downY;
                // swipedLeft and swipedRight are set by the swipe callbacks. If either is set
                // during this gesture, the tap is cancelled outright.
                if (!mainScreenState.swipedLeft && !mainScreenState.swipedRight) {
                    float deltaX = Math.abs(startX - x);
                    float deltaY = Math.abs(startY - y);
                    // Movement of more than 80 on either axis, in the event's coordinate units,
                    // rules out the tap. Exactly 80 still counts, because the tests use >. Worked:
                    // a press at (50, 50) and a release at (130, 60) give deltaX 80 and pass; a
                    // release at (131, 60) fails.
                    float slop = 80;
                    if (!(deltaX > slop) && !(deltaY > slop)) {
                        float downX = mainScreenState.downX;
                        if (downX > 0.0f && downX < this.width) {
                            float downY = mainScreenState.downY;
                            // Only the upper three quarters of the view count; for example, height
                            // 400 needs 0 < downY < 300. The arithmetic is float, so an odd height
                            // gives a fractional limit.
                            if (downY > 0.0f && downY < (this.height * 3) / 4.0f) {
                                LauncherUtils.openPowerUsageSettings(mainScreenState.context);
                            }
                        }
                    }
                }
            }
        } else {
            // On press, stores downX and downY and resets both swipe flags that the inline test
            // above reads.
            BatteryView2 mainScreenState = (BatteryView2) relativeLayout;
            mainScreenState.downX = motionEvent.getX();
            mainScreenState.downY = motionEvent.getY();
            mainScreenState.swipedLeft = false;
            mainScreenState.swipedRight = false;
        }
    }

    /**
     * Type 8 (AnalogClockView4). sizeFactor and density hold the press point, and showSeconds and
     * showTicks are the swipe flags. The region is inset by the view's unit field on all four
     * sides.
     */
    private void touchStick(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                AnalogClockView4 analogClockView4 = (AnalogClockView4) relativeLayout;
                if (LauncherUtils.isTapGesture(analogClockView4.sizeFactor, x, analogClockView4.density, y, analogClockView4.showSeconds, analogClockView4.showTicks)) {
                    float downX = analogClockView4.sizeFactor;
                    int unit = analogClockView4.unit;
                    // Worked with width 300, height 300 and unit 20: both coordinates must lie
                    // strictly between 20 and 280. If 2 * unit reaches width or height, no press
                    // can match.
                    if (downX > unit && downX < this.width - unit) {
                        float downY = analogClockView4.density;
                        if (downY > unit && downY < this.height - unit) {
                            LauncherUtils.openAlarmSettings(analogClockView4.context);
                        }
                    }
                }
            }
        } else {
            // On press, records sizeFactor and density and clears showSeconds and showTicks.
            AnalogClockView4 analogClockView4 = (AnalogClockView4) relativeLayout;
            analogClockView4.sizeFactor = motionEvent.getX();
            analogClockView4.density = motionEvent.getY();
            analogClockView4.showSeconds = false;
            analogClockView4.showTicks = false;
        }
    }

    /**
     * Type 1 (BatteryGaugeView5). ratioX and ratioY hold the press point, and animated and invert
     * are the swipe flags. Any tap strictly inside the view opens the power usage settings.
     */
    private void touchSwitch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryGaugeView5 switchView = (BatteryGaugeView5) relativeLayout;
                if (LauncherUtils.isTapGesture(switchView.ratioX, x, switchView.ratioY, y, switchView.animated, switchView.invert)) {
                    float downX = switchView.ratioX;
                    if (downX > 0.0f && downX < this.width) {
                        float downY = switchView.ratioY;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openPowerUsageSettings(switchView.context);
                        }
                    }
                }
            }
        } else {
            // On press, stores ratioX and ratioY and resets animated and invert.
            BatteryGaugeView5 switchView = (BatteryGaugeView5) relativeLayout;
            switchView.ratioX = motionEvent.getX();
            switchView.ratioY = motionEvent.getY();
            switchView.animated = false;
            switchView.invert = false;
        }
    }

    /**
     * Type 15 (app.ui.dial.DialView). alpha and scale hold the press point, and animating and
     * selected are the swipe flags. A tap anywhere strictly inside calls
     * LauncherUtils.showBannerAds rather than opening a settings screen.
     */
    private void touchTab(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                app.ui.dial.DialView dialView = (app.ui.dial.DialView) relativeLayout;
                if (LauncherUtils.isTapGesture(dialView.alpha, x, dialView.scale, y, dialView.animating, dialView.selected)) {
                    float downX = dialView.alpha;
                    if (downX > 0.0f && downX < this.width) {
                        float downY = dialView.scale;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.showBannerAds(dialView.context);
                        }
                    }
                }
            }
        } else {
            // On press, records alpha and scale and clears animating and selected.
            app.ui.dial.DialView dialView = (app.ui.dial.DialView) relativeLayout;
            dialView.alpha = motionEvent.getX();
            dialView.scale = motionEvent.getY();
            dialView.animating = false;
            dialView.selected = false;
        }
    }

    /**
     * Type 0. enabledFlag and animatingFlag are the flags set by the swipe callbacks, and any tap
     * strictly inside width by height opens the power usage settings.
     */
    private void touchToggle(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryChargeView edgeState = (BatteryChargeView) relativeLayout;
                // touchX and touchY are the down point that the else branch below records for this
                // gesture.
                if (LauncherUtils.isTapGesture(edgeState.touchX, x, edgeState.touchY, y, edgeState.enabledFlag, edgeState.animatingFlag)) {
                    float downX = edgeState.touchX;
                    if (downX > 0.0f && downX < this.width) {
                        float downY = edgeState.touchY;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openPowerUsageSettings(edgeState.context);
                        }
                    }
                }
            }
        } else {
            // On press, stores touchX and touchY and clears both swipe flags.
            BatteryChargeView edgeState = (BatteryChargeView) relativeLayout;
            edgeState.touchX = motionEvent.getX();
            edgeState.touchY = motionEvent.getY();
            edgeState.enabledFlag = false;
            edgeState.animatingFlag = false;
        }
    }

    /**
     * Sets the first of the two swipe flags on the layout, then calls Launcher.zoomOutPager(). For
     * type 2 that flag is swipedLeft; for every other type it is the flag passed fifth to
     * isTapGesture. The cases mirror onTouchBegin: type 10 and any value outside 0 to 28 share the
     * GaugeView default. The flag stays set until the next press clears it.
     */
    @Override // app.util.GestureTouchListener
    public final void onSwipeLeft() {
        int type = this.type;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            // Each case writes exactly the field that the matching press branch clears and that
            // the release branch passes to its tap check. Changing one side without the other
            // would stop that flag from being reset or from being read.
            case 0:
                ((BatteryChargeView) relativeLayout).enabledFlag = true;
                Launcher.zoomOutPager();
                return;
            case 1:
                ((BatteryGaugeView5) relativeLayout).animated = true;
                Launcher.zoomOutPager();
                return;
            case 2:
                ((BatteryView2) relativeLayout).swipedLeft = true;
                Launcher.zoomOutPager();
                return;
            case 3:
                ((BatteryBarView3) relativeLayout).dark = true;
                Launcher.zoomOutPager();
                return;
            case 4:
                ((PercentDialView2) relativeLayout).isVisible = true;
                Launcher.zoomOutPager();
                return;
            case 5:
                ((CyvaRenView) relativeLayout).isVisible = true;
                Launcher.zoomOutPager();
                return;
            case 6:
                ((BatteryGaugeView2) relativeLayout).charging = true;
                Launcher.zoomOutPager();
                return;
            case 7:
                ((DateTimeView3) relativeLayout).unusedH = true;
                Launcher.zoomOutPager();
                return;
            case 8:
                ((AnalogClockView4) relativeLayout).showSeconds = true;
                Launcher.zoomOutPager();
                return;
            // Type 9 is handled on touch by touchWheel, which is defined after onTouchBegin, and
            // twelveHour is the flag that method reads.
            case 9:
                ((DigitalClockView4) relativeLayout).twelveHour = true;
                Launcher.zoomOutPager();
                return;
            case 11:
                ((AnalogClockView2) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
            case 12:
                ((ArrowClockView) relativeLayout).animating = true;
                Launcher.zoomOutPager();
                return;
            case 13:
                ((PickerView) relativeLayout).ready = true;
                Launcher.zoomOutPager();
                return;
            case 14:
                ((ArcClockView) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
            case 15:
                ((app.ui.dial.DialView) relativeLayout).animating = true;
                Launcher.zoomOutPager();
                return;
            case 16:
                ((WeekStripView2) relativeLayout).showToday = true;
                Launcher.zoomOutPager();
                return;
            case 17:
                ((DateStripView2) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
            case 18:
                ((WeekStripWidget) relativeLayout).touchDown = true;
                Launcher.zoomOutPager();
                return;
            case 19:
                ((DateCalendarView) relativeLayout).isPressing = true;
                Launcher.zoomOutPager();
                return;
            case 20:
                ((DayOfWeekView) relativeLayout).isPressing = true;
                Launcher.zoomOutPager();
                return;
            case 21:
                ((CalendarLabelView) relativeLayout).touchActive = true;
                Launcher.zoomOutPager();
                return;
            case 22:
                ((DateRibbonView) relativeLayout).touchActive = true;
                Launcher.zoomOutPager();
                return;
            case 23:
                ((StorageGaugeView) relativeLayout).drawBorder = true;
                Launcher.zoomOutPager();
                return;
            case 24:
                ((StorageSummaryView) relativeLayout).showValues = true;
                Launcher.zoomOutPager();
                return;
            case 25:
                ((StorageLabelView) relativeLayout).ready = true;
                Launcher.zoomOutPager();
                return;
            case 26:
                ((RingChartView) relativeLayout).animating = true;
                Launcher.zoomOutPager();
                return;
            case 27:
                ((TextStatusView) relativeLayout).dataOn = true;
                Launcher.zoomOutPager();
                return;
            case 28:
                ((DotGauge) relativeLayout).animating = true;
                Launcher.zoomOutPager();
                return;
            // Covers type 10 and every value outside 0 to 28, the same as the default in
            // onTouchBegin.
            default:
                ((GaugeView) relativeLayout).pressed = true;
                Launcher.zoomOutPager();
                return;
        }
    }

    /**
     * Sets the second swipe flag, using the same mapping from type to class as onSwipeLeft. For
     * type 2 that flag is swipedRight; for the other types it is the sixth argument to
     * isTapGesture. Unlike onSwipeLeft, it does not call Launcher.zoomOutPager().
     */
    @Override // app.util.GestureTouchListener
    public final void onSwipeRight() {
        int type = this.type;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            // Type 2 is the only case whose flag is read by inline code, in touchSlider; every
            // other flag set here reaches LauncherUtils.isTapGesture when the gesture is released.
            case 0: {
                ((BatteryChargeView) relativeLayout).animatingFlag = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 1: {
                ((BatteryGaugeView5) relativeLayout).invert = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 2: {
                ((BatteryView2) relativeLayout).swipedRight = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 3: {
                ((BatteryBarView3) relativeLayout).charging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 4: {
                ((PercentDialView2) relativeLayout).isReady = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 5: {
                ((CyvaRenView) relativeLayout).isReady = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 6: {
                ((BatteryGaugeView2) relativeLayout).discharging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 7: {
                ((DateTimeView3) relativeLayout).unusedFlag = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 8: {
                ((AnalogClockView4) relativeLayout).showTicks = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 9: {
                ((DigitalClockView4) relativeLayout).showSeconds = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 11: {
                ((AnalogClockView2) relativeLayout).dragged = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 12: {
                ((ArrowClockView) relativeLayout).hidden = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 13: {
                ((PickerView) relativeLayout).drawn = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 14: {
                ((ArcClockView) relativeLayout).dragging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 15: {
                ((app.ui.dial.DialView) relativeLayout).selected = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 16: {
                ((WeekStripView2) relativeLayout).highlighted = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 17: {
                ((DateStripView2) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 18: {
                ((WeekStripWidget) relativeLayout).touchMoved = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 19: {
                ((DateCalendarView) relativeLayout).isMove = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 20: {
                ((DayOfWeekView) relativeLayout).isMove = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 21: {
                ((CalendarLabelView) relativeLayout).touchMoved = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 22: {
                ((DateRibbonView) relativeLayout).touchMoved = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 23: {
                ((StorageGaugeView) relativeLayout).highlighted = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 24: {
                ((StorageSummaryView) relativeLayout).compact = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 25: {
                ((StorageLabelView) relativeLayout).animated = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 26: {
                ((RingChartView) relativeLayout).attached = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 27: {
                ((TextStatusView) relativeLayout).airplaneOn = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 28: {
                ((DotGauge) relativeLayout).attached = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            // Covers type 10 and values outside 0 to 28. The layout must then be a GaugeView, or
            // the cast throws.
            default: {
                ((GaugeView) relativeLayout).dragging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
        }
    }

    /**
     * Dispatches each event it receives on type. Types 0 to 15, except 10, go to the private touch
     * methods, types 16 to 28 are handled inline, and everything else uses the GaugeView default.
     * Every branch follows one pattern: ACTION_DOWN stores the point and clears the flags in the
     * layout, and ACTION_UP checks the gesture and tests the stored point against that type's
     * region. width and height are copied to locals for the inline cases.
     */
    @Override // app.util.GestureTouchListener
    public final void onTouchBegin(View view, MotionEvent motionEvent) {
        int type = this.type;
        int height = this.height;
        int width = this.width;
        RelativeLayout relativeLayout = this.layout;
        switch (type) {
            case 0:
                touchToggle(motionEvent);
                return;
            case 1:
                touchSwitch(motionEvent);
                return;
            case 2:
                touchSlider(motionEvent);
                return;
            case 3:
                touchKnob(motionEvent);
                return;
            case 4:
                touchDial(motionEvent);
                return;
            case 5:
                touchButton(motionEvent);
                return;
            case 6:
                touchPad(motionEvent);
                return;
            case 7:
                touchPanel(motionEvent);
                return;
            case 8:
                touchStick(motionEvent);
                return;
            case 9:
                touchWheel(motionEvent);
                return;
            case 11:
                touchGauge(motionEvent);
                return;
            case 12:
                touchArrow(motionEvent);
                return;
            case 13:
                touchPicker(motionEvent);
                return;
            case 14:
                touchDrawer(motionEvent);
                return;
            case 15:
                touchTab(motionEvent);
                return;
            case 16: {
                // Type 16 (WeekStripView2). marginY receives the press X and marginX the press Y,
                // and showToday and highlighted are the swipe flags. Three regions are tried in
                // order, and the first match ends the method.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        WeekStripView2 weekStripView2 = (WeekStripView2) relativeLayout;
                        if (LauncherUtils.isTapGesture(weekStripView2.marginY, x, weekStripView2.marginX, y, weekStripView2.showToday, weekStripView2.highlighted)) {
                            float downX = weekStripView2.marginY;
                            Activity activity = weekStripView2.activity;
                            Context context = weekStripView2.context;
                            if (downX > 0.0f && downX < width) {
                                float downY = weekStripView2.marginX;
                                // Region one is a full-width strip along the bottom, 2 * textSize
                                // tall. Worked with height 300 and textSize 20: 260 < downY < 300
                                // opens the calendar apps.
                                if (downY > height - (weekStripView2.textSize * 2) && downY < height) {
                                    LauncherUtils.addCalendarApps(activity, context);
                                    // Returning here stops a press that also lies in the lower
                                    // centred band from calling addCalendarApps a second time.
                                    return;
                                }
                            }
                            // Regions two and three share a centred band 4 * textSize wide; width
                            // 400 and textSize 20 give 160 < downX < 240. The lower half of the
                            // band opens the calendar apps and the upper half the alarm settings.
                            // A downY of exactly height / 2 matches neither half.
                            float centerX = width / 2.0f;
                            float halfBand = weekStripView2.textSize * 2;
                            float bandLeft = centerX - halfBand;
                            if (downX > bandLeft && downX < centerX + halfBand) {
                                float downY = weekStripView2.marginX;
                                float fullHeight = height;
                                if (downY > fullHeight / 2.0f && downY < fullHeight) {
                                    LauncherUtils.addCalendarApps(activity, context);
                                    return;
                                }
                            }
                            if (downX > bandLeft && downX < centerX + halfBand) {
                                float downY = weekStripView2.marginX;
                                if (downY > 0.0f && downY < height / 2.0f) {
                                    LauncherUtils.openAlarmSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, the X goes into marginY and the Y into marginX, which is the order
                    // the release branch reads them in, and both swipe flags are cleared.
                    WeekStripView2 weekStripView2 = (WeekStripView2) relativeLayout;
                    weekStripView2.marginY = motionEvent.getX();
                    weekStripView2.marginX = motionEvent.getY();
                    weekStripView2.showToday = false;
                    weekStripView2.highlighted = false;
                }
                return;
            }
            case 17: {
                // Type 17 (DateStripView2). left and top receive the press point, and pressed and
                // animating are the swipe flags. The full width counts, but only the top 70
                // percent of the height.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DateStripView2 dateStripView2 = (DateStripView2) relativeLayout;
                        if (LauncherUtils.isTapGesture(dateStripView2.left, x, dateStripView2.top, y, dateStripView2.pressed, dateStripView2.animating)) {
                            float downX = dateStripView2.left;
                            if (downX > 0.0f && downX < width) {
                                float downY = dateStripView2.top;
                                // (height * 70) / 100.0f does the multiply in int and the divide
                                // in float. For example, height 200 gives 0 < downY < 140.
                                if (downY > 0.0f && downY < (height * 70) / 100.0f) {
                                    LauncherUtils.addCalendarApps(dateStripView2.activity, dateStripView2.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, stores left and top and clears pressed and animating.
                    DateStripView2 dateStripView2 = (DateStripView2) relativeLayout;
                    dateStripView2.left = motionEvent.getX();
                    dateStripView2.top = motionEvent.getY();
                    dateStripView2.pressed = false;
                    dateStripView2.animating = false;
                }
                return;
            }
            case 18: {
                // Type 18 (WeekStripWidget). xOffset and yOffset hold the press point, and
                // touchDown and touchMoved are the swipe flags. Any tap strictly inside the view
                // opens the calendar apps.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        WeekStripWidget weekStripWidget = (WeekStripWidget) relativeLayout;
                        if (LauncherUtils.isTapGesture(weekStripWidget.xOffset, x, weekStripWidget.yOffset, y, weekStripWidget.touchDown, weekStripWidget.touchMoved)) {
                            float downX = weekStripWidget.xOffset;
                            if (downX > 0.0f && downX < width) {
                                float downY = weekStripWidget.yOffset;
                                if (downY > 0.0f && downY < height) {
                                    LauncherUtils.addCalendarApps(weekStripWidget.activity, weekStripWidget.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, records xOffset and yOffset and resets touchDown and touchMoved.
                    WeekStripWidget weekStripWidget = (WeekStripWidget) relativeLayout;
                    weekStripWidget.xOffset = motionEvent.getX();
                    weekStripWidget.yOffset = motionEvent.getY();
                    weekStripWidget.touchDown = false;
                    weekStripWidget.touchMoved = false;
                }
                return;
            }
            case 19: {
                // Type 19 (DateCalendarView). YDown holds the press X and XDown the press Y, and
                // isPressing and isMove are the swipe flags. The upper part is split off at the
                // view's centerY field, not at a fraction of height.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DateCalendarView dateCalendarView = (DateCalendarView) relativeLayout;
                        if (LauncherUtils.isTapGesture(dateCalendarView.YDown, x, dateCalendarView.XDown, y, dateCalendarView.isPressing, dateCalendarView.isMove)) {
                            float downX = dateCalendarView.YDown;
                            // width >> 1 and width >> 2 round down for odd widths; for example,
                            // width 401 gives centerX 200 and quarterX 100.
                            int centerX = width >> 1;
                            int unit = dateCalendarView.gap;
                            // Worked with width 400 and gap 10: band is 20, so the upper bands run
                            // from 180 to 220, 80 to 120 and 280 to 320 on X, each with 0 < downY
                            // < centerY. A press in the upper part between two bands falls through
                            // to the lower-area test and fails its Y check.
                            int band = unit * 2;
                            float downY;
                            // Any of the three upper bands, or the lower area, opens the calendar apps.
                            if (!(downX > centerX - band) || !(downX < centerX + band) || !((downY = dateCalendarView.XDown) > 0.0f) || !(downY < dateCalendarView.centerY)) {
                                int quarterX = width >> 2;
                                if (!(downX > quarterX - band) || !(downX < quarterX + band) || !((downY = dateCalendarView.XDown) > 0.0f) || !(downY < dateCalendarView.centerY)) {
                                    int threeQuarterX = (width * 3) >> 2;
                                    if (!(downX > threeQuarterX - band) || !(downX < band + threeQuarterX) || !((downY = dateCalendarView.XDown) > 0.0f)
                                            || !(downY < dateCalendarView.centerY)) {
                                        // The lower area is inset by 3 * gap from the left and
                                        // right. With width 400 and gap 10 that is 30 < downX <
                                        // 370, and downY must lie strictly between centerY and
                                        // height - gap.
                                        int margin = unit * 3;
                                        if (!(downX > margin) || !(downX < width - margin)) {
                                            return;
                                        }
                                        // downY is read again here because the assignments inside
                                        // the conditions above run only when their X tests pass,
                                        // so the variable may not yet hold the stored Y.
                                        downY = dateCalendarView.XDown;
                                        if (!(downY > dateCalendarView.centerY) || !(downY < height - unit)) {
                                            return;
                                        }
                                    }
                                }
                            }
                            LauncherUtils.addCalendarApps(dateCalendarView.activity, dateCalendarView.context);
                        }
                    }
                } else {
                    // On press, the X goes into YDown and the Y into XDown, as the release branch
                    // expects, and isPressing and isMove are cleared.
                    DateCalendarView dateCalendarView = (DateCalendarView) relativeLayout;
                    dateCalendarView.YDown = motionEvent.getX();
                    dateCalendarView.XDown = motionEvent.getY();
                    dateCalendarView.isPressing = false;
                    dateCalendarView.isMove = false;
                }
                return;
            }
            case 20: {
                // Type 20 (DayOfWeekView) uses the same four areas as type 19. Here XDown is the
                // press X and YDown the press Y, and the split line is half the height instead of
                // a centerY field.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DayOfWeekView dayOfWeekView = (DayOfWeekView) relativeLayout;
                        if (LauncherUtils.isTapGesture(dayOfWeekView.XDown, x, dayOfWeekView.YDown, y, dayOfWeekView.isPressing, dayOfWeekView.isMove)) {
                            float downX = dayOfWeekView.XDown;
                            int centerX = width >> 1;
                            int unit = dayOfWeekView.gap;
                            int band = unit * 2;
                            float downY;
                            // Any of the three upper bands, or the lower area, opens the calendar apps.
                            if (!(downX > centerX - band) || !(downX < centerX + band) || !((downY = dayOfWeekView.YDown) > 0.0f) || !(downY < (height * 50) / 100.0f)) {
                                int quarterX = width >> 2;
                                if (!(downX > quarterX - band) || !(downX < quarterX + band) || !((downY = dayOfWeekView.YDown) > 0.0f)
                                        || !(downY < (height * 50) / 100.0f)) {
                                    int threeQuarterX = (width * 3) >> 2;
                                    if (!(downX > threeQuarterX - band) || !(downX < band + threeQuarterX) || !((downY = dayOfWeekView.YDown) > 0.0f)
                                            || !(downY < (height * 50) / 100.0f)) {
                                        int margin = unit * 3;
                                        if (!(downX > margin) || !(downX < width - margin)) {
                                            return;
                                        }
                                        downY = dayOfWeekView.YDown;
                                        if (!(downY > (height * 50) / 100.0f) || !(downY < height - unit)) {
                                            return;
                                        }
                                    }
                                }
                            }
                            // Reached when any of the four areas matched. The nested conditions
                            // return early only after the last area also fails.
                            Context context = dayOfWeekView.context;
                            LauncherUtils.addCalendarApps(dayOfWeekView.activity, context);
                        }
                    }
                } else {
                    // On press, stores XDown and YDown and resets both swipe flags.
                    DayOfWeekView dayOfWeekView = (DayOfWeekView) relativeLayout;
                    dayOfWeekView.XDown = motionEvent.getX();
                    dayOfWeekView.YDown = motionEvent.getY();
                    dayOfWeekView.isPressing = false;
                    dayOfWeekView.isMove = false;
                }
                return;
            }
            case 21: {
                // Type 21 (CalendarLabelView). touchActive and touchMoved are the swipe flags. The
                // X and Y recorded on press are tested against the left three quarters of the
                // width and the full height, and a match opens the calendar apps.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        CalendarLabelView calendarLabelView = (CalendarLabelView) relativeLayout;
                        if (LauncherUtils.isTapGesture(calendarLabelView.fx, x, calendarLabelView.fy, y, calendarLabelView.touchActive, calendarLabelView.touchMoved)) {
                            float downX = calendarLabelView.fx;
                            // (width * 3) / 4.0f is float division, unlike the shift that type 3
                            // uses. For example, width 401 gives a limit of 300.75.
                            if (downX > 0.0f && downX < (width * 3) / 4.0f) {
                                float downY = calendarLabelView.fy;
                                if (downY > 0.0f && downY < height) {
                                    LauncherUtils.addCalendarApps(calendarLabelView.activity, calendarLabelView.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, records the X and Y that the release branch tests and clears
                    // touchActive and touchMoved.
                    CalendarLabelView calendarLabelView = (CalendarLabelView) relativeLayout;
                    calendarLabelView.fx = motionEvent.getX();
                    calendarLabelView.fy = motionEvent.getY();
                    calendarLabelView.touchActive = false;
                    calendarLabelView.touchMoved = false;
                }
                return;
            }
            case 22: {
                // Type 22 (DateRibbonView). touchActive and touchMoved are the swipe flags, and
                // any tap strictly inside the view opens the calendar apps.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DateRibbonView dateRibbonView = (DateRibbonView) relativeLayout;
                        if (LauncherUtils.isTapGesture(dateRibbonView.fx, x, dateRibbonView.fy, y, dateRibbonView.touchActive, dateRibbonView.touchMoved)) {
                            float downX = dateRibbonView.fx;
                            if (downX > 0.0f && downX < width) {
                                float downY = dateRibbonView.fy;
                                if (downY > 0.0f && downY < height) {
                                    LauncherUtils.addCalendarApps(dateRibbonView.activity, dateRibbonView.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, stores the point and clears both swipe flags for the new gesture.
                    DateRibbonView dateRibbonView = (DateRibbonView) relativeLayout;
                    dateRibbonView.fx = motionEvent.getX();
                    dateRibbonView.fy = motionEvent.getY();
                    dateRibbonView.touchActive = false;
                    dateRibbonView.touchMoved = false;
                }
                return;
            }
            case 23: {
                // Type 23 (StorageGaugeView). labelSpacing receives the press X and strokeSpacing
                // the press Y, and drawBorder and highlighted are the swipe flags. The context
                // passed to openStorageSettings comes from the hostContext field.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        StorageGaugeView storageGaugeView = (StorageGaugeView) relativeLayout;
                        if (LauncherUtils.isTapGesture(storageGaugeView.labelSpacing, x, storageGaugeView.strokeSpacing, y, storageGaugeView.drawBorder, storageGaugeView.highlighted)) {
                            float downX = storageGaugeView.labelSpacing;
                            // band is 2 * unitSize. The X range runs from width / 2 - band to 3 *
                            // width / 4 + band, so it is not centred. Worked with width 400 and
                            // unitSize 10: band 20 gives 180 < downX < 320.
                            float band = storageGaugeView.unitSize * 2;
                            float left = (width / 2.0f) - band;
                            Context context = storageGaugeView.hostContext;
                            if (downX > left && downX < ((width * 3) / 4.0f) + band) {
                                float downY = storageGaugeView.strokeSpacing;
                                if (downY > 0.0f && downY < band) {
                                    LauncherUtils.openStorageSettings(context);
                                    return;
                                }
                            }
                            // All three checks share that X range and a lower Y bound of 0, with
                            // upper bounds of band, height / 2 and 3 * height / 4. Together they
                            // accept 0 < downY < the largest of the three; with height 200 and
                            // band 20 that is 0 < downY < 150. The returns limit
                            // openStorageSettings to one call.
                            if (downX > left && downX < ((width * 3) / 4.0f) + band) {
                                float downY = storageGaugeView.strokeSpacing;
                                if (downY > 0.0f && downY < height / 2.0f) {
                                    LauncherUtils.openStorageSettings(context);
                                    return;
                                }
                            }
                            if (downX > left && downX < ((width * 3) / 4.0f) + band) {
                                float downY = storageGaugeView.strokeSpacing;
                                if (downY > 0.0f && downY < (height * 3) / 4.0f) {
                                    LauncherUtils.openStorageSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, the X goes into labelSpacing and the Y into strokeSpacing, and
                    // drawBorder and highlighted are cleared.
                    StorageGaugeView storageGaugeView = (StorageGaugeView) relativeLayout;
                    storageGaugeView.labelSpacing = motionEvent.getX();
                    storageGaugeView.strokeSpacing = motionEvent.getY();
                    storageGaugeView.drawBorder = false;
                    storageGaugeView.highlighted = false;
                }
                return;
            }
            case 24: {
                // Type 24 (StorageSummaryView). endFraction receives the press X and startFraction
                // the press Y, and showValues and compact are the swipe flags. Any tap strictly
                // inside the view opens the storage settings.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        StorageSummaryView storageSummaryView = (StorageSummaryView) relativeLayout;
                        if (LauncherUtils.isTapGesture(storageSummaryView.endFraction, x, storageSummaryView.startFraction, y, storageSummaryView.showValues, storageSummaryView.compact)) {
                            float downX = storageSummaryView.endFraction;
                            if (downX > 0.0f && downX < width) {
                                float downY = storageSummaryView.startFraction;
                                if (downY > 0.0f && downY < height) {
                                    LauncherUtils.openStorageSettings(storageSummaryView.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, stores endFraction and startFraction and resets showValues and
                    // compact.
                    StorageSummaryView storageSummaryView = (StorageSummaryView) relativeLayout;
                    storageSummaryView.endFraction = motionEvent.getX();
                    storageSummaryView.startFraction = motionEvent.getY();
                    storageSummaryView.showValues = false;
                    storageSummaryView.compact = false;
                }
                return;
            }
            case 25: {
                // Type 25 (StorageLabelView). ratio and scale hold the press point, and ready and
                // animated are the swipe flags. The full width counts, but only a vertical band
                // does.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        StorageLabelView storageLabelView = (StorageLabelView) relativeLayout;
                        if (LauncherUtils.isTapGesture(storageLabelView.ratio, x, storageLabelView.scale, y, storageLabelView.ready, storageLabelView.animated)) {
                            float downX = storageLabelView.ratio;
                            if (downX > 0.0f && downX < width) {
                                float downY = storageLabelView.scale;
                                // The lower bound is the view's quarterHeight field. The upper
                                // bound, (height * 3) >> 2, is computed here and rounds down; for
                                // example, height 401 gives 300. If quarterHeight is not below
                                // that value, no press matches.
                                if (downY > storageLabelView.quarterHeight && downY < (height * 3) >> 2) {
                                    LauncherUtils.openStorageSettings(storageLabelView.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, records ratio and scale and clears ready and animated.
                    StorageLabelView storageLabelView = (StorageLabelView) relativeLayout;
                    storageLabelView.ratio = motionEvent.getX();
                    storageLabelView.scale = motionEvent.getY();
                    storageLabelView.ready = false;
                    storageLabelView.animated = false;
                }
                return;
            }
            // Type 26. ratioY holds the down X and ratioX the down Y; the whole area counts.
            case 26: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        RingChartView ringChartView = (RingChartView) relativeLayout;
                        // animating and attached are the flags that the swipe callbacks set for
                        // type 26. Any tap strictly inside the view opens the storage settings.
                        if (LauncherUtils.isTapGesture(ringChartView.ratioY, x, ringChartView.ratioX, y, ringChartView.animating, ringChartView.attached)) {
                            float downX = ringChartView.ratioY;
                            if (downX > 0.0f && downX < width) {
                                float downY = ringChartView.ratioX;
                                if (downY > 0.0f && downY < height) {
                                    LauncherUtils.openStorageSettings(ringChartView.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, clears animating and attached along with storing the point, so
                    // only a swipe in this gesture can block the tap.
                    RingChartView ringChartView = (RingChartView) relativeLayout;
                    ringChartView.ratioY = motionEvent.getX();
                    ringChartView.ratioX = motionEvent.getY();
                    ringChartView.animating = false;
                    ringChartView.attached = false;
                }
                return;
            }
            case 27: {
                // Type 27 (TextStatusView). topMargin receives the press X and bottomMargin the
                // press Y, and dataOn and airplaneOn are the swipe flags. The context for all
                // three settings screens is read once, here.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        TextStatusView textStatusView = (TextStatusView) relativeLayout;
                        if (LauncherUtils.isTapGesture(textStatusView.topMargin, x, textStatusView.bottomMargin, y, textStatusView.dataOn, textStatusView.airplaneOn)) {
                            float downX = textStatusView.topMargin;
                            float indent = textStatusView.padding2;
                            Context context = textStatusView.context;
                            // Left half rows: Wi-Fi, Bluetooth, airplane mode.
                            if (downX > indent && downX < width / 2.0f) {
                                float downY = textStatusView.bottomMargin;
                                // The row bounds come from the view's topY and midY fields. Worked
                                // with width 400 and padding2 16: every row needs 16 < downX <
                                // 200, so a press in the right half opens nothing.
                                if (downY > 0.0f && downY < textStatusView.topY) {
                                    LauncherUtils.openWifiSettings(context);
                                }
                            }
                            // Each row is tested on its own, with downX read again. When 0 < topY
                            // < midY < height the rows do not overlap, so one release opens at
                            // most one screen. A press exactly on topY or midY opens none.
                            downX = textStatusView.topMargin;
                            if (downX > textStatusView.padding2 && downX < width / 2.0f) {
                                float downY = textStatusView.bottomMargin;
                                if (downY > textStatusView.topY && downY < textStatusView.midY) {
                                    LauncherUtils.openBluetoothSettings(context);
                                }
                            }
                            downX = textStatusView.topMargin;
                            if (downX > textStatusView.padding2 && downX < width / 2.0f) {
                                float downY = textStatusView.bottomMargin;
                                if (downY > textStatusView.midY && downY < height) {
                                    LauncherUtils.openAirplaneSettings(context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, stores topMargin and bottomMargin and clears dataOn and
                    // airplaneOn.
                    TextStatusView textStatusView = (TextStatusView) relativeLayout;
                    textStatusView.topMargin = motionEvent.getX();
                    textStatusView.bottomMargin = motionEvent.getY();
                    textStatusView.dataOn = false;
                    textStatusView.airplaneOn = false;
                }
                return;
            }
            case 28: {
                // Type 28 (DotGauge). pulseOffset and ringRadiusInner receive the press point, and
                // animating and attached are the swipe flags. Any tap strictly inside the view
                // opens the storage settings.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        DotGauge dotGauge = (DotGauge) relativeLayout;
                        if (LauncherUtils.isTapGesture(dotGauge.pulseOffset, x, dotGauge.ringRadiusInner, y, dotGauge.animating, dotGauge.attached)) {
                            float downX = dotGauge.pulseOffset;
                            if (downX > 0.0f && downX < width) {
                                float downY = dotGauge.ringRadiusInner;
                                if (downY > 0.0f && downY < height) {
                                    LauncherUtils.openStorageSettings(dotGauge.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, records pulseOffset and ringRadiusInner and resets both swipe
                    // flags.
                    DotGauge dotGauge = (DotGauge) relativeLayout;
                    dotGauge.pulseOffset = motionEvent.getX();
                    dotGauge.ringRadiusInner = motionEvent.getY();
                    dotGauge.animating = false;
                    dotGauge.attached = false;
                }
                return;
            }
            // Type 10 and every type outside 0 to 28 arrive here, so layout must then be a
            // GaugeView.
            default: {
                // GaugeView keeps the press point in touchX and touchY and the swipe flags in
                // pressed and dragging.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        GaugeView gaugeView = (GaugeView) relativeLayout;
                        if (LauncherUtils.isTapGesture(gaugeView.touchX, x, gaugeView.touchY, y, gaugeView.pressed, gaugeView.dragging)) {
                            float downX = gaugeView.touchX;
                            float fullWidth = width;
                            float quarterWidth = fullWidth / 4.0f;
                            // The region is the middle half on both axes. For example, width 400
                            // and height 200 need 100 < downX < 300 and 50 < downY < 150, and a
                            // hit calls LauncherUtils.showBannerAds.
                            if (downX > quarterWidth && downX < fullWidth - quarterWidth) {
                                float downY = gaugeView.touchY;
                                float fullHeight = height;
                                float quarterHeight = fullHeight / 4.0f;
                                if (downY > quarterHeight && downY < fullHeight - quarterHeight) {
                                    LauncherUtils.showBannerAds(gaugeView.context);
                                }
                            }
                        }
                    }
                } else {
                    // On press, stores touchX and touchY and clears pressed and dragging, the
                    // fields that the default swipe cases set.
                    GaugeView gaugeView = (GaugeView) relativeLayout;
                    gaugeView.touchX = motionEvent.getX();
                    gaugeView.touchY = motionEvent.getY();
                    gaugeView.pressed = false;
                    gaugeView.dragging = false;
                }
                return;
            }
        }
    }

    /**
     * Type 9 (DigitalClockView4). textOffset and textScale hold the press point, and twelveHour
     * and showSeconds are the swipe flags. Any tap strictly inside the view opens the alarm
     * settings.
     */
    private void touchWheel(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        RelativeLayout relativeLayout = this.layout;
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                DigitalClockView4 digitalClockView4 = (DigitalClockView4) relativeLayout;
                if (LauncherUtils.isTapGesture(digitalClockView4.textOffset, x, digitalClockView4.textScale, y, digitalClockView4.twelveHour, digitalClockView4.showSeconds)) {
                    float downX = digitalClockView4.textOffset;
                    if (downX > 0.0f && downX < this.width) {
                        float downY = digitalClockView4.textScale;
                        if (downY > 0.0f && downY < this.height) {
                            LauncherUtils.openAlarmSettings(digitalClockView4.context);
                        }
                    }
                }
            }
        } else {
            // On press, textOffset and textScale take the point, and twelveHour and showSeconds
            // are cleared so that only a swipe during this gesture counts.
            DigitalClockView4 digitalClockView4 = (DigitalClockView4) relativeLayout;
            digitalClockView4.textOffset = motionEvent.getX();
            digitalClockView4.textScale = motionEvent.getY();
            digitalClockView4.twelveHour = false;
            digitalClockView4.showSeconds = false;
        }
    }
}
