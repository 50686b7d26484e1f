/*
 * Connects CreateAddressActivity's fields and click handler to its views. The constructor looks up
 * the two EditTexts and the address TextView by id, and wires the select-contact layout to
 * selectContact through a debouncing listener. unbind nulls those fields, removes the listener,
 * and may be called only once.
 */
package com.branetix.ar.main.home.spike.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class CreateAddressActivity_ViewBinding implements Unbinder {
  private CreateAddressActivity target;

  /**
   * Kept so unbind can remove the listener attached to it.
   */
  private View view2131558675;

  @UiThread
  public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAddressActivity_ViewBinding(final CreateAddressActivity target, View source) {
    this.target = target;

    View view;
    target.contactText = Utils.findRequiredViewAsType(source, R.id.consignee_name_edtv, "field 'contactText'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.consignee_mobile_edtv, "field 'phoneText'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.select_address_text, "field 'addressText'", TextView.class);
    // findRequiredView throws if the id is absent under source, so the layout must contain
    // select_contact_layout.
    view = Utils.findRequiredView(source, R.id.select_contact_layout, "method 'selectContact'");
    view2131558675 = view;
    // Filters clicks that arrive in quick succession before calling selectContact.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddressActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactText = null;
    target.phoneText = null;
    target.addressText = null;

    // Detaching the listener drops the anonymous class's reference to target.
    view2131558675.setOnClickListener(null);
    view2131558675 = null;
  }
}
