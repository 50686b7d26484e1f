/*
 * Connects MyWithdrawResultAcitivity's six text fields and two button handlers to views found
 * under a root view, and undoes those links in unbind. The one-argument constructor uses the
 * activity's window decor view as that root. The two button views are kept in fields only so that
 * unbind can detach their listeners.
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

public class MyWithdrawResultAcitivity_ViewBinding implements Unbinder {
  private MyWithdrawResultAcitivity target;

  private View view2131558786;
  private View view2131558921;

  @UiThread
  public MyWithdrawResultAcitivity_ViewBinding(MyWithdrawResultAcitivity target) {
    // Views are looked up in the decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWithdrawResultAcitivity_ViewBinding(final MyWithdrawResultAcitivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView, and the
    // quoted field name goes into the message.
    target.tv_witgdraw_result_no = Utils.findRequiredViewAsType(source, R.id.tv_witgdraw_result_no, "field 'tv_witgdraw_result_no'", TextView.class);
    target.tv_witgdraw_result_type = Utils.findRequiredViewAsType(source, R.id.tv_witgdraw_result_type, "field 'tv_witgdraw_result_type'", TextView.class);
    target.tv_witgdraw_result_account = Utils.findRequiredViewAsType(source, R.id.tv_witgdraw_result_account, "field 'tv_witgdraw_result_account'", TextView.class);
    target.tv_witgdraw_result_money = Utils.findRequiredViewAsType(source, R.id.tv_witgdraw_result_money, "field 'tv_witgdraw_result_money'", TextView.class);
    target.tv_witgdraw_result_poundage = Utils.findRequiredViewAsType(source, R.id.tv_witgdraw_result_poundage, "field 'tv_witgdraw_result_poundage'", TextView.class);
    target.tv_witgdraw_result_time = Utils.findRequiredViewAsType(source, R.id.tv_witgdraw_result_time, "field 'tv_witgdraw_result_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_home_btn, "method 'backHome'");
    view2131558786 = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a quick double tap runs backHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_widthdraw_btn, "method 'continueWidthdraw'");
    view2131558921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueWidthdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWithdrawResultAcitivity target = this.target;
    // A second call throws because the first one cleared target. Setting target to null before
    // clearing the fields marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_witgdraw_result_no = null;
    target.tv_witgdraw_result_type = null;
    target.tv_witgdraw_result_account = null;
    target.tv_witgdraw_result_money = null;
    target.tv_witgdraw_result_poundage = null;
    target.tv_witgdraw_result_time = null;

    view2131558786.setOnClickListener(null);
    view2131558786 = null;
    view2131558921.setOnClickListener(null);
    view2131558921 = null;
  }
}
