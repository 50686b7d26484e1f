/*
 * Fills GuideAcitivity's pager, dot layout and start button fields with views found by id under a
 * source view, which defaults to the window's decor view. unbind nulls those fields and throws on
 * a second call.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class GuideAcitivity_ViewBinding implements Unbinder {
  private GuideAcitivity target;

  @UiThread
  public GuideAcitivity_ViewBinding(GuideAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAcitivity_ViewBinding(GuideAcitivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class.
    target.guidePager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'guidePager'", ViewPager.class);
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.guide_point_layout, "field 'pointLayout'", LinearLayout.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.guide_start_btn, "field 'startBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAcitivity target = this.target;
    // The cleared target marks the binding as used, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidePager = null;
    target.pointLayout = null;
    target.startBtn = null;
  }
}
