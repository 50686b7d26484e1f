/*
 * Collects a phone number, requests an SMS code through AccountPresenterCompl, and, on submit,
 * moves on to the balance-password screen when the typed code matches the one the server returned.
 * A tap on the get button validates the phone, builds a presenter with an AccountView callback,
 * and sends the request. A retCode of "0000" in the reply stores smsCode, turns the get button off
 * and starts a one-second countdown runnable on the application UI handler. Submit reads that
 * stored smsCode, so it only succeeds after a successful get. onDestroy removes the runnable so it
 * stops updating the views.
 */
package com.branetix.ar.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.carouseview.CarouseEditText;
import com.branetix.ar.R;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.AbViewUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;

/**
 * 功能：获取验证码
 */
public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cet_verification_code_phone)
    CarouseEditText cet_verification_code_phone;
    @BindView(R.id.cet_verification_code)
    CarouseEditText cet_verification_code;
    @BindView(R.id.btn_verification_code_get)
    Button btn_verification_code_get;
    @BindView(R.id.cbtn_verification_code_submit)
    CarouseButton cbtn_verification_code_submit;
    /**
     * Seconds left before the get button is turned back on. verificationCodeRunnable counts it
     * down from 60 and sets it back to 60 when it reaches 0.
     */
    private int countdown = 60;
    private AccountPresenterCompl accountPresenterCompl;
    /**
     * Code from the last reply whose retCode was "0000". It stays null until then, so submit
     * cannot match before a code has been requested.
     */
    private String smsCode;

    @Override
    protected void initView() {
        setViewLayout(R.string.get_verification_code_title, R.layout.activity_verification_code);
        ButterKnife.bind(this);
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {

    }

    private void initData(int loadingState) {

    }

    private void setListener() {
        btn_verification_code_get.setOnClickListener(this);
        cbtn_verification_code_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verification_code_get:
                // The empty check runs before the format check, so each failure shows its own
                // toast and stops before any request is sent.
                if (TextUtils.isEmpty(cet_verification_code_phone.getText().toString())) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请输入手机号码");
                    return;
                }

                if (!AbStrUtil.isMobilePhone(cet_verification_code_phone.getText().toString())) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请输入正确的手机号码");
                    return;
                }

                // 获取验证码
                accountPresenterCompl = new AccountPresenterCompl(VerificationCodeActivity.this, new AccountView() {
                    @Override
                    public void startLoadingView() {
                        showProgressDlg();
                    }

                    @Override
                    public void hideLoadingView() {
                        stopProgressDlg();
                    }

                    @Override
                    public void updateView(Object objectBean) {
                        // A null reply is ignored silently. Only showError shows a failure toast.
                        if(objectBean != null) {
                            VerificationBean entity = (VerificationBean) objectBean;
                            // Only a retCode of "0000" stores the code and starts the countdown.
                            // Any other value shows the server's retMsg as a toast.
                            if (TextUtils.equals("0000",entity.getRetCode())) {
                                smsCode =  entity.getSmsCode();
                                // 开始计时
                                ARApplication.getUIHandler().postDelayed(verificationCodeRunnable, 1000);
                                AbViewUtil.setEnabled(btn_verification_code_get, false);

                                if(!TextUtils.isEmpty(cet_verification_code_phone.getText().toString())) {
                                    String phone = cet_verification_code_phone.getText().toString();
                                    // Characters 3 to 6 of the number are masked in the toast. For
                                    // example, 13812345678 is shown as 138****5678.
                                    CharSequence chars = phone.subSequence(3, 7);
                                    String mobile = phone.replace(chars, "****");
                                    AbToastUtil.showToast(ARApplication.getArApplication(), "我们已经给您的"+mobile +"发送了验证短信");
                                }
                            } else {
                                AbToastUtil.showToast(ARApplication.getArApplication(), entity.getRetMsg());
                            }
                        }
                    }

                    @Override
                    public void showError(String errMsg) {
                        // The server's errMsg is not shown. The same fixed failure text appears
                        // for every error.
                        AbToastUtil.showToast(ARApplication.getArApplication(), "验证短信发送失败");
                    }
                });

                // 获取已登录成功后保存的用户名
                String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
                accountPresenterCompl.getVericodeCode(cet_verification_code_phone.getText().toString(), memloginid);
                break;
            case R.id.cbtn_verification_code_submit:
                if (TextUtils.isEmpty(cet_verification_code_phone.getText().toString())) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请输入手机号码");
                    return;
                }

                if (!AbStrUtil.isMobilePhone(cet_verification_code_phone.getText().toString())) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请输入正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(cet_verification_code.getText().toString())) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请输入验证码");
                    return;
                }

                // The code is checked only against the locally stored smsCode. On a mismatch, or
                // when no code was ever received, nothing happens and no message is shown.
                if (TextUtils.equals(cet_verification_code.getText().toString(), smsCode)) {
                            // 跳转至设置余额支付密码或修改余额支付界面
                        ActivityUtil.startSetBalancePswActivity(getActivity(), 0);
                        finish();
                }
                break;
        }
    }

    /**
     * Runs once a second on the application UI handler. It updates the button label and schedules
     * itself again until the count reaches zero.
     */
    private Runnable verificationCodeRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            btn_verification_code_get.setText(countdown + "秒");
            // It reposts itself before checking for zero. When the count hits 0, the
            // removeCallbacks call below cancels that post. For example, after 60 ticks the label
            // shows 0 seconds and is then replaced by the get text in the same run.
            ARApplication.getUIHandler().postDelayed(this, 1000);
            if (countdown <= 0) {
                countdown = 60;
                // The button is turned back on and countdown is set back to 60, so the next
                // successful request starts a full 60-second wait again.
                AbViewUtil.setEnabled(btn_verification_code_get, true);
                btn_verification_code_get.setText("获取");
                ARApplication.getUIHandler().removeCallbacks(this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler belongs to the application and outlives this activity, so the pending
        // runnable has to be removed here or it would keep changing the views of a destroyed
        // screen.
        ARApplication.getUIHandler().removeCallbacks(verificationCodeRunnable);
    }
}
