/*
 * Draws a battery ring: a vertical line from the top to a centre point, a filled small disc there,
 * and a thick circular track around it. An arc on the track sweeps in proportion to percent, and
 * two thin circles border it. The percentage and a status string are written in white below the
 * centre. The constructor sizes everything from width and loads the charging and discharging
 * strings; refresh reloads those strings and redraws. Animated instances use fixed preview values,
 * and others post a delayed ViewRefresher.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class BatteryRingView4 extends RelativeLayout implements ViewListener {
    public Typeface typeface;
    public String hexColor;
    public final Context context;
    public boolean animated;
    public int width;
    public int height;
    public int strokeUnit;
    public TextPaint textPaint;
    public Paint strokePaint;
    public RectF arcBounds;
    public int centerX;
    public int centerY;
    public float percent;
    public String statusText = "";
    public String chargingText = "";
    public String dischargingText = "";
    public boolean invert;
    public float sceneScale;
    public float sceneOffset;

    @Override
    public final void setLabel(String string) {
        this.hexColor = string;
        this.invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    public BatteryRingView4(Context context, int width, int height, String hexColor, Typeface typeface, boolean animated) {
        super(context);
        this.context = context;
        this.hexColor = hexColor;

        // When both sizes are zero this block is skipped, so paints and bounds stay null and
        // onDraw draws nothing. Example with width 450 and height 900: strokeUnit 10, centerX 225
        // and centerY 450 + 90 = 540.
        if(width != 0 || height != 0){
        this.width = width;
        this.height = height;
        this.strokeUnit = width / 45;
        this.typeface = typeface;
        this.centerX = width / 2;
        this.centerY = (height * 50 / 100)+(width / 5);
        this.arcBounds = new RectF();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextSize((float) width / 7);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.chargingText = context.getResources().getString(R.string.charging);
        this.dischargingText = context.getResources().getString(R.string.disCharging);

        if (animated) {
            this.percent = 70;
            this.statusText = dischargingText;
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new ViewRefresher(this, 13), 350);
        }
    }
        // This check is outside the size check, so a non-animated view gets the touch handler even
        // when it is created with zero size.
        if(!animated)
            this.setOnTouchListener(new TouchHandler2(this, context,width,height, context, 10));
    }

    @Override
    public final void refresh() {
        // The strings are read again from resources. statusText itself is not reassigned here.
        chargingText = context.getResources().getString(R.string.charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        this.invalidate();
    }

    @Override
    public final void clear() {
        Handler handler = new Handler();
        handler.postDelayed(new ViewRefresher(this, 13), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokePaint == null) {
            return;
        }
        // vertical line
        strokePaint.setStrokeWidth(strokeUnit / (float) 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder().
                append("#"), this.hexColor, strokePaint);
        canvas.drawLine(centerX, 0, centerX, centerY, strokePaint);
        // small circle
        strokePaint.setStyle(Paint.Style.FILL);
        // The small disc (radius width / 5, which is 90 in the example) is filled black first. It
        // is then filled again with the "#4D" colour and outlined with the "#" colour.
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, (float) width / 5, strokePaint);
        PaintUtils.appendAndSetColor(new StringBuilder().
                append("#4D"), this.hexColor, strokePaint);
        canvas.drawCircle(centerX, centerY, (float) width / 5, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder().
                append("#"), this.hexColor, strokePaint);
        canvas.drawCircle(centerX, centerY, (float) width / 5, strokePaint);
        // big circle
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float) width / 7);
        // left = centerX - (r - width / 14) and right = centerX + r - width / 14 lie the same
        // distance from the centre, and the same holds vertically. So the bounds are a square of
        // half-side r - width / 14, where r is ShapeMath.intSubtractScaled(strokeUnit, 3, 2,
        // centerX). With a stroke of width / 7, the ring extends width / 14 on each side of that
        // radius.
        arcBounds.set(centerX - (ShapeMath.intSubtractScaled(strokeUnit, 3, 2, centerX) - (width / 14)), centerY - (ShapeMath.intSubtractScaled(strokeUnit, 3, 2, centerX) - (width / 14)), centerX + ShapeMath.intSubtractScaled(strokeUnit, 3, 2, centerX) - (width / 14), centerY + ShapeMath.intSubtractScaled(strokeUnit, 3, 2, centerX) - (width / 14));
        PaintUtils.appendAndSetColor(new StringBuilder().
                append("#0D"), this.hexColor, strokePaint);
        // The full 360-degree track is drawn first. The progress arc is drawn on top of it,
        // starting at -90 degrees (12 o'clock) and sweeping clockwise by percent × 3.6 degrees, so
        // 70 gives 252 degrees.
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        PaintUtils.appendAndSetColor(new StringBuilder().
                append("#80"), this.hexColor, strokePaint);
        canvas.drawArc(arcBounds, (float) -90, (float)((percent * 3.6)), false, strokePaint);
        PaintUtils.appendAndSetColor(new StringBuilder().
                append("#"), this.hexColor, strokePaint);
        strokePaint.setStrokeWidth((float) strokeUnit / 2);
        // The two thin circles sit width / 14 either side of radius centerX - 1.5 strokeUnit -
        // width / 14. In the example that radius is about 225 - 15 - 32.1 = 177.9, which gives
        // radii of about 145.7 and 210.
        canvas.drawCircle(centerX, centerY, (centerX - (float) strokeUnit * 3 / 2) - (float) width / 14 - (float) width / 14, strokePaint);
        canvas.drawCircle(centerX, centerY, (centerX - (float) strokeUnit * 3 / 2) - (float) width / 14 + (float) width / 14, strokePaint);

        textPaint.setTypeface(typeface);
        // percent is truncated to an int for the label, which is drawn 3 strokeUnit below the
        // centre. statusText is drawn 4 strokeUnit above the bottom.
        canvas.drawText(PaintUtils.appendIntWithSuffix(new StringBuilder(), (int) (percent), "%"), centerX, centerY + (3 * strokeUnit), textPaint);
        canvas.drawText(statusText, centerX, height - (4 * strokeUnit), textPaint);
    }
}
