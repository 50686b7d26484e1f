/*
 * Connects MapSearchActivity's search field, result list and delete area to the views with
 * matching ids, and unbind clears the three fields again.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
    private MapSearchActivity target;

    @UiThread
    public MapSearchActivity_ViewBinding(MapSearchActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapSearchActivity_ViewBinding(MapSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all three.
        target.et_search_address = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'et_search_address'", EditText.class);
        target.rv_search_address = Utils.findRequiredViewAsType(source, R.id.rv_search_address, "field 'rv_search_address'", RecyclerView.class);
        target.ll_map_search_delete = Utils.findRequiredViewAsType(source, R.id.ll_map_search_delete, "field 'll_map_search_delete'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSearchActivity target = this.target;
        // Unbinding twice throws, since the target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_address = null;
        target.rv_search_address = null;
        target.ll_map_search_delete = null;
    }
}
