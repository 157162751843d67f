/*
 * Draws the current week as seven slots on a 100° band hanging below the top edge, running from
 * 140° at the left to 40° at the right around a centre at (centerX, 0). Every radius and text size
 * is an integer fraction of the width, fixed in the constructor. onDraw matches dayName against
 * English short weekday names to choose which slot to shade and which one carries dateText.
 * formatDayName supplies localized labels, so when dayName is today's, slot k reads Sunday plus k
 * days. In dark mode fixed sample text is used. Otherwise a WidgetRefreshTask with code 1 is
 * posted after 350 ms, and touches go to a TouchRegionHandler with code 10.
 */
package app.widget3;

import android.app.Activity;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.geometry.ShapeMath;
import app.clock.TouchRegionHandler;
import app.util.ThemeState;

public final class WeekRingView extends RelativeLayout implements CalendarWidget {
    /**
     * Pixel sizes, all set once in the constructor from the width; onDraw builds its radii by
     * adding these in order from baseRadius outward.
     */
    public int dotRadius, tickStroke, strokeSmall, dateOffsetY, dotOffset, tickRadius, dateSize, labelSize, baseRadius, ringGap, ringPad, tickGap, centerX, ringWidth, labelOffset;
    public float textScale, ringScale;

    public String hexColor;

    public Typeface face;
    public TextPaint textPaint;
    public Path path;
    public RectF bounds;
    /**
     * Scratch values reused by onDraw for angles in radians and for the end points of radial lines
     * and dots.
     */
    public double angleA, angleB, pointX, pointY, endX, endY;

    public String dayName = "", monthShort = "", dateText = "";
    public boolean showSunday, showMark;
    public int dayIndex;

    public WeekRingView(int width, int height, Activity activity, Context context, Typeface typeface, String hexColor, boolean dark) {
        super(context);
        this.hexColor = hexColor;
        this.face = typeface;
        // Needs both dimensions non-zero; otherwise textPaint stays null and onDraw draws nothing.
        if (width != 0 && height != 0) {
            // all sizes relative to widget width
            int w = width;
            // Integer division throughout. For width 700: labelOffset 11, centerX 350, ringWidth
            // 100, baseRadius 175, tickGap 14, ringGap 53, ringPad 58, labelSize 31, strokeSmall
            // 1, dateSize 25, dotRadius 5, dateOffsetY -55, tickRadius 2, tickStroke 76, dotOffset
            // 38.
            labelOffset = w / 60;
            centerX = w / 2;
            ringWidth = w / 7;
            baseRadius = w / 4;
            tickGap = w / 50;
            ringGap = w / 13;
            ringPad = w / 12;
            labelSize = w / 22;
            strokeSmall = labelOffset / 6;
            dateSize = w / 19 - labelOffset;
            dotRadius = labelOffset / 2;
            // Negative, so date text sits on the centre side of its slot path. Half the band width
            // reaches the band's inner edge, and dotRadius more clears it.
            dateOffsetY = -ringWidth / 2 - dotRadius;
            tickRadius = labelOffset / 4;
            tickStroke = w / 8 - labelOffset;
            // Half the radial mark width, so the dots drawn at plus and minus dotOffset land on
            // the two ends of each mark.
            dotOffset = tickStroke / 2;
            bounds = new RectF();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            if (dark) {
                monthShort = "Jun";
                dayName = "Sun";
                dateText = "27";
            } else {
                Handler handler = new Handler();
                WidgetRefreshTask task = new WidgetRefreshTask(this, 1);
                boolean preview = ThemeState.showingPreview;
                handler.postDelayed(task, 350);
            }
        }
        // Touch handling is attached only outside dark mode.
        if (!dark)
            setOnTouchListener(new TouchRegionHandler(this, context, width, height, context, activity, 10));
    }

