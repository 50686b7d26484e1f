/*
 * Lets the user request an SMS verification code for a phone number and then confirm it before
 * moving on. A tap on the code button checks the number, greys out the button, starts a ticker
 * thread that posts a message every second, and sends the request. The handler counts time down on
 * the main thread and restores the button near the end. The code the server returns is kept in
 * verifiCode, and the next button compares the typed code against it locally.
 */
package com.branetix.ar.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;

import io.reactivex.disposables.Disposable;

public class BindMobileActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.get_verification_code_btn)
    CarouseButton verifiBtn;
    @BindView(R.id.et_bind_mobile_phone)
    EditText et_bind_mobile_phone;
    @BindView(R.id.register_vefiricode_text)
    EditText register_vefiricode_text;

    /**
     * Reset to 60 by sendVerificationCode and decremented only inside the handler, so it only ever
     * changes on the handler's thread.
     */
    private int time;  // 发送验证码倒计时
    /**
     * Keeps the ticker loop alive; it is cleared when the countdown ends, when a send fails and in
     * onDestroy, and the thread then exits after its current sleep.
     */
    private boolean isRefresh = true;
    private Thread ticker;  // 倒计时线程
    private String phoneNum, verifiCode;  //手机号，验证码
    private static final int REFRESH_VERIFY_BTN = 0;  //重试按钮

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, so the ticker's
     * messages update the button there rather than on the ticker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_VERIFY_BTN:
                    time--;
                    // Starting from 60, the first tick shows 59s and the last label shown is 2s;
                    // when time reaches 1 the button is restored and the loop flag is cleared, so
                    // 1s and 0s never appear.
                    if (time == 1) {
                        setVerfiButton(true);
                        isRefresh = false;
                    } else if (time > 0)
                        verifiBtn.setText(time + "s后重新发送");
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setViewLayout(R.string.bind_mobile_activity_title, R.layout.activity_bind_mobile);
    }

    /**
     * 开始验证码倒计时
     */
    private void sendVerificationCode() {
        isRefresh = true;
        time = 60;
        // An interrupted sleep throws, and the catch below turns that into a loop exit, so a
        // restart never leaves two threads posting ticks.
        if (ticker != null) ticker.interrupt();  // 停掉上一次的倒计时线程
        ticker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRefresh) {
                    try {
                        // Sleeping before posting means the first decrement arrives about one
                        // second after the start.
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

    /**
     * 设置验证码按钮的样式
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
        super.onDestroy();
        isRefresh = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_mobile_next:
                verification();
                break;
            case R.id.get_verification_code_btn:
                // A blank or whitespace-only number is rejected before any format check or
                // request.
                if (et_bind_mobile_phone.getText().toString().trim().equals("")) {
                    ConstUtil.showNotifyText(this, "手机号码不能为空");
                } else {
                    phoneNum = et_bind_mobile_phone.getText().toString().trim();
                    if (ConstUtil.isMobilePhone(phoneNum)) {
                        // The countdown starts and the button is disabled before the request goes
                        // out, so the button cannot be used again until the countdown or a failure
                        // restores it.
                        sendVerificationCode();  //开始倒计时
                        setVerfiButton(false);
                        getVerificationCode(phoneNum);  //请求验证码

                    } else {
                        ConstUtil.showNotifyText(this, "请输入正确的手机号码");
                    }
                }
                break;
        }
    }

    private void verification() {
        String vefiricode_text = register_vefiricode_text.getText().toString().trim();
        if (TextUtils.isEmpty(vefiricode_text)) {
            AbToastUtil.showCenterToast(this, "请输入验证码");
            return;
        }
        // verifiCode stays null until a request succeeds, so before that any typed code is
        // reported as wrong.
        if (!vefiricode_text.equals(verifiCode)) {
            AbToastUtil.showCenterToast(this, "验证码不正确");
            return;
        }
        // Finishing after the start means pressing back from the next screen does not return here.
        ActivityUtil.startUpBindModibleActivity(this);
        finish();
    }

    private void getVerificationCode(String phoneNum) {
        setVerfiButton(false);
        AccountLoader.getVericode(phoneNum, new BaseObserver<VerificationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Restarts the countdown at 60 when the request subscribes and interrupts the
                // ticker started from onClick, so only one thread keeps ticking.
                sendVerificationCode();
            }

            @Override
            public void onSuccess(VerificationBean  value) {
                if (value.getRetCode().equals("0000")) {
                    verifiCode = value.getSmsCode();
                    // Masks the middle digits: for 13812345678 this shows 138****5678.
                    AbToastUtil.showToast(BindMobileActivity.this, "我们已经给您的" + phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length()) + "发送了验证短信");
                } else if (value.getRetCode().equals("0001")) {
                    ConstUtil.showNotifyText(BindMobileActivity.this, "验证短信发送失败");
                    isRefresh = false;
                    setVerfiButton(true);
                }
            }
        });
    }
}
