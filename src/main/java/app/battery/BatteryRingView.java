/*
 * Draws a battery dial as a RelativeLayout. Working from the outside in, onDraw paints a
 * translucent charge arc, thin bracket arcs with short end ticks, a dashed circle, a translucent
 * red segmented ring, a ring of small dots and three text labels. The constructor sizes all
 * geometry from the view's width and height. For the default dial it fills in fixed sample values;
 * otherwise it posts a delayed ViewTask and installs a TouchHandler2. The ViewListener methods
 * change the colour name, typeface or label strings and then call invalidate, so onDraw repaints
 * from that state while reusing one Path, one RectF and two Paints.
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


import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

/*
** Ring battery view: dot ring with "Battery" / charging state / percent labels
*/
public final class BatteryRingView extends RelativeLayout implements ViewListener
{
    public final Context context;
    public String colorName;
    public int viewWidth;
    public int viewHeight;
    public int centerX;
    public int centerY;
    /**
     * Scratch radius, reassigned several times inside onDraw; each value only holds until the next
     * assignment.
     */
    public int innerRadius;
    public RectF arcBounds;
    public Path arcPath;
    public int ringStrokeWidth;
    public TextPaint textPaint;
    public Typeface typeface;
    public float unusedScaleX;
    public float unusedScaleY;
    /**
     * Base length of one fiftieth of the width; almost every radius, stroke and text size in
     * onDraw is a multiple of it, e.g. 10 px for a 500 px wide view.
     */
    public int unitSize;
    public Paint ringPaint;
    public boolean ready;
    public Double angleValue;
    /**
     * Another scratch radius reused for several circles and arcs in onDraw.
     */
    public int dotRadius;
    public float dotX;
    /**
     * Running angle in degrees used as the loop cursor in onDraw; it is reset before each loop.
     */
    public float sweepAngle;
    public float dotStep;
    /**
     * Drawn along the inner upper-left arc; on a non-default dial it stays empty until refresh
     * sets it.
     */
    public String chargingStatus = "";
    public String batteryLabel = "";
    public String percentLabel = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";
    /**
     * Used as the sweep in degrees of the translucent charge arc rather than a 0–100 value: the
     * sample dial sets 270, three quarters of 360, to match its "75%" label.
     */
    public int chargePercent = 0;
    public boolean animating;

    /**
     * viewSize is taken as the width and dialSize as the height; when both are zero no paint, path
     * or bounds object is created, so onDraw needs at least one nonzero size.
     */
    public BatteryRingView(Context context, int viewSize, int dialSize, String colorName, Typeface labelTypeface, boolean defaultDial)
    {
        super(context);
        this.context = context;
        this.typeface = labelTypeface;
        this.colorName = colorName;

        if (viewSize != 0 || dialSize != 0)
        {
            this.viewWidth = viewSize;
            this.viewHeight = dialSize;
            // Integer division: a width under 50 gives unitSize 0, and every stroke and radius
            // derived from it shrinks accordingly.
            this.unitSize = viewSize / 50;
            this.centerX = viewSize / 2;
            this.centerY = dialSize / 2;
            this.arcPath = new Path();
            this.arcBounds = new RectF();
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Localized labels are loaded even for the default dial, where the branch below then
            // replaces batteryLabel with a fixed string.
            this.batteryLabel = context.getResources().getString(R.string.battery);
            this.chargingLabel = context.getResources().getString(R.string.charging);
            this.dischargingLabel = context.getResources().getString(R.string.disCharging);

            if (defaultDial)
            {
                this.batteryLabel = "Battery";
                this.chargingStatus = "Charging";
                this.chargePercent = 270;
                this.percentLabel = "75%";

            }
            else
            {
                // new Handler() binds to the calling thread's Looper, so this path must run on a
                // thread that has one; the task runs 350 ms later.
                Handler handler = new Handler();
                ViewTask task = new ViewTask(this, 24);
                boolean previewing = ThemeState.showingPreview;
                handler.postDelayed(task, 350);
            }
        }

        // Only a non-default dial gets a touch listener.
        if (!defaultDial)
            this.setOnTouchListener(new TouchHandler2(this, context, viewSize, dialSize, context, 1));
    }

    @Override
    public final void setLabel(final String colorName)
    {
        // Despite the method name, this stores the colour name that every PaintUtils colour call
        // in onDraw uses.
        this.colorName = colorName;
        invalidate();
    }


