/*
 * Draws a segmented battery bar: a narrow cap rectangle above a tall body rectangle, both outlined
 * with the colour built from hexColor, with three divider lines across the body. The cap and the
 * body's bands are then filled according to level. An optional icon is drawn rotated near the
 * bottom, and the level is written as a percentage along a short path. setLabel and setFont
 * replace the colour string or typeface and invalidate, so the next onDraw uses them.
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

import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class BatteryBarView4 extends RelativeLayout implements ViewListener {
    public Typeface typeface;
    public String hexColor;
    public Context context;
    public boolean animated;
    public int width;
    public int height;
    public int unit;
    public int unitDouble;
    public int centerX;
    /**
     * Scratch path shared by every shape in onDraw. Each shape is drawn and then reset, and the
     * first shape is built without a reset, so the path must be empty when a draw ends.
     */
    public Path barPath;
    public TextPaint textPaint;
    public Paint fillPaint;
    public int barLeft;
    public int left;
    public int topY;
    public int midY;
    public int level;
    public int tipOffset;
    public float sceneScale;
    public float sceneOffset;
    public boolean invert;
    public Drawable icon;
    public Drawable chargeIcon;
    public Drawable dischargeIcon;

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

    @Override
    public final void refresh() {

    }

    /**
     * Posts a ViewRefresher with code 12 on a Handler bound to the calling thread's Looper, to run
     * 350 ms later.
     */
    @Override
    public final void clear() {
        Handler handler = new Handler();
        handler.postDelayed(new ViewRefresher(this, 12), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outline pass: stroked at one third of unit, with a colour string that has only "#"
        // before hexColor.
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), this.hexColor, this.fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth((float) unit / 3);
        // Cap: runs from x barLeft + left - unit to three quarters of the width minus unit, and
        // from y unit down to height / 7.
        barPath.moveTo((float)barLeft + left - unit, unit);
        barPath.lineTo((float)width * 3 / 4 - unit, unit);
        barPath.lineTo((float)width * 3 / 4 - unit, (float)height / 7);
        barPath.lineTo((float)barLeft + left - unit, (float)height / 7);
        barPath.close();
        canvas.drawPath(barPath, fillPaint);
        barPath.reset();
        // Body: spans barLeft - unit to width - unit, from height / 6 down to unitDouble above the
        // bottom, which leaves a gap under the cap.
        barPath.moveTo((float)barLeft - unit, height / 6f);
        barPath.lineTo(width - unit, height / 6f);
        barPath.lineTo(width - unit, (float) height - unitDouble);
        barPath.lineTo(barLeft - unit, (float) height - unitDouble);
        barPath.close();
        canvas.drawPath(barPath, fillPaint);
        barPath.reset();
        canvas.drawLine(barLeft - unit, ((float) unit * 5 / 2) + topY,
                width - unit, ((float) unit * 5 / 2) + (float) topY,
                fillPaint);
        canvas.drawLine(barLeft - unit, ((float) unit * (5f / 3)) + midY,
                width - unit, ((float) unit * (5f / 3)) + (float) midY,
                fillPaint);
        canvas.drawLine(barLeft - unit, LayoutUtils.scaleAndOffset(unit, 1.6666666F, 2.0F, height * 3 / 4.0F),
                width - unit, LayoutUtils.scaleAndOffset(unit, 1.6666666F, 2.0F, height * 3 / 4.0F),
                fillPaint);

        // Fill pass: same hexColor, but with a "#8C" prefix and FILL style.
        PaintUtils.appendAndSetColor(new StringBuilder().
                append("#8C"), this.hexColor, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        // The thresholds are cumulative, so level 65 fills the 20, 40 and 60 bands from the bottom
        // and leaves the 80 band and the cap empty. Only the cap also has an upper bound, so a
        // level above 100 fills every body band but not the cap.
        if ((level >= 90) && (level <= 100)) {
            barPath.moveTo((float)barLeft + left - unit, unit);
            barPath.lineTo((float)width * 3 / 4 - unit, unit);
            barPath.lineTo((float)width * 3 / 4 - unit, (float)height / 7);
            barPath.lineTo((float)barLeft + left - unit, (float)height / 7);
            barPath.close();
            canvas.drawPath(barPath, fillPaint);
            barPath.reset();
        }
        // Each band starts where the one above ends: topY + 7.5 unitDouble, then midY + 5
        // unitDouble, then three quarters of the height plus 2.5 unitDouble. The bands tile the
        // body with no gaps.
        if (level >= 80) {
            barPath.moveTo((float)barLeft - unit, height / 6f);
            barPath.lineTo(width - unit, height / 6f);
            barPath.lineTo(width - unit, (float)topY + ((float) unitDouble * 15 / 2));
            barPath.lineTo(barLeft - unit, (float)topY + ((float) unitDouble * 15 / 2));
            barPath.close();
            canvas.drawPath(barPath, fillPaint);
            barPath.reset();
        }
        if (level >= 60) {
            barPath.moveTo(barLeft - unit, (float)topY + ((float) unitDouble * 15 / 2));
            barPath.lineTo(width - unit, (float)topY + ((float) unitDouble * 15 / 2));
            barPath.lineTo(width - unit, (float)midY + ((float) unitDouble * 5));
            barPath.lineTo(barLeft - unit, (float)midY + ((float) unitDouble * 5));
            barPath.close();
            canvas.drawPath(barPath, fillPaint);
            barPath.reset();
        }
        if (level >= 40) {
            barPath.moveTo(barLeft - unit, (float)midY + ((float) unitDouble * 5));
            barPath.lineTo(width - unit, (float)midY + ((float) unitDouble * 5));
            barPath.lineTo(width - unit, (float)((float)height * 3 / 4) + ((float) unitDouble * 5 / 2));
            barPath.lineTo(barLeft - unit, (float)((float)height * 3 / 4) + ((float) unitDouble * 5 / 2));
            barPath.close();
            canvas.drawPath(barPath, fillPaint);
            barPath.reset();
        }
        if (level >= 20) {
            barPath.moveTo(barLeft - unit, (float)((float)height * 3 / 4) + ((float) unitDouble * 5 / 2));
            barPath.lineTo(width - unit, (float)((float)height * 3 / 4) + ((float) unitDouble * 5 / 2));
            barPath.lineTo(width - unit, height - unitDouble);
            barPath.lineTo(barLeft - unit, height - unitDouble);
            barPath.close();
            canvas.drawPath(barPath, fillPaint);
            barPath.reset();
        }
        // The bounds are a square of side 2·tipOffset, centred on centerX and resting on the
        // bottom edge. Rotating by -90 degrees about that square's centre turns the icon in place.
        if (icon != null) {
            icon.setBounds(centerX - tipOffset,
                    height - (2 * tipOffset),
                    centerX + tipOffset,
                    height);
            canvas.save();
            canvas.rotate((float) -90, (float) centerX, (float) (height - tipOffset));
            icon.draw(canvas);
            canvas.restore();
        }
        textPaint.setTextSize(4 * unit);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        // Clears the path before building the text baseline, which ends at (width / 2, height -
        // height / 10). drawTextOnPath centres the "NN%" label on it.
        barPath.reset();
        ShapeMath.moveToSubtractQuotient(height, 10f, height, barPath, 0);
        barPath.lineTo((float)width / 2, (float)height - (float)height / 10);
        canvas.drawTextOnPath(PaintUtils.appendIntWithSuffix(new StringBuilder(), (int) level, "%"), barPath, 0, 0, textPaint);
        barPath.reset();
    }

    /**
     * Only calls the superclass. None of the sizes, paints, path or icons that onDraw uses are
     * assigned here.
     */
    public BatteryBarView4(Context context) {
        super(context);
    }
}
