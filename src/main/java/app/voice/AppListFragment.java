/*
 * Builds one page of the launcher, and what it builds depends on how its page index compares with
 * the shared Launcher.appConfig. On the configured app-list page it builds either a sliding-up
 * dock panel or a side app list, and it registers a package-change receiver there. On other pages
 * it renders the home page, builds a five-tab pager at index 0, or hands pages 1 and 2 to
 * appConfig. onCreate reads the index, onCreateView inflates the matching layout and captures the
 * context, and onActivityCreated then fills those views, so it relies on both fields set earlier.
 * onResume and onDestroy repeat the app-list test to reload the list and to unregister the
 * receiver.
 */
package app.voice;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.clock.LayoutUtils;
import app.launcher.ui.AppListController;
import app.ui.click.PackageChangeReceiver;
import app.util.LauncherConfig;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.widgets.spins.PatternView;

import com.google.android.material.tabs.TabLayout;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.board.BoardView;
import label.DockLabelView;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

public class AppListFragment extends BaseBoostFragment {
    /**
     * Taken from the "val" argument and compared with appConfig.appListPage and appConfig.homePage
     * to decide which kind of page this fragment becomes.
     */
    public int pageIndex;
    public RelativeLayout rootLayout;
    /**
     * Only created on the app-list page and null everywhere else, which is why the back, home and
     * resume handlers check it before use.
     */
    public AppListController appListController;
    public FragmentActivity activity;
    /**
     * Taken from the container in onCreateView, so it is null when the fragment was inflated
     * without a parent; the receiver calls and new views below use it.
     */
    public Context context;
    public ThemePrefs prefs;

    public RelativeLayout allAppsLayout;
    /**
     * Static, so it is shared by every instance and holds the value from whichever fragment last
     * resumed or paused.
     */
    public static boolean isResumed = false;

