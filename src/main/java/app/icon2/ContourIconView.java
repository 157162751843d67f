/*
 * Draws rows of flat-topped hills on black. Each row is one path along a baseline, and rows
 * alternate between filled and outlined. Sizes come from viewWidth and viewHeight rather than the
 * measured size, so both fields must be set before drawing.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * Effect 40: rows of rounded hills, alternately filled and outlined, over black. UiUtils sets
 * every field before the first draw; fillPaint carries a rounded-corner path effect.
 */
public final class ContourIconView extends BaseColorView {
    public String[] colors;
    public int viewWidth;
    public int viewHeight;
    public Paint fillPaint;
    public final Path path = new Path();

    public ContourIconView(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        return EffectView.standardColors();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The unit is a twentieth of the width, but never below 1, so both loops always advance.
        int unit = Math.max(1, viewWidth / 20);
        int row = 0;
        // Baselines are three units apart, and the bound extends three units past viewHeight. For
        // viewWidth 400 and viewHeight 600 the unit is 20, and the baselines run 60, 120 … 600,
        // giving ten rows.
        for (int base = unit * 3; base < viewHeight + unit * 3; base += unit * 3, row++) {
            path.reset();
            path.moveTo(0, base);
            for (int x = 0; x < viewWidth; x += unit * 2) {
                // Each hill is two units wide. It rises to a plateau half a unit in, stays flat
                // for one unit, and drops back to the baseline at 2u. Hill heights cycle through
                // 1u, 2u and 3u from row to row.
                path.lineTo(x + unit / 2f, base - unit * (row % 3 + 1));
                path.lineTo(x + unit * 1.5f, base - unit * (row % 3 + 1));
                path.lineTo(x + unit * 2, base);
            }
            // Even rows are filled and odd rows outlined. A filled path is closed implicitly back
            // to its start, which fills the area under the hills.
            fillPaint.setStyle(row % 2 == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawPath(path, fillPaint);
        }
        // Resets fillPaint to FILL, whatever style the last row left on it.
        fillPaint.setStyle(Paint.Style.FILL);
    }
}
