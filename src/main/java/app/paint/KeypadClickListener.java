/*
 * Turns a tap on one keypad button into an action on its PaintFragment, choosing the action by the
 * id fixed at construction. Digit buttons pass a character to PaintFragment.appendDigit, then call
 * refreshInput and play the image_click animation on the tapped view. The erase button resets one
 * of the fragment's four digit slots to "_". The remaining ids finish the activity or pop the
 * launcher's back stack.
 */
package app.paint;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;

/**
 * Maps keypad button ids to actions on a PaintFragment: ids 0, 2 and 6 to 12 enter digits, 3
 * erases, 1, 4 and 5 leave.
 */
public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Digits do not follow id order: 0 gives "9", 2 gives "0", 6 through 12 give "1" through "7",
     * and every other id gives "8".
     */
    public final int buttonId;
    /**
     * Every branch reads this fragment's digit slots, context, activity or launcher with no null
     * check, so it must be non-null.
     */
    public final PaintFragment owner;

    /**
     * Argument order is fragment first, then id, the reverse of the field order.
     */
    public KeypadClickListener(PaintFragment taskRef, int id) {
        this.buttonId = id;
        this.owner = taskRef;
    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonId) {
            case 0:
                PaintFragment.appendDigit(this.owner, "9");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 1:
                // The result of getActivity() is used directly, so the fragment must still be
                // attached. Input is refreshed and the view animated after finish() has been
                // requested.
                this.owner.getActivity().finish();
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 2:
                PaintFragment.appendDigit(this.owner, "0");
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                PaintFragment.refreshInput(this.owner);
                return;
            case 3:
                // Erases from the right by clearing the last slot that is not "_". With slots 1,
                // 2, _, _ a tap resets the second slot; when all four are already "_" nothing
                // changes. Here refreshInput runs before the erase, whereas digit branches call it
                // after appending.
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                PaintFragment.refreshInput(this.owner);
                if (!PaintUtils.textEquals(this.owner.fourthDigit, "_")) {
                    this.owner.fourthDigit.setText("_");
                } else if (!PaintUtils.textEquals(this.owner.thirdDigit, "_")) {
                    this.owner.thirdDigit.setText("_");
                } else if (!PaintUtils.textEquals(this.owner.secondDigit, "_")) {
                    this.owner.secondDigit.setText("_");
                } else if (!PaintUtils.textEquals(this.owner.firstDigit, "_")) {
                    this.owner.firstDigit.setText("_");
                }
                return;
            case 4:
                // popBackStackIfSingle is called twice here and once for id 5. Neither branch
                // refreshes input or plays the click animation.
                LauncherUtils.popBackStackIfSingle(this.owner.launcher);
                LauncherUtils.popBackStackIfSingle(this.owner.launcher);
                return;
            case 5:
                LauncherUtils.popBackStackIfSingle(this.owner.launcher);
                return;
            case 6:
                PaintFragment.appendDigit(this.owner, "1");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 7:
                PaintFragment.appendDigit(this.owner, "2");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 8:
                PaintFragment.appendDigit(this.owner, "3");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 9:
                PaintFragment.appendDigit(this.owner, "4");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 10:
                PaintFragment.appendDigit(this.owner, "5");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 11:
                PaintFragment.appendDigit(this.owner, "6");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 12:
                PaintFragment.appendDigit(this.owner, "7");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            // This branch catches every id not listed above, negatives
            // included.
            default:
                // For example, id 13 types "8", so any id the switch does not name acts as a digit
                // key rather than doing nothing.
                PaintFragment.appendDigit(this.owner, "8");
                PaintFragment.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
        }
    }
}
