/*
 * Hides the soft keyboard and closes the app drawer whenever the main pager settles on a new page.
 * Scroll progress and scroll state changes are ignored.
 */
package actions;

import androidx.viewpager.widget.ViewPager;

import app.launcher.ui.AppListController;
import app.util.LauncherUtils;
import app.util.ThemeState;

import com.lw.hitechthemer.launcher.Launcher;

/**
 * Leaving a page of the main pager hides the keyboard and closes an open app drawer.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener
{
    public final Launcher launcher;

    public PageChangeListener(Launcher launcher)
    {
        this.launcher = launcher;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position)
    {
        LauncherUtils.hideKeyboard(this.launcher);
        AppListController drawer = Launcher.widgetState.appListController;
        // The drawer closes only if the shared drawerOpen flag is set and the widget state holds a
        // controller.
        if (ThemeState.drawerOpen && drawer != null)
        {
            drawer.close();
        }
    }

    public void onPageScrollStateChanged(int state)
    {
    }
}
