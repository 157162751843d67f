/*
 * Draws a battery gauge as a RelativeLayout. onDraw paints a double hairline arc that runs round
 * the bottom from 340° to 200° in Canvas angles, and fills the open top with a tick scale marked
 * 0% near 205° and 100% at 340°. Over this it draws a translucent charge arc whose length is
 * dialLengthFactor degrees, a small circle at the top, an icon near the bottom, and chargePercent
 * as text at the top. The constructor derives every radius and stroke from the view size and
 * either sets sample values or posts a delayed ViewRefresher and installs a TouchHandler2.
 * setLabel and setFont change the colour name or typeface and invalidate the view, so onDraw
 * repaints from the updated fields.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

/*
** Circular battery percent dial: arcs, tick marks, a charge icon and percent labels
*/
public final class PercentDialView extends RelativeLayout implements ViewListener
{
    public final Context context;
    public String percentText;
    public int centerX;
    public int centerY;
    /**
     * Radius of the outer arc and the outer end of each tick.
     */
    public int dialRadius;
    public int strokeWidth;
    public RectF dialBounds;
    public int tickWidth;
    public Path textPath;
    public Paint dialPaint;
    /**
     * A radius, not a width: onDraw sets it to dialRadius − strokeWidth and later moves it one
     * more strokeWidth inward.
     */
    public int ringWidth;
    public TextPaint textPaint;
    public Typeface typeface;
    public int dialHalfSize;
    public Drawable chargeDrawable;
    public Drawable dischargeDrawable;
    public Drawable idleDrawable;
    public int viewHeight;
    /**
     * Sweep in degrees of the translucent charge arc.
     */
    public float dialLengthFactor;
    /**
     * Value printed with a "%" suffix at the top; this class ties it to dialLengthFactor only in
     * the default sample.
     */
    public int chargePercent;
    /**
     * labelX, labelY, pointX and pointY are scratch coordinates that each label and dot step
     * overwrites.
     */
    public float labelX;
    public float labelY;
    public float pointX;
    public float pointY;
    public double angleRadians;
    public boolean labelGap;
    public boolean innerRingRadius;
    public float sweepWidth;
    public float arcGap;

    public PercentDialView(Context context, int viewSize, int dialSize, String percentText, Typeface labelTypeface, boolean defaultDial)
    {
        super(context);
        this.context = context;
        this.percentText = percentText;

        if (viewSize != 0 || dialSize != 0)
        {
            this.viewHeight = dialSize;
            this.typeface = labelTypeface;
            // Example with viewSize 600: strokeWidth 10, dialHalfSize 30 (used as the icon
            // half-size and as the label offset), tickWidth 2, centre 300 and dialRadius 280;
            // widths under 60 make strokeWidth 0.
            this.strokeWidth = viewSize / 60;
            this.dialHalfSize = this.strokeWidth * 3;
            this.tickWidth = this.strokeWidth / 4;
            this.centerX = viewSize / 2;
            this.centerY = dialSize / 2;
            this.dialRadius = this.centerX - (this.strokeWidth * 2);
            this.textPath = new Path();
            this.dialBounds = new RectF();
            this.dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setAntiAlias(true);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setLinearText(true);
            this.textPaint.setStrokeWidth(this.strokeWidth);
            this.chargeDrawable = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            this.dischargeDrawable = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
            this.idleDrawable = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);

            if (defaultDial) {
                this.chargePercent = 70;
                // 252° is 70% of 360, so the sample arc agrees with the sample value of 70.
                this.dialLengthFactor = 126.0f + 126.0f;
            }
            else
            {
                // new Handler() binds to the calling thread's Looper; the refresher runs 350 ms
                // later.
                Handler handler = new Handler();
                ViewRefresher refresher = new ViewRefresher(this, 21);
                boolean previewing = ThemeState.showingPreview;
                handler.postDelayed(refresher, 350);
            }
        }

