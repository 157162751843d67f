/*
 * Draws a themed tab panel. A rounded band near the bottom is filled black, then tinted and
 * outlined, and a notched outline frames the whole view. A small box holds the localized apps
 * title, with a short line beneath it. Sizes come from the constructor width, while the height is
 * read on every draw. setLabel changes the color and reset2 reloads the title; each calls
 * invalidate so the change is redrawn.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class AppsTabView extends RelativeLayout implements Labeled {

    public final boolean enabled;

    public int width;

    public String colorHex;
    public int viewHeight;

    public int unit;

    public String title = "";

    public Path path;

    public Paint paint;

    public TextPaint textPaint;

    public final Context context;

    public Typeface typeface;

    public int iconSize;
    public int centerX;

    public int fillTop;
    public int thirdX;
    public int gap;

    public CornerPathEffect cornerEffect;
    public CornerPathEffect bigCornerEffect;

    public AppsTabView(Context context, int width, String colorHex, Typeface typeface) {
        super(context);
        this.typeface = typeface;
        this.context = context;
        enabled = true;
        // All sizes derive from width. For example, width 600 gives unit 10, centerX 300, iconSize
        // 30, thirdX 200 and gap (600 - 18 * 6) / 5 = 98.
        if (width != 0) {
            this.width = width;

            this.colorHex = colorHex;
            this.unit = width / 60;

            this.centerX = width / 2;
            iconSize = unit * 3;
            thirdX = width / 3;
            gap = (width - (width * 3 / 100) * 6) / 5;
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(unit / 5f);
            paint.setStyle(Paint.Style.STROKE);
            // colorHex is given without a leading '#'; Color.parseColor throws
            // IllegalArgumentException if the joined string is not a valid color.
            paint.setColor(Color.parseColor("#" + colorHex));

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(3 * unit);
            textPaint.setStyle(Paint.Style.FILL);

            cornerEffect = new CornerPathEffect(width / 15f);
            bigCornerEffect = new CornerPathEffect(2 * unit);

            title = context.getResources().getString(R.string.apps);
        }
    }

    @Override
    public final void setLabel(String hex) {
        colorHex = hex;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reset2() {
        title = context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewHeight = this.getHeight();

        fillTop = ShapeMath.intSubtractScaled(viewHeight, 3, 100, viewHeight - gap * 2);

        paint.setPathEffect(cornerEffect);
        path.reset();
        // The band runs from fillTop down to 120% of the height, past the bottom edge, so only its
        // top corners show rounded.
        path.moveTo(0, fillTop);
        path.lineTo(0, viewHeight * 120 / 100f);
        path.lineTo(width, viewHeight * 120 / 100f);
        path.lineTo(width, fillTop);
        path.close();
        // The band is drawn three times on one path: a black fill as an opaque base, then a
        // prefixed tint fill over it, then a prefixed stroke.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), colorHex, paint);
        canvas.drawPath(path, paint);
        // The corner effect is cleared so the notched outline keeps sharp corners.
        paint.setPathEffect(null);
        path.reset();
        // The top edge dips to 6% of the height between thirdX and width - thirdX, with slanted
        // joins from the quarter points; at height 200 the dip is at y 12.
        path.moveTo(0, 0);
        path.lineTo(width / 4f, 0);
        path.lineTo(thirdX, viewHeight * 6 / 100f);
        path.lineTo(width - thirdX, viewHeight * 6 / 100f);
        path.lineTo(width * 3 / 4f, 0);
        path.lineTo(width, 0);
        path.lineTo(width, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);

        textPaint.setTypeface(typeface);
        paint.setPathEffect(bigCornerEffect);

        if (enabled) {
            path.reset();
            // The box is 4 * iconSize wide and 2 * iconSize tall, centred at 95% of the height.
            // With width 600 and height 200 it spans x 180 to 420 and y 160 to 220, so its lower
            // part is clipped by the view.
            path.moveTo(centerX - 2 * iconSize, viewHeight * 95 / 100f - iconSize);
            path.lineTo(2 * iconSize + centerX, viewHeight * 95 / 100f - iconSize);
            path.lineTo(2 * iconSize + centerX, viewHeight * 95 / 100f + iconSize);
            path.lineTo(centerX - 2 * iconSize, viewHeight * 95 / 100f + iconSize);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            PaintUtils.appendAndSetPaintColor(new StringBuilder("#BF"), colorHex, paint);
            canvas.drawPath(path, paint);

            path.reset();
            // The title follows a horizontal path one unit below the box centre; textPaint's
            // centre alignment places it mid-path.
            path.moveTo(centerX - 2 * iconSize, viewHeight * 95 / 100f + unit);
            path.lineTo(2 * iconSize + centerX, viewHeight * 95 / 100f + unit);
            canvas.drawTextOnPath(title, path, 0, 0, textPaint);
        }

        // The short line spans the middle third of the width, one unit above the bottom, drawn
        // with the paint state left by the box stroke.
        canvas.drawLine(
                thirdX, viewHeight - unit, width * 2 / 3, viewHeight - unit, paint
        );
    }
}
