/*
 * Paints a circular dial around the current day and month: an outer ring, rings of dots, a tick
 * wheel, partial arcs, segmented bands and concentric circles, then the date text in the centre.
 * Its geometry comes from centerX, centerY, unitSize and, for one line, indicatorX. One Paint and
 * one RectF are reused across the layers, so each layer sets the stroke width, style and color it
 * relies on before drawing. refresh() reads the day number and month text from the current time
 * and invalidates, scheduleRedraw() posts a ClockUpdateTask after 350 ms, and onDraw returns early
 * while tp is null.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.ClockUpdateTask;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;

public final class ClockFaceView extends RelativeLayout implements CalendarWidget {

    public Paint ringPaint;
    /**
     * angleRad, x, y, startX, startY, angleDeg, radius and innerRadius are scratch values
     * rewritten throughout onDraw rather than lasting state.
     */
    public double angleRad;
    public float x, y, startX, startY, fx, fy;
    public int unitSize, angleDeg, radius, innerRadius;
    /**
     * Bounding square shared by every drawArc call; it is set again from the current radius before
     * each arc.
     */
    public RectF arcBounds;
    public String dayText, monthText;
    public TextPaint tp;
    public Path followPath;
    public Typeface typeface;
    public String hexColor;
    public int centerX;
    public int centerY;
    public boolean touchActive;
    public int indicatorX;
    public boolean touchMoved;

    @Override
    public void setColor(String hexColor) {
        this.hexColor = hexColor;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        dayText = LauncherUtils.formatCurrentDate("dd");
        monthText = LauncherUtils.formatCurrentDate("MMM");
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        // The Handler binds to the calling thread's Looper, so the task runs on that thread 350 ms
        // later.
        handler.postDelayed(new ClockUpdateTask(this, 23), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tp == null) {
            return;
        }


        tp.setTypeface(typeface);


// Circle Outline
        ringPaint.setStrokeWidth(unitSize / 4f);
        ringPaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetColor(new StringBuilder().append("#"), hexColor, ringPaint);
        // With centerX 300 and unitSize 10, as in the examples below, the outline has radius 270
        // and stroke 2.5.
        canvas.drawCircle(centerX, centerY, centerX - unitSize * 3, ringPaint);


// Circle Points
        angleDeg = 10;
        // 36 filled dots at 10° steps from 10° through 360°, on radius centerX - unitSize/2 (295
        // in the example).
        radius = centerX - unitSize / 2;
        for (int i = 0; i <= 35; i++) {
            angleRad = (angleDeg * Math.PI) / 180;
            x = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
            y = (float) ShapeMath.cosineOffset(angleRad, radius, centerY);
            ringPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, unitSize / 2f, ringPaint);
            angleDeg += 10;
        }


// geer wheel
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unitSize / 6f);
        angleDeg = 5;
        radius = centerX;
        innerRadius = radius - unitSize * 2;
        // 72 ticks every 5° from 5° to 360°, each a line from radius centerX inward by two units
        // (300 to 280 in the example). Even ticks use #80FFFFFF, which is half-transparent white,
        // and odd ticks use the fixed color #a9f505.
        for (int i = 0; i <= 71; i++) {
            angleRad = (angleDeg * Math.PI) / 180;
            startX = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
            startY = (float) ShapeMath.cosineOffset(angleRad, radius, centerY);
            x = (float) ShapeMath.sineOffset(angleRad, innerRadius, centerX);
            y = (float) ShapeMath.cosineOffset(angleRad, innerRadius, centerY);
            if (i % 2 == 0) {
                ringPaint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                ringPaint.setColor(Color.parseColor("#a9f505"));
            }
            canvas.drawLine(startX, startY, x, y, ringPaint);
            angleDeg += 5;
        }


//circle 1/4
        ringPaint.setColor(Color.parseColor("#80FFFFFF"));
        ringPaint.setStrokeWidth(unitSize / 2f);
        radius = centerX - centerX / 6;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // drawArc measures angles clockwise from the positive x axis, so starting at 0 with a
        // sweep of 270 leaves the upper-right quarter open; radius centerX - centerX/6 is 250 in
        // the example.
        canvas.drawArc(arcBounds, 0, 90 * 3, false, ringPaint);

// Circle 2/4
        {
            PaintUtils.appendAndSetColor(new StringBuilder().append("#80"), hexColor, ringPaint);
            ringPaint.setStrokeWidth(unitSize);
            // A 90° band one unit wide on radius 225 in the example, running from the 3 o'clock to
            // the 6 o'clock position, followed by two thinner arcs of 40° and 70° on nearby radii.
            radius = centerX - centerX / 4;
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0, 90f, false, ringPaint);

            ringPaint.setColor(Color.parseColor("#80FFFFFF"));
            ringPaint.setStrokeWidth(unitSize / 2f);
            radius = ShapeMath.intSubtractScaled(unitSize, 3, 2, centerX - centerX / 4);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0, 40, false, ringPaint);

            ringPaint.setColor(Color.parseColor("#80FFFFFF"));
            ringPaint.setStrokeWidth(unitSize / 2f);
            radius = centerX - centerX / 4 - unitSize * 2;
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0, 70, false, ringPaint);
        }


