/*
 * Routes a click by its action code. Code 2 closes a Snackbar. Code 4 opens a change-city panel in
 * the weather screen's left panel, or shows a connect-to-internet snackbar when there is no
 * network. The panel is built from WeatherFragment's static context, strings, typeface, text mode
 * and colour code. Its widgets are stored in UiUtils' static fields, which each new panel
 * overwrites.
 */
package app.home.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lw.hitechthemer.launcher.R;

import app.launcher.bindapp.ActionClickListener;
import app.res.ResourceProvider;
import app.ui.UiUtils;
import app.ui.handlers.OverlayDismissListener;
import app.ui.handlers.SearchResetWatcher;
import app.ui.handlers.WeatherFragment;
import app.util.LauncherUtils;
import app.util.ThemeState;

/**
 * action 2 dismisses the Snackbar given as target. action 4 opens the change-city panel of the
 * weather screen, with target the RelativeLayout that shows the no-network warning. Other actions
 * do nothing.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * The object's type must match the action: a Snackbar for 2 and a RelativeLayout for 4. A
     * mismatch throws ClassCastException at click time.
     */
    public final Object target;
    public final int action;

    public ClickHandler(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 2:
                ((Snackbar) target).dismiss();
                break;
            case 4:
                // Connectivity is checked on each click, not when the handler is created.
                if (LauncherUtils.isNetworkConnected(WeatherFragment.context)) {
                    showCityPanel();
                } else {
                    String msg = WeatherFragment.strings.getString(R.string.connectToInternet);
                    // The snackbar is placed in the target layout and given the same savedCode
                    // that the OK button later uses as its colour. No panel is built on this path.
                    LauncherUtils.showSnackbar(WeatherFragment.context, (RelativeLayout) target, msg, WeatherFragment.savedCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the panel in the weather dialog layer, which is UiUtils.containerLayout, so the OK
     * action hides the whole layer while the city loads. Cancel clears and hides the layer.
     */
    public static void showCityPanel() {
        Context context = WeatherFragment.context;
        ResourceProvider strings = WeatherFragment.strings;
        Typeface typeface = WeatherFragment.typeface;
        int textMode = WeatherFragment.textMode;
        // The padding unit is a fortieth of the screen width, and the box is six units narrower
        // than the screen. For width 1080, p is 27 and the box is 918 px wide.
        int p = WeatherFragment.screenWidth / 40;
        int w = WeatherFragment.screenWidth - 6 * p;

        // Clearing the layer first stops repeated clicks from stacking panels in it.
        ThemeState.leftPanel.removeAllViews();
        UiUtils.containerLayout = ThemeState.leftPanel;

        LinearLayout box = new LinearLayout(context);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(2 * p, 2 * p, 2 * p, p);
        // Making the box clickable lets it consume taps inside it, so they do not reach the layer
        // behind.
        box.setClickable(true);
        box.setBackgroundColor(Color.WHITE);

        // The heading, input field, status line and counter row are stored in UiUtils statics,
        // replacing those of any earlier panel.
        UiUtils.summaryView = new TextView(context);
        UiUtils.summaryView.setText(strings.getString(R.string.changeCity));
        UiUtils.summaryView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(UiUtils.summaryView, 24, textMode, "000000", typeface, 0);
        box.addView(UiUtils.summaryView);

        UiUtils.inputField = new EditText(context);
        UiUtils.inputField.setSingleLine(true);
        UiUtils.inputField.setHint(strings.getString(R.string.enterCityName));
        LauncherUtils.styleTextView(UiUtils.inputField, 18, textMode, "000000", typeface, 0);
        UiUtils.inputField.addTextChangedListener(new SearchResetWatcher());
        box.addView(UiUtils.inputField);

        // This view starts GONE, and so does the counter row below it. Nothing in this method
        // makes either one visible.
        UiUtils.titleView = new TextView(context);
        UiUtils.titleView.setVisibility(View.GONE);
        LauncherUtils.styleTextView(UiUtils.titleView, 14, textMode, "000000", typeface, 0);
        box.addView(UiUtils.titleView);

        UiUtils.rowLayout = new LinearLayout(context);
        UiUtils.rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        UiUtils.rowLayout.setVisibility(View.GONE);
        UiUtils.counterView = new TextView(context);
        LauncherUtils.styleTextView(UiUtils.counterView, 12, textMode, "80000000", typeface, 0);
        UiUtils.rowLayout.addView(UiUtils.counterView);
        UiUtils.hintView = new TextView(context);
        UiUtils.hintView.setPadding(p, 0, 0, 0);
        LauncherUtils.styleTextView(UiUtils.hintView, 12, textMode, "80000000", typeface, 0);
        UiUtils.rowLayout.addView(UiUtils.hintView);
        box.addView(UiUtils.rowLayout);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, p, 0, 0);
        box.addView(buttons);

        TextView cancel = new TextView(context);
        cancel.setText(strings.getString(R.string.cancel));
        cancel.setPadding(p, p, p, p);
        LauncherUtils.styleTextView(cancel, 16, textMode, "000000", typeface, 0);
        cancel.setOnClickListener(new OverlayDismissListener(0));
        buttons.addView(cancel);

        TextView ok = new TextView(context);
        ok.setText(strings.getString(R.string.ok));
        ok.setPadding(p, p, p, p);
        LauncherUtils.styleTextView(ok, 16, textMode, WeatherFragment.savedCode, typeface, 0);
        // OK hands off to ActionClickListener with action code 4, the same code this handler used
        // to open the panel.
        ok.setOnClickListener(new ActionClickListener(context, WeatherFragment.activity, strings, 4));
        buttons.addView(ok);

        // The box is added and the layer shown only after every child is built, so the panel
        // appears complete.
        ThemeState.leftPanel.addView(box);
        ThemeState.leftPanel.setVisibility(View.VISIBLE);
        // The city field takes focus last, once it is attached to a visible layer.
        UiUtils.inputField.requestFocus();
    }
}
