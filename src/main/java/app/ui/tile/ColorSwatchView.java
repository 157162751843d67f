/*
 * Draws a square launcher tile as a filled four-sided shape with outward-bowed edges in the theme
 * color, with an optional centered icon, a label and a red count badge. Label and badge positions
 * are fixed in the constructor from IconConfig.width. The shape's stroke, inset and size are
 * recomputed from config.width on each onDraw, which also builds a fresh Paint and Path. Setters
 * store a value and call invalidate, and onDraw reads them in shape, icon, label, badge order.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.clock.LayoutUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

public final class ColorSwatchView extends BaseTileView {
    /**
     * Non-final because onDraw overwrites all four from config.width at the start of every draw.
     */
    public int viewWidth, viewHeight, strokeWidth,inset;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final IconConfig config;
    public Path path = new Path();
    public final int centerX;
    public final int centerY;
    public  String label;
    public Drawable icon;
    public final TextPaint textPaint;
    public final String viewType;
    public int badgeCount=0;
    public final int innerSize;
    public final int badgeX, badgeY,badgeSize,iconSize;
    /**
     * Holds hex digits without a leading '#': onDraw prepends one before Color.parseColor, which
     * throws IllegalArgumentException for text it cannot parse.
     */
    public String colorHex;
    public final Context context;

    public final float textMaxWidth;
    public final float textStartX, textY;

    /**
     * Any viewType other than GRID_TYPE gets the list layout. Example: size 120, badgeSize 20,
     * contentPercent 80 gives innerSize 100, badgeX 10 and badgeY 12, and list text starts at
     * 10*3+100 = 130, to the right of the 120px tile.
     */
    public ColorSwatchView(Context context, IconConfig config, String viewType, float maxTextWidth) {
        super(context);
        this.context= context;
        this.config = config;
        this.viewType = viewType;
        this.centerX = config.width / 2;
        this.centerY = centerX;
        this.colorHex = config.themeColor;
        Log.d("themecolor-", colorHex);

        //badge settings
        badgeSize = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100, 15, 100);
        innerSize = config.width - badgeSize;
        int actualSize = (config.width * config.contentPercent) / 100;
        this.badgeX = centerX - innerSize / 2;
        this.badgeY = centerY - actualSize / 2;

        iconSize = (config.width * config.iconPercent) / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (viewType.equals("GRID_TYPE")) {
            this.textStartX=0;
            this.textY=( 1.25f * config.width);
            this.textMaxWidth= config.width;
        } else {
            this.textY=(60 * actualSize) / 100.0f;
            this.textStartX = badgeX * 3 + innerSize;
            this.textMaxWidth = maxTextWidth;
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
        // Stored in config, which onDraw reads for the label's typeface and size.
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
        // Both are written so config.themeColor matches colorHex, the field onDraw actually reads.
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
        super.onDraw(canvas);
        // These are recomputed from config.width on every draw. Integer division makes strokeWidth
        // 0 below size 60; size 120 gives strokeWidth 2 and inset 16.
        strokeWidth =  config.width/60;
        inset=strokeWidth*8;
        viewWidth=  config.width;viewHeight=  config.width;

        // A new Paint each draw means the previous badge's red fill never carries into the shape.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth/2f);
        paint.setColor(Color.parseColor( "#"+colorHex));
        // Define clover shape
        path = new Path();
        // Each quadTo ends at the next inset corner with its control point at an edge midpoint on
        // the view border, so edges bow outward; at size 120, inset 16, the top edge reaches y
        // 0.25*16+0.5*0+0.25*16 = 8 at its middle.
        path.moveTo(inset, inset);
        path.quadTo(viewWidth / 2f, 0, viewWidth -inset, inset);
        path.quadTo(viewWidth, viewHeight / 2f, viewWidth - inset, viewHeight - inset);
        path.quadTo(viewWidth / 2f, viewHeight, inset, viewHeight - inset);
        path.quadTo(0, viewHeight / 2f, inset, inset);
        // Below size 60 the inset is 0, so corners and control points all lie on the border and
        // the shape fills the whole square.
        path.close();
        // Draw background (Clover Shape)
        canvas.drawPath(path, paint);
        //icon
        if(icon!=null) {
            icon.setBounds(centerX-iconSize/2,centerY-iconSize/2,iconSize/2+centerX,iconSize/2+centerY);
            icon.draw(canvas);
        }
        //label
        if(config.showLabel && label!=null) {
            textPaint.setTypeface(config.typeface);
            if(viewType.equals("LIST_TYPE")) {
                // Left alignment is restored because the badge step leaves textPaint centered.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize( LauncherUtils.getScaledSum(context,15,config.textSize));

            }else if(viewType.equals("GRID_TYPE")) {

                textPaint.setTextSize(LauncherUtils.getScaledSum(context,12,config.textSize));
            }
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textMaxWidth, textY);
            CharSequence ellipsizedText = TextUtils.ellipsize(label, textPaint, textMaxWidth - textStartX, TextUtils.TruncateAt.END);
            // The truncated text is drawn without replacing label, so later draws measure the full label.
            String ellipsizedLabel = ellipsizedText.toString();
            canvas.drawTextOnPath(ellipsizedLabel, path, 0, 0, textPaint);
        }

        //badge count

        if(badgeCount!=0) {

            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // With the constructor example (size 120, badgeSize 20, contentPercent 80) the circle
            // is centered at (100, 22) with radius 20; any non-zero count shows it.
            canvas.drawCircle(badgeX+innerSize-badgeSize/2f, badgeY+badgeSize/2f, badgeSize, paint);

            // textColor is applied to textPaint again, the same way the constructor does, before
            // the count's size and alignment are set.
            LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0F);
            textPaint.setTextSize(LauncherUtils.getScaledSum(context,9,0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            path.moveTo(badgeX+innerSize- 1.5f*badgeSize, badgeY+0.85f*badgeSize); // Start point
            path.lineTo(badgeX+innerSize+badgeSize, badgeY+0.85f*badgeSize);
            CharSequence ellipsizedText1 = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END);
            // The count line spans 80 to 130 in that example; -5 moves the centered text from 105
            // to 100, the circle's center.
            canvas.drawTextOnPath((String) ellipsizedText1, path, -5, 0, textPaint);
        }
    }
}
