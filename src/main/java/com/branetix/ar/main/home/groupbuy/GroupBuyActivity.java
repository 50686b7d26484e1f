/*
 * Activity whose only setup passes the base activity a group-buy string resource and its matching
 * layout.
 */
package com.branetix.ar.main.home.groupbuy;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;

public class GroupBuyActivity extends BaseActivity {


    @Override
    protected void initView() {
        setViewLayout(R.string.group_buy_text, R.layout.activity_group_buy);
    }
}
