/*
 * Draws a layered, clock-like dial of concentric rings, tick marks and a centre crosshair in a
 * configurable hex colour. The constructor derives every size from the width: strokeBase is width
 * / 40, and each ring's radius is outerRadius minus a multiple of it. onDraw reuses one Paint and
 * uses the radius, bounds and posX fields as scratch. Each block must therefore set any colour,
 * style or width that differs from the previous block. setLabel swaps the colour and redraws.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.dial.GestureHandler;
import app.paint.PaintUtils;

public final class ClockDialView
extends RelativeLayout
implements Labeled {
    public final Context context;
    public Paint paint;
    public RectF bounds;
    public double angleDeg;
    public boolean animating;
    public float sweepAngle;
    public float sweepOffset;
    public int centerX;
    public int centerY;
    public int radius;
    public int strokeBase;
    public boolean touchable;
    public int outerRadius;
    public String colorHex;
    public double posX;


    /**
     * Sizes come from the width only; height just sets centerY. Width 400 gives strokeBase 10,
     * centerX 200 and outerRadius 190. If both width and height are 0, paint and bounds stay null
     * and onDraw would throw.
     */
    public ClockDialView(int width, int height, Context context, String colorHex, boolean touchable) {
        super(context);
        this.colorHex = colorHex;
        this.context = context;
        if (0 != width || 0 != height) {
            this.strokeBase = width / 40;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.outerRadius = centerX - strokeBase;
            this.bounds = new RectF();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PaintUtils.applyColor(new StringBuilder("#"), this.colorHex, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(strokeBase / 4f);
        }
        // The gesture handler is attached only when touchable is false.
        if (!touchable) {
            this.setOnTouchListener(new GestureHandler(this, context, width, height, 2));
        }
    }

    @Override
    public void setLabel(String colorHex) {
        this.colorHex = colorHex;
        this.invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {

    }

    @Override
    public void reset2() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 4f);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeBase / 2f);
        // In the width-400 example this radius is 170, drawn as a full circle at half of
        // strokeBase.
        radius = outerRadius - strokeBase * 2;

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(strokeBase * 3 / 2f);
        // 190 − 10 − 2 = 178; four 40° arcs start every 90°.
        radius = outerRadius - strokeBase - strokeBase / 5;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        int i = 0;
        while (i < 360) {
            canvas.drawArc(bounds, i, 40, false, paint);
            i += 90;
        }

        paint.setStrokeWidth(strokeBase * 3);
        PaintUtils.applyColor(new StringBuilder("#4D"), colorHex, paint);
        radius = outerRadius - strokeBase * 5;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Band from 150° through 400° (40°), 30 px wide at radius 140 in the example. The black
        // ticks that follow reuse the same bounds and cut 51 notches, from 150 to 400 inclusive.
        canvas.drawArc(bounds, 150, 250, false, paint);

        paint.setStrokeWidth(strokeBase);
        paint.setColor(Color.parseColor("#000000"));
        for (i = 150; i <= 400; i += 5) {
            canvas.drawArc(bounds, i, 1, false, paint);
        }

        paint.setStrokeWidth(strokeBase);
        PaintUtils.applyColor(new StringBuilder("#80"), colorHex, paint);
        radius = outerRadius - strokeBase * 8;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // At radius 110 the prefixed-colour arc covers 190°–340° and the translucent white arc
        // covers 340°–550° (190°), so together they close the ring. The 73 white ticks run to 360
        // inclusive, so 0° and 360° land on the same spot.
        canvas.drawArc(bounds, 190, 150, false, paint);

        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawArc(bounds, 340, 210, false, paint);
        for (i = 0; i <= 360; i += 5) {
            canvas.drawArc(bounds, i, 1, false, paint);
        }

        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeBase / 5f);
        radius = outerRadius - strokeBase * 9;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeBase);
        // 190 − 100 + 5 = 95. The four arcs cover 50–80°, 130–230°, 250–300° and 330–370° (10°).
        radius = outerRadius - strokeBase * 10 + strokeBase / 2;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 50, 30, false, paint);
        canvas.drawArc(bounds, 130, 100, false, paint);
        canvas.drawArc(bounds, 250, 50, false, paint);
        canvas.drawArc(bounds, 330, 40, false, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // Three filled black dots 6° apart, at 214°, 220° and 226° on the radius-95 ring, each
        // with a radius of strokeBase / 3.
        angleDeg = 226;
        posX = centerX + radius * Math.cos(Math.toRadians(angleDeg));
        double posY = centerY + radius * Math.sin(Math.toRadians(angleDeg));
        canvas.drawCircle((float) posX, (float) posY, strokeBase / 3f, paint);

        angleDeg = 220;
        posX = centerX + radius * Math.cos(Math.toRadians(angleDeg));
        posY = centerY + radius * Math.sin(Math.toRadians(angleDeg));
        canvas.drawCircle((float) posX, (float) posY, strokeBase / 3f, paint);

        angleDeg = 214;
        posX = centerX + radius * Math.cos(Math.toRadians(angleDeg));
        posY = centerY + radius * Math.sin(Math.toRadians(angleDeg));
        canvas.drawCircle((float) posX, (float) posY, strokeBase / 3f, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        radius = outerRadius - strokeBase * 12;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The style switches on each pass because the same paint draws a 1° stroke tick and then a
        // filled dot 2° further on. The loop leaves the paint on FILL, hence the reset below.
        for (i = 0; i <= 360; i += 10) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(bounds, i, 1, false, paint);
            paint.setStyle(Paint.Style.FILL);
            double dotAngle = i + 2;
            posX = centerX + radius * Math.cos(Math.toRadians(dotAngle));
            posY = centerY + radius * Math.sin(Math.toRadians(dotAngle));
            canvas.drawCircle((float) posX, (float) posY, strokeBase / 5f, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        // At radius 40 in the example the arc covers 200°–350°, and the 22 white ticks from 350°
        // to 560° (200°) fill the rest of the circle.
        radius = outerRadius - strokeBase * 15;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 200, 150, false, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        for (i = 350; i <= 560; i += 10) {
            canvas.drawArc(bounds, i, 1, false, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth(strokeBase / 2f);
        // Each crosshair arm reaches 2 × strokeBase from the centre.
        canvas.drawLine(centerX, centerY - strokeBase * 2, centerX, centerY + strokeBase * 2, paint);
        canvas.drawLine(centerX - strokeBase * 2, centerY, centerX + strokeBase * 2, centerY, paint);
    }
}
