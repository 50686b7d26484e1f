/*
 * Binds UserReceiverAddressActivity's address RecyclerView by id and routes taps on the
 * add-address view to addAddress. unbind nulls the list field and detaches the listener from the
 * view kept in view2131558826.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class UserReceiverAddressActivity_ViewBinding implements Unbinder {
  private UserReceiverAddressActivity target;

  private View view2131558826;

  @UiThread
  public UserReceiverAddressActivity_ViewBinding(UserReceiverAddressActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReceiverAddressActivity_ViewBinding(final UserReceiverAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'addressRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.al_add_receiver_address, "method 'addAddress'");
    view2131558826 = view;
    // Taps go through ButterKnife's debouncing listener, which ignores repeat taps until the
    // current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReceiverAddressActivity target = this.target;
    // Clearing target before the field makes unbind one-shot; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecycler = null;

    view2131558826.setOnClickListener(null);
    view2131558826 = null;
  }
}
