/*
 * Collects a cardholder's name, ID number, bank card number, bank, branch, city and reserved
 * phone, then binds the card to the logged-in account. The bank and the city are picked in other
 * screens and come back as EventBus events, so the activity registers with EventBus in initView
 * and unregisters in onDestroy. On submit, the fields are checked in a fixed order and the first
 * failure is shown as a toast. If all checks pass, three requests run in a chain: idCard, then
 * bankcard, then goBindBank. Each request starts only when the previous one answers with code 1.
 * On success the card is saved through the account presenter, announced on EventBus, and the
 * detail screen replaces this one.
 */
package com.branetix.ar.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.bean.Bank;
import com.branetix.ar.bean.BankCardValidation;
import com.branetix.ar.bean.BankClassify;
import com.branetix.ar.bean.CellPhoneValidation;
import com.branetix.ar.bean.IdValidation;
import com.branetix.ar.bean.PositionBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.presenter.BankPresenterCompl;
import com.branetix.ar.view.AccountView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    EditText user_name;
    @BindView(R.id.et_user_identity_card)
    EditText user_identity_card;
    @BindView(R.id.et_user_bank_card)
    EditText user_bank_card;
    @BindView(R.id.tv_bank_name)
    TextView bank_name;
    @BindView(R.id.tv_bank_address)
    EditText bank_address;
    @BindView(R.id.tv_bank_address_city)
    TextView bank_address_city;
    @BindView(R.id.tv_user_bank_phone)
    EditText user_bank_phone;
    @BindView(R.id.btn_bind_mobile_next)
    Button user_ok;

    /**
     * These str_ fields are filled when the user submits and are read later by the asynchronous
     * callbacks. So the bind request sends the values as they were at submit time, not later
     * edits.
     */
    private String str_user_name;
    private String str_user_identity_card;
    private String str_user_bank_card;
    private String str_bank_name;
    private String str_bank_address;
    private String str_bank_address_city;
    private String str_user_bank_phone;
    /**
     * This is set only by a bank-selection event. goBindBank reads its icon both for the request
     * and for the posted Bank.
     */
    private BankClassify.KaihuBank bankInfo;

    @Override
    protected void initView() {
        setViewLayout(R.string.bind_bank_card_activity_title, R.layout.activity_bind_bank_card);
        EventBus.getDefault().register(this);
        user_name.addTextChangedListener(nameTextWatcher);
        bank_address.addTextChangedListener(nunberTextWatcher);
    }

    /**
     * Keeps the last accepted name in tmp and rolls back any edit that fails isunNumber; an
     * accepted edit is left as typed. The rollback's setText re-enters this watcher with accepted
     * text, which ends there.
     */
    private TextWatcher nameTextWatcher = new TextWatcher() {
        String tmp = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            tmp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            if (!str.equals(tmp)) {
                if (AbStrUtil.isunNumber(str)) {//合法
                    tmp = str;
                } else {
                    user_name.setText(tmp);
                    user_name.setSelection(tmp.length());
                }
            }
        }
    };

    /**
     * Works like nameTextWatcher but for the branch field, checked with AbStrUtil.isChineseAndInt.
     * For example, if the field holds "ab" and a new character makes the text fail the check, the
     * text returns to "ab" with the cursor at position 2.
     */
    private TextWatcher nunberTextWatcher = new TextWatcher() {
        String tmp = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            tmp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            // When the text is unchanged, nothing happens. This also ends the second pass caused
            // by the setText rollback below.
            if (!str.equals(tmp)) {
                if (AbStrUtil.isChineseAndInt(str)) {//合法
                    tmp = str;
                } else {
                    bank_address.setText(tmp);
                    bank_address.setSelection(tmp.length());
                }
            }
        }
    };

    @OnClick(R.id.layout_bind_bankcard_select_bank)
    void selectBank() {
        // The chosen bank comes back as a BankClassify.KaihuBank event handled in
        // onEventMainThread.
        ActivityUtil.startSelectBankOfDepositActivity(BindBankCardActivity.this);
    }

    @OnClick(R.id.tv_bank_address_city)
    void selectCity() {
        // The chosen area comes back as a PositionBean event handled in onEventMainThread.
        ActivityUtil.startAreaActivity(BindBankCardActivity.this, true);
    }

    @Subscribe
    public void onEventMainThread(Object objectBean) {
        if (objectBean instanceof PositionBean) {//城市
            if (objectBean != null) {
                bank_address_city.setText(((PositionBean) objectBean).getArea_name_no_separate());
            }

        } else if (objectBean instanceof BankClassify.KaihuBank) {
            if (objectBean != null) {
                // The whole bank object is kept, not just its name, because goBindBank later needs
                // its icon.
                bankInfo = ((BankClassify.KaihuBank) objectBean);
                bank_name.setText(bankInfo.getBankname());
            }

        }
    }


    @OnClick(R.id.btn_bind_mobile_next)
    void conmit() {
        // Every field is trimmed, so a value made only of spaces counts as empty in the checks
        // below.
        str_user_name = user_name.getText().toString().trim();
        str_user_identity_card = user_identity_card.getText().toString().trim();
        str_user_bank_card = user_bank_card.getText().toString().trim();
        str_bank_name = bank_name.getText().toString().trim();
        str_bank_address = bank_address.getText().toString().trim();
        str_bank_address_city = bank_address_city.getText().toString().trim();
        str_user_bank_phone = user_bank_phone.getText().toString().trim();
        // The checks run in a fixed order and only the first failure is reported. The name may be
        // at most 15 characters, so 15 passes and 16 fails. A card number shorter than 12
        // characters, say 11, is rejected before checkBankCard runs. Several checks share one
        // message: both ID checks use one, and all three card checks use another.
        if (AbStrUtil.isEmpty(str_user_name)) {
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_name));
        } else if (str_user_name.length() > 15) {
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_name_limit));
        } else if (AbStrUtil.isEmpty(str_user_identity_card)) {
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_identity_card));
        } else if (!AbStrUtil.isShenFenZheng(str_user_identity_card)) {
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_identity_card));
        } else if (AbStrUtil.isEmpty(str_user_bank_card)) {//银行卡号
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_bank_card));
        } else if (str_user_bank_card.length() < 12) {
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_bank_card));
        } else if (!AbStrUtil.checkBankCard(str_user_bank_card)) {//银行卡号
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_bank_card));
        } else if (AbStrUtil.isEmpty(str_bank_name)) {//银行名称
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_bank_name));
        } else if (AbStrUtil.isEmpty(str_bank_address)) {//支行名称
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_bank_address));
        } else if (AbStrUtil.isEmpty(str_bank_address_city)) {//银行城市
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_bank_address_city));
        } else if (AbStrUtil.isEmpty(str_user_bank_phone)) {//预留电话
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_bank_phone));
        } else if (!AbStrUtil.isMobilePhone(str_user_bank_phone)) {//检验电话
            AbToastUtil.showCenterToast(BindBankCardActivity.this, getString(R.string.bind_bank_card_str_user_bank_phone_limit));
        } else {
            // Reached only when every check above passes. From here the network chain begins.
            idCard();
        }

    }

    private void idCard() {
        // The loading callbacks are empty; a failed request shows 提交失败 and leaves the form as it
        // is.
        BankPresenterCompl mBankPresenterCompl = new BankPresenterCompl(this, new AccountView() {
            @Override
            public void startLoadingView() {

            }

            @Override
            public void hideLoadingView() {

            }

            @Override
            public void updateView(Object objectBean) {
                // The result is cast to IdValidation. Code 1 moves on to the card check, and any
                // other code stops the chain with a toast.
                IdValidation entity = (IdValidation) objectBean;
                if (entity.getCode() == 1) {
                    bankcard();
                } else {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "\u59d3\u540d\u548c\u8eab\u4efd\u8bc1\u9a8c\u8bc1\u4e0d\u4e00\u81f4");
                }
            }

            @Override
            public void showError(String errMsg) {
                AbToastUtil.showToast(ARApplication.getArApplication(), "提交失败");
            }
        });
        mBankPresenterCompl.idcard(str_user_name, str_user_identity_card);
    }

    private void bankcard() {
        BankPresenterCompl mBankPresenterCompl = new BankPresenterCompl(this, new AccountView() {
            @Override
            public void startLoadingView() {

            }

            @Override
            public void hideLoadingView() {

            }

            @Override
            public void updateView(Object objectBean) {
                // Code 1 goes straight to the bind request. Any other code stops with a toast, and
                // the form stays as it is.
                BankCardValidation entity = (BankCardValidation) objectBean;
                if (entity.getCode() == 1) {
                    goBindBank();
                } else {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "\u6301\u5361\u4eba\u9a8c\u8bc1\u4e0d\u4e00\u81f4");
                }
            }

            @Override
            public void showError(String errMsg) {
                AbToastUtil.showToast(ARApplication.getArApplication(), "提交失败");
            }
        });
        // The presenter receives the card number, name, ID number and phone, in that order.
        mBankPresenterCompl.bankcard(str_user_bank_card, str_user_name, str_user_identity_card, str_user_bank_phone);
    }

    /**
     * Checks the name, ID number and reserved phone together. On code 1 it shows a toast and calls
     * goBindBank. Its showError is empty, so a failed request shows nothing to the user.
     */
    private void callPhone() {
        BankPresenterCompl mBankPresenterCompl = new BankPresenterCompl(this, new AccountView() {
            @Override
            public void startLoadingView() {

            }

            @Override
            public void hideLoadingView() {

            }

            @Override
            public void updateView(Object objectBean) {
                CellPhoneValidation entity = (CellPhoneValidation) objectBean;
                if (entity.getCode() == 1) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "\u94f6\u884c\u9884\u7559\u7535\u8bdd\u9a8c\u8bc1\u4e00\u81f4");
                    goBindBank();
                } else {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "\u94f6\u884c\u9884\u7559\u7535\u8bdd\u9a8c\u8bc1\u4e0d\u4e00\u81f4");

                }
            }

            @Override
            public void showError(String errMsg) {
            }
        });
        mBankPresenterCompl.cellphone(str_user_name, str_user_identity_card, str_user_bank_phone);
    }

    private void goBindBank() {
        AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(this, new AccountView() {
            @Override
            public void startLoadingView() {

            }

            @Override
            public void hideLoadingView() {

            }

            @Override
            public void updateView(Object objectBean) {
                BaseEntity entity = (BaseEntity) objectBean;
                // Only retCode "0000" counts as success. The server's retMsg is shown in both
                // branches.
                if (entity.getRetCode().equals("0000")) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), entity.getRetMsg());
                    Bank bank = new Bank(str_user_name, str_bank_name,
                            str_user_bank_card, bankInfo.getBankicon());
                    // Marks in preferences, under "bankcard", that a card is bound.
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("bankcard", "1");
                    // Subscribers elsewhere receive the new card as a Bank built from the
                    // submitted name, bank name, card number and the selected bank's icon.
                    EventBus.getDefault().post(bank);
                    ActivityUtil.startBankcardDetailActivity(BindBankCardActivity.this);
                    // Finishing after opening the detail screen means back from there does not
                    // return to this form.
                    finish();
                } else {
                    AbToastUtil.showToast(ARApplication.getArApplication(), entity.getRetMsg());
                }
            }

            @Override
            public void showError(String errMsg) {
                AbToastUtil.showToast(ARApplication.getArApplication(), "提交失败");
            }
        });
        // Uses the stored "memloginid" as the user id. It is an empty string when nothing is
        // stored.
        String userId = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        accountPresenterCompl.bindBankCard(userId, str_user_name, str_user_identity_card, str_user_bank_card,
                str_bank_name, str_bank_address, str_bank_address_city, str_user_bank_phone, bankInfo.getBankicon());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
