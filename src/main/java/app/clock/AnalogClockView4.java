/*
 * Draws an analog clock face, with every size derived in the constructor from the view's width and
 * height. getSecondsInDegree fills the shared handDegrees array, and onDraw reads it on each pass
 * to place three hands with short tails over a dial, four pairs of tick marks and two rims colored
 * from the label. Redrawing starts outside the drawing code: the constructor posts a ClockDriver
 * after 500 ms, and each attach runs another one at once, with the detached flag recording whether
 * the view has left its window.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.battery.TouchHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Of the three Labeled callbacks, only setLabel has an effect, storing the color label and forcing
 * a redraw.
 */
public final class AnalogClockView4 extends RelativeLayout implements Labeled {

    public String label;
    public int strokeWidth;
    public float pivotX, pivotY;
    public boolean showSeconds, showTicks;
    /**
     * unit is a thirtieth of the view width and scales the other sizes; radius fits the shorter
     * side, and the three tails are fixed fractions of it.
     */
    public int seconds, minutes, unit,secondHandLength,minuteHandLength,hourHandLength,radius,hourTail,secondTail,minuteTail,centerX,centerY ;
    public float density, tipX, sizeFactor;
    public float[] currentDegrees;
    public DateFormat hoursFormat, minutesFormat, secondsFormat;
    public final Context context;
    public Date currentTime;
    public Paint paint;
    
    public Handler handler;
    public ClockDriver tickRunnable;
    /**
     * Set to true when the view leaves its window, and back to false on attach before the new tick
     * runnable starts.
     */
    public boolean detached = false;
    public double angleRadians;
    
    // Angles in degrees: [0] seconds hand, [1] minutes hand, [2] hours hand
    public final float[] handDegrees = new float[3];


