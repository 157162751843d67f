/*
 * Draws a horizontal battery outline with faint vertical stripes, a fill bar whose length follows
 * the battery reading taken on every draw, and a percentage text. The constructor derives the
 * geometry from the view size, with most sizes tied to margin, a twentieth of seven tenths of the
 * view height. The text comes from level, which the constructor sets to 70 in preview mode, while
 * the bar comes from LauncherUtils.getBatteryLevel, so the two are independent.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.util.LauncherUtils;

public final class BatteryBarView3 extends RelativeLayout implements ViewListener {

    // Fields.
    public String colorHex = "";

    public boolean dark;
    public int width;
    public int height;
    public int totalHeight;
    public int margin;
    public int innerHeight;
    public int innerWidth;
    public int level;
    public int inset;
    public boolean charging;
    public int midY;
    public int tipWidth;
    public float gap;
    public float padding;
    public float stripeStep;
    public float fillEnd;
    public float chargePercent;

    public Typeface typeface;
    public Paint paint;
    public Path path;
    public TextPaint textPaint;

    public final Context context;

    public BatteryBarView3(Context context, int viewWidth, int viewHeight, String colorHex, Typeface typeface, boolean animated) {
        super(context);

        this.context = context;

        int scaledHeight = viewHeight * 7 / 10;
        // Setup runs unless both the width and the scaled height are zero.
        if (viewWidth != 0 || scaledHeight != 0) {
            width = viewWidth;
            height = scaledHeight;

            int widthUnit = viewWidth / 40;
            this.colorHex = colorHex;
            totalHeight = viewHeight;

            this.typeface = typeface;
            // For a 400 x 200 view: height 140, margin 7, innerHeight 126, innerWidth 281, inset
            // 28 and tipWidth 140, with integer division truncating each step.
            margin = height/20;
            innerHeight = height - 2*margin;
            innerWidth =  viewWidth - 17*margin;
            inset = margin * 4;
            tipWidth = widthUnit*14;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            // General text paint.
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(viewWidth / 20F);
            textPaint.setStyle(Paint.Style.FILL);
            float progressBarTextStrokeWidth = 4F;
            textPaint.setStrokeWidth(progressBarTextStrokeWidth);
            textPaint.setTextAlign(Paint.Align.CENTER);

            if (animated) {
                level = 70;
            }
            else {
                new Handler().postDelayed(new ViewRefresher(this, 4), 350L);
                this.setOnTouchListener(new TouchHandler(this, context, viewWidth, height, 3));
            }
        }
    }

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
    public final void refresh() {}

    @Override
    public final void clear() {
        new Handler().postDelayed(new ViewRefresher(this, 4), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(margin);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);

        // The reading is treated as a percentage by the division by 100 below.
        float batteryLevel = LauncherUtils.getBatteryLevel(context);
        chargePercent = batteryLevel;

        path.reset();
        // The outer outline runs along the bottom to innerWidth, slants down to the full view
        // height, then goes up the right side and back along the top; with the sizes above it
        // passes (0,126), (281,126), (393,200), (393,7) and (7,7).
        path.moveTo( 0, innerHeight);
        path.lineTo( innerWidth, innerHeight);
        path.lineTo( width-margin, totalHeight);
        path.lineTo( width-margin, margin);
        path.lineTo( margin, margin);
        path.lineTo( 0, innerHeight);

        canvas.drawPath( path, paint);

        path.reset();
        // The inner frame runs from (inset, inset) to (width - tipWidth, innerHeight - inset),
        // which is (28,28) to (260,98) in the example.
        path.moveTo( inset, inset);
        path.lineTo( width-tipWidth, inset);
        path.lineTo( width-tipWidth, innerHeight - inset);
        path.lineTo( inset, innerHeight - inset);
        path.close();

        canvas.drawPath( path, paint);

        // fillEnd is the frame's inner length, so at 100 percent, inset plus fillEnd lands exactly
        // on the frame's right side at x = 260.
        fillEnd = width - tipWidth - inset;
        stripeStep = fillEnd / 10;
        // Converts the percentage to an x coordinate. With width 400, tip 140 and inset 28,
        // fillEnd is 232, so 50 percent becomes 144.
        chargePercent = inset + chargePercent /100*fillEnd;

        PaintUtils.applyColor(new StringBuilder("#4D"), colorHex, paint);

        float tickStart = inset;
        // Stripes sit at inset plus each whole step while they stay below fillEnd; with a step of
        // 23.2 that gives eight stripes, from 51.2 to 213.6.
        while( tickStart+stripeStep < fillEnd) {
            path.reset();
            path.moveTo( tickStart+stripeStep, inset);
            path.lineTo( tickStart+stripeStep, innerHeight - inset);
            canvas.drawPath( path, paint);
            tickStart += stripeStep;
        }

        // The bar is drawn at midY minus two margins: 77 - 14 = 63 in the example, which is the
        // middle of the 28-to-98 frame.
        midY = (innerHeight - inset)/2 + inset;

        // The bar is a stroked horizontal line, so its thickness comes from this stroke width, 12
        // margins (84 in the example).
        paint.setStrokeWidth( margin*12);
        paint.setStyle( Paint.Style.FILL_AND_STROKE);

        // Starting at inset means that at zero charge, where chargePercent equals inset, no
        // segment is drawn.
        tickStart = inset;

        // Segments advance a whole stripeStep at a time, so the fill ends at the first step
        // boundary past the charge end. For 144 with step 23.2 the last segment ends near 144.
        while( tickStart < chargePercent) {
            path.reset();
            path.moveTo( tickStart, midY-margin*2);
            path.lineTo( tickStart+stripeStep, midY-margin*2);
            canvas.drawPath( path, paint);
            tickStart += stripeStep;
        }

        textPaint.setTypeface(typeface);
        // The text is centered at three quarters of the width and half the height plus a twelfth:
        // (300, 81.7) in the example.
        canvas.drawText(PaintUtils.appendSuffix(new StringBuilder(), level, "%"), width - width/4F, height/12F + height/2F, textPaint);
    }
}
