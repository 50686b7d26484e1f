/*
 * Connects a QueryActivity to its two views: the constructors look up the sliding tab strip and
 * the view pager under the given root and store them in the activity's fields, and unbind later
 * sets those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set when it runs.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.flycotablayout.SlidingTabLayout;

import com.branetix.ar.R;

public class QueryActivity_ViewBinding implements Unbinder {
    private QueryActivity target;

    @UiThread
    public QueryActivity_ViewBinding(QueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryActivity_ViewBinding(QueryActivity target, View source) {
        this.target = target;

        target.slding_query_activity_tab = Utils.findRequiredViewAsType(source, R.id.slding_query_activity_tab, "field 'slding_query_activity_tab'", SlidingTabLayout.class);
        target.vp_query_activity_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_query_activity_viewpager, "field 'vp_query_activity_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slding_query_activity_tab = null;
        target.vp_query_activity_viewpager = null;
    }
}
