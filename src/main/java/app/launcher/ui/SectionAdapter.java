/*
 * Shows apps grouped under letter headings. Each section row is a horizontal LinearLayout holding
 * a letter TextView and a nested RecyclerView of that section's apps. onCreateViewHolder builds
 * the row and picks a four-column grid or a single-column layout manager from layoutType.
 * onBindViewHolder sets the heading and attaches a fresh AppListAdapter over the section's apps.
 * Each section is a HashMap whose "SECTION_ALPHABET" entry is the heading and whose "SECTION_LIST"
 * entry is the app list, so the code that builds sections must use those keys.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paint.PaintUtils;
import app.util.IconConfig;
import app.util.ThemePrefs;

import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;


import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    public final List sections;

    public final int columnWidth;
    /** Colour of the app menus; the theme colour push replaces it. */
    public String label;
    public final Typeface typeface;
    public final String layoutType;
    public final String sectionLetter;
    public final ThemePrefs options;

    public final IconConfig settings;

    public SectionAdapter(Context context, Activity activity, LinkedList sections,int columnWidth, String label, ThemePrefs option, Typeface typeface, String layoutType, IconConfig settings,final String sectionLetter) {
        this.context = context;
        this.activity = activity;
        this.sections = sections;
        this.columnWidth = columnWidth;
        this.label = label;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.sectionLetter = sectionLetter;
        this.options = option;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseItemHolder, int i) {
        int adapterPosition;
        SectionHolder sectionHolder = (SectionHolder) baseItemHolder;
        // Uses the holder's live position, and skips the bind when it is -1 or out of range.
        int i2 = sectionHolder.getAdapterPosition();
        if (sections == null || i2 < 0 || i2 >= sections.size()) {
            return;
        }
        HashMap map = (HashMap) sections.get(i2);
        List list = (List) map.get("SECTION_LIST");
        String str = (String) map.get("SECTION_ALPHABET");
        sectionHolder.letterView.setText(str);
        if ("GRID_TYPE".equals(layoutType)) {
            // The nested adapter gets columnWidth as its item width in either layout.
            adapterPosition = columnWidth;
        } else {
            adapterPosition = columnWidth;
        }
        AppListAdapter appListAdapter;
        // Any layout type other than "GRID_TYPE" is passed to the nested adapter as "LIST_TYPE".
        if ("GRID_TYPE".equals(layoutType)) {
            appListAdapter = new AppListAdapter(context, activity, list, adapterPosition, label,options, typeface, "GRID_TYPE", settings);
        } else {
            appListAdapter = new AppListAdapter(context, activity, list, adapterPosition, label,options, typeface, "LIST_TYPE", settings);
        }
        // A new adapter is set on every bind, so a recycled row drops the previous section's apps.
        sectionHolder.appList.setAdapter(appListAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        int i2 = columnWidth / 100;
        int i3;
        LinearLayout linearLayout = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and wraps its
        // height.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Letter box height is letterHeightPercent of width, and its width is
        // letterWidthPercent of that height. width 200 at 40% and 50% gives 80 high and 40
        // wide.
        int rowLetterFontSize = settings.width*settings.letterHeightPercent/100;
        int width = rowLetterFontSize * settings.letterWidthPercent /100;

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,rowLetterFontSize);
        // The gap after the letter is 17% of width, e.g. 34 for 200.
        layoutParams.setMargins(0,0,settings.width * 17/100,0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // sectionLetter is the letter colour, hex without '#'; bind sets the heading text.
        PaintUtils.appendAndSetTextColor(new StringBuilder("#"), sectionLetter, textView);
        textView.setTypeface(typeface);
        // Unit 2 is scaled pixels, so the letter follows the user's font scale.
        textView.setTextSize(2, 25.0f);
        linearLayout.addView(textView);

        RecyclerView recyclerView2 = new RecyclerView(context, null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        recyclerView2.setLayoutParams(layoutParams2);
        linearLayout.addView(recyclerView2);
        RecyclerView.LayoutManager gridLayoutManager;
        // Grid sections get four columns and list sections get one.
        if (!"GRID_TYPE".equals(layoutType)) {
            i3 = 1;
            gridLayoutManager = new WrapContentGridLayoutManager(i3);
        } else {
            gridLayoutManager = new WrapContentGridLayoutManager(4);
        }
        ((LinearLayoutManager) gridLayoutManager).setOrientation(1);
        recyclerView2.setLayoutManager(gridLayoutManager);
        SectionHolder sectionHolder = new SectionHolder(linearLayout);
        // Children are read back by index, which relies on the letter being added before the
        // nested list.
        sectionHolder.letterView = (TextView) linearLayout.getChildAt(0);
        sectionHolder.appList = (RecyclerView) linearLayout.getChildAt(1);
        return sectionHolder;
    }
}
