package com.lw.hitechthemer.launcher.customkeyboard;

import app.paint.PaintUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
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
    static String themeColor = "FF0000";
    /**
     * Set by the skins (CustomKeyboard1 to 30); drawShape fills the shapes whose style has a fill.
     */
    boolean filled;
    /**
     * The skin's number, 1 to 30, which picks its shape in drawShape; 0 keeps the rounded outline.
     */
    int shape;

    public CustomKeyboardView1() {
    }

    public CustomKeyboardView1(boolean filled, int shape) {
        this.filled = filled;
        this.shape = shape;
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
        if (shape > 0) {
            drawShape(canvas, (shape - 1) % 6, (shape - 1) / 6);
            return;
        }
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

    /**
     * Draws form 0 square, 1 rounded, 2 pill, 3 oval, 4 diamond or 5 hexagon, inside the outline's
     * insets, in style 0 outline with a light fill, 1 outline only, 2 solid, 3 thick outline or 4
     * dashed outline. The paint comes set for the outline, so the skins keep the theme color.
     */
    void drawShape(Canvas canvas, int form, int style) {
        // A black base, so the key labels drawn over a skin stay readable.
        canvas.drawRect(getBounds(), new Paint());
        RectF box = new RectF(borderHeight * 9, borderHeight / 2, width - borderHeight * 9, height - borderHeight);
        path.reset();
        if (form == 0) {
            path.addRect(box, Path.Direction.CW);
        } else if (form == 1 || form == 2) {
            float radius = form == 1 ? box.height() / 6 : box.height() / 2;
            path.addRoundRect(box, radius, radius, Path.Direction.CW);
        } else if (form == 3) {
            path.addOval(box, Path.Direction.CW);
        } else {
            // A cut of half the width joins the top and bottom points, which gives the diamond.
            float cut = form == 4 ? box.width() / 2 : box.height() / 2;
            path.moveTo(box.left + cut, box.top);
            path.lineTo(box.right - cut, box.top);
            path.lineTo(box.right, box.centerY());
            path.lineTo(box.right - cut, box.bottom);
            path.lineTo(box.left + cut, box.bottom);
            path.lineTo(box.left, box.centerY());
            path.close();
        }
        paint.setPathEffect(style == 4 ? new DashPathEffect(new float[] {height / 15f, height / 30f}, 0) : null);
        if (style == 3) {
            paint.setStrokeWidth(height / 10);
        }
        canvas.drawPath(path, paint);
        if (filled && (style == 0 || style == 2)) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            PaintUtils.setPaintColor(new StringBuilder(style == 2 ? "#FF" : "#55"), getThemeColor(), paint);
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
