/*
 * Draws a square launcher tile with a layered frame: thick arcs, tick marks and short inner arcs
 * centered on the top, right, bottom and left, and thin quarter arcs with gaps at those same
 * points. An optional centered icon, a label and a red count badge follow. Geometry is fixed in
 * the constructor from IconConfig.width, and the frame color comes from the view's own colorHex
 * copy. Setters store a value and call invalidate, and onDraw reads them in frame, icon, label,
 * badge order on one shared Paint, TextPaint and Path.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.clock.LayoutUtils;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

public final class ColorSpinnerView extends BaseTileView  {

    public final int centerX;
    public final int centerY;
    public  String label;
    public Drawable icon;
    public final TextPaint textPaint;
    public final Context context;
    public final String viewType;
    public int badgeCount=0;
    public final int viewWidth, viewHeight, strokeWidth;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    public final float textStartX,textY ,textMaxWidth;
    public final int innerSize;
    public final int badgeX, badgeY,badgeSize,iconSize;

    public final IconConfig config;
    /**
     * onDraw reads only this field for the frame, so a color change must go through setColorHex,
     * which writes it and config.themeColor together.
     */
    public String colorHex;

    public ColorSpinnerView(Context context, IconConfig config, String viewType ,float maxTextWidth) {
        super(context);
        this.config = config;
        this.context = context;
        this.viewType = viewType;
        this.centerX = config.width / 2;
        this.centerY = centerX;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.bounds = new RectF();
        this.viewWidth = config.width;
        this.viewHeight =  viewWidth;
        // Width/60 by integer division, 2 at size 120; the four frame layers sit at insets of 1,
        // 2, 3 and 5 strokeWidths with strokes of 2, 1, 4 and 1 times it.
        this.strokeWidth =  viewHeight / 60;

        this.colorHex= config.themeColor;
        Log.d("themecolor-", colorHex);
        //badge settings
        badgeSize = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100, 15, 100);
        innerSize = config.width - badgeSize;
        int actualSize = (config.width * config.contentPercent) / 100;

        // Example: size 120 with badgeSize 24 gives innerSize 96 and badgeX 12; contentPercent 90
        // gives actualSize 108 and badgeY 6.
        this.badgeX = centerX - innerSize / 2;
        this.badgeY = centerY - actualSize / 2;
        iconSize = (config.width * config.iconPercent) / 100;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (viewType.equals("GRID_TYPE")) {
            textStartX=0;
            textY=( 1.25f * config.width);
            textMaxWidth = config.width;
        } else {
            textY=(60 * actualSize) / 100.0f;
            // With those numbers list text starts at 12*3+96 = 132 at textY 64.8, and maxTextWidth
            // is the x where the line ends.
            textStartX = badgeX * 3 + innerSize;
            textMaxWidth = maxTextWidth;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

    }

    @Override
    public final void setText(String label) {
        this.label=label;
        invalidate();
    }

    @Override
    public final void setTextStyle(int size, Typeface typeface) {
        // Stored in config, which onDraw reads back for the label's size and typeface.
        this.config.textSize = size;
        this.config.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int badgeCount) {
        this.badgeCount= badgeCount;
        invalidate();
    }

    @Override
    public final void setColorHex(String  color) {
        this.colorHex= color;
        this.config.themeColor = color;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable icons) {
        this.icon=icons;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);     // Draw the segmented frame

        // The badge step leaves this shared paint red and filled, so each draw restores stroke
        // width, style and colorHex before the arcs.
        paint.setStrokeWidth(2 * strokeWidth);
        PaintUtils.applyColor(PaintUtils.withStyle(paint,Paint.Style.STROKE,"#"), colorHex, paint); // Frame color
        bounds.set(strokeWidth, strokeWidth, viewWidth  - strokeWidth, viewHeight  - strokeWidth);
        // Angles run clockwise from 3 o'clock, so each 60-degree arc is centered on an axis, e.g.
        // 240 to 300 around 270 at the top and -30 to 30 around 0.
        canvas.drawArc(bounds, 240, 60,false, paint);//top
        canvas.drawArc(bounds, -30, 60,false, paint);//right
        canvas.drawArc(bounds, 60, 60,false, paint);//bottom
        canvas.drawArc(bounds, 150, 60,false, paint);//left

        paint.setStrokeWidth(1 * strokeWidth);
        bounds.set(2 * strokeWidth, 2* strokeWidth, viewWidth - 2 * strokeWidth, viewHeight - 2 * strokeWidth);
        // Each 80-degree arc starts 5 past an axis and stops 5 before the next, e.g. 275 to 355,
        // leaving 10-degree gaps centered on 0, 90, 180 and 270.
        canvas.drawArc(bounds, 270 + 5, 90 - 10, false, paint);
        canvas.drawArc(bounds, 0 + 5, 90 - 10, false, paint);
        canvas.drawArc(bounds, 90 + 5, 90 - 10, false, paint);
        canvas.drawArc(bounds, 180 + 5, 90 - 10, false, paint);

       // Tick marks
        paint.setStrokeWidth(4 * strokeWidth);

        // Two-degree arcs starting 1 before each axis form short thick ticks at the centers of
        // those gaps.
        bounds.set(3 * strokeWidth, 3 * strokeWidth, viewWidth  - 3 * strokeWidth, viewHeight  - 3 * strokeWidth);
        canvas.drawArc(bounds, 270 - 1, 2, false, paint);//top
        canvas.drawArc(bounds, 0 - 1, 2, false, paint);//right
        canvas.drawArc(bounds, 90 - 1, 2, false, paint);//bottom
        canvas.drawArc(bounds, 180 - 1, 2, false, paint);//left

        paint.setStrokeWidth((float) 1 * strokeWidth);
        // 20-degree arcs starting 10 before each axis, e.g. 260 to 280, are again centered on the
        // axes.
        bounds.set(5 * strokeWidth, 5 * strokeWidth, viewWidth - 5 * strokeWidth, viewHeight - 5 * strokeWidth);
        canvas.drawArc(bounds, 260 + 0, 40 - 20, false, paint);
        canvas.drawArc(bounds, -10 + 0, 40 - 20, false, paint);
        canvas.drawArc(bounds, 80 + 0, 40 - 20, false, paint);
        canvas.drawArc(bounds, 170 + 0, 40 - 20, false, paint);

        //icon

        if (icon != null) {
            icon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, iconSize / 2 + centerX, iconSize / 2 + centerY);
            icon.draw(canvas);
        }
        //label
        if( config.showLabel && label!=null) {
            textPaint.setTypeface(config.typeface);
            // Left alignment is restored because the badge step leaves textPaint centered.
            if(viewType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize( LauncherUtils.getScaledSum(context,15,config.textSize));
            }else if(viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize( LauncherUtils.getScaledSum(context,12,config.textSize));
            }
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textMaxWidth, textY);
            CharSequence ellipsizedText = TextUtils.ellipsize(label, textPaint, textMaxWidth - textStartX, TextUtils.TruncateAt.END);
            // label is kept whole, so each draw truncates it at the current text size.
            canvas.drawTextOnPath(ellipsizedText.toString(), path, 0, 0, textPaint);
        }

        //badge count
        if(badgeCount!=0) {
            paint.setColor(Color.RED); // Set background color
            paint.setStyle(Paint.Style.FILL);
            // With the example numbers the circle sits at (96, 18) with radius 24; any non-zero
            // count, negatives included, draws it.
            canvas.drawCircle(badgeX+innerSize-badgeSize/2f, badgeY+badgeSize/2f, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.getScaledSum(context,9,0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // That line runs from 72 to 132 at y 26.4, so its midpoint is 102 and the -5 offset
            // places the centered count at x 97.
            path.moveTo(badgeX+innerSize- 1.5f*badgeSize, badgeY+0.85f*badgeSize); // Start point
            path.lineTo(badgeX+innerSize+badgeSize, badgeY+0.85f*badgeSize);
            CharSequence ellipsizedText1 = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint,  config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(( String) ellipsizedText1, path, -5, 0, textPaint);
        }
    }
}
