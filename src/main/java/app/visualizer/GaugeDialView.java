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

/**
 * The constructor creates nothing. Every paint, ring, dot position, size and label must be
 * assigned before the first draw, since onDraw reads them all.
 */
public final class GaugeDialView extends RelativeLayout implements Labeled {
    public Paint basePaint;
    public Paint dotPaint;
    public Paint hubPaint;
    public Paint grayPaint;
    public Paint tickPaintA;
    public Paint tickPaintB;
    public Paint tickPaintC;
    public Paint tickPaintD;
    public Paint tickPaintE;
    public Paint dotOutlinePaint;
    public Paint dotPaintAlt;
    public Paint glowPaint;
    public Paint hubCenterPaint;
    public float topDotX, topDotY;
    public float rightDotX, rightDotY;
    public float bottomLeftDotX, bottomLeftDotY;
    public float bottomRightDotX, bottomRightDotY;
    public float leftDotX, leftDotY;
    public int dotSize;
    public int centerX, centerY;
    public int unusedRadius;
    public int outerRadius;
    public RectF outerRing, tickRingA, tickRingB, tickRingC, tickRingD, tickRingE, tickRingF, hubRing;

    public String label;

    /**
     * The argument is a colour hex, not text. It recolours the PaintUtils layers on the next draw.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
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
        // Only basePaint and the tick, hub and glow paints are recoloured here. tickPaintC, the
        // dot paints and hubCenterPaint keep their given colours, and grayPaint is fixed.
        PaintUtils.applyColor(new StringBuilder("#"), label, basePaint);
        // Drawn first so the arcs after it paint over it.
        canvas.drawCircle(centerX, centerY, outerRadius, hubCenterPaint);
        // Three 100° arcs sit 120° apart with 20° gaps.
        canvas.drawArc(outerRing, 40, 100, false, basePaint);
        canvas.drawArc(outerRing, 160, 100, false, basePaint);
        canvas.drawArc(outerRing, 280, 100, false, basePaint);

        PaintUtils.applyColor(new StringBuilder("#4D"), label, tickPaintA);
        // Each tick is 5° wide, every 7°, leaving 2° gaps. These span 77 to 103.
        canvas.drawArc(tickRingA, 77, 5, false, tickPaintA);
        canvas.drawArc(tickRingA, 84, 5, false, tickPaintA);
        canvas.drawArc(tickRingA, 91, 5, false, tickPaintA);
        canvas.drawArc(tickRingA, 98, 5, false, tickPaintA);

        PaintUtils.applyColor(new StringBuilder("#4D"), label, tickPaintB);
        canvas.drawArc(tickRingB, 270, 5, false, tickPaintB);
        canvas.drawArc(tickRingB, 277, 5, false, tickPaintB);
        canvas.drawArc(tickRingB, 284, 5, false, tickPaintB);
        canvas.drawArc(tickRingB, 291, 5, false, tickPaintB);
        canvas.drawArc(tickRingB, 298, 5, false, tickPaintB);
        canvas.drawArc(tickRingB, 305, 5, false, tickPaintB);
        canvas.drawArc(tickRingB, 312, 5, false, tickPaintB);

        grayPaint.setColor(Color.parseColor("#D3d3d3"));
        // Starts 2° after the last tick ends at 317 and sweeps to 434, which is 74°.
        canvas.drawArc(tickRingB, 319, 115, false, grayPaint);

        canvas.drawArc(tickRingC, 319, 105, false, basePaint);
        canvas.drawArc(tickRingC, 110, 155, false, basePaint);

        canvas.drawArc(tickRingD, 22, 5, false, tickPaintC);
        canvas.drawArc(tickRingD, 29, 5, false, tickPaintC);
        canvas.drawArc(tickRingD, 36, 5, false, tickPaintC);
        canvas.drawArc(tickRingD, 43, 5, false, tickPaintC);
        canvas.drawArc(tickRingD, 50, 5, false, tickPaintC);

        PaintUtils.applyColor(new StringBuilder("#"), label, tickPaintD);
        canvas.drawArc(tickRingE, 225, 5, false, tickPaintD);
        canvas.drawArc(tickRingE, 232, 5, false, tickPaintD);
        canvas.drawArc(tickRingE, 239, 5, false, tickPaintD);
        canvas.drawArc(tickRingE, 124, 5, false, tickPaintD);
        canvas.drawArc(tickRingE, 131, 5, false, tickPaintD);
        canvas.drawArc(tickRingE, 138, 5, false, tickPaintD);

        PaintUtils.applyColor(new StringBuilder("#"), label, tickPaintE);
        canvas.drawArc(tickRingF, 204, 5, false, tickPaintE);
        canvas.drawArc(tickRingF, 211, 5, false, tickPaintE);
        canvas.drawArc(tickRingF, 218, 5, false, tickPaintE);
        canvas.drawArc(tickRingF, 145, 5, false, tickPaintE);
        canvas.drawArc(tickRingF, 152, 5, false, tickPaintE);
        canvas.drawArc(tickRingF, 159, 5, false, tickPaintE);

        // Fill first, then outline, so the outline stays on top.
        canvas.drawCircle(leftDotX, leftDotY, dotSize / 2, dotPaint);
        canvas.drawCircle(leftDotX, leftDotY, dotSize / 2, dotOutlinePaint);

        canvas.drawCircle(topDotX, topDotY, dotSize, dotPaintAlt);

        canvas.drawCircle(rightDotX, rightDotY, dotSize / 2, dotOutlinePaint);
        // dotSize / 2 and dotSize / 5 truncate: dotSize 7 gives 3 and 1.
        canvas.drawCircle(rightDotX, rightDotY, dotSize / 5, dotPaintAlt);

        canvas.drawCircle(bottomLeftDotX, bottomLeftDotY, dotSize / 2, dotOutlinePaint);
        canvas.drawCircle(bottomLeftDotX, bottomLeftDotY, dotSize / 5, dotPaintAlt);

        canvas.drawCircle(bottomRightDotX, bottomRightDotY, dotSize, dotPaint);
        canvas.drawCircle(bottomRightDotX, bottomRightDotY, dotSize, dotOutlinePaint);

        // Drawn after the tick groups on the same ring, so it paints over them where they overlap.
        canvas.drawArc(tickRingF, 0, 360, false, basePaint);

        PaintUtils.applyColor(new StringBuilder("#"), label, hubPaint);
        canvas.drawArc(hubRing, 0, 360, false, hubPaint);

        PaintUtils.applyColor(new StringBuilder("#"), label, glowPaint);
        // Integer division: dotSize 10 gives 5 + 20 = 25. Drawn last, over everything else.
        canvas.drawCircle(centerX, centerY, dotSize / 2 + dotSize * 2, glowPaint);
    }
}
