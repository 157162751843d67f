/*
 * Refreshes the shown date or time of one widget view. The view type is chosen by an integer
 * action code given at construction. run() casts the stored RelativeLayout to the concrete view
 * type bound to that code. It then writes fresh text into the view's public fields, either
 * directly or through the view's own update method, and invalidates the view so the next draw
 * shows the new values. Views such as DateTimeView and MinimalClockView post an instance to a
 * Handler after 350 ms, and the task runs once without reposting itself. The action and the
 * target's type must match, since a mismatched pair throws a ClassCastException at the cast.
 */
package app.clock;

import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.util.LauncherUtils;
import app.widget3.CircularCalendarView;
import app.widget3.ClockFaceView;
import app.widget3.DateHeaderView;
import app.widget3.DateStripView2;
import app.widget3.DateTextView;
import app.widget3.DayCircleView;
import app.widget3.DayClockView;
import app.widget3.MonthCalendarView;
import app.widget3.MonthStripView;
import app.widget3.WeekStripView2;
import app.widget3.WeekStripWidget;
import app.widget3.WeekdayStripView;

import java.util.Calendar;

public final class ClockUpdateTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and every other value,
     * including negatives, falls to the WeekStripWidget default.
     */
    public final int action;
    /**
     * The view being refreshed, which must be of the type that the action's branch casts to.
     */
    public final RelativeLayout target;

    public ClockUpdateTask(RelativeLayout target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // the action selects which kind of view is refreshed
        switch (this.action) {
            // Action 0 hands the whole update to DateTimeView.refresh(), which formats and
            // invalidates by itself, so this branch adds no invalidate().
            case 0:
                ((DateTimeView) this.target).refresh();
                return;
            // updateTime() only fills fields, so the explicit invalidate() after it is what makes
            // the new text appear; without it the text waits for some unrelated redraw.
            case 1:
                ((MinimalClockView) this.target).updateTime();
                ((MinimalClockView) this.target).invalidate();
                return;
            case 2:
                ((DigitalClockView) this.target).updateTime();
                ((DigitalClockView) this.target).invalidate();
                return;
            // Actions 3, 8, 10 and 12 run identical code on a DigitalClockView4, so any of them
            // produces the same refresh for that view.
            case 3:
                ((DigitalClockView4) this.target).updateTime();
                ((DigitalClockView4) this.target).invalidate();
                return;
            // Actions 4 and 13 refresh an AnalogClockView2 in exactly the same way.
            case 4:
                ((AnalogClockView2) this.target).updateTime();
                ((AnalogClockView2) this.target).invalidate();
                return;
            case 5: {
                // Formats inline from the view's own calendar, which must already exist, because
                // unlike actions 6, 9 and 14 this branch does not create one.
                DigitalClockView3 view = (DigitalClockView3) this.target;
                long now = System.currentTimeMillis();
                Calendar calendar = view.calendar;
                calendar.setTimeInMillis(now);
                String hourPattern;
                // The device 24-hour setting picks the hour digits. At 14:05, 24-hour mode gives
                // hourText "14" and an empty periodText; 12-hour mode gives "02" and the locale's
                // am/pm marker with a leading space, so it can follow the minutes directly.
                if (DateFormat.is24HourFormat(view.context)) {
                    hourPattern = "HH";
                    view.periodText = "";
                } else {
                    hourPattern = "hh";
                    view.periodText = " " + (String) DateFormat.format("aa", calendar);
                }
                view.hourText = (String) DateFormat.format(hourPattern, calendar);
                view.minuteText = (String) DateFormat.format("mm", calendar);
                view.invalidate();
                return;
            }
            case 6: {
                BannerClockView view = (BannerClockView) this.target;
                // The calendar is created on first use here, so a BannerClockView may start
                // without one.
                if (view.calendar == null) {
                    view.calendar = Calendar.getInstance();
                }
                view.calendar.setTimeInMillis(System.currentTimeMillis());
                String timePattern;
                // Builds one combined string: 24-hour mode gives "14:05", while 12-hour mode gives
                // "02:05" followed by a space and the am/pm marker.
                if (DateFormat.is24HourFormat(view.context)) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "hh:mm aa";
                }
                view.timeText = (String) DateFormat.format(timePattern, view.calendar);
                view.invalidate();
                return;
            }
            case 7:
                ((DateTimeView3) this.target).refreshFields();
                ((DateTimeView3) this.target).invalidate();
                return;
            case 8:
                ((DigitalClockView4) this.target).updateTime();
                ((DigitalClockView4) this.target).invalidate();
                return;
            case 9: {
                // Uses the same hour and marker split as action 5 but with no leading space on
                // period. startHour receives the hour, and endHour receives the minutes from "mm".
                DualTimeView view = (DualTimeView) this.target;
                if (view.calendar == null) {
                    view.calendar = Calendar.getInstance();
                }
                view.calendar.setTimeInMillis(System.currentTimeMillis());
                String hourPattern;
                if (DateFormat.is24HourFormat(view.context)) {
                    hourPattern = "HH";
                    view.period = "";
                } else {
                    hourPattern = "hh";
                    view.period = (String) DateFormat.format("aa", view.calendar);
                }
                view.startHour = (String) DateFormat.format(hourPattern, view.calendar);
                view.endHour = String.valueOf(DateFormat.format("mm", view.calendar));
                view.invalidate();
                return;
            }
            case 10:
                ((DigitalClockView4) this.target).updateTime();
                ((DigitalClockView4) this.target).invalidate();
                return;
            case 11: {
                // Mirrors action 5 on a ClockTextView and again relies on a calendar that the view
                // already owns.
                ClockTextView view = (ClockTextView) this.target;
                long now = System.currentTimeMillis();
                Calendar calendar = view.calendar;
                calendar.setTimeInMillis(now);
                String hourPattern;
                if (DateFormat.is24HourFormat(view.context)) {
                    hourPattern = "HH";
                    view.period = "";
                } else {
                    hourPattern = "hh";
                    view.period = (String) DateFormat.format("aa", calendar);
                }
                view.hour = (String) DateFormat.format(hourPattern, calendar);
                view.minute = (String) DateFormat.format("mm", calendar);
                view.invalidate();
                return;
            }
            case 12:
                ((DigitalClockView4) this.target).updateTime();
                ((DigitalClockView4) this.target).invalidate();
                return;
            case 13:
                ((AnalogClockView2) this.target).updateTime();
                ((AnalogClockView2) this.target).invalidate();
                return;
            case 14: {
                // Creates the calendar lazily and builds a single time string, exactly as action 6
                // does.
                OctagonClockView view = (OctagonClockView) this.target;
                if (view.calendar == null) {
                    view.calendar = Calendar.getInstance();
                }
                view.calendar.setTimeInMillis(System.currentTimeMillis());
                String timePattern;
                if (DateFormat.is24HourFormat(view.context)) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "hh:mm aa";
                }
                view.timeText = (String) DateFormat.format(timePattern, view.calendar);
                view.invalidate();
                return;
            }
            case 15: {
                CircleClockView view = (CircleClockView) this.target;
                // The calendar is used before any null check, so the CircleClockView must have
                // created it beforehand.
                view.calendar.setTimeInMillis(System.currentTimeMillis());
                boolean is24HourFormat = DateFormat.is24HourFormat(view.context);
                Calendar calendar = view.calendar;
                if (is24HourFormat) {
                    view.hourText = String.valueOf(DateFormat.format("HH", calendar));
                    view.amPmText = String.valueOf(DateFormat.format("", calendar));
                } else {
                    view.hourText = String.valueOf(DateFormat.format("hh", calendar));
                    view.amPmText = String.valueOf(DateFormat.format("aa", calendar));
                }
                view.minuteText = String.valueOf(DateFormat.format("mm", calendar));
                view.invalidate();
                return;
            }
            case 16: {
                // Applies the same hour, minute and marker split as action 11, stored in
                // ArrowClockView fields.
                ArrowClockView view = (ArrowClockView) this.target;
                long now = System.currentTimeMillis();
                Calendar calendar = view.calendar;
                calendar.setTimeInMillis(now);
                String hourPattern;
                if (DateFormat.is24HourFormat(view.context)) {
                    hourPattern = "HH";
                    view.amPmText = "";
                } else {
                    hourPattern = "hh";
                    view.amPmText = (String) DateFormat.format("aa", calendar);
                }
                view.hourText = (String) DateFormat.format(hourPattern, calendar);
                view.minuteText = (String) DateFormat.format("mm", calendar);
                view.invalidate();
                return;
            }
            case 17: {
                // Lets the view update its own time first, then adds the full weekday name and a
                // date text built from the "MMM dd, yyyy" pattern.
                DateTimeView2 view = (DateTimeView2) this.target;
                view.updateTime();
                view.dayText = DateTimeView2.formatNow("EEEE");
                view.dateText = DateTimeView2.formatNow("MMM dd, yyyy");
                view.invalidate();
                return;
            }
            case 18: {
                // The branches from here to action 28 fill date texts from LauncherUtils and from
                // static helpers on the view classes, and none of them touches a calendar field of
                // the view.
                WeekStripView2 view = (WeekStripView2) this.target;
                view.dateNumber = LauncherUtils.getDayOfMonth();
                view.dayOfWeek = LauncherUtils.getCurrentWeekdayShort();
                view.invalidate();
                return;
            }
            case 19: {
                CircularCalendarView view = (CircularCalendarView) this.target;
                // todayDay is a static helper that takes the view itself as its argument.
                view.todayName = CircularCalendarView.todayDay(view);
                view.monthName = LauncherUtils.formatCurrentDate("MMMM");
                view.dateNumber = LauncherUtils.getCurrentDayOfMonth();
                view.invalidate();
                return;
            }
            case 20: {
                MonthStripView view = (MonthStripView) this.target;
                view.dayNumber = LauncherUtils.getDayOfMonth();
                view.weekdayName = LauncherUtils.formatCurrentDate("EEEE");
                view.monthName = LauncherUtils.formatCurrentDate("MMMM");
                view.invalidate();
                return;
            }
            case 21:
                ((DayClockView) this.target).updateDate();
                ((DayClockView) this.target).invalidate();
                return;
            case 22: {
                DateTextView view = (DateTextView) this.target;
                view.dateText = LauncherUtils.getDayOfMonth();
                view.weekdayName = LauncherUtils.formatCurrentDate("EEEE");
                view.monthName = LauncherUtils.formatCurrentDate("MMMM");
                view.invalidate();
                return;
            }
            case 23: {
                ClockFaceView view = (ClockFaceView) this.target;
                view.dayText = LauncherUtils.formatCurrentDate("dd");
                view.monthText = LauncherUtils.formatCurrentDate("MMM");
                view.invalidate();
                return;
            }
            case 24: {
                WeekdayStripView view = (WeekdayStripView) this.target;
                view.dayNumberText = LauncherUtils.getDayOfMonth();
                view.todayAbbrev = WeekdayStripView.dayNameOf(view);
                view.monthText = LauncherUtils.getCurrentMonthShort();
                view.yearText = LauncherUtils.getCurrentYear();
                view.invalidate();
                return;
            }
            case 25: {
                DateHeaderView view = (DateHeaderView) this.target;
                // bigText takes the current day of month. The seven other labels are filled by
                // getDayName with offsets from -3 up to 3, and offset 0 goes to bottomText.
                view.bigText = LauncherUtils.getCurrentDayOfMonth();
                view.leftText = DateHeaderView.getDayName(-3);
                view.secondText = DateHeaderView.getDayName(-2);
                view.thirdText = DateHeaderView.getDayName(-1);
                view.bottomText = DateHeaderView.getDayName(0);
                view.rightText = DateHeaderView.getDayName(1);
                view.fourthText = DateHeaderView.getDayName(2);
                view.fifthText = DateHeaderView.getDayName(3);
                view.invalidate();
                return;
            }
            case 26: {
                DateStripView2 view = (DateStripView2) this.target;
                view.dayNumber = LauncherUtils.getDayOfMonth();
                view.weekdayName = LauncherUtils.getCurrentWeekdayShort();
                view.monthName = LauncherUtils.formatCurrentDate("MMMM");
                view.invalidate();
                return;
            }
            case 27: {
                DayCircleView view = (DayCircleView) this.target;
                view.dateNumber = LauncherUtils.getDayOfMonth();
                view.dayName = DayCircleView.getTodayDayEnglishDef();
                view.monthText = LauncherUtils.getCurrentMonthShort();
                view.yearText = LauncherUtils.getCurrentYear();
                view.invalidate();
                return;
            }
            case 28: {
                MonthCalendarView view = (MonthCalendarView) this.target;
                // Fills the day number, day name, headline and short month from four separate
                // helper calls before a single redraw.
                view.dateNumber = LauncherUtils.getCurrentDayOfMonth();
                view.dayName = MonthCalendarView.getTodayDay();
                view.headline = MonthCalendarView.getMonth();
                view.monthName = LauncherUtils.getCurrentMonthShort();
                view.invalidate();
                return;
            }
            // Any action not matched above, including out-of-range values, is treated as a
            // WeekStripWidget that reloads its dates.
            default:
                ((WeekStripWidget) this.target).loadDates();
                ((WeekStripWidget) this.target).invalidate();
                return;
        }
    }
}
