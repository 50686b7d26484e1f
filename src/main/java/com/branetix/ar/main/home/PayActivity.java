/*
 * Lets the user pick a payment method for an amount passed in the starting Intent, then starts
 * that payment. checkPayType is the click handler for the three radio buttons: it unchecks the
 * previous choice and records the new one in checkRadio and payType. payImmediataly then
 * dispatches on payType through toPayMoney, posts a "pay success" string on the default EventBus
 * and closes the activity. Balance is the starting choice.
 */
package com.branetix.ar.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.orther.recharge.alipay.AlipayHelper;
import com.branetix.ar.orther.recharge.wxapi.WXPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity {

    /**
     * Balance is 0, the default value of an int, so payType means balance until checkPayType
     * changes it.
     */
    private static final int BALANCE_PAY_TYPE= 0;
    private static final int ALI_PAY_TYPE = 1;
    private static final int WX_PAY_TYPE = 2;
    @BindView(R.id.pay_amount_text)
    TextView amountText;

    @BindView(R.id.balance_radio_button)
    RadioButton balanceRadio;
    @BindView(R.id.alipay_radio_button)
    RadioButton alipayRadio;
    @BindView(R.id.wx_radio_button)
    RadioButton wxRadio;

    private Button btnPay;
    private RadioButton checkRadio;

    private double amount;
    private int payType;

    @Override
    protected void initView() {
        setViewLayout(R.string.pay_text, R.layout.pay_layout);
        // The "amount" extra defaults to 0.00 when missing. Concatenating the double gives, for
        // example, "12.5元" for 12.5 and "0.0元" for the default.
        amountText.setText(getIntent().getDoubleExtra("amount", 0.00)+"元");
        // Starts at the balance button, matching payType's default, so the first checkPayType call
        // has a button to uncheck.
        checkRadio = balanceRadio;
    }

    public void checkPayType(View view){
        // The old button is unchecked before the switch runs. An id outside the three cases
        // therefore still unchecks it, while checkRadio and payType stay as they were.
        checkRadio.setChecked(false);
        switch (view.getId()){
            case R.id.balance_radio_button :
                checkRadio = balanceRadio;
                payType = BALANCE_PAY_TYPE;
                break;
            case R.id.alipay_radio_button :
                checkRadio = alipayRadio;
                payType = ALI_PAY_TYPE;
                break;
            case R.id.wx_radio_button :
                checkRadio = wxRadio;
                payType = WX_PAY_TYPE;
                break;
        }
    }

    public void payImmediataly(View view){
        toPayMoney();
        // Posted once toPayMoney returns, for every payType, including balance, which starts no
        // external payment.
        EventBus.getDefault().post("pay success");
        finish();
    }

    private void toPayMoney(){
        // BALANCE_PAY_TYPE matches no case, so nothing is started for it here.
        switch (payType){
            case ALI_PAY_TYPE :
                AlipayHelper.sharedInstance(this).startPay(this, "");
                break;
            case WX_PAY_TYPE :
                WXPayHelper.sharedInstance(this).startPay(new PayReq());
                break;
        }
    }
}
