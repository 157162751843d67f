/*
 * Draws a circular battery gauge: three concentric broken rings whose gap ends drop vertical lines
 * to the bottom edge, an inner arc whose sweep follows the battery percent, a gradient ring, and
 * vertical text for the label and the value. onDraw recomputes the geometry from the width and
 * height stored by the constructor, and it reuses one RectF and two Paths for every shape. The
 * constructor builds these objects only when both dimensions are nonzero. Preview mode then fixes
 * the label and 70 percent, and live mode posts a ViewRefresher after 350 ms. Live mode installs a
 * touch handler whatever the size.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;

public final class BatteryCircleView extends RelativeLayout implements ViewListener {

    // Fields.
    public String label;
    public String colorHex;
    public Typeface typeface;
    public float width;
    public float height;
    public final Context context;
    public boolean touchDown;
    public boolean touchMoved;
    public float downX;
    public float downY;
    public float centerXCoord;
    public float centerYCoord;
    public float radius;
    public float sweepAngle;
    public float strokeWidth;
    public float outer;
    public float inner;

    // Paints.
    public Paint linePaint;
    public TextPaint textPaint;

    // Arcs.
    public Path swipeArc;
    public RectF bounds;

    // Gauge notch.
    public double AMPMScaleProgressAngle; // Current tick angle, in degrees.
    public float xCoord2;
    public float yCoord2;

    // Path for ticks and text.
    public final Path linePath;

    // Fill of the inner circle.
    public LinearGradient textBitmapCanvasShader;

    // Battery level, in percent.
    public float percent = 0F;
    public float swipePercentGaugePaddingQuadruple;


    /**
     * When animated is true the view is a static preview at 70 percent with no touch handling.
     * Otherwise it listens for touches and schedules a delayed ViewRefresher task.
     */
    public BatteryCircleView(Context context, int viewWidth, int viewHeight, String colorHex, Typeface typeface, boolean animated) {
        super(context);

        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        linePath = new Path();

        // Only set up the gauge when the view has dimensions.
        if (viewWidth != 0 && viewHeight != 0) {
            width = viewWidth;
            height = viewHeight;

            // strokeWidth, a 35th of the width, sets every ring spacing; for a 350 px wide view it
            // is 10, and the label line sits 20 px from the left edge.
            strokeWidth = width / 35;
            swipePercentGaugePaddingQuadruple = strokeWidth * 2;

            bounds = new RectF();
            linePaint = new Paint();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            swipeArc = new Path();
            // A vertical gradient from opaque black at the top of the view to opaque white at the
            // bottom, clamped beyond that range.
            textBitmapCanvasShader = new LinearGradient(0, 0, 0, height, 0xFF000000, 0xFFffffff, Shader.TileMode.CLAMP);
            label = context.getResources().getString(R.string.battery);

            if (animated) {
                label = ThemeState.keyboardCache.get("BATTERY").label;
                percent = 70;
            }
            else {
                new Handler().postDelayed(new ViewRefresher(this, 3), 350L);
            }
        }

        if (!animated) {
            this.setOnTouchListener(new TouchHandler2(this, context, viewWidth, viewHeight, context, 5));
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
        new Handler().postDelayed(new ViewRefresher(this, 3), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth/5);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, linePaint);
        // Clears the gradient that the previous draw left on linePaint; without this step the
        // rings would be stroked with the gradient.
        linePaint.setShader(null);

        centerXCoord = width / 2;
        centerYCoord = height / 2;

        linePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, linePaint);

        // Outer ring.
        swipeArc.reset();
        // The outer ring radius is a third of the width less one stroke: 106.7 for a 350 px view.
        radius = (width / 3) - strokeWidth;
        bounds.set(centerXCoord - radius, centerYCoord - radius, centerXCoord + radius, centerYCoord + radius);
        float rotation = 50;
        // Arc angles run clockwise from three o'clock, with 90 at the bottom, and a negative sweep
        // runs backward. This arc covers 50 to -60 degrees and the next covers 165 to 115, which
        // leaves a bottom gap between 50 and 115 degrees.
        swipeArc.addArc(bounds, rotation, -110);
        rotation = 165;
        swipeArc.addArc(bounds, rotation, -50);
        AMPMScaleProgressAngle = 50;
        // Takes the point on the ring at this angle; the line then drops straight down to the
        // bottom edge, marking one end of the gap.
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.reset();
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        AMPMScaleProgressAngle = 115;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        // Middle ring.
        radius = PaintUtils.scaledOffset(strokeWidth, 5, 2, width / 3);
        bounds.set(centerXCoord - radius, centerYCoord - radius, centerXCoord + radius, centerYCoord + radius);

        rotation = 110;
        // swipeArc is not reset after the outer ring, so drawing it here strokes the outer and
        // middle arcs together. The middle arcs cover 110 to 250 and 55 to 5 degrees, which leaves
        // a bottom gap between 55 and 110.
        swipeArc.addArc(bounds, rotation, 140);
        rotation = 55;
        swipeArc.addArc(bounds, rotation, -50);
        canvas.drawPath(swipeArc, linePaint);
        canvas.drawPath(swipeArc, linePaint);

        AMPMScaleProgressAngle = 55;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.reset();
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        AMPMScaleProgressAngle = 110;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        // Inner ring.
        radius = (width / 3) - 4 * strokeWidth;
        // The inner radius is a third of the width less four strokes: 76.7 in the 350 px example.
        bounds.set(centerXCoord - radius, centerYCoord - radius, centerXCoord + radius, centerYCoord + radius);

        rotation = 100;
        swipeArc.addArc(bounds, rotation, 140);
        rotation = 60;
        swipeArc.addArc(bounds, rotation, -50);
        // The path still holds the outer and middle arcs, so this stroke repeats them along with
        // the inner arcs at 100 to 240 and 60 to 10 degrees.
        canvas.drawPath(swipeArc, linePaint);
        canvas.drawPath(swipeArc, linePaint);

        AMPMScaleProgressAngle = 60;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.reset();
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        AMPMScaleProgressAngle = 100;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        // Besides the gap ends at 60 and 100, the inner ring drops lines at 70, 80 and 90 degrees,
        // one every 10 degrees across its gap; at 90 the point lies directly below the center, at
        // x = centerXCoord.
        AMPMScaleProgressAngle = 70;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        AMPMScaleProgressAngle = 80;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        AMPMScaleProgressAngle = 90;
        xCoord2 = (float) (centerXCoord + radius*Math.cos(Math.toRadians(AMPMScaleProgressAngle)));
        yCoord2 = (float) (centerYCoord + radius*Math.sin(Math.toRadians(AMPMScaleProgressAngle)));
        linePath.moveTo(xCoord2, yCoord2);
        linePath.lineTo(xCoord2, height);
        canvas.drawPath(linePath, linePaint);
        linePath.reset();

        // Clears all ring arcs so that the level arc below is drawn on its own.
        swipeArc.reset();

        // Battery level arc.
        sweepAngle = percent * 360 / 100;

        // The level arc sweeps percent of a full turn, 252 degrees clockwise from three o'clock at
        // 70 percent, and is stroked 1.5 strokes wide.
        linePaint.setStrokeWidth(strokeWidth * 3 / 2);
        PaintUtils.applyColor(new StringBuilder("#80"), colorHex, linePaint);
        // Six strokes in from the outer third (56.7 in the example), which is inside the inner
        // ring.
        radius = (width / 3) - 6 * strokeWidth;
        bounds.set(centerXCoord - radius, centerYCoord - radius, centerXCoord + radius, centerYCoord + radius);
        swipeArc.addArc(bounds, 0, sweepAngle);
        canvas.drawPath(swipeArc, linePaint);
        linePaint.setShader(textBitmapCanvasShader);
        // The paint is still in stroke style, so this draws a full ring with the gradient at the
        // same radius and width, over the level arc.
        canvas.drawCircle(centerXCoord, centerYCoord, radius, linePaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);

        // Label.
        textPaint.setTextSize(width / 12);
        textPaint.setStyle(Paint.Style.FILL);
        linePath.reset();
        // The label runs down a vertical line spanning the full height, and center alignment puts
        // it midway along that line.
        linePath.moveTo(swipePercentGaugePaddingQuadruple, 0);
        linePath.lineTo(swipePercentGaugePaddingQuadruple, height);
        canvas.drawTextOnPath(label, linePath, 0F, 0F, textPaint);

        // Value.
        textPaint.setTextSize(width / 14);
        linePath.reset();
        ShapeMath.moveToSubtractQuotient(width, 3, height / 2, linePath, centerXCoord - strokeWidth);
        linePath.lineTo(centerXCoord - strokeWidth, height / 2 + (width / 3));
        // percent is truncated to an int for the value text, so 70.9 is shown as 70.
        canvas.drawTextOnPath(PaintUtils.appendSuffix(new StringBuilder(), (int) percent, "%"), linePath, 0F, 0F, textPaint);
    }
}
