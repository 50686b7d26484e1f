/*
 * Binds ImageAndTextActivity's refresh view, list and edit button to views found by id, and
 * releases them in unbind. The one-argument constructor searches the window's decor view, the
 * two-argument one searches the given source, and unbind may run only once.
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

public class ImageAndTextActivity_ViewBinding implements Unbinder {
  private ImageAndTextActivity target;

  @UiThread
  public ImageAndTextActivity_ViewBinding(ImageAndTextActivity target) {
    // Searches the whole activity window for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAndTextActivity_ViewBinding(ImageAndTextActivity target, View source) {
    this.target = target;

    // Throws if any id is absent or its view has another type, naming the field in the message.
    target.xrv_image_and_text = Utils.findRequiredViewAsType(source, R.id.xrv_image_and_text, "field 'xrv_image_and_text'", XRefreshView.class);
    target.rv_image_and_text = Utils.findRequiredViewAsType(source, R.id.rv_image_and_text, "field 'rv_image_and_text'", RecyclerView.class);
    target.cbtn_image_and_text_edit = Utils.findRequiredViewAsType(source, R.id.cbtn_image_and_text_edit, "field 'cbtn_image_and_text_edit'", CarouseButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndTextActivity target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_image_and_text = null;
    target.rv_image_and_text = null;
    target.cbtn_image_and_text_edit = null;
  }
}
