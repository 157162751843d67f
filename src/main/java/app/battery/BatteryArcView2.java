/*
 * Draws a semicircular battery gauge: ten arcs across the upper half of a circle, going from faint
 * to opaque in one color, with a white needle triangle and hub, and a text line near the bottom.
 * All geometry is fixed from the size passed to the constructor. buildNeedlePath fills the shared
 * path, and onDraw strokes that path unchanged, so the needle moves only when buildNeedlePath runs
 * again. Preview mode fixes the text at 70% and sets a matching needle; live mode installs a touch
 * handler and posts a ViewRefresher 350 ms later.
 */
package app.battery;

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

import app.geometry.ShapeMath;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;

public final class BatteryArcView2 extends RelativeLayout implements ViewListener {
    public final Context context;

    // Fields.
    public String label;
    public String colorHex;
    public Typeface typeface;

    public final float width;
    public final float height;
    public final float centerX;
    public final float centerY;
    public final float unit;
    public final float radius;
    public boolean flat;

    // Paints.
    public final Paint paint;
    public final TextPaint textPaint;
    public boolean highlighted;

    // Paths.
    public final Path path;
    private final Path textLine = new Path();
    public int count;
    public float ringEnd;
    public float pointAX;
    public float pointBX;
    public float pointCX;
    public double angleRad;

    // Arcs.
    public final RectF bounds;
    public float ringStart;

    // Text.
    public String percentText = "";

    public BatteryArcView2(float viewWidth, float viewHeight, Context context, Typeface typeface, String colorHex, boolean animated) {
        super(context);

        this.context = context;
        width = viewWidth;
        height = viewHeight;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Every size scales from unit, a fortieth of the width: for a 400 px wide view, unit is
        // 10, centerX is 200 and radius is 150.
        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;
        radius = centerX - 5 * unit;

        // Paints.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setStyle( Paint.Style.FILL);
        textPaint.setTextAlign( Paint.Align.CENTER);
        textPaint.setTextSize( unit * 4);
        path = new Path();

        bounds = new RectF();
        // The 7-unit arc stroke is centered on radius, and radius sits 5 units in from centerX, so
        // the outer edge of the arcs stays 1.5 units inside the left and right view edges.
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        label = context.getResources().getString(R.string.battery);

        if (!animated) {
            this.setOnTouchListener(new ViewTouchHandler(this, context, viewWidth, viewHeight, context, 1));
        }

        if (animated) {
            // Preview shows a fixed level.
            label = ThemeState.keyboardCache.get("BATTERY").label;
            this.percentText = "70%";

            // 126 is 70 percent of the 180-degree gauge span, which matches the fixed "70%" text.
            buildNeedlePath(126);
        }
        else {
            // Live mode leaves percentText empty, so the text line ends in " : " until something
            // else sets it.
            new Handler().postDelayed( new ViewRefresher(this, 5), 350L);
        }
    }

    /**
     * Stores the color that onDraw appends to each alpha prefix, then invalidates so the next draw
     * uses it.
     */
    @Override
    public final void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        label = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear() {
        new Handler().postDelayed( new ViewRefresher(this, 5), 350L);
    }

    // Builds the needle triangle for the given rotation.
    public final void buildNeedlePath(float rotation) {
        // onDraw draws this path as it stands, so the needle stays until it is rebuilt here.
        path.reset();
        // Mirrors the gauge rotation into a drawing angle: 126 becomes -216, so the two base
        // corners use -306 and -126 degrees and the tip uses -216.
        rotation = -90 - rotation;
        double needleBase = unit * 2;

        angleRad = (rotation - 90) * Math.PI / 180;
        pointAX = (float) ShapeMath.sineOffset(angleRad, needleBase, centerX);
        path.moveTo(pointAX, (float) ShapeMath.cosineOffset(angleRad, needleBase, centerY));

        angleRad = (rotation + 90) * Math.PI / 180;
        pointBX = (float) ShapeMath.sineOffset(angleRad, needleBase, centerX);
        path.lineTo(pointBX, (float) ShapeMath.cosineOffset(angleRad, needleBase, centerY));

        angleRad = rotation * Math.PI / 180;
        pointCX = (float) ShapeMath.sineOffset(angleRad, radius, centerX);
        path.lineTo(pointCX, (float) ShapeMath.cosineOffset(angleRad, radius, centerY));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface( typeface);
        paint.setColor( Color.RED);
        paint.setStyle( Paint.Style.STROKE);
        paint.setStrokeWidth( 7*unit);

        // Each entry is "#", a two-digit alpha and colorHex, so Color.parseColor accepts it only
        // when colorHex is six hex digits, and throws IllegalArgumentException otherwise; alpha
        // rises from 0x40 to 0xFF across the gauge.
        String[] colors = {
            "#40"+ colorHex,
            "#59"+ colorHex,
            "#73"+ colorHex,
            "#8C"+ colorHex,
            "#A6"+ colorHex,
            "#BF"+ colorHex,
            "#D9"+ colorHex,
            "#E6"+ colorHex,
            "#F2"+ colorHex,
            "#FF"+ colorHex
        };

        // Ten 18-degree slots start at 180 degrees (the left side) and run clockwise over the top
        // to 360. The first nine sweep 16 degrees, leaving a 2-degree gap, and the last sweeps the
        // full 18 so the gauge ends exactly at the right side; slot 3, for example, covers 234 to
        // 250.
        for( int i = 0; i <= 9; i++) {
            if( i == 9) {
                paint.setColor( Color.parseColor( colors[i]));
                canvas.drawArc( bounds, i * 18 + 180, 18, false, paint);
            }
            else {
                paint.setColor( Color.parseColor( colors[i]));
                canvas.drawArc( bounds, i * 18 + 180, 16, false, paint);
            }
        }

        // The needle triangle is filled white by textPaint.
        canvas.drawPath( path, textPaint);

        canvas.drawCircle( centerX, centerY, unit * 2, textPaint);

        paint.setColor( Color.parseColor("#000000"));
        paint.setStyle( Paint.Style.STROKE);
        paint.setStrokeWidth( unit/5);
        canvas.drawCircle( centerX, centerY, unit / 2, paint);

        textLine.reset();
        // The text follows a horizontal line across the full width at three quarters of the
        // height, and center alignment puts it midway along that line.
        textLine.moveTo( 0, height * 3 /4);
        textLine.lineTo( width, height * 3 /4);

        canvas.drawTextOnPath( label + " : " + percentText, textLine, 0, 0, textPaint);

        textLine.reset();
    }
}
