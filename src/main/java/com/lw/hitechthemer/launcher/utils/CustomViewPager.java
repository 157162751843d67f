package com.lw.hitechthemer.launcher.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.transition.DurationScroller;

/**
 * The launcher's page pager. Swiping can be turned off (while the drawer panel is open), the page
 * transition is chosen by number in the settings, and a DurationScroller put in by reflection
 * slows page changes down.
 */
public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;
    public DurationScroller durationScroller;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * Draws the pages with the given transition, in reverse drawing order as page transformers
     * that overlap pages need.
     */
    public void setAnimationType(ViewPager.PageTransformer transformer) {
        setPageTransformer(true, transformer);
    }

    /** Without a DurationScroller in place the pager keeps its normal speed. */
    public void setScrollDurationFactor(double factor) {
        if (this.durationScroller != null) {
            this.durationScroller.scrollDurationFactor = factor;
        }
    }
}
