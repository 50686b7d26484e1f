/*
 * Holds the ButterKnife view binding for ArBaiKeDetailsActivity. When the activity calls
 * ButterKnife.bind, its constructor finds each annotated view in the activity's view tree and
 * writes it into the matching package-visible field. unbind clears the same twenty fields and the
 * stored activity reference. The two methods pair up: a binding can be cleared once, and a second
 * unbind throws.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;

/**
 * Implements Unbinder so the object returned by ButterKnife.bind can later release the views it
 * assigned.
 */
public class ArBaiKeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until unbind, which uses null to mark the
   * binding as cleared.
   */
  private ArBaiKeDetailsActivity target;

  @UiThread
  public ArBaiKeDetailsActivity_ViewBinding(ArBaiKeDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArBaiKeDetailsActivity_ViewBinding(ArBaiKeDetailsActivity target, View source) {
    // The activity is stored first so unbind can reach the same fields later.
    this.target = target;

    // Each lookup is marked required and checked against the expected class; the quoted field
    // description is the text ButterKnife uses in its error when the view is missing or of another
    // type.
    target.ll_ar_baike_detailse_pending_audit = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_detailse_pending_audit, "field 'll_ar_baike_detailse_pending_audit'", LinearLayout.class);
    target.ll_ar_baike_detailse_no_pass = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_detailse_no_pass, "field 'll_ar_baike_detailse_no_pass'", LinearLayout.class);
    target.ll_ar_baike_details_nocontent_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_details_nocontent_view, "field 'll_ar_baike_details_nocontent_view'", LinearLayout.class);
    target.tv_ar_baike_details_nocontent = Utils.findRequiredViewAsType(source, R.id.tv_ar_baike_details_nocontent, "field 'tv_ar_baike_details_nocontent'", TextView.class);
    target.tv_ar_baike_details_calssif_name = Utils.findRequiredViewAsType(source, R.id.tv_ar_baike_details_calssif_name, "field 'tv_ar_baike_details_calssif_name'", TextView.class);
    target.tv_ar_baike_details_title = Utils.findRequiredViewAsType(source, R.id.tv_ar_baike_details_title, "field 'tv_ar_baike_details_title'", TextView.class);
    target.iv_ar_scanning_pic = Utils.findRequiredViewAsType(source, R.id.iv_ar_scanning_pic, "field 'iv_ar_scanning_pic'", ImageView.class);
    target.ll_ar_baike_details_add_pic_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_details_add_pic_view, "field 'll_ar_baike_details_add_pic_view'", LinearLayout.class);
    target.ll_ar_baike_details_add_video_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_details_add_video_view, "field 'll_ar_baike_details_add_video_view'", LinearLayout.class);
    target.iv_ar_baike_details_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_ar_baike_details_video_pic, "field 'iv_ar_baike_details_video_pic'", ImageView.class);
    target.iv_scan_diagram_example_occlusion_icon = Utils.findRequiredViewAsType(source, R.id.iv_scan_diagram_example_occlusion_icon, "field 'iv_scan_diagram_example_occlusion_icon'", ImageView.class);
    target.ll_ar_baike_details_add_model_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_details_add_model_view, "field 'll_ar_baike_details_add_model_view'", LinearLayout.class);
    target.iv_ar_baike_details_model_pic = Utils.findRequiredViewAsType(source, R.id.iv_ar_baike_details_model_pic, "field 'iv_ar_baike_details_model_pic'", ImageView.class);
    target.ll_ar_baike_details_add_panorama_video_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_details_add_panorama_video_view, "field 'll_ar_baike_details_add_panorama_video_view'", LinearLayout.class);
    target.iv_ar_baike_details_panorama_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_ar_baike_details_panorama_video_pic, "field 'iv_ar_baike_details_panorama_video_pic'", ImageView.class);
    target.ll_ar_baike_details_content_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_details_content_view, "field 'll_ar_baike_details_content_view'", LinearLayout.class);
    target.tv_ar_baike_details_content = Utils.findRequiredViewAsType(source, R.id.tv_ar_baike_details_content, "field 'tv_ar_baike_details_content'", TextView.class);
    // The RecyclerView is bound here, but its layout manager and adapter are set later in the
    // activity's setListener.
    target.rv_ar_baike_details_pic = Utils.findRequiredViewAsType(source, R.id.rv_ar_baike_details_pic, "field 'rv_ar_baike_details_pic'", RecyclerView.class);
    target.ll_ar_baike_details_address_view = Utils.findRequiredViewAsType(source, R.id.ll_ar_baike_details_address_view, "field 'll_ar_baike_details_address_view'", LinearLayout.class);
    target.tv_ar_baike_details_address = Utils.findRequiredViewAsType(source, R.id.tv_ar_baike_details_address, "field 'tv_ar_baike_details_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the views can still be
    // nulled through it.
    ArBaiKeDetailsActivity target = this.target;
    // Calling unbind twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and any use of them after
    // unbind would hit null.
    target.ll_ar_baike_detailse_pending_audit = null;
    target.ll_ar_baike_detailse_no_pass = null;
    target.ll_ar_baike_details_nocontent_view = null;
    target.tv_ar_baike_details_nocontent = null;
    target.tv_ar_baike_details_calssif_name = null;
    target.tv_ar_baike_details_title = null;
    target.iv_ar_scanning_pic = null;
    target.ll_ar_baike_details_add_pic_view = null;
    target.ll_ar_baike_details_add_video_view = null;
    target.iv_ar_baike_details_video_pic = null;
    target.iv_scan_diagram_example_occlusion_icon = null;
    target.ll_ar_baike_details_add_model_view = null;
    target.iv_ar_baike_details_model_pic = null;
    target.ll_ar_baike_details_add_panorama_video_view = null;
    target.iv_ar_baike_details_panorama_video_pic = null;
    target.ll_ar_baike_details_content_view = null;
    target.tv_ar_baike_details_content = null;
    target.rv_ar_baike_details_pic = null;
    target.ll_ar_baike_details_address_view = null;
    target.tv_ar_baike_details_address = null;
  }
}
