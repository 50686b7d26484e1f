/*
 * Binds the one-money screen's recycler, tab strip and pager fields from its view tree. On unbind
 * it sets them to null so the activity no longer holds the views.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.pagetab.PagerSlidingTabStrip;
import com.branetix.ar.R;

public class OneMoneyActivity_ViewBinding implements Unbinder {
  private OneMoneyActivity target;

  @UiThread
  public OneMoneyActivity_ViewBinding(OneMoneyActivity target) {
    // In the activity form, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneMoneyActivity_ViewBinding(OneMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.last_result_recycler, "field 'productRecycler'", RecyclerView.class);
    target.pagerSlidTab = Utils.findRequiredViewAsType(source, R.id.one_money_home_tabs, "field 'pagerSlidTab'", PagerSlidingTabStrip.class);
    target.productPager = Utils.findRequiredViewAsType(source, R.id.one_money_pager, "field 'productPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws at the check above rather than clearing
    // the fields twice.
    this.target = null;

    target.productRecycler = null;
    target.pagerSlidTab = null;
    target.productPager = null;
  }
}
