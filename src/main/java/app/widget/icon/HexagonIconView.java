/*
 * Draws a labeled tile shaped as an eight-sided outline, made by cutting each corner of the view's
 * rectangle by a quarter of its height. The shape is filled with a translucent tint of the hex
 * color and stroked in the full color, and the label sits centered in white on top. setLabel
 * changes the color, setTypeface3 the font and reset2 reloads the label text, each followed by a
 * redraw.
 */
package app.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class HexagonIconView extends RelativeLayout implements Labeled {
    public final Context externalContext;
    public Typeface typeface;

    public int width = 0;
    public int height = 0;
    public int strokeWidth = 0;

    public String color;
    public String label;

    public Path path;
    public Paint paint;
    public TextPaint textPaint;

    public int inset;


    public HexagonIconView(int width, int height, Context context, Typeface tp, String color) {
        super(context);
        externalContext = context;
        this.typeface = tp;

        // When both sizes are 0 nothing is allocated, and onDraw returns early because path stays
        // null.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.strokeWidth = this.width / 80;
            this.color = color;

            this.label = context.getResources().getString(R.string.apps);
            this.path = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // This size is replaced by 45% of height on every onDraw.
            textPaint.setTextSize(20 * height / 100.0f);
            textPaint.setColor(Color.WHITE);            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(this.typeface);

            // For a 200 x 200 view: inset 50, strokeWidth 2 and an outline stroke of 4 px.
            inset = this.height / 4;
        }
    }

    @Override
    public final void setLabel(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface tf) {
        this.typeface = tf;
        invalidate();
    }

    @Override
    public final void reset2() {
        this.label = externalContext.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path == null) {
            return;
        }

        // The path is rebuilt on each draw from the current width, height and inset, tracing the
        // eight corners clockwise from the top edge.
        path.reset();

        path.moveTo(inset, 0);
        path.lineTo(width - inset, 0);
        path.lineTo(width, inset);
        path.lineTo(width, height - inset);
        path.lineTo(width - inset, height);
        path.lineTo(inset, height);
        path.lineTo(0, height - inset);
        path.lineTo(0, inset);
        path.close();

        // The "#1D" prefix is an alpha byte, so the fill is a faint version of the same color the
        // stroke uses.
        paint.setStyle(Paint.Style.FILL); PaintUtils.appendAndSetPaintColor(new StringBuilder("#1D"), color, paint); canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(strokeWidth*2); PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), color, paint); canvas.drawPath(path, paint);

        textPaint.setTextSize(45 * height / 100.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        final String text = label;
        int x = width / 2;
        int y = height / 2;
        // The x position subtracts half the measured text width. The y position offsets the
        // baseline by half of ascent plus descent, ascent being negative, so the glyphs center
        // vertically on the middle.
        canvas.drawText(text, x - (int) (textPaint.measureText(text) / 2f), (int) (y - (textPaint.descent() + textPaint.ascent()) / 2f), textPaint);
    }
}
