/*
 * Draws a ring gauge with three thick gradient-shaded arcs on the outside, a white dashed ring, an
 * inner white ring whose themed arc spans sweepAngle degrees and is cut by black ticks, the value
 * text at the center and a white icon in the top-left corner. Geometry comes from the width at
 * construction. colorHex, typeface, valueText and sweepAngle are read at draw time. The
 * SweepGradient is built in the constructor and rebuilt only by setColor, so onDraw reuses it.
 * Outside preview a StatusUpdateTask is posted after 350 ms and a touch handler is attached;
 * preview mode shows fixed values.
 */
package app.gauge4;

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

import app.battery.ViewTouchHandler;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;
import androidx.core.graphics.drawable.DrawableCompat;
import com.lw.hitechthemer.launcher.R;

public final class GradientDashRingView extends RelativeLayout implements RingGauge {

    public final float viewWidth;

    public final float viewHeight;

    public final float strokeWidth;

    public final float ringRadius;

    public final float centerX;

    public final float centerY;

    public final Paint paint;

    public final DashPathEffect dashEffect;

    /**
     * Six stop positions, one per color entry; SweepGradient rejects arrays of unequal length.
     * They are shared by the constructor and setColor.
     */
    public final float[] gradientStops = {0.0f, 0.125f, 0.375f, 0.625f, 0.875f, 1.0f};

    /**
     * Holds the colors it was built from, which is why setColor must rebuild it.
     */
    public SweepGradient gradient;

    public final RectF bounds;

    public final Drawable icon;

    public String colorHex;

    public Typeface typeface;

    public String valueText = "";

    public float sweepAngle = 340.0f;

    public float lastTick;

    public long endTime;

    public long startTime;

    public int tickCount;

    public float lastValue;

    public float pendingValue;

    public boolean animating;

    public boolean attached;

    public float outerRadius;

    public float innerRadius;

    public GradientDashRingView(float width, float height, Context context,
                                Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.viewWidth = width;
        this.viewHeight = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // width / 40: 10 for a 400-pixel-wide view. The arcs, the value ring and the icon are
        // sized in multiples of it.
        this.strokeWidth = width / 40.0f;
        // Half the width less one stroke: 190 at width 400. Every ring radius in onDraw is a
        // percentage of it.
        this.ringRadius = (width / 2.0f) - strokeWidth;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.paint = new Paint(1);
        this.dashEffect = new DashPathEffect(new float[]{5.0f, 3.0f}, 1.0f);
        int[] colors = {
                ShapeMath.parseColorConcat("#BF", colorHex),
                ShapeMath.parseColorConcat("#BF", colorHex),
                ShapeMath.parseColorConcat("#BF", colorHex),
                ShapeMath.parseColorConcat("#BF", colorHex),
                ShapeMath.parseColorConcat("#BF", colorHex),
                ShapeMath.parseColorConcat("#BF", colorHex)
        };
        // All six entries are the same theme color with a "#BF" prefix.
        this.gradient = new SweepGradient(centerX, centerY, colors, gradientStops);
        this.bounds = new RectF();
        this.icon = context.getResources().getDrawable(R.drawable.sd_storage);

        if (isPreview) {
            this.valueText = "35%";
            this.sweepAngle = 126.0f;
        } else {
            boolean showingPreview = ThemeState.showingPreview;
            // new Handler() binds to the calling thread's Looper, so a live view must be
            // constructed on a thread that has one.
            new Handler().postDelayed(
                    new StatusUpdateTask(this, 4),
                    350L);
            // Touch handling is attached only to live views; the preview gets none.
            setOnTouchListener(
                    new ViewTouchHandler(this, context, width, height, context, 15));
        }
    }

