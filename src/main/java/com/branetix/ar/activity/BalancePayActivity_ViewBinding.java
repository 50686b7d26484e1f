/*
 * Binds the balance-payment screen's panels, password grid, buttons and labels to fields of its
 * activity, and later releases them. The constructor looks up every view by id in the given root,
 * checks each against its declared type, and writes it into the matching activity field. unbind
 * sets each of those fields back to null. The activity's onCreate, listener setup and panel
 * switching all read these fields, so binding must happen before them and nothing may use them
 * after unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;
import com.branetix.ar.orther.widgets.pwdview.GridPasswordView;

public class BalancePayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which makes a second unbind fail.
   */
  private BalancePayActivity target;

  @UiThread
  public BalancePayActivity_ViewBinding(BalancePayActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePayActivity_ViewBinding(BalancePayActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once with the field name in the message, so
    // the layout and the field must change together.
    target.rl_balance_pay_password_view = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay_password_view, "field 'rl_balance_pay_password_view'", RelativeLayout.class);
    // The grid is bound as GridPasswordView, the custom widget whose password callbacks the
    // activity registers.
    target.gpv_balance_pay_paw = Utils.findRequiredViewAsType(source, R.id.gpv_balance_pay_paw, "field 'gpv_balance_pay_paw'", GridPasswordView.class);
    target.iv_balance_pay_close = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay_close, "field 'iv_balance_pay_close'", ImageView.class);
    target.tv_balance_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_balance_forget_password, "field 'tv_balance_forget_password'", TextView.class);
    target.rl_balance_pay_locking_view = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay_locking_view, "field 'rl_balance_pay_locking_view'", RelativeLayout.class);
    target.btn_balance_pay_locking_confirm = Utils.findRequiredViewAsType(source, R.id.btn_balance_pay_locking_confirm, "field 'btn_balance_pay_locking_confirm'", Button.class);
    target.tv_balance_pay_locking_content = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_locking_content, "field 'tv_balance_pay_locking_content'", TextView.class);
    target.rl_balance_pay_error_view = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay_error_view, "field 'rl_balance_pay_error_view'", RelativeLayout.class);
    target.tv_balance_pay_error_content = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_error_content, "field 'tv_balance_pay_error_content'", TextView.class);
    target.btn_balance_pay_error_forget_password = Utils.findRequiredViewAsType(source, R.id.btn_balance_pay_error_forget_password, "field 'btn_balance_pay_error_forget_password'", Button.class);
    target.btn_balance_pay_error_reenterd = Utils.findRequiredViewAsType(source, R.id.btn_balance_pay_error_reenterd, "field 'btn_balance_pay_error_reenterd'", Button.class);
    target.rl_balance_pay_set_password_view = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay_set_password_view, "field 'rl_balance_pay_set_password_view'", RelativeLayout.class);
    target.tv_balance_pay_set_password_content = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_set_password_content, "field 'tv_balance_pay_set_password_content'", TextView.class);
    target.btn_balance_pay_set_password_cancel = Utils.findRequiredViewAsType(source, R.id.btn_balance_pay_set_password_cancel, "field 'btn_balance_pay_set_password_cancel'", Button.class);
    target.btn_balance_pay_set_password_confirm = Utils.findRequiredViewAsType(source, R.id.btn_balance_pay_set_password_confirm, "field 'btn_balance_pay_set_password_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views, so any later
    // unbind call sees null and throws rather than running again.
    BalancePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views aren't
    // kept alive through the activity after unbinding.
    target.rl_balance_pay_password_view = null;
    target.gpv_balance_pay_paw = null;
    target.iv_balance_pay_close = null;
    target.tv_balance_forget_password = null;
    target.rl_balance_pay_locking_view = null;
    target.btn_balance_pay_locking_confirm = null;
    target.tv_balance_pay_locking_content = null;
    target.rl_balance_pay_error_view = null;
    target.tv_balance_pay_error_content = null;
    target.btn_balance_pay_error_forget_password = null;
    target.btn_balance_pay_error_reenterd = null;
    target.rl_balance_pay_set_password_view = null;
    target.tv_balance_pay_set_password_content = null;
    target.btn_balance_pay_set_password_cancel = null;
    target.btn_balance_pay_set_password_confirm = null;
  }
}
