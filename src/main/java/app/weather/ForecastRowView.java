/*
 * Draws a four-column forecast strip: a background rectangle, each column's day name with its
 * temperature range below it, and black vertical dividers between the columns. The constructor
 * stores the size and builds the paints and path only when a size is given. In preview mode it
 * fills sample days and ranges; otherwise it schedules a WidgetUpdateTask and installs a
 * TouchActionHandler. onDraw recomputes the column layout from width and height on every pass and
 * reuses one linePath as the baseline for each column's text. The static dayName formats the
 * weekday a given number of days from now.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.gauge2.TouchActionHandler;
import app.gauge5.WidgetUpdateTask;
import app.paint.PaintUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ForecastRowView extends RelativeLayout implements FaceWidget {
    public String day1Text;
    public String day2Text;
    public String day3Text;
    public String day4Text;
    public float height;
    public String label;
    public float lineHeight;
    public Path linePath;
    public boolean showDetails;
    public boolean showLabels;
    public Paint paint;
    public final ThemePrefs source;
    public String subtitle;
    public String temp1Text;
    public String temp2Text;
    public String temp3Text;
    public String temp4Text;
    public TextPaint textPaint;
    public Typeface typeface;
    /**
     * One sixtieth of the width; text size, stroke widths and the top end of each divider all
     * scale from it.
     */
    public float unit;
    public float width;
    public int columnWidth;
    public float cellWidth;
    public float rowY;

    public ForecastRowView(Context context, int widthPx, int heightPx, String colorHex, Typeface typeface, boolean isPreview, ThemePrefs source) {
        super(context);
        this.subtitle = "";
        this.temp1Text = "";
        this.temp2Text = "";
        this.temp3Text = "";
        this.temp4Text = "";
        this.day1Text = "";
        this.day2Text = "";
        this.day3Text = "";
        this.day4Text = "";
        this.typeface = typeface;
        this.source = source;
        this.label = colorHex;
        // With both dimensions zero, paint stays null and onDraw draws nothing. Example: widthPx
        // 600 gives unit 10, so text is 20 px with a stroke of 1.25 px.
        if(widthPx != 0 || heightPx != 0) {
            float widthF = (float)widthPx;
            this.width = widthF;
            this.height = ((float)heightPx);
            this.unit = (widthF / 60f);
            this.textPaint = new TextPaint(1);
            this.linePath = new Path();
            this.paint = new Paint(1);
        }

        // subtitle is still "" here, so each sample range ends at the degree sign, for example "4
        // - 13°".
        if(isPreview) {
            // Sample values for the preview
            this.day1Text = "MON";
            this.day2Text = "TUE";
            this.day3Text = "WED";
            this.day4Text = "THU";
            this.temp1Text = "4 - 13" + '\u00B0' + this.subtitle;
            this.temp2Text = "1 - 15" + '\u00B0' + this.subtitle;
            this.temp3Text = "3 - 20" + '\u00B0' + this.subtitle;
            this.temp4Text = "5 - 23" + '\u00B0' + this.subtitle;
        }
        else {
            // The Handler uses the constructing thread's Looper, and the update task runs on it
            // 350 ms later.
            Handler handler = new Handler();
            WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 13);
            boolean showingPreview = ThemeState.showingPreview;
            handler.postDelayed(updateTask, 350L);
        }

        if(!isPreview) {
            TouchActionHandler touchHandler = new TouchActionHandler(this, context, widthPx, heightPx, context, 6);
            this.setOnTouchListener(touchHandler);
        }
    }

    /**
     * Field 5 is Calendar.DATE, so this adds daysOffset days to the current time. It then formats
     * the short weekday name in the default locale, so an offset of 1 on a Monday gives "Tue" in
     * English. A new formatter is built on each call.
     */
    public static String dayName(ForecastRowView forecastRowView, int daysOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, daysOffset);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    @Override  // app.weather.FaceWidget
    public final void setText(String label) {
        // label is only used to build the background colour, so this recolours the strip and adds
        // no text.
        this.label = label;
        this.invalidate();
    }

    @Override  // app.weather.FaceWidget
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override  // app.weather.FaceWidget
    public final void updateDays() {
    }

    @Override  // app.weather.FaceWidget
    public final void refreshDelayed() {
        // Every call posts another task, with the same 350 ms delay the constructor uses.
        Handler handler = new Handler();
        WidgetUpdateTask updateTask = new WidgetUpdateTask(this, 13);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(updateTask, 350L);
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint, textPaint and linePath are created together, so this null check guards all three
        // for the rest of the method.
        if(this.paint == null) {
            return;
        }
        // The background fills the whole view with a colour built from the "#66" prefix and label.
        PaintUtils.applyColor(new StringBuilder("#66"), this.label, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0f, 0f, this.width, this.height, this.paint);
        this.textPaint.setColor(-1);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(this.unit * 2f);
        this.textPaint.setStrokeWidth(this.unit / 8f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        // The cast binds to width before the multiplication, so the arithmetic is integer and
        // truncates: width 601.0 gives 601 * 25 / 100 = 150.
        this.columnWidth = (int)this.width * 25 / 100;
        this.rowY = this.height * 42f / 100f;
        this.linePath.reset();
        // Each column's baseline starts at 1% of width plus k column widths and spans one column.
        // With width 600 and height 200, column 1 runs from x=6 to x=156 at rowY 84, and centre
        // alignment places the day name mid-column.
        this.linePath.moveTo(this.width * 1f / 100f, this.rowY);
        this.linePath.lineTo(this.width * 1f / 100f + ((float)this.columnWidth), this.rowY);
        canvas.drawTextOnPath(this.day1Text, this.linePath, 0f, 0f, this.textPaint);
        // The vertical offset of 30% of height drops the range below the day name on the same
        // path: 84 + 60 = 144 for height 200.
        canvas.drawTextOnPath(this.temp1Text, this.linePath, 0f, this.height * 30f / 100f, this.textPaint);
        this.linePath.reset();
        this.linePath.moveTo(this.width * 1f / 100f + ((float)this.columnWidth), this.rowY);
        this.linePath.lineTo(this.width * 1f / 100f + ((float)(this.columnWidth * 2)), this.rowY);
        canvas.drawTextOnPath(this.day2Text, this.linePath, 0f, 0f, this.textPaint);
        canvas.drawTextOnPath(this.temp2Text, this.linePath, 0f, this.height * 30f / 100f, this.textPaint);
        this.linePath.reset();
        this.linePath.moveTo(this.width * 1f / 100f + ((float)(this.columnWidth * 2)), this.rowY);
        this.linePath.lineTo(this.width * 1f / 100f + ((float)(this.columnWidth * 3)), this.rowY);
        canvas.drawTextOnPath(this.day3Text, this.linePath, 0f, 0f, this.textPaint);
        canvas.drawTextOnPath(this.temp3Text, this.linePath, 0f, this.height * 30f / 100f, this.textPaint);
        this.linePath.reset();
        this.linePath.moveTo(this.width * 1f / 100f + ((float)(this.columnWidth * 3)), this.rowY);
        this.linePath.lineTo(this.width * 1f / 100f + ((float)(this.columnWidth * 4)), this.rowY);
        canvas.drawTextOnPath(this.day4Text, this.linePath, 0f, 0f, this.textPaint);
        canvas.drawTextOnPath(this.temp4Text, this.linePath, 0f, this.height * 30f / 100f, this.textPaint);
        PaintUtils.applyColor(new StringBuilder("#"), this.label, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // setColor runs last before drawing, so the dividers are drawn opaque black (0xFF000000)
        // with a stroke of a quarter unit.
        this.paint.setColor(-16777216);
        this.paint.setStrokeWidth(this.unit / 4f);
        // Dividers sit on the three inner column boundaries and run from the bottom edge up to y =
        // unit. With width 600 and height 200 they are at x = 156, 306 and 456, from y=200 to
        // y=10.
        canvas.drawLine(this.width * 1f / 100f + ((float)this.columnWidth), this.height, this.width * 1f / 100f + ((float)this.columnWidth), this.unit, this.paint);
        canvas.drawLine(this.width * 1f / 100f + ((float)(this.columnWidth * 2)), this.height, this.width * 1f / 100f + ((float)(this.columnWidth * 2)), this.unit, this.paint);
        canvas.drawLine(this.width * 1f / 100f + ((float)(this.columnWidth * 3)), this.height, this.width * 1f / 100f + ((float)(this.columnWidth * 3)), this.unit, this.paint);
    }
}
