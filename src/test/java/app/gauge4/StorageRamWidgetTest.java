/*
 * Checks that the storage and RAM widgets built by WidgetFactory read their figures from the
 * platform services and draw them, with StatFs and ActivityManager faked through Robolectric
 * shadows. Each widget is created for a style number and type-checked. It is then passed to
 * BatteryWidgetTest.refreshAndDraw, and the returned list of drawn strings is searched for the
 * expected value. The second test draws preview variants twice and inspects their needle paths.
 * The third records text on a custom Canvas to pair each label with its value.
 */
package app.gauge4;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Environment;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.battery.BatteryWidgetTest;
import app.gauge5.CircleGaugeView;
import app.gauge5.MetricView;
import app.ui.factory.WidgetFactory;
import app.util.LauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class StorageRamWidgetTest {
    /**
     * Style numbers the factory is expected to accept for each widget kind; the first test builds
     * and checks every one of them.
     */
    static final int[] STORAGE_STYLES = {1, 3, 4, 7, 8, 9, 10, 13, 16, 23, 24, 25, 27, 29, 33, 36};
    static final int[] RAM_STYLES = {1, 7, 8, 9, 10, 13, 22, 23, 24, 25, 26, 27};

    @Test
    public void everyStyleDrawsUsedStorageFromStatFsAndUsedRamFromActivityManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherUtils.initStatusIcons(activity);
        // 64 GB data partition in 4 KB blocks, 16 GB of it free: 75 % or 48 GB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 5000 MB of RAM, 2000 MB free: 60 % used.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 5000L * 1048576;
        memory.availMem = 2000L * 1048576;
        // The MemoryInfo is installed on the shadow of the ActivityManager this activity hands
        // out, the service the RAM widgets are expected to read.
        Shadows.shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        for (int style : STORAGE_STYLES) {
            RelativeLayout widget = WidgetFactory.createMemoryWidget(style, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
            // Every storage style must come back as a RingGauge, so a style that yields another
            // widget kind fails here rather than in the text check.
            assertTrue("storage style " + style, widget instanceof RingGauge);
            List<String> drawn = BatteryWidgetTest.refreshAndDraw(widget, 400, 300);
            // Styles 1, 3 and 36 must show a size, the rest a percentage. 16777216 blocks × 4096
            // bytes is 64 GB, and 4194304 free blocks is 16 GB, which leaves 48 GB, or 75 %, used.
            boolean sizes = style == 1 || style == 3 || style == 36;
            assertTrue("storage style " + style + " drew " + drawn, sizes ? drawn.toString().contains("48 GB")
                    : drawn.toString().contains("75%"));
        }
        for (int style : RAM_STYLES) {
            RelativeLayout widget = WidgetFactory.createRamWidget(style, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
            // Every RAM style must be a MetricView before its text is checked.
            assertTrue("ram style " + style, widget instanceof MetricView);
            List<String> drawn = BatteryWidgetTest.refreshAndDraw(widget, 400, 300);
            // 5000 MB total minus 2000 MB available is 3000 MB used, and 3000 / 5000 gives the 60%
            // searched for.
            assertTrue("ram style " + style + " drew " + drawn, drawn.toString().contains("60%"));
        }
    }

    /**
     * The last factory argument is true here, which builds the preview variants. Drawing each of
     * them twice checks that a second refresh leaves the needle geometry in place.
     */
    @Test
    public void theRamAndMemoryPreviewsKeepTheirNeedlesOnARedraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherUtils.initStatusIcons(activity);
        RelativeLayout ram = WidgetFactory.createRamWidget(24, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", true);
        RelativeLayout memory = WidgetFactory.createMemoryWidget(24, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", true);
        for (int i = 0; i < 2; i++) {
            BatteryWidgetTest.refreshAndDraw(ram, 400, 300);
            BatteryWidgetTest.refreshAndDraw(memory, 400, 300);
        }
        // One RectF is reused for both bounds; computeBounds overwrites it, so the second check
        // sees only the memory needle.
        RectF needle = new RectF();
        ((CircleGaugeView) ram).arcPath.computeBounds(needle, true);
        // A positive height means the path still holds geometry after the second draw, since an
        // empty path has zero-size bounds.
        assertTrue("ram needle " + needle, needle.height() > 0);
        ((MemoryGaugeView) memory).needlePath.computeBounds(needle, true);
        assertTrue("memory needle " + needle, needle.height() > 0);
    }

    @Test
    public void theStoragePanelDrawsUsedAndFreeBesideTheirOwnLabels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 64 GB data partition, 16 GB of it free: 48 GB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304);
        // Style 36 is cast directly to StorageLabelView, so the factory must return that type for
        // this style.
        StorageLabelView panel = (StorageLabelView) WidgetFactory.createMemoryWidget(36, 400, 300, activity, Typeface.DEFAULT, "FFFFFF", false);
        BatteryWidgetTest.refreshAndDraw(panel, 400, 300);
        // Text drawn on one baseline, label first, then its value.
        Map<Float, String> rows = new HashMap<>();
        // Only drawTextOnPath is overridden, so text drawn through any other call is not recorded
        // in rows.
        panel.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
            @Override public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
                RectF line = new RectF();
                path.computeBounds(line, true);
                // Text is keyed by the top of its path's bounds, and strings with the same top are
                // concatenated in draw order. A label followed by its value therefore becomes one
                // entry equal to label plus value.
                rows.merge(line.top, text, String::concat);
            }
        });
        // Both the value text and the combined row are required, so a value drawn on a different
        // line from its label fails.
        assertTrue(rows.toString(), panel.usedValue.contains("48 GB") && rows.containsValue(panel.usedLabel + panel.usedValue));
        // 4194304 free blocks × 4096 bytes gives the 16 GB expected in the free value.
        assertTrue(rows.toString(), panel.freeValue.contains("16 GB") && rows.containsValue(panel.freeLabel + panel.freeValue));
    }
}
