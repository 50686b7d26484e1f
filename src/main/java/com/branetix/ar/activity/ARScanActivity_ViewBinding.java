/*
 * Wires the views of ARScanActivity's layout into the activity's fields and sends four click
 * targets to its handler methods, then undoes all of it in unbind. The two-argument constructor
 * looks up each view by id under the given root and assigns it to the matching field of target.
 * For each clickable view it also keeps the View in a private field so unbind can detach the
 * listener later. unbind nulls target's view fields and the listener holders, and it can succeed
 * only once per instance.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ARScanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ARScanActivity target;

  /**
   * Each of these four holders keeps one clicked view so unbind can remove its listener. The back
   * and light layouts are bound only for a method and have no field on target, so these holders
   * are the only references kept to them.
   */
  private View view2131559340;

  private View view2131558601;

  private View view2131558604;

  private View view2131558612;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  @UiThread
  public ARScanActivity_ViewBinding(ARScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ARScanActivity_ViewBinding(final ARScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
    // view is not of the given class. A layout change that drops or retypes a view therefore fails
    // here at binding time rather than later.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ar_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ar_title_text, "field 'titleText'", TextView.class);
    target.unityFrame = Utils.findRequiredViewAsType(source, R.id.unity_content, "field 'unityFrame'", FrameLayout.class);
    target.androidLayout = Utils.findRequiredViewAsType(source, R.id.android_layout, "field 'androidLayout'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.stretch_button, "field 'stretchBtn' and method 'stretchAdvertising'");
    target.stretchBtn = Utils.castView(view, R.id.stretch_button, "field 'stretchBtn'", ImageButton.class);
    view2131559340 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // released, so a fast double tap runs stretchAdvertising once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stretchAdvertising();
      }
    });
    target.clueAvatarImage = Utils.findRequiredViewAsType(source, R.id.find_hb_avator_img, "field 'clueAvatarImage'", ImageView.class);
    target.advertAvatarImage = Utils.findRequiredViewAsType(source, R.id.find_hb_advert_avtor, "field 'advertAvatarImage'", ImageView.class);
    target.advertTitle = Utils.findRequiredViewAsType(source, R.id.advert_title, "field 'advertTitle'", TextView.class);
    target.hbTimeText = Utils.findRequiredViewAsType(source, R.id.hb_time_text, "field 'hbTimeText'", TextView.class);
    target.advertContent = Utils.findRequiredViewAsType(source, R.id.find_hb_advert_content, "field 'advertContent'", TextView.class);
    target.advertLayout = Utils.findRequiredViewAsType(source, R.id.advert_content_layout, "field 'advertLayout'", LinearLayout.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notify_hb_layout, "field 'notifyLayout'", LinearLayout.class);
    target.xsImage = Utils.findRequiredViewAsType(source, R.id.hongbao_image, "field 'xsImage'", ImageView.class);
    target.bigImage = Utils.findRequiredViewAsType(source, R.id.hb_bg_image, "field 'bigImage'", ImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.hb_address_text, "field 'addressText'", TextView.class);
    target.hbUserName = Utils.findRequiredViewAsType(source, R.id.hb_user_name, "field 'hbUserName'", TextView.class);
    target.advert_title_layout = Utils.findRequiredViewAsType(source, R.id.advert_title_layout, "field 'advert_title_layout'", RelativeLayout.class);
    target.hb_appear_layout = Utils.findRequiredViewAsType(source, R.id.hb_appear_layout, "field 'hb_appear_layout'", LinearLayout.class);
    target.xianshuoLayout = Utils.findRequiredViewAsType(source, R.id.hb_xiansuo_layout, "field 'xianshuoLayout'", LinearLayout.class);
    target.lightBtn = Utils.findRequiredViewAsType(source, R.id.ar_title_light_btn, "field 'lightBtn'", ImageView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.hb_base_content_layout, "field 'showLayout'", RelativeLayout.class);
    target.annexLayout = Utils.findRequiredViewAsType(source, R.id.hb_annex_layout, "field 'annexLayout'", RelativeLayout.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.hb_image_view, "field 'hbImage' and method 'reseiverHongbao'");
    target.hbImage = Utils.castView(view, R.id.hb_image_view, "field 'hbImage'", ImageView.class);
    view2131558612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reseiverHongbao();
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_appear_layout, "field 'timeLayout'", LinearLayout.class);
    // Bound only for its click handler; target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ar_back_layout, "method 'backHome'");
    view2131558601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_title_light_layout, "method 'openCamera'");
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ARScanActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops referring to the activity first.
    this.target = null;

    target.titleLayout = null;
    target.titleText = null;
    target.unityFrame = null;
    target.androidLayout = null;
    target.stretchBtn = null;
    target.clueAvatarImage = null;
    target.advertAvatarImage = null;
    target.advertTitle = null;
    target.hbTimeText = null;
    target.advertContent = null;
    target.advertLayout = null;
    target.notifyLayout = null;
    target.xsImage = null;
    target.bigImage = null;
    target.addressText = null;
    target.hbUserName = null;
    target.advert_title_layout = null;
    target.hb_appear_layout = null;
    target.xianshuoLayout = null;
    target.lightBtn = null;
    target.showLayout = null;
    target.annexLayout = null;
    target.loadingBar = null;
    target.hbImage = null;
    target.timeLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable; each holder is then nulled.
    view2131559340.setOnClickListener(null);
    view2131559340 = null;
    view2131558612.setOnClickListener(null);
    view2131558612 = null;
    view2131558601.setOnClickListener(null);
    view2131558601 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
  }
}
