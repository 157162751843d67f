package app.badge;

import android.graphics.drawable.Drawable;

import java.util.List;

import app.geometry.AppInfo;
import app.util.IconConfig;

public interface BadgeHost {
    void setBadgeText(String string);
    void setBadgeIcon(Drawable icon);
    void clearBadge();
    void setBadgeCount(int count);
    /**
     * items is a raw List, so element types are not checked when compiling.
     */
    void setItems(final List items);
    void bindItem(final AppInfo item, final IconConfig iconConfig);
    int getIconBadgeCount();

    boolean isBadgeVisible();
}
