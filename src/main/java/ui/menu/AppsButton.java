/*
 * Draws a chamfered outlined button with two filled dots and the R.string.apps text across its
 * middle. The constructor computes all the geometry once from the given width and height. onDraw
 * strokes the outline and fills the dots using PaintUtils.setHexColor on the label, prefixed with
 * "#" for the outline and "#BF" for the dots, then writes the title in white. The setters store
 * the new label or typeface and invalidate so the next onDraw uses them, and reset2 reloads the
 * title from resources.
 */
package ui.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

public final class AppsButton extends RelativeLayout implements Labeled {

    public final Context context;
    public Path outline, textPath;
    public Paint paint;
    public int width, height;
    public int padding, dotRadius;
    public int chamferX, chamferY;
    public String title;
    public Typeface typeface;
    public String label;

    public AppsButton(int appWidth, int appHeight, Context context, Typeface typeface, String label) {
        super(context);

        this.context = context;
        this.label = label;
        this.typeface = typeface;
        // With a zero width or height, construction stops here, so paint, both paths and title are
        // never created.
        if (appWidth == 0 || appHeight == 0)
            return;

        // All geometry is proportional. For 600 x 280: top 140, left 150, inset 120, chamferX 100,
        // chamferY 70, padding 20, dotRadius 15 and text size 100.
        int top = appHeight / 2;
        int left = appWidth / 4;
        int inset = appWidth / 5;

        width = appWidth;
        chamferX = appWidth / 6;

        height = appHeight;
        chamferY = appHeight / 4;

        padding = appHeight / 14;
        dotRadius = padding * 3 / 4;
        title = context.getResources().getString(R.string.apps);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(2));
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(padding * 5);


        outline = new Path();
        // The outer shape starts on the top edge at x = 50 + left and runs clockwise through the
        // chamfered corners. It returns along the top edge to 70 + left, so the last stroke
        // overlaps the first by 20 px instead of closing the path.
        outline.moveTo(50 + left, padding);
        outline.lineTo(width - left, padding);
        outline.lineTo(width - inset, chamferY);
        outline.lineTo(width - chamferX, height - chamferY - padding);
        outline.lineTo(width - left, height - padding);
        outline.lineTo(left, height - padding);
        outline.lineTo(chamferX, height - chamferY - padding);
        outline.lineTo(inset, chamferY);
        outline.lineTo(left, padding);
        outline.lineTo(70 + left, padding);

        // bottom edge
        outline.moveTo(padding, height - chamferY - padding);
        outline.lineTo(chamferX - padding, height - chamferY - padding);
        outline.lineTo(left - 5, height - 5);
        outline.lineTo(width - left + 5, height - 5);
        outline.lineTo(width - chamferX + padding, height - chamferY - padding);
        outline.lineTo(width - padding, height - chamferY - padding);

        outline.moveTo(left - 5, height - 5);
        outline.lineTo(width - left + 5, height - 5);

        textPath = new Path();
        // This line is the title's baseline. drawTextOnPath moves the text down by padding, and
        // center alignment places it at the middle of the width.
        textPath.moveTo(0, top);
        textPath.lineTo(width, top);
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void reset2() {
        title = context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The typeface is applied again on each draw because setTypeface3 only stores the field.
        paint.setTypeface(typeface);

        paint.setStyle(Paint.Style.STROKE);
        PaintUtils.setHexColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(outline, paint);

        PaintUtils.setHexColor(new StringBuilder("#BF"), label, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(chamferX - padding, height - chamferY - padding, dotRadius, paint);
        canvas.drawCircle(width - chamferX + padding, height - chamferY - padding, dotRadius, paint);
        // The style is still FILL from the dots, so the title is drawn as solid white text.
        paint.setColor(Color.WHITE);
        canvas.drawTextOnPath(title, textPath, 0, padding, paint);
    }

}
