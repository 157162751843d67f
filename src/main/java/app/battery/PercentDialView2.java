/*
 * Draws ten circles in a row, labeled 10% to 100%, and fills in a translucent color each circle
 * whose threshold the battery level reaches, with a title above the row. The constructor derives
 * unitSize and the row height from the view size. onDraw lays out the row left to right on every
 * pass and reads batteryLevel, colorCode, typeface and batteryText, which setLabel, setFont and
 * refresh change before invalidating. Outside preview the constructor also posts a ViewRefresher
 * and attaches a TouchHandler, but only when width or height is nonzero. With both 0, strokePaint
 * stays null and onDraw draws nothing.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class PercentDialView2 extends RelativeLayout implements ViewListener {

    // ---- Constants ----

    public final Context context;
    /**
     * Circle i shows the label at index i, which is (i+1)*10%.
     */
    public final String[] percentLabels = {
            "10%", "20%", "30%", "40%", "50%",
            "60%", "70%", "80%", "90%", "100%"
    };

    // ---- State fields ----

    public int viewWidth;
    public int viewHeight;
    public int batteryLevel;
    public boolean isVisible;

    public int labelIndex;

    public boolean isReady;

    // ---- Painting ----
    public Paint strokePaint;
    public TextPaint textPaint;
    public Rect textBounds;

    public int unitSize;

    // ---- Layout-derived values ----
    public float ringX;
    public float ringY;

    public int circleRadius;
    public int margin;
    public int labelY;
    public int centerY;

    public int labelHeight;
    public String batteryText = "";

    // ---- Fonts / strings ----
    public Typeface typeface;
    public float dialScale;
    public float dialOffset;
    public String colorCode;

    public PercentDialView2(Context context, int width, int height, String colorCode, Typeface typeface, boolean isPreview) {
        super(context);
        this.colorCode = colorCode;
        this.typeface = typeface;
        this.context = context;
        if (width != 0 || height != 0) {

            this.viewWidth = width;
            this.viewHeight = height;
            // unitSize is 1/60 of the width, e.g. 10 for width 600. Circles have a radius of 2
            // units, and the first center sits 3 units from the left edge.
            unitSize = width / 60;
            margin = unitSize * 5 / 2;

            // The row of circles sits at three quarters of the height.
            labelY = (viewHeight * 3) / 4;

            centerY = viewHeight / 2;

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(-1);
            textPaint.setTypeface(typeface);

            textBounds = new Rect();
            batteryText = context.getResources().getString(R.string.battery);

            if (isPreview) {
                // Preview fixes the level at 70, so seven circles are filled.
                batteryLevel = 70;
            } else {
                new Handler().postDelayed(new ViewRefresher(this, 22), 350);
                setOnTouchListener(new TouchHandler(this, context, width, height, 4));
            }
        }
    }

    @Override
    public final void setLabel(String colorCode) {
        this.colorCode = colorCode;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        batteryText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear() {
        // Posts ViewRefresher code 22 after 350 ms, the same task the constructor posts outside
        // preview.
        new Handler().postDelayed(new ViewRefresher(this, 22), 350);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokePaint == null) {
            return;
        }

        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float) unitSize / (float) 6);

        // labelIndex advances once per circle and must equal i for the label lookup, so it is
        // reset at the start of each pass.
        labelIndex = 0;
        // Labels use unitSize text. The size is reset each pass because the title at the end
        // leaves it at 3 units.
        textPaint.setTextSize(unitSize);
        textPaint.setTypeface(typeface);

        ringY = labelY;

        circleRadius = unitSize * 2;
        // Centers step by 3 radii, which is 6 units. For width 600 they are 30, 90, …, 570, so the
        // last circle's right edge is at 590.
        ringX = unitSize * 3;

        for (int i = 0; i < 10; i++) {
            // Each label is measured so its height can center the text vertically below.
            textPaint.getTextBounds(
                    percentLabels[labelIndex],
                    0,
                    percentLabels[labelIndex].length(),
                    textBounds
            );

            labelHeight = textBounds.height();

            canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);


            // Each of these blocks fills circle i when batteryLevel >= 10*(i+1), and only one can
            // match per pass. Level 65 fills circles 0–5, a level below 10 fills none, and 100
            // fills all ten.
            if (batteryLevel >= 10 && i == 0) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 20 && i == 1) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 30 && i == 2) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 40 && i == 3) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 50 && i == 4) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 60 && i == 5) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 70 && i == 6) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 80 && i == 7) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 90 && i == 8) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            if (batteryLevel >= 100 && i == 9) {
                PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ringX, ringY, circleRadius, strokePaint);
            }

            // Style and full color are restored after a possible fill, so the next circle's
            // outline is neither filled nor translucent.
            strokePaint.setStyle(Paint.Style.STROKE);

            PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, strokePaint);
            // Center alignment plus half the label height added to the baseline puts the text
            // roughly in the middle of the circle.
            canvas.drawText(percentLabels[labelIndex], ringX, ringY + (labelHeight >> 1), textPaint);

            ringX += (float) (circleRadius * 3);
            labelIndex++;
        }

        textPaint.setTextSize(unitSize * 3);
        // The title is centered horizontally, three units tall, with its baseline at one third of
        // the height plus half a unit.
        canvas.drawText(batteryText, viewWidth / 2.0F, (viewHeight / 3.0F) + (float) unitSize / 2, textPaint);
    }

}
