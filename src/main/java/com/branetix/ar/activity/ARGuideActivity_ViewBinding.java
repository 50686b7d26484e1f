/*
 * Binds the guide screen's skip text and next button to its fields. It attaches debouncing click
 * listeners that call jumpOver and nextAction, and unbind clears the fields and detaches the
 * listeners.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ARGuideActivity_ViewBinding implements Unbinder {
  private ARGuideActivity target;

  private View jumpOverView;
  private View nextActionView;

  @UiThread
  public ARGuideActivity_ViewBinding(ARGuideActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ARGuideActivity_ViewBinding(final ARGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so binding fails instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ar_jump_over, "field 'jumpText' and method 'jumpOver'");
    target.jumpText = Utils.castView(view, R.id.ar_jump_over, "field 'jumpText'", TextView.class);
    // Kept so unbind can detach this listener after the target's field is nulled.
    jumpOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpOver();
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_next_btn, "field 'nextButton' and method 'nextAction'");
    target.nextButton = Utils.castView(view, R.id.ar_next_btn, "field 'nextButton'", Button.class);
    nextActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ARGuideActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpText = null;
    target.nextButton = null;

    // Removing listeners drops their references to the target so the activity is not kept alive.
    jumpOverView.setOnClickListener(null);
    jumpOverView = null;
    nextActionView.setOnClickListener(null);
    nextActionView = null;
  }
}
