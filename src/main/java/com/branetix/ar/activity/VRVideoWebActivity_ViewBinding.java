/*
 * Connects VRVideoWebActivity's fields to its layout and wires the share layout's click to the
 * activity's showShare. The constructor looks up the web view, the back layout and the title text
 * under a root view, stores them in the activity's fields, and keeps the share view so the
 * listener can be detached later. unbind reverses all of this and may run only once.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class VRVideoWebActivity_ViewBinding implements Unbinder {
  private VRVideoWebActivity target;

  private View view2131559589;

  @UiThread
  public VRVideoWebActivity_ViewBinding(VRVideoWebActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VRVideoWebActivity_ViewBinding(final VRVideoWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.vrVideoWeb = Utils.findRequiredViewAsType(source, R.id.vr_video_web_view, "field 'vrVideoWeb'", WebView.class);
    target.ar_back_layout = Utils.findRequiredViewAsType(source, R.id.ar_back_layout, "field 'ar_back_layout'", RelativeLayout.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.vr_video_title, "field 'videoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vr_share_layout, "method 'showShare'");
    view2131559589 = view;
    // The debouncing listener merges clicks that arrive together into one showShare call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VRVideoWebActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrVideoWeb = null;
    target.ar_back_layout = null;
    target.videoTitle = null;

    // The stored share view lets its listener be removed without a second lookup, so the listener
    // no longer refers to the activity.
    view2131559589.setOnClickListener(null);
    view2131559589 = null;
  }
}
