/*
 * Builds the screen for a single wallpaper: a header with a back arrow and heading, a rounded
 * preview of the chosen wallpaper effect rendered into a bitmap, and a row with the wallpaper
 * number and an apply button. The wallpaper number and heading come from the fragment arguments,
 * while the applied number and color index come from ThemePrefs. Comparing those two numbers picks
 * the button label and what a tap does. WallpaperButtonListener reads this fragment's public
 * fields to drive the apply button, the message box OK button and the back arrow.
 * showWallpaperPreview saves the choice to preferences and sets the device wallpaper from an
 * effect view, and createMessageBox builds the card shown in the dimmed overlay.
 */
package app.wallpaper;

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
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.icon2.BaseColorView;

import app.paint.PaintUtils;

import app.res.ResourceProvider;

import app.ui.UiUtils;

import app.util.LauncherUtils;
import app.util.PreviewFrameView;
import app.util.ThemePrefs;
import app.util.ThemeState;

import app.voice.BaseBoostFragment;

import app.touch.ColorBlockView;

public class ApplyWallpaperFragment extends BaseBoostFragment {
    /**
     * Wallpaper number saved in preferences as applied, defaulting to 4 when unset; it is compared
     * with wallpaperNumber to label the button and to choose between showing a message and
     * loading.
     */
    public int appliedNumber;
    public LinearLayout applyButton;
    /**
     * Colors here are hex strings without the leading '#', which each use adds before calling
     * Color.parseColor.
     */
    public String backgroundColor;
    public Context context;
    /**
     * Full-screen dimmed layer above the page; it starts GONE and is filled with the message box
     * when the applied wallpaper is applied again.
     */
    public RelativeLayout overlay;
    public Launcher launcher;
    public String iconColor;
    public String textColor;
    public String dividerColor;
    public String heading;
    public Typeface typeface;
    public int textStyle;
    public boolean statusBarLight;
    public int padding;
    public int screenWidth;
    public int screenHeight;
    public String wallpaperPath;
    /**
     * Effect color index; onCreateView reloads it from preferences, and showWallpaperPreview
     * writes it back.
     */
    public int wallpaperColorIndex = 0;
    /**
     * Wallpaper shown on this page, from the 'wallpaperNumber' argument, default 1.
     */
    public int wallpaperNumber;
    public ThemePrefs prefs;
    public FragmentActivity activity;
    public ResourceProvider strings;
    public RelativeLayout previewContainer;
    /**
     * While true, handleBackPress skips its overlay and back-stack handling and only hides the
     * launcher overlay; the OK button resets it to false.
     */
    public boolean overlayShown = false;
    public int previewHeight;
    public int previewWidth;

    /**
     * Builds a bottom-centred card with a message and a green OK button wired to listener action
     * 1, and also sets both system bars to the overlay's translucent black. Sizes follow the
     * screen width: for 1080 px the unit i2 is 27, the card is 972 by 486, and the OK button is
     * 365 by 121.
     */
    public static ColorBlockView createMessageBox(ApplyWallpaperFragment fragment, String str) {
        LauncherUtils.setSystemBarColors(fragment.activity, "D9000000", "D9000000");
        Context context = fragment.context;
        int i = fragment.screenWidth;
        int i2 = i / 40;
        int i3 = 4 * i2;
        int i4 = i - i3;
        int i5 = i4 / 2;
        int i6 = i4 / 8;
        int i7 = i5 - i6;
        ColorBlockView colorCard = new ColorBlockView(context, i4, i5, fragment.backgroundColor);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i4, i5);
        layoutParams.addRule(14);
        layoutParams.addRule(12);
        colorCard.setLayoutParams(layoutParams);
        colorCard.setClickable(true);
        colorCard.setBackgroundColor(Color.parseColor("#" + fragment.backgroundColor));
        TextView textView = new TextView(fragment.context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams2.setMargins(i2 * 2, i3, i2 * 2, i2);
        textView.setLayoutParams(layoutParams2);
        textView.setText(str);
        textView.setGravity(17);
        LauncherUtils.styleTextView(textView, 16, fragment.textStyle, fragment.textColor, fragment.typeface, 1);
        textView.setMaxLines(Integer.MAX_VALUE);
        colorCard.addView(textView);
        TextView textView2 = new TextView(fragment.context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i7, i6);
        textView2.setLayoutParams(layoutParams3);
        textView2.setText(fragment.strings.getString(R.string.ok));
        textView2.setGravity(17);
        textView2.setBackgroundResource(R.drawable.rounded_corner_green);
        // The button is placed by hand: y is its width minus three units, and x is half the card
        // width (i5 equals i4/2) minus half the button width. For 1080 px this puts it at x 304, y
        // 284, centred across the 972 px card.
        textView2.setY((float) (i7 - (i2 * 3)));
        textView2.setX((float) (i5 - (i7 / 2)));
        LauncherUtils.styleTextView(textView2, 15, fragment.textStyle, fragment.textColor, fragment.typeface, 1);
        colorCard.addView(textView2);
        textView2.setOnClickListener(new WallpaperButtonListener(fragment, 1));
        return colorCard;
    }

