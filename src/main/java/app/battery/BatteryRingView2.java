/*
 * Draws a battery gauge made of several parts: a vertical line from the top edge down to
 * mid-height, a filled translucent disc, and a thick ring whose colored sweep grows clockwise from
 * 12 o'clock with batteryLevel. Thin circles sit along the ring's edges, the percentage is drawn
 * under the center, and a label runs along the bottom edge. The constructor derives all geometry
 * once from width and height. onDraw reads those fields plus batteryLevel, colorCode, typeface and
 * batteryText, which setLabel, setFont and refresh change before calling invalidate. If width and
 * height are both 0 the paints stay null and onDraw draws nothing.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class BatteryRingView2 extends RelativeLayout implements ViewListener {

    public final Context context;

    // ---- State fields ----
    public int viewSize;
    public int viewHeight;
    public float batteryLevel;
    public boolean isVisible;
    public boolean isReady;
    public int strokeWidth;
    public int centerX;
    public int centerY;
    public String batteryText = "";

    // ---- Painting ----
    public Paint paint;
    public Path arcPath;
    public RectF ringBounds;
    public TextPaint textPaint;

    // ---- Fonts / strings ----
    public Typeface typeface;
    public float dialScale;
    public float dialOffset;
    public String colorCode;

    public BatteryRingView2(Context context, int width, int height, String colorCode, Typeface typeface, boolean isPreview) {
        super(context);

        this.context = context;
        this.colorCode = colorCode;
        if (width != 0 || height != 0) {
            this.viewSize = width;
            this.typeface = typeface;
            this.viewHeight = height;
            // The stroke unit is 1/45 of the width, so width 450 gives 10. It is halved for
            // outlines, quartered for the edge circles and multiplied by 3 for the text offset.
            strokeWidth = width / 45;

            centerX = width / 2;
            // The gauge center sits one fifth of the width below the vertical middle, so width 450
            // and height 900 give a center of (225, 540).
            centerY = (height / 2) + (width / 5);

            ringBounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcPath = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(-1);
            textPaint.setStyle(Paint.Style.FILL);

            batteryText = context.getResources().getString(R.string.battery);

            // Preview mode fixes the label and a 70% level and posts no delayed task.
            if (isPreview) {
                batteryText = "Battery";
                batteryLevel = 70F;
            } else {
                // Outside preview the view posts ViewTask code 27 on a Handler after 350 ms.
                // clear() posts the same task again.
                new Handler().postDelayed(new ViewTask(this, 27), 350);
            }
        }

        // The touch listener is attached whenever the view is not a preview, even when the size
        // check above failed.
        if (!isPreview){
            setOnTouchListener(new TouchHandler2(this,context,width,height,context,2));
        }
    }

    @Override
    public final void setLabel(String colorCode) {
        this.colorCode = colorCode;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        batteryText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear() {
        new Handler().postDelayed(new ViewTask(this, 27), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint is created only when the constructor received a nonzero size, so this guard
        // also covers paint, arcPath and ringBounds.
        if (textPaint == null) {
            return;
        }

        textPaint.setTypeface(typeface);
        // The text size is set again on every pass because the bottom label leaves it at
        // viewSize/10.
        textPaint.setTextSize((float) viewSize / (float) 8);

        paint.setStrokeWidth(strokeWidth >> 1);
        paint.setStyle(Paint.Style.STROKE);

        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);
        canvas.drawLine(centerX, 0, centerX, viewHeight >> 1, paint);

        canvas.drawCircle(centerX, centerY, viewSize / 5f, paint);

        paint.setStyle(Paint.Style.FILL);
        // The same circle is drawn again, this time filled. With a six-digit colorCode the "#4D"
        // prefix forms an #AARRGGBB string, which gives a translucent tint inside the outline.
        PaintUtils.appendAndSetPaint(new StringBuilder("#4D"), colorCode, paint);
        canvas.drawCircle(centerX, centerY, viewSize / 5f, paint);
        paint.setStyle(Paint.Style.STROKE);

        // The ring stroke is viewSize/7 wide and centered on ringRadius, so the band covers
        // ringRadius ± viewSize/14.
        paint.setStrokeWidth(viewSize / 7F);
        int ringRadius = ShapeMath.intSubtractScaled(strokeWidth, 3, 2, centerX) - (viewSize / 14);

        ringBounds.set(
                centerX - ringRadius,
                centerY - ringRadius,
                centerX + ringRadius,
                centerY + ringRadius
        );

        PaintUtils.appendAndSetPaint(new StringBuilder("#0D"), colorCode, paint);
        // A full 360° track in a fainter "#0D" tint is drawn first, underneath the level arc.
        canvas.drawArc(ringBounds, 0.0f, 360.0f, false, paint);

        PaintUtils.appendAndSetPaint(new StringBuilder("#"), colorCode, paint);
        // Android measures angles clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
        // At 3.6° per percent, 100 makes a full turn and 70 gives 252°.
        canvas.drawArc(ringBounds, -90.0f, (float) (batteryLevel * 3.6), false, paint);

        paint.setStrokeWidth(strokeWidth >> 2);
        // These two thin circles sit viewSize/14 inside and outside the radius centerX -
        // 1.5*strokeWidth - viewSize/14, matching the edges of a viewSize/7-wide band around that
        // radius.
        canvas.drawCircle(centerX,
                centerY,
                (centerX - strokeWidth * 3 / 2.0F) - viewSize / 14.0F - viewSize / 14.0F
                , paint);

        canvas.drawCircle(centerX,
                centerY,
                (centerX - strokeWidth * 3 / 2.0F) - viewSize / 14.0F + viewSize / 14.0F
                , paint);

        // The int cast drops the fraction, so a level of 69.9 prints as 69%.
        String result = PaintUtils.appendIntWithSuffix(new StringBuilder(), (int) batteryLevel, "%");
        canvas.drawText(result, centerX, centerY + (strokeWidth * 3), textPaint);


        textPaint.setTextSize((float) viewSize / 10);

        arcPath.reset();

        // The path runs along the bottom edge. With center alignment and hOffset 0 the label
        // centers at viewSize/2, and the negative vOffset lifts it by 2% of the height, e.g. 18 px
        // for height 900.
        arcPath.moveTo(0, viewHeight);
        arcPath.lineTo(viewSize, viewHeight);

        canvas.drawTextOnPath(
                batteryText,
                arcPath,
                0,
                (-viewHeight * 2) / 100.0F,
                textPaint
        );
    }
}
