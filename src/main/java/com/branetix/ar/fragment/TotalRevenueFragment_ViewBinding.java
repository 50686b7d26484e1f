/*
 * Fills TotalRevenueFragment's RecyclerView and XRefreshView fields from the source view by id,
 * casting each lookup. unbind sets both fields and the stored target back to null.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;

public class TotalRevenueFragment_ViewBinding implements Unbinder {
  private TotalRevenueFragment target;

  @UiThread
  public TotalRevenueFragment_ViewBinding(TotalRevenueFragment target, View source) {
    this.target = target;

    target.totalRevenueRecycler = Utils.findRequiredViewAsType(source, R.id.total_revenue_recycler, "field 'totalRevenueRecycler'", RecyclerView.class);
    target.totalRevenueRefresh = Utils.findRequiredViewAsType(source, R.id.total_revenue_refresh, "field 'totalRevenueRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalRevenueFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalRevenueRecycler = null;
    target.totalRevenueRefresh = null;
  }
}
