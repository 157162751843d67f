/*
 * Draws one of five decorative shapes, chosen by option, in a color given as hex digits. Each draw
 * puts a prefix such as "#" or "#80" in front of those digits. A constructor fixes option and
 * calls configure, or does inline setup for option 4, which stores the size in the int fields and
 * creates the Paint and Path. onDraw then reads those fields in the matching branch and rebuilds
 * the path on every pass. If both sizes are zero, nothing is created and onDraw draws nothing.
 * setLabel changes the color and requests a redraw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

/**
 * Draws one of several decorative shapes in a given color; the shape is chosen by the style option.
 */
public final class StyledShapeView extends RelativeLayout implements Labeled
{
   /**
    * Null until setup runs. Each onDraw branch sets the style, width and color it needs before
    * drawing.
    */
   public Paint                     btnDrawer;
   public Path                      shapePath;
   public String                    colorStr;
   /**
    * These fields mean different things per option. Options 0 and 4 store the view size in
    * shapeWidth and shapeHeight. Option 1 puts the width in shapeHeight, the height in btnPenSize
    * and width/60 in shapeWidth. Every other option puts the width in btnPenSize, the height in
    * btnMargin, width/60 in shapeHeight and half of that in shapeWidth.
    */
   public int                       shapeWidth;
   public int                       shapeHeight;
   public int                       btnMargin;
   public int                       btnPenSize;
   public final int                 option;

   public StyledShapeView(Context context, int width, int height, final String color, int whichShape)
   {
      super(context);
      option = whichShape;

      // Option 0, 3 and any value above 4 go through default, which first clears colorStr. Inside
      // configure, option 3 and the higher values share its default branch.
      switch(option)
      {
         case 1:
            configure(width, height, color);
            break;
         case 2:
            configure(width, height, color);
            break;
         // Option 4 skips configure: pen is width/60 and margin is half of it, so width 300 gives
         // 5 and 2. onDraw's default branch sets the paint style and color itself.
         case 4:
            colorStr = color;
            if(width != 0 || height != 0)
            {
               shapeWidth = width;
               shapeHeight = height;
               btnPenSize = width / 60;
               btnMargin = btnPenSize / 2;
               btnDrawer = new Paint(Paint.ANTI_ALIAS_FLAG);
               shapePath = new Path();
            }
            break;
         default:
            colorStr = "";
            configure(width, height, color);
            break;
      }
   }

   /**
    * This overload always selects option 3, the two-triangle drawing.
    */
   public StyledShapeView(int screenWidth, int windowHeight, Context context, final String colorVal)
   {
      super(context);
      option = 3;
      configure(screenWidth, windowHeight, colorVal);
   }

   /**
    * Reads option, so the constructor must assign it first. A repeat call replaces the Paint and
    * Path.
    */
   public final void configure(int width, int height, final String colorH)
   {
      switch(option)
      {
         case 0:
            if(width != 0 || height != 0)
            {
               shapeWidth = width;
               shapeHeight = height;
               btnPenSize = width / 60;
               colorStr = colorH;
               // Example: width 300 gives pen 5, margin 100 and a 15-pixel stroke.
               btnMargin = width / 3;
               btnDrawer = new Paint(Paint.ANTI_ALIAS_FLAG);
               shapePath = new Path();
               btnDrawer.setStrokeWidth(btnPenSize * 3);
               btnDrawer.setStyle(Paint.Style.STROKE);
            }
            break;
         case 1:
         {
            if(width != 0 || height != 0)
            {
               // Example: width 600 and height 40 give shapeHeight 600, btnPenSize 40, shapeWidth
               // 10 and a stroke of 10/4 = 2 after integer division.
               shapeHeight = width;
               btnPenSize = height;
               colorStr = colorH;
               shapeWidth = width / 60;
               btnMargin = width / 8;
               shapePath = new Path();
               btnDrawer = new Paint(Paint.ANTI_ALIAS_FLAG);
               btnDrawer.setStrokeWidth((shapeWidth / 4));
               btnDrawer.setStyle(Paint.Style.STROKE);
               // The color set here is applied again on every draw anyway.
               ShapeMath.setPaintColorConcat("#", colorH, btnDrawer);
            }
            break;
         }
         case 2:
            if(width != 0 || height != 0)
            {
               btnPenSize = width;
               btnMargin = height;
               colorStr = colorH;
               // Example: width 600 gives shapeHeight 10 and shapeWidth 5.
               shapeHeight = width / 60;
               shapeWidth = shapeHeight / 2;
               shapePath = new Path();
               btnDrawer = new Paint(Paint.ANTI_ALIAS_FLAG);
               btnDrawer.setStrokeWidth((shapeHeight / 4));
               btnDrawer.setStyle(Paint.Style.STROKE);
            }
            break;
         default:
            if(width != 0 || height != 0)
            {
               btnPenSize = width;
               btnMargin = height;
               colorStr = colorH;
               shapeHeight = width / 60;
               shapeWidth = shapeHeight / 2;
               shapePath = new Path();
               btnDrawer = new Paint(Paint.ANTI_ALIAS_FLAG);
               btnDrawer.setStrokeWidth((shapeHeight / 4));
               btnDrawer.setStyle(Paint.Style.STROKE);
            }
            break;
      }
   }

