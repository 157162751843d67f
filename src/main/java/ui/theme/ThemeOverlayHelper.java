/*
 * Wraps a context in a theme overlay taken from the materialThemeOverlay attribute, then reapplies
 * a theme set directly on the view so that theme wins over the overlay. The input context is
 * returned unchanged when no overlay is set, or when the context is already a ThemeOverlayContext
 * for the same overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lw.hitechthemer.launcher.R;

import app.theme.ThemeOverlayContext;

public abstract class ThemeOverlayHelper {

    public static final int[] themeAttrs;

    public static final int[] overlayAttrs;

    public static Context wrapWithOverlay(Context context, AttributeSet attrs,  int defaultAttrRes, int defaultStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, overlayAttrs, defaultAttrRes, defaultStyleRes);
        int themeOverlayId = array.getResourceId(0, 0);
        // The TypedArray is recycled as soon as the id is read; the variable is later reused for a
        // new array.
        array.recycle();

        boolean sameOverlay = false;
        if (context instanceof ThemeOverlayContext) {
            ThemeOverlayContext themeWrapper = (ThemeOverlayContext) context;
            sameOverlay = themeOverlayId == themeWrapper.themeResId;
        }

        if ((themeOverlayId == 0) || sameOverlay) {
            return context;
        }

        Context themeOverlayWrapper = new ThemeOverlayContext(context, themeOverlayId);
        array = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = array.getResourceId(0, 0);
        int androidTheme = array.getResourceId(1, 0);
        array.recycle();

        // The attribute at index 0, android:theme, is preferred; the one at index 1 is used only
        // when index 0 is unset.
        if (themeId == 0) {
            themeId = androidTheme;
        }

        if (themeId != 0) {
            themeOverlayWrapper.getTheme().applyStyle(themeId, true);
        }

        return themeOverlayWrapper;
    }

    static {
        // The array order sets the indexes read in wrapWithOverlay, so reordering it swaps which
        // theme attribute is preferred.
        themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
        overlayAttrs = new int[] {R.attr.materialThemeOverlay};
    }
}
