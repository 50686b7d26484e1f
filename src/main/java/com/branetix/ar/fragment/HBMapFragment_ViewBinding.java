/*
 * Binds the fragment's map view and refresh-or-location button by looking them up in the source
 * view and assigning the fragment's fields; a missing view fails at once. unbind clears both
 * fields.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.branetix.ar.R;

public class HBMapFragment_ViewBinding implements Unbinder {
  private HBMapFragment target;

  @UiThread
  public HBMapFragment_ViewBinding(HBMapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.hb_map_view, "field 'mapView'", MapView.class);
    target.hbMapRefreshOrLocation = Utils.findRequiredViewAsType(source, R.id.iv_hb_map_refresh_or_location, "field 'hbMapRefreshOrLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HBMapFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.hbMapRefreshOrLocation = null;
  }
}
