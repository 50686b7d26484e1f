/*
 * Binds the three views of UpBindMobileActivity by id into its fields and clears them again on
 * unbind. Each lookup throws if its view is missing or has another type.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;

public class UpBindMobileActivity_ViewBinding implements Unbinder {
  private UpBindMobileActivity target;

  @UiThread
  public UpBindMobileActivity_ViewBinding(UpBindMobileActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpBindMobileActivity_ViewBinding(UpBindMobileActivity target, View source) {
    this.target = target;

    target.verifiBtn = Utils.findRequiredViewAsType(source, R.id.get_verification_code_btn, "field 'verifiBtn'", CarouseButton.class);
    target.et_up_bind_mobile_vefiricode_text = Utils.findRequiredViewAsType(source, R.id.et_up_bind_mobile_vefiricode_text, "field 'et_up_bind_mobile_vefiricode_text'", EditText.class);
    target.tv_old_number = Utils.findRequiredViewAsType(source, R.id.tv_old_number, "field 'tv_old_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpBindMobileActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot; a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifiBtn = null;
    target.et_up_bind_mobile_vefiricode_text = null;
    target.tv_old_number = null;
  }
}
