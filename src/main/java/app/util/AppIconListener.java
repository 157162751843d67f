/*
 * Handles taps and long presses on launcher icon views, reading what each view is from its
 * resource-id-keyed tags and working through the shared static ThemeState (resetFlag, previewView,
 * rightPanel, launcherConfig). A tap on a folder that carries an app list tints the system bars,
 * hides the pager and fills rightPanel with a folder popup. A tap on an app hides rightPanel and
 * hands an AppInfo to LauncherUtils.launchApp. A long press on an app builds a card with an icon
 * snapshot, its name and three action buttons. A long press on a folder builds a yes/no card for
 * deleting that folder. ThemeState.rightPanel and ThemeState.launcherConfig must be set before any
 * event arrives.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.utils.CustomViewPager;

import java.util.List;

import app.touch.ColorBlockView;
import app.geometry.AppInfo;
import app.launcher.bindapp.ActionClickListener;
import app.launcher.bindapp.NavigationClickListener;
import app.launcher.ui.CreateFolderClickListener;
import app.shortcut.edit.ConfirmClickListener;
import app.touch.ButtonRowLayout;
import app.ui.UiUtils;

/**
 * One instance serves as both click and long-click listener and keeps no per-view state, so it can
 * be shared by many icon views.
 */
public final class AppIconListener implements View.OnLongClickListener, View.OnClickListener {

    /* ---------------- fields ---------------- */

    public final Context context;
    public final Activity activity;
    /**
     * Used only as an argument to the folder popup built in onClick.
     */
    public final ThemePrefs callback;

