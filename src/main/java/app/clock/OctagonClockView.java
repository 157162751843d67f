/*
 * Draws a winged badge: two mirrored wing outlines, a black center plate between them and white
 * time text across the middle. Every coordinate is a multiple of strokeUnit, a fortieth of the
 * smaller side. The left wing is measured from the left edge and its mirror from the right edge.
 * refresh and scheduleUpdate both only call scheduleTick, which posts a ClockUpdateTask after 350
 * ms. This class sets timeText only in preview, where it is fixed.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.util.Calendar;

public final class OctagonClockView
extends RelativeLayout
implements ClockFace
{

    public final Context context;

    public String label;

    public boolean animating;

    public String suffix;

    public String timeText;

    public boolean hidden;

    public Paint paint;

    public Calendar calendar;

    public Path path;

    public float density;

    public float fontScale;

    public float strokeUnit;

    public Typeface typeface;

    public float width;

    public float height;

    /**
     * Each call creates a Handler on the current thread and queues a new task without removing
     * earlier ones, so repeated refresh calls queue several tasks.
     */
    public final void scheduleTick()
    {
        (new Handler()).postDelayed(new ClockUpdateTask(this, 14), 350L);
    }

    public OctagonClockView(Context context, int width, int height, String label, Typeface typeface, boolean preview)
    {
        super(context);
        this.timeText = "";
        this.suffix = "";
        this.context = context;
        this.label = label;
        // Setup runs when either size is nonzero. Otherwise paint stays null, onDraw returns
        // early, and the typeface argument is not stored.
        if (width != 0 || height != 0)
        {
            this.width = (float)width;
            this.height = (float)height;
            this.typeface = typeface;
            // Basing the unit on the smaller side keeps the shapes in proportion; for 400×200,
            // strokeUnit is 200/40 = 5.
            if (width < height)
            {
                this.strokeUnit = this.width / 40.0F;
            }
            else
            {
                this.strokeUnit = this.height / 40.0F;
            }

            this.paint = new Paint(1);
            this.path = new Path();
            if (preview)
            {
                this.timeText = "10:21";
            }
            else
            {
                this.scheduleTick();
            }
        }

        if (!preview)
        {
            WidgetTouchListener touchListener = new WidgetTouchListener(this, context, width, height, context, 5);
            this.setOnTouchListener(touchListener);
        }
    }

    @Override
    public final void refresh()
    {
        this.scheduleTick();
    }

    @Override
    public final void scheduleUpdate()
    {
        this.scheduleTick();
    }

    @Override
    public final void setColor(String label)
    {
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
        if (this.paint == null)
        {
            return;
        }
        this.paint.setTypeface(this.typeface);
        this.paint.setStrokeWidth(this.strokeUnit / 2.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.label, this.paint);

        // left wing
        this.path.reset();
        float unit = this.strokeUnit;
        // With strokeUnit 5 and height 200 the upper outline runs (40,100), (57.5,70), (120,70),
        // (145,30), (45,30), (5,100). The four ShapeMath calls then take the same x values in
        // reverse order, with factors 6 and 14, for the lower half.
        this.path.moveTo(unit * 8.0F, this.height / 2.0F);
        this.path.lineTo(unit / 2.0F + unit * 11.0F, unit * 14.0F);
        this.path.lineTo(unit * 24.0F, unit * 14.0F);
        this.path.lineTo(unit * 29.0F, unit * 6.0F);
        this.path.lineTo(unit * 9.0F, unit * 6.0F);
        this.path.lineTo(unit, this.height / 2.0F);
        ShapeMath.lineToSubtractProduct(unit, 6.0F, this.height, this.path, unit * 9.0F);
        ShapeMath.lineToSubtractProduct(unit, 6.0F, this.height, this.path, unit * 29.0F);
        ShapeMath.lineToSubtractProduct(unit, 14.0F, this.height, this.path, unit * 24.0F);
        ShapeMath.lineToSubtractProduct(unit, 14.0F, this.height, this.path, unit / 2.0F + unit * 11.0F);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // After the stroke, the same path is filled using the "#4D" prefix before label. Style and
        // color are then set back to STROKE and the plain label color, because the next wing
        // reuses this Paint.
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), this.label, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.label, this.paint);

        // right wing, mirrored
        this.path.reset();
        // Each x below is width minus the left wing's x, which mirrors it about the vertical
        // center; for width 400 the first point is (360,100).
        float width = this.width;
        this.path.moveTo(width - unit * 8.0F, this.height / 2.0F);
        this.path.lineTo(width - (unit / 2.0F + unit * 11.0F), unit * 14.0F);
        this.path.lineTo(width - unit * 24.0F, unit * 14.0F);
        this.path.lineTo(width - unit * 29.0F, unit * 6.0F);
        this.path.lineTo(width - unit * 9.0F, unit * 6.0F);
        this.path.lineTo(width - unit, this.height / 2.0F);
        ShapeMath.lineToSubtractProduct(unit, 6.0F, this.height, this.path, width - 9.0F * unit);
        ShapeMath.lineToSubtractProduct(unit, 6.0F, this.height, this.path, width - 29.0F * unit);
        ShapeMath.lineToSubtractProduct(unit, 14.0F, this.height, this.path, width - 24.0F * unit);
        ShapeMath.lineToSubtractProduct(unit, 14.0F, this.height, this.path, width - (unit / 2.0F + 11.0F * unit));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), this.label, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), this.label, this.paint);

        // center plate
        this.path.reset();
        // For the sample sizes the plate spans x=70 to 330, with its top edge at unit*10 = 50; the
        // lower half reuses the same x values in reverse with factor 10.
        this.path.moveTo(unit * 14.0F, this.height / 2.0F);
        this.path.lineTo(unit / 2.0F + unit * 19.0F, unit * 10.0F);
        this.path.lineTo(width - (unit / 2.0F + unit * 19.0F), unit * 10.0F);
        this.path.lineTo(width - unit * 14.0F, this.height / 2.0F);
        ShapeMath.lineToSubtractProduct(unit, 10.0F, this.height, this.path, width - (unit / 2.0F + unit * 19.0F));
        ShapeMath.lineToSubtractProduct(unit, 10.0F, this.height, this.path, unit / 2.0F + 19.0F * unit);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // The opaque black fill (-16777216 is 0xFF000000) is painted after the label-colored
        // stroke, so it covers the stroke's inner half and leaves a thinner border.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-16777216);
        canvas.drawPath(this.path, this.paint);

        // time text
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(-1);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextSize(width / 12.0F);
        this.path.reset();
        // The baseline runs from a quarter to three quarters of the width at mid-height. The
        // vertical offset width/26, about 15.4 px for width 400, lowers the text below that line.
        this.path.moveTo(width / 4.0F, this.height / 2.0F);
        this.path.lineTo(width - width / 4.0F, this.height / 2.0F);
        canvas.drawTextOnPath(this.timeText, this.path, 0.0F, width / 26.0F, this.paint);
    }
}
