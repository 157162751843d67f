/*
 * Draws a round dial with a translucent face, a ring of short ticks, white major marks numbered 10
 * to 100, a triangular needle pointed by gaugeAngle, and a label line at the bottom. The
 * constructor fixes unit and radius from the width. onDraw recomputes the other radii from width
 * and strokeWidth on each frame and reuses one Paint, one TextPaint and one Path for ticks, needle
 * and label. In preview the needle sits at gaugeAngle 126 and no refresh is scheduled; otherwise a
 * touch handler is installed and a WidgetRefreshTask is posted.
 */
package app.gauge4;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;
import app.widget3.WidgetRefreshTask;

public final class NeedleDialView extends RelativeLayout implements RingGauge {
    /**
     * gaugeAngle steers the needle: onDraw turns it into (126 - gaugeAngle) degrees, so 126 gives
     * 0 and the default 340 gives -214 degrees.
     */
    public float tickRadius, gaugeAngle = 340.0f;
    /**
     * Scratch values for placing tick numbers and the needle; they hold only the last computed
     * point.
     */
    public double tickX, tickY, angle;
    public Path needlePath;
    public long startTime;
    public long endTime;
    public float progress;
    public int displayValue;
    public Paint paint;
    public RectF arcBounds;
    public boolean pressed, animating;
    public float strokeWidth, centerX, centerY;
    public final Context context;
    public Typeface typeface;
    public String colorHex;
    public final float width, height;
    public float padding, margin;
    /**
     * unit is width / 40 and radius is width / 2 - 5 units (10 and 150 for width 400); both are
     * fixed once constructed.
     */
    public final float unit, radius;
    public float needleX0, needleX1, needleX2;
    /**
     * suffix follows three spaces after the bottom label; the constructor leaves it empty.
     */
    public String label, suffix = "";
    public ValueAnimator animator;


    /**
     * The numbers printed at the ten major marks, one every 36 degrees.
     */
    public final int maxValue, tickValues[] = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
    public final Rect textBounds = new Rect();
    public final TextPaint textPaint;

