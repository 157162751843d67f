/*
 * Draws a six-day forecast panel: background, location icon, header and date lines, then six equal
 * columns, each with an icon and three text rows, then a filled band between a high and a low
 * temperature curve, with a marker circle and a degree label at each point. All content comes from
 * public fields that other code fills in; onDraw only reads them. Every position is derived from
 * width and height each frame, so one Path and one Paint are reset and reused throughout the draw.
 * The constructor and refreshDelayed both post a ViewTask to run 350 ms later.
 */
package app.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.ViewTask;

import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.res.ResourceProvider;
import app.util.ThemePrefs;
import app.weather.FaceWidget;

import com.lw.hitechthemer.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ForecastView extends RelativeLayout implements FaceWidget {
    public Typeface typeface;
    public float width;
    public float height;
    public Path curvePath;
    public Paint textPaint;
    public Drawable currentDrawable;
    public final ThemePrefs config;
    public final ResourceProvider drawableLoader;
    /**
     * width / 60; two of these form the margin on each side of the six day columns, e.g. width 600
     * gives 10 and 40 pixels of total margin.
     */
    public float columnWidth;
    /**
     * Low temperatures printed with a degree suffix below the band, one per day, 1 being the
     * leftmost column.
     */
    public int lowTemp6;
    public int lowTemp5;
    public int lowTemp4;
    public int lowTemp3;
    public int lowTemp2;
    public int lowTemp1;
    /**
     * High temperatures printed with a degree suffix above the band.
     */
    public int highTemp6;
    public int highTemp5;
    public int highTemp4;
    public int highTemp3;
    public int highTemp2;
    public int highTemp1;
    /**
     * Downward offsets from the band's centre line, in thousandths of the view height, for the
     * lower curve and its markers.
     */
    public int lowPoint6;
    public int lowPoint5;
    public int lowPoint4;
    public int lowPoint3;
    public int lowPoint2;
    public int lowPoint1;
    /**
     * Upward offsets from the band's centre line, in thousandths of the view height, for the upper
     * curve and its markers.
     */
    public int tempPoint6;
    public int tempPoint5;
    public int tempPoint4;
    public int tempPoint3;
    public int tempPoint2;
    public int tempPoint1;
    /**
     * The three text rows for each day column; they start empty so drawing before any data arrives
     * passes non-null text.
     */
    public String day6Top = "";
    public String day5Top = "";
    public String day6Bottom = "";
    public String day1Top = "";
    public String day2Top = "";
    public String day3Top = "";
    public String day4Top = "";
    public String day1Middle = "";
    public String day2Middle = "";
    public String day3Middle = "";
    public String day4Middle = "";
    public String day5Middle = "";
    public String day6Middle = "";
    public String day1Bottom = "";
    public String day2Bottom = "";
    public String day3Bottom = "";
    public String day4Bottom = "";
    public String day5Bottom = "";

    /**
     * Unlike ColorBlockView, both sizes must be nonzero here before the path, paint and column
     * width are created and the delayed task is posted.
     */
    public ForecastView(Context context, int width, int height, Typeface typeface, ThemePrefs config, ResourceProvider drawableLoader) {
        super(context);
        this.typeface = typeface;
        this.config = config;
        this.drawableLoader = drawableLoader;
        if (width != 0f && height != 0f) {
            this.width = width;
            this.height = height;
            this.columnWidth = (float) width / 60;
            this.curvePath = new Path();
            this.textPaint = new Paint(1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            (new Handler()).postDelayed(new ViewTask(this, 20), 350L);
        }
    }

    @Override
    public void setText(String text) {
    }

    /**
     * The new typeface is only stored; it is applied to the paint at the start of the next onDraw,
     * which invalidate schedules.
     */
    @Override
    public void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public void updateDays() {
    }

    /**
     * Posts the same task as the constructor; the no-argument Handler binds to the calling
     * thread's Looper, so this must be called on a thread that has one.
     */
    @Override
    public void refreshDelayed() {
        (new Handler()).postDelayed(new ViewTask(this, 20), 350L);
    }

    /**
     * Header strings; the date line is assembled as monthText, a space, dayText, "/", yearText.
     */
    public String headerTitle = "";
    public String subtitle = "";
    public String monthText = "";
    public String yearText = "";
    public String dayText = "";

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole view is repainted with a fixed background first, so nothing from the previous
        // frame survives.
        canvas.drawColor(Color.parseColor("#051324"));
        float var2 = this.width;
        // w/7 - w/14 reduces to w/14, the icon's centre x; e.g. width 700 gives 50.
        float marginBottomLocation = var2 / 7f - var2 / 14f;
        float marginTopLocation = this.height / 20f;
        // Half the icon's side, so the icon is a square of side width/10 centred on (width/14,
        // height/20); for 700×400 that is bounds (15, -15, 85, 55).
        float iconSizeLocation = var2 / 20f;
        // The drawable is fetched again on every draw and kept in currentDrawable, which each
        // later icon overwrites.
        Drawable locIcon = (currentDrawable = drawableLoader.getDrawable(R.drawable.location));
        locIcon.setBounds(
                (int) (marginBottomLocation - iconSizeLocation),
                (int) (marginTopLocation - iconSizeLocation),
                (int) (marginBottomLocation + iconSizeLocation),
                (int) (marginTopLocation + iconSizeLocation)
        );

        currentDrawable.draw(canvas);

        // Width left after two columnWidth margins on each side, split into six day slots;
        // location_sequence is half a slot, so location_sequence_4 is the centre of the first
        // slot. For width 600: usable 560, slot 93.33, first centre 20 + 93.33 - 46.67 = 66.67.
        float location_sequence_1 = this.width - this.columnWidth * 4F;
        float day_sequence = location_sequence_1 / 6F;
        float location_sequence = location_sequence_1 / 12F;
        float location_sequence_4 = this.columnWidth * 2f + day_sequence - location_sequence;
        // Icons are centred at 38% of the height and are squares with half-side width/25, e.g. 24
        // pixels at width 600.
        float center_point = this.height * 38f / 100f;
        float location_sequence_1_1 = this.width;
        float sequence_mid_line = (location_sequence_1_1 / 25f);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        // Header text is left-aligned, sized width/6, and uses the current typeface; later text
        // reuses the same paint, so these settings carry over until changed.
        textPaint.setTextSize(width / 6F);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(typeface);
        // A horizontal path across the full width at 20% of the height; text drawn on it is
        // indented by three column widths.
        curvePath.reset();
        curvePath.moveTo(0F, (this.height * 20f / 100f));
        curvePath.lineTo(width, (this.height * 20f / 100f));


        canvas.drawTextOnPath(this.headerTitle, this.curvePath, columnWidth * 3f, 0f, textPaint);
        textPaint.setTextSize(width / 20f);
        // vOffset height/25 places the date line that far below the header's baseline on the same
        // path.
        canvas.drawTextOnPath(monthText + " " + dayText + "/" + yearText, this.curvePath, columnWidth * 3f, this.height / 25f, textPaint);
        textPaint.setTextSize(width / 30F);

        // Subtitle size follows the usable width; its path runs from width/8 to the right edge at
        // 5% of the height.
        textPaint.setTextSize(location_sequence_1 / 20F);
        curvePath.reset();
        curvePath.moveTo((width / 8F), (this.height * 5f / 100f));
        curvePath.lineTo(width, (this.height * 5f / 100f));


        canvas.drawTextOnPath(this.subtitle, this.curvePath, 0f, 0f, textPaint);

        textPaint.setTextSize(width / 30F);

        // Drawn on the subtitle's path, height/50 lower, in the smaller width/30 size.
        canvas.drawTextOnPath("Just Update", this.curvePath, 0f, this.height / 50f, textPaint);

        // One weather icon per forecast day
        currentDrawable = drawableLoader.getDrawable(R.drawable.com_microsoft_skydrive);
        // Square of half-side sequence_mid_line centred on the first slot centre; the int casts
        // truncate the float bounds.
        currentDrawable.setBounds((int) (location_sequence_4 - sequence_mid_line), (int) (center_point - sequence_mid_line), (int) ((sequence_mid_line + location_sequence_4)), (int) (center_point + sequence_mid_line));
        currentDrawable.draw(canvas);


        // Each following icon centre moves right by one slot width, e.g. 66.67 + 93.33 = 160 at
        // width 600; all six use the same drawable resource.
        float location_sequence_5 = this.columnWidth * 2f + day_sequence * 2F - location_sequence;
        currentDrawable = drawableLoader.getDrawable(R.drawable.com_microsoft_skydrive);
        currentDrawable.setBounds((int) (location_sequence_5 - sequence_mid_line), (int) (center_point - sequence_mid_line), (int) ((sequence_mid_line + location_sequence_5)), (int) (center_point + sequence_mid_line));
        currentDrawable.draw(canvas);


        float location_sequence_6 = this.columnWidth * 2f + day_sequence * 3F - location_sequence;
        currentDrawable = drawableLoader.getDrawable(R.drawable.com_microsoft_skydrive);
        currentDrawable.setBounds((int) (location_sequence_6 - sequence_mid_line), (int) (center_point - sequence_mid_line), (int) ((sequence_mid_line + location_sequence_6)), (int) (center_point + sequence_mid_line));
        currentDrawable.draw(canvas);


        float location_sequence_7 = this.columnWidth * 2f + day_sequence * 4F - location_sequence;
        currentDrawable = drawableLoader.getDrawable(R.drawable.com_microsoft_skydrive);
        currentDrawable.setBounds((int) (location_sequence_7 - sequence_mid_line), (int) (center_point - sequence_mid_line), (int) ((sequence_mid_line + location_sequence_7)), (int) (center_point + sequence_mid_line));
        currentDrawable.draw(canvas);


        float location_sequence_8 = this.columnWidth * 2f + day_sequence * 5F - location_sequence;
        currentDrawable = drawableLoader.getDrawable(R.drawable.com_microsoft_skydrive);
        currentDrawable.setBounds((int) (location_sequence_8 - sequence_mid_line), (int) (center_point - sequence_mid_line), (int) ((sequence_mid_line + location_sequence_8)), (int) (center_point + sequence_mid_line));
        currentDrawable.draw(canvas);


        float location_sequence_9 = this.columnWidth * 2f + day_sequence * 6F - location_sequence;
        currentDrawable = drawableLoader.getDrawable(R.drawable.com_microsoft_skydrive);
        currentDrawable.setBounds((int) (location_sequence_9 - sequence_mid_line), (int) (center_point - sequence_mid_line), (int) (sequence_mid_line + location_sequence_9), (int) (center_point + sequence_mid_line));
        currentDrawable.draw(canvas);
        // Day rows go back to filled foreground text; usable width is recomputed with the same
        // formula, so its value is unchanged.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        location_sequence_1 = this.width - this.columnWidth * 4F;
        textPaint.setTextSize(location_sequence_1 / 30F);
        // With centre alignment, text on a path is centred along its length, and each row path
        // spans exactly one slot, so labels centre in their column.
        textPaint.setTextAlign(Paint.Align.CENTER);


        // The top text row sits at 33% of the height, just above the icon centres at 38%.
        float center_point_1 = this.height * 33f / 100f;



        curvePath.reset();
        // Slot 1 runs from the left margin to one slot width past it.
        curvePath.moveTo((this.columnWidth * 2F), center_point_1);
        curvePath.lineTo((this.columnWidth * 2F) + day_sequence , center_point_1);
        canvas.drawTextOnPath(day1Top, curvePath, 0F, 0F, textPaint);
        // Positive vOffset moves text down: the middle row is height/45 below the top row and the
        // bottom row height/10 below it, e.g. 8.9 and 40 pixels at height 400.
        canvas.drawTextOnPath(day1Middle, curvePath, 0F, this.height / 45, textPaint);
        canvas.drawTextOnPath(day1Bottom, curvePath, 0F, this.height / 10, textPaint);




        curvePath.reset();

        // Each following day row path starts where the previous one ended, one slot width further
        // right.
        curvePath.moveTo((this.columnWidth * 2F) + day_sequence, center_point_1);
        curvePath.lineTo((this.columnWidth * 2F) + day_sequence * 2F , center_point_1);

        canvas.drawTextOnPath(day2Top, curvePath, 0F, 0F, textPaint);

        canvas.drawTextOnPath(day2Middle, curvePath, 0F, this.height / 45, textPaint);
        canvas.drawTextOnPath(day2Bottom, curvePath, 0F, this.height / 10, textPaint);



        curvePath.reset();
        curvePath.moveTo((this.columnWidth * 2F) + day_sequence * 2F, center_point_1);
        curvePath.lineTo((this.columnWidth * 2F) + day_sequence * 3F , center_point_1);
        canvas.drawTextOnPath(day3Top, curvePath, 0F, 0F, textPaint);
        canvas.drawTextOnPath(day3Middle, curvePath, 0F, this.height / 45, textPaint);
        canvas.drawTextOnPath(day3Bottom, curvePath, 0F, this.height / 10, textPaint);



        curvePath.reset();

        curvePath.moveTo((this.columnWidth * 2F) + day_sequence * 3F, center_point_1);
        curvePath.lineTo((this.columnWidth * 2F) + day_sequence * 4F , center_point_1);

        canvas.drawTextOnPath(day4Top, curvePath, 0F, 0F, textPaint);

        canvas.drawTextOnPath(day4Middle, curvePath, 0F, this.height / 45, textPaint);
        canvas.drawTextOnPath(day4Bottom, curvePath, 0F, this.height / 10, textPaint);




        curvePath.reset();

        curvePath.moveTo((this.columnWidth * 2F) + day_sequence * 4F, center_point_1);
        curvePath.lineTo((this.columnWidth * 2F) + day_sequence * 5F , center_point_1);

        canvas.drawTextOnPath(day5Top, curvePath, 0F, 0F, textPaint);

        canvas.drawTextOnPath(day5Middle, curvePath, 0F, this.height / 45, textPaint);
        canvas.drawTextOnPath(day5Bottom, curvePath, 0F, this.height / 10, textPaint);



        curvePath.reset();

        curvePath.moveTo((this.columnWidth * 2F) + day_sequence * 5F, center_point_1);
        curvePath.lineTo((this.columnWidth * 2F) + day_sequence * 6F , center_point_1);
        canvas.drawTextOnPath(day6Top, curvePath, 0F, 0F, textPaint);
        canvas.drawTextOnPath(day6Middle, curvePath, 0F, this.height / 45, textPaint);
        canvas.drawTextOnPath(day6Bottom, curvePath, 0F, this.height / 10, textPaint);

        // Filled band between the high and low temperature curves
        float line_factor = this.height / 1000f;
        float temp_mid_line = (this.height * 56f / 100f);
        // The band fill reuses textPaint, still in FILL style from the day rows.
        this.textPaint.setColor(Color.parseColor("#202D3D"));
        this.curvePath.reset();
        this.curvePath.moveTo(0f, temp_mid_line);
        // Upper side, left to right: x goes from 0 through w*k/6 - w/14 for k = 1..6 to the full
        // width, with tempPoint1 passed for both x = 0 and the first column and tempPoint6 for
        // both the last column and the right edge.
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint1, temp_mid_line, this.curvePath, 0f);
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint1, temp_mid_line, this.curvePath, this.width / 6f - this.width / 14f);
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint2, temp_mid_line, this.curvePath, this.width / 6f * 2f - this.width / 14f);
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint3, temp_mid_line, this.curvePath, this.width / 6f * 3f - this.width / 14f);
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint4, temp_mid_line, this.curvePath, this.width / 6f * 4f - this.width / 14f);
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint5, temp_mid_line, this.curvePath, this.width / 6f * 5f - this.width / 14f);
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint6, temp_mid_line, this.curvePath, this.width / 6f * 6f - this.width / 14f);
        ShapeMath.lineToSubtractProduct(line_factor, this.tempPoint6, temp_mid_line, this.curvePath, this.width);
        // Lower side runs back from the right edge to x = 0 with the low offsets, so the outline
        // traces the upper curve and then the lower one in reverse.
        ShapeMath.lineToLinear(line_factor, this.lowPoint6, temp_mid_line, this.curvePath, this.width);
        ShapeMath.lineToLinear(line_factor, this.lowPoint6, temp_mid_line, this.curvePath, this.width - this.width / 14f);
        ShapeMath.lineToLinear(line_factor, this.lowPoint6, temp_mid_line, this.curvePath, this.width / 6f * 6f - this.width / 14f);
        ShapeMath.lineToLinear(line_factor, this.lowPoint5, temp_mid_line, this.curvePath, this.width / 6f * 5f - this.width / 14f);
        ShapeMath.lineToLinear(line_factor, this.lowPoint4, temp_mid_line, this.curvePath, this.width / 6f * 4f - this.width / 14f);
        ShapeMath.lineToLinear(line_factor, this.lowPoint3, temp_mid_line, this.curvePath, this.width / 6f * 3f - this.width / 14f);
        ShapeMath.lineToLinear(line_factor, this.lowPoint2, temp_mid_line, this.curvePath, this.width / 6f * 2f - this.width / 14f);
        ShapeMath.lineToLinear(line_factor, this.lowPoint1, temp_mid_line, this.curvePath, this.width / 6f - this.width / 14f);
        ShapeMath.lineToLinear(line_factor, this.lowPoint1, temp_mid_line, this.curvePath, 0f);
        // The last segment drops to the bottom-left corner; a filled path closes each contour back
        // to its first point at (0, temp_mid_line).
        this.curvePath.lineTo(0f, height);
        canvas.drawPath(this.curvePath, this.textPaint);
        // Markers and labels are drawn in the foreground color on top of the band.
        this.textPaint.setColor(-1);
        // Markers use the same x and y formulas as the curve points, with radius columnWidth/3,
        // e.g. 3.33 pixels when columnWidth is 10; for width 700 the first x is 116.67 - 50 =
        // 66.67.
        canvas.drawCircle(this.width / 6f - this.width / 14f, temp_mid_line - line_factor * this.tempPoint1, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 2f - this.width / 14f, temp_mid_line - line_factor * this.tempPoint2, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 3f - this.width / 14f, temp_mid_line - line_factor * this.tempPoint3, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 4f - this.width / 14f, temp_mid_line - line_factor * this.tempPoint4, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 5f - this.width / 14f, temp_mid_line - line_factor * this.tempPoint5, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 6f - this.width / 14f, temp_mid_line - line_factor * this.tempPoint6, this.columnWidth / 3f, this.textPaint);
        // Low markers add the scaled offset, so they sit below the centre line, drawn from column
        // 6 back to column 1.
        canvas.drawCircle(this.width / 6f * 6f - this.width / 14f, temp_mid_line + line_factor * this.lowPoint6, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 5f - this.width / 14f, temp_mid_line + line_factor * this.lowPoint5, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 4f - this.width / 14f, temp_mid_line + line_factor * this.lowPoint4, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 3f - this.width / 14f, temp_mid_line + line_factor * this.lowPoint3, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f * 2f - this.width / 14f, temp_mid_line + line_factor * this.lowPoint2, this.columnWidth / 3f, this.textPaint);
        canvas.drawCircle(this.width / 6f - this.width / 14f, temp_mid_line + line_factor * this.lowPoint1, this.columnWidth / 3f, this.textPaint);
        // Each high label is drawn on a short path ending at x = w*k/6 and at the marker's y minus
        // height/80, so the text sits just above its marker; centre alignment and the
        // width/30-based size from the day rows still apply.
        this.curvePath.reset();
        ShapeMath.moveToSubtractQuotient(this.height, 80f, temp_mid_line - this.tempPoint1 * line_factor, this.curvePath, this.columnWidth * 2f);
        this.curvePath.lineTo(this.width / 7f, temp_mid_line - this.tempPoint1 * line_factor - this.height / 80f);
        // The label text is the day's high temperature followed by "°", built by
        // PaintUtils.appendIntWithUnit.
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), highTemp1, "°"), this.curvePath, 0f, 0f, this.textPaint);
        this.curvePath.reset();
        // From the second column on, the start x comes from LayoutUtils.scaleAndOffset using
        // columnWidth, 3, 2 and the previous column edge w*(k-1)/6.
        ShapeMath.moveToSubtractQuotient(this.height, 80f, temp_mid_line - this.tempPoint2 * line_factor, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f));
        this.curvePath.lineTo(this.width / 6f * 2f, temp_mid_line - this.tempPoint2 * line_factor - this.height / 80f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), highTemp2, "°"), this.curvePath, 0f, 0f, this.textPaint);

        this.curvePath.reset();
        ShapeMath.moveToSubtractQuotient(this.height, 80f, temp_mid_line - this.tempPoint3 * line_factor, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 2f));
        this.curvePath.lineTo(this.width / 6f * 3f, temp_mid_line - this.tempPoint3 * line_factor - this.height / 80f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), highTemp3, "°"), this.curvePath, 0f, 0f, this.textPaint);

        this.curvePath.reset();
        ShapeMath.moveToSubtractQuotient(this.height, 80f, temp_mid_line - this.tempPoint4 * line_factor, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 3f));
        this.curvePath.lineTo(this.width / 6f * 4f, temp_mid_line - this.tempPoint4 * line_factor - this.height / 80f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), highTemp4, "°"), this.curvePath, 0f, 0f, this.textPaint);

        this.curvePath.reset();
        ShapeMath.moveToSubtractQuotient(this.height, 80f, temp_mid_line - this.tempPoint5 * line_factor, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 4f));
        this.curvePath.lineTo(this.width / 6f * 5f, temp_mid_line - this.tempPoint5 * line_factor - this.height / 80f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), highTemp5, "°"), this.curvePath, 0f, 0f, this.textPaint);

        this.curvePath.reset();
        ShapeMath.moveToSubtractQuotient(this.height, 80f, temp_mid_line - this.tempPoint6 * line_factor, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 5f));
        this.curvePath.lineTo(this.width / 6f * 6f, temp_mid_line - this.tempPoint6 * line_factor - this.height / 80f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), highTemp6, "°"), this.curvePath, 0f, 0f, this.textPaint);

        // Low labels mirror the highs: each path ends at the marker's y plus height/40, so the
        // text falls below its marker; the first one starts at 1.5 column widths.
        this.curvePath.reset();
        ShapeMath.moveToAddQuotient(this.height, 40f, this.lowPoint1 * line_factor + temp_mid_line, this.curvePath, this.columnWidth * 3f / 2f);
        this.curvePath.lineTo(this.width / 6f, temp_mid_line + this.lowPoint1 * line_factor + this.height / 40f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), lowTemp1, "°"), this.curvePath, 0f, 0f, this.textPaint);
        this.curvePath.reset();
        ShapeMath.moveToAddQuotient(this.height, 40f, this.lowPoint2 * line_factor + temp_mid_line, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f));
        this.curvePath.lineTo(this.width / 6f * 2f, temp_mid_line + this.lowPoint2 * line_factor + this.height / 40f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), lowTemp2, "°"), this.curvePath, 0f, 0f, this.textPaint);
        this.curvePath.reset();
        ShapeMath.moveToAddQuotient(this.height, 40f, this.lowPoint3 * line_factor + temp_mid_line, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 2f));
        this.curvePath.lineTo(this.width / 6f * 3f, temp_mid_line + this.lowPoint3 * line_factor + this.height / 40f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), lowTemp3, "°"), this.curvePath, 0f, 0f, this.textPaint);
        this.curvePath.reset();
        ShapeMath.moveToAddQuotient(this.height, 40f, this.lowPoint4 * line_factor + temp_mid_line, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 3f));
        this.curvePath.lineTo(this.width / 6f * 4f, temp_mid_line + this.lowPoint4 * line_factor + this.height / 40f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), lowTemp4, "°"), this.curvePath, 0f, 0f, this.textPaint);
        this.curvePath.reset();
        ShapeMath.moveToAddQuotient(this.height, 40f, this.lowPoint5 * line_factor + temp_mid_line, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 4f));
        this.curvePath.lineTo(this.width / 6f * 5f, temp_mid_line + this.lowPoint5 * line_factor + this.height / 40f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), lowTemp5, "°"), this.curvePath, 0f, 0f, this.textPaint);
        this.curvePath.reset();
        ShapeMath.moveToAddQuotient(this.height, 40f, this.lowPoint6 * line_factor + temp_mid_line, this.curvePath, LayoutUtils.scaleAndOffset(this.columnWidth, 3f, 2f, this.width / 6f * 5f));
        this.curvePath.lineTo(this.width / 6f * 6f, temp_mid_line + this.lowPoint6 * line_factor + this.height / 40f);
        canvas.drawTextOnPath(PaintUtils.appendIntWithUnit(new StringBuilder(), lowTemp6, "°"), this.curvePath, 0f, 0f, this.textPaint);
    }

    /**
     * Adds daysAhead to the current date (field 5 is Calendar.DATE; negative values go back in
     * time) and formats it as a short month name and a two-digit day in the default locale; a new
     * formatter is built on every call.
     */
    public static String formatDayOffset(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, daysAhead);
        Date date = calendar.getTime();
        // DateFormat.format(Object) also accepts a Number, which it reads as epoch milliseconds,
        // so passing the long from getTime works.
        return (new SimpleDateFormat("MMM dd", Locale.getDefault())).format(date.getTime());
    }
}
