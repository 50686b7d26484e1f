/*
 * Collects and confirms a new login password, then sends it to one of three account requests
 * chosen by the pageType extra: plain phone registration, registration for a third-party login
 * using the passed user bean, or a reset for a forgotten password. initView picks the title and
 * button text for the mode, and verifyPassword validates the two fields and dispatches. On success
 * the register paths post a RegisterEvent with the phone and password and close both this screen
 * and RegisterActivity through AppManager.
 */
package com.branetix.ar.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.event.RegisterEvent;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AppManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码页面，包括获取验证通过后设置密码、第三方登陆并进行注册操作
 */

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.forget_password_text_1)
    EditText passwordText1;//请输入新密码
    @BindView(R.id.forget_password_text_2)
    EditText passwordText2;//请确认新密码
    @BindView(R.id.verify_password_btn)
    Button verifyBtn;//确定按钮

    private int pageType;//0：注册   1：忘记密码   2：第三方登陆
    /**
     * Read from the user_bean extra in modes 0 and 2 but used only by the third-party path for
     * token, name and photo.
     */
    private AcountBean.UserBean userBean;
    /**
     * Phone number passed in; all three requests use it as the account identifier.
     */
    private String account;

    @Override
    protected void initView() {
        pageType = getIntent().getIntExtra("pageType", 0);
        account = getIntent().getStringExtra("account");
        // Modes 0 and 2 share the registration title and button text.
        if (pageType == 0 || pageType == 2) {
            setViewLayout(R.string.phone_register_text, R.layout.activity_set_password);
            verifyBtn.setText(getResources().getString(R.string.register_immediately_text));

            userBean = (AcountBean.UserBean) getIntent().getSerializableExtra("user_bean");

        } else if (pageType == 1) {
            // Forgotten-password mode reuses the same layout with a confirm label.
            setViewLayout(R.string.find_password_text, R.layout.activity_set_password);
            verifyBtn.setText(getResources().getString(R.string.sure_text));

        }
    }
    @OnClick(R.id.verify_password_btn)
    void verifyPassword() {
        System.out.println("verifyPassword....pageType=" + pageType + ";userBean=" + userBean);
        String password1 = passwordText1.getText().toString();
        String password2 = passwordText2.getText().toString();

        // Checks run in order and stop at the first failure: empty, fewer than 8 characters, empty
        // confirmation, then mismatch; only the lower length bound is enforced here.
        if (password1.isEmpty()) {
            showToastText("请输入登录密码");
            return;
        }

        if (password1.length() < 8) {
            showToastText("密码长度8-16位");
            return;
        }

        if (password2.isEmpty()) {
            showToastText("请确认登录密码");
            return;
        }

        if (password1.equals(password2)) {//如果两次输入的密码一致

            if (pageType == 0) {//注册账号
                registerAccount(account, password1);

            } else if (pageType == 2) {//第三方登陆
                // With no user bean the tap does nothing and shows no toast.
                if (userBean != null) {
                    registerAccount(userBean.getToken(), userBean.getName(), userBean.getPhoto(), account, password1);
                }

            } else if (pageType == 1) {//忘记密码设置
                setPassword(account, password1);

            }
        } else {
            showToastText("密码输入不一致，请重新输入");
        }
    }

    /**
     * 注册账号
     *
     * @param phone    手机号
     * @param password 密码
     */
    private void registerAccount(String phone, final String password) {
        // Empty token, nickname and photo select plain phone registration; only ret code "0000"
        // counts as success, and other codes show no message.
        AccountLoader.setPassword(NetParams.getInstance().getRegisterParams("", "", "", phone, password),
                new BaseObserver<AcountBean>() {
                    @Override
                    public void onSuccess(AcountBean value) {
                        if (value != null) {
                            if (value.getRetCode().equals("0000")) {
                                showToastText("恭喜您，注册成功");
                                registerSuccess(phone, password);
                            }
                        }
                    }
                });
    }

    /**
     * 注册成功操作,结束注册页面
     */
    private void registerSuccess(String phone, String password) {
        // 发送注册成功事件
        RegisterEvent registerEvent = new RegisterEvent();
        registerEvent.setPhone(phone);
        registerEvent.setPassword(password);
        // Listeners receive the phone and password of the new account.
        EventBus.getDefault().post(registerEvent);

        // Closes both the registration screen and this one.
        AppManager.getInstance().killActivity(RegisterActivity.class);
        AppManager.getInstance().killActivity(SetPasswordActivity.class);
    }

    /**
     * 第三方登陆并进行注册操作
     */
    private void registerAccount(String token, String nickname, String photo,
                                 final String phone, final String password) {
        System.out.println("第三方登录:" + phone);

        // The server message is shown for every response, and "0007" is the only code treated as
        // success on this path.
        AccountLoader.commonRequest(NetParams.getInstance().getRegisterParams(token, nickname, photo, phone, password),
                new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity value) {
                        if (value != null) {
                            showToastText(value.getRetMsg());
                            if (value.getRetCode().equals("0007")) {
                                registerSuccess(phone, password);
                            }
                        }

                    }
                });
    }

    /**
     * 设置密码
     *
     * @param phone    手机号
     * @param password 密码
     */
    private void setPassword(String phone, String password) {
        // The reset uses the UpdatePwd action; "0000" closes the flow, and any other code shows a
        // generic failure.
        AccountLoader.findPassword("UpdatePwd", phone, password, new BaseObserver<AcountBean>() {
            @Override
            public void onSuccess(AcountBean value) {
                if (value != null) {
                    if (value.getRetCode().equals("0000")) {
                        showToastText("密码设置成功");
                        AppManager.getInstance().killActivity(RegisterActivity.class);
                        AppManager.getInstance().killActivity(SetPasswordActivity.class);
                    } else {
                        showToastText("密码设置失败");
                    }
                }
            }
        });
    }
}
