/*
 * Connects SetPasswordActivity to its layout: the constructor looks up the two password EditTexts
 * and the verify button by id, stores them on the activity, and routes button taps to
 * verifyPassword; unbind later clears those fields and the tap listener.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener from this button.
   */
  private View verifyPasswordBtnView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordText1 = Utils.findRequiredViewAsType(source, R.id.forget_password_text_1, "field 'passwordText1'", EditText.class);
    target.passwordText2 = Utils.findRequiredViewAsType(source, R.id.forget_password_text_2, "field 'passwordText2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_password_btn, "field 'verifyBtn' and method 'verifyPassword'");
    target.verifyBtn = Utils.castView(view, R.id.verify_password_btn, "field 'verifyBtn'", Button.class);
    verifyPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordText1 = null;
    target.passwordText2 = null;
    target.verifyBtn = null;

    verifyPasswordBtnView.setOnClickListener(null);
    verifyPasswordBtnView = null;
  }
}
