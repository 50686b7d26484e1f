/*
 * Shows the user's bound bank card with personal data partly masked. initView sets the layout and
 * requests the card details for the stored login id through an account presenter. The update
 * callback fills the labels on success, sends the user to the card-binding screen when the server
 * answers 404, and otherwise shows the server message. A click on the call label opens the phone
 * dialer with a fixed number.
 */
package com.branetix.ar.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.bean.BankEntity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;

public class BankCardDetailActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    TextView user_name;
    @BindView(R.id.et_user_identity_card)
    TextView user_identity_card;
    @BindView(R.id.et_user_bank_card)
    TextView user_bank_card;
    @BindView(R.id.tv_bank_name)
    TextView bank_name;
    @BindView(R.id.tv_bank_address)
    TextView bank_address;
    @BindView(R.id.tv_bank_address_city)
    TextView bank_address_city;
    @BindView(R.id.tv_user_bank_phone)
    TextView user_bank_phone;

    @Override
    protected void initView() {
        setViewLayout(R.string.bind_bank_card_detail, R.layout.activity_bind_bank_card_detail);
        // The request is issued right after the layout is set, so the bound labels exist when the
        // callback writes to them.
        getUserInfoBank();

    }

    private void getUserInfoBank() {
        AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(this, new AccountView() {
            @Override
            public void startLoadingView() {

            }

            @Override
            public void hideLoadingView() {

            }

            @Override
            public void updateView(Object objectBean) {
                BankEntity bankEntity = (BankEntity) objectBean;
                if (bankEntity.getRetCode().equals("0000")) {
                    String name = bankEntity.getResult().getName();
                    if (!name.equals("")) {
                        // Replaces the first character of the name with an asterisk and keeps the
                        // rest; a one-letter name becomes just "*".
                        name = "*" + name.substring(1, name.length());
                        user_name.setText(name);
                    }

                    String identitynumber = bankEntity.getResult().getIdentitynumber();
                    if (!identitynumber.equals("")) {
                        // Shows the first 6 and last 4 characters with 8 asterisks between them,
                        // whatever the full length.
                        identitynumber = identitynumber.substring(0, 6) + "********" + identitynumber.substring(identitynumber.length() - 4, identitynumber.length());
                        user_identity_card.setText(identitynumber);
                    }

                    String bankcardNumber = bankEntity.getResult().getBankcarnumber();
                    if (!bankcardNumber.equals("")) {
                        // Shows the first 4 and last 4 digits with 10 asterisks between them; for
                        // example, 1234567890123456 becomes 1234**********3456.
                        bankcardNumber = bankcardNumber.substring(0, 4) + "**********" + bankcardNumber.substring(bankcardNumber.length() - 4, bankcardNumber.length());
                        user_bank_card.setText(bankcardNumber);
                    }

                    bank_name.setText(bankEntity.getResult().getAccountbank());

                    bank_address.setText(bankEntity.getResult().getBanksubbranch());

                    bank_address_city.setText(bankEntity.getResult().getCity());

                    String phone = bankEntity.getResult().getPhone();
                    if (!phone.equals("")) {
                        // Keeps the first 3 characters and characters 8 to 11, masking positions 4
                        // to 7; for example, 12345678901 becomes 123****8901.
                        phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                        user_bank_phone.setText(phone);
                    }
                } else if ("404".equals(bankEntity.getRetCode())) {
                    // A 404 return code means no card is bound, so the binding screen replaces
                    // this one.
                    ActivityUtil.startBindBankcardActivity(BankCardDetailActivity.this);
                    finish();
                } else {
                    AbToastUtil.showToast(ARApplication.getArApplication(), bankEntity.getRetMsg());
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });
        String userId = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        accountPresenterCompl.getUserBankInfo(userId);
    }


    @OnClick(R.id.tv_callphone)
    void call() {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
