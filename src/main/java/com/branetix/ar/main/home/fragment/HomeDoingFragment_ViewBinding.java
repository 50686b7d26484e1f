/*
 * Binds and releases HomeDoingFragment's RecyclerView field. The constructor looks up the view by
 * id in source and assigns it to the target's field; findRequiredViewAsType fails when the view is
 * missing or of another type, and uses the field description in its message. unbind clears both
 * the field and this object's reference to the fragment.
 */
package com.branetix.ar.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class HomeDoingFragment_ViewBinding implements Unbinder {
  private HomeDoingFragment target;

  @UiThread
  public HomeDoingFragment_ViewBinding(HomeDoingFragment target, View source) {
    this.target = target;

    target.home_recycle_view_seckisll = Utils.findRequiredViewAsType(source, R.id.home_recycle_view_seckisll, "field 'home_recycle_view_seckisll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDoingFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_recycle_view_seckisll = null;
  }
}
