/*
 * Connects UserFragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each id under source, checks its class and stores it on the
 * target. unbind clears the same fields and drops the target reference. One instance binds one
 * fragment and can be unbound only once.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;
import com.branetix.ar.orther.widgets.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which fragment to clear; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // Fields are assigned in the order they are declared in UserFragment; the badges and mContext
    // there are not touched because they carry no @BindView.
    target.iv_my_center_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_my_center_head_portrait, "field 'iv_my_center_head_portrait'", ImageView.class);
    target.iv_my_center_nickname = Utils.findRequiredViewAsType(source, R.id.iv_my_center_nickname, "field 'iv_my_center_nickname'", TextView.class);
    target.rl_my_center_shopping_mall_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_shopping_mall_view, "field 'rl_my_center_shopping_mall_view'", RelativeLayout.class);
    target.ll_my_center_shopping_mall_view = Utils.findRequiredViewAsType(source, R.id.ll_my_center_shopping_mall_view, "field 'll_my_center_shopping_mall_view'", LinearLayout.class);
    target.rl_my_center_seckill_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_seckill_view, "field 'rl_my_center_seckill_view'", RelativeLayout.class);
    target.ll_my_center_seckill_view = Utils.findRequiredViewAsType(source, R.id.ll_my_center_seckill_view, "field 'll_my_center_seckill_view'", LinearLayout.class);
    target.rl_my_center_pintuan_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_pintuan_view, "field 'rl_my_center_pintuan_view'", RelativeLayout.class);
    target.ll_my_center_pintuan_view = Utils.findRequiredViewAsType(source, R.id.ll_my_center_pintuan_view, "field 'll_my_center_pintuan_view'", LinearLayout.class);
    target.rl_my_center_group_purchase_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_group_purchase_view, "field 'rl_my_center_group_purchase_view'", RelativeLayout.class);
    target.ll_my_center_group_purchase_view = Utils.findRequiredViewAsType(source, R.id.ll_my_center_group_purchase_view, "field 'll_my_center_group_purchase_view'", LinearLayout.class);
    target.rl_my_center_my_red_envelope_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_my_red_envelope_view, "field 'rl_my_center_my_red_envelope_view'", RelativeLayout.class);
    target.iv_my_center_shopping_mall = Utils.findRequiredViewAsType(source, R.id.iv_my_center_shopping_mall, "field 'iv_my_center_shopping_mall'", ImageView.class);
    target.rl_my_center_my_encyclopedias_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_my_encyclopedias_view, "field 'rl_my_center_my_encyclopedias_view'", RelativeLayout.class);
    target.rl_my_center_my_wallet_icon_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_my_wallet_icon_view, "field 'rl_my_center_my_wallet_icon_view'", RelativeLayout.class);
    target.rl_my_center_my_collection_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_my_collection_view, "field 'rl_my_center_my_collection_view'", RelativeLayout.class);
    target.rl_my_center_my_open_store_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_my_open_store_view, "field 'rl_my_center_my_open_store_view'", RelativeLayout.class);
    target.rl_my_center_my_help_and_feedback_view = Utils.findRequiredViewAsType(source, R.id.rl_my_center_my_help_and_feedback_view, "field 'rl_my_center_my_help_and_feedback_view'", RelativeLayout.class);
    target.al_head_tilt = Utils.findRequiredViewAsType(source, R.id.al_head_tilt, "field 'al_head_tilt'", RelativeLayout.class);
    // Looked up as CircleImageView to match the field type, so a plain ImageView with this id
    // would fail the type check.
    target.iv_my_center_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_my_center_head_bg, "field 'iv_my_center_head_bg'", CircleImageView.class);
    target.rl_my_center_sharing_economy = Utils.findRequiredViewAsType(source, R.id.rl_my_center_sharing_economy, "field 'rl_my_center_sharing_economy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referencing the fragment.
    this.target = null;

    // Nulling every bound field lets the old view tree be collected while the fragment object
    // lives on; any UserFragment method that touches these views after this would find them null.
    target.iv_my_center_head_portrait = null;
    target.iv_my_center_nickname = null;
    target.rl_my_center_shopping_mall_view = null;
    target.ll_my_center_shopping_mall_view = null;
    target.rl_my_center_seckill_view = null;
    target.ll_my_center_seckill_view = null;
    target.rl_my_center_pintuan_view = null;
    target.ll_my_center_pintuan_view = null;
    target.rl_my_center_group_purchase_view = null;
    target.ll_my_center_group_purchase_view = null;
    target.rl_my_center_my_red_envelope_view = null;
    target.iv_my_center_shopping_mall = null;
    target.rl_my_center_my_encyclopedias_view = null;
    target.rl_my_center_my_wallet_icon_view = null;
    target.rl_my_center_my_collection_view = null;
    target.rl_my_center_my_open_store_view = null;
    target.rl_my_center_my_help_and_feedback_view = null;
    target.al_head_tilt = null;
    target.iv_my_center_head_bg = null;
    target.rl_my_center_sharing_economy = null;
  }
}
