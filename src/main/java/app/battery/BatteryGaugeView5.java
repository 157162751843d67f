/*
 * Draws a battery gauge: a slanted top bar, a right-hand strip and a thin diagonal band, each
 * stroked and then filled. These frame a tall column with tick lines, whose lower part is filled
 * in proportion to level. The constructor derives unit = width / 30 and builds the paints and
 * icons. onDraw recomputes the layout fields on every frame and reuses outlinePath and strokePaint
 * for every shape, setting style, width and colour again before each one. Animated instances get
 * fixed preview values; others get a delayed ViewRefresher and a TouchHandler.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import androidx.core.content.res.ResourcesCompat;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class BatteryGaugeView5 extends RelativeLayout implements ViewListener {
    public String hexColor;
    public Typeface typeface;
    public final Context context;
    public boolean animated;
    public int width;
    public int level;
    public int height;
    public int unit;
    public int unitDouble;
    public int unitQuad;
    public Path outlinePath;
    public TextPaint textPaint;
    public Paint strokePaint;
    public int tipOffset;
    public int bodyRight;
    public int tickCenterX;
    public float ratioX;
    public float ratioY;
    public int tickHalfWidth;
    public int tickBottomY;
    public float gaugeHeight;
    public int tickY;
    public boolean invert;
    public Drawable currentIcon;
    public Drawable chargeIcon;
    public Drawable dischargeIcon;

    public BatteryGaugeView5(Context context, int width, int height, String hexColor, Typeface typeface, boolean animated) {
        super(context);
        this.context = context;
        this.hexColor = hexColor;
        this.typeface = typeface;

        // When both sizes are zero, only colour and typeface are kept. The paints and path stay
        // null, so onDraw returns at once.
        if (width == 0 && height == 0) {
            return;
        }

        this.width = width;
        this.height = height;
        // Example: width 300 gives unit 10, unitDouble 20 and unitQuad 40. Any width under 30
        // gives unit 0, which collapses strokes, tips and icon bounds.
        unit = width / 30;
        unitDouble = unit * 2;
        unitQuad = unit * 4;

        outlinePath = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((float)width / 11);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float)unit / 4);
        strokePaint.setColor(Color.parseColor("#" + this.hexColor));

        chargeIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.battery_charge_90degree_rotated, context.getTheme());
        this.dischargeIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.battery_discharge_90degree_rotated, context.getTheme());

        // Animated instances show level 70 with the charge icon and skip both the delayed refresh
        // and touch handling.
        if (animated) {
            this.level = 70;
            this.currentIcon = chargeIcon;
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new ViewRefresher(this, 0), 350);
            this.setOnTouchListener(new TouchHandler(this, context, width, height, 1));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokePaint == null) {
            return;
        }

        // Worked example for the rest of this method, with width 300 and height 600: tipOffset 30
        // and bodyRight 195.
        tipOffset = 3 * unit;
        bodyRight = 65 * width / 100;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float)unit / 4);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), this.hexColor, strokePaint);
        outlinePath.reset();
        // Top bar: a quadrilateral from (width / 6 - tipOffset, 0) to (bodyRight, 0). Its lower
        // edge, 0.8 tipOffset down, is shifted left by tipOffset, which slants both ends. It is
        // outlined with the "#" colour, then filled with the "#80" colour.
        outlinePath.moveTo((float)width / 6 - tipOffset, 0);
        outlinePath.lineTo(bodyRight, 0);
        outlinePath.lineTo(bodyRight - tipOffset, 80 * tipOffset / 100f);
        outlinePath.lineTo((float)width / 6, 80 * tipOffset / 100f);
        outlinePath.close();
        canvas.drawPath(outlinePath, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#80"), this.hexColor, strokePaint);
        canvas.drawPath(outlinePath, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float)unit / 4);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), this.hexColor, strokePaint);
        outlinePath.reset();
        // Right strip: runs down the right edge from y = 35% of the width to the bottom and is 0.8
        // tipOffset wide. Its inner edge is shortened by tipOffset at both ends.
        outlinePath.moveTo(width, (float)35 * width / 100);
        outlinePath.lineTo(width, height);
        outlinePath.lineTo((float)width - 80 * tipOffset / 100f, height - tipOffset);
        outlinePath.lineTo(width - 80 * tipOffset / 100f, (float)35 * width / 100 + tipOffset);
        outlinePath.close();
        canvas.drawPath(outlinePath, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#80"), this.hexColor, strokePaint);
        canvas.drawPath(outlinePath, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float)unit / 4);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), this.hexColor, strokePaint);
        // bodyRight is reused as 25% of the width, which is 75 in the example. It shapes a thin
        // diagonal band from (width - 75, 0) to (width, 75).
        bodyRight = 25 * width / 100;
        outlinePath.reset();
        outlinePath.moveTo((float) width - bodyRight,  0);
        outlinePath.lineTo((float) width - bodyRight - tipOffset, tipOffset);
        outlinePath.lineTo(width - tipOffset, bodyRight + tipOffset);
        outlinePath.lineTo(width, bodyRight);
        outlinePath.lineTo(width - tipOffset, (float)bodyRight + tipOffset / (float)8);
        outlinePath.lineTo((float) width - bodyRight - tipOffset / (float)8, tipOffset);
        outlinePath.close();
        canvas.drawPath(outlinePath, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#80"), this.hexColor, strokePaint);
        canvas.drawPath(outlinePath, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float)unit / 4);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), this.hexColor, strokePaint);
        // Gauge column: centred at 60% of the width, with a half-width of 25% of the width (x 105
        // to 255 in the example). It runs from tipOffset below 35% of the width (y 135) down to
        // tipOffset above the bottom (y 570).
        tickCenterX = 60 * width / 100;
        tickHalfWidth = 25 * width / 100;
        outlinePath.reset();
        outlinePath.moveTo(tickCenterX + tickHalfWidth, (float)35 * width / 100 + tipOffset);
        outlinePath.lineTo(tickCenterX + tickHalfWidth, height - tipOffset);
        outlinePath.lineTo(tickCenterX - tickHalfWidth, height - tipOffset);
        outlinePath.lineTo(tickCenterX - tickHalfWidth, (float)35 * width / 100 + tipOffset);
        outlinePath.close();
        canvas.drawPath(outlinePath, strokePaint);

        int levelPercent;
        tickBottomY = height - tipOffset;
        // One fifth of the column height: (570 - 135) / 5 = 87 in the example.
        gaugeHeight = (tickBottomY - ((float) 35 * width / 100 + tipOffset)) / 5;
        tickY = (int) gaugeHeight;
        // tickY changes only after each line is drawn. So the first two passes both draw one step
        // above tickBottomY, and the rest draw two, three and four steps up (87, 87, 174, 261 and
        // 348 px in the example). The fifth step falls on the column's top edge.
        for (int i = 1; i < 6; i++) {
            canvas.drawLine(tickCenterX - tickHalfWidth, tickBottomY - tickY,
                    tickCenterX + tickHalfWidth, tickBottomY - tickY, strokePaint);
            tickY = (int) (gaugeHeight * i);
        }
        strokePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), this.hexColor, strokePaint);
        outlinePath.reset();
        // Cap above the column, half the column's width, with its far corners placed by
        // ShapeMath.lineToSubtracted. It is always outlined, but filled only when level is above
        // 90 and at most 100.
        outlinePath.moveTo(tickCenterX + tickHalfWidth / 2f, (float)35 * width / 100 + tipOffset);
        ShapeMath.lineToSubtracted(gaugeHeight, 6, (float) 35 * width / 100, outlinePath, tickCenterX + tickHalfWidth / 2f);
        ShapeMath.lineToSubtracted(gaugeHeight, 6, (float) 35 * width / 100, outlinePath, tickCenterX - tickHalfWidth / 2f);
        outlinePath.lineTo(tickCenterX - tickHalfWidth / 2f, (float)35 * width / 100 + tipOffset);
        outlinePath.close();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float)unit / 4);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), this.hexColor, strokePaint);
        canvas.drawPath(outlinePath, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), this.hexColor, strokePaint);
        levelPercent = this.level;
        if ((levelPercent > 90) && (levelPercent <= 100)) {
            canvas.drawPath(outlinePath, strokePaint);
        }
        // gaugeHeight is reassigned to the full column height, 435 in the example, so the level
        // fill can scale from it.
        gaugeHeight = (float)height - tipOffset - ((float) 35 * width / 100 + tipOffset);
        outlinePath.reset();
        // The fill rises from the column bottom by level percent of the column height. For level
        // 70: 435 / 100 × 70 = 304.5, so the top edge is at 570 - 304.5 = 265.5. level is not
        // clamped, so a value over 100 extends above the column.
        outlinePath.moveTo(tickCenterX + tickHalfWidth, height - tipOffset);
        outlinePath.lineTo(tickCenterX - tickHalfWidth, height - tipOffset);
        outlinePath.lineTo(tickCenterX - tickHalfWidth, height - tipOffset - (gaugeHeight / (float)100 * level));
        outlinePath.lineTo(tickCenterX + tickHalfWidth, height - tipOffset - (gaugeHeight / (float)100 * level));
        outlinePath.close();
        canvas.drawPath(outlinePath, strokePaint);

        textPaint.setTypeface(typeface);
        // The text is centred at x = 6 unit, with its baseline three quarters down plus 5 unit:
        // (60, 500) in the example.
        canvas.drawText((level) + "%", 6 * unit, (float)height * 3 / 4 + 5 * unit, textPaint);
        // tickCenterX is reused as the icon centre, at 20% of the width. The icon spans 3 unit
        // either side and runs from unitQuad above to unitDouble below three quarters of the
        // height: x 30 to 90, y 410 to 470 in the example.
        tickCenterX = 20 * width / 100;
        if (currentIcon != null) {
            currentIcon.setBounds(tickCenterX - (3 * unit), (height * 3 / 4) - unitQuad, (3 * unit) + tickCenterX, (height * 3 / 4) + unitDouble);
            currentIcon.draw(canvas);
        }
    }

    @Override
    public final void setLabel(String label) {
        this.hexColor = label;
        this.invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void refresh() {

    }

    /**
     * Posts the same delayed ViewRefresher (code 0, 350 ms) that the constructor posts for
     * non-animated views.
     */
    @Override
    public final void clear() {
        Handler handler = new Handler();
        handler.postDelayed(new ViewRefresher(this, 0), 350);
    }
}
