/*
 * Looks up the last-result RecyclerView in an activity's view tree, stores it in the activity's
 * field, and clears that field again on unbind.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class LastResultActivity_ViewBinding implements Unbinder {
  private LastResultActivity target;

  @UiThread
  public LastResultActivity_ViewBinding(LastResultActivity target) {
    // When no root is given, the activity window's decor view is the one searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastResultActivity_ViewBinding(LastResultActivity target, View source) {
    this.target = target;

    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.last_result_recycler, "field 'resultRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastResultActivity target = this.target;
    // Because target is set to null before the field is cleared, a second unbind call throws here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultRecycler = null;
  }
}
