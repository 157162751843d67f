package com.lw.hitechthemer.launcher.utils;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener the settings switch refers to. It only has to exist so the system
 * lists this app under notification access; it reacts to no notification.
 */
public class NLService extends NotificationListenerService {
}
