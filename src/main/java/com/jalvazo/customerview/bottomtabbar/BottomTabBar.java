/*
 * Stacks a weighted fragment container, a 1-px divider and a 50-dp row of tabs. init must be given
 * a FragmentManager before the first addTabItem, because adding tab 0 selects it at once and
 * setSelectTab opens a transaction on that manager. Each Tab keeps its fragment class, both icons
 * and its views. setSelectTab restyles every tab and, in one transaction, adds or shows the chosen
 * tab's fragment and hides the others, finding each fragment by its class name as tag.
 */
package com.jalvazo.customerview.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branetix.ar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar that also hosts the tabs' fragments: the upper part is the fragment container,
 * the lower part a row of icon + text tabs. Selecting a tab shows its fragment (created on first
 * use) and hides the others. The first tab added is selected at once.
 */
public class BottomTabBar extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFE53935;

    /**
     * Holds the tab views in the same order as tabs.
     */
    private final LinearLayout tabRow;
    /**
     * The index in this list is the position setSelectTab takes.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout content = new FrameLayout(context);
        // setSelectTab adds fragments to the container with this id.
        content.setId(R.id.bottom_tab_bar_content);
        // Height 0 with weight 1 gives the container all the height left after the divider and the
        // tab row.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE0E0E0);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
    }

    public BottomTabBar init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public BottomTabBar addTabItem(String name, int iconRes, int selectedIconRes, Class<? extends Fragment> fragmentClass) {
        // Read before the add, so the first tab gets 0, the next 1 and so on; the click listener
        // keeps this value.
        final int index = tabs.size();
        Tab tab = new Tab(name, iconRes, selectedIconRes, fragmentClass);
        tabs.add(tab);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectTab(index);
            }
        });
        tabRow.addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        // Only the first tab selects itself; later tabs are just drawn unselected, leaving the
        // current selection as it is.
        if (index == 0) {
            setSelectTab(0);
        } else {
            tab.update(false);
        }
        return this;
    }

    public void setSelectTab(int position) {
        // Throws NullPointerException if init has not been called.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            tab.update(i == position);
            // The tag is the fragment class name, the same tag used when the fragment is added
            // below.
            Fragment fragment = fragmentManager.findFragmentByTag(tab.fragmentClass.getName());
            if (i == position) {
                if (fragment == null) {
                    // Created only on first selection; later selections find it by tag and show it
                    // instead.
                    fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
                    transaction.add(R.id.bottom_tab_bar_content, fragment, tab.fragmentClass.getName());
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commit schedules the transaction rather than running it now, and calling it after the
        // activity has saved its state throws IllegalStateException.
        transaction.commit();
    }

    private int dp(int value) {
        // Converts dp to pixels: 50 dp is 100 px at density 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * An inner class so it can use the bar's getContext and dp.
     */
    private class Tab {
        final Class<? extends Fragment> fragmentClass;
        final int iconRes;
        final int selectedIconRes;
        final LinearLayout view;
        final ImageView icon;
        final TextView text;

        Tab(String name, int iconRes, int selectedIconRes, Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            view = new LinearLayout(getContext());
            view.setOrientation(VERTICAL);
            view.setGravity(Gravity.CENTER);
            icon = new ImageView(getContext());
            // The icon is drawn 24 dp square whatever the size of the drawable.
            view.addView(icon, new LayoutParams(dp(24), dp(24)));
            text = new TextView(getContext());
            text.setText(name);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Chooses icon and text colour for the state; setSelected also lets a state-list
         * background on the tab view react.
         */
        void update(boolean selected) {
            icon.setImageResource(selected ? selectedIconRes : iconRes);
            text.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            view.setSelected(selected);
        }
    }
}
