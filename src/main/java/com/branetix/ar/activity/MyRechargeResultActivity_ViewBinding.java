/*
 * Binds MyRechargeResultActivity's three text fields by id. It wires the back-home and
 * continue-recharge buttons to backHome and continueRecharge through debouncing listeners. The
 * buttons are not fields of the activity, so their views are kept here only so unbind can detach
 * them. unbind clears the fields and listeners, and a second call throws.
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

public class MyRechargeResultActivity_ViewBinding implements Unbinder {
  private MyRechargeResultActivity target;

  /**
   * Back-home button view, held only for listener removal in unbind.
   */
  private View view2131558786;

  /**
   * Continue-recharge button view, held for the same reason.
   */
  private View view2131558787;

  @UiThread
  public MyRechargeResultActivity_ViewBinding(MyRechargeResultActivity target) {
    // The decor view is the search root, so the ids must exist in activity_my_pay_result.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeResultActivity_ViewBinding(final MyRechargeResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_pay_result_no = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_no, "field 'tv_pay_result_no'", TextView.class);
    target.tv_pay_result_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_money, "field 'tv_pay_result_money'", TextView.class);
    target.tv_pay_result_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_time, "field 'tv_pay_result_time'", TextView.class);
    // This binding is method-only, so the view is looked up and clicked through but never assigned
    // to an activity field.
    view = Utils.findRequiredView(source, R.id.back_home_btn, "method 'backHome'");
    view2131558786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_recharge_btn, "method 'continueRecharge'");
    view2131558787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRecharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRechargeResultActivity target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_result_no = null;
    target.tv_pay_result_money = null;
    target.tv_pay_result_time = null;

    // Both listeners are detached so a late tap cannot call backHome or continueRecharge on the
    // released activity.
    view2131558786.setOnClickListener(null);
    view2131558786 = null;
    view2131558787.setOnClickListener(null);
    view2131558787 = null;
  }
}
