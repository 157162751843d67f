/*
 * Draws a weather card: a location icon at the upper left, the condition and city beside it, the
 * current temperature in large type on the right, and two forecast columns split by a vertical
 * line, each with a day name above a temperature range. Every position is a fraction of the width
 * and height passed in, and onDraw reads the public string fields on each pass. updateDays
 * replaces the day names with the next two days' short names. Outside preview, the constructor and
 * refreshDelayed post a WidgetUpdateTask built with this view after 350 ms.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.ShapeMath;
import app.gauge5.WidgetUpdateTask;
import settings.theme.ThemeLabel;
import app.util.ThemePrefs;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ForecastView extends RelativeLayout implements FaceWidget {

    public String city;

    public String condition;

    public String tempText;

    public String rangeToday;

    public String rangeTomorrow;

    public String unit;

    public String dayOne;

    public String dayTwo;

    public final Drawable icon;

    public final TextPaint textPaint;

    public final Path path;

    public final float width;

    public final float height;

    /**
     * One thirtieth of the width: a width of 600 gives 20, so iconSize is 60.
     */
    public final float unitSize;

    /**
     * Half the side of the icon's square bounds, not the full side.
     */
    public final float iconSize;

    public int dayIndex;

    public Typeface typeface;

    public final ThemePrefs listener;

    public float spacing;

    public float padding;

    public boolean animating;

    public boolean visible;

    /**
     * Short day name for the day offset days from now in the default locale; Calendar.add rolls
     * over month and year ends, so 1 means tomorrow and 2 the day after.
     */
    public static String formatDayName(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
        return sdf.format(cal.getTime());
    }

    public ForecastView(Context context, float dayIconWidth, float dayIconHeight, Typeface tf, boolean isPreview, ThemePrefs prefs) {
        super(context);
        this.tempText = "";
        this.rangeToday = "";
        this.rangeTomorrow = "";
        this.condition = "";
        this.city = "";
        this.unit = "";
        this.dayOne = "";
        this.dayTwo = "";
        this.width = dayIconWidth;
        this.height = dayIconHeight;
        this.unitSize = dayIconWidth / 30.0f;
        this.iconSize = this.unitSize * 3.0f;
        this.listener = prefs;
        this.typeface = tf;
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        if (isPreview) {
            this.tempText = "7°C";
            this.city = "New York";
            this.condition = "Cloudy";
            this.dayOne = "Mon";
            this.dayTwo = "Tue";
            // Preview requires the keyboard cache to hold a ThemeLabel under "LOCATION"; its icon
            // field supplies the drawable.
            ThemeLabel cachedLabel = (ThemeLabel) ThemeState.keyboardCache.get("LOCATION");
            this.icon = cachedLabel.icon;
            // unit is still empty at this point, so the preview ranges read "2-6°" and "4-10°".
            this.rangeToday = "2-6°" + this.unit;
            this.rangeTomorrow = "4-10°" + this.unit;
        } else {
            // Live mode loads the location drawable from resources and posts a WidgetUpdateTask
            // for this view to run after 350 ms on a Handler tied to the constructing thread's
            // Looper.
            this.icon = context.getResources().getDrawable(R.drawable.location);
            Handler handler = new Handler();
            WidgetUpdateTask task = new WidgetUpdateTask(this, 24);
            boolean active = ThemeState.active;
            handler.postDelayed(task, 350L);
        }
        if (!isPreview) {
            setOnTouchListener(new CardTouchListener(this, context, dayIconWidth, dayIconHeight, context, 1));
        }
    }

    /**
     * The card has no label field, so text changes are ignored.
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
        // Offsets 1 and 2: if today is Monday in an English locale, these become Tue and Wed.
        this.dayOne = formatDayName(1);
        this.dayTwo = formatDayName(2);
        invalidate();
    }

    @Override
    public final void refreshDelayed() {
        // Each call queues another task; none is cancelled here.
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 24);
        boolean active = ThemeState.active;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setColor(-1);
        this.textPaint.setStyle(Paint.Style.FILL);
        // The stroke width only matters for the divider line drawn in STROKE style further down.
        this.textPaint.setStrokeWidth(this.unitSize / 4);
        this.textPaint.setTextSize(this.width / 2.0f);
        // Despite its name, this holds the view height; every vertical position below is a
        // fraction of it.
        float origX = this.height;
        if (this.icon != null) {
            float unitSize = this.unitSize;
            float iconSize = this.iconSize;
            // A square with half side iconSize, centred five units across and a third of the way
            // down: width 600 and height 300 give bounds from 40 to 160 on both axes.
            this.icon.setBounds((int) ((unitSize * 5.0f) - iconSize), (int) ((origX / 3.0f) - iconSize), (int) ((unitSize * 5.0f) + iconSize), (int) ((origX / 3.0f) + iconSize));
            this.icon.draw(canvas);
        }
        // Row text is a tenth of the height, 30 for a height of 300.
        this.textPaint.setTextSize(origX / 10.0f);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.path.reset();
        // The condition baseline sits at h/3 + h/10 (130 for height 300), starting eight units in;
        // lineToAdded gets the same divisor and base.
        this.path.moveTo(this.unitSize * 8.0f, (origX / 3.0f) + (origX / 10.0f));
        ShapeMath.lineToAdded(origX, 10.0f, origX / 3.0f, this.path, this.width);
        canvas.drawTextOnPath(this.condition, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.unitSize * 8.0f, (origX / 3.0f) + (origX / 50.0f));
        ShapeMath.lineToAdded(origX, 50.0f, origX / 3.0f, this.path, this.width);
        // The city uses a baseline at h/3 + h/50 lifted by 6 percent of the height, 106 − 18 = 88
        // for height 300, so it sits above the condition.
        canvas.drawTextOnPath(this.city, this.path, 0.0f, -((origX * 6.0f) / 100.0f), this.textPaint);
        this.path.reset();
        this.path.moveTo(this.unitSize * 4.0f, (origX / 2.0f) + (origX / 80.0f));
        ShapeMath.lineToAdded(origX, 80.0f, origX / 2.0f, this.path, this.width);
        this.textPaint.setStyle(Paint.Style.STROKE);
        // The divider sits at half the width, from 0.6 to 0.85 of the height, with its ends cut to
        // whole pixels; the style goes back to FILL right after so the text stays solid.
        canvas.drawLine(this.width / 2.0f, (float) ((int) ((origX / 10.0f) + (origX / 2.0f))), this.width / 2.0f, (float) ((int) ((origX * 85.0f) / 100.0f)), this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        // Day names are centred in their half at 0.7 of the height; the left column spans 0 to
        // width/2 and the right one width/2 to width.
        this.path.moveTo(0.0f, (origX / 2.0f) + (origX / 5.0f));
        ShapeMath.lineToAdded(origX, 5.0f, origX / 2.0f, this.path, this.width / 2.0f);
        canvas.drawTextOnPath(this.dayOne, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        // Ranges sit at h/2 + h/3 − h/60 (245 for height 300), below the day names.
        this.path.moveTo(0.0f, ((origX / 2.0f) + (origX / 3.0f)) - (origX / 60.0f));
        ShapeMath.lineToSubtracted(origX, 60.0f, (origX / 3.0f) + (origX / 2.0f), this.path, this.width / 2.0f);
        canvas.drawTextOnPath(this.rangeToday, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.width / 2.0f, (origX / 2.0f) + (origX / 5.0f));
        ShapeMath.lineToAdded(origX, 5.0f, origX / 2.0f, this.path, this.width);
        canvas.drawTextOnPath(this.dayTwo, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.width / 2.0f, ((origX / 2.0f) + (origX / 3.0f)) - (origX / 60.0f));
        ShapeMath.lineToSubtracted(origX, 60.0f, (origX / 3.0f) + (origX / 2.0f), this.path, this.width);
        canvas.drawTextOnPath(this.rangeTomorrow, this.path, 0.0f, 0.0f, this.textPaint);
        // The temperature uses a seventh of the width (about 86 for 600), centred in the right
        // half at 40 percent of the height.
        this.textPaint.setTextSize(this.width / 7.0f);
        this.path.reset();
        this.path.moveTo(this.width / 2.0f, (origX * 40.0f) / 100.0f);
        this.path.lineTo(this.width, (origX * 40.0f) / 100.0f);
        canvas.drawTextOnPath(this.tempText, this.path, 0.0f, 0.0f, this.textPaint);
    }
}