    public NeedleDialView(float width, float height, Context context, Typeface typeface, String strHex, boolean preview) {
        super(context);
        this.maxValue = 1000;
        this.suffix = "";
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = strHex;
        this.typeface = typeface;
        this.unit = width / 40.0f;
        this.strokeWidth = this.unit;
        this.tickRadius = this.centerX - this.unit;
        float dimension = width / 2.0f;
        this.centerX = dimension;
        float halfHeight = height / 2.0f;
        this.centerY = halfHeight;
        this.radius = dimension - (this.unit * 5.0f);
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(7.0f * this.unit);
        this.strokeWidth = this.unit;
        this.centerX = dimension;
        this.centerY = halfHeight;
        this.tickRadius = this.centerX - this.unit;
        this.arcBounds = new RectF();
        this.needlePath = new Path();
        this.paint = new Paint(1);
        // Color.parseColor throws IllegalArgumentException unless '#' plus strHex is a 6- or
        // 8-digit hex colour.
        this.paint.setColor(Color.parseColor("#" + strHex));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        this.textPaint = new TextPaint(1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.unit * 4.0f);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeWidth(this.unit / 2.0f);
        this.textPaint.setColor(Color.parseColor("#" + strHex));
        this.needlePath = new Path();
        this.arcBounds = new RectF();
        // Initial bounds at radius; onDraw replaces them before any arc is drawn.
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        this.label = context.getResources().getString(R.string.memory);
        if (!preview) {
            setOnTouchListener(new ViewTouchHandler(this, context, width, height, context, 12));
        }
        // Preview returns early with a fixed label and gaugeAngle 126, which points the needle at
        // angle 0, and never schedules a refresh.
        if (preview) {
            this.label = "memory";
            this.gaugeAngle = 126.0f;
            return;
        }
        startAnimation();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setColor(String hex) {
        // Stored only; onDraw parses '#' + colorHex, so invalid hex throws from the next draw.
        this.colorHex = hex;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        this.label = this.context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public final void startAnimation() {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one; the task runs 350 ms later.
        Handler handler = new Handler();
        WidgetRefreshTask refreshTask = new WidgetRefreshTask(this, 27);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(refreshTask, 350L);
    }


    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(PaintUtils.colorBuilder(this.paint, this.strokeWidth / 4.0f, "#").append(this.colorHex).toString()));
        this.paint.setStrokeWidth(this.strokeWidth / 4.0f);
        // The outline ring and the filled face share radius width / 2 - 3 strokeWidths (170 for
        // width 400); the face uses the "#4D"-prefixed colour.
        canvas.drawCircle(this.centerX, this.centerY, (this.width / 2.0f) - (this.strokeWidth * 3.0f), this.paint);
        PaintUtils.applyColor(new StringBuilder("#4D"), this.colorHex, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, ((this.width / 2.0f) - this.strokeWidth) - (this.strokeWidth * 2.0f), this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth * 2.0f);
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        // Tick ring radius is width / 2 - 5.83 strokeWidths, about 141.7 for width 400, stroked 2
        // strokeWidths wide.
        this.arcBounds.set(this.centerX - ((((this.width / 2.0f) - ((this.strokeWidth * 7.0f) / 2.0f)) - (this.strokeWidth / 3.0f)) - (this.strokeWidth * 2.0f)), this.centerY - ((((this.width / 2.0f) - ((this.strokeWidth * 7.0f) / 2.0f)) - (this.strokeWidth / 3.0f)) - (this.strokeWidth * 2.0f)), this.centerX + ((((this.width / 2.0f) - ((this.strokeWidth * 7.0f) / 2.0f)) - (this.strokeWidth / 3.0f)) - (this.strokeWidth * 2.0f)), (((((this.width / 2.0f) - ((this.strokeWidth * 7.0f) / 2.0f)) - (this.strokeWidth / 3.0f)) - (this.strokeWidth * 2.0f)) + this.centerY));
        // the int cast truncates the step, so ticks advance 3 degrees at a time
        for (int i = 0; i <= 360; i = (int) (i + 3.6d)) {
            // Runs for i = 0, 3, ..., 360, giving 121 one-degree ticks.
            canvas.drawArc(this.arcBounds, i, 1.0f, false, this.paint);
        }
        // -1 is opaque white; mark 10 lands at 360 on top of mark 0, so 10 distinct major marks
        // appear.
        this.paint.setColor(-1);
        for (int mark = 0; mark <= 10; mark++) {
            canvas.drawArc(this.arcBounds, mark * 36, 1.0f, false, this.paint);
        }
        // Numbers sit on a circle of radius width / 2 - 10 strokeWidths (100 for width 400), in
        // whatever colour and typeface textPaint holds on entry: the constructor's colour and the
        // default typeface on the first draw, afterwards the state left at the end of the previous
        // draw.
        this.textPaint.setTextSize(this.strokeWidth * 3.0f);
        this.tickRadius = (this.width / 2.0f) - (this.strokeWidth * 10.0f);
        for (int index = 0; index < 10; index++) {
            this.paint.getTextBounds(String.valueOf(this.tickValues[index]), 0, String.valueOf(this.tickValues[index]).length(), this.textBounds);
            // Index 0 (value 10) sits at 3 o'clock and values step clockwise because Canvas y
            // grows downward; for width 400 index 0 lands at x = cx + 100, y = cy + 15, the
            // 1.5-strokeWidth drop lowering the baseline toward the text's middle.
            this.angle = index * 36;
            this.tickX = this.centerX + (this.tickRadius * Math.cos(Math.toRadians(this.angle)));
            this.tickY = (Math.sin(Math.toRadians(this.angle)) * this.tickRadius) + (((this.strokeWidth * 3.0f) / 2.0f) + this.centerY);
            canvas.drawText(String.valueOf(this.tickValues[index]), (float) this.tickX, (float) this.tickY, this.textPaint);
        }
        this.needlePath.reset();
        // The same angle is recomputed before each of the three needle points.
        this.angle = (3.141592653589793d * (126.0f - this.gaugeAngle)) / 180.0d;
        // Two base points 4 units (40 for width 400) from the centre and a tip at radius - 2
        // strokeWidths (130) make an open triangle, stroked white 2 strokeWidths wide.
        this.needleX0 = (float) ShapeMath.sineOffset(this.angle, this.unit * 4.0f, this.centerX);
        float needleY0 = (float) ShapeMath.cosineOffset(this.angle, this.unit * 4.0f, this.centerY);
        this.needlePath.moveTo(this.needleX0, needleY0);
        this.angle = (3.141592653589793d * (126.0f - this.gaugeAngle)) / 180.0d;
        this.needleX1 = (float) ShapeMath.sineSubtract(this.angle, this.unit * 4.0f, this.centerX);
        float needleY1 = (float) LayoutUtils.cosineOffset(this.angle, this.unit * 4.0f, this.centerY);
        this.needlePath.lineTo(this.needleX1, needleY1);
        this.angle = (3.141592653589793d * (126.0f - this.gaugeAngle)) / 180.0d;
        this.needleX2 = (float) ShapeMath.sineOffset(this.angle, this.radius - (this.strokeWidth * 2.0f), this.centerX);
        float needleY2 = (float) ShapeMath.cosineOffset(this.angle, this.radius - (this.strokeWidth * 2.0f), this.centerY);
        this.needlePath.lineTo(this.needleX2, needleY2);
        canvas.drawPath(this.needlePath, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Hub disc of radius 2 strokeWidths over the needle's base.
        canvas.drawCircle(this.centerX, this.centerY, 2.0f * this.strokeWidth, this.paint);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(3.0f * this.strokeWidth);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(-1);
        this.needlePath.reset();
        // The label path lies at 95 % of the height and the text is pushed down 2 strokeWidths
        // more.
        this.needlePath.moveTo(0.0f, this.height - ((this.height / 20.0f)));
        this.needlePath.lineTo(this.width, this.height - ((this.height / 20.0f)));
        canvas.drawTextOnPath(this.label + "   " + this.suffix, this.needlePath, 0.0f, 2.0f * this.strokeWidth, this.textPaint);
        // This runs after all text is drawn, so it affects only the tick numbers of the next draw.
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), this.colorHex, this.textPaint);
    }
}