    @Override
    public final void setColor(String hex) {
        colorHex = hex;
        int[] colors = {
                ShapeMath.parseColorConcat("#BF", hex),
                ShapeMath.parseColorConcat("#BF", hex),
                ShapeMath.parseColorConcat("#BF", hex),
                ShapeMath.parseColorConcat("#BF", hex),
                ShapeMath.parseColorConcat("#BF", hex),
                ShapeMath.parseColorConcat("#BF", hex)
        };
        // viewWidth / 2 and viewHeight / 2 equal centerX and centerY, so the rebuilt gradient
        // keeps the constructor's center.
        gradient = new SweepGradient(viewWidth / 2.0f, viewHeight / 2.0f, colors, gradientStops);
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void resetLabel() {
    }

    @Override
    public final void startAnimation() {
        boolean showingPreview = ThemeState.showingPreview;
        new Handler().postDelayed(
                new StatusUpdateTask(this, 4),
                350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // outer gradient arcs
        paint.setStyle(Paint.Style.STROKE);
        // The outer arcs are four strokeWidths thick on a radius of 80% of ringRadius: a 40-pixel
        // stroke at radius 152 for width 400.
        paint.setStrokeWidth(strokeWidth * 4.0f);
        PaintUtils.setColorFromHex(new StringBuilder("#"), colorHex, paint);
        paint.setShader(gradient);
        // A local value; the outerRadius field is not touched.
        float outerRadius = 80.0f * ringRadius / 100.0f;
        bounds.set(centerX - outerRadius, centerY - outerRadius,
                centerX + outerRadius, centerY + outerRadius);
        // Three segments span 60 to 210, 235 to 315 and 335 to 395 (that is, 35) degrees. They
        // leave gaps of 25, 20 and 25 degrees and fill 290 degrees in total.
        canvas.drawArc(bounds, 60.0f, 150.0f, false, paint);
        canvas.drawArc(bounds, 235.0f, 80.0f, false, paint);
        canvas.drawArc(bounds, 335.0f, 60.0f, false, paint);

        // inner dashed ring
        paint.setShader(null);
        // The shader was cleared just above, so this white and every later stroke are plain
        // colors.
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(dashEffect);
        float innerRadius = 60.0f * ringRadius / 100.0f;
        bounds.set(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(bounds, 0.0f, 360.0f, false, paint);
        // Reset so the value ring and ticks are drawn solid.
        paint.setPathEffect(null);

        // center value ring
        paint.setStyle(Paint.Style.STROKE);
        // The value ring is a tenth of the width thick (40 at width 400) on a radius of 40% of
        // ringRadius (76). Its inner edge is therefore 56 from the center, leaving room for the
        // text.
        paint.setStrokeWidth(viewWidth / 10.0f);
        paint.setColor(Color.WHITE);
        float midRadius = 40.0f * ringRadius / 100.0f;
        bounds.set(centerX - midRadius, centerY - midRadius,
                centerX + midRadius, centerY + midRadius);

        // background sweep (white)
        paint.setColor(Color.WHITE);
        // Angles run clockwise from three o'clock, so -90 is the top. The white base starts at
        // -89.5 and the themed arc at -90.5.
        canvas.drawArc(bounds, -89.5f, 360.0f, false, paint);

        // filled sweep (themed)
        PaintUtils.setColorFromHex(new StringBuilder("#"), colorHex, paint);
        canvas.drawArc(bounds, -90.5f, sweepAngle, false, paint);

        // tick marks
        paint.setColor(Color.BLACK);
        // Thirty-six 1-degree black arcs at -0.5, 9.5, ..., 349.5 cut the value ring into
        // segments.
        float tickAngle = -0.5f;
        while (tickAngle < 360.0f) {
            canvas.drawArc(bounds, tickAngle, 1.0f, false, paint);
            tickAngle += 10.0f;
        }

        // value text
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(viewWidth / 10.0f);
        paint.setTextSize(viewHeight / 10.0f);
        paint.setTypeface(typeface);
        // Centers the text: half its measured width goes left of centerX. The baseline is centerY
        // minus the midpoint of ascent and descent, e.g. ascent -30 and descent 8 put it 11 below
        // centerY.
        int valueWidth = (int) (paint.measureText(valueText) / 2.0f);
        int valueY = (int) ((int) centerY - (paint.ascent() + paint.descent()) / 2.0f);
        canvas.drawText(valueText, (int) centerX - valueWidth, valueY, paint);

        // icon
        if (icon != null) {
            // The icon box starts at 3% of the width and 5% of the height and is 8 strokeWidths
            // square. A 400 by 400 view gives 12,20 to 92,100.
            float iconX = 3.0f * viewWidth / 100.0f;
            float iconY = 5.0f * viewHeight / 100.0f;
            float iconSize = strokeWidth * 8.0f;
            icon.setBounds((int) iconX, (int) iconY, (int) (iconX + iconSize), (int) (iconSize + iconY));
            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }
}
