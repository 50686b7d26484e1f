/*
 * Binds ArBaiKeClassifActivity's RecyclerView field to the view with id rv_arbaike_calssif, and
 * clears that field on unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ArBaiKeClassifActivity_ViewBinding implements Unbinder {
  private ArBaiKeClassifActivity target;

  @UiThread
  public ArBaiKeClassifActivity_ViewBinding(ArBaiKeClassifActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArBaiKeClassifActivity_ViewBinding(ArBaiKeClassifActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if the view is not a RecyclerView.
    target.rv_arbaike_calssif = Utils.findRequiredViewAsType(source, R.id.rv_arbaike_calssif, "field 'rv_arbaike_calssif'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArBaiKeClassifActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw.
    this.target = null;

    target.rv_arbaike_calssif = null;
  }
}
