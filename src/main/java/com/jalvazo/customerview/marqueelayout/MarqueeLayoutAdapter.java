/*
 * Holds the caller's list without copying it; MarqueeLayout asks getCount for the number of rows
 * and calls bindView once per inflated row, which hands that position's item to initView.
 */
package com.jalvazo.customerview.marqueelayout;

import android.view.View;

import java.util.List;

/**
 * Rows of a {@link MarqueeLayout}: each item is shown in a view inflated from getItemLayoutId()
 * and filled by initView.
 */
public abstract class MarqueeLayoutAdapter<T> {

    private final List<T> data;

    public MarqueeLayoutAdapter(List<T> data) {
        this.data = data;
    }

    public abstract int getItemLayoutId();

    public abstract void initView(View root, int position, T item);

    int getCount() {
        // A null list counts as empty, so no rows are made.
        return data == null ? 0 : data.size();
    }

    void bindView(View root, int position) {
        initView(root, position, data.get(position));
    }
}
