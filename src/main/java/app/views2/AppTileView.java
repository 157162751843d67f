/*
 * Draws an octagonal tile with a translucent fill, a stroked border and a text label centred at a
 * fixed point. onDraw reads public fields that are set from outside: paint, outline, the sizes and
 * context. setLabel stores its argument as the colour string, reset2 loads the label from
 * resources, and setTypeface3 swaps the font; each then calls invalidate so the next draw uses the
 * new value.
 */
package app.views2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;
import com.lw.hitechthemer.launcher.R;

// Renders the apps tile
public final class AppTileView extends RelativeLayout implements Labeled {

    public Paint paint;
    public int width;
    public int height;
    public Path outline;
    public int cornerRadius;
    public int strokeWidth;
    public String color;
    public Typeface typeface;
    public Context context; // To access resources
    public String label;

    @Override
    public final void setLabel(String label) {
        this.color = label;
        invalidate();
    }

    @Override
    public final void reset2() {
        label = context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rectangle outline with cut corners (octagon)
        outline.reset();
        // Each corner is cut by cornerRadius on both axes; with width 200, height 100 and
        // cornerRadius 10, the top edge runs from (10,0) to (190,0).
        outline.moveTo(cornerRadius, 0);
        outline.lineTo(width - cornerRadius, 0); // Top edge
        outline.lineTo(width,cornerRadius); // Top-right corner cut
        outline.lineTo(width,height - cornerRadius); // Right edge
        outline.lineTo(width - cornerRadius,height); // Bottom-right corner cut
        outline.lineTo(cornerRadius,height); // Bottom edge
        outline.lineTo(0,height - cornerRadius); // Bottom-left corner cut
        outline.lineTo(0,cornerRadius); // Left edge
        outline.close(); // Close the path back to the start


        // Translucent fill
        paint.setStyle(Paint.Style.FILL);
        // The condition is always true, so the fill always gets the "#1D" prefix together with
        // color.
        PaintUtils.appendAndSetPaintColor((new StringBuilder("#")).append("1D").length() > 0 ? new StringBuilder("#1D") : null, color, paint);
        canvas.drawPath(outline, paint);

        // Opaque outline
        paint.setStyle(Paint.Style.STROKE);
        // The path lies on the view's own edges, so half of a centred stroke falls outside them;
        // doubling the width keeps about strokeWidth visible inside.
        paint.setStrokeWidth(strokeWidth * 2);
        PaintUtils.appendAndSetPaintColor((new StringBuilder("#")), color, paint);
        canvas.drawPath(outline, paint);

        // Label centred at 64% of the width and 55% of the height
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStrokeWidth((float) width / 30);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(40 * height / 100f);
        String text = this.label;
        int x = 64 * width / 100;
        int y = 55 * height / 100;
        x -= (int) (paint.measureText(text) / 2.0f);
        // Shifting by half of descent plus ascent centres the glyphs vertically on y; with ascent
        // -60 and descent 15, a y of 110 becomes 132.
        y = (int) (y - (paint.descent() + paint.ascent()) / 2.0f);
        canvas.drawText(text, x, y, paint);
    }

    public AppTileView(Context context) { super(context); }

}
