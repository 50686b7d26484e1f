/*
 * Connects MyRechargeActivity's annotated fields to views found by id under a root view. It also
 * routes clicks on the recharge button to immediatelyRechage through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind clears every bound
 * field and removes the click listener, and it may run only once.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  /**
   * Keeps the recharge button view so unbind can detach its listener even after the activity's
   * field is cleared.
   */
  private View view2131558794;

  @UiThread
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    // The whole window hierarchy is searched, so every id must exist in the layout set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view is not of the given
    // class. Layout mistakes surface here rather than as later null fields.
    target.recharge_balance_text = Utils.findRequiredViewAsType(source, R.id.recharge_balance_text, "field 'recharge_balance_text'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_check_layout, "field 'bankLayout'", RelativeLayout.class);
    target.zfbLayout = Utils.findRequiredViewAsType(source, R.id.zfb_check_layout, "field 'zfbLayout'", RelativeLayout.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wx_check_layout, "field 'wxLayout'", RelativeLayout.class);
    target.bankRadio = Utils.findRequiredViewAsType(source, R.id.bank_check_radio, "field 'bankRadio'", RadioButton.class);
    target.zfbRadio = Utils.findRequiredViewAsType(source, R.id.zfb_check_radio, "field 'zfbRadio'", RadioButton.class);
    target.wxRadio = Utils.findRequiredViewAsType(source, R.id.wx_check_radio, "field 'wxRadio'", RadioButton.class);
    target.rechargeText = Utils.findRequiredViewAsType(source, R.id.recharge_money_text, "field 'rechargeText'", EditText.class);
    // The button is both a field and a click target, so it is found once, kept, then cast. The
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.imedia_recharge_btn, "field 'imedia_recharge_btn' and method 'immediatelyRechage'");
    target.imedia_recharge_btn = Utils.castView(view, R.id.imedia_recharge_btn, "field 'imedia_recharge_btn'", TextView.class);
    view2131558794 = view;
    // The debouncing listener ignores clicks that come too soon after the previous one, which
    // keeps a quick double tap from calling immediatelyRechage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immediatelyRechage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRechargeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_balance_text = null;
    target.bankLayout = null;
    target.zfbLayout = null;
    target.wxLayout = null;
    target.bankRadio = null;
    target.zfbRadio = null;
    target.wxRadio = null;
    target.rechargeText = null;
    target.imedia_recharge_btn = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    view2131558794.setOnClickListener(null);
    view2131558794 = null;
  }
}
