/*
 * Declares what a badge holder accepts: label, icon and badge-count setters, folder items, binding
 * an AppInfo with an IconConfig, and state queries.
 */
package app.badge;

import android.graphics.drawable.Drawable;

import java.util.List;

import app.geometry.AppInfo;
import app.util.IconConfig;

public interface BadgeHost {
    void setLabel(String string);
    void setIcon(Drawable icon);
    void clearState();
    void setBadgeCount(int count);
    void setFolderItems(final List items);
    void bind(final AppInfo item, final IconConfig iconConfig);
    int getIconBadgeCount();

    boolean hasAllIcons();
}
