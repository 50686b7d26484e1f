/*
 * Connects VerificationCodeActivity's fields to its layout: the two CarouseEditText inputs, the
 * get button and the submit CarouseButton are looked up under a root view and written into the
 * activity. No listeners are attached here, because the activity sets its own. unbind nulls the
 * fields and may run only once.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.carouseview.CarouseEditText;
import com.branetix.ar.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout has to be in
    // place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different class, so a mismatched
    // layout fails right at bind time.
    target.cet_verification_code_phone = Utils.findRequiredViewAsType(source, R.id.cet_verification_code_phone, "field 'cet_verification_code_phone'", CarouseEditText.class);
    target.cet_verification_code = Utils.findRequiredViewAsType(source, R.id.cet_verification_code, "field 'cet_verification_code'", CarouseEditText.class);
    target.btn_verification_code_get = Utils.findRequiredViewAsType(source, R.id.btn_verification_code_get, "field 'btn_verification_code_get'", Button.class);
    target.cbtn_verification_code_submit = Utils.findRequiredViewAsType(source, R.id.cbtn_verification_code_submit, "field 'cbtn_verification_code_submit'", CarouseButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // target is cleared after this check, so a repeated unbind throws instead of quietly running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_verification_code_phone = null;
    target.cet_verification_code = null;
    target.btn_verification_code_get = null;
    target.cbtn_verification_code_submit = null;
  }
}
