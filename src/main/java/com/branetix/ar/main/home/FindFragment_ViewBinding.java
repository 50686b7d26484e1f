/*
 * Binds the discovery fragment's views by id in the constructor and clears them in unbind. Each
 * lookup must find a view of the declared type, or construction fails. unbind may run only once:
 * it nulls the target first, so a second call fails fast.
 */
package com.branetix.ar.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // Each call both finds the view and checks its class, e.g. home_recycle_view must be a
        // RecyclerView.
        target.home_recycle_view = Utils.findRequiredViewAsType(source, R.id.home_recycle_view, "field 'home_recycle_view'", RecyclerView.class);
        target.lay_refresh = Utils.findRequiredViewAsType(source, R.id.lay_refresh, "field 'lay_refresh'", SwipeRefreshLayout.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.iv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
        target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws, since the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the binding keeps no reference to
        // the fragment afterwards.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment instance lives on.
        target.home_recycle_view = null;
        target.lay_refresh = null;
        target.iv_search = null;
        target.iv_shopping_cart = null;
        target.tv_goods_count = null;
    }
}
