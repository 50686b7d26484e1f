/*
 * Looks up the five views that HanrenFragment marks with BindView in the given root, which is its
 * dialog, and assigns them to its fields. It fails at once if an id is missing or has the wrong
 * type. unbind clears those fields and throws if called again.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;

public class HanrenFragment_ViewBinding implements Unbinder {
  private HanrenFragment target;

  @UiThread
  public HanrenFragment_ViewBinding(HanrenFragment target, View source) {
    this.target = target;

    // When a lookup fails, the quoted description names the field in the exception message.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.hb_thumbnails, "field 'thumbImage'", ImageView.class);
    target.hanrenBtn = Utils.findRequiredViewAsType(source, R.id.hanren_btn, "field 'hanrenBtn'", CarouseButton.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.hanren_location_text, "field 'locationText'", TextView.class);
    target.hanrenSharingEconomy = Utils.findRequiredViewAsType(source, R.id.iv_hanren_sharing_economy, "field 'hanrenSharingEconomy'", ImageView.class);
    target.hanrenClosePage = Utils.findRequiredViewAsType(source, R.id.iv_hanren_close_page, "field 'hanrenClosePage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HanrenFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.hanrenBtn = null;
    target.locationText = null;
    target.hanrenSharingEconomy = null;
    target.hanrenClosePage = null;
  }
}
