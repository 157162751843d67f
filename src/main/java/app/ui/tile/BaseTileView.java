/*
 * Declares what a tile view subclass must provide: setters for label text and style, badge count,
 * hex color and icon, plus a badge-count getter; it holds no state and does no drawing.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

public abstract class BaseTileView extends RelativeLayout {
    public BaseTileView(Context context) {
        super(context);
    }
    public abstract void setText(String text);
    public abstract void setTextStyle(int size, Typeface typeface);
    public abstract void setBadgeCount(int count);
    public abstract void setColorHex(String hex);
    public abstract void setIcon(Drawable icon);
    public abstract int getIconBadgeCount();
}
