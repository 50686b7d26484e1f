/*
 * Attaches PanoramaVideoActivity's refresh layout and recycler view fields to the views with
 * matching ids under a root view, by default the activity's window decor view, and clears them
 * again in unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.refreshlayout.XRefreshLayout;
import com.branetix.ar.R;

public class PanoramaVideoActivity_ViewBinding implements Unbinder {
  private PanoramaVideoActivity target;

  @UiThread
  public PanoramaVideoActivity_ViewBinding(PanoramaVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoramaVideoActivity_ViewBinding(PanoramaVideoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field.
    target.bla_panorama_video = Utils.findRequiredViewAsType(source, R.id.bla_panorama_video, "field 'bla_panorama_video'", XRefreshLayout.class);
    target.rv_panorama_video = Utils.findRequiredViewAsType(source, R.id.rv_panorama_video, "field 'rv_panorama_video'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaVideoActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bla_panorama_video = null;
    target.rv_panorama_video = null;
  }
}