    /**
     * Stores the chosen number and color index first, so the applied number read by the next
     * onCreateView matches. It then renders the effect at full display size and sets it as the
     * device wallpaper.
     */
    public static void showWallpaperPreview(ApplyWallpaperFragment fragment, Context context) {
        BaseColorView createIconView2;
        fragment.prefs.putInt(R.string.pref_key__wallpaper_number, fragment.wallpaperNumber);
        fragment.prefs.putInt(R.string.pref_key__wallpaper_color_index, fragment.wallpaperColorIndex);
        // handleBackPress also reads this flag to decide whether to pop the back stack after
        // closing the overlay.
        ThemeState.previewReady = true;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the system bar areas, unlike the resource display metrics used
        // elsewhere in this class.
        fragment.activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        // Integer ratio of width to height: on a portrait display such as 1080 by 2340 it is 0.
        // The width then stays 1080, while the height grows by the status bar height to 2340 plus
        // that bar.
        int i3 = i / i2;
        int statusBarHeight = i2 + LauncherUtils.getStatusBarHeight(context);
        int statusBarHeight2 = i + (i3 * LauncherUtils.getStatusBarHeight(context));
        try {
            createIconView2 = UiUtils.createEffectView(fragment.wallpaperNumber, context, statusBarHeight2, statusBarHeight, fragment.wallpaperPath, fragment.wallpaperColorIndex);
            createIconView2.setLayoutParams(new RelativeLayout.LayoutParams(statusBarHeight2, statusBarHeight));
            createIconView2.setBackgroundColor(0);
            LauncherUtils.setWallpaperFromView(createIconView2, context, statusBarHeight2, statusBarHeight);
        } catch (Exception unused) {
            // Fall back to the first wallpaper
            createIconView2 = UiUtils.createEffectView(1, context, statusBarHeight2, statusBarHeight, fragment.wallpaperPath, fragment.wallpaperColorIndex);
            createIconView2.setLayoutParams(new RelativeLayout.LayoutParams(statusBarHeight2, statusBarHeight));
            createIconView2.setBackgroundColor(0);
            LauncherUtils.setWallpaperFromView(createIconView2, context, statusBarHeight2, statusBarHeight);
        }
    }

    @Override
    public final boolean handleBackPress() {
        // When the flag is clear and the overlay is visible, a back press only closes the message
        // box. It also pops the page once a preview has been applied (ThemeState.previewReady).
        // With the overlay hidden or absent, the press pops the page directly.
        if (!this.overlayShown) {
            View view = this.overlay;
            if (view != null && view.getVisibility() == 0) {
                this.overlay.removeAllViews();
                this.overlay.setVisibility(8);
                if (ThemeState.previewReady) {
                    LauncherUtils.popBackStackIfSingle(this.launcher);
                }
            } else {
                LauncherUtils.popBackStackIfSingle(this.launcher);
            }
        }
        // Runs on every path, including when overlayShown is true, and the press is always
        // reported as handled.
        this.launcher.hideOverlay();
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    /**
     * Appends a 1 px high strip in the divider color as a separator line.
     */
    public final void addDivider(Context context, LinearLayout linearLayout) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        relativeLayout.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        linearLayout.addView(relativeLayout);
    }

