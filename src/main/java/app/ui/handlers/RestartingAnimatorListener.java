/*
 * Chains animations: when the observed animation ends, it starts the stored ObjectAnimator, which
 * makes a loop if the listener is attached to that same animator.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * Animator listener that starts the given animator whenever the
 * observed animation ends.
 */
public final class RestartingAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final ObjectAnimator animator;

    public RestartingAnimatorListener(ObjectAnimator animator, int mode) {
        super();
        this.mode = mode;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // All three branches take the same steps, so mode does not change what happens.
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                animator.start();
                break;

            case 1:
                super.onAnimationEnd(animation);
                animator.start();
                break;

            default:
                super.onAnimationEnd(animation);
                animator.start();
                break;
        }
    }
}
