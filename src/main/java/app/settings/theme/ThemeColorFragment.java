/*
 * Builds the theme color settings screen in code and writes a picked color into the preferences
 * and the wallpaper. onCreateView first fills static fields shared across instances (activity,
 * screen width, grid unit, typeface) and sets dark system bars. It then lays out a header, a 7 by
 * 5 grid of color circles from a 35-entry list, and a button for more colors, giving each a
 * listener that holds this fragment. applyThemeColor reads this fragment's prefs and the static
 * activity, so it only works after onCreateView. Back and home presses request launcher recreation
 * and pop the fragment.
 */
package app.settings.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.icon2.BaseColorView;

import app.notes2.NoteActionListener;

import app.res.ResourceProvider;

import app.ui.UiUtils;

import app.util.LauncherUtils;

import app.util.ThemePrefs;

import app.voice.BaseBoostFragment;

import java.util.ArrayList;

public class ThemeColorFragment extends BaseBoostFragment {
    /**
     * These four are static, so the latest onCreateView sets them for every instance and for other
     * classes; ThemeClickListener reads activity.
     */
    public static Typeface typeface;
    public static int screenWidth;
    public static int gridUnit;
    public static FragmentActivity activity;
    public Launcher launcher;
    public Context context;
    public ThemePrefs prefs;
    public ResourceProvider resources;
    
    public RelativeLayout loadingOverlay;
    /**
     * Dim full-screen layer that stays hidden until something fills it; ThemeClickListener's
     * default action empties and hides it again.
     */
    public RelativeLayout popupOverlay;
    
    /**
     * Hex strings without a leading '#'; every Color.parseColor call below prepends it.
     */
    public String backgroundColor, textColor, iconColor, dividerColor;
    public int accentIndex;
    /**
     * Holds hex strings; the grid reads them by index, so onCreateView must add at least rows *
     * maxCells (35) entries.
     */
    public final ArrayList swatchColors = new ArrayList();
    /**
     * In the shown code only handleHomePress reads this flag, and it clears it.
     */
    public boolean reloadPending = false;

    @Override
    public final boolean handleBackPress() {
        this.launcher.recreateDelayed();
        LauncherUtils.popBackStackIfSingle(this.launcher);
        return true;
    }

    

    /**
     * Saves hexColor, without '#', as the theme, icon-shape and wallpaper color, and sets the
     * wallpaper color index to -1. Unless the stored wallpaper number is -1, it then renders that
     * effect at full-screen size and sets it as the wallpaper. Uses fragment.prefs and the static
     * activity, so onCreateView must have run first.
     */
    public static void applyThemeColor(ThemeColorFragment fragment, String hexColor) {
        fragment.prefs.putString(R.string.pref_key__theme_color, hexColor);
        fragment.prefs.putString(R.string.pref_key__icon_shape_color, hexColor);
        fragment.prefs.putInt(R.string.pref_key__wallpaper_color_index, -1);
        fragment.prefs.putString(R.string.pref_key__wallpaper_color, hexColor);

        {

            // 4 is used when nothing is stored; a value of -1 skips the generated wallpaper, so
            // only the preferences are written.
            int wallpaperNumber = fragment.prefs.getInt(R.string.pref_key__wallpaper_number, 4);
            if (-1 != wallpaperNumber) {
                {
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    {
                        // getRealMetrics reports the whole display, system-bar areas included.
                        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    }
                     int windowWidth = displayMetrics.widthPixels;
                     int bodyHeight = displayMetrics.heightPixels;
                    // This is integer division: on a portrait 1080 x 2340 display it is 0, so
                    // wallerWidth below stays 1080.
                    int aspectRatio = windowWidth/bodyHeight;
                    int wallerWidth = windowWidth;
                    // The height is the full display height plus the status bar height.
                    int wallerHeight = bodyHeight + LauncherUtils.getStatusBarHeight(fragment.context);
                    wallerWidth = (aspectRatio * LauncherUtils.getStatusBarHeight(fragment.context)) + wallerWidth;

{                    try {
                    final BaseColorView iconView = UiUtils.createEffectView(wallpaperNumber, fragment.context, wallerWidth, wallerHeight, hexColor, -1);
                    iconView.setLayoutParams(new RelativeLayout.LayoutParams(wallerWidth, wallerHeight));
                    // 0 is fully transparent, so the view adds no fill of its own beneath the
                    // effect.
                    iconView.setBackgroundColor(0);
                        LauncherUtils.setWallpaperFromView(iconView, fragment.context, wallerWidth, wallerHeight);
                    } catch (Exception e) {
                    final BaseColorView iconView = UiUtils.createEffectView(1, fragment.context, wallerWidth, wallerHeight, hexColor, -1);
                    iconView.setLayoutParams(new RelativeLayout.LayoutParams(wallerWidth, wallerHeight));
                    iconView.setBackgroundColor(0);
                        LauncherUtils.setWallpaperFromView(iconView, fragment.context, wallerWidth, wallerHeight);
                    }}

                }
            }
        }
    }

