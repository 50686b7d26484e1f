/*
 * Runs the phone-number login screen. A valid number can request an SMS code through
 * AccountLoader, which starts a countdown on a background thread that ticks the Handler once a
 * second to relabel the code button. Normal login and the QQ, WeChat and Sina logins go through
 * LoginPresenterCompl, which reports back through the ILoginView callbacks. On success the user is
 * stored in ARApplication, posted on EventBus and the screen closes. The activity also subscribes
 * to RegisterEvent, so a finished registration fills the fields and logs in at once; this relies
 * on registering in initView and unregistering in onDestroy.
 */
package com.branetix.ar.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.event.RegisterEvent;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.presenter.ILoginPresenter;
import com.branetix.ar.presenter.LoginPresenterCompl;
import com.branetix.ar.view.ILoginView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements ILoginView {
    /**
     * This is the only message the handler acts on, and each one means one second of countdown has
     * passed.
     */
    private static final int REFRESH_VERIFY_BTN=0;
    @BindView(R.id.login_phone_text)
    EditText phoneText;
    @BindView(R.id.login_password_text)
    EditText passwordText;
    @BindView(R.id.login_verify_text)
    TextView verifyText;
    private String verifiCode;
    private ILoginPresenter loginPresenter;
    /**
     * Holds the seconds left in the countdown; it is reset to 60 for each request and decremented
     * by the handler.
     */
    private int time;
    @Override
    protected void initView() {
        setViewLayout(R.string.login_text, R.layout.activity_login);
        EventBus.getDefault().register(this);
        loginPresenter=new LoginPresenterCompl(this,this);
    }

    @OnClick(R.id.login_verify_text)
    void getVerifyCode(){
        String userName=phoneText.getText().toString();
        if (ConstUtil.isMobilePhone(userName)) {
            getVerificationCode(userName);
        } else {
            ConstUtil.showNotifyText(this, "请输入正确的手机号码");
        }
    }

    @OnClick(R.id.user_protocol_text)
    void openProtocol(){
        ActivityUtil.startWebActivity(this,R.string.register_proto_title,"http://www.app.example/mendao/pages/gerenzhongxin/pages/wode/bangzhuyufankui/zhucexieyi.htm");
    }


    private void getVerificationCode(String phoneNum){
        // Makes the button unclickable before the request so a second tap cannot send another
        // code; its label changes only once the countdown ticks.
        setVerfiButton(false);
        AccountLoader.getVericode(phoneNum, new BaseObserver<VerificationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The countdown starts as soon as the request is subscribed, before any reply, so
                // the wait time shows while the request is still pending.
                sendVerificationCode();
            }

            @Override
            public void onSuccess(VerificationBean value) {
                // On retCode "0000" the SMS code is kept and the number is masked for the toast
                // from its first three digits and everything from index 7, e.g. 13812345678
                // becomes 138****5678.
                if(value.getRetCode().equals("0000")){
                    verifiCode=value.getSmsCode();
                    verifyText.setEnabled(true);
                    verifyText.setTextColor(getResources().getColor(R.color.normal_gray_text_color));
                    AbToastUtil.showToast(LoginActivity.this,"我们已经给您的"+phoneNum.substring(0, 3)+"****"+phoneNum.substring(7,phoneNum.length())+"发送了验证短信");
                }else if(value.getRetCode().equals("0001")){
                    ConstUtil.showNotifyText(LoginActivity.this,"验证短信发送失败");
                    // On retCode "0001" the countdown loop is told to stop and the button is
                    // re-enabled right away.
                    isRefresh=false;
                    setVerfiButton(true);
                }
            }
        });
    }

    /**
     * This loop flag is shared with the ticker thread; clearing it ends the loop after the current
     * sleep.
     */
    private boolean isRefresh=true;
    private Thread ticker;
    private void sendVerificationCode(){
        isRefresh=true;
        time=60;
        if(ticker!=null) ticker.interrupt();//停掉上一次的倒计时线程
        ticker=new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRefresh){
                    try {
                        // Each pass sleeps one second and then posts a tick. An interrupt during
                        // the sleep throws and breaks the loop, which is how a newer countdown
                        // stops an older one.
                        Thread.sleep(1000);
                        handler.sendEmptyMessage(REFRESH_VERIFY_BTN);
                    }catch (Exception e){
                        break;
                    }

                }
            }
        }
        );
        ticker.start();
    }

    /**
     * Created on the activity's thread, so ticks sent from the background thread are handled where
     * the views may be touched.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case REFRESH_VERIFY_BTN:
                    // Traced from 60, the ticks show 59s down to 2s. The tick that brings time to
                    // 1 restores the button and stops the loop, about 59 seconds after the
                    // request.
                    time--;
                    if(time==1){
                        setVerfiButton(true);
                        isRefresh=false;
                    }else if(time>0){
                        verifyText.setText(time+"s后获取");
                    }
                    break;
            }
        }
    };

    /**
     * Passing false only blocks clicks and keeps the current text and colour; passing true also
     * restores the "免费获取" label and the accent colour.
     */
    private void setVerfiButton(boolean isClickable){
        verifyText.setClickable(isClickable);
        if(isClickable){
            verifyText.setText("免费获取");
            verifyText.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Dispatches clicks by view id. The register screen opens with mode 0 or 1, and the social
     * logins pass the presenter as the callback for the platform's user info.
     */
    public void loginButtonEvent(View view){
        switch (view.getId()){
            case R.id.phone_register_btn://手机注册
                ActivityUtil.startRegisterActivity(this,0,null);
                break;
            case R.id.forget_password_btn://忘记密码
                ActivityUtil.startRegisterActivity(this,1,null);
                break;
            case R.id.login_btn://登录
                login();
                break;
            case R.id.qq_login_btn://qq登录
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, loginPresenter);
                break;
            case R.id.wechat_login_btn://微信登录
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, loginPresenter);
                break;
            case R.id.sina_login_btn://新浪登录
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, loginPresenter);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that a QQ, WeChat or Sina authorization started in
        // loginButtonEvent can finish and reach the presenter.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void login(){
        String userName=phoneText.getText().toString();
        String password=passwordText.getText().toString();
        // The phone field is checked first, so when both fields are empty only the phone message
        // appears.
        if(!TextUtils.isEmpty(userName)) {
            if (!TextUtils.isEmpty(password)) {
                loginPresenter.loginToServer(userName, password);
            } else {
                ConstUtil.showNotifyText(this, "验证码不能为空");
            }
        }else{
            ConstUtil.showNotifyText(this,"手机号码不能为空");
        }
    }

    @Override
    public void loginSuccess(AcountBean.UserBean userBean) {
        ConstUtil.showNotifyText(this,"登录成功");
        dismissKeyboard();
        // Stores the user application-wide, then posts the UserBean on EventBus for other
        // subscribers before closing the screen.
        ARApplication.getArApplication().setUserInfo(userBean);
        System.out.println("the photo is "+userBean.getPhoto()+";the username is "+userBean.getName());
        EventBus.getDefault().post(userBean);
        finish();
    }

    @Override
    public void loginFailed() {
        ConstUtil.showNotifyText(this,"登录失败，请检查验证码是否正确!");
    }

    @Override
    public void updateView(AcountBean acountBean) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void startLoadingView() {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Subscribe
    public void onEventMainThread(RegisterEvent event){
        phoneText.setText(event.getPhone());
        passwordText.setText(event.getPassword());
        loginPresenter.loginToServer(event.getPhone(),event.getPassword());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Ends the countdown loop after its current sleep so it stops posting ticks once the
        // activity is gone.
        isRefresh=false;
    }
}
