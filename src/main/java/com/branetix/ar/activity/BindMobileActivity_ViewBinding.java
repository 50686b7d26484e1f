/*
 * Looks up the activity's three views under a root view, assigns them to its fields, and clears
 * them again on unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, and it names
    // the field in the message; fields earlier in the list are already assigned when a later one
    // fails.
    target.verifiBtn = Utils.findRequiredViewAsType(source, R.id.get_verification_code_btn, "field 'verifiBtn'", CarouseButton.class);
    target.et_bind_mobile_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_phone, "field 'et_bind_mobile_phone'", EditText.class);
    target.register_vefiricode_text = Utils.findRequiredViewAsType(source, R.id.register_vefiricode_text, "field 'register_vefiricode_text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // The binding can be used once: a second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifiBtn = null;
    target.et_bind_mobile_phone = null;
    target.register_vefiricode_text = null;
  }
}
