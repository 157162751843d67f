/*
 * Shows the screen for applying one numbered theme. onCreateView reads the theme number and lock
 * flag from the arguments, paints the system bars and a full-screen black root that holds a
 * please-wait loading layout, and starts an ApplyThemeTask. The static helpers either render a
 * theme page into a scaled bitmap with rounded corners or build an OK card pinned to the bottom.
 * The card sets pendingRefresh, and handleHomePress consumes that flag to recreate the launcher. A
 * back press is ignored while busy, closes the overlay layer when it is visible, and otherwise
 * pops the back stack.
 */
package settings.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.voice.BaseBoostFragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;

import app.touch.ColorBlockView;

public class ApplyThemeFragment
extends BaseBoostFragment {

    public Context context;

    public FragmentActivity activity;

    public int screenWidth;

    public int screenHeight;

    public int unit;

    public Launcher launcher;

    public int textSizeUnit;

    public Typeface typeface;

    public String backgroundColor;

    public String textColor;

    public String accentColor;

    public String dividerColor;

    public int themeNumber;

    public RelativeLayout rootLayout;

    /**
     * handleBackPress checks this layer: while it is VISIBLE, a back press empties and hides it
     * instead of leaving the screen.
     */
    public RelativeLayout overlayLayout;

    public LinearLayout contentLayout;

    public RelativeLayout previewLayout;

    public ImageView previewImage;

    public ArrayList items;

    public Bitmap previewBitmap;

    public boolean lightStatusBar;

    public int pendingCount;

    public ThemePrefs themeStore;

    /**
     * onCreateView overwrites this from the "isThemeLocked" argument, and it ends up true only
     * when that argument equals "YES".
     */
    public boolean themeLocked = true;

    /**
     * While this is true, handleBackPress consumes back presses and does nothing else.
     */
    public boolean busy = false;

    /**
     * buildDialog sets this and handleHomePress clears it after scheduling
     * launcher.recreateDelayed, so one card leads to at most one scheduled recreate.
     */
    public boolean pendingRefresh = false;

    @Override
    public final boolean handleBackPress() {
        // Returning true reports the event as handled, so the back press is swallowed rather than
        // passed on.
        if (busy) return true;
        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.GONE);
            // Returns both bars to the screen background, undoing the translucent "D9000000"
            // colors that buildDialog applies.
            LauncherUtils.setSystemBarColors(activity, backgroundColor, backgroundColor);
            // When ThemeState.saveFlag is set, closing the overlay also leaves this screen through
            // popFragmentAndRefresh.
            if (ThemeState.saveFlag) LauncherUtils.popFragmentAndRefresh(launcher);
        } else
            LauncherUtils.popBackStackIfSingle(launcher);
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        if (pendingRefresh) {
            // The flag is cleared before recreating so that a repeated home press does not
            // schedule a second recreate.
            pendingRefresh = false;
            launcher.recreateDelayed();
        }
        LauncherUtils.popFragmentAndRefresh(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        System.out.println("Setting_ApplyTheme_Fragment");
        context = getContext();
        activity = getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The layout unit is 1/60 of the screen width, so a screen 1080 px wide gives 18.
        unit = screenWidth / 60;
        // getArguments must be non-null here; ThemeViewHolder always supplies a bundle before
        // showing this fragment.
        Bundle bundle = getArguments();
        bundle.getString("themeCategory");
        // Falls back to theme 1 when the key is absent.
        themeNumber = bundle.getInt("themeNumber", 1);
        String lock = bundle.getString("isThemeLocked");

        // The cast requires the host activity to be a Launcher, whose prefs supply the typeface
        // and text size unit.
        launcher = (Launcher) getActivity();
        themeStore = launcher.prefs;
        typeface = themeStore.getTypeface();
        textSizeUnit = themeStore.getFontSize();

        // Colors are stored as hex without '#', and each parse site prepends it.
        backgroundColor = "000000";
        textColor = "FFFFFF";
        accentColor = "D3D3D3";
        dividerColor = "282828";
        lightStatusBar = true;

        int version = Build.VERSION.SDK_INT;
        // Starts from the current system UI flags, so only the light-bar bits can be added and all
        // other flags are kept.
        int navBarColor = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (!lightStatusBar) {
            navBarColor |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (version >= Build.VERSION_CODES.O)
                navBarColor |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(navBarColor);

        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        new ApplyThemeTask(this, 1, 0).execute();

        // A null value or any value other than exactly "YES" leaves the theme unlocked.
        if ("YES".equals(lock)) {
            themeLocked = true;
        } else {
            themeLocked = false;
        }

        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(params);
        ShapeMath.appendAndSetBackground(new StringBuilder("#"), backgroundColor, rootLayout);

        // The root shows only this loading layout, drawn with the please-wait text in the screen
        // colors.
        previewLayout = LauncherUtils.createLoadingLayout(
                context,
                screenWidth,
                unit,
                context.getResources().getString(R.string.please_wait),
                "#" + backgroundColor,
                "#" + textColor
        );
        rootLayout.addView(previewLayout);
        LauncherUtils.attachClickHandler(rootLayout);
        launcher.hideOverlay();
        return rootLayout;
    }

    /**
     * Appends one horizontal row to contentLayout, which must already be set. The icon is a square
     * 3*itemHeight on a side and tinted white, and the label starts itemHeight/2 to the right of
     * it; for example, itemHeight 20 gives a 60 px icon and a 10 px gap.
     */
    public final void addMenuItem(int itemHeight, int iconSize, Context context, Typeface typeface, String itemString) {
        LinearLayout item = new LinearLayout(context);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER);
        contentLayout.addView(item);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                itemHeight * 3,
                itemHeight * 3);
        PaintUtils.applyIconLayout(iconParams, RelativeLayout.CENTER_VERTICAL, icon, iconParams, iconSize);
        icon.setColorFilter(Color.parseColor("#ffffff"));
        item.addView(icon);

        TextView text = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.setMargins(itemHeight / 2, 0, 0, 0);
        text.setLayoutParams(textParams);
        text.setText(itemString);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LauncherUtils.styleTextView(
                text,
                12,
                textSizeUnit,
                "ffffff",
                typeface,
                Typeface.BOLD
        );
        item.addView(text);
    }

    public final void addDivider(Context context, LinearLayout parent) {
        View div = new RelativeLayout(context);
        div.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                1));
        div.setBackgroundColor(Color.parseColor("#" + dividerColor));
        parent.addView(div);
    }

    // Renders the layout clipped to a rounded rectangle and scales it down to 70%
    public static Bitmap layoutToBitmap(RelativeLayout rl, int w, int h) {
        // ARGB_4444 keeps an alpha channel, which lets the corners outside the rounded mask stay
        // transparent, at 16 bits per pixel.
        Bitmap bi = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bi);
        rl.setDrawingCacheEnabled(true);
        // Measuring and laying out with EXACTLY specs at the bitmap size positions the children
        // even if the layout was never attached to a window; the drawing cache is read only after
        // this step.
        rl.measure(
            View.MeasureSpec.makeMeasureSpec(c.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(c.getHeight(), View.MeasureSpec.EXACTLY)
        );
        rl.layout(0, 0, rl.getMeasuredWidth(), rl.getMeasuredHeight());
        Paint p = new Paint();
        Rect sRect = new Rect(0, 0, w, h);
        RectF rReact = new RectF(sRect);
        // The corner radius uses integer division before it becomes a float, so w 1080 gives 54.
        float rr = w / 20;
        p.setAntiAlias(true);
        p.setColor(0xff424242);
        c.drawRoundRect(rReact, rr, rr, p);
        // SRC_IN keeps the layout's pixels only where the grey rounded rectangle was drawn, so the
        // grey itself never shows.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(rl.getDrawingCache(), sRect, sRect, p);
        // The result is 70% of each side using integer math, so 1080x1920 becomes 756x1344.
        return Bitmap.createScaledBitmap(bi, w * 70 / 100, h * 70 / 100, true);
    }

    /**
     * Builds a LauncherConfig from the page's percentage fields, lets the page render itself into
     * a layout, then rasterises that layout at full screen size through layoutToBitmap.
     */
    public static Bitmap renderPageBitmap(ApplyThemeFragment ctx, int screenWidth, int screenHeight, BasePage p) {
        int unit = screenWidth / 60;
        // The font is loaded from the page's asset path on every call, and createFromAsset throws
        // if that asset does not exist.
        Typeface typeface = Typeface.createFromAsset(ctx.context.getAssets(), p.fontAsset);
        int rows = 8;
        // With screenWidth 1080, unit is 18 and cellHeight is 216 + 144 = 360.
        int cellHeight = screenWidth / 5 + unit * rows;
        // Each percentage is multiplied before dividing to limit truncation. iconSize and
        // labelOffset derive from cellWidth, and rowHeight, columnCount and padding derive from
        // iconSize; for example, cellWidth at 20% of 1080 is 216, and iconSize at 50% of that is
        // 108.
        int cellWidth = (p.cellWidthPercent * screenWidth) / 100;
        int scaledHeight = (p.cellHeightPercent * screenWidth) / 100;
        int iconSize = (p.iconSizePercent * cellWidth) / 100;
        int labelOffset = (p.labelOffsetPercent * cellWidth) / 100;
        int rowHeight = (p.rowHeightPercent * iconSize) / 100;
        int columnCount = (p.columnCountPercent * iconSize) / 100;
        int padding = (p.paddingPercent * iconSize) / 100;
        LauncherConfig cfg = new LauncherConfig();
        cfg.screenWidth = screenWidth;
        cfg.screenHeight = screenHeight;
        cfg.cellWidth = unit;
        cfg.iconSize = iconSize;
        cfg.labelOffset = labelOffset;
        cfg.rowHeight = rowHeight;
        cfg.columnCount = columnCount;
        cfg.dialogAlpha = p.getIconShape();
        cfg.iconPackName = p.shapeColor;
        cfg.textColor = p.textColor;
        cfg.textSize = p.textSize;
        cfg.fontPath = p.getThemeColor();
        cfg.padding = p.getWallpaperType();
        cfg.spacing = p.spacing;
        cfg.typeface = typeface;
        cfg.animated = true;
        cfg.maxLines = cellHeight;
        p.applyConfig(cfg);
        RelativeLayout laid;
        // appListType must be non-null because equals is called on it, and only the dock type gets
        // a wrapper layout.
        if (p.appListType.equals("THEME_APP_LIST_TYPE_DOCK")) {
            RelativeLayout wrap = new RelativeLayout(ctx.context);
            // The wrapper spans the full width, is cellHeight tall and is pinned to the bottom of
            // its parent.
            RelativeLayout.LayoutParams wp =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            cellHeight
                    );
            wrap.setLayoutParams(wp);
            wp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ImageView arrow = new ImageView(ctx.context);
            // The arrow is a square 2*unit on a side, placed 3*unit below the wrapper top (36 px
            // at 54 px with unit 18), and the 180° rotation turns the down-arrow drawable to point
            // up.
            RelativeLayout.LayoutParams ap =
                    new RelativeLayout.LayoutParams(4 * unit / 2, 4 * unit / 2);
            ap.setMargins(0, 6 * unit / 2, 0, 0);
            ap.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ap.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            arrow.setLayoutParams(ap);
            arrow.setImageResource(R.drawable.arrow_down);
            arrow.setRotation(180.0f);
            wrap.addView(arrow);
            laid = p.render(wrap);
        } else {
            laid = p.render(null);
        }
        // Both dock and plain pages are rendered at full screen size, so the returned bitmap is
        // always 70% of the screen.
        return layoutToBitmap(laid, screenWidth, screenHeight);
    }

    /**
     * Builds the bottom-aligned OK card. Setting pendingRefresh makes the next handleHomePress refresh
     * the launcher.
     */
    public static ColorBlockView buildDialog(ApplyThemeFragment ctx, String msgText) {
        ctx.pendingRefresh = true;
        LauncherUtils.setSystemBarColors(ctx.activity, "D9000000", "D9000000");
        // The card unit is 1/40 of the width, so 1080 gives unit 27, a 972x486 card, holeSize 121
        // and mainSize 365.
        int unit = ctx.screenWidth / 40;
        int w = ctx.screenWidth - unit * 4;
        int h = w / 2;
        int holeSize = w / 8;
        int mainSize = h - holeSize;

        ColorBlockView e = new ColorBlockView(ctx.context, w, h, ctx.backgroundColor);
        RelativeLayout.LayoutParams elp =
                new RelativeLayout.LayoutParams(w, h);
        elp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        elp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        e.setLayoutParams(elp);
        // Being clickable makes the card consume taps on its body, so they do not reach views
        // beneath it.
        e.setClickable(true);
        e.setBackgroundColor(Color.parseColor("#" + ctx.backgroundColor));

        TextView txt = new TextView(ctx.context);
        RelativeLayout.LayoutParams tp =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        tp.setMargins(2 * unit, 4 * unit, 2 * unit, unit);
        txt.setLayoutParams(tp);
        txt.setText(msgText);
        txt.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(
                txt,
                16,
                ctx.textSizeUnit,
                ctx.textColor,
                ctx.typeface,
                Typeface.BOLD
        );
        // Lifts the line limit so long messages wrap in full.
        txt.setMaxLines(Integer.MAX_VALUE);
        e.addView(txt);

        TextView ok = new TextView(ctx.context);
        RelativeLayout.LayoutParams mp =
                new RelativeLayout.LayoutParams(mainSize, holeSize);
        ok.setLayoutParams(mp);
        ok.setText(ctx.context.getResources().getString(R.string.ok));
        ok.setGravity(Gravity.CENTER);
        ok.setBackgroundResource(R.drawable.rounded_corner_green);
        // With the numbers above, the button sits at y 365 - 81 = 284 and x 486 - 182 = 304;
        // because h is w/2, h - mainSize/2 centers the mainSize-wide button horizontally.
        ok.setY(mainSize - unit * 3);
        ok.setX(h - mainSize / 2);

        LauncherUtils.styleTextView(
                ok,
                15,
                ctx.textSizeUnit,
                ctx.textColor,
                ctx.typeface,
                Typeface.BOLD
        );
        e.addView(ok);
        ok.setOnClickListener(new ActionClickListener(ctx, 2));
        return e;
    }
}
