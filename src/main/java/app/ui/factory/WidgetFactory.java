/*
 * Builds launcher widget views and theme pages from integer style codes, animates pager pages, and
 * gates log output by a numeric threshold. Each static create method switches on a style code and
 * either calls a view constructor or, for some codes, fills a new view's public fields straight
 * from width and height. For live widgets those inline builds then post a first refresh task 350
 * ms later on a new Handler and attach a touch listener; preview widgets get fixed sample text
 * instead. The static factories keep no state between calls, while the log methods and
 * transformPage both read the instance field type, which getInstance sets to 3 on the shared
 * object it creates lazily.
 */
package app.ui.factory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.*;
import app.clock.*;
import app.dial.model.TileTouchListener;
import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.home.layout.HomePage;
import app.home.layout.LauncherPanel;
import app.home.layout.NotesTabPage;
import app.home.layout.ThemePage;
import app.home.layout.ThemePreviewPage;
import app.widget3.*;
import androidx.viewpager.widget.ViewPager.PageTransformer;
import app.paint.PaintUtils;
import app.util.BasePage;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.weather.*;

import java.util.Calendar;

/**
 * One object plays several unrelated roles: page transformer, log filter, and (static) the widget
 * and theme-page factories. The int `type` picks the behaviour in each role, so a value that suits
 * one role also changes how the others behave.
 */
public class WidgetFactory implements PageTransformer {
    /**
     * Shared object created lazily by getInstance. It is public and not final, so any caller can
     * overwrite it; getInstance only builds a new one while it is still null.
     */
    public static WidgetFactory instance;
    /**
     * The log methods compare this against thresholds 3 to 6, and transformPage gives 19 to 24
     * their own animations, with a scale-and-fade effect for any other value. It is public and
     * mutable, so a change made after paging starts applies from the next transformPage call.
     */
    public int type;

