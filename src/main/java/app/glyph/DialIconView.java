/*
 * Draws a dial icon in the single color string held in color: a stroked zigzag line with chevron
 * tips at both ends, twelve small rings spaced around a circle, and a black disc edged by a
 * thicker ring in the middle. setLabel stores the color and calls invalidate, so the next onDraw
 * repaints with it. onDraw reads width, height, unit and radius and the shared path and paint,
 * which must all be set before the first draw. The one Path is reset and reused for each shape,
 * and the one Paint has its style, width and color rewritten before each draw.
 */
package app.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class DialIconView extends RelativeLayout implements Labeled {
    public int width;
    public int height;
    public int center;
    public int unit;
    public int radius;
    public Path path;
    public Paint paint;
    public float angle;
    public float dotX;
    public float dotY;
    public String color;
    public boolean enabled;
    public float offset;
    public float scale;
    public boolean selected;

    @Override
    public void setLabel(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {
    }

    @Override
    public void reset2() {
    }



    public DialIconView(Context context) {
        super(context);
    }

     @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // center is half the width and serves as both x and y of the dial, so the dial is centered
        // vertically at width/2, not height/2.
        this.center = width / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(((float) unit) / 5.0f);
        Paint paint = this.paint;
        PaintUtils.appendPaintColor(new StringBuilder("#"), color, paint);
        // Zigzag: for width 100, height 100 and unit 10 the path runs (0,10) to (80,10) to (20,90)
        // to (100,90), stroked at unit/5 = 2.
        path.reset();
        path.moveTo(0.0f, (float) this.unit);
        path.lineTo(((float) (this.width * 80)) / 100.0f, (float) this.unit);
        path.lineTo(((float) (this.width * 20)) / 100.0f, (float) (this.height - this.unit));
        path.lineTo((float) this.width, (float) (this.height - this.unit));
        canvas.drawPath(path, paint);
        path.reset();
        // Chevron at the start of the zigzag: with unit 10 it goes (20,0) to (0,10) to (20,20), so
        // its point sits on the line's first vertex.
        path.moveTo((float) (this.unit * 2), 0.0f);
        path.lineTo(0.0f, (float) this.unit);
        Path path = this.path;
        int step = this.unit;
        path.lineTo((float) (step * 2), (float) (step * 2));
        canvas.drawPath(path, paint);
        path.reset();
        // Matching chevron at the far end: with width 100, height 100 and unit 10 it goes (80,100)
        // to (100,90) to (80,80).
        path.moveTo((float) (this.width - (this.unit * 2)), (float) this.height);
        path.lineTo((float) this.width, (float) (this.height - this.unit));
        Path cornerPath = this.path;
        int right = this.width;
        int inset = this.unit;
        cornerPath.lineTo((float) (right - (inset * 2)), (float) (this.height - (inset * 2)));
        canvas.drawPath(cornerPath, paint);
        // The angle starts at 17 degrees and gains 30 per dot, giving 17, 47, and so on up to 347,
        // so none of the twelve dots lands on a horizontal or vertical axis.
        this.angle = 17.0f;
        // Twelve dots placed every 30 degrees around the dial
        for (int dot = 0; dot < 12; dot++) {
            double distance = (double) this.radius;
            // Polar to screen: for radius 40, center 50 and angle 17, dotX is about 50 + 40·0.956
            // = 88.3 and dotY about 50 + 40·0.292 = 61.7. Screen y grows downward, so increasing
            // angles run clockwise.
            this.dotX = (float) ((Math.cos(Math.toRadians((double) this.angle)) * distance) + ((double) this.center));
            this.dotY = (float) ((distance * Math.sin(Math.toRadians((double) this.angle))) + ((double) this.center));
            // Each dot is painted twice on the same circle: first a fill using the "#80" prefix,
            // then an outline of width unit/5 using the plain "#" prefix.
            paint.setStyle(Paint.Style.FILL);
            PaintUtils.appendPaintColor(new StringBuilder("#80"), color, paint);
            canvas.drawCircle(this.dotX, this.dotY, (float) this.unit, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((float) this.unit) / 5.0f);
            PaintUtils.appendPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawCircle(this.dotX, this.dotY, (float) this.unit, paint);
            this.angle += 30.0f;
        }
        paint.setStyle(Paint.Style.FILL);
        // Fills the center disc in opaque black (ARGB 0xFF000000). Its radius of two thirds of
        // radius plus half a unit reaches the outer edge of the ring stroked on top of it, so no
        // gap shows behind the ring.
        this.paint.setColor(-16777216);
        canvas.drawCircle((float) this.center, (float) this.center, (((float) (this.radius * 2)) / 3.0f) + (((float) unit) / 2.0f), this.paint);
        paint.setStyle(Paint.Style.STROKE);
        Paint outlinePaint = this.paint;
        PaintUtils.appendPaintColor(new StringBuilder("#"), color, outlinePaint);
        this.paint.setStrokeWidth((float) unit);
        Paint ringPaint = this.paint;
        // This "#BF" call replaces the color set just before it, so the ring is stroked with that
        // prefix at width unit.
        PaintUtils.appendPaintColor(new StringBuilder("#BF"), color, ringPaint);
        canvas.drawCircle((float) this.center, (float) this.center, ((float) (this.radius * 2)) / 3.0f, this.paint);
        this.paint.setStrokeWidth(((float) unit) / 3.0f);
    }
}
