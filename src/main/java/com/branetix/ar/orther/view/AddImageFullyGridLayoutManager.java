/*
 * A grid layout manager that measures its own height from all its rows, so the RecyclerView gets
 * its full content height in one pass. onMeasure gives every item the width of one column,
 * measures it with unlimited height, keeps the tallest item per row, and adds the row heights plus
 * vertical padding. An EXACTLY height spec from the parent overrides the computed value.
 */
package com.branetix.ar.orther.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 放在 ScrollView 里的图片网格：测量时量出全部行的高度，让 RecyclerView 一次完整展开（只按纵向网格计算）。
 */
public class AddImageFullyGridLayoutManager extends GridLayoutManager {

    public AddImageFullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turning auto-measure off makes RecyclerView call the onMeasure override below.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int spanCount = getSpanCount();
        // For example, a width of 1080 with no padding and spanCount 3 gives cells 360 wide. Any
        // remainder from the division is left unused.
        int cellWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / spanCount;
        int count = state.getItemCount();
        int height = 0;
        int rowHeight = 0;
        // Every item is bound and measured on each pass, so measuring costs grow with the item
        // count. With no items, the height is just the vertical padding.
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    p.leftMargin + p.rightMargin, p.width);
            // An UNSPECIFIED parent spec lets WRAP_CONTENT items take their natural height, while
            // fixed-height items keep their size.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    p.topMargin + p.bottomMargin, p.height);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + p.topMargin + p.bottomMargin);
            // Each measured view goes back to the recycler, so layout can reuse it.
            recycler.recycleView(child);
            // A row closes at the last column or the last item. With 7 items and 3 columns, rows
            // close at i = 2, 5 and 6, so three rows are added.
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(widthSize, height);
    }
}
