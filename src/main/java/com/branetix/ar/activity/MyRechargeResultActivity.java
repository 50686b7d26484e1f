/*
 * Shows the result of a finished recharge from the WidthdrawBean passed as the "WidthdrawBean"
 * extra. It displays the first result entry's order number and money, plus the current time as
 * "yyyy-MM-dd HH:mm:ss". Back-home closes the wallet and recharge screens through AppManager as
 * well as this one. Continue closes only this screen.
 */
package com.branetix.ar.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.bean.WidthdrawBean;
import com.branetix.ar.orther.util.anim.AbDateUtil;
import com.branetix.ar.orther.util.anim.AppManager;

/**充值结果页面*/

public class MyRechargeResultActivity extends BaseActivity {
    @BindView(R.id.tv_pay_result_no)TextView tv_pay_result_no;
    @BindView(R.id.tv_pay_result_money)TextView tv_pay_result_money;
    @BindView(R.id.tv_pay_result_time)TextView tv_pay_result_time;


    @Override
    protected void initView() {
        setViewLayout(R.string.my_pay_result_text,R.layout.activity_my_pay_result);
        initData();
    }

    private void initData() {
        // The extra must be present and hold at least one result entry. The time shown is when
        // this screen opened, not a value from the bean.
        WidthdrawBean widthdrawBean = (WidthdrawBean) getIntent().getSerializableExtra("WidthdrawBean");

        tv_pay_result_no.setText(widthdrawBean.getResult().get(0).getOrno());
        tv_pay_result_money.setText(widthdrawBean.getResult().get(0).getMoney()+"元");
        tv_pay_result_time.setText(AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    }



    @OnClick(R.id.back_home_btn)
    void backHome(){
        // Both earlier screens are closed before finish, so the user lands on whatever lay beneath
        // the wallet screen.
        AppManager.getInstance().killActivity(MyWalletActivity.class);
        AppManager.getInstance().killActivity(MyRechargeActivity.class);
        finish();
    }

    @OnClick(R.id.continue_recharge_btn)
    void continueRecharge() {
        // Only this screen closes, which returns to the recharge screen that is still open.
        finish();
    }
}
