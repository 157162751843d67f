/*
 * Draws a bordered panel with angled corners, used as the row view for settings items. The
 * constructor sizes the stroke and builds a vertical gradient from the accent color. onDraw traces
 * one path from the stored width and height, strokes it in the accent color, then fills the same
 * path with the gradient. One Paint and one Path are reused across draws, so each draw first
 * resets them.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.widget.LinearLayout;

import app.geometry.ShapeMath;

public final class GradientBorderView extends LinearLayout {
        public final Paint paint;
        public final Path path;
        /**
         * Drawing uses these constructor values rather than the measured view size, so the shape
         * only fits when the view is laid out at this size.
         */
        public final int width;
        public final int height;
        public final int strokeWidth;
        public final LinearGradient gradient;
        public GradientBorderView(Context context, int width, int height, String accentColor) {
            super(context);
            // A 1080-pixel width gives 18 here; this value insets the top and bottom edges.
            this.strokeWidth = width / 60;
            this.width = width;
            this.height = height;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The outline is one fifth of strokeWidth, so 18 becomes a 3.6-pixel line.
            paint.setStrokeWidth((float) strokeWidth / 5);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#" + accentColor));
            path = new Path();
            // The gradient runs from y 0 down to y height, between colors built by
            // ShapeMath.parseColorConcat from the prefix and the accent.
            gradient = new LinearGradient(0f, 0f, 0f, height,
                    ShapeMath.parseColorConcat("#10", accentColor),
                    ShapeMath.parseColorConcat("#56", accentColor),
                    Shader.TileMode.REPEAT);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The previous draw left the paint in FILL with the gradient, so both are reset here;
            // otherwise the outline pass would paint a gradient fill.
            paint.setStyle(Paint.Style.STROKE);
            paint.setShader(null);
            // Without the reset, the segments of each draw would pile onto the path.
            path.reset();
            // Draw broken-corner rectangle
            path.moveTo(width * 8 / 100, strokeWidth); // Top-left to top-right
            path.lineTo(width * 95 / 100, strokeWidth);
            path.lineTo(width * 98 / 100, height * 24 / 100); // Top-right to bottom-right
            path.lineTo(width * 98 / 100, height * 42 / 100);
            path.lineTo(width * 93 / 100, height - strokeWidth); // Bottom-right to bottom-left
            path.lineTo(width * 4 / 100, height - strokeWidth);
            path.lineTo(width * 1 / 100, height * 75 / 100); // Bottom-left to top-left
            path.lineTo(width * 1 / 100, height * 45 / 100);
            path.lineTo(width * 8 / 100, strokeWidth); // Back to the start
            canvas.drawPath(path, paint);
            // The fill reuses the stroked path, so it covers the same angled shape under the
            // outline.
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(gradient);
            canvas.drawPath(path, paint);
        }
    }
