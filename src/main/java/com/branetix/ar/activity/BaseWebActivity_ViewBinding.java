/*
 * Connects BaseWebActivity's base_web_view field to the view with that id, and unbind clears it
 * again.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
    private BaseWebActivity target;

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a WebView.
        target.base_web_view = Utils.findRequiredViewAsType(source, R.id.base_web_view, "field 'base_web_view'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWebActivity target = this.target;
        // A second unbind throws, since the target is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base_web_view = null;
    }
}