    /**
     * Sizes are computed only when both width and height are non-zero; otherwise paint stays null
     * and onDraw returns without drawing. In preview mode the hands are frozen at fixed angles,
     * and no timer or touch listener is installed.
     */
    public AnalogClockView4(int width, int height, Context context, String label, boolean showingPreview) {
    	super(context);

        this.label = label;
        this.context = context;

        if (width != 0 && height != 0) {

            strokeWidth = width / 40;
            unit = width / 30;
            secondHandLength = unit*4;
            minuteHandLength = unit*5;
            // These lengths are subtracted from radius, so the largest value gives the shortest
            // hand: for a 300 by 300 view, unit is 10 and radius 145, so the visible hour, minute
            // and second hands reach 75, 95 and 105 pixels.
            hourHandLength = unit*7;
            radius = 0;
            
            // Taking the radius from the shorter side keeps the dial inside the view, less half a
            // unit of margin.
            if (height < width) {
                radius = (height/2)-(unit/2);
            } else {
                radius = (width/2)-(unit/2);
            }
            
            // These use integer division: with a radius of 145 the tails are 29, 24 and 20 pixels.
            hourTail = radius/5; 
			secondTail = radius/6;
			minuteTail = radius/7;
            centerX = width/2;
            centerY = height/2;
            
            paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
            if (showingPreview) {
                handDegrees[0] = 120;
                handDegrees[1] = 60;
                handDegrees[2] = 305;
            } else {
                // The first tick waits 500 ms; the ClockDriver gets the code 0 here, whereas
                // onAttachedToWindow passes 1.
                new Handler().postDelayed(new ClockDriver(this, 0), 500L);
                setOnTouchListener(new TouchHandler(this, context, width, height, 8));
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // A fresh handler and driver are created on every attach, and the driver is run
        // synchronously rather than posted.
        handler = new Handler();
		tickRunnable = new ClockDriver(this, 1);
		tickRunnable.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint exists only if the constructor saw non-zero dimensions, so an unsized view draws
        // nothing.
        if (paint == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // The black backdrop uses centerX, half the width, rather than radius, so on a wide view
        // it is larger than the white dial drawn next.
        canvas.drawCircle(centerX, centerY, centerX - (float)unit / 2, paint);
        // The hand angles are refreshed from the clock before any hand is drawn.
        currentDegrees = getSecondsInDegree();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) strokeWidth / 2);
        canvas.drawCircle(centerX, centerY, radius - unit - ((float)unit / 2),paint);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeWidth / 2);
        // Four pairs of parallel marks, each one unit either side of an axis, sit at the 12, 6, 9
        // and 3 positions and run from 2 to 5 units in from the edge; with a width of 300, the top
        // pair lies at x 140 and 160, from y 20 to 50.
        canvas.drawLine((float)centerX-unit,(float)unit*2,(float)centerX-unit,(float)unit*5,paint);
        canvas.drawLine((float)centerX+unit,(float)unit*2,(float)centerX+unit,(float)unit*5,paint);
        canvas.drawLine((float)centerX-unit,(float)(centerY*2)-(unit*2),(float)centerX-unit,(float)(centerY*2)-(unit*5),paint);
        canvas.drawLine((float)centerX+unit,(float)(centerY*2)-(unit*2),(float)centerX+unit,(float)(centerY*2)-(unit*5),paint);
        canvas.drawLine((float)unit*2,(float)centerY+unit,(float)unit*5,(float)centerY+unit,paint);
        canvas.drawLine((float)unit*2,(float)centerY-unit,(float)unit*5,(float)centerY-unit,paint);
        canvas.drawLine((float)(centerX*2)-(unit*2),(float)centerY+unit,(float)(centerX*2)-(unit*5),(float)centerY+unit,paint);
        canvas.drawLine((float)(centerX*2)-(unit*2),(float)centerY-unit,(float)(centerX*2)-(unit*5),(float)centerY-unit,paint);
        paint.setStrokeWidth((float)strokeWidth * 2 + (float) strokeWidth / 2);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, unit, paint);
        // Fixed strokes of 6, 4 and 3 pixels make the hour hand the thickest and the second hand
        // the thinnest, whatever the view size.
        paint.setStrokeWidth((float) 6);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Each hand's clockwise angle from twelve is mirrored as 180 minus the angle and converted
        // to radians before it reaches the helpers: 90 degrees becomes π/2, and 0 becomes π.
        angleRadians = (double) (180 - currentDegrees[2]) * Math.PI / 180;
        pivotX = centerX;
        pivotY = centerY;
        // The hand runs from the centre to a point radius minus hourHandLength away; the tail line
        // that follows uses sineSubtract and LayoutUtils.cosineOffset with hourTail.
        tipX = (float) ShapeMath.sineOffset(angleRadians, radius-hourHandLength, centerX);
        canvas.drawLine(pivotX, pivotY, tipX, (float) ShapeMath.cosineOffset(angleRadians, (double) radius-hourHandLength, (double) centerY), paint);
        angleRadians = (double) (180 - currentDegrees[2]) * Math.PI / 180;
        tipX = (float) ShapeMath.sineSubtract(angleRadians, hourTail, (double) centerX);
        canvas.drawLine(pivotX, pivotY, tipX, (float) LayoutUtils.cosineOffset(angleRadians, (double) hourTail, (double) centerY), paint);
        paint.setStrokeWidth((float) 4);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        angleRadians = (double) (180 - currentDegrees[1]) * Math.PI / 180;
        tipX = (float) ShapeMath.sineOffset(angleRadians, radius-minuteHandLength, centerX);
        canvas.drawLine(pivotX, pivotY, tipX, (float) ShapeMath.cosineOffset(angleRadians, (double) radius-minuteHandLength, (double) centerY), paint);
        angleRadians = (double) (180 - currentDegrees[1]) * Math.PI / 180;
        tipX = (float) ShapeMath.sineSubtract(angleRadians, minuteTail, (double) centerX);
        canvas.drawLine(pivotX, pivotY, tipX, (float) LayoutUtils.cosineOffset(angleRadians, (double) minuteTail, (double) centerY), paint);
        paint.setStrokeWidth((float) 3);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        angleRadians = (double) (180 - currentDegrees[0]) * Math.PI / 180;
        tipX = (float) ShapeMath.sineOffset(angleRadians, radius-secondHandLength, centerX);
        canvas.drawLine(pivotX, pivotY, tipX, (float) ShapeMath.cosineOffset(angleRadians, (double) radius-secondHandLength, (double) centerY), paint);
        angleRadians = (double) (180 - currentDegrees[0]) * Math.PI / 180;
        tipX = (float) ShapeMath.sineSubtract(angleRadians, secondTail, (double) centerX);
        canvas.drawLine(pivotX, pivotY, tipX, (float) LayoutUtils.cosineOffset(angleRadians, (double) secondTail, (double) centerY), paint);
        // The rims are stroked last, so they cover the backdrop's edge: first a wide one built
        // from the "#BF" prefix, then a narrower one from the plain "#" prefix, each handed to
        // PaintUtils with the label.
        paint.setStrokeWidth((float) unit*2);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), label, paint);
        canvas.drawCircle(centerX, centerY, (float) centerX - unit * 3 / 2.0F, paint);
        paint.setStrokeWidth((float) unit);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, paint);
        canvas.drawCircle(centerX, centerY, (float) centerX - (float) unit / 2, paint);
    }

    /**
     * Recomputes the angles only when all three DateFormat fields are set; otherwise it returns
     * handDegrees unchanged, keeping the preview angles or zeros. The minute and hour hands move
     * between steps: at 10:15:30 the angles are 180, 93 and 307.5 degrees. The same array instance
     * is returned every time.
     */
    public float[] getSecondsInDegree() {
        currentTime = Calendar.getInstance().getTime();
        if (secondsFormat != null && minutesFormat != null && hoursFormat != null) {
            seconds = Integer.parseInt(secondsFormat.format(currentTime));
            minutes = Integer.parseInt(minutesFormat.format(currentTime));
            int hours = Integer.parseInt(hoursFormat.format(currentTime));
            handDegrees[0] = seconds*6;
            handDegrees[1] = (minutes*6)+(seconds*0.1f);
            handDegrees[2] = (hours*30)+(minutes*0.5f);
        }
        return handDegrees;
    }

    @Override
    public void setTypeface3(Typeface typeface) {}

    @Override
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public void reset2() {}
}
