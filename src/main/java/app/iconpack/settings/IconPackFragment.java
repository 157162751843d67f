/*
 * Builds the icon pack settings screen entirely in code and returns it from onCreateView. The view
 * is a dark full-screen layout with a title bar and back button, a preview taken from the launcher
 * database, a scrollable three-column grid of icon pack choices, and a hidden loading overlay.
 * onCreateView must load the preferences, the typeface, the icon shape fields and shapeItems
 * before it calls buildShapePreview and buildIconPackList, because both builders read those
 * fields. Taps on the back button and on each grid cell go to ClickDispatcher and
 * DialogActionListener, which receive this fragment.
 */
package app.iconpack.settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.clock.LayoutUtils;
import app.badge.IconBubble;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.launcher.db.LauncherDatabase;
import app.listeners.DialogActionListener;
import app.paint.PaintUtils;
import app.res.ResourceProvider;
import app.shape2.IconPackList;
import app.touch.ButtonRowLayout;
import app.ui.click.ClickDispatcher;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

/**
 * Home and back presses both hide the launcher overlay before leaving this screen, and both return
 * true so the press goes no further.
 */
public class IconPackFragment extends BaseBoostFragment {
    public ThemePrefs preferences;
    public ResourceProvider resourceProvider;

    public Context context;
    public FragmentActivity activity;

    public int screenWidth;
    public int screenHeight;
    /**
     * The four colour fields hold six-digit hex strings without '#'. Each use adds the prefix
     * before Color.parseColor, so a value that already starts with '#' would fail to parse.
     */
    public String backgroundColor;
    public String textColor;
    public String iconTintColor;
    public String dividerColor;

    /**
     * Base spacing unit, screenWidth / 60, so 18 px on a 1080 px wide screen. The margins, offsets
     * and paddings below are multiples of it.
     */
    public int unitPadding;
    public int textSize;
    public Typeface typeface;

    public RelativeLayout shapePanel;
    public RelativeLayout iconPackPanel;

    /**
     * Raw list filled from LauncherDatabase, and each element is cast to AppInfo when read. Only
     * the first eight entries are drawn in the preview.
     */
    public ArrayList shapeItems;
    public Launcher launcher;

    /**
     * These fields are static, so every instance shares them. onCreateView sets them from
     * preferences, and each IconBubble built in buildShapePreview reads them, so they must be set
     * before the preview is built.
     */
    public static int shapeNumber;
    public static String shapeName;
    public boolean lightStatusBar;


