/*
 * Binds the activity's ten annotated view fields by looking each id up under a root view and
 * casting it to the field's type, then clears them again on unbind. The one-argument constructor
 * uses the window's decor view as that root, so it works only after the content view is set.
 * unbind may run only once: it nulls the stored target first and throws IllegalStateException on a
 * second call.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.orther.widgets.pwdview.GridPasswordView;

public class SetBalancePswActivity_ViewBinding implements Unbinder {
  private SetBalancePswActivity target;

  @UiThread
  public SetBalancePswActivity_ViewBinding(SetBalancePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBalancePswActivity_ViewBinding(SetBalancePswActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field text if the id is missing or the
    // view has another type.
    target.tvSetBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_set_balance_text, "field 'tvSetBalanceText'", TextView.class);
    target.gpvSetBalancePawOne = Utils.findRequiredViewAsType(source, R.id.gpv_set_balance_paw_one, "field 'gpvSetBalancePawOne'", GridPasswordView.class);
    target.cbtnSetBalancePawSubmit = Utils.findRequiredViewAsType(source, R.id.cbtn_set_balance_paw_submit, "field 'cbtnSetBalancePawSubmit'", CarouseButton.class);
    target.allayoutSetBalanceSendMessage = Utils.findRequiredViewAsType(source, R.id.allayout_set_balance_send_message, "field 'allayoutSetBalanceSendMessage'", AutoLinearLayout.class);
    target.allayoutSetBalanceRememberPsw = Utils.findRequiredViewAsType(source, R.id.allayout_set_balance_remember_psw, "field 'allayoutSetBalanceRememberPsw'", AutoLinearLayout.class);
    target.allayoutSetBalancePsw = Utils.findRequiredViewAsType(source, R.id.allayout_set_balance_psw, "field 'allayoutSetBalancePsw'", AutoLinearLayout.class);
    target.tvSetBalanceRememberPsw = Utils.findRequiredViewAsType(source, R.id.tv_set_balance_remember_psw, "field 'tvSetBalanceRememberPsw'", TextView.class);
    target.tvSetBalanceSend = Utils.findRequiredViewAsType(source, R.id.tv_set_balance_send, "field 'tvSetBalanceSend'", TextView.class);
    target.etRegisterVefiricode = Utils.findRequiredViewAsType(source, R.id.et_register_vefiricode, "field 'etRegisterVefiricode'", EditText.class);
    target.verifiBtn = Utils.findRequiredViewAsType(source, R.id.get_verification_code_btn, "field 'verifiBtn'", CarouseButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBalancePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object itself may
    // live on.
    target.tvSetBalanceText = null;
    target.gpvSetBalancePawOne = null;
    target.cbtnSetBalancePawSubmit = null;
    target.allayoutSetBalanceSendMessage = null;
    target.allayoutSetBalanceRememberPsw = null;
    target.allayoutSetBalancePsw = null;
    target.tvSetBalanceRememberPsw = null;
    target.tvSetBalanceSend = null;
    target.etRegisterVefiricode = null;
    target.verifiBtn = null;
  }
}
