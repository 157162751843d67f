/*
 * Shows two settings lists as RecyclerView rows built entirely in code, and turns a row's key
 * string into an action through two static dispatchers. Binding stores each non-header item's tag
 * string on its row view under R.string.TAG_CLICK. Each dispatcher takes an adapter and a key, and
 * reuses that adapter's context, host activity, width, padding, font and hex colors. Most launcher
 * keys open a fragment through LauncherUtils.showFragment. NOTIFICATION, RESET and RESTART instead
 * build a card inside the static SettingsFragment.overlay, and do nothing while that field is
 * null. The about dispatcher wraps each of its three actions in try/catch, so a failure is printed
 * rather than thrown.
 */
package app.settings;

import static android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM;
import static android.widget.RelativeLayout.ALIGN_PARENT_RIGHT;
import static android.widget.RelativeLayout.CENTER_HORIZONTAL;
import static android.widget.RelativeLayout.CENTER_IN_PARENT;
import static android.widget.RelativeLayout.CENTER_VERTICAL;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.touch.ColorBlockView;
import app.geometry.ShapeMath;
import app.core.registry.HiddenAppsFragment;
import app.iconpack.settings.IconPackFragment;
import app.iconpack.settings.IconSettingsFragment;
import app.launcher.grid.FontFragment;
import app.paint.AppLockFragment;
import app.paint.PaintUtils;
import app.settings.theme.ThemeColorFragment;
import app.settings2.GlobalSettingFragment;
import app.shortcut.edit.ConfirmClickListener;
import app.transition.PagerAnimationFragment;
import app.ui.handlers.WeatherFragment;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.wallpaper.WallpaperListFragment;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.ump.UserMessagingPlatform;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.setting.aboutus.AboutUsActivity;
import com.lw.hitechthemer.launcher.utils.NLService;

import settings.theme.ThemeFragment;

import ui.keyboard.HelpScreen;

import java.util.List;

