/*
 * Draws five stacked tab-shaped bands, one under the other. Each band is filled and then outlined
 * along the same path, with a line of text centred on a baseline inside it. The constructor
 * derives every size from the widget width and height. In preview mode it fills sample temperature
 * strings; otherwise it schedules a WidgetUpdateTask on a Handler and installs a
 * TouchActionHandler. onDraw calls drawCurveRow once per row, and drawCurveRow rebuilds the shared
 * curvePath, paints it, then reuses the same path as the text baseline.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

public final class CurveForecastView extends RelativeLayout implements FaceWidget {
    public int cellSize;
    /**
     * Starts as colorHex and is only passed to PaintUtils.applyColor, so setText changes the band
     * colour rather than any drawn text.
     */
    public String label;
    public Path curvePath;
    public boolean dimmed;
    public boolean highlighted;
    public Paint paint;
    public int rowSpacing;
    public final ThemePrefs source;
    public int topOffset;
    public TextPaint textPaint;
    public Typeface typeface;
    public int width2;
    public float width;
    public float height;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;

    public CurveForecastView(Context context, int widthPx, int heightPx, String colorHex, Typeface typeface, boolean isPreview, ThemePrefs source) {
        super(context);
        this.text1 = "";
        this.text2 = "";
        this.text3 = "";
        this.text4 = "";
        this.text5 = "";
        this.text6 = "";
        this.label = colorHex;
        this.source = source;
        // Sizing runs only when at least one dimension is non-zero; otherwise paint, curvePath and
        // textPaint stay null and onDraw returns at its null check. Example: widthPx 260 and
        // heightPx 500 give cellSize 20, rowSpacing 100, stroke 20/6 ≈ 3.33 and text size 26.
        if(widthPx != 0 || heightPx != 0) {
            this.width2 = widthPx;
            this.typeface = typeface;
            this.cellSize = widthPx / 13;
            this.rowSpacing = heightPx / 5;
            this.topOffset = ShapeMath.divideRemaining(this.cellSize, 2, this.rowSpacing, 2);
            // The flag 1 is Paint.ANTI_ALIAS_FLAG for both paints, and colour -1 below is opaque
            // white (0xFFFFFFFF).
            this.paint = new Paint(1);
            this.paint.setStrokeWidth(((float)this.cellSize) / 6f);
            this.curvePath = new Path();
            this.textPaint = new TextPaint(1);
            this.textPaint.setTextSize(((float)widthPx) / 10f);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(-1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
        }

        if(isPreview) {
            // Sample values for the preview
            this.text2 = "5 - 12" + '\u00B0' + "C";
            this.text3 = "2 - 5" + '\u00B0' + "C";
            this.text4 = "15 - 22" + '\u00B0' + "C";
            this.text5 = "6 - 15" + '\u00B0' + "C";
            this.text6 = "2 - 10" + '\u00B0' + "C";
        }
        else {
            // new Handler() binds to the calling thread's Looper, so the constructor must run on a
            // thread that has one, normally the UI thread; the task runs there 350 ms later.
            Handler handler = new Handler();
            WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 15);
            boolean showingPreview = ThemeState.showingPreview;
            handler.postDelayed(updateTask, 350L);
        }

        if(!isPreview) {
            TouchActionHandler touchHandler = new TouchActionHandler(this, context, widthPx, heightPx, context, 8);
            this.setOnTouchListener(touchHandler);
        }
    }

    @Override  // app.weather.FaceWidget
    public final void setText(String label) {
        this.label = label;
        this.invalidate();
    }

    @Override  // app.weather.FaceWidget
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override  // app.weather.FaceWidget
    public final void updateDays() {
    }

    @Override  // app.weather.FaceWidget
    public final void refreshDelayed() {
        // Each call posts its own task, so several calls within 350 ms queue several separate
        // runs.
        Handler handler = new Handler();
        WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 15);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(updateTask, 350L);
    }

    /**
     * Builds one band centred on rowY, 2 * topOffset tall: a straight top edge from x=0 to three
     * quarters of width2, then a quadratic curve through the control point (width2 - cellSize,
     * rowY) down to the bottom edge, then a straight line back to x=0. With width2 260 and
     * cellSize 20, the edges end at x=195, the control point sits at x=240 and the curve's tip
     * reaches x=217.5.
     */
    public final void drawCurveRow(Canvas canvas, int rowY, String text) {
        this.curvePath.reset();
        this.curvePath.moveTo(0f, ((float)(rowY - this.topOffset)));
        // width2 * 3 is integer arithmetic before the float division, so width2 260 gives 780 / 4f
        // = 195.0.
        this.curvePath.lineTo(this.width2 * 3 / 4f, ((float)(rowY - this.topOffset)));
        this.curvePath.quadTo(((float)(this.width2 - this.cellSize)), ((float)rowY), this.width2 * 3 / 4f, ((float)(rowY + this.topOffset)));
        this.curvePath.lineTo(0f, ((float)(rowY + this.topOffset)));
        // The same path is filled and then stroked, and each pass first gets a colour from
        // applyColor built from a different prefix and label.
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(new StringBuilder("#4D"), this.label, this.paint);
        canvas.drawPath(this.curvePath, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), this.label, this.paint);
        canvas.drawPath(this.curvePath, this.paint);
        // The path is rebuilt as the text baseline from topOffset, rowY and cellSize; with CENTER
        // alignment, drawTextOnPath centres the text along that baseline's length.
        this.curvePath.reset();
        ShapeMath.moveToAddQuotient(this.topOffset, 3f, ((float)rowY), this.curvePath, ((float)this.cellSize));
        ShapeMath.lineToAdded(this.topOffset, 3f, ((float)rowY), this.curvePath, this.width2 * 3 / 4f);
        canvas.drawTextOnPath(text, this.curvePath, 0f, 0f, this.textPaint);
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint, paint and curvePath are created together, so this one check also covers
        // drawCurveRow's use of the other two.
        if(this.textPaint == null) {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        // Rows are rowSpacing apart, and the first sits at topOffset + cellSize / 4. With cellSize
        // 20, rowSpacing 100 and topOffset t, the rows fall at t+5, t+105, t+205, t+305 and t+405.
        this.drawCurveRow(canvas, this.topOffset + this.cellSize / 4, this.text2);
        this.drawCurveRow(canvas, this.topOffset + this.cellSize / 4 + this.rowSpacing, this.text3);
        this.drawCurveRow(canvas, this.topOffset + this.cellSize / 4 + this.rowSpacing * 2, this.text4);
        this.drawCurveRow(canvas, this.topOffset + this.cellSize / 4 + this.rowSpacing * 3, this.text5);
        this.drawCurveRow(canvas, this.topOffset + this.cellSize / 4 + this.rowSpacing * 4, this.text6);
    }
}
