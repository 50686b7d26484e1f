/*
 * Binds SelectArBaiKeClassifActivity's RecyclerView field by id, searching either the window's
 * decor view or a given root. unbind clears that field, and a second call throws because target is
 * already null.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class SelectArBaiKeClassifActivity_ViewBinding implements Unbinder {
  private SelectArBaiKeClassifActivity target;

  @UiThread
  public SelectArBaiKeClassifActivity_ViewBinding(SelectArBaiKeClassifActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectArBaiKeClassifActivity_ViewBinding(SelectArBaiKeClassifActivity target,
      View source) {
    this.target = target;

    // If the id is absent from the layout, the lookup throws instead of leaving the field null.
    target.rv_select_arbaike_calssif = Utils.findRequiredViewAsType(source, R.id.rv_select_arbaike_calssif, "field 'rv_select_arbaike_calssif'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectArBaiKeClassifActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select_arbaike_calssif = null;
  }
}
