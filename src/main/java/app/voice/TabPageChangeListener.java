/*
 * Recolours five BoardView tabs when the ViewPager page changes: the selected tab gets the colour
 * held in LauncherScreen.state.fontPath and the rest turn white. It also records the page index in
 * PermissionUtils.currentIndex. Only page selection is handled; the two scroll callbacks do
 * nothing.
 */
package app.voice;

import app.board.BoardView;
import androidx.viewpager.widget.ViewPager;
import utils.PermissionUtils;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LauncherScreen app;
    public final BoardView fourthTab;
    public final BoardView fifthTab;
    public final BoardView secondTab;
    public final BoardView thirdTab;
    public final BoardView firstTab;

    /**
     * The parameters come in fourth, fifth, second, third, first order, so callers must follow
     * that order rather than tab order.
     */
    public TabPageChangeListener(LauncherScreen _app, BoardView fourth, BoardView fifth, BoardView second, BoardView third,BoardView first) {
        app = _app;
        fourthTab=fourth;
        fifthTab=fifth;
        secondTab=second;
        thirdTab=third;
        firstTab=first;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int pos) {
        // Reset every tab to white, then highlight the selected one
        fourthTab.setColor("ffffff");
        fifthTab.setColor("ffffff");
        secondTab.setColor("ffffff");
        thirdTab.setColor("ffffff");
        firstTab.setColor("ffffff");
        // A position outside 0 to 4 leaves every tab white and currentIndex unchanged.
        switch(pos){
            case 0:
                PermissionUtils.currentIndex = 0;
                firstTab.setColor(LauncherScreen.state.fontPath);
                break;
            case 1:
                PermissionUtils.currentIndex = 1;
                secondTab.setColor(LauncherScreen.state.fontPath);
                break;
            case 2:
                PermissionUtils.currentIndex = 2;
                thirdTab.setColor(LauncherScreen.state.fontPath);
                break;
            case 3:
                PermissionUtils.currentIndex = 3;
                fourthTab.setColor(LauncherScreen.state.fontPath);
                break;
            case 4:
                PermissionUtils.currentIndex = 4;
                fifthTab.setColor(LauncherScreen.state.fontPath);
                break;
        }
    }
}
