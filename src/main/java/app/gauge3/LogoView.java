/*
 * Fills a rectangle over the view, then draws label along a path that ShapeMath builds from
 * height, width and padding. Both shapes reuse curvePath, and width, height, both paints and label
 * must be assigned before drawing, since the constructor sets none of them.
 */
package app.gauge3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import app.api.Labeled;
import app.geometry.ShapeMath;

public final class LogoView extends RelativeLayout implements Labeled
{
    public Path curvePath;

    public TextPaint textPaint;
    public Paint fillPaint;

    public int padding;

    public int height, width;

    public float startOffset, pathOffset;
    public String label;
    public Typeface typeface;

    public boolean bold;
    public boolean ready;

    @Override
    public final void setLabel(final String text)
    {
    }

    @Override
    public final void setTypeface3(final Typeface type)
    {
        // Only the stored typeface changes here; it reaches textPaint on the next onDraw.
        typeface = type;
        invalidate();
    }

    @Override
    public final void reset2()
    {
       // This is the only place the class assigns label, which onDraw renders.
       label = "Google";
       invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        //background over the whole view
        curvePath.reset();
        curvePath.moveTo(0, 0);
        curvePath.lineTo(width, 0);
        curvePath.lineTo(width, height);
        curvePath.lineTo(0, height);
        curvePath.lineTo(0, 0);
        curvePath.close();
        canvas.drawPath(curvePath, fillPaint);
        textPaint.setTypeface(typeface);

        //path the label is drawn along
        curvePath.reset();
        ShapeMath.moveToSubtractQuotient(height, 3.0f, height, curvePath, padding * 2);
        ShapeMath.lineToSubtracted(height, 3.0f, height, curvePath, width);

        // Zero offsets start the text at the path's first point and place it on the path.
        canvas.drawTextOnPath(label, curvePath, 0, 0, textPaint);
    }

    public LogoView(Context context)
    {
        super(context);
    }
}
