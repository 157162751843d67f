/*
 * Toggles the hidden-apps lock setting stored in ThemePrefs when its view is tapped. If the lock
 * flag is set, the click clears it and confirms this in a toast. Otherwise it asks the keyguard to
 * confirm the user's device credential. When no secure lock screen exists, it instead fills the
 * static HiddenAppsFragment.overlayView with a black card explaining that a phone lock is needed,
 * with continue and cancel buttons. The credential result arrives through the activity's
 * onActivityResult under request code 241; this listener does not set the flag itself.
 */
package app.tornedor;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.registry.HiddenAppsFragment;
import app.launcher.bindapp.AppListAdapter;
import app.listeners.LauncherActionListener;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.touch.ColorBlockView;

import com.lw.hitechthemer.launcher.R;

public final class LockSetupClickListener implements View.OnClickListener {
    /**
     * Width in pixels that all card, text and button sizes in the no-lock card scale from.
     */
    public final int screenWidth;
    public final Activity activity;
    public final Context context;
    public final String accentColor;
    public final Typeface typeface;
    public final ThemePrefs prefs;

    public LockSetupClickListener(int screenWidth, FragmentActivity activity, Context context, Typeface typeface, ThemePrefs prefs, String accentColor) {
        this.prefs = prefs;
        this.context = context;
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.typeface = typeface;
        this.accentColor = accentColor;
    }

    @Override
    public final void onClick(View v) {
        ThemePrefs prefs = this.prefs;
        Context context = this.context;

            // A true flag means a lock is active, so this tap removes it; false starts setting one
            // up.
            if(prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
            prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
            Toast.makeText(context, context.getResources().getString(R.string.passRemoved), Toast.LENGTH_LONG).show();
            if (HiddenAppsFragment.overlayView != null) {
                HiddenAppsFragment.overlayView.setVisibility(View.GONE);
            }
        } else {
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            // If the keyguard service is unavailable, the click does nothing.
            if (keyguardManager != null) {
                // Confirming credentials needs a secure lock screen; without one,
                // createConfirmDeviceCredentialIntent returns null.
                if (keyguardManager.isKeyguardSecure()) {
                    Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                    AppListAdapter listener = HiddenAppsFragment.listener;
                    // Request code 241 identifies this confirmation when the result comes back to
                    // the activity; the overlay is hidden as the prompt opens.
                    activity.startActivityForResult(intent, 241);
                    if (HiddenAppsFragment.overlayView != null) {
                        HiddenAppsFragment.overlayView.setVisibility(View.GONE);
                    }
                } else {
                    // No device lock set: explain how to set one up.
                    HiddenAppsFragment.overlayView.removeAllViews();
                    ViewGroup overlay = HiddenAppsFragment.overlayView;
                    Typeface typeface = this.typeface;
                    int width = screenWidth;
                    // For a 1080 px screen: content width 864, card height 648, padding 18, and
                    // lMargin below 21 (1080 / 50 rounded down).
                    int contentWidth = width * 80 / 100;
                    int height = width * 60 / 100;
                    int padding = width / 60;
                    int fontSize = prefs.getFontSize();

                    // The card is as wide as the screen, centred in the overlay, and clickable so
                    // taps on it do not reach views beneath.
                    ColorBlockView cardLayout = new ColorBlockView(context, width, height, "000000");
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cardLayout.setLayoutParams(params);
                    cardLayout.setClickable(true);
                    cardLayout.setBackgroundColor(Color.parseColor("#000000"));

                    LinearLayout container = new LinearLayout(context);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(contentWidth, -2);
                    container.setLayoutParams(layoutParams);
                    // The rule is added after setLayoutParams but still applies, since the view
                    // keeps this same params object.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    container.setOrientation(LinearLayout.VERTICAL);
                    cardLayout.addView(container);

                    int lMargin = width / 50;


                    TextView noPassText = new TextView(context);
                    noPassText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2));
                    noPassText.setText(context.getResources().getString(R.string.noPassSet));
                    noPassText.setGravity(Gravity.CENTER);
                    // 10 dp is converted to pixels for the current density (30 px at density 3)
                    // and added to each line on top of the 1.2 multiplier.
                    float lineSpacing2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
                    noPassText.setLineSpacing(lineSpacing2, 1.2f);
                    LauncherUtils.styleTextView(noPassText, 16, fontSize, "ffffff", typeface, 0);
                    noPassText.setPadding(lMargin, lMargin * 3, lMargin, lMargin);
                    container.addView(noPassText);
                    // At most three lines are shown, so a longer message is cut off.
                    noPassText.setMaxLines(3);

                    TextView instructionText = new TextView(context);
                    instructionText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2));
                    instructionText.setText(context.getResources().getString(R.string.set_phone_lock));
                    instructionText.setGravity(Gravity.CENTER);
                    float lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
                    // The 0.8 multiplier spaces these lines more tightly than the 1.2 used for the
                    // heading.
                    instructionText.setLineSpacing(lineSpacing, 0.8f);
                    LauncherUtils.styleTextView(instructionText, 14, fontSize, "ffffff", typeface, 0);
                    instructionText.setPadding(lMargin, lMargin * 2, lMargin, lMargin);
                    container.addView(instructionText);
                    instructionText.setMaxLines(3);

