/*
 * Connects a ShopCartAcitivity to its views. It looks up the recycler and the buy button under a
 * source view, stores the recycler in the activity's field and sends button clicks to
 * buyImmediately. unbind undoes all of this and may run only once.
 */
package com.branetix.ar.main.home.spike.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetix.ar.R;

public class ShopCartAcitivity_ViewBinding implements Unbinder {
  private ShopCartAcitivity target;

  /**
   * Holds the buy button so unbind can detach its click listener.
   */
  private View view2131558810;

  @UiThread
  public ShopCartAcitivity_ViewBinding(ShopCartAcitivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartAcitivity_ViewBinding(final ShopCartAcitivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when the view is missing from
    // the layout.
    target.carRecycler = Utils.findRequiredViewAsType(source, R.id.shop_car_recycler, "field 'carRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buy_immediately_btn, "method 'buyImmediately'");
    view2131558810 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // opens the order screen once.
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
    ShopCartAcitivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carRecycler = null;

    view2131558810.setOnClickListener(null);
    view2131558810 = null;
  }
}
