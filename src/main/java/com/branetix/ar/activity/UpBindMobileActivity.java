/*
 * Lets the user prove they own the stored mobile number before it is rebound. It masks and shows
 * the saved number, asks the server to send an SMS code, and compares what the user types with the
 * code the server returns. Tapping the code button disables it, starts a background ticker thread
 * and sends the request. The ticker posts a message every second to the main-thread handler, which
 * counts `time` down on the button label and re-enables the button near the end. The `isRefresh`
 * flag is shared by the ticker, the handler, the request callback and onDestroy, and clearing it
 * is what ends the thread loop.
 */
package com.branetix.ar.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;

import io.reactivex.disposables.Disposable;

public class UpBindMobileActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.get_verification_code_btn)
    CarouseButton verifiBtn;
    @BindView(R.id.et_up_bind_mobile_vefiricode_text)
    EditText et_up_bind_mobile_vefiricode_text;
    @BindView(R.id.tv_old_number)
    TextView tv_old_number;
    /**
     * Loop condition of the ticker thread. The handler, a failed request or onDestroy clears it,
     * and the thread then exits after its current one-second sleep.
     */
    private boolean isRefresh = true;
    /**
     * Seconds left in the countdown. It is set to 60 when a ticker starts and is decremented only
     * on the main thread, by the handler.
     */
    private int time;
    private Thread ticker;
    private static final int REFRESH_VERIFY_BTN = 0;
    /**
     * Code returned by a successful request; verification() compares the typed text with it. It
     * stays null until a request succeeds.
     */
    private String verifiCode;
    private String phoneNum;

    @Override
    protected void initView() {
        setViewLayout(R.string.upbind_mobile_activity_title, R.layout.activity_up_bind_mobile);
        phoneNum = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("mobile", "");
        if (!phoneNum.equals("")) {
            // Keeps characters 0–2 and 7–10, so an 11-digit value such as 13812345678 shows as
            // 138****5678. The stored value must have at least 11 characters.
            String maskedPhone = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
            tv_old_number.setText("请输入手机" + maskedPhone + "收到的短信验证码");
        }
        // Input stays locked until getVerificationCode receives a success code.
        et_up_bind_mobile_vefiricode_text.setEnabled(false);
    }

    /**
     * Sets the label only when re-enabling; when disabling, the label is left for the handler's
     * countdown text.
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
        // Stops the ticker loop, so it posts no more refresh messages after its next wake-up.
        isRefresh = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verification_code_btn:
                sendVerificationCode();
                setVerfiButton(false);
                getVerificationCode(phoneNum);
                break;
            case R.id.btn_up_bind_mobile:
                verification();
                break;
        }
    }

    private void verification() {
        String vefiricode_text = et_up_bind_mobile_vefiricode_text.getText().toString().trim();
        if (TextUtils.isEmpty(vefiricode_text)) {
            AbToastUtil.showCenterToast(this, "请输入验证码");
        } else if (!vefiricode_text.equals(verifiCode)) {
            AbToastUtil.showCenterToast(this, "验证码不正确");
        } else {
            ActivityUtil.startRegisterActivity(this, 3, null);
            finish();
        }
    }

    private void sendVerificationCode() {
        isRefresh = true;
        time = 60;
        if (ticker != null) ticker.interrupt();  // 停掉上一次的倒计时线程
        ticker = new Thread(new Runnable() {
            @Override
            public void run() {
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


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_VERIFY_BTN:
                    // Starting from 60, the first tick shows 59s and the label counts down to 2s.
                    // The tick that reaches 1 shows no label; it re-enables the button and clears
                    // isRefresh instead.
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

    private void getVerificationCode(final String phoneNum) {
        setVerfiButton(false);
        AccountLoader.getVericode(phoneNum, new BaseObserver<VerificationBean>() {
            @Override
            public void onSuccess(VerificationBean value) {
                // Only "0000" stores the code and unlocks input. "0001" ends the countdown and
                // restores the button so the user can retry; any other code leaves the countdown
                // running.
                if (value.getRetCode().equals("0000")) {
                    verifiCode = value.getSmsCode();
                    et_up_bind_mobile_vefiricode_text.setEnabled(true);
                    // Masks the same digits as initView: the first three characters are kept, and
                    // so is everything from index 7 on.
                    AbToastUtil.showToast(UpBindMobileActivity.this, "我们已经给您的" + phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length()) + "发送了验证短信");
                } else if (value.getRetCode().equals("0001")) {
                    ConstUtil.showNotifyText(UpBindMobileActivity.this, "验证短信发送失败");
                    isRefresh = false;
                    setVerfiButton(true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Runs when the request is subscribed and starts a fresh ticker.
                // sendVerificationCode interrupts any ticker already running, so only the newest
                // thread goes on posting refreshes.
                sendVerificationCode();
            }
        });

    }


}
