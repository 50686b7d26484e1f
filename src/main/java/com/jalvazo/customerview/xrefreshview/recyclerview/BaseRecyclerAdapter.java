/*
 * Position checks for optional header and footer rows. A non-null headerView makes position 0 the
 * header, and a non-null footerView makes position getItemCount() - 1 the footer.
 */
package com.jalvazo.customerview.xrefreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView adapter that may show a header view as its first row and a footer view as its last
 * one (set by the subclass); {@link XSpanSizeLookup} lets those rows span the whole grid.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected View headerView;
    protected View footerView;

    public boolean isHeader(int position) {
        return headerView != null && position == 0;
    }

    public boolean isFooter(int position) {
        // Correct only when getItemCount already counts the footer row, so the subclass must
        // include it.
        return footerView != null && position == getItemCount() - 1;
    }
}
