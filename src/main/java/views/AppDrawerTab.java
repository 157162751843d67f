/*
 * Draws a drawer tab: a narrow filled strip hanging from the top centre, outlined sides that flare
 * out to the bottom corners, and the apps string along a line near the bottom. The constructor
 * derives all sizes from its two numeric arguments. onDraw rebuilds the one shared path three
 * times, using the label and typeface set through the Labeled methods.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class AppDrawerTab extends RelativeLayout implements Labeled {

    public final Context context;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public int height;
    public int unit;
    public int centerX;
    public int width;
    public int tabHalfWidth;
    public String label;
    public TextPaint textPaint;

    public AppDrawerTab(int styleId, int widthFraction, Context context, Typeface typeface, String str) {
        super(context);
        label = "";
        this.context = context;
        this.typeface = typeface;

        // Sizes are set when either argument is nonzero. Example: 700 and 100 give unit 20, centre
        // 350, a tab spanning x 310 to 390, and text size 60.
        if (styleId != 0 || widthFraction != 0) {
            width = styleId;
            height = widthFraction;
            label = str;
            unit = styleId / 35;
            centerX = styleId / 2;
            tabHalfWidth = unit * 2;
            paint = new Paint(1);
            path = new Path();
            textPaint = new TextPaint(1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(-1);
            textPaint.setTextSize((float) (unit * 3));
            textPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public final void setLabel(String str) {
        label = str;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reset2() {
        // nothing here
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo((float) (centerX - tabHalfWidth), 0.0f);
        // The strip ends at 90% of the height, which is 90 for a height of 100.
        path.lineTo((float) (centerX - tabHalfWidth), (float) (height * 90) / 100.0f);
        path.lineTo((float) (centerX + tabHalfWidth), (float) (height * 90) / 100.0f);
        path.lineTo((float) (centerX + tabHalfWidth), 0.0f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        Paint paint = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), label, paint);
        canvas.drawPath(path, this.paint);
        // paint and this.paint are the same object, so this width and STROKE style apply to the
        // outline that follows.
        paint.setStrokeWidth((float) unit / 3.0f);
        paint.setStyle(Paint.Style.STROKE);
        Paint outlinePaint = this.paint;
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, outlinePaint);
        path.reset();
        path.moveTo((float) (centerX - tabHalfWidth), 0.0f);
        path.lineTo((float) (centerX - tabHalfWidth), (float) (height * 90) / 100.0f);
        // Each side runs on diagonally from the strip's lower corner to the matching bottom corner
        // of the view; moveTo starts the second side as a separate stroke.
        path.lineTo(0.0f, ((float) height));
        path.moveTo((float) (centerX + tabHalfWidth), 0.0f);
        path.lineTo((float) (centerX + tabHalfWidth), (float) (height * 90) / 100.0f);
        path.lineTo((float) width, (float) height);
        canvas.drawPath(path, paint);
        textPaint.setTypeface(typeface);
        path.reset();
        // The text runs along a full-width line at 95% of the height, and with CENTER alignment it
        // sits in the middle of that line.
        path.moveTo(0.0f, (float) (height * 95) / 100.0f);
        path.lineTo((float) width, (float) (height * 95) / 100.0f);
        canvas.drawTextOnPath(context.getResources().getString(R.string.apps), path, 0.0f, 0.0f, textPaint);
    }
}
