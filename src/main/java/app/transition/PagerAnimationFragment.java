/*
 * Builds a settings screen, entirely in code, for choosing the launcher's page-swipe transition: a
 * preview pager in the middle and a 3×3 grid of nine numbered choices in the bottom band.
 * onCreateView reads theme and font preferences, sizes everything from the display metrics, and
 * calls createEffectItem once per number, which stores each entry's icon and label in fields.
 * highlightSelection saves a number to preferences, re-attaches the preview pager's adapter,
 * applies that transition to the pager, then recolors the nine entries so only the chosen one uses
 * the accent color. onResume calls it with the stored number, so the grid always shows the saved
 * choice. The back and home handlers push the transition built from pageIndex into the launcher's
 * shared pager config.
 */
package app.transition;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clock.LayoutUtils;
import app.launcher.grid.AnimationPagerAdapter;
import app.notes2.NoteActionListener;
import app.paint.PaintUtils;
import app.res.ResourceProvider;
import app.ui.click.ClickDispatcher;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.voice.BaseBoostFragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.lang.reflect.Field;

import androidx.viewpager.widget.ViewPager;

import com.lw.hitechthemer.launcher.utils.CustomViewPager;

/**
 * Views are kept in public fields so highlightSelection can recolor them after onCreateView. Those
 * fields stay null until onCreateView has run.
 */
public class PagerAnimationFragment extends BaseBoostFragment {

    /**
     * Filled in onCreateView. The launcher is the hosting activity, and prefs and resources are
     * taken from it rather than built here.
     */
    public Context context;
    public Launcher launcher;
    public static final Handler mainHandler = new Handler();
    public ThemePrefs prefs;
    public ResourceProvider resources;
    /**
     * Screen size in pixels from the display metrics. gridUnit is one fortieth of the width (1080
     * px gives 27) and sets paddings and item widths.
     */
    public int screenWidth;
    public int screenHeight;
    public int gridUnit;
    public Typeface typeface;
    public int textSize;
    /**
     * Colors are six-digit hex strings without the leading "#". Each use prepends "#", either
     * inside Color.parseColor or through a StringBuilder handed to PaintUtils.
     */
    public String backgroundColor;
    public String accentColor;
    public String dimColor;
    /**
     * Overwritten in onCreateView for both dark and light mode, so this initial value only matters
     * before onCreateView runs.
     */
    public String panelColor = "E8E8E8";
    /**
     * Loading overlay built last in onCreateView and kept hidden (GONE); showing it is left to
     * other code.
     */
    public RelativeLayout loadingView;
    /**
     * One icon/label pair per choice number, assigned in createEffectItem: zoom 1, gate 2, depth
     * 3, pop 4, vertical flip 5, horizontal flip 6, clock 7, cube 8, none 9. The field order here
     * does not follow that numbering.
     */
    public TextView zoomLabel;
    public ImageView zoomIcon;
    public TextView noneLabel;
    public ImageView noneIcon;
    public TextView depthLabel;
    public ImageView depthIcon;
    public TextView popLabel;
    public ImageView popIcon;
    public TextView gateLabel;
    public ImageView gateIcon;
    public TextView verticalFlipLabel;
    public ImageView verticalFlipIcon;
    public TextView horizontalFlipLabel;
    public ImageView horizontalFlipIcon;
    public static CustomViewPager pager;
    public static int instanceCount = 0;
    /**
     * The number the back and home handlers pass to LauncherUtils.createSpecForType and
     * Launcher.applyPagerTransition.
     */
    public int pageIndex;
    /**
     * Created in onCreateView on the child fragment manager. highlightSelection re-attaches this
     * same instance to rebuild the preview pages.
     */
    public AnimationPagerAdapter adapter;
    public ImageView cubeIcon;
    public TextView cubeLabel;
    public ImageView clockIcon;
    public TextView clockLabel;

    /**
     * Returns true, so the press counts as handled. The overlay is hidden and the back stack
     * popped before the transition for pageIndex is written to ThemeState.launcherConfig.viewPager
     * and applied by the launcher.
     */
    @Override
    public final boolean handleBackPress() {
        launcher.hideOverlay();
        LauncherUtils.popBackStackIfSingle(launcher);
        ThemeState.launcherConfig.viewPager.setAnimationType(LauncherUtils.createSpecForType(pageIndex));
        launcher.applyPagerTransition(pageIndex);
        return true;
    }

