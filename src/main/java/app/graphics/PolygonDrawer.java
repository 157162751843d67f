/*
 * Builds a closed regular polygon outline in the shared mPath, which callers draw after each
 * drawPolygon call.
 */
package app.graphics;

import android.graphics.Path;

import app.geometry.ShapeMath;

public final class PolygonDrawer {
    public final Path mPath = new Path();

    public final void drawPolygon(float cx, float cy, float radius, int sides) {
        // Six sides give a step of π/3 radians.
        double angle = Math.PI * 2d / sides;
        Path path = mPath;
        path.reset();
        path.moveTo((float) ShapeMath.cosineOffset(0, radius, cx), (float) ShapeMath.sineOffset(0, radius, cy));

        // close() draws the final edge back to vertex 0.
        for (int i = 1; i < sides; i++) {
            double interval = angle * i;
            path.lineTo((float) ShapeMath.cosineOffset(interval, radius, cx), (float) ShapeMath.sineOffset(interval, radius, cy));
        }
        path.close();
    }
}
