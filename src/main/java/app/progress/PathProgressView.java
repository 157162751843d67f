/*
 * Draws a fixed figure scaled by strokeSize: a stroked polyline, four quadrilaterals that are each
 * filled and then outlined, and a small triangle in the bottom-right corner. Nothing here assigns
 * path, paint, width, height or strokeSize, so they must be set before the first onDraw, which
 * dereferences path and paint directly. Colors come from the label through PaintUtils, with a '#'
 * prefix for outlines and a '#80' prefix for fills.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class PathProgressView extends RelativeLayout implements Labeled {
    public float phase;
    public float offset;
    public Path path;
    public Paint paint;
    public int width;
    public int height;
    public int strokeSize;
    public String label;

    @Override
    public final void setLabel(String label) {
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

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        paint.setStrokeWidth((float) strokeSize / 10);

        path.reset();
        ShapeMath.moveToAddQuotient(strokeSize, 2.0f, (float) height / 2, path, 0.0f);
        // This local width shadows the field and is three quarters of the view width; the field is
        // read through this.width below.
        float width = (float) this.width * 3 / 4;
        ShapeMath.lineToAdded(strokeSize, 2.0f, (float) height / 2, path, width - strokeSize);
        // The tail runs from one stroke past the three-quarter mark up to 1.5 stroke units from
        // the top, then level to the right edge.
        path.lineTo(width + strokeSize, (float) strokeSize * 1.5f);
        path.lineTo((float) this.width, strokeSize * 1.5f);
        canvas.drawPath(path, paint);


        float dim = strokeSize;
        // phase and offset restart at 1 and 5 on every draw, so redraws are identical; each pass
        // adds 5.2 to both, giving multipliers 1 and 5, 6.2 and 10.2, 11.4 and 15.4, then 16.6 and
        // 20.6 of strokeSize.
        phase = 1.0f;
        offset = 5.0f;
        for (int i = 0; i < 4; ++i) {
            path.reset();
            ShapeMath.moveToAddQuotient(strokeSize * 3, 2.0f, (float) height / 2, path, dim * phase);
            ShapeMath.lineToAdded(strokeSize * 3, 2.0f, (float) height / 2, path, dim * offset);
            ShapeMath.lineToSubtracted(strokeSize * 2, 3.0f, (float) height, path, dim * offset - dim);
            ShapeMath.lineToSubtracted(strokeSize * 2, 3.0f, (float) height, path, dim * phase - dim);
            path.close();
            // Each shape is filled with the '#80'-prefixed color and then outlined with the '#'
            // color, with the stroke width restored to strokeSize/10.
            paint.setStyle(Paint.Style.FILL);
            PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            PaintUtils.applyColor(new StringBuilder("#"), label, paint);
            paint.setStrokeWidth((float) strokeSize / 10);
            canvas.drawPath(path, paint);
            offset = offset + 5.200000f;
            phase = phase + 5.200000f;
        }
        path.reset();
        // Corner triangle with legs of three stroke units; it is first stroked using the outline
        // state the loop leaves behind, then filled.
        path.moveTo((float) this.width, (float) height);
        path.lineTo((float) this.width, height - (float) strokeSize * 3);
        path.lineTo(this.width - strokeSize * 3, (float) height);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(new StringBuilder("#80"), label, paint);
        canvas.drawPath(path, paint);
    }

    public PathProgressView(Context context) {
        super(context);
    }
}
