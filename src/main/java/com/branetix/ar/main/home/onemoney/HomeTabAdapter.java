/*
 * Supplies a ViewPager with four product-list fragment pages and a title for each page. The page
 * count and titles come from the TABS array, and the fragments are built once in the constructor.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Its length sets getCount(), so it must match the number of fragments added in the
     * constructor.
     */
    private final String[] TABS = {"人气","最新","剩余","总需"};
    private List<Fragment> fragmentList = new ArrayList<>();


    HomeTabAdapter(FragmentManager fm) {
        super(fm);
        fragmentList.add(new OneMoneyProductFragment());
        fragmentList.add(new OneMoneyProductFragment());
        fragmentList.add(new OneMoneyProductFragment());
        fragmentList.add(new OneMoneyProductFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // The pager passes positions from 0 to getCount()-1, and each position always returns the
        // same fragment instance.
        return fragmentList.get(position);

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
