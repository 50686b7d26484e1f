/*
 * Walks the user through setting or changing a six-digit payment password by switching between
 * three panels: a prompt asking whether they remember the old password, an SMS-code panel, and the
 * grid password entry. Which panel shows first depends on the stored paypwd flag and the type
 * extra. Each completed grid entry is routed by isVerifiOldPsw and step, either to a server check
 * of the old password or into a two-entry confirmation before the new password goes to
 * PayPresenterCompl. A background ticker thread posts to handler once a second to run the resend
 * countdown on the verify button.
 */
package com.branetix.ar.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.pwdview.GridPasswordView;
import com.branetix.ar.presenter.PayPresenterCompl;
import com.branetix.ar.view.PayView;

import io.reactivex.disposables.Disposable;

/**
 * 充值密码设置
 */
public class SetBalancePswActivity extends BaseActivity implements View.OnClickListener, PayView {

    @BindView(R.id.tv_set_balance_text)
    TextView tvSetBalanceText;
    @BindView(R.id.gpv_set_balance_paw_one)
    GridPasswordView gpvSetBalancePawOne;
    @BindView(R.id.cbtn_set_balance_paw_submit)
    CarouseButton cbtnSetBalancePawSubmit;
    @BindView(R.id.allayout_set_balance_send_message)
    AutoLinearLayout allayoutSetBalanceSendMessage;
    @BindView(R.id.allayout_set_balance_remember_psw)
    AutoLinearLayout allayoutSetBalanceRememberPsw;
    @BindView(R.id.allayout_set_balance_psw)
    AutoLinearLayout allayoutSetBalancePsw;
    @BindView(R.id.tv_set_balance_remember_psw)
    TextView tvSetBalanceRememberPsw;
    @BindView(R.id.tv_set_balance_send)
    TextView tvSetBalanceSend;
    @BindView(R.id.et_register_vefiricode)
    EditText etRegisterVefiricode;
    @BindView(R.id.get_verification_code_btn)
    CarouseButton verifiBtn;

    /*记录第一次输入的充值密码，格式为('******')*/
    private String psw_one = "";
    /*记录第二次输入的充值密码，格式为：'******'*/
    private String psw_two = "";

    /**
     * Mobile number read from preferences; it is masked for display and sent when requesting an
     * SMS code.
     */
    String phoneText;
    /**
     * Loop flag for the countdown thread; it is cleared when the countdown ends, when sending
     * fails or on destroy, and set again by each new countdown.
     */
    private boolean isRefresh = true;
    /*当前第几次输入*/
    private int step = 0;
    /*是否是输入原来的密码*/
    private boolean isVerifiOldPsw = false;

    /**
     * The only message code the handler acts on; the ticker posts one per elapsed second.
     */
    private static final int REFRESH_VERIFY_BTN = 0;
    /*当前发送验证码的剩余时间*/
    private int time;
    /*倒计时线程*/
    private Thread ticker;

    /**
     * Presenter for saving the new password; its results come back to this activity's own PayView
     * methods.
     */
    private PayPresenterCompl payPresenter;
    /*验证码*/
    private String verifiCode;
    /*是否设置过支付密码*/
    private String paypwd;


    @Override
    protected void initView() {
        // Both preferences default to an empty string when missing.
        phoneText = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("mobile", "");
        // A paypwd of "0" or empty is treated below as no payment password set; paySuccess stores
        // "1".
        paypwd = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("paypwd", "");

        setViewLayout(R.string.set_balance_psw_title, R.layout.activity_set_balance_psw);
        // Masks the number by keeping characters 0 to 2 and everything from index 7 on, so
        // 13812345678 shows as 138****5678; a stored number shorter than 7 characters makes
        // substring throw.
        tvSetBalanceRememberPsw.setText("您是否记得账号" + phoneText.substring(0, 3)
                + "****" + phoneText.substring(7, phoneText.length()));
        tvSetBalanceSend.setText("请输入手机号" + phoneText.substring(0, 3)
                + "****" + phoneText.substring(7, phoneText.length()) + "收到的验证码");
        ButterKnife.bind(this);
        initTitle();
        setListener();
        initData(111);

        //是否设置过支付密码
        if (!paypwd.equals("0") && !paypwd.equals("")) {
            // A password already exists, so the remember prompt stays as laid out and only the
            // title changes.
            titleText.setText("修改支付密码");
        } else {
            // No password yet: skip the remember prompt and go straight to entering a new one.
            allayoutSetBalancePsw.setVisibility(View.VISIBLE);
            allayoutSetBalanceRememberPsw.setVisibility(View.GONE);
        }
        // A type of 1 overrides the choice above: with paypwd "0" it opens the grid entry,
        // otherwise (an empty paypwd included) it opens the SMS-code panel directly.
        if (getIntent().getIntExtra("type", 0) == 1) {
            if (paypwd.equals("0")) {
                allayoutSetBalancePsw.setVisibility(View.VISIBLE);
                allayoutSetBalanceRememberPsw.setVisibility(View.GONE);
            } else {
                titleText.setText("修改支付密码");
                allayoutSetBalanceSendMessage.setVisibility(View.VISIBLE);
                allayoutSetBalancePsw.setVisibility(View.GONE);
                allayoutSetBalanceRememberPsw.setVisibility(View.GONE);
            }
        }
    }

