/*
 * Draws a half-ring weekday calendar whose centre sits at the bottom middle of the view, so every
 * arc swept from 180 to 360 degrees covers the upper half. The constructor derives all geometry
 * from width and height and loads the weekday labels. In live mode it then posts a ClockUpdateTask
 * after 350 ms and installs a TouchRegionHandler. Preview mode skips both and shows a fixed month
 * and day. refresh fills the date strings and labels and invalidates, and onDraw only reads those
 * fields. The radius and hand fields are scratch values that onDraw rewrites on every pass.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.ClockUpdateTask;
import app.clock.TouchRegionHandler;
import app.geometry.ShapeMath;
import app.util.LauncherUtils;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Circular "ring" calendar widget. Draws a half-arc of weekday names around a text path,
 * a second arc highlighting today's weekday, and an inner ring showing the month name and
 * day-of-month number.
 */
public final class CircularCalendarView extends RelativeLayout implements CalendarWidget {
    /**
     * onDraw reassigns this for the outer outline, the label ring, the highlight band and the
     * inner ring. Outside onDraw it holds the inner-ring value from the last draw.
     */
    public int radius;
    /**
     * Radius of the second outline. It is computed from the outer radius before radius is
     * overwritten, and the inner month/date ring is later derived from it.
     */
    public int handRadius;
    /**
     * Angle in radians, passed to Math.cos and Math.sin. The start/end fields hold the endpoints
     * of the last separator drawn.
     */
    public double handAngle;
    public float handStartX;
    public float handStartY;
    public float handEndX;
    public float touchX;
    public float touchY;
    public boolean touchActive;
    public boolean touchHandled;
    /**
     * todayName is filled only by refresh. Until then, and always in preview, it is empty, so no
     * weekday highlight case matches.
     */
    public String todayName = "", monthName = "", dateNumber = "";
    public String sunName = "", monName = "", tueName = "", wedName = "", thuName = "", friName = "", satName = "";
    public final Context context;
    public Typeface typeface;
    public String colorHex;
    /**
     * Example: width 400 and height 200 give strokeWidth 40, centerX 200, centerY 200 (the bottom
     * edge) and innerPadding 5.
     */
    public int width, strokeWidth, centerX, centerY, innerPadding;
    public RectF bounds;
    public TextPaint textPaint;
    public Path textPath;

    public CircularCalendarView(int width, int height, Activity activity, Context mainContext,
                                Typeface typeface, String colorHex, boolean preview) {
        super(mainContext);
        this.context = mainContext;
        this.typeface = typeface;
        this.colorHex = colorHex;
        // When both dimensions are zero, nothing below is allocated. textPaint stays null and
        // onDraw returns at once, but the live touch listener is still installed.
        if (width != 0 || height != 0) {
            this.width = width;
            this.strokeWidth = width / 10;
            this.centerX = width / 2;
            this.centerY = height;
            this.innerPadding = height / 40;
            this.bounds = new RectF();
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPath = new Path();

            this.sunName = mainContext.getResources().getString(R.string.sun);
            this.monName = mainContext.getResources().getString(R.string.mon);
            this.tueName = mainContext.getResources().getString(R.string.tue);
            this.wedName = mainContext.getResources().getString(R.string.wed);
            this.thuName = mainContext.getResources().getString(R.string.thu);
            this.friName = mainContext.getResources().getString(R.string.fri);
            this.satName = mainContext.getResources().getString(R.string.sat);

            // Preview shows fixed month and day text and schedules no update.
            if (preview) {
                this.sunName = sunName;
                this.monName = monName;
                this.tueName = tueName;
                this.wedName = wedName;
                this.thuName = thuName;
                this.friName = friName;
                this.satName = satName;
                this.monthName = "April";
                this.dateNumber = "07";
            } else {
                // The first live update runs 350 ms after construction. It is posted on a Handler
                // bound to the constructing thread's Looper.
                Handler handler = new Handler();
                ClockUpdateTask task = new ClockUpdateTask(this, 19);
                boolean showingPreview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
            }
        }
        // This sits outside the size check, so it also runs for a zero-sized view.
        if (!preview) {
            setOnTouchListener(new TouchRegionHandler(this, mainContext, width, height, mainContext, activity, 1));
        }
    }

    /**
     * Static bridge that lets other classes read the private getTodayDay result through a view
     * instance.
     */
    public static String todayDay(CircularCalendarView view) {
        return view.getTodayDay();
    }

    /**
     * The new colour shows on the onDraw that invalidate triggers. There it is combined with a "#"
     * or "#80" prefix through ShapeMath.
     */
    @Override
    public void setColor(String hex) { colorHex = hex; invalidate(); }

    @Override
    public void setTypeface(Typeface typeface) { this.typeface = typeface; invalidate(); }

