package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.geometry.AppInfo;
import app.paint.PaintUtils;
import app.tasks.LoadTask;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The app drawer of the theme's app-list page. It fills the page with a search bar, a row of the
 * recently used apps (the dock) and the installed apps in letter sections, shown as a grid or a
 * list as the user picked. Typing in the search bar narrows the sections to the apps whose name
 * contains the text; a tap on a tile launches the app (AppListHolder, AppGridHolder).
 * The installed apps come from ThemeState.recentApps, which StartupTask and reload fill through
 * LauncherUtils.loadInstalledApps.
 */
public final class AppListController {
    /** Letter sections, each a HashMap with "SECTION_LIST" (its apps) and "SECTION_ALPHABET". */
    public static final String SECTION_LIST = "SECTION_LIST";
    public static final String SECTION_ALPHABET = "SECTION_ALPHABET";
    /** The dock shows at most this many recent apps, as many as the recent-apps preference keeps. */
    public static final int DOCK_SIZE = 8;

    public final RelativeLayout rootLayout;
    public final Context context;
    public final Activity activity;
    public final ThemePrefs themePrefs;
    public final Handler handler;
    public Typeface typeface;
    /** The view the drawer is built in: the sliding all-apps layout of a dock page, else the root. */
    public ViewGroup container;
    public LinearLayout headerLayout;
    public ImageView headerIcon;
    public EditText searchEditText;
    public ImageView gridButton;
    public ImageView listButton;
    public TextView titleView;
    public RecyclerView dockRecycler;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView emptyView;
    public AppGridAdapter gridAdapter;
    public SectionAdapter listAdapter;
    public IconConfig iconConfig;
    /** Every installed app the drawer knows, sorted by name. */
    public List apps;
    public String query = "";

