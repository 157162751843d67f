/*
 * Draws a square launcher tile framed by two concentric circles and three wide arcs, with an
 * optional centered icon, a label and a red count badge. Geometry is fixed from IconConfig.width
 * in the constructor. Setters store a value and call invalidate, and onDraw reads them back in
 * frame, icon, label, badge order on one shared Paint, TextPaint and Path.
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

public final class ColorRingView extends BaseTileView {

    public Drawable icon;
    public final TextPaint textPaint;

    public final int viewWidth, viewHeight, strokeWidth;
    public final Paint paint;
    public final Path path;
    public final RectF rectF;
    public final IconConfig config;
    public final int centerX;
    public final int centerY;
    public  String label;
    public int badgeCount=0;
    public final int innerSize;
    public final int badgeX, badgeY,badgeSize,iconSize;
    public final Context context;
    public final float textStartX, textY ,textMaxWidth;
    public final String viewType;

    public ColorRingView(Context context, IconConfig config, String viewType, float maxTextWidth) {
        super(context);
        this.context=context;
        this.config = config;
        this.viewType= viewType;
        this.centerX = config.width / 2;
        this.centerY = centerX;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.rectF = new RectF();
        this.strokeWidth = config.width / 60;//stroke
        this.viewWidth = config.width;
        this.viewHeight =  viewWidth;

        Log.d("themecolor-", config.themeColor);
        //badge settings
        badgeSize = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100, 15, 100);
        innerSize = config.width - badgeSize;
        // actualSize, the contentPercent share of width, sets badgeY and the list textY, while
        // badgeX comes from innerSize; e.g. size 100, badgeSize 15 and contentPercent 80 give
        // innerSize 85, badgeX 8 and badgeY 10.
        int actualSize = (config.width * config.contentPercent) / 100;
        this.badgeX = centerX - innerSize / 2;
        this.badgeY = centerY - actualSize / 2;

        // Example: iconPercent 40 at size 100 gives 40, so onDraw places the icon at 30..70 around
        // center 50.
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
        // Writes into config instead of own fields, so the new size and typeface are read back
        // from that IconConfig object at the next onDraw.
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

    /**
     * Returns a constant 0; the count from setBadgeCount lives in badgeCount and is drawn, not
     * returned here.
     */
    @Override
    public int getIconBadgeCount() {
        return 0;
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw circle frame
        paint.setStyle(Paint.Style.STROKE);
        // The badge step leaves this shared paint filled and red; the style set just above and
        // this line's double stroke width and theme color undo that on each draw.
        PaintUtils.applyColor(PaintUtils.withStrokeWidth(paint,strokeWidth*2,"#"),config.themeColor,paint);

        // Both rings are centered on the view; size 120 gives radii 51.6 and 58.8.
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, (43 * viewWidth) / 100f, paint); // inner circle
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, (49 * viewWidth) / 100f, paint); // outer circle

        // Draw arcs with gaps

         rectF.set((5 * viewWidth) / 100f, (5 * viewHeight) / 100f, (96 * viewWidth) / 100f, (96 * viewHeight) / 100f);
        // The wide arcs use an oval from 5% to 96% of the size, 6 to 115.2 at size 120, at
        // quadruple stroke. The 70-degree spans 20-90, 130-200 and 250-320 leave gaps of 40, 50
        // and 60 degrees.
        paint.setStrokeWidth(4*strokeWidth);
        canvas.drawArc(rectF, 20, 70, false, paint);
        canvas.drawArc(rectF, 130, 70, false, paint);
        canvas.drawArc(rectF, 250, 70, false, paint);

        //icon
        if (icon != null) {
            icon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, iconSize / 2 + centerX, iconSize / 2 + centerY);
            icon.draw(canvas);
        }
        //label
        if(config.showLabel && label!=null) {
            textPaint.setTypeface(config.typeface);
            if(viewType.equals("LIST_TYPE")) {
                // Left alignment is set again because the badge step switches textPaint to
                // centered.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize( LauncherUtils.getScaledSum(context,15,config.textSize));
            }else if(viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize( LauncherUtils.getScaledSum(context,12,config.textSize));
            }
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textMaxWidth, textY);
            CharSequence ellipsizedText = TextUtils.ellipsize(label, textPaint, textMaxWidth - textStartX, TextUtils.TruncateAt.END);
            // The truncated form is drawn; label itself is kept whole for later draws.
            String shownLabel = ellipsizedText.toString();
            canvas.drawTextOnPath(shownLabel, path, 0, 0, textPaint);
        }

        //badge count

        if(badgeCount!=0) {

            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Size 120, badgeSize 20 and contentPercent 80 center this circle at (100, 22) with
            // radius 20; any non-zero count, negatives too, shows it.
            canvas.drawCircle(badgeX+innerSize-badgeSize/2f, badgeY+badgeSize/2f, badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.getScaledSum(context,9,0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            path.moveTo(badgeX+innerSize- 1.5f*badgeSize, badgeY+0.85f*badgeSize); // Start point
            path.lineTo(badgeX+innerSize+badgeSize, badgeY+0.85f*badgeSize);
            CharSequence ellipsizedText1 = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END);
            // The count line runs 80 to 130 in that case; -5 moves the centered text from the
            // midpoint 105 to 100, over the circle's center.
            canvas.drawTextOnPath((String) ellipsizedText1, path, -5, 0, textPaint);
        }
    }
}
