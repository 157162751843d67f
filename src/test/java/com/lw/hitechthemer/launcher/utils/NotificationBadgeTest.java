package com.lw.hitechthemer.launcher.utils;

import static app.launcher.LauncherApps.ALPHA;
import static app.launcher.LauncherApps.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.lw.hitechthemer.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.folder.BaseIconView;
import app.launcher.LauncherApps;
import app.launcher.ui.AppListController;
import app.ui.tile.ColorArcView;

/** The notification listener puts the count of an app's notifications on its icons. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBadgeTest {
    @Test
    public void postedNotificationsShowOnTheAppsIcons() {
        LauncherApps.freshInstall();
        LauncherApps.install(ALPHA, "Alpha");
        LauncherApps.start();
        AppListController drawer = Launcher.widgetState.appListController;
        BaseIconView homeIcon = (BaseIconView) Launcher.widgetState.loadedItems.get(0);
        NLService service = Robolectric.setupService(NLService.class);
        service.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat").build();
        shadowOf(service).addActiveNotification(ALPHA, 1, notification);
        shadowOf(service).addActiveNotification(ALPHA, 2, notification);
        StatusBarNotification posted = service.getActiveNotifications()[1];
        service.onNotificationPosted(posted);
        shadowOf(Looper.getMainLooper()).idle();
        LauncherApps.layout(drawer.container);
        assertEquals(2, ((ColorArcView) find(drawer.recyclerView, "Alpha")).badgeCount);
        assertEquals(2, homeIcon.getIconBadgeCount());

        service.cancelAllNotifications();
        service.onNotificationRemoved(posted);
        shadowOf(Looper.getMainLooper()).idle();
        LauncherApps.layout(drawer.container);
        assertEquals(0, ((ColorArcView) find(drawer.recyclerView, "Alpha")).badgeCount);
        assertEquals(0, homeIcon.getIconBadgeCount());
    }
}
