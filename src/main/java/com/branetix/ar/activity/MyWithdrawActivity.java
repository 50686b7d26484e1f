/*
 * Shows two withdraw pages in a ViewPager under a SlidingTabLayout. Each page is a
 * MyWidthdrawFragment, and both get the balance from the "balance_money" extra. The titles and
 * fragments lists are filled in the same order, so index 0 is the bank-card page (page type 0) and
 * index 1 is page type 1. The adapter reads both lists by position.
 */
package com.branetix.ar.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalvazo.customerview.flycotablayout.SlidingTabLayout;
import com.branetix.ar.R;
import com.branetix.ar.fragment.MyWidthdrawFragment;

import java.util.ArrayList;
import java.util.List;

public class MyWithdrawActivity extends BaseActivity {
    @BindView(R.id.slding_query_activity_tab)
    SlidingTabLayout tabStrip;
    @BindView(R.id.withdraw_view_pager)
    ViewPager withdrawPager;

    /**
     * The adapter returns these exact instances instead of making new ones, and their order must
     * match mTitles.
     */
    private ArrayList<MyWidthdrawFragment> widthdrawFragments;

    private List<String> mTitles;
    private String balanceMoney;

    @Override
    protected void initView() {
        setViewLayout(R.string.my_withdraw_title_text,R.layout.activity_my_withdraw);

        initData();
    }

    private void initData() {
        balanceMoney = getIntent().getStringExtra("balance_money");

        mTitles = new ArrayList<>();
        mTitles.add("提现至银行卡");
        mTitles.add("提现至支付宝");

        widthdrawFragments = new ArrayList<>();

        MyWidthdrawFragment bankCardFragment = new MyWidthdrawFragment();
        // Page type and balance are set on each fragment before the pager attaches it.
        bankCardFragment.setPageType(0,balanceMoney);
        MyWidthdrawFragment alipayFragment = new MyWidthdrawFragment();
        alipayFragment.setPageType(1,balanceMoney);

        widthdrawFragments.add(bankCardFragment);widthdrawFragments.add(alipayFragment);

        withdrawPager.setAdapter(new MyWithdrawPagerAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 1 keeps the hidden page alive, so switching tabs keeps
        // both fragments' state.
        withdrawPager.setOffscreenPageLimit(1);
        // The strip is linked after the adapter is set because it builds its tabs from the pager's
        // adapter. Tab 0, the bank-card page, is selected first.
        tabStrip.setViewPager(withdrawPager);
        tabStrip.setCurrentTab(0);

    }

    private class MyWithdrawPagerAdapter extends FragmentPagerAdapter{

        public MyWithdrawPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list, so mTitles needs at least as many entries
            // for getPageTitle.
            return widthdrawFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "" + mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return widthdrawFragments.get(position);
        }
    }


}
