/*
 * Shows a dialog anchored to the bottom of the screen for choosing balance, Alipay or WeChat
 * payment. initPayFragment must run before the dialog is created, because onCreateDialog reads
 * payType to pre-check a radio. Creating the dialog also starts a user query, and its callbacks
 * fill in the balance text and the progress bar. Each tap sets checkRadio and payType together and
 * posts the choice on EventBus as a "type_pay_select" event, so listeners learn the payment type
 * without holding the fragment.
 */
package com.branetix.ar.orther.recharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetix.ar.R;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.event.EventType;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.LoginPresenterCompl;
import com.branetix.ar.presenter.PayPresenterCompl;
import com.branetix.ar.view.ILoginView;

import org.greenrobot.eventbus.EventBus;

public class PayDetailFragment extends DialogFragment implements View.OnClickListener{

    private ImageButton closeBtn;
    private RelativeLayout balanceLayout;
    private ProgressBar pb_balance_schedule;
    private RelativeLayout zfbLayout;
    private RelativeLayout wxLayout;
    private RadioButton balanceRadio;
    private RadioButton alipayRadio;
    private RadioButton wxRadio;
    private TextView balanceText;

    /**
     * The radio currently checked. It stays null when payType matches none of the three types, and
     * then no radio starts checked.
     */
    private RadioButton checkRadio;

    /**
     * One of the PayPresenterCompl pay-type constants. It is seeded by initPayFragment and
     * replaced by every selection.
     */
    private int payType;
    private Context context;

    public void initPayFragment(Context context,int payType) {
        this.context = context;
        this.payType = payType;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is set straight on the Dialog with no onCreateView, so the views below come
        // from the dialog, not from a fragment view.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pay_detail);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);

        // Bottom gravity, full width and wrap-content height make the window sit as a sheet along
        // the screen's bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        closeBtn = dialog.findViewById(R.id.pay_close_btn);
        balanceLayout = dialog.findViewById(R.id.pay_balance_layout);
        pb_balance_schedule = dialog.findViewById(R.id.pb_balance_schedule);
        zfbLayout = dialog.findViewById(R.id.pay_zfb_layout);
        wxLayout = dialog.findViewById(R.id.pay_wx_layout);
        balanceRadio = dialog.findViewById(R.id.balance_radio_button);
        alipayRadio = dialog.findViewById(R.id.alipay_radio_button);
        wxRadio = dialog.findViewById(R.id.wx_radio_button);
        balanceText = dialog.findViewById(R.id.balance_text);

        // Rows and radios share one handler, so tapping anywhere on a row selects its option.
        balanceLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        balanceRadio.setOnClickListener(this);
        alipayRadio.setOnClickListener(this);
        wxRadio.setOnClickListener(this);

        if (payType == PayPresenterCompl.BALANCE_PAY_TYPE) {
            balanceRadio.setChecked(true);
            checkRadio = balanceRadio;
        }else if (payType == PayPresenterCompl.ALI_PAY_TYPE) {
            alipayRadio.setChecked(true);
            checkRadio = alipayRadio;

        }else if (payType == PayPresenterCompl.WX_PAY_TYPE) {
            wxRadio.setChecked(true);
            checkRadio = wxRadio;

        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs on each dialog creation, so the balance is queried again every time the sheet
        // appears.
        initData();
        return dialog;
    }

    /**
     * 查询个人信息
     */
    private void initData() {
        // Falls back to an empty login id when none is stored, and getUser is still called with
        // it.
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        LoginPresenterCompl presenterCompl = new LoginPresenterCompl(getActivity(), new ILoginView() {
            @Override
            public void loginSuccess(AcountBean.UserBean userbean) {

            }

            @Override
            public void loginFailed() {

            }

            @Override
            public void updateView(AcountBean acountBean) {
                // The saved user info and the shown balance come from the same result, for example
                // "可用余额12.5元" when the advance payment is 12.5.
                if (acountBean != null && acountBean.getResult() != null) {
                    ARApplication.getArApplication().saveUserInfo(acountBean.getResult());//保存个人信息
                    balanceText.setText("可用余额" + acountBean.getResult().getAdvancepayment() +"元");
                    pb_balance_schedule.setVisibility(View.GONE);
                }
            }

            @Override
            public void hideLoadingView() {
                pb_balance_schedule.setVisibility(View.GONE);
            }

            @Override
            public void startLoadingView() {
                pb_balance_schedule.setVisibility(View.VISIBLE);
            }

            @Override
            public void showError(String errMsg) {
                // Only the text changes here; hiding the progress bar is left to hideLoadingView.
                balanceText.setText("余额刷新失败");
            }
        });
        presenterCompl.getUser(memloginid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Clears the previous choice by hand so that only one of the three radios stays checked.
        if (checkRadio != null) {
            checkRadio.setChecked(false);
        }
        EventType pType = new EventType();
        switch (v.getId()) {
            case R.id.pay_balance_layout:
            case R.id.balance_radio_button:
                checkRadio = balanceRadio;
                payType = PayPresenterCompl.BALANCE_PAY_TYPE;
                break;
            case R.id.pay_zfb_layout:
            case R.id.alipay_radio_button:
                checkRadio = alipayRadio;
                payType = PayPresenterCompl.ALI_PAY_TYPE;
                break;
            case R.id.pay_wx_layout:
            case R.id.wx_radio_button:
                checkRadio = wxRadio;
                payType = PayPresenterCompl.WX_PAY_TYPE;
                break;
        }
        // Posted even when the tapped option was already selected, so subscribers may receive the
        // same type twice.
        pType.setEventType("type_pay_select");
        pType.setIntegerValue(payType);
        EventBus.getDefault().post(pType);
        // Checking last means that tapping the option already selected ends with it checked, not
        // cleared by the reset above.
        checkRadio.setChecked(true);
    }

}
