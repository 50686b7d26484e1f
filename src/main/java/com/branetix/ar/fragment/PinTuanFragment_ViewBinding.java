/*
 * Binds PinTuanFragment's RecyclerView field with ButterKnife and clears it again on unbind, which
 * may be called only once.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class PinTuanFragment_ViewBinding implements Unbinder {
  private PinTuanFragment target;

  @UiThread
  public PinTuanFragment_ViewBinding(PinTuanFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or not a RecyclerView.
    target.rv_fragment_pintuan = Utils.findRequiredViewAsType(source, R.id.rv_fragment_pintuan, "field 'rv_fragment_pintuan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fragment_pintuan = null;
  }
}
