/*
 * ButterKnife binding for BaseKnowledgeFragment: the constructor resolves each annotated view in
 * the source view, assigns it to the target's field, and attaches debouncing click listeners that
 * call the matching handler. The activity button is both a field and a click target, so it is
 * found once and then cast. unbind reverses this by nulling the target's view fields and detaching
 * each listener, and it throws if called twice.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class BaseKnowledgeFragment_ViewBinding implements Unbinder {
  private BaseKnowledgeFragment target;

  private View closeView;

  private View navigationView;

  private View activityBtnView;

  private View shareView;

  @UiThread
  public BaseKnowledgeFragment_ViewBinding(final BaseKnowledgeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and names the field in the message.
    target.knowledgeLaout = Utils.findRequiredViewAsType(source, R.id.ar_knowledge_layout, "field 'knowledgeLaout'", RelativeLayout.class);
    target.activityImag = Utils.findRequiredViewAsType(source, R.id.ar_web_activity_img, "field 'activityImag'", ImageView.class);
    target.annexTitle = Utils.findRequiredViewAsType(source, R.id.knowledge_title, "field 'annexTitle'", TextView.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.ar_web_navigation_layout, "field 'navigationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_web_activity_btn, "field 'activityBtn' and method 'toActivity'");
    // castView checks the view already found against Button, so one lookup serves both the field
    // and the click.
    target.activityBtn = Utils.castView(view, R.id.ar_web_activity_btn, "field 'activityBtn'", Button.class);
    activityBtnView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toActivity();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ar_web_close_img, "method 'closeARWeb'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeARWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_web_navigation_btn, "method 'toNavigation'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNavigation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_web_share_btn, "method 'shareFriend'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the target's fields can still be cleared after this.target is nulled.
    BaseKnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeLaout = null;
    target.activityImag = null;
    target.annexTitle = null;
    target.navigationLayout = null;
    target.activityBtn = null;
    target.progressBar = null;

    // Each listener is detached, so the views no longer hold references back to the target.
    activityBtnView.setOnClickListener(null);
    activityBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
