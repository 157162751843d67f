/*
 * Draws a clock face as a diamond outline crossed by a black band, with the hour, minute and AM/PM
 * strings written along a horizontal line just below mid-height. All geometry, paints and text
 * come from public fields that the shown constructor leaves unset. Callers must therefore assign
 * textPaint, paint, path and the size fields before a draw produces anything. setColor and
 * setTypeface2 store the new value and invalidate so that onDraw picks it up. scheduleUpdate posts
 * a ClockUpdateTask for this view after 350 ms.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;

import java.util.Calendar;

public final class ArrowClockView
extends RelativeLayout
implements ClockFace
{

    public int width;

    public Path path;

    public TextPaint textPaint;

    public String label;

    public boolean animating;

    public String secondsText;

    public int height;

    public int offset;

    public int margin;

    public String amPmText;

    public String minuteText;

    public int strokeWidth;

    public String hourText;

    public Context context;

    public float density;

    public float fontScale;

    public int centerY;

    public boolean hidden;

    public Calendar calendar;

    public Paint paint;

    public Typeface typeface;

    @Override
    public final void refresh()
    {
    }

    @Override
    public final void scheduleUpdate()
    {
        // Creates a Handler on the calling thread's looper, so this must run on a thread that has
        // one, normally the UI thread; each call queues one more task and does not replace a
        // pending one.
        Handler handler = new Handler();
        ClockUpdateTask updateTask = new ClockUpdateTask(this, 16);
        handler.postDelayed(updateTask, 350L);
    }

    @Override
    public final void setColor(String label)
    {
        // onDraw passes label, after a "#" prefix, to PaintUtils when it sets the stroke color, so
        // a new label changes the outline and band border on the next draw.
        this.label = label;
        this.invalidate();
    }

    @Override
    public final void setTypeface2(Typeface typeface)
    {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The constructor never creates textPaint, so this early return stops onDraw from using
        // the unset paint, path and text fields.
        if (this.textPaint == null)
        {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.label, this.paint);

        // diamond outline
        this.path.reset();
        // Vertices run left-middle, top-center, right-middle, bottom-center; with width 200,
        // height 100, margin 10 and centerY 50 they are (10,50), (100,10), (190,50), (100,90).
        this.path.moveTo((float)this.margin, (float)this.centerY);
        this.path.lineTo(this.width / 2.0F, (float)this.margin);
        this.path.lineTo((float)(this.width - this.margin), (float)this.centerY);
        this.path.lineTo(this.width / 2.0F, (float)(this.height - this.margin));
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        // black band across the middle
        this.paint.setStyle(Paint.Style.FILL);
        // FILL with opaque black covers the diamond between centerY-offset and centerY+offset. The
        // same rectangle is then stroked in the label color, so the style and the color must both
        // be restored before the second drawPath.
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo((float)this.margin, (float)(this.centerY - this.offset));
        this.path.lineTo((float)(this.width - this.margin), (float)(this.centerY - this.offset));
        this.path.lineTo((float)(this.width - this.margin), (float)(this.centerY + this.offset));
        this.path.lineTo((float)this.margin, (float)(this.centerY + this.offset));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.label, this.paint);
        canvas.drawPath(this.path, this.paint);

        // baseline for the time text
        this.path.reset();
        // The text baseline sits at 56% of the height across the full width, e.g. y=56 for height
        // 100. The path is reused, so it must be reset first or the text would follow the band's
        // outline.
        this.path.moveTo(0.0F, this.height * 56 / 100.0F);
        this.path.lineTo((float)this.width, this.height * 56 / 100.0F);
        canvas.drawTextOnPath(this.hourText + ":" + this.minuteText + " " + this.amPmText, this.path, 0.0F, 0.0F, this.textPaint);
    }

    public ArrowClockView(Context context)
    {
        super(context);
    }
}
