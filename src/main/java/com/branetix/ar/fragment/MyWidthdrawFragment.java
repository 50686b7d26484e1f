/*
 * Runs the withdrawal form, either to a bank card (pageType 0) or to an Alipay account (pageType
 * 1). setPageType must run before initFragemntView, which reads the page type and balance, loads
 * the bound card from preferences or the server, and registers on EventBus until onDestroy. Typing
 * an amount enables the button. A tap runs the checks and opens a balance-pay screen with code 1
 * or 2. A later type_pay_success EventType carrying that code sends the withdraw request. On
 * success a WidthdrawEvnet is posted, which this same fragment receives to lower the shown and
 * stored balance.
 */
package com.branetix.ar.fragment;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.activity.MyWithdrawActivity;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.Bank;
import com.branetix.ar.bean.BankEntity;
import com.branetix.ar.bean.WidthdrawBean;
import com.branetix.ar.event.EventType;
import com.branetix.ar.event.WidthdrawEvnet;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;

public class MyWidthdrawFragment extends BaseFragment {

    @BindView(R.id.iv_widthdraw_arrow)
    ImageView iv_widthdraw_arrow;
    @BindView(R.id.bank_check_layout)
    AutoRelativeLayout bankLayout;
    @BindView(R.id.wx_check_layout)
    AutoLinearLayout wxLayout;
    @BindView(R.id.layout_widthdraw_already_bing_card)
    AutoRelativeLayout layout_widthdraw_already_bing_card;
    @BindView(R.id.layout_widthdraw_un_bing_card)
    AutoRelativeLayout layout_widthdraw_un_bing_card;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.wx_number_text)
    EditText wxNumber;
    @BindView(R.id.widthdraw_money_text)
    EditText moneyText;
    @BindView(R.id.available_widthdraw_text)
    TextView balanceText;
    @BindView(R.id.widthdraw_bank_card_no)
    TextView widthdraw_bank_card_no;
    @BindView(R.id.iv_widthdraw_bank_icon)
    ImageView iv_widthdraw_bank_icon;
    @BindView(R.id.imedia_withdraw_btn)
    TextView imedia_withdraw_btn;

    /**
     * 0：提现到银行卡；1：提现到支付宝。
     */
    private int pageType;
    /**
     * The bound card: null until the server answer in showBankInfo or a posted Bank fills it; the
     * card page refuses to withdraw while it is null.
     */
    Bank bank;
    /**
     * Available balance as text, set by setPageType and lowered after each successful withdrawal;
     * it is parsed with Double.valueOf and BigDecimal, and an empty value counts as zero in the
     * amount checks.
     */
    private String balanceMoney;

    /**
     * Must be called before initFragemntView, which reads both values to choose the page and show
     * the balance.
     */
    public void setPageType(int pageType, String balance) {
        this.pageType = pageType;
        this.balanceMoney = balance;
    }

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_my_widthdraw);

        // On the card page a pay password is required, so a "paypwd" preference other than "1"
        // opens the prompt at once; the Alipay page checks this only when the button is tapped.
        if (pageType == 0) {
            bankLayout.setVisibility(View.VISIBLE);
            layout_widthdraw_un_bing_card.setVisibility(View.VISIBLE);
            String payPwdState = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("paypwd", "");
            if (!payPwdState.equals("1")) {
                showNotifDialog("请先设置支付密码", "确定", "取消", 1);
            }
        } else {
            bankLayout.setVisibility(View.GONE);
            wxLayout.setVisibility(View.VISIBLE);
        }
        balanceText.setText(balanceMoney + "元");
        limitRechargeText();
        showBankInfo();
        // Registration lets the three @Subscribe methods receive Bank, EventType and
        // WidthdrawEvnet posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // With no text yet the button starts unclickable; the watcher added by limitRechargeText
        // updates it afterwards.
        initWithdrawBtn("");
    }

    /**
     * With no "bankcard" preference, this only makes the card row open the bind screen. Otherwise
     * it shows a progress dialog and asks the server for the user's card: "0000" with a result
     * stores and draws it, and "404" falls back to the bind click.
     */
    private void showBankInfo() {

        String bankCard = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("bankcard", "");
        if (bankCard.equals("")) {
            addBank();

        } else {
            ((MyWithdrawActivity) getActivity()).showProgressDlg();
            String userId = ARApplication.getArApplication().getMemloginid();
            AccountLoader.getUserBankInfo(NetParams.getInstance().getUserBankInfo(userId), new BaseObserver<BankEntity>() {
                @Override
                public void onSuccess(BankEntity value) {
                    // The screen may be gone by the time the answer comes; then nothing is shown.
                    if (getActivity() == null) {
                        return;
                    }
                    ((MyWithdrawActivity) getActivity()).stopProgressDlg();
                    if (value.getResult() != null && value.getRetCode().equals("0000")) {
                        bank = value.getResult();
                        setBankLayout();

                    } else if (value != null && value.getRetCode().equals("404")) {
                        addBank();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure only the dialog is closed; bank keeps its earlier value, which is
                    // null on first load.
                    if (getActivity() != null) {
                        ((MyWithdrawActivity) getActivity()).stopProgressDlg();
                    }
                }
            });

        }

    }

    /**
     * Changes no visibility: it only makes a tap on the card row open the bind-card screen, until
     * setBankLayout makes the row unclickable.
     */
    private void addBank() {
        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityUtil.startBindBankcardActivity(getContext());
            }
        });
    }

    /**
     * Swaps to the bound-card view and loads the bank logo, using the default image as placeholder
     * and on error. The last four digits are shown only for numbers of 16 or more characters: a
     * 19-digit number ending in 1234 shows 尾号(1234), while a shorter one leaves the label as it
     * was.
     */
    private void setBankLayout() {

        layout_widthdraw_already_bing_card.setVisibility(View.VISIBLE);
        bankName.setText(bank.getAccountbank());
        bankLayout.setClickable(false);
        bankName.setText(bank.getAccountbank());
        layout_widthdraw_un_bing_card.setVisibility(View.GONE);
        Glide.with(ARApplication.getArApplication()).load(bank.getBanklogo()).crossFade().placeholder(R.drawable.default_head_portrait).error(R.drawable.default_head_portrait).into(iv_widthdraw_bank_icon);
        if (bank.getBankcarnumber().length() >= 16) {
            String lastCardNo = bank.getBankcarnumber().substring(bank.getBankcarnumber().length() - 4, bank.getBankcarnumber().length());
            widthdraw_bank_card_no.setText("尾号(" + lastCardNo + ")");
        }

    }

    /**
     * After each edit the text goes through AbStrUtil.judgeNumber with 6 and 2, then the button
     * state is recomputed from the resulting text.
     */
    private void limitRechargeText() {
        moneyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AbStrUtil.judgeNumber(6, 2, s);
                initWithdrawBtn(s.toString());
            }
        });
    }

    /**
     * Only emptiness is checked here: any text, even an amount below the minimum, enables the
     * button, and the amount rules are left to imediaWidthdraw.
     */
    private void initWithdrawBtn(String s) {
        if (s.equals("")) {
            imedia_withdraw_btn.setClickable(false);
            imedia_withdraw_btn.setBackgroundResource(R.drawable.btn_my_withdraw_no_input);
        } else {
            imedia_withdraw_btn.setClickable(true);
            imedia_withdraw_btn.setBackgroundResource(R.drawable.btn_my_widthdraw);
        }
    }

    @OnClick(R.id.all_widthdraw_text)
    void allWidthdraw() {
        // Setting the text fires the watcher, so the button becomes clickable when the balance is
        // not empty.
        moneyText.setText(balanceMoney);
    }

    //绑定银行卡
    @Subscribe
    public void onEventMainThread(Bank b) {
        // Replaces the card and redraws the card row, for example after the bind screen posts the
        // new card.
        bank = b;
        setBankLayout();
    }

    @Subscribe
    public void onEventMainThread(EventType event) {

        // Code 1 belongs to the card page and 2 to the Alipay page, so each page sends only for
        // its own pay result. The card page sends holder name, bank name and card number, while
        // the Alipay page sends no name, the literal bank "支付宝" and the typed account.
        if (event.getEventType() == "type_pay_success") {
            if (pageType == 0 && event.getIntegerValue() == 1) {
                widthdraw(bank.getName(), bank.getAccountbank(), bank.getBankcarnumber(), moneyText.getText().toString().trim());
            }
            if (pageType == 1 && event.getIntegerValue() == 2) {
                widthdraw(null, "支付宝", wxNumber.getText().toString().trim(), moneyText.getText().toString().trim());
            }
        }
    }

    @Subscribe
    public void onEventMainThread(WidthdrawEvnet event) {
        // The event is posted by widthdraw on success, so this fragment receives its own
        // withdrawal. The difference is taken in decimal: "100.0" minus "30" gives "70.0" and
        // "20.30" minus "10.10" gives "10.2", which is shown and stored as "advancepayment".
        balanceMoney = new BigDecimal(balanceMoney).subtract(new BigDecimal(event.getMoney())).doubleValue() + "";
        balanceText.setText(balanceMoney + "元");
        PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("advancepayment", balanceMoney + "");
    }

    /**
     * Checks run in order, and the first failure stops with a message. The card page needs a bound
     * card, since its pay password was prompted for in initFragemntView. The Alipay page needs the
     * pay password set and an account typed.
     */
    @OnClick(R.id.imedia_withdraw_btn)
    void imediaWidthdraw() {
        if (!moneyText.getText().toString().isEmpty()) {
            moneyText.getText().toString();
            String payPwdState = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("paypwd", "");
            double money = Double.valueOf(moneyText.getText().toString());
            double balance = 0;
            if (!balanceMoney.equals("")) {
                balance = Double.valueOf(balanceMoney);
            }
            if (pageType == 0) {
                if (bank == null) {
                    showNotifDialog("请先绑定银行卡", "确定", "取消", 0);
                    return;
                }
            } else {
                if (!payPwdState.equals("1")) {
                    showNotifDialog("请先设置支付密码", "确定", "取消", 1);
                    return;
                } else if (pageType == 1 && wxNumber.getText().toString().trim().equals("")) {
                    ConstUtil.showNotifyText(getContext(), "请输入支付宝账号");
                    return;
                }
            }
            // Amount rules: with a balance of 80, 5 is below the minimum of 10, 90 exceeds the
            // balance, and 50 passes. The 49999 cap applies only when the balance itself is
            // larger.
            if (money < 10) {
                ConstUtil.showNotifyText(getContext(), "提现金额10元及以上");

            } else if (money > balance) {
                ConstUtil.showNotifyText(getContext(), "提现金额不可大于可提现金额.");
            } else if (money > 49999) {
                ConstUtil.showNotifyText(getContext(), "单笔提现金额不可大于49999元.");
            } else {
                // The code passed to the pay screen is the integer that the type_pay_success
                // EventType must carry for the request to be sent.
                if (pageType == 0) {
                    ActivityUtil.startBalancePayActivity(getActivity(), 1);
                } else {
                    ActivityUtil.startBalancePayActivity(getActivity(), 2);

                }
            }

        } else {
            ConstUtil.showNotifyText(getContext(), "提现金额10元及以上");
        }
    }

    @OnClick(R.id.widthdraw_money_text)
    void setMoneyText() {
        // Only prompts to bind a card when the amount field is tapped on the card page with no
        // card loaded; typing is not blocked.
        if (pageType == 0 && bank == null) {
            showNotifDialog("请先绑定银行卡", "确定", "取消", 0);
        }


    }

    /**
     * Inside, bank is the string parameter, not the field. The progress dialog stays up until the
     * request returns. On "0000" the response gets the account and bank name, a WidthdrawEvnet
     * carrying the first result's amount is posted, and the result screen opens. Other codes only
     * show the server message.
     */
    private void widthdraw(String name, String bank, String accountNumber, String money) {
        ((MyWithdrawActivity) getActivity()).showProgressDlg();
        AccountLoader.widthdraw(NetParams.getInstance().getWidthdrawParams(name, bank, accountNumber, money), new BaseObserver<WidthdrawBean>() {
            @Override
            public void onSuccess(WidthdrawBean value) {
                // The screen may be gone by the time the answer comes (the wallet the user is back
                // on loads the new balance itself); then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                ((MyWithdrawActivity) getActivity()).stopProgressDlg();
                ConstUtil.showNotifyText(getContext(), value.getRetMsg());
                if (value.getRetCode().equals("0000")) {
                    value.setAccount(accountNumber);
                    value.setBank(bank);
                    WidthdrawEvnet event = new WidthdrawEvnet();
                    event.setMoney(value.getResult().get(0).getMoney());
                    EventBus.getDefault().post(event);
                    ActivityUtil.startWithdrawResult(getActivity(), value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getActivity() == null) {
                    return;
                }
                ((MyWithdrawActivity) getActivity()).stopProgressDlg();

                ConstUtil.showNotifyText(getContext(), "提现失败");
            }
        });

    }

    /**
     * positiveAction: 0 binds a card, 1 sets the pay password. Any other value only
     * dismisses the dialog.
     */
    private void showNotifDialog(String msg, String suerText, String cancelText, final int positiveAction) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(msg);

        builder.setPositiveButton(suerText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (positiveAction) {
                    case 0:
                        ActivityUtil.startBindBankcardActivity(getActivity());
                        break;
                    case 1:
                        ActivityUtil.startSetBalancePswActivity(getActivity(), 0);
                        break;
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events posted after this are no longer delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

}
