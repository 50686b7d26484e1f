/*
 * Binds RegisterActivity's register-screen views to its fields by id, and sends debounced clicks
 * on the protocol text to the activity's openProtocol. The one-argument constructor searches the
 * window's decor view, so the content view must already be set; the two-argument constructor
 * accepts any root view. unbind nulls each bound field and detaches the click listener. unbind
 * works only once, because the second call finds target already cleared and throws.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the click listener from the protocol view after the activity's
   * fields have been nulled.
   */
  private View protocolTextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // If an id is absent from the decor view's hierarchy, ButterKnife's lookup throws here rather
    // than leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.register_phone_text, "field 'phoneText'", EditText.class);
    target.vefiricodeText = Utils.findRequiredViewAsType(source, R.id.register_vefiricode_text, "field 'vefiricodeText'", EditText.class);
    // One lookup serves both the field and the click target; castView then checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.user_protocol_text, "field 'protocolText' and method 'openProtocol'");
    target.protocolText = Utils.castView(view, R.id.user_protocol_text, "field 'protocolText'", TextView.class);
    protocolTextView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls openProtocol once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProtocol();
      }
    });
    target.verifiBtn = Utils.findRequiredViewAsType(source, R.id.get_verification_code_btn, "field 'verifiBtn'", CarouseButton.class);
    target.protocolLayout = Utils.findRequiredViewAsType(source, R.id.user_protocol_layout, "field 'protocolLayout'", LinearLayout.class);
    target.verificationBtn = Utils.findRequiredViewAsType(source, R.id.verification_login_btn, "field 'verificationBtn'", Button.class);
    target.avatorLayout = Utils.findRequiredViewAsType(source, R.id.register_avator_layout, "field 'avatorLayout'", RelativeLayout.class);
    target.avatorImage = Utils.findRequiredViewAsType(source, R.id.bind_avator_img, "field 'avatorImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.bind_user_name, "field 'userName'", TextView.class);
    target.tv_register_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_register_phone_text, "field 'tv_register_phone_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled just below, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.vefiricodeText = null;
    target.protocolText = null;
    target.verifiBtn = null;
    target.protocolLayout = null;
    target.verificationBtn = null;
    target.avatorLayout = null;
    target.avatorImage = null;
    target.userName = null;
    target.tv_register_phone_text = null;

    // The anonymous listener captures the activity, so clearing it stops the view from referring
    // to the unbound activity.
    protocolTextView.setOnClickListener(null);
    protocolTextView = null;
  }
}
