/*
 * Draws a battery gauge: a broken outer ring of three gradient arcs, a dashed white ring, a thick
 * inner ring that is white in full with a colored arc of arcAngle degrees from the top and black
 * gaps every 10°, the label in the middle and an icon in the top-left corner. The constructor
 * derives geometry from width and height and builds the gradient once; setLabel rebuilds it for a
 * new color and onDraw only reuses it. One Paint serves every step, so each group resets style,
 * width, shader, effect and color before drawing. With isPreview true it shows a fixed 70% sample;
 * otherwise it posts a delayed ViewRefresher and installs a ViewTouchHandler.
 */
package app.battery;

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

import androidx.core.graphics.drawable.DrawableCompat;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.R;

public final class BatteryGaugeView3 extends RelativeLayout implements  ViewListener
{

    public float touchX;
    public float touchY;
    public boolean enabledFlag;
    public boolean animatingFlag;
    public int percent;

    public final Paint paint ;

    /**
     * Gradient positions shared by the constructor and setLabel; must match the six-color arrays
     * in length.
     */
    public final float[] stops;
    public   SweepGradient radial;

    public final   Context context;

    public final float width;
    public final float height;

    /**
     * Text drawn at the center; empty after construction unless isPreview is true.
     */
    public String label;
    /**
     * Sweep in degrees of the colored inner arc, starting from the top.
     */
    public float arcAngle;

    public String colorHex;

    public Typeface typeface;

    /**
     * width/40, used as the stroke unit: outer arcs are 4 times it, the dashed ring 1 time and the
     * icon 8 times.
     */
    public final float  textOffset;
    public final float  radius;
    public final float  centerX;
    public final float  centerY;

    public final DashPathEffect  effect;
    public final RectF oval=new RectF();
    public final Drawable icCharging,icPower;
    /**
     * The drawable onDraw shows; the constructor points it at icCharging.
     */
    public  Drawable icCurrent;


    public BatteryGaugeView3(float width, float height, Context context, Typeface batteryTypeface,
                             String arcColorHex, boolean isPreview)
    {
        super(context);

        this.label="";
        this.arcAngle =340.0f;

        paint =new Paint(Paint.ANTI_ALIAS_FLAG);

        stops=new float[]{0f, 0.125f,
                0.375f, 0.625f,
                0.875f,1};

        this.context=context;
        this.width=width;
        this.height=height;
        colorHex=arcColorHex;
        typeface=batteryTypeface;

        this.textOffset =this.width/40f;
        this.radius =this.width/2-textOffset;
        this.centerX =this.width/2;
        this.centerY =this.height/2;

        this.effect =new DashPathEffect(new float[]{5,3},1);



        // Six identical colors, so the gradient is one flat color.
        int[] colors = { ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex) };







        this.radial= new SweepGradient(centerX, centerY, colors, stops);

        this.icCharging =context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
        this.icPower =context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
        this.icCurrent=this.icCharging;
        // -1 is Color.WHITE; onDraw tints icCurrent again before each draw.
        DrawableCompat.setTint(icCharging, -1);



