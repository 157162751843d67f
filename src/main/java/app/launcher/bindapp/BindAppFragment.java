/*
 * Fragment that shows the app list used for binding, with a search bar and an alphabet side index.
 * onCreateView reads theme and icon-size preferences into fields and builds part of the search bar
 * in code. It then wires click, touch, scroll and layout listeners, each given this fragment, and
 * starts LoadTask last. While search is active, closeSearch puts the full appList back into the
 * adapter and restores the bar, and a back press calls it before leaving. jumpToSection turns a
 * touch height on the side index into a scroll target taken from sectionList.
 */
package app.launcher.bindapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.bindappactivity.BindAppSearchLayout;
import com.lw.hitechthemer.launcher.customkeyboard.CustomKeyboard;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import app.launcher.ui.GestureAdapter;
import app.launcher.ui.SearchEditorListener;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;

import app.res.ResourceProvider;

import app.tasks.LoadTask;

public class BindAppFragment extends BaseBoostFragment {
    public View rootView;
    public FragmentActivity activity;
    public Context context;
    public Launcher launcher;
    public RecyclerView appRecyclerView;
    public ArrayList appList;
    public AppListAdapter adapter;
    public final ArrayList selectedApps = new ArrayList<>();
    public InputMethodManager imm;
    public RelativeLayout slidingLayout;
    public TextView alphabetSearchText;
    public float touchY, touchX;

    public LinearLayout sideIndexLayout;
    public LinkedList sectionList;
    public LinkedHashSet sectionKeys;
    public TextWatcher filterTextWatcher;

    public WrapContentGridLayoutManager layoutManager;
    /**
     * These static fields are shared by every instance, and each onCreateView overwrites them with
     * the current screen size and preferences.
     */
    public static int screenWidth, edgePadding;
    public static String themeColor, fontColor, fontName;
    public boolean isKeyboardShowing = false;
    public static Typeface typeface;
    public int columnCount;
    /**
     * True while search is active; handleBackPress checks it to close search instead of leaving
     * the fragment.
     */
    public boolean searchMode = false;
    public EditText searchEditText;
    public CustomKeyboard keyboard;
    public GestureDetector gestureDetector;
    public ThemePrefs prefs;
    public int iconShapeWidth, iconShapeHeight, iconImageWidth, iconImageHeight, iconShapeCount;
    public ResourceProvider resourceHelper;
    public ImageView cancelIcon, searchIcon;
    public TextView searchLabel;

    @Override
    public final boolean handleBackPress() {
        if (searchMode) {
            closeSearch();
        } else {
            LauncherUtils.popBackStackIfSingle(launcher);
        }
        // Both branches report the press as consumed.
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popBackStackIfSingle(launcher);
        return true;
    }

    public final void closeSearch() {
        // Pointing adapter.items back at appList and setting the adapter again makes the
        // RecyclerView rebind from the full list.
        adapter.items = appList;
        appRecyclerView.setAdapter(adapter);
        sideIndexLayout.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.GONE);
        searchLabel.setVisibility(View.VISIBLE);
        searchEditText.clearFocus();
        searchIcon.setImageResource(R.drawable.search);
        cancelIcon.setVisibility(View.GONE);
        // The watcher is removed only if one was set; leaving it attached would keep reacting to
        // later edits.
        if (filterTextWatcher != null) {
            searchEditText.removeTextChangedListener(filterTextWatcher);
        }
        // toggleSoftInput flips the keyboard state, so it is called only when the flag says the
        // keyboard is shown; otherwise it would open it.
        if (isKeyboardShowing) {
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
        searchMode = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("BindApp Fragment");
        /**ini view*/
        rootView = inflater.inflate(R.layout.activity_bindapp, container, false);
        slidingLayout = rootView.findViewById(R.id.slidingLayoutAllApps);
        rootView.setBackgroundColor(Color.BLACK);

        context = getContext();
        activity = getActivity();
        launcher = (Launcher) activity;
        // The host must be a Launcher, because prefs and stringResolver are taken from it.
        prefs = launcher.prefs;
        resourceHelper = launcher.stringResolver;
        keyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);

        /**ini var*/
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: a 1080 px wide screen gives an edge padding of 18 px.
        edgePadding = screenWidth / 60;
        themeColor = prefs.getThemeColor();
        typeface = prefs.getTypeface();
        columnCount = prefs.getFontSize();
        fontName = prefs.getFontName();
        // The default colour is stored without '#', matching the "#" + colour pattern used with
        // Color.parseColor in this file.
        fontColor = prefs.getString(R.string.pref_key__font_color, "ffffff");
        int iconShapeWidthRatio = prefs.getInt(R.string.pref_key__icon_shape_width_per, 100);
        int iconShapeHeightRatio = prefs.getInt(R.string.pref_key__icon_shape_height_per, 100);
        int iconImageWidthRatio = prefs.getInt(R.string.pref_key__icon_image_width_per, 100);
        int iconImageHeightRatio = prefs.getInt(R.string.pref_key__icon_image_height_per, 100);
        int iconBaseWidthPer = prefs.getInt(R.string.pref_key__icon_base_width_per, 100);
        prefs.getInt(R.string.pref_key__icon_base_height_per, 100);
        // Example: screenWidth 1080 with a base of 50% gives 540; shape ratios of 40 give 216 by
        // 216; an image ratio of 75 gives 162. Both image dimensions scale from the shape width.
        int baseIconW = (screenWidth * iconBaseWidthPer) / 100;
        iconShapeWidth = baseIconW * iconShapeWidthRatio / 100;
        iconShapeHeight = baseIconW * iconShapeHeightRatio / 100;
        iconImageWidth = iconShapeWidth * iconImageWidthRatio / 100;
        iconImageHeight = iconShapeWidth * iconImageHeightRatio / 100;
        iconShapeCount = prefs.getInt(R.string.pref_key__icon_shape_number, 0);
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

