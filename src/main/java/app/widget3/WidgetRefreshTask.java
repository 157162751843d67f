/*
 * Refreshes one widget view when run: taskId picks a branch that casts target to one view type and
 * writes that view's public fields. The branch then calls invalidate() or starts a ValueAnimator.
 * Branches 0 to 19 fill date text from LauncherUtils or the view's own formatters. Branches 20 to
 * 28 and the default read internal storage totals and turn them into size text, percentages or
 * needle angles. Every branch casts target, so an id paired with another view type throws
 * ClassCastException when run.
 */
package app.widget3;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gauge4.ArcGaugeView;
import app.gauge4.MemoryBarView;
import app.gauge4.MemoryDialView;
import app.gauge4.MemoryGaugeView;
import app.gauge4.MemoryLevelView;
import app.gauge4.MeterBarView;
import app.gauge4.NeedleDialView;
import app.gauge4.RingGaugeView;
import app.gauge4.StorageGaugeView;
import app.gauge4.StorageSummaryView;
import app.notes.AnimationUpdateListener;
import app.paint.PaintUtils;
import app.util.LauncherUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Branches 25 to 27 start ValueAnimators, which Android only allows on a Looper thread, so run()
 * has to execute on such a thread.
 */
public final class WidgetRefreshTask implements Runnable {

    public final int taskId;
    public final RelativeLayout target;

    /**
     * id selects the branch in run(), and widget must be of the type that branch casts to.
     */
    public WidgetRefreshTask(RelativeLayout widget, int id) {
        taskId = id;
        target = widget;
    }

