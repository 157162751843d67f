package com.lw.hitechthemer.launcher.customkeyboard;

import app.paint.PaintUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.clock.LayoutUtils;

/**
 * Drawable that strokes a rounded outline in the theme color. The geometry is recomputed from the
 * bounds on every draw, so it follows any size change.
 */
public class CustomKeyboardView1 extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Context context;
    int width;
    int height;
    int borderWidth;
    int borderHeight;
    LinearGradient linearGradient;
    Path path = new Path();
    CornerPathEffect cornerPathEffect = new CornerPathEffect(15);
    /**
     * Static, so setColor changes the color for every instance. The value is hex digits without
     * "#"; the "#" is prepended when it is parsed.
     */
    static String themeColor = "80FF0000";
    /**
     * Set by the skins (CustomKeyboard1 to 30), which fill the outline with the theme color too.
     */
    boolean filled;

    public CustomKeyboardView1() {
    }

    public CustomKeyboardView1(boolean filled) {
        this.filled = filled;
    }

    /**
     * Each subclass answers its own static color, so setColor on one class changes only that one.
     */
    String getThemeColor() {
        return themeColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Example: bounds of 600x300 give borderHeight 5, a horizontal inset of 45 (5 * 9), a top
        // edge at y=2 (integer 5/2), a bottom edge at y=295 and a stroke width of 10.
        borderWidth = width / 60;
        borderHeight = height / 60;

        // MIRROR reflects the color-to-white ramp past the half-diagonal, so the whole outline
        // stays covered.
        linearGradient = new LinearGradient(0, 0, width / 2, height / 2, LayoutUtils.appendAndParseColor(new StringBuilder("#"), getThemeColor()), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        PaintUtils.setPaintColor(new StringBuilder("#"), getThemeColor(), paint);
        paint.setStrokeWidth(height / 30);

        // The path field is reused across draws, so it must be cleared first or the segments would
        // pile up.
        path.reset();
        path.moveTo(borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, height - borderHeight);
        path.lineTo(borderHeight * 9, height - borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Fill Color
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        PaintUtils.setPaintColor(new StringBuilder("#55"), getThemeColor(), paint);
        if (filled) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Any level change triggers a redraw; the level value itself is not used when drawing.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    public static void setColor(String color) {
        themeColor = color;
    }
}
