package app.spline;

import android.graphics.PointF;

/**
 * Control points of a smooth cubic Bezier curve through knots: the two arrays hold one point per
 * segment, and solve finds the first control points from the right-hand side the caller builds.
 */
public final class SplineSolver {
    public final PointF[] firstControlPoints;
    public final PointF[] secondControlPoints;

    /**
     * knotCount knots make knotCount - 1 segments.
     */
    public SplineSolver(int knotCount) {
        int segments = knotCount - 1;
        firstControlPoints = new PointF[segments];
        secondControlPoints = new PointF[segments];
        for (int i = 0; i < segments; i++) {
            firstControlPoints[i] = new PointF();
            secondControlPoints[i] = new PointF();
        }
    }

    /**
     * Solves the tridiagonal system with 2 on the first diagonal entry, 4 on the inner ones and
     * 3.5 on the last, and 1 beside the diagonal (Thomas algorithm).
     */
    public static float[] solve(float[] rhs) {
        int n = rhs.length;
        float[] x = new float[n];
        float[] tmp = new float[n];
        float b = 2.0f;
        x[0] = rhs[0] / b;
        for (int i = 1; i < n; i++) {
            tmp[i] = 1.0f / b;
            b = (i < n - 1 ? 4.0f : 3.5f) - tmp[i];
            x[i] = (rhs[i] - x[i - 1]) / b;
        }
        for (int i = 1; i < n; i++) {
            x[n - i - 1] -= tmp[n - i] * x[n - i];
        }
        return x;
    }
}
