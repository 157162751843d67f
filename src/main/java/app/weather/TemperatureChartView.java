/*
 * Draws a vertical chain of five circles at centerX. Each circle is first filled, then outlined,
 * with one of value1 to value5 drawn near it and a short vertical line below each of the first
 * four circles. All positions come from the int fields centerX, topOffset, radius, spacing and
 * textSize, which the constructor does not set. onDraw draws nothing while textPaint is null.
 * refreshDelayed schedules a WidgetUpdateTask on a Handler; setText and setTypeface store the
 * colour string or the typeface and invalidate.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.gauge5.WidgetUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemeState;

public final class TemperatureChartView extends RelativeLayout implements FaceWidget {
    public int centerX;
    public String label;
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public float width;
    public float height;
    public Paint paint;
    public int radius;
    public boolean highlighted;
    public TextPaint textPaint;
    /**
     * The vertical distance between circle centres. Circle k is centred at topOffset + radius + k
     * * spacing, for k from 0 to 4.
     */
    public int spacing;
    public int topOffset;
    public int textSize;
    public Typeface typeface;
    public boolean dimmed;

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
        // Each call posts a separate task on the calling thread's Looper, to run 350 ms later.
        Handler handler = new Handler();
        WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 14);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(updateTask, 350L);
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only textPaint is checked, yet paint is dereferenced just below, so both have to be
        // assigned before a draw reaches this point.
        if (this.textPaint == null) {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        // First pass: all five circles filled with a colour built from the "#4D" prefix and label.
        // With topOffset 4, radius 20 and spacing 60, the centres are at y = 24, 84, 144, 204 and
        // 264.
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(new StringBuilder("#4D"), this.label, this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius)), ((float)this.radius), this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + this.spacing)), ((float)this.radius), this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + (this.spacing * 2))), ((float)this.radius), this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + (this.spacing * 3))), ((float)this.radius), this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + (this.spacing * 4))), ((float)this.radius), this.paint);
        // The outline stroke width equals topOffset, so the ring thickness tracks the top margin.
        this.paint.setStrokeWidth(((float)this.topOffset));
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), this.label, this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius)), ((float)this.radius), this.paint);
        // This y omits topOffset: with radius 20 and textSize 10 the baseline is 20 + 12.5 = 32.5,
        // inside the first circle, whose centre is at 24 when topOffset is 4.
        canvas.drawText(this.value1, ((float)this.centerX), ((float)this.radius) + ((float)this.textSize) * 5f / 4f, this.textPaint);
        // The connector runs from the circle's bottom, at topOffset + 2 * radius, down 2 *
        // textSize. With topOffset 4, radius 20 and textSize 10 it spans y = 44 to 64, which meets
        // the next circle's top exactly when spacing equals 2 * radius + 2 * textSize.
        canvas.drawLine(((float)this.centerX), ((float)(this.topOffset + this.radius * 2)), ((float)this.centerX), ((float)(this.topOffset + this.radius * 2 + this.textSize * 2)), this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + this.spacing)), ((float)this.radius), this.paint);
        canvas.drawText(this.value2, ((float)this.centerX), ((float)this.radius) + ((float)this.textSize) * 5f / 4f + ((float)this.spacing), this.textPaint);
        // The lower end of this connector is computed by PaintUtils.scaledSum from textSize,
        // radius, topOffset and spacing.
        canvas.drawLine(((float)this.centerX), ((float)(this.topOffset + this.radius * 2 + this.spacing)), ((float)this.centerX), PaintUtils.scaledSum(this.textSize, 2, this.radius * 2 + this.topOffset, this.spacing), this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + (this.spacing * 2))), ((float)this.radius), this.paint);
        canvas.drawText(this.value3, ((float)this.centerX), ((float)this.radius) + ((float)this.textSize) * 5f / 4f + ((float)(this.spacing * 2)), this.textPaint);
        canvas.drawLine(((float)this.centerX), ((float)(this.topOffset + this.radius * 2 + this.spacing * 2)), ((float)this.centerX), ((float)(this.topOffset + this.radius * 2 + this.spacing * 2 + this.textSize * 2)), this.paint);
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + (this.spacing * 3))), ((float)this.radius), this.paint);
        canvas.drawText(this.value4, ((float)this.centerX), ((float)this.radius) + ((float)this.textSize) * 5f / 4f + ((float)(this.spacing * 3)), this.textPaint);
        canvas.drawLine(((float)this.centerX), ((float)(this.topOffset + this.radius * 2 + this.spacing * 3)), ((float)this.centerX), ((float)(this.topOffset + this.radius * 2 + this.spacing * 3 + this.textSize * 2)), this.paint);
        // The fifth circle gets its outline and value but no connector, so the chain ends here.
        canvas.drawCircle(((float)this.centerX), ((float)(this.topOffset + this.radius + (this.spacing * 4))), ((float)this.radius), this.paint);
        canvas.drawText(this.value5, ((float)this.centerX), ((float)this.radius) + ((float)this.textSize) * 5f / 4f + ((float)(this.spacing * 4)), this.textPaint);
    }

    /**
     * Sets no layout field or paint, so a view built this way draws nothing until textPaint and
     * paint are assigned.
     */
    public TemperatureChartView(Context context) {
        super(context);
    }
}
