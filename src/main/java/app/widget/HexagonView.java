/*
 * Draws a badge centred on (centerX, centerY): a filled disc of radius / 2, a ring of radius / 3
 * and a hexagon outline, each coloured by passing text to a paint helper with a different builder
 * prefix. The public paint and path fields are used without being assigned here, so both must be
 * set before the first draw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class HexagonView extends RelativeLayout implements Labeled {

    public String text;

    public Paint paint;
    public Path path;

    public int strokeWidth;

    public int centerX, centerY;
    public double angle;
    public int radius;

    public HexagonView(Context context) {
        super(context);
    }

    @Override
    public final void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), text, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4.0f);
        PaintUtils.setColorFromBuilder(new StringBuilder("#26"), text, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(centerX, centerY, radius / 2.0f, paint);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), text, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius / 3.0f, paint);
        int nx = centerX;
        int ny = centerY;
        // Distance from the centre to each hexagon vertex, e.g. radius 90 and strokeWidth 6 give
        // 60 + 6 = 66.
        float shapeStrokeWidth = radius * 2 / 3.0f + strokeWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 3.0f);
        path.reset();
        // Vertices fall every 60 degrees, from 0 through 300, and close() joins the sixth back to
        // the first; angle is left at 300 degrees in radians after the draw.
        angle = 0;
        path.moveTo((float) ShapeMath.sineOffset(0, shapeStrokeWidth, nx), (float) ShapeMath.cosineOffset(angle, shapeStrokeWidth, ny));
        for (int i = 1; i < 6; i++) {
            angle = i * 60 * Math.PI / 180;
            path.lineTo((float) ShapeMath.sineOffset(angle, shapeStrokeWidth, nx), (float) ShapeMath.cosineOffset(angle, shapeStrokeWidth, ny));
        }
        path.close();
        ShapeMath.setPaintColorConcat("#", text, paint);
        canvas.drawPath(path, paint);
        // Leaves a wider stroke on paint after drawing; the next onDraw sets its own width before
        // it draws any shape.
        paint.setStrokeWidth(strokeWidth * 3 / 2.0f);
    }

    @Override
    public final void setTypeface3(Typeface typeface) {}

    @Override
    public final void reset2() {}

}
