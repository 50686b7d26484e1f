/*
 * Connects RechargeActivity's annotated fields to views in a hierarchy and later clears them. The
 * constructor looks up each id under a source view and stores the typed result in the activity's
 * field. unbind reverses this by nulling the same ten fields. The binding keeps the activity in
 * target until unbind, which may run only once.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.carouseview.CarouseEditText;
import com.branetix.ar.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; clearing it in unbind is what makes a second call
   * fail.
   */
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // the message, when the id is missing or the view has another class. A layout lacking any of
    // these ids therefore fails here rather than later in onClick.
    target.btn_recharge_wenty_yuan = Utils.findRequiredViewAsType(source, R.id.btn_recharge_wenty_yuan, "field 'btn_recharge_wenty_yuan'", CarouseButton.class);
    target.btn_recharge_thirty_yuan = Utils.findRequiredViewAsType(source, R.id.btn_recharge_thirty_yuan, "field 'btn_recharge_thirty_yuan'", CarouseButton.class);
    target.btn_recharge_fifty_yuan = Utils.findRequiredViewAsType(source, R.id.btn_recharge_fifty_yuan, "field 'btn_recharge_fifty_yuan'", CarouseButton.class);
    target.btn_recharge_one_hundred_yuan = Utils.findRequiredViewAsType(source, R.id.btn_recharge_one_hundred_yuan, "field 'btn_recharge_one_hundred_yuan'", CarouseButton.class);
    target.btn_recharge_two_hundred_yuan = Utils.findRequiredViewAsType(source, R.id.btn_recharge_two_hundred_yuan, "field 'btn_recharge_two_hundred_yuan'", CarouseButton.class);
    target.et_recharge_other_amount = Utils.findRequiredViewAsType(source, R.id.et_recharge_other_amount, "field 'et_recharge_other_amount'", CarouseEditText.class);
    target.rl_recharge_alipay_pay = Utils.findRequiredViewAsType(source, R.id.rl_recharge_alipay_pay, "field 'rl_recharge_alipay_pay'", RelativeLayout.class);
    target.rb_alipay_radio = Utils.findRequiredViewAsType(source, R.id.rb_alipay_radio, "field 'rb_alipay_radio'", RadioButton.class);
    target.rl_recharge_weixin_pay = Utils.findRequiredViewAsType(source, R.id.rl_recharge_weixin_pay, "field 'rl_recharge_weixin_pay'", RelativeLayout.class);
    target.rb_weixin_radio = Utils.findRequiredViewAsType(source, R.id.rb_weixin_radio, "field 'rb_weixin_radio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind reaches this check because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, an onClick on the activity would throw NullPointerException on its
    // first field access.
    target.btn_recharge_wenty_yuan = null;
    target.btn_recharge_thirty_yuan = null;
    target.btn_recharge_fifty_yuan = null;
    target.btn_recharge_one_hundred_yuan = null;
    target.btn_recharge_two_hundred_yuan = null;
    target.et_recharge_other_amount = null;
    target.rl_recharge_alipay_pay = null;
    target.rb_alipay_radio = null;
    target.rl_recharge_weixin_pay = null;
    target.rb_weixin_radio = null;
  }
}
