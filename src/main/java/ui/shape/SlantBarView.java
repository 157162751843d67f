/*
 * Fills and strokes a rectangle in a colour taken from label, running from x 0 to width and upward
 * by height from baseY. No value is set by the constructor, so width, baseY, height, stroke, paint
 * and path must all be assigned before the view draws. setLabel swaps the colour and redraws.
 */
package ui.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.paint.PaintUtils;

public final class SlantBarView extends RelativeLayout implements Labeled {
    public int width;
    public int baseY;
    public float stroke;
    public float height;
    public String label;
    public Paint paint;
    public Path path;

    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is four times stroke wide and centred on the edges, so the shape spreads 2
        // times stroke beyond the rectangle on every side. For width 100, baseY 40 and height 10
        // the corners are (100,40), (0,40), (0,30) and (100,30).
        this.paint.setStrokeWidth(this.stroke * 4.0f);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.label, this.paint);
        this.path.reset();
        this.path.moveTo((float) this.width, (float) this.baseY);
        int baseY = this.baseY;
        this.path.lineTo(0.0f, (float) baseY);
        this.path.lineTo(0.0f, baseY - this.height);
        this.path.lineTo((float) this.width, this.baseY - this.height);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    public SlantBarView(Context context) {
        super(context);
    }
}
