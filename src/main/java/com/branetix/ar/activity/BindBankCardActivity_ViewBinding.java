/*
 * Binds the bank-card activity to its views. Each annotated view is looked up by id in the given
 * root and stored in the activity's fields. Click listeners are attached that call selectCity,
 * conmit and selectBank. The three clickable views are kept so that unbind can remove their
 * listeners and clear every field. A second unbind throws instead of clearing again.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;
    private View selectCityView;
    private View conmitView;
    private View selectBankView;

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        // The window's decor view is used as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;
        // A required lookup fails with an exception if the id is missing or the view has a
        // different type, so layout mismatches show up at bind time.
        target.user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'user_name'", EditText.class);
        target.user_identity_card = Utils.findRequiredViewAsType(source, R.id.et_user_identity_card, "field 'user_identity_card'", EditText.class);
        target.user_bank_card = Utils.findRequiredViewAsType(source, R.id.et_user_bank_card, "field 'user_bank_card'", EditText.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bank_name'", TextView.class);
        target.bank_address = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'bank_address'", EditText.class);
        // The city view is both a field and a click target, so it is looked up once and then cast
        // into the field.
        View view = Utils.findRequiredView(source, R.id.tv_bank_address_city, "field 'bank_address_city' and method 'selectCity'");
        target.bank_address_city = Utils.castView(view, R.id.tv_bank_address_city, "field 'bank_address_city'", TextView.class);
        // The view is kept so that unbind can detach its listener later.
        selectCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCity();
            }
        });
        target.user_bank_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_bank_phone, "field 'user_bank_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_mobile_next, "field 'user_ok' and method 'conmit'");
        target.user_ok = Utils.castView(view, R.id.btn_bind_mobile_next, "field 'user_ok'", Button.class);
        conmitView = view;
        // The debouncing listener ignores a click that comes right after another one. This stops a
        // double tap from starting two validation and network chains through conmit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.conmit();
            }
        });
        // This layout has a click method but no field, so it is only looked up and kept for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.layout_bind_bankcard_select_bank, "method 'selectBank'");
        selectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectBank();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindBankCardActivity target = this.target;
        // target is null only after an earlier unbind, so a second call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.user_name = null;
        target.user_identity_card = null;
        target.user_bank_card = null;
        target.bank_name = null;
        target.bank_address = null;
        target.bank_address_city = null;
        target.user_bank_phone = null;
        target.user_ok = null;
        // Removing the listeners drops their references back to the activity. Clearing the stored
        // views lets the layout be released.
        selectCityView.setOnClickListener(null);
        selectCityView = null;
        conmitView.setOnClickListener(null);
        conmitView = null;
        selectBankView.setOnClickListener(null);
        selectBankView = null;
    }
}
