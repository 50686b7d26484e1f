/*
 * Looks up the six profile views of AccountDetailActivity's layout by id and stores them in its
 * fields. The one-argument constructor searches the window's decor view, so the content view must
 * be set first, and a missing or mistyped view throws during binding. No click listeners are
 * attached here. unbind nulls the fields and throws if called a second time.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    target.iv_accout_detail_head_img = Utils.findRequiredViewAsType(source, R.id.iv_accout_detail_head_img, "field 'iv_accout_detail_head_img'", ImageView.class);
    target.tv_accout_detail_nickname = Utils.findRequiredViewAsType(source, R.id.tv_accout_detail_nickname, "field 'tv_accout_detail_nickname'", TextView.class);
    target.tv_accout_detail_accout_type = Utils.findRequiredViewAsType(source, R.id.tv_accout_detail_accout_type, "field 'tv_accout_detail_accout_type'", TextView.class);
    target.tv_accout_detail_mobile = Utils.findRequiredViewAsType(source, R.id.tv_accout_detail_mobile, "field 'tv_accout_detail_mobile'", TextView.class);
    target.tv_accout_detail_certification = Utils.findRequiredViewAsType(source, R.id.tv_accout_detail_certification, "field 'tv_accout_detail_certification'", TextView.class);
    target.tv_paypwd = Utils.findRequiredViewAsType(source, R.id.tv_paypwd, "field 'tv_paypwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_accout_detail_head_img = null;
    target.tv_accout_detail_nickname = null;
    target.tv_accout_detail_accout_type = null;
    target.tv_accout_detail_mobile = null;
    target.tv_accout_detail_certification = null;
    target.tv_paypwd = null;
  }
}
