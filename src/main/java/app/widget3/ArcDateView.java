/*
 * Draws a date widget entirely in onDraw from public fields that outside code fills in: the sizes
 * (unit, step, width, height and others), the strings, colorHex, typeface, and the reusable
 * strokePaint, textPaint, outlinePath and cornerEffect. Drawing is skipped while textPaint is
 * null, and once textPaint is set, strokePaint and outlinePath must be set as well. strokePaint is
 * restyled many times in one pass, so each shape depends on the style and colour set just before
 * it. refresh and scheduleRefresh both end in scheduleRedraw, which queues a WidgetRefreshTask;
 * formatDate and monthAt are static date-string helpers.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Widget view drawing an outlined shape with corner effects, a box with three circles and
 * rows of text in the theme colour.
 */
public final class ArcDateView extends RelativeLayout implements CalendarWidget {
    public boolean active;
    public int unit, rightX, leftX, radius, width, height, step, baselineY;
    public float cellWidth, cellHeight;

    public Paint strokePaint;
    public TextPaint textPaint;

    public String dayText;
    public String nameText, yearText, timeText;
    public String subtitle, headerLeft, headerRight, footerRight, subRight;
    public String colorHex;
    public boolean highlighted;
    public int topOffset;

    public Path outlinePath;
    public CornerPathEffect cornerEffect;

    public Typeface typeface;

    public ArcDateView(final Context context) {
        super(context);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }
        textPaint.setTypeface(typeface);
        // Integer division: a unit of 10 gives a stroke width of 2, and any unit below 4 gives 0,
        // which Android draws as a hairline.
        strokePaint.setStrokeWidth(unit / 4);
        strokePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendColorHex(new StringBuilder("#"), colorHex, strokePaint);

        strokePaint.setPathEffect(cornerEffect);

        // Traces an elongated hexagon between the top edge y = height - 4*unit - topOffset and the
        // bottom edge y = height - 4*unit, with side tips at x = unit and x = width - unit halfway
        // between. The top edge starts at 3*width/4, runs left, and ends at rightX on the far
        // side, so the stretch between those two x values stays open. With width 400, height 200,
        // unit 10 and topOffset 60, the edges sit at y 100 and 160 and the tips at y 130.
        outlinePath.reset();
        outlinePath.moveTo((width * 3) / 4, height - (4 * unit) - topOffset);
        outlinePath.lineTo(3 * unit, height - (4 * unit) - topOffset);
        outlinePath.lineTo(unit, height - (4 * unit) - (topOffset / 2));
        outlinePath.lineTo(3 * unit, height - (4 * unit));
        outlinePath.lineTo((width - 3 * unit), height - (4 * unit));
        outlinePath.lineTo((width - unit), height - (4 * unit) - (topOffset / 2));
        outlinePath.lineTo((width - 3 * unit), height - (4 * unit) - topOffset);
        outlinePath.lineTo((rightX), height - (4 * unit) - topOffset);
        canvas.drawPath(outlinePath, strokePaint);

        // The fill reuses the same open path and still carries the corner effect. Filling closes
        // the contour implicitly, and the '#4D' prefix replaces '#' in the colour string given to
        // the helper.
        strokePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendColorHex(new StringBuilder("#4D"), colorHex, strokePaint);
        canvas.drawPath(outlinePath, strokePaint);
        // Cleared here so the box, lines and circles drawn after this keep sharp corners.
        strokePaint.setPathEffect(null);

        strokePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendColorHex(new StringBuilder("#"), colorHex, strokePaint);
        outlinePath.reset();
        // Three sides of a box from x = step to x = 2*step, open at the top along y = unit and
        // closed at y = height - 2*unit.
        outlinePath.moveTo(step, unit);
        outlinePath.lineTo(step, height - 2 * unit);
        outlinePath.lineTo(step + step, height - 2 * unit);
        outlinePath.lineTo(step + step, unit);
        canvas.drawPath(outlinePath, strokePaint);

