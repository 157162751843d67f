/*
 * Draws a fixed ornamental circular dial whose accent colour is a hex string passed to setLabel,
 * which also triggers a redraw. All geometry lives in public fields: the centre, radius, unit,
 * eight RectFs and the mark coordinates. All paints are public fields too. The constructor leaves
 * all of them unset, so they must be assigned before the first onDraw, which only reads them. Each
 * group of arcs is drawn after its paint is recoloured, and later draws cover earlier ones, so the
 * order of steps decides what shows on top.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

public final class GaugeDialView extends RelativeLayout implements Labeled {
    public Paint thinRingPaint;
    public Paint basePaint;
    public Paint outlinePaint;
    public Paint grayRingPaint;
    public Paint bandPaint;
    public Paint wideStrokePaint;
    public Paint strokePaint;
    public Paint doubleStrokePaint;
    public Paint thickStrokePaint;
    public Paint whiteStrokePaint;
    public Paint whiteThinPaint;
    public Paint glowPaint;
    public Paint darkPaint;
    /**
     * Centres of the small marker circles drawn near the end of onDraw, in canvas coordinates.
     */
    public float mark265X, mark265Y;
    public float mark18X, mark18Y;
    public float mark110X, mark110Y;
    public float mark80X, mark80Y;
    public float mark28X, mark28Y;
    /**
     * Base length for the marker and glow circle radii.
     */
    public int unit;
    public int centerX, centerY;
    public int arcRadius;
    public int radius;
    public RectF rimRect, trackRect, innerRimRect, dialRect, midRect, scaleRect, coreRect, centerRect;

    public String colorHex;

    @Override
    public void setLabel(String label) {
        // The label is used as the colour hex, not as text; invalidate() schedules onDraw to
        // repaint with it.
        this.colorHex = label;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {

    }

    @Override
    public void reset2() {

    }


    public GaugeDialView(Context context) {
        super(context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only thinRingPaint and the tick, hub and glow paints are recoloured here. strokePaint, the
        // dot paints and darkPaint keep their given colours, and grayRingPaint is fixed.
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, thinRingPaint);
        // Drawn first so that every later ring and tick lands on top of it.
        canvas.drawCircle(centerX, centerY, radius, darkPaint);
        // Three 100° arcs starting 120° apart leave 20° gaps: 40 + 100 = 140, and the next arc
        // starts at 160.
        canvas.drawArc(rimRect, 40, 100, false, thinRingPaint);
        canvas.drawArc(rimRect, 160, 100, false, thinRingPaint);
        canvas.drawArc(rimRect, 280, 100, false, thinRingPaint);

        PaintUtils.applyColor(new StringBuilder("#4D"), colorHex, bandPaint);
        // Ticks are 5° arcs stepped 7°, leaving 2° gaps; these four span 77° to 103°.
        canvas.drawArc(trackRect, 77, 5, false, bandPaint);
        canvas.drawArc(trackRect, 84, 5, false, bandPaint);
        canvas.drawArc(trackRect, 91, 5, false, bandPaint);
        canvas.drawArc(trackRect, 98, 5, false, bandPaint);

        PaintUtils.applyColor(new StringBuilder("#4D"), colorHex, wideStrokePaint);
        // Seven ticks from 270° to 317°; the gray arc then continues from 319° on the same rect.
        canvas.drawArc(innerRimRect, 270, 5, false, wideStrokePaint);
        canvas.drawArc(innerRimRect, 277, 5, false, wideStrokePaint);
        canvas.drawArc(innerRimRect, 284, 5, false, wideStrokePaint);
        canvas.drawArc(innerRimRect, 291, 5, false, wideStrokePaint);
        canvas.drawArc(innerRimRect, 298, 5, false, wideStrokePaint);
        canvas.drawArc(innerRimRect, 305, 5, false, wideStrokePaint);
        canvas.drawArc(innerRimRect, 312, 5, false, wideStrokePaint);

        grayRingPaint.setColor(Color.parseColor("#D3d3d3"));
        // A sweep of 115 from 319 wraps past 360 and ends at 74°.
        canvas.drawArc(innerRimRect, 319, 115, false, grayRingPaint);

        // Two arcs, 319° to 64° and 110° to 265°, leaving gaps between 64° and 110° and between
        // 265° and 319°.
        canvas.drawArc(dialRect, 319, 105, false, thinRingPaint);
        canvas.drawArc(dialRect, 110, 155, false, thinRingPaint);

        // Five ticks covering 22° to 55°.
        canvas.drawArc(midRect, 22, 5, false, strokePaint);
        canvas.drawArc(midRect, 29, 5, false, strokePaint);
        canvas.drawArc(midRect, 36, 5, false, strokePaint);
        canvas.drawArc(midRect, 43, 5, false, strokePaint);
        canvas.drawArc(midRect, 50, 5, false, strokePaint);

        PaintUtils.applyColor(new StringBuilder("#"), colorHex, doubleStrokePaint);
        // Two groups of three ticks, 225°–244° and 124°–143°, both drawn with the same paint on
        // scaleRect.
        canvas.drawArc(scaleRect, 225, 5, false, doubleStrokePaint);
        canvas.drawArc(scaleRect, 232, 5, false, doubleStrokePaint);
        canvas.drawArc(scaleRect, 239, 5, false, doubleStrokePaint);
        canvas.drawArc(scaleRect, 124, 5, false, doubleStrokePaint);
        canvas.drawArc(scaleRect, 131, 5, false, doubleStrokePaint);
        canvas.drawArc(scaleRect, 138, 5, false, doubleStrokePaint);

        PaintUtils.applyColor(new StringBuilder("#"), colorHex, thickStrokePaint);
        // Two groups of three ticks, 204°–223° and 145°–164°. Like the scaleRect pair, they are
        // symmetric about 184°: (145 + 223) / 2 = (124 + 244) / 2 = 184.
        canvas.drawArc(coreRect, 204, 5, false, thickStrokePaint);
        canvas.drawArc(coreRect, 211, 5, false, thickStrokePaint);
        canvas.drawArc(coreRect, 218, 5, false, thickStrokePaint);
        canvas.drawArc(coreRect, 145, 5, false, thickStrokePaint);
        canvas.drawArc(coreRect, 152, 5, false, thickStrokePaint);
        canvas.drawArc(coreRect, 159, 5, false, thickStrokePaint);

        // Fill and then outline with the same centre and radius, so the white stroke rims the
        // filled marker.
        canvas.drawCircle(mark28X, mark28Y, unit / 2, basePaint);
        canvas.drawCircle(mark28X, mark28Y, unit / 2, whiteStrokePaint);

        canvas.drawCircle(mark265X, mark265Y, unit, whiteThinPaint);

        canvas.drawCircle(mark18X, mark18Y, unit / 2, whiteStrokePaint);
        // unit / 2 and unit / 5 truncate: unit 7 gives 3 and 1.
        canvas.drawCircle(mark18X, mark18Y, unit / 5, whiteThinPaint);

        canvas.drawCircle(mark110X, mark110Y, unit / 2, whiteStrokePaint);
        canvas.drawCircle(mark110X, mark110Y, unit / 5, whiteThinPaint);

        // Same fill-then-outline pattern as above, at the full unit radius.
        canvas.drawCircle(mark80X, mark80Y, unit, basePaint);
        canvas.drawCircle(mark80X, mark80Y, unit, whiteStrokePaint);

        // Full circle on coreRect after the ticks, in the accent colour set at the start of
        // onDraw.
        canvas.drawArc(coreRect, 0, 360, false, thinRingPaint);

        PaintUtils.applyColor(new StringBuilder("#"), colorHex, outlinePaint);
        canvas.drawArc(centerRect, 0, 360, false, outlinePaint);

        PaintUtils.applyColor(new StringBuilder("#"), colorHex, glowPaint);
        // Integer division: unit 10 gives 5 + 20 = 25. Drawn last, over everything else.
        canvas.drawCircle(centerX, centerY, unit / 2 + unit * 2, glowPaint);
    }
}
