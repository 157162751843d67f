/*
 * Draws a battery widget: a thin framed outline, a horizontal band beneath the centre line, a
 * white level line inside it whose length follows percent, a text label above the centre line and
 * four filled dots at the frame corners. The constructor derives every dimension from the view
 * size, and onDraw rebuilds all geometry each frame from those fixed dimensions and the mutable
 * colorHex, typeface, label and percent fields. The ViewListener methods only update one field and
 * call invalidate(). A non-preview view installs a touch handler and posts a delayed ViewTask with
 * code 22; a preview view gets a fixed 50% reading instead.
 */
package app.battery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.TouchHandler;
import com.lw.hitechthemer.launcher.R;

/**
 * Battery widget drawn as a framed horizontal level bar.
 */
public final class BatteryBarView extends RelativeLayout implements ViewListener {
    public final Context context;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;

    public Typeface typeface;
    /**
     * Hex colour digits without a leading '#'; onDraw prepends '#' before Color.parseColor, which
     * throws IllegalArgumentException unless the result is a valid colour such as "#RRGGBB" or
     * "#AARRGGBB".
     */
    public String colorHex;

    public String label = "";
    public String title = "";
    public final float centerY;
    /**
     * Base length unit, width / 40; stroke widths, insets, text size and dot radius are all
     * multiples of it.
     */
    public final float unit;
    public float barEnd;
    public float cornerRadius;
    public float barRadius;
    public final float width;
    public final float height;
    /**
     * Level in the range 0 to 100; the level line's length is scaled linearly by it.
     */
    public float percent;
    public boolean charging;
    public boolean enabled;

    /**
     * The incoming string replaces colorHex, so it becomes the colour of the frame and corner dots
     * rather than the label text.
     */
    @Override
    public final void setLabel(String str) {

        this.colorHex = str;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {

        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        this.title = this.context.getResources().getString(R.string.battery);
        invalidate();
    }

    /**
     * Posts the same delayed ViewTask (code 22, 350 ms) that the constructor posts for a
     * non-preview view.
     */
    @Override
    public final void clear() {
        new Handler().postDelayed(new ViewTask(this, 22), 350L);
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);
        Paint paint = this.paint;
        // Frame strokes are a quarter unit thick, e.g. 2.5 px when width is 400 and unit is 10.
        paint.setStrokeWidth(this.unit / 4.0f);
        PaintUtils.applyPaintColor(PaintUtils.beginStyledColor(paint, Paint.Style.STROKE, "#"), this.colorHex, paint);
        Path path = this.path;
        path.reset();
        path.moveTo(this.unit, this.centerY - this.unit);
        path.lineTo(this.width - this.unit, this.centerY - this.unit);
        path.lineTo(this.width - this.unit, this.height - (this.unit / 2.0f));
        path.lineTo(this.unit, this.height - (this.unit / 2.0f));
        path.lineTo(this.unit, this.centerY - this.unit);
        path.reset();
        // Left frame edge, running from one unit above the centre line down to half a unit above
        // the bottom.
        path.moveTo(this.unit, this.centerY - this.unit);
        path.lineTo(this.unit, this.height - (this.unit / 2.0f));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(this.width - this.unit, this.centerY - this.unit);
        ShapeMath.lineToSubtracted(this.unit, 2.0f, this.height, path, this.width - this.unit);
        canvas.drawPath(path, paint);
        path.reset();
        // Closed rectangle between centerY + unit and centerY + 2 * unit, spanning from one unit
        // in from each side; the level line is drawn inside this band.
        path.moveTo(this.unit, this.centerY + this.unit);
        path.lineTo(this.width - this.unit, this.centerY + this.unit);
        path.lineTo(this.width - this.unit, this.centerY + (this.unit * 2.0f));
        path.lineTo(this.unit, this.centerY + (this.unit * 2.0f));
        path.lineTo(this.unit, this.centerY + this.unit);
        canvas.drawPath(path, paint);
        // Usable length of the level line, so that at 100% it runs from x = unit to x = width -
        // unit, ending on the right frame edge.
        this.barEnd = this.width - (this.unit * 2.0f);
        int i = 1;
        while (true) {
            if (i > 10) {
                break;
            }
            paint.setColor(Color.parseColor("#" + this.colorHex));
            i++;
        }
        paint.setColor(-1);
        float unit = this.unit;
        // The level line starts at x = unit and ends at unit + barEnd * percent / 100; with width
        // 400 (unit 10, barEnd 380) and percent 50 it ends at x = 200.
        canvas.drawLine(unit, LayoutUtils.scaleAndOffset(unit, 3.0f, 2.0f, this.centerY), ((this.barEnd / 100.0f) * this.percent) + unit, LayoutUtils.scaleAndOffset(unit, 3.0f, 2.0f, this.centerY), paint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-1);
        // Text size is 2.5 units, e.g. 25 px when unit is 10.
        textPaint.setTextSize((5.0f * unit) / 2.0f);
        textPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(this.unit, this.centerY);
        path.lineTo(this.width - this.unit, this.centerY);
        // The label is centred along the horizontal centre line and raised half a unit by the
        // negative vertical offset.
        canvas.drawTextOnPath(this.label, path, 0.0f, -(unit / 2.0f), textPaint);
        Paint paint2 = this.paint;
        int intValue = Color.parseColor(PaintUtils.beginStyledColor(paint2, Paint.Style.FILL, "#").append(this.colorHex).toString());
        paint2.setColor(intValue);
        // Four filled dots of radius unit / 2 mark the frame corners at (unit, centerY - unit) and
        // (width - unit, height - unit / 2).
        canvas.drawCircle(this.unit, this.centerY - this.unit, this.unit / 2.0f, paint);
        canvas.drawCircle(this.unit, this.height - (this.unit / 2.0f), this.unit / 2.0f, paint);
        canvas.drawCircle(this.width - this.unit, this.centerY - this.unit, this.unit / 2.0f, paint);
        canvas.drawCircle(this.width - this.unit, this.height - (this.unit / 2.0f), this.unit / 2.0f, paint);
    }
    /**
     * Takes width and height as floats in pixels; preview selects fixed sample content instead of
     * live updates and touch handling.
     */
    public BatteryBarView(float width, float height, Context context, Typeface typeface, String color, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = color;
        this.typeface = typeface;
        this.width = width;
        this.height = height;
        this.unit = width / 40.0f;
        this.centerY = height / 2.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so curves and text are drawn smoothed.
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        Resources resources = context.getResources();
        this.title = resources.getString(R.string.battery);
        // Only live widgets respond to touch; a preview is display only.
        if (!preview) {
            setOnTouchListener(new TouchHandler(this, context, context, 1));
        }
        // Preview shows the localized battery title joined with " : 50%" and a half-length level
        // line; a live view starts with an empty label and 0 percent until its fields are set.
        if (preview) {
            this.label = LayoutUtils.appendPair(new StringBuilder(), this.title, " : 50%");
            this.percent = 50.0f;
        } else {
            new Handler().postDelayed(new ViewTask(this, 22), 350L);
        }
    }
}
