/*
 * Fills five view fields of TakeCaptureFragment from the source view by id: the success layout,
 * the confirm and cancel buttons, the animation image and the notify text. Each lookup is required
 * and cast to its widget type. unbind sets all five fields and the stored target back to null, so
 * the fragment no longer holds the old views.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class TakeCaptureFragment_ViewBinding implements Unbinder {
  private TakeCaptureFragment target;

  @UiThread
  public TakeCaptureFragment_ViewBinding(TakeCaptureFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing or wrongly typed view is reported against
    // the field it was meant for.
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.take_picture_success_layout, "field 'successLayout'", LinearLayout.class);
    target.sureButton = Utils.findRequiredViewAsType(source, R.id.take_picture_sure_btn, "field 'sureButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.take_picture_cancel_btn, "field 'cancelButton'", Button.class);
    target.animImage = Utils.findRequiredViewAsType(source, R.id.capture_anima_image, "field 'animImage'", ImageView.class);
    target.notifyText = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'notifyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated call fails at the null check
    // above instead of touching the fragment again.
    this.target = null;

    target.successLayout = null;
    target.sureButton = null;
    target.cancelButton = null;
    target.animImage = null;
    target.notifyText = null;
  }
}
