/*
 * Holds the three child views of a theme cell and opens ApplyThemeFragment when the cell is
 * tapped. The constructor reads the children by index 0, 1 and 2, so it depends on ThemeAdapter
 * adding the preview, label and lock icon in that order. onClick copies the tags set in
 * onBindViewHolder into an argument bundle, under the keys that ApplyThemeFragment reads.
 */
package settings.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final ImageView icon;
    public final TextView label;
    public final ImageView lockIcon;
    public final ThemeAdapter adapter;

    public ThemeViewHolder(ThemeAdapter adapter, LinearLayout view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView) view.getChildAt(0);
        this.label = (TextView) view.getChildAt(1);
        this.lockIcon = (ImageView) view.getChildAt(2);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Unboxing to int throws if this view was never bound, because the number tag would then
        // be absent.
        int number = (Integer) v.getTag(R.string.TAG_THEME_NUMBER);
        String category = (String) v.getTag(R.string.TAG_THEME_CATEGORY);
        String locked = (String) v.getTag(R.string.TAG_THEME_LOCKED);
        Bundle args = new Bundle();
        args.putString("themeCategory", category);
        args.putInt("themeNumber", number);
        args.putString("isThemeLocked", locked);
        ApplyThemeFragment fragment = new ApplyThemeFragment();
        fragment.setArguments(args);
        LauncherUtils.showFragment(adapter.context, fragment);
    }
}
