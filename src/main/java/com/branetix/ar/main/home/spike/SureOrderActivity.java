/*
 * Order confirmation screen. It sets its title and layout, and its two public View-taking handlers
 * open the address picker and the payment screen without passing any data.
 */
package com.branetix.ar.main.home.spike;

import android.content.Intent;
import android.view.View;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.main.home.PayActivity;
import com.branetix.ar.main.home.spike.address.ReceiverAddressActivity;

/**
 * 提交订单页
 */
public class SureOrderActivity extends BaseActivity {


    @Override
    protected void initView() {
        setViewLayout(R.string.suer_order_text, R.layout.activity_sure_order);
    }

    public void selectAddress(View view) { //去选择地址
        Intent intent = new Intent(this, ReceiverAddressActivity.class);
        startActivity(intent);
    }

    public void comitOrder(View view) {    //提交订单
        Intent intent = new Intent(this, PayActivity.class);
        startActivity(intent);
    }
}
