/*
 * Supplies five preview pages to a pager. getItem makes a new SamplePage and passes its index in
 * the "val" argument; onCreateView reads it back to pick the page's colour and number. Each page
 * is built in code, a tinted vertical layout with the page number above a weighted 4×3 grid of
 * rounded squares, so a page change shows the transition.
 */
package app.launcher.grid;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The sample pages of the pager-animation preview: each page is a small home screen, a grid of
 * icon squares under its page number, so a page change shows the chosen transition.
 */
public final class AnimationPagerAdapter extends FragmentStatePagerAdapter {
    public static final int PAGE_COUNT = 5;
    public static final String[] PAGE_COLORS = {"#1BA1E2", "#E91E63", "#0BD318", "#F0A30A", "#AA00FF"};

    public AnimationPagerAdapter(FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public final Fragment getItem(int position) {
        SamplePage page = new SamplePage();
        Bundle bundle = new Bundle();
        // The index travels in the arguments, which a fragment keeps when it is re-created; a
        // field would not survive.
        bundle.putInt("val", position);
        page.setArguments(bundle);
        return page;
    }

    /**
     * One preview page; its index comes in the "val" argument.
     */
    public static final class SamplePage extends Fragment {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Without arguments the page falls back to index 0.
            int position = getArguments() != null ? getArguments().getInt("val") : 0;
            // The modulo keeps any index inside the five colours: position 6 would take the
            // second.
            int color = Color.parseColor(PAGE_COLORS[position % PAGE_COLORS.length]);
            LinearLayout page = new LinearLayout(getContext());
            // -1 is MATCH_PARENT, so the page fills the pager.
            page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER_HORIZONTAL);
            // The same hue at alpha 60 of 255 gives a faint tint behind the full-colour number and
            // squares.
            page.setBackgroundColor(Color.argb(60, Color.red(color), Color.green(color), Color.blue(color)));
            // Sizes follow screen width: 1080 pixels gives unit 18, so 18/36/18/18 padding,
            // 9-pixel margins and 18-pixel corners.
            int unit = getResources().getDisplayMetrics().widthPixels / 60;
            page.setPadding(unit, unit * 2, unit, unit);
            TextView number = new TextView(getContext());
            number.setText(String.valueOf(position + 1));
            number.setTextColor(color);
            number.setTextSize(28);
            number.setGravity(Gravity.CENTER);
            page.addView(number);
            // Four rows of three icon squares.
            for (int row = 0; row < 4; row++) {
                LinearLayout line = new LinearLayout(getContext());
                // Height 0 with weight 1 shares the space under the number equally among the four
                // rows.
                line.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
                line.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(line);
                for (int col = 0; col < 3; col++) {
                    View icon = new View(getContext());
                    // Width 0 with weight 1 splits each row into three equal columns; -1 fills the
                    // row's height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
                    params.setMargins(unit / 2, unit / 2, unit / 2, unit / 2);
                    icon.setLayoutParams(params);
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(color);
                    shape.setCornerRadius(unit);
                    icon.setBackground(shape);
                    line.addView(icon);
                }
            }
            return page;
        }
    }
}
