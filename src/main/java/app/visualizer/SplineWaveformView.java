/*
 * Draws a closed, smoothed ring that bulges with the audio samples. Knots start evenly spaced on a
 * circle, and each frame they step toward targets whose distance from the centre follows the
 * latest audio bytes. The knots are then joined with cubic Bezier segments whose control points
 * come from a tridiagonal solve in SplineSolver. The path is ended with a line to the view centre
 * and drawn with the inherited paint. Layout happens lazily on the first draw, signalled by radius
 * == -1.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;

import app.spline.SplineSolver;

public final class SplineWaveformView extends WaveformView {
    public int pointCount;
    public Path path;
    public PointF[] knots;
    public SplineSolver spline;
    public int radius;
    public float knotSpacing;
    public float angleStep;

    public SplineWaveformView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        double currentAngle = 0.0d;
        // A radius of -1 marks the unlaid-out state. A 400×600 view gives radius (int)(400 × 0.65
        // / 2) = 130, and knotSpacing is multiplied by the height only here, so it is scaled just
        // once.
        if (this.radius == -1) {
            int minDim = getHeight() < getWidth() ? getHeight() : getWidth();
            this.radius = (int) ((minDim * 0.65d) / 2.0d);
            knotSpacing = knotSpacing * getHeight();
            for (int i = 0; i < pointCount; i++) {
                float posX = (float) ((getWidth() / 2) + (radius * Math.cos(Math.toRadians(currentAngle))));
                float posY = (float) ((getHeight() / 2) + (radius * Math.sin(Math.toRadians(currentAngle))));
                knots[i].set(posX, posY);
                currentAngle += angleStep;
            }
        }
        // A null buffer skips the curve; an empty one returns before super.onDraw.
        if (audioBytes != null) {
            if (audioBytes.length == 0) {
                return;
            }
            byte b;
            int offset;
            path.rewind();
            for (int i = 0; i < pointCount; i++) {
                // Integer division runs before ceil, so ceil has no effect. With 1024 bytes and 16
                // points the indices are 64, 128 … 1024; the last one falls outside the array and
                // leaves offset 0.
                int audioIndex = (int) Math.ceil(audioBytes.length / pointCount * (i + 1));
                if (audioIndex < audioBytes.length) {
                    // The value is 128 − |sample|, so a sample of ±28 gives 100, and with canvas
                    // height 800 the offset is 200 × 100 / 128 = 156 px. A zero sample gives 128,
                    // which the byte cast turns into −128.
                    b = (byte) (-Math.abs(audioBytes[audioIndex]) + 128);
                    offset = (((canvas.getHeight() / 4) * b) / 128);
                } else {
                    offset = 0;
                }
                float posX = (float) ((getWidth() / 2) + ((radius + offset) * Math.cos(Math.toRadians(currentAngle))));
                float posY = (float) ((getHeight() / 2) + ((radius + offset) * Math.sin(Math.toRadians(currentAngle))));
                // Knots do not jump to the target: each axis moves knotSpacing pixels toward it
                // per frame, and an exact match still steps down.
                if (posX - knots[i].x > 0.0f) {
                    knots[i].x += knotSpacing;
                } else {
                    knots[i].x -= knotSpacing;
                }
                if (posY - knots[i].y > 0.0f) {
                    knots[i].y += knotSpacing;
                } else {
                    knots[i].y -= knotSpacing;
                }
                Log.d("boom", i + " posX - " + posX + "  posy - " + posY);
                currentAngle += angleStep;
            }


            // Two copies of knot 0 close the loop, so knots needs at least pointCount + 2 entries.
            knots[pointCount].set(knots[0].x, knots[0].y);
            knots[pointCount + 1].set(knots[0].x, knots[0].y);

            // control points of a smooth cubic Bezier curve through the knots
            PointF[] points = knots;
            if (points == null || points.length < 2) {
                throw new IllegalArgumentException("At least two knot points are required");
            }
            int length = points.length;
            int segments = length - 1;
            // Control points are written into arrays held by spline, which need at least segments
            // entries; the path loop below walks firstControls.length and reads knots[i + 1].
            PointF[] firstControls = (PointF[]) spline.firstControlPoints;
            PointF[] secondControls = (PointF[]) spline.secondControlPoints;
            if (segments != 1) {
                float[] rhs = new float[segments];
                int last = length - 2;
                // Right-hand side of the tridiagonal system for the first control points: 4P[i] +
                // 2P[i+1] in the middle, P[0] + 2P[1] at the start and (8P[n-1] + P[n]) / 2 at the
                // end. It is solved once for x and again for y, reusing rhs.
                for (int i = 1; i < last; i++) {
                    rhs[i] = points[i].x * 4.0f + points[i + 1].x * 2.0f;
                }
                rhs[0] = points[0].x + points[1].x * 2.0f;
                rhs[last] = (points[last].x * 8.0f + points[segments].x) / 2.0f;
                float[] xs = SplineSolver.solve(rhs);
                for (int i = 1; i < last; i++) {
                    rhs[i] = points[i].y * 4.0f + points[i + 1].y * 2.0f;
                }
                rhs[0] = points[0].y + points[1].y * 2.0f;
                rhs[last] = (points[last].y * 8.0f + points[segments].y) / 2.0f;
                float[] ys = SplineSolver.solve(rhs);
                for (int i = 0; i < segments; i++) {
                    firstControls[i].x = xs[i];
                    firstControls[i].y = ys[i];
                    if (i < last) {
                        // The second control point mirrors the next segment's first control
                        // through the shared knot, which keeps the tangent continuous; the last
                        // segment instead averages its end knot with its own first control.
                        secondControls[i].x = points[i + 1].x * 2.0f - xs[i + 1];
                        secondControls[i].y = points[i + 1].y * 2.0f - ys[i + 1];
                    } else {
                        secondControls[i].x = (points[segments].x + xs[last]) / 2.0f;
                        secondControls[i].y = (points[segments].y + ys[last]) / 2.0f;
                    }
                }
            } else {
                // A single segment gets points at one third and two thirds of the line: first =
                // (2P0 + P1) / 3 and second = 2 × first − P0 = (P0 + 2P1) / 3.
                float firstX = (points[0].x * 2.0f + points[1].x) / 3.0f;
                float firstY = (points[0].y * 2.0f + points[1].y) / 3.0f;
                firstControls[0].x = firstX;
                firstControls[0].y = firstY;
                secondControls[0].x = firstX * 2.0f - points[0].x;
                secondControls[0].y = firstY * 2.0f - points[0].y;
            }

            path.moveTo(knots[0].x, knots[0].y);

            for (int i = 0; i < firstControls.length; i++) {
                path.cubicTo(firstControls[i].x, firstControls[i].y, secondControls[i].x, secondControls[i].y, knots[i + 1].x, knots[i + 1].y);
            }
            // Ends with a line to the centre before the inherited paint draws the path.
            path.lineTo(getWidth() / 2, getHeight() / 2);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }
}
