/*
 * Routes clicks from many launcher screens through one View.OnClickListener. The constructor
 * stores a payload object and an integer action. onClick switches on the action, casts the payload
 * to the type that branch expects and acts on it. The branches build an app-folder panel, start
 * the boost screen's animations and background task, save a security answer, close a screen
 * through LauncherUtils.popBackStackIfSingle, or move a CustomViewPager to a stored page. Much of
 * the state touched is static, held in ThemeState, AppFolderHelper, LauncherPanel, NotesTabPage
 * and LauncherScreen, and is shared with whatever else reads those holders.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.launcher.bindapp.ActionClickListener;
import app.adapter.FolderAppsAdapter;
import app.recovery.SecurityAnswerPage;
import app.shortcut.edit.AppFolderHelper;
import app.touch.ButtonRowLayout;
import app.shortcut.edit.ThemeTask;
import app.transition.PagerAnimationFragment;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.voice.BoostScreen;
import app.voice.BoostTask;
import app.voice.LauncherScreen;
import app.wallpaper.WallpaperListFragment;
import app.home.layout.HomePage;
import app.home.layout.LauncherPanel;
import app.home.layout.NotesTabPage;
import app.home.layout.ThemePage;
import app.home.layout.ThemePreviewPage;
import app.launcher.grid.FontChoiceFragment;
import app.iconpack.settings.IconPackFragment;
import settings.theme.ThemeFragment;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;
import ui.keyboard.HelpScreen;
import language.LanguagePickerFragment;

import java.util.List;

/**
 * Shared click listener; the action index selects which handler runs for the payload object.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 3 to 28 each have a case; every other value, negative
     * ones included, falls to the default branch.
     */
    public final int action;
    /**
     * Each branch that uses the payload casts it to its own type, so a payload that does not match
     * the action throws ClassCastException on click; case 5 ignores it.
     */
    public final Object payload;

    /**
     * Argument order is payload first, action second. Nothing is checked here, so a mismatched
     * pair only shows up when onClick runs.
     */
    public ClickDispatcher(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in its own return, so no case falls through into the next.
        switch (this.action) {
            case 3: {
                FolderAppsAdapter folderContext = (FolderAppsAdapter) this.payload;
                List list = (List) folderContext.items;
                // Drops the last entry of the adapter's item list. An empty list gives index -1,
                // which List.remove(int) rejects with IndexOutOfBoundsException before any view
                // work starts.
                list.remove(list.size() - 1);
                // The center panel is hidden, and the folder view built below is attached to the
                // right panel at the end of this branch.
                ThemeState.centerPanel.setVisibility(View.GONE);
                ViewGroup viewGroup = ThemeState.rightPanel;
                Activity activity = (Activity) folderContext.activity;
                ThemePrefs themePrefs = (ThemePrefs) folderContext.prefs;
                RecyclerView recyclerView = AppFolderHelper.appListView;
                LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
                Context context = folderContext.context;
                RelativeLayout folderRoot = new RelativeLayout(context);
                folderRoot.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // A fresh list view replaces the static one on every click, so any code reading
                // AppFolderHelper.appListView afterwards sees this new view.
                AppFolderHelper.appListView = new RecyclerView(context, null);
                AppFolderHelper.appListView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                AppFolderHelper.appListView.setY(0.0f);
                // Bottom padding equals the button height computed below (16% of screen width,
                // e.g. 1080 gives 172 px after integer division). With clipToPadding off, the last
                // rows can scroll up above the bottom button instead of ending under it.
                AppFolderHelper.appListView.setPadding(0, 0, 0, (ThemeState.launcherConfig.screenWidth * 16) / 100);
                AppFolderHelper.appListView.setBackgroundColor(0);
                AppFolderHelper.appListView.setClipToPadding(false);
                folderRoot.addView(AppFolderHelper.appListView);
                View previewView = ThemeState.previewView;
                // The folder's app list is taken from the preview view's tag only when a preview
                // exists. Otherwise AppFolderHelper.appInfos keeps whatever it already held.
                if (previewView != null) {
                    AppFolderHelper.appInfos = (List) previewView.getTag(R.string.TAG_FOLDER_LIST);
                }
                int screenWidth = ThemeState.launcherConfig.screenWidth;
                // For a 1080 px wide screen the button is 972 by 172 px; both sizes come from
                // width alone.
                int buttonWidth = (screenWidth * 90) / 100;
                int buttonHeight = (screenWidth * 16) / 100;
                AppFolderHelper.loadingView = new ButtonRowLayout(context, ThemeState.launcherConfig.fontPath);
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                // Rules 12 and 14 are RelativeLayout.ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL,
                // pinning the button to the bottom center. Gravity 16 below is CENTER_VERTICAL and
                // 17 on the text is CENTER.
                buttonParams.addRule(12);
                buttonParams.addRule(14);
                AppFolderHelper.loadingView.setLayoutParams(buttonParams);
                AppFolderHelper.loadingView.setGravity(16);
                AppFolderHelper.loadingView.setBackgroundColor(0);
                TextView textView = new TextView(context);
                textView.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
                textView.setText(context.getResources().getString(R.string.update));
                textView.setGravity(17);
                LauncherConfig config = ThemeState.launcherConfig;
                LauncherUtils.styleTextView(textView, 16, config.textSize, config.textColor, config.typeface, 1);
                AppFolderHelper.loadingView.addView(textView);
                // Taps on this button go to an ActionClickListener built with action 2, not back
                // to this class.
                AppFolderHelper.loadingView.setOnClickListener(new ActionClickListener(context, activity, themePrefs, 2));
                folderRoot.addView(AppFolderHelper.loadingView);
                // Added after the list and the button, so it draws above both. It starts GONE, and
                // this branch never makes it visible.
                AppFolderHelper.folderLayout = LauncherUtils.createLoadingLayout(context, ThemeState.launcherConfig.screenWidth, ThemeState.launcherConfig.cellWidth, context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
                folderRoot.addView(AppFolderHelper.folderLayout);
                AppFolderHelper.folderLayout.setVisibility(View.GONE);
                // The task is started before folderRoot is attached. rightPanel is used here
                // without a null check, unlike case 5.
                new ThemeTask(activity, context).execute(new String[0]);
                viewGroup.addView(folderRoot);
                return;
            }
            case 4: {
                BoostScreen boostScreen = (BoostScreen) this.payload;
                boostScreen.actionButton.setVisibility(View.GONE);
                LauncherConfig config = LauncherScreen.state;
                // Box used for the boost layout: 90% of screen width and 93% of screen height. A
                // 1080 by 1920 screen gives 972 by 1785.
                int width = (config.screenWidth * 90) / 100;
                int height = (config.screenHeight * 93) / 100;
                View phoneButton = boostScreen.phoneButton;
                // The six shortcut buttons are made visible only when all six exist. If any is
                // null, none are shown, yet each is still passed to animateSlideAndFade below.
                if (phoneButton != null) {
                    if (boostScreen.cameraButton != null) {
                        if (boostScreen.chromeButton != null) {
                            if (boostScreen.whatsappButton != null) {
                                if (boostScreen.facebookButton != null) {
                                    if (boostScreen.instagramButton != null) {
                                        phoneButton.setVisibility(View.VISIBLE);
                                        boostScreen.cameraButton.setVisibility(View.VISIBLE);
                                        boostScreen.chromeButton.setVisibility(View.VISIBLE);
                                        boostScreen.whatsappButton.setVisibility(View.VISIBLE);
                                        boostScreen.facebookButton.setVisibility(View.VISIBLE);
                                        boostScreen.instagramButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
                // RotateAnimation with four arguments takes absolute pixel pivots. Using width/2
                // for both x and y puts the pivot at (486, 486) when width is 972.
                float pivot = width / 2.0f;
                Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, pivot, pivot);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                // A repeat count of -1 is Animation.INFINITE. With the linear interpolator, the
                // ring turns at a constant 360 degrees per 2000 ms.
                rotateAnimation.setRepeatCount(-1);
                rotateAnimation.setDuration(2000);
                boostScreen.ringView.startAnimation(rotateAnimation);
                // One Animation object is started on all four views, so they share a single
                // timeline rather than running independently.
                Animation loadAnimation = AnimationUtils.loadAnimation(LauncherScreen.appContext, R.anim.zoomin_rotate);
                loadAnimation.setInterpolator(new LinearInterpolator());
                boostScreen.glowView.startAnimation(loadAnimation);
                boostScreen.gaugeView.startAnimation(loadAnimation);
                boostScreen.pulseView.startAnimation(loadAnimation);
                boostScreen.waveView.startAnimation(loadAnimation);
                // With width 972 and height 1785: phoneTargetX is 408 and topStartY is -142,
                // because -14280/100 truncates toward zero. phoneTargetY is 785.
                int phoneTargetX = (width * 42) / 100;
                int topStartY = -(height * 8) / 100;
                int phoneTargetY = (height * 44) / 100;
                BoostScreen.animateSlideAndFade(0, phoneTargetX, topStartY, phoneTargetY, boostScreen.phoneButton, 100);
                // For the same sizes, middleStartX is 388, targetX is 437 and targetY is 803.
                // rightStartX below is 777, bottomStartY is 1695, and the last button's end value
                // is 892.
                int middleStartX = (width * 40) / 100;
                int targetX = (width * 45) / 100;
                int targetY = (height * 45) / 100;
                BoostScreen.animateSlideAndFade(middleStartX, targetX, topStartY, targetY, boostScreen.cameraButton, 600);
                int rightStartX = (width * 80) / 100;
                BoostScreen.animateSlideAndFade(rightStartX, targetX, topStartY, targetY, boostScreen.chromeButton, 2100);
                int bottomStartY = (height * 95) / 100;
                BoostScreen.animateSlideAndFade(rightStartX, targetX, bottomStartY, targetY, boostScreen.whatsappButton, 1500);
                BoostScreen.animateSlideAndFade(middleStartX, targetX, bottomStartY, targetY, boostScreen.facebookButton, 1800);
                BoostScreen.animateSlideAndFade(0, targetX, bottomStartY, (height * 50) / 100, boostScreen.instagramButton, 1100);
                // The result layout is added to the header before BoostTask starts.
                boostScreen.header.addView(BoostScreen.createResultLayout(boostScreen));
                new BoostTask(boostScreen).execute(new Void[0]);
                return;
            }
            case 5: {
                // Only hides the right panel; it stays attached, so views added to it by case 3
                // remain in the hierarchy.
                View rightPanel = ThemeState.rightPanel;
                if (rightPanel != null) {
                    rightPanel.setVisibility(View.GONE);
                }
                return;
            }
            case 6:
                // Cases 6, 7, 9 and 12 do nothing but call popBackStackIfSingle on the payload's
                // launcher. Cases 8 and 13 first hide the launcher's overlay.
                LauncherUtils.popBackStackIfSingle(((FontChoiceFragment) this.payload).launcher);
                return;
            case 7:
                LauncherUtils.popBackStackIfSingle(((IconPackFragment) this.payload).launcher);
                return;
            case 8: {
                HelpScreen helpScreen = (HelpScreen) this.payload;
                helpScreen.launcher.hideOverlay();
                LauncherUtils.popBackStackIfSingle(helpScreen.launcher);
                return;
            }
            case 9:
                LauncherUtils.popBackStackIfSingle(((LanguagePickerFragment) this.payload).launcher);
                return;
            case 10: {
                SecurityAnswerPage securityAnswerPage = (SecurityAnswerPage) this.payload;
                // An empty answer shows a toast and returns before anything is stored. The text is
                // compared untrimmed, so an answer of spaces is accepted.
                if (securityAnswerPage.answerField.getText().toString().equals("")) {
                    Toast.makeText(securityAnswerPage.context, securityAnswerPage.resources.getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
                    return;
                }
                // The answer is saved before the three flags are set to true, all through the
                // page's settings object.
                securityAnswerPage.settings.putString(R.string.pref_key__saved_security_answer, securityAnswerPage.answerField.getText().toString());
                Toast.makeText(securityAnswerPage.context, securityAnswerPage.resources.getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
                securityAnswerPage.settings.putBoolean(R.string.pref_key__is_app_lock_done, true);
                securityAnswerPage.settings.putBoolean(R.string.pref_key__is_first_time_initialize, true);
                securityAnswerPage.settings.putBoolean(R.string.pref_key__is_password_changed, true);
                // popBackStackIfSingle is called twice in a row. Whether the second call removes
                // anything depends on that method's own check.
                LauncherUtils.popBackStackIfSingle(securityAnswerPage.launcher);
                LauncherUtils.popBackStackIfSingle(securityAnswerPage.launcher);
                return;
            }
            case 11: {
                PagerAnimationFragment pagerAnimationFragment = (PagerAnimationFragment) this.payload;
                // The overlay is dismissed first. The grid is then rebuilt for pageIndex, and
                // refreshScreen runs only after setAnimationType so the new spec is what gets
                // shown.
                pagerAnimationFragment.launcher.hideOverlay();
                Launcher launcher = pagerAnimationFragment.launcher;
                // The same pageIndex drives both the pager spec from createSpecForType and the
                // launcher's applyPagerTransition call.
                int pageIndex = pagerAnimationFragment.pageIndex;
                ThemeState.launcherConfig.viewPager.setAnimationType(LauncherUtils.createSpecForType(pageIndex));
                launcher.applyPagerTransition(pageIndex);
                LauncherUtils.popBackStackIfSingle(pagerAnimationFragment.launcher);
                return;
            }
            case 12:
                LauncherUtils.popBackStackIfSingle(((ThemeFragment) this.payload).launcher);
                return;
            case 13: {
                WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this.payload;
                wallpaperListFragment.launcher.hideOverlay();
                LauncherUtils.popBackStackIfSingle(wallpaperListFragment.launcher);
                return;
            }
            case 14: {
                HomePage homePage = (HomePage) this.payload;
                // Cases 14, 23, 25, 26 and 27 run identical code for a HomePage payload, and cases
                // 15 and 24 follow the same pattern for their page types. A null pager makes the
                // click do nothing.
                CustomViewPager pagerView = homePage.config.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(homePage.appListPage);
                    return;
                }
                return;
            }
            case 15: {
                ThemePreviewPage themePreviewPage = (ThemePreviewPage) this.payload;
                CustomViewPager pagerView = themePreviewPage.settings.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(themePreviewPage.appListPage);
                    return;
                }
                return;
            }
            case 16: {
                // Cases 16 to 21, 28 and the default each read the pager from a different static
                // LauncherPanel config but take the target page from the payload. The cast happens
                // only after the null check, so with a null pager a mismatched payload type goes
                // unnoticed.
                CustomViewPager pagerView = LauncherPanel.pageConfig1.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
            case 17: {
                CustomViewPager pagerView = LauncherPanel.bottomSpec.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
            case 18: {
                CustomViewPager pagerView = LauncherPanel.firstConfig.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
            case 19: {
                CustomViewPager pagerView = LauncherPanel.bottomRowConfig.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
            case 20: {
                CustomViewPager pagerView = LauncherPanel.dimSkin.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
            case 21: {
                CustomViewPager pagerView = LauncherPanel.cardSkin.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
            case 22: {
                // Same pattern as the LauncherPanel cases, but both the static config and the
                // payload belong to NotesTabPage.
                CustomViewPager pagerView = NotesTabPage.config1.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((NotesTabPage) this.payload).appListPage);
                    return;
                }
                return;
            }
            case 23: {
                HomePage homePage = (HomePage) this.payload;
                CustomViewPager pagerView = homePage.config.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(homePage.appListPage);
                    return;
                }
                return;
            }
            case 24: {
                ThemePage themePage = (ThemePage) this.payload;
                CustomViewPager pagerView = themePage.config.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(themePage.appListPage);
                    return;
                }
                return;
            }
            case 25: {
                HomePage homePage = (HomePage) this.payload;
                CustomViewPager pagerView = homePage.config.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(homePage.appListPage);
                    return;
                }
                return;
            }
            case 26: {
                HomePage homePage = (HomePage) this.payload;
                CustomViewPager pagerView = homePage.config.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(homePage.appListPage);
                    return;
                }
                return;
            }
            case 27: {
                HomePage homePage = (HomePage) this.payload;
                CustomViewPager pagerView = homePage.config.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(homePage.appListPage);
                    return;
                }
                return;
            }
            case 28: {
                CustomViewPager pagerView = LauncherPanel.badgeSkin.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
            default: {
                // Any action outside 3 to 28 lands here, including 0, 1, 2 and negatives. The
                // payload must then be a LauncherPanel whenever defaultConfig's pager is set.
                CustomViewPager pagerView = LauncherPanel.defaultConfig.viewPager;
                if (pagerView != null) {
                    pagerView.setCurrentItem(((LauncherPanel) this.payload).appListPage);
                    return;
                }
                return;
            }
        }
    }
}