    public AppIconListener(Context context, Activity activity, ThemePrefs callback) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }

    /* ---------------- onClick ---------------- */

    @Override
    public final void onClick(View view) {
        // While ThemeState.resetFlag is set, taps do nothing at all.
        if (ThemeState.resetFlag || view == null) {
            return;
        }

        // The icon type is read once here, but the check below reads the tag again rather than
        // using this value.
        Object folderTag = view.getTag(R.string.TAG_ICON_TYPE);

        // FOLDER click
        if (folderTag != null && view.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER")) {
            // A folder view without an app list tag ignores the tap.
            if (view.getTag(R.string.TAG_FOLDER_LIST) != null) {
                Window window = activity.getWindow();
                // Sets a window flag before tinting both system bars with the same colour as the
                // panel background set below.
                window.addFlags(0x80000000);
                window.setNavigationBarColor(Color.parseColor("#33000000"));
                window.setStatusBarColor(Color.parseColor("#33000000"));

                if (ThemeState.launcherConfig != null && ThemeState.launcherConfig.viewPager != null) {
                    // Hides the pager behind the popup so only the folder contents stay visible.
                    ThemeState.launcherConfig.viewPager.setVisibility(View.INVISIBLE);
                }

                ThemeState.previewView = view;

                @SuppressWarnings("unchecked")
                List<AppInfo> folderApps =
                        (List<AppInfo>) view.getTag(R.string.TAG_FOLDER_LIST);

                String folderName = (String) view.getTag(R.string.TAG_APP_NAME);

                // Clearing the panel first means it holds one dialog at a time, and any earlier
                // card is dropped.
                ThemeState.rightPanel.removeAllViews();
                ThemeState.rightPanel.setBackgroundColor(Color.parseColor("#33000000"));
                // Records on the panel which kind of dialog it is showing.
                ThemeState.rightPanel.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");

                ThemeState.rightPanel.addView(
                        UiUtils.createFolderPopup(
                                context,
                                activity,
                                ThemeState.launcherConfig.screenWidth,
                                folderApps,
                                folderName,
                                ThemeState.launcherConfig.typeface,
                                ThemeState.launcherConfig.textSize,
                                ThemeState.launcherConfig.textColor,
                                callback
                        )
                );
                ThemeState.rightPanel.setVisibility(View.VISIBLE);
            }

        } else if (view.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
            // App icon click
            ThemeState.previewView = view;

            // String.valueOf turns a missing tag into the text "null" instead of throwing, so a
            // view lacking an activity or name tag still reaches launchApp.
            String packageName = String.valueOf(view.getTag(R.string.TAG_APP_PACKAGE_NAME));
            String className = String.valueOf(view.getTag(R.string.TAG_APP_ACTIVITY_NAME));
            String appName = String.valueOf(view.getTag(R.string.TAG_APP_NAME));

            // Closes any open panel (folder popup or long-press card) before the app is launched.
            if (ThemeState.rightPanel != null && ThemeState.rightPanel.getVisibility() == View.VISIBLE) {
                ThemeState.rightPanel.setVisibility(View.GONE);
            }

            AppInfo appInfo = new AppInfo();
            appInfo.appName = appName;
            appInfo.packageName = packageName;
            appInfo.activityName = className;
            appInfo.checked = false;

            CustomViewPager viewPager = ThemeState.launcherConfig.viewPager;
            LauncherUtils.launchApp(
                    context,
                    activity,
                    appInfo,
                    viewPager
            );
        }
    }

    /* ---------------- onLongClick ---------------- */

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long press as consumed, so no tap follows it even when nothing
        // is shown.
        if (ThemeState.resetFlag) {
            return true;
        }

        // Long presses are ignored unless Launcher.panelOffset is exactly 0 or 1.
        float currentScale = Launcher.panelOffset;
        // Exact float comparison: a mid-swipe value such as 0.5 blocks the menu, and only a panel
        // fully at either end lets it open.
        if (currentScale != 0.0F && currentScale != 1.0F) {
            return true;
        }

        // Clears the drag flag and records the pressed view; the snapshot below is read back from
        // ThemeState.previewView, which is this same view.
        ThemeState.iconDragged = false;
        ThemeState.previewView = view;

        Activity activity = this.activity;
        Context context = this.context;

        // The app menu needs name, package and position tags and an icon type of "ICON".
        if (view.getTag(R.string.TAG_APP_NAME) != null && view.getTag(R.string.TAG_APP_PACKAGE_NAME) != null && view.getTag(R.string.TAG_ICON_NUM) != null && view.getTag(R.string.TAG_ICON_TYPE).equals("ICON")) {
            int cardWidth;
            int cardHeight;
            int contentWidth;
            int buttonHeight;

            String appName = String.valueOf(view.getTag(R.string.TAG_APP_NAME));
            String packageName = String.valueOf(view.getTag(R.string.TAG_APP_PACKAGE_NAME));
            String className = String.valueOf(view.getTag(R.string.TAG_APP_ACTIVITY_NAME));

            ThemeState.rightPanel.removeAllViews();

            ViewGroup dialogView = ThemeState.rightPanel;
            LauncherConfig cfg = ThemeState.launcherConfig;

            int screenWidth = cfg.screenWidth;
            String fontPath = cfg.fontPath;
            Typeface typeface = cfg.typeface;
            int iconSize = cfg.iconSize;
            int textSize = cfg.textSize;
            String textColor = cfg.textColor;

            LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");

            // Sizes scale with screen width; for 1080 px: margin 27, cardWidth 900, cardHeight
            // 990, contentWidth 720, buttonHeight 128.
            int margin = screenWidth / 40;
            cardWidth = screenWidth - screenWidth / 6;

            cardHeight = cardWidth * 110 / 100;
            contentWidth = cardWidth - cardWidth / 5;
            buttonHeight = cardWidth / 7;

            ColorBlockView colorCard = new ColorBlockView(context, cardWidth, cardHeight, fontPath);

            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
            cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorCard.setLayoutParams(cardParams);
            colorCard.setClickable(true);
            colorCard.setBackgroundColor(Color.BLACK);

            ImageView iconImage = new ImageView(context);
            RelativeLayout.LayoutParams iconParams =
                    new RelativeLayout.LayoutParams(iconSize + margin, iconSize + margin);

            // The icon sits 2 margins below the card top and is iconSize + margin square.
            iconParams.setMargins(0, margin * 2, 0, 0);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconImage.setLayoutParams(iconParams);

            View iconSource = ThemeState.previewView;

            // The drawing cache is switched on only long enough to take a bitmap of the pressed
            // view, then switched off again.
            iconSource.setDrawingCacheEnabled(true);
            Bitmap iconBitmap = Bitmap.createBitmap(iconSource.getDrawingCache());
            iconSource.setDrawingCacheEnabled(false);

            iconImage.setImageBitmap(iconBitmap);
            colorCard.addView(iconImage);

            TextView titleView = new TextView(context);
            RelativeLayout.LayoutParams textParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The top margin iconSize + 3 margins equals the icon's 2-margin offset plus its
            // iconSize + margin height, so the title starts right under the icon.
            textParams.setMargins(margin, iconSize + margin * 3, margin, margin);
            titleView.setLayoutParams(textParams);
            // The rule is added after setLayoutParams, but the view holds this same params object
            // and is not attached yet, so the rule is in place for its first layout.
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleView.setText(appName);
            titleView.setGravity(Gravity.CENTER);

            LauncherUtils.styleTextView(titleView, 16, textSize, textColor, typeface, Typeface.BOLD);
            colorCard.addView(titleView);

            View changeAppButton =
                    UiUtils.createMenuItem(context, typeface, margin, cardWidth, contentWidth, buttonHeight, R.drawable.ic_change_app, context.getResources().getString(R.string.changeApp), fontPath, textSize, textColor);

            // Buttons stack upward from the bottom edge, each step being buttonHeight + 2 margins;
            // for 1080 px the Y values are 380, 562 and 744, and the last button ends 118 px above
            // the bottom.
            changeAppButton.setY(cardHeight - buttonHeight * 3.5F - margin * 6);
            colorCard.addView(changeAppButton);

            View createFolderButton =
                    UiUtils.createMenuItem(context, typeface, margin, cardWidth, contentWidth, buttonHeight, R.drawable.ic_create_folder, context.getResources().getString(R.string.create_folder), fontPath, textSize, textColor);

            createFolderButton.setY(cardHeight - buttonHeight * 2.5F - margin * 4);
            colorCard.addView(createFolderButton);

            View infoButton =
                    UiUtils.createMenuItem(context, typeface, margin, cardWidth, contentWidth, buttonHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), fontPath, textSize, textColor);

            infoButton.setY(cardHeight - buttonHeight * 1.5F - margin * 2);
            colorCard.addView(infoButton);

            // Each button gets its own listener carrying the data it needs; the app's name,
            // package and class go to folder creation, and only the package goes to the info
            // action.
            changeAppButton.setOnClickListener(new NavigationClickListener(context, 0));
            createFolderButton.setOnClickListener(new CreateFolderClickListener(context, activity, appName, packageName, className, 1));
            infoButton.setOnClickListener(new ActionClickListener(context, packageName, activity));

            // The card is added to the panel that was cleared above, and the panel is then shown.
            dialogView.addView(colorCard);
            ThemeState.rightPanel.setVisibility(View.VISIBLE);

        } else if (view.getTag(R.string.TAG_ICON_TYPE) != null && view.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER") && view.getTag(R.string.TAG_FOLDER_LIST) != null) {

            // The folder branch expects an Integer position tag and a non-empty app list; the
            // folder's first app supplies the name, package and activity.
            @SuppressWarnings("unchecked") List<AppInfo> folderApps = (List<AppInfo>) view.getTag(R.string.TAG_FOLDER_LIST);
            int position = (Integer) view.getTag(R.string.TAG_ICON_NUM);
            String appName = folderApps.get(0).appName;
            String appIconName = folderApps.get(0).packageName;
            String className = folderApps.get(0).activityName;
            String folderId = (String) view.getTag(R.string.TAG_FOLDER_ID);
            String folderName = (String) view.getTag(R.string.TAG_APP_NAME);

            // This AppInfo, marked "FOLDER" with the folder id, is what the yes button acts on.
            AppInfo folderAppInfo = new AppInfo(position, appName, appIconName, className, "FOLDER", folderId, null);

            ThemeState.rightPanel.removeAllViews();
            // This card uses a darker panel tint than the tap popup.
            ThemeState.rightPanel.setBackgroundColor(Color.parseColor("#BF000000"));

            ViewGroup dialogView = ThemeState.rightPanel;
            LauncherConfig cfg = ThemeState.launcherConfig;

            int screenWidth = cfg.screenWidth;
            String fontPath = cfg.fontPath;
            Typeface typeface = cfg.typeface;
            int iconSize = cfg.iconSize;
            int textSize = cfg.textSize;
            String textColor = cfg.textColor;

            LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");

            // For 1080 px: margin 27, cardWidth 972, cardHeight 729, buttonAreaWidth 486,
            // buttonHeight 121, buttonWidth 365.
            int margin = screenWidth / 40;
            int cardWidth = screenWidth - margin * 4;
            int cardHeight = cardWidth * 75 / 100;

            int buttonAreaWidth = cardWidth / 2;
            int buttonHeight = cardWidth / 8;
            int buttonWidth = buttonAreaWidth - buttonHeight;

            ColorBlockView colorCard = new ColorBlockView(context, cardWidth, cardHeight, fontPath);

            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
            cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorCard.setLayoutParams(cardParams);
            colorCard.setClickable(true);
            colorCard.setBackgroundColor(Color.BLACK);

            ImageView iconImage = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize + margin, iconSize + margin);

            iconParams.setMargins(0, margin * 2, 0, 0);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconImage.setLayoutParams(iconParams);

            View iconSource = ThemeState.previewView;

            iconSource.setDrawingCacheEnabled(true);
            Bitmap iconBitmap = Bitmap.createBitmap(iconSource.getDrawingCache());
            iconSource.setDrawingCacheEnabled(false);

            iconImage.setImageBitmap(iconBitmap);
            colorCard.addView(iconImage);

            TextView titleView = new TextView(context);
            // The prompt is limited to 80% of the card width so it wraps within the card.
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cardWidth * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A top margin of iconSize + 5 margins leaves a 2-margin gap under the icon, where the
            // app card leaves none.
            textParams.setMargins(margin, iconSize + margin * 5, margin, margin);
            titleView.setLayoutParams(textParams);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleView.setText(context.getResources().getString(R.string.delete_folder));
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(5, 0, 5, 0);

            LauncherUtils.styleTextView(titleView, 16, textSize, textColor, typeface, Typeface.BOLD);
            // Lifts the line limit so a long delete prompt can wrap onto as many lines as it
            // needs.
            titleView.setMaxLines(Integer.MAX_VALUE);
            colorCard.addView(titleView);

            ButtonRowLayout noContainer = new ButtonRowLayout(context, fontPath);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);

            noContainer.setLayoutParams(rowParams);
            noContainer.setOrientation(LinearLayout.HORIZONTAL);
            noContainer.setY(cardHeight - buttonHeight * 1.5F - margin * 2);
            // "No" ends one margin left of the centre line; for 1080 px it spans x 94 to 459.
            noContainer.setX(buttonAreaWidth - buttonWidth - margin);
            noContainer.setGravity(Gravity.CENTER_VERTICAL);
            noContainer.setBackgroundColor(Color.TRANSPARENT);

            colorCard.addView(noContainer);

            TextView noText = new TextView(context);
            RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

            noText.setLayoutParams(noParams);
            noText.setText(context.getResources().getString(R.string.no));
            noText.setGravity(Gravity.CENTER);

            LauncherUtils.styleTextView(noText, 16, textSize, textColor, typeface, Typeface.BOLD);
            noContainer.addView(noText);
            noText.setOnClickListener(new ConfirmClickListener(activity, 0));

            ButtonRowLayout yesContainer = new ButtonRowLayout(context, fontPath);
            LinearLayout.LayoutParams yesRowParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);

            yesContainer.setLayoutParams(yesRowParams);
            yesContainer.setOrientation(LinearLayout.HORIZONTAL);
            yesContainer.setY(cardHeight - buttonHeight * 1.5F - margin * 2);
            // "Yes" starts one margin right of centre (x 513 for 1080 px), so the two buttons sit
            // 2 margins apart and symmetric about the middle.
            yesContainer.setX(buttonAreaWidth + margin);
            yesContainer.setGravity(Gravity.CENTER_VERTICAL);
            yesContainer.setBackgroundColor(Color.TRANSPARENT);

            colorCard.addView(yesContainer);

            TextView yesText = new TextView(context);
            RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

            yesText.setLayoutParams(yesParams);
            yesText.setText(context.getResources().getString(R.string.yes));
            yesText.setGravity(Gravity.CENTER);

            LauncherUtils.styleTextView(yesText, 16, textSize, textColor, typeface, Typeface.BOLD);
            yesContainer.addView(yesText);
            // Only the yes button carries folderAppInfo; the no button gets just the activity.
            yesText.setOnClickListener(new ActionClickListener(context, activity, folderAppInfo, 1));

            dialogView.addView(colorCard);
            ThemeState.rightPanel.setVisibility(View.VISIBLE);
        }

        // Every long press that passes the gates is consumed, whether or not its tags matched a
        // branch.
        return true;
    }
}
