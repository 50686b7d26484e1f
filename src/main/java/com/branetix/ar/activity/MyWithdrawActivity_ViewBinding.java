/*
 * Finds the tab strip and the pager by id and assigns them to MyWithdrawActivity's fields; the
 * one-argument constructor searches the window's decor view. No click handlers are bound, so
 * unbind only clears the two fields and throws if called a second time.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.flycotablayout.SlidingTabLayout;
import com.branetix.ar.R;

public class MyWithdrawActivity_ViewBinding implements Unbinder {
  private MyWithdrawActivity target;

  @UiThread
  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target, View source) {
    this.target = target;

    // Both lookups fail at bind time if the id is missing from the layout or the view has a
    // different class.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.slding_query_activity_tab, "field 'tabStrip'", SlidingTabLayout.class);
    target.withdrawPager = Utils.findRequiredViewAsType(source, R.id.withdraw_view_pager, "field 'withdrawPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.withdrawPager = null;
  }
}
