/*
 * Fills SuccessInviteFragment's two @BindView fields, the RecyclerView and the XRefreshView, by
 * looking up their ids in the source view and casting each one. unbind sets those fields and the
 * stored target back to null.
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

public class SuccessInviteFragment_ViewBinding implements Unbinder {
  private SuccessInviteFragment target;

  @UiThread
  public SuccessInviteFragment_ViewBinding(SuccessInviteFragment target, View source) {
    this.target = target;

    target.successRevenueRecycler = Utils.findRequiredViewAsType(source, R.id.rv_success_revenue_recycler, "field 'successRevenueRecycler'", RecyclerView.class);
    target.successInviteRefresh = Utils.findRequiredViewAsType(source, R.id.xrl_success_invite_refresh, "field 'successInviteRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessInviteFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successRevenueRecycler = null;
    target.successInviteRefresh = null;
  }
}
