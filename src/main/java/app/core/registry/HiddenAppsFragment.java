/*
 * Builds in code a full-screen page listing apps that can be hidden from the launcher, and stores
 * the checked apps in the TAB_HIDDEN_APPS table. onCreateView reads theme preferences, sizes icons
 * from the screen width, and builds a header with back, add and menu buttons. Below it sit an
 * empty-state text, two RecyclerViews and a dim overlay, and then it starts LoadTask(this, 2) and
 * may ask for the device credential. The back and home handlers call saveHiddenApps, which
 * rewrites the table from the checked entries of appItems, drops newly hidden apps from the
 * recent-apps preference and reloads. The static overlayView, listener and
 * ThemeState.hiddenAppsUnlocked are shared with code outside one instance.
 */
package app.core.registry;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.launcher.bindapp.AppListAdapter;
import app.launcher.db.LauncherDatabase;
import app.geometry.AppInfo;
import app.res.ResourceProvider;
import app.tasks.LoadTask;
import app.ui.UiUtils;
import app.util.LauncherUtils;
import app.util.SessionHub;
import app.util.StartupTask;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.voice.BaseBoostFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class HiddenAppsFragment extends BaseBoostFragment {
    /**
     * Static, so it outlives this fragment; onDestroyView drops it only when it still belongs to
     * this instance's root view.
     */
    public static RelativeLayout overlayView;
    public RecyclerView appListView;
    private static final int PERMISSION_REQUEST_CODE = 241;
    /**
     * Sorts the copies built in saveHiddenApps before the adapter is notified.
     */
    public static final LocaleComparator sorter = new LocaleComparator(0);
    public Context context;
    public FragmentActivity activity;
    /**
     * Raw list whose elements saveHiddenApps casts to AppInfo; every element with checked set is
     * written to the table on save.
     */
    public ArrayList appItems;
    public TextView emptyText;
    public int screenWidth;
    public int spacing;
    public boolean lightStatusBar;
    public String backgroundColor, textColor, iconColor, dividerColor;
    public String iconPackName, iconMaskName;
    public int iconShapeNumber, fontWeight;
    /**
     * Pixel sizes derived in onCreateView from the screen width and the icon percentage
     * preferences.
     */
    public int shapeWidth, shapeHeight, imageWidth, imageHeight;
    public ImageView addButton;
    public static AppListAdapter listener;
    public RecyclerView hiddenAppsList;
    public Typeface typeface;
    public Launcher launcher;
    public ThemePrefs prefs;
    public ResourceProvider resources;
    public RelativeLayout loadingView;

    @Override
    public final boolean handleBackPress() {
        Launcher launcher = this.launcher;
        launcher.hideOverlay();

        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
        } else if (hiddenAppsList.getVisibility() == View.VISIBLE) {
            // Saves before hiding so the choices made in the picker list are stored when it
            // closes.
            saveHiddenApps();
            hiddenAppsList.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            SessionHub sessionHub = Launcher.widgetState;
            new Thread(new StartupTask(sessionHub, 1)).start();
            LauncherUtils.popBackStackIfSingle(this.launcher);
        }

        return true;
    }

    @Override
    public final boolean handleHomePress() {
        saveHiddenApps();
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    /**
     * The recent-apps preference holds entries joined by "//", each "name##package##activity";
     * keys are built here as "activity##package". For
     * "Mail##com.example.mail##com.example.mail.Main//" the key is
     * "com.example.mail.Main##com.example.mail", and an app counts as recent only if its getKey()
     * equals that string.
     */
    public final void saveHiddenApps() {
        String hiddenApps = this.prefs.getRecentApps();
        HashSet hashSet = new HashSet();
        if (hiddenApps != null) {
            for (String item : hiddenApps.split("//")) {
                String[] val = item.split("##");
                // Entries without exactly three parts are ignored; a trailing "//" yields no empty
                // entry because String.split drops trailing empty strings.
                if (3 == val.length) {
                    String packageValue = val[1];
                    String ActivityValue = val[2];
                    if (ActivityValue != null && packageValue != null) {
                        hashSet.add(ActivityValue + "##" + packageValue);
                    }
                }
            }
        }

        ArrayList arrayList = new ArrayList();
        HashSet hashSet1 = new HashSet();
        HashSet activityNamePackageValue = new HashSet();
        // arrayList gets a copy of name, activity and package for each checked app, hashSet1 the
        // checked apps that are also recent, and activityNamePackageValue the keys of all checked
        // apps.
        for (int i = 0; i < appItems.size(); i++) {
            if (((AppInfo) appItems.get(i)).checked) {
                AppInfo collectingApps = new AppInfo();
                collectingApps.appName = ((AppInfo) appItems.get(i)).appName;
                collectingApps.activityName = ((AppInfo) appItems.get(i)).activityName;
                collectingApps.packageName = ((AppInfo) appItems.get(i)).packageName;
                if (hashSet.contains(((AppInfo) appItems.get(i)).getKey())) {
                    hashSet1.add(((AppInfo) appItems.get(i)).getKey());
                }
                arrayList.add(collectingApps);
                activityNamePackageValue.add(((AppInfo) appItems.get(i)).getKey());
            }
        }
        // The preference is rewritten only when at least one checked app appears in the recent
        // list; otherwise it is left untouched.
        if (hashSet1.size() > 0) {
            ThemePrefs prefs = this.prefs;
            String recentApps = prefs.getRecentApps();
            HashSet keptApps = new HashSet();
            if (recentApps != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Rebuild the recent apps list without the apps that are now hidden
                for (String item : recentApps.split("//")) {
                    String[] val = item.split("##");
                    if (val.length == 3) {
                        String ActivityValue = val[2];
                        // Besides hidden apps, entries with any empty or blank field are also
                        // dropped from the rebuilt string.
                        if (ActivityValue != null && !ActivityValue.isEmpty() && !val[2].trim().equals("")) {
                            String packageValue = val[1];
                            if (packageValue != null && !packageValue.isEmpty() && !val[1].trim().equals("")) {
                                String nameValue = val[0];
                                if (nameValue != null && !nameValue.isEmpty() && !val[0].trim().equals("")) {
                                    if (!hashSet1.contains(val[2] + "##" + val[1])) {
                                        stringBuilder.append(val[0]);
                                        stringBuilder.append("##");
                                        stringBuilder.append(val[1]);
                                        stringBuilder.append("##");
                                        stringBuilder.append(val[2]);
                                        stringBuilder.append("//");
                                        keptApps.add(val[2] + "##" + val[1]);
                                    }
                                }
                            }
                        }
                    }
                }
                // Receives the keys kept so far, the builder holding the rebuilt list and the keys
                // of all checked apps, before the result is stored.
                UiUtils.appendRecentApps(keptApps, stringBuilder, activityNamePackageValue);
                prefs.putString(R.string.pref_key__recent_apps, stringBuilder.toString());
                Log.d("recent apps, get-", stringBuilder.toString());
            }
        }
        // The table is replaced wholesale: every row is deleted, then all checked apps go in
        // through one multi-row INSERT.
        if (arrayList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            LauncherDatabase instance = LauncherDatabase.getInstance();
            instance.database.execSQL("delete from TAB_HIDDEN_APPS");
            stringBuilder.append("INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) VALUES ");
            StringBuilder stringBuilderNew = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                // sqlEscapeString wraps each value in single quotes and doubles any quote inside,
                // so names such as "Bob's App" become 'Bob''s App' and keep the statement valid.
                String NameValue = DatabaseUtils.sqlEscapeString(((AppInfo) arrayList.get(i)).appName);
                String packageValue = DatabaseUtils.sqlEscapeString(((AppInfo) arrayList.get(i)).packageName);
                String ActivityValue = DatabaseUtils.sqlEscapeString(((AppInfo) arrayList.get(i)).activityName);
                stringBuilderNew.append("(");
                stringBuilderNew.append(NameValue);
                stringBuilderNew.append(",");
                stringBuilderNew.append(packageValue);
                stringBuilderNew.append(",");
                stringBuilderNew.append(ActivityValue);
                stringBuilderNew.append(")");
                // Tuples are joined by ",\n" and only the last ends with ";"; two apps give
                // "(a,b,c),\n(d,e,f);".
                if (i == arrayList.size() - 1) {
                    stringBuilderNew.append(";");
                } else {
                    stringBuilderNew.append(",\n");
                }
            }
            stringBuilder.append(stringBuilderNew);
            instance.database.execSQL(stringBuilder.toString());
            if (!ThemeState.showingPreview) {
            }
            Collections.sort(arrayList, sorter);
            if (listener != null) {
                listener.notifyDataSetChanged();
            }
            // x() checks this flag before it shows the credential prompt and then clears it, so
            // the next view creation before this fragment is destroyed skips the prompt once.
            ThemeState.hiddenAppsUnlocked = true;
            // Reloads through the same LoadTask(this, 2) call that onCreateView makes after
            // building the views.
            new LoadTask(this, 2).execute(new String[0]);
        } else {
            // With nothing checked the table is emptied with no INSERT, because a VALUES list with
            // no tuples would be invalid SQL, and the empty-state text is shown.
            LauncherDatabase.getInstance().database.execSQL("delete from TAB_HIDDEN_APPS");
            if (!ThemeState.showingPreview) {
            }
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The parent check keeps a newer instance's overlay, already stored in the static field,
        // from being cleared by an older view being torn down.
        if (overlayView != null && overlayView.getParent() == getView()) {
            overlayView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing the flag here means a fresh instance of this page prompts for the credential
        // again when the lock setting is on.
        ThemeState.hiddenAppsUnlocked = false;
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("Settings_HiddenApps_Fragment");
        this.context = getContext();
        activity = getActivity();
        Launcher launcher1 = (Launcher) activity;
        this.launcher = launcher1;
        prefs = launcher1.prefs;
        resources = launcher1.stringResolver;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // One sixtieth of the width, e.g. 18 px on a 1080 px wide screen.
        spacing = screenWidth / 60;
        iconPackName = prefs.getThemeColor();
        typeface = prefs.getTypeface();
        iconMaskName = prefs.getIconShapeColor();
        fontWeight = prefs.getFontSize();
        int baseWidth = prefs.getInt(R.string.pref_key__icon_base_width_per, 100);
        prefs.getInt(R.string.pref_key__icon_base_height_per, 100);
        int shapeW = prefs.getInt(R.string.pref_key__icon_shape_width_per, 100);
        int shapeH = prefs.getInt(R.string.pref_key__icon_shape_height_per, 100);
        int imagePercent = prefs.getInt(R.string.pref_key__icon_image_width_per, 100);
        // Integer percentages of the screen width, truncated at each step: width 1080, base 15
        // gives 162, shape 100 gives 162, image 80 gives 12960 / 100 = 129.
        int baseSize = (baseWidth * screenWidth) / 100;
        shapeWidth = (baseSize * shapeW) / 100;
        shapeHeight = (baseSize * shapeH) / 100;
        imageWidth = (shapeWidth * imagePercent) / 100;
        imageHeight = (shapeHeight * imagePercent) / 100;
        iconShapeNumber = prefs.getInt(R.string.pref_key__icon_shape_number, 0);

        // Hex strings without "#", so every parse below prefixes it; "#80" + textColor gives the
        // text colour at half alpha.
        backgroundColor = "000000";
        textColor = "FFFFFF";
        iconColor = "D3D3D3";
        dividerColor = "282828";

        lightStatusBar = true;
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (!lightStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            else
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);

        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        RelativeLayout v = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(layoutParams);
        v.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Setting a click handler on the root may keep touches from reaching views beneath the
        // fragment.
        LauncherUtils.attachClickHandler(v);
        // Loading layout
        loadingView = LauncherUtils.createLoadingLayout(context, screenWidth, spacing, resources.getString(R.string.please_wait), "#80" + textColor, "#FFFFFF");
        loadingView.setVisibility(View.VISIBLE);

        LinearLayout baseLayout = new LinearLayout(this.context);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseLayout.setLayoutParams(layoutParams);
        baseLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        v.addView(baseLayout);

        Context context = this.context;
        // Header height and button size, one eighth of the width; on 1080 px that is 135 px
        // buttons with 33 px padding from i / 4.
        int i = screenWidth / 8;
        LinearLayout drawerLayout = new LinearLayout(context);
        drawerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, i));
        drawerLayout.setOrientation(LinearLayout.HORIZONTAL);
        int transparent = 0;
        drawerLayout.setBackgroundColor(transparent);
        baseLayout.addView(drawerLayout);

        int iconPadding = i / 4;

        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(i, i));
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        drawerLayout.addView(backButton);
        backButton.setOnClickListener(new MenuClickListener(this, 0));

        TextView titleText = new TextView(context);
        // Weight 1 lets the title take the width left after the three buttons; the right margin of
        // i adds space before the add button.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth - (screenWidth / 12), i, 1.0F);
        linearParams.setMargins(0, 0, i, 0);
        titleText.setLayoutParams(linearParams);
        titleText.setText(resources.getString(R.string.hiddenApps));
        LauncherUtils.styleTextView(titleText, 18, fontWeight, textColor, typeface, 1);
        titleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        drawerLayout.addView(titleText);

        addButton = new ImageView(context);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(i, i);
        addButton.setLayoutParams(linearParams1);
        addButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        addButton.setImageDrawable(resources.getDrawable(R.drawable.add));
        addButton.setColorFilter(Color.parseColor("#" + iconColor));
        drawerLayout.addView(addButton);
        // Add and menu share one listener class; the trailing int selects which action runs.
        addButton.setOnClickListener(new AppLockClickListener(this, context, 0));

        ImageView menuButton = new ImageView(context);
        menuButton.setLayoutParams(new LinearLayout.LayoutParams(i, i));
        menuButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        menuButton.setImageDrawable(resources.getDrawable(R.drawable.dots_vertical));
        menuButton.setColorFilter(Color.parseColor("#" + iconColor));
        drawerLayout.addView(menuButton);
        menuButton.setOnClickListener(new AppLockClickListener(this, context, 1));

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        baseLayout.addView(layout);


        emptyText = new TextView(this.context);
        // emptyText, appListView and hiddenAppsList each use height 0 with weight 1, so whichever
        // is visible fills the space under the header.
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F);
        emptyText.setLayoutParams(linearParams2);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);
        emptyText.setText(resources.getString(R.string.noHiddenApp));
        LauncherUtils.styleTextView(emptyText, 16, fontWeight, textColor, typeface, 0);
        baseLayout.addView(emptyText);


        this.appListView = new RecyclerView(this.context, null);
        LinearLayout.LayoutParams linearParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F);
        this.appListView.setLayoutParams(linearParams3);
        this.appListView.setVisibility(View.GONE);
        this.appListView.setBackgroundColor(transparent);
        baseLayout.addView(this.appListView);


        // Added after baseLayout so the loading view draws over the list until it is hidden.
        v.addView(loadingView);
        new LoadTask(this, 2).execute(new String[0]);
        // The prompt appears only after the lock setting is enabled, and only when the previous
        // save did not set hiddenAppsUnlocked.
        if (!ThemeState.hiddenAppsUnlocked && prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
            // The credential screen is started on the activity, so its result with code 241
            // arrives at the activity's onActivityResult, not this fragment's. Without a secure
            // lock screen only a toast is shown and the list still loads.
            KeyguardManager mKeyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (mKeyguardManager != null) {
                if (mKeyguardManager.isKeyguardSecure()) {
                    Intent authIntent = mKeyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                    activity.startActivityForResult(authIntent, PERMISSION_REQUEST_CODE);

                } else {
                    Toast.makeText(activity, "No any security setup done by user(pattern or password or pin or fingerprint", Toast.LENGTH_SHORT)
                            .show();

                }
            }
        }

        // Cleared right after the check so a skip set by the last save covers only this one view
        // creation.
        ThemeState.hiddenAppsUnlocked = false;

        hiddenAppsList = new RecyclerView(this.context, null);
        // Shares linearParams3 with appListView, so both get the same zero height and weight 1.
        hiddenAppsList.setLayoutParams(linearParams3);
        hiddenAppsList.setVisibility(View.GONE);
        baseLayout.addView(hiddenAppsList);
        // A GridLayoutManager with one span lays items out as a plain vertical list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.context, 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hiddenAppsList.setLayoutManager(linearLayoutManager);

        // Translucent black layer over the whole page; taps on it go to MenuClickListener(this,
        // 1), and back hides it first.
        overlayView = new RelativeLayout(this.context);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(layoutParams);
        v.addView(overlayView);
        overlayView.setVisibility(View.GONE);
        overlayView.setBackgroundColor(Color.parseColor("#BF000000"));
        overlayView.setOnClickListener(new MenuClickListener(this, 1));
        overlayView.setVisibility(View.GONE);

        return v;
    }

}
