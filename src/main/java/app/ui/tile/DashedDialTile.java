/*
 * Draws a square launcher tile as a dial: a solid outer ring and a dashed inner ring, 18 thin
 * radial ticks with nine wide translucent bars between them, then the icon, an optional label and
 * a red count badge. The constructor fixes all geometry from the IconConfig width and percentages.
 * The setters only store a value, some of them into that shared config, and call invalidate, so
 * onDraw paints the latest state on the next frame. One Paint, TextPaint and Path serve every
 * step, so state one step leaves on them carries into the next step and the next frame.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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

public final class DashedDialTile extends BaseTileView {
/**
 * Badge circle radius, from LayoutUtils.scaleRatio on the width and badgePercent; innerSize
 * subtracts it, so a larger badge shrinks the inner square.
 */
public final int badgeRadius;
public final int innerSize;
public final int innerX;
public final int iconSize;
public final int badgeY;
public final int dialRadius;
/**
 * Integer width / 60: 2 for a 120-pixel tile and 0 for any width under 60; it scales the dash
 * pattern, the ring inset and both tick widths.
 */
public final int tickWidth;

public final int centerY;
public final int centerX;


/**
 * Scratch values that onDraw rewrites for every tick; after a draw they hold the last tick's angle
 * and end points.
 */
public double currentAngle = 0;

public float endX;
public float endY;
public float startX;
public float startY;
public int badgeCount;


public Drawable icon;

//Text
public final TextPaint textPaint;
/**
 * Four tick widths on, two off, phase 1: 8 and 4 pixels for width 120.
 */
public final DashPathEffect dashEffect;
public String text;
/**
 * The label runs along a path from (textX, textY) to (textWidth, textY), so textWidth is the end x
 * of that path, not a length.
 */
public final float textWidth, textX, textY;

public final Context context;
public final Paint paint;
public final Path path;
public final RectF arcRect;

public final IconConfig config;
public final String type;
/**
 * onDraw prefixes this with '#' and with the '#4D' alpha, so it must be six hex digits without '#'
 * for both Color.parseColor calls to succeed.
 */
public String colorHex;

//-----------------------------------------------------------------------------------------------
//Instantiation
//-----------------------------------------------------------------------------------------------

public DashedDialTile(Context context, IconConfig config, String tileType, float textWidth) {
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
tickWidth = config.width /60;
dialRadius = config.width / 2;
arcRect = new RectF();
dashEffect = new DashPathEffect(new float[]{tickWidth * 4, tickWidth * 2}, 1);




//Text
textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
LayoutUtils.applyStrokeColor(new StringBuilder("#"), config.textColor, textPaint, 5.0f);
textPaint.setTextAlign(Paint.Align.CENTER);

// Grid tiles put the label under the square at 1.25 × width (150 for width 120), across the full
// width, and ignore the textWidth argument; list tiles put it right of the inner square,
// left-aligned, ending at the caller's textWidth.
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
// The int becomes config.textSize, later passed to LauncherUtils.getScaledSum to size the label;
// both writes land in the IconConfig shared with the caller.
config.textSize = textTypeface;
config.typeface = customTypeface;
invalidate();
}

@Override public final void setBadgeCount(int count) {
badgeCount = count;
invalidate();
}

/**
 * Writes config.themeColor too, so anything else holding the same IconConfig sees the new color.
 */
@Override public final void setColorHex(String val) {
colorHex = val;
config.themeColor = val;
invalidate();
}

@Override public final void setIcon(Drawable icon) {
this.icon = icon;
invalidate();
}




@Override public int getIconBadgeCount(){
  return 0;
}

