/*
 * Builds a closed outline for a rectangle from four corner ShapePaths and the straight edges
 * between them, and optionally records matching shadow operations. Each corner is produced by its
 * treatment and placed by a matrix that translates to a bounds corner and rotates in quarter-turn
 * steps. The edge matrix for that side starts at the corner's mapped end point. A second pass
 * joins the corners into the output path, measures the gap to the next corner and appends an edge
 * of that length. Edges that overlap a corner go into a separate path that is unioned in at the
 * end. All scratch paths, matrices and arrays are instance fields reused by every call, so an
 * instance handles one build at a time.
 */
package app.shape2;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.shape.CornerTreatment;
import app.ui.click.ShadowHost;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerMatrices;
    public final Matrix[] edgeMatrices;
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path cornerClipPath;
    public final boolean clipEnabled;
    public final ShapePath edgeShapePath;
    public final float[] tempFloats;
    public final float[] tempFloats2;
    public final Path edgeClipPath;
    public final Path cornerPath;

    {
        // Each array has one slot per corner index 0 to 3; the slots stay allocated and are
        // refilled on every build.
        cornerPaths = new ShapePath[4];
        cornerMatrices = new Matrix[4];
        edgeMatrices = new Matrix[4];
        tempPoint = new PointF();
        edgePath = new Path();
        cornerClipPath = new Path();
        clipEnabled = true;
        edgeShapePath = new ShapePath();
        tempFloats = new float[2];
        tempFloats2 = new float[2];
        edgeClipPath = new Path();
        cornerPath = new Path();
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    public final void buildShapePath(final ShapeAppearanceModel shapeAppearanceModel,
                                      final float interpolation,
                                      final RectF bounds,
                                      final ShadowHost shadowHost,
                                      final Path path) {
        // Output and edge paths are rewound so nothing from a previous build remains;
        // cornerClipPath holds the full bounds rectangle.
        path.rewind();
        edgePath.rewind();
        cornerClipPath.rewind();
        cornerClipPath.addRect(bounds, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            EdgeTreatment edgeTreatment1;
            switch (i) {
                case 1: {
                    // The index picks the edge and corner treatment from the model: 0 uses f and
                    // b, 1 uses g and c, 2 uses h and d, 3 uses e and a.
                    edgeTreatment1 = shapeAppearanceModel.g;
                    break;
                }
                case 2: {
                    edgeTreatment1 = shapeAppearanceModel.h;
                    break;
                }
                case 3: {
                    edgeTreatment1 = shapeAppearanceModel.e;
                    break;
                }
                default: {
                    edgeTreatment1 = shapeAppearanceModel.f;
                    break;
                }
            }
            CornerTreatment cornerTreatment;
            switch (i) {
                case 1: {
                    cornerTreatment = shapeAppearanceModel.c;
                    break;
                }
                case 2: {
                    cornerTreatment = shapeAppearanceModel.d;
                    break;
                }
                case 3: {
                    cornerTreatment = shapeAppearanceModel.a;
                    break;
                }
                default: {
                    cornerTreatment = shapeAppearanceModel.b;
                    break;
                }
            }
            final ShapePath shapePath =
                    cornerPaths[i];
            // Fills cornerPaths[i] from the corner treatment, given the interpolation and the edge
            // treatment's value for these bounds.
            cornerTreatment.v(interpolation, edgeTreatment1.a(bounds), shapePath);
            // Rotation is 90 degrees for index 0, 180 for 1, 270 for 2 and 0 for 3.
            final float n = ((float) ((i + 1) % 4)) * 90.0f;
            (cornerMatrices[i]).reset();
            PointF tempPoint = this.tempPoint;
            // Anchors go clockwise: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left.
            switch (i) {
                case 1: {
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                }
                case 2: {
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                }
                case 3: {
                    tempPoint.set(bounds.left, bounds.top);
                    break;
                }
                default: {
                    tempPoint.set(bounds.right, bounds.top);
                    break;
                }
            }
            (cornerMatrices[i]).setTranslate(tempPoint.x, tempPoint.y);
            (cornerMatrices[i]).preRotate(n);
            final float[] tempFloats = this.tempFloats;
            ShapePath shapePath2 = cornerPaths[i];
            // The corner path's (c, d) point, mapped into view space, becomes the origin of this
            // side's edge matrix, which shares the corner's rotation.
            tempFloats[0] = shapePath2.c;
            tempFloats[1] = shapePath2.d;
            (cornerMatrices[i]).mapPoints(tempFloats);
            (edgeMatrices[i]).reset();
            (edgeMatrices[i]).setTranslate(tempFloats[0], tempFloats[1]);
            (edgeMatrices[i]).preRotate(n);
        }
        for (int i = 0; i < 4; ++i) {
            float[] jf = this.tempFloats;
            ShapePath leftPath = cornerPaths[i];
            // The mapped (a, b) point is where each corner starts: moveTo for the first, lineTo
            // for the rest, so corners join in index order. jf is the same array as tempFloats.
            jf[0] = leftPath.a;
            jf[1] = leftPath.b;
            cornerMatrices[i].mapPoints(jf);
            if (i == 0) {
                path.moveTo(tempFloats[0], tempFloats[1]);
            } else {
                path.lineTo(tempFloats[0], tempFloats[1]);
            }
            cornerPaths[i].b(cornerMatrices[i], path);
            if (shadowHost != null) {
                ShapePath shapePath = cornerPaths[i];
                Matrix matrix = cornerMatrices[i];
                // Clears bit i, then stores an operation holding copies of the matrix and of list
                // h, so the stored operation is unaffected when these reused matrices are reset on
                // the next build.
                BitSet thisBitSet = ((ShapeShadowState) shadowHost.owner).shadowOpFlags;
                thisBitSet.set(i, false);
                ShadowOperation[] arr = ((ShapeShadowState) shadowHost.owner).cornerShadowOperations;
                shapePath.a(shapePath.f);
                matrix = new Matrix(matrix);
                ArrayList list = new ArrayList(shapePath.h);
                arr[i] = new MatrixShadowOperation(list, matrix);
            }
            final int next = (i + 1) % 4;
            // distance from the end of this corner to the start of the next one
            float[] jf2 = this.tempFloats;
            ShapePath shapePath2 = cornerPaths[i];
            jf2[0] = shapePath2.c;
            jf2[1] = shapePath2.d;
            cornerMatrices[i].mapPoints(jf2);
            final float[] tempFloats2 = this.tempFloats2;
            ShapePath shapePath4 = cornerPaths[next];
            tempFloats2[0] = shapePath4.a;
            tempFloats2[1] = shapePath4.b;
            cornerMatrices[next].mapPoints(tempFloats2);
            // Gap to the next corner, shortened by 0.001 and floored at zero: end (100, 0) and
            // next start (100, 30) give 29.999, and coincident points give 0.
            float n2 = Math.max((float) Math.hypot(jf2[0] - tempFloats2[0], jf2[1] - tempFloats2[1]) - 0.001f, 0.0f);
            float[] jf3 = this.tempFloats;
            ShapePath shapePath3 = cornerPaths[i];
            jf3[0] = shapePath3.c;
            jf3[1] = shapePath3.d;
            cornerMatrices[i].mapPoints(jf3);

            if (i != 1 && i != 3) {
                Math.abs(bounds.centerY() - tempFloats[1]);
            } else {
                Math.abs(bounds.centerX() - tempFloats[0]);
            }
            final ShapePath shapePath5 = edgeShapePath;
            // The single scratch edge path is rebuilt for each side from the gap length n2, then
            // mapped through the edge matrix into edgeClipPath.
            shapePath5.d(0.0F, 270.0F, 0.0F);
            shapePath5.c(n2, 0.0f);
            Path clip = edgeClipPath;
            clip.reset();
            edgeShapePath.b(this.edgeMatrices[i], clip);
            // clipEnabled is set true in the initializer. An edge overlapping this corner or the
            // next goes into edgePath, starting at its own mapped start point; otherwise it
            // continues the main path.
            if (clipEnabled && (isCornerClipped(i, clip) || isCornerClipped(next, clip))) {
                clip.op(clip, cornerClipPath, Path.Op.DIFFERENCE);
                tempFloats[0] = shapePath5.a;
                tempFloats[1] = shapePath5.b;
                edgeMatrices[i].mapPoints(tempFloats);
                edgePath.moveTo(tempFloats[0], tempFloats[1]);
                shapePath5.b(this.edgeMatrices[i], this.edgePath);
            } else {
                shapePath5.b(this.edgeMatrices[i], path);
            }
            if (shadowHost != null) {
                Matrix m = this.edgeMatrices[i];
                ((ShapeShadowState) shadowHost.owner).shadowOpFlags.set(4 + i, false);
                ShadowOperation[] shadowOperationsArr = ((ShapeShadowState) shadowHost.owner).edgeShadowOperations;
                shapePath5.a(shapePath5.f);
                m = new Matrix(m);
                ArrayList shadowOperationNewList = new ArrayList(shapePath5.h);
                shadowOperationsArr[i] = new MatrixShadowOperation(shadowOperationNewList, m);
            }
        }
        path.close();
        edgePath.close();
        // With no diverted edge the main path is final; otherwise the diverted edges are merged in
        // by union.
        if (edgePath.isEmpty()) {
            return;
        }
        path.op(edgePath, Path.Op.UNION);
    }

    /**
     * Draws corner i through its matrix into cornerPath and intersects the given path with it in
     * place, leaving the caller's path as the intersection. Returns true only when the
     * intersection's bounds have positive width and height; an empty intersection gives false.
     */
    public final boolean isCornerClipped(final int i, final Path path) {
        final Path cornerPath = this.cornerPath;
        cornerPath.reset();
        cornerPaths[i].b(cornerMatrices[i], cornerPath);
        final RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        cornerPath.computeBounds(bounds, true);
        path.op(cornerPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || bounds.width() > 1.0f && bounds.height() > 1.0f;
    }
}
