/*
 * Binds ActivityListActivity's RecyclerView and submit RelativeLayout fields to views looked up by
 * id, and clears both fields on unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target, View source) {
    this.target = target;

    target.rv_activity_list = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rv_activity_list'", RecyclerView.class);
    // Each lookup fails if the layout lacks that id or if the view found is not of the given
    // class.
    target.rl_activity_list_submit_view = Utils.findRequiredViewAsType(source, R.id.rl_activity_list_submit_view, "field 'rl_activity_list_submit_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.rv_activity_list = null;
    target.rl_activity_list_submit_view = null;
  }
}
