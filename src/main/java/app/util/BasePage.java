package app.util;

import android.widget.RelativeLayout;

/**
 * A theme's home page, as WidgetFactory.createThemeLayout builds it. The pages give the theme's
 * colour, icon shape and wallpaper effect; the other theme values below are the same for every
 * theme. The main pager holds the hub at page 0, the theme layout at homePage and the side app
 * list at appListPage.
 */
public abstract class BasePage {

    public int pageCount = 3;
    public int defaultPage = 1;
    public int homePage = 1;
    public int appListPage = 2;
    public String appListType = "THEME_APP_LIST_TYPE_SIDE";

    // Launcher registers each broadcast receiver only when its flag is set.
    public boolean usesTimeEvents = true;
    public boolean usesPowerEvents = true;
    public boolean usesBluetoothEvents = true;
    public boolean usesWifiEvents = true;
    public boolean usesAirplaneEvents = true;
    public boolean usesConnectivityEvents = true;

    /* Values LauncherUtils.applyThemeSettings stores into the preferences. */
    public String fontAsset = "fonts/Lato-Regular.ttf";
    public int textSize = 0;
    public String textColor = "ffffff";
    // Icon cell as a share of the screen width, e.g. 20% of 1080 is 216.
    public int cellWidthPercent = 20;
    public int cellHeightPercent = 20;
    // Icon shape as a share of the cell, e.g. 70% of 216 is 151.
    public int iconSizePercent = 70;
    public int labelOffsetPercent = 70;
    // Icon image and folder icon as shares of the shape.
    public int rowHeightPercent = 100;
    public int columnCountPercent = 100;
    public int paddingPercent = 100;
    public String iconDesign = "ICON_DESIGN_NORMAL_STYLE";
    public String shapeColor = "FF0000";
    public String iconPackName = "com.lw.hitechthemer.launcher";
    // Colour index of the wallpaper effect.
    public int spacing = 0;

    public abstract RelativeLayout render(RelativeLayout layout);

    public abstract void applyConfig(LauncherConfig config);

    public abstract int getThemeNumber();

    /**
     * A LauncherUtils.createIconView code.
     */
    public abstract int getIconShape();

    /**
     * A UiUtils.createEffectView type.
     */
    public abstract int getWallpaperType();

    public abstract String getThemeColor();

    public abstract String getAccentColor();

    public abstract void handleBackPress();

    public abstract void handleHomePress();

    public boolean hasMusicPage() {
        return true;
    }

    public boolean hasNotesPage() {
        return true;
    }

    public boolean hasQuotesPage() {
        return true;
    }

    // The music player takes the theme's style number, as the theme's widgets do.
    public int getMusicStyle() {
        return getThemeNumber();
    }

    public void buildPageOne() {
    }

    public void buildPageTwo() {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onFocus() {
    }

    public void onBlur() {
    }

    public void onLoad() {
    }

    public void onSave() {
    }

    public void onReset() {
    }

    public void onRefresh() {
    }

    public void onTick() {
    }

    public void onMeasure() {
    }

    public void onLayout() {
    }

    public void onDraw() {
    }

    public void onClose() {
    }
}
