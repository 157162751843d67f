package app.paint;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechthemer.launcher.R;

import app.util.LauncherUtils;

/**
 * Maps keypad button ids to actions on an InvalidateTask: ids 0, 2 and 6 to 12 enter digits, 3
 * erases, 1, 4 and 5 leave.
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final int buttonId;
    public final InvalidateTask owner;

    public KeypadClickListener(InvalidateTask taskRef, int id) {
        this.buttonId = id;
        this.owner = taskRef;
    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonId) {
            // Id 0 enters "9", and id 2 enters "0"; ids 6 to 12 enter "1" to "7", and any other
            // unlisted id enters "8".
            case 0:
                InvalidateTask.appendDigit(this.owner, "9");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 1:
                // Finishes the whole host activity, not just this screen.
                this.owner.getActivity().finish();
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 2:
                InvalidateTask.appendDigit(this.owner, "0");
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                InvalidateTask.refreshInput(this.owner);
                return;
            // Here refreshInput runs before a slot is cleared, not after the change as in the
            // digit cases.
            case 3:
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                InvalidateTask.refreshInput(this.owner);
                // Erases from the last slot backward, treating "_" as empty; when all four show
                // "_" nothing changes.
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
                // Two pops, where id 5 pops once.
                LauncherUtils.popBackStackIfSingle(this.owner.launcher);
                LauncherUtils.popBackStackIfSingle(this.owner.launcher);
                return;
            case 5:
                LauncherUtils.popBackStackIfSingle(this.owner.launcher);
                return;
            case 6:
                InvalidateTask.appendDigit(this.owner, "1");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 7:
                InvalidateTask.appendDigit(this.owner, "2");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 8:
                InvalidateTask.appendDigit(this.owner, "3");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 9:
                InvalidateTask.appendDigit(this.owner, "4");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 10:
                InvalidateTask.appendDigit(this.owner, "5");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 11:
                InvalidateTask.appendDigit(this.owner, "6");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            case 12:
                InvalidateTask.appendDigit(this.owner, "7");
                InvalidateTask.refreshInput(this.owner);
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
                return;
            // This branch calls no refreshInput and catches every id not listed above, negatives
            // included.
            default:
                InvalidateTask.appendDigit(this.owner, "8");
                view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
        }
    }
}
