/*
 * Draws a fixed four-ring ornament of arcs in a color derived from the label through PaintUtils,
 * sized from the width and height passed at construction. The constructor derives a stroke unit
 * from the width and allocates an anti-aliased paint and a reusable RectF. onDraw then insets that
 * RectF ring by ring and draws four symmetric arcs per ring. A zero width and height skip all
 * allocation, leaving paint null, so onDraw draws nothing beyond the layout itself.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class ArcSpinnerView extends RelativeLayout implements Labeled {
    public int width;
    public int height;
    public String label;
    public float strokeWidth;
    public Paint paint;
    public RectF arcBounds;

    public ArcSpinnerView(final Context context,
                          final int width, final int height,
                          final String label) {
        super(context);
        if (width == 0 && height == 0) {
            return;
        }
        this.width = width;
        this.height = height;
        this.label = label;
        // Stroke unit is one sixtieth of the width: a 120-pixel view gives 2, so the four rings
        // sit at insets 2, 4, 6 and 10.
        this.strokeWidth = ((float)width/60);
        this.paint = new Paint(1);
        this.arcBounds = new RectF();
    }

    @Override
    public final void setLabel(String label) {
        // Storing the label and invalidating makes the next onDraw pick up the new color.
        this.label = label;
        this.invalidate();
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        // Outer ring has a stroke of two units and four 60-degree arcs centered on 270, 0, 90 and
        // 180 degrees (240 plus 30 gives 270).
        paint.setStrokeWidth(strokeWidth*2);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);



        // The shared RectF is overwritten before each ring, and the bounds use the width and
        // height fields rather than the measured size.
        this.arcBounds.set(strokeWidth,strokeWidth,width-strokeWidth,height-strokeWidth);
        canvas.drawArc(this.arcBounds,240,60,false, paint);
        canvas.drawArc(this.arcBounds,-30,60,false, paint);
        canvas.drawArc(this.arcBounds,60,60,false, paint);
        canvas.drawArc(this.arcBounds,150,60,false, paint);

        paint.setStrokeWidth(strokeWidth);
        // Second ring, one unit further in, has 80-degree arcs centered on the diagonals: 275 plus
        // 40 gives 315.
        this.arcBounds.set(strokeWidth*2,strokeWidth*2,width-strokeWidth*2,height-strokeWidth*2);
        canvas.drawArc(this.arcBounds,275,80,false, paint);
        canvas.drawArc(this.arcBounds,5,80,false, paint);
        canvas.drawArc(this.arcBounds,95,80,false, paint);
        canvas.drawArc(this.arcBounds,185,80,false, paint);

        paint.setStrokeWidth(strokeWidth*4);
        // Third ring draws thick 2-degree ticks on the four axes with a four-unit stroke.
        this.arcBounds.set(strokeWidth*3,strokeWidth*3,width-strokeWidth*3,height-strokeWidth*3);
        canvas.drawArc(this.arcBounds,269,2,false, paint);
        canvas.drawArc(this.arcBounds,-1,2,false, paint);
        canvas.drawArc(this.arcBounds,89,2,false, paint);
        canvas.drawArc(this.arcBounds,179,2,false, paint);

        paint.setStrokeWidth(strokeWidth);
        // Innermost ring, five units in, has 20-degree arcs centered on the axes.
        this.arcBounds.set(strokeWidth*5,strokeWidth*5,width-strokeWidth*5,height-strokeWidth*5);
        canvas.drawArc(this.arcBounds,260,20,false, paint);
        canvas.drawArc(this.arcBounds,-10,20,false, paint);
        canvas.drawArc(this.arcBounds,80,20,false, paint);
        canvas.drawArc(this.arcBounds,170,20,false, paint);


    }

}
