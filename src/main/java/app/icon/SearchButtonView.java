/*
 * Draws a search-style button: a rectangular outline, a text label and optional left and right
 * icons, each placed at a fixed fraction of the width and height. Every field is public and
 * assigned from outside, and onDraw relies on paint, path, the sizes and label being set first.
 * setLabel, setTypeface3 and reset2 each store one value and invalidate, so the next draw picks it
 * up.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import app.api.Labeled;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class SearchButtonView extends RelativeLayout implements Labeled {

    public String label, text;
    public float elevation, cornerRadius;
    public boolean focused, hovered;
    public int height, width, iconTop, iconHalf, strokeUnit;
    public Context context;
    public Typeface typeface;
    public Drawable leftIcon, rightIcon;
    public Paint paint;
    public Path path;

    public SearchButtonView(Context context) {
        super(context);
    }

    @Override
    public void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void reset2() {
        label = context.getResources().getString(R.string.search);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Icons are centred at half the height and reach 3 strokeUnit either side, so with
        // strokeUnit 8 each icon fills a 48-pixel square.
        iconTop = height * 50 / 100;
        iconHalf = strokeUnit * 3;
        paint.setStrokeWidth(strokeUnit / 4f);
        PaintUtils.setPaintColor(PaintUtils.startColorBuilder(paint, Paint.Style.STROKE, "#"), text, paint);
        path.reset();
        // The outline is inset by the stroke width so its edge stays inside the view; for 300 by
        // 100 with strokeUnit 8 the corners run from (2,2) to (298,98).
        float strokeWidth = strokeUnit / 4f;
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setStrokeWidth(width / 30f);
        paint.setTextSize(height / 4f);
        // Subtracting half the measured width centres the label on x at 23 percent of the width,
        // and the ascent-plus-descent term centres the glyphs vertically about 60 percent of the
        // height.
        canvas.drawText(label,
                (int)(width * 23 / 100) - (int)(paint.measureText(label) / 2f),
                (int)(height * 60 / 100 - (paint.ascent() + paint.descent()) / 2f),
                paint);
        // Icon centres sit at 10 and 90 percent of the width, so a 300-wide view with iconHalf 24
        // gets left bounds 6 to 54 and right bounds 246 to 294.
        int leftChevron = width * 10 / 100;
        if (leftIcon != null) {
            leftIcon.setBounds(leftChevron - iconHalf,
                    iconTop - iconHalf,
                    leftChevron + iconHalf,
                    iconTop + iconHalf);
            DrawableCompat.setTint(leftIcon, Color.WHITE);
            leftIcon.draw(canvas);
        }
        int rightChevron = width * 90 / 100;
        if (rightIcon != null) {
            rightIcon.setBounds(rightChevron - iconHalf,
                    iconTop - iconHalf,
                    rightChevron + iconHalf,
                    iconTop + iconHalf);
            DrawableCompat.setTint(rightIcon, Color.WHITE);
            rightIcon.draw(canvas);
        }
    }
}
