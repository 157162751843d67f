/*
 * Draws a weekly forecast: a header with the current temperature in the theme color plus white
 * condition and city text, over two rows of three slanted cards for the next six days, each with a
 * day name and a temperature range. The constructor precomputes every layout measure from the
 * integer view size into final fields, and onDraw only combines them while reusing one Path and
 * three paints. setText, setTypeface and updateDays change the displayed state and then
 * invalidate. Outside preview, the constructor and refreshDelayed post a WidgetUpdateTask after
 * 350 ms, and a TouchActionHandler is attached.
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

import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// Renders a weekly forecast scene (header + six day cards).
public final class WeekForecastView extends RelativeLayout implements FaceWidget {
    public String city;
    public String condition;
    public String todayTemp;
    public String unitSymbol;
    public String day1Name;
    public String day2Name;
    public String day3Name;
    public String day4Name;
    public String day5Name;
    public String day6Name;
    public String day1Range;
    public String day2Range;
    public String day3Range;
    public String day4Range;
    public String day5Range;
    public String day6Range;
    public final Path path;
    public boolean dirty;
    public final TextPaint accentTextPaint;
    public final float fifthWidth;
    public final float seventhHeight;
    public boolean animating;
    public Typeface typeface;
    public float dayOffset;
    public final float halfUnit;
    public final float twoUnits;
    public final float threeUnits;
    public final float width;
    public final float height;
    public final Paint outlinePaint;
    public final float unitSize;
    public final TextPaint textPaint;
    public float lineSpacing;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float halfThreeUnits;
    public final float halfWidth;
    public final float quarterHeight;
    public final float columnWidth;
    public final float rowTop;
    public final float rowBottom;
    public final float column1Left;
    public final float column2Left;
    public final float column3Left;
    /**
     * Hex digits without '#'. onDraw builds '#'-prefixed strings from it for the card outline, the
     * temperature text and the translucent card fill.
     */
    public String colorHex;
    public final ThemePrefs callback;

    public WeekForecastView(Context context, int viewWidth, int viewHeight, String hexColor, Typeface fontTypeface,
                            boolean isPreview, ThemePrefs themeCallback) {
        super(context);
        city = "";
        condition = "";
        todayTemp = "";
        unitSymbol = "";
        day1Name = "";
        day2Name = "";
        day3Name = "";
        day4Name = "";
        day5Name = "";
        day6Name = "";
        day1Range = "";
        day2Range = "";
        day3Range = "";
        day4Range = "";
        day5Range = "";
        day6Range = "";
        callback = themeCallback;
        typeface = fontTypeface;
        width = viewWidth;
        height = viewHeight;
        // Worked example for a 600x900 view: unitSize 10, twoUnits 20, threeUnits 30, halfUnit 5,
        // thirdUnit about 3.33, quarterUnit 2.5, halfThreeUnits 15, halfWidth 300, fifthWidth 120,
        // quarterHeight 225, seventhHeight about 128.6, columnWidth 150.
        unitSize = width / 60f;
        colorHex = hexColor;
        twoUnits = unitSize * 2.0f;
        threeUnits = unitSize * 3.0f;
        halfUnit = unitSize / 2.0f;
        thirdUnit = unitSize / 3.0f;
        quarterUnit = unitSize / 4.0f;
        halfThreeUnits = threeUnits / 2.0f;
        halfWidth = width / 2.0f;
        fifthWidth = width / 5.0f;
        quarterHeight = height / 4.0f;
        seventhHeight = height / 7.0f;
        columnWidth = width / 4.0f;
        // The top card row starts at height/18 + height/3 (350 for a height of 900) and the bottom
        // row at two thirds of the height (600). viewHeight * 2 is computed in int before the
        // float division.
        rowTop = height / 18.0f + height / 3.0f;
        rowBottom = viewHeight * 2 / 3.0f;
        // Left edges of the three card columns, about 36.7, 225 and 413.3 for a width of 600. Each
        // column is columnWidth (150) wide.
        column1Left = twoUnits / 3.0f + threeUnits;
        column2Left = width / 3.0f + twoUnits + halfUnit;
        column3Left = viewWidth * 2 / 3.0f + unitSize + thirdUnit;
        outlinePaint = new Paint(1);
        textPaint = new TextPaint(1);
        accentTextPaint = new TextPaint(1);
        path = new Path();
        // Preview mode sets unitSymbol before building the temperature strings, so they read like
        // "7°C". It skips the delayed update and the touch listener.
        if (isPreview) {
            day1Name = "Mon";
            day2Name = "Tue";
            day3Name = "Wed";
            day4Name = "Thu";
            day5Name = "Fri";
            day6Name = "Sat";
            unitSymbol = "C";
            city = "New York";
            condition = "Clear";
            todayTemp = "7°" + unitSymbol;
            day1Range = "2-8°" + unitSymbol;
            day2Range = "5-10°" + unitSymbol;
            day3Range = "11-16°" + unitSymbol;
            day4Range = "4-9°" + unitSymbol;
            day5Range = "7-15°" + unitSymbol;
            day6Range = "3-12°" + unitSymbol;
        } else {
            // new Handler() binds to the calling thread's Looper, so non-preview construction
            // needs a thread with one, such as the main thread.
            Handler mainHandler = new Handler();
            Runnable updateTask = new WidgetUpdateTask(this, 27);
            boolean previewActive = ThemeState.showingPreview;
            mainHandler.postDelayed(updateTask, 350L);
        }
        if (!isPreview) {
            setOnTouchListener(new TouchActionHandler(this, context, viewWidth, viewHeight, context, 14));
        }
    }

    /**
     * Returns the abbreviated weekday name ("EEE") in the default locale for the date offset days
     * from now.
     */
    public static String dayName(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Stores the theme color digits and schedules a redraw. Parsing happens only in onDraw.
     */
    @Override
    public final void setText(String hexColor) {
        colorHex = hexColor;
        invalidate();
    }

    /**
     * Swaps the font used by both text paints on the next draw.
     */
    @Override
    public final void setTypeface(Typeface fontTypeface) {
        typeface = fontTypeface;
        invalidate();
    }

    /**
     * Offsets 1 through 6 mean the cards start tomorrow; today gets no card.
     */
    @Override
    public final void updateDays() {
        day1Name = dayName(1);
        day2Name = dayName(2);
        day3Name = dayName(3);
        day4Name = dayName(4);
        day5Name = dayName(5);
        day6Name = dayName(6);
        invalidate();
    }

    /**
     * Posts another WidgetUpdateTask 350 ms from now on the calling thread's Looper.
     */
    @Override
    public final void refreshDelayed() {
        Handler mainHandler = new Handler();
        Runnable updateTask = new WidgetUpdateTask(this, 27);
        boolean previewActive = ThemeState.showingPreview;
        mainHandler.postDelayed(updateTask, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = this.textPaint;
        textPaint.setStrokeWidth(thirdUnit);
        // -16777216 is opaque black (0xFF000000).
        textPaint.setColor(-16777216);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(threeUnits);
        Path path = this.path;
        path.reset();
        // The temperature path runs from a tenth of the width to the middle at y = 2 units +
        // height/4, which is x 60..300 at y 245 for 600x900. The text is 10 units tall and
        // centered, so it lands around x 180.
        path.moveTo(width / 10f, (unitSize * 2.0f) + (height / 4f));
        path.lineTo(halfWidth, (unitSize * 2.0f) + (height / 4f));
        textPaint.setTextSize(unitSize * 10.0f);
        textPaint.setTypeface(typeface);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
        canvas.drawTextOnPath(todayTemp, path, 0.0f, 0.0f, textPaint);
        path.reset();
        // Condition and city share a path from the middle to four fifths of the width, 3 units
        // above a quarter of the height (y 195). The city is drawn height/10 lower, at y 285. -1
        // is opaque white.
        path.moveTo(halfWidth, quarterHeight - (unitSize * 3.0f));
        path.lineTo(width - fifthWidth, quarterHeight - (unitSize * 3.0f));
        textPaint.setTextSize(threeUnits - halfUnit);
        textPaint.setColor(-1);
        canvas.drawTextOnPath(condition, path, 0.0f, 0.0f, textPaint);
        canvas.drawTextOnPath(city, path, 0.0f, height / 10f, textPaint);
        float column1Left = this.column1Left;
        float column2Left = this.column2Left;
        float column3Left = this.column3Left;
        float rowTop = this.rowTop;
        float rowBottom = this.rowBottom;
        float unitSize = this.unitSize;
        float threeUnits = this.threeUnits;
        float columnWidth = this.columnWidth;
        // All six cards go into one path as closed four-point contours, each 3 units tall. In the
        // left column the top edge is shifted 2 units right of the bottom edge. The middle
        // column's top edge is 2 units shorter at each end. The right column's bottom edge is
        // shifted 2 units right of the top. For width 600, the left card's top spans x 56.7..186.7
        // and its bottom spans x 36.7..166.7.
        path.reset();
        path.moveTo(unitSize * 2.0f + column1Left, rowTop);
        path.lineTo(column1Left + columnWidth, rowTop);
        path.lineTo(column1Left + columnWidth - (unitSize * 2.0f), rowTop + threeUnits);
        path.lineTo(column1Left, rowTop + threeUnits);
        path.close();
        path.moveTo(unitSize * 2.0f + column2Left, rowTop);
        path.lineTo(column2Left + columnWidth - (unitSize * 2.0f), rowTop);
        path.lineTo(column2Left + columnWidth, rowTop + threeUnits);
        path.lineTo(column2Left, rowTop + threeUnits);
        path.close();
        path.moveTo(column3Left, rowTop);
        path.lineTo(column3Left + columnWidth - (unitSize * 2.0f), rowTop);
        path.lineTo(column3Left + columnWidth, rowTop + threeUnits);
        path.lineTo(unitSize * 2.0f + column3Left, rowTop + threeUnits);
        path.close();
        path.moveTo(unitSize * 2.0f + column1Left, rowBottom);
        path.lineTo(column1Left + columnWidth, rowBottom);
        path.lineTo(column1Left + columnWidth - (unitSize * 2.0f), rowBottom + threeUnits);
        path.lineTo(column1Left, rowBottom + threeUnits);
        path.close();
        path.moveTo(unitSize * 2.0f + column2Left, rowBottom);
        path.lineTo(column2Left + columnWidth - (unitSize * 2.0f), rowBottom);
        path.lineTo(column2Left + columnWidth, rowBottom + threeUnits);
        path.lineTo(column2Left, rowBottom + threeUnits);
        path.close();
        path.moveTo(column3Left, rowBottom);
        path.lineTo(column3Left + columnWidth - (unitSize * 2.0f), rowBottom);
        path.lineTo(column3Left + columnWidth, rowBottom + threeUnits);
        path.lineTo(unitSize * 2.0f + column3Left, rowBottom + threeUnits);
        path.close();
        // The outline is stroked a quarter unit wide in the theme color, then the same path is
        // filled, so the fill is painted over the inner half of the stroke.
        Paint outlinePaint = this.outlinePaint;
        outlinePaint.setStrokeWidth(unitSize / 4.0f);
        PaintUtils.setHexColor(new StringBuilder("#"), colorHex, outlinePaint);
        outlinePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, outlinePaint);
        float touchThreshold = unitSize / 4.0f;
        // Card fill uses the theme color with a "#80" alpha prefix
        String colorStr = PaintUtils.buildColorString(outlinePaint, touchThreshold, "#80").append(colorHex).toString();
        outlinePaint.setColor(Color.parseColor(colorStr));
        outlinePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, outlinePaint);
        // accentTextPaint draws the ranges in white, centered, using the NORMAL style of the
        // current typeface. The size that applies is threeUnits minus halfUnit, which is 25 for
        // unit 10.
        Paint paint = this.accentTextPaint;
        paint.setStrokeWidth(thirdUnit);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(typeface, 0));
        paint.setTextSize(halfThreeUnits);
        // Day names use textPaint, in white and 2 units tall.
        textPaint.setColor(-1);
        textPaint.setTextSize(twoUnits);
        paint.setTextSize(threeUnits - halfUnit);
        // Each card's text path starts at its column's left edge, spans columnWidth and sits 2
        // units below the row top, so centered text lands mid-column (about x 111.7 for the left
        // column at width 600). Names drop a quarter unit to a baseline of 372.5 on the top row,
        // and ranges drop seventhHeight to about 498.6.
        path.reset();
        path.moveTo(column1Left, rowTop + twoUnits);
        path.lineTo(column1Left + columnWidth, rowTop + twoUnits);
        canvas.drawTextOnPath(day1Name, path, 0.0f, quarterUnit, textPaint);
        canvas.drawTextOnPath(day1Range, path, 0.0f, seventhHeight, paint);
        path.reset();
        path.moveTo(column2Left, rowTop + twoUnits);
        path.lineTo(column2Left + columnWidth, rowTop + twoUnits);
        canvas.drawTextOnPath(day2Name, path, 0.0f, quarterUnit, textPaint);
        canvas.drawTextOnPath(day2Range, path, 0.0f, seventhHeight, paint);
        path.reset();
        path.moveTo(column3Left, rowTop + twoUnits);
        path.lineTo(column3Left + columnWidth, rowTop + twoUnits);
        canvas.drawTextOnPath(day3Name, path, 0.0f, quarterUnit, textPaint);
        canvas.drawTextOnPath(day3Range, path, 0.0f, seventhHeight, paint);
        // The bottom row repeats the same layout at rowBottom for days 4 to 6.
        path.reset();
        path.moveTo(column1Left, rowBottom + twoUnits);
        path.lineTo(column1Left + columnWidth, rowBottom + twoUnits);
        canvas.drawTextOnPath(day4Name, path, 0.0f, quarterUnit, textPaint);
        canvas.drawTextOnPath(day4Range, path, 0.0f, seventhHeight, paint);
        path.reset();
        path.moveTo(column2Left, rowBottom + twoUnits);
        path.lineTo(column2Left + columnWidth, rowBottom + twoUnits);
        canvas.drawTextOnPath(day5Name, path, 0.0f, quarterUnit, textPaint);
        canvas.drawTextOnPath(day5Range, path, 0.0f, seventhHeight, paint);
        // The sixth day goes in the right column of the bottom row, with the name baseline at
        // 622.5 for a height of 900.
        path.reset();
        path.moveTo(column3Left, rowBottom + twoUnits);
        path.lineTo(column3Left + columnWidth, rowBottom + twoUnits);
        canvas.drawTextOnPath(day6Name, path, 0.0f, quarterUnit, textPaint);
        canvas.drawTextOnPath(day6Range, path, 0.0f, seventhHeight, paint);
    }
}
