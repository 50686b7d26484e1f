/*
 * Binds the WebView with id konwledge_detail_view into KnowledgeDetailActvitiy.detailWeb, and
 * clears that field again on unbind.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class KnowledgeDetailActvitiy_ViewBinding implements Unbinder {
    private KnowledgeDetailActvitiy target;

    @UiThread
    public KnowledgeDetailActvitiy_ViewBinding(KnowledgeDetailActvitiy target) {
        // Looks the view up under the window's decor view, so the activity's content must already
        // be set or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeDetailActvitiy_ViewBinding(KnowledgeDetailActvitiy target, View source) {
        this.target = target;

        target.detailWeb = Utils.findRequiredViewAsType(source, R.id.konwledge_detail_view, "field 'detailWeb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeDetailActvitiy target = this.target;
        // A second unbind call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailWeb = null;
    }
}