// Circle 3/4
        {
            PaintUtils.appendAndSetColor(new StringBuilder().append("#80"), hexColor, ringPaint);
            ringPaint.setStrokeWidth(unitSize / 2f);
            // Radius 195 in the example, with a 30° sweep from the 3 o'clock position.
            radius = centerX - centerX / 4 - unitSize * 3;
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0, 30, false, ringPaint);

            ringPaint.setStrokeWidth(unitSize / 3f);
            ringPaint.setColor(Color.parseColor("#f53105"));
            // The line lies on the horizontal through the centre from indicatorX - 3 units to
            // indicatorX - centerX/2; with indicatorX 600 it runs from x 570 to 450.
            float j = indicatorX - centerX / 2f;
            canvas.drawLine(indicatorX - unitSize * 3, centerY, j, centerY, ringPaint);
        }
// Circle 4/4
        {
            ringPaint.setColor(Color.parseColor("#80FFFFFF"));
            ringPaint.setStrokeWidth(unitSize / 6f);
            // A thin circle of radius centerX/2, which is 150 in the example.
            canvas.drawCircle(centerX, centerY, centerX - centerX / 2f, ringPaint);


            angleDeg = 10;
            radius = PaintUtils.intAddScaled(unitSize, 3, 2, centerX - centerX / 2);
            // Even indices fill their dot and odd indices outline it. The last index, 35, is odd,
            // so the style is STROKE when the loop ends, and the first segmented arcs below
            // inherit that style along with the stroke width of unitSize/6.
            for (int i = 0; i <= 35; i++) {
                angleRad = (angleDeg * Math.PI) / 180;
                x = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
                y = (float) ShapeMath.cosineOffset(angleRad, radius, centerY);
                if (i % 2 == 0) {
                    ringPaint.setStyle(Paint.Style.FILL);
                } else {
                    ringPaint.setStyle(Paint.Style.STROKE);
                }
                canvas.drawCircle(x, y, unitSize / 2f, ringPaint);
                angleDeg += 10;
            }

            {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#"), hexColor, ringPaint);
                radius = centerX - centerX / 4;
                arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                // Eight 20° segments start at 110° and step by 30°, so the last one starts at 320°
                // and ends at 340°. The same pattern is repeated on three radii in the blocks
                // below.
                angleDeg = 110;
                for (int i = 0; i <= 7; i++) {
                    canvas.drawArc(arcBounds, angleDeg, 20, false, ringPaint);
                    angleDeg += 30;
                }
            }
            {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, ringPaint);
                radius = centerX - centerX / 4 - unitSize;
                arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                // The middle band is two units wide on radius 215 in the example.
                ringPaint.setStrokeWidth(unitSize * 2);
                angleDeg = 110;
                for (int i = 0; i <= 7; i++) {
                    canvas.drawArc(arcBounds, angleDeg, 20, false, ringPaint);
                    angleDeg += 30;
                }
            }
            {
                // The stroke width is reset here because the previous block left it at 2 *
                // unitSize.
                ringPaint.setStrokeWidth(unitSize / 6f);
                ringPaint.setStyle(Paint.Style.STROKE);
                PaintUtils.appendAndSetColor(new StringBuilder().append("#"), hexColor, ringPaint);
                radius = centerX - centerX / 4 - unitSize * 2;
                arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                angleDeg = 110;
                for (int i = 0; i <= 7; i++) {
                    canvas.drawArc(arcBounds, angleDeg, 20, false, ringPaint);
                    angleDeg += 30;
                }
            }

            {
                PaintUtils.appendAndSetColor(new StringBuilder().append("#4D"), hexColor, ringPaint);
                // Nine circles start at centerX/2 - 2 units and shrink by 2 units each. In the
                // example the radii run 130, 110 down to -30, and Canvas draws nothing for a
                // radius of zero or less.
                radius = centerX / 2 - unitSize * 2;
                for (int i = 0; i <= 8; i++) {
                    canvas.drawCircle(centerX, centerY, radius, ringPaint);
                    radius -= unitSize * 2;
                }
            }
        }


// Date

        followPath.reset();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setTextSize(unitSize * 8);
        ShapeMath.appendAndSetTextColor(new StringBuilder().append("#"), hexColor, tp);
        tp.setTextAlign(Paint.Align.CENTER);
        // Both texts are centred on one horizontal path through the centre, from centerX/2 to
        // 3*centerX/2. The day number sits 5 units below it at size 8 units with
        // filled-and-stroked glyphs, and the month sits 4 units above it at size 5 units.
        followPath.moveTo(centerX - centerX / 2f, centerY);
        followPath.lineTo(centerX + centerX / 2f, centerY);
        tp.setStrokeWidth(unitSize / 2f);
        canvas.drawTextOnPath(dayText, followPath, 0, unitSize * 5, tp);

//month
        tp.setStyle(Paint.Style.FILL);
        tp.setTextSize(unitSize * 5);
        canvas.drawTextOnPath(monthText, followPath, 0, -unitSize * 4, tp);
    }

    public ClockFaceView(Context context) {
        super(context);
    }

}
