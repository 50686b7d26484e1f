/*
 * Binds an HBSuccessFragment to its layout. The constructor finds four display views and three
 * buttons in the given root and stores them in the fragment's fields. It then attaches debounced
 * click listeners that call stayHear, shareHongbao and continueFind. The button views are also
 * kept in this binder's own fields so that unbind can detach their listeners later. unbind clears
 * everything and may run only once per binding.
 */
package com.branetix.ar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class HBSuccessFragment_ViewBinding implements Unbinder {
  private HBSuccessFragment target;

  /**
   * Keeps the stay_hear_btn view so unbind can remove its click listener; the fragment's own field
   * for it is cleared separately.
   */
  private View view2131559162;

  /**
   * Keeps the share button, which has no field in the fragment, so its listener can still be
   * removed in unbind.
   */
  private View view2131559158;

  private View view2131559163;

  @UiThread
  public HBSuccessFragment_ViewBinding(final HBSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView. The quoted text names the member in that error.
    target.zhb_success_avator_image = Utils.findRequiredViewAsType(source, R.id.zhb_success_avator_image, "field 'zhb_success_avator_image'", ImageView.class);
    target.zhb_success_name_text = Utils.findRequiredViewAsType(source, R.id.zhb_success_name_text, "field 'zhb_success_name_text'", TextView.class);
    target.zhb_succuss_advert_text = Utils.findRequiredViewAsType(source, R.id.zhb_succuss_advert_text, "field 'zhb_succuss_advert_text'", TextView.class);
    target.zhb_success_money_text = Utils.findRequiredViewAsType(source, R.id.zhb_success_money_text, "field 'zhb_success_money_text'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.stay_hear_btn, "field 'stay_hear_btn' and method 'stayHear'");
    target.stay_hear_btn = Utils.castView(view, R.id.stay_hear_btn, "field 'stay_hear_btn'", Button.class);
    view2131559162 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls stayHear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stayHear();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhb_success_share_btn, "method 'shareHongbao'");
    view2131559158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareHongbao();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_find_btn, "method 'continueFind'");
    view2131559163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueFind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HBSuccessFragment target = this.target;
    // target is cleared before any field, so a second call to unbind fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhb_success_avator_image = null;
    target.zhb_success_name_text = null;
    target.zhb_succuss_advert_text = null;
    target.zhb_success_money_text = null;
    target.stay_hear_btn = null;

    view2131559162.setOnClickListener(null);
    view2131559162 = null;
    view2131559158.setOnClickListener(null);
    view2131559158 = null;
    view2131559163.setOnClickListener(null);
    view2131559163 = null;
  }
}
