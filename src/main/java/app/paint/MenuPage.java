package app.paint;

import android.os.Bundle;
import android.view.View;

import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;

/**
 * Clicks of the reset-password screen. 0 (the error hint) hides the hint, 1 (next) checks the
 * answer against pref_key__saved_security_answer, 2 (back) leaves the screen. A right answer opens
 * the PIN screen to set a new password; a wrong or empty one is refused and the hint shows.
 */
public final class MenuPage implements View.OnClickListener {
    public final ResetPasswordFragment fragment;
    public final int action;

    public MenuPage(ResetPasswordFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ResetPasswordFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.answerHint.setVisibility(View.GONE);
                return;
            case 1: {
                String answer = fragment.answerInput.getText().toString();
                String savedAnswer = fragment.themeConfig.getString(R.string.pref_key__saved_security_answer, null);
                if (answer.equals("") || savedAnswer == null || !answer.equals(savedAnswer)) {
                    fragment.answerHint.setVisibility(View.VISIBLE);
                    return;
                }
                fragment.answerHint.setVisibility(View.GONE);
                LauncherUtils.hideKeyboard(fragment.activity);
                PaintFragment pinFragment = new PaintFragment();
                Bundle bundle = new Bundle();
                bundle.putString("action", "reset");
                pinFragment.setArguments(bundle);
                LauncherUtils.showFragment(fragment.context, pinFragment);
                return;
            }
            default:
                LauncherUtils.popBackStackIfSingle(fragment.launcher);
        }
    }
}
