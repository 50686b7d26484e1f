/*
 * Assigns four text views (distance, total distance, time and expected time) from a root view to
 * the navigation screen's fields, and unbind nulls them again. Binding must happen after the views
 * exist, and unbind may run only once.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ARNavigationActivity_ViewBinding implements Unbinder {
  private ARNavigationActivity target;

  @UiThread
  public ARNavigationActivity_ViewBinding(ARNavigationActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ARNavigationActivity_ViewBinding(ARNavigationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distanceText'", TextView.class);
    target.allDistanceText = Utils.findRequiredViewAsType(source, R.id.all_distance_text, "field 'allDistanceText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.map_time_text, "field 'timeText'", TextView.class);
    target.expectedText = Utils.findRequiredViewAsType(source, R.id.expected_time_text, "field 'expectedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ARNavigationActivity target = this.target;
    // Nulling target on the first call makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distanceText = null;
    target.allDistanceText = null;
    target.timeText = null;
    target.expectedText = null;
  }
}
