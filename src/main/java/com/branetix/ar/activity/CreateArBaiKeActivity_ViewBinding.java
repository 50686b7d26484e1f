/*
 * Binds 33 views of CreateArBaiKeActivity to its fields by layout id and nulls them all again on
 * unbind. The constructor searches one root view in a fixed order, casting each match to the
 * declared widget type. Every id listed here must exist in whatever layout the activity shows,
 * with a compatible view class, or opening the activity fails at binding time. unbind drops the
 * reference to the activity and then clears each field, so each instance binds and unbinds exactly
 * once.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;

public class CreateArBaiKeActivity_ViewBinding implements Unbinder {
  private CreateArBaiKeActivity target;

  @UiThread
  public CreateArBaiKeActivity_ViewBinding(CreateArBaiKeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise none of the ids below can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateArBaiKeActivity_ViewBinding(CreateArBaiKeActivity target, View source) {
    // The target is stored first so unbind can later tell whether this binding is still live.
    this.target = target;

    // Each call finds the view with that id under source and casts it to the given class; a
    // missing id or a mismatched class throws with the quoted field name, which makes a layout
    // mismatch easy to trace to a field.
    target.tv_create_ar_baike_calssif_name = Utils.findRequiredViewAsType(source, R.id.tv_create_ar_baike_calssif_name, "field 'tv_create_ar_baike_calssif_name'", TextView.class);
    target.et_create_ar_baike_title = Utils.findRequiredViewAsType(source, R.id.et_create_ar_baike_title, "field 'et_create_ar_baike_title'", EditText.class);
    // Lookups run strictly in this order, so if one fails, every field above it is already
    // assigned and every field below it keeps its previous value.
    target.add_ar_scanning_pic_icon = Utils.findRequiredViewAsType(source, R.id.add_ar_scanning_pic_icon, "field 'add_ar_scanning_pic_icon'", ImageView.class);
    target.rl_ar_scanning_pic_view = Utils.findRequiredViewAsType(source, R.id.rl_ar_scanning_pic_view, "field 'rl_ar_scanning_pic_view'", RelativeLayout.class);
    target.iv_ar_scanning_pic = Utils.findRequiredViewAsType(source, R.id.iv_ar_scanning_pic, "field 'iv_ar_scanning_pic'", ImageView.class);
    target.iv_create_ar_baike_del_scanning_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_del_scanning_pic, "field 'iv_create_ar_baike_del_scanning_pic'", ImageView.class);
    target.rl_ar_scanning_pic_sample = Utils.findRequiredViewAsType(source, R.id.rl_ar_scanning_pic_sample, "field 'rl_ar_scanning_pic_sample'", RelativeLayout.class);
    target.iv_ar_scanning_pic_sample = Utils.findRequiredViewAsType(source, R.id.iv_ar_scanning_pic_sample, "field 'iv_ar_scanning_pic_sample'", ImageView.class);
    // These four fields need CarouseButton or a subclass in the layout; a plain Button with the
    // same id would fail the cast check.
    target.cbtn_create_ar_baike_image_and_text = Utils.findRequiredViewAsType(source, R.id.cbtn_create_ar_baike_image_and_text, "field 'cbtn_create_ar_baike_image_and_text'", CarouseButton.class);
    target.cbtn_create_ar_baike_video = Utils.findRequiredViewAsType(source, R.id.cbtn_create_ar_baike_video, "field 'cbtn_create_ar_baike_video'", CarouseButton.class);
    target.cbtn_create_ar_baike_model = Utils.findRequiredViewAsType(source, R.id.cbtn_create_ar_baike_model, "field 'cbtn_create_ar_baike_model'", CarouseButton.class);
    target.cbtn_create_ar_baike_panorama_video = Utils.findRequiredViewAsType(source, R.id.cbtn_create_ar_baike_panorama_video, "field 'cbtn_create_ar_baike_panorama_video'", CarouseButton.class);
    // The containers bound here are LinearLayout and RelativeLayout, so changing one of these in
    // the layout to another container class breaks binding even if the id is unchanged.
    target.ll_create_ar_baike_add_pic_view = Utils.findRequiredViewAsType(source, R.id.ll_create_ar_baike_add_pic_view, "field 'll_create_ar_baike_add_pic_view'", LinearLayout.class);
    target.ll_create_ar_baike_add_video_view = Utils.findRequiredViewAsType(source, R.id.ll_create_ar_baike_add_video_view, "field 'll_create_ar_baike_add_video_view'", LinearLayout.class);
    target.rl_create_ar_baike_video_pic_view = Utils.findRequiredViewAsType(source, R.id.rl_create_ar_baike_video_pic_view, "field 'rl_create_ar_baike_video_pic_view'", RelativeLayout.class);
    target.iv_create_ar_baike_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_video_pic, "field 'iv_create_ar_baike_video_pic'", ImageView.class);
    target.iv_create_ar_baike_add_video = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_add_video, "field 'iv_create_ar_baike_add_video'", ImageView.class);
    target.iv_create_ar_baike_del_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_del_video_pic, "field 'iv_create_ar_baike_del_video_pic'", ImageView.class);
    target.ll_create_ar_baike_add_model_view = Utils.findRequiredViewAsType(source, R.id.ll_create_ar_baike_add_model_view, "field 'll_create_ar_baike_add_model_view'", LinearLayout.class);
    target.rl_create_ar_baike_model_pic_view = Utils.findRequiredViewAsType(source, R.id.rl_create_ar_baike_model_pic_view, "field 'rl_create_ar_baike_model_pic_view'", RelativeLayout.class);
    target.iv_create_ar_baike_model_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_model_pic, "field 'iv_create_ar_baike_model_pic'", ImageView.class);
    target.iv_create_ar_baike_add_model = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_add_model, "field 'iv_create_ar_baike_add_model'", ImageView.class);
    target.iv_create_ar_baike_del_model_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_del_model_pic, "field 'iv_create_ar_baike_del_model_pic'", ImageView.class);
    target.ll_create_ar_baike_add_panorama_video_view = Utils.findRequiredViewAsType(source, R.id.ll_create_ar_baike_add_panorama_video_view, "field 'll_create_ar_baike_add_panorama_video_view'", LinearLayout.class);
    target.rl_create_ar_baike_panorama_video_pic_view = Utils.findRequiredViewAsType(source, R.id.rl_create_ar_baike_panorama_video_pic_view, "field 'rl_create_ar_baike_panorama_video_pic_view'", RelativeLayout.class);
    target.iv_create_ar_baike_panorama_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_panorama_video_pic, "field 'iv_create_ar_baike_panorama_video_pic'", ImageView.class);
    target.iv_create_ar_baike_add_panorama_video = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_add_panorama_video, "field 'iv_create_ar_baike_add_panorama_video'", ImageView.class);
    target.iv_create_ar_baike_del_panorama_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_del_panorama_video_pic, "field 'iv_create_ar_baike_del_panorama_video_pic'", ImageView.class);
    target.ll_create_ar_baike_content_view = Utils.findRequiredViewAsType(source, R.id.ll_create_ar_baike_content_view, "field 'll_create_ar_baike_content_view'", LinearLayout.class);
    // The content field is an EditText, so the layout must provide an editable text view under
    // this id, not a plain TextView.
    target.et_create_ar_baike_content = Utils.findRequiredViewAsType(source, R.id.et_create_ar_baike_content, "field 'et_create_ar_baike_content'", EditText.class);
    target.iv_create_ar_baike_del_content = Utils.findRequiredViewAsType(source, R.id.iv_create_ar_baike_del_content, "field 'iv_create_ar_baike_del_content'", ImageView.class);
    // The list is bound as a RecyclerView only; its adapter and layout manager have to be set up
    // by the activity.
    target.rv_create_ar_baike_pic = Utils.findRequiredViewAsType(source, R.id.rv_create_ar_baike_pic, "field 'rv_create_ar_baike_pic'", RecyclerView.class);
    target.cbtn_create_ar_baike_next = Utils.findRequiredViewAsType(source, R.id.cbtn_create_ar_baike_next, "field 'cbtn_create_ar_baike_next'", CarouseButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the nulling below still reaches the
    // activity after the binding drops its own reference.
    CreateArBaiKeActivity target = this.target;
    // Calling unbind a second time, or after the target is otherwise cleared, throws instead of
    // being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a new binding added above needs a
    // matching null here, or the activity keeps holding that view after unbind.
    target.tv_create_ar_baike_calssif_name = null;
    target.et_create_ar_baike_title = null;
    target.add_ar_scanning_pic_icon = null;
    target.rl_ar_scanning_pic_view = null;
    target.iv_ar_scanning_pic = null;
    target.iv_create_ar_baike_del_scanning_pic = null;
    target.rl_ar_scanning_pic_sample = null;
    target.iv_ar_scanning_pic_sample = null;
    target.cbtn_create_ar_baike_image_and_text = null;
    target.cbtn_create_ar_baike_video = null;
    target.cbtn_create_ar_baike_model = null;
    target.cbtn_create_ar_baike_panorama_video = null;
    target.ll_create_ar_baike_add_pic_view = null;
    target.ll_create_ar_baike_add_video_view = null;
    target.rl_create_ar_baike_video_pic_view = null;
    target.iv_create_ar_baike_video_pic = null;
    target.iv_create_ar_baike_add_video = null;
    target.iv_create_ar_baike_del_video_pic = null;
    target.ll_create_ar_baike_add_model_view = null;
    target.rl_create_ar_baike_model_pic_view = null;
    target.iv_create_ar_baike_model_pic = null;
    target.iv_create_ar_baike_add_model = null;
    target.iv_create_ar_baike_del_model_pic = null;
    target.ll_create_ar_baike_add_panorama_video_view = null;
    target.rl_create_ar_baike_panorama_video_pic_view = null;
    target.iv_create_ar_baike_panorama_video_pic = null;
    target.iv_create_ar_baike_add_panorama_video = null;
    target.iv_create_ar_baike_del_panorama_video_pic = null;
    target.ll_create_ar_baike_content_view = null;
    target.et_create_ar_baike_content = null;
    target.iv_create_ar_baike_del_content = null;
    target.rv_create_ar_baike_pic = null;
    target.cbtn_create_ar_baike_next = null;
  }
}
