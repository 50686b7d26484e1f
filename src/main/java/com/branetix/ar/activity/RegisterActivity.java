/*
 * Runs the phone plus SMS-code step for all four page types. initView reads pageType and an
 * optional account from the Intent and shapes the screen. The send button checks the number, locks
 * itself behind a 60-second countdown and requests a code. The confirm button matches the typed
 * number and code against those kept from the last successful send, then submits the new number
 * for type 3 or opens the password page. The countdown timer is shared by sending, failure
 * handling and onDestroy.
 */
package com.branetix.ar.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;

/**
 * 手机号 + 短信验证码页面
 * pageType 0：注册  1：忘记密码  2：第三方登录后绑定手机号注册  3：绑定（更换）手机号
 * 0/1/2 验证通过后到设置密码页（SetPasswordActivity 完成注册/重置后关闭本页），3 直接提交新手机号
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.register_phone_text)
    EditText phoneText;
    @BindView(R.id.register_vefiricode_text)
    EditText vefiricodeText;
    @BindView(R.id.user_protocol_text)
    TextView protocolText;
    @BindView(R.id.get_verification_code_btn)
    CarouseButton verifiBtn;
    @BindView(R.id.user_protocol_layout)
    LinearLayout protocolLayout;
    @BindView(R.id.verification_login_btn)
    Button verificationBtn;
    @BindView(R.id.register_avator_layout)
    RelativeLayout avatorLayout;
    @BindView(R.id.bind_avator_img)
    ImageView avatorImage;
    @BindView(R.id.bind_user_name)
    TextView userName;
    @BindView(R.id.tv_register_phone_text)
    TextView tv_register_phone_text;

    /**
     * A missing extra gives 0, and any value other than 1, 2 or 3 gets the register title.
     */
    private int pageType;
    /**
     * Only type 2 shows it; it is passed on to the password page as it is and may be null.
     */
    private AcountBean.UserBean userBean;
    /**
     * Both stay null until a send succeeds, so confirming before that always reports a wrong code.
     */
    private String verifiCode;//服务器下发的验证码
    private String verifiPhone;//收到验证码的手机号
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        pageType = getIntent().getIntExtra("pageType", 0);
        userBean = (AcountBean.UserBean) getIntent().getSerializableExtra("user_bean");
        if (pageType == 1) {
            setViewLayout(R.string.find_password_text, R.layout.activity_register);
        } else if (pageType == 2 || pageType == 3) {
            setViewLayout(R.string.bind_mobile_activity_title, R.layout.activity_register);
        } else {
            setViewLayout(R.string.phone_register_text, R.layout.activity_register);
        }
        // 用户协议只在注册时显示；第三方账号显示头像和昵称
        protocolLayout.setVisibility(pageType == 0 || pageType == 2 ? View.VISIBLE : View.GONE);
        // Without a bean the avatar row stays hidden even for type 2.
        if (pageType == 2 && userBean != null) {
            avatorLayout.setVisibility(View.VISIBLE);
            userName.setText(userBean.getName());
            Glide.with(this).load(userBean.getPhoto()).placeholder(R.drawable.default_head_portrait)
                    .error(R.drawable.default_head_portrait).into(avatorImage);
        } else {
            avatorLayout.setVisibility(View.GONE);
        }
        if (pageType == 3) {
            tv_register_phone_text.setText("请输入新的手机号码");
            verificationBtn.setText(getString(R.string.sure_text));
        }
        verifiBtn.setOnClickListener(this);
        verificationBtn.setOnClickListener(this);
    }

    @OnClick(R.id.user_protocol_text)
    void openProtocol() {
        ActivityUtil.startWebActivity(this, R.string.register_proto_title, "http://www.app.example/mendao/pages/gerenzhongxin/pages/wode/bangzhuyufankui/zhucexieyi.htm");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verification_code_btn:
                String phone = phoneText.getText().toString().trim();
                if (ConstUtil.isMobilePhone(phone)) {
                    getVerificationCode(phone);
                } else {
                    ConstUtil.showNotifyText(this, "请输入正确的手机号码");
                }
                break;
            case R.id.verification_login_btn:
                verification();
                break;
        }
    }

    private void getVerificationCode(final String phoneNum) {
        // Disabling the button and starting the countdown before the reply arrives stops repeat
        // sends; a failed reply or an error undoes both at once.
        setVerfiButton(false);
        startCountDown();
        AccountLoader.getVericode(phoneNum, new BaseObserver<VerificationBean>() {
            @Override
            public void onSuccess(VerificationBean value) {
                // Only this retCode keeps the code and number. The number is masked from its first
                // three characters and everything from index 7, e.g. 12345678901 shows as
                // 123****8901.
                if ("0000".equals(value.getRetCode())) {
                    verifiCode = value.getSmsCode();
                    verifiPhone = phoneNum;
                    AbToastUtil.showToast(RegisterActivity.this, "我们已经给您的" + phoneNum.substring(0, 3) + "****" + phoneNum.substring(7) + "发送了验证短信");
                } else {
                    ConstUtil.showNotifyText(RegisterActivity.this, "验证短信发送失败");
                    stopCountDown();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first, then the button is released early.
                super.onError(e);
                stopCountDown();
            }
        });
    }

    private void verification() {
        String phone = phoneText.getText().toString().trim();
        String code = vefiricodeText.getText().toString().trim();
        // Checked in order: number format, empty code, match with the last send; then pageType
        // picks the next step.
        if (!ConstUtil.isMobilePhone(phone)) {
            ConstUtil.showNotifyText(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            AbToastUtil.showCenterToast(this, "请输入验证码");
        } else if (!phone.equals(verifiPhone) || !code.equals(verifiCode)) {
            AbToastUtil.showCenterToast(this, "验证码不正确");
        } else if (pageType == 3) {
            bindPhone(phone);
        } else {
            // Types 0, 1 and 2 all go to the password page with the same type, number and account.
            ActivityUtil.startSetPassword(this, pageType, phone, userBean);
        }
    }

    /**
     * 绑定新手机号（UpdatePhone），成功后更新本地保存的手机号
     */
    private void bindPhone(final String phone) {
        String userId = ARApplication.getArApplication().getMemloginid();
        AccountLoader.requestUserInfo(NetParams.getInstance().getBindPhone(userId, phone), new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                // The server message is shown whether or not the bind succeeded.
                showToastText(value.getRetMsg());
                // On success the number is written both to preferences and to the in-memory user
                // info, then the page closes; otherwise the page stays open.
                if ("0000".equals(value.getRetCode())) {
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("mobile", phone);
                    ARApplication.getArApplication().getUserInfo().setMobile(phone);
                    finish();
                }
            }
        });
    }

    private void startCountDown() {
        // Sixty seconds ticking each second. The label shows whole seconds left, e.g. 59999 ms
        // gives 59s, and onFinish re-enables the button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifiBtn.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                setVerfiButton(true);
            }
        }.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setVerfiButton(true);
    }

    /**
     * Clickability and colours change together; while disabled, the label is left to the countdown
     * ticks.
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

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the views of a destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
