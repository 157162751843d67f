/*
 * Draws a battery widget in one of two layouts chosen by `mode`. One is a horizontal row of ten
 * vertical segments inside a rounded frame. The other is an upright cell with a domed cap and ten
 * horizontal segments. The constructor sets up bar geometry for any mode other than 1, while
 * `onDraw` draws the bar only for mode 0 and the cell for every other mode. Several int fields
 * (`unit`, `height`, `halfHeight`, `arcHeight`, `bodyHeight`) hold different measures in each
 * layout, and `onDraw` reuses some of them as loop cursors. Outside preview, `scheduleRefresh`
 * posts a `ViewRefresher` 350 ms later, and a touch listener is attached.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.geometry.ShapeMath;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

import com.lw.hitechthemer.launcher.R;

/**
 * Battery level widget drawn in one of two styles: mode 1 draws a vertical cell,
 * any other mode a horizontal bar of ten segments.
 */
public final class BatteryView2 extends RelativeLayout implements ViewListener {

    /**
     * Fixed at construction. It chooses the constructor's geometry and every switch in the methods
     * below.
     */
    public final int mode;

    /**
     * `viewWidth` and `viewHeight` are in pixels. `colorHex` is the color string passed to
     * `PaintUtils`, and `isPreview` swaps live refreshing for a sample level of 70.
     */
    public BatteryView2(Context context, int viewWidth, int viewHeight, String colorHex, Typeface font,
            boolean isPreview, int viewMode) {
        super(context);
        this.mode = viewMode;
        if (viewMode != 1) {
            label = "";
            this.context = context;
            typeface = font;
            preview = isPreview;
            if (viewWidth != 0 && viewHeight != 0) {
                width = viewWidth;
                height = viewHeight;
                color = colorHex;
                // Bar geometry uses integer division. For 600 x 200: halfHeight 100, unit 10,
                // arcHeight 100, inset 60.
                halfHeight = viewHeight / 2;
                unit = viewWidth / 60;
                arcHeight = halfHeight;
                int inset = viewWidth / 10;
                paint = new Paint(1);
                textPaint = new TextPaint(1);
                textPaint.setColor(-1);
                textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
                textPaint.setStyle(android.graphics.Paint.Style.FILL);
                path = new Path();
                path.reset();
                // The frame is built once here and only stroked in `onDraw`. It lies in the top
                // half of the view. In the 600 x 200 example, straight edges run from x 60 to 540
                // at y 10 and y 90, and each side curves out through a control point at y 50 near
                // x 10 or x 590.
                path.moveTo(inset, unit);
                path.lineTo(viewWidth - inset, unit);
                path.quadTo(viewWidth - unit, arcHeight / (float) 2, viewWidth - inset, halfHeight - unit);
                path.lineTo(inset, halfHeight - unit);
                path.quadTo(unit, arcHeight / (float) 2, inset, unit);
                path.close();
                label = context.getResources().getString(R.string.battery);
                // The touch listener is only attached when the dimensions are non-zero and this is
                // not a preview.
                if (!preview) {
                    setOnTouchListener(new TouchHandler(this, context, viewWidth, viewHeight, 2));
                }
            }
            // This check sits outside the dimension check, so a zero-sized preview still gets the
            // sample level and themed label.
            if (preview) {
                level = 70F;
                label = ((ThemeLabel) ThemeState.keyboardCache.get("BATTERY")).label;
            } else {
                scheduleRefresh();
            }
            // The return skips the cell-layout setup below.
            return;
        }
        color = colorHex;
        this.context = context;
        typeface = font;
        useSample = isPreview;
        // Cell geometry: `unit` is the centre x, `height` the half-width of the cell, `halfHeight`
        // a stroke scale and `bodyHeight` the view height. For 300 x 600 these are 150, 100, 10
        // and 600.
        if (viewWidth != 0 && viewHeight != 0) {
            width = viewWidth;
            bodyHeight = viewHeight;
            halfHeight = viewWidth / 30;
            unit = viewWidth / 2;
            height = viewWidth / 3;
            paint = new Paint(1);
            textPaint = new TextPaint(1);
            textPaint.setColor(-1);
            textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            textPaint.setStyle(android.graphics.Paint.Style.FILL);
            textPaint.setTypeface(typeface);
            path = new Path();
            label = context.getResources().getString(R.string.battery);
            if (useSample) {
                // The cell layout reads `chargeLevel`, not `level`, so the sample value goes
                // there.
                chargeLevel = 70F;
                label = ((ThemeLabel) ThemeState.keyboardCache.get("BATTERY")).label;
            } else {
                scheduleRefresh();
            }
        }
        // In this layout the touch listener is attached outside the dimension check, so it is
        // attached even for a zero-sized view.
        if (!isPreview) {
            setOnTouchListener(new TouchHandler2(this, context, viewWidth, viewHeight, context, 8));
        }
    }

