/*
 * Binds the bank-card detail labels to fields of its activity and routes clicks on the call label
 * to the activity's call method. The constructor fills the fields from the given root and keeps
 * the clicked view so unbind can remove its listener. unbind then nulls the fields and that view
 * reference.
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

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  /**
   * Held only so unbind can detach the click listener set on it.
   */
  private View callPhoneView;

  @UiThread
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    target.user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'user_name'", TextView.class);
    target.user_identity_card = Utils.findRequiredViewAsType(source, R.id.et_user_identity_card, "field 'user_identity_card'", TextView.class);
    target.user_bank_card = Utils.findRequiredViewAsType(source, R.id.et_user_bank_card, "field 'user_bank_card'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bank_name'", TextView.class);
    target.bank_address = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'bank_address'", TextView.class);
    target.bank_address_city = Utils.findRequiredViewAsType(source, R.id.tv_bank_address_city, "field 'bank_address_city'", TextView.class);
    target.user_bank_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_bank_phone, "field 'user_bank_phone'", TextView.class);
    // The call label is looked up without a type cast because only its click listener is needed.
    View view = Utils.findRequiredView(source, R.id.tv_callphone, "method 'call'");
    callPhoneView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap doesn't open the
    // dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.user_identity_card = null;
    target.user_bank_card = null;
    target.bank_name = null;
    target.bank_address = null;
    target.bank_address_city = null;
    target.user_bank_phone = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // holds through target.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
