/*
 * Draws a battery gauge: a slanted parallelogram bar whose filled part grows leftward from the
 * right edge in proportion to `level`, with a title and percentage above it and a capacity line
 * below it. The constructor works out every coordinate once from the view's width and height.
 * `onDraw` reads those fields together with `level`, `colorHex` and `typeface`, and only rewrites
 * the `levelWidth` and `levelSpan` scratch fields. In preview mode it fills in sample values.
 * Otherwise it posts a `ViewRefresher` after 350 ms and attaches a touch listener. The interface
 * methods change the color, font or labels and call `invalidate()`, or they post the refresher
 * again.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

import com.lw.hitechthemer.launcher.R;

public final class BatteryCapacityView extends RelativeLayout implements ViewListener {
    /**
     * `i` and `j` are the view width and height in pixels, `s` is the color string passed to
     * `PaintUtils` when drawing, and `flag` selects preview mode.
     */
    public BatteryCapacityView(Context context, int i, int j, String s, Typeface typeface1, boolean flag)
    {
        super(context);
        level = 0.0F;
        batteryLabel = "";
        capacityText = "";
        capacityLabel = "";
        this.context = context;
        colorHex = s;
        typeface = typeface1;
        // Geometry, `Paint` and `Path` are only set up when both dimensions are non-zero. For a
        // 350 x 100 view this gives lineGap 20, valueY 75, unit 10, tipWidth 50, textSize 25,
        // textOffset 20, bodyTop 33.3, barWidth 295 and barMaxWidth 290.
        if((float)i != 0.0F && (float)j != 0.0F)
        {
            width = i;
            height = j;
            lineGap = height / 5F;
            valueY = (height * 3F) / 4F;
            unit = width / 35F;
            float tipSize = 5F * unit;
            textSize = tipSize / 2F;
            tipWidth = tipSize;
            textOffset = unit * 2F;
            bodyTop = height / 3F;
            // `barWidth` is the length of the bar's top edge and `barMaxWidth` the length of its
            // bottom edge. They are measured leftward from `width - tipWidth` and `width - unit`
            // respectively, so the 295 and 290 of the example give a slanted shape.
            barWidth = (width - tipWidth) - unit / 2F;
            barMaxWidth = (width - unit) - width / 7F;
            paint = new Paint(1);
            path = new Path();
            capacityText = "";
            capacityLabel = context.getResources().getString(R.string.capacity);
            batteryLabel = context.getResources().getString(R.string.battery);
            // Preview shows the themed label from the keyboard cache, a fixed 70 % level and the
            // capacity from `LauncherUtils`, so nothing is scheduled.
            if(flag)
            {
                batteryLabel = ((ThemeLabel)ThemeState.keyboardCache.get("BATTERY")).label;
                level = 70F;
                capacityText = (new StringBuilder("capacity : ")).append(LauncherUtils.getBatteryCapacity(context)).toString();
            } else
            {
                // Outside preview, `level` stays 0 until the refresher posted here runs 350 ms
                // later.
                Handler handler = new Handler();
                Runnable runnable = new ViewRefresher(this, 2);
                boolean flag1 = ThemeState.showingPreview;
                handler.postDelayed(runnable, 350L);
            }
        }
        // The touch listener is attached whenever this is not a preview, even when the dimensions
        // were zero.
        if(!flag)
            setOnTouchListener(new TouchHandler2(this, context, i, j, context, 4));
    }

    @Override
    public final void setLabel(String s)
    {
        colorHex = s;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface1)
    {
        typeface = typeface1;
        invalidate();
    }

    @Override
    public final void refresh()
    {
        Context context1 = context;
        capacityLabel = context1.getResources().getString(R.string.capacity);
        batteryLabel = context1.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear()
    {
        Handler handler = new Handler();
        Runnable runnable = new ViewRefresher(this, 2);
        boolean flag = ThemeState.showingPreview;
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        Paint paint1 = paint;
        Paint.Style style = Paint.Style.FILL;
        paint1.setStyle(style);
        paint.setColor(-1);
        paint.setTextSize(unit * 3F);
        canvas.drawText(batteryLabel, 0.0F, lineGap + unit, paint);
        paint.setColor(-1);
        paint.setTextSize(textSize);
        // `level` is truncated, so 69.9 shows as "69%". In the 350 x 100 example the text sits at
        // x = 262.5 - 40 = 222.5, on the same baseline (y 30) as the title.
        canvas.drawText(PaintUtils.appendAndBuild(new StringBuilder(), (int)level, "%"), (width * 3F) / 4F - unit * 4F, lineGap + unit, paint);
        paint.setTextSize(textSize);
        // In the example the capacity line starts at x 50 on baseline 95.
        canvas.drawText(capacityText, tipWidth, valueY + textOffset, paint);
        paint.setStrokeWidth(unit / 3F);
        paint.setStyle(style);
        Paint paint2 = paint;
        StringBuilder stringbuilder = (new StringBuilder("#26"));
        // The background, fill and outline layers each pass a different prefix string with the
        // same color to `PaintUtils`, which sets the paint for that layer.
        PaintUtils.appendColorToPaint(stringbuilder, colorHex, paint2);
        // Slanted bar background
        path.reset();
        // Corners clockwise from the top right. In the example these are (300, 33.3), (340, 66.7),
        // (50, 66.7) and (5, 33.3).
        path.moveTo(width - tipWidth, bodyTop);
        path.lineTo(width - unit, height - bodyTop);
        path.lineTo((width - unit) - barMaxWidth, height - bodyTop);
        path.lineTo((width - tipWidth) - barWidth, bodyTop);
        path.lineTo(width - tipWidth, bodyTop);
        canvas.drawPath(path, paint);
        Paint paint3 = paint;
        StringBuilder stringbuilder1 = new StringBuilder("#80");
        PaintUtils.appendColorToPaint(stringbuilder1, colorHex, paint3);
        // Filled part proportional to the level
        levelWidth = (barWidth / 100F) * level;
        // Both edges scale with `level` from their own full length, so the fill keeps the bar's
        // slant. For a level of 70 in the example, levelWidth is 206.5 and levelSpan is 203, which
        // puts the fill's left corners at x 93.5 on top and x 137 at the bottom.
        levelSpan = (barMaxWidth / 100F) * level;
        path.reset();
        path.moveTo(width - tipWidth, bodyTop);
        path.lineTo(width - unit, height - bodyTop);
        path.lineTo((width - unit) - levelSpan, height - bodyTop);
        path.lineTo((width - tipWidth) - levelWidth, bodyTop);
        path.lineTo(width - tipWidth, bodyTop);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        // Divider lines every 10 percent
        path.reset();
        // Nine dividers, at 10, 20, … 90 %. Stopping below 99 leaves out 100 %, which would lie on
        // the left edge. These lines overwrite `levelWidth` and `levelSpan`, so after a draw those
        // fields hold the 90 % values.
        for(float percent = 10F; percent < 99F; percent += 10F)
        {
            levelWidth = (barWidth / 100F) * percent;
            levelSpan = (barMaxWidth / 100F) * percent;
            path.moveTo((width - unit) - levelSpan, height - bodyTop);
            path.lineTo((width - tipWidth) - levelWidth, bodyTop);
        }

        canvas.drawPath(path, paint);
        Paint paint4 = paint;
        StringBuilder stringbuilder2 = new StringBuilder("#");
        PaintUtils.appendColorToPaint(stringbuilder2, colorHex, paint4);
        // Outline
        path.reset();
        // The outline is drawn last so that it lies over both the background and the fill.
        path.moveTo(width - tipWidth, bodyTop);
        path.lineTo(width - unit, height - bodyTop);
        path.lineTo((width - unit) - barMaxWidth, height - bodyTop);
        path.lineTo((width - tipWidth) - barWidth, bodyTop);
        path.lineTo(width - tipWidth, bodyTop);
        canvas.drawPath(path, paint);
    }

    public float   levelSpan;
    public float   reservedWidth;
    public float   reservedHeight;
    public boolean charging;
    public boolean visible;
    public float   levelWidth;
    public float   level;
    public String batteryLabel;
    public String capacityText;
    public String capacityLabel;
    public final Context context;
    public String colorHex;
    public Typeface typeface;
    public float   width;
    public float   height;
    public float   lineGap;
    public float   valueY;
    public float   unit;
    public float   textSize;
    public float   tipWidth;
    public float   textOffset;
    public float   bodyTop;
    public float   barWidth;
    public float   barMaxWidth;
    public Paint paint;
    public Path path;
}
