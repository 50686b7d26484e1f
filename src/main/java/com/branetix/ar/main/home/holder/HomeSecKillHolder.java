/*
 * List item holding a two-page fragment pager, with two clickable tab headers that mirror the
 * pager's selection. The constructor reads the selected and unselected colours, then wires and
 * styles the headers before building the pager. Tab styling is applied in two places: the click
 * listener and the page-change listener both set the same colours and icons for index 0 or 1. A
 * click also moves the pager, while a swipe only restyles. The context must be a MainActivity,
 * whose support fragment manager hosts the page fragments.
 */
package com.branetix.ar.main.home.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.main.home.fragment.HomeDoingFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeSecKillHolder extends RecyclerView.ViewHolder {
    public String source;
    public Context context;
    public View itemView;
    private ViewPager viewPager;

    private List<Fragment> fragments;
    private RelativeLayout rl_doing;
    private RelativeLayout rl_waiting;
    private int selectedColor;
    private int unSelectedColor;
    private TextView tv_doing;
    private TextView tv_waiting;
    private ImageView iv_doing;
    private ImageView iv_waiting;
    private HomeDoingFragment doingFragment;
    private HomeDoingFragment watingFragment;
    public HomeSecKillHolder(Context context, View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
        this.context = context;
        this.itemView = itemView;
        // initView reads itemView, so the field must be assigned before this call.
        initView();
    }

    private void initView() {
        // Colours are read before InitTextView because it applies them immediately; otherwise both
        // tabs would get colour 0, which is fully transparent.
        selectedColor = context.getResources().getColor(R.color.home_text_color3);
        unSelectedColor = context.getResources().getColor(R.color.home_text_color4);
        InitTextView();
        InitViewPager();
    }

    private void InitViewPager() {
        viewPager = itemView.findViewById(R.id.login_vPager);
        fragments = new ArrayList<Fragment>();
        doingFragment = new HomeDoingFragment();
        // Both pages are separate instances of the same fragment class, one per tab.
        watingFragment = new HomeDoingFragment();
        fragments.add(doingFragment);
        fragments.add(watingFragment);
        // The cast throws ClassCastException unless the holder was built with a MainActivity
        // context.
        viewPager.setAdapter(new myPagerAdapter(((MainActivity) context).getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener()); // 监听事件
        // The starting styling comes from InitTextView, which marks tab 0 as selected to match
        // this page.
        viewPager.setCurrentItem(0);
    }
    private void InitTextView() {
        rl_doing = itemView.findViewById(R.id.rl_doing);
        rl_waiting = itemView.findViewById(R.id.rl_waiting);
        tv_doing = itemView.findViewById(R.id.tab_1);
        tv_waiting = itemView.findViewById(R.id.tab_2);
        iv_doing = itemView.findViewById(R.id.iv_doing);
        iv_waiting = itemView.findViewById(R.id.iv_waiting);

        tv_doing.setTextColor(selectedColor);
        tv_waiting.setTextColor(unSelectedColor);
        iv_doing.setImageResource(R.drawable.home_doing_selected);
        iv_waiting.setImageResource(R.drawable.home_wating_unselected);

        // Each listener captures its page index, 0 or 1, which picks both the styling branch and
        // the page to show.
        rl_doing.setOnClickListener(new MyOnClickListener(0));
        rl_waiting.setOnClickListener(new MyOnClickListener(1));
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        // 页面状态改变时调用
        @Override
        public void onPageScrollStateChanged(int index) {
        }
        // 页面滚动时调用
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        // 新的页面被选中时调用
        @Override
        public void onPageSelected(int index) {
            // Index 0 restores the doing tab's selected look. Index 1 swaps the colours and icons.
            // Other indices are ignored, and getCount reports only two pages.
            switch (index) {
                case 0:
                    tv_doing.setTextColor(selectedColor);
                    tv_waiting.setTextColor(unSelectedColor);
                    iv_doing.setImageResource(R.drawable.home_doing_selected);
                    iv_waiting.setImageResource(R.drawable.home_wating_unselected);
                    break;
                case 1:
                    tv_waiting.setTextColor(selectedColor);
                    tv_doing.setTextColor(unSelectedColor);
                    iv_doing.setImageResource(R.drawable.home_dong_unselected);
                    iv_waiting.setImageResource(R.drawable.home_wating_selected);
                    break;
                default:
                    break;
            }
        }
    }
    class myPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        public myPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }
        @Override
        public Fragment getItem(int position) {
            // Returns null only when the list is null or empty, and then getCount reports 0, so
            // there are no positions to request. Otherwise the position indexes the list directly.
            return (null!=fragmentList&&0!=fragmentList.size())?fragmentList.get(position):null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // With the two fragments added in InitViewPager, this is 2.
            return (null==fragmentList||0==fragmentList.size())?0:fragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The PagerAdapter default keeps existing pages in place when the data set changes.
            return super.getItemPosition(object);
        }
    }
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }
        @Override
        public void onClick(View v) {

            switch (index) {
                case 0:
                    tv_doing.setTextColor(selectedColor);
                    tv_waiting.setTextColor(unSelectedColor);
                    iv_doing.setImageResource(R.drawable.home_doing_selected);
                    iv_waiting.setImageResource(R.drawable.home_wating_unselected);
                    break;
                case 1:
                    tv_waiting.setTextColor(selectedColor);
                    tv_doing.setTextColor(unSelectedColor);
                    iv_doing.setImageResource(R.drawable.home_dong_unselected);
                    iv_waiting.setImageResource(R.drawable.home_wating_selected);
                    break;
                default:
                    break;
            }
            // When the index differs from the current page, moving the pager also fires
            // onPageSelected, which reapplies the same styling. Clicking the already shown tab
            // only restyles.
            viewPager.setCurrentItem(index);
        }
    };

    public void bindType(int position) {
    }
}
