/*
 * Robolectric test that starts Launcher on theme 23 and checks that the page-dots view inside its
 * pager follows the current page, both in selectedIndex and in where it draws the filled dot.
 * ThemePagesTest's device setup runs first, then the theme preference is set before the activity
 * is built.
 */
package app.ui.dividers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.home.layout.ThemePagesTest;
import app.util.ThemePrefs;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageDotsViewTest {

    /**
     * Depth-first search of the view tree that returns the first PageDotsView found, or null if
     * there is none.
     */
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
        // Draws the dots onto a canvas that records only the x of circles painted with FILL style;
        // if several are filled, the last one wins, and -1 means none was.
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
        new ThemePagesTest().device();
        // Theme 23 shows page dots on its home page.
        ThemePrefs.instance.putInt(R.string.pref_key__theme_number, 23);
        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CustomViewPager pager = ThemeState.launcherConfig.viewPager;
        PageDotsView dots = find(pager);
        assertNotNull(dots);
        assertEquals(Launcher.appConfig.defaultPage, dots.selectedIndex);
        // Pages are visited out of order, so each step moves the pager both ways; on page 2 the
        // filled dot must sit at centerX + 2 * spacing.
        for (int page : new int[]{2, 0, 1}) {
            pager.setCurrentItem(page);
            assertEquals(page, dots.selectedIndex);
            assertEquals(dots.centerX + dots.spacing * page, filledDotX(dots), 0.001f);
        }
    }
}
