/*
 * Holds the launcher's root layout and publishes the activity, application context, launcher
 * config and theme preferences through static fields that other classes read, such as the voice
 * listener. Its static helper puts four transparent PatternView tiles, each one fifth of the area
 * per side, into the corners of a RelativeLayout and registers each with Launcher.widgetState.
 */
package app.voice;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import java.util.ArrayList;

import app.util.LauncherConfig;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.widgets.spins.PatternView;

public final class LauncherScreen extends BaseBoostFragment {
    public final RelativeLayout rootLayout;

    /**
     * These are shared by every instance and overwritten each time the constructor runs, so they
     * reflect the most recently constructed screen.
     */
    public static Activity activity;
    public static Context appContext;
    public static LauncherConfig state;
    public static ThemePrefs config;
    public final static ArrayList tiles = new ArrayList();

    public int pageIndex = 0;

    public LauncherScreen(RelativeLayout rootLayout, Context context, Activity activity, ThemePrefs config) {
        this.rootLayout = rootLayout;
        appContext = context;
        this.activity = activity;
        // Copies whatever ThemeState.launcherConfig holds at construction time; a later change
        // there is not seen here.
        this.state = ThemeState.launcherConfig;
        this.config = config;
    }


    // Adds four pattern tiles, one per corner, each mirrored to face its corner
    public static void addFlipTiles(int width, int height, Context context, RelativeLayout relativeLayout, String pattern) {
        // Integer division, so a 1080 by 1920 area gives 216 by 384 pixel tiles and any remainder
        // is dropped.
        int tileWidth = width / 5;
        int tileHeight = height / 5;
        // This tile has no alignment rules, so RelativeLayout places it top-left, unmirrored.
        PatternView patternView = new PatternView(context, tileWidth, tileHeight, pattern, 0);
        patternView.setLayoutParams(new RelativeLayout.LayoutParams(tileWidth, tileHeight));
        patternView.setBackgroundColor(0);
        Launcher.widgetState.addLabeled(patternView);
        relativeLayout.addView(patternView);
        PatternView patternView2 = new PatternView(context, tileWidth, tileHeight, pattern, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
        patternView2.setLayoutParams(layoutParams);
        // Rule 11 is ALIGN_PARENT_RIGHT; the Y rotation mirrors the tile left to right.
        layoutParams.addRule(11);
        patternView2.setRotationY(180.0f);
        patternView2.setBackgroundColor(0);
        Launcher.widgetState.addLabeled(patternView2);
        relativeLayout.addView(patternView2);
        PatternView patternView3 = new PatternView(context, tileWidth, tileHeight, pattern, 0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
        patternView3.setLayoutParams(layoutParams2);
        // Rotating about both axes flips the tile horizontally and vertically for the bottom-right
        // corner, where rules 11 and 12 (ALIGN_PARENT_BOTTOM) pin it.
        patternView3.setRotationY(180.0f);
        patternView3.setRotationX(180.0f);
        patternView3.setBackgroundColor(0);
        layoutParams2.addRule(11);
        layoutParams2.addRule(12);
        Launcher.widgetState.addLabeled(patternView3);
        relativeLayout.addView(patternView3);
        PatternView patternView4 = new PatternView(context, tileWidth, tileHeight, pattern, 0);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
        patternView4.setLayoutParams(layoutParams3);
        // Only the X rotation, flipping the tile top to bottom; rule 12 pins it to the
        // bottom-left.
        patternView4.setRotationX(180.0f);
        patternView4.setBackgroundColor(0);
        layoutParams3.addRule(12);
        Launcher.widgetState.addLabeled(patternView4);
        relativeLayout.addView(patternView4);
    }
}
