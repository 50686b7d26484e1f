/*
 * Binds the pay screen's amount text and three payment radios, and clears them in unbind. The
 * single-argument constructor binds against the activity's decor view. Every lookup is required,
 * so a missing or mistyped view fails construction.
 */
package com.branetix.ar.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // For an activity the whole window is the search root, so the ids can sit anywhere in its
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is missing or is not a TextView.
        target.amountText = Utils.findRequiredViewAsType(source, R.id.pay_amount_text, "field 'amountText'", TextView.class);
        // The three radios are bound separately; nothing here groups or links their checked
        // states.
        target.balanceRadio = Utils.findRequiredViewAsType(source, R.id.balance_radio_button, "field 'balanceRadio'", RadioButton.class);
        target.alipayRadio = Utils.findRequiredViewAsType(source, R.id.alipay_radio_button, "field 'alipayRadio'", RadioButton.class);
        target.wxRadio = Utils.findRequiredViewAsType(source, R.id.wx_radio_button, "field 'wxRadio'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the four fields are null, so code running later on the activity must not
        // touch them.
        target.amountText = null;
        target.balanceRadio = null;
        target.alipayRadio = null;
        target.wxRadio = null;
    }
}