/**
 * Builds every row in code and serves two lists chosen by variant. Both lists use the
 * Header and MenuItem holders. The launcher list always tints icons white and its rows go to
 * onSettingClicked; the about list uses a tint supplied by the caller and its rows go to
 * handleInfoAction. Every element of items must be a SettingItem, or the casts below
 * throw ClassCastException.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list is kept, not a copy. Any later add or remove on it must be followed by
     * one of this adapter's notify calls before the RecyclerView lays out again, or positions and
     * counts disagree.
     */
    public final List items;
    public final Context context;
    public final Activity host;
    /**
     * Typed as Object because the launcher constructor stores a ThemePrefs and the about
     * constructor stores SharedPreferences. Code that casts it must know which constructor built
     * this adapter.
     */
    public final Object prefs;
    /**
     * width is the base length for every derived size here. rowHeight is always width / 6, and
     * padding sets the icon box size and the row insets.
     */
    public final int width, textColor, padding, rowHeight;
    /**
     * Hex strings without a leading '#'. They are prefixed with '#' before Color.parseColor, which
     * throws IllegalArgumentException when a string is not a valid color.
     */
    public final String rowColor, textHex, accentHex, iconHex;
    public final Typeface fontTitle;
    // 0: launcher settings list, 1: about screen list
    public final int variant;
    /**
     * Launcher-list constructor, which sets variant 0. The host must be a FragmentActivity, and
     * prefs must be a ThemePrefs because the LOCKED_APPS action casts it back.
     */
    public SettingsAdapter(List items, Context context, FragmentActivity host, int width, Typeface fontTitle, int textColor, int padding, String rowColor, String textHex, String accentHex, ThemePrefs prefs) {
        super();
        this.variant = 0;
        this.items = items;
        this.context = context;
        this.host = host;
        this.width = width;
        this.fontTitle = fontTitle;
        this.textColor = textColor;
        this.padding = padding;
        // Integer division: a width of 1080 gives rows 180 tall, and any width below 6 gives a
        // height of 0.
        this.rowHeight = width / 6;
        this.rowColor = rowColor;
        this.textHex = textHex;
        this.accentHex = accentHex;
        // The icon tint is fixed for this variant, so parsing "#ffffff" in onCreateViewHolder
        // cannot fail here.
        this.iconHex = "ffffff";
        this.prefs = prefs;
    }
    /**
     * About-list constructor, which sets variant 1. No typeface is taken, so every row here is
     * styled with a null font. The icon tint comes from iconHex, which must parse as a color or
     * creating rows throws.
     */
    public SettingsAdapter(List items, AboutUsActivity context, AboutUsActivity host, int width, SharedPreferences prefs, int textColor, int padding, String rowColor, String textHex, String accentHex, String iconHex) {
        super();
        this.variant = 1;
        this.items = items;
        this.context = context;
        this.host = host;
        this.width = width;
        this.prefs = prefs;
        this.fontTitle = null;
        this.textColor = textColor;
        this.padding = padding;
        this.rowHeight = width / 6;
        this.rowColor = rowColor;
        this.textHex = textHex;
        this.accentHex = accentHex;
        this.iconHex = iconHex;
    }

    // View type: 0 header, -1 highlighted row, 1 plain row
    @Override
    public final int getItemViewType(int position) {
        // Both branches return the same value, so the variant does not change how rows are typed,
        // only which dispatcher the caller uses.
        switch (this.variant) {
            case 0:
                // A checked item is always a header, even when it is also highlighted. These three
                // values must match the branches in onCreateViewHolder and the holder casts in
                // onBindViewHolder, and both variants map types the same way.
                return ((SettingItem) items.get(position)).checked ? 0 : ((SettingItem) items.get(position)).highlighted ? -1 : 1;
            default:
                return ((SettingItem) items.get(position)).checked ? 0 : ((SettingItem) items.get(position)).highlighted ? -1 : 1;
        }
    }

    // Item count
    @Override
    public final int getItemCount() {
        // The count is read live from items on every call, so it reflects the list's size at that
        // moment.
        switch (this.variant) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    // Binds a row
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item at position again for each field. That holds because nothing changes the
        // list during a bind.
        switch (this.variant) {
            case 0:
                // Casts the holder with the same precedence as getItemViewType, checked before
                // highlighted. If one order changes without the other, the cast throws
                // ClassCastException.
                if (((SettingItem) items.get(position)).checked) ((HeaderViewHolder) holder).titleView.setText(((SettingItem) items.get(position)).title);
                else if (((SettingItem) items.get(position)).highlighted) {
                    MenuItemViewHolderAlt h = (MenuItemViewHolderAlt) holder;
                    h.title.setText(((SettingItem) items.get(position)).title);
                    h.icon.setImageResource(((SettingItem) items.get(position)).iconRes);
                    String str = ((SettingItem) items.get(position)).tag;
                    // The key passed to View.setTag(int, Object) must be an application resource
                    // id, or the call throws IllegalArgumentException; a generated R.string id
                    // satisfies that. Header rows never get this tag.
                    h.itemView.setTag(R.string.TAG_CLICK, str);
                } else {
                    MenuItemViewHolder h = (MenuItemViewHolder) holder;
                    h.title.setText(((SettingItem) items.get(position)).title);
                    h.icon.setImageResource(((SettingItem) items.get(position)).iconRes);
                    String str = ((SettingItem) items.get(position)).tag;
                    h.itemView.setTag(R.string.TAG_CLICK, str);
                }
                // Returns early so the variant 0 bind does not fall through into the default
                // branch and run the same bind twice.
                return;
            default:
                // Same bind as the launcher variant. A header only receives its title text, and
                // icon and tag are set only on the two menu row types.
                if (((SettingItem) items.get(position)).checked) ((HeaderViewHolder) holder).titleView.setText(((SettingItem) items.get(position)).title);
                else if (((SettingItem) items.get(position)).highlighted) {
                    MenuItemViewHolderAlt h = (MenuItemViewHolderAlt) holder;
                    h.title.setText(((SettingItem) items.get(position)).title);
                    h.icon.setImageResource(((SettingItem) items.get(position)).iconRes);
                    String str = ((SettingItem) items.get(position)).tag;
                    h.itemView.setTag(R.string.TAG_CLICK, str);
                } else {
                    MenuItemViewHolder h = (MenuItemViewHolder) holder;
                    h.title.setText(((SettingItem) items.get(position)).title);
                    h.icon.setImageResource(((SettingItem) items.get(position)).iconRes);
                    String str = ((SettingItem) items.get(position)).tag;
                    h.itemView.setTag(R.string.TAG_CLICK, str);
                }
        }
    }

    // Creates the row views in code
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a fresh view tree for one view type. The RecyclerView reuses these
        // views only for items whose getItemViewType matches, which keeps the holder casts in
        // onBindViewHolder valid.
        Context mContext = this.context;
        switch (this.variant) {
            case 0:
                RecyclerView.ViewHolder holder;
                if (viewType == 0) {
                    LinearLayout v = new LinearLayout(mContext);
                    // Header rows are 70 percent of a menu row's height, and the division is done
                    // last. For example, rowHeight 180 gives 180 * 70 / 100 = 126.
                    v.setLayoutParams(new RelativeLayout.LayoutParams(-1, rowHeight * 70 / 100));
                    v.setGravity(Gravity.CENTER);
                    v.setBackgroundColor(Color.TRANSPARENT);

                    TextView tv = new TextView(mContext);
                    RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(-1, -2);
                    tv.setPadding(padding, 0, padding, 0);
                    textViewParams.addRule(CENTER_VERTICAL);
                    tv.setLayoutParams(textViewParams);
                    tv.setGravity(Gravity.START);
                    tv.setBackgroundColor(0);
                    // Headers always use the fixed hex "A9A9A9" passed to styleTextView instead of
                    // textHex, and size 15, unlike the two menu row types.
                    LauncherUtils.styleTextView(tv,15,textColor,"A9A9A9", fontTitle,0);

                    v.addView(tv);
                    HeaderViewHolder headerHolder = new HeaderViewHolder(v);
                    holder = headerHolder;

                    // The text view is the only child added above, so index 0 is always that view.
                    // The header holder gets no adapter reference, unlike the menu holders.
                    headerHolder.titleView = (TextView) v.getChildAt(0);
                } else if (viewType == -1) {
                    // Highlighted row. Its width is the full adapter width rather than
                    // match-parent, and rowColor is handed to the border view along with the row's
                    // width and height.
                    GradientBorderView inflatedView = new GradientBorderView(context, width, rowHeight, rowColor);

                    inflatedView.setLayoutParams(new RelativeLayout.LayoutParams(width, rowHeight));
                    // The right inset is one and a half times padding, computed in integers. For
                    // example, padding 40 gives 40 on the left and 60 on the right.
                    inflatedView.setPadding(padding, 0, padding * 3 / 2, 0);
                    inflatedView.setOrientation(LinearLayout.HORIZONTAL);
                    inflatedView.setBackgroundColor(Color.TRANSPARENT);
                    inflatedView.setGravity(Gravity.CENTER);

                    ImageView img = new ImageView(context);
                    // The icon is a square box padding pixels on each side. Only the highlighted
                    // row adds CENTER_IN_PARENT to it; the plain row's icon params carry no rule.
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(padding, padding);
                    layoutParams1.addRule(CENTER_IN_PARENT);
                    img.setLayoutParams(layoutParams1);
                    inflatedView.addView(img);
                    // Every menu row's icon is tinted with iconHex whatever the drawable's own
                    // colors are. That is white for the launcher list.
                    img.setColorFilter(Color.parseColor("#" + iconHex));

                    TextView tv0 = new TextView(context);
                    // Width -1 with weight 1 lets the title take the space left after the icon.
                    tv0.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
                    tv0.setPadding(padding, 0, 0, 0);
                    tv0.setGravity(Gravity.START);
                    // Highlighted titles use size 16 and START gravity, while plain rows use size
                    // 14 and CENTER_VERTICAL.
                    LauncherUtils.styleTextView(tv0,16,textColor,textHex, fontTitle,0);
                    inflatedView.addView(tv0);

                    // The holder gets this adapter as well as the row view, unlike the header
                    // holder.
                    holder = new MenuItemViewHolderAlt(this,inflatedView);
                } else {
                    GradientBorderView inflatedView = new GradientBorderView(context, width, rowHeight, rowColor);

                    inflatedView.setLayoutParams(new RelativeLayout.LayoutParams(width, rowHeight));
                    inflatedView.setPadding(padding, 0, padding * 3 / 2, 0);
                    inflatedView.setOrientation(LinearLayout.HORIZONTAL);
                    inflatedView.setBackgroundColor(Color.TRANSPARENT);
                    inflatedView.setGravity(Gravity.CENTER);

                    ImageView img = new ImageView(mContext);
                    // Plain row icon: the same padding-square box as the highlighted row, without
                    // a centering rule.
                    img.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
                    inflatedView.addView(img);
                    img.setColorFilter(Color.parseColor("#" + iconHex));

                    TextView tv1 = new TextView(mContext);
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
                    tv1.setGravity(Gravity.CENTER_VERTICAL);
                    tv1.setPadding(padding,0,0,0);
                    LauncherUtils.styleTextView(tv1,14,textColor,textHex,fontTitle,0);
                    inflatedView.addView(tv1);

                    // Any viewType other than 0 and -1 ends here, so an unexpected type still gets
                    // a plain row rather than an exception.
                    holder = new MenuItemViewHolder(this,inflatedView);
                }
                return holder;
            // The about list builds the same three row shapes. The only visible differences come
            // from the constructor: iconHex comes from the caller and fontTitle is null.
            default:
                RecyclerView.ViewHolder holder1;
                if (viewType == 0) {
                    LinearLayout v = new LinearLayout(context);
                    // Same 70 percent header height as the launcher list, for example 126 when
                    // rowHeight is 180.
                    v.setLayoutParams(new RelativeLayout.LayoutParams(-1, rowHeight * 70 / 100));
                    v.setGravity(Gravity.CENTER);
                    v.setBackgroundColor(Color.TRANSPARENT);

                    TextView tv = new TextView(context);
                    RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(-1, -2);
                    tv.setPadding(padding, 0, padding, 0);
                    textViewParams.addRule(CENTER_VERTICAL);
                    tv.setLayoutParams(textViewParams);
                    tv.setGravity(Gravity.START);
                    tv.setBackgroundColor(0);
                    LauncherUtils.styleTextView(tv,15,textColor,"A9A9A9", fontTitle,0);

                    v.addView(tv);
                    HeaderViewHolder headerHolder = new HeaderViewHolder(v);
                    holder1 = headerHolder;

                    // Index 0 is the only child added to v, so titleView is always the text view
                    // built just above.
                    headerHolder.titleView = (TextView) v.getChildAt(0);
                } else if (viewType == -1) {
                    GradientBorderView inflatedView = new GradientBorderView(context, width, rowHeight, rowColor);

                    inflatedView.setLayoutParams(new RelativeLayout.LayoutParams(width, rowHeight));
                    inflatedView.setPadding(padding, 0, padding * 3 / 2, 0);
                    inflatedView.setOrientation(LinearLayout.HORIZONTAL);
                    inflatedView.setBackgroundColor(Color.TRANSPARENT);
                    inflatedView.setGravity(Gravity.CENTER);

                    ImageView img = new ImageView(context);
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(padding, padding);
                    layoutParams1.addRule(CENTER_IN_PARENT);
                    img.setLayoutParams(layoutParams1);
                    inflatedView.addView(img);
                    // Here the tint comes from the caller's iconHex, so a malformed string makes
                    // this row's creation throw.
                    img.setColorFilter(Color.parseColor("#" + iconHex));

                    TextView tv0 = new TextView(context);
                    tv0.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
                    tv0.setPadding(padding, 0, 0, 0);
                    tv0.setGravity(Gravity.START);
                    LauncherUtils.styleTextView(tv0,16,textColor,textHex, fontTitle,0);
                    inflatedView.addView(tv0);

                    // Highlighted about rows use the alternate holder and the larger 16-size
                    // title, matching the launcher variant.
                    holder1 = new MenuItemViewHolderAlt(this,inflatedView);
                } else {
                    GradientBorderView inflatedView = new GradientBorderView(context, width, rowHeight, rowColor);

                    inflatedView.setLayoutParams(new RelativeLayout.LayoutParams(width, rowHeight));
                    inflatedView.setPadding(padding, 0, padding * 3 / 2, 0);
                    inflatedView.setOrientation(LinearLayout.HORIZONTAL);
                    inflatedView.setBackgroundColor(Color.TRANSPARENT);
                    inflatedView.setGravity(Gravity.CENTER);

                    ImageView img = new ImageView(context);
                    img.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
                    inflatedView.addView(img);
                    img.setColorFilter(Color.parseColor("#" + iconHex));

                    TextView tv1 = new TextView(context);
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
                    tv1.setGravity(Gravity.CENTER_VERTICAL);
                    tv1.setPadding(padding,0,0,0);
                    LauncherUtils.styleTextView(tv1,14,textColor,textHex,fontTitle,0);
                    inflatedView.addView(tv1);

                    // Plain about rows use the standard holder with the 14-size title.
                    holder1 = new MenuItemViewHolder(this,inflatedView);
                }
                return holder1;
        }
    }

    /**
     * Launcher-list dispatcher. It is static and reads every size, color and reference from the
     * adapter passed in, so any SettingsAdapter built by the launcher constructor can drive it.
     */
    public static void onSettingClicked(SettingsAdapter adapter, String key) {
        Context context = adapter.context;
        Activity act = adapter.host;
        int width = adapter.width;
        int padding = adapter.padding;

        // A switch on a String compares with equals and is case-sensitive. A null key throws
        // NullPointerException, and a key matching no case does nothing.
        switch (key) {
            case "LOCKED_APPS":
                ((ThemePrefs) adapter.prefs).putBoolean(R.string.pref_key__is_password_changed, false);
                LauncherUtils.showFragment(context,new AppLockFragment());
                break;
            case "HIDDEN_APPS":
                LauncherUtils.showFragment(context,new HiddenAppsFragment());
                break;
            case "THEME":
                LauncherUtils.showFragment(context,new ThemeFragment());
                break;
            case "THEMECOLOR":
                LauncherUtils.showFragment(context,new ThemeColorFragment());
                break;
            case "WALLPAPER":
                LauncherUtils.showFragment(context,new WallpaperListFragment());
                break;
            case "ICON_PACK":
                LauncherUtils.showFragment(context,new IconPackFragment());
                break;
            case "ICON_SETTINGS":
                LauncherUtils.showFragment(context,new IconSettingsFragment());
                break;
            case "PAGER_ANIMATION" :
                LauncherUtils.showFragment(context,new PagerAnimationFragment());
                break;
            case "FONT_SETTINGS" :
                LauncherUtils.showFragment(context,new FontFragment());
                break;
            case "WEATHER" :
                LauncherUtils.showFragment(context,new WeatherFragment());
                break;
            case "NOTIFICATION":
                // The overlay is a static field shared with SettingsFragment. While it is null
                // this key has no effect.
                if (SettingsFragment.overlay != null) {
                    // Clearing first keeps at most one card from this method in the overlay,
                    // replacing any card left by an earlier NOTIFICATION, RESET or RESTART.
                    SettingsFragment.overlay.removeAllViews();

                    ViewGroup overlay = SettingsFragment.overlay;
                    Typeface titleFont = adapter.fontTitle;
                    int textColor = adapter.textColor;
                    String textHex = adapter.textHex;
                    String accentHex = adapter.accentHex;

                    // Sizes derive from width. For example, width 1080 gives paddingSize 27, a
                    // card 900 wide (1080 minus 180), and, at 50 percent, 450 tall.
                    int paddingSize = width / 40;
                    int originalTileWidth = width - width / 6;
                    int originalTileHeight = (originalTileWidth * 50) / 100;
                    ColorBlockView colorCard = new ColorBlockView(context, originalTileWidth, originalTileHeight,accentHex);
                    RelativeLayout.LayoutParams tileLayoutParams = new RelativeLayout.LayoutParams(originalTileWidth, originalTileHeight);
                    tileLayoutParams.addRule(CENTER_IN_PARENT);
                    colorCard.setLayoutParams(tileLayoutParams);
                    // A clickable card consumes touches on itself, so taps on it do not reach
                    // views beneath it in the overlay.
                    colorCard.setClickable(true);

                    String accentHexColor = "#" + accentHex;
                    colorCard.setBackgroundColor(Color.parseColor(accentHexColor));

                    TextView tv0 = new TextView(context);
                    // The title is limited to 60 percent of the card width, 540 of 900 in the
                    // example, which leaves room for the status label and switch on the right.
                    RelativeLayout.LayoutParams title0 = new RelativeLayout.LayoutParams((originalTileWidth * 60) / 100, -2);
                    title0.setMargins(paddingSize * 2, paddingSize * 3 + padding, paddingSize, paddingSize);
                    tv0.setLayoutParams(title0);
                    // The rule is added after setLayoutParams but on the same params object the
                    // view now holds, so it still applies at layout.
                    title0.addRule(CENTER_VERTICAL);
                    tv0.setText(context.getResources().getString(R.string.notification));
                    LauncherUtils.styleTextView(tv0,16,textColor,textHex,titleFont,0);
                    colorCard.addView(tv0);

                    TextView tv1 = new TextView(context);
                    RelativeLayout.LayoutParams title1 = new RelativeLayout.LayoutParams(-2, -2);
                    title1.setMargins(paddingSize, paddingSize * 3 + padding, paddingSize * 2, paddingSize);
                    tv1.setLayoutParams(title1);
                    // The status label is shifted down by padding, on top of its margins.
                    tv1.setY(padding);
                    title1.addRule(CENTER_VERTICAL);
                    title1.addRule(ALIGN_PARENT_RIGHT);
                    // The label starts as the disabled text and is replaced below only when the
                    // listener component is found.
                    PaintUtils.setTextFromRes(context, R.string.disabled, tv1);
                    LauncherUtils.styleTextView(tv1,12,textColor,textHex,titleFont,0);
                    colorCard.addView(tv1);

                    SwitchCompat sw = new SwitchCompat(context);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                    sw.setLayoutParams(layoutParams);
                    // Moves the switch left by paddingSize, 27 in the example, away from the
                    // card's right edge.
                    sw.setX(-paddingSize);
                    layoutParams.addRule(CENTER_VERTICAL);
                    layoutParams.addRule(ALIGN_PARENT_RIGHT);

                    colorCard.addView(sw);
                    // notification listener access state
                    ComponentName cn = new ComponentName(context, NLService.class);
                    ContentResolver contentResolver = context.getContentResolver();
                    // The value can be null, for example when no listener has ever been granted
                    // access. The next line treats null as "not granted".
                    String enabledString = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
                    // XOR with true inverts the check, so this flag is true when the component is
                    // absent from the granted list, despite its name.
                    boolean enabled = (enabledString != null && enabledString.contains(cn.flattenToString())) ^ true;
                    // Absent: the switch stays off and the label keeps the disabled text. Present:
                    // the label becomes the enabled text and the switch starts on.
                    if (enabled) sw.setChecked(false);
                    else {
                        tv1.setText(context.getResources().getString(R.string.enabled));
                        sw.setChecked(true);
                    }
                    // This thumb tint is replaced a few lines below by setTintList on the thumb
                    // drawable.
                    sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    // A ColorStateList takes the first row whose states all match. The negated
                    // attribute matches a disabled switch, and the empty array matches anything,
                    // so it must stay last as the fallback.
                    int[][] states = new int[][]{
                            new int[]{-android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_checked},
                            new int[]{}
                    };

                    // Colors pair with the state rows by index: disabled, checked, then fallback.
                    // The checked thumb takes textHex.
                    int[] colors = new int[]{
                            -16776961,
                            ShapeMath.parseColorConcat("#", textHex),
                            Color.parseColor("#D0D0D0")
                    };
                    ColorStateList trackThumbColors = new ColorStateList(states, colors);

                    int[] trackColors = new int[]{
                            -16776961,
                            -7829368,
                            -7829368
                    };
                    // The track shares the same three state rows, with its own color array in the
                    // same index order.
                    ColorStateList trackTintColor = new ColorStateList(states, trackColors);

                    sw.getThumbDrawable().setTintList(trackThumbColors);
                    sw.getTrackDrawable().setTintList(trackTintColor);

                    // The listener is attached after setChecked, so setting the starting state
                    // above does not trigger it.
                    sw.setOnCheckedChangeListener(new ThemeToggleListener(act,context));
                    // The card is added before the overlay is made visible, so it shows with its
                    // content already in place.
                    overlay.addView(colorCard);
                    SettingsFragment.overlay.setVisibility(ViewGroup.VISIBLE);
                }
                break;
            case "PRIVACY_SETTINGS" :
                EmptyListener listener = new EmptyListener();
                // Asks the consent library to show its privacy options form for the host activity,
                // with the listener receiving the form's result.
                UserMessagingPlatform.showPrivacyOptionsForm(act, listener);
                break;
            case "KEYBOARD":
                LauncherUtils.showFragment(context,new HelpScreen());
                break;
            case "RESET":
                // Same null guard and clearing step as NOTIFICATION: the overlay must exist and
                // ends up holding only this card.
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();

                    ViewGroup overlay = SettingsFragment.overlay;
                    Typeface titleFont = adapter.fontTitle;
                    int textColor = adapter.textColor;
                    String textHex = adapter.textHex;
                    String accentHex = adapter.accentHex;

                    int paddingSize = width / 40;
                    int originalTileWidth = width - width / 6;
                    // The confirmation card is taller than the notification card, at 70 percent of
                    // its width. For example, 900 wide gives 630 tall.
                    int originalTileHeight = (originalTileWidth * 70) / 100;
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams tileLayoutParams = new RelativeLayout.LayoutParams(originalTileWidth, originalTileHeight);
                    tileLayoutParams.addRule(CENTER_IN_PARENT);
                    relativeLayout.setLayoutParams(tileLayoutParams);
                    relativeLayout.setClickable(true);

                    String accentHexColor = "#" + accentHex;
                    relativeLayout.setBackgroundColor(Color.parseColor(accentHexColor));

                    // The corner or stroke value is integer division, so paddingSize 27 gives 2,
                    // and a width under 400 gives paddingSize below 10 and a value of 0.
                    LauncherUtils.setRoundedGroupBackground(relativeLayout, accentHex, "FFFFFF", paddingSize / 10, 0);

                    TextView tv0 = new TextView(context);
                    RelativeLayout.LayoutParams title0 = new RelativeLayout.LayoutParams(-1, -2);
                    // The top margin is a quarter of padding, so the heading sits closer to the
                    // top than the RESTART card's, which uses the full padding.
                    title0.setMargins(paddingSize, padding / 4, paddingSize, paddingSize);
                    tv0.setLayoutParams(title0);
                    title0.addRule(CENTER_HORIZONTAL);
                    tv0.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv0.setText(context.getResources().getString(R.string.are_you_sure));
                    LauncherUtils.styleTextView(tv0,18,textColor,textHex,titleFont,1);
                    relativeLayout.addView(tv0);

                    TextView tv1 = new TextView(context);
                    RelativeLayout.LayoutParams title1 = new RelativeLayout.LayoutParams(-1, -2);
                    tv1.setLayoutParams(title1);
                    title1.addRule(CENTER_IN_PARENT);
                    tv1.setGravity(Gravity.CENTER_HORIZONTAL);
                    // The question is centered in the card, then raised by 6.5 paddingSize using
                    // float math. For example, 27 gives -175.5.
                    tv1.setY(-13*paddingSize/2f);
                    tv1.setText(context.getResources().getString(R.string.do_you_want_reset_launcher));
                    LauncherUtils.styleTextView(tv1,16,textColor,textHex,titleFont,0);
                    relativeLayout.addView(tv1);

                    TextView tv2 = new TextView(context);
                    RelativeLayout.LayoutParams title2 = new RelativeLayout.LayoutParams(-1, -2);
                    tv2.setLayoutParams(title2);
                    title2.addRule(CENTER_IN_PARENT);
                    tv2.setGravity(Gravity.CENTER);
                    tv2.setPadding(paddingSize,0,paddingSize,0);
                    PaintUtils.setTextFromRes(context, R.string.reset_msg_new, tv2);
                    LauncherUtils.styleTextView(tv2,10,textColor,textHex,titleFont,0);
                    // Line count is capped at four, so a longer reset message is cut off.
                    tv2.setMaxLines(4);
                    // Extra spacing of 7 dp is converted to pixels with the display density, and
                    // the 0.8 multiplier then tightens the normal line height.
                    tv2.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, context.getResources().getDisplayMetrics()), 0.8f);
                    relativeLayout.addView(tv2);

                    TextView tv3 = new TextView(context);
                    RelativeLayout.LayoutParams title3 = new RelativeLayout.LayoutParams(-2, -2);
                    tv3.setLayoutParams(title3);
                    tv3.setPadding(paddingSize*2,paddingSize,paddingSize*2,paddingSize);
                    // Both buttons share the bottom-center anchor, and opposite X offsets of two
                    // paddings split them left and right.
                    tv3.setY(-padding/2f);
                    tv3.setX(2*-padding);
                    title3.addRule(ALIGN_PARENT_BOTTOM);
                    title3.addRule(CENTER_HORIZONTAL);
                    PaintUtils.setTextFromRes(context, R.string.yes, tv3);
                    LauncherUtils.styleTextView(tv3,14,textColor,textHex,titleFont,0);
                    relativeLayout.addView(tv3);
                    LauncherUtils.setRoundedBackground(tv3, "00000000", textHex, paddingSize / 5, 5);
                    // The yes button passes the host activity and 1 to the confirm listener; the
                    // RESTART card passes 2.
                    tv3.setOnClickListener(new ConfirmClickListener(act,1));

                    TextView tv4 = new TextView(context);
                    RelativeLayout.LayoutParams title5 = new RelativeLayout.LayoutParams(-2, -2);
                    tv4.setLayoutParams(title5);
                    tv4.setPadding(paddingSize*2,paddingSize,paddingSize*2,paddingSize);
                    tv4.setY(-padding/2f);
                    tv4.setX(2*padding);
                    title5.addRule(ALIGN_PARENT_BOTTOM);
                    title5.addRule(CENTER_HORIZONTAL);
                    PaintUtils.setTextFromRes(context, R.string.no, tv4);
                    LauncherUtils.styleTextView(tv4,14,textColor,textHex,titleFont,0);
                    relativeLayout.addView(tv4);
                    LauncherUtils.setRoundedBackground(tv4, "00000000", textHex, paddingSize / 5, 5);
                    // The no button uses a different listener type with 0; RESTART passes 1.
                    tv4.setOnClickListener(new ActionClickListener(0));
                    overlay.addView(relativeLayout);
                    SettingsFragment.overlay.setVisibility(ViewGroup.VISIBLE);
                }
                break;
            case "RESTART":
                // Same pattern as RESET: guard on a null overlay, clear it, then build one
                // confirmation card.
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();

                    ViewGroup overlay = SettingsFragment.overlay;
                    Typeface titleFont = adapter.fontTitle;
                    int textColor = adapter.textColor;
                    String textHex = adapter.textHex;
                    String accentHex = adapter.accentHex;

                    int paddingSize = width / 40;
                    int originalTileWidth = width - width / 6;
                    // Same 70 percent height as the reset card. This card has no long message, so
                    // its question sits just paddingSize above center.
                    int originalTileHeight = (originalTileWidth * 70) / 100;
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams tileLayoutParams = new RelativeLayout.LayoutParams(originalTileWidth, originalTileHeight);
                    tileLayoutParams.addRule(CENTER_IN_PARENT);
                    relativeLayout.setLayoutParams(tileLayoutParams);
                    relativeLayout.setClickable(true);
                    String accentHexColor = "#" + accentHex;
                    int accentColor = Color.parseColor(accentHexColor);
                    relativeLayout.setBackgroundColor(accentColor);
                    LauncherUtils.setRoundedGroupBackground(relativeLayout, accentHex, "FFFFFF", paddingSize / 10, 0);
                    TextView tv0 = new TextView(context);
                    RelativeLayout.LayoutParams title0 = new RelativeLayout.LayoutParams(-1, -2);
                    title0.setMargins(paddingSize, padding, paddingSize, paddingSize);
                    tv0.setLayoutParams(title0);
                    title0.addRule(CENTER_HORIZONTAL);
                    tv0.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv0.setText(context.getResources().getString(R.string.are_you_sure));
                    LauncherUtils.styleTextView(tv0,18,textColor,textHex,titleFont,1);
                    relativeLayout.addView(tv0);

                    TextView tv1 = new TextView(context);
                    RelativeLayout.LayoutParams title1 = new RelativeLayout.LayoutParams(-1, -2);
                    tv1.setLayoutParams(title1);
                    title1.addRule(CENTER_IN_PARENT);
                    tv1.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv1.setY(-paddingSize);
                    tv1.setText(context.getResources().getString(R.string.do_you_want_restart_launcher));
                    LauncherUtils.styleTextView(tv1,14,textColor,textHex,titleFont,0);
                    relativeLayout.addView(tv1);

                    TextView tv3 = new TextView(context);
                    RelativeLayout.LayoutParams title3 = new RelativeLayout.LayoutParams(-2, -2);
                    tv3.setLayoutParams(title3);
                    tv3.setPadding(paddingSize*2,paddingSize,paddingSize*2,paddingSize);
                    // The buttons are lifted by the full padding here, unlike RESET's half
                    // padding, because this card has no multi-line message.
                    tv3.setY(-padding);
                    tv3.setX(2*-padding);
                    title3.addRule(ALIGN_PARENT_BOTTOM);
                    title3.addRule(CENTER_HORIZONTAL);
                    PaintUtils.setTextFromRes(context, R.string.yes, tv3);
                    LauncherUtils.styleTextView(tv3,14,textColor,textHex,titleFont,0);
                    relativeLayout.addView(tv3);
                    LauncherUtils.setRoundedBackground(tv3, "00000000", textHex, paddingSize / 5, 5);
                    // Passes 2 where RESET passes 1, which is how the shared confirm listener
                    // tells the two confirmations apart.
                    tv3.setOnClickListener(new ConfirmClickListener(act,2));

                    TextView tv4 = new TextView(context);
                    RelativeLayout.LayoutParams title5 = new RelativeLayout.LayoutParams(-2, -2);
                    tv4.setLayoutParams(title5);
                    tv4.setPadding(paddingSize*2,paddingSize,paddingSize*2,paddingSize);
                    tv4.setY(-padding);
                    tv4.setX(2*padding);

                    title5.addRule(ALIGN_PARENT_BOTTOM);
                    title5.addRule(CENTER_HORIZONTAL);
                    PaintUtils.setTextFromRes(context, R.string.no, tv4);
                    LauncherUtils.styleTextView(tv4,14,textColor,textHex,titleFont,0);
                    relativeLayout.addView(tv4);
                    LauncherUtils.setRoundedBackground(tv4, "00000000", textHex, paddingSize / 5, 5);
                    // The no button uses value 1 here, against 0 for RESET.
                    tv4.setOnClickListener(new ActionClickListener(1));

                    overlay.addView(relativeLayout);
                    SettingsFragment.overlay.setVisibility(ViewGroup.VISIBLE);
                }
                break;
            case "GLOBAL_SETTINGS":
                LauncherUtils.showFragment(context,new GlobalSettingFragment());
                break;
            case "GALLERY":
                // pick a wallpaper from the gallery, cropped to the real screen size
                Launcher mLauncher = (Launcher) adapter.host;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // The real metrics are the full display size without subtracting system bars, so
                // the crop matches the whole screen.
                mLauncher.activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                int maxCropSize = displayMetrics.widthPixels;
                int maxCropSizeY = displayMetrics.heightPixels;
                CropImageOptions cropImageOptions = new CropImageOptions();
                CropImageContractOptions cropLauncherRequest = new CropImageContractOptions(cropImageOptions);
                // The crop options are set before launch, fixing the crop window to the
                // proportions of the real screen width and height.
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                // Width and height are passed as the ratio, not reduced. For example, 1080 by 2400
                // is treated as 9:20 once fixAspectRatio is on.
                cropImageOptions.aspectRatioX = maxCropSize;
                cropImageOptions.aspectRatioY = maxCropSizeY;
                cropImageOptions.fixAspectRatio = true;
                // The crop request goes through the launcher's permissionLauncher field, so the
                // result arrives wherever that launcher was registered.
                mLauncher.permissionLauncher.launch(cropLauncherRequest);
                break;
            case "REMOVE_ADS":
                // No try/catch here, unlike the about dispatcher. If no app handles this view
                // intent, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lw.hitechthemer.launcher")));
                break;
            case "ABOUT_US":
                // Opens the about screen, which in turn builds the variant 1 list handled by
                // handleInfoAction.
                Intent i = new Intent(context, AboutUsActivity.class);
                context.startActivity(i);
                break;
        }
    }
    /**
     * About-list dispatcher. Only the adapter's context is used, so the font, size and color
     * fields play no part. Unknown keys fall through silently, and a null key throws
     * NullPointerException.
     */
    public static void handleInfoAction(SettingsAdapter adapter, String key) {
        Context context = adapter.context;
        switch (key) {
            case "RATE_US":
                try {
                    // The store intent can throw ActivityNotFoundException. The catch below
                    // swallows it, and the rater state is only updated after the launch succeeds.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.hitechthemer.launcher")));
                    LauncherUtils.updateRaterState(context, 0, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "FEEDBACK":
                    try {
                        // The report body differs by platform level. From SDK 28 it is wrapped in
                        // HTML with break tags; below that it uses newline characters. Both report
                        // the manufacturer, model and SDK number.
                        String recipient = "feedback@mail.example";
                        String subject = context.getResources().getString(R.string.feedback);
                        StringBuffer stringBuffer = new StringBuffer();
                        int sdkVersion = Build.VERSION.SDK_INT;
                        // The version code and package name appended below are fixed text, not
                        // read from the running package.
                        if (sdkVersion >= 28) {
                            stringBuffer.append("<html>");
                            stringBuffer.append("</br>");
                            stringBuffer.append("</br>");
                            stringBuffer.append("</br>");
                            stringBuffer.append("</br>");
                            stringBuffer.append("---------------------------------------");
                            stringBuffer.append("</br>");
                            stringBuffer.append("Do not delete the following information. It will help us locate the problem.");
                            stringBuffer.append("</br>");
                            stringBuffer.append("---------------------------------------");
                            stringBuffer.append("</br>");
                            stringBuffer.append("Version Code: 9.0");
                            stringBuffer.append("</br>");
                            stringBuffer.append("Package Name: com.lw.hitechthemer.launcher");
                            stringBuffer.append("</br>");
                            stringBuffer.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL);
                            stringBuffer.append("</br>");
                            stringBuffer.append("System Version : " + sdkVersion);
                            stringBuffer.append("</br> </html>");
                        } else {
                            stringBuffer.append("");
                            stringBuffer.append("\n");
                            stringBuffer.append("\n");
                            stringBuffer.append("\n");
                            stringBuffer.append("---------------------------------------");
                            stringBuffer.append("\n");
                            stringBuffer.append("Do not delete the following information. It will help us locate the problem.");
                            stringBuffer.append("\n");
                            stringBuffer.append("---------------------------------------");
                            stringBuffer.append("\n");
                            stringBuffer.append("Version Code: 9.0");
                            stringBuffer.append("\n");
                            stringBuffer.append("Package Name: com.lw.hitechthemer.launcher");
                            stringBuffer.append("\n");
                            stringBuffer.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL);
                            stringBuffer.append("\n");
                            stringBuffer.append("System Version : " + sdkVersion);
                            stringBuffer.append("\n");
                        }
                        // ACTION_SENDTO with a mailto URI limits the candidate apps to those that
                        // handle mailto addresses.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        // Subject, body and recipient are joined into the URI query by plain
                        // concatenation. Body text containing characters such as '&' or '#' could
                        // change how the query is split.
                        intent.setData(Uri.parse("mailto:?subject=" + subject + ": " + context.getResources().getString(R.string.app_name) + "&body=" + stringBuffer.toString() + "&to=" + recipient));
                        // If no installed app can handle the intent, nothing is shown and the
                        // method returns quietly. Otherwise the user picks an app from a chooser
                        // titled with the feedback string.
                        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedback)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;
            // Opens the privacy policy page in whatever app handles the view intent. A missing
            // handler is caught and printed rather than thrown.
            case "PRIVACY":
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
