/*
 * Draws a right-pointing arrow meeting a vertical bar, a tinted band to the right of the bar, and
 * the letter G laid along a baseline below. setLabel and setTypeface3 store the color and the
 * typeface and invalidate, so onDraw picks them up. onDraw also needs width, height, centerX,
 * centerY, unit, path, paint and textPaint set beforehand. The one Paint is reused, with its
 * style, width and color rewritten before each draw.
 */
package app.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class TextPathView extends RelativeLayout implements Labeled {
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int unit;
    public Path path;
    public Paint paint;
    public TextPaint textPaint;
    public String color;
    public Typeface typeface;
    public boolean visible;
    public boolean selected;
    public float offset;
    public float scale;

    @Override
    public void setLabel(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void reset2() {
    }



    public TextPathView(Context context) {
        super(context);
    }

     @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        Paint fillPaint = this.paint;
        // Tinted band: a fill with the "#40" prefix from x = centerX + 2·unit to the right edge,
        // over the full height. For centerX 50, unit 10 and width 120 it covers x 70 to 120.
        PaintUtils.appendPaintColor(new StringBuilder("#40"), color, fillPaint);
        path.reset();
        path.moveTo((float) (this.centerX + (this.unit * 2)), 0.0f);
        path.lineTo((float) (this.centerX + (this.unit * 2)), (float) this.height);
        path.lineTo((float) this.width, (float) this.height);
        path.lineTo((float) this.width, 0.0f);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        // Stroked lines: verticals at centerX and at the band's left edge, a horizontal from the
        // left edge to (centerX, centerY), and an arrowhead whose arms start 3 units left and 2
        // units above and below that point. For centerX 50, centerY 50 and unit 10 the arrowhead
        // runs (20,30) to (50,50) to (20,70).
        path.moveTo((float) this.centerX, 0.0f);
        path.lineTo((float) this.centerX, (float) this.height);
        path.moveTo((float) (this.centerX + (this.unit * 2)), 0.0f);
        path.lineTo((float) (this.centerX + (this.unit * 2)), (float) this.height);
        path.moveTo(0.0f, (float) this.centerY);
        path.lineTo((float) this.centerX, (float) this.centerY);
        path.moveTo((float) (this.centerX - (this.unit * 3)), (float) (this.centerY - (this.unit * 2)));
        path.lineTo((float) this.centerX, (float) this.centerY);
        path.lineTo((float) (this.centerX - (this.unit * 3)), (float) (this.centerY + (this.unit * 2)));
        fillPaint.setStrokeWidth(((float) this.unit) / 2.0f);
        fillPaint.setStyle(Paint.Style.STROKE);
        Paint linePaint = this.paint;
        // fillPaint and linePaint are the same Paint, so this color applies to the stroke drawn
        // next, at width unit/2.
        PaintUtils.appendPaintColor(new StringBuilder("#"), color, linePaint);
        canvas.drawPath(path, fillPaint);
        textPaint.setTypeface(typeface);
        path.reset();
        // The letter is drawn along a horizontal path 5 units below centerY, starting one unit
        // right of centerX, with textPaint using the stored typeface.
        path.moveTo((float) (this.centerX + this.unit), (float) (this.centerY + (this.unit * 5)));
        path.lineTo((float) this.width, (float) (this.centerY + (this.unit * 5)));
        canvas.drawTextOnPath("G", path, 0.0f, 0.0f, textPaint);
    }
}
