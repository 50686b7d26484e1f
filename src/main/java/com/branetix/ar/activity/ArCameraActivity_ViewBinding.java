/*
 * ButterKnife binding for ArCameraActivity. The constructor looks up each annotated view by id
 * under a root view, casts it to the field's declared type and stores it on the activity. unbind
 * releases those references and can run only once.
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

public class ArCameraActivity_ViewBinding implements Unbinder {
  private ArCameraActivity target;

  @UiThread
  public ArCameraActivity_ViewBinding(ArCameraActivity target) {
    // The one-argument form uses the window's decor view as the root, so the id lookups search the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArCameraActivity_ViewBinding(ArCameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type. The quoted field name is there to identify the field in that error.
    target.cc_ar_camera_controller = Utils.findRequiredViewAsType(source, R.id.cc_ar_camera_controller, "field 'cc_ar_camera_controller'", CameraController.class);
    target.ll_ar_camera_take_picture_success_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_camera_take_picture_success_view, "field 'll_ar_camera_take_picture_success_view'", LinearLayout.class);
    target.cbtn_ar_camera_sure = Utils.findRequiredViewAsType(source, R.id.cbtn_ar_camera_sure, "field 'cbtn_ar_camera_sure'", CarouseButton.class);
    target.cbtn_ar_camera_cance = Utils.findRequiredViewAsType(source, R.id.cbtn_ar_camera_cance, "field 'cbtn_ar_camera_cance'", CarouseButton.class);
    target.iv_ar_camera_anima_image = Utils.findRequiredViewAsType(source, R.id.iv_ar_camera_anima_image, "field 'iv_ar_camera_anima_image'", ImageView.class);
    target.tv_ar_camera_notify_text = Utils.findRequiredViewAsType(source, R.id.tv_ar_camera_notify_text, "field 'tv_ar_camera_notify_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArCameraActivity target = this.target;
    // A second unbind throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.cc_ar_camera_controller = null;
    target.ll_ar_camera_take_picture_success_view = null;
    target.cbtn_ar_camera_sure = null;
    target.cbtn_ar_camera_cance = null;
    target.iv_ar_camera_anima_image = null;
    target.tv_ar_camera_notify_text = null;
  }
}
