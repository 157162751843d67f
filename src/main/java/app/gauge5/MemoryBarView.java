/*
 * Draws a RAM panel: a white rounded outline over the top two thirds, then a white bar track near
 * the bottom with a coloured fill proportional to usagePercent, then the percentage and label
 * text. When z is true, it shows a fixed 65%. Otherwise it posts a StatusUpdateTask 350 ms later
 * and installs a touch handler. onDraw reuses the one path field and resets it before each shape.
 */
package app.gauge5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.gauge4.StatusUpdateTask;
import app.geometry.ShapeMath;
import app.util.ThemeState;

public final class MemoryBarView extends RelativeLayout implements MetricView {
    public float touchX;
    public float touchY;
    public final Context appContext;
    public String colorHex;
    public Typeface typeface;
    public final float width;
    public final float height;
    public boolean animating;
    public boolean visible;

    public final float strokeWidth;
    public final Paint strokePaint;
    public final TextPaint textPaint;
    public String label;
    public String valueText;
    public final Path path;
    public long startTime;
    public long usagePercent;

    public MemoryBarView(float width, float height, Context appContext, Typeface typeface, String colorHex, boolean z) {
        super(appContext);
        this.label = "";
        this.valueText = "";
        this.appContext = appContext;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // strokeWidth is the inset unit for outline and bar. For example, width 400 gives 10.
        this.strokeWidth = width / 40.0f;
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // The corner effect rounds the outline rectangle's corners with a 5-pixel radius.
        this.strokePaint.setPathEffect(new CornerPathEffect(5.0f));
        this.textPaint = new TextPaint(1);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint.setStrokeJoin(Paint.Join.ROUND);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path = new Path();
        this.label = appContext.getResources().getString(R.string.ram);
        if (z) {
            this.usagePercent = 65L;
            this.valueText = "65%";
        } else {
            // Live mode posts the delayed StatusUpdateTask on the constructing thread's Looper.
            boolean showingPreview = ThemeState.showingPreview;
            new Handler().postDelayed(new StatusUpdateTask(this, 25), 350L);
        }
        if (!z) {
            setOnTouchListener(new ViewTouchHandler(this, appContext, width, height, appContext, 18));
        }
    }

    @Override
    public final void setColor(String str) {
        this.colorHex = str;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        // Unlike the circle gauge, the label is reset here without ellipsizing.
        this.label = this.appContext.getResources().getString(R.string.ram);
        invalidate();
    }

    /**
     * Posts the same delayed StatusUpdateTask as the live constructor path.
     */
    @Override
    public final void startUpdates() {
        boolean showingPreview = ThemeState.showingPreview;
        new Handler().postDelayed(new StatusUpdateTask(this, 25), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.strokePaint;
        paint.setColor(Color.parseColor("#FFFFFF"));
        float sw = this.strokeWidth;
        paint.setStrokeWidth(sw / 2.0f);
        Path p = this.path;
        p.reset();
        // The outline is inset by one unit on the top, left and right, and its bottom edge lies at
        // two thirds of the height, the line the text is drawn along.
        p.moveTo(sw, sw);
        p.lineTo(this.width - sw, sw);
        p.lineTo(this.width - sw, (2.0f * this.height) / 3.0f);
        p.lineTo(sw, (2.0f * this.height) / 3.0f);
        p.lineTo(sw, sw);
        p.close();
        canvas.drawPath(p, paint);
        // The bar is height/10 thick with round caps, and it sits at seven eighths of the height.
        paint.setStrokeWidth(this.height / 10.0f);
        p.reset();
        p.moveTo(2.0f * sw, this.height - (this.height / 8.0f));
        // The track ends at width - 2*sw. The coloured fill below uses the same helper and y
        // arguments, so both lie on one line.
        ShapeMath.lineToSubtracted(this.height, 8.0f, this.height, p, this.width - (2.0f * sw));
        canvas.drawPath(p, paint);
        // "#" + colorHex must parse as six or eight hex digits, or parseColor throws.
        paint.setColor(Color.parseColor("#" + this.colorHex));
        // Filled part of the bar, proportional to the usage percentage
        float fillWidth = ((float) this.usagePercent) / 100.0f * (this.width - (4.0f * sw));
        p.reset();
        p.moveTo(2.0f * sw, this.height - (this.height / 8.0f));
        // For example, width 400, sw 10 and 65% give a fill of 0.65 * 360 = 234, ending at x = 254
        // on a track from 20 to 380.
        ShapeMath.lineToSubtracted(this.height, 8.0f, this.height, p, (2.0f * sw) + fillWidth);
        canvas.drawPath(p, paint);
        TextPaint textPaint = this.textPaint;
        textPaint.setTextSize(this.height / 4.0f);
        textPaint.setTypeface(this.typeface);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        p.reset();
        p.moveTo(0.0f, (2.0f * this.height) / 3.0f);
        p.lineTo(this.width, (2.0f * this.height) / 3.0f);
        // A negative vertical offset lifts text above the line, so the value sits 1.5 units above
        // the outline's bottom edge.
        canvas.drawTextOnPath(this.valueText, p, 0.0f, (-3.0f * sw) / 2.0f, textPaint);
        // The label is one unit smaller and raised by height/3 + sw, so it sits above the value on
        // the same path.
        textPaint.setTextSize((this.height / 4.0f) - sw);
        canvas.drawTextOnPath(this.label, p, 0.0f, (-this.height) / 3.0f - sw, textPaint);
    }
}
