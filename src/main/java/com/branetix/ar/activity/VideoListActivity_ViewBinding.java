/*
 * Connects a VideoListActivity to its refresh container, its recycler view and its record button.
 * The constructors look each one up by id under the root view and assign it to the activity's
 * field, and unbind sets those fields back to null. The one-argument constructor takes the
 * window's decor view, so it must run after the content view is set.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.xrefreshview.XRefreshView;

import com.branetix.ar.R;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        target.xrv_video_list = Utils.findRequiredViewAsType(source, R.id.xrv_video_list, "field 'xrv_video_list'", XRefreshView.class);
        target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
        target.cbtn_video_list_recording = Utils.findRequiredViewAsType(source, R.id.cbtn_video_list_recording, "field 'cbtn_video_list_recording'", CarouseButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListActivity target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv_video_list = null;
        target.rv_video_list = null;
        target.cbtn_video_list_recording = null;
    }
}