    @Override
    public final boolean handleHomePress() {
        // Hides the overlay first so it does not stay on top after the fragment is popped.
        launcher.hideOverlay();
        LauncherUtils.popFragmentAndRefresh(launcher);
        return true;
    }
    @Override
    public final boolean handleBackPress() {
        launcher.hideOverlay();
        LauncherUtils.popBackStackIfSingle(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("Settings_IconPack_Fragment");

        context = getContext();
        activity = getActivity();
        // Casts the host activity to Launcher to reach its prefs and stringResolver, so this
        // fragment works only inside a Launcher.
        launcher = (Launcher) getActivity();

        preferences = launcher.prefs;
        resourceProvider = launcher.stringResolver;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        unitPadding = screenWidth / 60;



        shapeItems = LauncherDatabase.getInstance().getAppInfos();

        // Reloads before any read, so the typeface, font size, icon shape and language below
        // reflect the latest saved values.
        preferences.reload();
        typeface=preferences.getTypeface();
        textSize=preferences.getFontSize();
        // Shape number 0 is used when no shape has been saved.
        shapeNumber = preferences.getInt(R.string.pref_key__icon_shape_number, 0);
        shapeName = preferences.getIconShapeColor();

        LauncherUtils.applyLanguage(activity,preferences);

        // These colours are fixed here and are not read from preferences, so the screen always
        // uses black, white and grey.
        backgroundColor="000000";
        textColor="FFFFFF";
        iconTintColor="D3D3D3";
        dividerColor="282828";
        lightStatusBar=true;

        // Reads the current system UI flags and ORs in the light status bar flag, plus the light
        // navigation bar flag on Android O and newer, only when lightStatusBar is false. The flags
        // are written back either way.
        int flags=  activity.getWindow().getDecorView().getSystemUiVisibility();
        if(!lightStatusBar){
            flags|=View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags|=View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // The status bar and navigation bar get the same colour as the background, so the screen
        // looks seamless from top to bottom.
        activity. getWindow(). setStatusBarColor( Color.parseColor("#"+backgroundColor));
        activity. getWindow(). setNavigationBarColor( Color.parseColor("#"+backgroundColor));

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#"+backgroundColor));

        {
            // The click handler is attached to the outer layout, which is the view this method
            // returns.
            LauncherUtils.attachClickHandler(layout);
        }

//ROOT LAYOUT
        LinearLayout root_layout=new LinearLayout(context);
        root_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        root_layout.setOrientation(LinearLayout.VERTICAL);
        root_layout.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        layout.addView(root_layout);

//TITLE LAYOUT
        int header_height=screenWidth/8;
        {
            //title layout
            LinearLayout title_layout=new LinearLayout(context);
            title_layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,header_height));
            title_layout.setOrientation(LinearLayout.HORIZONTAL);
            title_layout.setBackgroundColor(Color.parseColor("#"+backgroundColor));
            root_layout.addView(title_layout);

            {
                //back
                int back_size=header_height;
                int back_padding=back_size/4;

                ImageView back = new ImageView(context);
                back.setLayoutParams(new LinearLayout.LayoutParams(back_size, back_size));
                back.setPadding(back_padding,back_padding,back_padding,back_padding);
                back.setImageResource(R.drawable.ic_back);
                back.setColorFilter(Color.parseColor("#"+iconTintColor));
                title_layout.addView(back);

                // Click listener
                back.setOnClickListener(new ClickDispatcher(this,7));
            }
            {
                //title

                TextView title = new TextView(context);
                // The title has weight 1 and a right margin equal to the header height. This
                // matches the back button's width on the left, so the centred text sits in the
                // middle of the screen.
                LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(screenWidth, header_height, 1);
                paramsx.setMargins(0, 0, header_height, 0);
                title.setLayoutParams(paramsx);
                title.setText(resourceProvider.getString(R.string.icon_pack));
                LauncherUtils.styleTextView(title, 18,textSize,textColor,typeface,1);

                title.setGravity(Gravity.CENTER);


                title_layout.addView(title);
            }
        }


//DIVIDER 1
        {
            RelativeLayout divider_c6 = new RelativeLayout(context);
            divider_c6.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            divider_c6.setBackgroundColor(Color.parseColor("#" + dividerColor));
            root_layout.addView(divider_c6);
        }


//SHAPE PREVIEW
        iconPackPanel = new RelativeLayout(context);
        iconPackPanel.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight/3));
        iconPackPanel.setBackgroundColor(Color.TRANSPARENT);

        {
            RelativeLayout shapes_layout=buildShapePreview(context);
            iconPackPanel.addView(shapes_layout);
        }
        root_layout.addView(iconPackPanel);



