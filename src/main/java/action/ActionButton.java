/*
 * Paints a fixed-size rounded button: a translucent fill and an opaque outline in one color, then
 * a white caption centered inside. Size, style and text size are fixed at construction. setLabel
 * and setTypeface3 store new values and call invalidate, so onDraw runs again with them.
 */
package action;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/**
 * The "BOOST" button of the boost page: a rounded frame in the theme color with a translucent
 * fill and the caption in the middle. style 1 rounds the ends fully; any other style uses small
 * corners.
 */
public final class ActionButton extends RelativeLayout implements Labeled {
    public final int width;
    public final int height;
    public final int style;
    public Typeface typeface;
    public String label;
    public final Paint paint;
    public final TextPaint textPaint;
    public final RectF bounds;

    public ActionButton(int width, int height, int style, Context context, Typeface typeface, String label) {
        super(context);
        this.width = width;
        this.height = height;
        this.style = style;
        this.typeface = typeface;
        this.label = label;
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Text is two fifths of the height, so a 100-pixel-high button gets 40-pixel text.
        this.textPaint.setTextSize(height * 2 / 5f);
        this.bounds = new RectF();
        // ViewGroups skip onDraw by default, and without this call nothing would be painted.
        setWillNotDraw(false);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The division is integer division with a floor of 2, so height 90 gives 3 and height 45
        // gives 2.
        float stroke = Math.max(2, height / 30);
        // Style 1 uses half the height so the ends become semicircles. At height 80 the radius is
        // 40 for style 1 and 10 for any other style.
        float radius = style == 1 ? height / 2f : height / 8f;
        // Insetting by the stroke width keeps the outline inside the view, so its edge is not
        // clipped.
        bounds.set(stroke, stroke, width - stroke, height - stroke);
        // "33" is about 20% alpha for the fill; the frame takes the full color.
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(new StringBuilder("#33"), label, paint);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        // ascent is negative and descent positive, so subtracting half their sum centers the
        // glyphs vertically on height/2.
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("BOOST", width / 2f, baseline, textPaint);
    }
}
