package com.lw.hitechthemer.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.util.ThemePrefs;
import app.util.ThemeState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start example (not part of the default test run): starts Launcher as a first-time user does,
 * accepts the terms, saves the home screen as target/home.png and prints what it shows. Another
 * theme: add -Dtheme=N (1 to 40) to the mvn command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class HomeScreenshot {
    @Test
    public void saveHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The test host reports no memory and no storage at all (the RAM and storage widgets divide
        // by the totals): a 4 GB phone with 64 GB of storage stands in.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 10 << 20, 10 << 20);
        ThemePrefs.instance.putInt(R.string.pref_key__theme_number, Integer.getInteger("theme", 1));

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView accept = find(ThemeState.rightPanel, app.getString(R.string.continu));
        if (accept != null) {
            accept.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        View screen = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // the system wallpaper shows through the launcher's window; a dark one stands in for it
        bitmap.eraseColor(Color.rgb(16, 24, 40));
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Home screen saved: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        System.out.println("Theme " + Launcher.appConfig.getThemeNumber() + " (" + Launcher.appConfig.getClass().getSimpleName()
                + "), " + Launcher.appConfig.pageCount + " pages, showing page " + ThemeState.launcherConfig.viewPager.getCurrentItem());
        System.out.println("Widgets registered: clock " + name(Launcher.widgetState.clockFace)
                + ", date " + name(Launcher.widgetState.calendarWidget)
                + ", battery " + name(Launcher.widgetState.viewListener)
                + ", status " + name(Launcher.widgetState.statusUpdater)
                + ", storage " + name(Launcher.widgetState.ringGauge)
                + ", memory " + name(Launcher.widgetState.metricView));
    }

    private static String name(Object widget) {
        return widget == null ? "none" : widget.getClass().getSimpleName();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
