package com.lw.hitechthemer.launcher.utils;

import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.HashMap;
import java.util.List;

import app.folder.BaseIconView;
import app.geometry.AppInfo;
import app.util.SessionHub;
import app.util.ThemeState;

/**
 * The notification listener the settings switch refers to. Whenever it is connected or a
 * notification is posted or removed, it counts the active notifications per package into
 * ThemeState.notificationCounts and has the home icons and the drawer show the new counts.
 */
public class NLService extends NotificationListenerService {

    @Override
    public void onListenerConnected() {
        countNotifications();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        countNotifications();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        countNotifications();
    }

    private void countNotifications() {
        final HashMap counts = new HashMap();
        for (StatusBarNotification notification : getActiveNotifications()) {
            Integer count = (Integer) counts.get(notification.getPackageName());
            counts.put(notification.getPackageName(), count == null ? 1 : count + 1);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThemeState.notificationCounts = counts;
                showCounts(Launcher.widgetState);
            }
        });
    }

    /**
     * Home app icons show their package's count and folder icons the sum over their apps, as
     * AppFolderHelper counts it; the drawer rebinds its tiles, which read the counts themselves.
     */
    private static void showCounts(SessionHub hub) {
        if (hub == null) {
            return;
        }
        if (hub.loadedItems != null) {
            for (Object item : hub.loadedItems) {
                BaseIconView icon = (BaseIconView) item;
                int badgeCount = 0;
                if ("FOLDER".equals(String.valueOf(icon.getTag(R.string.TAG_ICON_TYPE)))) {
                    List apps = (List) icon.getTag(R.string.TAG_FOLDER_LIST);
                    for (int i = 0; apps != null && i < apps.size(); ++i) {
                        if (ThemeState.notificationCounts.get(((AppInfo) apps.get(i)).packageName) != null) {
                            badgeCount += (Integer) ThemeState.notificationCounts.get(((AppInfo) apps.get(i)).packageName);
                        }
                    }
                } else if (ThemeState.notificationCounts.get(icon.getTag(R.string.TAG_APP_PACKAGE_NAME)) != null) {
                    badgeCount = (Integer) ThemeState.notificationCounts.get(icon.getTag(R.string.TAG_APP_PACKAGE_NAME));
                }
                // Set even when 0: many tiles' getIconBadgeCount always answers 0.
                icon.setBadgeCount(badgeCount);
            }
        }
        if (hub.appListController != null) {
            hub.appListController.onIconsUpdated("Success");
        }
    }
}
