/*
 * Draws a storage summary: a translucent, outlined wedge along the left edge and three text lines
 * (free, used, total) stacked to its right. The constructor sizes everything when either width or
 * height is non-zero; otherwise paint stays null and onDraw draws nothing. Preview mode fills the
 * lines with sample sizes. Otherwise a WidgetRefreshTask with code 29 is posted after 350 ms, as
 * startAnimation also does, and a touch handler is attached. resetLabel reloads only the label
 * fields; the freeText, usedText and totalText strings that onDraw shows are not rebuilt there.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.widget3.WidgetRefreshTask;

import com.lw.hitechthemer.launcher.R;

public final class StorageSummaryView extends RelativeLayout implements RingGauge {
    public int width;
    public int height;
    public int gapLength;
    public int arrowLength;
    public int lineWidth;
    public int lineSpacing;
    public String colorHex;
    public String freeText;
    public String usedText;
    public String totalText;
    public String freeLabel;
    public String usedLabel;
    public String totalLabel;
    public Path path;
    public Paint paint;
    public TextPaint textPaint;
    public Typeface typeface;
    public Long startTime;
    public Long endTime;
    public Long elapsedTime;
    public boolean showValues;
    public boolean compact;
    public float startFraction;
    public float endFraction;
    public final Context context;

    public StorageSummaryView(Context context, int width, int height, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.freeText = "";
        this.usedText = "";
        this.totalText = "";
        this.freeLabel = "";
        this.usedLabel = "";
        this.totalLabel = "";
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Either size may be zero here. Example: width 600 and height 200 give gapLength 30,
        // arrowLength 60, lineWidth 5, lineSpacing 50 and text size 66.7. width/60 is truncated
        // first, so width 590 gives units of 9.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.gapLength = (width / 60) * 3;
            this.arrowLength = (width / 60) * 6;
            this.lineWidth = (width / 60) / 2;
            this.lineSpacing = height / 4;
            this.paint = new Paint(1);
            this.paint.setStrokeWidth((float) this.lineWidth);
            this.path = new Path();
            this.textPaint = new TextPaint(1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setTextAlign(Paint.Align.LEFT);
            this.textPaint.setTextSize(((float) width) / 9.0f);
            this.textPaint.setColor(-1);
            this.textPaint.setTypeface(typeface);
            this.freeLabel = context.getResources().getString(R.string.free);
            this.usedLabel = context.getResources().getString(R.string.used);
            this.totalLabel = context.getResources().getString(R.string.total);
            if (isPreview) {
                // The sample figures satisfy free plus used equals total: 150000 + 200000 =
                // 350000.
                this.freeText = this.freeLabel + " " + LauncherUtils.formatFileSize(150000L);
                this.usedText = this.usedLabel + " " + LauncherUtils.formatFileSize(200000L);
                this.totalText = this.totalLabel + " " + LauncherUtils.formatFileSize(350000L);
            } else {
                new Handler().postDelayed(new WidgetRefreshTask(this, 29), 350);
                setOnTouchListener(new TouchHandler(this, context, width, height, 24));
            }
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
        this.freeLabel = this.context.getResources().getString(R.string.free);
        this.usedLabel = this.context.getResources().getString(R.string.used);
        this.totalLabel = this.context.getResources().getString(R.string.total);
        invalidate();
    }

    @Override
    public void startAnimation() {
        new Handler().postDelayed(new WidgetRefreshTask(this, 29), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.paint == null) {
            return;
        }
        // The wedge in the example: (5,5) down to (5,195), in to (60,140), up to (60,60), and
        // closed. It is filled in the translucent tint, then the same path is stroked in the solid
        // colour.
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetColor(new StringBuilder("#4D"), colorHex, this.paint);
        this.path.reset();
        this.path.moveTo((float) this.lineWidth, (float) this.lineWidth);
        this.path.lineTo((float) this.lineWidth, (float) (this.height - this.lineWidth));
        this.path.lineTo((float) this.arrowLength, (float) (this.height - this.arrowLength));
        this.path.lineTo((float) this.arrowLength, (float) this.arrowLength);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder("#"), colorHex, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A single baseline path runs from x 90 at y 80 to the right edge. The vertical offset on
        // each later line moves it down by lineSpacing, so the baselines fall at y 80, 130 and
        // 180.
        this.path.moveTo((float) (this.arrowLength + this.gapLength), (float) (this.lineSpacing + this.gapLength));
        this.path.lineTo((float) this.width, (float) (this.lineSpacing + this.gapLength));
        this.textPaint.setTypeface(this.typeface);
        canvas.drawTextOnPath(this.freeText, this.path, 0.0f, 0.0f, this.textPaint);
        canvas.drawTextOnPath(this.usedText, this.path, 0.0f, (float) this.lineSpacing, this.textPaint);
        canvas.drawTextOnPath(this.totalText, this.path, 0.0f, (float) (this.lineSpacing * 2), this.textPaint);
    }
}
