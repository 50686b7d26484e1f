/*
 * Shows the wallet balance and opens the recharge, withdraw and detail screens. The balance comes
 * first from the cached "advancepayment" preference and then from the server's user record.
 * balanceMoney is the shared state: loadUserData replaces it, the WidthdrawEvnet handler subtracts
 * from it, and the recharge and withdraw buttons pass it on. The activity registers with EventBus
 * in initView and unregisters in onDestroy, so withdraw events reach it only while it exists.
 */
package com.branetix.ar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.event.WidthdrawEvnet;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**我的钱包页面*/

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.my_wallet_balance_text)TextView balanceText;
    /**
     * Starts as "" and is then replaced by the cached preference value and later by the server
     * value.
     */
    private String balanceMoney = "";

    @Override
    protected void initView() {
        setViewLayout(R.string.my_qianbao_text,R.layout.activity_my_wallet);

        showRightButton(R.string.my_wallet_detail_text);

        balanceMoney = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("advancepayment","");
        // The cached value is shown without the "¥" prefix that the server and event updates add.
        balanceText.setText(balanceMoney);

        toWalletDetail();

        //获取用户信息
        loadUserData();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadUserData() {
        showProgressDlg();
        String userId = ARApplication.getArApplication().getMemloginid();
        AccountLoader.getUser(NetParams.getInstance().getUser(userId), new BaseObserver<AcountBean>() {
            @Override
            public void onSuccess(AcountBean acountBean) {
                stopProgressDlg();
                // When the result is null, nothing changes. Otherwise bankcard and paypwd are
                // cached in preferences and the balance is replaced with the server's
                // advancepayment.
                if (acountBean.getResult()!=null){
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("bankcard",acountBean.getResult().getBankcard());

                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("paypwd",acountBean.getResult().getPaypwd());

                    balanceMoney = acountBean.getResult().getAdvancepayment();
                    balanceText.setText("¥"+balanceMoney);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                stopProgressDlg();
            }
        });
    }

    /**提现成功后余额改变*/
    @Subscribe
    public void onEventMainThread(WidthdrawEvnet event){
        // For example, a balance of "100.00" and an event money of "20" gives 80.0, formatted by
        // getDecimalFormat. Only the field and the text change here; the "advancepayment"
        // preference does not.
        balanceMoney = AbStrUtil.getDecimalFormat(Double.parseDouble(balanceMoney) - Double.parseDouble(event.getMoney()));
        balanceText.setText("¥"+balanceMoney);
    }

    private void toWalletDetail() {
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid","");
                ActivityUtil.startWebActivity(MyWalletActivity.this,R.string.transaction_details_title,"http://www.app.example/mendao/pages/gerenzhongxin/pages/wode/shezi/mingxi.htm");
            }
        });
    }

    /**点击充值按钮跳转到充值页面*/
    @OnClick(R.id.my_imedia_recharge_btn)
    void startRecharge() {
        // Hands over whatever balanceMoney holds at tap time, which may still be the cached value
        // if the server reply has not arrived.
        ActivityUtil.startMyRechargeActivity(this,balanceMoney);
    }

    /**点击提现按钮跳转到提现页面*/
    @OnClick(R.id.my_withdraw_btn)
    void startWithdraw(){
        ActivityUtil.startMyWithdrawActivity(this,balanceMoney);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so no events reach the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
