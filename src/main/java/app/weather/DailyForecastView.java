/*
 * Draws a three-day weather card: a colored header band with city, condition and current
 * temperature sits above a gray panel split into three day columns, each with a day name and a
 * temperature range. onDraw derives all layout from the width and height given to the constructor,
 * through unitSize, so the view is sized once at construction. Public string fields hold the
 * displayed values, and setText, setTypeface and updateDays change state and then call invalidate
 * so the next onDraw repaints. Outside preview mode, the constructor and refreshDelayed post a
 * WidgetUpdateTask 350 ms later, and a CardTouchListener handles touches.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.gauge5.WidgetUpdateTask;
import app.util.ThemePrefs;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// Renders a day-detail weather scene.
public final class DailyForecastView extends RelativeLayout implements FaceWidget {
    /**
     * Displayed strings start empty and onDraw draws them exactly as stored, so any unit text must
     * already be part of each value.
     */
    public String todayTemp;
    public String condition;
    public String city;
    public String unitSymbol;
    public String day1Name;
    public String day2Name;
    public String day3Name;
    public String range1;
    public String range2;
    public String range3;
    public final Path path;
    public boolean flagDirty;
    public boolean flagAnimating;
    public Typeface typeface;
    public float offsetY;
    public int forecastDays;
    public final Paint paint;
    public final float width;
    public final float height;
    /**
     * One sixtieth of the width, used as the margin and spacing unit for every shape; a 600-wide
     * view gets 10.
     */
    public final float unitSize;
    /**
     * Hex digits without '#'. onDraw prepends '#' and passes the result to Color.parseColor, which
     * throws IllegalArgumentException unless the result is a valid #RRGGBB or #AARRGGBB value.
     */
    public String colorHex;
    public final ThemePrefs callback;
    public float scaleFactor;

    public DailyForecastView(Context context, float rootWidth, float rootHeight, String hexColor, Typeface fontTypeface, boolean isPreview, ThemePrefs themeCallback) {
        super(context);
        todayTemp = "";
        condition = "";
        city = "";
        unitSymbol = "";
        day1Name = "";
        day2Name = "";
        day3Name = "";
        range1 = "";
        range2 = "";
        range3 = "";
        width = rootWidth;
        height = rootHeight;
        colorHex = hexColor;
        typeface = fontTypeface;
        callback = themeCallback;
        unitSize = width / 60.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint and the path are reused for every shape in
        // onDraw, so each step there first sets its own style and color and resets the path.
        paint = new Paint(1);
        path = new Path();
        // Preview instances show fixed sample text and get neither the delayed update nor a touch
        // listener.
        if (isPreview) {
            todayTemp = "7°C";
            city = "New York";
            condition = "Cloudy";
            day1Name = "Mon";
            day2Name = "Tue";
            day3Name = "Wed";
            range1 = "10-20°" + unitSymbol;
            range2 = "20-30°" + unitSymbol;
            range3 = "30-40°" + unitSymbol;
        } else {
            // new Handler() binds to the calling thread's Looper, so a non-preview view must be
            // constructed on a thread that has one, such as the main thread.
            Handler mainHandler = new Handler();
            Runnable updateTask = new WidgetUpdateTask(this, 28);
            boolean previewActive = ThemeState.showingPreview;
            mainHandler.postDelayed(updateTask, 350L);
        }
        if (!isPreview) {
            setOnTouchListener(new CardTouchListener(this, context, rootWidth, rootHeight, context, 2));
        }
    }

    /**
     * Returns the full weekday name ("EEEE") in the default locale for the date offset days from
     * now. An offset of 0 gives today, and Calendar.add rolls over month and year ends.
     */
    public static String dayName(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Stores a new header color as hex digits without '#' and schedules a redraw. The string is
     * only parsed in onDraw, so a bad value fails there rather than here.
     */
    @Override
    public final void setText(String hexColor) {
        colorHex = hexColor;
        invalidate();
    }

    /**
     * Swaps the font used for all text and schedules a redraw.
     */
    @Override
    public final void setTypeface(Typeface fontTypeface) {
        typeface = fontTypeface;
        invalidate();
    }

    /**
     * Labels the columns today, tomorrow and the day after, from left to right.
     */
    @Override
    public final void updateDays() {
        day1Name = dayName(0);
        day2Name = dayName(1);
        day3Name = dayName(2);
        invalidate();
    }

    /**
     * Posts the same WidgetUpdateTask as the constructor, 350 ms from now, on the calling thread's
     * Looper. Each call posts one more task.
     */
    @Override
    public final void refreshDelayed() {
        Handler mainHandler = new Handler();
        Runnable updateTask = new WidgetUpdateTask(this, 28);
        boolean previewActive = ThemeState.showingPreview;
        mainHandler.postDelayed(updateTask, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        // Gray lower panel, from 45% of the height down to one unit above the bottom and inset one
        // unit on each side. For a 600x300 view (unit 10) it covers x 10..590 and y 135..290.
        paint.setColor(Color.parseColor("#888888"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(unitSize, (height * 45f) / 100f);
        path.lineTo(width - unitSize, (height * 45f) / 100f);
        path.lineTo(width - unitSize, height - unitSize);
        path.lineTo(unitSize, height - unitSize);
        path.close();
        canvas.drawPath(path, paint);
        // Colored header band, from one unit below the top down to half a unit above the panel,
        // which leaves a gap between them. With the same sizes it spans y 10..130.
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(unitSize, unitSize);
        path.lineTo(width - unitSize, unitSize);
        path.lineTo(width - unitSize, ((height * 45f) / 100f) - (unitSize / 2.0f));
        path.lineTo(unitSize, ((45f * height) / 100f) - (unitSize / 2.0f));
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each day column draws along a horizontal path on the bottom edge that covers one third
        // of the width, so centered text lands mid-column and a negative vOffset lifts it. Ranges
        // sit 2.5 units up, which is 25 px above the bottom for unit 10.
        paint.setTextSize(height / 8f);
        path.reset();
        path.moveTo(0.0f, height);
        path.lineTo(width / 3f, height);
        canvas.drawTextOnPath(day1Name, path, 0.0f, LayoutUtils.scaleAndOffset(unitSize, 5.0f, 2.0f, -height / 2f), paint);
        canvas.drawTextOnPath(range1, path, 0.0f, (-unitSize) * 5.0f / 2.0f, paint);
        path.reset();
        path.moveTo(width / 3f, height);
        path.lineTo(width * 2.0f / 3f, height);
        canvas.drawTextOnPath(day2Name, path, 0.0f, LayoutUtils.scaleAndOffset(unitSize, 5.0f, 2.0f, -height / 2f), paint);
        canvas.drawTextOnPath(range2, path, 0.0f, (-unitSize) * 5.0f / 2.0f, paint);
        path.reset();
        path.moveTo(width * 2.0f / 3f, height);
        path.lineTo(width, height);
        canvas.drawTextOnPath(day3Name, path, 0.0f, LayoutUtils.scaleAndOffset(unitSize, 5.0f, 2.0f, -height / 2f), paint);
        canvas.drawTextOnPath(range3, path, 0.0f, (-unitSize) * 5.0f / 2.0f, paint);
        // City and condition share a path across the right half of the top edge, so they are
        // centered at three quarters of the width. Their vOffsets push them down to height/5 and
        // to height/3 plus half a unit, which is 60 and 105 for a height of 300.
        path.reset();
        path.moveTo(width / 2f, 0.0f);
        path.lineTo(width, 0.0f);
        canvas.drawTextOnPath(city, path, 0.0f, height / 5f, paint);
        canvas.drawTextOnPath(condition, path, 0.0f, (unitSize / 2.0f) + (height / 3f), paint);
        // Current temperature, a quarter of the height tall, centered on a path from one unit left
        // of the first third to one unit right of the middle. It is shifted one unit right and
        // lowered by two units plus height/4, which is 95 for unit 10 and height 300.
        paint.setTextSize(height / 4f);
        path.reset();
        path.moveTo((width / 3f) - unitSize, 0.0f);
        path.lineTo((width / 2f) + unitSize, 0.0f);
        canvas.drawTextOnPath(todayTemp, path, unitSize, (unitSize * 2.0f) + (height / 4f), paint);
        // Divider strokes a quarter unit wide: one vertical line left of the temperature (10% to
        // 40% of the height) and two between the day columns (50% to 90%). Each moveTo starts a
        // new contour, so the lines are not joined.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitSize / 4.0f);
        path.reset();
        path.moveTo((width / 3f) - unitSize, (10.0f * height) / 100f);
        path.lineTo((width / 3f) - unitSize, (40.0f * height) / 100f);
        path.moveTo(width / 3f, (height * 50f) / 100f);
        path.lineTo(width / 3f, (height * 90f) / 100f);
        path.moveTo((width * 2.0f) / 3f, (50.0f * height) / 100f);
        path.lineTo((width * 2.0f) / 3f, (height * 90f) / 100f);
        canvas.drawPath(path, paint);
    }
}
