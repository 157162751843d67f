/*
 * Draws a gauge face made of two dashed rings and a filled rectangle across the lower part of the
 * view. The constructor derives every size from the given width and height once. onDraw reuses the
 * shared bounds, path and paint on each pass and colors the paint through PaintUtils.applyColor
 * from text, so setLabel followed by its invalidate changes the colors.
 */
package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.battery.TouchHandler;
import app.paint.PaintUtils;

public final class GaugeView extends RelativeLayout implements Labeled {
    public String text;

    public Path path;

    public RectF bounds;

    public Paint paint;

    public int width, height, offsetY, padding, tickLength;

    public final Context context;

    public float touchX, touchY;

    public boolean pressed, dragging;

    public GaugeView(int width, int height, Context context, String text, boolean disableTouch) {
        super(context);
        this.text = text;
        this.context = context;
        // When both sizes are zero the constructor stops here and leaves paint, path and bounds
        // null, and onDraw then draws nothing because it checks paint. Only the pair 0,0 is
        // caught, so a single zero size still builds everything.
        if (width == 0 && height == 0) return;
        this.width = width;
        this.height = height;
        padding = width / 40;
        tickLength = width / 7;
        // Example for a 400 by 300 view: padding 10, tickLength 57, offsetY 150 + 20 = 170.
        offsetY = height / 2 + height / 15;
        bounds = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PaintUtils.applyColor(new StringBuilder("#"), this.text, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(padding / 4f);
        if (!disableTouch)
            setOnTouchListener(new TouchHandler(this, context, width, height, 29));
    }

    @Override public final void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override public final void setTypeface3(Typeface font) { }

    @Override public final void reset2() { }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(padding / 3f);
        PaintUtils.applyColor(new StringBuilder("#"), text, paint);
        // Both rings are centered at (tickLength, offsetY), not at the view center. With height
        // 300 and padding 10 this radius is 150 - 20 = 130, and the inner ring below uses 150 - 50
        // = 100.
        int radius = height / 2 - padding * 2;
        bounds.set(tickLength - radius, offsetY - radius, tickLength + radius, offsetY + radius);
        paint.setStrokeWidth(padding * 2);
        // Starts at 0, 18, ... 360 give 21 dashes of 17 degrees with 1-degree gaps, and the dash
        // starting at 360 lands on the first one.
        for (int i = 0; i <= 360; i += 18)
            canvas.drawArc(bounds, i, 17, false, paint);
        radius = height / 2 - padding * 5;
        bounds.set(tickLength - radius, offsetY - radius, tickLength + radius, offsetY + radius);
        paint.setStrokeWidth(padding * 3 / 2f);
        for (int i = 0; i <= 360; i += 18)
            canvas.drawArc(bounds, i, 17, false, paint);
        // The fill color comes from the same text but is built with the "#4D" prefix instead of
        // "#".
        PaintUtils.applyColor(new StringBuilder("#4D"), text, paint);
        paint.setStyle(Paint.Style.FILL);
        // The path is a field kept between draws, so without this reset each frame would add
        // another rectangle to it; Android closes the open contour when it fills it.
        path.reset();
        path.moveTo(width / 7f, height * 3 / 5f);
        path.lineTo(width, height * 3 / 5f);
        path.lineTo(width, height);
        path.lineTo(width / 7f, height);
        canvas.drawPath(path, paint);
    }
}
