/*
 * Binds the view fields of CreateArBaiKeSetInfoActivity to the views with matching resource ids,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the lookup root, then passes it to the two-argument constructor, which fills all fifteen fields
 * in one pass. The binder keeps the activity in target until unbind. unbind can succeed only once,
 * because a second call throws. After unbind every bound field on the activity is null, so no code
 * may touch those views afterwards.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.autolayout.AutoRadioGroup;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;

public class CreateArBaiKeSetInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and nulled by unbind, which
   * treats null here as the sign that unbinding has already happened.
   */
  private CreateArBaiKeSetInfoActivity target;

  @UiThread
  public CreateArBaiKeSetInfoActivity_ViewBinding(CreateArBaiKeSetInfoActivity target) {
    // Looks up views under the whole window's decor view, so the activity's layout must already be
    // in the window when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateArBaiKeSetInfoActivity_ViewBinding(CreateArBaiKeSetInfoActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent under
    // source or if the view is not of the given class, and the quoted field name appears in that
    // error.
    target.ll_create_arbaike_setinfo_address_yes = Utils.findRequiredViewAsType(source, R.id.ll_create_arbaike_setinfo_address_yes, "field 'll_create_arbaike_setinfo_address_yes'", LinearLayout.class);
    target.iv_create_arbaike_setinfo_address_yes = Utils.findRequiredViewAsType(source, R.id.iv_create_arbaike_setinfo_address_yes, "field 'iv_create_arbaike_setinfo_address_yes'", ImageView.class);
    target.ll_create_arbaike_setinfo_address_no = Utils.findRequiredViewAsType(source, R.id.ll_create_arbaike_setinfo_address_no, "field 'll_create_arbaike_setinfo_address_no'", LinearLayout.class);
    target.iv_create_arbaike_setinfo_address_no = Utils.findRequiredViewAsType(source, R.id.iv_create_arbaike_setinfo_address_no, "field 'iv_create_arbaike_setinfo_address_no'", ImageView.class);
    target.rg_create_arbaike_setinfo_activity = Utils.findRequiredViewAsType(source, R.id.rg_create_arbaike_setinfo_activity, "field 'rg_create_arbaike_setinfo_activity'", AutoRadioGroup.class);
    target.rb_create_arbaike_setinfo_activity_yes = Utils.findRequiredViewAsType(source, R.id.rb_create_arbaike_setinfo_activity_yes, "field 'rb_create_arbaike_setinfo_activity_yes'", RadioButton.class);
    target.rb_create_arbaike_setinfo_activity_no = Utils.findRequiredViewAsType(source, R.id.rb_create_arbaike_setinfo_activity_no, "field 'rb_create_arbaike_setinfo_activity_no'", RadioButton.class);
    target.ll_create_ar_baike_setinfo_address_view = Utils.findRequiredViewAsType(source, R.id.ll_create_ar_baike_setinfo_address_view, "field 'll_create_ar_baike_setinfo_address_view'", LinearLayout.class);
    // Despite its ll_ prefix this field is bound as a RelativeLayout, so the field's declared type
    // in the activity must accept a RelativeLayout.
    target.ll_create_arbaike_setinfo_activity_view = Utils.findRequiredViewAsType(source, R.id.ll_create_arbaike_setinfo_activity_view, "field 'll_create_arbaike_setinfo_activity_view'", RelativeLayout.class);
    target.rl_create_ar_baike_setinfo_select_address = Utils.findRequiredViewAsType(source, R.id.rl_create_ar_baike_setinfo_select_address, "field 'rl_create_ar_baike_setinfo_select_address'", RelativeLayout.class);
    target.rl_create_arbaike_setinfo_select_activity = Utils.findRequiredViewAsType(source, R.id.rl_create_arbaike_setinfo_select_activity, "field 'rl_create_arbaike_setinfo_select_activity'", RelativeLayout.class);
    target.tv_create_arbaike_setinfo_address = Utils.findRequiredViewAsType(source, R.id.tv_create_arbaike_setinfo_address, "field 'tv_create_arbaike_setinfo_address'", TextView.class);
    target.cbtn_create_ar_baike_setinfo_return = Utils.findRequiredViewAsType(source, R.id.cbtn_create_ar_baike_setinfo_return, "field 'cbtn_create_ar_baike_setinfo_return'", CarouseButton.class);
    target.cbtn_create_ar_baike_setinfo_submit = Utils.findRequiredViewAsType(source, R.id.cbtn_create_ar_baike_setinfo_submit, "field 'cbtn_create_ar_baike_setinfo_submit'", CarouseButton.class);
    target.tv_create_arbaike_setinfo_activity_types = Utils.findRequiredViewAsType(source, R.id.tv_create_arbaike_setinfo_activity_types, "field 'tv_create_arbaike_setinfo_activity_types'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    CreateArBaiKeSetInfoActivity target = this.target;
    // Catches a repeated unbind: the second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the constructor set, in the same order, so the activity holds no
    // views after unbind; any field added to the constructor needs a matching line here.
    target.ll_create_arbaike_setinfo_address_yes = null;
    target.iv_create_arbaike_setinfo_address_yes = null;
    target.ll_create_arbaike_setinfo_address_no = null;
    target.iv_create_arbaike_setinfo_address_no = null;
    target.rg_create_arbaike_setinfo_activity = null;
    target.rb_create_arbaike_setinfo_activity_yes = null;
    target.rb_create_arbaike_setinfo_activity_no = null;
    target.ll_create_ar_baike_setinfo_address_view = null;
    target.ll_create_arbaike_setinfo_activity_view = null;
    target.rl_create_ar_baike_setinfo_select_address = null;
    target.rl_create_arbaike_setinfo_select_activity = null;
    target.tv_create_arbaike_setinfo_address = null;
    target.cbtn_create_ar_baike_setinfo_return = null;
    target.cbtn_create_ar_baike_setinfo_submit = null;
    target.tv_create_arbaike_setinfo_activity_types = null;
  }
}