    @Override
    public final void setLabel(String s) {
        // In every mode the string becomes the color used by `onDraw`, and the view is redrawn.
        switch (mode) {
            case 0:
                color = s;
                invalidate();
                break;

            default:
                color = s;
                invalidate();
                break;
        }
    }

    @Override
    public final void setFont(Typeface typeface1) {
        // In every mode this stores the typeface for `onDraw` to apply to `textPaint`, then
        // redraws.
        switch (mode) {
            case 0:
                typeface = typeface1;
                invalidate();
                break;

            default:
                typeface = typeface1;
                invalidate();
                break;
        }
    }

    @Override
    public final void refresh() {
        // Replaces the label with the resource string, which drops any themed preview label.
        switch (mode) {
            case 0:
                label = context.getResources().getString(R.string.battery);
                invalidate();
                break;

            default:
                label = context.getResources().getString(R.string.battery);
                invalidate();
                break;
        }
    }

    @Override
    public final void clear() {
        // Posts the delayed refresher again, exactly as the constructor does outside preview.
        switch (mode) {
            case 0:
                scheduleRefresh();
                break;

            default:
                scheduleRefresh();
                break;
        }
    }

    /**
     * Each call posts a new `ViewRefresher` on a new `Handler` after 350 ms. Mode 0 passes 1 and
     * other modes pass 10 to it.
     */
    public final void scheduleRefresh() {
        switch (mode) {
            case 0: {
                android.os.Handler handler = new android.os.Handler();
                Runnable runnable = new ViewRefresher(this, 1);
                boolean flag = ThemeState.showingPreview;
                handler.postDelayed(runnable, 350L);
                break;
            }

            default: {
                android.os.Handler handler1 = new android.os.Handler();
                Runnable runnable1 = new ViewRefresher(this, 10);
                boolean flag1 = ThemeState.showingPreview;
                handler1.postDelayed(runnable1, 350L);
                break;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0: {
                super.onDraw(canvas);
                textPaint.setTypeface(typeface);
                android.graphics.Paint paint = this.paint;
                StringBuilder stringbuilder6 = new StringBuilder("#");
                PaintUtils.appendColorToPaint(stringbuilder6, color, paint);
                int i1 = width;
                paint.setStyle(android.graphics.Paint.Style.STROKE);
                paint = this.paint;
                float f5 = (float) unit / (float) 2;
                paint.setStrokeWidth(f5);
                canvas.drawPath(path, this.paint);
                // `bodyHeight` is reused here as the x cursor of the segments. It starts at width
                // / 4 + unit and steps by unit * 4. For width 600 that gives x 160, 200, … 520,
                // which stays inside the frame's straight edge at x 540.
                bodyHeight = i1 / 4 + unit;
                paint = this.paint;
                StringBuilder stringbuilder1 = new StringBuilder("#4D");
                PaintUtils.appendColorToPaint(stringbuilder1, color, paint);
                // Ten segments; each one at or below the current level is drawn thick in full color
                int j;
                // Each pass first draws a faint thin line, then overdraws it thick in the plain
                // color when the level is high enough.
                for (j = 0; j < 10; j++) {
                    // Stroke width and color are reset at the top of each pass because a filled
                    // segment leaves the paint thick and fully colored.
                    paint.setStrokeWidth(unit / 4F);
                    PaintUtils.appendColorToPaint(new StringBuilder("#4D"), color, paint);
                    float f = bodyHeight;
                    canvas.drawLine(f, unit * 3, f, halfHeight - unit * 3, paint);
                    // Segment j (0–8) fills when level ≥ (j + 1) × 10. For example, a level of 70
                    // fills segments 0 to 6.
                    if (level >= 10.0F && j == 0) {
                        paint = this.paint;
                        StringBuilder stringbuilder2 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder2, color, paint);
                        paint.setStrokeWidth(unit * 2);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 20.0F && j == 1) {
                        paint.setStrokeWidth(unit * 2);
                        paint = this.paint;
                        StringBuilder stringbuilder3 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder3, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 30.0F && j == 2) {
                        paint.setStrokeWidth(unit * 2);
                        paint = this.paint;
                        StringBuilder stringbuilder4 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder4, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 40.0F && j == 3) {
                        paint.setStrokeWidth(unit * 2);
                        paint = this.paint;
                        StringBuilder stringbuilder5 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder5, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 50.0F && j == 4) {
                        paint.setStrokeWidth(unit * 2);
                        stringbuilder6 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder6, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 60.0F && j == 5) {
                        paint.setStrokeWidth(unit * 2);
                        stringbuilder6 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder6, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 70.0F && j == 6) {
                        paint.setStrokeWidth(unit * 2);
                        stringbuilder6 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder6, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 80.0F && j == 7) {
                        paint.setStrokeWidth(unit * 2);
                        stringbuilder6 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder6, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    if (level >= 90.0F && j == 8) {
                        paint.setStrokeWidth(unit * 2);
                        stringbuilder6 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder6, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    // The last segment needs level above 99, so it fills only at 100 % and not at
                    // 90–99.
                    if (level > 99F && j == 9) {
                        paint.setStrokeWidth(unit * 2);
                        stringbuilder6 = new StringBuilder("#");
                        PaintUtils.appendColorToPaint(stringbuilder6, color, paint);
                        canvas.drawLine(
                                bodyHeight, unit * 3, bodyHeight, halfHeight - unit * 3, paint);
                    }
                    bodyHeight = bodyHeight + unit * 4;
                }

                // The percentage is truncated to an int and drawn at x = width / 6 on baseline
                // arcHeight / 2 + unit * 2. For the 600 x 200 example that is (100, 70) at size
                // 40.
                textPaint.setTextSize(i1 / 15F);
                canvas.drawText(
                        PaintUtils.appendAndBuild(new StringBuilder(), (int) level, "%"),
                        i1 / 6F,
                        (arcHeight / (float) 2) + unit * 2,
                        textPaint);
                textPaint.setTextSize(i1 / 10F);
                // The label is centred on x = width / 2 by the paint's CENTER alignment, at three
                // quarters of the view height (y 150 for height 200).
                canvas.drawText(label, i1 / (float) 2, (height * 3) / 4F, textPaint);
                break;
            }

            default: {
                super.onDraw(canvas);
                paint.setStyle(android.graphics.Paint.Style.FILL);
                PaintUtils.appendColorToPaint(new StringBuilder("#99"), color, paint);
                // Rounded cap of the cell
                path.reset();
                // The dome is a single quadratic curve closed back to its start and filled. For
                // the 300 x 600 example it spans x 50–250 at y 270 with its control point at (150,
                // 210).
                path.moveTo(unit - height, bodyHeight * 45 / 100.0F);
                path.quadTo(unit, bodyHeight * 35 / 100.0F, unit + height, bodyHeight * 45 / 100.0F);
                path.close();
                canvas.drawPath(path, paint);
                // Outline of the cell body
                path.reset();
                // The body outline runs from y 45 % down to y 90 % of the view height and closes
                // over the same dome curve. In the example that is x 50–250 from y 270 to y 540.
                path.moveTo(unit + height, bodyHeight * 45 / 100.0F);
                path.lineTo(unit + height, bodyHeight * 90 / 100.0F);
                path.lineTo(unit - height, bodyHeight * 90 / 100.0F);
                path.lineTo(unit - height, bodyHeight * 45 / 100.0F);
                path.quadTo(unit, bodyHeight * 35 / 100.0F, unit + height, bodyHeight * 45 / 100.0F);
                path.close();
                PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                paint.setStyle(android.graphics.Paint.Style.STROKE);
                paint.setStrokeWidth(halfHeight / 3.0F);
                canvas.drawPath(path, paint);
                float centerX = unit;
                // A stem runs up the centre from the top of the view to 40 % of its height, which
                // is y 240 in the example.
                canvas.drawLine(centerX, 0.0F, centerX, bodyHeight * 40 / 100.0F, paint);
                // `arcHeight` is reused as the y of the current segment row. It starts at 85 % of
                // the height, which is y 510 for height 600.
                arcHeight = bodyHeight * 85 / 100;
                PaintUtils.appendColorToPaint(new StringBuilder("#BF"), color, paint);
                // Ten horizontal segments from the bottom up, filled up to the current level
                for (int j = 0; j < 10; j++) {
                    // Both stroke and color are reset each pass for the same reason as in the bar
                    // layout: a filled row leaves the paint thick and opaque.
                    paint.setStrokeWidth(halfHeight / 3.0F);
                    PaintUtils.appendColorToPaint(new StringBuilder("#BF"), color, paint);
                    float lineY = arcHeight;
                    // Every row spans x unit - height + halfHeight to unit + height - halfHeight,
                    // which is 60 to 240 in the example, inset from the outline.
                    canvas.drawLine(unit - height + halfHeight, lineY, unit + height - halfHeight, lineY, paint);
                    // Row j (0–8) fills when `chargeLevel` ≥ (j + 1) × 10, drawn with a stroke 2 ×
                    // halfHeight thick.
                    if (chargeLevel >= 10.0F && j == 0) {
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        paint.setStrokeWidth(halfHeight * 2);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 20.0F && j == 1) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 30.0F && j == 2) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 40.0F && j == 3) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 50.0F && j == 4) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 60.0F && j == 5) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 70.0F && j == 6) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 80.0F && j == 7) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    if (chargeLevel >= 90.0F && j == 8) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    // As in the bar layout, the tenth row needs `chargeLevel` above 99.
                    if (chargeLevel > 99F && j == 9) {
                        paint.setStrokeWidth(halfHeight * 2);
                        PaintUtils.appendColorToPaint(new StringBuilder("#"), color, paint);
                        float filledY = arcHeight;
                        canvas.drawLine(unit - height + halfHeight, filledY, unit + height - halfHeight, filledY, paint);
                    }
                    int previousY = arcHeight;
                    // The next row's y comes from `ShapeMath.scaledSum`, which is given
                    // `bodyHeight`, -4, 100 and the current row's y.
                    arcHeight = ShapeMath.scaledSum(bodyHeight, -4, 100, previousY);
                }
                textPaint.setTypeface(typeface);
                textPaint.setTextSize(width / 8.0F);
                // The truncated percentage is centred on the cell's centre line at 44 % of the
                // height, just below the top of the body.
                canvas.drawText(
                        PaintUtils.appendAndBuild(new StringBuilder(), (int) chargeLevel, "%"),
                        unit,
                        bodyHeight * 44 / 100.0F,
                        textPaint);
                // The label is drawn on a horizontal path across the full width at 97 % of the
                // height, so CENTER alignment centres it along that line.
                path.reset();
                path.moveTo(0.0F, bodyHeight * 97 / 100.0F);
                path.lineTo(width, bodyHeight * 97 / 100.0F);
                textPaint.setTextSize(width / 8.0F);
                canvas.drawTextOnPath(label, path, 0.0F, 0.0F, textPaint);
                break;
            }
        }
    }

    /**
     * Fill level for the bar layout. In the constructor it is set only to the preview sample of
     * 70.
     */
    public float level;
    public String label = "";
    public Typeface typeface;
    public final Context context;
    public String color;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public int width;
    public int height;
    /**
     * Bar layout: width / 60, the base spacing unit. Cell layout: width / 2, the centre x.
     */
    public int unit;
    /**
     * Bar layout: half the view height. Cell layout: width / 30, used for stroke widths and the
     * segment inset.
     */
    public int halfHeight;
    public int arcHeight;
    /**
     * Cell layout: the view height. Bar layout: `onDraw` overwrites it as the segment x cursor.
     */
    public int bodyHeight;
    public boolean preview;
    /**
     * Fill level for the cell layout. In the constructor it is set only to the preview sample of
     * 70.
     */
    public float chargeLevel;
    public boolean enabled;
    public boolean useSample;
    public float padding;
    public float downX;
    public float downY;
    public boolean swipedLeft;
    public boolean swipedRight;
}
