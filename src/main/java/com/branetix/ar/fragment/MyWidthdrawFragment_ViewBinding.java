/*
 * Connects MyWidthdrawFragment's annotated fields and click methods to the views of an inflated
 * layout, and undoes that. The constructor looks up each required view by id, casts it and assigns
 * it to the fragment. It also gives three views debouncing listeners that call setMoneyText,
 * imediaWidthdraw and allWidthdraw. unbind nulls every field and removes the listeners, and it can
 * succeed only once.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.branetix.ar.R;

public class MyWidthdrawFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; that marks the binding as released and makes a second unbind throw.
   */
  private MyWidthdrawFragment target;

  /**
   * These three fields keep the views that received click listeners, so unbind can remove those
   * listeners.
   */
  private View view2131559101;

  private View view2131559104;

  private View view2131559103;

  @UiThread
  public MyWidthdrawFragment_ViewBinding(final MyWidthdrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_check_layout, "field 'bankLayout'", AutoRelativeLayout.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wx_check_layout, "field 'wxLayout'", AutoLinearLayout.class);
    target.layout_widthdraw_already_bing_card = Utils.findRequiredViewAsType(source, R.id.layout_widthdraw_already_bing_card, "field 'layout_widthdraw_already_bing_card'", AutoRelativeLayout.class);
    target.layout_widthdraw_un_bing_card = Utils.findRequiredViewAsType(source, R.id.layout_widthdraw_un_bing_card, "field 'layout_widthdraw_un_bing_card'", AutoRelativeLayout.class);
    target.wxNumber = Utils.findRequiredViewAsType(source, R.id.wx_number_text, "field 'wxNumber'", EditText.class);
    // The amount field is both a bound field and a click target, so it is found once, cast, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.widthdraw_money_text, "field 'moneyText' and method 'setMoneyText'");
    target.moneyText = Utils.castView(view, R.id.widthdraw_money_text, "field 'moneyText'", EditText.class);
    view2131559101 = view;
    // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a quick
    // double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoneyText();
      }
    });
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.available_widthdraw_text, "field 'balanceText'", TextView.class);
    target.widthdraw_bank_card_no = Utils.findRequiredViewAsType(source, R.id.widthdraw_bank_card_no, "field 'widthdraw_bank_card_no'", TextView.class);
    target.iv_widthdraw_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_widthdraw_bank_icon, "field 'iv_widthdraw_bank_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imedia_withdraw_btn, "field 'imedia_withdraw_btn' and method 'imediaWidthdraw'");
    target.imedia_withdraw_btn = Utils.castView(view, R.id.imedia_withdraw_btn, "field 'imedia_withdraw_btn'", TextView.class);
    view2131559104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imediaWidthdraw();
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.iv_widthdraw_arrow = Utils.findRequiredViewAsType(source, R.id.iv_widthdraw_arrow, "field 'iv_widthdraw_arrow'", ImageView.class);
    // Only the click method is bound here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.all_widthdraw_text, "method 'allWidthdraw'");
    view2131559103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allWidthdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWidthdrawFragment target = this.target;
    // A second call finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankLayout = null;
    target.wxLayout = null;
    target.layout_widthdraw_already_bing_card = null;
    target.layout_widthdraw_un_bing_card = null;
    target.wxNumber = null;
    target.moneyText = null;
    target.balanceText = null;
    target.widthdraw_bank_card_no = null;
    target.iv_widthdraw_bank_icon = null;
    target.imedia_withdraw_btn = null;
    target.bankName = null;
    target.iv_widthdraw_arrow = null;

    // Clearing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    view2131559101.setOnClickListener(null);
    view2131559101 = null;
    view2131559104.setOnClickListener(null);
    view2131559104 = null;
    view2131559103.setOnClickListener(null);
    view2131559103 = null;
  }
}