//ICON PACK LIST
        shapePanel = new RelativeLayout(context);
        shapePanel.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight*2/3));
        {
            RelativeLayout shapes_layout=buildIconPackList(context);
            shapePanel.addView(shapes_layout);
        }

        shapePanel.setBackgroundColor(Color.TRANSPARENT);
        root_layout.addView(shapePanel);


        // The overlay is added last to the outer RelativeLayout, so it draws above the whole
        // content when made visible. It starts GONE, so it takes no space and catches no touches.
        loadingOverlay = LauncherUtils.createLoadingLayout(context, screenWidth, unitPadding, context.getResources().getString(R.string.please_wait), "#000000", "#ffffff");
        loadingOverlay.setVisibility(View.GONE); // Start hidden
        layout.addView(loadingOverlay); // Add to the main layout
        return layout;

    }
    public RelativeLayout loadingOverlay;

    /**
     * Collects pairs of display names and keys. Each key has the form "package##shape", and the
     * two lists stay aligned by index. The method then lays out one grid cell per pair, each with
     * an icon, a label and a tick for the saved pack.
     */
    public final RelativeLayout buildIconPackList(Context context) {
        ArrayList<String> iconPackNames = new ArrayList<>();
        ArrayList<String> iconPackKeys  = new ArrayList<>();

// ── Built-in entries ────────────────────────────────────────────────
        iconPackNames.add(resourceProvider.getString(R.string.default_icon));
        iconPackKeys.add("com.lw.hitechthemer.launcher##");

        iconPackNames.add(resourceProvider.getString(R.string.system_icon));
        iconPackKeys.add("SYSTEM##");

// ── Installed icon packs ────────────────────────────────────────────
        Map<?, ?> systemPacks =
                IconPackList.find(context);

        PackageManager packageManager = context.getPackageManager();
        // The package name is the part of each key before "##". If the package can no longer be
        // resolved, the entry is still listed under the name "(unknown)".
        for (Map.Entry<?, ?> entry : systemPacks.entrySet()) {
            String key = (String) entry.getKey();


            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(
                        key.split("##")[0], 0);
            } catch (PackageManager.NameNotFoundException ignored) {}

            String appName = (applicationInfo != null)
                    ? (String) packageManager.getApplicationLabel(applicationInfo)
                    : "(unknown)";

            iconPackNames.add(appName);
            iconPackKeys.add(key);
        }

// ── Root view (fills the whole shapePanel) ──────────────────────────
        RelativeLayout listRoot = new RelativeLayout(context);
        {
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            listRoot.setBackgroundColor(Color.TRANSPARENT);
            listRoot.setLayoutParams(lp);
        }

// ── ScrollView (NO hard-coded height → fills all available space) ────
        ScrollView scrollView = new ScrollView(context);

// width = screenWidth, height = MATCH_PARENT  (fill whatever is left)
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth,
                LinearLayout.LayoutParams.MATCH_PARENT));
        scrollView.setPadding(0, 0, 0, 0);
        // The scroll view is pushed down by two spacing units (36 px at 1080 px) and keeps its
        // full height, so its bottom edge extends past listRoot by that amount.
        scrollView.setY(unitPadding*2);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        listRoot.addView(scrollView);