    @Override
    public final boolean handleHomePress() {

        // The flag is cleared before the recreation request, so a later home press recreates only
        // if something sets it again.
        if (reloadPending) {
            this.reloadPending = false;
            this.launcher.recreateDelayed();
        }
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

        @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

        @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.context = getContext();
            // This assignment is what applyThemeColor and ThemeClickListener later read through
            // the static field.
            activity = getActivity();
        this.launcher = (Launcher) getActivity();
        this.prefs = this.launcher.prefs;
        this.resources = this.launcher.stringResolver;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // On a 1080 px wide screen gridUnit is 18, and most sizes below are multiples or fractions
        // of it.
        gridUnit = screenWidth / 60;

        this.prefs.getThemeColor();
        typeface = this.prefs.getTypeface();
        // accentIndex holds the stored font size and goes to styleTextView for every label.
        accentIndex = this.prefs.getFontSize();
        LauncherUtils.applyLanguage(activity, prefs);
// A fixed dark palette is used here, whatever the stored theme.
this.backgroundColor = "000000";
    this.textColor = "FFFFFF";
    this.iconColor = "D3D3D3";
    this.dividerColor = "282828";
{    int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                
                activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
                activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));}

{        swatchColors.add("FF0000");
        swatchColors.add("FFCD02");
        swatchColors.add("0BD318");
        swatchColors.add("87CEFA");
        swatchColors.add("01FDD7");

        swatchColors.add("FF2D55");
        swatchColors.add("C86EDF");
        swatchColors.add("808000");
        swatchColors.add("E91E63");
        swatchColors.add("F0A30A");

        swatchColors.add("A04000");
        swatchColors.add("647687");
        swatchColors.add("EF4DB6");
        swatchColors.add("b3ffb3");
        swatchColors.add("6A00FF");

        swatchColors.add("A20025");
        swatchColors.add("FFFFFF");
        swatchColors.add("CCCCCC");
        swatchColors.add("76608A");
        swatchColors.add("87794E");

        swatchColors.add("D80073");
        swatchColors.add("6D8764");
        swatchColors.add("825A2C");
        swatchColors.add("4d79ff");
        swatchColors.add("ff6600");

        swatchColors.add("AA00FF");
        swatchColors.add("1BA1E2");
        swatchColors.add("026911");
        swatchColors.add("82305f");
        swatchColors.add("9e8c00");

        swatchColors.add("f5b66e");
        swatchColors.add("d3fc19");
        swatchColors.add("b0e69a");
        swatchColors.add("217f8a");
        swatchColors.add("abe7eb");
 
                    }

        System.out.println("Setting_ThemeColor_Fragment");
        
        final RelativeLayout mainContainer = new RelativeLayout(this.context);
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        mainContainer.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        
        LauncherUtils.attachClickHandler(mainContainer);
        
        final LinearLayout mainContent = new LinearLayout(this.context);
        mainContent.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        mainContent.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainContent.setOrientation(1);
        
        // mainContainer draws its children in add order: content, then loading overlay, then popup
        // overlay, so each later one covers the earlier ones.
        mainContainer.addView(mainContent);
        
        this.loadingOverlay = LauncherUtils.createLoadingLayout(this.context, screenWidth, gridUnit,
                this.resources.getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        mainContainer.addView(this.loadingOverlay);
        this.loadingOverlay.setVisibility(View.GONE);
        
        this.popupOverlay = new RelativeLayout(this.context);
        this.popupOverlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.popupOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // Being clickable, the dim layer takes touches itself, so they do not reach the swatches
        // beneath it.
        this.popupOverlay.setClickable(true);
        mainContainer.addView(this.popupOverlay);
        this.popupOverlay.setVisibility(View.GONE);
          {
                // Header
                
  final int headerHeight = screenWidth/8;
                final int padding = headerHeight/4;
                
                LinearLayout header = new LinearLayout(this.context);
                header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
                header.setOrientation(LinearLayout.HORIZONTAL);
                header.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                mainContent.addView(header);
                
                ImageView backButton = new ImageView(this.context);
                backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                backButton.setPadding(padding, padding, padding, padding);
                backButton.setImageResource(R.drawable.ic_back);
                backButton.setColorFilter(Color.parseColor("#" + iconColor));
                header.addView(backButton);
                backButton.setOnClickListener(new ThemeClickListener(this, 0));
                
                TextView titleText = new TextView(this.context);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth - (screenWidth / 12), headerHeight, 1);
                // The right margin equals the back button's width, so the centered title sits at
                // the screen's middle rather than the middle of the remaining space.
                titleParams.setMargins(0, 0, headerHeight, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setText(resources.getString(R.string.themeColor));
                LauncherUtils.styleTextView(titleText, 18, accentIndex, textColor, typeface, 1);
                titleText.setGravity(Gravity.CENTER);
                header.addView(titleText);
                
                RelativeLayout divider = new RelativeLayout(this.context);
                divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
                divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
                mainContent.addView(divider);
            }
        final ScrollView contentScrollView = new ScrollView(this.context);
        contentScrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Content is inset by 2 gridUnits on each side: at 1080 px it is 1080 - 72 = 1008 px wide
        // and shifted right 36 px by setX.
        final int containerWidth = screenWidth - (gridUnit * 4);
        LinearLayout contentLayout = new LinearLayout(this.context);
        RelativeLayout.LayoutParams svP = new RelativeLayout.LayoutParams(containerWidth, -2);
        contentLayout.setLayoutParams(svP);
        contentLayout.setX(gridUnit*2);
        contentLayout.setY(gridUnit);

        svP.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        contentScrollView.addView(contentLayout);
        
        int maxCells = 5;
        // With 5 cells a row, 1008 / 5 = 201 px per cell, and each circle is 201 - 54 = 147 px,
        // centered in its cell.
        int cellSize = (containerWidth) / maxCells ;
        
        int iconSize = cellSize - ( gridUnit *  3);
        
        // colorIndex runs on across rows without resetting and reaches 34 on the last cell.
        int colorIndex = 0;
        int rows = 7;
        
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(this.context);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(containerWidth, cellSize));
            contentLayout.addView(rowLayout);
            rowLayout.setBackgroundColor(Color.TRANSPARENT);
            
            for (int col = 0; col < maxCells; col++) {
                RelativeLayout cell = new RelativeLayout(this.context);
                cell.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
                cell.setBackgroundColor(Color.TRANSPARENT);
                
                RelativeLayout innerCell = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                innerCell.setLayoutParams(innerParams);
                innerCell.setBackgroundColor(Color.TRANSPARENT);
                cell.addView(innerCell);
                
                LauncherUtils.setCircleBackground(innerCell, (String) swatchColors.get(colorIndex),
                        "000000", gridUnit / 4);
                
                rowLayout.addView(cell);
                // Each listener is built with this cell's index into swatchColors, the constant 2
                // and this fragment.
                innerCell.setOnClickListener(new NoteActionListener(colorIndex, 2, this));
                colorIndex++;
            }
        }
        
        int viewAllHeight = screenWidth / 7;
        RelativeLayout moreGroupContainer = new RelativeLayout(this.context);
        // The button is 60% of the screen wide. Its X, 20% of the screen minus 2 gridUnits,
        // offsets contentLayout's 2-gridUnit shift, so the button sits near the horizontal center.
        LinearLayout.LayoutParams mGP = new LinearLayout.LayoutParams(screenWidth*60/100, -2);
        mGP.setMargins(gridUnit/2,gridUnit*2,gridUnit/2,gridUnit);
        moreGroupContainer.setLayoutParams(mGP);
        moreGroupContainer.setX((screenWidth*20/100)-gridUnit*2);
        moreGroupContainer.setBackgroundColor(Color.TRANSPARENT);
        LauncherUtils.setRoundedGroupBackground(moreGroupContainer, "00000000", textColor, gridUnit / 4, 5);
        
        TextView viewAllText = new TextView(this.context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                -1, viewAllHeight);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewAllText.setLayoutParams(textParams);
        viewAllText.setText(resources.getString(R.string.more)+" "+resources.getString(R.string.themeColor));
        viewAllText.setGravity(Gravity.CENTER);
        viewAllText.setPadding(10,10,10,10);
        LauncherUtils.styleTextView(viewAllText, 16, accentIndex, textColor, typeface, 0);
        moreGroupContainer.addView(viewAllText);
        viewAllText.setOnClickListener(new ThemeClickListener(this, 1));
        contentLayout.addView(moreGroupContainer);

        // The scroll view goes last in the vertical mainContent, below the header and divider.
        mainContent.addView(contentScrollView);
        return mainContainer;
    }}
