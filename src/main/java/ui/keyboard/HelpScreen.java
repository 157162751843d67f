/*
 * Shows a screen that lists keyboard previews. onCreateView reads the context, launcher
 * preferences, font and screen size into fields, then builds a vertical layout with a header bar
 * (back icon and centred title), a one-pixel divider and a two-column RecyclerView grid.
 * KeyboardAdapter reads those fields when it sizes and fills each cell, so it is only built at the
 * end of onCreateView. Each cell shows a cached thumbnail, or a loading icon while a
 * PreviewBitmapTask is started for it. Back and home presses go to LauncherUtils helpers and
 * return true.
 */
package ui.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.ui.click.ClickDispatcher;
import app.util.LauncherUtils;
import app.util.PreviewBitmapTask;
import app.util.ThemePrefs;
import app.util.ThumbnailCache;
import app.voice.BaseBoostFragment;

/**
 * The keyboard-skin list (settings row KEYBOARD): one preview per skin of KeyboardFactory, two a
 * row. A tap opens ApplyKeyboardFragment for that skin.
 */
public class HelpScreen extends BaseBoostFragment {
    /**
     * Fixed cell count: adapter positions 0 to 29 become keyboard numbers 1 to 30.
     */
    public static final int KEYBOARD_COUNT = 30;

    /**
     * Filled in onCreateView and read by KeyboardAdapter. An adapter built before onCreateView
     * runs would see a null context and a screen width of zero.
     */
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public ThemePrefs prefs;
    public Typeface typeface;
    public int fontSize;
    public int screenWidth;
    public int screenHeight;
    /**
     * Hex colours without a leading '#'. Each use adds '#' before Color.parseColor.
     */
    public String backgroundColor, textColor, iconColor, dividerColor;

    @Override
    public final boolean handleBackPress() {
        LauncherUtils.popBackStackIfSingle(this.launcher);
        return true;
    }

