package com.lw.hitechthemer.launcher.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical GridLayoutManager for lists whose data is replaced while they are on screen. A layout
 * pass that meets an adapter already changed under it is skipped instead of crashing; the next
 * notify lays the list out again.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    /** The manager does not use a Context, so most lists make it from the span count alone. */
    public WrapContentGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentGrid", "layout skipped: " + e.getMessage());
        }
    }
}
