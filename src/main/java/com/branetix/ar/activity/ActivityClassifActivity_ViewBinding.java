/*
 * Binds ActivityClassifActivity's RecyclerView field to the view with id rv_activity_classif, and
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

public class ActivityClassifActivity_ViewBinding implements Unbinder {
  private ActivityClassifActivity target;

  @UiThread
  public ActivityClassifActivity_ViewBinding(ActivityClassifActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityClassifActivity_ViewBinding(ActivityClassifActivity target, View source) {
    this.target = target;

    // Looks the view up under source and casts it to RecyclerView; ButterKnife fails here if the
    // layout has no view with that id.
    target.rv_activity_classif = Utils.findRequiredViewAsType(source, R.id.rv_activity_classif, "field 'rv_activity_classif'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityClassifActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.rv_activity_classif = null;
  }
}
