/*
 * Binds QRFragment's image field and routes clicks on the close button to closeQRFragment with
 * ButterKnife; unbind undoes both and may be called only once.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class QRFragment_ViewBinding implements Unbinder {
  private QRFragment target;

  /**
   * The close button is kept so unbind can remove its click listener.
   */
  private View view2131559148;

  @UiThread
  public QRFragment_ViewBinding(final QRFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or not an ImageView.
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_qr_image, "field 'shareImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qr_close_btn, "method 'closeQRFragment'");
    view2131559148 = view;
    // The debouncing listener keeps fast repeat taps from calling closeQRFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeQRFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRFragment target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareImage = null;

    // Removing the listener drops the button's reference to the dialog.
    view2131559148.setOnClickListener(null);
    view2131559148 = null;
  }
}
