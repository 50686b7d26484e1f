/*
 * Binds TuanGouFragment's single RecyclerView field to the required rv_fragment_tuangou view.
 * unbind clears both that field and the target, and a second call throws.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class TuanGouFragment_ViewBinding implements Unbinder {
  private TuanGouFragment target;

  @UiThread
  public TuanGouFragment_ViewBinding(TuanGouFragment target, View source) {
    this.target = target;

    // The lookup fails, naming the field, if the view is absent or not a RecyclerView.
    target.rv_fragment_tuangou = Utils.findRequiredViewAsType(source, R.id.rv_fragment_tuangou, "field 'rv_fragment_tuangou'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanGouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fragment_tuangou = null;
  }
}
