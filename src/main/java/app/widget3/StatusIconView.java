/*
 * Draws a framed status icon in a theme color: an outlined pentagon with a clipped top-left
 * corner, two rectangles that are stroked and then filled at half alpha, three text strings and
 * five small dots. All geometry is worked out in integer pixels from width, height and unit, which
 * nothing in this class assigns, like the paints, path and texts. The color and typeface setters
 * store the value and invalidate, while refresh and scheduleRedraw both post the same delayed
 * refresh task.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.util.ThemeState;

public final class StatusIconView extends RelativeLayout implements CalendarWidget {
    public String colorHex;
    public Paint linePaint;
    public TextPaint textPaint;
    public Typeface typeface;
    public String bottomText;
    public Path iconPath;
    public String centerText;
    public int height;
    public int unit;
    public int width;
    public int yOffset;

    @Override
    public final void setColor(final String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        scheduleRefresh();
    }

    @Override
    public final void scheduleRedraw() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the task runs 350 ms later.
        final Handler handler = new Handler();
        final WidgetRefreshTask refreshRunnable = new WidgetRefreshTask(this, 12);
        final boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(refreshRunnable, 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Only linePaint is checked; textPaint, iconPath and the three text fields must also be
        // non-null by the first real draw, or the calls below throw.
        if (linePaint == null) {
            return;
        }
        linePaint.setTypeface(typeface);
        textPaint.setTypeface(typeface);
        // Integer division: unit 10 gives a 2 px stroke, and any unit below 4 gives 0, which Paint
        // draws as a hairline.
        linePaint.setStrokeWidth(unit / 4);
        // colorHex is expected as six hex digits; a value parseColor cannot read throws
        // IllegalArgumentException on every draw.
        linePaint.setColor(Color.parseColor("#" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        iconPath.reset();
        // With width 200, height 200 and unit 10 the outline runs (170,30), (170,140), (30,140),
        // (30,50), (50,30), the last edge cutting the top-left corner.
        iconPath.moveTo(width - 3 * unit, 3 * unit);
        iconPath.lineTo(width - 3 * unit, 4 * unit + height / 2);
        iconPath.lineTo(3 * unit, 4 * unit + height / 2);
        iconPath.lineTo(3 * unit, height / 4);
        iconPath.lineTo(width / 4, 3 * unit);
        iconPath.close();
        canvas.drawPath(iconPath, linePaint);
        iconPath.reset();
        iconPath.moveTo(width / 2 + 2 * unit, 6 * unit);
        iconPath.lineTo(width - 5 * unit, 6 * unit);
        iconPath.lineTo(width - 5 * unit, height / 4 + 2 * unit);
        iconPath.lineTo(width / 2 + 2 * unit, height / 4 + 2 * unit);
        iconPath.close();
        canvas.drawPath(iconPath, linePaint);
        // The same path is filled after stroking; the 80 prefix makes an eight-digit ARGB color at
        // about half alpha.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(unit);
        linePaint.setColor(Color.parseColor("#80" + colorHex));
        canvas.drawPath(iconPath, linePaint);
        canvas.drawText(bottomText, ShapeMath.intSubtractScaled(unit, 5, 4, width * 3 / 4), height / 4 + unit / 2, textPaint);
        linePaint.setStrokeWidth(unit / 4);
        linePaint.setColor(Color.parseColor("#" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        iconPath.reset();
        // With the same sample sizes this box spans (40,60) to (160,110), straddling the vertical
        // middle.
        iconPath.moveTo(4 * unit, height / 2 - 4 * unit);
        iconPath.lineTo(4 * unit, height / 2 + unit);
        iconPath.lineTo(width - 4 * unit, height / 2 + unit);
        iconPath.lineTo(width - 4 * unit, height / 2 - 4 * unit);
        iconPath.close();
        canvas.drawPath(iconPath, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(unit);
        linePaint.setColor(Color.parseColor("#80" + colorHex));
        canvas.drawPath(iconPath, linePaint);
        canvas.drawText(topText, width / 3, height / 3 - yOffset, textPaint);
        canvas.drawText(centerText, width / 2, height / 2, textPaint);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(unit);
        linePaint.setColor(Color.parseColor("#" + colorHex));
        // Each dot of radius unit/2 sits just inside a vertex of the outer outline, e.g. (160,40)
        // near the corner (170,30).
        canvas.drawCircle(width - 4 * unit, 3 * unit + unit, unit / 2, linePaint);
        canvas.drawCircle(width - 4 * unit, 3 * unit + height / 2, unit / 2, linePaint);
        canvas.drawCircle(4 * unit, 3 * unit + height / 2, unit / 2, linePaint);
        canvas.drawCircle(4 * unit, height / 4, unit / 2, linePaint);
        canvas.drawCircle(width / 4 + unit, 4 * unit, unit / 2, linePaint);
    }
    public String topText;
    public boolean selected;
    public boolean highlighted;
    public float scaleY;
    public float scaleX;

    public StatusIconView(final Context context) {
        super(context);
    }
}
