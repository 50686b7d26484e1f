/*
 * Shows a product detail screen whose click handlers choose what to do by view id. Detail sections
 * open their own screens, and the action buttons either show a notice, open the cart, or go to
 * ordering.
 */
package com.branetix.ar.main.home.onemoney;

import android.content.Intent;
import android.view.View;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.main.home.spike.SureOrderActivity;
import com.branetix.ar.main.home.spike.shopcart.ShopCartAcitivity;
import com.branetix.ar.orther.util.anim.ConstUtil;

public class OMProductDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        setViewLayout(R.string.product_detail_text, R.layout.activity_om_product_detail);
    }


    /**
     * Has the View-argument shape of a click handler, and the clicked view's id picks which
     * Activity the Intent targets.
     */
    public void viewSelect(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tw_detail_view:
                intent = new Intent(OMProductDetailActivity.this, OMTuwenDetailActivity.class);
                break;
            case R.id.past_result_view:
                intent = new Intent(OMProductDetailActivity.this, PastResultActivity.class);
                break;
            case R.id.sun_share_view:
                intent = new Intent(OMProductDetailActivity.this, OMSunShareActivity.class);
                break;
            default:
        }
        startActivity(intent);
    }

    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.add_shop_car_btn:
                // Only a notification is shown here, and no cart data is changed in this method.
                ConstUtil.showNotifyText(OMProductDetailActivity.this, "加入购物车成功");
                break;
            case R.id.shop_car_text:
                // Opens the cart screen without passing any product data in the Intent.
                Intent intent = new Intent(this, ShopCartAcitivity.class);
                startActivity(intent);
                break;
            case R.id.buy_immediately_btn:
                // Buying skips the cart and goes straight to SureOrderActivity, with no extras in
                // the Intent.
                Intent buyIntent = new Intent(OMProductDetailActivity.this, SureOrderActivity.class);
                startActivity(buyIntent);
                break;
            default:
        }
    }
}
