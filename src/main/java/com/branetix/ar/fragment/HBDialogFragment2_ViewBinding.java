/*
 * Connects HBDialogFragment2's view fields to the views inside a given root view and later clears
 * them again. The constructor looks up each view by its resource id and writes it straight into
 * the fragment's fields, so those fields can be used only after construction returns. unbind
 * reverses this by nulling the same fields and may run only once per binding object. The
 * constructor and unbind must list the same fields, or the fragment keeps holding views after
 * release.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.autolayout.AutoRadioGroup;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.carouseview.CarouseEditText;
import com.branetix.ar.R;

/**
 * Implements ButterKnife's Unbinder, whose single unbind method releases what the constructor set
 * on the fragment.
 */
public class HBDialogFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private HBDialogFragment2 target;

  /**
   * Must run on the UI thread, as the annotation states. source is the root view that has to
   * contain every id looked up below.
   */
  @UiThread
  public HBDialogFragment2_ViewBinding(HBDialogFragment2 target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the id is
    // missing or the view has another type, ButterKnife throws IllegalStateException naming the
    // quoted field, so one absent view in the layout stops the whole binding.
    target.ib_hide_red_close = Utils.findRequiredViewAsType(source, R.id.ib_hide_red_close, "field 'ib_hide_red_close'", ImageButton.class);
    // CarouseEditText, CarouseButton and AutoRadioGroup come from the customerview library. A
    // plain Android view under one of these ids would fail the type check.
    target.cet_hide_red_number = Utils.findRequiredViewAsType(source, R.id.cet_hide_red_number, "field 'cet_hide_red_number'", CarouseEditText.class);
    target.rl_hide_red_total_amount = Utils.findRequiredViewAsType(source, R.id.rl_hide_red_total_amount, "field 'rl_hide_red_total_amount'", RelativeLayout.class);
    target.rl_hide_red_single_amount = Utils.findRequiredViewAsType(source, R.id.rl_hide_red_single_amount, "field 'rl_hide_red_single_amount'", RelativeLayout.class);
    target.tv_show_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_show_total_amount, "field 'tv_show_total_amount'", TextView.class);
    target.cet_hide_red_total_amount = Utils.findRequiredViewAsType(source, R.id.cet_hide_red_total_amount, "field 'cet_hide_red_total_amount'", CarouseEditText.class);
    target.cet_hide_red_single_amount = Utils.findRequiredViewAsType(source, R.id.cet_hide_red_single_amount, "field 'cet_hide_red_single_amount'", CarouseEditText.class);
    target.tv_hide_red_total_amount_text = Utils.findRequiredViewAsType(source, R.id.tv_hide_red_total_amount_text, "field 'tv_hide_red_total_amount_text'", TextView.class);
    // The radio group and the two buttons on the following lines are looked up separately in
    // source rather than through the group. Each id must therefore be found on its own.
    target.rg_hide_red_type_radio = Utils.findRequiredViewAsType(source, R.id.rg_hide_red_type_radio, "field 'rg_hide_red_type_radio'", AutoRadioGroup.class);
    target.rb_hide_red_random_red = Utils.findRequiredViewAsType(source, R.id.rb_hide_red_random_red, "field 'rb_hide_red_random_red'", RadioButton.class);
    target.rb_hide_red_fixed_red = Utils.findRequiredViewAsType(source, R.id.rb_hide_red_fixed_red, "field 'rb_hide_red_fixed_red'", RadioButton.class);
    target.cet_hide_red_advertising_content = Utils.findRequiredViewAsType(source, R.id.cet_hide_red_advertising_content, "field 'cet_hide_red_advertising_content'", CarouseEditText.class);
    target.cbtn_hide_red_start_date = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_start_date, "field 'cbtn_hide_red_start_date'", CarouseButton.class);
    target.cbtn_hide_red_end_date = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_end_date, "field 'cbtn_hide_red_end_date'", CarouseButton.class);
    target.rg_hide_red_address_type_radio = Utils.findRequiredViewAsType(source, R.id.rg_hide_red_address_type_radio, "field 'rg_hide_red_address_type_radio'", AutoRadioGroup.class);
    target.rb_hide_red_accurate_delivery = Utils.findRequiredViewAsType(source, R.id.rb_hide_red_accurate_delivery, "field 'rb_hide_red_accurate_delivery'", RadioButton.class);
    target.rb_hide_red_area_delivery = Utils.findRequiredViewAsType(source, R.id.rb_hide_red_area_delivery, "field 'rb_hide_red_area_delivery'", RadioButton.class);
    target.cbtn_hide_red_delivery_address = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_delivery_address, "field 'cbtn_hide_red_delivery_address'", CarouseButton.class);
    target.rl_hide_red_image_and_text_view = Utils.findRequiredViewAsType(source, R.id.rl_hide_red_image_and_text_view, "field 'rl_hide_red_image_and_text_view'", RelativeLayout.class);
    target.rl_hide_red_video_view = Utils.findRequiredViewAsType(source, R.id.rl_hide_red_video_view, "field 'rl_hide_red_video_view'", RelativeLayout.class);
    target.rl_hide_red_model_view = Utils.findRequiredViewAsType(source, R.id.rl_hide_red_model_view, "field 'rl_hide_red_model_view'", RelativeLayout.class);
    target.rl_hide_red_activity_view = Utils.findRequiredViewAsType(source, R.id.rl_hide_red_activity_view, "field 'rl_hide_red_activity_view'", RelativeLayout.class);
    target.cbtn_hide_red_image_and_text = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_image_and_text, "field 'cbtn_hide_red_image_and_text'", CarouseButton.class);
    target.cbtn_hide_red_video = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_video, "field 'cbtn_hide_red_video'", CarouseButton.class);
    target.cbtn_hide_red_model = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_model, "field 'cbtn_hide_red_model'", CarouseButton.class);
    target.cbtn_hide_red_activity = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_activity, "field 'cbtn_hide_red_activity'", CarouseButton.class);
    target.rl_hide_red_enclosure_filename = Utils.findRequiredViewAsType(source, R.id.rl_hide_red_enclosure_filename, "field 'rl_hide_red_enclosure_filename'", RelativeLayout.class);
    target.tv_hide_red_enclosure_filename = Utils.findRequiredViewAsType(source, R.id.tv_hide_red_enclosure_filename, "field 'tv_hide_red_enclosure_filename'", TextView.class);
    target.ib_hide_red_delete_enclosure = Utils.findRequiredViewAsType(source, R.id.ib_hide_red_delete_enclosure, "field 'ib_hide_red_delete_enclosure'", ImageButton.class);
    // cbtn_hide_red_submit is bound as a plain Button, so any Button subclass in the layout
    // satisfies the type check.
    target.cbtn_hide_red_submit = Utils.findRequiredViewAsType(source, R.id.cbtn_hide_red_submit, "field 'cbtn_hide_red_submit'", Button.class);
    target.tv_hide_red_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_hide_red_pay_type, "field 'tv_hide_red_pay_type'", TextView.class);
    target.tv_hide_red_select_pay = Utils.findRequiredViewAsType(source, R.id.tv_hide_red_select_pay, "field 'tv_hide_red_select_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the member, so the fragment's fields can still be
    // reached below.
    HBDialogFragment2 target = this.target;
    // A second call fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding object itself no longer references the fragment.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the fragment keeps no
    // references to the released views. The views themselves are not changed.
    target.ib_hide_red_close = null;
    target.cet_hide_red_number = null;
    target.rl_hide_red_total_amount = null;
    target.rl_hide_red_single_amount = null;
    target.tv_show_total_amount = null;
    target.cet_hide_red_total_amount = null;
    target.cet_hide_red_single_amount = null;
    target.tv_hide_red_total_amount_text = null;
    target.rg_hide_red_type_radio = null;
    target.rb_hide_red_random_red = null;
    target.rb_hide_red_fixed_red = null;
    target.cet_hide_red_advertising_content = null;
    target.cbtn_hide_red_start_date = null;
    target.cbtn_hide_red_end_date = null;
    target.rg_hide_red_address_type_radio = null;
    target.rb_hide_red_accurate_delivery = null;
    target.rb_hide_red_area_delivery = null;
    target.cbtn_hide_red_delivery_address = null;
    target.rl_hide_red_image_and_text_view = null;
    target.rl_hide_red_video_view = null;
    target.rl_hide_red_model_view = null;
    target.rl_hide_red_activity_view = null;
    target.cbtn_hide_red_image_and_text = null;
    target.cbtn_hide_red_video = null;
    target.cbtn_hide_red_model = null;
    target.cbtn_hide_red_activity = null;
    target.rl_hide_red_enclosure_filename = null;
    target.tv_hide_red_enclosure_filename = null;
    target.ib_hide_red_delete_enclosure = null;
    target.cbtn_hide_red_submit = null;
    target.tv_hide_red_pay_type = null;
    target.tv_hide_red_select_pay = null;
  }
}