    /**
     * Stores level unchanged, with no range check. With 3, the value getInstance uses, all four
     * log methods print and transformPage uses its default scale-and-fade branch.
     */
    public WidgetFactory(int level) {
        this.type = level;
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot each build an instance; the
     * first call fixes type at 3. A value written straight into instance does not go through this
     * lock.
     */
    public static synchronized WidgetFactory getInstance() {
        if (instance == null) {
            instance = new WidgetFactory(3);
        }
        return instance;
    }

    /**
     * Warnings print when type is 5 or lower. Only the first throwable in the varargs is passed on
     * and any extras are dropped, while an empty varargs call logs just the message. The
     * thresholds 3 to 6 match the Log priority constants DEBUG, INFO, WARN and ERROR, so type
     * works as a minimum priority: type 5 prints warnings and errors but not debug or info.
     */
    public void logWarning(String tag, String msg, Throwable... tr) {
        if (type <= 5) {
            // Do we have a throwable to print
            if (tr.length >= 1)
                Log.w(tag, msg, tr[0]);
            else
                Log.w(tag, msg);
        }
    }

    /**
     * Debug output needs type 3 or lower, the strictest of the four gates, so a type of 4 silences
     * only this method and leaves info, warnings and errors on.
     */
    public void logDebug(String tag, String msg, Throwable... tr) {
        if (type <= 3) {
            if (tr.length >= 1)
                Log.d(tag, msg, tr[0]);
            else
                Log.d(tag, msg);
        }
    }

    /**
     * Errors pass for type 6 or lower. Every type from 3 to 6 therefore keeps error logging, and
     * only a type of 7 or above turns it off.
     */
    public void logError(String tag, String msg, Throwable... tr) {
        if (type <= 6) {
            // Do we have a throwable to print
            if (tr.length >= 1)
                Log.e(tag, msg, tr[0]);
            else
                Log.e(tag, msg);
        }
    }

    /**
     * Info prints for type 4 or lower. Passing a null array in place of the varargs, rather than
     * leaving them empty, throws NullPointerException at tr.length.
     */
    public void logInfo(String tag, String msg, Throwable... tr) {
        if (type <= 4) {
            // Do we have a throwable to print
            if (tr.length >= 1)
                Log.i(tag, msg, tr[0]);
            else
                Log.i(tag, msg);
        }
    }

    /**
     * Builds an antialiased stroke-only paint. A width of zero, a negative width or NaN fails the
     * test and the method returns null instead, so callers must check the result before drawing.
     * Width 2.5 with color 0xFFFFFFFF gives a white outline paint 2.5 pixels wide.
     */
    public static final Paint createStrokePaint(float strokeWidth, int color) {
        Paint paint;
        if (strokeWidth > 0) {
            paint = new Paint();
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            return paint;
        }
        return null;
    }

    /**
     * Accepts only indices of existing elements, 0 to size minus 1. With size 3, index 3 throws;
     * with size 0, every index throws. The exception message carries both numbers so the failing
     * pair can be read from the log.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Unlike checkElementIndex, this also allows the end position, as for an insertion point. With
     * size 3, index 3 passes and 4 throws; with size 0, only index 0 passes.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Maps a battery style code to a view. Codes 5 and 30 are assembled field by field here, and
     * the others call a constructor. Codes 10, 14 and any value outside 1 to 40 return null, so
     * callers must handle that. A trailing 0 or 1 picks between two variants of one class:
     * BatteryIconView2 for 19 and 38, BatteryView2 for 20 and 29, BatteryView3 for 32 and 37.
     * Argument order differs from one constructor to the next, so width and height are not always
     * the first size arguments.
     */
    public static RelativeLayout createBatteryWidget(int style, int width, int height, Context context,
            Typeface typeface, String color, boolean preview) {
        switch (style) {
        case 1:
            return new BatteryChargeView(context, width, height, color, typeface, preview);
        case 2:
            return new BatteryGaugeView5(context, width, height, color, typeface, preview);
        case 3:
            return new BatteryIconView(context, width, height, color, typeface, preview);
        case 4:
            return new PercentDialView2(context, width, height, color, typeface, preview);
        case 5: {
            // This view is set up through direct field writes. When width and height are both
            // zero, only context, color and typeface are set; no paints, icons, refresh task or
            // touch listener are created.
            CyvaRenView view = new CyvaRenView(context);
            view.context = context;
            view.colorCode = color;
            view.typeface = typeface;
            if (width != 0 || height != 0) {
                view.viewWidth = width;
                view.viewHeight = height;
                // All sizes scale from one fortieth of the width, with integer division. Width 400
                // and height 300 give unit 10, icon width 20, icon top 40, icon bottom 90, a
                // centre of 200 by 150, text size 40 and charingIndicator 195. Any width under 40
                // makes the unit 0, which zeroes every size derived from it.
                int unit = width / 40;
                view.unitSize = unit;
                view.iconWidth = unit * 2;
                view.iconTop = unit * 4;
                view.iconBottom = unit * 9;
                view.bounds = new RectF();
                // Paint(1) sets Paint.ANTI_ALIAS_FLAG, so both paints start out antialiased; the
                // text paint also gets an explicit setAntiAlias call below.
                view.paint = new Paint(1);
                view.textPaint = new TextPaint(1);
                view.ringBounds = new RectF();
                int centerX = width / 2;
                view.centerX = centerX;
                int centerY = view.centerY = height / 2;
                view.tickCenterX = centerX;
                view.tickCenterY = centerY;
                view.charingIndicator = centerX - view.unitSize / 2;
                // Text is white (-1 is 0xFFFFFFFF), centred on its x coordinate, four units high
                // and given a stroke of one unit.
                view.textPaint.setColor(-1);
                view.textPaint.setStyle(Paint.Style.FILL);
                view.textPaint.setAntiAlias(true);
                view.textPaint.setTextSize(view.unitSize * 4);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                view.textPaint.setLinearText(true);
                view.textPaint.setStrokeWidth(view.unitSize);
                // Both drawables are loaded up front, and batteryIcon starts as the charging one.
                // Any later switch of icon has to pick between pluggedIcon and altIcon, since
                // nothing else is loaded.
                view.pluggedIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
                view.altIcon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                view.batteryIcon = view.pluggedIcon;
                // Preview shows a fixed 70 percent, and the 252-degree sweep is 70 percent of a
                // full 360-degree circle, so the ring and the text agree without reading the
                // battery.
                if (preview) {
                    view.percent = 70;
                    view.sweepAngle = 252.0;
                } else {
                    // Live widgets defer their first refresh by 350 ms through a Handler bound to
                    // the calling thread's Looper; a thread without a Looper throws here. The
                    // touch listener is attached only in this branch, so preview views never react
                    // to touches.
                    Handler handler = new Handler();
                    ViewRefresher task = new ViewRefresher(view, 24);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                    view.setOnTouchListener(new TouchHandler(view, context, width, height, 5));
                }
            }
            return view;
        }
        case 6:
            return new BatteryGaugeView2(context, width, height, color, typeface, preview);
        case 7:
            return new BatteryRingView3(width, height, context, typeface, color, preview);
        case 8:
            return new BatteryGaugeView3(width, height, context, typeface, color, preview);
        case 9:
            return new BatteryDialView(width, height, context, typeface, color, preview);
        case 11:
            return new BatteryBarView(width, height, context, typeface, color, preview);
        case 12:
            return new ChargingDialView(context, width, height, color, typeface, preview);
        case 13:
            return new BatteryRingView(context, width, height, color, typeface, preview);
        case 15:
            return new BatteryBarView2(width, height, context, typeface, color, preview);
        case 16:
            return new BatteryArcView(width, height, context, typeface, color, preview);
        case 17:
            return new BatteryRingView2(context, width, height, color, typeface, preview);
        case 18:
            return new ChargingStatusView(context, width, height, color, typeface, preview);
        case 19:
            return new BatteryIconView2(context, width, height, color, typeface, preview, 0);
        case 20:
            return new BatteryView2(context, width, height, color, typeface, preview, 0);
        case 21:
            return new BatteryCapacityView(context, width, height, color, typeface, preview);
        case 22:
            return new BatteryCircleView(context, width, height, color, typeface, preview);
        case 23:
            return new BatteryBarView3(context, width, height, color, typeface, preview);
        case 24:
            return new BatteryArcView2(width, height, context, typeface, color, preview);
        case 25:
            return new CircularGaugeView(width, height, context, typeface, color, preview);
        case 26:
            return new NeedleGaugeView(width, height, context, typeface, color, preview);
        case 27:
            return new SegmentBatteryView(context, width, height, typeface, color, preview);
        case 28:
            return new BatteryGaugeView4(context, width, height, color, typeface, preview);
        case 29:
            return new BatteryView2(context, width, height, color, typeface, preview, 1);
        case 30: {
            // Unlike code 5, every field here is set whatever the width and height, so a zero size
            // leaves all the derived measures at 0 rather than unset.
            BatteryBarView4 view = new BatteryBarView4(context);
            view.typeface = typeface;
            view.context = context;
            view.hexColor = color;
            view.fillPaint = new Paint(1);
            view.textPaint = new TextPaint(1);
            view.barPath = new Path();
            Drawable chargeIcon = view.chargeIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            view.dischargeIcon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
            view.icon = chargeIcon;
            view.width = width;
            view.height = height;
            // Each nested assignment sets the centre field first and then halves it for the outer
            // one. Width 480 and height 200 give a centre of 240 by 100, barLeft 120, topY 50,
            // unit 12, unitDouble 4, left 320 and tipOffset 68, truncated from 68.57.
            view.barLeft = (view.centerX = width / 2) / 2;
            view.topY = (view.midY = height / 2) / 2;
            view.unit = width / 40;
            view.unitDouble = width / 120;
            view.left = width * 2 / 3;
            view.tipOffset = width / 7;
            // Preview swaps the charge drawable set just above for the cached icon and shows a
            // fixed level of 70.
            if (preview) {
                // The preview expects the app cache to hold a ThemeLabel under "BATTERY". A
                // missing entry throws NullPointerException here.
                view.icon = ThemeState.keyboardCache.get("BATTERY").icon;
                view.level = 70;
            } else {
                // The refresh is posted 350 ms later. The touch listener is added in a separate
                // check below, which likewise skips previews.
                Handler handler = new Handler();
                ViewRefresher task = new ViewRefresher(view, 12);
                boolean enabled = ThemeState.enabled;
                handler.postDelayed(task, 350L);
            }
            if (!preview) {
                view.setOnTouchListener(new TouchHandler2(view, context, width, height, context, 9));
            }
            return view;
        }
        case 31:
            return new BatteryRingView4(context, width, height, color, typeface, preview);
        case 32:
            return new BatteryView3(context, width, height, color, typeface, preview, 0);
        case 33:
            return new BatteryLevelView(width, height, context, typeface, color, preview);
        case 34:
            return new BatteryChargingView(context, width, height, typeface, color, preview);
        case 35:
            return new CircleBatteryView(context, width, height, color, typeface, preview);
        case 36:
            return new BatteryView(context, width, height, color, typeface, preview);
        case 37:
            return new BatteryView3(context, width, height, color, typeface, preview, 1);
        case 38:
            return new BatteryIconView2(context, width, height, color, typeface, preview, 1);
        case 39:
            return new PercentDialView(context, width, height, color, typeface, preview);
        case 40:
            return new BatteryGaugeView(context, width, height, color, typeface, preview);
        default:
            return null;
        }
    }

    /**
     * Builds a clock view for a style code, with code 6 assembled here field by field. activity is
     * passed on only to the date-time styles 9, 10 and 27, and code 23 receives color for two of
     * its parameters.
     */
    public static RelativeLayout createClockWidget(int style, int width, int height, Activity activity, Context context,
            Typeface typeface, String color, boolean preview) {
        // Unlisted styles return null. DigitalClockView4 serves 2, 3, 31 and 34 through different
        // constructors; AnalogClockView2 serves 4 and 20; CurvedClockView serves 18 and 38.
        switch (style) {
        case 1:
            return new MinimalClockView(context, width, height, typeface, preview);
        case 2:
            return new DigitalClockView4(context, width, height, color, typeface, preview);
        case 3:
            return new DigitalClockView4(width, height, 3, context, typeface, color, preview);
        case 4:
            return new AnalogClockView2(context, width, height, color, typeface, preview, 1);
        case 5:
            return new CircleClockView(context, width, height, color, typeface, preview);
        case 6: {
            // Text fields start empty so that a draw before the first refresh finds empty strings
            // rather than null. calendar holds the time at construction.
            ArrowClockView view = new ArrowClockView(context);
            view.hourText = "";
            view.minuteText = "";
            view.amPmText = "";
            view.context = context;
            view.label = color;
            view.typeface = typeface;
            view.calendar = Calendar.getInstance();
            // At least one of width and height must be nonzero for sizes, paints, preview text,
            // the refresh and the touch listener to be set up; a zero-by-zero view keeps only the
            // fields above.
            if (width != 0 || height != 0) {
                // Width 400 gives unit 10, stroke width 5, margin 2, band offset 70 and a
                // paint stroke of 1.25f.
                int unit = width / 40;
                int halfUnit = view.strokeWidth = unit / 2;
                view.width = width;
                view.height = height;
                view.margin = unit / 4;
                view.offset = unit * 7;
                view.centerY = height / 2;
                (view.paint = new Paint(1)).setStrokeWidth(unit / 8.0F);
                // The line paint takes the widget color through PaintUtils, while the text paint
                // below is plain white, -1 being 0xFFFFFFFF.
                PaintUtils.setPaintColorConcat("#", color, view.paint);
                view.paint.setStyle(Paint.Style.STROKE);
                view.path = new Path();
                (view.textPaint = new TextPaint(1)).setStrokeWidth(halfUnit);
                view.textPaint.setTextSize(unit * 6);
                view.textPaint.setColor(-1);
                view.textPaint.setTypeface(typeface);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                // Preview shows fixed text reading 09 26 am. Otherwise a ClockUpdateTask is posted
                // 350 ms later and touch handling is attached, both only when a size is given.
                if (preview) {
                    view.hourText = "09";
                    view.minuteText = "26";
                    view.amPmText = "am";
                } else {
                    Handler handler = new Handler();
                    ClockUpdateTask task = new ClockUpdateTask(view, 16);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                    view.setOnTouchListener(new TouchHandler(view, context, width, height, 12));
                }
            }
            return view;
        }
        case 7:
            return new ArcClockView(context, width, height, color, typeface, preview);
        case 8:
            return new PickerView(context, width, height, color, typeface, preview);
        case 9:
            return new DateTimeView2(context, activity, width, height, typeface, preview);
        case 10:
            return new DateTimeView3(width, height, activity, context, typeface, color, preview);
        case 11:
            return new ClockTextView(context, width, height, typeface, preview);
        case 12:
            return new DigitalClockView(context, width, height, typeface, color, preview);
        case 13:
            return new TickClockView(context, width, height, typeface, color, preview);
        case 16:
            return new AnalogClockView(context, width, width, typeface, preview);
        case 18:
            return new CurvedClockView(context, width, height, typeface, preview, 0);
        case 20:
            return new AnalogClockView2(context, width, height, color, typeface, preview, 0);
        case 23:
            return new AnalogClockView3(context, width, height, color, color, typeface, preview);
        case 24:
            return new DigitalClockView3(width, height, context, typeface, preview);
        case 25:
            return new HmsLabelView(context, width, height, color, typeface, preview);
        case 27:
            return new DateTimeView(width, height, activity, context, typeface, color, preview);
        case 28:
            return new AnalogClockView4(width, height, context, color, preview);
        case 30:
            return new DualTimeView(context, width, height, typeface, color, preview);
        case 31:
            return new DigitalClockView4(width, height, 1, context, typeface, color, preview);
        case 32:
            return new DigitalClockView2(context, width, height, typeface, preview);
        case 33:
            return new views.AnalogClock(width, height, context, color, preview);
        case 34:
            return new DigitalClockView4(context, width, height, typeface, color, preview);
        case 36:
            return new BannerClockView(context, width, height, color, typeface, preview);
        case 38:
            return new CurvedClockView(context, width, height, typeface, preview, 1);
        case 40:
            return new OctagonClockView(context, width, height, color, typeface, preview);
        default:
            return null;
        }
    }

    /**
     * Unlisted styles return null. CalendarGridView serves 31 and 33 through its third argument.
     */
    public static RelativeLayout createDateWidget(int style, int width, int height, Activity activity, Context context,
            Typeface typeface, String color, boolean preview) {
        // Nine codes (15, 16, 19, 21, 25, 30, 34, 36 and 38) are assembled inline below. Of these,
        // 19, 25, 34, 36 and 38 refresh live views through the view's own scheduleRedraw, while
        // the rest post a task on a new Handler. Codes 9 to 11, 18, 26 and 27 fall through to null
        // like values outside 1 to 38.
        switch (style) {
        case 1:
            return new WeekStripView2(width, height, activity, context, typeface, preview);
        case 2:
            return new CircularCalendarView(width, height, activity, context, typeface, color, preview);
        case 3:
            return new MonthStripView(width, height, activity, context, typeface, color, preview);
        case 4:
            return new DayClockView(width, height, activity, context, typeface, color, preview);
        case 5:
            return new CircleDateView(width, height, activity, context, typeface, color, preview);
        case 6:
            return new DateStripView2(width, height, activity, context, typeface, color, preview);
        case 7:
            return new WeekStripWidget(width, height, activity, context, typeface, color, preview);
        case 8:
            return new DateCalendarView(width, height, activity, context, typeface, color, preview);
        case 12:
            return new DayOfWeekView(width, height, activity, context, typeface, color, preview);
        case 13:
            return new CalendarLabelView(width, height, activity, context, typeface, color, preview);
        case 14:
            return new DateRibbonView(width, height, activity, context, typeface, color, preview);
        case 15: {
            // This build works in floats, so small widths keep fractional sizes. Width 400 gives
            // textSize and textOffsetY 10, a paint stroke of 7.5 and a text size of 30; baselineY
            // is half the height.
            DateTextView view = new DateTextView(context);
            view.weekdayName = "";
            view.dateText = "";
            view.monthName = "";
            view.colorHex = color;
            view.typeface = typeface;
            float viewWidth = width;
            float viewHeight = height;
            if (viewWidth != 0.0F || viewHeight != 0.0F) {
                view.width = viewWidth;
                view.textOffsetY = view.textSize = viewWidth / 40.0F;
                view.baselineY = viewHeight / 2.0F;
                view.path = new Path();
                (view.paint = new Paint(1)).setStrokeWidth(view.textSize * 3.0F / 4.0F);
                (view.textPaint = new TextPaint(1)).setTextSize(view.textSize * 3.0F);
                view.textPaint.setColor(-1);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                if (preview) {
                    view.monthName = "June";
                    view.weekdayName = "Thursday";
                    view.dateText = "27";
                } else {
                    Handler handler = new Handler();
                    ClockUpdateTask task = new ClockUpdateTask(view, 22);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                }
            }
            // The touch listener is attached whenever the view is not a preview, even at zero
            // size, unlike codes that attach it inside the size check.
            if (!preview) {
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, height, context, activity, 4));
            }
            return view;
        }
        case 16: {
            // hexColor starts as a fixed green and is replaced by color only when a size is given,
            // so a zero-size view keeps the green. Width 500 gives unitSize 10 and a centre x of
            // 250.
            app.widget3.ClockFaceView view = new app.widget3.ClockFaceView(context);
            view.hexColor = "00FF00";
            view.dayText = "";
            view.monthText = "";
            view.typeface = typeface;
            if (width != 0 || height != 0) {
                view.indicatorX = width;
                view.unitSize = width / 50;
                view.hexColor = color;
                view.centerX = width / 2;
                view.centerY = height / 2;
                view.followPath = new Path();
                view.ringPaint = new Paint(1);
                view.tp = new TextPaint(1);
                view.arcBounds = new RectF();
                if (preview) {
                    view.monthText = "Jun";
                    view.dayText = "27";
                } else {
                    // The handler and task are created inline here, with the same result as
                    // elsewhere: a first refresh 350 ms after construction.
                    new Handler().postDelayed(new ClockUpdateTask(view, 23), 350L);
                }
            }
            if (!preview) {
                view.setOnTouchListener(new WidgetTouchHandler(view, context, context, activity));
            }
            return view;
        }
        case 17:
            return new WeekdayStripView(width, height, activity, context, typeface, color, preview);
        case 19: {
            DateHeaderView view = new DateHeaderView(context);
            view.bigText = "";
            view.leftText = "";
            view.secondText = "";
            view.fifthText = "";
            view.bottomText = "";
            view.rightText = "";
            view.fourthText = "";
            view.thirdText = "";
            view.typeface = typeface;
            if (width != 0 || height != 0) {
                // contentWidth takes the width as a float; width 300 gives textSize 10. In preview
                // the seven side labels get fixed weekday abbreviations, and live views start
                // their updates through scheduleRedraw rather than a posted task.
                float viewWidth = view.contentWidth = width;
                view.contentHeight = height;
                view.textSize = viewWidth / 30.0F;
                view.linePath = new Path();
                (view.textPaint = new TextPaint(1)).setStyle(Paint.Style.FILL);
                view.textPaint.setColor(-1);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                if (preview) {
                    // The preview header is today's day of the month, so it follows the current date
                    // rather than a fixed string.
                    view.bigText = LauncherUtils.getCurrentDayOfMonth();
                    view.leftText = "Mon";
                    view.secondText = "Tue";
                    view.thirdText = "Wed";
                    view.bottomText = "Thu";
                    view.rightText = "Fri";
                    view.fourthText = "Sat";
                    view.fifthText = "Sun";
                } else {
                    view.scheduleRedraw();
                }
            }
            if (!preview) {
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, height, context, activity, 6));
            }
            return view;
        }
        case 20:
            return new DayCircleView(width, height, activity, context, typeface, color, preview);
        case 21: {
            MonthCalendarView view = new MonthCalendarView(context);
            view.dayName = " ";
            view.monthName = "";
            view.headline = "";
            view.dateNumber = "";
            view.colorHex = color;
            view.typeface = typeface;
            // This code needs both width and height to be nonzero, whereas the other inline builds
            // need only one, so a view with one zero side gets no sizes, paints or refresh task.
            if (width != 0 && height != 0) {
                view.sideX = width;
                // Width 300 and height 200 give unit 10, inset 50, right 150, middleX 110, top 1,
                // topY 40, midY, dayRowY and lowerY 90, bottomY 30, leftX 320 and rightEdge 70.
                int unit = width / 30;
                view.strokeUnit = unit;
                int quarterHeight = height / 4;
                view.inset = quarterHeight;
                int centerX = width / 2;
                view.right = centerX;
                view.middleX = centerX - unit * 4;
                view.top = unit / 6;
                int topY = quarterHeight - unit;
                int bottomY = quarterHeight + topY;
                view.midY = bottomY;
                view.topY = topY;
                view.bottomY = unit * 3;
                view.leftX = unit * 2 + width;
                view.dayRowY = bottomY;
                view.rightEdge = centerX - unit * 8;
                view.lowerY = bottomY;
                view.linePath = new Path();
                (view.strokePaint = new Paint(1)).setAntiAlias(true);
                // Corners of stroked paths are rounded with a radius of twice strokeUnit, 20
                // pixels at width 300.
                view.strokePaint.setPathEffect(new CornerPathEffect(view.strokeUnit * 2));
                view.textPaint = new TextPaint(1);
                if (preview) {
                    view.monthName = "June";
                    view.dayName = "Thursday";
                    view.headline = "2020";
                    view.dateNumber = "17";
                } else {
                    Handler handler = new Handler();
                    ClockUpdateTask task = new ClockUpdateTask(view, 28);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                }
            }
            if (!preview) {
                // This TouchRegionHandler constructor takes width before the two contexts and the
                // activity, height last, and no trailing code.
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, context, activity, height));
            }
            return view;
        }
        case 22:
            return new DateStripView(width, height, activity, context, typeface, color, preview);
        case 23:
            return new WeekRingView(width, height, activity, context, typeface, color, preview);
        case 24:
            return new DayArcView(width, height, activity, context, typeface, color, preview);
        case 25: {
            DialFaceView view = new DialFaceView(context);
            view.city = "";
            view.region = "";
            view.dateText = "";
            view.dayLabel = "";
            view.label = color;
            if (width != 0 || height != 0) {
                // radius and size take the raw width and height. face is stored only when a size
                // is given, so a zero-size dial keeps no typeface.
                view.radius = width;
                view.size = height;
                view.stroke = width / 60;
                view.face = typeface;
                view.stroke = width / 40;
                float viewWidth = width;
                // Width 350 gives a dial centre x of 300. Height 150 gives gap 75 - 10 = 65.
                view.centerX = viewWidth - viewWidth / 7.0F;
                float viewHeight = height;
                view.gap = (int) (viewHeight / 2.0F - viewHeight / 15.0F);
                view.bounds = new RectF();
                view.centerY = height / 2;
                view.tickPaint = new Paint(1);
                (view.textPaint = new TextPaint(1)).setTextAlign(Paint.Align.CENTER);
                view.textPaint.setStyle(Paint.Style.FILL);
                view.textPaint.setColor(-1);
                view.arcPath = new Path();
                // Preview fills fixed month, weekday, day and year strings; live views refresh
                // through scheduleRedraw.
                if (preview) {
                    view.dayLabel = "Jun";
                    view.city = "Thu";
                    view.region = "27";
                    view.dateText = "2020";
                } else {
                    view.scheduleRedraw();
                }
            }
            if (!preview) {
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, height, context, activity, 11));
            }
            return view;
        }
        case 28:
            return new DateWidget(width, height, activity, context, typeface, color, preview);
        case 29:
            return new WeekdayRing(width, height, activity, context, typeface, color, preview);
        case 30: {
            app.widget3.DialView view = new app.widget3.DialView(context);
            view.dayName = "";
            view.lowerLabel = "";
            view.middleLabel = "";
            view.labelSixth = "";
            view.labelFifth = "";
            view.labelFourth = "";
            view.labelThird = "";
            view.labelSecond = "";
            view.upperLabel = "";
            view.bottomLabelLeft = "";
            view.bottomLabelRight = "";
            // subtitle takes the widget color and labelTypeface the font. The eleven label strings
            // start empty so that a draw before data arrives finds no nulls.
            view.subtitle = color;
            view.labelTypeface = typeface;
            if (width != 0 || height != 0) {
                view.viewWidth = width;
                view.viewHeight = height;
                // Width 350 gives stroke unit 10, marker size 5 and a dial centre x of 70.
                view.markerSize = (view.strokeUnit = width / 35) / 2;
                view.centerXPx = width / 5;
                view.centerYPx = height / 2;
                view.arcBounds = new RectF();
                view.arcPath = new Path();
                view.textPaint = new TextPaint(1);
                view.strokePaint = new Paint(1);
                if (preview) {
                    view.dayName = "monday";
                    view.lowerLabel = "20";
                    view.middleLabel = "Mon";
                    view.labelSixth = "Tue";
                    view.labelFifth = "Wed";
                    view.labelFourth = "Thu";
                    view.labelThird = "Fri";
                    view.labelSecond = "Sat";
                    view.upperLabel = "Sun";
                    view.bottomLabelLeft = "April";
                    view.bottomLabelRight = "2021";
                } else {
                    Handler handler = new Handler();
                    // WidgetRefreshTask, not ClockUpdateTask, drives this view after the same 350
                    // ms delay.
                    WidgetRefreshTask task = new WidgetRefreshTask(view, 6);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                }
            }
            if (!preview) {
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, height, context, activity, 14));
            }
            return view;
        }
        case 31:
            return new CalendarGridView(width, height, 0, activity, context, typeface, color, preview);
        case 32:
            return new DateBannerView(width, height, activity, context, typeface, color, preview);
        case 33:
            return new CalendarGridView(width, height, 1, activity, context, typeface, color, preview);
        case 34: {
            WeekCalendarView view = new WeekCalendarView(context);
            view.todayLabel = "";
            view.currentDay = "";
            view.headerStart = "";
            view.headerEnd = "";
            // colorHex is always stored, while typeface and every size field are set only when a
            // size is given.
            view.colorHex = color;
            if (width != 0 || height != 0) {
                view.viewWidth = width;
                view.viewHeight = height;
                view.typeface = typeface;
                // Width 300 and height 140 give margin 10, padding 10, column width 42, bar height
                // 46 and a text size of 28.
                view.margin = width / 30;
                view.padding = height / 14;
                view.columnWidth = width / 7;
                view.barHeight = height / 3;
                view.paint = new Paint(1);
                view.path = new Path();
                (view.textPaint = new TextPaint(1)).setTextSize(height / 5.0F);
                view.textPaint.setStyle(Paint.Style.FILL);
                view.textPaint.setColor(-1);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                if (preview) {
                    view.headerEnd = "2021";
                    view.headerStart = "April";
                    view.currentDay = "thursday";
                    view.todayLabel = "27";
                } else {
                    view.scheduleRedraw();
                }
            }
            if (!preview) {
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, height, context, activity, 18));
            }
            return view;
        }
        case 35:
            return new WeekCalendarView2(width, height, activity, context, typeface, color, preview);
        case 36: {
            StatusIconView view = new StatusIconView(context);
            view.bottomText = "";
            view.topText = "";
            view.centerText = "";
            view.colorHex = color;
            if (width != 0 || height != 0) {
                view.width = width;
                view.height = height;
                view.typeface = typeface;
                // Width 300 gives unit 10, yOffset 20 and a text size of 30. The LEFT alignment
                // set here is replaced by CENTER a few steps later, so text is drawn centred.
                view.yOffset = (view.unit = width / 30) * 2;
                view.linePaint = new Paint(1);
                view.iconPath = new Path();
                (view.textPaint = new TextPaint(1)).setStyle(Paint.Style.FILL);
                view.textPaint.setTextAlign(Paint.Align.LEFT);
                view.textPaint.setTextSize(width / 10);
                view.textPaint.setColor(-1);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                if (preview) {
                    view.centerText = "June";
                    view.bottomText = "Thursday";
                    view.topText = "27";
                } else {
                    view.scheduleRedraw();
                }
            }
            if (!preview) {
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, height, context, activity, 20));
            }
            return view;
        }
        case 37:
            return new app.widget3.WeekStripView(context, activity, width, height, color, typeface, preview);
        case 38: {
            ArcDateView view = new ArcDateView(context);
            view.dayText = "";
            view.timeText = "";
            view.yearText = "";
            view.nameText = "";
            view.subtitle = "";
            view.headerLeft = "";
            view.subRight = "";
            view.headerRight = "";
            view.footerRight = "";
            view.colorHex = color;
            if (width != 0 || height != 0) {
                view.width = width;
                view.height = height;
                view.typeface = typeface;
                int unit = width / 60;
                view.unit = unit;
                view.rightX = width / 2;
                view.step = width / 5;
                view.leftX = width / 4;
                view.radius = unit / 2;
                // Width 600 and height 400 give unit 10, band height 150 and baseline 400 - 30 -
                // 75 = 295.
                view.baselineY = height - unit * 3 - (view.topOffset = height * 3 / 8) / 2;
                view.strokePaint = new Paint(1);
                // Path corners are rounded with radius width/14 in integer division, 42 at width
                // 600, and the text size is width/22, 27 at the same width.
                view.cornerEffect = new CornerPathEffect(width / 14);
                view.outlinePath = new Path();
                (view.textPaint = new TextPaint(1)).setTextSize(width / 22);
                view.textPaint.setStyle(Paint.Style.FILL);
                view.textPaint.setColor(-1);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                if (preview) {
                    view.timeText = "Jun";
                    view.dayText = "Thursday";
                    view.nameText = "27";
                    view.yearText = "2020";
                    view.footerRight = "6";
                    view.subtitle = "28";
                    view.subRight = "7";
                    view.headerLeft = "29";
                    view.headerRight = "8";
                } else {
                    view.scheduleRedraw();
                }
            }
            if (!preview) {
                view.setOnTouchListener(new TouchRegionHandler(view, context, width, height, context, activity, 21));
            }
            return view;
        }
        default:
            return null;
        }
    }

    /**
     * Builds a memory view for a style code; codes 4 and 16 are assembled inline. Codes 2, 5, 6,
     * 11, 12, 14, 15, 17 to 22, 26, 28, 30 to 32, 34 and 35, and any value below 1 or above 36,
     * return null.
     */
    public static RelativeLayout createMemoryWidget(int style, int width, int height, Context context,
            Typeface typeface, String color, boolean preview) {
        switch (style) {
        case 1:
            return new app.gauge4.StorageGaugeView(context, width, height, color, typeface, preview);
        case 3:
            return new app.gauge4.StorageSummaryView(context, width, height, color, typeface, preview);
        case 4: {
            // Code 4 follows the layout of battery code 5: width 400 gives unit 10, text size 40
            // and diameter 195. Here thickness holds the full width and labelY the full height.
            app.gauge4.RingChartView view = new app.gauge4.RingChartView(context);
            view.label = "";
            view.valueText = "";
            view.context = context;
            view.colorHex = color;
            view.typeface = typeface;
            if (width != 0 || height != 0) {
                view.thickness = width;
                view.labelY = height;
                view.unit = width / 40;
                view.arcBounds = new RectF();
                view.paint = new Paint(1);
                view.textPaint = new TextPaint(1);
                view.ringBounds = new RectF();
                int centerX = width / 2;
                view.centerX = centerX;
                int centerY = view.centerY = height / 2;
                view.arcCenterX = centerX;
                view.arcCenterY = centerY;
                view.diameter = centerX - view.unit / 2;
                view.textPaint.setColor(-1);
                view.textPaint.setStyle(Paint.Style.FILL);
                view.textPaint.setAntiAlias(true);
                view.textPaint.setTextSize(view.unit * 4);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                view.textPaint.setLinearText(true);
                view.textPaint.setStrokeWidth(view.unit);
                // The label comes from the memory string resource in both preview and live modes;
                // only valueText and the sweep differ.
                view.label = context.getResources().getString(R.string.memory);
                // Fixed 70 percent preview; 252 degrees is 70 percent of 360, so the arc matches
                // the text.
                if (preview) {
                    view.valueText = "70%";
                    view.sweepAngle = 252.0F;
                } else {
                    Handler handler = new Handler();
                    app.gauge4.StatusUpdateTask task = new app.gauge4.StatusUpdateTask(view, 2);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                    view.setOnTouchListener(new TouchHandler(view, context, width, height, 26));
                }
            }
            return view;
        }
        case 7:
            return new app.gauge4.MemoryRingView(width, height, context, typeface, color, preview);
        case 8:
            return new app.gauge4.GradientDashRingView(width, height, context, typeface, color, preview);
        case 9:
            return new app.gauge4.DotRingView(width, height, context, typeface, color, preview);
        case 10:
            return new app.gauge4.MemoryBarView(width, height, context, typeface, color, preview);
        case 13:
            return new app.gauge4.MemoryDialView(width, height, context, typeface, color, preview);
        case 16: {
            // Code 16 has no size check, so a zero size gives zero measures but still gets paints
            // and, outside preview, a refresh and a touch listener. Width 400 gives a stroke of 10
            // and a centre x of 200.
            float viewWidth = width;
            float viewHeight = height;
            app.gauge4.RingGaugeView view = new app.gauge4.RingGaugeView(context);
            view.label = "";
            view.value = "";
            view.context = context;
            view.colorHex = color;
            view.typeface = typeface;
            view.size = viewWidth;
            view.viewHeight = viewHeight;
            view.strokeWidth = viewWidth / 40.0F;
            view.centerX = viewWidth / 2.0F;
            view.centerY = viewHeight / 2.0F;
            view.bounds = new RectF();
            view.ringPaint = new Paint(1);
            view.textPaint = new TextPaint(1);
            view.path = new Path();
            // Preview uses a literal label, while live views read the memory string resource.
            if (preview) {
                view.label = "Memory";
                view.value = "75%";
            } else {
                view.label = context.getResources().getString(R.string.memory);
                new Handler().postDelayed(new WidgetRefreshTask(view, 23), 350L);
            }
            if (!preview) {
                // This listener is app.touch.TouchHandler, a different class from the plain
                // TouchHandler used by the other inline builds in this file.
                view.setOnTouchListener(new app.touch.TouchHandler(view, context, context, 7));
            }
            return view;
        }
        case 23:
            return new app.gauge4.MemoryLevelView(context, width, height, color, typeface, preview);
        case 24:
            return new app.gauge4.MemoryGaugeView(width, height, context, typeface, color, preview);
        case 25:
            return new app.gauge4.ArcGaugeView(width, height, context, typeface, color, preview);
        case 27:
            return new app.gauge4.NeedleDialView(width, height, context, typeface, color, preview);
        case 29:
            return new app.gauge4.MeterBarView(context, width, height, color, typeface, preview);
        case 33:
            return new app.gauge4.MemoryGauge(width, height, context, typeface, color, preview);
        case 36:
            return new app.gauge4.StorageLabelView(context, width, height, typeface, color, preview);
        default:
            return null;
        }
    }

    /**
     * Every listed code calls a constructor; ShapeTileView covers 2 and 7 through its third
     * argument, 0 or 1. Codes 2, 6, 7, 28, 31, 32 and 40 take no typeface. Codes 3 to 5, 8 to 20,
     * 24, 26, 35, 38 and 39, and values outside 1 to 40, return null.
     */
    public static RelativeLayout createPanelWidget(int style, int width, int height, Context context,
            Typeface typeface, String color, boolean preview) {
        switch (style) {
        case 1:
            return new app.dial.model.StatusPanelView(width, height, context, typeface, color, preview);
        case 2:
            return new app.dial.model.ShapeTileView(width, height, 0, context, color, preview);
        case 6:
            return new app.dial.model.StatusShapeView(context, width, height, color, preview);
        case 7:
            return new app.dial.model.ShapeTileView(width, height, 1, context, color, preview);
        case 21:
            return new app.dial.model.StatusPathView(context, width, height, color, typeface, preview);
        case 22:
            return new app.dial.model.ToggleStatusView(width, height, context, typeface, color, preview);
        case 23:
            return new app.dial.model.TextStatusView(context, width, height, typeface, color, preview);
        case 25:
            return new app.dial.model.VerticalToggleView(width, height, context, typeface, color, preview);
        case 27:
            return new app.dial.model.ArcToggleView(width, height, context, typeface, color, preview);
        case 28:
            return new app.dial.model.QuadIconTile(context, width, height, color, preview);
        case 29:
            return new app.dial.model.LabeledTileView(width, height, context, typeface, color, preview);
        case 30:
            return new app.dial.model.StatusTileView(context, width, height, color, typeface, preview);
        case 31:
            return new app.dial.model.TileGridView(context, width, height, color, preview);
        case 32:
            return new app.dial.model.ToggleIconView(context, width, height, color, preview);
        case 33:
            return new app.dial.model.ToggleLabelView(width, height, context, typeface, color, preview);
        case 34:
            return new app.dial.model.ToggleCaptionView(width, height, context, typeface, color, preview);
        case 36:
            return new app.dial.model.StatusLabelView(context, width, height, typeface, color, preview);
        case 37:
            return new app.dial.model.StatusIconRowView(context, width, height, color, typeface, preview);
        case 40:
            return new app.dial.model.StatusCircleView(context, width, height, color, preview);
        default:
            return null;
        }
    }

    /**
     * Returns a new path holding one open straight segment. It encloses no area, so only a
     * stroke-style paint makes it visible.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Code 1 is assembled inline and the rest call constructors. Codes 2 to 6, 11, 12, 14 to 21,
     * and values below 1 or above 27, return null.
     */
    public static RelativeLayout createRamWidget(int style, int width, int height, Context context,
            Typeface typeface, String color, boolean preview) {
        switch (style) {
        case 1: {
            app.gauge5.DotGauge view = new app.gauge5.DotGauge(context);
            view.label = "";
            view.subLabel = "";
            view.context = context;
            view.colorHex = color;
            view.typeface = typeface;
            // Same measures as battery code 5: width 400 gives strokeWidth 10, size 195 and text
            // size 40, with strokeBase holding the full width.
            if (width != 0 || height != 0) {
                view.strokeBase = width;
                view.height = height;
                view.strokeWidth = width / 40;
                view.arcBounds = new RectF();
                view.paint = new Paint(1);
                view.textPaint = new TextPaint(1);
                view.bounds = new RectF();
                int centerX = width / 2;
                view.centerX = centerX;
                int centerY = view.centerY = height / 2;
                view.cx = centerX;
                view.cy = centerY;
                view.size = centerX - view.strokeWidth / 2;
                view.textPaint.setColor(-1);
                view.textPaint.setStyle(Paint.Style.FILL);
                view.textPaint.setAntiAlias(true);
                view.textPaint.setTextSize(view.strokeWidth * 4);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                view.textPaint.setLinearText(true);
                view.textPaint.setStrokeWidth(view.strokeWidth);
                view.textPaint.setTypeface(typeface);
                // label comes from the ram string resource in both modes; subLabel carries the
                // percentage text, and its preview value of 70 percent matches the 252-degree
                // sweep.
                view.label = context.getResources().getString(R.string.ram);
                if (preview) {
                    view.subLabel = "70%";
                    view.sweepAngle = 252.0F;
                } else {
                    Handler handler = new Handler();
                    // This gauge5 view is refreshed by the gauge4 StatusUpdateTask, posted after
                    // the same 350 ms delay.
                    app.gauge4.StatusUpdateTask task = new app.gauge4.StatusUpdateTask(view, 28);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                    view.setOnTouchListener(new TouchHandler(view, context, width, height, 28));
                }
            }
            return view;
        }
        case 7:
            return new app.gauge5.StorageGauge(width, height, context, typeface, color, preview);
        case 8:
            return new app.gauge5.StorageGauge2(width, height, context, typeface, color, preview);
        case 9:
            return new app.gauge5.DotRingGauge(width, height, context, typeface, color, preview);
        case 10:
            return new app.gauge5.MemoryBarView(width, height, context, typeface, color, preview);
        case 13:
            return new app.gauge5.TextPathGauge(width, height, context, typeface, color, preview);
        case 22:
            return new app.gauge5.DialGaugeView(context, width, height, color, typeface, preview);
        case 23:
            return new app.gauge5.BatteryGaugeView(context, width, height, color, typeface, preview);
        case 24:
            return new app.gauge5.CircleGaugeView(width, height, context, typeface, color, preview);
        case 25:
            return new app.gauge5.RamGauge(width, height, context, typeface, color, preview);
        case 26:
            return new app.gauge5.RamGaugeView(width, height, context, typeface, color, preview);
        case 27:
            return new app.gauge5.RamDialView(width, height, context, typeface, color, preview);
        default:
            return null;
        }
    }

    /**
     * Unlike the widget factories, this never returns null: any code outside 1 to 40 falls back to
     * ThemePage(0), the same page as code 1. Each page class takes a variant index first, HomePage
     * 0 to 17, LauncherPanel 0 to 11, ThemePage and NotesTabPage 0 to 3, ThemePreviewPage 0 and 1;
     * code 40, for example, gives HomePage 13. host is passed to every page.
     */
    public static BasePage createThemeLayout(int style, Activity activity, Context context, ThemePrefs host) {
        switch (style) {
        case 1:
            return new ThemePage(0, activity, context, host);
        case 2:
            return new HomePage(5, activity, context, host);
        case 3:
            return new HomePage(12, activity, context, host);
        case 4:
            return new HomePage(14, activity, context, host);
        case 5:
            return new LauncherPanel(10, activity, context, host);
        case 6:
            return new LauncherPanel(11, activity, context, host);
        case 7:
            return new HomePage(15, activity, context, host);
        case 8:
            return new HomePage(16, activity, context, host);
        case 9:
            return new HomePage(17, activity, context, host);
        case 10:
            return new HomePage(0, activity, context, host);
        case 11:
            return new HomePage(1, activity, context, host);
        case 12:
            return new HomePage(2, activity, context, host);
        case 13:
            return new HomePage(3, activity, context, host);
        case 14:
            return new ThemePreviewPage(0, activity, context, host);
        case 15:
            return new ThemePreviewPage(1, activity, context, host);
        case 16:
            return new LauncherPanel(0, activity, context, host);
        case 17:
            return new LauncherPanel(1, activity, context, host);
        case 18:
            return new LauncherPanel(2, activity, context, host);
        case 19:
            return new LauncherPanel(3, activity, context, host);
        case 20:
            return new LauncherPanel(4, activity, context, host);
        case 21:
            return new LauncherPanel(5, activity, context, host);
        case 22:
            return new LauncherPanel(6, activity, context, host);
        case 23:
            return new LauncherPanel(7, activity, context, host);
        case 24:
            return new LauncherPanel(8, activity, context, host);
        case 25:
            return new NotesTabPage(0, activity, context, host);
        case 26:
            return new NotesTabPage(1, activity, context, host);
        case 27:
            return new NotesTabPage(2, activity, context, host);
        case 28:
            return new ThemePage(1, activity, context, host);
        case 29:
            return new HomePage(4, activity, context, host);
        case 30:
            return new NotesTabPage(3, activity, context, host);
        case 31:
            return new ThemePage(2, activity, context, host);
        case 32:
            return new ThemePage(3, activity, context, host);
        case 33:
            return new HomePage(6, activity, context, host);
        case 34:
            return new HomePage(7, activity, context, host);
        case 35:
            return new HomePage(8, activity, context, host);
        case 36:
            return new HomePage(9, activity, context, host);
        case 37:
            return new HomePage(10, activity, context, host);
        case 38:
            return new HomePage(11, activity, context, host);
        case 39:
            return new LauncherPanel(9, activity, context, host);
        case 40:
            return new HomePage(13, activity, context, host);
        default:
            return new ThemePage(0, activity, context, host);
        }
    }

    /**
     * Unlisted styles return null. WeatherCardView serves 12 and 26; WeatherView serves
     * 25 and 33 through different constructors.
     */
    public static RelativeLayout createWeatherWidget(int style, Context context, Activity activity, int width,
            int height, String color, Typeface typeface, boolean preview, ThemePrefs host) {
        // host reaches every view, while activity reaches only code 30. Codes 1 to 8 all fall
        // through to null along with the other unlisted ones.
        switch (style) {
        case 9:
            return new WeatherFaceView(context, width, height, color, typeface, preview, host);
        case 10:
            return new CompassView(context, width, height, color, typeface, preview, host);
        case 11: {
            CircularFaceView view = new CircularFaceView(context);
            view.title = "";
            view.subtitle = "";
            view.topLeftLabel = "";
            view.lowerLeftLabel = "";
            view.topRightLabel = "";
            view.lowerRightLabel = "";
            view.lowerMidLabel = "";
            view.topMidLabel = "";
            view.bottomLabel = "";
            view.typeface = typeface;
            view.provider = host;
            if (width != 0 || height != 0) {
                // radius holds the height and title the widget color. centerY equals the full
                // height, so the face centre sits on the view's bottom edge.
                view.radius = height;
                view.title = color;
                // Width 600 gives stroke unit 10, gap 40, a line stroke of 2.5, a text stroke of
                // about 6.67 and a text size of 30.
                int unit = view.strokeUnit = width / 60;
                view.centerX = width / 2;
                view.centerY = height;
                view.gap = unit * 4;
                (view.paint = new Paint(1)).setStrokeWidth(view.strokeUnit / 4.0F);
                (view.textPaint = new TextPaint(1)).setStyle(Paint.Style.FILL);
                view.textPaint.setStrokeWidth(view.gap / 6.0F);
                view.textPaint.setColor(-1);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
                view.textPaint.setTextSize(view.strokeUnit * 3);
                view.bounds = new RectF();
                view.path = new Path();
                // Preview shows fixed weekday, temperature, city and condition strings; live views
                // get a WidgetUpdateTask after 350 ms.
                if (preview) {
                    view.topLeftLabel = "Mon";
                    view.topRightLabel = "Wed";
                    view.lowerLeftLabel = "-4-7\u00b0C";
                    view.lowerRightLabel = "-4-7\u00b0C";
                    view.lowerMidLabel = "7\u00b0C";
                    view.bottomLabel = "New York";
                    view.topMidLabel = "Cloudy";
                } else {
                    Handler handler = new Handler();
                    WidgetUpdateTask task = new WidgetUpdateTask(view, 8);
                    boolean enabled = ThemeState.enabled;
                    handler.postDelayed(task, 350L);
                }
            }
            if (!preview) {
                // TileTouchListener receives width but not height.
                view.setOnTouchListener(new TileTouchListener(view, context, width, context, 5));
            }
            return view;
        }
        case 12:
            return new WeatherCardView(context, width, height, color, typeface, preview, host, 0);
        case 16:
            return new WeatherSummaryView(context, width, height, typeface, preview, host);
        case 17:
            return new TemperatureGaugeView(context, width, height, color, typeface, preview, host);
        case 18:
            return new ForecastRowView(context, width, height, color, typeface, preview, host);
        case 19:
            return new DailyForecastView(context, width, height, color, typeface, preview, host);
        case 20: {
            TemperatureChartView view = new TemperatureChartView(context);
            view.value1 = "";
            view.value2 = "";
            view.value3 = "";
            view.value4 = "";
            view.value5 = "";
            view.label = color;
            if (width != 0 || height != 0) {
                // typeface is stored only when a size is given, while the five values below get
                // preview text either way.
                view.typeface = typeface;
                // Width 390 gives radius 30, top offset 7 and a text size of 58.5. `spacing` is
                // assigned inside the offset call, before the offset is computed.
                int unit = width / 13;
                view.radius = unit;
                view.topOffset = unit / 4;
                view.centerX = width / 2;
                view.textSize = ShapeMath.divideRemaining(unit, 2, view.spacing = height / 5, 2);
                (view.paint = new Paint(1)).setStrokeWidth(view.radius / 6.0F);
                (view.textPaint = new TextPaint(1)).setTextSize(width * 15 / 100.0F);
                view.textPaint.setStyle(Paint.Style.FILL);
                view.textPaint.setColor(-1);
                view.textPaint.setTextAlign(Paint.Align.CENTER);
            }
            // The preview-or-refresh choice sits outside the size check here, so a live view of
            // zero size still posts its WidgetUpdateTask and gets a touch listener.
            if (preview) {
                view.value1 = "MON";
                view.value2 = "TUE";
                view.value3 = "WED";
                view.value4 = "THU";
                view.value5 = "FRI";
            } else {
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(view, 14);
                boolean enabled = ThemeState.enabled;
                handler.postDelayed(task, 350L);
            }
            if (!preview) {
                view.setOnTouchListener(new TouchActionHandler(view, context, width, height, context, 7));
            }
            return view;
        }
        case 21:
            return new CurveForecastView(context, width, height, color, typeface, preview, host);
        case 22:
            return new WeatherCardView2(context, width, height, color, typeface, preview, host);
        case 25:
            return new WeatherView(context, width, height, color, typeface, preview, host);
        case 26:
            return new WeatherCardView(context, width, height, color, typeface, preview, host, 1);
        case 29:
            return new app.weather.GaugeView(context, width, height, color, typeface, preview, host);
        case 30:
            return new CompassView2(context, width, height, color, typeface, activity, preview, host);
        case 31:
            return new WeatherCardView3(context, width, height, color, typeface, preview, host);
        case 32:
            return new app.weather.DialView(context, width, height, color, typeface, preview, host);
        case 33:
            return new WeatherView(context, width, height, color, typeface, preview, host, 0);
        case 36:
            return new ForecastView(context, width, height, typeface, preview, host);
        case 37:
            return new app.weather.WeekStripView(context, width, height, typeface, preview, host);
        case 39:
            return new CompactDialView(context, width, height, color, typeface, preview, host);
        case 40:
            return new WeekForecastView(context, width, height, color, typeface, preview, host);
        default:
            return null;
        }
    }

    /**
     * Prefixes "WM-" and keeps at most the first 20 characters, so the result is never longer than
     * 23 characters, the builder's initial capacity. "Widget" gives "WM-Widget", and a
     * 25-character name loses its last 5. A null argument throws NullPointerException at length().
     */
    public static String prefixTag(String s) {
        int length = s.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        builder.append(length >= 20 ? s.substring(0, 20) : s);
        return builder.toString();
    }

    /**
     * The pager calls this for each page as it scrolls; position is the page's offset in page
     * widths from the current one: 0 when centred, -1 one page left, 1 one page right. In every
     * mode, the branches for positions below -1 or above 1 change only alpha, so scale, rotation
     * and pivot keep whatever the last in-range call set.
     */
    @Override
    public void transformPage(View page, float position) {
        // type picks the effect; only 19 to 24 have their own branches and every other value uses
        // the default.
        switch (this.type) {
        case 19:
            // Moving by minus position times the width cancels the pager's own scroll, so pages
            // stay stacked on one spot and only the effects below tell them apart.
            page.setTranslationX(-position * page.getWidth());
            // Only a page within half a page of centre is shown, shrunk by its distance: at
            // position 0.25 its scale is 0.75. At exactly 0.5 it is still visible at half size.
            if (Math.abs(position) <= 0.5) {  // [-0.5; 0.5]
                page.setVisibility(View.VISIBLE);
                page.setScaleX(1 - Math.abs(position));
                page.setScaleY(1 - Math.abs(position));
            } else if (Math.abs(position) > 0.5) { // one of the neighbours
                page.setVisibility(View.GONE);
            }
            if (position < -1) {    // [-Infinity;-1)
                page.setAlpha(0);
            } else if (position <= 0) {    // [-1;0]
                page.setAlpha(1);
                // At position -0.25 the page turns 90 degrees clockwise and at 0.25 it turns 90
                // degrees the other way; it is upright at 0 and after a full turn at -1 and 1.
                page.setRotation(360 * Math.abs(position));
            } else if (position <= 1) {    // (0;1]
                page.setAlpha(1);
                page.setRotation(-360 * Math.abs(position));
            } else {    // (1;+Infinity]
                page.setAlpha(0);
            }
            break;
        case 20:
            // A camera distance of 20000 lessens perspective distortion as the page turns. The
            // pivot sits on the edge shared with the neighbour, so a page at -0.5 turns 45 degrees
            // about its right edge and one at 0.5 turns -45 degrees about its left edge.
            page.setCameraDistance(20000);
            if (position < -1) {    // [-Infinity;-1)
                page.setAlpha(0);
            } else if (position <= 0) {    // [-1;0]
                page.setAlpha(1);
                page.setPivotX(page.getWidth());
                page.setRotationY(90 * Math.abs(position));
            } else if (position <= 1) {    // (0;1]
                page.setAlpha(1);
                page.setPivotX(0);
                page.setRotationY(-90 * Math.abs(position));
            } else {    // (1;+Infinity]
                page.setAlpha(0);
            }
            break;
        case 21:
            // Left and centred pages move normally at full size, while the page coming in from the
            // right is held in place by the translation and grows and fades in: at position 0.4
            // its alpha and scale are both 0.6.
            if (position < -1) {    // [-Infinity;-1)
                page.setAlpha(0);
            } else if (position <= 0) {    // [-1;0]
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            } else if (position <= 1) {    // (0;1]
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1 - Math.abs(position));
                page.setScaleX(1 - Math.abs(position));
                page.setScaleY(1 - Math.abs(position));
            } else {    // (1;+Infinity]
                page.setAlpha(0);
            }
            break;
        case 22:
            page.setTranslationX(-position * page.getWidth());
            page.setCameraDistance(20000);
            // The bounds here are strict, so at exactly -0.5 or 0.5 the page is hidden, unlike
            // code 19. Rotation about the X axis runs from 180 degrees at -1 or 1 to 360 at 0,
            // which leaves the centred page upright; position -0.4 gives 288 degrees.
            if (position < 0.5 && position > -0.5) {  // (-0.5; 0.5)
                page.setVisibility(View.VISIBLE);
            } else {
                page.setVisibility(View.INVISIBLE);
            }
            if (position < -1) {    // [-Infinity;-1)
                page.setAlpha(0);
            } else if (position <= 0) {    // [-1;0]
                page.setAlpha(1);
                page.setRotationX(((1 - Math.abs(position)) + 1) * 180);
            } else if (position <= 1) {    // (0;1]
                page.setAlpha(1);
                page.setRotationX(((1 - Math.abs(position)) + 1) * (-180));
            } else {    // (1;+Infinity]
                page.setAlpha(0);
            }
            break;
        case 23:
            // Same stacking and shrinking as code 19, with no alpha or rotation. At exactly -0.5
            // or 0.5 neither visibility branch runs, so the page keeps its previous visibility.
            page.setTranslationX(-position * page.getWidth());
            if (Math.abs(position) < 0.5) {  // (-0.5; 0.5)
                page.setVisibility(View.VISIBLE);
                page.setScaleX(1 - Math.abs(position));
                page.setScaleY(1 - Math.abs(position));
            } else if (Math.abs(position) > 0.5) { // one of the neighbours
                page.setVisibility(View.GONE);
            }
            break;
        case 24:
            page.setTranslationX(-position * page.getWidth());
            // Like code 22, but the flip is about the Y axis with a camera distance of 12000:
            // position 0.4 gives rotationY -288 degrees.
            page.setCameraDistance(12000);
            if (position < 0.5 && position > -0.5) {  // (-0.5; 0.5)
                page.setVisibility(View.VISIBLE);
            } else {
                page.setVisibility(View.INVISIBLE);
            }
            if (position < -1) {    // [-Infinity;-1)
                page.setAlpha(0);
            } else if (position <= 0) {    // [-1;0]
                page.setAlpha(1);
                page.setRotationY(((1 - Math.abs(position)) + 1) * 180);
            } else if (position <= 1) {    // (0;1]
                page.setAlpha(1);
                page.setRotationY(((1 - Math.abs(position)) + 1) * (-180));
            } else {    // (1;+Infinity]
                page.setAlpha(0);
            }
            break;
        default:
            // Pages within one page of centre shrink and fade with distance, but never below scale
            // 0.65 and alpha 0.3. At position 0.5 the scale is 0.65 and alpha 0.5; at 0.8 the
            // scale stays 0.65 and alpha is 0.3.
            if (position < -1) {    // [-Infinity;-1)
                page.setAlpha(0);
            } else if (position <= 1) {    // [-1;1]
                page.setScaleX(Math.max(.65f, 1 - Math.abs(position)));
                page.setScaleY(Math.max(.65f, 1 - Math.abs(position)));
                page.setAlpha(Math.max(.3f, 1 - Math.abs(position)));
            } else {    // (1;+Infinity]
                page.setAlpha(0);
            }
            break;
        }
    }

    /**
     * Writes a fixed debug line under the ProfileInstaller tag, whatever the value of type.
     */
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "";
    }

    /**
     * Turns a result code into a name and logs it under the ProfileInstaller tag, whatever the
     * value of type. Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data
     * must then be a Throwable or null, and any other object throws ClassCastException. Code 9 and
     * every other unlisted code log an empty debug message.
     */
    public void onResult(int code, Object data) {
        String message;
        switch (code) {
        case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
        case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
        case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
        case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
        case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
        case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
        case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
        case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
        case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
        case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
        default:
            message = "";
            break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
    }

    // Types other than 3, 4 and 9 to 14 fall back to 2.
    public WidgetFactory(int type, int variant) {
        // The variant argument does not affect the result, and the call goes on to the
        // two-argument constructor with a null tag. Type 7 becomes 2 and type 12 stays 12.
        this(type == 3 || type == 4 || (type >= 9 && type <= 14) ? type : 2, null);
    }

    /**
     * Keeps only type and does not store the tag, so an instance built this way acts exactly like
     * WidgetFactory(type).
     */
    public WidgetFactory(int type, Object tag) {
        this.type = type;
    }
}
