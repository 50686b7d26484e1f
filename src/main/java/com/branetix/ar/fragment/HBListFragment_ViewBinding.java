/*
 * Binds HBListFragment's recycler and title fields and wires the close button to closeSelf. unbind
 * undoes all of it and may run only once.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class HBListFragment_ViewBinding implements Unbinder {
  private HBListFragment target;

  /**
   * Kept so unbind can detach the click listener from the close button.
   */
  private View view2131559035;

  @UiThread
  public HBListFragment_ViewBinding(final HBListFragment target, View source) {
    this.target = target;

    View view;
    target.hbRecycler = Utils.findRequiredViewAsType(source, R.id.hb_recycler, "field 'hbRecycler'", RecyclerView.class);
    target.hbListTitle = Utils.findRequiredViewAsType(source, R.id.hb_list_title, "field 'hbListTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hb_list_close_btn, "method 'closeSelf'");
    view2131559035 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls closeSelf once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.closeSelf();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HBListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hbRecycler = null;
    target.hbListTitle = null;

    // Removing the listener drops the anonymous listener's hold on target.
    view2131559035.setOnClickListener(null);
    view2131559035 = null;
  }
}
