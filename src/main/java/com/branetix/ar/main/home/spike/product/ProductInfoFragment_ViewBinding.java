/*
 * Binds ProductInfoFragment's countText and wires four buttons (close, minus, add and buy now) to
 * closeSelf, minusCount, addCount and buyImmediately through debouncing click listeners. Each
 * wired view is kept in its own field so unbind can detach its listener. unbind clears countText,
 * removes the four listeners and nulls the fields, and calling it twice throws
 * IllegalStateException.
 */
package com.branetix.ar.main.home.spike.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  /**
   * One field per wired button, kept only so unbind can reach it again.
   */
  private View view2131559131;

  private View view2131559132;

  private View view2131559134;

  private View view2131558810;

  @UiThread
  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    // The same local is reassigned for each button before being stored in that button's field.
    View view;
    target.countText = Utils.findRequiredViewAsType(source, R.id.product_count_text, "field 'countText'", TextView.class);
    // findRequiredView throws if the id is absent under source, so every button must exist in the
    // dialog layout.
    view = Utils.findRequiredView(source, R.id.info_close_btn, "method 'closeSelf'");
    view2131559131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSelf();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_btn, "method 'minusCount'");
    view2131559132 = view;
    // Debouncing keeps quick repeat taps from stepping the count more than the listener allows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'addCount'");
    view2131559134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCount();
      }
    });
    // The buy button shares its id with ProductDetailActivity's buy button but is looked up only
    // inside this dialog's view.
    view = Utils.findRequiredView(source, R.id.buy_immediately_btn, "method 'buyImmediately'");
    view2131558810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyImmediately();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoFragment target = this.target;
    // Guards against double unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countText = null;

    // Detaching each listener releases its reference to the captured target.
    view2131559131.setOnClickListener(null);
    view2131559131 = null;
    view2131559132.setOnClickListener(null);
    view2131559132 = null;
    view2131559134.setOnClickListener(null);
    view2131559134 = null;
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
  }
}
