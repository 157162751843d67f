package app.util;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.utils.CustomViewPager;

import app.notes2.NotesScreenBase;
import app.player.MusicPlayerViewBase;
import quote.BaseQuoteLayout;

/**
 * This holds layout and style values, read through ThemeState.launcherConfig. textColor is a
 * colour string and is passed to the styling helpers as it is.
 */
public final class LauncherConfig {

    public int screenWidth;
    public int screenHeight;
    public int labelOffset;
    public int iconSize;
    public int cellWidth;
    public int rowHeight;
    public int columnCount;
    public String fontPath;
    public Typeface typeface;
    public int maxLines;
    public String iconPackName;
    public String textColor;
    public int textSize;
    public int dialogAlpha;
    public boolean animated;
    public int padding;
    public int spacing;
    public CustomViewPager viewPager;
    public RelativeLayout rootLayout;
    public NotesScreenBase wallpaperSettings;
    public MusicPlayerViewBase themeSettings;
    public BaseQuoteLayout searchState;
    public int pageIndex;
    public int screenWidthDp;
    public View bottomBar;

}
