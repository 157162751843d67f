/*
 * Paints five horizontal bands on black. In each band, five concentric arcs share the band centre,
 * a dot marks that centre, and a broken line runs through it. A last small dot in the highlight
 * colour goes at the view's vertical centre. Every size and paint comes from the public fields, so
 * onDraw derives nothing from the measured size.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * Effect 34: five rows, each a set of arcs bowing round the centre line with a filled dot at
 * their middle. colors[0] fills and strokes, colors[1] is the highlight. UiUtils sets every field
 * before the first draw.
 */
public final class ArcIconView extends BaseColorView {
    public String[] colors;
    public int centerX;
    public int viewHeight;
    /**
     * This is the height of one band. Bands are stacked from the top, so the five bands span five
     * times this value.
     */
    public int rowHeight;
    public int unit;
    public int halfUnit;
    public int thirdUnit;
    public int quarterUnit;
    public int unitTimes2;
    public int unitTimes3;
    public int unitTimes4;
    public int unitTimes5;
    public int unitTimes6;
    public int unitTimes7;
    public int unitTimes8;
    public int unitTimes9;
    public int unitTimes10;
    public int unitTimes12;
    public int unitTimes16;
    public int unitTimes20;
    public int unitTimes22;
    public Paint fillPaint;
    public Paint strokePaint;
    public Path path;
    public final RectF rect = new RectF();

    public ArcIconView(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every palette colour is paired with the same translucent white highlight, so each entry
        // holds two colours.
        List<String[]> list = new LinkedList<>();
        for (String[] entry : EffectView.standardColors()) {
            list.add(new String[]{entry[0], "#4DFFFFFF"});
        }
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The radii step by four units, from 4u to 20u. With a unit of 10 they run from 40 to 200
        // px.
        int[] radii = {unitTimes4, unitTimes8, unitTimes12, unitTimes16, unitTimes20};
        for (int row = 0; row < 5; row++) {
            // This is the band's centre line. For rowHeight 400 the centres fall at 200, 600,
            // 1000, 1400 and 1800.
            int cy = rowHeight * row + rowHeight / 2;
            for (int r : radii) {
                rect.set(centerX - r, cy - r, centerX + r, cy + r);
                // Upper arcs in even rows, lower arcs in odd rows.
                canvas.drawArc(rect, row % 2 == 0 ? 200 : 20, 140, false, strokePaint);
            }
            // The centre dot has radius 2u and is drawn after the arcs, so it sits on top of them.
            canvas.drawCircle(centerX, cy, unitTimes2, fillPaint);
            path.reset();
            // Two segments run from 6u to 22u on each side of the centre, leaving a 12u gap around
            // the dot. The moveTo between them keeps the two segments unjoined.
            path.moveTo(centerX - unitTimes22, cy);
            path.lineTo(centerX - unitTimes6, cy);
            path.moveTo(centerX + unitTimes6, cy);
            path.lineTo(centerX + unitTimes22, cy);
            canvas.drawPath(path, strokePaint);
        }
        // The highlight uses colors[1] when it exists, otherwise colors[0]. The fill is set back
        // to colors[0] afterwards, so the next draw starts with the normal fill colour.
        fillPaint.setColor(Color.parseColor(colors[colors.length > 1 ? 1 : 0]));
        canvas.drawCircle(centerX, viewHeight / 2f, halfUnit, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
    }
}
