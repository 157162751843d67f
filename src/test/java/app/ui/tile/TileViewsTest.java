/*
 * Robolectric tests of drawer tiles built by LauncherUtils.createWidget for each theme's icon
 * shape, in grid and list modes. RecordingCanvas keeps a record of the drawing calls instead of
 * drawing: the paint colour of each path, circle, arc and line, and the text of each
 * drawTextOnPath with how far it overruns. AppIcon is a drawable that only remembers the bounds it
 * was drawn at, which shows where the tile placed its icon. The first test checks that each tile
 * draws the theme colour, a centred icon and its label; the second, under native graphics, checks
 * that long list labels are cut with an ellipsis and fit their row.
 */
package app.ui.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.ui.factory.WidgetFactory;
import app.util.IconConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TileViewsTest {

    /** Keeps what a tile draws: the colours of its outline strokes and fills, and its texts. */
    static final class RecordingCanvas extends Canvas {
        /**
         * Colours as returned by Paint.getColor, as ARGB ints; the theme colour "FF0000" is
         * therefore looked for as 0xFFFF0000.
         */
        final List<Integer> shapeColors = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        /**
         * One entry per text; a value at or below zero means the text fits its path and the path
         * stays inside 400 px.
         */
        final List<Float> overruns = new ArrayList<>();

        RecordingCanvas() {
            super(Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            shapeColors.add(paint.getColor());
        }

        @Override
        public void drawCircle(float x, float y, float radius, Paint paint) {
            shapeColors.add(paint.getColor());
        }

        @Override
        public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
            shapeColors.add(paint.getColor());
        }

        @Override
        public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
            shapeColors.add(paint.getColor());
        }

        @Override
        public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
            texts.add(text);
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            // how far the text runs past the end of its path, and the path past the 400 px row
            overruns.add(Math.max(paint.measureText(text) - new PathMeasure(path, false).getLength(), bounds.right - 400));
        }
    }

    /**
     * setAlpha and setColorFilter are ignored; draw only copies the bounds the tile assigned, so
     * they can be compared after drawing.
     */
    static final class AppIcon extends Drawable {
        Rect drawnAt;

        @Override
        public void draw(Canvas canvas) {
            drawnAt = new Rect(getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }

    @Test
    public void drawerTilesOfEveryThemeShapeDrawIconAndLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int theme = 1; theme <= 40; theme++) {
            // The drawer's tile mode is the theme's icon shape (AppListController.createIconConfig).
            int shape = WidgetFactory.createThemeLayout(theme, activity, activity, ThemePrefs.instance).getIconShape();
            for (String type : new String[]{"GRID_TYPE", "LIST_TYPE"}) {
                IconConfig config = new IconConfig();
                config.width = 120;
                config.height = 180;
                config.iconPercent = 70;
                config.contentPercent = 80;
                config.badgePercent = 70;
                config.themeColor = "FF0000";
                config.textColor = "FFFFFF";
                config.typeface = Typeface.DEFAULT;
                config.shape = shape;
                BaseTileView tile = LauncherUtils.createWidget(activity, config, type, 400, config.shape);
                String name = "theme " + theme + " shape " + shape + " " + type;
                assertNotNull(name, tile);
                AppIcon icon = new AppIcon();
                tile.setIcon(icon);
                tile.setText("Maps");
                tile.layout(0, 0, 120, 180);
                RecordingCanvas canvas = new RecordingCanvas();
                tile.draw(canvas);
                assertTrue(name, canvas.shapeColors.contains(0xFFFF0000));
                // The icon is 70% of the side, centred in the 120 px shape.
                assertEquals(name, new Rect(18, 18, 102, 102), icon.drawnAt);
                assertEquals(name, "Maps", canvas.texts.get(0));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longListLabelsAreShortenedToFitTheirRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each listed shape is built in list mode from a 120 px square config, laid out 400 px
        // wide and given a label far longer than the row.
        for (int shape : new int[]{1, 2, 5, 8, 10, 15, 18, 22, 24, 27, 28, 29, 31, 33, 34, 35, 36, 37, 38}) {
            IconConfig config = new IconConfig();
            config.width = 120;
            config.height = 120;
            config.contentPercent = 80;
            config.themeColor = "FF0000";
            config.textColor = "FFFFFF";
            BaseTileView tile = LauncherUtils.createWidget(activity, config, "LIST_TYPE", 400, shape);
            tile.setText("An application name far too long for one row of the list of apps in the drawer");
            tile.setTextStyle(20, Typeface.DEFAULT);
            tile.layout(0, 0, 400, 120);
            RecordingCanvas canvas = new RecordingCanvas();
            tile.draw(canvas);
            // Text size 20 forces the label to be shortened; it must end with the ellipsis
            // character and overrun by at most 1 px.
            assertTrue("shape " + shape + " drew " + canvas.texts, canvas.texts.get(0).endsWith("\u2026"));
            assertTrue("shape " + shape + " overran by " + canvas.overruns.get(0), canvas.overruns.get(0) <= 1f);
            // the stored label stays whole: a smaller text shows more of it again
            tile.setTextStyle(0, Typeface.DEFAULT);
            RecordingCanvas smaller = new RecordingCanvas();
            tile.draw(smaller);
            assertTrue("shape " + shape, smaller.texts.get(0).length() > canvas.texts.get(0).length());
        }
    }
}
