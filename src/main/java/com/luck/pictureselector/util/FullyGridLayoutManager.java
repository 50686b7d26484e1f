/*
 * Adds only a constructor that passes every argument to GridLayoutManager, so layout and measuring
 * behave exactly as in the superclass.
 */
package com.luck.pictureselector.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView with wrap_content height inside a scrolling parent: the
 * grid measures all its rows (RecyclerView's auto-measure), so every item is shown and the parent
 * does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // spanCount is the number of columns in a vertical grid and of rows in a horizontal one.
        super(context, spanCount, orientation, reverseLayout);
    }
}
