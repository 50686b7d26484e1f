/*
 * Uses the inherited pager and expandTabs: setTabSpaceEqual switches the layout mode and rebuilds
 * the tabs, and setCurrentTab turns the pager.
 */
package com.jalvazo.customerview.flycotablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvazo.customerview.pagetab.PagerSlidingTabStrip;

/**
 * Tab strip for a ViewPager (see {@link PagerSlidingTabStrip}) that can also spread its tabs
 * over the whole width and select a tab from code.
 */
public class SlidingTabLayout extends PagerSlidingTabStrip {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        expandTabs = tabSpaceEqual;
        // Before setViewPager the flag is only stored; setViewPager then builds the tabs with it.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public void setCurrentTab(int currentTab) {
        // Needs setViewPager first, as pager is null until then.
        pager.setCurrentItem(currentTab);
    }
}
