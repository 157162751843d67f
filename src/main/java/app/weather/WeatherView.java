/*
 * Draws a square-cornered weather card on a canvas: a black panel outlined in the theme color, a
 * white box around a cloud icon, a colored band holding the condition text, the city name above a
 * divider, and a large temperature at the right. The variant field, fixed by the chosen
 * constructor, picks one of two nearly identical code paths; variant 0 computes coordinates in
 * float math, variant 1 in integer math. The constructor calls init, which sizes every metric from
 * the view's width and height and builds the paints. It then either fills in fixed preview text or
 * schedules a WidgetUpdateTask. loadWeather copies readings from weatherData into the text fields
 * that onDraw paints, and the same Paint, Path and TextPaint objects are reused and restyled on
 * every draw.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import androidx.core.graphics.drawable.DrawableCompat;
import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

/**
 * Both variants implement the FaceWidget callbacks the same way except refreshDelayed and
 * loadWeather, so edits usually need to be made in both switch branches.
 */
public final class WeatherView extends RelativeLayout implements FaceWidget {

    // Set by the constructor used; selects the layout path taken in each method.
    public final int variant;

    public int width;
    public int height;
    /**
     * Layout metrics filled by init. With w=300, h=200: strokeUnit=10, lineOffset=20, padding=10,
     * iconRadius=15; all drawing offsets scale from these.
     */
    public int strokeUnit;
    public int lineOffset;
    public int padding;
    public int iconRadius;

    /**
     * setText writes this field, so the argument of setText is treated as a color string, not as
     * text to show.
     */
    public String colorHex = "";
    public String temperatureText = "";
    public String conditionText = "";
    public String unit = "";
    public String cityName = "";

    /**
     * Created only in init, after its zero-size check; until then paint is null, and onDraw uses
     * that to skip drawing.
     */
    public Paint paint;
    public Path path;
    public TextPaint textPaint;

    public Typeface typeface;
    public Drawable icon;

    public boolean dirty;
    public float offsetX;
    public float offsetY;

    /**
     * isPreview is read only by variant 0 and previewMode only by variant 1; in preview the card
     * shows fixed sample text and no touch listener is installed.
     */
    public boolean isPreview;
    public boolean previewMode;

    public final Context context;
    /**
     * Source of the city, condition, unit and current temperature that loadWeather copies into the
     * string fields.
     */
    public final ThemePrefs weatherData;

    public WeatherView(Context ctx, int w, int h, String colorHex, Typeface tf, boolean isPreview, ThemePrefs data) {
        super(ctx);
        this.variant = 0;
        this.context = ctx;
        this.isPreview = isPreview;
        this.weatherData = data;
        init(w, h, colorHex, tf);
        if (!isPreview) {
            // The listener is attached after init so it receives the already stored size; the
            // trailing number differs between the two constructors.
            setOnTouchListener(new TouchActionHandler(this, ctx, w, h, ctx, 9));
        }
    }

    /**
     * The trailing int is never read; its only effect is to select this overload and therefore
     * variant 1.
     */
    public WeatherView(Context ctx, int w, int h, String colorHex, Typeface tf, boolean previewMode, ThemePrefs data, int unused) {
        super(ctx);
        this.variant = 1;
        this.context = ctx;
        this.previewMode = previewMode;
        this.weatherData = data;
        init(w, h, colorHex, tf);
        if (!previewMode) {
            setOnTouchListener(new TouchActionHandler(this, ctx, w, h, ctx, 11));
        }
    }

