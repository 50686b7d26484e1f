/*
 * Binds MyWalletActivity's balanceText by id. It wires the recharge and withdraw buttons to
 * startRecharge and startWithdraw through debouncing listeners, which ignore taps that come too
 * close together. unbind may run once; it clears the field and detaches both listeners.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Recharge button view, kept only so unbind can remove its listener.
   */
  private View view2131558796;

  /**
   * Withdraw button view, kept for the same reason.
   */
  private View view2131558797;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.my_wallet_balance_text, "field 'balanceText'", TextView.class);
    // This binding is method-only, so the button view is never assigned to a field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.my_imedia_recharge_btn, "method 'startRecharge'");
    view2131558796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_withdraw_btn, "method 'startWithdraw'");
    view2131558797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWithdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceText = null;

    view2131558796.setOnClickListener(null);
    view2131558796 = null;
    view2131558797.setOnClickListener(null);
    view2131558797 = null;
  }
}
