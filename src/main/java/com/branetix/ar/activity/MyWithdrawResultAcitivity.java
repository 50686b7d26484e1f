/*
 * Shows the result of a withdrawal taken from the WidthdrawBean passed as the "intent_object"
 * extra, filling the bound text views once in initView. Its two buttons either close this screen
 * together with the wallet and withdraw screens, or close this screen alone.
 */
package com.branetix.ar.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.bean.WidthdrawBean;
import com.branetix.ar.orther.util.anim.AbDateUtil;
import com.branetix.ar.orther.util.anim.AppManager;

public class MyWithdrawResultAcitivity extends BaseActivity {
    @BindView(R.id.tv_witgdraw_result_no)
    TextView tv_witgdraw_result_no;
    @BindView(R.id.tv_witgdraw_result_type)
    TextView tv_witgdraw_result_type;
    @BindView(R.id.tv_witgdraw_result_account)
    TextView tv_witgdraw_result_account;
    @BindView(R.id.tv_witgdraw_result_money)
    TextView tv_witgdraw_result_money;
    @BindView(R.id.tv_witgdraw_result_poundage)
    TextView tv_witgdraw_result_poundage;
    @BindView(R.id.tv_witgdraw_result_time)
    TextView tv_witgdraw_result_time;

    @Override
    protected void initView() {
        setViewLayout(R.string.my_widthdraw_result,R.layout.activity_withdraw_result_layout );
        // Only the first entry of the bean's result list is read, for both the order number and
        // the amount.
        WidthdrawBean widthdrawBean = (WidthdrawBean) getIntent().getSerializableExtra("intent_object");
        tv_witgdraw_result_no.setText( widthdrawBean.getResult().get(0).getOrno() );
        // For the two literal names the account is shown as given. Any other bank masks it, e.g.
        // account "6222001234567890" with bank "B" shows "******7890(B)".
        if(widthdrawBean.getBank().equals("支付宝") || widthdrawBean.getBank().equals("微信") ){
            tv_witgdraw_result_type.setText( widthdrawBean.getBank() );
            tv_witgdraw_result_account.setText( widthdrawBean.getAccount() );
        }else {
            // bank card: show only the last four digits
            tv_witgdraw_result_account.setText( "******"+widthdrawBean.getAccount().substring( widthdrawBean.getAccount().length()-4,widthdrawBean.getAccount().length() )+ "(" + widthdrawBean.getBank()+ ")" );
        }

        tv_witgdraw_result_money.setText( widthdrawBean.getResult().get(0).getMoney()+"元" );
        // The time shown is the device clock when this screen opens, not a time from the bean.
        tv_witgdraw_result_time.setText(  AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    }

    @OnClick(R.id.back_home_btn)
    void backHome(){
        AppManager.getInstance().killActivity(MyWalletActivity.class);
        AppManager.getInstance().killActivity(MyWithdrawActivity.class);
        finish();
    }

    @OnClick(R.id.continue_widthdraw_btn)
    void continueWidthdraw(){
        finish();
    }
}
