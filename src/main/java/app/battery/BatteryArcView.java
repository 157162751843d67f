/*
 * Draws a quarter-circle battery dial. Its circle is centered on the view's left edge at half
 * height, so each arc runs clockwise from the top of the circle (270 degrees) to its right side.
 * Every size derives from thickness, a fortieth of the width, which the constructor fixes. onDraw
 * reuses one Paint, TextPaint, Path and RectF and overwrites tempRadius at each stage. statusText
 * is drawn along an arc and percentText along a short horizontal line; outside preview mode a
 * delayed ViewTask is posted and a TouchHandler attached, and clear() posts the same task again.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.TouchHandler;

public final class BatteryArcView extends RelativeLayout implements ViewListener {
    public final float width;
    public final float height;
    public final float thickness;

    public float margin, gap;
    public final float centerX;
    public final float centerY;
    public String statusText = "";
    public String percentText = "";

    public String colorHex;
    public Typeface typeface;
    public boolean animating, touchEnabled;

    public final RectF arcBounds;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public float tempRadius, tempInner;
    public final Context context;
    public double angleRadians, angleDegrees;
    public float tickX, tickY, tickInnerX, tickInnerY, baseOffset;

    public BatteryArcView(float widthPx, float heightPx, Context context, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.width = widthPx;
        this.height = heightPx;

        // Base unit for every stroke, radius and text size below; a 400 px wide view gives
        // thickness 10 and centerX 200, the numbers used in later examples.
        thickness = widthPx / 40f;

        centerX = widthPx / 2f;
        centerY = heightPx / 2f;

        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        statusText = context.getResources().getString(R.string.battery);
        // Preview mode shows fixed sample text and skips both the delayed task and the touch
        // listener.
        if (preview) {
            statusText = "Battery";
            percentText = "80%";
        } else {
            // new Handler() binds to the calling thread's Looper, so the view has to be
            // constructed on a thread that has one, such as the main thread.
            new Handler().postDelayed(new ViewTask(this, 26), 350L);
        }

        if (!preview) {
            this.setOnTouchListener(new TouchHandler(this, context, context, 3));
        }
    }

    @Override
    public final void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Reloads the localized label into statusText and redraws.
     */
    @Override
    public final void refresh() {
        Context context = this.context;
        statusText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear() {
        Handler handler = new Handler();
        Runnable runnable = new ViewTask(this, 26);
        long delay = 350;
        handler.postDelayed(runnable, delay);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);
        Paint paint = this.paint;
        paint.setStrokeWidth(this.thickness / 5.0F);

        // The color string is "#" followed by colorHex, so colorHex must be bare hex digits;
        // otherwise Color.parseColor throws IllegalArgumentException.
        paint.setColor(Color.parseColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.STROKE, "#").append(this.colorHex).toString()));

        // Thin outer arc at centerX minus four thickness, 160 px in the example; a left bound of
        // -r and a right bound of r put the circle's center at x = 0.
        float radius = this.centerX - this.thickness * 4.0F;
        tempRadius = radius;
        RectF bounds = this.arcBounds;
        bounds.set(-this.tempRadius,
                this.centerY - this.tempRadius,
                this.tempRadius,
                this.centerY + this.tempRadius);
        canvas.drawArc(bounds, 270.0F, 90.0F, false, paint);
        radius = PaintUtils.scaleRadius(this.thickness, 3f, 2f, this.centerX);
        tempRadius = radius;
        bounds.set(-this.tempRadius,
                this.centerY - this.tempRadius,
                this.tempRadius,
                this.centerY + this.tempRadius);
        paint.setStrokeWidth(this.thickness);
        canvas.drawArc(bounds, 270.0F, 90.0F, false, paint);
        paint.setStrokeWidth(this.thickness * 2f);
        // Ticks run from the outer radius (centerX - 4 thickness) inward to centerX - 6 thickness,
        // 160 to 140 px in the example, each stroked at twice the thickness.
        radius = this.centerX - this.thickness * 4f;
        tempRadius = radius;
        radius = this.centerX - this.thickness * 6f;
        tempInner = radius;

        // alternating scale ticks every 10 degrees
        angleDegrees = 5.0;
        // 72 steps that start at 5 degrees and add 10 each time cover 5 to 715 degrees, two full
        // turns; even steps are translucent white and odd steps green.
        for (int i = 0; i <= 71; i++) {
            angleRadians = angleDegrees * Math.PI / 180.0;
            tickX = (float) ShapeMath.sineOffset(angleRadians, tempRadius, 0.0D);
            tickY = (float) ShapeMath.cosineOffset(angleRadians, tempRadius, centerY);
            tickInnerX = (float) ShapeMath.sineOffset(angleRadians, tempInner, 0.0D);
            tickInnerY = (float) ShapeMath.cosineOffset(angleRadians, tempInner, centerY);

            if (i % 2 == 0) {
                paint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                paint.setColor(Color.parseColor("#a9f505"));
            }

            canvas.drawLine(tickX, tickY, tickInnerX, tickInnerY, paint);
            angleDegrees += 10.0;
        }

        paint.setStrokeWidth(this.thickness / 5.0F);
        // Inner thin arc at half of centerX minus two thickness, 80 px in the example.
        radius = this.centerX / 2.0F - this.thickness * 2.0F;
        tempRadius = radius;
        bounds.set(-this.tempRadius,
                centerY - tempRadius,
                tempRadius,
                centerY + tempRadius);
        canvas.drawArc(bounds, 270F, 90.0F, false, paint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(thickness * 2f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        // The label arc's radius is half of centerX, 100 px in the example, and center alignment
        // places statusText at the midpoint of the quarter arc.
        radius = this.centerX - this.centerX / 2.0F;
        tempRadius = radius;
        bounds.set(-this.tempRadius,
                this.centerY - this.tempRadius,
                this.tempRadius,
                this.centerY + this.tempRadius);
        Path path = this.path;
        path.reset();
        path.addArc(bounds, 270.0F, 90.0F);
        canvas.drawTextOnPath(statusText, path, 0.0F, 0.0F, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(5f * thickness / 2f);
        path.reset();
        // percentText follows a line along the circle's horizontal center, from x = 0 to the inner
        // arc's radius, and the negative vertical offset lifts it two thickness above that line.
        path.moveTo(0.0F, centerY);
        path.lineTo(centerX / 2f - thickness * 2f, centerY);
        canvas.drawTextOnPath(percentText, path, 0.0F, -this.thickness * 2.0F, textPaint);
    }
}
