/*
 * Adapts XRefreshView to a delegate interface. setDelegate installs a listener that forwards each
 * refresh start and each load-more start to the delegate. When the delegate declines to load more,
 * the listener closes the footer at once. setRefreshViewHolder copies the holder's flag into
 * setPullLoadEnable, and the two end methods forward to stopRefresh and to a successful
 * stopLoadMore.
 */
package com.jalvazo.customerview.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvazo.customerview.xrefreshview.XRefreshView;

/**
 * Pull to refresh / load more layout driven by a delegate: the same gestures as
 * {@link XRefreshView}, reported to {@link XRefreshLayoutDelegate}. Load more is on only when the
 * refresh view holder enables it.
 */
public class XRefreshLayout extends XRefreshView {

    public XRefreshLayout(Context context) {
        super(context);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any listener set before. The delegate must not be null, because both callbacks call
     * it without a check.
     */
    public void setDelegate(final XRefreshLayoutDelegate delegate) {
        setXRefreshViewListener(new SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                delegate.onXRefreshLayoutBeginRefreshing(XRefreshLayout.this);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // false: the delegate has nothing more to load, so the footer closes at once.
                if (!delegate.onXRefreshLayoutBeginLoadingMore(XRefreshLayout.this)) {
                    stopLoadMore(true);
                }
            }
        });
    }

    public void setRefreshViewHolder(XNormalRefreshViewHolder holder) {
        setPullLoadEnable(holder.isLoadingMoreEnabled());
    }

    public void endRefreshing() {
        stopRefresh();
    }

    /**
     * Always reports success, so the footer is hidden at once and the failure notice never shows.
     */
    public void endLoadingMore() {
        stopLoadMore(true);
    }

    public interface XRefreshLayoutDelegate {

        void onXRefreshLayoutBeginRefreshing(XRefreshLayout refreshLayout);

        /** @return true when loading more has started, false when there is nothing to load */
        boolean onXRefreshLayoutBeginLoadingMore(XRefreshLayout refreshLayout);
    }
}
