/*
 * Handles taps on a keypad that fills a four-slot code on a PaintFragment page. Each listener is
 * bound to one button index, and onClick maps that index to appending a digit, refreshing the
 * input or clearing the last filled slot. It then plays the image_click animation on the tapped
 * view.
 */
package app.recovery;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.hitechthemer.launcher.R;

import app.paint.PaintFragment;
import app.paint.PaintUtils;

public final class DigitClickListener implements View.OnClickListener {

    /**
     * This is a button index, not the value entered: 1 enters "0", 3 to 10 enter "1" to "8", 0
     * only refreshes, 2 deletes, and any other value enters "9".
     */
    public final int digit;
    public final PaintFragment page;

    public DigitClickListener(PaintFragment page, int digit) {
        this.digit = digit;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns, so no case falls through into the next.
        switch (digit) {
            // Index 0 appends nothing; it only refreshes the input and animates.
            case 0:
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 1:
                PaintFragment.appendDigit(page, "0");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 2:
                // Unlike the digit cases, refreshInput runs here before the slot is cleared.
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                // Clear the last filled digit slot
                if (!PaintUtils.textEquals(page.fourthDigit, "_")) {
                    page.fourthDigit.setText("_");
                } else if (!PaintUtils.textEquals(page.thirdDigit, "_")) {
                    page.thirdDigit.setText("_");
                } else if (!PaintUtils.textEquals(page.secondDigit, "_")) {
                    page.secondDigit.setText("_");
                } else if (!PaintUtils.textEquals(page.firstDigit, "_")) {
                    page.firstDigit.setText("_");
                }
                return;
            case 3:
                PaintFragment.appendDigit(page, "1");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 4:
                PaintFragment.appendDigit(page, "2");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 5:
                PaintFragment.appendDigit(page, "3");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 6:
                PaintFragment.appendDigit(page, "4");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 7:
                PaintFragment.appendDigit(page, "5");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 8:
                PaintFragment.appendDigit(page, "6");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 9:
                PaintFragment.appendDigit(page, "7");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            case 10:
                PaintFragment.appendDigit(page, "8");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
            // Reached by index 11 and by any index outside 0..10, including negatives, all of
            // which enter "9".
            default:
                PaintFragment.appendDigit(page, "9");
                PaintFragment.refreshInput(page);
                view.startAnimation(AnimationUtils.loadAnimation(page.context, R.anim.image_click));
                return;
        }
    }
}
