/*
 * Draws a ring-style battery gauge in the given colour, with a percentage text at the centre and a
 * label near the bottom. The constructor derives its sizes from unit, a fortieth of the width. It
 * then either fixes preview text or, for a live view, attaches a touch handler and posts a
 * ViewRefresher after 350 ms. setLabel, setFont and refresh change the colour string, typeface or
 * label and invalidate. onDraw then rebuilds the whole picture from these fields each frame,
 * reusing one Paint, one RectF and one Path.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

public final class CircularGaugeView extends RelativeLayout implements ViewListener {

    /**
     * Scale for all drawing: width / 40. A 400 px wide view gives unit 10, centre x 200 and radius
     * 190.
     */
    public float unit;
    public Paint strokePaint;

    public final float width;
    public final float height;
    public float centerX;
    public float centerY;
    public String centerText = "";
    public String bottomText;

    public float radius;
    /**
     * Hex digits without a leading '#'. The constructor prefixes '#' before Color.parseColor, so
     * the string must be six or eight hex digits or parsing throws.
     */
    public String colorHex;

    public Typeface typeface;
    public RectF arcBounds;
    public final TextPaint textPaint;
    public final Path textPath;

    public final Context context;

    public boolean animating;
    public boolean attached;
    public int level;
    public float spacing;
    public float margin;

    public CircularGaugeView(float width, float height, Context context, Typeface typeface, String colorHex, boolean isBatteryPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;
        radius = centerX - unit;
        float arcRadius = centerX - (5 * unit);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(7 * unit);

        unit = width / 40;
        centerX = (width / 2);
        centerY = (height / 2);
        radius = centerX - unit;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 4);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unit / 2);
        textPaint.setColor(Color.parseColor("#" + colorHex));

        textPath = new Path();
        arcBounds = new RectF();

        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        bottomText = context.getResources().getString(R.string.battery);

        // Preview mode needs a ThemeLabel stored under "BATTERY" in ThemeState.keyboardCache;
        // otherwise the cast or the label read fails.
        if (isBatteryPreview) {
            ThemeLabel formattedLabel = (ThemeLabel) ThemeState.keyboardCache.get("BATTERY");
            bottomText = formattedLabel.label;
            centerText = "70%";

        } else {
            // The no-argument Handler binds to the current thread's Looper, so a live view must be
            // built on a thread that has one, such as the UI thread.
            new Handler().postDelayed(new ViewRefresher(this, 6), 350L);
        }

        if (!isBatteryPreview) {
            setOnTouchListener(new ViewTouchHandler(this, context, width, height, this.context, 2));
        }
    }

    @Override
    public void setLabel(String text) {
        // The given string is taken as the new colour, not as text, and is used by the next
        // onDraw.
        colorHex = text;
        invalidate();
    }

    @Override
    public void setFont(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override
    public void refresh() {
        // Reloads the resource label, which also replaces a preview label taken from the theme
        // cache.
        bottomText = this.context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public void clear() {
        // Posts the same delayed ViewRefresher as the live-view constructor path.
        new Handler().postDelayed(new ViewRefresher(this, 6), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = strokePaint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(PaintUtils.hexColorBuilder(paint, unit / 4, "#").append(colorHex).toString()));
        paint.setStrokeWidth(unit / 3);

        float halfUnitRadius = radius - 4 * unit;
        arcBounds.set(centerX - halfUnitRadius, centerY - halfUnitRadius, centerX + halfUnitRadius, centerY + halfUnitRadius);

        // Tick ring at radius − 7·unit, which is 120 px for unit 10 and radius 190.
        float r = radius - 7 * unit;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        paint.setStrokeWidth(2 * unit);

        // Draws 21 ticks, each 3° wide, every 5° from 150° to 253°. drawArc measures angles
        // clockwise from the 3 o'clock direction.
        for (int i = 150; i <= 250; i += 5) {
            canvas.drawArc(arcBounds, i, 3, false, paint);
        }
        paint.setStrokeWidth(unit / 3);

        r = radius - 8 * unit;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        paint.setStrokeWidth((3 * unit) / 4);

        r += unit / 4;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        paint.setStrokeWidth(unit / 4);
        r = radius - 7 * unit;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        // Sweeps from 255° through 510° (that is, 150°), so this arc and the tick band together go
        // round the whole ring.
        canvas.drawArc(arcBounds, 255, 255, false, paint);
        paint.setStrokeWidth((3 * unit) / 4);

        r = (radius - 6 * unit) - unit / 5;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        canvas.drawArc(arcBounds, 255, 255, false, paint);

        paint.setStrokeWidth((3 * unit) / 2);
        r = (radius - 6 * unit) + unit / 3f;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        // A thick 25° segment from 125° that ends where the first tick begins.
        canvas.drawArc(arcBounds, 125, 25, false, paint);
        r = (radius - 8 * unit) - (3 * unit) / 4;

        paint.setStrokeWidth(unit / 5);
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        // Full thin circle at radius − 8.75·unit.
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setStrokeWidth(2 * unit);
        r = (radius - 10 * unit) - (unit / 4);
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        paint.setStrokeWidth(2 * unit);
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        // Four 2·unit-thick segments covering 40–70°, 150–200°, 250–290° and 320–350° on the inner
        // ring.
        canvas.drawArc(arcBounds, 40, 30, false, paint);
        canvas.drawArc(arcBounds, 150, 50, false, paint);
        canvas.drawArc(arcBounds, 250, 40, false, paint);
        canvas.drawArc(arcBounds, 320, 30, false, paint);
        paint.setStrokeWidth(unit / 2);
        r = radius - 13 * unit;
        arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        canvas.drawArc(arcBounds, 150, 360, false, paint);

        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);
        Path path = textPath;
        path.reset();
        // The text path runs the full width at mid-height, so CENTER alignment puts the text at x
        // = width / 2. The vertical offset unit moves the baseline below the line.
        path.moveTo(0.0f, height / 2);
        float lineEnd = width;
        path.lineTo(lineEnd, height / 2);
        textPaint.setColor(-1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(3 * unit);
        canvas.drawTextOnPath(centerText, path, 0.0f, unit, textPaint);
        path.reset();
        // Bottom label sits on a line at nine tenths of the height, with the baseline 2·unit
        // lower.
        float height3 = height * 9 / 10;
        path.moveTo(0.0f, height3);
        path.lineTo(lineEnd, height3);
        canvas.drawTextOnPath(bottomText, path, 0.0f, 2 * unit, textPaint);


    }
}
