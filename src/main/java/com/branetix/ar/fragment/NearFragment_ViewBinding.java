/*
 * Binds NearFragment's cameraView field and routes clicks on the add-knowledge button to
 * addKnowLedge with ButterKnife; unbind undoes both and can be called only once.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;
import com.branetix.ar.orther.widgets.camera.CameraView;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  /**
   * The button is kept so unbind can remove its click listener.
   */
  private View view2131559029;

  @UiThread
  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of the wrong type; the string names the field in that error.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.add_knowledge_btn, "method 'addKnowLedge'");
    view2131559029 = view;
    // The debouncing listener keeps fast repeat taps from calling addKnowLedge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addKnowLedge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragment target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;

    // Removing the listener drops the button's reference to the fragment.
    view2131559029.setOnClickListener(null);
    view2131559029 = null;
  }
}
