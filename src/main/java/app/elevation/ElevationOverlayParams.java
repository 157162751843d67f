/*
 * Reads the theme's elevation-overlay flag, its overlay, accent and surface colours, and the
 * display density from a Context into final public fields, once, at construction. False and 0 are
 * passed as the fallbacks for the theme lookups.
 */
package app.elevation;

import android.content.Context;

import app.theme.ThemeAttrs;

import app.ui.UiUtils;

public final class ElevationOverlayParams {
    /**
     * Math.round on this double gives the long 5, which is cast to int.
     */
    public static final int roundedScale = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayParams(Context context) {
        enabled = UiUtils.resolveBoolean(context, com.lw.hitechthemer.launcher.R.attr.elevationOverlayEnabled, false);
        overlayColor = ThemeAttrs.resolveColor(context, com.lw.hitechthemer.launcher.R.attr.elevationOverlayColor, 0);
        accentColor = ThemeAttrs.resolveColor(context, com.lw.hitechthemer.launcher.R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = ThemeAttrs.resolveColor(context, com.lw.hitechthemer.launcher.R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
