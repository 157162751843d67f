/*
 * Draws a weather card made of several parts: theme-coloured divider lines and a left-pointing
 * chevron near the right edge, a translucent fill over everything left of the dividers, the
 * temperature, condition and city text, and an optional white-tinted icon. The constructor fixes
 * every size from the given width and height. Text and icon fields are public and start empty or
 * null; the preview fills them with samples, and otherwise a WidgetUpdateTask is posted after 350
 * ms. Outside the preview, a type-0 CardTouchListener writes touchX, touchY, tapConfirmed and
 * tapDismissed on this view and reads sideInset and padding for its tap bounds.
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

import app.gauge5.WidgetUpdateTask;
import androidx.core.graphics.drawable.DrawableCompat;
import app.paint.PaintUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

/// A card on the Launcher displaying the current weather phenomenon and temperature.
public final class WeatherCardView3 extends RelativeLayout implements FaceWidget
    {
    private static final int TYPE_WEATHER = 21;
    public final float width, height, midY, cityY, sideInset;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public final int padding, iconSize;
    public String label;
    public String temperature = "", condition = "";
    public String city = "", subtitle = "";
    public Typeface typeface;
    public Drawable icon;
    public final ThemePrefs listener;
    public final float lineGap, gap;
    public float touchX, touchY;
    public int pressCount;
    public boolean tapConfirmed, tapDismissed;

    public WeatherCardView3(final Context context, final float viewSizeX, final float viewSizeY, final String themeColor, final Typeface typeface, final boolean isPreview, final ThemePrefs listener)
        {
        super(context);
        width = viewSizeX;
        height = viewSizeY;
        label = themeColor;
        this.typeface = typeface;
        // With a 700 by 300 view: padding 20, sideInset about 116.7, lineGap 40, gap 60, iconSize
        // 100, midY 150 and cityY 100.
        padding = (int) (width / 35);
        sideInset = width / 6f;
        lineGap = padding * 2;
        gap = padding * 3;
        midY = height / 2f;
        cityY = height / 3.0f;
        this.listener = listener;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // onDraw sets the size again before each text, so this value holds only until the first
        // draw.
        textPaint.setTextSize((float) padding * 4);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path = new Path();
        iconSize = (int) (width / 7);
        if (isPreview)
            {
            temperature = "7" + (char) 176 + "C";
            city = "New York";
            condition = "Cloudy";
            icon = ThemeState.keyboardCache.get("CLOUD").icon;
            }
        else
            {
            new Handler().postDelayed(new WidgetUpdateTask(this, TYPE_WEATHER), 350);
            setOnTouchListener(new CardTouchListener(this, context, viewSizeX, viewSizeY, context, 0));
            }
        }

    /// Updates the theme colour of the widget.
    ///
    /// @param label The colour as hex digits without the leading '#'.
    @Override public final void setText(final String label)
        {
        this.label = label;
        invalidate();
        }

    /// Updates the typeface of the text on the widget.
    ///
    /// @param typeface The typeface to use for the widget text.
    @Override public void setTypeface(final Typeface typeface)
        {
        this.typeface = typeface;
        invalidate();
        }

    /// Empty to implement the interface.
    @Override public void updateDays()
        {}

    /// Schedules an update of the widget.
    @Override public void refreshDelayed()
        {
        new Handler().postDelayed(new WidgetUpdateTask(this, TYPE_WEATHER), 350);
        }

    /// Executed for each call to ``invalidate()``.
    @Override public void onDraw(final Canvas canvas)
        {
        super.onDraw(canvas);
        // Draw the divider lines and the arrow.
        PaintUtils.applyColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.STROKE, "#"), label, paint);
        paint.setStrokeWidth(padding / 2f);
        path.reset();
        // In the 700 by 300 example this draws several strokes: a line from the right edge to x
        // 583.3 at y 150, dividers at x 543.3 and 583.3, and a chevron whose tip touches the right
        // divider at mid-height, with its arms reaching x 643.3.
        path.moveTo(width, midY);
        path.lineTo(width - sideInset, midY);
        path.moveTo(width - sideInset - lineGap, 0);
        path.lineTo(width - sideInset - lineGap, height);
        path.moveTo(width - sideInset, 0);
        path.lineTo(width - sideInset, height);
        path.moveTo(width - sideInset + gap, midY - lineGap);
        path.lineTo(width - sideInset, midY);
        path.lineTo(width - sideInset + gap, midY + lineGap);
        canvas.drawPath(path, paint);
        // Fill the area left of the dividers.
        paint.setColor(Color.parseColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.FILL, "#4D").append(label).toString()));
        // setStyleAndPrefix switches the paint to FILL and returns the prefix builder. With a
        // six-digit label this builds an #AARRGGBB string with alpha 4D, so the fill over x 0 to
        // 543.3 is translucent.
        path.reset();
        path.moveTo(width - sideInset - lineGap, 0);
        path.lineTo(0, 0);
        path.lineTo(0, height);
        path.lineTo(width - sideInset - lineGap, height);
        path.close();
        canvas.drawPath(path, paint);
        // Draw the card text.
        textPaint.setTextSize((float) padding * 7);
        textPaint.setTypeface(typeface);
        // Paint the temperature.
        path.reset();
        // The temperature is centred on the segment from x 0 to width / 2 - padding, which is 330
        // in the example, and pushed lineGap below it.
        path.moveTo(0, height / 4f);
        path.lineTo((width / 2f) - padding, height / 4f);
        canvas.drawTextOnPath(temperature, path, 0, lineGap, textPaint);

        textPaint.setTextSize((float) padding * 5);
        // Paint the weather condition.
        path.reset();
        // Condition and city share one path from x 0 to width - sideInset at height / 2 + gap. The
        // city is drawn cityY - padding below that path (80 in the example), under the condition.
        path.moveTo(0, (height / 2f) + gap);
        path.lineTo(width - sideInset, (height / 2f) + gap);
        canvas.drawTextOnPath(condition, path, 0, padding / 2f, textPaint);
        // Paint the city.
        canvas.drawTextOnPath(city, path, 0, cityY - padding, textPaint);
        // Draw the weather icon.
        if (icon != null)
            {
            // Width is cast to int before the integer maths: 60 * 700 / 100 = 420, so the icon
            // spans x 320 to 520 and y 0 to 200.
            final int iconOrigin = 60 * (int) width / 100;
            final int iconStartX = iconOrigin - iconSize;
            int iconEndX = iconOrigin + iconSize;
            final int iconEndY = iconSize * 2;
            final int iconStartY = 0;
            icon.setBounds(iconStartX, iconStartY, iconEndX, iconEndY);
            DrawableCompat.setTint(icon, Color.WHITE);
            icon.draw(canvas);
            }
        }
    }
