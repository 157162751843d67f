/*
 * Strokes an open four-point outline in a colour taken from label. The outline runs along a top
 * line, then slants down and left, then runs back to the left edge. Every coordinate scales with
 * the width alone. setLabel swaps the colour and redraws. The other Labeled methods do nothing.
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

public final class ArrowBannerView extends RelativeLayout implements Labeled {
    public String label;
    public Paint paint;
    public Path path;
    public float step;
    public float baseY;
    public float offset;
    public int width;
    public float unit;

    public ArrowBannerView(Context context, int width, int height, String label) {
        super(context);
        // When both sizes are 0, nothing is set up; paint stays null and onDraw then draws
        // nothing. height is used only for this check.
        if (width != 0 || height != 0) {
            this.width = width;
            this.label = label;
            // For width 320, unit is 1, baseY 2, step 22 and offset 20. The path then runs (0,2),
            // (300,2), (220,88), (0,88), drawn with a 4-pixel stroke.
            this.unit = (((float) width) / 16) / 20;
            this.baseY = this.unit * 2.0f;
            this.step = (((float) width) / 16) + this.baseY;
            this.offset = this.unit * 20.0f;
            this.paint = new Paint(1);
            this.path = new Path();
        }
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.paint == null) {
            return;
        }
        this.paint.setStrokeWidth(this.unit * 4.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.label, this.paint);
        this.path.reset();
        this.path.moveTo(0.0f, this.baseY);
        this.path.lineTo(((float) this.width) - this.offset, this.baseY);
        this.path.lineTo(((float) this.width) - (this.offset * 5.0f), this.step * 4.0f);
        this.path.lineTo(0.0f, this.step * 4.0f);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }
}