    @Override
    public void refresh() {
        // Unlike scheduleRedraw, this invalidates at once rather than posting a delayed task.
        todayName = getTodayDay();
        monthName = LauncherUtils.formatCurrentDate("MMMM");
        dateNumber = LauncherUtils.getCurrentDayOfMonth();
        // Labels are reloaded on every refresh, so they follow the context's current resources.
        sunName = context.getResources().getString(R.string.sun);
        monName = context.getResources().getString(R.string.mon);
        tueName = context.getResources().getString(R.string.tue);
        wedName = context.getResources().getString(R.string.wed);
        thuName = context.getResources().getString(R.string.thu);
        friName = context.getResources().getString(R.string.fri);
        satName = context.getResources().getString(R.string.sat);
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        ClockUpdateTask task = new ClockUpdateTask(this, 19);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Guards the zero-size case, where the constructor allocated no paint, path or bounds.
        if (textPaint == null) {
            return;
        }

        // Example: innerPadding 5 gives 5/4 = 1 by integer division, so radius = 200 - 1 = 199.
        // This leaves a small margin inside the half-width.
        radius = width / 2 - innerPadding / 4;
        textPaint.setStrokeWidth((float) strokeWidth / 4);
        textPaint.setStyle(Paint.Style.STROKE);
        // Sets the outline colour from "#" plus colorHex. The strokeWidth/20 width set next (2 px
        // for strokeWidth 40) is what both outline arcs use.
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
        textPaint.setStrokeWidth((float) strokeWidth / 20);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Android measures angles clockwise from the positive x axis with y pointing down. Start
        // 180 with sweep 180 therefore traces the top half from left to right.
        canvas.drawArc(bounds, 180, 180, false, textPaint);
        textPaint.setStrokeWidth((float) strokeWidth / 20);
        // Example: 199 - 40 = 159. The two outlines bound a band one strokeWidth deep.
        handRadius = radius - strokeWidth;
        bounds.set(centerX - handRadius, centerY - handRadius, centerX + handRadius, centerY + handRadius);
        canvas.drawArc(bounds, 180, 180, false, textPaint);
        // Day separators at 205.7, 231.4, 257.1, 282.8, 308.5 and 334.2 degrees (in radians)
        handAngle = 3.590142271352336;
        // Each separator runs from the inner to the outer outline along one angle. Example with
        // centre (200, 200): the first angle has cos ≈ -0.901 and sin ≈ -0.434. The line goes from
        // about (56.7, 131.0) at radius 159 to (20.7, 113.7) at radius 199; negative y offsets
        // point upward.
        handStartX = (float) Math.cos(handAngle) * handRadius + centerX;
        handStartY = (float) Math.sin(handAngle) * handRadius + centerY;
        handEndX = (float) Math.cos(handAngle) * radius + centerX;
        float handEndY = (float) Math.sin(handAngle) * radius + centerY;
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, textPaint);
        handAngle = 4.038691889114879;
        handStartX = (float) Math.cos(handAngle) * handRadius + centerX;
        handStartY = (float) Math.sin(handAngle) * handRadius + centerY;
        handEndX = (float) Math.cos(handAngle) * radius + centerX;
        handEndY = (float) Math.sin(handAngle) * radius + centerY;
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, textPaint);
        handAngle = 4.487241506877422;
        handStartX = (float) Math.cos(handAngle) * handRadius + centerX;
        handStartY = (float) Math.sin(handAngle) * handRadius + centerY;
        handEndX = (float) Math.cos(handAngle) * radius + centerX;
        handEndY = (float) Math.sin(handAngle) * radius + centerY;
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, textPaint);
        handAngle = 4.935791124639964;
        handStartX = (float) Math.cos(handAngle) * handRadius + centerX;
        handStartY = (float) Math.sin(handAngle) * handRadius + centerY;
        handEndX = (float) Math.cos(handAngle) * radius + centerX;
        handEndY = (float) Math.sin(handAngle) * radius + centerY;
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, textPaint);
        handAngle = 5.3843407424025065;
        handStartX = (float) Math.cos(handAngle) * handRadius + centerX;
        handStartY = (float) Math.sin(handAngle) * handRadius + centerY;
        handEndX = (float) Math.cos(handAngle) * radius + centerX;
        handEndY = (float) Math.sin(handAngle) * radius + centerY;
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, textPaint);
        handAngle = 5.83289036016505;
        handStartX = (float) Math.cos(handAngle) * handRadius + centerX;
        handStartY = (float) Math.sin(handAngle) * handRadius + centerY;
        handEndX = (float) Math.cos(handAngle) * radius + centerX;
        handEndY = (float) Math.sin(handAngle) * radius + centerY;
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, textPaint);
        // Switches from stroked outlines to filled, centred label text in the chosen typeface.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize((float) strokeWidth / 2);
        textPaint.setStrokeWidth((float) strokeWidth / 40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        // The label ring radius comes from a ShapeMath helper of strokeWidth and the half-width,
        // less a tenth of strokeWidth.
        radius = ShapeMath.intSubtractScaled(strokeWidth, 2, 3, width / 2) - strokeWidth / 10;
        // addArc appends to the path, so each label resets it first. Without the reset, later
        // names would be laid out along the accumulated path, starting at Sunday's arc.
        textPath.reset();
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Seven 25.7-degree arcs starting at 180 cover 179.9 degrees. Their starts match the
        // separator angles, so each name is centred in its own cell.
        textPath.addArc(bounds, 180, 25.7f);
        canvas.drawTextOnPath(sunName, textPath, 0, 0, textPaint);
        textPath.reset();
        textPath.addArc(bounds, 205.7f, 25.7f);
        canvas.drawTextOnPath(monName, textPath, 0, 0, textPaint);
        textPath.reset();
        textPath.addArc(bounds, 231.4f, 25.7f);
        canvas.drawTextOnPath(tueName, textPath, 0, 0, textPaint);
        textPath.reset();
        textPath.addArc(bounds, 257.1f, 25.7f);
        canvas.drawTextOnPath(wedName, textPath, 0, 0, textPaint);
        textPath.reset();
        textPath.addArc(bounds, 282.8f, 25.7f);
        canvas.drawTextOnPath(thuName, textPath, 0, 0, textPaint);
        textPath.reset();
        textPath.addArc(bounds, 308.5f, 25.7f);
        canvas.drawTextOnPath(friName, textPath, 0, 0, textPaint);
        textPath.reset();
        textPath.addArc(bounds, 334.2f, 25.7f);
        canvas.drawTextOnPath(satName, textPath, 0, 0, textPaint);
        textPath.reset();
        // radius is reset to the half-width. A stroke of full strokeWidth centred at half-width
        // minus half a stroke fills the outer band. Example: 200 - 20 = 180 covers radii 160 to
        // 200.
        int highlightRadius = (radius = width / 2) - strokeWidth / 2;
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        // The highlight uses a "#80" prefix instead of "#". The plain prefix is restored before
        // the inner text is drawn.
        ShapeMath.appendAndSetTextColor(new StringBuilder("#80"), colorHex, textPaint);
        bounds.set(centerX - highlightRadius, centerY - highlightRadius, centerX + highlightRadius, centerY + highlightRadius);
        // getTodayDay formats with Locale.ENGLISH, so these cases match whatever the device
        // language is. An empty or unmatched name draws no band, and each start angle equals that
        // day's label arc.
        switch (todayName) {
            case "Sunday":
                canvas.drawArc(bounds, 180, 25.7f, false, textPaint);
                break;
            case "Monday":
                canvas.drawArc(bounds, 205.7f, 25.7f, false, textPaint);
                break;
            case "Tuesday":
                canvas.drawArc(bounds, 231.4f, 25.7f, false, textPaint);
                break;
            case "Wednesday":
                canvas.drawArc(bounds, 257.1f, 25.7f, false, textPaint);
                break;
            case "Thursday":
                canvas.drawArc(bounds, 282.8f, 25.7f, false, textPaint);
                break;
            case "Friday":
                canvas.drawArc(bounds, 308.5f, 25.7f, false, textPaint);
                break;
            case "Saturday":
                canvas.drawArc(bounds, 334.2f, 25.7f, false, textPaint);
                break;
        }
        ShapeMath.appendAndSetTextColor(new StringBuilder("#"), colorHex, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth((float) strokeWidth / 40);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The inner ring radius is derived from handRadius through ShapeMath. The month name is
        // laid along its top half, centred at the apex and offset by strokeWidth from the arc.
        radius = ShapeMath.intSubtractScaled(strokeWidth, 5, 2, handRadius);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        textPaint.setTextSize((float) strokeWidth / 2);
        textPath.reset();
        textPath.addArc(bounds, 180, 180);
        canvas.drawTextOnPath(monthName, textPath, 0, -strokeWidth, textPaint);
        textPath.reset();
        // The day number is larger than the labels: 30 against 20 for strokeWidth 40.
        textPaint.setTextSize((float) strokeWidth * 3 / 4);

        // Same arguments as before, so this yields the same inner radius.
        radius = ShapeMath.intSubtractScaled(strokeWidth, 5, 2, handRadius);
        textPath.reset();
        // The baseline runs horizontally through the centre, which is the bottom edge. The centred
        // number lands at centerX, raised by strokeWidth/3 to sit above that edge.
        textPath.moveTo(centerX - radius, centerY);
        textPath.lineTo(centerX + radius, centerY);
        canvas.drawTextOnPath(dateNumber, textPath, 0, -(float) strokeWidth / 3, textPaint);
        // A final thin outline at the inner radius frames the month and day.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth((float) strokeWidth / 20);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 180, 180, false, textPaint);
    }

    /**
     * Returns the full English weekday name for the current time in the default time zone, for
     * example "Tuesday".
     */
    private String getTodayDay() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return simpleDateFormat.format(date.getTime());
    }
}
