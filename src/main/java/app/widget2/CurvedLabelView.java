/*
 * Draws a white, centred text label along a horizontal line at 80% of the view height, using a
 * typeface that can be swapped at runtime. The label comes from a string resource at construction
 * and again on reset2; setLabel ignores its argument.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;

import com.lw.hitechthemer.launcher.R;

public final class CurvedLabelView extends RelativeLayout implements Labeled {
    public final Context context;
    public String label;
    public TextPaint textPaint;
    public Typeface typeface;
    public Path path;


    public CurvedLabelView(int width, int height, int textSize, Context context, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // Both sizes must be non-zero, or textPaint and path stay null and onDraw would throw.
        // Height 200 puts the baseline at y 160.
        if (0 != width && 0 != height) {
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            label = context.getResources().getString(R.string.apps);
            // horizontal text baseline at 80% of the height
            path = new Path();
            float pathY = height * 80 / 100f;
            path.moveTo(0, pathY);
            path.lineTo(width, pathY);
        }
    }

    @Override
    public void setLabel(String label) {}

    @Override
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void reset2() {
        label = context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is applied at draw time, so setTypeface3 only needs to invalidate. CENTER
        // alignment centres the text on the path's midpoint.
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(label, path,0,0, textPaint);
    }
}
