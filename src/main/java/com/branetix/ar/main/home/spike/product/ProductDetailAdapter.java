/*
 * Feeds the product detail ViewPager a fixed set of three pages, each with the tab title at the
 * same index.
 */
package com.branetix.ar.main.home.spike.product;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * <h1> 秒杀</h1>
 * <p>
 * 类说明：商品详情的三个页签：商品、详情、评价
 */
public class ProductDetailAdapter extends FragmentPagerAdapter {
    private final String[] TABS = {"商品", "详情", "评价"};
    /**
     * Index i of fragments belongs to tab i of TABS, and getCount uses TABS, so both arrays must
     * keep the same length; the fragments are created once, with the adapter.
     */
    private final Fragment[] fragments = {new ProductFragment(), new DetailFragment(), new CommentFragment()};

    public ProductDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TABS[position];
    }
}
