/*
 * Paints the tile in a fixed order: the octagon fill and outline, the icon, the label when
 * config.showLabel is set and text is non-null, and the badge when badgeCount is non-zero. The
 * constructor derives icon, badge and label geometry once from the IconConfig; the setters store a
 * value, some into that shared config, then call invalidate. The octagon's size and stroke are
 * recomputed from config.width on each draw, while its color is the colorHex field. The shape and
 * badge steps set style and color on the shared paint, and the polygon, label and badge steps
 * reset the shared path before drawing.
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

/**
 * Square tile of config.width pixels: a black octagon with a theme-colored outline, the icon
 * centered on it, an optional label and a red count badge.
 */
public final class OctagonTile extends BaseTileView {
public final int centerX;
public final int centerY;
public final int innerSize;
public final int badgeRadius;
public final int iconSize;

public final int badgeY;
public final int innerX;
public final float textWidth;
public final float textX;
public final float textY;
public final TextPaint textPaint;
public String text;
public int badgeCount;

public Drawable icon;
public String colorHex;


public final Context context;
/**
 * Shared by the polygon, label and badge steps; each resets the path before adding to it.
 */
public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
public final Path path=new Path();

public final IconConfig config;
public final String type;

//-----------------------------------------------------------------------------------------------
//Instantiation
//-----------------------------------------------------------------------------------------------

public OctagonTile(Context context, IconConfig config, String tileType, float textWidth) {
super(context);
this.badgeCount = 0;
this.context = context;

this.config = config;
this.type = tileType;

// The tile is square, so both centers come from config.width; for size 120 both are 60.
this.centerX = config.width / 2;
this.centerY = centerX;

//Icon
this.colorHex = config.themeColor;
Log.d("themecolor-", colorHex);
this.badgeRadius

   = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100, 15, 100);

//Badge position and size
this.innerSize = config.width - badgeRadius;
int ys = (config.contentPercent * config.width) / 100;
this.innerX = centerY - innerSize / 2;
this.badgeY = centerY - ys / 2;

int s = innerSize / 10;
int s1 = innerSize / 40;

iconSize = (config.width * config.iconPercent) / 100;

//Text
textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0f);
textPaint.setTextAlign(Paint.Align.CENTER);

// Grid labels sit under the square at 1.25 × width and ignore the textWidth argument; list labels
// start at innerX × 3 + innerSize, 110 in the 100 example, at 60% of the content height, 48 there,
// left-aligned.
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
colorHex = val;
// Both are written, but onDraw paints with this field, so changing config.themeColor by other
// means does not recolor this tile.
config.themeColor = val;
invalidate();
}

@Override public final void setIcon(Drawable icon) {
this.icon = icon;
invalidate();
}

/**
 * Resets the given path and traces a closed regular octagon: vertex j lies at angle 2π·j/8, 45
 * degrees apart, around the given center, the first at angle 0, each placed through ShapeMath.
 */
public final void drawPolygon(final float centerX, final float centerY, final float radius, final Path path, final Paint paint, final Canvas canvas) {
int edges = 8;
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

// For width 120 strokeWidth is 2, so the outline gets 4, and the radius is 60, half the tile.
int strokeWidth = config.width / 60;
int radius = config.width * 50 / 100;
int cx = config.width / 2;
int cy = config.width / 2;

//Filled background, then the outline in the theme color
paint.setStyle(Paint.Style.FILL);
// The fill goes first so the outline paints over its edge.
paint.setColor(Color.BLACK);
drawPolygon(cx,cy,radius,path,paint,canvas);
paint.setStyle(Paint.Style.STROKE);
PaintUtils.applyColor(PaintUtils.applyStrokeWidth(paint, strokeWidth * 2, "#"), colorHex, paint);
drawPolygon(cx,cy,radius,path,paint,canvas);

//Draw the icon
if (icon != null) {
  // Integer halving makes an odd iconSize one pixel smaller: 61 gives bounds 60 wide.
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
    // Shortens the label to the path length for this draw only; text keeps the full string.
    String shown = (String) TextUtils.ellipsize(text, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
    canvas.drawTextOnPath(shown, path, 0, 0, textPaint);
  }
}

//通知标记背景
if (badgeCount != 0) {
  paint.setColor(Color.RED);
  paint.setStyle(Paint.Style.FILL);
  int circleX = innerX + innerSize;
  // Integer halving: in the 100 example circleX is 90, so the circle centers at (80, 20) with
  // radius 20; an odd badgeRadius drops the half pixel.
  canvas.drawCircle(circleX - badgeRadius / 2, badgeY + badgeRadius / 2, badgeRadius, paint);
  float widthTxt = LauncherUtils.getScaledSum(context, 9.0f, 0);
  textPaint.setTextSize(widthTxt);
  textPaint.setTextAlign(Paint.Align.CENTER);
  path.reset();
  // The text path runs from 60 to 110 at y 27 in that example; the -5 offset shifts the centered
  // count left along it.
  path.moveTo(circleX - 1.5f * badgeRadius, badgeY + 0.85f * badgeRadius);
  path.lineTo(circleX + badgeRadius, badgeY + 0.85f * badgeRadius);
  canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END), path, -5.0f, 0, textPaint);

}
}

}
