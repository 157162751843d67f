/*
 * Draws a four-day forecast strip: the city centred at the top, four equal columns each holding a
 * day name with a temperature range below it, and a footer line joining a temperature label with
 * the high and low. Layout comes from the constructor's width and height. A zero-by-zero size
 * leaves textPaint null, and onDraw then returns at once. updateDays fills the columns with the
 * next four days' short names and reloads the label string. Outside preview, the constructor and
 * refreshDelayed post a WidgetUpdateTask built with this view after 350 ms.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.gauge5.WidgetUpdateTask;
import app.gauge2.TouchActionHandler;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class WeekStripView extends RelativeLayout implements FaceWidget {

    public String dayOne;

    public String dayTwo;

    public String rangeOne;

    public String rangeTwo;

    public String dayThree;

    public String dayFour;

    public String rangeFour;

    public String rangeThree;

    public String city;

    public String highTemp;

    public String lowTemp;

    public String condition;

    public String tempLabel;

    public TextPaint textPaint;

    public Typeface typeface;

    public final ThemePrefs listener;

    public Path path;

    /**
     * Kept so that updateDays can reload the label string from resources.
     */
    public final Context context;

    public float spacing;

    public float padding;

    public boolean animating;

    public boolean visible;

    public int marginX;

    public int marginY;

    public int marginZ;

    public int width;

    public int height;

    /**
     * One sixtieth of the width in integer division: a width of 600 gives 10.
     */
    public int unit;

    /** Vertical text offset below a row's baseline. */
    public int rowOffset;

    /**
     * A quarter of the width; column i spans i·columnWidth to (i+1)·columnWidth, so four columns
     * fill the width up to any remainder left by the division.
     */
    public int columnWidth;

    /**
     * Short day name for the day offset days ahead in the default locale; Calendar.add carries
     * across month and year ends.
     */
    public static String formatDayName(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(cal.getTime());
    }

    public WeekStripView(Context context, int width, int height, Typeface tf, boolean isPreview, ThemePrefs prefs) {
        super(context);
        this.tempLabel = "";
        this.highTemp = "";
        this.lowTemp = "";
        this.condition = "";
        this.city = "";
        this.dayOne = "";
        this.dayTwo = "";
        this.rangeOne = "";
        this.rangeTwo = "";
        this.dayThree = "";
        this.dayFour = "";
        this.rangeFour = "";
        this.rangeThree = "";
        this.context = context;
        this.typeface = tf;
        this.listener = prefs;
        // A zero-by-zero size skips all setup, leaving textPaint and path null; onDraw checks
        // textPaint before it touches either.
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.height = height;
            this.unit = width / 60;
            // For a width of 600: unit 10, rowOffset 40, columnWidth 150 and a stroke width of 40
            // / 6 = 6.
            this.rowOffset = this.unit * 4;
            this.columnWidth = width / 4;
            this.textPaint = new TextPaint(1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setStrokeWidth((float) (this.rowOffset / 6));
            this.textPaint.setColor(-1);
            // Overwritten with twice the unit at the start of every draw.
            this.textPaint.setTextSize((float) (this.unit * 3));
            this.path = new Path();
            // Preview uses fixed sample text, including an English label; live mode reads the
            // label from the temp string resource and posts a WidgetUpdateTask for this view after
            // 350 ms on a Handler tied to the constructing thread's Looper.
            if (isPreview) {
                this.dayOne = "Mon";
                this.dayTwo = "Tue";
                this.dayThree = "Wed";
                this.dayFour = "Thu";
                this.rangeOne = "-4-7°C";
                this.rangeTwo = "7-10°C";
                this.rangeThree = "-4-7°C";
                this.rangeFour = "-3-8°C";
                this.city = "New York";
                this.highTemp = "10°C";
                this.lowTemp = "5°C";
                this.tempLabel = "Temperature:";
            } else {
                this.tempLabel = context.getResources().getString(R.string.temp);
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(this, 25);
                boolean active = ThemeState.active;
                handler.postDelayed(task, 350L);
            }
        }
        if (!isPreview) {
            // Live views get a TouchActionHandler sized to the view, attached even when that size
            // is zero.
            setOnTouchListener(new TouchActionHandler(this, context, width, height, context, 12));
        }
    }

    /**
     * No label text drives this view, so calls are ignored.
     */
    @Override
    public final void setText(String text) {
    }

    @Override
    public final void setTypeface(Typeface tf) {
        this.typeface = tf;
        invalidate();
    }

    @Override
    public final void updateDays() {
        // The label is reloaded together with the day names, so both reflect the current resources
        // and locale.
        this.tempLabel = this.context.getResources().getString(R.string.temp);
        // Offsets 1 to 4 run from tomorrow to four days ahead: on a Monday in an English locale,
        // Tue, Wed, Thu and Fri.
        this.dayOne = formatDayName(1);
        this.dayTwo = formatDayName(2);
        this.dayThree = formatDayName(3);
        this.dayFour = formatDayName(4);
        invalidate();
    }

    @Override
    public final void refreshDelayed() {
        Handler handler = new Handler();
        // Each call queues another task; earlier ones are not cancelled here.
        WidgetUpdateTask task = new WidgetUpdateTask(this, 25);
        boolean active = ThemeState.active;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null only after a zero-size construction.
        if (this.textPaint == null) {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize((float) (this.unit * 2));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        // The city is centred across the full width on a line at 8 percent of the height, pushed
        // down by rowOffset: height 200 and width 600 put it at 16 + 40 = 56.
        this.path.moveTo(0.0f, (float) ((this.height * 8) / 100));
        this.path.lineTo((float) this.width, (float) ((this.height * 8) / 100));
        canvas.drawTextOnPath(this.city, this.path, 0.0f, (float) this.rowOffset, this.textPaint);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo(0.0f, (float) ((this.height * 40) / 100));
        // Each column draws twice on the same segment: the day name offset by rowOffset / 3 and
        // the range by the full rowOffset, so with height 200 and width 600 the name sits at 80 +
        // 13 = 93 and the range below it at 120.
        this.path.lineTo((float) this.columnWidth, (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.dayOne, this.path, 0.0f, (float) (this.rowOffset / 3), this.textPaint);
        this.path.reset();
        this.path.moveTo(0.0f, (float) ((this.height * 40) / 100));
        this.path.lineTo((float) this.columnWidth, (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.rangeOne, this.path, 0.0f, (float) this.rowOffset, this.textPaint);
        this.path.reset();
        // Columns two to four repeat the pattern, each shifted right by one columnWidth.
        this.path.moveTo((float) this.columnWidth, (float) ((this.height * 40) / 100));
        this.path.lineTo((float) (this.columnWidth * 2), (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.dayTwo, this.path, 0.0f, (float) (this.rowOffset / 3), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.columnWidth, (float) ((this.height * 40) / 100));
        this.path.lineTo((float) (this.columnWidth * 2), (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.rangeTwo, this.path, 0.0f, (float) this.rowOffset, this.textPaint);
        this.path.reset();
        this.path.moveTo((float) (this.columnWidth * 2), (float) ((this.height * 40) / 100));
        this.path.lineTo((float) (this.columnWidth * 3), (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.dayThree, this.path, 0.0f, (float) (this.rowOffset / 3), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) (this.columnWidth * 2), (float) ((this.height * 40) / 100));
        this.path.lineTo((float) (this.columnWidth * 3), (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.rangeThree, this.path, 0.0f, (float) this.rowOffset, this.textPaint);
        this.path.reset();
        this.path.moveTo((float) (this.columnWidth * 3), (float) ((this.height * 40) / 100));
        this.path.lineTo((float) (this.columnWidth * 4), (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.dayFour, this.path, 0.0f, (float) (this.rowOffset / 3), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) (this.columnWidth * 3), (float) ((this.height * 40) / 100));
        this.path.lineTo((float) (this.columnWidth * 4), (float) ((this.height * 40) / 100));
        canvas.drawTextOnPath(this.rangeFour, this.path, 0.0f, (float) this.rowOffset, this.textPaint);
        this.textPaint.setTextSize((float) (this.unit * 2));
        this.path.reset();
        this.path.moveTo(0.0f, (float) ((this.height * 82) / 100));
        this.path.lineTo((float) this.width, (float) ((this.height * 82) / 100));
        // The footer is centred across the full width at 82 percent of the height with no offset;
        // the preview yields "Temperature: 10°C/5°C".
        canvas.drawTextOnPath(this.tempLabel + " " + this.highTemp + "/" + this.lowTemp, this.path, 0.0f, 0.0f, this.textPaint);
    }
}
