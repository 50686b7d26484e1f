/*
 * Wires LoginActivity's views: it fills phoneText, passwordText and verifyText, and attaches click
 * listeners that call getVerifyCode and openProtocol. The two clickable views are kept in fields
 * so unbind can detach their listeners and drop every reference. Every view must exist in the
 * layout, or the required lookups throw.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Keeps the verify-code view so unbind can remove its listener.
     */
    private View view2131558768;

    /**
     * Keeps the protocol link view so unbind can remove its listener.
     */
    private View view2131558773;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.phoneText = Utils.findRequiredViewAsType(source, R.id.login_phone_text, "field 'phoneText'", EditText.class);
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.login_password_text, "field 'passwordText'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler, and the result is then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.login_verify_text, "field 'verifyText' and method 'getVerifyCode'");
        target.verifyText = Utils.castView(view, R.id.login_verify_text, "field 'verifyText'", TextView.class);
        view2131558768 = view;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double
        // tap calls getVerifyCode only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerifyCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol_text, "method 'openProtocol'");
        view2131558773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openProtocol();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws here. The listeners are removed before the stored view
        // references are dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneText = null;
        target.passwordText = null;
        target.verifyText = null;

        view2131558768.setOnClickListener(null);
        view2131558768 = null;
        view2131558773.setOnClickListener(null);
        view2131558773 = null;
    }
}
