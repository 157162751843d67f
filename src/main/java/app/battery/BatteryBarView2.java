/*
 * Draws a horizontal battery gauge: an outlined frame, ten evenly spaced dividers, a thin outlined
 * band, and a red line whose length follows the battery level. Sizes come from thickness, a
 * fortieth of the width, and from centerY. refresh() reads the level through LauncherUtils and
 * builds percentText and statusText from it before redrawing. Outside preview mode a ViewTask is
 * posted after 350 ms and a TouchHandler attached, and clear() posts the same task again.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.paint.PaintUtils;
import app.touch.TouchHandler;
import app.util.LauncherUtils;

public final class BatteryBarView2 extends RelativeLayout implements ViewListener {
    public final float width;
    public final float height;
    public final float thickness;

    public float margin, gap;
    public final float centerY;

    public String statusText = "";
    public String percentText = "";
    public String batteryLabel = "";

    public String colorHex;
    public float level, fillWidth, stepWidth;
    public Typeface typeface;
    public boolean animating, touchEnabled;

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public final Context context;

    public BatteryBarView2(float widthPx, float heightPx, Context context, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.width = widthPx;
        this.height = heightPx;
        this.typeface = typeface;

        // For a 400 by 100 px view, thickness is 10 and centerY is 50; the examples below use
        // these numbers.
        thickness = widthPx / 40f;

        centerY = heightPx / 2f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        batteryLabel = context.getResources().getString(R.string.battery);
        // Preview fills in sample values so the layout can be seen without reading the battery.
        if (preview) {
            statusText = "Battery";
            level = 50f;
            percentText = "70%";
        } else {
            new Handler().postDelayed(new ViewTask(this, 25), 350L);
        }

        if (!preview) {
            this.setOnTouchListener(new TouchHandler(this, context, context, 2));
        }
    }

    @Override
    public final void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        Context context = this.context;
        batteryLabel = context.getResources().getString(R.string.battery);
        // The level is read twice. The int cast truncates it for the text, so 87.6 becomes "87%",
        // while the float is kept in level for the red line.
        float levelf = LauncherUtils.getBatteryLevel(context);
        int level = (int) levelf;
        percentText = PaintUtils.appendIntWithSuffix(new StringBuilder(), level, "%");
        // Joins the localized label and the percentage with " : ", e.g. "Battery : 87%" when the
        // label reads Battery.
        statusText = batteryLabel + " : " + percentText;
        this.level = LauncherUtils.getBatteryLevel(context);
        invalidate();
    }

    @Override
    public final void clear() {
        Handler handler = new Handler();
        Runnable runnable = new ViewTask(this, 25);
        long delay = 350;
        handler.postDelayed(runnable, delay);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);
        Paint paint = this.paint;
        paint.setStrokeWidth(thickness / 4.0F);
        // Sets stroke style and a color built from "#" plus colorHex; both outlines below are
        // drawn with them.
        PaintUtils.appendAndSetPaintColor(PaintUtils.setStyleAndPrefix(paint, Paint.Style.STROKE, "#"), this.colorHex, paint);
        Path path = this.path;
        path.reset();
        // Frame from (thickness, centerY - thickness) to (width - thickness, height -
        // thickness/2), which is (10,40) to (390,95) in the example.
        path.moveTo(thickness, centerY - thickness);
        float pointX = this.width - thickness;
        float pointY = centerY - thickness;
        path.lineTo(
                pointX, pointY);
        pointX = this.width - thickness;
        pointY = this.height - thickness / 2f;
        path.lineTo(pointX, pointY);
        pointX = thickness;
        pointY = this.height - thickness / 2f;
        path.lineTo(
                pointX, pointY);
        path.lineTo(
                thickness, centerY - thickness);
        canvas.drawPath(path, paint);
        path.reset();
        // The second outline is a band from centerY + 2 thickness to centerY + 3 thickness, y 70
        // to 80 in the example.
        path.moveTo(thickness, centerY + (thickness * 2f));
        pointX = this.width - thickness;
        pointY = centerY + (thickness * 2f);
        path.lineTo(
                pointX, pointY);
        pointX = this.width - thickness;
        pointY = centerY + (thickness * 3f);
        path.lineTo(
                pointX, pointY);
        pointX = thickness;
        pointY = centerY + (thickness * 3f);
        path.lineTo(
                pointX, pointY);
        path.lineTo(thickness,
                centerY + (thickness * 2f));
        canvas.drawPath(path, paint);
        // The usable width leaves a thickness margin on each side: 380 px, split into ten steps of
        // 38.
        fillWidth = width - 2 * thickness;
        stepWidth = fillWidth / 10f;

        // Dividers sit at x = thickness + step*i for i from 1 to 10, so 48 through 390, and the
        // tenth lands on the frame's right edge; each spans centerY plus or minus thickness.
        for (int i = 1; i <= 10; i++) {
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);

            pointX = thickness + stepWidth * i;
            pointY = centerY - thickness;
            float endX = thickness + stepWidth * i;
            float endY = centerY + thickness;

            canvas.drawLine(pointX, pointY, endX, endY, paint);
        }

        // level is treated as a percentage. The line ends at thickness + fillWidth/100 * level, so
        // 50 reaches x = 200 and 100 reaches the right edge at 390.
        paint.setColor(Color.RED);
        canvas.drawLine(thickness,
                LayoutUtils.scaleAndOffset(thickness,
                        5.0F,
                        2.0F, centerY),
                thickness + (fillWidth / 100.0F) * level, LayoutUtils.scaleAndOffset(thickness, 5.0F, 2.0F, centerY),
                paint);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(thickness * 3);
        textPaint.setStyle(Paint.Style.FILL);
        // No alignment is set, so the text is left-aligned from x = thickness, with its baseline
        // two thickness above centerY and a size of three thickness.
        canvas.drawText(statusText, thickness, centerY - 2 * thickness, textPaint);
    }
}
