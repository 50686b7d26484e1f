/*
 * Connects UpdateLoginPWDActivity to its layout. It looks up the three password fields and two
 * visibility checkboxes by id and wires the confirm button to the activity's update method. unbind
 * reverses this: it nulls the fields and detaches the listener from the button kept in
 * view2131559562.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class UpdateLoginPWDActivity_ViewBinding implements Unbinder {
  private UpdateLoginPWDActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131559562;

  @UiThread
  public UpdateLoginPWDActivity_ViewBinding(UpdateLoginPWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPWDActivity_ViewBinding(final UpdateLoginPWDActivity target, View source) {
    this.target = target;

    View view;
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_new_again_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_again_pwd, "field 'et_new_again_pwd'", EditText.class);
    target.cbNewPwd = Utils.findRequiredViewAsType(source, R.id.cb_new_pwd, "field 'cbNewPwd'", CheckBox.class);
    target.cbNewAgainPwd = Utils.findRequiredViewAsType(source, R.id.cb_new_again_pwd, "field 'cbNewAgainPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_update_ok, "method 'update'");
    view2131559562 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops further taps until the
    // current one has been handled on the main thread. This keeps a quick double tap from running
    // update() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLoginPWDActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_new_again_pwd = null;
    target.cbNewPwd = null;
    target.cbNewAgainPwd = null;

    view2131559562.setOnClickListener(null);
    view2131559562 = null;
  }
}
