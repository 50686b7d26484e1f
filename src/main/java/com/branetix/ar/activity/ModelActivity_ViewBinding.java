/*
 * Fills ModelActivity's two view fields by looking up their ids in a source view, and sets them
 * back to null on unbind. findRequiredViewAsType raises an error if a view is missing or has the
 * wrong type.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;

public class ModelActivity_ViewBinding implements Unbinder {
  private ModelActivity target;

  @UiThread
  public ModelActivity_ViewBinding(ModelActivity target) {
    // Without a source view, the lookup runs in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelActivity_ViewBinding(ModelActivity target, View source) {
    this.target = target;

    target.xrv_model = Utils.findRequiredViewAsType(source, R.id.xrv_model, "field 'xrv_model'", XRefreshView.class);
    target.rv_model = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rv_model'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_model = null;
    target.rv_model = null;
  }
}