                    LinearLayout buttonContainer = new LinearLayout(context);
                    buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    container.addView(buttonContainer);
                    // Button row padding is 72 px above and 54 px below for a 1080 px screen.
                    buttonContainer.setPadding(0, padding * 4, 0, padding * 3);
                    buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
                    buttonContainer.setGravity(Gravity.CENTER);

                    TextView continueBtnText = new TextView(context);
                    // Each button is a quarter of the screen wide (270 px at 1080); the X offsets
                    // of minus and plus 5% (54 px) push the two buttons apart from the centred
                    // row.
                    continueBtnText.setLayoutParams(new LinearLayout.LayoutParams((int) (((double) screenWidth * 25) / 100), ViewGroup.LayoutParams.WRAP_CONTENT));
                    continueBtnText.setText(context.getResources().getString(R.string.continu));
                    continueBtnText.setGravity(Gravity.CENTER_HORIZONTAL);
                    LauncherUtils.styleTextView(continueBtnText, 14, fontSize, "ffffff", typeface, 0);
                    continueBtnText.setPadding(lMargin, lMargin, lMargin, lMargin);
                    buttonContainer.addView(continueBtnText);
                    continueBtnText.setX((float) (-screenWidth * 5) / 100);
                    // Continue hands off to LauncherActionListener with argument 2.
                    continueBtnText.setOnClickListener(new LauncherActionListener(activity, context, 2));

                    // Both buttons get the same rounded background, with padding / 6 (3 px at
                    // 1080) and 8 passed alongside accentColor.
                    LauncherUtils.setRoundedBackground(continueBtnText, "00000000", accentColor, padding / 6, 8);

                    TextView cancelTextView = new TextView(context);
                    cancelTextView.setLayoutParams(new LinearLayout.LayoutParams((int) (((double) screenWidth * 25) / 100), ViewGroup.LayoutParams.WRAP_CONTENT));
                    cancelTextView.setText(context.getResources().getString(R.string.cancel));
                    cancelTextView.setGravity(Gravity.CENTER);
                    cancelTextView.setX((float) (screenWidth * 5) / 100);
                    LauncherUtils.styleTextView(cancelTextView, 14, fontSize, "ffffff", typeface, 0);
                    cancelTextView.setPadding(lMargin, lMargin, lMargin, lMargin);

                    buttonContainer.addView(cancelTextView);
                    LauncherUtils.setRoundedBackground(cancelTextView, "00000000", accentColor, padding / 6, 8);
                    // Cancel removes only this card and hides the overlay, leaving the lock flag
                    // untouched.
                    cancelTextView.setOnClickListener(view -> {
                        overlay.removeView(cardLayout);
                        overlay.setVisibility(View.GONE);
                    });

                    // The card is attached last, after all its children are built.
                    overlay.addView(cardLayout);
                }
            }
        }
    }
}
