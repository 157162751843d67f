/*
 * Draws a decorative ring chart. Around (centerX, centerY) it draws two full rings and a progress
 * arc of sweepAngle degrees starting at the top. Around (arcCenterX, arcCenterY) it draws two
 * circles of tick dots, a translucent band, a white ring and three short arcs, then writes a value
 * text and a label. The only constructor does nothing beyond the superclass, so every size, Paint,
 * TextPaint, RectF and Context field starts null or zero and must be assigned elsewhere before
 * onDraw or resetLabel can work. startAnimation posts a StatusUpdateTask with code 2 after 350 ms.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class RingChartView extends RelativeLayout implements RingGauge {
    public int unit;
    public int centerX;
    public int centerY;
    public RectF ringBounds;
    public int diameter;
    public int labelY;
    public int arcCenterX;
    public int arcRadius;
    public RectF arcBounds;
    public int arcCenterY;
    public int thickness;
    public String label;
    public String valueText;
    public float sweepAngle;
    public float ratioX;
    public float ratioY;
    public String colorHex;
    public Paint paint;
    public TextPaint textPaint;
    public Typeface typeface;
    public Context context;
    public float pointX;
    public double angleRad;
    public long startTime;
    public long endTime;
    public boolean attached;
    public boolean animating;
    public int percent;
    public float startSweep;
    public float endSweep;
    public float currentSweep;

    public RingChartView(Context context) {
        super(context);
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void resetLabel() {
        this.label = this.context.getResources().getString(R.string.memory);
        // Needs context and textPaint already set. The label is cut with an ellipsis to three
        // fifths of arcCenterX: 120 px when arcCenterX is 200.
        this.label = (String) TextUtils.ellipsize(this.label, this.textPaint, (this.arcCenterX * 3) / 5.0f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public void startAnimation() {
        new Handler().postDelayed(new StatusUpdateTask(this, 2), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only textPaint is checked, so paint, ringBounds and arcBounds must be assigned no later
        // than textPaint.
        if (this.textPaint == null) {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        this.paint.setStyle(Paint.Style.STROKE);
        // Example used below: unit 10 and diameter 200. This first ring is stroked 1.67 px wide at
        // radius 190.
        this.paint.setStrokeWidth(((float) this.unit) / 6.0f);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, this.paint);
        this.ringBounds.set((float) (this.centerX - (this.diameter - this.unit)), (float) (this.centerY - (this.diameter - this.unit)), (float) (this.centerX + (this.diameter - this.unit)), (float) (this.centerY + (this.diameter - this.unit)));
        canvas.drawArc(this.ringBounds, 0.0f, 360.0f, false, this.paint);
        this.paint.setStrokeWidth(((float) this.unit) / 3.0f);
        // The second ring has radius 100 and a 3.33 px stroke.
        this.ringBounds.set((float) (this.centerX - (this.diameter / 2)), (float) (this.centerY - (this.diameter / 2)), (float) (this.centerX + (this.diameter / 2)), (float) (this.centerY + (this.diameter / 2)));
        canvas.drawArc(this.ringBounds, 0.0f, 360.0f, false, this.paint);
        this.paint.setStrokeWidth((float) this.unit);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, this.paint);
        // The radius uses integer maths: (200*65)/100 - 10 = 120. The arc starts at 270 degrees,
        // the top, and grows clockwise by sweepAngle.
        this.ringBounds.set((float) (this.centerX - (((this.diameter * 65) / 100) - this.unit)), (float) (this.centerY - (((this.diameter * 65) / 100) - this.unit)), (float) (this.centerX + (((this.diameter * 65) / 100) - this.unit)), (float) (this.centerY + (((this.diameter * 65) / 100) - this.unit)));
        canvas.drawArc(this.ringBounds, 270.0f, this.sweepAngle, false, this.paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.unit) / 4.0f);
        // 36 stroked circles of radius unit, every 10 degrees at radius 190 around the arc centre.
        this.arcRadius = this.diameter - this.unit;
        // Large dots every 10 degrees
        int i = 0;
        while (true) {
            int degrees = i;
            if (degrees >= 360) {
                break;
            }
            this.angleRad = (((double) degrees) * 3.141592653589793d) / 180.0d;
            this.pointX = (float) ShapeMath.sineOffset(this.angleRad, this.arcRadius, this.arcCenterX);
            canvas.drawCircle(this.pointX, (float) ShapeMath.cosineOffset(this.angleRad, this.arcRadius, this.arcCenterY), (float) this.unit, this.paint);
            i = degrees + 10;
        }
        // 72 filled dots of radius unit/4, every 5 degrees at radius 170.
        this.arcRadius = this.diameter - (this.unit * 3);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Small dots every 5 degrees
        int step = 0;
        while (true) {
            int dotDegrees = step;
            if (dotDegrees >= 360) {
                break;
            }
            this.angleRad = (((double) dotDegrees) * 3.141592653589793d) / 180.0d;
            this.pointX = (float) ShapeMath.sineOffset(this.angleRad, this.arcRadius, this.arcCenterX);
            canvas.drawCircle(this.pointX, (float) ShapeMath.cosineOffset(this.angleRad, this.arcRadius, this.arcCenterY), ((float) this.unit) / 4.0f, this.paint);
            step = dotDegrees + 5;
        }
        PaintUtils.appendAndSetColor(new StringBuilder("#80"), colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) (this.unit * 2));
        // A 20 px translucent band at radius 150, then a 5 px white ring at radius 140.
        this.arcRadius = this.diameter - (this.unit * 5);
        this.arcBounds.set((float) (this.arcCenterX - this.arcRadius), (float) (this.arcCenterY - this.arcRadius), (float) (this.arcCenterX + this.arcRadius), (float) (this.arcCenterY + this.arcRadius));
        canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, this.paint);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(((float) this.unit) / 2.0f);
        this.arcRadius = this.diameter - (this.unit * 6);
        this.arcBounds.set((float) (this.arcCenterX - this.arcRadius), (float) (this.arcCenterY - this.arcRadius), (float) (this.arcCenterX + this.arcRadius), (float) (this.arcCenterY + this.arcRadius));
        canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, this.paint);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.thickness) / 4.0f);
        // Three 60-degree arcs at radius diameter/4 (50), starting at 300, 60 and 180 degrees, so
        // they are spaced 120 degrees apart. Their stroke comes from thickness, not unit.
        this.arcRadius = this.diameter / 4;
        this.arcBounds.set((float) (this.arcCenterX - this.arcRadius), (float) (this.arcCenterY - this.arcRadius), (float) (this.arcCenterX + this.arcRadius), (float) (this.arcCenterY + this.arcRadius));
        canvas.drawArc(this.arcBounds, 0.0f, -60.0f, false, this.paint);
        canvas.drawArc(this.arcBounds, 60.0f, 60.0f, false, this.paint);
        canvas.drawArc(this.arcBounds, 180.0f, 60.0f, false, this.paint);
        this.textPaint.setTypeface(this.typeface);
        // The value is drawn one unit below centerY. The label's baseline sits at 12% of labelY.
        // Horizontal placement follows textPaint's alignment.
        canvas.drawText(this.valueText, (float) this.centerX, (float) (this.centerY + this.unit), this.textPaint);
        canvas.drawText(this.label, (float) this.centerX, (this.labelY * 12) / 100.0f, this.textPaint);
    }
}