    @Override
    public final void run() {
        // Any id not listed, including negatives and values above 28, falls to the default branch
        // and is handled as a StorageSummaryView.
        switch (taskId) {
        case 0:
            ((DateStripView) target).dayNumber = LauncherUtils.getCurrentDayOfMonth();
            ((DateStripView) target).dayName = LauncherUtils.getCurrentWeekdayShort();
            ((DateStripView) target).monthName = LauncherUtils.getCurrentMonthShort();
            ((DateStripView) target).invalidate();
            return;
        // dayName comes from getWeekdayOffset(0) rather than getCurrentWeekdayShort(), and
        // dateText holds the day number.
        case 1:
            ((WeekRingView) target).dayName = LauncherUtils.getWeekdayOffset(0);
            ((WeekRingView) target).monthShort = LauncherUtils.getCurrentMonthShort();
            ((WeekRingView) target).dateText = LauncherUtils.getCurrentDayOfMonth();
            ((WeekRingView) target).invalidate();
            return;
        // region receives the day number, city the full weekday (EEEE), dateText the year and
        // dayLabel the full month (MMMM).
        case 2:
            ((DialFaceView) target).region = LauncherUtils.getCurrentDayOfMonth();
            ((DialFaceView) target).city = LauncherUtils.formatCurrentDate("EEEE");
            ((DialFaceView) target).dateText = LauncherUtils.getCurrentYear();
            ((DialFaceView) target).dayLabel = LauncherUtils.formatCurrentDate("MMMM");
            ((DialFaceView) target).invalidate();
            return;
        // Calls the view's static formatDate with the view itself for the weekday, month,
        // two-digit day and four-digit year.
        case 3:
            ((DateWidget) target).weekday = DateWidget.formatDate((DateWidget) target, "EEE");
            ((DateWidget) target).month = DateWidget.formatDate((DateWidget) target, "MMM");
            ((DateWidget) target).day = DateWidget.formatDate((DateWidget) target, "dd");
            ((DateWidget) target).year = DateWidget.formatDate((DateWidget) target, "yyyy");
            ((DateWidget) target).invalidate();
            return;
        // week receives the two-digit day of month and day the short weekday name.
        case 4:
            ((WeekdayRing) target).week = LauncherUtils.formatCurrentDate("dd");
            ((WeekdayRing) target).day = LauncherUtils.formatCurrentDate("EEE");
            ((WeekdayRing) target).month = LauncherUtils.getCurrentMonthShort();
            ((WeekdayRing) target).invalidate();
            return;
        case 5:
            ((CircleDateView) target).dayNumber = LauncherUtils.getCurrentDayOfMonth();
            ((CircleDateView) target).weekdayName = LauncherUtils.getCurrentWeekdayShort();
            ((CircleDateView) target).monthName = LauncherUtils.getCurrentMonthShort();
            ((CircleDateView) target).invalidate();
            return;
        // dayName holds the full weekday in lower case, and the comparison below reads it.
        case 6:
            ((DialView) target).lowerLabel = LauncherUtils.getCurrentDayOfMonth();
            ((DialView) target).dayName = LauncherUtils.formatCurrentDate("EEEE").toLowerCase();
            ((DialView) target).bottomLabelLeft = LauncherUtils.formatCurrentDate("MMMM");
            ((DialView) target).bottomLabelRight = LauncherUtils.getCurrentYear();
            ((DialView) target).innerAngleIndex = 0;
            // Maps the weekday to innerAngleIndex: Monday 6, Tuesday 5, down to Saturday 1, and
            // any other string, Sunday included, keeps 0. For Monday to Saturday, the index plus
            // the day's count after Sunday is always 7, e.g. Wednesday (3) gets 4. The seven
            // labels then take offsets index to index + 6, so Wednesday uses offsets 4 to 10.
            if (((DialView) target).dayName.equalsIgnoreCase("monday"))
                ((DialView) target).innerAngleIndex = 6;
            else if (((DialView) target).dayName.equalsIgnoreCase("tuesday"))
                ((DialView) target).innerAngleIndex = 5;
            else if (((DialView) target).dayName.equalsIgnoreCase("wednesday"))
                ((DialView) target).innerAngleIndex = 4;
            else if (((DialView) target).dayName.equalsIgnoreCase("thursday"))
                ((DialView) target).innerAngleIndex = 3;
            else if (((DialView) target).dayName.equalsIgnoreCase("friday"))
                ((DialView) target).innerAngleIndex = 2;
            else if (((DialView) target).dayName.equalsIgnoreCase("saturday"))
                ((DialView) target).innerAngleIndex = 1;
            ((DialView) target).upperLabel = LauncherUtils.getWeekdayOffset(((DialView) target).innerAngleIndex);
            ((DialView) target).middleLabel = LauncherUtils.getWeekdayOffset(((DialView) target).innerAngleIndex + 1);
            ((DialView) target).labelSixth = LauncherUtils.getWeekdayOffset(((DialView) target).innerAngleIndex + 2);
            ((DialView) target).labelFifth = LauncherUtils.getWeekdayOffset(((DialView) target).innerAngleIndex + 3);
            ((DialView) target).labelFourth = LauncherUtils.getWeekdayOffset(((DialView) target).innerAngleIndex + 4);
            ((DialView) target).labelThird = LauncherUtils.getWeekdayOffset(((DialView) target).innerAngleIndex + 5);
            ((DialView) target).labelSecond = LauncherUtils.getWeekdayOffset(((DialView) target).innerAngleIndex + 6);
            ((DialView) target).invalidate();
            return;
        // Cases 7 and 9 make the same updates to a CalendarGridView.
        case 7:
            ((CalendarGridView) target).dayOfMonth = LauncherUtils.getCurrentDayOfMonth();
            ((CalendarGridView) target).dayName = LauncherUtils.getCurrentWeekdayShort();
            ((CalendarGridView) target).monthName = LauncherUtils.getCurrentMonthShort();
            ((CalendarGridView) target).invalidate();
            return;
        // dayName here is the full weekday (EEEE), not the short form that most other branches
        // use.
        case 8:
            ((DateBannerView) target).dayOfMonth = LauncherUtils.getCurrentDayOfMonth();
            ((DateBannerView) target).dayName = LauncherUtils.formatCurrentDate("EEEE");
            ((DateBannerView) target).monthName = LauncherUtils.getCurrentMonthShort();
            ((DateBannerView) target).year = LauncherUtils.getCurrentYear();
            ((DateBannerView) target).invalidate();
            return;
        case 9:
            ((CalendarGridView) target).dayOfMonth = LauncherUtils.getCurrentDayOfMonth();
            ((CalendarGridView) target).dayName = LauncherUtils.getCurrentWeekdayShort();
            ((CalendarGridView) target).monthName = LauncherUtils.getCurrentMonthShort();
            ((CalendarGridView) target).invalidate();
            return;
        // todayLabel, headerStart and headerEnd take the day, full month and year from the view's
        // formatDate helper.
        case 10:
            ((WeekCalendarView) target).todayLabel = WeekCalendarView.formatDate((WeekCalendarView) target, "dd");
            ((WeekCalendarView) target).headerStart =
                WeekCalendarView.formatDate((WeekCalendarView) target, "MMMM");
            ((WeekCalendarView) target).headerEnd =
                WeekCalendarView.formatDate((WeekCalendarView) target, "yyyy");
            // The full weekday is formatted with Locale.ENGLISH, so it stays English under any
            // device locale, unlike the formats above.
            Calendar cal = Calendar.getInstance();
            cal.add(5, 0);
            ((WeekCalendarView) target).currentDay =
                new SimpleDateFormat("EEEE", Locale.ENGLISH)
                    .format(cal.getTime());
            ((WeekCalendarView) target).showDayLabel = true;
            ((WeekCalendarView) target).invalidate();
            return;
        // dayOfWeek comes from the view's getTodayDayEnglish helper, and the other fields come
        // from LauncherUtils.
        case 11:
            ((WeekCalendarView2) target).dayOfMonth = LauncherUtils.getCurrentDayOfMonth();
            ((WeekCalendarView2) target).dayOfWeek =
                WeekCalendarView2.getTodayDayEnglish((WeekCalendarView2) target);
            ((WeekCalendarView2) target).year = LauncherUtils.getCurrentYear();
            ((WeekCalendarView2) target).month = LauncherUtils.getCurrentMonthShort();
            ((WeekCalendarView2) target).invalidate();
            return;
        // topText gets the day number, bottomText the short weekday and centerText the short
        // month.
        case 12:
            ((StatusIconView) target).topText = LauncherUtils.getCurrentDayOfMonth();
            ((StatusIconView) target).bottomText = LauncherUtils.getCurrentWeekdayShort();
            ((StatusIconView) target).centerText = LauncherUtils.getCurrentMonthShort();
            ((StatusIconView) target).invalidate();
            return;
        // Sets the date, weekday and year labels, then cuts each of the seven stored day labels to
        // dayWidth pixels with a trailing ellipsis. The day labels are only truncated here, never
        // reloaded. TextUtils.ellipsize returns text that already fits unchanged, so repeated runs
        // leave a shortened label as it is.
        case 13:
            ((WeekStripView) target).dateLabel = LauncherUtils.formatCurrentDate("dd-MM");
            ((WeekStripView) target).selectedDay = LauncherUtils.getWeekdayOffset(0);
            ((WeekStripView) target).yearLabel = LauncherUtils.getCurrentYear();
            ((WeekStripView) target).sunLabel = (String) TextUtils.ellipsize(
                ((WeekStripView) target).sunLabel, ((WeekStripView) target).textPaint,
                ((WeekStripView) target).dayWidth, TextUtils.TruncateAt.END);
            ((WeekStripView) target).monLabel = (String) TextUtils.ellipsize(
                ((WeekStripView) target).monLabel, ((WeekStripView) target).textPaint,
                ((WeekStripView) target).dayWidth, TextUtils.TruncateAt.END);
            ((WeekStripView) target).tueLabel = (String) TextUtils.ellipsize(
                ((WeekStripView) target).tueLabel, ((WeekStripView) target).textPaint,
                ((WeekStripView) target).dayWidth, TextUtils.TruncateAt.END);
            ((WeekStripView) target).wedLabel = (String) TextUtils.ellipsize(
                ((WeekStripView) target).wedLabel, ((WeekStripView) target).textPaint,
                ((WeekStripView) target).dayWidth, TextUtils.TruncateAt.END);
            ((WeekStripView) target).thuLabel = (String) TextUtils.ellipsize(
                ((WeekStripView) target).thuLabel, ((WeekStripView) target).textPaint,
                ((WeekStripView) target).dayWidth, TextUtils.TruncateAt.END);
            ((WeekStripView) target).friLabel = (String) TextUtils.ellipsize(
                ((WeekStripView) target).friLabel, ((WeekStripView) target).textPaint,
                ((WeekStripView) target).dayWidth, TextUtils.TruncateAt.END);
            ((WeekStripView) target).satLabel = (String) TextUtils.ellipsize(
                ((WeekStripView) target).satLabel, ((WeekStripView) target).textPaint,
                ((WeekStripView) target).dayWidth, TextUtils.TruncateAt.END);
            ((WeekStripView) target).invalidate();
            return;
        // dayText, nameText, timeText and yearText get the full weekday, day number, short month
        // and year. footerRight, subRight and headerRight take ArcDateView.monthAt with 0, 1 and
        // 2.
        case 14:
            ((ArcDateView) target).dayText = ArcDateView.formatDate((ArcDateView) target, "EEEE");
            ((ArcDateView) target).nameText = ArcDateView.formatDate((ArcDateView) target, "dd");
            ((ArcDateView) target).timeText = ArcDateView.formatDate((ArcDateView) target, "MMM");
            ((ArcDateView) target).yearText = ArcDateView.formatDate((ArcDateView) target, "yyyy");
            ((ArcDateView) target).footerRight = ArcDateView.monthAt(0);
            // Tomorrow's day of month uses the default locale; Calendar.add rolls past month end,
            // so on the 31st this gives 01.
            final SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
            final Calendar cal1 = Calendar.getInstance();
            cal1.add(Calendar.DAY_OF_MONTH, 1);
            ((ArcDateView) target).subtitle = sdf1.format(cal1.getTime());
            ((ArcDateView) target).subRight = ArcDateView.monthAt(1);
            // Same for two days ahead, e.g. the 30th of a 31-day month gives 01.
            final SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
            final Calendar cal2 = Calendar.getInstance();
            cal2.add(Calendar.DAY_OF_MONTH, 2);
            ((ArcDateView) target).headerLeft = sdf2.format(cal2.getTime());
            ((ArcDateView) target).headerRight = ArcDateView.monthAt(2);
            ((ArcDateView) target).invalidate();
            return;
        // Today's day number, short weekday, short month and year for a DayArcView.
        case 15:
            ((DayArcView) target).dayText = LauncherUtils.getCurrentDayOfMonth();
            ((DayArcView) target).weekdayText = LauncherUtils.getCurrentWeekdayShort();
            ((DayArcView) target).monthText = LauncherUtils.getCurrentMonthShort();
            ((DayArcView) target).yearText = LauncherUtils.getCurrentYear();
            ((DayArcView) target).invalidate();
            return;
        // dayOfNumber, year and month come from the static formatToday helper, and dayOfWeek comes
        // from the instance method getDateLocalEnglish().
        case 16:
            ((DateCalendarView) target).dayOfNumber = DateCalendarView.formatToday("dd");
            ((DateCalendarView) target).dayOfWeek = ((DateCalendarView) target).getDateLocalEnglish();
            ((DateCalendarView) target).year = DateCalendarView.formatToday("yyyy");
            ((DateCalendarView) target).month = DateCalendarView.formatToday("MMM");
            ((DateCalendarView) target).invalidate();
            return;
        // dayOfWeek comes from the view's getTodayDay(), and month is the full month name.
        case 17:
            ((DayOfWeekView) target).dayOfWeek = ((DayOfWeekView) target).getTodayDay();
            ((DayOfWeekView) target).month = LauncherUtils.formatCurrentDate("MMMM");
            ((DayOfWeekView) target).dayOfNumber = LauncherUtils.getCurrentDayOfMonth();
            ((DayOfWeekView) target).invalidate();
            return;
        // Cases 18 and 19 take every field from formatCurrentDate: 18 uses the full month (MMMM)
        // and 19 the short one (MMM).
        case 18:
            ((CalendarLabelView) target).dayOfMonthText = LauncherUtils.formatCurrentDate("dd");
            ((CalendarLabelView) target).dayOfWeekText = LauncherUtils.formatCurrentDate("EEEE");
            ((CalendarLabelView) target).monthText = LauncherUtils.formatCurrentDate("MMMM");
            ((CalendarLabelView) target).yearText = LauncherUtils.formatCurrentDate("yyyy");
            ((CalendarLabelView) target).invalidate();
            return;
        case 19:
            ((DateRibbonView) target).dayOfMonthText = LauncherUtils.formatCurrentDate("dd");
            ((DateRibbonView) target).dayOfWeekText = LauncherUtils.formatCurrentDate("EEEE");
            ((DateRibbonView) target).monthText = LauncherUtils.formatCurrentDate("MMM");
            ((DateRibbonView) target).yearText = LauncherUtils.formatCurrentDate("yyyy");
            ((DateRibbonView) target).invalidate();
            return;
        // Free text is the available bytes, used is total minus available, and each line reads
        // size, then " : ", then the view's name field.
        case 20:
            // StorageGaugeView
            final long total = LauncherUtils.getInternalStorageTotal();
            final long available = LauncherUtils.getInternalStorageAvailable();
            StorageGaugeView storage = (StorageGaugeView) target;
            storage.freeLabel = LauncherUtils.formatFileSize(available) + " : " + storage.freeName;
            storage.usedLabel = LauncherUtils.formatFileSize(total - available) + " : " + storage.usedName;
            storage.totalLabel = LauncherUtils.formatFileSize(total) + " : " + storage.totalName;
            // Each line is cut to 70% of widthPx with an ellipsis, using integer maths first, e.g.
            // widthPx 333 gives 23310 / 100 = 233 px.
            storage.freeLabel = (String) TextUtils.ellipsize(storage.freeLabel, storage.labelPaint, (float)(storage.widthPx * 70 / 100), TextUtils.TruncateAt.END);
            storage.usedLabel = (String) TextUtils.ellipsize(storage.usedLabel, storage.labelPaint, (float)(storage.widthPx * 70 / 100), TextUtils.TruncateAt.END);
            storage.totalLabel = (String) TextUtils.ellipsize(storage.totalLabel, storage.labelPaint, (float)(storage.widthPx * 70 / 100), TextUtils.TruncateAt.END);
            storage.invalidate();
            return;
        // pressTime holds the total bytes and releaseTime the available bytes. Both go through
        // getFormattedSizeValue, and percent is (total - available) * (100 / total) truncated to
        // int. For example, 64 and 16 give 48 * 1.5625 = 75. If isExternalStorageMounted() returns
        // false, a fixed 50% is shown, and dragX keeps the converted total.
        case 21:
            // MemoryBarView
            if (LauncherUtils.isExternalStorageMounted()) {
                ((MemoryBarView) target).pressTime = LauncherUtils.getInternalStorageTotal();
                ((MemoryBarView) target).releaseTime = LauncherUtils.getInternalStorageAvailable();
                final float getFormattedSizeValue = LauncherUtils.getFormattedSizeValue(((MemoryBarView) target).pressTime);
                ((MemoryBarView) target).dragX = getFormattedSizeValue;
                ((MemoryBarView) target).percent = (int)((getFormattedSizeValue - LauncherUtils.getFormattedSizeValue(((MemoryBarView) target).releaseTime)) * (100.0f / ((MemoryBarView) target).dragX));
                ((MemoryBarView) target).value = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((MemoryBarView) target).percent, "%");
            }
            else {
                ((MemoryBarView) target).percent = 50;
                ((MemoryBarView) target).value = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((MemoryBarView) target).percent, "%");
            }
            ((MemoryBarView) target).invalidate();
            return;
        // Same calculation as case 21 on a MemoryDialView, with the same 50% fallback.
        case 22:
            // MemoryDialView
            if (LauncherUtils.isExternalStorageMounted()) {
                ((MemoryDialView) target).pressTime = LauncherUtils.getInternalStorageTotal();
                ((MemoryDialView) target).releaseTime = LauncherUtils.getInternalStorageAvailable();
                final float getFormattedSizeValue2 = LauncherUtils.getFormattedSizeValue(((MemoryDialView) target).pressTime);
                ((MemoryDialView) target).dragX = getFormattedSizeValue2;
                ((MemoryDialView) target).percent = (int)((getFormattedSizeValue2 - LauncherUtils.getFormattedSizeValue(((MemoryDialView) target).releaseTime)) * (100.0f / ((MemoryDialView) target).dragX));
                ((MemoryDialView) target).value = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((MemoryDialView) target).percent, "%");
            }
            else {
                ((MemoryDialView) target).percent = 50;
                ((MemoryDialView) target).value = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((MemoryDialView) target).percent, "%");
            }
            ((MemoryDialView) target).invalidate();
            return;
        // Same calculation for a RingGaugeView: startTime holds total bytes, endTime available
        // bytes and progress the converted total.
        case 23:
            // RingGaugeView
            if (LauncherUtils.isExternalStorageMounted()) {
                ((RingGaugeView) target).startTime = LauncherUtils.getInternalStorageTotal();
                ((RingGaugeView) target).endTime = LauncherUtils.getInternalStorageAvailable();
                final float getFormattedSizeValue3 = LauncherUtils.getFormattedSizeValue(((RingGaugeView) target).startTime);
                ((RingGaugeView) target).progress = getFormattedSizeValue3;
                ((RingGaugeView) target).percent = (int)((getFormattedSizeValue3 - LauncherUtils.getFormattedSizeValue(((RingGaugeView) target).endTime)) * (100.0f / ((RingGaugeView) target).progress));
                ((RingGaugeView) target).value = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((RingGaugeView) target).percent, "%");
            }
            else {
                ((RingGaugeView) target).percent = 50;
                ((RingGaugeView) target).value = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((RingGaugeView) target).percent, "%");
            }
            ((RingGaugeView) target).invalidate();
            return;
        // Works on raw bytes in long arithmetic with no mount check: (total - available) * 100 /
        // total, truncated. Multiplying before dividing keeps whole percents, e.g. 128 GB with 32
        // GB free gives 75.
        case 24:
            // MemoryLevelView
            long totalTime = ((MemoryLevelView) target).startTime = LauncherUtils.getInternalStorageTotal();
            long savedTime = LauncherUtils.getInternalStorageAvailable();
            ((MemoryLevelView) target).percent = (totalTime - savedTime) * 100L / ((MemoryLevelView) target).startTime;
            ((MemoryLevelView) target).invalidate();
            return;
        // tickIndex is computed as in case 21, and the needle path is built at tickIndex * 1.8,
        // mapping 0–100 onto 0–180 (75 gives 135). percentText is only set on the mounted path.
        // Each run creates a new animator from 0 to tickIndex that lasts 1000 ms, with an
        // AnimationUpdateListener receiving its frames.
        case 25:
            // MemoryGaugeView
            if (LauncherUtils.isExternalStorageMounted()) {
                ((MemoryGaugeView) target).startTime = LauncherUtils.getInternalStorageTotal();
                ((MemoryGaugeView) target).lastTick = LauncherUtils.getInternalStorageAvailable();
                final float getFormattedSizeValue4 = LauncherUtils.getFormattedSizeValue(((MemoryGaugeView) target).startTime);
                ((MemoryGaugeView) target).arcScale = getFormattedSizeValue4;
                ((MemoryGaugeView) target).tickIndex = (int)((getFormattedSizeValue4 - LauncherUtils.getFormattedSizeValue(((MemoryGaugeView) target).lastTick)) * (100.0f / ((MemoryGaugeView) target).arcScale));
                ((MemoryGaugeView) target).buildNeedlePath(((MemoryGaugeView) target).tickIndex * 1.8f);
                ((MemoryGaugeView) target).percentText = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((MemoryGaugeView) target).tickIndex, "%");
            }
            else {
                ((MemoryGaugeView) target).tickIndex = 50;
                ((MemoryGaugeView) target).buildNeedlePath(50 * 1.8f);
            }
            ((MemoryGaugeView) target).sweepAnimator = ValueAnimator.ofFloat(0.0f, ((MemoryGaugeView) target).tickIndex);
            ((MemoryGaugeView) target).sweepAnimator.setDuration(1000L);
            ((MemoryGaugeView) target).sweepAnimator.addUpdateListener(new AnimationUpdateListener((MemoryGaugeView) target, 3));
            ((MemoryGaugeView) target).sweepAnimator.start();
            return;
        // Same percentage as case 21, held in displayValue, with valueText set only when mounted.
        // The animator runs from 0 to displayValue, and the view's maxValue is its duration in
        // milliseconds.
        case 26:
            // ArcGaugeView
            if (LauncherUtils.isExternalStorageMounted()) {
                ((ArcGaugeView) target).startTime = LauncherUtils.getInternalStorageTotal();
                ((ArcGaugeView) target).endTime = LauncherUtils.getInternalStorageAvailable();
                final float getFormattedSizeValue5 = LauncherUtils.getFormattedSizeValue(((ArcGaugeView) target).startTime);
                ((ArcGaugeView) target).progress = getFormattedSizeValue5;
                ((ArcGaugeView) target).displayValue = (int)((getFormattedSizeValue5 - LauncherUtils.getFormattedSizeValue(((ArcGaugeView) target).endTime)) * (100.0f / ((ArcGaugeView) target).progress));
                ((ArcGaugeView) target).valueText = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((ArcGaugeView) target).displayValue, "%");
            }
            else {
                ((ArcGaugeView) target).displayValue = 50;
            }
            ((ArcGaugeView) target).animator = ValueAnimator.ofFloat(0.0f, ((ArcGaugeView) target).displayValue);
            ((ArcGaugeView) target).animator.setDuration(((ArcGaugeView) target).maxValue);
            ((ArcGaugeView) target).animator.addUpdateListener(new AnimationUpdateListener((ArcGaugeView) target, 4));
            ((ArcGaugeView) target).animator.start();
            return;
        // Follows case 26 for a NeedleDialView, writing the percent text to suffix.
        case 27:
            // NeedleDialView
            if (LauncherUtils.isExternalStorageMounted()) {
                ((NeedleDialView) target).startTime = LauncherUtils.getInternalStorageTotal();
                ((NeedleDialView) target).endTime = LauncherUtils.getInternalStorageAvailable();
                final float getFormattedSizeValue6 = LauncherUtils.getFormattedSizeValue(((NeedleDialView) target).startTime);
                ((NeedleDialView) target).progress = getFormattedSizeValue6;
                ((NeedleDialView) target).displayValue = (int)((getFormattedSizeValue6 - LauncherUtils.getFormattedSizeValue(((NeedleDialView) target).endTime)) * (100.0f / ((NeedleDialView) target).progress));
                ((NeedleDialView) target).suffix = PaintUtils.appendIntWithSuffix(new StringBuilder(), ((NeedleDialView) target).displayValue, "%");
            }
            else {
                ((NeedleDialView) target).displayValue = 50;
            }
            ((NeedleDialView) target).animator = ValueAnimator.ofFloat(0.0f, ((NeedleDialView) target).displayValue);
            ((NeedleDialView) target).animator.setDuration(((NeedleDialView) target).maxValue);
            ((NeedleDialView) target).animator.addUpdateListener(new AnimationUpdateListener((NeedleDialView) target, 5));
            ((NeedleDialView) target).animator.start();
            return;
        // level keeps the float share (100 / total) * (total - available) of the converted sizes,
        // e.g. 64 and 16 give 75.0. valueText shows it truncated to int, and the fallback sets
        // 50.0 without touching valueText.
        case 28:
            // MeterBarView
            if (LauncherUtils.isExternalStorageMounted()) {
                final long totalBytes = LauncherUtils.getInternalStorageTotal();
                final long availableBytes = LauncherUtils.getInternalStorageAvailable();
                final float getFormattedSizeValue7 = LauncherUtils.getFormattedSizeValue(totalBytes);
                ((MeterBarView) target).level = (int)((100.0f / getFormattedSizeValue7) * (getFormattedSizeValue7 - LauncherUtils.getFormattedSizeValue(availableBytes)));
                ((MeterBarView) target).valueText = PaintUtils.appendIntWithSuffix(new StringBuilder(), (int)((MeterBarView) target).level, "%");
            }
            else {
                ((MeterBarView) target).level = 50.0f;
            }
            ((MeterBarView) target).invalidate();
            return;
        // startTime gets total bytes, endTime available bytes and elapsedTime used bytes. Each
        // line reads label, then " : ", then size, the reverse of case 20, and the lines are not
        // ellipsized.
        default:
            // StorageSummaryView
            ((StorageSummaryView) target).startTime = LauncherUtils.getInternalStorageTotal();
            ((StorageSummaryView) target).endTime = LauncherUtils.getInternalStorageAvailable();
            ((StorageSummaryView) target).elapsedTime = ((StorageSummaryView) target).startTime - ((StorageSummaryView) target).endTime;
            ((StorageSummaryView) target).freeText = ((StorageSummaryView) target).freeLabel + " : " + LauncherUtils.formatFileSize(((StorageSummaryView) target).endTime);
            ((StorageSummaryView) target).usedText = ((StorageSummaryView) target).usedLabel + " : " + LauncherUtils.formatFileSize(((StorageSummaryView) target).elapsedTime);
            ((StorageSummaryView) target).totalText = ((StorageSummaryView) target).totalLabel + " : " + LauncherUtils.formatFileSize(((StorageSummaryView) target).startTime);
            ((StorageSummaryView) target).invalidate();
        }
    }
}
