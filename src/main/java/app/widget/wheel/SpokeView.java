/*
 * Draws a wheel of solid and dashed concentric rings, a blurred center glow and two interleaved
 * sets of 18 spokes, with colors built from label plus a white overlay. Sizes come from sw, one
 * thirtieth of the width, and from r, which fits the outer ring inside the smaller side. paint,
 * bounds, path and the dash and blur effects are read but not created here, so they must be
 * assigned before the first draw. Each step clears the path effect or mask filter it set, so later
 * shapes are not dashed or blurred by it.
 */
package app.widget.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

@SuppressLint("ViewConstructor")
public final class SpokeView extends RelativeLayout implements Labeled {

    public DashPathEffect dashB;
    public DashPathEffect dashA;
    public int width;
    public int height;
    public Paint paint;
    public RectF bounds;
    public Path path;
    public String label;
    public BlurMaskFilter blurA;
    public BlurMaskFilter blurB;

    public SpokeView(Context context) {
        super(context);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void reset2() {

    }

    @Override
    public final void setTypeface3(Typeface typeface) {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int sw = width / 30;
        int centerX = width / 2;
        int centerY = height / 2;
        int r;
        // With width 600 and height 800, sw is 20 and r is 300 - 20 = 280.
        if (width < height) {
            r = width / 2 - sw;
        } else {
            r = height / 2 - sw;
        }

        PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Integer division: sw / 4 is 5 when sw is 20, and 0 for widths under 120.
        paint.setStrokeWidth(sw / 4);

        bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setColor(Color.parseColor(PaintUtils.prepareStyle(paint, Paint.Style.STROKE, "#").append(label).toString()));
        paint.setStrokeWidth(sw * 2);
        paint.setPathEffect(dashA);
        // Dashed ring at r - 10 * sw, which is 80 for the example sizes.
        int eff = r - sw * 7 - sw * 3;
        bounds.set(centerX - eff, centerY - eff, centerX + eff, centerY + eff);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);
        eff = r - sw * 7 - sw * 2;
        // inner end of the spokes drawn below
        int spokeStart = eff;
        // A fixed 5-pixel width, not scaled by sw like the other rings.
        paint.setStrokeWidth(5);
        bounds.set(centerX - eff, centerY - eff, centerX + eff, centerY + eff);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // parseColor accepts only #RRGGBB or #AARRGGBB, so this parses only when label is six hex
        // digits. The 80 prefix gives alpha 128 of 255.
        paint.setColor(Color.parseColor("#80" + label));
        paint.setStrokeWidth(5);
        paint.setPathEffect(dashB);
        // r - 11.5 * sw, which is 50 for the example, inside the spokes.
        eff = r - sw * 7 - sw * 4 - sw / 2;
        bounds.set(centerX - eff, centerY - eff, centerX + eff, centerY + eff);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);

        PaintUtils.appendAndSetPaint(PaintUtils.prepareStyle(paint, Paint.Style.FILL_AND_STROKE, "#"), label, paint);
        paint.setMaskFilter(blurA);
        // The glow radius is 2.5 * sw, or 50 when sw is 20. The mask filter is cleared afterwards
        // so the first spokes stay sharp.
        canvas.drawCircle(centerX, centerY, sw * 2 + sw / 2, paint);
        paint.setPathEffect(null);
        paint.setMaskFilter(null);

        paint.setColor(Color.parseColor("#" + label));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(sw / 4);
        // 18 spokes from 20 to 360 degrees, each a path between the ShapeMath points at radii
        // spokeStart and r for that angle.
        for (int i = 20; i <= 360; i += 20) {
            double angle = i * Math.PI / 180;
            float x1 = (float) ShapeMath.cosineOffset(angle, r, centerX);
            float y1 = (float) ShapeMath.sineOffset(angle, r, centerY);
            float x2 = (float) ShapeMath.cosineOffset(angle, spokeStart, centerX);
            float y2 = (float) ShapeMath.sineOffset(angle, spokeStart, centerY);
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x1, y1);
            canvas.drawPath(path, paint);
        }

        PaintUtils.appendAndSetPaint(PaintUtils.prepareWidth(paint, sw * 2, "#80"), label, paint);
        paint.setMaskFilter(blurB);
        // Also 18 passes, from 30 to 370, since 380 is never reached, so these spokes fall 10
        // degrees between the first set.
        for (int i = 30; i <= 380; i += 20) {
            double angle = i * Math.PI / 180;
            float x1 = (float) ShapeMath.cosineOffset(angle, r, centerX);
            float y1 = (float) ShapeMath.sineOffset(angle, r, centerY);
            float x2 = (float) ShapeMath.cosineOffset(angle, spokeStart, centerX);
            float y2 = (float) ShapeMath.sineOffset(angle, spokeStart, centerY);
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x1, y1);
            canvas.drawPath(path, paint);
        }
        // sw * 2 / 3 uses integer division, giving 13 when sw is 20.
        paint.setStrokeWidth(sw * 2 / 3);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#D9FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        // The same 18 spokes are redrawn thinner, in about 85% opaque white, over the blurred
        // copies.
        for (int i = 30; i <= 380; i += 20) {
            double angle = i * Math.PI / 180;
            float x1 = (float) ShapeMath.cosineOffset(angle, r, centerX);
            float y1 = (float) ShapeMath.sineOffset(angle, r, centerY);
            float x2 = (float) ShapeMath.cosineOffset(angle, spokeStart, centerX);
            float y2 = (float) ShapeMath.sineOffset(angle, spokeStart, centerY);
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x1, y1);
            canvas.drawPath(path, paint);
        }
    }
}
