/*
 * Draws a banner-style time display: a band shape across the middle of the view, outlined in the
 * label colour and filled black, with timeText centred on it in white. All geometry scales from
 * unit, one fortieth of the shorter side. Outside preview, the constructor, scheduleUpdate and
 * refresh all hand redraw work to a ClockUpdateTask (mode 6) posted 350 ms later. A view built
 * with zero width and height creates no Paint, so onDraw draws nothing.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

import java.util.Calendar;

public final class BannerClockView
extends RelativeLayout
implements ClockFace {
    public Typeface typeface;
    public String label;
    public float width;
    public float height;
    public float unit;
    public float halfHeight;
    public float inset;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public String timeText;
    public String detailText;
    public Calendar calendar;
    public boolean unusedFlag;
    public float unusedF;
    public float unusedG;
    public boolean unusedH;
    public final Context context;

    public BannerClockView(Context context, int width, int height, String label, Typeface typeface, boolean preview) {
        super(context);
        this.timeText = "";
        this.detailText = "";
        this.context = context;
        this.label = label;
        // With both sizes zero, nothing below is created and paint stays null, which onDraw
        // checks; the touch listener further down is still installed.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            // For example, 800×400 gives unit 10, halfHeight 200 and inset 20.
            this.unit = width < height ? this.width / 40.0f : this.height / 40.0f;
            this.halfHeight = this.height / 2.0f;
            this.inset = this.unit * 2.0f;
            this.paint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.path = new Path();
            if (preview) {
                // Apart from the empty default, this class assigns timeText only here; the live
                // value has to be supplied from outside this class.
                this.timeText = "10:21";
            } else {
                this.scheduleRedraw();
            }
        }
        if (!preview) {
            this.setOnTouchListener(new TouchHandler2(this, context, width, height, context, 28));
        }
    }

    @Override
    public final void scheduleUpdate() {
        this.scheduleRedraw();
    }

    @Override
    public final void refresh() {
        this.scheduleRedraw();
    }

    @Override
    public final void setColor(String label) {
        // label is combined with a "#" builder to set the band's outline colour.
        this.label = label;
        this.invalidate();
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint is null only when the view was created with zero size.
        if (this.paint == null) {
            return;
        }
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.label, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 5.0f);
        this.path.reset();
        this.path.moveTo(this.inset, this.inset);
        this.path.lineTo(this.width - this.inset, this.inset);
        this.path.lineTo(this.width - this.inset, this.height - this.inset);
        this.path.lineTo(this.inset, this.height - this.inset);
        this.path.close();
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.label, this.paint);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.label, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 2.0f);
        this.path.reset();
        this.path.moveTo(this.inset, this.halfHeight);
        this.path.lineTo(this.inset, this.inset);
        this.path.lineTo(this.halfHeight, this.inset);
        this.path.moveTo(this.width - this.inset, this.halfHeight);
        this.path.lineTo(this.width - this.inset, this.height - this.inset);
        this.path.lineTo(this.width - this.halfHeight, this.height - this.inset);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColorFromBuilder(new StringBuilder("#"), this.label, this.paint);
        this.path.reset();
        // For 800×400, the band's vertices are (140,200), (195,100), (605,100) and (660,200). The
        // two ShapeMath.lineToSubtractProduct calls then add the lower corners before close.
        this.path.moveTo(this.unit * 14.0f, this.height / 2.0f);
        this.path.lineTo(this.unit * 19.0f + this.unit / 2.0f, this.unit * 10.0f);
        this.path.lineTo(this.width - (this.unit * 19.0f + this.unit / 2.0f), this.unit * 10.0f);
        this.path.lineTo(this.width - this.unit * 14.0f, this.height / 2.0f);
        ShapeMath.lineToSubtractProduct(this.unit, 10.0f, this.height, this.path, this.width - (this.unit * 19.0f + this.unit / 2.0f));
        ShapeMath.lineToSubtractProduct(this.unit, 10.0f, this.height, this.path, this.unit * 19.0f + this.unit / 2.0f);
        this.path.close();
        // The band is drawn twice: first stroked at width unit/2 in the label colour, then filled
        // black. The fill therefore covers the inner half of the outline stroke.
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-16777216);
        canvas.drawPath(this.path, this.paint);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // The text is white, size width/9 (about 89 for width 800), and centred on a path from
        // width/8 to 7*width/8 along the vertical middle. The vOffset of width/22 moves the
        // baseline down so the glyphs sit across the centre line.
        this.textPaint.setTextSize(this.width / 9.0f);
        this.textPaint.setTypeface(this.typeface);
        this.path.reset();
        this.path.moveTo(this.width / 8.0f, this.height / 2.0f);
        this.path.lineTo(this.width - this.width / 8.0f, this.height / 2.0f);
        canvas.drawTextOnPath(this.timeText, this.path, 0.0f, this.width / 22.0f, this.textPaint);
    }

    /**
     * Handler() uses the calling thread's Looper, so this must run on a thread that has one. Each
     * call queues one more ClockUpdateTask 350 ms out.
     */
    public final void scheduleRedraw() {
        Handler handler = new Handler();
        ClockUpdateTask task = new ClockUpdateTask(this, 6);
        boolean enabled = ThemeState.enabled;
        handler.postDelayed(task, 350L);
    }

}
