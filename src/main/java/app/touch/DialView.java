/*
 * Draws a filled circle at the right end of the view, a horizontal line from the left edge to the
 * circle, and a tinted icon centered in the circle. setLabel turns a hex label into the fill color
 * and asks for a redraw. onDraw recomputes centerX, centerY and radius on every pass, and
 * TouchHandler reads them for its hit test.
 */
package app.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.clock.LayoutUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DialView extends RelativeLayout implements Labeled {
    public int centerX;
    public int centerY;
    public int borderWidth;
    public int height;
    public int radius;
    public int width;
    public float touchDownX;
    public float touchDownY;
    public String iconColor;
    public String color;
    public Drawable icon;
    public Paint paint;

    public DialView(Context context) {
        super(context);
    }

    @Override
    public void setLabel(String label) {
        // The label is expected without a leading hash, and Color.parseColor throws at draw time
        // if the result is not a valid color.
        color = LayoutUtils.appendStrings("#", label);
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface tf) {
    }

    @Override
    public void reset2() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;
        // paint and icon must be non-null, and both color strings must be valid, before the first
        // draw.
        paint.setColor(Color.parseColor(color));

        // width and height are read here but never assigned in this class. With height 200,
        // borderWidth 10 and width 500, radius is 95, the center is (395, 100), and the circle
        // stops borderWidth short of the right side.
        radius = (height - borderWidth) / 2;
        centerX = width - borderWidth - radius;
        centerY = height / 2;

        canvas.drawColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawLine(0,
                height / 2, centerX - radius,
                height / 2, paint);

        int col = Color.parseColor(iconColor);
        Drawable icon = this.icon;
        DrawableCompat.setTint(icon, col);

        // The icon square is inset from the circle by twice borderWidth, so radius 95 and border
        // 10 give a half-side of 75 and a 150-pixel square.
        int r = radius - borderWidth * 2;
        icon.setBounds(centerX - r, centerY - r, centerX + r, centerY + r);
        icon.draw(canvas);
    }

}