   @Override
   public void onDraw(final Canvas canvas)
   {
      // Guards the zero-size case, in which setup never created the Paint or Path.
      if(btnDrawer == null)
      {
         return;
      }
      switch(option)
      {
         case 0:
         {
            super.onDraw(canvas);
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            shapePath.reset();
            // Two right-pointing chevrons; with the 300 example the outer one runs (75,20) to
            // (295,150) to (75,280) and the inner one (100,115) to (200,150) to (100,185).
            shapePath.moveTo((shapeWidth / 4.0f), btnPenSize * 4);
            shapePath.lineTo((shapeWidth - btnPenSize), (shapeHeight / 2.0f));
            shapePath.lineTo((shapeWidth / 4.0f), (shapeHeight - (btnPenSize * 4)));
            canvas.drawPath(shapePath, btnDrawer);
            shapePath.reset();
            shapePath.moveTo(btnMargin, (btnMargin + (btnPenSize * 3)));
            shapePath.lineTo((shapeWidth - btnMargin), (shapeHeight / 2.0f));
            shapePath.lineTo(btnMargin, (shapeHeight - btnMargin) - (btnPenSize * 3));
            canvas.drawPath(shapePath, btnDrawer);
            break;
         }
         case 1:
         {
            super.onDraw(canvas);
            // Integer division: a shapeWidth below 8 gives width 0, which Android draws as a
            // hairline.
            btnDrawer.setStrokeWidth((shapeWidth / 8));
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            // btnMargin is reused as the x cursor, overwriting the width/8 stored by configure;
            // after 13 steps it ends at 650 in the example.
            btnMargin = 0;
            shapePath.reset();
            shapePath.moveTo(0, 0);
            // Zigzag: with the option 1 example, x steps by 600/12 = 50. Even points sit at y 0
            // and odd points at y 40, where a circle of radius 7 is drawn at y 8.
            for(int i = 0; i <= 12; i++)
            {
               if(i % 2 == 0)
               {
                  shapePath.lineTo(btnMargin, 0);
               }
               else
               {
                  shapePath.lineTo(btnMargin, btnPenSize);
                  canvas.drawCircle(btnMargin, (btnPenSize / 5), ((shapeWidth * 3) / 4), btnDrawer);
               }
               btnMargin += (shapeHeight / 12);
            }
            canvas.drawPath(shapePath, btnDrawer);
            btnDrawer.setStrokeWidth(shapeWidth);
            PaintUtils.applyColor(new StringBuilder("#80"), colorStr, btnDrawer);
            btnMargin = 0;
            shapePath.reset();
            // The second, thicker pass repeats the zigzag raised by shapeWidth*2 (20 in the
            // example), so it runs between y -20 and 20.
            shapePath.moveTo(0, -(shapeWidth * 2));
            for(int i = 0; i <= 12; i++)
            {
               if(i % 2 == 0)
               {
                  shapePath.lineTo(btnMargin, -(shapeWidth * 2));
               }
               else
               {
                  shapePath.lineTo(btnMargin, (btnPenSize - (shapeWidth * 2)));
                  canvas.drawCircle(btnMargin, (btnPenSize / 5), ((shapeWidth / 8)), btnDrawer);
               }
               btnMargin += (shapeHeight / 12);
            }
            canvas.drawPath(shapePath, btnDrawer);
            break;
         }
         case 2:
         {
            super.onDraw(canvas);
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            btnDrawer.setPathEffect(null);
            // Rectangle inset by shapeWidth on every side; width 600 and height 200 give corners
            // (5,5) and (595,195) and a stroke of 5.
            btnDrawer.setStrokeWidth(shapeHeight / 2);
            shapePath.reset();
            shapePath.moveTo(shapeWidth, shapeWidth);
            shapePath.lineTo(btnPenSize - shapeWidth, shapeWidth);
            shapePath.lineTo(btnPenSize - shapeWidth, btnMargin - shapeWidth);
            shapePath.lineTo(shapeWidth, btnMargin - shapeWidth);
            shapePath.close();
            btnDrawer.setStyle(Paint.Style.STROKE);
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            canvas.drawPath(shapePath, btnDrawer);
            break;
         }
         case 3:
         {
            super.onDraw(canvas);
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            btnDrawer.setPathEffect(null);
            btnDrawer.setStrokeWidth(shapeHeight / 5);
            shapePath.reset();
            // Two triangles pointing inward from the left and right edges. Width 800 and height
            // 100 give (6,0), (100,50), (6,100) and (800,0), (700,50), (800,100).
            shapePath.moveTo(shapeWidth, 0);
            shapePath.lineTo(btnPenSize / 8, btnMargin / 2);
            shapePath.lineTo(shapeWidth, btnMargin);
            shapePath.lineTo(shapeWidth, 0);
            shapePath.moveTo(btnPenSize, 0);
            shapePath.lineTo(btnPenSize - (btnPenSize / 8), btnMargin / 2);
            shapePath.lineTo(btnPenSize, btnMargin);
            shapePath.lineTo(btnPenSize, 0);
            btnDrawer.setStyle(Paint.Style.FILL);
            // The same path is filled with the "#4D" prefix, then outlined with the plain color.
            PaintUtils.applyColor(new StringBuilder("#4D"), colorStr, btnDrawer);
            canvas.drawPath(shapePath, btnDrawer);
            btnDrawer.setStyle(Paint.Style.STROKE);
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            canvas.drawPath(shapePath, btnDrawer);
            break;
         }
         default:
         {
            super.onDraw(canvas);
            // Reached by option 4 and by any other option value not matched above.
            btnDrawer.setColor(Color.BLACK);
            btnDrawer.setStyle(Paint.Style.FILL);
            shapePath.reset();
            // A closed outline built from the margin and fractions of shapeWidth and shapeHeight.
            // One vertex comes from a ShapeMath helper.
            shapePath.moveTo(btnMargin, btnMargin);
            shapePath.lineTo(shapeWidth / 6.0f, shapeWidth / 6.0f);
            shapePath.lineTo(shapeWidth / 6.0f, shapeHeight / 5.0f);
            shapePath.lineTo(shapeWidth - btnMargin, shapeHeight / 3.0f);
            shapePath.lineTo(shapeWidth - btnMargin, (shapeHeight * 2) / 3.0f);
            ShapeMath.lineToSubtracted(shapeHeight, 5.0f, (shapeHeight), shapePath, shapeWidth / 6.0f);
            shapePath.lineTo(shapeWidth / 6.0f, shapeHeight - shapeWidth / 6.0f);
            shapePath.lineTo(btnMargin, shapeHeight - btnMargin);
            shapePath.close();
            canvas.drawPath(shapePath, btnDrawer);
            // The black fill goes down first and the "#80"-prefixed fill over it, then the outline
            // on top; the second shape repeats this order with "#BF".
            PaintUtils.applyColor(new StringBuilder("#80"), colorStr, btnDrawer);
            btnDrawer.setStyle(Paint.Style.FILL);
            canvas.drawPath(shapePath, btnDrawer);
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            btnDrawer.setStyle(Paint.Style.STROKE);
            btnDrawer.setStrokeWidth(btnPenSize * 2);
            canvas.drawPath(shapePath, btnDrawer);
            btnDrawer.setColor(Color.BLACK);
            btnDrawer.setStyle(Paint.Style.FILL);
            shapePath.reset();
            // The second shape starts at a third of the width and mid-height. ShapeMath helpers
            // add the other two corners before close joins them.
            shapePath.moveTo(shapeWidth / 3.0f, shapeHeight / 2.0f);
            ShapeMath.lineToSubtracted(shapeHeight, 10.0f, (shapeHeight / 2.0f), shapePath, shapeWidth * 3 / 4.0f);
            ShapeMath.lineToAdded(shapeHeight, 10.0f, (shapeHeight / 2.0f), shapePath, shapeWidth * 3 / 4.0f);
            shapePath.close();
            canvas.drawPath(shapePath, btnDrawer);
            PaintUtils.applyColor(new StringBuilder("#BF"), colorStr, btnDrawer);
            btnDrawer.setStyle(Paint.Style.FILL);
            canvas.drawPath(shapePath, btnDrawer);
            PaintUtils.applyColor(new StringBuilder("#"), colorStr, btnDrawer);
            btnDrawer.setStyle(Paint.Style.STROKE);
            btnDrawer.setStrokeWidth(btnPenSize * 2);
            canvas.drawPath(shapePath, btnDrawer);
            break;
         }
      }
   }

   @Override
   public void setLabel(final String colorHex)
   {
      // Every option takes the same path: store the color, then invalidate so onDraw repaints with
      // it.
      switch(option)
      {
         case 0:
            colorStr = colorHex;
            invalidate();
            break;
         case 1:
            colorStr = colorHex;
            invalidate();
            break;
         case 2:
            colorStr = colorHex;
            invalidate();
            break;
         case 3:
            colorStr = colorHex;
            invalidate();
            break;
         default:
            colorStr = colorHex;
            invalidate();
            break;
      }
   }

   @Override
   public void setTypeface3(Typeface font) {

   }

   @Override
   public void reset2() {

   }
}