    /**
     * Registered only on the app-list page in onActivityCreated and unregistered in onDestroy
     * under the same test.
     */
    public final PackageChangeReceiver packageReceiver = new PackageChangeReceiver(this, 5);

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        BaseBundle arguments = getArguments();
        // Defaults to 1 when there are no arguments; if arguments exist but lack "val",
        // Bundle.getInt returns 0, which selects the tabbed page.
        this.pageIndex = (arguments != null) ? arguments.getInt("val") : 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This three-way test is repeated in onActivityCreated, onResume and onDestroy; keep them
        // identical, or the ids looked up later will not exist in the inflated layout.
        if (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.appConfig.appListPage == this.pageIndex) {
            this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, container, false);
        } else if (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.appConfig.appListPage == this.pageIndex) {
            this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.app_list_layout, container, false);
        } else {
            this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_zero, container, false);
        }
        Context context;
        if (container == null) {
            context = null;
        } else {
            context = container.getContext();
        }
        this.context = context;
        return this.rootLayout;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        // The hosting activity must be Launcher, or this cast throws ClassCastException.
        this.prefs = ((Launcher) getActivity()).prefs;
        if (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.appConfig.appListPage == this.pageIndex) {
            RelativeLayout dockSeat = (RelativeLayout) this.rootLayout.findViewById(R.id.dockSeat);

            // maxLines is used here as a pixel height, and the panel height at 98 uses the same
            // value, so the collapsed panel shows exactly this seat.
            RelativeLayout.LayoutParams dockSeatLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ThemeState.launcherConfig.maxLines);
            dockSeat.setLayoutParams(dockSeatLayoutParams);

            ImageView arrowView = new ImageView(this.context);
            // The arrow is a square two cells wide, with a top margin of three cells; for example,
            // cellWidth 40 gives an 80x80 px arrow 120 px below the top. Rules 14 and 10 are the
            // values of CENTER_HORIZONTAL and ALIGN_PARENT_TOP.
            RelativeLayout.LayoutParams arrowImageLayoutParams = new RelativeLayout.LayoutParams(ThemeState.launcherConfig.cellWidth * 2, ThemeState.launcherConfig.cellWidth * 2);
            arrowImageLayoutParams.setMargins(0, ThemeState.launcherConfig.cellWidth * 3, 0, 0);
            arrowImageLayoutParams.addRule(14);
            arrowImageLayoutParams.addRule(10);
            arrowView.setLayoutParams(arrowImageLayoutParams);

            arrowView.setImageResource(R.drawable.arrow_down);
            // Rotating by 180 degrees turns the down-arrow drawable so that it points up.
            arrowView.setRotation(180.0F);
            dockSeat.addView(arrowView);


            // Stored in a static field on Launcher, so other code reaches this panel through it.
            Launcher.slidingUpPanel = (SlidingUpPanelLayout) this.rootLayout.findViewById(R.id.sliding_layout_base);
            Launcher.slidingUpPanel.setPanelHeight(ThemeState.launcherConfig.maxLines);
            Launcher.slidingUpPanel.setShadowHeight(0);
            if (Launcher.slidingUpPanel != null) {
                Launcher.slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            this.allAppsLayout = this.rootLayout.findViewById(R.id.slidingLayoutAllApps);
            // The all-apps layout starts fully transparent and stays invisible until something
            // changes its alpha.
            this.allAppsLayout.setAlpha(0.0F);
            RelativeLayout layoutBase = (RelativeLayout) this.rootLayout.findViewById(R.id.fragmentHomeBase);

            // Touch listener mode 1 is set on the home base; the root layout still gets mode 0 at
            // the end of this method.
            layoutBase.setOnTouchListener((View.OnTouchListener) new PanelActionTask(this, this.context, 1));
            // Register the slide listener directly on the panel's listener list
            SlidingUpPanelLayout slidingPanel = Launcher.slidingUpPanel;
            PanelStateHandler slideListener = new PanelStateHandler(this, dockSeat);
            // The listener is added while holding the panel's monitor.
            synchronized (slidingPanel) {
                slidingPanel.addPanelSlideListener(slideListener);
            }


            this.appListController = new AppListController(this.rootLayout, this.context, this.activity);
            // Publishing the controller on widgetState lets other code reach this page's app list;
            // it is skipped when widgetState is null.
            if (Launcher.widgetState != null) {
                Launcher.widgetState.appListController = this.appListController;
            }
            // The controller loads before the rendered dock view is added to layoutBase.
            this.appListController.load();
            layoutBase.addView(Launcher.appConfig.render(dockSeat));
            try{
                // Failures are only printed, so view setup continues even if registration fails;
                // onDestroy unregisters under the same condition.
                this.context.registerReceiver(this.packageReceiver, packageFilter);
            }catch (Exception exception){
                exception.printStackTrace();
            }

        } else if (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.appConfig.appListPage == this.pageIndex) {

            this.appListController = new AppListController(this.rootLayout, this.context, this.activity);
            if (Launcher.widgetState != null) {
                Launcher.widgetState.appListController = this.appListController;
            }
            this.appListController.load();

            try{
                this.context.registerReceiver(this.packageReceiver, packageFilter);
            }catch (Exception exception){
                exception.printStackTrace();
            }
        } else {

            // The homePage test runs before the index-0 test, so if homePage is 0 the rendered
            // home page wins over the tabbed page.
            if (Launcher.appConfig.homePage == this.pageIndex) {
                RelativeLayout homeBuilder = Launcher.appConfig.render(null);
                // render may return null; in that case nothing is added and the page gets no tag.
                if (homeBuilder != null) {
                    this.rootLayout.addView(homeBuilder);
                    // The tag reads, for example, "page3" for index 3, so the page can be found by
                    // tag.
                    this.rootLayout.setTag("page" + this.pageIndex);
                }
            } else if (this.pageIndex == 0) {

                // Constructing LauncherScreen first matters, because its static state and
                // appContext are read by every line below.
                LauncherScreen screenActionViews = new LauncherScreen(this.rootLayout, this.context, this.activity, this.prefs);

                LauncherConfig launcherConfig = LauncherScreen.state;
                // str4 is used as a color string further down, as in the tabIcon.setColor(str4)
                // call.
                String str4 = launcherConfig.fontPath;
                int i2 = launcherConfig.screenWidth;
                int i3 = launcherConfig.cellWidth;
                int screenHeight = launcherConfig.screenHeight;

                RelativeLayout baseContainer = new RelativeLayout(LauncherScreen.appContext);
                baseContainer.setBackgroundColor(Color.TRANSPARENT);
                baseContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                screenActionViews.rootLayout.addView(baseContainer);


                int i5 = (ThemeState.launcherConfig.screenWidth);
                // The pager takes 93% of the screen height and the bottom bar takes 7%; for
                // example, a screen 2000 px high gives 1860 + 140.
                int i6 = (LauncherScreen.state.screenHeight * 93) / 100;

                CustomViewPager viewpager = new CustomViewPager(LauncherScreen.appContext);
                viewpager.setLayoutParams(new RelativeLayout.LayoutParams(i5, i6));
                // Keeps up to six pages on each side alive instead of recreating them while
                // swiping.
                viewpager.setOffscreenPageLimit(6);
                viewpager.setBackgroundColor(Color.TRANSPARENT);
                // The pager is created in code rather than inflated, so it gets its id at runtime.
                viewpager.setId(android.view.View.generateViewId());
                baseContainer.addView(viewpager);


                RelativeLayout rlMain1 = new RelativeLayout(LauncherScreen.appContext);
                RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(i5, (LauncherScreen.state.screenHeight * 7) / 100);
                rlMain1.setLayoutParams(rlp1);
                // The rule is added after setLayoutParams, but it still applies because the same
                // params object is changed before layout.
                rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                baseContainer.addView(rlMain1);


                // The pattern strip is exactly the size of the bottom bar and centered in it.
                PatternView posTextView = new PatternView(LauncherScreen.appContext, i5, (LauncherScreen.state.screenHeight * 7) / 100, str4, 2);
                RelativeLayout.LayoutParams layoutParamsPosText = new RelativeLayout.LayoutParams(i5, (LauncherScreen.state.screenHeight * 7) / 100);
                posTextView.setLayoutParams(layoutParamsPosText);
                layoutParamsPosText.addRule(RelativeLayout.CENTER_IN_PARENT);
                posTextView.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetState.addLabeled(posTextView);
                rlMain1.addView(posTextView);

                RelativeLayout.LayoutParams paramsFLMain = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // These params objects are shared by all five tabs, so changing one resizes every
                // tab. Each icon is 1/7 of the screen width and 5% of the height; for example,
                // 1080x2000 gives icons of 154x100 and labels of 154x40.
                RelativeLayout.LayoutParams paramsIconImage = new RelativeLayout.LayoutParams(i2 / 7, (screenHeight * 5) / 100);
                RelativeLayout.LayoutParams paramsTxt = new RelativeLayout.LayoutParams(i2 / 7, (screenHeight * 2) / 100);
                paramsTxt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                // The adapter must be set before setupWithViewPager, which creates the tabs from
                // its page count. getTabAt(0) through getTabAt(4) below need at least five pages,
                // or they return null.
                viewpager.setAdapter(new HomePagerAdapter(screenActionViews));
                viewpager.setCurrentItem(0);


                LauncherConfig launcherConfig2 = LauncherScreen.state;
                int i7 = launcherConfig2.screenWidth;
                // The tab strip is one tenth of the screen height; for example, 2000 gives 200.
                int i8 = launcherConfig2.screenHeight / 10;

                TabLayout tabLayout = new TabLayout(LauncherScreen.appContext, null);
                tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(i7, i8));
                tabLayout.setX(0);
                // fontPath is stored without '#'. Color.parseColor throws IllegalArgumentException
                // if it is not a valid hex color. The indicator height is 0, so the selection is
                // shown through icon colors instead.
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#" + LauncherScreen.state.fontPath));
                tabLayout.setSelectedTabIndicatorHeight(0);
                tabLayout.setupWithViewPager(viewpager);
                rlMain1.addView(tabLayout);

                // A quarter of a cell is used as icon padding, and twice that as label bottom
                // padding; for example, cellWidth 40 gives 10 px and 20 px.
                int i9 = i3 / 4;

                RelativeLayout rlMain = new RelativeLayout(LauncherScreen.appContext);


                rlMain.setLayoutParams(paramsFLMain);
                rlMain.setBackgroundColor(Color.TRANSPARENT);
                tabLayout.getTabAt(0).setCustomView(rlMain);

                // Each tab pairs a BoardView and a DockLabelView with the same int: tab 0 uses 1,
                // tab 1 uses 3, tab 2 uses 0, tab 3 uses 2 and tab 4 uses 4. Keep each pair equal
                // when editing.
                BoardView tabIcon = new BoardView(LauncherScreen.appContext, i2 / 7, (screenHeight * 5) / 100, str4, 1);
                tabIcon.setLayoutParams(paramsIconImage);
                tabIcon.setBackgroundColor(Color.TRANSPARENT);
                tabIcon.setPadding(i9, i9, i9, i9);

                Launcher.widgetState.addLabeled(tabIcon);
                rlMain.addView(tabIcon);


                // The label is built with a height of screenHeight/30, while the shared paramsTxt
                // gives it 2% of the screen height.
                DockLabelView tabText = new DockLabelView(i2 / 7, screenHeight / 30, 1,LauncherScreen.appContext,LauncherScreen.state.typeface);
                tabText.setBackgroundColor(Color.TRANSPARENT);
                tabText.setLayoutParams(paramsTxt);
                tabText.setGravity(Gravity.CENTER);
                tabText.setPadding(0, 0, 0, i9 * 2);
                Launcher.widgetState.addLabeled(tabText);
                rlMain.addView(tabText);

                RelativeLayout rlMain1_1 = new RelativeLayout(LauncherScreen.appContext);
                rlMain1_1.setLayoutParams(paramsFLMain);
                rlMain1_1.setBackgroundColor(Color.TRANSPARENT);
                tabLayout.getTabAt(1).setCustomView(rlMain1_1);

                BoardView tabIcon1 = new BoardView(LauncherScreen.appContext, i2 / 7, (screenHeight * 5) / 100, str4, 3);
                tabIcon1.setLayoutParams(paramsIconImage);
                tabIcon1.setPadding(i9, i9, i9, i9);
                rlMain1_1.addView(tabIcon1);
                tabIcon1.setBackgroundColor(Color.TRANSPARENT);

                Launcher.widgetState.addLabeled(tabIcon1);

                DockLabelView tabText1 = new DockLabelView(i2 / 7, screenHeight / 30, 3,LauncherScreen.appContext,LauncherScreen.state.typeface);
                tabText1.setBackgroundColor(Color.TRANSPARENT);
                tabText1.setLayoutParams(paramsTxt);
                tabText1.setGravity(Gravity.CENTER);
                tabText1.setPadding(0, 0, 0, i9 * 2);
                rlMain1_1.addView(tabText1);

                Launcher.widgetState.addLabeled(tabText1);


                RelativeLayout rlMain1_1_1 = new RelativeLayout(LauncherScreen.appContext);
                rlMain1_1_1.setLayoutParams(paramsFLMain);
                rlMain1_1_1.setBackgroundColor(Color.TRANSPARENT);
                tabLayout.getTabAt(2).setCustomView(rlMain1_1_1);

                BoardView tabIcon1_1 = new BoardView(LauncherScreen.appContext, i2 / 7, (screenHeight * 5) / 100, str4, 0);
                tabIcon1_1.setLayoutParams(paramsIconImage);
                tabIcon1_1.setPadding(i9, i9, i9, i9);
                rlMain1_1_1.addView(tabIcon1_1);
                tabIcon1_1.setBackgroundColor(Color.TRANSPARENT);

                Launcher.widgetState.addLabeled(tabIcon1_1);


                DockLabelView tabText1_1 = new DockLabelView(i2 / 7, screenHeight / 30, 0,LauncherScreen.appContext,LauncherScreen.state.typeface);
                tabText1_1.setBackgroundColor(Color.TRANSPARENT);
                tabText1_1.setLayoutParams(paramsTxt);
                tabText1_1.setPadding(0, 0, 0, i9 * 2);
                rlMain1_1_1.addView(tabText1_1);

                Launcher.widgetState.addLabeled(tabText1_1);

                RelativeLayout rlMain1_1_1_1 = new RelativeLayout(LauncherScreen.appContext);


                // The arguments -1 and 0 equal the values of MATCH_PARENT and Color.TRANSPARENT,
                // which the other tab containers set directly.
                LayoutUtils.setSizeAndBackground(-1, -1, rlMain1_1_1_1, 0);

                tabLayout.getTabAt(3).setCustomView(rlMain1_1_1_1);

                BoardView tabIcon1_1_1 = new BoardView(LauncherScreen.appContext, i2 / 7, (screenHeight * 5) / 100, str4, 2);
                tabIcon1_1_1.setLayoutParams(paramsIconImage);
                tabIcon1_1_1.setPadding(i9, i9, i9, i9);
                rlMain1_1_1_1.addView(tabIcon1_1_1);
                tabIcon1_1_1.setBackgroundColor(Color.TRANSPARENT);

                Launcher.widgetState.addLabeled(tabIcon1_1_1);


                DockLabelView tabText1_1_1 = new DockLabelView(i2 / 7, screenHeight / 30, 2,LauncherScreen.appContext,LauncherScreen.state.typeface);
                tabText1_1_1.setBackgroundColor(Color.TRANSPARENT);
                tabText1_1_1.setLayoutParams(paramsTxt);
                tabText1_1_1.setGravity(Gravity.CENTER);
                tabText1_1_1.setPadding(0, 0, 0, i9 * 2);
                rlMain1_1_1_1.addView(tabText1_1_1);
                Launcher.widgetState.addLabeled(tabText1_1_1);


                RelativeLayout rlMain1_1_1_1_1 = new RelativeLayout(LauncherScreen.appContext);
                rlMain1_1_1_1_1.setLayoutParams(paramsFLMain);
                rlMain1_1_1_1_1.setBackgroundColor(Color.TRANSPARENT);
                tabLayout.getTabAt(4).setCustomView(rlMain1_1_1_1_1);

                BoardView tabIcon1_1_1_1 = new BoardView(LauncherScreen.appContext, i2 / 7, (screenHeight * 5) / 100, str4, 4);
                tabIcon1_1_1_1.setLayoutParams(paramsIconImage);
                tabIcon1_1_1_1.setPadding(i9, i9, i9, i9);
                tabIcon1_1_1_1.setBackgroundColor(Color.TRANSPARENT);
                rlMain1_1_1_1_1.addView(tabIcon1_1_1_1);

                Launcher.widgetState.addLabeled(tabIcon1_1_1_1);

                DockLabelView tabText1_1_1_1 = new DockLabelView(i2 / 7, screenHeight / 30, 4,LauncherScreen.appContext,LauncherScreen.state.typeface);
                tabText1_1_1_1.setLayoutParams(paramsTxt);
                tabText1_1_1_1.setBackgroundColor(Color.TRANSPARENT);
                tabText1_1_1_1.setPadding(0, 0, 0, i9 * 2);

                rlMain1_1_1_1_1.addView(tabText1_1_1_1);
                Launcher.widgetState.addLabeled(tabText1_1_1_1);


                viewpager.setCurrentItem(0);
                // The first tab's view is marked selected to match the pager's starting item 0.
                tabLayout.getTabAt(0).view.setSelected(true);


                // All tab icons start white, the first one takes the theme color
                tabIcon1_1_1.setColor("ffffff");
                tabIcon1_1_1_1.setColor("ffffff");
                tabIcon1.setColor("ffffff");
                tabIcon1_1.setColor("ffffff");
                tabIcon.setColor("ffffff");

                // This must come after the white resets above, or tab 0 would lose the theme
                // color.
                tabIcon.setColor(str4);
                // The icons are passed in the order tab 3, tab 4, tab 1, tab 2, tab 0, and the
                // listener depends on that order, so do not reorder the arguments.
                viewpager.addOnPageChangeListener(new TabPageChangeListener(screenActionViews, tabIcon1_1_1, tabIcon1_1_1_1, tabIcon1, tabIcon1_1, tabIcon));
            } else if (this.pageIndex == 1) {
                // Pages 1 and 2 are built by appConfig; any other index keeps the bare
                // fragment_zero layout and only gets the touch listener below.
                Launcher.appConfig.buildPageOne();
            } else if (this.pageIndex == 2) {
                Launcher.appConfig.buildPageTwo();
            }
        }

        // This runs for every kind of page, so even empty pages get touch listener mode 0 on their
        // root.
        this.rootLayout.setOnTouchListener((View.OnTouchListener) new PanelActionTask(this, this.context, 0));
    }

    @Override
    public final boolean handleBackPress() {
        // Layers close in a fixed order: right panel, then center panel, then the drawer. Each
        // press closes only one of them and returns true, and false lets the host handle the
        // press.
        if (ThemeState.rightPanel != null && ThemeState.rightPanel.getVisibility() == View.VISIBLE) {
            ThemeState.rightPanel.removeAllViews();
            ThemeState.rightPanel.setVisibility(View.GONE);
            // When the dismissed dialog was the folder list, the pager is shown again.
            if (ThemeState.rightPanel.getTag(R.string.TAG_WHICH_DIALOG) != null && ThemeState.rightPanel.getTag(R.string.TAG_WHICH_DIALOG).equals("DIALOG_FOLDER_LIST") && ThemeState.launcherConfig != null && ThemeState.launcherConfig.viewPager != null) {
                ThemeState.launcherConfig.viewPager.setVisibility(View.VISIBLE);
            }
            return true;
        } else if (ThemeState.centerPanel != null && ThemeState.centerPanel.getVisibility() == View.VISIBLE) {
            // An app's options menu from the drawer (the popup layout) closes the same way.
            ThemeState.centerPanel.removeAllViews();
            ThemeState.centerPanel.setVisibility(View.GONE);
            return true;
        } else {
            // The drawer closes only where a controller exists, which means only on the app-list
            // page.
            if (ThemeState.drawerOpen && this.appListController != null) {
                this.appListController.close();
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean handleHomePress() {
        // Home skips the panels and only closes an open drawer.
        if (ThemeState.drawerOpen && this.appListController != null) {
            this.appListController.close();
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        isResumed = true;
        super.onResume();
        // This is the same app-list page test as in onCreateView; other pages do nothing more on
        // resume.
        if (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.appConfig.appListPage == this.pageIndex ||
                (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.appConfig.appListPage == this.pageIndex)) {
            if (ThemeState.drawerOpen && this.appListController != null) {
                this.appListController.close();
            }
            // An app launched from here is now the newest recent app, so the dock shows it.
            if (this.appListController != null && this.appListController.apps != null) {
                // showDock runs only once the controller's apps list has been loaded.
                this.appListController.showDock();
            }
            // On first run the removed flag stays true and only isFirstRun is cleared, so the
            // reload happens on the next resume instead.
            if (this.prefs.getBoolean(R.string.pref_key__is_package_removed, false)) {
                if (!ThemeState.isFirstRun) {
                    this.prefs.putBoolean(R.string.pref_key__is_package_removed, false);
                    // The flag is cleared before reloading, so a reload that fails is not retried
                    // on the next resume.
                    this.appListController.reload(true);
                } else {
                    ThemeState.isFirstRun = false;
                }
            }
            // The added flag is consumed the same way as the removed one, but calls reload(false)
            // and does not check isFirstRun.
            if (this.prefs.getBoolean(R.string.pref_key__is_package_added, false)) {
                this.prefs.putBoolean(R.string.pref_key__is_package_added, false);
                this.appListController.reload(false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.appConfig.appListPage == this.pageIndex ||
                (Launcher.appConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.appConfig.appListPage == this.pageIndex)) {
            try {
                // unregisterReceiver throws IllegalArgumentException if the receiver was never
                // registered, for example when registration failed earlier; the exception is only
                // printed.
                this.context.unregisterReceiver(this.packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        super.onDestroy();
    }

    /**
     * The filter matches connectivity changes and package added and fully removed broadcasts, with
     * the data scheme "package".
     */
    public static final IntentFilter packageFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

    static {
        // The static block runs when the class is initialized, so the filter is complete before
        // any registerReceiver call uses it.
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        packageFilter.addDataScheme("package");
    }
}
