/*
 * Connects EnvelopeActivity's annotated view fields to views found by id and clears them again.
 * The constructor looks up each view in a source view, checks its type and assigns it to the
 * target; unbind nulls the same fields and may run only once.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.orther.widgets.camera.CameraController;

public class EnvelopeActivity_ViewBinding implements Unbinder {
  private EnvelopeActivity target;

  @UiThread
  public EnvelopeActivity_ViewBinding(EnvelopeActivity target) {
    // Without an explicit source, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvelopeActivity_ViewBinding(EnvelopeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type, and
    // the quoted field name is used in that message.
    target.cameraController = Utils.findRequiredViewAsType(source, R.id.camera_controller, "field 'cameraController'", CameraController.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.take_picture_success_layout, "field 'successLayout'", LinearLayout.class);
    target.sureButton = Utils.findRequiredViewAsType(source, R.id.take_picture_sure_btn, "field 'sureButton'", CarouseButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.take_picture_cancel_btn, "field 'cancelButton'", CarouseButton.class);
    target.animImage = Utils.findRequiredViewAsType(source, R.id.capture_anima_image, "field 'animImage'", ImageView.class);
    target.fingerImage = Utils.findRequiredViewAsType(source, R.id.finger_anim_img, "field 'fingerImage'", ImageView.class);
    target.notifyText = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'notifyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvelopeActivity target = this.target;
    // A second unbind throws because the target reference was already set to null by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; using them after unbind
    // gives a NullPointerException.
    target.cameraController = null;
    target.successLayout = null;
    target.sureButton = null;
    target.cancelButton = null;
    target.animImage = null;
    target.fingerImage = null;
    target.notifyText = null;
  }
}