    /**
     * Same as handleBackPress, but applies and refreshes without leaving settings first.
     */
    @Override
    public final boolean handleHomePress() {
        ThemeState.launcherConfig.viewPager.setAnimationType(LauncherUtils.createSpecForType(pageIndex));
        launcher.applyPagerTransition(pageIndex);
        return true;
    }

    /**
     * Builds one grid cell of width layoutWidth placed at x, with an icon area on top and a label
     * below, and makes the whole cell clickable. The matching icon and label fields are set only
     * for numbers 1 to 9. Any other number yields an empty, still clickable cell and leaves every
     * field untouched.
     */
    public final RelativeLayout createEffectItem(Context context, int layoutWidth, int layoutHeight, int x, int gridUnit, final int animationNumber) {
        RelativeLayout container = new RelativeLayout(context);
        LayoutUtils.setSizeAndBackground(layoutWidth, layoutHeight, container, 0);
        // setX is called before layout, so the cell gets a horizontal translation of x from its
        // laid-out left of 0. This is how three cells share one RelativeLayout row side by side.
        container.setX(x);
        container.setY(0);


        // Label height is a third plus a tenth of the cell height, and the preview gets the rest.
        // A 240 px row gives 80 + 24 = 104 for the label and 136 for the preview.
        int textview_height = layoutHeight / 3 + layoutHeight / 10;
        int transparent = 0x00000000;
        int highlightColor = 0xFFCCCCCC;


        // The inner item fills the container and carries the click listener, so taps on either the
        // icon or the label reach it.
        RelativeLayout item = new RelativeLayout(context);
        RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        item.setLayoutParams(itemLayoutParams);
        container.addView(item);

        RelativeLayout preview = new RelativeLayout(context);
        preview.setLayoutParams(new RelativeLayout.LayoutParams(layoutWidth, layoutHeight - textview_height));
        preview.setBackgroundColor(transparent);
        item.addView(preview);

        // The nine branches differ only in the field they fill and the label string. The drawable
        // is the same in every branch. Icons are layoutWidth/3 by layoutWidth/2, so a 360 px
        // column gives 120 × 180.
        if( animationNumber==1 ) {

            zoomIcon = new ImageView(context);
            RelativeLayout.LayoutParams zoom_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            zoom_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(zoom_params);
            zoomIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            zoomIcon.setBackgroundColor(transparent);
            zoomIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            // Both icon and label start in the fixed grey highlightColor. onResume then calls
            // highlightSelection, which replaces these with the dim and accent theme colors.
            zoomIcon.setColorFilter(highlightColor);
            preview.addView(zoomIcon);

            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            zoomLabel.setLayoutParams(effect_layout_params);
            // The rule is added after setLayoutParams, but it still applies because the label
            // holds this same params object and reads it at layout time. It pins the label to the
            // cell bottom, below the preview.
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            zoomLabel.setTextColor(highlightColor);
            zoomLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            zoomLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(zoomLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(zoomLabel);
            zoomLabel.setText(resources.getString(R.string.zoom_effect));

        }
        else if( animationNumber==2 ) {

            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams gate_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            gate_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(gate_params);
            gateIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            gateIcon.setBackgroundColor(transparent);
            gateIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            gateIcon.setColorFilter(highlightColor);
            preview.addView(gateIcon);

            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            gateLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            gateLabel.setTextColor(highlightColor);
            gateLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            gateLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(gateLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(gateLabel);
            gateLabel.setText(resources.getString(R.string.gate_effect));

        }

        else if( animationNumber==3 ) {

            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams depth_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            depth_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(depth_params);
            depthIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            depthIcon.setBackgroundColor(transparent);
            depthIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            depthIcon.setColorFilter(highlightColor);
            preview.addView(depthIcon);

            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            depthLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            depthLabel.setTextColor(highlightColor);
            depthLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            depthLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(depthLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(depthLabel);
            depthLabel.setText(resources.getString(R.string.depth_effect));

        }

        else if( animationNumber==4 ) {

            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams pop_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            pop_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(pop_params);
            popIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            popIcon.setBackgroundColor(transparent);
            popIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            popIcon.setColorFilter(highlightColor);
            preview.addView(popIcon);

            popLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            popLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            popLabel.setTextColor(highlightColor);
            popLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            popLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(popLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(popLabel);
            popLabel.setText(resources.getString(R.string.pop_effect));

        }


        else if( animationNumber==5 ) {

            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams verticalflip_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            verticalflip_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(verticalflip_params);
            verticalFlipIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            verticalFlipIcon.setBackgroundColor(transparent);
            verticalFlipIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            verticalFlipIcon.setColorFilter(highlightColor);
            preview.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            verticalFlipLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            verticalFlipLabel.setTextColor(highlightColor);
            verticalFlipLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(verticalFlipLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(verticalFlipLabel);
            verticalFlipLabel.setText(resources.getString(R.string.vertical_flip_effect));
        }
        else if( animationNumber==6 ) {

            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams horizontalflip_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            horizontalflip_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(horizontalflip_params);
            horizontalFlipIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            horizontalFlipIcon.setBackgroundColor(transparent);
            horizontalFlipIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            horizontalFlipIcon.setColorFilter(highlightColor);
            preview.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            horizontalFlipLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            horizontalFlipLabel.setTextColor(highlightColor);
            horizontalFlipLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(horizontalFlipLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(horizontalFlipLabel);
            horizontalFlipLabel.setText(resources.getString(R.string.horizontal_flip_effect));
        }

        else if( animationNumber==7 ) {

            clockIcon = new ImageView(context);
            RelativeLayout.LayoutParams clock_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            clock_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(clock_params);
            clockIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            clockIcon.setBackgroundColor(transparent);
            clockIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            clockIcon.setColorFilter(highlightColor);
            preview.addView(clockIcon);

            clockLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            clockLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clockLabel.setTextColor(highlightColor);
            clockLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            clockLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(clockLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(clockLabel);
            clockLabel.setText(resources.getString(R.string.clock_effect));
        }

        else if( animationNumber==8 ) {

            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams cube_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            cube_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(cube_params);
            cubeIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            cubeIcon.setBackgroundColor(transparent);
            cubeIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            cubeIcon.setColorFilter(highlightColor);
            preview.addView(cubeIcon);

            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            cubeLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cubeLabel.setTextColor(highlightColor);
            cubeLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(cubeLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(cubeLabel);
            cubeLabel.setText(resources.getString(R.string.cube_effect));

        }

        else if( animationNumber==9 ) {
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams none_params = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutWidth / 2);
            none_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(none_params);
            noneIcon.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            noneIcon.setBackgroundColor(transparent);
            noneIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_icon_pack));
            noneIcon.setColorFilter(highlightColor);
            preview.addView(noneIcon);

            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams effect_layout_params = new RelativeLayout.LayoutParams(layoutWidth, textview_height);
            noneLabel.setLayoutParams(effect_layout_params);
            effect_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            noneLabel.setTextColor(highlightColor);
            noneLabel.setPadding(gridUnit / 2, gridUnit / 2, gridUnit / 2, gridUnit / 2);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(noneLabel, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
            item.addView(noneLabel);
            noneLabel.setText(resources.getString(R.string.none));
        }


        // The listener receives the cell's number, the constant 1 and this fragment, so the tap
        // handler can act on the chosen number.
        NoteActionListener openRowListener = new NoteActionListener(animationNumber, 1, PagerAnimationFragment.this);

        item.setOnClickListener(openRowListener);
        return container;
    }

    /**
     * The preference is written before anything else, so the value read back a few lines below is
     * the one just stored. The stored default of 9 is used only if that write did not take.
     */
    public final void highlightSelection(int selectedIndex) {
        prefs.putInt(R.string.pref_key__pager_animation_number, selectedIndex);

        if (pager != null) {
            // Setting the adapter to null and then re-attaching it makes the pager discard and
            // recreate its pages under the new selection.
            pager.setAdapter(null);
            pager.setAdapter(adapter);
        }
        pager.setAnimationType(LauncherUtils.createSpecForType(prefs.getInt(R.string.pref_key__pager_animation_number, 9)));

        // All nine pairs are dimmed first, so whichever entry was accented before loses its
        // accent. A selectedIndex outside 1 to 9 leaves every entry dimmed.
        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, zoomIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, zoomLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, gateIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, gateLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, depthIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, depthLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, popIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, popLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, verticalFlipIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, verticalFlipLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, horizontalFlipIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, horizontalFlipLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, clockIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, clockLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, cubeIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, cubeLabel);

        PaintUtils.setIconColor(new StringBuilder("#"), dimColor, noneIcon);
        PaintUtils.setTextColor(new StringBuilder("#"), dimColor, noneLabel);


        // Only the pair whose number matches is then switched to the accent color, mirroring the
        // numbering passed to createEffectItem.
        if (selectedIndex == 1) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, zoomIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, zoomLabel);
        } else if (selectedIndex == 2) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, gateIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, gateLabel);
        } else if (selectedIndex == 3) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, depthIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, depthLabel);
        } else if (selectedIndex == 4) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, popIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, popLabel);
        } else if (selectedIndex == 5) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, verticalFlipIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, verticalFlipLabel);
        } else if (selectedIndex == 6) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, horizontalFlipIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, horizontalFlipLabel);
        } else if (selectedIndex == 7) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, clockIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, clockLabel);
        } else if (selectedIndex == 8) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, cubeIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, cubeLabel);
        } else if (selectedIndex == 9) {
            PaintUtils.setIconColor(new StringBuilder("#"), accentColor, noneIcon);
            PaintUtils.setTextColor(new StringBuilder("#"), accentColor, noneLabel);
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fragment lifecycle runs onCreateView before onResume, so prefs and the nine icon/label
     * fields are already set here. Default 9 selects the "none" entry when nothing is stored.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int selectedIndex = prefs.getInt(R.string.pref_key__pager_animation_number, 9);
        highlightSelection(selectedIndex);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The hosting activity is cast straight to Launcher, so this fragment only works when that
        // is its host.
        this.context = this.getContext();
        launcher = (Launcher) this.getActivity();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Width 1080 px gives gridUnit 27, which later sets cell paddings (13) and the pager item
        // width.
        this.gridUnit = screenWidth / 40;
        this.prefs = launcher.prefs;
        this.resources = launcher.stringResolver;
        typeface = prefs.getTypeface();
        textSize = prefs.getFontSize();

        // Only the background, accent and panel colors depend on dark mode. The dim grey is the
        // same in both themes.
        if (prefs.isDarkMode()) {
            backgroundColor = "000000";
            accentColor = "FFFFFF";
            dimColor = "909090";
            panelColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            accentColor = "000000";
            dimColor = "909090";
            panelColor = "E8E8E8";
        }


        // The pager item width comes from PaintUtils.computeItemWidth over two thirds of the
        // screen width, plus gridUnit/3. With width 1080 that is 720 px available and an extra 9
        // px.
        int columns = 3;
        int width_for_icons = 2 * screenWidth / 3;
        int icon_Width = PaintUtils.computeItemWidth(gridUnit, columns, 2, width_for_icons);
        int pagerItemWidth = icon_Width + gridUnit / columns;


        // The pager holder is 110 item widths wide, which is far wider than the screen. Because it
        // is centered horizontally, the excess spills equally past both edges. The curve below is
        // one hundredth of this width.
        int before_pager_width = 110 * pagerItemWidth;
        // Integer percentages of the screen height. A 2400 px screen gives a 1680 px pager, a 1392
        // px holder and a 720 px bottom band.
        int pagerHeight = screenHeight * 70 / 100;
        int pagerLayoutHeight = screenHeight * 58 / 100;
        int comboHeight = 30 * screenHeight / 100;
        // Three equal grid columns. At 1080 px each is 360 wide, and cells sit at x = 0, 360 and
        // 720.
        int effectlayoutwidth = screenWidth / 3;
        int transparent = 0x00000000;


        RelativeLayout view = new RelativeLayout(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.attachClickHandler(view);

        RelativeLayout beforepagerRoot=new RelativeLayout(context);
        RelativeLayout.LayoutParams beforepagerRootLayoutParams=new RelativeLayout.LayoutParams(before_pager_width, pagerLayoutHeight);
        beforepagerRoot.setLayoutParams(beforepagerRootLayoutParams);
        beforepagerRootLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        beforepagerRootLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The Y value is set before layout, while the view's top is still 0, so it acts as an
        // upward translation of comboHeight. The holder is laid out against the parent bottom and
        // then lifted to sit directly above the bottom band.
        beforepagerRoot.setY(-comboHeight);
        beforepagerRoot.setBackgroundColor(transparent);
        view.addView(beforepagerRoot);

        RelativeLayout pagerRoot =new RelativeLayout(context);
        PaintUtils.centerIn(before_pager_width, pagerHeight, pagerRoot, RelativeLayout.CENTER_IN_PARENT);
        beforepagerRoot.addView(pagerRoot);


        CustomViewPager animatedPager = new CustomViewPager(context);
        // durationScroller starts null and stays null unless the reflective swap below completes.
        animatedPager.durationScroller = null;
        animatedPager.pagingEnabled = true;
        // Replace the pager's scroller with one whose duration can be scaled
        try {
            // Both fields are read by name through reflection on ViewPager. "sInterpolator" is read
            // with get(null), so it must be a static field. If either lookup or access throws, the
            // outer catch leaves the pager with its default scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Context pagerContext = animatedPager.getContext();
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            DurationScroller scroller = new DurationScroller(pagerContext, interpolator);
            try {
                // The pager's own reference is set before mScroller is replaced. If the set call
                // throws, durationScroller still points at the new scroller while ViewPager keeps
                // its original one.
                scroller.scrollDurationFactor = 1.0;
                animatedPager.durationScroller = scroller;
                scrollerField.set(animatedPager, scroller);
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        // pager is static, so building a new view replaces the pager that every instance shares.
        // highlightSelection and onResume then act on the most recently built one.
        pager = animatedPager;
        // The pager is one item wide and centered inside the much wider pagerRoot. Its Y is again
        // a pre-layout translation, here moving it down by a fiftieth of the screen height (48 px
        // at 2400).
        pager.setLayoutParams(new RelativeLayout.LayoutParams(pagerItemWidth, pagerHeight));
        RelativeLayout.LayoutParams pagerLayoutParams = (RelativeLayout.LayoutParams) pager.getLayoutParams();
        pagerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY(screenHeight / 50f);
        // A generated id gives the pager a unique id, which ViewPager needs when the adapter
        // supplies child fragments.
        pager.setId(View.generateViewId());
        // The 6.0 factor is applied after the scroller swap and overrides the 1.0 set during it.
        pager.setScrollDurationFactor(6.0);
        pagerRoot.addView(pager);

        adapter = new AnimationPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);


        // The corner radius is computed with integer division before it becomes a float. A curve
        // 25 px wide gives 25 / 10 = 2, so the radius is 2.0 rather than 2.5.
        int curveWidth = before_pager_width / 100;
        // The CurveView's color, paint, path and corner effect are assigned directly before the
        // view is added. The paint carries the rounded-corner effect.
        CurveView curveView = new CurveView(context);
        curveView.color = accentColor;
        Paint curvePaint = curveView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curveView.path = new Path();
        float cornerRadius = curveWidth / 10;
        curvePaint.setPathEffect(curveView.cornerEffect = new CornerPathEffect(cornerRadius));
        curveView.setLayoutParams(new RelativeLayout.LayoutParams(curveWidth, pagerLayoutHeight));
        RelativeLayout.LayoutParams curve_params = (RelativeLayout.LayoutParams) curveView.getLayoutParams();
        curve_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        curveView.setBackgroundColor(transparent);
        beforepagerRoot.addView(curveView);


        // The bottom band covers the lower 30% of the screen and repaints the background color
        // over anything drawn beneath it.
        RelativeLayout comboLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams combo_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, comboHeight);
        comboLayout.setLayoutParams(combo_params);
        combo_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        comboLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        comboLayout.setGravity(Gravity.CENTER);
        view.addView(comboLayout);

        // Three rows, each a third of the band. The first row keeps the default top position, the
        // second is centered vertically and the third is aligned to the bottom, so they stack
        // without overlap. A 720 px band gives three 240 px rows.
        RelativeLayout effects = new RelativeLayout(context);
        effects.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, comboHeight / 3));
        comboLayout.addView(effects);

        RelativeLayout effects2 = new RelativeLayout(context);
        effects2.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, comboHeight / 3));
        comboLayout.addView(effects2);
        effects2.setBackgroundColor(transparent);
        RelativeLayout.LayoutParams effects2_layout_params = (RelativeLayout.LayoutParams) effects2.getLayoutParams();
        effects2_layout_params.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout effects3 = new RelativeLayout(context);
        effects3.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, comboHeight / 3));
        comboLayout.addView(effects3);
        effects3.setBackgroundColor(transparent);
        RelativeLayout.LayoutParams effects3_layout_params = (RelativeLayout.LayoutParams) effects3.getLayoutParams();
        effects3_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        // Numbers run row by row, 1–3, 4–6 and 7–9. These match the branches in createEffectItem
        // and highlightSelection.
        effects.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, 0, gridUnit, 1));
        effects.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, effectlayoutwidth, gridUnit, 2));
        effects.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, effectlayoutwidth * 2, gridUnit, 3));
        effects2.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, 0, gridUnit, 4));
        effects2.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, effectlayoutwidth, gridUnit, 5));
        effects2.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, effectlayoutwidth * 2, gridUnit, 6));
        effects3.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, 0, gridUnit, 7));
        effects3.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, effectlayoutwidth, gridUnit, 8));
        effects3.addView(createEffectItem(context, effectlayoutwidth, comboHeight / 3, effectlayoutwidth * 2, gridUnit, 9));

        // === HEADER ROW ===
        int headerHeight = (screenWidth / 8);
        int headerPadding = headerHeight / 4;

