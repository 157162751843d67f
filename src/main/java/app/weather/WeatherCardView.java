/*
 * Draws a weather card: a cloud icon at the top left, the temperature centred on two thirds of the
 * width, the condition text near the middle and the city beside a location icon lower down, all
 * colored from colorHex and sized from the constructor's width and height. The variant field picks
 * the drawing path: variant 0 uses a TextPaint and plain drawText calls, while every other value
 * uses the paint the constructor made and lays the condition text along the Path held in
 * drawTarget. When loadResources is false, the constructor posts a WidgetUpdateTask after 350 ms
 * and installs a touch handler. updateWeather copies city, condition, unit and temperature from
 * ThemePrefs, and the next onDraw shows them.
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

import app.battery.ViewTouchHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import androidx.core.graphics.drawable.DrawableCompat;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

public final class WeatherCardView extends RelativeLayout implements FaceWidget {
    /**
     * The width passed in; every size below is a fraction of it or of height.
     */
    public final float baseWidth;
    public String colorHex;
    public String conditionText;
    public String cityText;
    public Drawable cloudIcon;
    public String temperatureText;
    public final float height;
    /**
     * Set in the constructor: unitSize is width/30, iconSize width/4, iconInset two units and
     * labelGap half the height; for a width of 600 that gives 20, 150 and 40.
     */
    public final float iconInset;
    public final float iconSize;
    public final float labelGap;
    public Drawable locationIcon;
    public final Paint paint;
    public Typeface typeface;
    public String unitText;
    public final float unitSize;
    public final ThemePrefs weatherData;
    public float offset;
    public float scale;
    // Variant 1 keeps its text path here; variant 0 stores the last tinted icon.
    public Object drawTarget;
    public boolean isLoaded;
    public boolean hasData;
    /**
     * Fixed at construction; every method switches on it, with 0 as one case and any other value
     * in the default branch.
     */
    public final int variant;

    public WeatherCardView(Context context, float width, float height, String colorHex, Typeface typeface, boolean loadResources, ThemePrefs prefs, int variant) {
        super(context);
        this.temperatureText = "";
        this.conditionText = "";
        this.cityText = "";
        this.unitText = "";
        this.variant = variant;
        // Any variant except 1 takes this branch and gets a TextPaint, which onDraw's case 0
        // relies on for its cast; a Path is created only when the variant is not 0, so variant 0
        // leaves drawTarget null until onDraw stores an icon there.
        if (variant != 1) {
            this.baseWidth = width;
            this.weatherData = prefs;
            this.height = height;
            this.colorHex = colorHex;
            this.typeface = typeface;
            this.unitSize = width / 30.0f;
            this.iconSize = width / 4.0f;
            this.iconInset = 2.0f * this.unitSize;
            this.labelGap = height / 2.0f;
            this.paint = new TextPaint(1);
            if (variant != 0) {
                this.drawTarget = new Path();
            }
            this.cloudIcon = context.getResources().getDrawable(R.drawable.cloud_white);
            this.locationIcon = context.getResources().getDrawable(R.drawable.location);
            // With loadResources true the card shows sample text and replaces both icons with the
            // ThemeLabel icons cached under "CLOUD" and "LOCATION" in ThemeState.keyboardCache.
            if (loadResources) {
                this.temperatureText = "7\u00b0C";
                this.cityText = "New York";
                this.conditionText = "Cloudy";
                this.cloudIcon = ((ThemeLabel)ThemeState.keyboardCache.get("CLOUD")).icon;
                this.locationIcon = ((ThemeLabel)ThemeState.keyboardCache.get("LOCATION")).icon;
            } else {
                this.scheduleRedraw();
            }
            if (!loadResources) {
                this.setOnTouchListener(new ViewTouchHandler(this, context, width, height, context, 26));
            }
            // Returning here keeps the variant 1 setup below from assigning the final fields a
            // second time, which Java does not allow.
            return;
        }
        // Variant 1 only: the same sizes as the branch above, but a plain Paint.
        this.baseWidth = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.unitSize = width / 30.0f;
        this.iconSize = width / 4.0f;
        this.iconInset = 2.0f * this.unitSize;
        this.labelGap = height / 2.0f;
        this.weatherData = prefs;
        this.paint = new Paint(1);
        // This branch creates the Path that the non-zero branch of onDraw casts drawTarget
        // to.
        this.drawTarget = new Path();
        this.cloudIcon = context.getResources().getDrawable(R.drawable.cloud_white);
        this.locationIcon = context.getResources().getDrawable(R.drawable.location);
        if (!loadResources) {
            this.scheduleRedraw();
        } else {
            this.temperatureText = "7\u00b0C";
            this.cityText = "New York";
            this.conditionText = "Cloudy";
            this.cloudIcon = ((ThemeLabel)ThemeState.keyboardCache.get("CLOUD")).icon;
            this.locationIcon = ((ThemeLabel)ThemeState.keyboardCache.get("LOCATION")).icon;
        }
        if (!loadResources) {
            // Same touch setup as the other branch, but the handler is built with 29 instead of
            // 26.
            this.setOnTouchListener(new ViewTouchHandler(this, context, width, height, context, 29));
        }
    }

    @Override
    public final void setText(String colorHex) {
        // Both branches do the same work: the argument replaces the color string, not any
        // displayed text, and the view is invalidated.
        switch (this.variant) {
            default: {
                this.colorHex = colorHex;
                this.invalidate();
                return;
            }
            case 0: {
                this.colorHex = colorHex;
                this.invalidate();
                return;
            }
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        switch (this.variant) {
            default: {
                this.typeface = typeface;
                this.invalidate();
                return;
            }
            case 0: {
                this.typeface = typeface;
                this.invalidate();
                return;
            }
        }
    }

    @Override
    public final void updateDays() {
    }

    @Override
    public final void refreshDelayed() {
        // Both branches go through scheduleRedraw, which picks its task code by variant.
        switch (this.variant) {
            default: {
                this.scheduleRedraw();
                return;
            }
            case 0: {
                this.scheduleRedraw();
                return;
            }
        }
    }

    /**
     * Only a unit equal to "C", ignoring case, shows the stored reading unchanged. Any other unit,
     * including an empty one, passes the reading through LauncherUtils.toFahrenheit before the
     * degree sign and unit are appended.
     */
    public final void updateWeather() {
        // The fields change without invalidate, so the new values appear only at the next onDraw.
        switch (this.variant) {
            default: {
                this.cityText = this.weatherData.getTempCity();
                this.conditionText = this.weatherData.getTempCondition();
                this.unitText = this.weatherData.getTempUnit();
                if ("C".equalsIgnoreCase(this.unitText)) {
                    this.temperatureText = this.weatherData.getTempCurrent() + "\u00b0" + this.unitText;
                    return;
                }
                this.temperatureText = LauncherUtils.toFahrenheit(this.weatherData.getTempCurrent()) + "\u00b0" + this.unitText;
                return;
            }
            case 0: {
                this.cityText = this.weatherData.getTempCity();
                this.conditionText = this.weatherData.getTempCondition();
                this.unitText = this.weatherData.getTempUnit();
                if ("C".equalsIgnoreCase(this.unitText)) {
                    this.temperatureText = this.weatherData.getTempCurrent() + "\u00b0" + this.unitText;
                    return;
                }
                this.temperatureText = LauncherUtils.toFahrenheit(this.weatherData.getTempCurrent()) + "\u00b0" + this.unitText;
                return;
            }
        }
    }

    /**
     * Posts a WidgetUpdateTask on a Handler for the calling thread's looper after 350 ms; variant
     * 0 builds the task with 9, any other variant with 18, and each call queues a separate task.
     */
    public final void scheduleRedraw() {
        switch (this.variant) {
            default: {
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(this, 18);
                boolean preview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
                return;
            }
            case 0: {
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(this, 9);
                boolean preview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
                return;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        int type = this.variant;
        float dY = this.labelGap;
        float height = this.height;
        float iconSize = this.iconSize;
        float iconInset = this.iconInset;
        float baseWidth = this.baseWidth;
        float unitSize = this.unitSize;

        switch (type) {
            default: {
                super.onDraw(canvas);
                // Non-zero variants: the paint color comes from "#" plus colorHex, and the icons
                // are tinted through Color.parseColor, which throws IllegalArgumentException if
                // "#" + colorHex is not a valid color.
                PaintUtils.appendColor(new StringBuilder("#"), colorHex, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(unitSize);
                paint.setTextSize(baseWidth / 2.0f);
                paint.setTypeface(typeface);
                paint.setTextAlign(Paint.Align.LEFT);
                Drawable cloudIcon = this.cloudIcon;
                if (cloudIcon != null) {
                    int size = (int) iconSize;
                    // With width 600 and height 300, unitSize 20, iconSize 150 and iconInset 40
                    // give cloud bounds left 40, top 0, right 80 + 150 = 230 and bottom 12 + 150 =
                    // 162.
                    cloudIcon.setBounds((int) iconInset, 0, (int) (4.0f * unitSize + 0.0f) + size, (int) (height / 25.0f) + size);
                    DrawableCompat.setTint(this.cloudIcon, Color.parseColor("#" + colorHex));
                    this.cloudIcon.draw(canvas);
                }
                Drawable locationIcon = this.locationIcon;
                if (locationIcon != null) {
                    int size = (int) iconSize;
                    // Same example: location bounds left 0, top 150 + 40 = 190, right 60 + 150 =
                    // 210 and bottom 200 + 150 = 350.
                    locationIcon.setBounds(0, (int) (height / 2.0f + iconInset), (int) (unitSize * 3.0f) + size, (int) (height * 2.0f / 3.0f) + size);
                    DrawableCompat.setTint(this.locationIcon, Color.parseColor("#" + colorHex));
                    this.locationIcon.draw(canvas);
                }
                // Temperature size is iconSize - 2 * unitSize, 110 for a width of 600; x centres
                // the text on two thirds of the width, and because ascent is negative, subtracting
                // half of ascent + descent from height/6 centres the glyphs vertically on that
                // line.
                paint.setTextSize(iconSize - unitSize * 2.0f);
                String title = this.temperatureText;
                int x = (int) (baseWidth * 2.0f / 3.0f) - (int) (paint.measureText(title) / 2.0f);
                float descent = paint.descent();
                canvas.drawText(title, x, (int) ((int) (height / 6.0f) - (paint.ascent() + descent) / 2.0f), paint);
                paint.setTextSize(height / 8.0f);
                paint.setTypeface(typeface);
                // The city starts nine units from the left with its baseline at four fifths of the
                // height.
                canvas.drawText(cityText, (int) (unitSize * 9.0f), (int) (height - height / 5.0f), paint);
                // The condition text is centred along a horizontal path across the full width.
                paint.setTextAlign(Paint.Align.CENTER);
                // The cast needs drawTarget to be a Path, which the constructor supplies for every
                // non-zero variant.
                Path path = (Path) drawTarget;
                path.reset();
                // With a height of 300 the condition line sits at 10 + 150 = 160.
                float lineY = height / 30.0f + dY;
                path.moveTo(0.0f, lineY);
                path.lineTo(baseWidth, lineY);
                canvas.drawTextOnPath(conditionText, path, 0.0f, 0.0f, paint);
                return;
            }
            case 0: {
                super.onDraw(canvas);
                TextPaint textPaint = (TextPaint) paint;
                // Variant 0 sets its text color through ShapeMath rather than PaintUtils.
                ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setStrokeWidth(unitSize);
                textPaint.setTextSize(baseWidth / 2.0f);
                textPaint.setTypeface(typeface);
                Drawable cloudIcon = this.cloudIcon;
                if (cloudIcon != null) {
                    int size = (int) iconSize;
                    cloudIcon.setBounds((int) iconInset, 0, (int) (unitSize * 4.0f + 0.0f) + size, (int) (height / 25.0f) + size);
                    // drawTarget is overwritten with each icon as it is tinted, so after a draw it
                    // holds the location icon if there is one, otherwise the cloud icon.
                    Drawable tinted = this.cloudIcon;
                    drawTarget = tinted;
                    DrawableCompat.setTint(tinted, Color.parseColor("#" + colorHex));
                    this.cloudIcon.draw(canvas);
                }
                Drawable locationIcon = this.locationIcon;
                if (locationIcon != null) {
                    int size = (int) iconSize;
                    locationIcon.setBounds(0, (int) (height / 2.0f + iconInset), (int) (unitSize * 3.0f) + size, (int) (height * 2.0f / 3.0f) + size);
                    Drawable tinted = this.locationIcon;
                    drawTarget = tinted;
                    DrawableCompat.setTint(tinted, Color.parseColor("#" + colorHex));
                    this.locationIcon.draw(canvas);
                }
                // Because iconInset is 2 * unitSize, this size equals the other branch's iconSize
                // - 2 * unitSize.
                textPaint.setTextSize(iconSize - iconInset);
                String title = this.temperatureText;
                int x = (int) (baseWidth * 2.0f / 3.0f) - (int) (textPaint.measureText(title) / 2.0f);
                float descent = textPaint.descent();
                canvas.drawText(title, x, (int) ((int) (height / 6.0f) - (textPaint.ascent() + descent) / 2.0f), textPaint);
                textPaint.setTextSize(height / 8.0f);
                textPaint.setTypeface(typeface);
                // Drawn four units from the left, on the same baseline, height/30 + labelGap, that
                // the other branch uses for its path.
                canvas.drawText(conditionText, (int) (unitSize * 4.0f), (int) (height / 30.0f + dY), textPaint);
                canvas.drawText(cityText, (int) (unitSize * 9.0f), (int) (height - height / 5.0f), textPaint);
                return;
            }
        }
    }
}