        // Vertical divider at x = step + width/10, from the hexagon's bottom edge up to y = unit;
        // the middle indicator circle sits on the same x.
        canvas.drawLine(step + (width /   10), height - (4 * unit), step + (width /   10),
                unit, strokePaint);
        // Vertical line across the hexagon's height at x = 2w/5 + (3w/5)/2 - 3u/2; with width 400
        // and unit 10 that is 160 + 120 - 15 = 265.
        canvas.drawLine(((width << 1) / 5) + ((3 * width / 5) >> 1) - ((3 * unit) >> 1),height - (4 * unit), ((2 * width /  5) + ((3 * width / 5) >> 1) - ((3 * unit) >> 1)),height -(4*unit) - topOffset, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendColorHex(new StringBuilder("#4D"), colorHex, strokePaint);

        // fill the lower part of the box
        outlinePath.reset();
        // Band of the box between y = height - 4*unit and height - 2*unit, drawn with the FILL
        // style and '#4D' colour string set just above.
        outlinePath.moveTo(step, height - (4 * unit));
        outlinePath.lineTo(step, height - 2 * unit);
        outlinePath.lineTo(step + step, height - 2 * unit);
        outlinePath.lineTo(step + step, height - 4 * unit);
        outlinePath.lineTo(step, height - 4 * unit);
        canvas.drawPath(outlinePath, strokePaint);
        // Switches back to the '#' colour string while the style stays FILL, so the circles below
        // are solid.
        PaintUtils.appendColorHex(new StringBuilder("#"), colorHex, strokePaint);

        // draw the 3 indicator circles
        canvas.drawCircle(step, radius, radius, strokePaint);
        // Each centre sits at y = radius, so every circle touches the top edge. The x positions
        // step, step + width/10 and 2*step line up with the box's left side, the divider and the
        // box's right side.
        canvas.drawCircle(step + (width / 10), radius, radius, strokePaint);
        canvas.drawCircle(step + step, radius, radius, strokePaint);

        // write left and right text
        textPaint.setColor(Color.parseColor("#40FFFFFF"));
        // Three text rows: headers at baselineY - height/2, subtitles at baselineY - height/3 +
        // unit, and the main row at baselineY. Each row has a second column 6*unit to the right of
        // leftX, and the headers get a lower alpha than the subtitles.
        canvas.drawText(headerLeft, leftX, baselineY - (height / 2), textPaint);
        canvas.drawText(headerRight, leftX + (6 * unit), baselineY - (height >> 1), textPaint);
        textPaint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawText(subtitle, leftX, baselineY - (height / 3 ) + unit, textPaint);
        canvas.drawText(subRight, leftX + (6 * unit), baselineY - (height / 3 ) + unit, textPaint);

        textPaint.setColor(Color.WHITE);
        canvas.drawText(nameText, leftX, baselineY, textPaint);
        canvas.drawText(footerRight, leftX + 6 * unit, baselineY, textPaint);

        // The day string starts at 3*width/4 + 4*unit; width 400 and unit 10 put it at x 340.
        canvas.drawText(dayText,(3 * width  >> 2) + 4 * unit,baselineY, textPaint);

        // Switches the text paint to the theme colour, which also applies to timeText below.
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
        canvas.drawText(yearText, 7 * unit, baselineY, textPaint);

        canvas.drawText(timeText, rightX + 2 * unit,baselineY,textPaint);
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        scheduleRedraw();
    }

    /**
     * Has the same effect as refresh.
     */
    public void scheduleRefresh() {
        scheduleRedraw();
    }

    public final void scheduleRedraw() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the UI thread; the task runs 350 ms later.
        new Handler().postDelayed(new WidgetRefreshTask(this, 14), 350L);
    }

    /**
     * Formats the current moment with the given pattern in the default locale; adding zero days
     * leaves the calendar at today.
     */
    public static String formatDate(final ArcDateView view, final String pattern) {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault())
                .format(calendar.getTime());
    }

    /**
     * Returns the two-digit month that lies offset months from now. Calendar.add carries into the
     * year, so offset 1 in December gives "01" and offset -1 in January gives "12".
     */
    public static String monthAt(final int offset) {
        final DateFormat dayFormat = new java.text.SimpleDateFormat("MM");
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return dayFormat.format(calendar.getTime());
    }
}
