package app.ui.dividers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.util.ThemePrefs;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class PageDotsViewTest {

    static PageDotsView find(View view) {
        if (view instanceof PageDotsView) {
            return (PageDotsView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PageDotsView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The x of the dot drawn filled. */
    static float filledDotX(PageDotsView dots) {
        float[] filled = {-1};
        dots.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                if (paint.getStyle() == Paint.Style.FILL) {
                    filled[0] = x;
                }
            }
        });
        return filled[0];
    }

    @Test
    public void dotsFollowTheLauncherPager() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Theme 23 shows page dots on its home page.
        ThemePrefs.instance.putInt(R.string.pref_key__theme_number, 23);
        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CustomViewPager pager = ThemeState.keyboardHolder.viewPager;
        PageDotsView dots = find(pager);
        assertNotNull(dots);
        assertEquals(Launcher.appConfig.defaultPage, dots.selectedIndex);
        for (int page : new int[]{2, 0, 1}) {
            pager.setCurrentItem(page);
            assertEquals(page, dots.selectedIndex);
            assertEquals(dots.centerX + dots.spacing * page, filledDotX(dots), 0.001f);
        }
    }
}
