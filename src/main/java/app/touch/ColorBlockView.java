/*
 * Draws a rectangle the size given at construction, filled with one fixed color and outlined with
 * the color held in hexColor, with its corners rounded by a shared path effect. setLabel is the
 * only method here that changes that color, and it triggers a redraw that rebuilds the path.
 */
package app.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class ColorBlockView extends RelativeLayout implements Labeled {
    public String hexColor;
    public Path toScale;
    public Paint paint;
    public int width;
    public int height;
    public float scale;
    public CornerPathEffect cornerEffect;

    public ColorBlockView(Context context, int width, int height, String hexColor) {
        super(context);

        // Both sizes zero leaves paint and path null, so onDraw returns without drawing; one
        // nonzero size is enough to set everything up.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.hexColor = hexColor;
            this.cornerEffect = new CornerPathEffect(25);
            // The outline stroke is one hundredth of the width, e.g. width 300 gives a 3-pixel
            // stroke.
            this.scale = width / 100f;
            this.paint = new Paint(1);
            this.paint.setPathEffect(this.cornerEffect);
            this.toScale = new Path();
        }
    }

    @Override
    public void setLabel(String text) {
        this.hexColor = text;
        this.invalidate();
    }

    @Override
    public void setTypeface3(Typeface tf) {
    }

    @Override
    public void reset2() {
    }

    /**
     * One Paint serves both passes, so the style is set again before each; the corner effect set
     * in the constructor also rounds the filled shape.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.toScale == null) {
            return;
        }
        Path path = this.toScale;
        path.reset();
        path.moveTo(0f, 0f);
        path.lineTo(this.width, 0f);
        path.lineTo(this.width, this.height);
        path.lineTo(0f, this.height);
        path.lineTo(0f, 0f);
        path.close();
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(this.scale);
        paint.setStyle(Paint.Style.STROKE);
        // The builder starts with "#" and hexColor is passed with it, so hexColor is expected
        // without a leading "#"; this call sets the stroke color before the second pass.
        PaintUtils.appendAndSetPaintColor(new StringBuilder().append("#"), hexColor, paint);
        paint.setPathEffect(this.cornerEffect);
        canvas.drawPath(path, paint);
    }
}
