/*
 * Draws a RAM gauge as a custom view from thin concentric rings, eleven 30° arcs, a ring of 36
 * alternately filled and outlined dots, and two lines of centred text laid along a horizontal
 * path. The value sits below the centre and the label above it. Every radius derives from centerX,
 * so the layout follows the width. Outside preview the constructor schedules a WidgetUpdateTask
 * after 350 ms and installs a touch handler; the preview shows fixed "Ram" and "75%".
 */
package app.gauge5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.touch.TouchHandler;

public final class TextPathGauge extends RelativeLayout implements MetricView {
    public final Context context;
    public String colorHex;
    public String valueText = "";  // e.g. "55%"
    public Typeface typeface;
    public final float width, height;
    public final float strokeWidth;

    public String ramLabel = "";
    public final float centerX;
    public final float centerY;

    public final Paint paint;   // Single reusable paint
    /**
     * Kept apart from paint, so the text size, alignment and colour do not disturb the ring
     * drawing.
     */
    public final TextPaint textPaint;   // Single reusable paint
    public final RectF arcBounds; // Reusable RectF for drawing arcs
    public double angleRad;
    public float dotX, dotY;
    public double angleDeg;
    /**
     * Reused on every frame, and onDraw resets it before rebuilding the baseline.
     */
    public final Path textPath;
    public long lastTime;
    public float startOffset;
    public float endOffset;
    public boolean animating;
    public boolean pressed;
    public long frameStart;
    /**
     * Scratch radius reused for the inner circles, the arc ring and the dot ring.
     */
    public float ringInner;
    public int dotIndex;
    public long frameTime;

    public TextPathGauge(final float width, final float height, final Context context, Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.width = width;
        this.height = height;

        // For width 400: strokeWidth 10 and centerX 200.
        strokeWidth = width/40f;
        centerX = width/2f;
        centerY = height/2f;

        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
        ramLabel = context.getResources().getString(R.string.ram);
        // Preview shows fixed values; otherwise schedule updates
        if(isPreview){
            ramLabel = "Ram";
            valueText = 75 + "%";
        }else{
            // new Handler() binds to the calling thread's Looper, so the view must be built on a
            // thread that has one.
            new Handler().postDelayed(new WidgetUpdateTask(TextPathGauge.this, 2), 350L);
        }

        if(!isPreview) setOnTouchListener(new TouchHandler(TextPathGauge.this, context, context, 13));
     }

    @Override
    public final void setColor(String colorText){
        colorHex = colorText;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface){
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel(){
        ramLabel = context.getResources().getString(R.string.ram);
        invalidate();
    }

    @Override
    public final void startUpdates() {
        new Handler().postDelayed(new WidgetUpdateTask(TextPathGauge.this, 2), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);

        paint.setStrokeWidth(strokeWidth/5);
        PaintUtils.applyColor(PaintUtils.applyStyle(paint, Paint.Style.STROKE, "#"), colorHex, paint);

        angleDeg = 10;
        // Three thin concentric circles: theme colour at ringOuter, half-transparent white
        // 0.5×strokeWidth inside it, then theme colour again a full strokeWidth inside; for width
        // 400 that gives 185, 180 and 175.
        float ringOuter = centerX - strokeWidth*3/2;
        ringInner = ringOuter;

        canvas.drawCircle(centerX,centerY,ringOuter,paint);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawCircle(centerX,centerY,ringInner-strokeWidth/2,paint);

        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle(centerX, centerY, ringInner-strokeWidth,paint);

        paint.setStrokeWidth(strokeWidth/2);

        // The arc ring sits at centerX - 5×strokeWidth (150 for width 400) and holds eleven 30°
        // arcs starting every 50° from 10°, that is at 10, 60, … 510, so the last four start past
        // a full turn.
        ringInner = centerX - strokeWidth*5;
        arcBounds.set(centerX-ringInner,centerY-ringInner,centerX+ringInner,centerY+ringInner);
        angleDeg = 10;
        for(int i=0;i<=10;i++){
            canvas.drawArc(arcBounds, (float) angleDeg, 30, false, paint);
            angleDeg += 50;
        }

        angleDeg = 10;
        // The dot ring radius for width 400 is 200 - 66.7 - 20 ≈ 113.3; it holds 36 dots 10° apart
        // from 10° to 360°, with even indices filled and odd ones outlined.
        ringInner = centerX-centerX/3-strokeWidth*2;
        for(int i=0;i<=35;i++){
            angleRad = Math.PI*angleDeg/180;
            dotX = (float) ShapeMath.sineOffset(angleRad, ringInner, centerX);
            dotY = (float) ShapeMath.cosineOffset(angleRad, ringInner, centerY);
            if(i%2 == 0) paint.setStyle(Paint.Style.FILL);
            else paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(dotX,dotY,strokeWidth/2,paint);
            angleDeg += 10;
        }

        paint.setColor(Color.parseColor(PaintUtils.applyStrokeWidth(paint,
                strokeWidth,"#80").append(colorHex).toString()));
        // Same radius as the dot ring, so this circle runs through the dot centres.
        canvas.drawCircle(centerX,centerY, centerX-centerX/3-strokeWidth*2,paint);

        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(6*strokeWidth);
        // CENTER alignment with hOffset 0 puts each string's middle at the path midpoint, centerX.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);

        textPath.reset();
        // The path runs from centerX/2 to 1.5×centerX along centerY, and the vOffset moves text
        // off that line, positive meaning downward.
        textPath.moveTo(centerX - centerX/2, centerY);
        textPath.lineTo(centerX + centerX/2, centerY);

        // The value baseline sits 5×strokeWidth below the centre, and the label below is drawn
        // 1.5×strokeWidth above it.
        canvas.drawTextOnPath(valueText, textPath,0 ,strokeWidth*5,textPaint);

        textPaint.setTextSize(4*strokeWidth);
        canvas.drawTextOnPath(ramLabel, textPath,0 ,-strokeWidth*3/2,textPaint);
    }
}
