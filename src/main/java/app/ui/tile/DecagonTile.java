/*
 * Draws a square launcher tile as two concentric regular decagons, a translucent fill at 40% of
 * the width and a theme-colored outline at 50%, then the icon, an optional label and a red count
 * badge. The constructor fixes icon, badge and label geometry from the IconConfig; the setters
 * store a value, some into that shared config, and call invalidate so onDraw repaints. The theme
 * color is read from config.themeColor on each draw, so setColorHex works through the config.
 * drawPolygon rebuilds the shared Path for each shape, and the label and badge steps then reset
 * and reuse it.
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
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

public final class DecagonTile extends BaseTileView {
public final int badgeRadius;
public final int innerSize;
public final int innerX;
public final int iconSize;
public final int badgeY;

public final int centerY;
public final int centerX;

public int badgeCount;


public Drawable icon;

//Text
public final TextPaint textPaint;
public String text;
public final float textWidth, textX, textY;

public final Context context;
public final Paint paint;
public final Path path;

public final IconConfig config;
public final String type;
/**
 * side and diameter both equal config.width; the polygons center at side / 2f, which for an odd
 * width is half a pixel right of and below the integer centerX and centerY used for the icon.
 */
public final int side;
public final int diameter;
public final int spacing;

//-----------------------------------------------------------------------------------------------
//Instantiation
//-----------------------------------------------------------------------------------------------

public DecagonTile(Context context, IconConfig config, String tileType, float textWidth) {
super(context);
paint = new Paint(Paint.ANTI_ALIAS_FLAG);
path = new Path();
this.badgeCount = 0;
this.context = context;
this.config = config;
this.type = tileType;

this.centerX = config.width / 2;
this.centerY = centerX;
this.side = config.width;
this.diameter = side;
// Integer width / 60, 2 for width 120; the outline is given three of these.
this.spacing = side / 60 ;

//Icon
Log.d("themecolor-", config.themeColor);
this.badgeRadius
   = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100, 15, 100);

//Badge position and size
this.innerSize = config.width - badgeRadius;
int ys = (config.contentPercent * config.width) / 100;
this.innerX = centerY - innerSize / 2;
this.badgeY = centerY - ys / 2;

iconSize = (config.width * config.iconPercent) / 100;


//Text
textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0f);
textPaint.setTextAlign(Paint.Align.CENTER);

// Grid labels sit under the square at 1.25 × width and ignore the textWidth argument; list labels
// start at innerX × 3 + innerSize, 110 in the 100 example, at 60% of the content height, 48 there.
if (tileType.equals("GRID_TYPE")) {
  textX = 0;
  textY = 1.25f * (config.width);
  this.textWidth = config.width;

} else {
  int iconHeight = ((config.contentPercent) * (config.width)) / 100;
  textX = (innerX * 3 + innerSize);
  textY = iconHeight * 60 / 100f;
  this.textWidth = textWidth;
  textPaint.setTextAlign(Paint.Align.LEFT);
}



}

@Override public final void setText(String val) {
this.text = val;
invalidate();
}

@Override
public final void setTextStyle(int textTypeface, Typeface customTypeface) {
// The int is stored as config.textSize and passed to LauncherUtils.getScaledSum to size the label;
// the write goes into the shared IconConfig.
config.textSize = textTypeface;
config.typeface = customTypeface;
invalidate();
}

@Override public final void setBadgeCount(int count) {
badgeCount = count;
invalidate();
}

@Override public final void setColorHex(String val) {
// There is no color field here: onDraw reads config.themeColor, so this write is what the next
// draw uses, for every holder of this IconConfig.
config.themeColor = val;
invalidate();
}

@Override public final void setIcon(Drawable icon) {
this.icon = icon;
invalidate();
}

/**
 * Resets the given path and traces a closed regular decagon: vertex j lies at angle 2π·j/10, 36
 * degrees apart, around the given center, the first at angle 0, each placed through ShapeMath.
 */
