/*
 * Click handler that sends the owner's pager to page 0 for mode 0 and to page 2 for any other
 * mode. The pager must be set before any click, since it is used without a null check.
 */
package app.home.layout;

import android.view.View;

public final class SlotClickListener implements View.OnClickListener {

    public final HomePage owner;
    public final int mode;

    public SlotClickListener(HomePage owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                owner.config.viewPager.setCurrentItem(0);
                return;
            default:
                owner.config.viewPager.setCurrentItem(2);
                return;
        }
    }
}
