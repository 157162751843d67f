/*
 * Draws one of three badge faces chosen by mode: modes 0 and 1 stroke four arc segments at
 * different radii in the label color, and any other mode draws centered white text. The two
 * constructors put different types in the shared fields: a RectF and a Path from the first, a
 * Typeface and the Context from the second. Every cast depends on that pairing, so the text mode
 * must come from the second constructor. setLabel affects only the arc modes, while reset2 and
 * setTypeface3 affect only the text mode.
 */
package app.widget.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

@SuppressLint("ViewConstructor")
public final class BadgeView extends RelativeLayout implements Labeled {

    public String label;
    // 0 and 1 draw arc rings, 2 draws the apps label text
    public final int mode;
    public Paint paint;
    public int width;
    public int height;
    public final Object host;
    public Object typefaceOrArc;

    public BadgeView(Context context, String label, int width, int height, int mode) {
        super(context);
        this.mode = mode;
        this.label = label;
        this.typefaceOrArc = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.host = new Path();
        this.width = width;
        this.height = height;
    }

    public BadgeView(int width, int height, Context context, Typeface typeface) {
        super(context);
        this.mode = 2;
        this.host = context;
        this.typefaceOrArc = typeface;
        // Both sizes zero skips setup and leaves paint and label null, so onDraw returns at once.
        // One nonzero size is enough for setup.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.label = context.getResources().getString(R.string.apps);
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public final void setLabel(String label) {
        // The text mode matches no case and ignores the call, so it keeps the apps string set at
        // construction.
        switch (mode) {
            case 0:
            case 1:
                this.label = label;
                invalidate();
        }
    }

    @Override
    public final void reset2() {
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                // Truncates to 90% of width, for example 180 pixels for width 200. It uses the
                // paint's current text size, which stays the default until onDraw first sets
                // height * 5 / 10.
                label = this.label = (String) TextUtils.ellipsize(((Context) host).getResources().getString(R.string.apps),
                        (TextPaint) paint, width * 9 / 10F, TextUtils.TruncateAt.END);
                invalidate();
        }
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                this.typefaceOrArc = typeface;
                invalidate();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        // Only the text-mode constructor, called with both sizes zero, leaves paint null.
        if (paint == null) {
            return;
        }
        switch (mode) {
            default:
                super.onDraw(canvas);

                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface((Typeface) typefaceOrArc);
                // -1 is 0xFFFFFFFF, opaque white.
                paint.setColor(-1);
                paint.setTextSize(height * 5 / 10F);

                // Re-applied on each draw to the stored label, so the label can only get shorter
                // and never grows back.
                label = (String) TextUtils.ellipsize(label, (TextPaint) paint, width * 9 / 10F, TextUtils.TruncateAt.END);

                int centerX = width / 2;
                int centerY = height / 2;
                // Centers the text: x subtracts half the measured width, and the baseline is
                // centerY minus the mean of descent and ascent. With ascent -30 and descent 8, the
                // baseline sits 11 below centerY.
                canvas.drawText(label,
                        centerX - (int) (paint.measureText(label) / 2f),
                        (int) (centerY - ((paint.descent() + paint.ascent()) / 2f)), paint);

                break;
            case 1:
                super.onDraw(canvas);
                int unit1 = width / 60;
                int centerX1 = width / 2;
                if (width != 0 && height != 0) {
                    int centerY1 = height / 2;
                    int radius = this.width / 8;
                    paint.setDither(true);
                    // Integer division: unit1 / 3 is 3 when unit1 is 10, and 0 for widths under
                    // 180, which Android draws as a hairline.
                    paint.setStrokeWidth(unit1 / 3);
                    paint.setStyle(Paint.Style.STROKE);
                    PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);
                    ((Path) host).reset();
                    // With width 600, unit1 is 10 and this radius is 300 - 80 = 220.
                    radius = this.width / 2 - unit1 * 8;
                    ((RectF) typefaceOrArc).set(centerX1 - radius, centerY1 - radius, centerX1 + radius, centerY1 + radius);
                    // Segments run 30-80, 270-310, 100-160 and 330-370, and the last one wraps to
                    // 10.
                    canvas.drawArc((RectF) typefaceOrArc, 30, 50, false, paint);
                    canvas.drawArc((RectF) typefaceOrArc, 270, 40, false, paint);
                    canvas.drawArc((RectF) typefaceOrArc, 100, 60, false, paint);
                    canvas.drawArc((RectF) typefaceOrArc, 330, 40, false, paint);
                }
                break;
            case 0:
                super.onDraw(canvas);

                int unit2 = width / 60;
                int centerX2 = width / 2;
                // Near-full radius: width 600 gives unit2 10 and arcRadius 290, one unit inside
                // the edge.
                int arcRadius = centerX2 - unit2;
                if (width != 0 && height != 0) {
                    int centerY2 = height / 2;

                    paint.setDither(true);
                    // Float division, so unit2 10 gives a stroke of 3.33 rather than mode 1's 3.
                    paint.setStrokeWidth(unit2 / 3F);
                    paint.setStyle(Paint.Style.STROKE);
                    PaintUtils.appendAndSetPaint(new StringBuilder("#"), label, paint);

                    ((Path) host).reset();
                    ((RectF) typefaceOrArc).set(centerX2 - arcRadius, centerY2 - arcRadius, centerX2 + arcRadius, centerY2 + arcRadius);
                    canvas.drawArc((RectF) typefaceOrArc, 40, 40, false, paint);
                    canvas.drawArc((RectF) typefaceOrArc, 240, 30, false, paint);
                    canvas.drawArc((RectF) typefaceOrArc, 150, 60, false, paint);
                    canvas.drawArc((RectF) typefaceOrArc, 320, 20, false, paint);
                }
        }
    }

}