        if(isPreview)
        {
            this.label ="70%";
            // 252 equals 70% of 360, matching the "70%" label.
            this.arcAngle =252.0f;
        }
        else
        {

            // new Handler() needs a Looper on the calling thread; the ViewRefresher runs 350 ms
            // later.
            Handler handler = new Handler();
            ViewRefresher refresher = new ViewRefresher(this, 27);
            boolean enabled = ThemeState.enabled;
            handler.postDelayed(refresher, 350);
            this.setOnTouchListener(new ViewTouchHandler(this, context,
                    width, height, context, 7));
        }

    }


    /**
     * Stores a color, not text; radial is cached, so it is rebuilt here, otherwise the outer arcs
     * would keep the old color.
     */
    @Override
    public final void setLabel(String arcColorHex)
    {

        colorHex=arcColorHex;

        int[] colors = {    ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex),
                ShapeMath.parseColorConcat("#BF",colorHex) };

        this.radial= new SweepGradient(width/2, height/2, colors, stops);



        invalidate();

    }

    @Override
    public final void setFont(Typeface arcTypeface)
    {
        this.typeface=arcTypeface;
        invalidate();
    }

    /**
     * Empty: nothing is reloaded and no redraw is requested.
     */
    @Override
    public final void refresh()
    {
    }


    /**
     * Resets nothing: it only schedules another ViewRefresher 350 ms later.
     */
    @Override
    public final void clear()
    {
        Handler handler = new Handler();
        ViewRefresher refresher = new ViewRefresher(this, 27);
        boolean enabled = ThemeState.enabled;
        handler.postDelayed(refresher, 350);
    }





    @Override
    public final void onDraw(Canvas canvas)
    {

        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        // With width 400, textOffset is 10: stroke 40 on a ring of radius 152 (80% of 190),
        // covering 132 to 172 px from the center.
        float strokeWidth=4f*textOffset;
        paint.setStrokeWidth(strokeWidth);


        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"),
                colorHex,
                paint);

        paint.setShader(this.radial);

        float bigRadius=80.0f*radius/100;

        oval.set(centerX-bigRadius, centerY-bigRadius,
                centerX+bigRadius, centerY+bigRadius);


        // Arcs run 60° to 210°, 235° to 315° and 335° to 395° (35°), leaving gaps of 25°, 20° and
        // 25°.
        canvas.drawArc(oval, 60.0f, 150.0f,	false, paint);
        canvas.drawArc(oval, 235.0f, 80.0f,	false, paint);
        canvas.drawArc(oval, 335.0f, 60.0f,	false, paint);

        // Cleared so the white rings use the plain color; while set, the shader would override it.
        paint.setShader(null);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(textOffset);

        // Dashes only the 60% ring (114 px for radius 190); the effect is removed afterwards so
        // the inner ring is solid.
        paint.setPathEffect(effect);


        float dotRadius=60.0f*radius/100;
        oval.set(centerX-dotRadius, centerY-dotRadius,
                centerX+dotRadius, centerY+dotRadius);
        canvas.drawArc(oval, 0.0f, 360.0f,	false, paint);




        paint.setPathEffect(null);

        paint.setStyle(Paint.Style.STROKE );
        // Inner ring of radius 40% of radius (76 px) with stroke width/10 (40 px), so it covers 56
        // to 96 px from the center.
        strokeWidth=width/10f;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);

        float outterArcRadius=40.0f*radius/100;
        oval.set(centerX-outterArcRadius, centerY-outterArcRadius,
                centerX+outterArcRadius, centerY+outterArcRadius);

        paint.setColor(Color.WHITE);
        // Full white circle first, then the colored arc over it, starting half a degree apart.
        canvas.drawArc(oval, -89.5f, 360.0f,	false, paint);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"),
                colorHex,
                paint);
        canvas.drawArc(oval, -90.5f, arcAngle,	false, paint);
        paint.setColor(Color.BLACK);

        // Black 1° arcs every 10° from -0.5° split the inner ring into segments.
        for(float  angle=-0.5f;angle<360.0f;angle+=10.0f)
            canvas.drawArc(oval, angle, 1.0f,	false, paint);

        paint.setColor(Color.parseColor("#FFFFFF"));


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(height/10f);
        paint.setTypeface(typeface);
        // The text moves left by half its width and the baseline moves by -(descent+ascent)/2, so
        // with ascent -30 and descent 8 it sits at centerY+11, centering the glyphs.
        int textWidth=(int)(paint.measureText(label)/2.0f);
        float descent=paint.descent();
        float asent=paint.ascent();
        int textY=(int) ((int) centerY - (descent + asent) / 2);
        canvas.drawText(label,(int)centerX-textWidth , textY , paint);


        if(icCurrent != null)
        {


            // Square icon of 8 textOffsets placed 3% and 5% in from the left and top: at 400x400
            // it spans x 12 to 92 and y 20 to 100.
            float x=width*3f/100;
            float y=height*5f/100;
            float imageWidth=textOffset*8f;


            icCurrent.setBounds((int)x,(int)y, (int)(x+imageWidth),
                    (int)(y+imageWidth));
            DrawableCompat.setTint(icCurrent, -1);
            icCurrent.draw(canvas);
        }

    }//onDraw

}//BatteryGaugeView3
