/*
 * Builds the locked-apps screen in code and fills it through LoadAppsTask. The task loads the
 * installed apps off the main thread, marks the locked ones as checked, and in onPostExecute hands
 * the list to an AppListAdapter. The checked flags in the shared appItems list are what
 * saveLockedApps writes, on back and on home. The static overlayLayout is created here, filled by
 * the menu listener, and closed by a tap on it or by back.
 */
package app.paint;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;
import java.util.HashSet;

import app.geometry.AppInfo;
import app.launcher.db.LauncherDatabase;
import app.listeners.DialogActionListener;
import app.tornedor.AppListAdapter;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.voice.BaseBoostFragment;

/**
 * The locked-apps screen: every launchable app with a check box, checked when it is locked. The
 * checked apps are written to TAB_LOCKED_APPS when the screen is left, and ThemeState.lockedApps
 * (the keys launchApp and uninstallApp test) is read back from the table. Until the PIN has been
 * given since the settings list was opened, the PIN screen is pushed on top: "set" when no PIN
 * exists yet, else "unlock". The menu button shows the change-password menu (DialogActionListener
 * 6) on the static overlay.
 */
public class AppLockFragment extends BaseBoostFragment {
    /**
     * Static, so code without a reference to the fragment can reach it. It is replaced each time
     * the view is built.
     */
    public static RelativeLayout overlayLayout;

    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public ThemePrefs prefs;
    public Typeface typeface;
    public int fontStyle;
    /**
     * The display width in pixels, which sets the bar, cell and unit sizes.
     */
    public int screenSize;
    public int screenHeight;
    public String backgroundColor, textColor, iconColor, dividerColor;
    /**
     * Stays null until LoadAppsTask finishes. Leaving earlier makes saveLockedApps return, so the
     * table is left as it was.
     */
    public ArrayList appItems;
    public RecyclerView appListView;
    public TextView emptyText;
    public RelativeLayout loadingView;

    /**
     * Writes the checked rows of appItems as the whole set of locked apps.
     */
    public final void saveLockedApps() {
        if (this.appItems == null) {
            return;
        }
        LauncherDatabase database = LauncherDatabase.getInstance();
        // Every row is deleted first, so an app unchecked in the list drops out of the table.
        database.database.execSQL("delete from TAB_LOCKED_APPS");
        for (Object item : this.appItems) {
            AppInfo app = (AppInfo) item;
            if (app.checked) {
                ContentValues values = new ContentValues();
                // The app name is stored in the COL_HIDDEN_APP_NAME column of this table.
                values.put("COL_HIDDEN_APP_NAME", app.appName);
                values.put("COL_ALL_APPS_PACKG", app.packageName);
                values.put("COL_ALL_APPS_ACTIVITY", app.activityName);
                database.database.insert("TAB_LOCKED_APPS", null, values);
            }
        }
        // Reloading the in-memory set lets launch and uninstall checks see the new locks straight
        // away.
        ThemeState.lockedApps = database.getLockedApps();
    }

