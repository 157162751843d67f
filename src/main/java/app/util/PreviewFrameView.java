/*
 * Draws a phone-style preview frame and, when a bitmap is given, the image clipped to a screen
 * shape with a notch, with concentric circles on top. onDraw derives all geometry from frameWidth
 * and frameHeight. It draws the translucent outer frame first. Then it stretches the image into
 * the inner rectangle, masks it to the notched outline with SRC_IN, strokes that outline, and
 * draws the circles.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class PreviewFrameView extends RelativeLayout {
   public final Bitmap image;
   public final int frameWidth;
   public final int frameHeight;

   public PreviewFrameView(Context context, int frameWidth, int frameHeight, Bitmap image) {
      super(context);
      this.image = image;
      this.frameWidth = frameWidth;
      this.frameHeight = frameHeight;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int width = this.frameWidth;
      // Always 100 for a nonzero frameWidth, so outerPercent is 97 and innerPercent 91; a zero
      // frameWidth throws ArithmeticException.
      int percent = width * 100 / width;
      int outerPercent = percent - 3;
      int outerWidth = width * outerPercent / 100;
      int height = this.frameHeight;
      int outerHeight = outerPercent * height / 100;
      int centerX = width / 2;
      int outerLeft = centerX - outerWidth / 2;
      int centerY = height / 2;
      int halfOuterHeight = outerHeight / 2;
      // Worked example for 600×1000: outerWidth 582, outerLeft 9, unit (582 + 9) / 60 = 9,
      // halfUnit 4, cornerRadius 45 − 4 = 41.
      int unit = (outerWidth + outerLeft) / 60;
      Paint maskPaint = new Paint(1);
      Path path = new Path();
      int halfUnit = unit / 2;
      float cornerRadius = unit * 5 - halfUnit;
      maskPaint.setPathEffect(new CornerPathEffect(cornerRadius));
      int innerPercent = percent - 9;
      int innerWidth = width * innerPercent / 100;
      int innerHeight = height * innerPercent / 100;
      int innerLeft = centerX - innerWidth / 2;
      int margin = unit * 2;
      // The top inset reuses the horizontal inset plus margin, not the height: for 600 wide,
      // innerLeft is 27 and innerTop 45 whatever frameHeight is.
      int innerTop = innerLeft + margin;
      Paint framePaint = new Paint(1);
      framePaint.setPathEffect(new CornerPathEffect(unit * 7));

      // Outer frame around the image area.
      path.reset();
      // The frame is the inner rectangle grown by margin on each side; in the example it spans x
      // 9..591 and y 27..973.
      float frameLeft = innerLeft - margin;
      float midY = innerHeight / 2 + innerTop;
      // The path starts and ends at the middle of the left edge so CornerPathEffect rounds all
      // four corners; an open path's start point is never rounded.
      path.moveTo(frameLeft, midY);
      int innerBottom = innerHeight + innerTop;
      float frameBottom = innerBottom + margin;
      path.lineTo(frameLeft, frameBottom);
      int innerRight = innerWidth + innerLeft;
      float frameRight = innerRight + margin;
      path.lineTo(frameRight, frameBottom);
      float frameTop = innerTop - margin;
      path.lineTo(frameRight, frameTop);
      path.lineTo(frameLeft, frameTop);
      path.lineTo(frameLeft, midY);
      Paint.Style fill = Paint.Style.FILL;
      framePaint.setStyle(fill);
      framePaint.setColor(Color.parseColor("#66FFFFFF"));
      canvas.drawPath(path, framePaint);
      Paint.Style stroke = Paint.Style.STROKE;
      framePaint.setStyle(stroke);
      framePaint.setStrokeWidth(3.0F);
      framePaint.setColor(Color.parseColor("#FFFFFF"));
      canvas.drawPath(path, framePaint);
      Bitmap image = this.image;
      if(image != null) {
         int imageWidth = image.getWidth();
         int imageHeight = image.getHeight();
         Bitmap.Config config = Bitmap.Config.ARGB_4444;
         // This bitmap has the source image's size but is drawn in view coordinates, so only the
         // part of the inner rectangle inside imageWidth × imageHeight survives; that lets masked
         // be drawn at 0,0 on the view.
         Bitmap scaled = Bitmap.createBitmap(imageWidth, imageHeight, config);
         Canvas scaledCanvas = new Canvas(scaled);
         Paint bitmapPaint = new Paint(1);
         Rect source = new Rect(0, 0, imageWidth, imageHeight);
         float left = innerLeft;
         float top = innerTop;
         float right = innerRight;
         float bottom = innerBottom;
         scaledCanvas.drawBitmap(image, source, new RectF(left, top, right, bottom), bitmapPaint);
         Bitmap masked = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), config);
         Canvas maskedCanvas = new Canvas(masked);
         // Notch in the example: unit 9 gives 135 px across the top edge, a 30 px floor (2 × 135 /
         // 9) and a depth of cornerRadius, 41 px.
         float notchWidth = unit * 15;

         // Image outline with a notch cut into the top edge.
         path.reset();
         path.moveTo(left, midY);
         path.lineTo(left, bottom);
         path.lineTo(right, bottom);
         path.lineTo(right, top);
         float centerXf = centerX;
         float halfNotch = notchWidth / 2.0F;
         float notchRight = centerXf + halfNotch;
         path.lineTo(notchRight, top);
         float notchSlope = notchWidth / 6.0F;
         float notchShoulder = cornerRadius / 11.0F + top;
         path.lineTo(notchRight - notchSlope, notchShoulder);
         float notchHalfBottom = notchWidth / 9.0F;
         float notchBottom = top + cornerRadius;
         path.lineTo(centerXf + notchHalfBottom, notchBottom);
         path.lineTo(centerXf - notchHalfBottom, notchBottom);
         float notchLeft = centerXf - halfNotch;
         path.lineTo(notchSlope + notchLeft, notchShoulder);
         path.lineTo(notchLeft, top);
         path.lineTo(left, top);
         path.lineTo(left, midY);
         // maskPaint is still in FILL style here, so the outline becomes an opaque mask; the
         // SRC_IN draw then keeps the image only inside it.
         maskedCanvas.drawPath(path, maskPaint);
         maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         maskedCanvas.drawBitmap(scaled, 0.0F, 0.0F, maskPaint);
         canvas.drawBitmap(masked, 0.0F, 0.0F, new Paint(1));
         framePaint.setStyle(stroke);
         framePaint.setStrokeWidth(3.0F);
         framePaint.setColor(Color.parseColor("#FFFFFF"));
         // The outline stroke uses cornerRadius instead of unit × 7 so it follows the rounded
         // mask.
         framePaint.setPathEffect(new CornerPathEffect(cornerRadius));
         canvas.drawPath(path, framePaint);

         // Concentric circles near the top centre.
         int circleRadius = unit * 3 / 2;
         maskPaint.setStyle(stroke);
         maskPaint.setStrokeWidth(1.0F);
         maskPaint.setColor(Color.parseColor("#FFFFFF"));
         float circleY = innerTop + circleRadius;
         canvas.drawCircle(centerXf, circleY, circleRadius, maskPaint);
         maskPaint.setStyle(stroke);
         maskPaint.setColor(Color.parseColor("#000000"));
         canvas.drawCircle(centerXf, circleY, circleRadius - halfUnit, maskPaint);
         maskPaint.setStyle(fill);
         maskPaint.setColor(Color.parseColor("#80FFFFFF"));
         canvas.drawCircle(centerXf, circleY, circleRadius - unit, maskPaint);
      }

   }
}
