/*
 * Gives header and footer rows of a grid the full span passed in, while every other item takes one
 * column. The adapter is asked about each position.
 */
package com.jalvazo.customerview.xrefreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * 扩展SpanSizeLookUp，对Header和Footer占满全屏
 */

public class XSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    private BaseRecyclerAdapter adapter;
    private int mSpanSize = 1;

    public XSpanSizeLookup(BaseRecyclerAdapter adapter, int spanSize) {
        this.adapter = adapter;
        mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isFooter(position) || adapter.isHeader(position);
        // With spanSize 3, a header at position 0 returns 3 and an ordinary item returns 1.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
