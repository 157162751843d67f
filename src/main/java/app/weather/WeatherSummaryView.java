/*
 * Draws a white weather summary: a cloud icon, the temperature, the condition text and the city
 * next to a location icon, with the same layout fractions as the card view but with no color
 * option. Sizes are fixed from width and height in the constructor. When loadResources is true it
 * shows sample values and the themed icons from ThemeState.keyboardCache; otherwise it posts a
 * WidgetUpdateTask built with 11 after 350 ms and installs a touch handler.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.gauge5.WidgetUpdateTask;
import androidx.core.graphics.drawable.DrawableCompat;
import app.util.ThemePrefs;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

public final class WeatherSummaryView extends RelativeLayout implements FaceWidget {
    public final float width;
    public Drawable cloudIcon;
    public String temperatureText;
    public final float height;
    public final float iconInset;
    public final float iconSize;
    public final float labelGap;
    public Drawable locationIcon;
    public final TextPaint paint;
    public Typeface typeface;
    public String unitText;
    public final float unitSize;
    public final ThemePrefs weatherData;
    public float offset;
    public float scale;
    public String conditionText;
    public String cityText;
    public boolean isLoaded;
    public boolean hasData;

    public WeatherSummaryView(Context context, float width, float height, Typeface typeface, boolean loadResources, ThemePrefs prefs) {
        super(context);

        this.temperatureText = "";
        this.conditionText = "";
        this.cityText = "";
        this.unitText = "";
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.unitSize = width / 30.0f;
        this.iconSize = width / 4.0f;
        this.iconInset = 2.0f * this.unitSize;
        this.labelGap = height / 2.0f;
        this.weatherData = prefs;
        this.paint = new TextPaint(1);
        this.cloudIcon = context.getResources().getDrawable(R.drawable.cloud_white);
        this.locationIcon = context.getResources().getDrawable(R.drawable.location);
        if (loadResources) {
            this.temperatureText = "7\u00b0C";
            this.cityText = "New York";
            this.conditionText = "Cloudy";
            this.cloudIcon = ((ThemeLabel)ThemeState.keyboardCache.get("CLOUD")).icon;
            this.locationIcon = ((ThemeLabel)ThemeState.keyboardCache.get("LOCATION")).icon;
        } else {
            Handler handler = new Handler();
            WidgetUpdateTask task = new WidgetUpdateTask(this, 11);
            boolean preview = ThemeState.showingPreview;
            handler.postDelayed(task, 350L);
        }
        if (!loadResources) {
            this.setOnTouchListener(new ViewTouchHandler(this, context, width, height, context, 27));
        }
    }

    @Override
    public final void setText(String textColor) {
    }

    @Override
    public final void setTypeface(Typeface currentTypeface) {
        this.typeface = currentTypeface;
        this.invalidate();
    }

    @Override
    public final void updateDays() {
    }

    @Override
    public final void refreshDelayed() {
        // Queues one more task, built with 11 like the constructor's, 350 ms from each call.
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 11);
        boolean preview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        // Color.WHITE serves as both the text color and the tint for both icons, so the icon
        // artwork is also drawn white.
        int color = Color.WHITE;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float unitSize = this.unitSize;
        paint.setStrokeWidth(unitSize);
        float width = this.width;
        paint.setTextSize(width / 2.0f);
        paint.setTypeface(this.typeface);

        Drawable cloudIcon = this.cloudIcon;
        float iconInset = this.iconInset;
        float iconSize = this.iconSize;
        float height = this.height;
        if (cloudIcon != null) {
            int size = (int) iconSize;
            // The same bounds as the card view: for width 600 and height 300 the cloud spans 40,0
            // to 230,162.
            cloudIcon.setBounds((int) iconInset, 0, (int) (unitSize * 4.0f + 0.0f) + size, (int) (height / 25.0f) + size);
            DrawableCompat.setTint(cloudIcon, color);
            cloudIcon.draw(canvas);
        }

        Drawable locationIcon = this.locationIcon;
        if (locationIcon != null) {
            int size = (int) iconSize;
            locationIcon.setBounds(0, (int) (height / 2.0f + iconInset), (int) (unitSize * 3.0f) + size, (int) (height * 2.0f / 3.0f) + size);
            DrawableCompat.setTint(locationIcon, color);
            locationIcon.draw(canvas);
        }
        // The temperature uses the full iconSize, two units larger than in the card view, and is
        // centred on two thirds of the width and on the height/6 line.
        paint.setTextSize(iconSize);
        String title = this.temperatureText;
        int x = (int) (width * 2.0f / 3.0f) - (int) (paint.measureText(title) / 2.0f);
        float descent = paint.descent();
        canvas.drawText(title, x, (int) ((int) (height / 6.0f) - (paint.ascent() + descent) / 2.0f), paint);
        paint.setTextSize(height / 8.0f);
        paint.setTypeface(this.typeface);
        // The condition sits four units from the left at height/30 + labelGap, and the city nine
        // units from the left at four fifths of the height.
        canvas.drawText(this.conditionText, (int) (unitSize * 4.0f), (int) (height / 30.0f + this.labelGap), paint);
        canvas.drawText(this.cityText, (int) (unitSize * 9.0f), (int) (height - height / 5.0f), paint);
    }
}
