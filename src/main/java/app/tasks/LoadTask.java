package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.registry.HiddenAppsFragment;
import app.geometry.AppInfo;
import app.launcher.bindapp.AppListAdapter;
import app.launcher.bindapp.BindAppFragment;
import app.launcher.db.LauncherDatabase;
import app.util.LauncherUtils;

import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the installed apps for an app screen off the main thread and fills the screen when done.
 * Mode 0 (BindAppFragment): the launchable apps that are not hidden, sorted by name, with one
 * side-index section per first letter. Mode 2 (HiddenAppsFragment): every launchable app with its
 * icon, checked when it is hidden; the hidden ones fill the fragment's list.
 */
public final class LoadTask extends AsyncTask<String, Void, ArrayList> {
    public final int mode;
    public final Object target;
    /** Mode 0: one HashMap per letter, with SECTION_ALPHABET and ALPHABET_SECTION_INDEX. */
    public LinkedList sectionList;
    public LinkedHashSet sectionKeys;
    /** Mode 2: the checked entries of the loaded list. */
    public ArrayList hiddenItems;

    public LoadTask(BindAppFragment fragment) {
        this.mode = 0;
        this.target = fragment;
    }

    public LoadTask(HiddenAppsFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final ArrayList doInBackground(String... params) {
        switch (this.mode) {
            case 0: {
                ArrayList apps = LauncherUtils.loadInstalledApps();
                LinkedList sections = new LinkedList();
                LinkedHashSet keys = new LinkedHashSet();
                for (int i = 0; i < apps.size(); i++) {
                    String letter = sectionLetter(((AppInfo) apps.get(i)).appName);
                    if (keys.add(letter)) {
                        HashMap section = new HashMap();
                        section.put("SECTION_ALPHABET", letter);
                        section.put("ALPHABET_SECTION_INDEX", i);
                        sections.add(section);
                    }
                }
                this.sectionList = sections;
                this.sectionKeys = keys;
                return apps;
            }
            default: {
                HiddenAppsFragment fragment = (HiddenAppsFragment) this.target;
                Context context = fragment.context;
                PackageManager pm = context.getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
                HashSet hidden = LauncherDatabase.getInstance().getHiddenApps();
                ArrayList apps = new ArrayList();
                ArrayList checkedApps = new ArrayList();
                for (ResolveInfo info : activities) {
                    // The launcher does not list itself.
                    if (context.getPackageName().equals(info.activityInfo.packageName)) {
                        continue;
                    }
                    AppInfo app = new AppInfo();
                    app.appName = info.activityInfo.loadLabel(pm).toString();
                    app.packageName = info.activityInfo.packageName;
                    app.activityName = info.activityInfo.name;
                    app.icon = LauncherUtils.loadAppIcon(context, app.activityName, app.packageName, pm, info);
                    app.checked = hidden != null && hidden.contains(app.getKey());
                    app.hidden = app.checked;
                    apps.add(app);
                }
                Collections.sort(apps, HiddenAppsFragment.sorter);
                for (Object app : apps) {
                    if (((AppInfo) app).checked) {
                        checkedApps.add(app);
                    }
                }
                this.hiddenItems = checkedApps;
                return apps;
            }
        }
    }

    @Override
    public final void onPostExecute(ArrayList apps) {
        switch (this.mode) {
            case 0:
                showBindList((BindAppFragment) this.target, apps);
                break;
            default:
                showHiddenList((HiddenAppsFragment) this.target, apps);
        }
    }

    /** Letters A-Z head their own section; every other first character goes under "#". */
    public static String sectionLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.toUpperCase(Locale.getDefault()).charAt(0);
        return (first >= 'A' && first <= 'Z') ? String.valueOf(first) : "#";
    }

    public final void showBindList(BindAppFragment fragment, ArrayList apps) {
        if (fragment.getContext() == null) {
            // The screen was closed while loading.
            return;
        }
        fragment.appList = apps;
        fragment.sectionList = this.sectionList;
        fragment.sectionKeys = this.sectionKeys;
        String layoutType = fragment.prefs.getSelectedAppListType();
        fragment.adapter = new AppListAdapter(fragment.context, fragment.activity, apps, BindAppFragment.screenWidth,
                layoutType, fragment.iconShapeWidth, fragment.iconShapeHeight, fragment.iconShapeCount,
                fragment.prefs.getIconShapeColor(), fragment.iconImageWidth, fragment.iconImageHeight,
                fragment.columnCount, BindAppFragment.fontColor, BindAppFragment.typeface);
        // Grids show four apps a row, lists one.
        fragment.layoutManager = new WrapContentGridLayoutManager("GRID_TYPE".equals(layoutType) ? 4 : 1);
        fragment.appRecyclerView.setLayoutManager(fragment.layoutManager);
        fragment.appRecyclerView.setAdapter(fragment.adapter);

        // One letter per section down the side index, each taking an equal share of its height,
        // which is how jumpToSection maps a touch back to a section.
        LinearLayout index = fragment.sideIndexLayout;
        index.removeAllViews();
        for (Object key : fragment.sectionKeys) {
            TextView letter = new TextView(fragment.context);
            letter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
            letter.setGravity(Gravity.CENTER);
            letter.setText((String) key);
            letter.setTextColor(Color.parseColor("#" + BindAppFragment.fontColor));
            letter.setTypeface(BindAppFragment.typeface);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            index.addView(letter);
        }
    }

    public final void showHiddenList(HiddenAppsFragment fragment, ArrayList apps) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.appItems = apps;
        AppListAdapter adapter = new AppListAdapter(fragment.context, fragment.activity, this.hiddenItems, fragment.screenWidth,
                fragment.iconPackName, fragment.typeface, fragment.shapeWidth, fragment.shapeHeight,
                fragment.iconShapeNumber, fragment.iconMaskName, fragment.imageWidth, fragment.imageHeight,
                fragment.fontWeight, fragment.textColor, fragment.iconPackName);
        HiddenAppsFragment.listener = adapter;
        // The hidden apps show as a grid, four a row, like the adapter's GRID_TYPE rows.
        fragment.appListView.setLayoutManager(new GridLayoutManager(fragment.context, 4));
        fragment.appListView.setAdapter(adapter);
        fragment.loadingView.setVisibility(View.GONE);
        // While the picker list is open it keeps the screen; the hidden list shows when it closes.
        boolean pickerOpen = fragment.hiddenAppsList.getVisibility() == View.VISIBLE;
        if (this.hiddenItems.isEmpty()) {
            fragment.appListView.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(pickerOpen ? View.GONE : View.VISIBLE);
        } else {
            fragment.emptyText.setVisibility(View.GONE);
            fragment.appListView.setVisibility(pickerOpen ? View.GONE : View.VISIBLE);
        }
    }
}
