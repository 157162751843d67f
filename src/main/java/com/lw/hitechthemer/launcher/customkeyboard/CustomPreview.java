/*
 * A text view that draws its text as usual and then strokes a white outline with rounded corners
 * just inside its edges. Every size comes from the view's current width and height at draw time,
 * so the outline follows any resize.
 */
package com.lw.hitechthemer.launcher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomPreview extends AppCompatTextView {

    Paint paint;
    Context context;
    Path path;
    CornerPathEffect cornerPathEffect;
    float width, height, borderWidth, borderHeight;

    public CustomPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(12.0f);
    }

    public CustomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(12.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first, so the outline is painted over it.
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // A 60th of the height sets both the inset and the stroke width; for a height of 120, both
        // are 2.
        borderWidth = width / 60f;
        borderHeight = height / 60f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(height / 60f);

        path.reset();
        // For a height of 120, the path runs from (2, 1) across to (width − 2, 1), down to (width
        // − 2, 118), back to (2, 118) and closes; the corner effect then rounds each 90° turn with
        // a 12-pixel radius.
        path.moveTo(borderHeight, borderHeight / 2f);
        path.lineTo(width - borderHeight, borderHeight / 2f);
        path.lineTo(width - borderHeight, height - borderHeight);
        path.lineTo(borderHeight, height - borderHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