    @Override
    public final void setFont(final Typeface typeface)
    {
        this.typeface = typeface;
        this.invalidate();
    }


    @Override
    public final void refresh()
    {
        Context ctx = context;
        // Re-reads all three strings on each call, then picks the charging or discharging one from
        // LauncherUtils.isCharging; percentLabel and chargePercent are left as they are.
        this.batteryLabel = ctx.getResources().getString(R.string.battery);
        this.chargingLabel = ctx.getResources().getString(R.string.charging);
        this.dischargingLabel = ctx.getResources().getString(R.string.disCharging);

        if (LauncherUtils.isCharging(ctx))
            this.chargingStatus = this.chargingLabel;
        else
            this.chargingStatus = this.dischargingLabel;
        this.invalidate();
    }

    @Override
    public final void clear()
    {
        // Resets no field; it only posts the same delayed ViewTask as the constructor.
        Handler handler = new Handler();
        ViewTask task = new ViewTask(this, 24);
        boolean previewing = ThemeState.showingPreview;
        handler.postDelayed(task, 350);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The typeface is applied on each frame, so setFont takes effect on the next draw.
        textPaint.setTypeface(typeface);

        // Example with unitSize 10 and centerX 250: innerRadius is 240 and ringStrokeWidth is 240
        // − (125 + 30) = 85; the arc is inset by half the stroke to radius 197.5, so the stroke's
        // outer edge lands on 240.
        innerRadius = centerX - unitSize;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unitSize * 2);
        PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorName, ringPaint);
        ringStrokeWidth = innerRadius - ((centerX / 2) + (unitSize * 3));
        ringPaint.setStrokeWidth(ringStrokeWidth);
        arcBounds.set(centerX - (innerRadius - (ringStrokeWidth / 2.0f)), centerY - (innerRadius - (ringStrokeWidth / 2.0f)), centerX + (innerRadius - (ringStrokeWidth / 2.0f)), centerY + (innerRadius - (ringStrokeWidth / 2.0f)));
        // Canvas angles put 0° at the right and increase clockwise, so the arc starts at the top
        // and grows clockwise by chargePercent degrees.
        canvas.drawArc(arcBounds, 270.0f, chargePercent, false, ringPaint);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unitSize / 6.0f);
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorName, ringPaint);
        dotRadius = centerX - unitSize;
        // Bracket arcs at radius centerX − 4·unitSize (210 in the example); the last four use
        // negative sweeps and run counter-clockwise.
        innerRadius = centerX - (unitSize * 4);
        arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(arcBounds, 270.0f, 25.0f, false, ringPaint);
        canvas.drawArc(arcBounds, 300.0f, 60.0f, false, ringPaint);
        canvas.drawArc(arcBounds, 5.0f, 25.0f, false, ringPaint);

        canvas.drawArc(arcBounds, 180.0f, -25.0f, false, ringPaint);
        canvas.drawArc(arcBounds, 150.0f, -60.0f, false, ringPaint);
        canvas.drawArc(arcBounds, 85.0f, -25.0f, false, ringPaint);
        canvas.drawArc(arcBounds, 55.0f, -20.0f, false, ringPaint);
        // Same inset formula with the new radius: 210 − 155 = 55 wide, centred at 182.5, so each
        // 0.5° arc below becomes a short radial tick at one end of a bracket arc.
        ringStrokeWidth = innerRadius - ((centerX / 2) + (unitSize * 3));
        ringPaint.setStrokeWidth(ringStrokeWidth);
        arcBounds.set(centerX - (innerRadius - (ringStrokeWidth / 2.0f)), centerY - (innerRadius - (ringStrokeWidth / 2.0f)), centerX + (innerRadius - (ringStrokeWidth / 2.0f)), centerY + (innerRadius - (ringStrokeWidth / 2.0f)));
        canvas.drawArc(arcBounds, 270.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 295.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 300.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 0.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 5.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 30.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 180.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 155.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 150.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 90.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 85.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 60.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 55.0f, 0.5f, false, ringPaint);
        canvas.drawArc(arcBounds, 35.0f, 0.5f, false, ringPaint);

        ringPaint.setStrokeWidth(unitSize / 2.0f);
        // Radius centerX/2 + 3·unitSize (155 in the example) is the amount subtracted in the
        // stroke formulas, so the thick strokes end exactly on this circle.
        dotRadius = (centerX / 2) + (unitSize * 3);
        canvas.drawCircle(centerX, centerY, dotRadius, ringPaint);
        dotRadius = PaintUtils.scaleAndOffset(unitSize, 3, 2, centerX / 2);
        arcBounds.set(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius);
        // Twelve 10° dashes, one every 30°, starting at 5°.
        sweepAngle = 5.0f;
        for (int i = 0; i < 12; i++) {
            canvas.drawArc(arcBounds, sweepAngle, 10.0f, false, ringPaint);
            sweepAngle = sweepAngle + 30.0f;
        }

        ringPaint.setStrokeWidth((unitSize * 5) / 2.0f);
        // Fixed colour that ignores colorName; in Color.parseColor's #AARRGGBB form the 4D byte is
        // the alpha, giving a translucent red.
        ringPaint.setColor(Color.parseColor("#4Dff0000"));
        dotRadius = ShapeMath.scaledSum(unitSize, 3, 2, centerX / 2);
        arcBounds.set(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius);
        // Six 50° segments, one every 60°, leaving 10° gaps.
        sweepAngle = 0.0f;
        for (int i = 0; i < 6; i++) {
            canvas.drawArc(arcBounds, sweepAngle, 50.0f, false, ringPaint);
            sweepAngle = sweepAngle + 60.0f;
        }

        // Restores the theme colour after the fixed red.
        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorName, ringPaint);
        ringPaint.setStrokeWidth(unitSize / 6.0f);
        sweepAngle = 0.0f;

        // Dot ring radius centerX/2 − 4·unitSize, 85 in the example; each dot has radius
        // unitSize/5.
        dotRadius = (centerX / 2) - (unitSize * 4);
        /* 37 dots, one every 10 degrees */
        for (int i = 0; i <= 36; i++) {
            // Because x uses sin and y uses cos, 0° here is directly below the centre, unlike
            // drawArc; the last pass, at 360°, lands on the first dot.
            this.angleValue = (Double) Math.PI * sweepAngle / 180.0d;
            this.dotX = (float) (dotRadius * Math.sin(angleValue) + centerX);
            float dy = (float) (centerY + dotRadius * Math.cos(angleValue));
            canvas.drawCircle(dotX, dy, unitSize / 5.0f, ringPaint);

            sweepAngle = sweepAngle + 10.0f;
        }

        // Innermost circle, radius 65 in the example.
        dotRadius = (centerX / 2) - (unitSize * 6);
        canvas.drawCircle(centerX, centerY, dotRadius, ringPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unitSize / 6.0f);
        // -1 is 0xFFFFFFFF, opaque white.
        textPaint.setColor(-1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(unitSize * 3);
        dotRadius = ShapeMath.scaledSum(unitSize, 9, 2, centerX);
        arcBounds.set(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius);
        arcPath.reset();
        // A quarter arc from 180° clockwise to 270°, so the centred label follows the upper-left
        // edge, reading from the left side up to the top.
        arcPath.addArc(arcBounds, 180.0f, 90.0f);
        canvas.drawTextOnPath(batteryLabel, arcPath, 0.0f, 0.0f, textPaint);
        textPaint.setTextSize((unitSize * 5) / 2.0f);
        // The status label uses radius centerX − 8·unitSize (170 in the example) on the same
        // upper-left quarter, at a smaller text size.
        dotRadius = centerX - (unitSize * 8);
        arcBounds.set(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius);
        arcPath.reset();
        arcPath.addArc(arcBounds, 180.0f, 90.0f);
        canvas.drawTextOnPath(chargingStatus, arcPath, 0.0f, 0.0f, textPaint);
        arcPath.reset();
        textPaint.setTextSize(unitSize * 4);
        arcPath.reset();
        // A straight path 8·unitSize long, centred horizontally at 53% of the height; for a
        // 500×500 view it runs from x 210 to 290 at y 265, so the centred percent sits just below
        // the middle.
        arcPath.moveTo((viewWidth * 50) / 100.0f - (unitSize * 4), (viewHeight * 53) / 100.0f);
        arcPath.lineTo((viewWidth * 50) / 100.0f + (unitSize * 4), (viewHeight * 53) / 100.0f);
        canvas.drawTextOnPath(percentLabel, arcPath, 0.0f, 0.0f, textPaint);
    }

}
