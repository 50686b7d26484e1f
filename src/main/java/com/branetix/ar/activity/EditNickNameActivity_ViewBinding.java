/*
 * Binds EditNickNameActivity's et_edit_nickname field to its ClearEditText by id, searching the
 * window's decor view by default, and nulls it on unbind. The lookup throws if the view is missing
 * or of another type, and unbinding twice throws IllegalStateException.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;
import com.branetix.ar.orther.widgets.ClearEditText;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target, View source) {
    this.target = target;

    target.et_edit_nickname = Utils.findRequiredViewAsType(source, R.id.et_edit_nickname, "field 'et_edit_nickname'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_edit_nickname = null;
  }
}
