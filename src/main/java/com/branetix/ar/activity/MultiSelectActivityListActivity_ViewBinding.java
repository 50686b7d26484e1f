/*
 * Binds the three view fields of MultiSelectActivityListActivity by id from a view tree, and
 * clears them again on unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class MultiSelectActivityListActivity_ViewBinding implements Unbinder {
    private MultiSelectActivityListActivity target;

    @UiThread
    public MultiSelectActivityListActivity_ViewBinding(MultiSelectActivityListActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the activity's
        // whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiSelectActivityListActivity_ViewBinding(MultiSelectActivityListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // quoted field name goes into that error message.
        target.rv_activity_list = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rv_activity_list'", RecyclerView.class);
        target.iv_activity_list_select_checkbox = Utils.findRequiredViewAsType(source, R.id.iv_activity_list_select_checkbox, "field 'iv_activity_list_select_checkbox'", ImageView.class);
        target.tv_activity_list_confirm_selection = Utils.findRequiredViewAsType(source, R.id.tv_activity_list_confirm_selection, "field 'tv_activity_list_confirm_selection'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiSelectActivityListActivity target = this.target;
        // A second unbind throws, because the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so this binding no longer refers to
        // the activity.
        this.target = null;

        target.rv_activity_list = null;
        target.iv_activity_list_select_checkbox = null;
        target.tv_activity_list_confirm_selection = null;
    }
}