        sideIndexLayout = rootView.findViewById(R.id.sideIndex);
        alphabetSearchText = rootView.findViewById(R.id.alphabet_search);
        alphabetSearchText.setBackgroundColor(Color.parseColor("#" + themeColor));
        appRecyclerView = rootView.findViewById(R.id.app_list_recycler_view);
        appRecyclerView.setItemAnimator(null);

        /**ini search view*/
        LinearLayout allAppsSearchLayout = rootView.findViewById(R.id.allAppsSearchLay);
        // For a 1080 px screen, the bar is 135 px high, the search icon is 90% of that (121 px),
        // and its padding is 30% of the icon (36 px).
        int lHei = screenWidth / 8;
        allAppsSearchLayout.getLayoutParams().height = lHei;
        allAppsSearchLayout.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout searchViewBack = rootView.findViewById(R.id.searchViewBack);
        // The width is five sixths of the screen minus four edge paddings, e.g. 900 minus 72 gives
        // 828 px; the height is 108 px.
        searchViewBack.getLayoutParams().width = 5 * screenWidth / 6 - edgePadding * 4;
        searchViewBack.getLayoutParams().height = screenWidth / 10;
        LauncherUtils.setRoundedGroupBackground(searchViewBack, "4D" + themeColor, themeColor, edgePadding / 5, 50);

        searchIcon = rootView.findViewById(R.id.searchIv);
        int size = (90 * lHei) / 100;
        searchIcon.getLayoutParams().width = size;
        searchIcon.getLayoutParams().height = size;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        int padding = (30 * size) / 100;
        searchIcon.setPadding(padding, padding, padding, padding);

        searchEditText = new EditText(context);
        // Weight 3 against the cancel icon's fixed size and weight 0 lets the edit text take the
        // leftover width of searchViewBack.
        searchEditText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                3));
        searchEditText.setVisibility(View.GONE);
        // Views built in code have no id, so one is generated here.
        searchEditText.setId(View.generateViewId());
        searchEditText.setTypeface(typeface);
        searchEditText.setBackgroundResource(android.R.color.transparent);
        searchEditText.setBackgroundColor(Color.TRANSPARENT);
        searchEditText.setTextSize(14);
        searchEditText.setHint(resourceHelper.getString(R.string.searchappbyname));
        searchViewBack.addView(searchEditText);
        keyboard.registerEditText(searchEditText);

        cancelIcon = new ImageView(context);
        cancelIcon.setLayoutParams(new LinearLayout.LayoutParams(size, size, 0));
        padding = (size * 30) / 100;
        cancelIcon.setPadding(padding, padding, padding, padding);
        cancelIcon.setImageResource(R.drawable.cancel);
        cancelIcon.setVisibility(View.GONE);
        cancelIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        cancelIcon.setBackgroundColor(Color.TRANSPARENT);
        searchViewBack.addView(cancelIcon);

        searchLabel = rootView.findViewById(R.id.appsearchTV);
        searchLabel.setTypeface(typeface);

        searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 1));
        BindAppSearchLayout.setSearchActivity(activity);
        // One listener class serves three targets, told apart by the int passed with this
        // fragment: the search icon, the bar and the cancel icon.
        searchIcon.setOnClickListener(new SearchClickListener(this, 0));
        searchViewBack.setOnClickListener(new SearchClickListener(this, 1));
        cancelIcon.setOnClickListener(new SearchClickListener(this, 2));

        if (alphabetSearchText != null) {
            alphabetSearchText.setVisibility(View.INVISIBLE);
        }
        gestureDetector = new GestureDetector(activity, new GestureAdapter(this, 1));
        // jumpToSection divides touchY by the side index slot height, so touchY must hold the
        // latest touch height before it is called.
        slidingLayout.setOnTouchListener(new SideIndexTouchListener(this));
        LauncherUtils.applyLanguage(activity, prefs);
        appRecyclerView.addOnScrollListener(new AppListScrollListener(this));
        // The load task starts only after every field above has been assigned.
        new LoadTask(this).execute();
        return rootView;
    }

    /** Scrolls the app list to the section under the touch point on the side index. */
    public static void jumpToSection(BindAppFragment fragment) {
        // Example: a side index 1300 px high with 26 keys gives 50 px per slot, so touchY 260
        // selects index 5. With no keys, the double division gives Infinity or NaN, the int cast
        // yields 0, and the bound check rejects it.
        double v = (double) fragment.sideIndexLayout.getHeight() / fragment.sectionKeys.size();
        int indexx = (int) (fragment.touchY / v);
        if (indexx >= 0 && indexx < fragment.sectionKeys.size()) {
            // sectionList is indexed with a bound taken from sectionKeys, so it needs at least as
            // many entries. Each entry is a HashMap holding the section's first list position and
            // its letter.
            final Object obj = fragment.sectionList.get(indexx);
            HashMap hashMap = (HashMap) obj;
            final Object obj2 = hashMap.get("ALPHABET_SECTION_INDEX");
            final int jumpPosition = (Integer) obj2;
            final Object obj3 = hashMap.get("SECTION_ALPHABET");
            final String sectionAlphabet = (String) obj3;
            fragment.alphabetSearchText.setText(sectionAlphabet);
            // layoutManager is not assigned in onCreateView, so it must be set before the first
            // jump; the target row lands 8 px below the top.
            fragment.layoutManager.scrollToPositionWithOffset(jumpPosition, 8);
        }
    }
}