public final void drawPolygon(final float centerX, final float centerY, final float radius, final Path path, final Paint paint, final Canvas canvas) {
int edges = 10;
double angle = 2 * Math.PI / edges;
path.reset();
path.moveTo((float) ShapeMath.cosineOffset(0, radius, centerX), (float) ShapeMath.sineOffset(0, radius, centerY));
for (int j = 1; j < edges; j++)
  path.lineTo((float) ShapeMath.cosineOffset(angle * j, radius, centerX), (float) ShapeMath.sineOffset(angle * j, radius, centerY));
path.close();
canvas.drawPath(path, paint);
}

/**
 * Returns 0 whatever setBadgeCount stored.
 */
@Override public int getIconBadgeCount(){
  return 0;
}

//-----------------------------------------------------------------------------------------------
//Drawing
//-----------------------------------------------------------------------------------------------
@Override public final void onDraw(final Canvas canvas) {
super.onDraw(canvas);
IconConfig config = this.config;

//Translucent filled decagon, then the outline in the theme color
StringBuilder builder = PaintUtils.applyStyle(paint, Paint.Style.FILL, "#4D");
PaintUtils.applyColor(builder, config.themeColor, paint);
// The fill radius is 40% of the side and the outline's 50%: 40 and 50 pixels for width 100, so the
// translucent fill lies inside the outline.
drawPolygon(side / 2f, diameter / 2f, side * 40 / 100f, path, paint, canvas);


paint.setStyle(Paint.Style.STROKE);
// Color.parseColor throws IllegalArgumentException if the builder from applyStrokeWidth with
// themeColor appended is not a valid color.
paint.setColor(Color.parseColor(PaintUtils.applyStrokeWidth(paint, spacing * 3, "#").append(config.themeColor).toString()));
drawPolygon(side / 2f, diameter / 2f, side * 50 / 100f, path, paint, canvas);

//Draw the icon
if (icon != null) {
  int halfIconSize = iconSize / 2;
  icon.setBounds(centerX - halfIconSize, centerY - halfIconSize, centerX + halfIconSize, centerY + halfIconSize);
  icon.draw(canvas);
}

//通知文字
if (config.showLabel) {
  if (text != null) {
    textPaint.setTypeface(config.typeface);
    // Only LIST_TYPE and GRID_TYPE set the size here, and only LIST restores left alignment after
    // the badge step sets CENTER; any other type keeps what the previous draw left on textPaint.
    if (type.equals("LIST_TYPE")) {
      textPaint.setTextAlign(Paint.Align.LEFT);
      float widthTxt1 = LauncherUtils.getScaledSum(context, 15.0f, config.textSize);
      textPaint.setTextSize(widthTxt1);
    } else if (type.equals("GRID_TYPE")) {
      float widthTxt = LauncherUtils.getScaledSum(context, 12.0f, config.textSize);
      textPaint.setTextSize(widthTxt);
    }
    path.reset();
    path.moveTo(textX, textY);
    path.lineTo(textWidth, textY);
    // Shortens a copy to the path length, so later draws still start from the full string.
    String shown = (String) TextUtils.ellipsize(text, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
    canvas.drawTextOnPath(shown, path, 0, 0, textPaint);
  }
}

//通知标记背景
if (badgeCount != 0) {
  paint.setColor(Color.RED);
  paint.setStyle(Paint.Style.FILL);
  int circleX = innerX + innerSize;
  // Float halving here: in the 100 example circleX is 90, so the circle centers at (80, 20) with
  // radius 20.
  canvas.drawCircle(circleX - badgeRadius / 2f, badgeY + badgeRadius / 2f, badgeRadius, paint);
  float widthTxt = LauncherUtils.getScaledSum(context, 9.0f, 0);
  textPaint.setTextSize(widthTxt);
  textPaint.setTextAlign(Paint.Align.CENTER);
  path.reset();
  // The text path runs from 60 to 110 at y 27 in that example; the -5 offset shifts the centered
  // count left along it.
  path.moveTo(circleX - (3 * badgeRadius) / 2f, badgeY + 0.85f * badgeRadius);
  path.lineTo(circleX + badgeRadius, badgeY + 0.85f * badgeRadius);
  canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END), path, -5.0f, 0, textPaint);

}
}

}
