/*
 * Binds the refresh container, list and no-info layout of MyBaiKeActivity by id from a view tree,
 * and clears them on unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;

public class MyBaiKeActivity_ViewBinding implements Unbinder {
    private MyBaiKeActivity target;

    @UiThread
    public MyBaiKeActivity_ViewBinding(MyBaiKeActivity target) {
        // Searches from the window's decor view, so every view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBaiKeActivity_ViewBinding(MyBaiKeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type. The quoted field name
        // appears in that error.
        target.bla_my_baike_list = Utils.findRequiredViewAsType(source, R.id.bla_my_baike_list, "field 'bla_my_baike_list'", XRefreshView.class);
        target.rv_my_baike_list = Utils.findRequiredViewAsType(source, R.id.rv_my_baike_list, "field 'rv_my_baike_list'", RecyclerView.class);
        target.ll_my_baike_list_no_info = Utils.findRequiredViewAsType(source, R.id.ll_my_baike_list_no_info, "field 'll_my_baike_list_no_info'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBaiKeActivity target = this.target;
        // Unbinding twice throws, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bla_my_baike_list = null;
        target.rv_my_baike_list = null;
        target.ll_my_baike_list_no_info = null;
    }
}