    public AppListController(RelativeLayout rootLayout, Context context, Activity activity) {
        this.rootLayout = rootLayout;
        this.context = context;
        this.activity = activity;
        this.themePrefs = ((Launcher) activity).prefs;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** Builds the drawer views once and shows the apps already loaded, or loads them. */
    public final void load() {
        if (this.recyclerView == null) {
            buildViews();
        }
        if (ThemeState.recentApps != null) {
            updateApps(ThemeState.recentApps);
        } else {
            reload(false);
        }
    }

    /**
     * Reads the installed apps again off the main thread, after a package was added or removed.
     * After a removal the recent-apps preference also drops the apps that are gone, so the dock
     * does not keep them.
     */
    public final void reload(final boolean packageRemoved) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList installed = LauncherUtils.loadInstalledApps();
                AppListController.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThemeState.recentApps = installed;
                        if (packageRemoved) {
                            dropMissingRecentApps(installed);
                        }
                        updateApps(installed);
                    }
                });
            }
        }).start();
    }

    /**
     * Leaves the drawer as it opens next time: the search is cleared, the keyboard hidden, the
     * list back at its top and a dock page's sliding panel collapsed.
     */
    public final void close() {
        ThemeState.drawerOpen = false;
        if (this.searchEditText != null) {
            this.searchEditText.setText("");
            this.searchEditText.clearFocus();
        }
        if (this.activity != null) {
            LauncherUtils.hideKeyboard(this.activity);
        }
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
        SlidingUpPanelLayout panel = Launcher.slidingUpPanel;
        if (panel != null && this.container != this.rootLayout) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /** Shows the given installed apps, sectioned and filtered by the current search text. */
    public final void updateApps(List apps) {
        if (this.recyclerView == null) {
            buildViews();
        }
        this.apps = apps != null ? apps : new ArrayList();
        showSections();
        showDock();
    }

    /**
     * Called after the icon cache was rebuilt for a new icon pack: the tiles bind again and take
     * their icons from the new cache.
     */
    public final void onIconsUpdated(String result) {
        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }
        if (this.gridAdapter != null) {
            this.gridAdapter.notifyDataSetChanged();
        }
    }

    /** Switches between the grid and the list layout and remembers the choice. */
    public final void setListType(String type) {
        this.themePrefs.putString(R.string.pref_key__selected_app_list_type, type);
        this.iconConfig = createIconConfig(type);
        tintTypeButtons();
        if (this.apps != null) {
            showSections();
        }
        showDock();
    }

    public final void buildViews() {
        LauncherConfig config = ThemeState.launcherConfig;
        int screenWidth = config.screenWidth;
        int unit = screenWidth / 40;
        String themeColor = config.fontPath;
        this.typeface = config.typeface;
        this.iconConfig = createIconConfig(this.themePrefs.getSelectedAppListType());

        View allApps = this.rootLayout.findViewById(R.id.slidingLayoutAllApps);
        this.container = allApps instanceof ViewGroup ? (ViewGroup) allApps : this.rootLayout;

        LinearLayout content = new LinearLayout(this.context);
        content.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(unit, unit * 2, unit, 0);
        this.container.addView(content);

        // Search bar: search icon, text field, grid and list buttons, on a rounded band with the
        // theme colour at alpha 0x4D.
        int barHeight = screenWidth / 8;
        this.headerLayout = new LinearLayout(this.context);
        this.headerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        this.headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.setRoundedGroupBackground(this.headerLayout, "4D" + themeColor, themeColor, config.cellWidth / 5, 50);
        content.addView(this.headerLayout);

        int iconPadding = barHeight / 4;
        this.headerIcon = new ImageView(this.context);
        this.headerIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        this.headerIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.headerIcon.setImageResource(R.drawable.search);
        PaintUtils.applyColorFilter(new StringBuilder("#66"), themeColor, this.headerIcon);
        this.headerLayout.addView(this.headerIcon);

        this.searchEditText = new EditText(this.context);
        this.searchEditText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        this.searchEditText.setBackgroundColor(Color.TRANSPARENT);
        this.searchEditText.setSingleLine(true);
        this.searchEditText.setHint(this.context.getResources().getString(R.string.searchappbyname));
        this.searchEditText.setTypeface(this.typeface);
        LauncherUtils.styleTextView(this.searchEditText, 14, config.textSize, config.textColor, this.typeface, Typeface.NORMAL);
        this.searchEditText.setHintTextColor(Color.parseColor("#80" + config.textColor));
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                search(editable.toString());
            }
        });
        this.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // While the search has focus the drawer counts as open, so Back closes it first.
                if (hasFocus) {
                    ThemeState.drawerOpen = true;
                }
            }
        });
        this.headerLayout.addView(this.searchEditText);

        this.gridButton = new ImageView(this.context);
        this.gridButton.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        this.gridButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.gridButton.setImageResource(R.drawable.allapps);
        this.gridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setListType("GRID_TYPE");
            }
        });
        this.headerLayout.addView(this.gridButton);

        this.listButton = new ImageView(this.context);
        this.listButton.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        this.listButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.listButton.setImageResource(R.drawable.menu_dots_button);
        this.listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setListType("LIST_TYPE");
            }
        });
        this.headerLayout.addView(this.listButton);
        tintTypeButtons();

        // Recent apps: one row of tiles under the title.
        this.titleView = new TextView(this.context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, unit, 0, unit / 2);
        this.titleView.setLayoutParams(titleParams);
        this.titleView.setText(this.context.getResources().getString(R.string.apps));
        LauncherUtils.styleTextView(this.titleView, 16, config.textSize, config.textColor, this.typeface, Typeface.BOLD);
        content.addView(this.titleView);

        this.dockRecycler = new RecyclerView(this.context, null);
        this.dockRecycler.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.dockRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        content.addView(this.dockRecycler);

        // Shown in place of the sections when the search matches nothing.
        this.emptyView = new TextView(this.context);
        this.emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.emptyView.setGravity(Gravity.CENTER);
        this.emptyView.setPadding(0, unit * 4, 0, 0);
        this.emptyView.setText(this.context.getResources().getString(R.string.no_apps));
        LauncherUtils.styleTextView(this.emptyView, 14, config.textSize, config.textColor, this.typeface, Typeface.NORMAL);
        this.emptyView.setVisibility(View.GONE);
        content.addView(this.emptyView);

        this.recyclerView = new RecyclerView(this.context, null);
        this.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
        this.layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        content.addView(this.recyclerView);
    }

    /**
     * Tile settings for the drawer from the theme's icon values. A grid shows four tiles a row
     * beside the section letters; a list row is as high as its icon tile.
     */
    public final IconConfig createIconConfig(String listType) {
        LauncherConfig config = ThemeState.launcherConfig;
        IconConfig iconConfig = new IconConfig();
        int unit = config.screenWidth / 40;
        // Four tiles and the letter column (0.57 of a tile) share the width inside the padding.
        int side = (config.screenWidth - unit * 2) * 100 / 470;
        iconConfig.width = side;
        // A grid tile draws its label under the icon, at 1.25 of the side.
        iconConfig.height = "GRID_TYPE".equals(listType) ? side * 150 / 100 : side;
        iconConfig.cellSpacing = side / 10;
        iconConfig.letterHeightPercent = 40;
        iconConfig.letterWidthPercent = 100;
        iconConfig.iconPercent = 70;
        iconConfig.contentPercent = 80;
        iconConfig.badgePercent = 70;
        iconConfig.themeColor = config.iconPackName;
        iconConfig.textColor = config.textColor;
        iconConfig.textSize = config.textSize;
        iconConfig.typeface = config.typeface;
        iconConfig.showLabel = true;
        iconConfig.shape = config.dialogAlpha;
        return iconConfig;
    }

    /** The chosen layout's button gets the full theme colour, the other one the faded "#66". */
    public final void tintTypeButtons() {
        String themeColor = ThemeState.launcherConfig.fontPath;
        boolean grid = "GRID_TYPE".equals(this.themePrefs.getSelectedAppListType());
        PaintUtils.applyColorFilter(new StringBuilder(grid ? "#" : "#66"), themeColor, this.gridButton);
        PaintUtils.applyColorFilter(new StringBuilder(grid ? "#66" : "#"), themeColor, this.listButton);
    }

    public final void search(String text) {
        this.query = text == null ? "" : text.trim();
        if (this.apps != null) {
            showSections();
        }
    }

    /** The apps whose name contains the search text, ignoring case, in letter sections. */
    public final LinkedList buildSections() {
        String needle = this.query.toLowerCase(Locale.getDefault());
        LinkedHashMap<String, List> byLetter = new LinkedHashMap<>();
        for (Object item : this.apps) {
            AppInfo app = (AppInfo) item;
            if (!needle.isEmpty() && (app.appName == null || !app.appName.toLowerCase(Locale.getDefault()).contains(needle))) {
                continue;
            }
            String letter = LoadTask.sectionLetter(app.appName);
            List list = byLetter.get(letter);
            if (list == null) {
                list = new ArrayList();
                byLetter.put(letter, list);
            }
            list.add(app);
        }
        LinkedList sections = new LinkedList();
        for (String letter : byLetter.keySet()) {
            HashMap section = new HashMap();
            section.put(SECTION_LIST, byLetter.get(letter));
            section.put(SECTION_ALPHABET, letter);
            sections.add(section);
        }
        return sections;
    }

    public final void showSections() {
        LinkedList sections = buildSections();
        LauncherConfig config = ThemeState.launcherConfig;
        String listType = this.themePrefs.getSelectedAppListType();
        int unit = config.screenWidth / 40;
        // A list row spans the width left beside the letter column.
        int letterColumn = this.iconConfig.width * this.iconConfig.letterHeightPercent / 100
                * this.iconConfig.letterWidthPercent / 100 + this.iconConfig.width * 17 / 100;
        int rowWidth = config.screenWidth - unit * 2 - letterColumn;
        this.listAdapter = new SectionAdapter(this.context, this.activity, sections, rowWidth, config.iconPackName,
                this.themePrefs, this.typeface, listType, this.iconConfig, config.fontPath);
        this.recyclerView.setAdapter(this.listAdapter);
        boolean empty = sections.isEmpty();
        this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The recent apps from the preference, newest first, that are still installed. Names are
     * stored Base64 encoded; the installed app's own name is shown.
     */
    public final void showDock() {
        ArrayList dockApps = new ArrayList();
        String recent = this.themePrefs.getRecentApps();
        if (recent != null && this.apps != null) {
            HashMap<String, AppInfo> installed = new HashMap<>();
            for (Object item : this.apps) {
                installed.put(((AppInfo) item).getKey(), (AppInfo) item);
            }
            for (String entry : recent.split("//")) {
                String[] parts = entry.split("##");
                if (parts.length != 3) {
                    continue;
                }
                AppInfo app = installed.get(parts[2] + "##" + parts[1]);
                if (app != null && !dockApps.contains(app) && dockApps.size() < DOCK_SIZE) {
                    dockApps.add(app);
                }
            }
        }
        // The adapter takes the screen width: its tile margins and app menus are sized from it.
        this.gridAdapter = new AppGridAdapter(this.context, this.activity, dockApps, ThemeState.launcherConfig.screenWidth,
                this.themePrefs, this.iconConfig);
        this.dockRecycler.setAdapter(this.gridAdapter);
        int visibility = dockApps.isEmpty() ? View.GONE : View.VISIBLE;
        this.titleView.setVisibility(visibility);
        this.dockRecycler.setVisibility(visibility);
    }

    /** Rewrites the recent-apps preference without the entries whose app is not installed. */
    public final void dropMissingRecentApps(List installedApps) {
        String recent = this.themePrefs.getRecentApps();
        if (recent == null) {
            return;
        }
        ArrayList keys = new ArrayList();
        for (Object item : installedApps) {
            keys.add(((AppInfo) item).getKey());
        }
        StringBuilder kept = new StringBuilder();
        for (String entry : recent.split("//")) {
            String[] parts = entry.split("##");
            if (parts.length == 3 && keys.contains(parts[2] + "##" + parts[1])) {
                kept.append(entry).append("//");
            }
        }
        this.themePrefs.putString(R.string.pref_key__recent_apps, kept.toString());
    }
}
