/*
 * Attaches the fragment's product-grid RecyclerView from a given root view and clears it on
 * unbind.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class OneMoneyProductFragment_ViewBinding implements Unbinder {
  private OneMoneyProductFragment target;

  @UiThread
  public OneMoneyProductFragment_ViewBinding(OneMoneyProductFragment target, View source) {
    this.target = target;

    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_pager_recycler, "field 'productRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneMoneyProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.productRecycler = null;
  }
}
