/*
 * Holds one flag, fixed at construction, that XRefreshLayout.setRefreshViewHolder reads to switch
 * pull-up load more on or off.
 */
package com.jalvazo.customerview.refreshlayout;

import android.content.Context;

/**
 * The look of an {@link XRefreshLayout}: the plain text header and footer, with or without the
 * load-more footer.
 */
public class XNormalRefreshViewHolder {

    private final boolean loadingMoreEnabled;

    public XNormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }
}
