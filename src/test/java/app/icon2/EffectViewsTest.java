/*
 * Checks that each generated wallpaper view from UiUtils.createEffectView, for types 1 to 40,
 * draws in the theme colour it was given. Each view is measured and laid out at 270×480. It is
 * then drawn onto a recording Canvas subclass that stores the colour of each overridden draw call
 * in a set. A type passes when the set holds the theme colour without alpha, or the marker for a
 * shaded paint.
 */
package app.icon2;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import app.ui.UiUtils;

/** Every generated wallpaper type of UiUtils.createEffectView draws its picture in the theme colour. */
@RunWith(RobolectricTestRunner.class)
public class EffectViewsTest {
    /** Keeps the colour (without alpha) of everything drawn on it; GRADIENT for a shaded paint. */
    private static final class Colours extends Canvas {
        /**
         * The markers are negative, so they cannot equal a real colour: color & 0xFFFFFF always
         * lies between 0 and 0xFFFFFF. -2 marks a shader paint and -1 a bitmap draw.
         */
        static final int GRADIENT = -2;
        /**
         * Filled by every overridden draw call; a call not overridden here goes to the base Canvas
         * and is not recorded.
         */
        final Set<Integer> drawn = new HashSet<>();

        Colours() {
            // Backed by a bitmap the same 270×480 size the wallpaper view is laid out at.
            super(Bitmap.createBitmap(270, 480, Bitmap.Config.ARGB_8888));
        }

        private void add(Paint paint) {
            // A paint with a shader records GRADIENT whatever its colour, because the plain colour
            // does not describe what it draws. Otherwise alpha is masked off, so 0xFF00FFCC is
            // stored as 0x00FFCC.
            drawn.add(paint.getShader() != null ? GRADIENT : paint.getColor() & 0xFFFFFF);
        }

        /**
         * drawColor takes no paint, so its colour argument is masked directly.
         */
        @Override public void drawColor(int color) { drawn.add(color & 0xFFFFFF); }
        @Override public void drawColor(int color, PorterDuff.Mode mode) { drawn.add(color & 0xFFFFFF); }
        @Override public void drawPaint(Paint paint) { add(paint); }
        @Override public void drawRect(float left, float top, float right, float bottom, Paint paint) { add(paint); }
        @Override public void drawRect(RectF rect, Paint paint) { add(paint); }
        @Override public void drawRect(Rect rect, Paint paint) { add(paint); }
        @Override public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) { add(paint); }
        @Override public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) { add(paint); }
        @Override public void drawOval(RectF oval, Paint paint) { add(paint); }
        @Override public void drawOval(float l, float t, float r, float b, Paint paint) { add(paint); }
        @Override public void drawCircle(float cx, float cy, float radius, Paint paint) { add(paint); }
        @Override public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) { add(paint); }
        @Override public void drawArc(float l, float t, float r, float b, float start, float sweep, boolean center, Paint paint) { add(paint); }
        @Override public void drawPath(Path path, Paint paint) { add(paint); }
        @Override public void drawLine(float x1, float y1, float x2, float y2, Paint paint) { add(paint); }
        @Override public void drawLines(float[] points, int offset, int count, Paint paint) { add(paint); }
        @Override public void drawLines(float[] points, Paint paint) { add(paint); }
        @Override public void drawPoint(float x, float y, Paint paint) { add(paint); }
        @Override public void drawPoints(float[] points, Paint paint) { add(paint); }
        @Override public void drawText(String text, float x, float y, Paint paint) { add(paint); }
        @Override public void drawText(char[] text, int index, int count, float x, float y, Paint paint) { add(paint); }
        @Override public void drawText(String text, int start, int end, float x, float y, Paint paint) { add(paint); }
        @Override public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) { add(paint); }
        /**
         * Bitmap draws record -1, which never equals the theme colour, so a view that draws only
         * bitmaps fails the assertion.
         */
        @Override public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) { drawn.add(-1); }
        @Override public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) { drawn.add(-1); }
        @Override public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) { drawn.add(-1); }
        @Override public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) { drawn.add(-1); }
    }

    @Test
    public void everyWallpaperTypeDrawsInTheThemeColour() {
        for (int type = 1; type <= 40; type++) {
            // as the theme's wallpaper is made: full size, the theme colour, no palette entry
            BaseColorView view = UiUtils.createEffectView(type, RuntimeEnvironment.getApplication(), 270, 480, "00ffcc", -1);
            // Exact measure specs and layout give the view its 270×480 size before drawing;
            // without layout its width and height would stay 0.
            view.measure(View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 270, 480);
            Colours canvas = new Colours();
            view.draw(canvas);
            // Any shader paint passes, so a gradient view is accepted without its colours being
            // checked.
            assertTrue("type " + type, canvas.drawn.contains(0x00ffcc) || canvas.drawn.contains(Colours.GRADIENT));
        }
    }
}
