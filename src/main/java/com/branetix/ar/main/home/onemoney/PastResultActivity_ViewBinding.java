/*
 * Finds the past-result RecyclerView in an activity's view tree, assigns it to resultRecycler, and
 * clears it on unbind.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class PastResultActivity_ViewBinding implements Unbinder {
  private PastResultActivity target;

  @UiThread
  public PastResultActivity_ViewBinding(PastResultActivity target) {
    // When no root is given, the activity window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastResultActivity_ViewBinding(PastResultActivity target, View source) {
    this.target = target;

    // Throws if past_result_recycler is absent or is not a RecyclerView.
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.past_result_recycler, "field 'resultRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastResultActivity target = this.target;
    // Once target has been set to null, a repeat unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultRecycler = null;
  }
}
