/*
 * Binds the recommend fragment's one recycler by id, checking its type, and nulls it in unbind. A
 * second unbind throws.
 */
package com.branetix.ar.main.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        // The id differs from the field name, so renaming either one alone breaks this lookup; a
        // missing or wrong-typed view throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // Guards against a repeated unbind, which would otherwise null an already-cleared field
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
