/*
 * Binds the identity-verification screen's views to fields of its activity, and later releases
 * them. The constructor looks up each required view by id in the given root, checks it against its
 * expected type, and stores it in the matching activity field. unbind sets those same fields back
 * to null. An instance binds once and can be unbound once, so the activity must be bound before it
 * reads those fields and must not touch them after unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.branetix.ar.R;
import com.branetix.ar.orther.widgets.ClearEditText;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type, so a layout change surfaces here rather than as a later null.
    target.et_authentication_name = Utils.findRequiredViewAsType(source, R.id.et_authentication_name, "field 'et_authentication_name'", ClearEditText.class);
    target.et_authentication_card_num = Utils.findRequiredViewAsType(source, R.id.et_authentication_card_num, "field 'et_authentication_card_num'", ClearEditText.class);
    target.layout_nu_authentication = Utils.findRequiredViewAsType(source, R.id.layout_nu_authentication, "field 'layout_nu_authentication'", AutoLinearLayout.class);
    target.layout_wait_authentication = Utils.findRequiredViewAsType(source, R.id.layout_wait_authentication, "field 'layout_wait_authentication'", AutoLinearLayout.class);
    target.layout_failure_authentication = Utils.findRequiredViewAsType(source, R.id.layout_failure_authentication, "field 'layout_failure_authentication'", AutoLinearLayout.class);
    target.layout_pass_authentication = Utils.findRequiredViewAsType(source, R.id.layout_pass_authentication, "field 'layout_pass_authentication'", AutoLinearLayout.class);
    target.tv_authentication_identitynumber = Utils.findRequiredViewAsType(source, R.id.tv_authentication_identitynumber, "field 'tv_authentication_identitynumber'", TextView.class);
    target.tv_authentication_readname = Utils.findRequiredViewAsType(source, R.id.tv_authentication_readname, "field 'tv_authentication_readname'", TextView.class);
    target.tv_authentication_approveinfo = Utils.findRequiredViewAsType(source, R.id.tv_authentication_approveinfo, "field 'tv_authentication_approveinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_authentication_name = null;
    target.et_authentication_card_num = null;
    target.layout_nu_authentication = null;
    target.layout_wait_authentication = null;
    target.layout_failure_authentication = null;
    target.layout_pass_authentication = null;
    target.tv_authentication_identitynumber = null;
    target.tv_authentication_readname = null;
    target.tv_authentication_approveinfo = null;
  }
}