    @Override
    public void setText(String text) {
        switch (variant) {
            case 0: {
                this.colorHex = text;
                invalidate();
                break;
            }
            case 1: {
                this.colorHex = text;
                invalidate();
                break;
            }
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        switch (variant) {
            case 0:
                this.typeface = tf;
                invalidate();
                break;
            case 1:
                this.typeface = tf;
                invalidate();
                break;
        }
    }

    @Override
    public void updateDays() {
        // no-op
    }

    @Override
    public void refreshDelayed() {
        // Variant 0 reloads at once on the calling thread, while variant 1 defers 350 ms by
        // posting a WidgetUpdateTask, the same task init schedules for it.
        switch (variant) {
            case 0:
                loadWeather();
                break;
            case 1: {
                new Handler().postDelayed(new WidgetUpdateTask(this, 23), 350);
                break;
            }
        }
    }

    /**
     * A unit of "C", in any case, shows the current value as is; any other unit passes it through
     * LauncherUtils.toFahrenheit first.
     */
    public void loadWeather() {
        switch (variant) {
            case 0: {
                this.cityName = weatherData.getTempCity();
                this.conditionText = weatherData.getTempCondition();
                this.unit = weatherData.getTempUnit();
                if ("C".equalsIgnoreCase(unit)) {
                    // Produces strings in the same shape as the preview's fixed "7°C": value,
                    // degree sign, then the unit exactly as stored.
                    temperatureText = weatherData.getTempCurrent() + "°" + unit;
                } else {
                    temperatureText = LauncherUtils.toFahrenheit(weatherData.getTempCurrent()) + "°" + unit;
                }
                break;
            }
            case 1: {
                // Variant 1 reloads its icon from resources on every call, replacing the cached
                // preview icon that init may have set; variant 0 loads it once in init.
                icon = context.getResources().getDrawable(R.drawable.cloud_white);
                this.cityName = weatherData.getTempCity();
                this.conditionText = weatherData.getTempCondition();
                this.unit = weatherData.getTempUnit();
                if ("C".equalsIgnoreCase(unit)) {
                    temperatureText = weatherData.getTempCurrent() + "°" + unit;
                } else {
                    temperatureText = LauncherUtils.toFahrenheit(weatherData.getTempCurrent()) + "°" + unit;
                }
                break;
            }
        }
    }

    public void init(int w, int h, String colorHex, Typeface tf) {
        switch (variant) {
            case 0: {
                // Only a zero width together with a zero height aborts; then paint stays null, and
                // onDraw returns without drawing. A single zero dimension still proceeds and
                // yields zero-sized metrics.
                if (w == 0 && h == 0) return;
                this.width = w;
                this.height = h;
                this.colorHex = colorHex;
                this.typeface = tf;
                strokeUnit = w / 30;
                lineOffset = strokeUnit * 2;
                padding = h / 20;
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(h / 4f);
                textPaint.setColor(-1);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth((float) strokeUnit / 10f);
                path = new Path();
                // 3/2 of strokeUnit in integer math, so strokeUnit=7 gives 10, not 10.5.
                iconRadius = strokeUnit * 3 / 2;
                icon = context.getResources().getDrawable(R.drawable.cloud_white);
                if (isPreview) {
                    temperatureText = "7°C";
                    cityName = "New York";
                    conditionText = "Cloudy";
                    // The cast and field access assume the cache holds a ThemeLabel under "CLOUD".
                    icon = ((ThemeLabel) ThemeState.keyboardCache.get("CLOUD")).icon;
                } else {
                    // new Handler() binds to the current thread's Looper, so init must run on a
                    // thread that has one, such as the UI thread.
                    new Handler().postDelayed(new WidgetUpdateTask(this, 17), 350);
                }
                break;
            }
            case 1: {
                if (w == 0 && h == 0) return;
                this.width = w;
                this.height = h;
                this.colorHex = colorHex;
                this.typeface = tf;
                strokeUnit = w / 30;
                lineOffset = strokeUnit * 2;
                padding = h / 20;
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStyle(Paint.Style.FILL);
                // Same metrics as variant 0, but integer division truncates here: with
                // strokeUnit=7 the stroke width is 7/10 = 0 instead of 0.7.
                textPaint.setTextSize(h / 4);
                textPaint.setColor(-1);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(strokeUnit / 10);
                path = new Path();
                iconRadius = strokeUnit * 3 / 2;
                if (previewMode) {
                    temperatureText = "7°C";
                    cityName = "New York";
                    conditionText = "Cloudy";
                    icon = ((ThemeLabel) ThemeState.keyboardCache.get("CLOUD")).icon;
                } else {
                    new Handler().postDelayed(new WidgetUpdateTask(this, 23), 350);
                }
                break;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Guards against a view whose init returned early; no paint, path or textPaint exists
        // then.
        if (paint == null) {
            return;
        }
        switch (variant) {
            case 0:
                super.onDraw(canvas);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                // The full-size rectangle is drawn twice: filled black first, then stroked in the
                // theme color at strokeUnit/5, so the outline sits over the fill.
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.close();
                canvas.drawPath(path, paint);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) strokeUnit / 5f);
                canvas.drawPath(path, paint);
                paint.setStrokeWidth((float) strokeUnit / 8f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(-1);
                // White outlined box from x=strokeUnit to 5*strokeUnit and from height/6 down to
                // the matching distance above the bottom; with h=200 in variant 1 that is y 33 to
                // 167.
                path.reset();
                path.moveTo((float) strokeUnit, height / 6f);
                path.lineTo((float) strokeUnit * 5f, height / 6f);
                ShapeMath.lineToSubtracted(height, 6, height, path, (float) strokeUnit * 5f);
                ShapeMath.lineToSubtracted(height, 6, height, path, (float) strokeUnit);
                path.close();
                canvas.drawPath(path, paint);
                // Divider from a fifth of the width to two thirds plus lineOffset, raised one
                // padding above center: w=300, h=200 gives y=90 from x=60 to 220.
                float lineY = (height / 2f) - padding;
                float lineStartX = width / 5f;
                float lineEndX = ((float) width * 2f) / 3f + ((float) lineOffset);
                canvas.drawLine(lineStartX, lineY, lineEndX, lineY, paint);
                if (icon != null) {
                    // The icon is a square of side 2*iconRadius centered at x=3*strokeUnit, the
                    // middle of the white box; with strokeUnit=10 the bounds are x 15 to 45, y 85
                    // to 115.
                    int center = strokeUnit * 3;
                    int top = (height / 2) - iconRadius;
                    int bottom = (height / 2) + iconRadius;
                    icon.setBounds(center - iconRadius, top, center + iconRadius, bottom);
                    DrawableCompat.setTint(icon, -1);
                    icon.draw(canvas);
                }
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                path.reset();
                // Theme-colored band from 55% of the height down to two paddings above the bottom;
                // with h=200 it spans y 110 to 180.
                path.moveTo(width / 5f, (height * 55) / 100f);
                path.lineTo(((float) width * 2f) / 3f, (height * 55) / 100f);
                path.lineTo(((float) width * 2f) / 3f, height - padding * 2f);
                path.lineTo(width / 5f, height - padding * 2f);
                path.close();
                canvas.drawPath(path, paint);
                textPaint.setTypeface(typeface);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(((float) strokeUnit * 3f) / 2f);
                textPaint.setTextAlign(Paint.Align.LEFT);
                path.reset();
                path.moveTo(width / 5f, (height * 95) / 100f);
                path.lineTo(((float) width * 2f) / 3f, (height * 95) / 100f);
                // The baseline path lies at 95% height, and the vertical offset lifts the text by
                // two paddings: 190 - 20 = 170, inside the colored band, in black.
                canvas.drawTextOnPath(conditionText, path, (float) strokeUnit / 2f, -padding * 2f, textPaint);
                textPaint.setColor(-1);
                // Same path, lifted by 55% of the height plus one padding: 190 - 110 - 10 = 70,
                // which puts the white city name above the divider at y=90.
                canvas.drawTextOnPath(cityName, path, (float) strokeUnit / 2f, (-height * 55) / 100f - padding, textPaint);
                textPaint.setTextSize(height / 2f);
                // Fake bold stays set on the shared textPaint; nothing in this method clears it
                // before the condition and city text of a later draw.
                textPaint.setFakeBoldText(true);
                ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                path.reset();
                path.moveTo(((float) width * 3f) / 4f, (height * 80) / 100f);
                path.lineTo(width, (height * 80) / 100f);
                // Center alignment places the text at the middle of the path from 3/4 width to the
                // right edge; with w=300 that is x=262.5, shifted by -5 to 257.5, and raised 5 to
                // y=155.
                canvas.drawTextOnPath(temperatureText, path, -(float) strokeUnit / 2f, -(float) strokeUnit / 2f, textPaint);
                break;
            case 1:
                super.onDraw(canvas);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.close();
                canvas.drawPath(path, paint);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                paint.setStyle(Paint.Style.STROKE);
                // Integer stroke widths: strokeUnit/5 and strokeUnit/8 truncate, so strokeUnit=7
                // gives 1 and 0.
                paint.setStrokeWidth(strokeUnit / 5);
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(strokeUnit / 8);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(-1);
                path.reset();
                path.moveTo(strokeUnit, height / 6);
                path.lineTo(strokeUnit * 5, height / 6);
                path.lineTo(strokeUnit * 5, height - height / 6);
                path.lineTo(strokeUnit, height - height / 6);
                path.close();
                canvas.drawPath(path, paint);
                // Computed in int before widening to float: w=310 gives 310/5 = 62 and 310*2/3 +
                // lineOffset = 206 + lineOffset.
                float lineStartX2 = width / 5;
                float lineEndX2 = width * 2 / 3 + lineOffset;
                float lineY2 = height / 2 - padding;
                canvas.drawLine(lineStartX2, lineY2, lineEndX2, lineY2, paint);
                if (icon != null) {
                    int center = strokeUnit * 3;
                    int top = height / 2 - iconRadius;
                    int bottom = height / 2 + iconRadius;
                    icon.setBounds(center - iconRadius, top, center + iconRadius, bottom);
                    DrawableCompat.setTint(icon, -1);
                    icon.draw(canvas);
                }
                paint.setStyle(Paint.Style.FILL);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                path.reset();
                path.moveTo(width / 5, height * 55 / 100);
                path.lineTo(width * 2 / 3, height * 55 / 100);
                path.lineTo(width * 2 / 3, height - padding * 2);
                path.lineTo(width / 5, height - padding * 2);
                path.close();
                canvas.drawPath(path, paint);
                textPaint.setTypeface(typeface);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(strokeUnit * 3 / 2);
                textPaint.setTextAlign(Paint.Align.LEFT);
                path.reset();
                path.moveTo(width / 5, height * 95 / 100);
                path.lineTo(width * 2 / 3, height * 95 / 100);
                canvas.drawTextOnPath(conditionText, path, strokeUnit / 2, -padding * 2, textPaint);
                textPaint.setColor(-1);
                canvas.drawTextOnPath(cityName, path, strokeUnit / 2, -height * 55 / 100 - padding, textPaint);
                textPaint.setTextSize(height / 2);
                textPaint.setFakeBoldText(true);
                ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                path.reset();
                path.moveTo(width * 3 / 4, height * 80 / 100);
                path.lineTo(width, height * 80 / 100);
                // Unlike variant 0, the temperature is raised by a tenth of the height (20 at
                // h=200) rather than half a strokeUnit.
                canvas.drawTextOnPath(temperatureText, path, -strokeUnit / 2, -height * 10 / 100, textPaint);
                break;
        }
    }
}
