package app.home.layout;

import android.app.Activity;
import app.core.registry.LocaleComparator;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

/**
 * Page of launcher icon factories: each new*Spec builds a fresh IconConfig from one shared static
 * LauncherConfig plus the caller's position, colours and textures.
 */
public final class LauncherPanel extends BasePage {
    /**
     * These skins are static, so every LauncherPanel shares them. Each factory reads its field at
     * call time, and an unassigned field throws NullPointerException on the first read of style.
     */
    public static LauncherConfig pageConfig0;
    public static LauncherConfig narrowSkin;
    public static LauncherConfig cardSkin;
    public static LauncherConfig bottomSpec;
    public static LauncherConfig tileSkin;
    public static LauncherConfig badgeSkin;
    public static LauncherConfig dimSkin;
    public static LauncherConfig firstConfig;
    public static LauncherConfig firstPreview;
    public static LauncherConfig accentSkin;
    public static LauncherConfig bottomRowConfig;
    public static LauncherConfig pageConfig1;
    /**
     * Picks the branch in reset, title and isSpecial; any value outside 0..10 takes the default
     * branch.
     */
    public final int index;
    public final Activity activity;
    public final ThemePrefs themePrefs;

    @Override public final void onDraw() { }

    // Every branch only reads the shared comparator, which loads LauncherUtils.
    @Override public final void reset() {
        switch (index) {
            case 0: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 1: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 2: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 3: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 4: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 5: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 6: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 7: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 8: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 9: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            case 10: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
            default: {
                LocaleComparator comparator = LauncherUtils.localeComparator;
                return;
            }
        }
    }

    @Override public final void onSave() {}
    @Override public final void onUpdate() { }

    /**
     * Unlike most factories, tint comes from the caller and the effect is the glow, both with
     * fixed 65/70 inner and outer percentages.
     */
    public final IconConfig newFirstSpec(int x, int y, int primary, int secondary, int tint, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = firstPreview;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 65;
        sp.radius = config.radius;
        // Six hex digits with no leading '#'; every factory here uses the same white text.
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = tint;
        sp.effect = config.glow;
        boolean active = config.active;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 70;
        // The array is stored by reference, so later writes to the caller's array show up in this
        // spec.
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onResume() { }

    /**
     * Tint is fixed at -1 rather than taken from narrowSkin, and inner and outer are both 95, so
     * the content nearly fills the slot.
     */
    public final IconConfig newSlotSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = narrowSkin;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 95;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = -1;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 95;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onLoad() {}

    /**
     * Tint is fixed at 33 instead of cardSkin's tint, and the effect is glow rather than outline.
     */
    public final IconConfig newCardSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = cardSkin;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = 33;
        sp.effect = config.glow;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onStart() { }

    /**
     * Common pattern shared by the panel, label, tile, badge, frame and bar factories: tint and
     * outline come from the skin, at full size with 60 inner and 80 outer percent.
     */
    public final IconConfig newPanelSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = bottomRowConfig;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.visible = true;
        sp.layout = true;
        return sp;
    }

    @Override public final void onTick() {}

    public final IconConfig newLabelSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = pageConfig1;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onStop() { }

    /**
     * Parameter order differs from the other factories (dimmed second, textures before secondary),
     * so positional callers must match it. This is the only factory that takes dimmed from the
     * caller.
     */
    public final IconConfig newHintSpec(int x, boolean dimmed, int y, int primary, int[] textures, int secondary) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = accentSkin;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        sp.dimmed = dimmed;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onHide() { }

    /**
     * Drawn at 75% width and height, secondary is always 0, and tint comes from the caller instead
     * of bottomSpec.
     */
    public final IconConfig newCoinSpec(int x, int y, int primary, int tint, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = bottomSpec;
        sp.style = config.style;
        sp.widthPercent = 75;
        sp.heightPercent = 75;
        sp.innerPercent = 65;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = tint;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = 0;
        sp.outerPercent = 65;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final String title() {
        // Every index, including the default, returns getPageColorHex(), so the title never
        // depends on index; listing default first does not change case matching.
        switch (index) { default: return getPageColorHex();
                case 1: return getPageColorHex();
            case 2: return getPageColorHex();
            case 3: return getPageColorHex();
            case 4: return getPageColorHex();
            case 5: return getPageColorHex();
            case 6: return getPageColorHex();
            case 7: return getPageColorHex();
            case 8: return getPageColorHex();
            case 9: return getPageColorHex();
            case 10: return getPageColorHex(); } }

    public final IconConfig newTileSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = tileSkin;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        boolean active = config.active;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onShow() { }

    public final IconConfig newBadgeSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = badgeSkin;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onBind() { }

    /**
     * Same as the common pattern except width and height are 97%, leaving a small margin.
     */
    public final IconConfig newMarkSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = dimSkin;
        sp.style = config.style;
        sp.widthPercent = 97;
        sp.heightPercent = 97;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onClose() { }

    /**
     * Textures come before secondary in this signature, unlike newBarSpec and the others.
     */
    public final IconConfig newFrameSpec(int x, int y, int primary, int[] textures, int secondary) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = pageConfig0;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    /**
     * Only the page with index 6 reports itself as special.
     */
    @Override public final boolean isSpecial() {
        switch (index) { case 6: return true; default: return false; }
    }

    public final IconConfig newBarSpec(int x, int y, int primary, int secondary, int[] textures) {
        IconConfig sp = new IconConfig();
        sp.x = x;
        sp.y = y;
        LauncherConfig config = firstConfig;
        sp.style = config.style;
        sp.widthPercent = 100;
        sp.heightPercent = 100;
        sp.innerPercent = 60;
        sp.radius = config.radius;
        sp.textColorHex = "FFFFFF";
        sp.textSize = config.textSize;
        sp.tint = config.tint;
        sp.effect = config.outline;
        sp.dimmed = false;
        sp.primary = primary;
        sp.secondary = secondary;
        sp.outerPercent = 80;
        sp.textures = textures;
        sp.layout = true;
        sp.visible = true;
        return sp;
    }

    @Override public final void onPause() { }

    @Override public final void onCreate() { }

    @Override public final void onDestroy() { }

    @Override public final void onAttach() { }

    @Override public final void onDetach() { }
}
