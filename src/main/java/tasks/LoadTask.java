package tasks;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.db.LauncherDatabase;

import java.util.ArrayList;

import settings.theme.ThemeAdapter;
import settings.theme.ThemeFragment;

/**
 * Reads the TAB_THEME rows off the main thread, then shows them in the theme screen as a
 * two-column grid of ThemeAdapter cards below the header.
 */
public final class LoadTask extends AsyncTask<Void, Void, ArrayList> {
    public final ThemeFragment fragment;

    public LoadTask(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ArrayList doInBackground(Void... params) {
        ArrayList themes = new ArrayList();
        LauncherDatabase.getInstance().loadThemes(themes);
        return themes;
    }

    @Override
    public final void onPostExecute(ArrayList themes) {
        ThemeFragment fragment = this.fragment;
        // The screen was closed while the rows were read.
        if (fragment.getContext() == null || fragment.rootLayout == null) {
            return;
        }
        fragment.items = themes;
        RecyclerView recyclerView = new RecyclerView(fragment.context, null);
        // Weight 1 lets the grid fill the height left below the header.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1, 1.0f);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(params);
        // Each card is 40 percent of the width plus its padding, so two fit in a row.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.context, 2));
        recyclerView.setAdapter(new ThemeAdapter(fragment.context, fragment.activity, themes, fragment.screenWidth,
                fragment.screenHeight, fragment.textSizeUnit, fragment.typeface, fragment.textColor,
                fragment.accentColor, fragment.themeStore));
        fragment.rootLayout.addView(recyclerView);
    }
}
