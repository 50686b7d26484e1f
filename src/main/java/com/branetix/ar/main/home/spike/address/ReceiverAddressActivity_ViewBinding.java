/*
 * Binds ReceiverAddressActivity's addressRecycler field to the RecyclerView with id
 * address_recycler under a root view, and nulls it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.branetix.ar.main.home.spike.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ReceiverAddressActivity_ViewBinding implements Unbinder {
    private ReceiverAddressActivity target;

    @UiThread
    public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target) {
        // Uses the window's decor view as root, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target, View source) {
        this.target = target;

        target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'addressRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiverAddressActivity target = this.target;
        // Fails on repeat calls because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressRecycler = null;
    }
}
