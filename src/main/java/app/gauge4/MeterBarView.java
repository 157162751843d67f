/*
 * Draws a memory meter shaped like a vessel: a filled dome cap, an outlined body with a stem above
 * it, and ten horizontal bars that light from the bottom as level rises. valueText sits over the
 * dome and the label along the bottom edge. The constructor derives integer geometry from width
 * and height. onDraw rebuilds one shared Path and restyles one shared Paint for each shape, so
 * each step sets its own style, width and colour first. A zero width or height leaves the drawing
 * objects unset and onDraw draws nothing; outside preview a touch listener is always installed and
 * a WidgetRefreshTask is posted when the size is non-zero.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.clock.WidgetTouchListener;
import app.util.ThemeState;
import app.widget3.WidgetRefreshTask;

public final class MeterBarView extends RelativeLayout implements RingGauge {
    public int height;
    /**
     * Baseline y of the bar being drawn; restarted at 85 % of the height on every onDraw.
     */
    public int tickY;
    public float padding;
    public float margin;
    public boolean animating;
    public boolean pressed;
    public final Context context;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public String colorHex;
    /**
     * Reach from the centre to each side wall, width / 3, so the body spans two thirds of the view
     * (100 each side for width 300).
     */
    public int halfWidth;
    public String label;
    public TextPaint textPaint;
    /**
     * strokeWidth is width / 30 by integer division, e.g. 10 for width 300; bar thickness and
     * insets are built from it.
     */
    public int strokeWidth, centerX;
    public String valueText;
    /**
     * Fill level on a 0-100 scale; bar i lights once it reaches 10 * (i + 1), the top bar only
     * above 99.
     */
    public float level;
    public int width;

    public MeterBarView(Context context, int width, int height, String hex, Typeface typeface, boolean preview) {
        super(context);
        this.label = "";
        this.valueText = "";
        this.colorHex = hex;
        this.context = context;
        this.typeface = typeface;
        // With a zero dimension no Paint or Path is created, and onDraw returns at its null check.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.strokeWidth = width / 30;
            this.centerX = width / 2;
            this.halfWidth = width / 3;
            this.paint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPaint.setColor(-1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.path = new Path();
            this.label = context.getResources().getString(R.string.memory);
            // Fixed sample values; level 70 lights seven bars.
            if (preview) {
                this.valueText = "35%";
                this.level = 70.0f;
                this.label = ThemeState.keyboardCache.get("MEMORY").label;
            } else {
                startAnimation();

            }
        }
        // This sits outside the size check, so the listener is registered even for a zero size.
        if (!preview) {
            setOnTouchListener(new WidgetTouchListener(this, context, width, height, context, 10));
        }

    }

    @Override
    public final void startAnimation() {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one; the task runs 350 ms later.
        Handler handler = new Handler();
        WidgetRefreshTask refreshTask = new WidgetRefreshTask(this, 28);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(refreshTask, 350L);
    }


    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // path is null only when the constructor received a zero width or height.
        if (this.path == null) {
            return;
        }
        this.path.reset();
        // Dome cap: a quadratic curve from the left wall to the right wall at 45 % height, pulled
        // toward a control point at 35 %; closing along the chord gives a filled lens whose peak,
        // halfway between the ends and the control point, is at 40 %.
        this.path.moveTo(this.centerX - this.halfWidth, (this.height * 45) / 100.0f);
        this.path.quadTo(this.centerX, (this.height * 35) / 100.0f, this.centerX + this.halfWidth, (this.height * 45) / 100.0f);
        this.path.close();
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(new StringBuilder("#99"), this.colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Body outline: down the right wall to 90 %, across the bottom, up the left wall, then the
        // same dome curve back, stroked rather than filled.
        this.path.moveTo(this.centerX + this.halfWidth, (this.height * 45) / 100.0f);
        this.path.lineTo(this.centerX + this.halfWidth, (this.height * 90) / 100.0f);
        this.path.lineTo(this.centerX - this.halfWidth, (this.height * 90) / 100.0f);
        this.path.lineTo(this.centerX - this.halfWidth, (this.height * 45) / 100.0f);
        this.path.quadTo(this.centerX, (this.height * 35) / 100.0f, this.centerX + this.halfWidth, (this.height * 45) / 100.0f);
        this.path.close();
        PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth / 3.0f);
        canvas.drawPath(this.path, this.paint);
        // The stem runs from the top edge to 40 % of the height, the dome's peak, so it meets the
        // curve.
        canvas.drawLine(this.centerX, 0.0f, this.centerX, (this.height * 40) / 100.0f, this.paint);
        // Bars start at 85 % of the height (255 for height 300 in integer arithmetic), and each
        // pass moves tickY through ShapeMath.intSubtractScaled.
        this.tickY = (this.height * 85) / 100;
        PaintUtils.applyColor(new StringBuilder("#BF"), this.colorHex, this.paint);
        for (int i = 0; i < 10; i++) {
            // The width and color are reset on every pass because a lit bar leaves them at two
            // strokes and full color.
            this.paint.setStrokeWidth(this.strokeWidth / 3.0f);
            PaintUtils.applyColor(new StringBuilder("#BF"), this.colorHex, this.paint);
            // Each bar is first drawn thin in the "#BF"-prefixed colour, inset one strokeWidth
            // from each wall (x 60 to 240 for width 300); a lit bar is then overdrawn at twice
            // strokeWidth in the plain colour.
            canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            // Each check matches one bar index: level 70 lights i = 0 to 6 and leaves 7 to 9 thin,
            // while level 9 lights none.
            if (this.level >= 10.0f && i == 0) {
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 20.0f && i == 1) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 30.0f && i == 2) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 40.0f && i == 3) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 50.0f && i == 4) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 60.0f && i == 5) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 70.0f && i == 6) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 80.0f && i == 7) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            if (this.level >= 90.0f && i == 8) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            // The top bar tests > 99, not >= 100, so a level of 99.5 already lights all ten.
            if (this.level > 99.0f && i == 9) {
                this.paint.setStrokeWidth(this.strokeWidth * 2);
                PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
                canvas.drawLine((this.centerX - this.halfWidth) + this.strokeWidth, this.tickY, (this.centerX + this.halfWidth) - this.strokeWidth, this.tickY, this.paint);
            }
            this.tickY = ShapeMath.intSubtractScaled(this.height, 4, 100, this.tickY);
        }
        this.textPaint.setTypeface(this.typeface);
        // valueText is centred on centerX with its baseline at 44 % of the height, inside the
        // dome; size width / 8, 37.5 for width 300.
        this.textPaint.setTextSize(this.width / 8.0f);
        canvas.drawText(this.valueText, this.centerX, (this.height * 44) / 100.0f, this.textPaint);
        this.path.reset();
        // The label path spans the full width at 97 % of the height, so CENTER alignment centres
        // it horizontally.
        this.path.moveTo(0.0f, (this.height * 97) / 100.0f);
        this.path.lineTo(this.width, (this.height * 97) / 100.0f);
        this.textPaint.setTextSize(this.width / 8.0f);
        canvas.drawTextOnPath(this.label, this.path, 0.0f, 0.0f, this.textPaint);
    }







    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setColor(String hex) {
        // Stored only; PaintUtils.applyColor reads it on the next draw.
        this.colorHex = hex;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        this.label = this.context.getResources().getString(R.string.memory);
        invalidate();
    }
}
