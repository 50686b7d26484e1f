/*
 * Scrolls horizontally over a LinearLayout of title TextViews built from the pager's adapter.
 * setViewPager stores the pager, registers pageListener and builds the tabs; notifyDataSetChanged
 * rebuilds them when the pages or the expandTabs mode change. pageListener records currentPosition
 * and currentPositionOffset from the pager's scrolling and keeps the current tab centred, and
 * onDraw uses those two fields to draw a 2-dp line that slides between neighbouring tabs. Every
 * page event is then passed on to delegatePageListener.
 */
package com.jalvazo.customerview.pagetab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: child 0 is a LinearLayout holding one TextView per page (the page
 * titles), and a line under the current tab follows the pager's scrolling. Tapping a tab turns
 * the pager to it. Page events are passed on to the listener given to setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE53935;

    protected final LinearLayout tabsContainer;
    /**
     * Null until setViewPager; the subclass reads it too.
     */
    protected ViewPager pager;
    /** true: tabs share the width equally; false: each tab is as wide as its title. */
    protected boolean expandTabs;
    /**
     * Only one delegate is kept; setting another replaces it.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * The page the pager reports as showing its left edge; the line starts from this tab.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next tab.
     */
    private float currentPositionOffset;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the strip's width, which equal-width tabs need
        // when their titles are short.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw when they have no background; clearing the flag lets onDraw draw
        // the line.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Added rather than set, so other listeners on the pager stay; calling this twice
        // registers pageListener twice.
        pager.addOnPageChangeListener(pageListener);
        // The pager must already have its adapter, or no tabs are built.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    protected void notifyDataSetChanged() {
        // Rebuilt from scratch every time; the old tab views and their click listeners are
        // dropped.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // No adapter means zero tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the pager; the strip then follows through pageListener.
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 shares the width equally; WRAP_CONTENT makes each tab as wide
            // as its title plus 12 dp on each side.
            tabsContainer.addView(tab, expandTabs
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Puts the line under the pager's current page with no offset.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        updateTabStyles(currentPosition);
        invalidate();
    }

    /**
     * Casts every child to TextView, which holds because notifyDataSetChanged adds nothing else.
     */
    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the strip and moves with the swipe: a 100-px tab at left 300 in a
            // 400-px strip at offset 0 gives 300 - 150 = 150.
            int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            // Clamped at 0 for the first tabs; HorizontalScrollView clamps the far end itself.
            scrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentPosition);
        // No tab at that position, as when there is no adapter yet, means no line.
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Mid-swipe each edge moves that fraction of the way to the next tab's edge: left 0, next
        // left 200, offset 0.25 give left 50.
        if (currentPositionOffset > 0f && next != null) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // A 2-dp bar along the bottom edge of the strip.
        canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe back, position is the lower page and the offset runs down from 1
            // toward 0.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The strip colours its tabs first, so a listener that restyles them has the last word.
            updateTabStyles(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the pager settles, the fields snap to its page so the line rests exactly under
            // one tab.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };
}
