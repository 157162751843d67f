/*
 * Draws a clock-style dial centred in the view, with every size scaled from tickSize, which is a
 * sixtieth of the width. Each onDraw paints, in order, the shared path, a black hand along angle
 * PI, a translucent filled disc, a thick ring in the label's colour, two thin black rings and 36
 * tick marks. setLabel changes the ring colour and redraws. The other Labeled methods do nothing.
 */
package ui.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

public final class ClockDialView extends RelativeLayout implements Labeled {
    public final RectF arcBounds;
    public final int centerX;
    public final int centerY;
    public final Paint paint;
    public final Path path;
    public final int radius;
    public final int tickSize;
    public float endX;
    public float startX;
    public float startY;
    public double angle;
    public String label;

    public ClockDialView(Context context, int width, int height, String label) {
        super(context);
        this.label = label;
        this.tickSize = width / 60;
        // The smaller side sets the radius so the dial fits. For 600 by 400 this gives radius 200,
        // tickSize 10 and centre (300,200).
        if (height < width) {
            this.radius = height / 2;
        } else {
            this.radius = width / 2;
        }
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
        this.arcBounds = new RectF();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(Color.parseColor("#444444"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.tickSize) / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStyle(Paint.Style.FILL);
        this.angle = Math.PI;
        // The hand is drawn before the translucent disc, so the disc paints over it. With tickSize
        // 10 and radius 200 it spans distances 25 to 140 from the centre.
        this.startX = (float) ShapeMath.sineOffset(Math.PI, (double) ((this.tickSize * 5) / 2), (double) this.centerX);
        this.startY = (float) ShapeMath.cosineOffset(this.angle, (double) ((this.tickSize * 5) / 2), (double) this.centerY);
        this.endX = (float) ShapeMath.sineOffset(this.angle, (double) ((this.radius - (this.tickSize * 6)) - 0), (double) this.centerX);
        float endY = (float) ShapeMath.cosineOffset(this.angle, (double) ((this.radius - (this.tickSize * 6)) - 0), (double) this.centerY);
        canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);
        this.paint.setStrokeWidth(this.tickSize * 3);
        this.paint.setColor(Color.parseColor("#1DFFFFFF"));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.radius, this.paint);
        // label must be hex colour digits without a leading '#'; otherwise Color.parseColor throws
        // IllegalArgumentException.
        this.paint.setColor(Color.parseColor(PaintUtils.setStrokeWidthAndStart(this.paint, this.tickSize * 3.0f, "#").append(this.label).toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) ((this.radius - (this.tickSize * 4)) - 0), this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStrokeWidth(((float) this.tickSize) / 8.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        // With tickSize 10 the two thin black rings fall at radii 175 and 173, and each is drawn
        // with a 1.25 stroke.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) (((this.radius - (this.tickSize * 2)) - 0) - (this.tickSize / 2)), this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) ((((this.radius - (this.tickSize * 2)) - 0) - (this.tickSize / 2)) - (this.tickSize / 4)), this.paint);
        this.paint.setStrokeWidth(this.tickSize * 2);
        // The tick marks centre at radius 162 for tickSize 10. Each 0.5-degree arc with a 20-pixel
        // stroke appears as a short radial mark about 152 to 172 from the centre, one every 10
        // degrees, for 36 marks in all.
        int start = ((this.radius - (this.tickSize * 4)) - 0) + (this.tickSize / 4);
        this.arcBounds.set(this.centerX - start, this.centerY - start, this.centerX + start, this.centerY + start);
        for (int i = 0; i < 360; i += 10) {
            canvas.drawArc(this.arcBounds, (float) i, 0.5f, false, this.paint);
        }
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }
}
