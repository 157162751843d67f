package app.heading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/**
 * Title of a hub page ("MUSIC", "QUOTES", "BOOST_MEMORY", "VOICE_ASSISTANT"): the key with its
 * underscores shown as spaces, white and centred, between two short rules in the theme color.
 */
public final class ActionButton extends RelativeLayout implements Labeled {
    public final int width;
    public final int height;
    public Typeface typeface;
    public final String title;
    public String label;
    public final Paint paint;
    public final TextPaint textPaint;

    /**
     * For width 1080 and height 186 the text is 62 px high and each rule is 108 px long.
     */
    public ActionButton(Context context, int width, int height, Typeface typeface, String key) {
        super(context);
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.title = key.replace('_', ' ');
        this.label = "FFFFFF";
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(Math.max(2, height / 40));
        this.textPaint = new TextPaint(1);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(height / 3f);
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
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        float centerY = height / 2f;
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(title, width / 2f, baseline, textPaint);
        // The rules start a tenth of the width away from the text on both sides.
        float halfText = textPaint.measureText(title) / 2f;
        float gap = width / 40f;
        float rule = width / 10f;
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        canvas.drawLine(width / 2f - halfText - gap - rule, centerY, width / 2f - halfText - gap, centerY, paint);
        canvas.drawLine(width / 2f + halfText + gap, centerY, width / 2f + halfText + gap + rule, centerY, paint);
    }
}
