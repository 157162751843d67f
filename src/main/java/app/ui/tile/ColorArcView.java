/*
 * Draws a square launcher tile whose frame is a thin circle with four short thick arcs over it,
 * plus an optional centered icon, a label and a red count badge. The constructor turns
 * IconConfig.width and its percentages into pixel positions once. Each setter stores one value, in
 * a field or in config, and calls invalidate. onDraw then reads those values in frame, icon,
 * label, badge order, reusing one Paint, TextPaint and Path across the steps.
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

public final class ColorArcView extends BaseTileView {

    public Drawable icon;
    public final TextPaint textPaint;

    public final int viewWidth, viewHeight, strokeWidth;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    public final IconConfig config;
    public final int centerX;
    public final int centerY;
    public  String label;
    public int badgeCount=0;
    public final int innerSize;



    public final int badgeX, badgeY, badgeSize, iconSize;
    public final Context context;
    public final String viewType;
    /**
     * textStartX and textY are where the label path begins; textMaxWidth is the x where that path
     * ends, not a length.
     */
    public final float textStartX,textY ,textMaxWidth;

    public ColorArcView(Context context, IconConfig config, String viewType, float maxTextWidth) {
        super(context);
        this.context = context;

        this.config = config;
        this.viewType= viewType;
        this.centerX = config.width / 2;
        this.centerY = centerX;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Integer division: any width under 60 gives 0, and Android draws a 0-width stroke as a
        // one-pixel hairline, so both frame ovals then lie on the view edge.
        this.strokeWidth = config.width / 60;//stroke
        this.viewWidth = config.width;
        this.viewHeight =  viewWidth;

        this.bounds = new RectF();


        Log.d("themecolor-", config.themeColor);
    //badge settings
        badgeSize = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100, 15, 100);
       innerSize = config.width - badgeSize;
        int actualSize = (config.width * config.contentPercent) / 100;
        // Example: size 120, badgeSize 20 and contentPercent 80 give innerSize 100, badgeX 10
        // and badgeY 12.
        this.badgeX = centerX - innerSize / 2;
        this.badgeY = centerY - actualSize / 2;

        int scaleFactorSmall = (innerSize / 10),scaleFactorMedium = (innerSize / 40);
        // With iconPercent 50, size 120 gives 60 and icon bounds 30..90 around center 60. An
        // odd iconSize loses a pixel to iconSize/2.
        iconSize = (config.width * config.iconPercent) / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Only the exact string GRID_TYPE gives the grid layout; any other viewType gets the list
        // one. In grid mode the label line spans 0 to width at 1.25 times width, so size 120
        // centers it on 0..120 at y 150, below the square frame.
        if (viewType.equals("GRID_TYPE")) {
            textStartX=0;
            textY=( 1.25f * config.width);
            textMaxWidth = config.width;


        } else {
            // maxTextWidth is used as the end x, so list text gets maxTextWidth minus textStartX
            // pixels. With the numbers above, textY is 60% of 96, i.e. 57.6, and text starts at
            // 10*3+100 = 130, right of the tile.
            textY=(60 * actualSize) / 100.0f;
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
        // The badge step at the end leaves paint red and filled, so the frame step below must
        // restore a stroke style and the theme color on every draw.
        super.onDraw(canvas);
        // Draw the broken circle frame

        PaintUtils.applyColor(PaintUtils.withStyle(paint,Paint.Style.STROKE,"#"), config.themeColor, paint); // Frame color
        // Angles run clockwise from 3 o'clock, so the four 40-degree arcs begin at top, right,
        // bottom and left, e.g. 270 to 310, at triple stroke on an oval inset one strokeWidth.
        paint.setStrokeWidth(strokeWidth * 3);
        bounds.set(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        canvas.drawArc(bounds, 270, 40, false, paint);
        canvas.drawArc(bounds, 0, 40, false, paint);
        canvas.drawArc(bounds, 90, 40, false, paint);
        canvas.drawArc(bounds, 180, 40, false, paint);
        // Circle frame
        paint.setStrokeWidth(strokeWidth);
        bounds.set(2 * strokeWidth, 2 * strokeWidth, viewWidth - 2 * strokeWidth, viewHeight - 2 * strokeWidth);
        canvas.drawArc(bounds, 0, 360, false, paint);

        //icon
        if (icon != null) {
            icon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, iconSize / 2 + centerX, iconSize / 2 + centerY);
            icon.draw(canvas);
        }
        //label
        if(config.showLabel && label!=null) {
            textPaint.setTypeface(config.typeface);
            // The badge step leaves textPaint centered at badge size, so every label pass resets
            // the size, and the list branch also restores left alignment; a viewType matching
            // neither string keeps what the last step left.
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
            // label keeps its full text; only the truncated form is drawn.
            String shownLabel = (String) ellipsizedText;
            canvas.drawTextOnPath(shownLabel, path, 0, 0, textPaint);
        }
        //badge count

        if(badgeCount!=0) {

            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // With size 120, badgeSize 20 and contentPercent 80 the circle is centered at (100,
            // 22) with radius 20; any non-zero count, negatives included, draws it.
            canvas.drawCircle(badgeX+innerSize-badgeSize/2, badgeY+badgeSize/2, badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.getScaledSum(context,9,0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // In that case this line runs from x 80 to 130 at y 29. Centered text would sit at its
            // midpoint 105; the -5 offset in drawTextOnPath moves it to 100, the circle's center.
            path.moveTo(badgeX+innerSize- 1.5f*badgeSize, badgeY+0.85f*badgeSize); // Start point
            path.lineTo(badgeX+innerSize+badgeSize, badgeY+0.85f*badgeSize);
            CharSequence ellipsizedText1 = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath((String) ellipsizedText1, path, -5, 0, textPaint);
        }
    }
}
