/*
 * Binds the spike page's two recyclers by id, one horizontal and one for the main list, and nulls
 * both in unbind. Both lookups are required and type-checked.
 */
package com.branetix.ar.main.home.spike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class PageFragment_ViewBinding implements Unbinder {
    private PageFragment target;

    @UiThread
    public PageFragment_ViewBinding(PageFragment target, View source) {
        this.target = target;

        // Throws with the quoted field name if the horizontal list id is missing or is not a
        // RecyclerView.
        target.topRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'topRecycler'", RecyclerView.class);
        // The field name and the id differ here as well, so a rename must change both.
        target.snappedRecycler = Utils.findRequiredViewAsType(source, R.id.spike_recycler_view, "field 'snappedRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageFragment target = this.target;
        // A second call throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are nulled, so the page fragment must not use either recycler after unbind.
        target.topRecycler = null;
        target.snappedRecycler = null;
    }
}
