/*
 * Draws the time as one line of white text, "hour : minute" plus a period suffix, centred along a
 * horizontal path through the middle of the view. The constructor fixes the paint, text size and
 * path from width; onDraw only applies the current typeface and draws. Outside preview, the
 * constructor and scheduleUpdate post a ClockUpdateTask (mode 5) 350 ms ahead. This class assigns
 * the text fields only for the preview sample.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.TouchHandler2;
import app.util.ThemeState;

import java.util.Calendar;

public final class DigitalClockView3
extends RelativeLayout
implements ClockFace {
    public Typeface typeface;
    public Path path;
    public final Context context;
    public String hourText;
    public String minuteText;
    public String periodText;
    public int strokeWidth;
    public final Calendar calendar;
    public Paint paint;
    public float unusedF;
    public float unusedG;
    public boolean unusedFlag;
    public boolean unusedH;
    public String unusedText;

    public DigitalClockView3(int width, int height, Context context, Typeface typeface, boolean preview) {
        super(context);
        this.hourText = "";
        this.minuteText = "";
        this.periodText = "";
        this.context = context;
        this.calendar = Calendar.getInstance();
        if (width != 0 || height != 0) {
            // Integer maths: width 400 gives unit 10, strokeWidth 5 and text size 400/5 - 10 = 70.
            int unit = width / 40;
            this.strokeWidth = unit / 2;
            this.typeface = typeface;
            this.paint = new Paint(1);
            this.paint.setStrokeWidth((float)this.strokeWidth);
            this.paint.setTextSize((float)width / 5.0f - (float)unit);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(-1);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.path = new Path();
            // The path runs from strokeWidth to width - strokeWidth at half height (5 to 395 for
            // width 400). It is built once, so the geometry does not follow later size changes.
            float middle = (float)height / 2.0f;
            this.path.moveTo((float)this.strokeWidth, middle);
            this.path.lineTo((float)(width - this.strokeWidth), middle);
            if (preview) {
                this.hourText = "09";
                this.minuteText = "26";
                this.periodText = " am";
            } else {
                Handler handler = new Handler();
                ClockUpdateTask task = new ClockUpdateTask(this, 5);
                boolean enabled = ThemeState.enabled;
                handler.postDelayed(task, 350L);
            }
        }
        // Installed even when the size was zero and no Paint exists.
        if (!preview) {
            this.setOnTouchListener(new TouchHandler2(this, context, width, height, context, 27));
        }
    }

    @Override
    public final void scheduleUpdate() {
        Handler handler = new Handler();
        ClockUpdateTask task = new ClockUpdateTask(this, 5);
        boolean enabled = ThemeState.enabled;
        handler.postDelayed(task, 350L);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setColor(String colorHex) {
    }

    @Override
    public final void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint is null only for a zero-size view.
        if (this.paint == null) {
            return;
        }
        this.paint.setTypeface(this.typeface);
        // Preview renders "09 : 26 am"; the vOffset of -strokeWidth lifts the baseline just above
        // the centre line.
        canvas.drawTextOnPath(this.hourText + " : " + this.minuteText + this.periodText, this.path, 0.0f, -((float)this.strokeWidth), this.paint);
    }
}
