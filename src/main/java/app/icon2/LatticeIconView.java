/*
 * Draws a symmetric tree of stroked branches radiating from a centre point over a black
 * background. The constructor picks one colour, sets up a single round-cornered stroke Paint and
 * appends every branch to one Path, each branch opening with moveTo at the centre. onDraw then
 * draws that path in one call. Coordinates are offsets in multiples of width / 35 from (width / 2,
 * iconSize / 2). Each branch has mirror images across the vertical and horizontal lines through
 * the centre, so the figure is symmetric in both axes.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.clock.LayoutUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws branching lines spreading out from the centre.
 *
 */
public final class LatticeIconView extends BaseColorView {
    /**
     * Single-entry array whose string becomes strokePaint's colour.
     */
    public final String[] colors;
    /**
     * The only paint used apart from the background: a 3 px translucent stroke.
     */
    public final Paint strokePaint;
    /**
     * Holds every branch as its own contour starting at the centre.
     */
    public final Path gridPath;

    /**
     * width sets both the unit size and the horizontal centre; iconSize is used only for the
     * vertical centre.
     */
    public @SuppressWarnings("unused")LatticeIconView(final android.content.Context context, final int width, int iconSize, final String hexColor, final int colourSchemeNumber) {
        super(context);
        System.currentTimeMillis();

        // Scheme -1 with a non-null hexColor builds the one entry from "#26" and hexColor through
        // LayoutUtils.appendStrings. Color.parseColor must accept that string below, or it throws
        // IllegalArgumentException. Any other scheme number outside 0 to 19 falls back to entry 0.
        if (colourSchemeNumber == -1 && hexColor != null) {
            colors = new String[]{LayoutUtils.appendStrings("#26", hexColor)};
        } else {
            final List<String[]> possibleColours = getPossibleColorList();
            if (possibleColours != null && colourSchemeNumber >= 0 && colourSchemeNumber < possibleColours.size()) {
                colors = possibleColours.get(colourSchemeNumber);
            } else {
                colors = possibleColours.get(0);
            }
        }

        context.getSharedPreferences("com.lw.hitechthemer.launcher", Context.MODE_PRIVATE);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPath = new Path();

        // Integer division: width 350 gives 10, so unitY8 is 80 and unitY30 is 300. Any width
        // under 35 makes every unit 0, and all branches then collapse onto the centre point.
        int unitSmall = width / 35;
        int unitY2 = unitSmall * 2;
        int unitY3 = unitSmall * 3;
        int unitY4 = unitSmall * 4;
        int unitY5 = unitSmall * 5;
        int unitY6 = unitSmall * 6;
        int unitY7 = unitSmall * 7;
        int unitY8 = unitSmall * 8;
        int unitY9 = unitSmall * 9;
        int unitY10 = unitSmall * 10;
        int unitY20 = unitSmall * 20;
        int unitY30 = unitSmall * 30;
        // For width 350 and iconSize 800 the centre is (175, 400). Offsets below are written here
        // as (x, y) in units, with negative y meaning upward.
        int center = width / 2;
        int centerY = iconSize / 2;

        final float strokeSize = 3f;
        strokePaint.setStrokeWidth(strokeSize);
        // Every palette entry and the custom colour carry alpha 0x26, about 15% opacity (38 of
        // 255).
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // CornerPathEffect(30) replaces each sharp join inside a contour with a curve of radius 30
        // px, so the stepped branches draw as smooth bends. The round join and cap shape the
        // branch ends.
        strokePaint.setPathEffect(new CornerPathEffect(30.0f));

        // Two branches go straight up 20 units, then fork 4 units right and left and zigzag to end
        // at (7, -38) and (-7, -38). For width 350 and iconSize 800 those ends are (245, 20) and
        // (105, 20).
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY - unitY20);
        gridPath.lineTo(center + unitY4, centerY - unitY20 - unitY4);
        gridPath.lineTo(center + unitY4, centerY - unitY20 - unitY9);
        gridPath.lineTo(center + unitY7, centerY - unitY30 - unitY2);
        gridPath.lineTo(center + unitY7, centerY - unitY30 - unitY8);

        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY - unitY20);
        gridPath.lineTo(center - unitY4, centerY - unitY20 - unitY4);
        gridPath.lineTo(center - unitY4, centerY - unitY20 - unitY9);
        gridPath.lineTo(center - unitY7, centerY - unitY30 - unitY2);
        gridPath.lineTo(center - unitY7, centerY - unitY30 - unitY8);

        // Short fork that runs 7 units right, then splits 4 units down and 4 up, ending at (18, 4)
        // and (18, -4).
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY7, centerY);
        gridPath.lineTo(center + unitY10 + unitY2, centerY + unitY4);
        gridPath.lineTo(center + unitY10 + unitY8, centerY + unitY4);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY7, centerY);
        gridPath.lineTo(center + unitY10 + unitY2, centerY - unitY4);
        gridPath.lineTo(center + unitY10 + unitY8, centerY - unitY4);
        // Three branches leave diagonally up-left to (-8, -8) and then bend. One runs left to
        // (-18, -10), one climbs to (-18, -26), and one goes to (-18, -18).
        gridPath.moveTo(center, centerY);

        gridPath.lineTo(center - unitY8, centerY - unitY8);
        gridPath.lineTo(center - unitY10 - unitY2, centerY - unitY8);
        gridPath.lineTo(center - unitY10 - unitY4, centerY - unitY10);
        gridPath.lineTo(center - unitY10 - unitY8, centerY - unitY10);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center - unitY8, centerY - unitY8);
        gridPath.lineTo(center - unitY8, centerY - unitY10 - unitY4);
        gridPath.lineTo(center - unitY10 - unitY2, centerY - unitY10 - unitY8);
        gridPath.lineTo(center - unitY10 - unitY2, centerY - unitY20 - unitY2);
        gridPath.lineTo(center - unitY10 - unitY4, centerY - unitY20 - unitY4);
        gridPath.lineTo(center - unitY10 - unitY6, centerY - unitY20 - unitY4);
        gridPath.lineTo(center - unitY10 - unitY8, centerY - unitY20 - unitY6);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center - unitY8, centerY - unitY8);
        gridPath.lineTo(center - unitY8, centerY - unitY10 - unitY4);
        gridPath.lineTo(center - unitY10 - unitY2, centerY - unitY10 - unitY8);
        gridPath.lineTo(center - unitY10 - unitY4, centerY - unitY10 - unitY6);
        gridPath.lineTo(center - unitY10 - unitY6, centerY - unitY10 - unitY6);
        gridPath.lineTo(center - unitY10 - unitY8, centerY - unitY10 - unitY8);
        // Two branches rise 8 units, then step left and up, sharing every point up to (-13, -30);
        // this one ends at (-14, -34).
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY - unitY8);
        gridPath.lineTo(center - unitY4, centerY - unitY10 - unitY2);
        gridPath.lineTo(center - unitY4, centerY - unitY10 - unitY6);
        gridPath.lineTo(center - unitY8, centerY - unitY20);
        gridPath.lineTo(center - unitY8, centerY - unitY20 - unitY5);
        gridPath.lineTo(center - unitY10 - unitY3, centerY - unitY30);
        gridPath.lineTo(center - unitY10 - unitY4, centerY - unitY30 - unitY4);
        new PathMeasure(gridPath, false).getLength();
        // A Path contour cannot fork, so the second branch restarts at the centre and retraces the
        // shared points before turning to (-18, -31).
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY - unitY8);
        gridPath.lineTo(center - unitY4, centerY - unitY10 - unitY2);
        gridPath.lineTo(center - unitY4, centerY - unitY10 - unitY6);
        gridPath.lineTo(center - unitY8, centerY - unitY20);
        gridPath.lineTo(center - unitY8, centerY - unitY20 - unitY5);
        gridPath.lineTo(center - unitY10 - unitY3, centerY - unitY30);
        gridPath.lineTo(center - unitY10 - unitY8, centerY - unitY30 - unitSmall);
        // The same pair mirrored across the vertical centre line, with every x offset positive.
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY - unitY8);
        gridPath.lineTo(center + unitY4, centerY - unitY10 - unitY2);
        gridPath.lineTo(center + unitY4, centerY - unitY10 - unitY6);
        gridPath.lineTo(center + unitY8, centerY - unitY20);
        gridPath.lineTo(center + unitY8, centerY - unitY20 - unitY5);
        gridPath.lineTo(center + unitY10 + unitY3, centerY - unitY30);
        gridPath.lineTo(center + unitY10 + unitY4, centerY - unitY30 - unitY4);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY - unitY8);
        gridPath.lineTo(center + unitY4, centerY - unitY10 - unitY2);
        gridPath.lineTo(center + unitY4, centerY - unitY10 - unitY6);
        gridPath.lineTo(center + unitY8, centerY - unitY20);
        gridPath.lineTo(center + unitY8, centerY - unitY20 - unitY5);
        gridPath.lineTo(center + unitY10 + unitY3, centerY - unitY30);
        gridPath.lineTo(center + unitY10 + unitY8, centerY - unitY30 - unitSmall);

        // The four rising branches repeated with y negated, so they grow downward from the centre.
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY + unitY8);
        gridPath.lineTo(center - unitY4, centerY + unitY10 + unitY2);
        gridPath.lineTo(center - unitY4, centerY + unitY10 + unitY6);
        gridPath.lineTo(center - unitY8, centerY + unitY20);
        gridPath.lineTo(center - unitY8, centerY + unitY20 + unitY5);
        gridPath.lineTo(center - unitY10 - unitY3, centerY + unitY30);
        gridPath.lineTo(center - unitY10 - unitY4, centerY + unitY30 + unitY4);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY + unitY8);
        gridPath.lineTo(center - unitY4, centerY + unitY10 + unitY2);
        gridPath.lineTo(center - unitY4, centerY + unitY10 + unitY6);
        gridPath.lineTo(center - unitY8, centerY + unitY20);
        gridPath.lineTo(center - unitY8, centerY + unitY20 + unitY5);
        gridPath.lineTo(center - unitY10 - unitY3, centerY + unitY30);
        gridPath.lineTo(center - unitY10 - unitY8, centerY + unitY30 + unitSmall);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY + unitY8);
        gridPath.lineTo(center + unitY4, centerY + unitY10 + unitY2);
        gridPath.lineTo(center + unitY4, centerY + unitY10 + unitY6);
        gridPath.lineTo(center + unitY8, centerY + unitY20);
        gridPath.lineTo(center + unitY8, centerY + unitY20 + unitY5);
        gridPath.lineTo(center + unitY10 + unitY3, centerY + unitY30);
        gridPath.lineTo(center + unitY10 + unitY4, centerY + unitY30 + unitY4);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY + unitY8);
        gridPath.lineTo(center + unitY4, centerY + unitY10 + unitY2);
        gridPath.lineTo(center + unitY4, centerY + unitY10 + unitY6);
        gridPath.lineTo(center + unitY8, centerY + unitY20);
        gridPath.lineTo(center + unitY8, centerY + unitY20 + unitY5);
        gridPath.lineTo(center + unitY10 + unitY3, centerY + unitY30);
        gridPath.lineTo(center + unitY10 + unitY8, centerY + unitY30 + unitSmall);

        // The up-left diagonal group mirrored into the up-right quadrant.
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY8, centerY - unitY8);
        gridPath.lineTo(center + unitY10 + unitY2, centerY - unitY8);
        gridPath.lineTo(center + unitY10 + unitY4, centerY - unitY10);
        gridPath.lineTo(center + unitY10 + unitY8, centerY - unitY10);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY8, centerY - unitY8);
        gridPath.lineTo(center + unitY8, centerY - unitY10 - unitY4);
        gridPath.lineTo(center + unitY10 + unitY2, centerY - unitY10 - unitY8);
        gridPath.lineTo(center + unitY10 + unitY2, centerY - unitY20 - unitY2);
        gridPath.lineTo(center + unitY10 + unitY4, centerY - unitY20 - unitY4);
        gridPath.lineTo(center + unitY10 + unitY6, centerY - unitY20 - unitY4);
        gridPath.lineTo(center + unitY10 + unitY8, centerY - unitY20 - unitY6);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY8, centerY - unitY8);
        gridPath.lineTo(center + unitY8, centerY - unitY10 - unitY4);
        gridPath.lineTo(center + unitY10 + unitY2, centerY - unitY10 - unitY8);
        gridPath.lineTo(center + unitY10 + unitY4, centerY - unitY10 - unitY6);
        gridPath.lineTo(center + unitY10 + unitY6, centerY - unitY10 - unitY6);
        gridPath.lineTo(center + unitY10 + unitY8, centerY - unitY10 - unitY8);

        // The diagonal group for the lower-left quadrant, with y negated.
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center - unitY8, centerY + unitY8);
        gridPath.lineTo(center - unitY10 - unitY2, centerY + unitY8);
        gridPath.lineTo(center - unitY10 - unitY4, centerY + unitY10);
        gridPath.lineTo(center - unitY10 - unitY8, centerY + unitY10);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center - unitY8, centerY + unitY8);
        gridPath.lineTo(center - unitY8, centerY + unitY10 + unitY4);
        gridPath.lineTo(center - unitY10 - unitY2, centerY + unitY10 + unitY8);
        gridPath.lineTo(center - unitY10 - unitY2, centerY + unitY20 + unitY2);
        gridPath.lineTo(center - unitY10 - unitY4, centerY + unitY20 + unitY4);
        gridPath.lineTo(center - unitY10 - unitY6, centerY + unitY20 + unitY4);
        gridPath.lineTo(center - unitY10 - unitY8, centerY + unitY20 + unitY6);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center - unitY8, centerY + unitY8);
        gridPath.lineTo(center - unitY8, centerY + unitY10 + unitY4);
        gridPath.lineTo(center - unitY10 - unitY2, centerY + unitY10 + unitY8);
        gridPath.lineTo(center - unitY10 - unitY4, centerY + unitY10 + unitY6);
        gridPath.lineTo(center - unitY10 - unitY6, centerY + unitY10 + unitY6);
        gridPath.lineTo(center - unitY10 - unitY8, centerY + unitY10 + unitY8);

        // Lower-right quadrant: both x and y of the up-left group are negated.
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY8, centerY + unitY8);
        gridPath.lineTo(center + unitY10 + unitY2, centerY + unitY8);
        gridPath.lineTo(center + unitY10 + unitY4, centerY + unitY10);
        gridPath.lineTo(center + unitY10 + unitY8, centerY + unitY10);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY8, centerY + unitY8);
        gridPath.lineTo(center + unitY8, centerY + unitY10 + unitY4);
        gridPath.lineTo(center + unitY10 + unitY2, centerY + unitY10 + unitY8);
        gridPath.lineTo(center + unitY10 + unitY2, centerY + unitY20 + unitY2);
        gridPath.lineTo(center + unitY10 + unitY4, centerY + unitY20 + unitY4);
        gridPath.lineTo(center + unitY10 + unitY6, centerY + unitY20 + unitY4);
        gridPath.lineTo(center + unitY10 + unitY8, centerY + unitY20 + unitY6);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center + unitY8, centerY + unitY8);
        gridPath.lineTo(center + unitY8, centerY + unitY10 + unitY4);
        gridPath.lineTo(center + unitY10 + unitY2, centerY + unitY10 + unitY8);
        gridPath.lineTo(center + unitY10 + unitY4, centerY + unitY10 + unitY6);
        gridPath.lineTo(center + unitY10 + unitY6, centerY + unitY10 + unitY6);
        gridPath.lineTo(center + unitY10 + unitY8, centerY + unitY10 + unitY8);

        // Left counterpart of the short horizontal fork, ending at (-18, 4) and (-18, -4).
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center - unitY7, centerY);
        gridPath.lineTo(center - unitY10 - unitY2, centerY + unitY4);
        gridPath.lineTo(center - unitY10 - unitY8, centerY + unitY4);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center - unitY7, centerY);
        gridPath.lineTo(center - unitY10 - unitY2, centerY - unitY4);
        gridPath.lineTo(center - unitY10 - unitY8, centerY - unitY4);

        // Downward mirror of the two long vertical branches. The lowest ends lie 38 units below
        // the centre, at (245, 780) and (105, 780) for width 350 and iconSize 800.
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY + unitY20);
        gridPath.lineTo(center + unitY4, centerY + unitY20 + unitY4);
        gridPath.lineTo(center + unitY4, centerY + unitY20 + unitY9);
        gridPath.lineTo(center + unitY7, centerY + unitY30 + unitY2);
        gridPath.lineTo(center + unitY7, centerY + unitY30 + unitY8);
        gridPath.moveTo(center, centerY);
        gridPath.lineTo(center, centerY + unitY20);
        gridPath.lineTo(center - unitY4, centerY + unitY20 + unitY4);
        gridPath.lineTo(center - unitY4, centerY + unitY20 + unitY9);
        gridPath.lineTo(center - unitY7, centerY + unitY30 + unitY2);
        gridPath.lineTo(center - unitY7, centerY + unitY30 + unitY8);
    }

    /**
     * Empty, because the path and paint are complete once the constructor returns.
     */
    @Override
    public final void prepare() {
    }

    /**
     * Returns a fresh 20-entry list on each call. Every entry is a single #AARRGGBB string at
     * alpha 0x26, matching the lone colors[0] that the constructor reads.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#26FF0000" });
        list.add(new String[]{"#26FFCD02" });
        list.add(new String[]{"#260BD318" });
        list.add(new String[]{"#2687CEFA" });
        list.add(new String[]{"#2601FDD7" });
        list.add(new String[]{"#26FF2D55" });
        list.add(new String[]{"#26C86EDF" });
        list.add(new String[]{"#26808000" });
        list.add(new String[]{"#26F0A30A" });
        list.add(new String[]{"#26A04000" });
        list.add(new String[]{"#26CCCCCC" });
        list.add(new String[]{"#2676608A" });
        list.add(new String[]{"#2687794E" });
        list.add(new String[]{"#26D80073" });
        list.add(new String[]{"#266D8764" });
        list.add(new String[]{"#26825A2C" });
        list.add(new String[]{"#264d79ff" });
        list.add(new String[]{"#26ff6600" });
        list.add(new String[]{"#266A00FF" });
        list.add(new String[]{"#261BA1E2" });
        return list;
    }

    /**
     * -16777216 is 0xFF000000, opaque black, painted first so the translucent lattice shows
     * against it. The whole lattice is then drawn with one drawPath call. Nothing here reads the
     * canvas size; all geometry was fixed in the constructor.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        canvas.drawPath(gridPath, strokePaint);
    }

}
