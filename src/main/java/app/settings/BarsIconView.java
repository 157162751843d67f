/*
 * Draws four closed outlines between the vertical middle of the view and points derived from size
 * and width. The first two are stroked and the last two filled, all in one color string. Each
 * outline is built by nested ShapeMath calls on the shared Path, which is reset between outlines.
 * paint, path, width, height, size and color must be set before the first draw.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class BarsIconView extends RelativeLayout {
    public Paint paint;
    public Path path;
    public int width;
    public int height;
    public int size;
    public String color;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint barPaint = this.paint;
        int height = this.height;
        // The stroke width is height/5 in integer division, so a height of 52 gives 10.
        barPaint.setStrokeWidth((float) (height / 5));
        PaintUtils.appendPaintColor(PaintUtils.newStyledBuilder(barPaint, Paint.Style.STROKE, "#"), this.color, barPaint);
        Path barPath = this.path;
        barPath.reset();
        int size = this.size;
        // moveToScaledInt starts the outline. Each lineToScaledInt takes the previous call's float
        // result as its second argument, and the outer lineTo ends at y = height/2 before close().
        float x = ShapeMath.moveToScaledInt(barPath, (size * 30) / 100, height / 2, size, 25, 100);
        int width = this.width;
        // The integer arguments are computed before each call: for size 200, (size*30)/100 is 60.
        // width - height/2 keeps the outer points half a height in from the right edge.
        barPath.lineTo(ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, x, width / 2, size, 30, 100), width - (height / 2), size, 323, 1000), width - (height / 2), size, 27, 100), width / 2, size, 323, 1000), (float) (height / 2));
        barPath.close();
        canvas.drawPath(barPath, barPaint);
        barPath.reset();
        // This outline and the two after it follow the first one's pattern and differ only in the
        // ratios passed. Here they are 70, 65, 673/1000 and 72, against 25, 30, 323/1000 and 27 in
        // the first.
        barPath.lineTo(ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.moveToScaledInt(barPath, (size * 65) / 100, height / 2, size, 70, 100), width / 2, size, 65, 100), width - (height / 2), size, 673, 1000), width - (height / 2), size, 72, 100), width / 2, size, 673, 1000), (float) (height / 2));
        barPath.close();
        canvas.drawPath(barPath, barPaint);
        barPath.reset();
        // From here the paint fills, so the third and fourth outlines are solid.
        barPaint.setStyle(Paint.Style.FILL);
        barPath.lineTo(ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.moveToScaledInt(barPath, (size * 34) / 100, height / 2, size, 29, 100), width / 2, size, 34, 100), width - (height / 2), size, 363, 1000), width - (height / 2), size, 31, 100), width / 2, size, 363, 1000), (float) (height / 2));
        barPath.close();
        canvas.drawPath(barPath, barPaint);
        barPath.reset();
        barPath.lineTo(ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.lineToScaledInt(barPath, ShapeMath.moveToScaledInt(barPath, (size * 69) / 100, height / 2, size, 74, 100), width / 2, size, 69, 100), width - (height / 2), size, 713, 1000), width - (height / 2), size, 76, 100), width / 2, size, 713, 1000), (float) (height / 2));
        barPath.close();
        canvas.drawPath(barPath, barPaint);
    }

    public BarsIconView(Context context) {
        super(context);
    }
}
