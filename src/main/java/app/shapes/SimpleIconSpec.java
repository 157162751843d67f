package app.shapes;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The "gate" pager transition: the pages stay in place and swing open like two gate wings, the
 * left page turning on its left edge and the right page on its right edge.
 */
public class SimpleIconSpec implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        if (position < -1) {    // [-Infinity;-1)
            page.setAlpha(0);
        } else if (position <= 0) {    // [-1;0]
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(90 * Math.abs(position));
        } else if (position <= 1) {    // (0;1]
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setRotationY(-90 * Math.abs(position));
        } else {    // (1;+Infinity]
            page.setAlpha(0);
        }
    }
}