    /**
     * Fills the apply button with a centred horizontal row: a check icon three padding units
     * square, then the label in white at size 12 with half a unit of left margin. Here i is the
     * padding unit.
     */
    public final void addCheckedRow(int i, Context context, Typeface typeface, String str) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        linearLayout.setOrientation(0);
        linearLayout.setGravity(17);
        this.applyButton.addView(linearLayout);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i * 3, i * 3);
        PaintUtils.setCheckIcon(layoutParams, 15, imageView, layoutParams, R.drawable.right_check);
        linearLayout.addView(imageView);
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams2.setMargins(i / 2, 0, 0, 0);
        textView.setLayoutParams(layoutParams2);
        textView.setText(str);
        textView.setGravity(19);
        LauncherUtils.styleTextView(textView, 12, this.textStyle, "FFFFFF", typeface, 1);
        linearLayout.addView(textView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Context, activity, preferences and string resolver are cached in fields here because the
        // static helpers and WallpaperButtonListener read them from the fragment.
        this.context = this.getContext();
        this.activity = this.getActivity();
        System.out.println("ApplyWallpaperFragment");
        this.launcher = (Launcher) this.getActivity();
        this.prefs = this.launcher.prefs;
        this.strings = this.launcher.stringResolver;
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // The padding unit is a sixtieth of the screen width, 18 px on a 1080 px screen; the
        // option row and apply button are sized in multiples of it.
        this.padding = this.screenWidth / 60;
        this.wallpaperPath = this.prefs.getThemeColor();
        this.typeface = this.prefs.getTypeface();
        this.textStyle = this.prefs.getFontSize();
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        this.backgroundColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        this.dividerColor = "282828";
        this.statusBarLight = true;
        int i = Build.VERSION.SDK_INT;
        int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
        // Dark status bar icons, and dark navigation bar icons from API 26
        if (!this.statusBarLight) {
            systemUiVisibility |= 8192;
            if (i >= 26) {
                systemUiVisibility |= 16;
            }
        }
        this.activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        this.activity.getWindow().setStatusBarColor(Color.parseColor("#" + this.backgroundColor));
        this.activity.getWindow().setNavigationBarColor(Color.parseColor("#" + this.backgroundColor));
        // Arguments are required: WallpaperViewHolder supplies heading, wallpaperNumber and
        // isWallpaperLocked, and without a bundle the reads below throw.
        BaseBundle bundle = getArguments();
        this.heading = bundle.getString("heading");
        this.wallpaperNumber = bundle.getInt("wallpaperNumber", 1);
        String string = bundle.getString("isWallpaperLocked");
        boolean z = ThemeState.showingPreview;
        "YES".equals(string);
        String themeColor = this.prefs.getThemeColor();
        this.appliedNumber = this.prefs.getInt(R.string.pref_key__wallpaper_number, 4);
        this.wallpaperColorIndex = this.prefs.getInt(R.string.pref_key__wallpaper_color_index, 0);
        this.prefs.getInt(R.string.pref_key__wallpaper_color_index, 0);
        // Root layout: the page column sits underneath and the overlay is added after it, so the
        // overlay draws on top when made visible.
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        LauncherUtils.attachClickHandler(relativeLayout);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        relativeLayout.addView(linearLayout);
        this.overlay = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.overlay.setLayoutParams(layoutParams);
        this.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        this.overlay.setClickable(true);
        relativeLayout.addView(this.overlay);
        this.overlay.setVisibility(8);
        Context context = this.context;
        // Header height is an eighth of the screen width, 135 px for 1080; the back icon is a
        // square of that size with a quarter of it as padding.
        int i2 = this.screenWidth / 8;
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, i2));
        linearLayout2.setOrientation(0);
        linearLayout.addView(linearLayout2);
        int i3 = i2 / 4;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(i2, i2));
        imageView.setPadding(i3, i3, i3, i3);
        imageView.setImageResource(R.drawable.ic_back);
        imageView.setColorFilter(Color.parseColor("#" + this.iconColor));
        linearLayout2.addView(imageView);
        // Action 2 falls to the listener's default case, which handles leaving this page.
        imageView.setOnClickListener(new WallpaperButtonListener(this, 2));
        TextView textView = new TextView(context);
        // Weight 1 with a right margin equal to the back icon width keeps the heading centred on
        // the screen rather than in the remaining space.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(this.screenWidth, i2, 1.0f);
        layoutParams2.setMargins(0, 0, i2, 0);
        textView.setLayoutParams(layoutParams2);
        textView.setText(this.heading);
        LauncherUtils.styleTextView(textView, 18, this.textStyle, this.textColor, this.typeface, 1);
        textView.setGravity(17);
        linearLayout2.addView(textView);
        addDivider(context, linearLayout);
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.addView(scrollView);
        LinearLayout linearLayout3 = new LinearLayout(this.context);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout3.setOrientation(1);
        linearLayout3.setGravity(1);
        scrollView.addView(linearLayout3);
        // The preview is 55% of the screen width and 55% of the height plus one and a half status
        // bars. For 1080 by 2160 with a 72 px bar, that gives 594 by 1247.
        this.previewWidth = (this.screenWidth * 55) / 100;
        this.previewHeight = ((this.screenHeight + ((LauncherUtils.getStatusBarHeight(this.context) * 3) / 2)) * 55) / 100;
        this.previewContainer = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(this.screenWidth, this.previewHeight);
        this.previewContainer.setLayoutParams(layoutParams3);
        this.previewContainer.setBackgroundColor(Color.parseColor("#B3000000"));
        linearLayout3.addView(this.previewContainer);
        RelativeLayout relativeLayout2 = this.previewContainer;
        int i4 = this.previewWidth;
        int i5 = this.previewHeight;
        // The preview uses the saved theme color and color index but this page's wallpaper number,
        // so the user sees the candidate before applying it.
        BaseColorView createIconView = UiUtils.createEffectView(this.wallpaperNumber, this.context, i4, i5, themeColor, this.wallpaperColorIndex);
        createIconView.prepare();
        createIconView.setLayoutParams(new RelativeLayout.LayoutParams(i4, i5));
        createIconView.setBackgroundColor(0);
        // The view is not added to the layout: it is measured to exactly the bitmap size, laid out
        // at the origin, and its drawing cache is copied into the bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(i4, i5, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(createBitmap);
        createIconView.setDrawingCacheEnabled(true);
        createIconView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824));
        createIconView.layout(0, 0, createIconView.getMeasuredWidth(), createIconView.getMeasuredHeight());
        // Clip the rendered preview to a rounded rectangle
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, i4, i5);
        RectF rectF = new RectF(rect);
        // Corner radius is a twentieth of the preview width, 29 px for 594.
        float f = (float) (i4 / 20);
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, f, f, paint);
        // The grey fill only acts as a mask: SRC_IN keeps the wallpaper pixels just where the
        // rounded rectangle was drawn, leaving the corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(createIconView.getDrawingCache(), rect, rect, paint);
        // The clipped bitmap is shown centred in the dark translucent container.
        PreviewFrameView previewFrameView = new PreviewFrameView(this.context, i4, i5, createBitmap);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i4, i5);
        layoutParams4.addRule(13);
        previewFrameView.setLayoutParams(layoutParams4);
        previewFrameView.setBackgroundColor(0);
        relativeLayout2.addView(previewFrameView);
        LinearLayout linearLayout4 = new LinearLayout(this.context);
        // Option row height is eleven padding units, 198 px on a 1080 px screen.
        linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(-1, this.padding * 11));
        linearLayout4.setOrientation(0);
        linearLayout4.setGravity(16);
        linearLayout3.addView(linearLayout4);
        TextView textView2 = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -1, 1.0f);
        int i6 = this.padding;
        layoutParams5.setMargins(i6 * 2, i6, i6, i6);
        textView2.setLayoutParams(layoutParams5);
        LauncherUtils.styleTextView(textView2, 17, this.textStyle, this.textColor, this.typeface, 1);
        int i7 = this.padding;
        textView2.setPadding(i7, i7, i7, i7);
        textView2.setGravity(16);
        textView2.setText(this.strings.getString(R.string.wallpaper) + " " + this.wallpaperNumber);
        linearLayout4.addView(textView2);
        Context context2 = this.context;
        Typeface typeface2 = this.typeface;
        int i8 = this.padding;
        // The apply button is a third of the screen width and six padding units high; listener
        // action 0 handles its taps.
        int i9 = this.screenWidth / 3;
        this.applyButton = new LinearLayout(context2);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(i9, i8 * 6);
        layoutParams6.setMargins(i8, i8, i8 * 2, i8);
        this.applyButton.setLayoutParams(layoutParams6);
        this.applyButton.setGravity(17);
        this.applyButton.setBackgroundResource(R.drawable.rounded_corner_green);
        this.applyButton.setOnClickListener(new WallpaperButtonListener(this, 0));
        // The label shows 'applied' when the saved number matches this page's number, otherwise
        // 'apply'; the same comparison decides the tap outcome in the listener.
        if (this.appliedNumber == this.wallpaperNumber) {
            addCheckedRow(i8, context2, typeface2, this.strings.getString(R.string.applied));
        } else {
            addCheckedRow(i8, context2, typeface2, this.strings.getString(R.string.apply));
        }
        linearLayout4.addView(this.applyButton);
        addDivider(this.context, linearLayout3);
        this.launcher.hideOverlay();
        return relativeLayout;
    }

}
