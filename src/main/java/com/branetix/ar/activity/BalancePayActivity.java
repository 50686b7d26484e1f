/*
 * Shows a full-screen balance-payment prompt with four panels: password entry, locked account,
 * wrong password, and a prompt to set a payment password. onCreate binds the views, wires the
 * listeners and reads the intent's type, which picks the first panel and creates the presenter.
 * When all digits are entered, the grid's callback sends the stored login id and password to the
 * presenter. Results arrive through paySuccess and payFailed, and the loading callbacks show and
 * stop the progress dialog. A successful payment is announced on the default EventBus before the
 * screen closes.
 */
package com.branetix.ar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.event.EventType;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.pwdview.GridPasswordView;
import com.branetix.ar.presenter.PayPresenterCompl;
import com.branetix.ar.view.PayView;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

public class BalancePayActivity extends AppCompatActivity implements View.OnClickListener,PayView{
    @BindView(R.id.rl_balance_pay_password_view)
    RelativeLayout rl_balance_pay_password_view;
    @BindView(R.id.gpv_balance_pay_paw)
    GridPasswordView gpv_balance_pay_paw;
    @BindView(R.id.iv_balance_pay_close)
    ImageView iv_balance_pay_close;
    @BindView(R.id.tv_balance_forget_password)
    TextView tv_balance_forget_password;
    @BindView(R.id.rl_balance_pay_locking_view)
    RelativeLayout rl_balance_pay_locking_view;
    @BindView(R.id.btn_balance_pay_locking_confirm)
    Button btn_balance_pay_locking_confirm;
    @BindView(R.id.tv_balance_pay_locking_content)
    TextView tv_balance_pay_locking_content;
    @BindView(R.id.rl_balance_pay_error_view)
    RelativeLayout rl_balance_pay_error_view;
    @BindView(R.id.tv_balance_pay_error_content)
    TextView tv_balance_pay_error_content;
    @BindView(R.id.btn_balance_pay_error_forget_password)
    Button btn_balance_pay_error_forget_password;
    @BindView(R.id.btn_balance_pay_error_reenterd)
    Button btn_balance_pay_error_reenterd;
    @BindView(R.id.rl_balance_pay_set_password_view)
    RelativeLayout rl_balance_pay_set_password_view;
    @BindView(R.id.tv_balance_pay_set_password_content)
    TextView tv_balance_pay_set_password_content;
    @BindView(R.id.btn_balance_pay_set_password_cancel)
    Button btn_balance_pay_set_password_cancel;
    @BindView(R.id.btn_balance_pay_set_password_confirm)
    Button btn_balance_pay_set_password_confirm;
    /**
     * Created in initData after the views are bound. The password callback uses it, which works
     * because input can only finish after onCreate returns.
     */
    private PayPresenterCompl payPresenterCompl;
    /**
     * The current progress dialog, or null when none is shown. It is non-null only between a show
     * and the matching stop.
     */
    public KProgressHUD kProgressHUD ;
    /**
     * Intent extra read in initData. A value of 3 opens the set-password panel, and any nonzero
     * value replaces the pay type sent in the success event.
     */
    private int type = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_pay);
        ButterKnife.bind(this);
        setListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses and clicks the password grid each time the screen resumes, so input is ready
        // when the user returns from another screen.
        gpv_balance_pay_paw.forceInputViewGetFocus();
        gpv_balance_pay_paw.performClick();
    }

    public void showProgressDlg(String title, String strMessage)
    {
        // Creates a dialog only if none is open and the activity isn't finishing, so repeated
        // calls don't stack dialogs. Both strings must be non-null because isEmpty is called on
        // them, which is why the overloads pass empty strings.
        if ( kProgressHUD == null && !isFinishing() )
        {
            kProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            if ( !title.isEmpty() )
            {
                kProgressHUD.setLabel(title);
            }
            if ( !strMessage.isEmpty() )
            {
                kProgressHUD.setDetailsLabel(strMessage);
            }
        }
    }

    public void showProgressDlg(String title)
    {
        this.showProgressDlg(title, "");
    }

    public void showProgressDlg()
    {
        this.showProgressDlg("", "");
    }

    public void stopProgressDlg()
    {
        if ( kProgressHUD != null )
        {
            kProgressHUD.dismiss();
            // Clearing the reference lets the next showProgressDlg create a fresh dialog.
            kProgressHUD = null;
        }
    }

    private void setListener(){
        tv_balance_forget_password.setOnClickListener(this);
        iv_balance_pay_close.setOnClickListener(this);
        btn_balance_pay_locking_confirm.setOnClickListener(this);
        btn_balance_pay_error_forget_password.setOnClickListener(this);
        btn_balance_pay_error_reenterd.setOnClickListener(this);
        btn_balance_pay_set_password_cancel.setOnClickListener(this);
        btn_balance_pay_set_password_confirm.setOnClickListener(this);

        gpv_balance_pay_paw.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // The login id comes from shared preferences with an empty default, so an unset id
                // is sent as an empty string.
                String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid","");
                payPresenterCompl.balanceCheckPaw(memloginid,psw);
            }
        });
    }

    private void initData(){
        type = getIntent().getIntExtra("type",0);
        // Type 3 starts on the set-password panel; every other value, including the default 0,
        // starts on password entry.
        if(type == 3){
            rl_balance_pay_password_view.setVisibility(View.GONE);
            rl_balance_pay_locking_view.setVisibility(View.GONE);
            rl_balance_pay_error_view.setVisibility(View.GONE);
            rl_balance_pay_set_password_view.setVisibility(View.VISIBLE);
        }else {
            rl_balance_pay_password_view.setVisibility(View.VISIBLE);
            rl_balance_pay_locking_view.setVisibility(View.GONE);
            rl_balance_pay_error_view.setVisibility(View.GONE);
            rl_balance_pay_set_password_view.setVisibility(View.GONE);
        }
        payPresenterCompl = new PayPresenterCompl(this,this);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_balance_pay_close:
                finish();
                break;
            case R.id.tv_balance_forget_password:
                // The forgot-password paths clear the grid before opening the set-password screen,
                // so stale digits aren't shown on return.
                gpv_balance_pay_paw.clearPassword();
                ActivityUtil.startSetBalancePswActivity(this,1);
                break;
            case R.id.btn_balance_pay_locking_confirm:
                finish();
                break;
            case R.id.btn_balance_pay_error_forget_password:
                gpv_balance_pay_paw.clearPassword();
                ActivityUtil.startSetBalancePswActivity(this,1);
                break;
            case R.id.btn_balance_pay_error_reenterd:
                // Re-enter returns to the password panel with an empty grid and hides the locked
                // and error panels.
                gpv_balance_pay_paw.clearPassword();
                rl_balance_pay_password_view.setVisibility(View.VISIBLE);
                rl_balance_pay_locking_view.setVisibility(View.GONE);
                rl_balance_pay_error_view.setVisibility(View.GONE);
                break;
            case R.id.btn_balance_pay_set_password_cancel:
                finish();
                break;
            case R.id.btn_balance_pay_set_password_confirm:
                ActivityUtil.startSetBalancePswActivity(this,1);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void paySuccess(int payType,BaseEntity entity) {
        // Return code 0000 means success and 0001 means the password is locked. Any other code is
        // treated as a wrong password only when a remaining-attempts count is present; otherwise
        // the screen is left as it is.
        if(TextUtils.equals(entity.getRetCode(), "0000")){
            gpv_balance_pay_paw.hideSoftKeyBoard();
            EventType eventType = new EventType();
            eventType.setEventType("type_pay_success");
            eventType.setIntegerValue(payType);
            // A nonzero intent type overrides payType, so listeners see the type this screen was
            // opened with. For example, if the screen was opened with type 3 and paid with type 1,
            // the event carries 3.
            if(type != 0){
                eventType.setIntegerValue(type);
            }
            EventBus.getDefault().post(eventType);
            finish();
        }else if(TextUtils.equals(entity.getRetCode(), "0001")){
            rl_balance_pay_password_view.setVisibility(View.GONE);
            rl_balance_pay_locking_view.setVisibility(View.VISIBLE);
            rl_balance_pay_error_view.setVisibility(View.GONE);
            // The lock message is updated only when the server sends a duration; otherwise the
            // panel keeps its layout text.
            if(!TextUtils.isEmpty(entity.totalseconds)){
                long totalSecond = Long.valueOf(entity.totalseconds);
                // Splits the lock duration into days, hours and minutes; for example, 90061
                // seconds gives 1 day, 1 hour and 1 minute. The message drops leading zero units:
                // with no whole day it shows hours and minutes, and under an hour only minutes, so
                // 3900 seconds shows 1 hour 5 minutes.
                long day = totalSecond /( 24 * 3600);
                long hour = totalSecond % (24 * 3600) / 3600;
                long minute = totalSecond % (24 * 3600) % 3600 / 60;
                long second = totalSecond % (24 * 3600) % 3600 % 60;
                if(day > 0){
                    tv_balance_pay_locking_content.setText("支付密码被锁定" + day + "天" + hour + "小时" + minute + "分钟");
                }else if(hour > 0){
                    tv_balance_pay_locking_content.setText("支付密码被锁定" + hour + "小时" + minute + "分钟");
                }else{
                    tv_balance_pay_locking_content.setText("支付密码被锁定" + minute + "分钟");
                }
            }

        }else if(!TextUtils.isEmpty(entity.sylogincount)){
            rl_balance_pay_password_view.setVisibility(View.GONE);
            rl_balance_pay_locking_view.setVisibility(View.GONE);
            rl_balance_pay_error_view.setVisibility(View.VISIBLE);
            // Shows the remaining attempt count exactly as the server sent it.
            tv_balance_pay_error_content.setText("密码输入错误，还可输入"+entity.sylogincount+"次");
        }
    }

    @Override
    public void payFailed(int payType,String message) {
        // On failure the grid is cleared so the user can retype, and the message is shown as a
        // toast.
        gpv_balance_pay_paw.clearPassword();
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
}
