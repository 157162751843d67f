package app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.geometry.AppInfo;
import app.launcher.db.LauncherDatabase;
import app.util.ThemePrefs;
import app.util.ThemeState;

/** Test support for the app screens: installed apps, a started Launcher, finding and waiting. */
public final class LauncherApps {
    public static final String ALPHA = "com.example.alpha";
    public static final String BETA = "com.example.beta";
    public static final String GAMMA = "com.example.gamma";

    /** The Launcher started last, to pause and resume it. */
    public static ActivityController<Launcher> controller;

    private LauncherApps() {
    }

    /** A fresh install: empty preferences and database, terms accepted, nothing loaded yet. */
    public static void freshInstall() {
        ThemePrefs.instance.prefs.edit().clear().commit();
        ThemePrefs.instance.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        LauncherDatabase.instance = null;
        ThemeState.recentApps = null;
        ThemeState.appList = null;
        ThemeState.iconCache = null;
        ThemeState.previewView = null;
        ThemeState.lockedApps = null;
        ThemeState.backDialogPending = false;
        ThemeState.isFirstRun = false;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Installs a launchable app whose activity is package + ".Main". */
    public static void install(String packageName, String label) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Takes the app off the device, as an uninstall does. */
    public static void uninstall(String packageName) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .removeActivity(new ComponentName(packageName, packageName + ".Main"));
    }

    /** Starts the Launcher and waits until its drawer lists the installed apps and its home icons are made. */
    public static Launcher start() {
        controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        waitUntil(() -> Launcher.widgetState.appListController != null && Launcher.widgetState.appListController.apps != null
                && !Launcher.widgetState.appListController.apps.isEmpty() && Launcher.widgetState.loadedItems != null);
        return launcher;
    }

    /** Runs posted work until the condition holds, for at most ten seconds (loads run on threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Measures and lays the view out at a phone's size, so lists make their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** An app icon of one colour that notes when it is drawn, on any canvas. */
    public static final class MarkedIcon extends ColorDrawable {
        public boolean drawn;

        public MarkedIcon(int color) {
            super(color);
        }

        @Override
        public void draw(Canvas canvas) {
            this.drawn = true;
            super.draw(canvas);
        }
    }

    /** Whether drawing the view at this size draws the icon. */
    public static boolean draws(View view, int width, int height, MarkedIcon icon) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        icon.drawn = false;
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
        return icon.drawn;
    }

    /** The innermost clickable view that shows this text or carries it as its app name tag. */
    public static View find(View view, String text) {
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || text.equals(view.getTag(R.string.TAG_APP_NAME))) {
            View clickable = view;
            while (clickable != null && !clickable.hasOnClickListeners() && !clickable.isLongClickable()) {
                clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment shown last. */
    public static Fragment top(Launcher launcher) {
        List<Fragment> fragments = launcher.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Names of the apps the drawer lists. */
    public static List<String> drawerApps() {
        List<String> names = new ArrayList<>();
        for (Object app : Launcher.widgetState.appListController.apps) {
            names.add(((AppInfo) app).appName);
        }
        return names;
    }

    /** The home tile saved at this slot. */
    public static AppInfo savedTile(int slot) {
        return (AppInfo) LauncherDatabase.getInstance().getAppInfos().get(slot);
    }
}