//-----------------------------------------------------------------------------------------------
//Drawing
//-----------------------------------------------------------------------------------------------
@Override public final void onDraw(final Canvas canvas) {
super.onDraw(canvas);
IconConfig config = this.config;

//Solid outer ring, then dashed inner ring
paint.setPathEffect(dashEffect);
paint.setStyle(Paint.Style.STROKE);
// Color.parseColor reads the builder returned by PaintUtils.applyStrokeWidth with colorHex
// appended, and throws IllegalArgumentException if that is not a valid color.
paint.setColor(Color.parseColor(PaintUtils.applyStrokeWidth(paint, tickWidth, "#").append(colorHex).toString()));
paint.setPathEffect(null);
// Inset by half a tick width: outR is 59 for width 120 and tickWidth 2.
int outR = dialRadius - tickWidth / 2;
arcRect.set(centerX - outR, centerY - outR, centerX + outR, centerY + outR);
canvas.drawArc(arcRect, 0, 360, false, paint);
paint.setPathEffect(dashEffect);
// Eighty percent of the dial radius, 48 for width 120; every tick and bar spans from outR in to
// innerR.
int innerR = dialRadius * 80 / 100;
arcRect.set(centerX - innerR, centerY - innerR, centerX + innerR, centerY + innerR);
canvas.drawArc(arcRect, 0, 360, false, paint);


//表盘刻度：每20度一条，偶数刻度另加一条偏移10度的半透明粗线
int k = 20;
// stage counts passes, so the ticks at 0, 40, ..., 320 degrees get a bar; for width 120 a bar is
// 12 pixels wide against a 2-pixel tick.
int stage = 0;
paint.setPathEffect(null);
for (int i = 0; i < 360; i += k) {
  currentAngle = i * Math.PI / 180;
  if (stage % 2 == 0) {
    startX = (float) ( centerX + outR * Math.cos(currentAngle + Math.PI * 10 / 180));
    startY = (float) ( centerY + outR * Math.sin(currentAngle + Math.PI * 10 / 180));
    endX = (float) ( centerX + innerR * Math.cos(currentAngle + Math.PI * 10 / 180));
    endY = (float) ( centerY + innerR * Math.sin(currentAngle + Math.PI * 10 / 180));
    paint.setColor(Color.parseColor("#4D"+colorHex));
    paint.setStrokeWidth(tickWidth * 6);
    canvas.drawLine(startX, startY, endX, endY, paint);
  }
  startX = (float) ShapeMath.cosineOffset(currentAngle, outR, centerX);
  startY = (float) ShapeMath.sineOffset(currentAngle, outR, centerY);
  endX = (float) ShapeMath.cosineOffset(currentAngle, innerR, centerX);
  endY = (float) ShapeMath.sineOffset(currentAngle, innerR, centerY);

  // Color and width are set on every pass because a bar drawn earlier in the same pass changes
  // both.
  paint.setColor(Color.parseColor("#" + colorHex));
  paint.setStrokeWidth(tickWidth);
  canvas.drawLine(startX, startY, endX, endY, paint);

  stage++;
}
paint.setPathEffect(null);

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
    // the badge step sets CENTER; any other type keeps the size and alignment the previous draw
    // left on textPaint.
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
    // Shortens a copy of the label, so later draws still start from the full string.
    String shown = (String) TextUtils.ellipsize(text, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
    canvas.drawTextOnPath(shown, path, 0, 0, textPaint);
  }
}

//通知标记背景
if (badgeCount != 0) {
  paint.setColor(Color.RED);
  paint.setStyle(Paint.Style.FILL);
  // circleX is the right edge of the inner square: in the 120 example 9 + 102 = 111, so the circle
  // centers at (102, 21) with radius 18.
  int circleX = innerX + innerSize;
  canvas.drawCircle(circleX - badgeRadius / 2, badgeY + badgeRadius / 2, badgeRadius, paint);
  float widthTxt = LauncherUtils.getScaledSum(context, 9.0f, 0);
  textPaint.setTextSize(widthTxt);
  textPaint.setTextAlign(Paint.Align.CENTER);
  path.reset();
  // The text path runs from 84 to 129 at y 27.3 in that example; the centered count sits near its
  // middle and the -5 offset moves it left along the path.
  path.moveTo(circleX - 1.5f * badgeRadius, badgeY + 0.85f * badgeRadius);
  path.lineTo(circleX + badgeRadius, badgeY + 0.85f * badgeRadius);
  canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.width, TextUtils.TruncateAt.END), path, -5.0f, 0, textPaint);

}
}

}
