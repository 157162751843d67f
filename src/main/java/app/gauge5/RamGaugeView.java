/*
 * Draws an angular RAM gauge on a RelativeLayout: a stroked outline polygon with filled accents, a
 * 250-degree arc band notched with black ticks, white ticks and dots across the open gap, a
 * mirrored percentage and a label. Sizes derive from unit, one fortieth of the width, and the dial
 * centres on (textX, textY), offset left and up from the view centre. onDraw reuses the shared
 * path for every shape and reads colorHex and font each frame, so setColor and setTypeface only
 * store and invalidate. A live view posts a WidgetUpdateTask 350 ms after construction or
 * startUpdates; a preview instead fixes the percentage, label and value and calls buildNeedle.
 */
package app.gauge5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.battery.ViewTouchHandler;
import app.geometry.ShapeMath;
import settings.theme.ThemeLabel;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class RamGaugeView extends RelativeLayout implements MetricView {

  public final float width;
  public final float height;

  public final float unit;
  public final float textY;

  public final TextPaint textPaint;

  public final float textX;

  /**
   * Shared by buildNeedle, which writes the needle into it, and onDraw, which resets it for each
   * outline, accent and text line.
   */
  public final Path path;
  public final RectF bounds;
  public final float cX;
  public final float ringRadius;
  
  /**
   * Set in onDraw to r2 - 10 units, which is cX - 11 units, 90 at width 400.
   */
  public float arcRadius;
  public long animEndTime, animStartTime, idleSince,lastDrawTime;
  public float needleStartX,needleMidX,needleTipX;
  public  Typeface font;
  /**
   * dotX keeps only the x of the last dot drawn.
   */
  public double needleAngle,dotX;
  public Paint paint;
  public  float inset;
  public  float cY;
  public  float r2;

  public String colorHex;

  public final Context ctx;

  /**
   * Starts at 340; the preview sets 63 and passes it to buildNeedle.
   */
  public float value=34*10;
  /**
   * textSpeed is drawn as the label and percentText as the mirrored number inside the dial.
   */
  public String textSpeed="",percentText="";

  public ValueAnimator animator;

  public float baseValue, targetValue;

  public boolean animating,running;

  public RamGaugeView(float width, float height, Context context, Typeface font, String type,boolean showingPreview) {
    super(context);
    this.ctx=context;
    this.width=width;
    this.height = height;
    this.colorHex = type;
    this.font=font;

    unit = width/40;
    inset = unit;
    cX = width/2;
    cY = height/2;
    ringRadius = cX-5*unit;

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(unit*7);
    
   textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(unit*4);

    
    //outer circle
    inset = unit;
    cY = height/2;
    r2=cX-unit;
    // Centre of the dial arc and baseline of the percentage; with width and height 400 this is
    // (180, 170).
    textX=cX-2*unit;
    textY=cY-3*unit;
    
    // This paint replaces the one built above, so strokes start at a quarter unit in the theme
    // colour.
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#"+type));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(inset/4);
    
    
    
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setStrokeWidth(inset/2);
    textPaint.setColor(Color.parseColor("#"+type));
        
    path = new Path();
    bounds = new RectF();
    bounds.set(cX - ringRadius, cY - ringRadius, cX + ringRadius, cY + ringRadius);
    textSpeed=context.getResources().getString(R.string.ram);
	
	// Only the live view reacts to touch; the preview gets no listener.
	if(!showingPreview){
	    setOnTouchListener(new ViewTouchHandler( this, context, this.width, this.height,  context,24));
	    }
    	Handler h;
    	
    if(showingPreview){
    	
        percentText="35%";
       
        this.value=63;
        // The preview label comes from the cached theme entry under "RAM", which must exist and be
        // a ThemeLabel.
        textSpeed =((ThemeLabel)ThemeState.keyboardCache.get("RAM")).label;
         buildNeedle(this.value);
        
    } else {
    	// Handler() binds to the calling thread's Looper, so the task runs on the thread that
    	// built the view after 350 ms.
    	h = new Handler();
    	WidgetUpdateTask task = new WidgetUpdateTask(this,5);
    	boolean active = ThemeState.active;
    	h.postDelayed(task,350L);
    	}
   }

	@Override
public final void setColor(String type){
    
    // Only stores the string; onDraw parses it with a "#" prefix on every frame.
    this.colorHex=type;
    invalidate();
}

	@Override
public final void setTypeface(Typeface font){
    
    this.font=font;
    invalidate();
}

@Override
public final void resetLabel(){
    
    
    textSpeed =ctx.getResources().getString(R.string.ram);
    // Ellipsized to 9 units using textPaint's current size, which is 3 units after any draw
    // because onDraw ends on that size.
    textSpeed = (String)TextUtils.ellipsize(textSpeed, (TextPaint)textPaint, 9*inset, TextUtils.TruncateAt.END);
    invalidate();
}

 
    @Override
public final void startUpdates(){
    // Same scheduling as the constructor's live branch, passing 5 where the dial view passes 6;
    // each call posts its own task.
    Handler h;
    
    h = new Handler();
    WidgetUpdateTask task = new WidgetUpdateTask(this,5);
    boolean active = ThemeState.active;
    h.postDelayed(task,350L);
    
}

    /**
     * Builds a needle in path: two base points 2 units out at angles 90 degrees either side of
     * lAngle = -90 - value, and a tip ringRadius out at lAngle. Value 63 gives lAngle -153 and
     * base angles -243 and -63. onDraw resets path before drawing anything, so this shape does not
     * survive the next frame.
     */
    public final void buildNeedle(float value) {
        Path path = this.path;
        path.reset();

        double midX = cX;
        double midY = cY;

        // Base triangle
        double size = unit * 2;
        double size2 = ringRadius;

        float lAngle = -90f-value;
        double angle = needleAngle = (lAngle-90f) * Math.PI / 180;

        needleStartX = (float) ShapeMath.sineOffset(angle, size, midX);
        float startY = (float) ShapeMath.cosineOffset(needleAngle, size, midY);
        path.moveTo(needleStartX, startY);

        needleMidX = (float) ShapeMath.sineOffset(needleAngle = (90f+lAngle)* Math.PI / 180, size, midX);
        float midYOff = (float) ShapeMath.cosineOffset(needleAngle, size, midY);
        path.lineTo(needleMidX, midYOff);

        angle = needleAngle = lAngle * Math.PI / 180;

        needleTipX = (float) ShapeMath.sineOffset(angle, size2, midX);
        float y = (float) ShapeMath.cosineOffset(needleAngle, size2, midY);
        path.lineTo(needleTipX, y);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(inset/4);
        paint.setColor(Color.parseColor("#"+colorHex));
        // The second stroke width wins, so outlines use a third of a unit.
        paint.setStrokeWidth(inset/3);
        
        // A closed outline runs from the top right down the right edge, across a bottom notch near
        // mid-width and back up the left side; its corners are unit multiples or fractions of
        // width and height.
        path.reset();
        path.moveTo(width-5*inset, inset);
        path.lineTo(width-inset, inset*3);
        path.lineTo(width-inset, 4*inset);
        path.lineTo(width-5*inset, 6*inset);
        path.lineTo(width-5*inset, 2*height/3-2*inset);
        path.lineTo(width-12*inset, 7*height/10);
        path.lineTo(width-12*inset, 7*height/10+2*inset);
        path.lineTo(width-7*inset, 7*height/10+5*inset);
        path.lineTo(width-7*inset, height-5*inset);
        path.lineTo(width/2, height-5*inset);
        path.lineTo(width/2-2*inset, height-7*inset);
        path.lineTo(width/2-6*inset, height- inset);
        path.lineTo(width/6, height- inset);
        path.lineTo(inset,height-width/6);
        path.lineTo(inset, height/3);
        path.lineTo(width/3, inset);
        path.lineTo(width-5*inset, inset);
        path.close();
        canvas.drawPath(path, paint);
        
        // Filled accents: a 1-unit bar inside the right edge, a diagonal slash near the top left
        // and a corner triangle with 6-unit legs. Resetting path between them keeps each shape
        // separate.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width-5*inset, 6*inset);
        path.lineTo(width-5*inset, 2*height/3-2*inset);
        path.lineTo(width-6*inset, 2*height/3-4*inset);
        path.lineTo(width-6*inset, 8*inset);
        path.lineTo(width-5*inset, 6*inset);
        canvas.drawPath(path, paint);
        
        path.reset();
        path.moveTo(width/4,inset);
        path.lineTo(inset,height/4);
        path.lineTo(inset,height/4-2*inset);
        path.lineTo(width/4-2*inset,inset);
        path.lineTo(width/4,inset);
        canvas.drawPath(path, paint);
        
        path.reset();
        path.moveTo(0,0);
        path.lineTo(6*inset,0);
        path.lineTo(0,6*inset);
        path.lineTo(0,0);
        canvas.drawPath(path, paint);
        
        
        paint.setStrokeWidth(2*inset);
        paint.setStyle(Paint.Style.STROKE);
        
        double rOfSet;
        arcRadius = r2-(10*inset);
        bounds.set(textX-arcRadius,textY-arcRadius,textX+arcRadius,arcRadius+textY);
        // The band runs clockwise from 70 to 320 degrees, leaving a 110-degree gap from 320 round
        // to 70.
        canvas.drawArc(bounds,70,250, false, paint);
        
        paint.setColor(Color.parseColor("#000000"));
        // Black 1-degree notches every 18 degrees, 14 of them from 70 to 304, since the next step,
        // 322, passes 320.
        for (rOfSet=70;rOfSet<=320;rOfSet+=18) {
            canvas.drawArc(bounds,(float) (rOfSet),1, false, paint);
        }
        
        paint.setColor(Color.parseColor("#ffffff"));
        // Seven white ticks fill the gap from 320 to 428 degrees, each with a dot 10 degrees
        // further on; the last dot lands at 438, which is 78, over the band start. Style flips
        // each pass because ticks stroke and dots fill.
        for (rOfSet=320;rOfSet<430;rOfSet+=18) {
           paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(bounds,(float) (rOfSet),1, false, paint);
            paint.setStyle(Paint.Style.FILL);
            dotX = Math.cos(Math.toRadians(rOfSet+10))*arcRadius+textX;
            double dotY = Math.sin(Math.toRadians(rOfSet+10))*arcRadius+textY;
            canvas.drawCircle((float)dotX,(float)dotY,(float)inset/6, paint);
        }
        
        
           path.reset();
           textPaint.setTypeface(font);
           // A horizontal path across the arc's diameter through textY; centre alignment places
           // the percentage on textX and vOffset 2 units lowers it.
           path.moveTo(textX-arcRadius,textY);
           path.lineTo(arcRadius+textX,textY);
           textPaint.setColor(Color.parseColor("#ffffff"));
           textPaint.setTextAlign(Paint.Align.CENTER);
           textPaint.setTextSize(5*inset);
           
           //------FLIP MIRROR TEXT
           canvas.scale(-1f, 1f, textX,textY);
           // The scale mirrors about x = textX and is not undone, so the label below is mirrored
           // too: its path from 0 to width/2 lands from 2*textX down to 2*textX - width/2, 360 to
           // 160 at width 400.
           canvas.drawTextOnPath(percentText, path, 0, 2*inset, textPaint);
           
           textPaint.setTextSize(3*inset);
           path.reset();
           // The label line sits at height/15, with a 2-unit vOffset below it.
           path.moveTo(0, height/15);
           path.lineTo(width/2, height/15);
           canvas.drawTextOnPath(textSpeed, path, 0, 2*inset, textPaint);
    }
}
