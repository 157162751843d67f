/*
 * Draws a concentric ring ornament in one theme color: split outer arcs, two dashed circles, bold
 * arcs, two filled wedge shapes outlined in black, and a set of center circles. The constructor
 * derives every size from width/30 and the smaller half-dimension. onDraw reuses one Paint, RectF
 * and Path and the radius field across all layers, so each layer must set the style, width, path
 * effect and color it relies on before drawing. setLabel replaces the color string and triggers a
 * redraw.
 */
package app.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

/**
 * Ring decoration of arcs and circles drawn in the theme color.
 */
public final class SpinnerView extends RelativeLayout implements Labeled {
    public String colorHex;
    public Paint paint;
    public DashPathEffect dashEffect;
    public Path path;
    public RectF bounds;
    public float unit;
    public float centerX;
    public float centerY;
    public float doubleUnit;
    public float tripleUnit;
    public float halfUnit;
    public float thirdUnit;
    public float radius;
    public float maxRadius;

    public SpinnerView(Context context, int width, int height, final String colorHex) {
        super(context);
        // Sizes are set only when at least one dimension is nonzero; with both zero every field
        // keeps its default. Example for 300x300: unit 10, center (150,150), doubleUnit 20,
        // tripleUnit 30, halfUnit 5, thirdUnit about 3.33.
        if (width != 0f || height != 0f) {
            this.colorHex = colorHex;
            this.unit = width / 30f;
            this.centerX = width / 2f;
            this.centerY = height / 2f;
            this.doubleUnit = unit * 2f;
            this.tripleUnit = unit * 3f;
            this.halfUnit = unit / 2f;
            this.thirdUnit = unit / 3f;
            // Half the smaller side minus half a unit keeps the outermost stroke inside the view;
            // for 300x300 this is 150 - 5 = 145.
            this.maxRadius = (width < height) ? (centerX - halfUnit) : (centerY - halfUnit);
            this.path = new Path();
            this.bounds = new RectF();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Dashes of 5 on and 10 off, starting 2 into the pattern; the same effect is used by
            // both dotted circles.
            this.dashEffect = new DashPathEffect(new float[]{5, 10}, 2);
        }
    }

    @Override
    public void setLabel(String text) {
        // The label string is taken as the color value for every later draw.
        this.colorHex = text;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {
        // no-op
    }

    @Override
    public void reset2() {
        // no-op
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /** Big Arcs */
        radius = maxRadius - unit - halfUnit;
        // With 300x300, radius = 145 - 10 - 5 = 130; the bounds shrink it by halfUnit to 125, so a
        // 10-wide stroke ends at 130.
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        bounds.set(centerX - radius + halfUnit, centerY - radius + halfUnit,
                centerX + radius - halfUnit, centerY + radius - halfUnit);
        // Two 160-degree arcs, from 330 through 130 and from 150 through 310, leave 20-degree gaps
        // between 130 and 150 and between 310 and 330 degrees.
        canvas.drawArc(bounds, 330, 160, false, paint);
        canvas.drawArc(bounds, 150, 160, false, paint);
        /** Dotted Circle */
        radius = maxRadius - tripleUnit + thirdUnit;
        // For 300x300 the radius is 145 - 30 + 3.33, about 118.3, drawn at about 113.3 after the
        // halfUnit inset.
        bounds.set(centerX - radius + halfUnit, centerY - radius + halfUnit,
                centerX + radius - halfUnit, centerY + radius - halfUnit);
        paint.setStrokeWidth(thirdUnit);
        // The dash effect stays on the shared paint until it is cleared before the bold arcs.
        paint.setPathEffect(dashEffect);
        canvas.drawArc(bounds, 0, 360, false, paint);
        /** Bold Arcs */
        radius = maxRadius - unit - halfUnit;
        // Bounds reach 0.7 of the radius on each side of center (radius/2 + radius/5); for radius
        // 130 that is 91.
        bounds.set(centerX - radius / 2 - radius / 5, centerY - radius / 2 - radius / 5,
                centerX + radius / 2 + radius / 5, centerY + radius / 2 + radius / 5);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(doubleUnit);
        PaintUtils.applyColor(new StringBuilder("#99"), colorHex, paint);
        canvas.drawArc(bounds, 310, 200, false, paint);
        canvas.drawArc(bounds, 180, 100, false, paint);
        /** Arrows */
        path.reset();
        // Each arrow is an annular wedge: an arc along the outer oval, a reverse arc along the
        // radius/2 oval, then close joins the ends.
        bounds.set(centerX - radius + halfUnit, centerY - radius + halfUnit,
                centerX + radius - halfUnit, centerY + radius - halfUnit);
        // For 300x300 the first wedge covers 5 to 85 degrees between ovals of radius 125 and 65.
        path.arcTo(bounds, 5, 80);
        bounds.set(centerX - radius / 2, centerY - radius / 2, centerX + radius / 2, centerY + radius / 2);
        path.arcTo(bounds, 85, -80);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(doubleUnit);
        PaintUtils.applyColor(new StringBuilder("#33"), colorHex, paint);
        // The wedge is filled with the "#33" prefix, then the same path is outlined in black at
        // width 5; black stays on the paint until the next applyColor call.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        path.reset();
        bounds.set(centerX - radius + halfUnit, centerY - radius + halfUnit,
                centerX + radius - halfUnit, centerY + radius - halfUnit);
        // The second wedge spans 120 to 335 degrees and is traced backwards on the inner oval so
        // the outline forms one loop.
        path.arcTo(bounds, 120, 215);
        bounds.set(centerX - radius / 2, centerY - radius / 2, centerX + radius / 2, centerY + radius / 2);
        path.arcTo(bounds, 335, -215);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
        PaintUtils.applyColor(new StringBuilder("#33"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        /** Small Dotted Circle */
        radius = maxRadius - tripleUnit + thirdUnit;
        // Same radius as the first dotted circle but with half-size bounds, about 59 for 300x300.
        bounds.set(centerX - radius / 2, centerY - radius / 2, centerX + radius / 2, centerY + radius / 2);
        paint.setStrokeWidth(unit / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashEffect);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawArc(bounds, 0, 360, false, paint);
        /** Big Circle */
        radius = maxRadius - (unit * 12);
        // radius is maxRadius minus 12 units, 25 for 300x300; these bounds use 1.5 times that,
        // 37.5.
        bounds.set(centerX - radius - radius / 2, centerY - radius - radius / 2,
                centerX + radius + radius / 2, centerY + radius + radius / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thirdUnit);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        // Clearing the dash effect here keeps this circle and the remaining ones solid.
        paint.setPathEffect(null);
        canvas.drawArc(bounds, 0, 360, false, paint);
        /** Center Thick Circle */
        radius = maxRadius - (unit * 12);
        // A thick ring at radius 25 with a stroke of 2.33 units, about 23.3 for 300x300.
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(doubleUnit + thirdUnit);
        PaintUtils.applyColor(new StringBuilder("#99"), colorHex, paint);
        canvas.drawArc(bounds, 0, 360, false, paint);
        /** Center Normal Circle */
        bounds.set(centerX - halfUnit, centerY - halfUnit, centerX + halfUnit, centerY + halfUnit);
        // A circle of radius halfUnit stroked 2 units wide fills in to a solid dot of about 1.5
        // units radius.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(doubleUnit);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawArc(bounds, 0, 360, false, paint);
    }
}
