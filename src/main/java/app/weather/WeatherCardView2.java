/*
 * Draws a weather card. The top band holds three forecast columns with day names and temperature
 * ranges. The lower area shows the current temperature, condition and city on the left, with min
 * and max lines on the right. The constructor fixes every coordinate from the width and height,
 * then either fills sample strings for a preview or schedules a WidgetUpdateTask and installs a
 * ViewTouchHandler. updateWeather reads ThemePrefs and formats every string, and updateDays
 * reloads the min and max labels before calling it. onDraw only lays out the stored strings along
 * the shared path.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.ViewTouchHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class WeatherCardView2 extends RelativeLayout implements FaceWidget {
    public final int rightX;
    public String currentTemp;
    public final ThemePrefs data;
    public String condition;
    public final float iconOffset;
    public String city;
    public final float colWidth;
    public final Context context;
    /**
     * Holds the colour string from colorHex; setText replaces it, and onDraw only passes it to
     * ShapeMath.appendAndSetTextColor.
     */
    public String label;
    public final float row1Y;
    public String day1Name;
    public String day2Name;
    public String day3Name;
    public String range1;
    public String range2;
    public String range3;
    /**
     * Filled by updateWeather from getTempMin, and drawn after minLabel; high2 takes getTempMax
     * and is drawn after maxLabel.
     */
    public String high1;
    public String high2;
    public boolean loaded;
    public final float row2Y;
    public final float row3Y;
    public final float row4Y;
    public final float row5Y;
    public boolean compact;
    public final Path path;
    public String minLabel;
    public String maxLabel;
    public final int padding;
    public final float leftX;
    public Typeface typeface;
    public final String textColorHex;
    public final TextPaint textPaint;
    /**
     * Holds the value from getTempCurrent, which updateWeather formats into currentTemp.
     */
    public int dayCount;
    public int minTemp;
    public int maxTemp;
    public final float textScale;
    public final float col2X;
    public final float col3X;
    public final float col4X;
    public String unitSymbol;
    public float touchX;
    public float cellHeight;

    public WeatherCardView2(Context context, float widthPx, float heightPx, String colorHex, Typeface typeface, boolean isPreview, ThemePrefs data) {
        super(context);
        this.currentTemp = "";
        this.unitSymbol = "";
        this.day1Name = "";
        this.day2Name = "";
        this.day3Name = "";
        this.range1 = "";
        this.range2 = "";
        this.range3 = "";
        this.high1 = "";
        this.high2 = "";
        this.condition = "";
        this.city = "";
        this.data = data;
        this.label = colorHex;
        this.typeface = typeface;
        this.textColorHex = "#FFFFFF";
        this.context = context;
        // Worked layout for width 600 and height 240: padding 10, textScale 2, iconOffset 30,
        // leftX 5 and rightX 595.
        this.padding = ((int)(widthPx / 60f));
        this.textScale = heightPx / 120f;
        this.iconOffset = ((float)(this.padding * 3));
        float halfHeight = heightPx / 2f;
        this.leftX = ((float)this.padding) / 2f;
        this.rightX = ((int)(widthPx - this.leftX));
        // Three forecast columns result: x=10 to 200, 210 to 400 and 410 to 590, using col3X,
        // col2X and col4X for width 600.
        this.colWidth = widthPx / 3f;
        this.col2X = this.colWidth * 2f;
        this.col3X = this.colWidth + ((float)this.padding);
        this.col4X = widthPx - ((float)this.padding);
        // For height 240, bottomBase is 204. That gives row1Y (120 - 20) / 3 ≈ 33.3, row2Y (120 +
        // 40) / 2 = 80, row3Y 200 and row4Y 172, so row4Y sits above row3Y.
        float bottomBase = heightPx - this.textScale * 18f;
        this.row1Y = (halfHeight - ((float)(this.padding * 2))) / 3f;
        this.row2Y = (halfHeight + ((float)(this.padding * 4))) / 2f;
        this.row3Y = bottomBase - 2f * this.textScale;
        this.row4Y = bottomBase - this.textScale * 16f;
        // row5Y comes from PaintUtils.scaledOffset applied to textScale and heightPx - 4 *
        // textScale.
        this.row5Y = PaintUtils.scaledOffset(this.textScale, 3f, 2f, heightPx - this.textScale * 4f);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        // The labels come from string resources here, and updateDays reloads them so a locale
        // change shows up on the next draw.
        this.minLabel = this.context.getResources().getString(R.string.min);
        this.maxLabel = this.context.getResources().getString(R.string.max);
        // unitSymbol is still "" while the sample ranges are built, so they read "2-8°", while the
        // other samples carry the literal °C.
        if(isPreview) {
            // Sample values for the preview
            this.dayCount = 7;
            this.currentTemp = "7\u00B0C";
            this.city = "New York";
            this.condition = "Cloudy";
            this.minLabel = "Min";
            this.maxLabel = "Max";
            this.high1 = "5\u00B0C";
            this.high2 = "10\u00B0C";
            this.day1Name = "Mon";
            this.day2Name = "Tue";
            this.day3Name = "Wed";
            this.range1 = "2-8" + '\u00B0' + this.unitSymbol;
            this.range2 = "5-10" + '\u00B0' + this.unitSymbol;
            this.range3 = "11-16" + '\u00B0' + this.unitSymbol;
        }
        else {
            // Outside preview, no weather string is formatted here; the fields stay empty until
            // updateWeather runs.
            Handler handler = new Handler();
            WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 16);
            boolean showingPreview = ThemeState.showingPreview;
            handler.postDelayed(updateTask, 350L);
        }

        if(!isPreview) {
            // The touch handler receives the float width and height of the card.
            ViewTouchHandler touchHandler = new ViewTouchHandler(this, context, widthPx, heightPx, context, 28);
            this.setOnTouchListener(touchHandler);
        }
    }

    /**
     * Field 5 is Calendar.DATE: this adds daysOffset days to now and formats the short weekday
     * name in the default locale, building a new formatter on each call.
     */
    public static String dayName(int daysOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, daysOffset);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    @Override  // app.weather.FaceWidget
    public final void setText(String label) {
        this.label = label;
        this.invalidate();
    }

    @Override  // app.weather.FaceWidget
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override  // app.weather.FaceWidget
    public final void updateDays() {
        // The labels are re-read first, and updateWeather then rebuilds every value string before
        // invalidate schedules a redraw.
        this.minLabel = this.context.getResources().getString(R.string.min);
        this.maxLabel = this.context.getResources().getString(R.string.max);
        this.updateWeather();
        this.invalidate();
    }

    @Override  // app.weather.FaceWidget
    public final void refreshDelayed() {
        Handler handler = new Handler();
        WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 16);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(updateTask, 350L);
    }

    public final void updateWeather() {
        // Offsets 1 to 3 make the forecast columns tomorrow and the two days after, never today.
        this.day1Name = WeatherCardView2.dayName(1);
        this.day2Name = WeatherCardView2.dayName(2);
        this.day3Name = WeatherCardView2.dayName(3);
        ThemePrefs prefs = this.data;
        this.unitSymbol = prefs.getTempUnit();
        this.dayCount = prefs.getTempCurrent();
        this.minTemp = prefs.getTempMin();
        this.maxTemp = prefs.getTempMax();
        this.city = prefs.getTempCity();
        this.condition = prefs.getTempCondition();
        // equalsIgnoreCase is called on the literal, so a null unit does not throw. Null, "F" or
        // any other unit takes the toFahrenheit branch, while "C" or "c" prints stored values
        // unchanged.
        if(!"C".equalsIgnoreCase(this.unitSymbol)) {
            this.currentTemp = LauncherUtils.toFahrenheit(this.dayCount) + "" + '\u00B0' + this.unitSymbol;
            this.high1 = LauncherUtils.toFahrenheit(this.minTemp) + "" + '\u00B0' + this.unitSymbol;
            this.high2 = LauncherUtils.toFahrenheit(this.maxTemp) + "" + '\u00B0' + this.unitSymbol;
            // Range strings join min and max with " - " and append the degree sign and unit, so
            // stored values 2 and 8 with unit "C" give "2 - 8°C".
            this.range1 = LauncherUtils.toFahrenheit(prefs.getDay1Min()) + " - " + LauncherUtils.toFahrenheit(prefs.getDay1Max()) + '\u00B0' + this.unitSymbol;
            this.range2 = LauncherUtils.toFahrenheit(prefs.getDay2Min()) + " - " + LauncherUtils.toFahrenheit(prefs.getDay2Max()) + '\u00B0' + this.unitSymbol;
            this.range3 = LauncherUtils.toFahrenheit(prefs.getDay3Min()) + " - " + LauncherUtils.toFahrenheit(prefs.getDay3Max()) + '\u00B0' + this.unitSymbol;
        }
        else {
            this.currentTemp = this.dayCount + "" + '\u00B0' + this.unitSymbol;
            this.high1 = this.minTemp + "" + '\u00B0' + this.unitSymbol;
            this.high2 = this.maxTemp + "" + '\u00B0' + this.unitSymbol;
            this.range1 = prefs.getDay1Min() + " - " + prefs.getDay1Max() + '\u00B0' + this.unitSymbol;
            this.range2 = prefs.getDay2Min() + " - " + prefs.getDay2Max() + '\u00B0' + this.unitSymbol;
            this.range3 = prefs.getDay3Min() + " - " + prefs.getDay3Max() + '\u00B0' + this.unitSymbol;
        }
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke style and the colour from label are set first, but the parsed textColorHex
        // (#FFFFFF) and FILL are set last, so text is drawn filled white.
        this.textPaint.setStyle(Paint.Style.STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.label, this.textPaint);
        // The shift is padding / 4 for non-negative padding: 10 >> 2 = 2.
        this.textPaint.setStrokeWidth(((float)(this.padding >> 2)));
        this.textPaint.setColor(Color.parseColor(this.textColorHex));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Day names and ranges use 11 * textScale (22 px at height 240) and are centred in their
        // columns, one row above the other.
        this.textPaint.setTextSize(this.textScale * 11f);
        this.path.reset();
        this.path.moveTo(((float)this.padding), this.row1Y);
        this.path.lineTo(this.colWidth, this.row1Y);
        canvas.drawTextOnPath(this.day1Name, this.path, 0f, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.col3X, this.row1Y);
        this.path.lineTo(this.col2X, this.row1Y);
        canvas.drawTextOnPath(this.day2Name, this.path, 0f, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.col2X + ((float)this.padding), this.row1Y);
        this.path.lineTo(this.col4X, this.row1Y);
        canvas.drawTextOnPath(this.day3Name, this.path, 0f, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(((float)this.padding), this.row2Y);
        this.path.lineTo(this.colWidth, this.row2Y);
        canvas.drawTextOnPath(this.range1, this.path, 0f, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.col3X, this.row2Y);
        this.path.lineTo(this.col2X, this.row2Y);
        canvas.drawTextOnPath(this.range2, this.path, 0f, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.col2X + ((float)this.padding), this.row2Y);
        this.path.lineTo(this.col4X, this.row2Y);
        canvas.drawTextOnPath(this.range3, this.path, 0f, 0f, this.textPaint);
        // Min and max lines use 10 * textScale. Their baseline runs from col2X - 2 * iconOffset to
        // rightX, so for width 600 that is x=340 to 595, centred near 467.5.
        this.textPaint.setTextSize(10f * this.textScale);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo(this.col2X - this.iconOffset * 2f, this.row3Y);
        this.path.lineTo(((float)this.rightX), this.row3Y);
        canvas.drawTextOnPath(this.minLabel + " - " + this.high1, this.path, 0f, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.col2X - this.iconOffset * 2f, this.row5Y);
        this.path.lineTo(((float)this.rightX), this.row5Y);
        canvas.drawTextOnPath(this.maxLabel + " - " + this.high2, this.path, 0f, 0f, this.textPaint);
        // Left-side strings use a path from leftX to colWidth with hOffset iconOffset, so centred
        // text shifts right: for width 600, from 102.5 to 132.5.
        this.textPaint.setTextSize(this.textScale * 11f);
        this.path.reset();
        this.path.moveTo(this.leftX, this.row4Y);
        this.path.lineTo(this.colWidth, this.row4Y);
        canvas.drawTextOnPath(this.currentTemp, this.path, this.iconOffset, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.leftX, this.row3Y);
        this.path.lineTo(this.colWidth, this.row3Y);
        // Condition shares row3Y with the min line and city shares row5Y with the max line, so the
        // two sides line up.
        canvas.drawTextOnPath(this.condition, this.path, this.iconOffset, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.leftX, this.row5Y);
        this.path.lineTo(this.colWidth, this.row5Y);
        canvas.drawTextOnPath(this.city, this.path, this.iconOffset, 0f, this.textPaint);
    }
}