    private void initTitle() {

    }

    private void initData(int loadingState) {
        tvSetBalanceText.setText("设置6位数字支付密码");
        // Submit stays hidden until the first entry is complete.
        cbtnSetBalancePawSubmit.setVisibility(View.GONE);
        // The same activity serves as both context and result view.
        payPresenter = new PayPresenterCompl(this, this);
    }

    private void setListener() {
        cbtnSetBalancePawSubmit.setOnClickListener(this);
        gpvSetBalancePawOne.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // In old-password mode every completed entry goes to the server check; otherwise
                // step 0 stores the first entry and clears the grid for confirmation, and every
                // later entry overwrites psw_two until submit.
                if (!isVerifiOldPsw) {
                    if (step == 0) {
                        psw_one = psw;
                        tvSetBalanceText.setText("请再次输入");
                        // Clearing the grid lets the same view capture the confirmation entry.
                        gpvSetBalancePawOne.setPassword("");
                        cbtnSetBalancePawSubmit.setVisibility(View.VISIBLE);
                        step = 1;
                    } else {
                        psw_two = psw;
                    }
                } else {
                    checkBalancePassword(psw);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id across all panels: requesting the SMS code, submitting the new
        // password, and choosing between the remember and forgot paths.
        switch (v.getId()) {
            case R.id.get_verification_code_btn:
                getVerificationCode(phoneText);
                break;
            case R.id.cbtn_set_balance_paw_submit:
                // psw_two stays empty until the confirmation entry has been completed at least
                // once.
                if (TextUtils.isEmpty(psw_two)) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "设置6位数字支付密码");
                    return;
                }
                // TextUtils.equals is null-safe; both fields start as empty strings.
                if (TextUtils.equals(psw_one, psw_two)) {
                    String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
                    // On success paySuccess marks the password as set and closes the screen.
                    payPresenter.setBalanceCheckPaw(memloginid, psw_two);
                } else {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "密码输入不一致，请重新输入");
                    tvSetBalanceText.setText("设置6位数字支付密码");
                    gpvSetBalancePawOne.setPassword("");
                    cbtnSetBalancePawSubmit.setVisibility(View.GONE);
                    // Back to step 0, so the next completed entry becomes psw_one again.
                    step = 0;
                }
                break;
            case R.id.btn_set_balnce_nu_remember_psw:
                // Forgot-password path: identity is proved by an SMS code instead of the old
                // password.
                titleText.setText("重置支付密码");
                allayoutSetBalanceRememberPsw.setVisibility(View.GONE);
                allayoutSetBalanceSendMessage.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_set_balnce_remember_psw:
                allayoutSetBalanceRememberPsw.setVisibility(View.GONE);
                allayoutSetBalancePsw.setVisibility(View.VISIBLE);
                tvSetBalanceText.setText("输入支付密码，完成身份验证");
                // From here on, completed entries go to checkBalancePassword instead of the
                // two-entry flow.
                isVerifiOldPsw = true;
                break;
            case R.id.btn_set_balnce_send_message_submit:
                String message = etRegisterVefiricode.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "验证码不能为空");
                } else if ((!message.equals(verifiCode))) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "您输入的验证码有误");
                } else {
                    // A matching code reveals the grid with isVerifiOldPsw still false, so entries
                    // go straight into the new-password flow.
                    allayoutSetBalancePsw.setVisibility(View.VISIBLE);
                    allayoutSetBalanceSendMessage.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void paySuccess(int payType, BaseEntity entity) {
        AbToastUtil.showToast(ARApplication.getArApplication(),"设置成功");
        // Stores "1" so later visits treat the payment password as already set.
        PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("paypwd","1");
        finish();
    }

    @Override
    public void payFailed(int payType, String message) {
        AbToastUtil.showToast(ARApplication.getArApplication(),message);
    }

    @Override
    public void hideLoadingView() {
        this.stopProgressDlg();
    }

    @Override
    public void startLoadingView() {
        this.showProgressDlg();
    }

    /**
     * Created without a Looper argument, so it is tied to the thread that builds the activity, the
     * main thread, and the ticker's messages update views there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_VERIFY_BTN:
                    // With time starting at 60, the first tick shows 59s and the label counts down
                    // to 2s; on reaching 1 the button is re-enabled and the loop flag is cleared
                    // instead of showing 1s.
                    time--;
                    if (time == 1) {
                        setVerfiButton(true);
                        isRefresh = false;
                    } else if (time > 0) {
                        verifiBtn.setText(time + "s后重新发送");
                    }
                    break;
            }
        }
    };

    /**
     * The disabled state greys the button and keeps the countdown text; the enabled state restores
     * the accent colours and resets the label.
     */
    private void setVerfiButton(boolean isClickable) {
        verifiBtn.setClickable(isClickable);
        if (isClickable) {
            verifiBtn.setBackGroundAndFrameColor(R.color.colorAccent, R.color.button_pressed_solid_color, 5);
            verifiBtn.setText("获取验证码");
        } else {
            verifiBtn.setBackGroundAndFrameColor(R.color.noraml_gray_color, R.color.noraml_gray_color, 5);
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String phoneNum) {
        // Disabled before the request so further taps are ignored while it runs.
        setVerfiButton(false);
        AccountLoader.getVericode(phoneNum, new BaseObserver<VerificationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The countdown starts as soon as the request is subscribed, before any response
                // arrives.
                sendVerificationCode();
            }

            @Override
            public void onSuccess(VerificationBean value) {
                if (value.getRetCode().equals("0000")) {
                    // Keeps the SMS code from the response for the comparison in the send-message
                    // submit case.
                    verifiCode = value.getSmsCode();
                    AbToastUtil.showToast(SetBalancePswActivity.this, "我们已经给您的" + phoneNum.substring(0, 3)
                            + "****" + phoneNum.substring(7, phoneNum.length()) + "发送了验证短信");
                } else if (value.getRetCode().equals("0001")) {
                    ConstUtil.showNotifyText(SetBalancePswActivity.this, "验证短信发送失败");
                    // The failure code stops the ticker loop and re-enables the button so the user
                    // can retry at once.
                    isRefresh = false;
                    setVerfiButton(true);
                }
            }
        });
    }

    /*充值密码校验*/
    private void checkBalancePassword(String oldPsw) {
        // A separate presenter with its own PayView keeps the old-password check away from the
        // activity's paySuccess, which would store the flag and finish the screen.
        PayPresenterCompl payPresenterCompl = new PayPresenterCompl(this, new PayView() {
            @Override
            public void paySuccess(int payType, BaseEntity entity) {
                // "0000" means the old password matched: clear the grid and leave old-password
                // mode, and with step still 0 the next entry starts the new-password flow.
                if (entity.getRetCode().equals("0000")) {
                    gpvSetBalancePawOne.setPassword("");
                    isVerifiOldPsw = false;
                    tvSetBalanceText.setText("设置6位数字支付密码");
                } else if (entity.getRetCode().equals("0001")) {
                    ConstUtil.showNotifyText(SetBalancePswActivity.this, "验证短信发送失败");
                } else {
                    // Any other code keeps old-password mode and clears the grid for another
                    // attempt.
                    isVerifiOldPsw = true;
                    gpvSetBalancePawOne.setPassword("");
                    ConstUtil.showNotifyText(SetBalancePswActivity.this, "支付密码输入错误，请重新输入");
                }
            }

            @Override
            public void payFailed(int payType, String message) {
                AbToastUtil.showToast(ARApplication.getArApplication(), message);
            }

            @Override
            public void hideLoadingView() {
                stopProgressDlg();
            }

            @Override
            public void startLoadingView() {
                showProgressDlg();
            }
        });
        String id = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        payPresenterCompl.balanceCheckPaw(id, oldPsw);
    }

    /*发送验证码后开始倒计时*/
    private void sendVerificationCode() {
        // Must be set before the thread starts, since an earlier countdown that cleared the flag
        // would otherwise end the new loop at once.
        isRefresh = true;
        time = 60;
        // Interrupting wakes the old thread from sleep, and the exception breaks its loop, so only
        // one ticker keeps decrementing time.
        if (ticker != null) ticker.interrupt();  // 停掉上一次的倒计时线程
        ticker = new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is read only before each sleep, so after it is cleared one late tick
                // may still take time to 0, which the handler ignores.
                while (isRefresh) {
                    try {
                        Thread.sleep(1000);
                        handler.sendEmptyMessage(REFRESH_VERIFY_BTN);
                    } catch (Exception e) {
                        break;
                    }

                }
            }
        });
        ticker.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the ticker loop after its current sleep once the screen is gone.
        isRefresh = false;
    }

}
