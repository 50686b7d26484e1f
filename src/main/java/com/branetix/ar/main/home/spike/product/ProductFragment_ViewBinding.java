/*
 * Binds ProductFragment's banner, name, two price TextViews and comment recycler to views under a
 * given root. Taps on the product size menu are routed to showProductInfo through a debouncing
 * listener. There is only a constructor taking an explicit root view, and unbind nulls every field
 * and detaches the listener. A second unbind throws IllegalStateException.
 */
package com.branetix.ar.main.home.spike.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;
import com.branetix.ar.orther.view.BannerView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Holds the size menu view so unbind can remove its listener.
   */
  private View view2131559125;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has the wrong type, so the
    // layout must provide all five.
    target.detailBanner = Utils.findRequiredViewAsType(source, R.id.procut_detail_banner, "field 'detailBanner'", BannerView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.procut_name_text, "field 'productName'", TextView.class);
    target.snappedText = Utils.findRequiredViewAsType(source, R.id.snapped_price_text, "field 'snappedText'", TextView.class);
    target.marketText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketText'", TextView.class);
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.product_comment_recycler, "field 'commentRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_size_menu, "method 'showProductInfo'");
    view2131559125 = view;
    // Filters rapid repeat taps before calling showProductInfo, which creates a new dialog on each
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailBanner = null;
    target.productName = null;
    target.snappedText = null;
    target.marketText = null;
    target.commentRecycler = null;

    // Removing the listener drops the anonymous class's hold on the captured final target.
    view2131559125.setOnClickListener(null);
    view2131559125 = null;
  }
}
