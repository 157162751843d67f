/*
 * Draws a square launcher tile as a zigzag ring stroked in the theme color, then the icon, an
 * optional label and a red count badge. The constructor fixes icon, badge and label geometry from
 * the IconConfig; the setters store a value, some into that shared config, and call invalidate so
 * onDraw repaints. The ring is rebuilt into the shared Path on each draw and stroked before that
 * same path is reset for the label and badge text, so the ring has to be drawn first.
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
import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.LauncherUtils;

public final class ZigzagTile extends BaseTileView {
public final int badgeRadius;
public final int innerSize;
public final int badgeY;
public final int innerX;
public final int iconSize;
public final int centerY;
public final int centerX;

public int badgeCount;

/**
 * Appended after '#' when painting the ring; setColorHex updates it and config.themeColor
 * together.
 */
public String colorHex;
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

//-----------------------------------------------------------------------------------------------
//Instantiation
//-----------------------------------------------------------------------------------------------

public ZigzagTile(Context context, IconConfig config, String tileType, float textWidth) {
super(context);
paint = new Paint(Paint.ANTI_ALIAS_FLAG);
path = new Path();
this.badgeCount = 0;
this.context = context;
this.config = config;
this.type = tileType;

this.centerX = config.width / 2;
this.centerY = centerX;

//Icon
this.colorHex = config.themeColor;
Log.d("themecolor-", colorHex);
this.badgeRadius

   = LayoutUtils.scaleRatio(config.width, config.badgePercent, 100, 15, 100);

//Badge position and size
this.innerSize = config.width - badgeRadius;
// Example: size 120, badgeRadius 18 and contentPercent 80 give innerSize 102, innerX 9 and badgeY
// 12.
int ys = (config.contentPercent * config.width) / 100;
this.innerX = centerY - innerSize / 2;
this.badgeY = centerY - ys / 2;

iconSize = (config.width * config.iconPercent) / 100;


//Text
textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0f);
textPaint.setTextAlign(Paint.Align.CENTER);

// Grid tiles put the label under the square at 1.25 × width and ignore the textWidth argument;
// list tiles put it right of the inner square, left-aligned, ending at the caller's textWidth.
if (tileType.equals("GRID_TYPE")) {
  textX = 0;
  textY = 1.25f * (config.width);
  this.textWidth = config.width;

} else {
  int iconHeight = ((config.contentPercent) * (config.width)) / 100;
  // With the 120 example above, textX is 9 × 3 + 102 = 129 and textY is 96 × 60 / 100 = 57.6.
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
config.themeColor = val;
invalidate();
}

@Override public final void setIcon(Drawable icon) {
this.icon = icon;
invalidate();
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

paint.setStyle(Paint.Style.STROKE);
// The stroke argument is width / 60 * 5 / 4 in integer math, left to right: 2 for width 120 (10 /
// 4), 5 for width 240.
paint.setColor(Color.parseColor(PaintUtils.applyStrokeWidth(paint, config.width / 60 * 5 / 4, "#").append(colorHex).toString()));

//Zigzag ring: points alternate between the full radius and 90% of it, every 15 degrees
int c = config.width / 2;
// The ring centers at c = width / 2 with outer radius c, so for an even width the point at 0
// degrees is (width, c), on the tile edge.
int r  = c;
int i = 0;
path.reset();
// 25 points, j 0 to 24, 15 degrees apart, so i runs 0 to 360; point 24 lands at 360 degrees on the
// full radius, the same spot as point 0, which closes the ring without path.close().
for (int j=0;j<=24;j++){
  float sx,sy;
  if(j%2==0){
    sx = (float) ( c + r * Math.cos(Math.toRadians(i ) ));
    sy = (float) ( c + r * Math.sin(Math.toRadians(i  )));
  }else {
    // Integer 90 * r / 100 for the inner points: 54 for r 60.
    sx = (float) ( c + 90*r/100 * Math.cos(Math.toRadians(i ) ));
    sy = (float) ( c + 90*r/100 * Math.sin(Math.toRadians(i )));
  }

  if (j == 0) {
    path.moveTo(sx, sy);
  } else {
    path.lineTo(sx, sy);
  }
  i += 15;
}
canvas.drawPath(path, paint);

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
  // In the 120 example circleX is 9 + 102 = 111, so the circle centers at (102, 21) with radius
  // 18.
  canvas.drawCircle(circleX - badgeRadius / 2, badgeY + badgeRadius / 2, badgeRadius, paint);
  float widthTxt = LauncherUtils.getScaledSum(context, 9.0f, 0);
  textPaint.setTextSize(widthTxt);
  textPaint.setTextAlign(Paint.Align.CENTER);
  path.reset();
  // The text path runs from 84 to 129 at y 27.3 in that example; the -5 offset shifts the centered
  // count left along it.
  path.moveTo(circleX - 1.5f * badgeRadius, badgeY + 0.85f * badgeRadius);
  path.lineTo(circleX + badgeRadius, badgeY + 0.85f * badgeRadius);
  canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END), path, -5.0f, 0, textPaint);

}
}

}
