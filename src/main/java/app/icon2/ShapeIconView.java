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
 * Effect 30: a target of rings and squares round the centre. colors holds six shades of one colour
 * (alpha 0x26, 0x33, 0x4D, 0x66, 0x40, 0x80, as UiUtils builds them for a custom colour): the
 * outline uses colors[0], the filled bands colors[1] to colors[5]. UiUtils sets every field
 * before the first draw.
 */
public final class ShapeIconView extends BaseColorView {
    public String[] colors;
    public float viewWidth;
    public float centerX;
    public float centerY;
    public float radius;
    public float innerRadius;
    public float unit;
    public float unitTimes2;
    public float unitTimes3;
    public float unitTimes4;
    public float unitTimes5;
    public float unitTimes6;
    public float unitTimes9;
    public float unitTimes10;
    public float unitTimes11;
    public float unitTimes12;
    public float halfUnit;
    public float quarterUnit;
    public Paint paint;
    public Paint outlinePaint;
    public Path path;
    public RectF rect;

    public ShapeIconView(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        for (String[] entry : EffectView.standardColors()) {
            String hex = entry[0].substring(3);
            list.add(new String[]{"#26" + hex, "#33" + hex, "#4D" + hex, "#66" + hex, "#40" + hex, "#80" + hex});
        }
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Filled rings from the outside in, each in the next shade.
        float[] bands = {unitTimes12, unitTimes10, unitTimes6, unitTimes4, unitTimes2};
        for (int i = 0; i < bands.length; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit);
            paint.setColor(Color.parseColor(colors[Math.min(i + 1, colors.length - 1)]));
            canvas.drawCircle(centerX, centerY, bands[i], paint);
        }
        canvas.drawCircle(centerX, centerY, radius, outlinePaint);
        canvas.drawCircle(centerX, centerY, innerRadius, outlinePaint);
        // Squares turned 45 degrees between the rings, drawn as rounded outlines.
        rect.set(centerX - unitTimes9, centerY - unitTimes9, centerX + unitTimes9, centerY + unitTimes9);
        canvas.save();
        canvas.rotate(45, centerX, centerY);
        canvas.drawRect(rect, outlinePaint);
        rect.set(centerX - unitTimes5, centerY - unitTimes5, centerX + unitTimes5, centerY + unitTimes5);
        canvas.drawRect(rect, outlinePaint);
        canvas.restore();
        // Ticks round the outer ring.
        path.reset();
        for (int i = 0; i < 24; i++) {
            double a = 2 * Math.PI * i / 24;
            float inner = radius - (i % 2 == 0 ? unitTimes3 : unitTimes2);
            path.moveTo(centerX + (float) (inner * Math.cos(a)), centerY + (float) (inner * Math.sin(a)));
            path.lineTo(centerX + (float) ((radius - halfUnit) * Math.cos(a)), centerY + (float) ((radius - halfUnit) * Math.sin(a)));
        }
        paint.setStrokeWidth(quarterUnit * 2);
        paint.setColor(Color.parseColor(colors[colors.length - 1]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX, centerY, unitTimes11, paint);
    }
}
