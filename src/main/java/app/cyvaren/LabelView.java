package app.cyvaren;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.TouchRegionHandler;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

/**
 * The weather label of the theme boards: the stored current temperature in the chosen unit over
 * the weather city and condition, with a line in the theme colour between them. Outside preview
 * a tap on it (TouchRegionHandler mode 23) opens Google Maps.
 */
public final class LabelView extends RelativeLayout implements Labeled {

    public int width, height;
    public String colorHex;
    public Typeface typeface;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public String temperatureText = "";
    public String placeText = "";

    // Touch state read and written by TouchRegionHandler.
    public float downX, downY;
    public boolean moved, longPressed;

    public LabelView(Context context, Activity activity, int width, int height, String colorHex, boolean preview) {
        super(context);
        this.colorHex = colorHex;
        this.typeface = Typeface.DEFAULT;
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            path = new Path();
            reset2();
        }
        if (!preview) {
            setOnTouchListener(new TouchRegionHandler(this, context, width, height, context, activity, 23));
        }
    }

    /**
     * Reads the stored weather again. The temperatures are stored in Celsius and converted for "F",
     * as the weather widgets do.
     */
    @Override
    public final void reset2() {
        ThemePrefs prefs = ThemePrefs.instance;
        String unit = prefs.getTempUnit();
        if ("C".equalsIgnoreCase(unit)) {
            temperatureText = prefs.getTempCurrent() + "\u00b0" + unit;
        } else {
            temperatureText = LauncherUtils.toFahrenheit(prefs.getTempCurrent()) + "\u00b0" + unit;
        }
        placeText = prefs.getTempCity() + "  " + prefs.getTempCondition();
        invalidate();
    }

    @Override
    public final void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }
        textPaint.setTypeface(typeface);
        // The temperature fills the upper half, the place the lower third. A 360 x 180 view gives
        // text sizes of 72 and 30 with the line at y = 108.
        float lineY = height * 6 / 10.0f;
        textPaint.setTextSize(height * 2 / 5.0f);
        canvas.drawText(temperatureText, width / 2.0f, lineY - height / 10.0f, textPaint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height / 60.0f);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawLine(width / 8.0f, lineY, width * 7 / 8.0f, lineY, paint);
        textPaint.setTextSize(height / 6.0f);
        path.reset();
        path.moveTo(0, lineY + height / 4.0f);
        path.lineTo(width, lineY + height / 4.0f);
        canvas.drawTextOnPath(placeText, path, 0, 0, textPaint);
    }
}
