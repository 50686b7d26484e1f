/*
 * Runs the recharge screen, where the user picks one of three payment layouts, enters an amount
 * and taps the recharge button to place an order. A text watcher limits the amount field and
 * switches the button on or off. The button handler checks the amount against
 * ConstUtil.MIN_RECHARGE. startRecharge then sends the order request, and on a "0000" reply it
 * passes payType, the amount and the returned order number to the PayPresenter. The presenter
 * answers through paySuccess or payFailed, and paySuccess opens the result screen and adds the
 * order's money to the stored "advancepayment" balance.
 */
package com.branetix.ar.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.api.PayLoader;
import com.branetix.ar.bean.WidthdrawBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.PayPresenter;
import com.branetix.ar.presenter.PayPresenterCompl;
import com.branetix.ar.view.PayView;

/**充值页面*/

public class MyRechargeActivity extends BaseActivity implements View.OnClickListener, PayView{
    @BindView(R.id.bank_check_radio)RadioButton bankRadio;
    @BindView(R.id.wx_check_radio)RadioButton wxRadio;
    @BindView(R.id.zfb_check_radio)RadioButton zfbRadio;
    @BindView(R.id.recharge_money_text)EditText rechargeText;
    @BindView(R.id.recharge_balance_text)TextView recharge_balance_text;

    @BindView(R.id.imedia_recharge_btn)TextView imedia_recharge_btn;

    @BindView(R.id.bank_check_layout)RelativeLayout bankLayout;
    @BindView(R.id.zfb_check_layout)RelativeLayout zfbLayout;
    @BindView(R.id.wx_check_layout)RelativeLayout wxLayout;

    /**
     * checkRadio is the radio button that is checked now, so onClick can uncheck it before
     * checking the new one. payType is the matching code (1, 2 or 3) that goes to startPay.
     */
    private RadioButton checkRadio;
    private int payType;

    private PayPresenter payPresenter;
    /**
     * Holds the amount text captured when the order is placed, so the order request and startPay
     * get the same string.
     */
    private String money;

    /**
     * Set only when the order reply is "0000". paySuccess reads it, so a success callback must
     * come after a successful order.
     */
    private WidthdrawBean widthdrawBean;

    @Override
    protected void initView() {
        setViewLayout(R.string.my_recharge_text, R.layout.activity_my_recharge);

        // The balance shown comes from the "balance" intent extra, with "元" appended.
        recharge_balance_text.setText(getIntent().getStringExtra("balance")+"元");
        // The zfb option is the default choice, paired with payType 1, before any layout is
        // tapped.
        checkRadio = zfbRadio;
        payType = 1;

        bankLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);

        payPresenter = new PayPresenterCompl(this,this);

        // Passing "" starts the button unclickable until text is typed.
        initRechargeBtn("");
        limitRechargeText();
    }

    private void limitRechargeText() {

        rechargeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // judgeNumber gets 7 and 2 and the live Editable. The text is read only after that
                // call, so the button state follows whatever the field holds afterwards.
                AbStrUtil.judgeNumber(7,2,editable);
                String str = editable.toString();

                initRechargeBtn(str);
            }
        });
    }

    /**
     * Only empty text disables the button and shows the no-input background. Any other text, even
     * "0", enables it, and the amount check happens later on tap.
     */
    private void initRechargeBtn(String str){
        if (str.equals("")){
            imedia_recharge_btn.setClickable(false);
            imedia_recharge_btn.setBackgroundResource(R.drawable.btn_my_withdraw_no_input);
        }else {
            imedia_recharge_btn.setClickable(true);
            imedia_recharge_btn.setBackgroundResource(R.drawable.btn_my_widthdraw);
        }
    }

    @Override
    public void onClick(View view) {
        // The old choice is unchecked before the switch. A view id that no case matches leaves
        // checkRadio and payType as they were, so the same button is checked again.
        checkRadio.setChecked(false);
        switch (view.getId()){
            case R.id.zfb_check_layout:
                checkRadio = zfbRadio;
                payType = 1;
                break;
            case R.id.wx_check_layout:
                checkRadio = wxRadio;
                payType =2;
                break;
            case R.id.bank_check_layout:
                checkRadio = bankRadio;
                payType = 3;
                break;
        }
        checkRadio.setChecked(true);
    }

    /**下单充值*/
    @OnClick(R.id.imedia_recharge_btn)
    void immediatelyRechage() {
        // The amount is read again at tap time. Its double value is compared with MIN_RECHARGE,
        // and a smaller amount shows a notice and stops before any request is sent.
        if (!rechargeText.getText().toString().isEmpty()){

            money = rechargeText.getText().toString();
            if (Double.valueOf(money)< ConstUtil.MIN_RECHARGE){
                ConstUtil.showNotifyText(this,"充值金额0.1元及以上");
                return;
            }
            startRecharge();
        }else {
            ConstUtil.showNotifyText(this,"请输入充值金额");
        }
    }

    private void startRecharge() {
        // The progress dialog stays up across both the order request and payment. It closes on a
        // non-"0000" reply, on a network error, or in paySuccess or payFailed.
        showProgressDlg();
        String userId = ARApplication.getArApplication().getMemloginid();
        PayLoader.recharge(NetParams.getInstance().getRechargeParams(userId,money), new BaseObserver<WidthdrawBean>() {
            @Override
            public void onSuccess(WidthdrawBean widthdrawBean) {
                // Only retCode "0000" counts as success. The order number is taken from the first
                // entry of the result list.
                if (widthdrawBean.getRetCode().equals("0000")){

                    MyRechargeActivity.this.widthdrawBean = widthdrawBean;
                    payPresenter.startPay(payType,"充值","充值",money,widthdrawBean.getResult().get(0).getOrno());

                }else {
                    stopProgressDlg();
                    ConstUtil.showNotifyText(MyRechargeActivity.this,widthdrawBean.getRetMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                stopProgressDlg();
            }
        });
    }

    @Override
    public void paySuccess(int payType, BaseEntity entity) {
        stopProgressDlg();
        // The result screen is started first and gets the same bean; the stored balance is updated
        // afterwards.
        ActivityUtil.startRechageResultActivity(this,widthdrawBean);//跳转到充值成功页面
        //余额增加
        String str = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("advancepayment","");
        // For example, a stored "10.00" plus an order money of "5" gives 15.0. That value is
        // formatted by getDecimalFormat, saved back under "advancepayment" and shown with "元".
        double money = Double.parseDouble(str)+Double.parseDouble(widthdrawBean.getResult().get(0).getMoney());
        str = AbStrUtil.getDecimalFormat(money);
        PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("advancepayment",str);
        recharge_balance_text.setText(str+"元");
    }

    @Override
    public void payFailed(int payType, String msg) {
        // On failure only the dialog is closed. The entered amount and the chosen payment type
        // stay for another try.
        stopProgressDlg();
    }

    /**
     * Both loading hooks are left empty because the progress dialog from showProgressDlg covers
     * the wait.
     */
    @Override
    public void startLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }
}