    /**
     * Reposts the constructor's refresh, code 1 after 350 ms, on the calling thread's Looper.
     */
    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        WidgetRefreshTask task = new WidgetRefreshTask(this, 1);
        boolean preview = ThemeState.showingPreview;
        handler.postDelayed(task, 350);
    }

    @Override
    public void refresh() {}

    /**
     * Stores the colour string read by every ShapeMath colour call in onDraw, then requests a
     * redraw.
     */
    @Override
    public void setColor(String label) {
        this.hexColor = label;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.face = typeface;
        invalidate();
    }

    /**
     * Short weekday name (pattern EEE, default locale) for today moved by daysAhead days. For
     * example, 0 gives today's name and 3 the name three days later.
     */
    public static String formatDayName(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysAhead);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }
        textPaint.setStyle(Paint.Style.STROKE);
        // dayIndex is the number of days from today to the next Sunday, with Sunday itself
        // counting as 0. Wed gives 4, so formatDayName(4 + k) below lands on Sunday plus k. Any
        // unmatched name, Sun included, leaves 0.
        dayIndex = 0;
        if (dayName.equalsIgnoreCase("mon")) dayIndex = 6;
        else if (dayName.equalsIgnoreCase("tue")) dayIndex = 5;
        else if (dayName.equalsIgnoreCase("wed")) dayIndex = 4;
        else if (dayName.equalsIgnoreCase("thu")) dayIndex = 3;
        else if (dayName.equalsIgnoreCase("fri")) dayIndex = 2;
        else if (dayName.equalsIgnoreCase("sat")) dayIndex = 1;
        textPaint.setStrokeWidth(ringWidth);
        // The band's centreline radius is the sum of all ring sizes plus half the band width:
        // 175+14+53+58+50 = 350 for width 700. Drawn ringWidth wide, the band spans radius 300 to
        // 400.
        bounds.set(centerX - (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2), 0 - (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2), centerX + (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2), (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2));
        // The band is painted twice on the same bounds: first in black, then after a ShapeMath
        // colour call with the '#4D' prefix before hexColor. The second pass is therefore laid
        // over black rather than over whatever is behind the view.
        textPaint.setColor(Color.parseColor("#000000"));
        canvas.drawArc(bounds, 40, 100, false, textPaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#4D"), hexColor, textPaint);
        canvas.drawArc(bounds, 40, 100, false, textPaint);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), hexColor, textPaint);
        // Six 0.5° ticks at 40 + 14.28i divide the 100° span into seven 14.28° slots. The paint
        // still has a ringWidth stroke, so the ticks cross the whole band.
        for (int i = 1; i <= 6; i++) {
            canvas.drawArc(bounds, (float) (40 + 14.28 * i), 0.5f, false, textPaint);
        }
        textPaint.setStyle(Paint.Style.STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#4D"), hexColor, textPaint);
        // Shades today's slot. Slot k starts at 140 - 14.28k and sweeps back 14.28°, so Sun covers
        // 140 to 125.72 and Sat covers 54.32 to 40.
        if (dayName.equalsIgnoreCase("Sun")) {
            canvas.drawArc(bounds, 140, -14.28f, false, textPaint);
        } else if (dayName.equalsIgnoreCase("Mon")) {
            canvas.drawArc(bounds, 125.72f, -14.28f, false, textPaint);
        } else if (dayName.equalsIgnoreCase("Tue")) {
            canvas.drawArc(bounds, 111.44f, -14.28f, false, textPaint);
        } else if (dayName.equalsIgnoreCase("Wed")) {
            canvas.drawArc(bounds, 97.16f, -14.28f, false, textPaint);
        } else if (dayName.equalsIgnoreCase("Thu")) {
            canvas.drawArc(bounds, 82.88f, -14.28f, false, textPaint);
        } else if (dayName.equalsIgnoreCase("Fri")) {
            canvas.drawArc(bounds, 68.6f, -14.28f, false, textPaint);
        } else if (dayName.equalsIgnoreCase("Sat")) {
            canvas.drawArc(bounds, 54.32f, -14.28f, false, textPaint);
        }
        // day-name labels along the ring
        textPaint.setTypeface(face);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(labelSize);
        textPaint.setStrokeWidth(strokeSmall);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Labels use the band's centreline as their path. Each arc has a negative sweep, so it
        // runs left to right across the lower half, and a positive vOffset pushes the baseline
        // outward by labelOffset: to radius 361 for width 700.
        bounds.set(centerX - (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2), 0 - (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2), centerX + (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2), (baseRadius + tickGap + ringGap + ringPad + ringWidth / 2));
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        path.addArc(bounds, 140, -14.28f);
        textPaint.setStyle(Paint.Style.FILL);
        // Each slot draws its weekday label. Only when the slot matches dayName does it also draw
        // dateText at dateSize on the same arc. Text size is reset to labelSize before the next
        // slot because the date branch changes it.
        canvas.drawTextOnPath(formatDayName(dayIndex), path, 0, labelOffset, textPaint);
        // Sunday date
        if (dayName.equalsIgnoreCase("Sun")) {
            textPaint.setTextSize(dateSize);
            canvas.drawTextOnPath(dateText, path, 0, dateOffsetY, textPaint);
        }
        textPaint.setTextSize(labelSize);
        path.reset();
        path.addArc(bounds, 125.72f, -14.28f);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(formatDayName(dayIndex+ 1), path, 0, labelOffset, textPaint);
        // Monday date
        if (dayName.equalsIgnoreCase("Mon")) {
            textPaint.setTextSize(dateSize);
            canvas.drawTextOnPath(dateText, path, 0, dateOffsetY, textPaint);
        }
        textPaint.setTextSize(labelSize);
        path.reset();
        path.addArc(bounds, 111.44f, -14.28f);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(formatDayName(dayIndex + 2), path, 0, labelOffset, textPaint);
        if (dayName.equalsIgnoreCase("Tue")) {
            textPaint.setTextSize(dateSize);
            canvas.drawTextOnPath(dateText, path, 0, dateOffsetY, textPaint);
        }
        textPaint.setTextSize(labelSize);
        path.reset();
        path.addArc(bounds, 97.16f, -14.28f);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(formatDayName(dayIndex + 3), path, 0, labelOffset, textPaint);
        if (dayName.equalsIgnoreCase("Wed")) {
            textPaint.setTextSize(dateSize);
            canvas.drawTextOnPath(dateText, path, 0, dateOffsetY, textPaint);
        }
        textPaint.setTextSize(labelSize);
        path.reset();
        path.addArc(bounds, 82.88f, -14.28f);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(formatDayName(dayIndex + 4), path, 0, labelOffset, textPaint);
        if (dayName.equalsIgnoreCase("Thu")) {
            textPaint.setTextSize(dateSize);
            canvas.drawTextOnPath(dateText, path, 0, dateOffsetY, textPaint);
        }
        textPaint.setTextSize(labelSize);
        path.reset();
        path.addArc(bounds, 68.6f, -14.28f);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(formatDayName(dayIndex + 5), path, 0, labelOffset, textPaint);
        if (dayName.equalsIgnoreCase("Fri")) {
            textPaint.setTextSize(dateSize);
            canvas.drawTextOnPath(dateText, path, 0, dateOffsetY, textPaint);
        }
        textPaint.setTextSize(labelSize);
        path.reset();
        path.addArc(bounds, 54.32f, -14.28f);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(formatDayName(dayIndex + 6), path, 0, labelOffset / 2f, textPaint);
        if (dayName.equalsIgnoreCase("Sat")) {
            textPaint.setTextSize(dateSize);
            canvas.drawTextOnPath(dateText, path, 0, dateOffsetY, textPaint);
        }
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(tickRadius);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), hexColor, textPaint);
        bounds.set(centerX - (baseRadius + tickGap), 0 - (baseRadius + tickGap), centerX + (baseRadius + tickGap), (baseRadius + tickGap));
        bounds.set(centerX - (baseRadius + tickGap + ringGap), 0 - (baseRadius + tickGap + ringGap), centerX + (baseRadius + tickGap + ringGap), (baseRadius + tickGap + ringGap));
        // Month text
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(dateSize);
        path.reset();
        // The month arc runs from 127.5° back 75° to 52.5°, so the centred month name sits at 90°,
        // straight below the centre. It lies on radius baseRadius+tickGap+ringGap, which is 242
        // for width 700.
        path.addArc(bounds, 127.5f, -75);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawTextOnPath(monthShort, path, 0, labelOffset, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), hexColor, textPaint);
        // Thin outlines of tickRadius width run along the band's inner edge here and its outer
        // edge below, both from 40° to 140°.
        bounds.set(centerX - (baseRadius + tickGap + ringGap + ringPad), 0 - (baseRadius + tickGap + ringGap + ringPad), centerX + (baseRadius + tickGap + ringGap + ringPad), (baseRadius + tickGap + ringGap + ringPad));
        canvas.drawArc(bounds, 40, 100, false, textPaint);
        // ring arc strokes
        bounds.set(centerX - (baseRadius + tickGap + ringGap + ringPad + ringWidth), 0 - (baseRadius + tickGap + ringGap + ringPad + ringWidth), centerX + (baseRadius + tickGap + ringGap + ringPad + ringWidth), (baseRadius + tickGap + ringGap + ringPad + ringWidth));
        canvas.drawArc(bounds, 40, 100, false, textPaint);
        // Math.PI / 4.5 is 40° in radians, so this radial line from radius 300 to 400 closes the
        // band's right end; the next block repeats it at the other literal angle. ShapeMath gives
        // the points around (centerX, 0), and they are truncated to int.
        angleA = Math.PI / 4.5f;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap + ringPad), centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap + ringPad), 0);
        angleB = Math.PI / 4.5f;
        endX = ShapeMath.cosineOffset(angleB, (baseRadius + tickGap + ringGap + ringPad + ringWidth), centerX);
        endY = ShapeMath.sineOffset(angleB, (baseRadius + tickGap + ringGap + ringPad + ringWidth), 0);
        path.reset();
        path.moveTo((int) pointX, (int) pointY);
        path.lineTo((int) endX, (int) endY);
        canvas.drawPath(path, textPaint);
        angleA = 2.4399702942880728;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap + ringPad), centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap + ringPad), 0);
        angleB = 2.4399702942880728;
        endX = ShapeMath.cosineOffset(angleB, (baseRadius + tickGap + ringGap + ringPad + ringWidth), centerX);
        endY = ShapeMath.sineOffset(angleB, (baseRadius + tickGap + ringGap + ringPad + ringWidth), 0);
        path.reset();
        path.moveTo((int) pointX, (int) pointY);
        path.lineTo((int) endX, (int) endY);
        canvas.drawPath(path, textPaint);
        // Wide 0.5° arcs at 140° and 40° on the month radius make short radial marks, each
        // tickStroke long across the ring: 242 plus or minus 38 for width 700.
        textPaint.setStrokeWidth(tickStroke);
        bounds.set(centerX - (baseRadius + tickGap + ringGap), 0 - (baseRadius + tickGap + ringGap), centerX + (baseRadius + tickGap + ringGap), (baseRadius + tickGap + ringGap));
        // left arc
        canvas.drawArc(bounds, 140, 0.5f, false, textPaint);
        // right arc
        canvas.drawArc(bounds, 40, 0.5f, false, textPaint);
        // Filled dots of radius tickRadius sit at both ends of each mark. 7π/9 is 140° and π/4.5
        // is 40°, with the radius moved in and out by dotOffset.
        textPaint.setStyle(Paint.Style.FILL);
        angleA = 7 * Math.PI / 9;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap) - dotOffset, centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap) - dotOffset, 0);
        canvas.drawCircle((int) pointX, (int) pointY, tickRadius, textPaint);
        angleA = 7 * Math.PI / 9;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap) + dotOffset, centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap) + dotOffset, 0);
        canvas.drawCircle((int) pointX, (int) pointY, tickRadius, textPaint);
        angleA = Math.PI / 4.5f;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap) - dotOffset, centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap) - dotOffset, 0);
        canvas.drawCircle((int) pointX, (int) pointY, tickRadius, textPaint);
        angleA = Math.PI / 4.5f;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap) + dotOffset, centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap) + dotOffset, 0);
        canvas.drawCircle((int) pointX, (int) pointY, tickRadius, textPaint);
        // Two larger dots of dotRadius sit on the month radius at fixed literal angles.
        angleA = 0.9162978572970231;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap), centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap), 0);
        canvas.drawCircle((int) pointX, (int) pointY, dotRadius, textPaint);
        angleA = 2.2252947962927703;
        pointX = ShapeMath.cosineOffset(angleA, (baseRadius + tickGap + ringGap), centerX);
        pointY = ShapeMath.sineOffset(angleA, (baseRadius + tickGap + ringGap), 0);
        canvas.drawCircle((int) pointX, (int) pointY, dotRadius, textPaint);
    }
}