        // Only a non-default dial responds to touch.
        if (!defaultDial)
            this.setOnTouchListener(new TouchHandler2(this, context, viewSize, dialSize, context, 16));
    }

    @Override
    public final void setLabel(String percentText)
    {
        // Despite its name, percentText is passed to PaintUtils as the colour name in onDraw and
        // is never drawn as text.
        this.percentText = percentText;
        this.invalidate();
    }

    @Override
    public final void setFont(Typeface typeface)
    {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void refresh()
    {
        /* nothing to do */
    }

    @Override
    public final void clear()
    {
        // Changes no field; it only reposts the same delayed ViewRefresher as the constructor.
        Handler handler = new Handler();
        ViewRefresher refresher = new ViewRefresher(this, 21);
        boolean previewing = ThemeState.showingPreview;
        handler.postDelayed(refresher, 350);
    }

    /* Draws a radial line at the given angle from the outer radius to the inner radius */
    public final void drawTick(Canvas canvas, int innerR, double angle, int outerR)
    {
        // Angles are in radians with Canvas orientation (cos for x, sin for y, y pointing down),
        // matching drawArc's degrees. The line runs from outerR to innerR, so swapping the two
        // radii draws the same segment in reverse.
        float startX = centerX + (float) Math.cos(angle) * outerR;
        float startY = centerY + (float) Math.sin(angle) * outerR;
        float endX = centerX + (float) Math.cos(angle) * innerR;
        float endY = centerY + (float) Math.sin(angle) * innerR;
        canvas.drawLine(startX, startY, endX, endY, dialPaint);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        textPath.reset();
        dialPaint.setDither(true);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(tickWidth);
        // A "#" prefix plus the colour name sets the hairline colour; the "#4D" variant below is
        // used for the translucent charge arc.
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), percentText, dialPaint);
        dialBounds.set(centerX - dialRadius, centerY - dialRadius, centerX + dialRadius, centerY + dialRadius);
        // Outer hairline from −20° clockwise through the bottom to 200°, leaving 140° open at the
        // top for the scale.
        canvas.drawArc(dialBounds, -20.0f, 220.0f, false, dialPaint);
        dialPaint.setColor(0);
        canvas.drawArc(dialBounds, 215.0f, 45.0f, false, dialPaint);
        canvas.drawArc(dialBounds, 280.0f, 55.0f, false, dialPaint);

        // Second radius, 270 in the example; the stroke strokeWidth << 1 is 20.
        ringWidth = dialRadius - strokeWidth;
        dialPaint.setStrokeWidth(strokeWidth << 1);
        PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), percentText, dialPaint);
        dialBounds.set(centerX - ringWidth, centerY - ringWidth, centerX + ringWidth, centerY + ringWidth);
        // The charge arc starts at 200° and runs counter-clockwise by dialLengthFactor degrees; a
        // sweep of 0 draws nothing.
        canvas.drawArc(dialBounds, 200.0f, -dialLengthFactor, false, dialPaint);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), percentText, dialPaint);
        dialPaint.setStrokeWidth(tickWidth);
        // Hairline scale arcs from 210° to 260° and from 280° to 330° at the second radius; the
        // ticks below span from here out to dialRadius.
        canvas.drawArc(dialBounds, 210.0f, 50.0f, false, dialPaint);
        canvas.drawArc(dialBounds, 280.0f, 50.0f, false, dialPaint);
        // Small circle centred one strokeWidth below the top of the ring (y 40 in the example)
        // with radius centerX/8, which is 37 px.
        canvas.drawCircle(centerX, (centerY - ringWidth) + strokeWidth, centerX / 8, dialPaint);
        textPath.reset();
        // This angle is 220° in radians. Ticks step by π/36 (5°) through 215°–255° and 285°–325°,
        // with 2 px dots at 210° and 330° instead of ticks, leaving a gap around the top for the
        // percent text.
        angleRadians = 3.839724354387525;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        canvas.drawLine(labelX, labelY, pointX, pointY, dialPaint);
        angleRadians = 3.752457891787808;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);

        angleRadians = 3.6651914291880923;
        pointX = centerX + (float) Math.cos(angleRadians) * ringWidth;
        pointY = centerY + (float) Math.sin(angleRadians) * ringWidth;
        canvas.drawCircle(pointX, pointY, 2.0f, dialPaint);

        angleRadians = 3.9269908169872414;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 4.014257279586958;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 4.101523742186674;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 4.1887902047863905;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 4.276056667386107;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 4.363323129985823;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 4.4505895925855405;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 4.97418836818384;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.061454830783555;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.1487212933832724;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.235987755982989;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.323254218582705;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.410520681182422;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.497787143782138;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.585053606381854;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.672320068981571;
        drawTick(canvas, ringWidth, angleRadians, dialRadius);
        angleRadians = 5.759586531581287;
        pointX = centerX + (float) Math.cos(angleRadians) * ringWidth;
        pointY = centerY + (float) Math.sin(angleRadians) * ringWidth;
        canvas.drawCircle(pointX, pointY, 2.0f, dialPaint);

        // Third radius, 260 in the example, where the −20° to 200° arc is repeated.
        ringWidth = ringWidth - strokeWidth;
        dialBounds.set(centerX - ringWidth, centerY - ringWidth, centerX + ringWidth, centerY + ringWidth);
        canvas.drawArc(dialBounds, -20.0f, 220.0f, false, dialPaint);
        // Ticks at −20° and 200° join the inner and outer arcs and close both ends; passing
        // dialRadius as innerR only reverses the line's direction.
        angleRadians = -0.3490658503988659;
        drawTick(canvas, dialRadius, angleRadians, ringWidth);
        angleRadians = 3.490658503988659;
        drawTick(canvas, dialRadius, angleRadians, ringWidth);
        if (idleDrawable != null) {
            // Centred horizontally with half-size dialHalfSize; the top edge is 90% of the height
            // minus dialHalfSize, e.g. 540 − 30 = 510 for a 600 px tall view, and
            // PaintUtils.scaleAndOffset gives the bottom edge from the same inputs.
            idleDrawable.setBounds(centerX - dialHalfSize, 90 * viewHeight / 100 - dialHalfSize, centerX + dialHalfSize, PaintUtils.scaleAndOffset(viewHeight, 90, 100, dialHalfSize));
            idleDrawable.draw(canvas);
        }

        // (strokeWidth·5) >> 1 is 25 for strokeWidth 10.
        textPaint.setTextSize((strokeWidth * 5) >> 1);
        // 3π/2 points straight up, so the value is drawn in the top gap at y = centerY −
        // dialRadius + 3·strokeWidth, which is 50 in the example.
        angleRadians = 4.71238898038469;
        labelX = centerX + (float) Math.cos(angleRadians) * dialRadius;
        labelY = centerY + (float) Math.sin(angleRadians) * dialRadius;
        canvas.drawText(PaintUtils.appendValueWithSuffix(new StringBuilder(), chargePercent, "%"), labelX, labelY + (strokeWidth * 3), textPaint);

        // About 205°. The 0% text runs on a path from the inner point, shifted left by
        // dialHalfSize, to the outer point, shifted right and down by 3·dialHalfSize >> 2; the
        // shift applies after the multiply, giving 22 for dialHalfSize 30.
        angleRadians = 3.5779249665883754;
        labelX = centerX + (float) Math.cos(angleRadians) * dialRadius;
        labelY = centerY + (float) Math.sin(angleRadians) * dialRadius;
        pointX = centerX + (float) Math.cos(angleRadians) * ringWidth;
        pointY = centerY + (float) Math.sin(angleRadians) * ringWidth;
        textPath.reset();
        textPath.moveTo(pointX - dialHalfSize, pointY);
        textPath.lineTo(labelX + dialHalfSize, labelY + (3 * dialHalfSize >> 2));
        // strokeWidth << 1 gives 20 px text in the example.
        textPaint.setTextSize(strokeWidth << 1);
        canvas.drawTextOnPath("0%", textPath, 0.0f, 0.0f, textPaint);

        // About 340°, at the right end of the scale; this mirrors the 0% label, with the outer
        // point shifted up instead of down.
        angleRadians = 5.934119456780721;
        labelX = centerX + (float) Math.cos(angleRadians) * dialRadius;
        labelY = centerY + (float) Math.sin(angleRadians) * dialRadius;
        pointX = centerX + (float) Math.cos(angleRadians) * ringWidth;
        pointY = centerY + (float) Math.sin(angleRadians) * ringWidth;
        textPath.reset();
        textPath.moveTo(pointX - dialHalfSize, pointY);
        textPath.lineTo(labelX + dialHalfSize, labelY - (3 * dialHalfSize >> 2));
        textPaint.setTextSize(strokeWidth << 1);
        canvas.drawTextOnPath("100%", textPath, 0.0f, 0.0f, textPaint);
    }

}