    @Override
    public final boolean handleHomePress() {
        LauncherUtils.popFragmentAndRefresh(this.launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rows are [preview, label]; the preview comes from PreviewBitmapTask in keyboard mode.
     */
    public static final class KeyboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final HelpScreen screen;
        public final int previewWidth;
        public final int previewHeight;

        public KeyboardAdapter(HelpScreen screen) {
            this.screen = screen;
            // Integer arithmetic truncates. For a width of 1080 the preview is 1080*45/100 = 486
            // wide and 486*2/3 = 324 high, so two columns take 90% of the width and leave the rest
            // for margins.
            this.previewWidth = screen.screenWidth * 45 / 100;
            this.previewHeight = this.previewWidth * 2 / 3;
        }

        @Override
        public final int getItemCount() {
            return KEYBOARD_COUNT;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // One-based and final so the click listener below can capture it. Position 4 becomes
            // keyboard 5.
            final int number = position + 1;
            LinearLayout row = (LinearLayout) holder.itemView;
            ImageView preview = (ImageView) row.getChildAt(0);
            TextView label = (TextView) row.getChildAt(1);
            // The cache key is the number plus "_keyboard", for example "5_keyboard". The key is
            // looked up in ThumbnailCache and also passed to the task.
            String key = number + "_keyboard";
            Bitmap bitmap = ThumbnailCache.getInstance().get(key);
            if (bitmap != null) {
                preview.setImageBitmap(bitmap);
            } else {
                // On a cache miss the loading icon shows and a new task starts. Only the cache is
                // checked, so rebinding the same position before a thumbnail is cached starts
                // another task.
                preview.setImageResource(R.drawable.ic_loading);
                new PreviewBitmapTask(this, this.previewWidth, this.previewHeight, this.screen.context, this.screen.activity, null, 0).execute(new String[]{key});
            }
            label.setText(this.screen.context.getResources().getString(R.string.keyboard) + " " + number);
            // Holders are recycled, so the listener is set again on every bind and opens the
            // keyboard number of the current bind.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplyKeyboardFragment fragment = new ApplyKeyboardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("heading", screen.context.getResources().getString(R.string.keyboard));
                    bundle.putInt("keyboardNumber", number);
                    fragment.setArguments(bundle);
                    LauncherUtils.showFragment(screen.context, fragment);
                }
            });
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = this.screen.context;
            // The spacing unit is a sixtieth of the screen width. For 1080 it is 18, giving
            // margins of 9 on the sides and top, 18 below, and 9 of padding above the label.
            int unit = this.screen.screenWidth / 60;
            LinearLayout row = new LinearLayout(context);
            // -2 is wrap_content for both dimensions.
            RecyclerView.LayoutParams rowParams = new RecyclerView.LayoutParams(-2, -2);
            rowParams.setMargins(unit / 2, unit / 2, unit / 2, unit);
            row.setLayoutParams(rowParams);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView preview = new ImageView(context);
            preview.setLayoutParams(new LinearLayout.LayoutParams(this.previewWidth, this.previewHeight));
            row.addView(preview);
            TextView label = new TextView(context);
            label.setLayoutParams(new LinearLayout.LayoutParams(this.previewWidth, -2));
            label.setPadding(0, unit / 2, 0, 0);
            label.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(label, 12, this.screen.fontSize, this.screen.textColor, this.screen.typeface, Typeface.NORMAL);
            row.addView(label);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.activity = getActivity();
        this.launcher = (Launcher) this.activity;
        this.prefs = this.launcher.prefs;
        this.typeface = this.prefs.getTypeface();
        this.fontSize = this.prefs.getFontSize();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        LauncherUtils.applyLanguage(this.activity, this.prefs);
        // A fixed dark palette, regardless of the theme preferences read above.
        this.backgroundColor = "000000";
        this.textColor = "FFFFFF";
        this.iconColor = "D3D3D3";
        this.dividerColor = "282828";
        LauncherUtils.setSystemBarColors(this.activity, this.backgroundColor, this.backgroundColor);

        LinearLayout root = new LinearLayout(this.context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        LauncherUtils.attachClickHandler(root);

        // The bar height is an eighth of the width and the icon padding a quarter of that. For
        // 1080 the back icon is 135 px square with 33 px padding.
        int barHeight = this.screenWidth / 8;
        int padding = barHeight / 4;
        LinearLayout header = new LinearLayout(this.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, barHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(header);
        ImageView back = new ImageView(this.context);
        back.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + this.iconColor));
        back.setOnClickListener(new ClickDispatcher(this, 8));
        header.addView(back);
        TextView title = new TextView(this.context);
        // The title is given the full width with weight 1 and a right margin equal to the back
        // icon's width. The text therefore centres on the screen rather than on the space to the
        // right of the icon.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.screenWidth, barHeight, 1.0f);
        titleParams.setMargins(0, 0, barHeight, 0);
        title.setLayoutParams(titleParams);
        title.setText(this.context.getResources().getString(R.string.keyboard));
        LauncherUtils.styleTextView(title, 18, this.fontSize, this.textColor, this.typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title);
        RelativeLayout divider = new RelativeLayout(this.context);
        // Full width (-1, match_parent) and 1 px tall.
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        root.addView(divider);

        RecyclerView list = new RecyclerView(this.context, null);
        // Weight 1 with match_parent height fills the height left below the header and divider.
        // The width wraps the grid, and the gravity centres it.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-2, -1, 1.0f);
        listParams.gravity = Gravity.CENTER_HORIZONTAL;
        list.setLayoutParams(listParams);
        // Two columns, each cell sized by KeyboardAdapter.
        list.setLayoutManager(new GridLayoutManager(this.context, 2));
        // Built only here, after every field the adapter reads has been set above.
        list.setAdapter(new KeyboardAdapter(this));
        root.addView(list);
        return root;
    }
}
