/*
 * Draws a speedometer-style battery dial. It shows two elliptical arcs spanning 110 degrees across
 * the top, a tick with a dot at each end, a translucent arc whose length is sweep, the label on a
 * short arc, and percentValue under a circle below. All geometry is integer math done once in the
 * constructor. When both dimensions are zero that setup is skipped and the paints stay null, so
 * onDraw returns at once. Outside preview mode a ViewRefresher is posted after 350 ms, and clear()
 * posts another.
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
import app.util.ThemeState;

public final class BatteryGaugeView extends RelativeLayout implements ViewListener {
    public final Context context;

    public int height, strokeWidth;
    public float margin, gap;

    public String label = "";
    public float angle;
    public int tickX, tickY;
    public int tickInnerX, tickInnerY;

    public float sweep, percentValue;
    public String colorHex;
    public Typeface typeface;
    public boolean animating, touchEnabled;

    public int centerX, centerY;
    public int radius, innerArcRadius;
    public int ringInset, arcRadius, innerArcHeight;

    public RectF arcBounds;
    public Path path;
    public Paint paint;
    public TextPaint textPaint;

    public BatteryGaugeView(Context context, int widthPx, int heightPx, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;

        if (widthPx != 0 || heightPx != 0) {
            this.height = heightPx;
            this.typeface = typeface;

            this.strokeWidth = widthPx / 40;
            this.centerX = widthPx / 2;
            // With width 400 and height 200: strokeWidth 10, centerX 200, centerY 250 - 15 = 235
            // (below the view's bottom), radius 200, ringInset 30, innerArcHeight 185, arcRadius
            // 230 and innerArcRadius 215.
            this.centerY = 5 * heightPx / 4 - strokeWidth * 3 / 2;
            this.radius = centerX;
            this.ringInset = strokeWidth * 3;

            this.innerArcHeight = radius - ringInset / 2;
            this.arcRadius = 3 * widthPx / 4 - strokeWidth * 7;
            this.innerArcRadius = arcRadius - ringInset / 2;

            arcBounds = new RectF();
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(widthPx / 15);
            label = context.getResources().getString(R.string.battery);

            // The preview sweep of 77 is 70% of the 110 degree dial, which matches percentValue
            // 70.
            if (preview) {
                percentValue = 70.0F;
                sweep = 77.0F;
            } else {
                Handler handler = new Handler();
                Runnable runnable = new ViewRefresher(this, 23);
                boolean showingPreview = ThemeState.showingPreview;
                handler.postDelayed(runnable, 350L);
            }
        }

        // Attached in every non-preview case, including a zero size where the drawing state was
        // never built.
        if (!preview) {
            this.setOnTouchListener(new TouchHandler2(this, context, widthPx, heightPx, context, 17));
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

    @Override
    public final void refresh() {

        label = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear() {
        Handler handler = new Handler();
        Runnable runnable = new ViewRefresher(this, 23);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint is null only when the constructor skipped setup for a zero size, so this
        // return keeps the uninitialized paints and bounds from being used.
        if (textPaint == null) {
            return;
        }
        textPaint.setTypeface(this.typeface);
        textPaint.setStyle(Paint.Style.FILL);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: strokeWidth 10 gives 2 px, and anything below 5 gives 0, which Android
        // draws as a one-pixel hairline.
        paint.setStrokeWidth(strokeWidth / 5);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        // Ellipse with horizontal radius arcRadius and vertical radius radius around (centerX,
        // centerY); the span from 215 to 325 degrees is symmetric about the top at 270.
        arcBounds.set((float) this.centerX - (float) this.arcRadius,
                (float) this.centerY - (float) this.radius,
                (float) this.centerX + (float) this.arcRadius,
                (float) this.centerY + (float) this.radius);
        canvas.drawArc(this.arcBounds, 215.0F, 110.0F, false, this.paint);
        // The second arc uses the same ellipse shrunk by ringInset on every side.
        this.arcBounds.set((float) this.centerX - (float) this.arcRadius + (float) this.ringInset,
                (float) this.centerY - (float) this.radius + (float) this.ringInset,
                (float) this.centerX + (float) this.arcRadius - (float) this.ringInset,
                (float) this.centerY + (float) this.radius - (float) this.ringInset);
        canvas.drawArc(this.arcBounds, 215.0F, 110.0F, false, this.paint);
        angle = 215f;

        // tick marks at both ends of the dial
        for (float index = 0f; index < 2f; index += 1f) {
            // Two passes place ticks at 215 and 325 degrees. Each tick runs from the outer ellipse
            // to a smaller one and ends in a dot of radius strokeWidth/2, drawn with textPaint in
            // the dial color.
            this.tickX = (int) ((double) this.centerX + Math.cos(Math.toRadians((double) angle)) * (double) this.arcRadius);
            this.tickY = (int) ((double) this.centerY + Math.sin(Math.toRadians((double) angle)) * (double) this.radius);
            // The inner ellipse radii use int math: 230*3/4 - 30 = 142 and 200*3/4 - 40 = 110 in
            // the example.
            this.tickInnerX = (int) ((double) this.centerX + Math.cos(Math.toRadians((double) angle)) * (double) (this.arcRadius * 3 / 4 - this.strokeWidth * 3));
            this.tickInnerY = (int) ((double) this.centerY + Math.sin(Math.toRadians((double) angle)) * (double) (this.radius * 3 / 4 - this.strokeWidth * 4));
            canvas.drawCircle((float) this.tickInnerX, (float) this.tickInnerY, this.strokeWidth / 2, this.textPaint);
            canvas.drawLine((float) this.tickX, (float) this.tickY, (float) this.tickInnerX, (float) this.tickInnerY, this.paint);
            angle += 110f;
        }

        paint.setStyle(Paint.Style.STROKE);
        // With six hex digits in colorHex, the "#80" prefix forms a #AARRGGBB value at half alpha.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), colorHex, paint);
        paint.setStrokeWidth(strokeWidth * 3);
        this.arcBounds.set((float) this.centerX - (float) this.innerArcRadius, (float) this.centerY - (float) this.innerArcHeight, (float) this.centerX + (float) this.innerArcRadius, (float) this.centerY + (float) this.innerArcHeight);
        // sweep is measured in degrees from the dial's left end, so a value of 110 fills the whole
        // dial.
        canvas.drawArc(this.arcBounds, 215.0F, this.sweep, false, this.paint);
        // -1 is 0xFFFFFFFF, opaque white.
        textPaint.setColor(-1);
        arcBounds.set(ShapeMath.intSubtractScaled(arcRadius, 3, 4, centerX),
                ShapeMath.intSubtractScaled(innerArcHeight, 3, 4, centerY),
                PaintUtils.scaledEnd(arcRadius, 3, 4, centerX),
                PaintUtils.scaledEnd(innerArcHeight, 3, 4, centerY));
        path.reset();
        // The label arc covers 250 to 290 degrees, 40 degrees centered on the top, and center
        // alignment puts the text at its middle.
        this.path.addArc(this.arcBounds, 250.0F, 40.0F);
        canvas.drawTextOnPath(this.label, this.path, 0.0F, 0.0F, this.textPaint);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), colorHex, paint);
        // The circle is centered at three quarters of the height with radius radius/5, 40 px in
        // the example. It is filled at "#4D" alpha first, then outlined in the full color.
        canvas.drawCircle((float) this.centerX, (float) (3 * this.height / 4), this.radius / 5, this.paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle((float) this.centerX, (float) (3 * this.height / 4), this.radius / 5, this.paint);
        // The cast truncates, so 69.9 shows as "69%"; the baseline sits at height - 4 stroke +
        // stroke/4, which is 162 px in the example.
        String percentText = PaintUtils.appendIntWithSuffix(new StringBuilder(), (int) this.percentValue, "%");
        canvas.drawText(percentText, (float) this.centerX, (float) (this.height - this.strokeWidth * 4 + this.strokeWidth / 4), this.textPaint);
    }
}
