/*
 * Points three fields of ProductDetailActivity at views in its layout (the pager, its tab strip
 * and the favourite label) and sets them back to null in unbind. The views must already exist when
 * a binding is built, and after unbind the activity must not touch those fields.
 */
package com.branetix.ar.main.home.spike.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvazo.customerview.pagetab.PagerSlidingTabStrip;

import com.branetix.ar.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Searches the activity's whole window through its decor view, so setContentView must have
        // run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
        this.target = target;

        target.productPager = Utils.findRequiredViewAsType(source, R.id.product_detail_view_pager, "field 'productPager'", ViewPager.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.product_detail_tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.favoriteText = Utils.findRequiredViewAsType(source, R.id.favorite_text, "field 'favoriteText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productPager = null;
        target.tabStrip = null;
        target.favoriteText = null;
    }
}
