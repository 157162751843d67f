package app.folder;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.badge.BadgeHost;
import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * A home-screen app or folder icon made by LauncherUtils.createIconView. Each shape draws itself;
 * the tags set by LauncherUtils.setIconTags say which app or folder the view stands for, and
 * TAG_ICON_SPEC holds the IconConfig it was laid out with.
 */
public abstract class BaseIconView extends RelativeLayout implements BadgeHost {

    public BaseIconView(Context context) {
        super(context);
    }

    /**
     * Rebinds the view to another app with the IconConfig it already carries.
     */
    public void setApp(AppInfo app) {
        bind(app, (IconConfig) getTag(R.string.TAG_ICON_SPEC));
    }

    /**
     * The typeface is kept in the view's IconConfig, next to the other label settings.
     */
    public void applyTypeface(Typeface typeface) {
        IconConfig spec = (IconConfig) getTag(R.string.TAG_ICON_SPEC);
        if (spec != null) {
            spec.typeface = typeface;
        }
        invalidate();
    }
}
