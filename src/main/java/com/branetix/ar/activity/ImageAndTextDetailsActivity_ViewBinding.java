/*
 * Binds ImageAndTextDetailsActivity's WebView field to the view with its id, searching the given
 * source or the window's decor view. unbind nulls the field and allows only one call.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ImageAndTextDetailsActivity_ViewBinding implements Unbinder {
  private ImageAndTextDetailsActivity target;

  @UiThread
  public ImageAndTextDetailsActivity_ViewBinding(ImageAndTextDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAndTextDetailsActivity_ViewBinding(ImageAndTextDetailsActivity target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or is not a WebView.
    target.wv_image_and_text_webview = Utils.findRequiredViewAsType(source, R.id.wv_image_and_text_webview, "field 'wv_image_and_text_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndTextDetailsActivity target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_image_and_text_webview = null;
  }
}
