/*
 * Draws a corner-bracket icon: a right triangle in the top-left corner, two lines that carry its
 * legs to the view edges, and concentric circles around a point near that corner. The constructor
 * derives every size from width. When width and height are both zero it creates no Paint, Path or
 * RectF, and onDraw then returns without drawing. setLabel stores the color string and
 * invalidates, and onDraw repaints with the same Path, Paint and RectF each time.
 */
package app.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class ShapeIconView extends RelativeLayout implements Labeled {
    public int width;
    public int height;
    public int radius;
    public int strokeWidth;
    public int center;
    public Path path;
    public Paint paint;
    public RectF bounds;
    public String color;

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



    public ShapeIconView(Context context, int width, int height, String color) {
        super(context);
        this.color = color;
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Worked sizes for width 600, all by integer division: strokeWidth 10, center 120 + 20
            // = 140, radius 450.
            this.strokeWidth = width / 60;
            this.center = (width / 5) + (this.strokeWidth * 2);
            this.radius = (width * 3) / 4;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.paint = new Paint(1);
            this.path = new Path();
            this.bounds = new RectF();
        }
    }

     @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // path is null only when the constructor got width and height both zero.
        if (path == null) {
            return;
        }
        path.reset();
        // The triangle's legs run along the top and left edges, inset by strokeWidth; with the
        // sizes above its corners are (10,450), (10,10) and (450,10).
        path.moveTo((float) strokeWidth, (float) radius);
        path.lineTo((float) strokeWidth, (float) strokeWidth);
        path.lineTo((float) radius, (float) strokeWidth);
        path.lineTo((float) strokeWidth, (float) radius);
        // The triangle is filled twice, first opaque black (0xFF000000) and then with the "#80"
        // prefix on top. It is then outlined at 90% of strokeWidth, which is 9 for strokeWidth 10.
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        Paint shapePaint = this.paint;
        PaintUtils.appendPaintColor(new StringBuilder("#80"), color, shapePaint);
        canvas.drawPath(path, shapePaint);
        shapePaint.setStrokeWidth(((float) (strokeWidth * 90)) / 100.0f);
        shapePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, shapePaint);
        path.reset();
        // Two separate segments continue the legs from the triangle's tips to the right edge and
        // to the bottom edge.
        path.moveTo((float) radius, (float) strokeWidth);
        path.lineTo((float) width, (float) strokeWidth);
        path.moveTo((float) strokeWidth, (float) radius);
        path.lineTo((float) strokeWidth, (float) height);
        canvas.drawPath(path, shapePaint);
        shapePaint.setStrokeWidth(((float) width) / 10.0f);
        Paint ringPaint = this.paint;
        PaintUtils.appendPaintColor(new StringBuilder("#80"), color, ringPaint);
        // The arc's square reaches 7·strokeWidth each way from (center, center). For center 140
        // and strokeWidth 10 it spans 70 to 210, and the ring is stroked at width/10 = 60 over a
        // full 360 degrees.
        bounds.set((float) (center - (strokeWidth * 7)), (float) (center - (strokeWidth * 7)), (float) (center + (strokeWidth * 7)), (float) (center + (strokeWidth * 7)));
        canvas.drawArc(bounds, 0.0f, 360.0f, false, ringPaint);
        Paint dotPaint = this.paint;
        PaintUtils.appendPaintColor(new StringBuilder("#"), color, dotPaint);
        // The style is still STROKE from earlier, so both circles are rings, of radius width/10
        // and 2·strokeWidth. Their stroke is (strokeWidth·5)>>2, which is 12 for strokeWidth 10.
        dotPaint.setStrokeWidth((float) ((strokeWidth * 5) >> 2));
        canvas.drawCircle((float) center, (float) center, ((float) width) / 10.0f, dotPaint);
        canvas.drawCircle((float) center, (float) center, (float) (strokeWidth * 2), dotPaint);
    }
}
