/*
 * Draws a single-ring gauge: a thick white ring with a themed arc of sweepAngle degrees cut by
 * black ticks, a white-tinted icon in the ring's middle, and below the ring a label from the
 * string resource and the value text. The ring's center is raised by strokeInset, and its bounds
 * are fixed in the constructor because they depend only on the size. onDraw reads colorHex,
 * typeface, memoryLabel, valueText and sweepAngle, so the setters just store the value and
 * invalidate. Outside preview a StatusUpdateTask is posted after 350 ms and a touch handler is
 * attached.
 */
package app.gauge4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.ViewTouchHandler;
import app.paint.PaintUtils;
import app.util.ThemeState;
import androidx.core.graphics.drawable.DrawableCompat;
import com.lw.hitechthemer.launcher.R;

public final class MemoryRingView extends RelativeLayout implements RingGauge {

    public final Context context;

    public final Paint paint;

    public final RectF bounds;

    public final float centerX;

    public final float centerY;

    public final float viewWidth;

    public final float viewHeight;

    public final Drawable icon;

    public String colorHex;

    public Typeface typeface;

    /**
     * Whole-pixel inset of 7/60 of the width: 46 for width 400, since 46.67 is truncated. It
     * shrinks the ring radius, lifts the center and places the value text.
     */
    public final int strokeInset;

    public String memoryLabel = "";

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

    public MemoryRingView(float width, float height, Context context,
                          Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.viewWidth = width;
        this.viewHeight = height;
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.strokeInset = (int) ((width / 60.0f) * 7.0f);
        // Ring radius: 200 - 46 = 154 at width 400.
        float r = (width / 2.0f) - strokeInset;
        this.centerX = width / 2.0f;
        // The center moves up by the inset, so a 400-pixel height puts it at y 154.
        this.centerY = (height / 2.0f) - strokeInset;
        this.paint = new Paint(1);
        this.bounds = new RectF();
        // The bounds depend only on the size, so they are set once here and reused by every draw.
        this.bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        this.icon = getResources().getDrawable(R.drawable.sd_storage);
        this.memoryLabel = context.getResources().getString(R.string.memory);

        if (isPreview) {
            this.valueText = "35%";
            this.sweepAngle = 126.0f;
        } else {
            boolean showingPreview = ThemeState.showingPreview;
            // new Handler() binds to the calling thread's Looper, so a live view must be
            // constructed on a thread that has one.
            new Handler().postDelayed(
                    new StatusUpdateTask(this, 3),
                    350L);
            setOnTouchListener(
                    new ViewTouchHandler(this, context, width, height, context, 14));
        }
    }

    /**
     * Centers text on (x, y): half the measured width goes to the left, and the baseline moves by
     * minus the midpoint of ascent and descent.
     */
    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        float textWidth = paint.measureText(text);
        int offset = (int) (textWidth / 2.0f);
        float baseline = (paint.ascent() + paint.descent()) / 2.0f;
        canvas.drawText(text, x - offset, (int) (y - baseline), paint);
    }

    @Override
    public final void setColor(String hex) {
        colorHex = hex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        memoryLabel = context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public final void startAnimation() {
        boolean showingPreview = ThemeState.showingPreview;
        new Handler().postDelayed(
                new StatusUpdateTask(this, 3),
                350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        // The ring stroke is a tenth of the width, centered on radius r. At width 400 it spans 134
        // to 174 from the center.
        float strokeWidth = viewWidth / 10.0f;
        paint.setStrokeWidth(strokeWidth);

        // background sweep (white)
        paint.setColor(Color.WHITE);
        // Angles run clockwise from three o'clock, so -90 is the top. The white base starts at
        // -89.5 and the themed arc at -90.5, which is drawn over it.
        canvas.drawArc(bounds, -89.5f, 360.0f, false, paint);

        // filled sweep (themed color)
        PaintUtils.setColorFromHex(new StringBuilder("#"), colorHex, paint);
        canvas.drawArc(bounds, -90.5f, sweepAngle, false, paint);

        // tick marks (black, every 10 degrees)
        paint.setColor(Color.BLACK);
        // Thirty-six 1-degree black arcs at -0.5, 9.5, ..., 349.5 are drawn last, on top of both
        // arcs.
        float tickAngle = -0.5f;
        while (tickAngle < 360.0f) {
            canvas.drawArc(bounds, tickAngle, 1.0f, false, paint);
            tickAngle += 10.0f;
        }

        // label text
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        paint.setStrokeWidth(viewWidth / 30.0f);
        float textSize = viewHeight / 10.0f;
        paint.setTextSize(textSize);
        // The label is centered at 80% of the height: 320 for height 400.
        drawCenteredText(memoryLabel, (int) centerX, (int) (viewHeight - (viewHeight / 5.0f)), paint, canvas);

        // value text
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(textSize);
        // The value text uses the same size, centered at the height minus strokeInset: 354 for
        // height 400, below the label.
        drawCenteredText(valueText, (int) centerX, (int) viewHeight - strokeInset, paint, canvas);

        // icon
        if (icon != null) {
            // The icon is a square half the width wide, centered on the ring center. A 400 by 400
            // view gives 100,54 to 300,254.
            float iconHalf = viewWidth / 4.0f;
            icon.setBounds(
                    (int) (centerX - iconHalf),
                    (int) (centerY - iconHalf),
                    (int) (centerX + iconHalf),
                    (int) (centerY + iconHalf));
            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }
}