// Header layout (horizontal): Back | Title
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setBackgroundColor(transparent);
        // The header is added after the pager area and bottom band, so it draws on top of them at
        // the top of the root.
        view.addView(headerRow);

// Back arrow
        android.widget.ImageView backArrow = new android.widget.ImageView(context);
        LinearLayout.LayoutParams backLP = new LinearLayout.LayoutParams(headerHeight, headerHeight);
        backArrow.setLayoutParams(backLP);
        backArrow.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
        backArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_back));
        backArrow.setColorFilter(Color.parseColor("#" + dimColor));
        headerRow.addView(backArrow);

        // Taps on the arrow go to ClickDispatcher with this fragment and code 11.
        backArrow.setOnClickListener(new ClickDispatcher(this, 11));


// Title (fills remaining space)
        TextView title = new TextView(context);
        // The title asks for the full screen width with weight 1. LinearLayout takes the overflow
        // back from the weighted child: 135 + 1080 + 135 overshoots by 270, so the title gets 810
        // px. The right margin matches the arrow's width, keeping the centered text at the
        // screen's center.
        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1.0f);
        titleLP.setMargins(0, 0, headerHeight, 0);
        title.setLayoutParams(titleLP);
        title.setText(resources.getString(R.string.pager_animation));
        LauncherUtils.styleTextView(title, 18, textSize, accentColor, typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        headerRow.addView(title);

// Header divider
        RelativeLayout divider = new RelativeLayout(context);
        // A one-pixel line translated down to screenWidth/8, which puts it at the header's bottom
        // edge.
        PaintUtils.setSize(RelativeLayout.LayoutParams.MATCH_PARENT, 1, divider);
        divider.setY(screenWidth / 8.0f);
        divider.setBackgroundColor(Color.parseColor("#" + panelColor));
        view.addView(divider);


        // Added last, so the loading overlay draws above every other child of the root.
        view.addView(loadingView = LauncherUtils.createLoadingLayout(context, screenWidth, gridUnit, context.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000"));
        loadingView.setVisibility(View.GONE);

        return view;
    }
}
