/*
 * Draws a storage gauge as a custom view. It layers three thick arc segments, a dashed white
 * circle, a thick white inner track with a progress arc in the theme colour and 36 black tick
 * gaps, then adds a centred value text and a white icon in the top-left corner. The sweep gradient
 * is built once in the constructor and again in setColor, and onDraw only reuses it. Outside
 * preview it schedules a WidgetUpdateTask after 350 ms and installs a touch handler, and
 * startUpdates posts the task again.
 */
package app.gauge5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.geometry.ShapeMath;
import androidx.core.graphics.drawable.DrawableCompat;
import app.paint.PaintUtils;

public final class StorageGauge2 extends RelativeLayout implements MetricView {
    public final Context context;
    public String colorHex;
    public String valueText = "";  // e.g. "55%"
    public Typeface typeface;
    public final float width;
    public final float height;
    public final float strokeWidth;
    public final float radius;  // Arc radius
    public final float centerX;
    public final float centerY;
    public final Paint paint;   // Single reusable paint
    public final RectF arcBounds; // Reusable RectF for drawing arcs
    public SweepGradient gradient;
    public final DashPathEffect dashEffect;
    public final Drawable icon;

    /**
     * Gradient positions shared by the constructor and setColor; their length must match the six
     * colours.
     */
    public final float[] stops = new float[]{0.0f,0.125f,0.375f,0.625f,0.875f,1.0f};
    public float startOffset;
    public float endOffset;

    /**
     * Progress sweep in degrees; the preview value 208.8 is 58% of 360, matching the "58%" preview
     * text.
     */
    public float sweepAngle = 340.00f;   // Arc sweep angle
    public long frameDuration;
    public long lastTime;
    public boolean animating;
    public boolean pressed;
    public long startTime;
    public long frameDelay;

    public StorageGauge2(final float width, final float height, final Context context, Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // For width 400: strokeWidth 10, radius 190 and centre (200, height/2).
        strokeWidth = width/40f;
        radius = width/2 - strokeWidth;
        centerX = width/2f;
        centerY = height/2f;

        dashEffect = new DashPathEffect(new float []{5, 3}, 1);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Six identical colours make the sweep shader one uniform colour.
        int colors[] = {
                ShapeMath.parseColorConcat("#BF",colorHex),ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),ShapeMath.parseColorConcat("#BF",colorHex)};
        gradient = new SweepGradient(centerX, centerY, colors, stops);
        arcBounds = new RectF();
        icon = context.getResources().getDrawable(R.drawable.ram_storage);
        // Preview shows fixed values; otherwise schedule updates and handle touches
        if(isPreview){
            sweepAngle = 208.79999f;
            valueText = "58" + "%";
        }else{
            // new Handler() binds to the calling thread's Looper, so construction must happen on a
            // thread that has one.
            new Handler().postDelayed(new WidgetUpdateTask(StorageGauge2.this, 0), 350L);
            setOnTouchListener(new ViewTouchHandler(StorageGauge2.this, context, width, height, context, 22));
        }
     }

    @Override
    public final void setColor(String colorText){
        colorHex = colorText;
        // onDraw never rebuilds the gradient, so a colour change must rebuild it here or the outer
        // arcs keep the old colour.
        int colors[] = {ShapeMath.parseColorConcat("#BF",colorHex), ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex), ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex), ShapeMath.parseColorConcat("#BF",colorHex)};
        gradient = new SweepGradient(width/2f, height/2f, colors, stops);
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface){
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel(){

    }

    @Override
    public final void startUpdates() {
        new Handler().postDelayed(new WidgetUpdateTask(StorageGauge2.this, 0), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 4f);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setShader(gradient);
        // The outer arcs sit at 80% of radius with a 4×strokeWidth stroke; for radius 190 that is
        // a 152 radius and a 40 px stroke.
        float halfRadius = radius * 80 / 100;
        arcBounds.set(
                centerX - halfRadius,
                centerY - halfRadius,
                centerX + halfRadius,
                centerY + halfRadius
        );

        // Three segments of 150°, 80° and 60° start at 60°, 235° and 335°; the gaps of 25°, 20°
        // and 25° make up the rest of the full circle.
        canvas.drawArc(arcBounds, 60f, 150, false, paint);
        canvas.drawArc(arcBounds, 60f + 175f, 80, false, paint);
        canvas.drawArc(arcBounds, 60f + 275f, 60, false, paint);

        // 2. Thin dashed white circle
        paint.setShader(null);
        // Clearing the shader just above is required, or the gradient would replace this white.
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(dashEffect);
        // The dashed circle sits at 60% of radius, 114 for radius 190.
        halfRadius = radius * 60/100;
        arcBounds.set(centerX - halfRadius, centerY - halfRadius, centerX + halfRadius, centerY + halfRadius);
        canvas.drawArc(arcBounds, 0f, 360f, false, paint);

        // 3. Main ring track
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        // The dash effect is cleared above, so this draws solid; a stroke of width/10 (40 for
        // width 400) on a 40% radius (76) makes a thick band spanning 56..96 from the centre.
        paint.setStrokeWidth(width / 10);
        paint.setColor(0xFFFFFFFF);
        halfRadius = radius * 40/100;
        arcBounds.set(centerX - halfRadius, centerY - halfRadius, centerX + halfRadius, centerY + halfRadius);
        paint.setColor(0xFFFFFFFF);
        canvas.drawArc(arcBounds, -89.5f, 360f, false, paint);

        // 4. Progress arc
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        // Uses the track's bounds and stroke, so the coloured sweep overlays it clockwise from 12
        // o'clock.
        canvas.drawArc(arcBounds, -90.5f, sweepAngle, false, paint);

        // 5. Knocked out ticks (black arcs)
        paint.setColor(Color.BLACK);
        // 36 one-degree black slivers centred on every multiple of 10°, drawn last so they cut
        // through the track and the progress arc.
        float tickAngle = -.5f;
        while(tickAngle < 360){
            canvas.drawArc(arcBounds, tickAngle, 1f, false, paint);
            tickAngle += 10f;
        }

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(width/10);
        paint.setTextSize(height/10f);
        paint.setTypeface(typeface);

        // Center the percentage text
        int textX = (int) centerX - (int) (paint.measureText(valueText) / 2f);
        canvas.drawText(valueText, textX, (int) ((int) centerY - (paint.ascent() + paint.descent()) / 2f), paint);

        if(icon != null){
            // The icon is a square of 8×strokeWidth at 3% of width and 5% of height; a 400×400
            // view gives x 12..92 and y 20..100.
            float left = width*3/100;
            float top = height*5/100;
            float size = strokeWidth * 8;
            icon.setBounds((int) left, (int) top, (int) (left + size), (int) (size + top));
            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }
}
