/*
 * ButterKnife binding for BaseHBFragment: it finds the envelope image in the source view and sends
 * its clicks to openHongbao through a debouncing listener. unbind detaches that listener and drops
 * the target, and it may run only once.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class BaseHBFragment_ViewBinding implements Unbinder {
  private BaseHBFragment target;

  private View openHongbaoView;

  @UiThread
  public BaseHBFragment_ViewBinding(final BaseHBFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hb_image_view, "method 'openHongbao'");
    openHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHongbao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    openHongbaoView.setOnClickListener(null);
    openHongbaoView = null;
  }
}
