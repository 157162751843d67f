/*
 * Draws a circular RAM gauge as a custom view. It layers a rosette of overlapping circles, a
 * dashed white circle, a white track with a progress arc in the theme colour and 36 black tick
 * gaps. On top come a centred value text, a label near the bottom and a white icon at the top.
 * Geometry is fixed from the size in the constructor, while colour, typeface, label, value text
 * and sweep are mutable fields read on every onDraw. Outside preview the constructor schedules a
 * WidgetUpdateTask after 350 ms and installs a touch handler, and startUpdates posts the same task
 * again.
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
import app.clock.LayoutUtils;

public final class DotRingGauge extends RelativeLayout implements MetricView {
    public final Context context;
    public final float width;
    public final float height;
    public String colorHex;
    public String valueText = "";  // e.g. "55%"
    public Typeface typeface;
    public final float strokeWidth;
    public String ramLabel = "";
    public final float radius;  // Arc radius
    public final float centerX;
    public final float centerY;

    /**
     * Shared by every drawing step in onDraw, so a step must clear what an earlier step left on
     * it, such as the shader or the dash effect.
     */
    public final Paint paint;   // Single reusable paint
    public final RectF arcBounds; // Reusable RectF for drawing arcs
    public SweepGradient gradient;
    public final DashPathEffect dashEffect;
    public final Drawable icon;

    public double angle;
    public float dotX;
    public long frameTime;
    public long lastTime;
    public float startOffset;
    public float endOffset;
    /**
     * Degrees of the progress arc out of a full 360; the preview value 208.8 is 58% of 360,
     * matching the "58%" preview text.
     */
    public float sweepAngle = 340.00f;   // Arc sweep angle
    public boolean animating;
    public boolean pressed;
    public long frameStart;
    /**
     * Scratch radius reused in onDraw for the rosette, the dashed circle and the track, in that
     * order.
     */
    public float ringRadius;
    public long frameEnd;

    public DotRingGauge(final float width, final float height, final Context context, Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // All geometry scales with width: for width 400, strokeWidth is 10, radius 190 and the
        // centre is (200, height/2).
        strokeWidth = width/40f;
        radius = width/2 - strokeWidth;
        centerX = width/2f;
        centerY = height/2f;

        // Dashes of 5 px on and 3 px off, starting 1 px into the pattern.
        dashEffect = new DashPathEffect(new float []{5, 3}, 1);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
        icon = context.getResources().getDrawable(R.drawable.ram_storage);
        ramLabel = context.getResources().getString(R.string.ram);
        // Preview shows fixed values; otherwise schedule updates
        if(isPreview){
            sweepAngle = 208.79999f;
            valueText = "58" + "%";
        }else{
            // new Handler() binds to the calling thread's Looper, so the view must be built on a
            // thread that has one, normally the UI thread.
            new Handler().postDelayed(new WidgetUpdateTask(DotRingGauge.this, 1), 350L);
        }

        if(!isPreview) setOnTouchListener(new ViewTouchHandler(DotRingGauge.this, context, width, height, context, 23));
     }

    /**
     * Centres text on both axes: x backs off half the measured width, and because ascent is
     * negative the baseline drops by half the glyph height; with ascent -30 and descent 8 the
     * baseline lands at centerY + 11.
     */
    public static void drawCenteredText(String text, int centerX, int centerY, Paint paint, Canvas canvas) {
        int textX = centerX - (int) (paint.measureText(text) / 2f);
        canvas.drawText(text, textX, (int) (centerY - (paint.ascent() + paint.descent()) / 2f), paint);
    }

    @Override
    public final void setColor(String colorText){
        // onDraw rebuilds the gradient from colorHex on every frame, so storing the value and
        // invalidating is enough to recolour.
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
        // Posts the same task with the same 350 ms delay that the constructor uses outside
        // preview.
        new Handler().postDelayed(new WidgetUpdateTask(DotRingGauge.this, 1), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All six colours come from the same input, so the sweep shader paints one uniform colour;
        // the stops array must keep the same length of six.
        int colors[] = {
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"),colorHex), LayoutUtils.appendAndParseColor(new StringBuilder("#BF"),colorHex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"),colorHex), LayoutUtils.appendAndParseColor(new StringBuilder("#BF"),colorHex),
                LayoutUtils.appendAndParseColor(new StringBuilder("#BF"),colorHex), LayoutUtils.appendAndParseColor(new StringBuilder("#BF"),colorHex)};
        gradient = new SweepGradient(width/2f, height/2f, colors, new float[]{0.0f,0.125f,0.375f,0.625f,0.875f,1.0f});

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth/4f);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setShader(gradient);
        // Rosette of 18 circles (i = 20..360 in 20° steps), each with a radius of 40% of radius,
        // centred on a small ring at 15% of radius; for radius 190 that gives circles of 76 around
        // a ring of 28.5.
        ringRadius = radius * 15/100;
        for(int i=20; i<=360; i+=20){
            angle = Math.PI*i/180;
            dotX = (float) ShapeMath.cosineOffset(angle, ringRadius, centerX);
            float dotY = (float) ShapeMath.sineOffset(angle, ringRadius, centerY);
            canvas.drawCircle(dotX, dotY, radius*40/100, paint);
        }

        // 2. Thin dashed white circle
        paint.setShader(null);
        // Clearing the shader just above is required, otherwise the gradient would override this
        // white.
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(dashEffect);
        // For radius 190 the dashed circle sits at 114.
        ringRadius = radius * 60/100;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 0f, 360f, false, paint);

        // 3. Main ring track
        paint.setPathEffect(null);
        // The dash effect is removed just above, so the track and progress arc draw solid.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFFFFFFFF);
        ringRadius = radius * 70/100;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        paint.setColor(0xFFFFFFFF);
        // The track is a full white circle at 70% of radius (133 for radius 190); canvas angles
        // run clockwise from 3 o'clock, so -89.5° and the progress start of -90.5° both sit at 12
        // o'clock.
        canvas.drawArc(arcBounds, -89.5f, 360f, false, paint);

        // 4. Progress arc
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
        // Uses the track's bounds and stroke, so the coloured sweep covers the white track
        // clockwise from the top.
        canvas.drawArc(arcBounds, -90.5f, sweepAngle, false, paint);

        // 5. Knocked out ticks (black arcs)
        paint.setColor(Color.BLACK);
        // Drawn after the track and progress arc so they cut gaps through both: 1° black slivers
        // at -0.5, 9.5, … 349.5, 36 in all, each centred on a multiple of 10°.
        float tickAngle = -.5f;
        while(tickAngle < 360){
            canvas.drawArc(arcBounds, tickAngle, 1f, false, paint);
            tickAngle += 10f;
        }

        paint.setColor(Color.WHITE);
        // Text needs FILL, because the paint is still in STROKE mode from the rings.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(width/10);
        paint.setTypeface(typeface);
        paint.setTextSize(height/10f);
        drawCenteredText(valueText, (int) centerX, (int) centerY, paint, canvas);

        paint.setTextSize(height/14f);
        // The label baseline sits at 90% of height, using a smaller size than the value (height/14
        // against height/10).
        drawCenteredText(ramLabel, (int) centerX, (int) height * 90 / 100, paint, canvas);

        if(icon != null){
            // The icon box is 8×strokeWidth wide and 6×strokeWidth tall, centred horizontally near
            // the top; for a 400×400 view it spans x 160..240 and y 4..64.
            float iconCenterX = width*50/100;
            float halfWidth = strokeWidth * 4;
            float top = height*1/100;
            icon.setBounds((int) (iconCenterX - halfWidth), (int) top, (int) (halfWidth + iconCenterX), (int) (strokeWidth * 6 + top));
            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }
}