// Inner container that ScrollView scrolls
        LinearLayout cellsContainer = new LinearLayout(context);
        cellsContainer.setLayoutParams(
                new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        cellsContainer.setOrientation(LinearLayout.VERTICAL);
        cellsContainer.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(cellsContainer);

// ── Grid: 3 columns — each cell proportional to screenWidth ──────────
        final int COLS         = 3;
        // Example at screenWidth 1080 with unitPadding 18: cells are 360 px wide and 216 + 36 =
        // 252 px tall, the icon is 108 px and the label is 75 px tall.
        final int cellWidth    = screenWidth / COLS;          // exactly 1/3 of screen
        final int cellHeight   = (screenWidth / 5) + 2 * unitPadding  ; // +labels
        final int iconSize     = screenWidth / 10;             // square icon inside cell
        final int labelHeight  = iconSize * 70 / 100;

        int index = 0;
        // One row is made for each name except the last. The inner loop stops once index passes
        // the last key. Example with 5 entries: rows 1 and 2 hold cells 0–2 and 3–4, and rows 3
        // and 4 are added with no children, so their WRAP_CONTENT height is zero.
        for (int i = 0; i < iconPackNames.size() - 1; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(
                    new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setBackgroundColor(Color.TRANSPARENT);
            row.setOrientation(LinearLayout.HORIZONTAL);
            cellsContainer.addView(row);

            for (int col = 0; col < COLS; col++) {
                if (index >= iconPackKeys.size()) break;

                // With a limit of 2, split keeps everything after the first "##" as the shape
                // part. A key without "##" would make the [1] lookup throw.
                String packageKey = iconPackKeys.get(index).split("##", 2)[0];
                String shapeKey = iconPackKeys.get(index).split("##", 2)[1];

                // ── Cell container ───────────────────────────────────
                RelativeLayout cell = new RelativeLayout(context);
                {
                    RelativeLayout.LayoutParams lp =
                            new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                    cell.setLayoutParams(lp);
                }
                row.addView(cell);
                cell.setBackgroundColor(Color.TRANSPARENT);

                // ── Icon ─────────────────────────────────────────────
                ImageView packIcon = new ImageView(context);
                {
                    RelativeLayout.LayoutParams lp =
                            new RelativeLayout.LayoutParams(iconSize, iconSize);
                    packIcon.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                cell.addView(packIcon);


                // Index 0 is the built-in default entry and shows the app's own round launcher
                // icon. Every other entry is loaded through LauncherUtils.loadAppIcon from its
                // shape and package parts.
                if (index==0) {
                    packIcon.setImageResource(R.mipmap.ic_launcher_round);
                }else{
                    Drawable iconDrawable = LauncherUtils.loadAppIcon(context,shapeKey, packageKey, null, null);
                    packIcon.setImageDrawable(iconDrawable);
                }

                // ── Icon name label ──────────────────────────────────
                TextView packName_t = new TextView(context);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(cellWidth, labelHeight);

                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The label's top margin is half a spacing unit plus the icon height (9 + 108 =
                // 117 px at 1080 px), so the label starts just below the icon.
                lp.setMargins(0, unitPadding/2 + iconSize, 0, 0); // just below icon
                packName_t.setLayoutParams(lp);

                packName_t.setText(iconPackNames.get(index));

                packName_t.setGravity(Gravity.CENTER);
                cell.addView(packName_t);

                LauncherUtils.styleTextView(packName_t, 11,textSize,textColor,typeface,0);

                ImageView tick_t = new ImageView(context);
                RelativeLayout.LayoutParams ltck =
                        new RelativeLayout.LayoutParams(iconSize/2, iconSize/2);

                ltck.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The tick starts half an icon lower than the label (171 px at 1080 px), so it
                // overlaps the lower part of the 75 px label band.
                ltck.setMargins(0, unitPadding/2 + iconSize + iconSize/2, 0, 0); // just below icon
                tick_t.setLayoutParams(ltck);

                tick_t.setImageResource(R.drawable.right_check);
                PaintUtils.applyColorFilter(new StringBuilder("#"), textColor, tick_t);

                // currently selected icon pack
                String last_packageKey = preferences.getString(R.string.pref_key__icon_pack_name, "com.lw.hitechthemer.launcher");

                // Only the package part is compared, so every entry with the same package part as
                // the saved pack shows a tick.
                if(packageKey.equals(last_packageKey)){
                    tick_t.setVisibility(View.VISIBLE);
                }else{
                    tick_t.setVisibility(View.INVISIBLE);
                }
                cell.addView(tick_t);

                // ── Click listener ───────────────────────────────────
                cell.setOnClickListener(
                        new DialogActionListener(3,this,packageKey));
                index++;
            }
        }

// ── Show a hint if no icon packs are installed ──────────────────────
        if (iconPackNames.size() <= 2) {
            TextView messagetv=new TextView(context);
            messagetv.setLayoutParams(
                    new RelativeLayout.LayoutParams(screenWidth,RelativeLayout.LayoutParams.WRAP_CONTENT));
            messagetv.setPadding((int)(screenWidth/15),(int)(screenWidth/15),(int)(screenWidth/15),0);
            messagetv.setText(resourceProvider.getString(R.string.no_iconpack));
            messagetv.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            messagetv.setTextColor(Color.BLACK);
            messagetv.setBackgroundColor(Color.TRANSPARENT);
            messagetv.setEllipsize(TextUtils.TruncateAt.END);
            messagetv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            cellsContainer.addView(messagetv);
            LauncherUtils.styleTextView(messagetv, 12,textSize,textColor,typeface,0);
            messagetv.setMaxLines(Integer.MAX_VALUE);

            TextView sharetv=new TextView(context);
            sharetv.setLayoutParams(
                    new RelativeLayout.LayoutParams(screenWidth,RelativeLayout.LayoutParams.WRAP_CONTENT));
            sharetv.setPadding((int)(screenWidth/15),(int)(screenWidth/25),(int)(screenWidth/15),0);
            sharetv.setText(resourceProvider.getString(R.string.iconpack));
            sharetv.setTextColor(Color.BLACK);
            sharetv.setBackgroundColor(Color.TRANSPARENT);
            sharetv.setEllipsize(TextUtils.TruncateAt.END);
            sharetv.setMaxLines(1);
            sharetv.setPaintFlags(sharetv.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
            sharetv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            cellsContainer.addView(sharetv);

            LauncherUtils.styleTextView(sharetv, 12,textSize,"ffffff",typeface,1);

            // Action code 4 is used here with the context instead of a package key.
            sharetv.setOnClickListener(new DialogActionListener(4,this,context));
        }

        return listRoot;
    }




    /**
     * Builds a preview from the first eight entries of shapeItems in two rows of four, using the
     * saved icon shape from the static fields. A folder entry shows a bubble holding up to four
     * small icons, and an app entry shows one shaped icon.
     */
    public final RelativeLayout buildShapePreview(Context context) {


        RelativeLayout sp = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (int)(screenWidth),
                RelativeLayout.LayoutParams.MATCH_PARENT);
        sp.setLayoutParams(lp);
        sp.setBackgroundColor(Color.TRANSPARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

// Create and configure folder button
        ButtonRowLayout folderBtn = new ButtonRowLayout(context,screenWidth);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                screenWidth*3/4+unitPadding*3,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        folderBtn.setLayoutParams(lp2);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sp.addView(folderBtn);
        folderBtn.setBackgroundColor(Color.TRANSPARENT);

        // Add grid layout
        LinearLayout gridLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
                screenWidth*3/4-unitPadding*2,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        gridLayout.setLayoutParams(lp3);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        gridLayout.setBackgroundColor(Color.TRANSPARENT);
        gridLayout.setOrientation(LinearLayout.VERTICAL);
        // The grid is anchored to the bottom of the preview and then raised by 7% of the screen
        // height.
        gridLayout.setY((float) (-screenHeight*7/100f));
        sp.addView(gridLayout);

        int rows = 2;
        int cols = 4;
        int rowHeight = screenWidth/6;
        // Example at screenWidth 1080 with unitPadding 18: 1080 * 3 / 4 = 810, divided by 4
        // columns gives 202, minus 9 gives 193 px square buttons in 180 px tall rows.
        int buttonSize = screenWidth*3/4/cols - unitPadding/2;
        int index = 0;

        // Create rows and buttons
        for (int i = 0; i < rows; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    rowHeight));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(Color.TRANSPARENT);

            for (int j = 0; j <= cols-1; j++) {
                // Fewer than eight items (none when no layout is saved yet) leaves the remaining slots
                // empty. The break leaves only the inner loop, so the row is still added.
                if (shapeItems == null || index >= shapeItems.size()) break;

                RelativeLayout buttonContainer = new RelativeLayout(context);
                LayoutUtils.setSizeAndBackground(buttonSize, buttonSize, buttonContainer, 0);

                // A non-null folderItems list marks a folder entry. Any other entry is drawn as a
                // single app icon.
                if (((AppInfo)shapeItems.get(index)).folderItems!=null){
                    List favourite_t=((AppInfo)shapeItems.get(index)).folderItems;
                    {
                        int iconSize = screenWidth / 7;
                        double degree = 0;
                        int bubble_size=screenWidth/7;
                        // The integer maths runs before the double conversion. At 1080 px the
                        // bubble is 154 px, the mini icons are 58 px, and the offset value is
                        // 38.0.
                        int mini_icon_size=bubble_size*38/100;
                        double mini_icon_degree=bubble_size*25/100;
                        IconBubble bBubble = new IconBubble(context,bubble_size, bubble_size, new String[]{shapeName},shapeNumber);
                        RelativeLayout.LayoutParams paramsLL1 = new RelativeLayout.LayoutParams(bubble_size, bubble_size);
                        bBubble.setLayoutParams(paramsLL1);
                        bBubble.setBackgroundColor(Color.TRANSPARENT);
                        paramsLL1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        buttonContainer.addView(bBubble);
                        // up to four mini icons placed on the diagonals of the folder bubble
                        for (int j1 = 0; j1 < favourite_t.size(); j1++) {
                            // Each of the first four items gets a fixed angle. The position from
                            // ShapeMath is the icon's centre, so half the mini icon size is
                            // subtracted from x and y. Items past the fourth are looped over but
                            // draw nothing.
                            if (j1==0){degree = Math.PI * 5 / 4;}
                            if (j1==1){degree = Math.PI * 3 / 4;}
                            if (j1==2){degree = -Math.PI * 1 / 4;}
                            if (j1==3){degree = Math.PI * 1 / 4;}
                            if (j1 == 0||j1 == 1||j1 == 2||j1 == 3) {
                                int x = (int) (ShapeMath.sineOffset(degree, mini_icon_degree, iconSize / 2));
                                int y = (int) (ShapeMath.cosineOffset(degree, mini_icon_degree, iconSize / 2));
                                ImageView mICON = new ImageView(context);
                                RelativeLayout.LayoutParams paramsM = new RelativeLayout.LayoutParams(mini_icon_size, mini_icon_size);
                                mICON.setLayoutParams(paramsM);
                                mICON.setPadding(iconSize*7/100,iconSize*7/100,iconSize*7/100,iconSize*7/100);
                                mICON.setX(x - mini_icon_size /2f);
                                mICON.setY(y - mini_icon_size /2f);
                                bBubble.addView(mICON);
                                Drawable iconDrawable = LauncherUtils.loadAppIcon(
                                        context,
                                        ((AppInfo)favourite_t.get(j1)).activityName,
                                        ((AppInfo)favourite_t.get(j1)).packageName,
                                        null,
                                        null);
                                mICON.setImageDrawable(iconDrawable);
                            }
                        }
                    }
                }else{
                    Drawable icon = LauncherUtils.loadAppIcon(context,
                            ((AppInfo)shapeItems.get(index)).activityName,
                            ((AppInfo)shapeItems.get(index)).packageName, null, null);
                    // The padding is two spacing units (36 px at 1080 px) on each side of a 154 px
                    // bubble, so the app icon is drawn well inside the shape.
                    int shapePadding = unitPadding+unitPadding;
                    int iconSize = screenWidth / 7;
                    int innerIconSize = iconSize;

                    RelativeLayout.LayoutParams bb1_params;
                    IconBubble bb1_bubble = new IconBubble(context,innerIconSize, innerIconSize, new String[]{shapeName},shapeNumber);
                    bb1_params = new RelativeLayout.LayoutParams(innerIconSize, innerIconSize);
                    bb1_bubble.setLayoutParams(bb1_params);
                    bb1_bubble.setBackgroundColor(Color.TRANSPARENT);
                    bb1_params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ImageView bb1_icon_t = new ImageView(context);
                    RelativeLayout.LayoutParams bb1_icon_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    bb1_icon_t.setLayoutParams(bb1_icon_params);

                    {
                        bb1_icon_params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        bb1_icon_t.setImageDrawable(icon);
                        bb1_bubble.addView(bb1_icon_t);
                        buttonContainer.addView(bb1_bubble);
                        bb1_icon_t.setPadding(shapePadding,shapePadding,shapePadding,shapePadding);
                    }
                }

                // The row receives the container after the icon work is done. The index is
                // advanced only for drawn items, so the eight slots map in order to shapeItems 0
                // through 7.
                row.addView(buttonContainer);
                index++;
            }

            gridLayout.addView(row);
        }



        return sp;
    }

}
