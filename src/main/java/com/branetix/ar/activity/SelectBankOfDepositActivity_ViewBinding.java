/*
 * Binds SelectBankOfDepositActivity's RecyclerView field by id, searching either the window's
 * decor view or a given root. unbind clears that field, and a repeated call throws.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class SelectBankOfDepositActivity_ViewBinding implements Unbinder {
  private SelectBankOfDepositActivity target;

  @UiThread
  public SelectBankOfDepositActivity_ViewBinding(SelectBankOfDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankOfDepositActivity_ViewBinding(SelectBankOfDepositActivity target, View source) {
    this.target = target;

    // If the id is absent from the layout, the lookup throws here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_bank_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankOfDepositActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
