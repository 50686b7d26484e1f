/*
 * Points CommentFragment's comentRecycler field at the RecyclerView with id comment_recycle_view
 * inside the given root view, and sets the field back to null in unbind, which may run only once.
 */
package com.branetix.ar.main.home.spike.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
        // field in that error.
        target.comentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycle_view, "field 'comentRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comentRecycler = null;
    }
}
