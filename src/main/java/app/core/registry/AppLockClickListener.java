/*
 * Handles clicks on the hidden-apps screen, and the mode fixed at construction picks one of two
 * actions. Mode 0 hides appListView and shows the hidden-apps RecyclerView with a new
 * AppListAdapter, built from the fragment's styling fields, and one dark divider. Every other mode
 * builds a bordered black popup holding one label that offers to set or remove a lock password,
 * and shows it in the fragment's static overlayView. All data comes from the HiddenAppsFragment
 * passed in, so its fields must be filled before a click arrives.
 */
package app.core.registry;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lw.hitechthemer.launcher.R;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.tornedor.AppListAdapter;
import app.tornedor.LockSetupClickListener;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

public final class AppLockClickListener implements View.OnClickListener {

    /**
     * 0 shows the hidden-apps list; every other value opens the lock popup.
     */
    public final int mode;
    public final HiddenAppsFragment owner;
    public final Context context;

    public AppLockClickListener(HiddenAppsFragment ref, Context context, int type) {
        mode = type;
        owner = ref;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.appListView.setVisibility(View.GONE);
                // The adapter is rebuilt on each click from the fragment's current appItems and
                // styling values.
                final AppListAdapter adapter = new AppListAdapter(context, owner.activity, owner.appItems, owner.screenWidth, owner.shapeWidth, owner.shapeHeight, owner.iconShapeNumber, owner.iconMaskName, owner.imageWidth, owner.imageHeight, owner.fontWeight, owner.typeface, owner.textColor);
                owner.hiddenAppsList.setAdapter(adapter);
                final DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                Drawable divider = owner.resources.getDrawable(R.drawable.custom_divider_dark);
                // A missing divider drawable makes the click throw IllegalArgumentException, and
                // the decoration is never added.
                if (divider == null) {
                    throw new IllegalArgumentException("Drawable cannot be null.");
                } else {
                    itemDecoration.setDrawable(divider);
                    // Walking from the last index down keeps the remaining indices valid while
                    // removing. Clearing old DividerItemDecorations first stops repeated clicks
                    // from stacking one divider per click.
                    for (int i = owner.hiddenAppsList.getItemDecorationCount() - 1; i >= 0; i--) {
                        if (owner.hiddenAppsList.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                            owner.hiddenAppsList.removeItemDecorationAt(i);
                        }
                    }
                    owner.hiddenAppsList.addItemDecoration(itemDecoration);
                }
                // The list is shown while emptyText and addButton are hidden; MenuClickListener
                // mode 0 reverses this by hiding the list and showing addButton again.
                owner.hiddenAppsList.setVisibility(View.VISIBLE);
                owner.emptyText.setVisibility(View.GONE);
                owner.addButton.setVisibility(View.GONE);
                break;

            default:
                final Context context = this.context;
                final FragmentActivity activity = owner.activity;
                final int gridW_fullScreen = owner.screenWidth;
                final ThemePrefs prefs = owner.prefs;
                final Typeface typeface = owner.typeface;
                final String installedIconPackName = owner.iconPackName;
                final int fontWeight = owner.fontWeight;

                LinearLayout containerParentLayout = new LinearLayout(context);
                // The popup is half the screen width, and its padding is screenWidth / 50 with
                // integer division. For example, 1080 gives 540 px wide and 21 px padding.
                final int width = gridW_fullScreen / 2;
                LinearLayout.LayoutParams parentLinearLayoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                containerParentLayout.setLayoutParams(parentLinearLayoutParams);
                containerParentLayout.setOrientation(LinearLayout.VERTICAL);
                final GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(0);
                gradientDrawable.setColor(Color.parseColor("#000000"));
                // A 3 px white stroke draws the border around the black box with square corners.
                gradientDrawable.setStroke(3, Color.parseColor("#ffffff"));
                containerParentLayout.setBackgroundDrawable(gradientDrawable);

                int paddingWidth = gridW_fullScreen / 50;
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(tv_params);
                // The label starts from the stored lock flag: removePass when the flag is true,
                // setPass otherwise.
                if (prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    PaintUtils.setTextFromResource(context, R.string.removePass, tv);
                } else {
                    PaintUtils.setTextFromResource(context, R.string.setPass, tv);
                }
                KeyguardManager mKeyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                if (mKeyguardManager != null) {
                    // When the keyguard is not secure, the stored flag is reset to false and the
                    // label is forced back to setPass, so the popup never offers removal in that
                    // case. A null KeyguardManager leaves the flag as stored.
                    if (!mKeyguardManager.isKeyguardSecure()) {
                        prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
                        PaintUtils.setTextFromResource(context, R.string.setPass, tv);
                    }
                }
                tv.setGravity(Gravity.CENTER);
                LauncherUtils.styleTextView(tv, 16, fontWeight, "ffffff", typeface, Color.TRANSPARENT);
                tv.setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
                containerParentLayout.addView(tv);
                // Tapping the label hands off to LockSetupClickListener with the same width,
                // activity, typeface, prefs and icon pack name.
                tv.setOnClickListener(new LockSetupClickListener(gridW_fullScreen, activity, context, typeface, prefs, installedIconPackName));

                // Both offsets come from screen width: x = screenWidth / 2 and y = screenWidth /
                // 6, for example 540 and 180 for 1080.
                containerParentLayout.setX((float) owner.screenWidth / 2);
                containerParentLayout.setY((float) owner.screenWidth / 6);

                // Clearing overlayView first keeps only one popup after repeated clicks. The field
                // is static, so every fragment instance shares it.
                HiddenAppsFragment.overlayView.removeAllViews();
                HiddenAppsFragment.overlayView.addView(containerParentLayout);
                HiddenAppsFragment.overlayView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
