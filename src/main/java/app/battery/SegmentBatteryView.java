/*
 * Draws a horizontal battery widget. It has a stroked outline with a slanted top-right edge and
 * ten slanted bars along the bottom, first painted white and then overdrawn in the theme colour
 * according to level. Three text lines show the battery title, the status text and the percentage.
 * Every size is fixed once in the constructor as integer multiples of unit, a thirtieth of the
 * width, so later size changes are not reflected. A preview gets a fixed level of 55 and the
 * status "charging"; otherwise the constructor installs a TouchHandler2 and posts a ViewRefresher
 * after 350 ms. setLabel, setFont and refresh change the colour, typeface or strings and
 * invalidate, and onDraw reads them together with level and statusText.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class SegmentBatteryView extends RelativeLayout implements ViewListener {

    public boolean animated;
    public boolean pendingRefresh;
    public float startX;
    public float startY;
    public String statusText = "";
    public final Context context;
    public final int width;
    public final int height;
    /**
     * width / 30, truncated, so 320 gives 10. Below a width of 30 it is 0, and every size derived
     * from it collapses to 0.
     */
    public final int unit;
    public String colorHex;
    public Typeface typeface;
    public final int centerX;
    public final int centerY;
    /**
     * Lower y offset of the bars: 2.5 units, rounded down by integer division (unit 10 gives 25,
     * unit 11 gives 27). Each bar runs from height - ht up to height - th.
     */
    public final int ht;
    /**
     * Upper y offset of the bars, four units.
     */
    public final int th;
    /**
     * p2 and t3 to t10 are 2, 3 and 5 to 10 units. Bar k spans x from quarterWidth + k units to
     * quarterWidth + (k + 1) units.
     */
    public final int p2;
    public final int t3;
    public final int t5;
    public final int t6;
    public final int t7;
    public final int t8;
    public final int t9;
    public final int t10;
    /**
     * A quarter unit; it moves the outline's top edge up and its bottom edge down.
     */
    public final int stroke;
    /**
     * Half of centerX, which is a quarter of the width; the first bar starts one unit to the right
     * of it.
     */
    public final int quarterWidth;
    /**
     * A quarter of centerX, which is an eighth of the width. It sets where the top edge starts to
     * slant and how far the right side sits from the view edge.
     */
    public final int eighthWidth;
    public final Path path;
    public final Paint paint;
    public final TextPaint textPaint;
    /**
     * Reloaded from resources by refresh.
     */
    public String chargingText;
    public String dischargingText;
    public String batteryText;
    /**
     * Percentage that sets the bar count in onDraw. Only values from 1 to 100 light any bar.
     */
    public int level;

    public SegmentBatteryView(Context context, int width, int height, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.width = width;
        this.height = height;
        this.unit = width / 30;
        this.ht = (unit * 5) / 2;
        this.th = unit * 4;
        this.p2 = unit * 2;
        this.t3 = unit * 3;
        this.t5 = unit * 5;
        this.t6 = unit * 6;
        this.t7 = unit * 7;
        this.t8 = unit * 8;
        this.t9 = unit * 9;
        this.t10 = unit * 10;
        this.stroke = unit / 4;
        this.quarterWidth = centerX / 2;
        this.eighthWidth = centerX / 4;
        path = new Path();
        paint = new Paint(1);
        textPaint = new TextPaint(1);
        // With CENTER alignment, drawTextOnPath centres each string on its path's length, so the
        // path endpoints in onDraw fix the text centre. The -1 is opaque white.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-1);
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        chargingText = context.getResources().getString(R.string.charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        batteryText = context.getResources().getString(R.string.battery);
        if (!preview)
            setOnTouchListener(new TouchHandler2(this, context, width, height, context, 6));

        // A preview returns before the refresher is posted, so its fixed level and status stay as
        // set here.
        if (preview) {
            level = 55;
            statusText = "charging";
            return;
        }
        // new Handler() uses the calling thread's Looper, so construction must happen on a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new ViewRefresher(this, 8), 350L);
    }

    @Override
    public final void setLabel(String str) {
        // The argument is stored as colorHex and used for the outline and the filled bars on the
        // next draw; statusText is unchanged.
        colorHex = str;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        // onDraw applies this to textPaint on every pass, so the next draw picks it up.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Rereads the three resource strings so the next draw uses their current values.
        chargingText = context.getResources().getString(R.string.charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        batteryText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    /**
     * Posts the same delayed ViewRefresher as the constructor, 350 ms later.
     */
    @Override
    public final void clear() {
        // Each call creates a Handler on the current thread's Looper and posts a new refresher, so
        // repeated calls queue separate ones.
        new Handler().postDelayed(new ViewRefresher(this, 8), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setDither(true);
        // The outline width is set at the start of every draw because the bar passes leave the
        // paint at half a unit and in the theme colour.
        this.paint.setStrokeWidth(((float) this.unit) / 6.0f);
        // Passes STROKE and a "#" prefix through PaintUtils.styledColorBuilder, then colorHex to
        // appendAndSetColor for the outline paint.
        PaintUtils.appendAndSetColor(PaintUtils.styledColorBuilder(this.paint, Paint.Style.STROKE, "#"), this.colorHex, this.paint);
        // Battery outline
        this.path.reset();
        // With width 300 and height 150 (unit 10, p2 20, stroke 2, eighthWidth 37, centerY 75, th
        // 40), the outline starts at (5, 18). It goes right to (187, 18), slants down to (253,
        // 65), drops to (253, 132), runs left to (5, 132) and ends back at the start instead of
        // closing the path.
        this.path.moveTo(((float) this.unit) / 2.0f, ((float) this.p2) - ((float) this.stroke));
        this.path.lineTo((this.centerX + this.eighthWidth), ((float) this.p2) - ((float) this.stroke));
        this.path.lineTo(((float) this.width) - ((float) this.eighthWidth) - (((float) this.p2) / 2.0f), ((float) this.centerY) - (((float) this.th) / 4.0f));
        this.path.lineTo(((float) this.width) - ((float) this.eighthWidth) - (((float) this.p2) / 2.0f), ((float) this.height) - ((float) this.p2) + ((float) this.stroke));
        this.path.lineTo(((float) this.unit) / 2.0f, ((float) this.height) - ((float) this.p2) + ((float) this.stroke));
        this.path.lineTo(((float) this.unit) / 2.0f, ((float) this.p2) - ((float) this.stroke));
        canvas.drawPath(this.path, this.paint);
        // Empty segments in white
        this.paint.setColor(-1);
        // Bars are half a unit thick, three times the outline stroke, and this width carries over
        // into the filled pass.
        this.paint.setStrokeWidth(((float) this.unit) / 2.0f);
        // The ten bars each advance one unit to the right while rising from height - ht to height
        // - th. With the sizes above, the first runs from (85, 125) to (95, 110) and the last from
        // (175, 125) to (185, 110).
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.t5), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t6), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.t6), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t7), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.t7), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t8), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.t8), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t9), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.t9), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t10), ((float) this.height) - ((float) this.th), this.paint);
        canvas.drawLine(((float) this.quarterWidth) + ((float) this.t10), ((float) this.height) - ((float) this.ht), (this.quarterWidth + (this.unit * 11)), ((float) this.height) - ((float) this.th), this.paint);
        // Filled segments in the theme color, one per 10 %
        StringBuilder color = new StringBuilder("#");
        // Sets the theme colour for the filled pass. The width stays at half a unit, so each
        // filled bar exactly covers its white one.
        PaintUtils.appendAndSetColor(color, this.colorHex, this.paint);
        // The branches fill ceil(level / 10) bars from the left: level 1 to 10 fills one, 11 to 20
        // two, and so on up to 91 to 100, which fills all ten. The preview's 55 takes the <= 60
        // branch and fills six. level > 0 is repeated in every branch because a non-positive level
        // falls past the first test; without it, -5 would fill two bars. A level above 100 also
        // fails every branch and leaves all bars white.
        if (this.level > 0 && this.level <= 10) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 20) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((((float) this.unit) * 5.0f) / 2.0f), (this.quarterWidth + this.p2), ((float) this.height) - ((float) (this.unit * 4)), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((((float) this.unit) * 5.0f) / 2.0f), (this.quarterWidth + this.t3), ((float) this.height) - ((float) (this.unit * 4)), this.paint);
        } else if (this.level > 0 && this.level <= 30) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 40) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 50) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t5), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t6), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 60) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t5), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t6), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t6), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t7), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 70) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t5), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t6), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t6), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t7), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t7), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t8), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 80) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t5), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t6), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t6), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t7), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t7), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t8), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t8), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t9), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 90) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t5), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t6), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t6), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t7), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t7), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t8), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t8), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t9), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t9), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t10), ((float) this.height) - ((float) this.th), this.paint);
        } else if (this.level > 0 && this.level <= 100) {
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.unit), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.p2), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.p2), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t3), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t3), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.th), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.th), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t5), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t5), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t6), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t6), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t7), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t7), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t8), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t8), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t9), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t9), ((float) this.height) - ((float) this.ht), (this.quarterWidth + this.t10), ((float) this.height) - ((float) this.th), this.paint);
            canvas.drawLine(((float) this.quarterWidth) + ((float) this.t10), ((float) this.height) - ((float) this.ht), (this.quarterWidth + (this.unit * 11)), ((float) this.height) - ((float) this.th), this.paint);
        }
        // The title runs along a full-width line five units down, so it is centred at width / 2,
        // at y 50 when unit is 10.
        textPaint.setTypeface(this.typeface);
        textPaint.setTextSize((float) this.p2);
        path.reset();
        path.moveTo(0f, (float) t5);
        path.lineTo((float) width, (float) t5);
        canvas.drawTextOnPath(batteryText, path, 0f, 0f, textPaint);
        textPaint.setTextSize((float) p2);
        path.reset();
        // The status line runs from a third to three quarters of the width at centerY + two units,
        // so its text centres at 13/24 of the width: x 162.5 and y 95 for width 300 and height
        // 150.
        path.moveTo(((float) width) / 3f, (float) centerY + p2);
        path.lineTo(((float) width) - ((float) width) / 4f, (float) centerY + (float) p2);
        canvas.drawTextOnPath(statusText, path, 0f, 0f, textPaint);
        // The percentage is 1.5 units high, on a path from one unit to one unit plus a quarter
        // width at centerY. The vOffset of one unit lowers the baseline, giving centre x 47.5 and
        // baseline y 85 with the sizes above.
        textPaint.setTextSize((float) (unit * 3) / 2f);
        path.reset();
        path.moveTo((float) unit, (float) centerY);
        path.lineTo((float) unit + ((float) width) / 4f, (float) centerY);
        // level is printed as given, so a value outside 1 to 100 still appears as text while no
        // bar is lit.
        canvas.drawTextOnPath(PaintUtils.appendAndBuild(new StringBuilder(), this.level, "%"), path, 0f, (float) unit, textPaint);
    }
}