    @Override
    public final boolean handleBackPress() {
        // Back first closes an open menu overlay, without saving or leaving the screen.
        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.GONE);
            return true;
        }
        // The locks are written before the screen is popped.
        saveLockedApps();
        LauncherUtils.popBackStackIfSingle(this.launcher);
        // Back is always consumed here, whether it closed the overlay or left the screen.
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        // Home saves the same way, then pops the fragment and refreshes.
        saveLockedApps();
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The field is cleared only if the overlay still belongs to this view, so an overlay that
        // has since been replaced by a newer one is kept.
        if (overlayLayout != null && overlayLayout.getParent() == getView()) {
            overlayLayout = null;
        }
        super.onDestroyView();
    }

    /**
     * Loads the apps off the main thread; locked ones start checked.
     */
    public static final class LoadAppsTask extends AsyncTask<Void, Void, ArrayList> {
        public final AppLockFragment fragment;

        public LoadAppsTask(AppLockFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final ArrayList doInBackground(Void... params) {
            // Listing the apps and reading the locked set both run on the background thread.
            ArrayList apps = LauncherUtils.loadInstalledApps();
            HashSet locked = LauncherDatabase.getInstance().getLockedApps();
            for (Object item : apps) {
                AppInfo app = (AppInfo) item;
                // The icon comes from the shared cache by the app's key; it is null when there is
                // no cache or no entry.
                app.icon = ThemeState.iconCache != null ? (android.graphics.drawable.Drawable) ThemeState.iconCache.get(app.getKey()) : null;
                // A null locked set leaves every app unchecked.
                app.checked = locked != null && locked.contains(app.getKey());
                app.locked = app.checked;
            }
            return apps;
        }

        @Override
        public final void onPostExecute(ArrayList apps) {
            AppLockFragment fragment = this.fragment;
            // If the fragment was detached while loading, no view is touched.
            if (fragment.getContext() == null) {
                return;
            }
            // Set before the empty check. With no apps, leaving the screen then saves an empty
            // table.
            fragment.appItems = apps;
            fragment.loadingView.setVisibility(View.GONE);
            if (apps.isEmpty()) {
                fragment.emptyText.setVisibility(View.VISIBLE);
                return;
            }
            // A cell is one eighth of the width, so 1080 px gives 135 px cells and 101 px icons
            // (135 * 3 / 4).
            int cell = fragment.screenSize / 8;
            fragment.appListView.setAdapter(new AppListAdapter(fragment.context, fragment.activity, apps,
                    fragment.screenSize, cell, cell, fragment.prefs.getInt(R.string.pref_key__icon_shape_number, 0), fragment.prefs.getIconShapeColor(), cell * 3 / 4, cell * 3 / 4,
                    fragment.fontStyle, fragment.typeface, fragment.textColor));
            fragment.appListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.activity = getActivity();
        this.launcher = (Launcher) this.activity;
        this.prefs = this.launcher.prefs;
        this.typeface = this.prefs.getTypeface();
        this.fontStyle = this.prefs.getFontSize();
        this.screenSize = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        // A fixed dark palette is used. The hex strings have no "#" and get one when parsed.
        this.backgroundColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        this.dividerColor = "282828";
        LauncherUtils.setSystemBarColors(this.activity, this.backgroundColor, this.backgroundColor);

        RelativeLayout root = new RelativeLayout(this.context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        LauncherUtils.attachClickHandler(root);
        LinearLayout baseLayout = new LinearLayout(this.context);
        baseLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(baseLayout);

        // Header: back, title and menu, one eighth of the width tall.
        int barHeight = this.screenSize / 8;
        // For a 1080 px width, the bar is 135 px tall and the icons are padded by 33 px.
        int iconPadding = barHeight / 4;
        LinearLayout header = new LinearLayout(this.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(this.screenSize, barHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        baseLayout.addView(header);
        ImageView backButton = new ImageView(this.context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + this.iconColor));
        header.addView(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });
        TextView title = new TextView(this.context);
        // The title's width leaves room for the two square icons, and weight 1 lets it take any
        // space left over.
        title.setLayoutParams(new LinearLayout.LayoutParams(this.screenSize - 2 * barHeight, barHeight, 1.0f));
        title.setText(this.context.getResources().getString(R.string.locked_app));
        LauncherUtils.styleTextView(title, 18, this.fontStyle, this.textColor, this.typeface, Typeface.BOLD);
        title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        header.addView(title);
        ImageView menuButton = new ImageView(this.context);
        menuButton.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        menuButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        menuButton.setImageResource(R.drawable.dots_vertical);
        menuButton.setColorFilter(Color.parseColor("#" + this.iconColor));
        header.addView(menuButton);
        menuButton.setOnClickListener(new DialogActionListener(6, this, this.context));

        RelativeLayout divider = new RelativeLayout(this.context);
        // A divider one pixel tall.
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        baseLayout.addView(divider);

        this.emptyText = new TextView(this.context);
        // The empty text and the list share the space below the header with weight 1. Both start
        // hidden, and onPostExecute shows only one of them.
        this.emptyText.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.emptyText.setGravity(Gravity.CENTER);
        this.emptyText.setText(this.context.getResources().getString(R.string.no_apps));
        LauncherUtils.styleTextView(this.emptyText, 16, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
        this.emptyText.setVisibility(View.GONE);
        baseLayout.addView(this.emptyText);

        this.appListView = new RecyclerView(this.context, null);
        this.appListView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.appListView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        this.appListView.setVisibility(View.GONE);
        baseLayout.addView(this.appListView);

        // A sizing unit of one sixtieth of the width, which is 18 px at 1080.
        int unit = this.screenSize / 60;
        this.loadingView = LauncherUtils.createLoadingLayout(this.context, this.screenSize, unit,
                this.context.getResources().getString(R.string.please_wait), "#80" + this.textColor, "#FFFFFF");
        root.addView(this.loadingView);

        // Added last so it covers the whole screen when shown; a tap outside the menu closes it.
        overlayLayout = new RelativeLayout(this.context);
        overlayLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        overlayLayout.setBackgroundColor(Color.parseColor("#BF000000"));
        overlayLayout.setVisibility(View.GONE);
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(View.GONE);
            }
        });
        // Added last, so the overlay sits above the list and the loading view.
        root.addView(overlayLayout);

        // Loading starts before any PIN screen opens, so the list is ready underneath it.
        new LoadAppsTask(this).execute();

        if (!this.prefs.getBoolean(R.string.pref_key__is_password_changed, false)) {
            PaintFragment pinFragment = new PaintFragment();
            Bundle bundle = new Bundle();
            // The PIN screen reads "action" from its arguments: "unlock" once app lock has been
            // set up, "set" otherwise.
            bundle.putString("action", this.prefs.getBoolean(R.string.pref_key__is_app_lock_done, false) ? "unlock" : "set");
            pinFragment.setArguments(bundle);
            LauncherUtils.showFragment(this.context, pinFragment);
        }
        return root;
    }
}
