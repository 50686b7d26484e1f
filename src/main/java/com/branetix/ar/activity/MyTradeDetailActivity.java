/*
 * Shows the trade detail screen by setting its title and layout, with no other behavior.
 */
package com.branetix.ar.activity;

import com.branetix.ar.R;

/**交易明细页面*/

public class MyTradeDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        setViewLayout(R.string.my_trade_detail_text,R.layout.activity_my_trade_detail);
    }
}
