/*
 * Shows storage figures as three rows, total, free and used, each a label followed by a value,
 * drawn along short horizontal paths with one TextPaint. The constructor computes every size from
 * width and height only when both are non-zero; otherwise textPaint stays null and onDraw draws
 * nothing. Labels come from string resources. The value strings start as ": " placeholders and
 * take fixed sample strings in preview; otherwise refreshData posts a StatusUpdateTask with code 1
 * after 350 ms. resetLabel and startAnimation both end by calling refreshData.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.geometry.ShapeMath;

import com.lw.hitechthemer.launcher.R;

public final class StorageLabelView extends RelativeLayout implements RingGauge {
    public int width;
    public int height;
    public int labelX;
    public int thirdWidth;
    public int quarterWidth;
    public int sixthWidth;
    public int seventhWidth;
    public int quarterHeight;
    public int halfHeight;
    public int eighthHeight;
    public int thirdHeight;
    public int fifthHeight;
    public int thinStroke;
    public int strokeUnit;
    public int doubleStroke;
    public int textSize;
    public int lineSpacing;
    public int rowSpacing;
    /**
     * Hex digits without '#', prefixed with "#" when parsed.
     */
    public String colorHex;
    public String totalLabel;
    public String usedLabel;
    public String freeLabel;
    public String totalValue;
    public String usedValue;
    public String freeValue;
    public Path path;
    public TextPaint textPaint;
    public float ratio;
    public Typeface typeface;
    public float scale;
    public boolean animated;
    public boolean ready;
    public final Context context;

    public StorageLabelView(Context context, int width, int height, Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        // Placeholders shown when the view is not measured or before any data arrives.
        this.totalLabel = ": ";
        this.usedLabel = ": ";
        this.freeLabel = ": ";
        this.totalValue = ": ";
        this.usedValue = ": ";
        this.freeValue = ": ";
        this.context = context;
        // Both sizes must be non-zero. Example used below: width 400 and height 400.
        if (width != 0 && height != 0) {
            this.width = width;
            this.typeface = typeface;
            // Divides each row: labels run from x = textSize to labelX (200 in the example), and
            // values from labelX to the right edge.
            this.labelX = (width * 50) / 100;
            this.thirdWidth = width / 3;
            this.quarterWidth = width / 4;
            this.sixthWidth = width / 6;
            this.seventhWidth = width / 7;
            this.height = height;
            this.quarterHeight = height / 4;
            this.halfHeight = height / 2;
            this.eighthHeight = height / 8;
            this.thirdHeight = height / 3;
            this.fifthHeight = height / 5;
            this.colorHex = colorHex;
            // Example: strokeUnit 10, thinStroke 3 (integer division), doubleStroke 20, textSize
            // 50, lineSpacing 80, rowSpacing 160.
            this.strokeUnit = width / 40;
            this.thinStroke = this.strokeUnit / 3;
            this.doubleStroke = this.strokeUnit * 2;
            this.textSize = this.strokeUnit * 5;
            this.lineSpacing = this.strokeUnit * 8;
            this.rowSpacing = this.strokeUnit * 16;
            this.path = new Path();
            this.textPaint = new TextPaint(1);
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.textPaint.setStrokeWidth(this.strokeUnit);
            this.textPaint.setTextSize(this.textSize);
            // Color.parseColor throws IllegalArgumentException if "#" plus colorHex is not a valid
            // colour string.
            this.textPaint.setColor(Color.parseColor("#" + colorHex));
            this.totalLabel = context.getResources().getString(R.string.total);
            this.usedLabel = context.getResources().getString(R.string.used);
            this.freeLabel = context.getResources().getString(R.string.free);
            if (isPreview) {
                this.totalValue = ": 50.5GB";
                this.usedValue = ": 3.5GB";
                this.freeValue = ": 46.5GB";
            } else {
                refreshData();
            }
        }
        // The touch listener is attached whenever not in preview, even when the sizes above were
        // zero.
        if (!isPreview) {
            setOnTouchListener(new TouchHandler(this, context, width, height, 25));
        }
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
        // Reloads the labels for the current locale, then schedules refreshData instead of
        // invalidating directly.
        this.totalLabel = this.context.getResources().getString(R.string.total);
        this.usedLabel = this.context.getResources().getString(R.string.used);
        this.freeLabel = this.context.getResources().getString(R.string.free);
        refreshData();
    }

    @Override
    public void startAnimation() {
        refreshData();
    }

    /**
     * The task always runs 350 ms later on the handler of the calling thread's Looper.
     */
    public void refreshData() {
        new Handler().postDelayed(new StatusUpdateTask(this, 1), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.textPaint == null) {
            return;
        }
        // Applied on each draw so that setTypeface, which only stores the typeface and
        // invalidates, takes effect.
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setStyle(Paint.Style.STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#80"), colorHex, this.textPaint);
        this.textPaint.setStrokeWidth(this.thinStroke);
        this.path.reset();
        this.path.moveTo(this.width, this.height - this.thinStroke);
        this.path.lineTo(this.seventhWidth, this.height - this.thinStroke);
        this.path.lineTo(this.thinStroke, this.height - this.eighthHeight);
        this.path.lineTo(this.thinStroke, this.thirdHeight);
        this.path.lineTo(this.width - this.thirdWidth, this.thinStroke);
        this.path.lineTo(this.width, this.thinStroke);
        this.textPaint.setStyle(Paint.Style.STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, this.textPaint);
        this.textPaint.setStrokeWidth(this.strokeUnit);
        this.path.reset();
        this.path.moveTo(this.width, this.height - this.thinStroke);
        this.path.lineTo(this.width - this.thirdWidth, this.height - this.thinStroke);
        this.path.moveTo(this.thinStroke, this.height - this.halfHeight);
        this.path.lineTo(this.thinStroke, this.thirdHeight);
        this.path.lineTo(this.sixthWidth, this.quarterHeight);
        this.path.moveTo(this.width, this.thinStroke);
        this.path.lineTo(this.width - this.thirdWidth, this.thinStroke);
        this.path.lineTo((this.width - this.thirdWidth) - this.doubleStroke, this.thinStroke + this.strokeUnit);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, this.textPaint);
        this.textPaint.setStrokeWidth(this.thinStroke);
        this.path.reset();
        this.path.moveTo(this.quarterWidth, this.height - this.thinStroke);
        this.path.lineTo(this.thinStroke, (this.height - this.fifthHeight) - this.strokeUnit);
        this.path.lineTo(this.thinStroke, this.height - this.eighthHeight);
        this.path.lineTo(this.seventhWidth, this.height - this.thinStroke);
        this.path.close();
        this.textPaint.setStyle(Paint.Style.FILL);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#80"), colorHex, this.textPaint);
        // The labels and values are filled in white.
        this.textPaint.setColor(-1);
        this.path.reset();
        // Used row: with height 400 its baseline is at y 300. The free row sits at 220 and the
        // total row at 140, 80 px apart, so from top to bottom the rows read total, free, used.
        this.path.moveTo(this.textSize, this.height - this.quarterHeight);
        this.path.lineTo(this.labelX, this.height - this.quarterHeight);
        canvas.drawTextOnPath(this.usedLabel, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.textSize, (this.height - this.quarterHeight) - this.lineSpacing);
        this.path.lineTo(this.labelX, (this.height - this.quarterHeight) - this.lineSpacing);
        canvas.drawTextOnPath(this.freeLabel, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.textSize, (this.height - this.quarterHeight) - this.rowSpacing);
        // The total label's path runs to the full width instead of stopping at labelX.
        this.path.lineTo(this.width, (this.height - this.quarterHeight) - this.rowSpacing);
        canvas.drawTextOnPath(this.totalLabel, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        // Values start at labelX on the same baselines as their labels.
        this.path.moveTo(this.labelX, this.height - this.quarterHeight);
        this.path.lineTo(this.width, this.height - this.quarterHeight);
        canvas.drawTextOnPath(this.usedValue, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.labelX, (this.height - this.quarterHeight) - this.lineSpacing);
        this.path.lineTo(this.width, (this.height - this.quarterHeight) - this.lineSpacing);
        canvas.drawTextOnPath(this.freeValue, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.labelX, (this.height - this.quarterHeight) - this.rowSpacing);
        this.path.lineTo(this.width, (this.height - this.quarterHeight) - this.rowSpacing);
        canvas.drawTextOnPath(this.totalValue, this.path, 0.0f, 0.0f, this.textPaint);
    }
}
