/*
 * Lets a signed-in user change the login password. Three fields are filtered as the user types,
 * and two checkboxes toggle whether the new-password fields are visible. The confirm tap validates
 * the entries, then sends the old password, the new password and the stored user id to
 * AccountPresenterCompl. The server reply arrives in the AccountView callback, and its return code
 * decides whether the screen closes. PasswordTextWatcher keeps each field to the allowed character
 * set by removing a rejected insertion and putting the cursor back.
 */
package com.branetix.ar.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateLoginPWDActivity extends BaseActivity {
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_again_pwd)
    EditText et_new_again_pwd;

    @BindView(R.id.cb_new_pwd)
    CheckBox cbNewPwd;
    @BindView(R.id.cb_new_again_pwd)
    CheckBox cbNewAgainPwd;

    @Override
    protected void initView() {
        setViewLayout(R.string.update_login_pwd, R.layout.update_login_pwd_activity);
        et_old_pwd.addTextChangedListener(new PasswordTextWatcher(et_old_pwd));
        et_new_pwd.addTextChangedListener(new PasswordTextWatcher(et_new_pwd));
        et_new_again_pwd.addTextChangedListener(new PasswordTextWatcher(et_new_again_pwd));
        // Checked shows the new password as plain text and unchecked masks it again. The
        // old-password field has no such toggle.
        cbNewPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_new_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        cbNewAgainPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_new_again_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_new_again_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @OnClick(R.id.btn_update_ok)
    void update() {
        String old_pwd = et_old_pwd.getText().toString().trim();
        final String new_pwd = et_new_pwd.getText().toString().trim();
        String new_again_pwd = et_new_again_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(old_pwd)) {
            AbToastUtil.showCenterToast(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(new_pwd)) {
            AbToastUtil.showCenterToast(this, "请输入新密码");
        } else if (TextUtils.isEmpty(new_again_pwd)) {
            AbToastUtil.showCenterToast(this, "请确认新密码");
        } else if (old_pwd.length() < 8) {
            AbToastUtil.showCenterToast(this, "请输入8-16位登录密码");
        } else if (new_pwd.length() < 8) {
            AbToastUtil.showCenterToast(this, "请输入8-16位登录密码");
        } else if (new_again_pwd.length() < 8) {
            AbToastUtil.showCenterToast(this, "请输入8-16位登录密码");
        } else if (TextUtils.isEmpty(new_again_pwd)) {
            AbToastUtil.showCenterToast(this, "请再次输入登录密码");
        } else if (new_pwd.equals(new_again_pwd)) {
            AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(this, new AccountView() {
                @Override
                public void startLoadingView() {

                }

                @Override
                public void hideLoadingView() {

                }

                @Override
                public void updateView(Object objectBean) {
                    // The presenter delivers a BaseEntity here. "0000" shows the server message
                    // and closes the screen; any other code shows the message and keeps the
                    // entries for another try.
                    BaseEntity entity = (BaseEntity) objectBean;
                    if (entity.getRetCode().equals("0000")) {
                        //更新成功
                        AbToastUtil.showToast(ARApplication.getArApplication(),entity.getRetMsg());
                        UpdateLoginPWDActivity.this.finish();
                    } else {
                        //更新失败
                        AbToastUtil.showToast(ARApplication.getArApplication(),entity.getRetMsg());
                    }
                }

                @Override
                public void showError(String errMsg) {

                }
            });
            // Falls back to an empty id when the preference is absent.
            String userId = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
            accountPresenterCompl.updateLoginPWD(userId, old_pwd, new_pwd);
        } else {
            AbToastUtil.showCenterToast(this, "密码输入不一致，请重新输入");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Rejects an insertion as a whole: if any inserted character falls outside PASSWORD_REGEX, the
     * inserted text is removed and the cursor returns to where the edit began.
     */
    public class PasswordTextWatcher implements TextWatcher {
        private EditText mPswEditText;
        /**
         * Filtered text and cursor position, computed in onTextChanged and applied in
         * afterTextChanged only when mIsMatch is false.
         */
        private CharSequence mResult;
        private boolean mIsMatch;
        private int mSelectionStart;
        private int mSelectionEnd;
        private static final String PASSWORD_REGEX = "[A-Z0-9a-z!@#$%^&*.~/\\{\\}|()'\"?><,.`\\+-=_\\[\\]:;]+";

        public PasswordTextWatcher() {

        }

        public PasswordTextWatcher(EditText editText) {
            mPswEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The cursor position before the edit marks where the inserted characters will start.
            mSelectionStart = mPswEditText.getSelectionStart();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            CharSequence temp = "";
            // Reads the count inserted characters starting at the saved cursor. If that range runs
            // past the end, temp stays empty and the edit is accepted.
            if (mSelectionStart + count <= s.length()) {
                temp = s.subSequence(mSelectionStart, mSelectionStart + count);
            }

            mIsMatch = pswFilter(temp);
            if (!mIsMatch) {
                // Example: with the cursor at 3 in "abc", typing a space gives temp " ", mResult
                // "abc" and mSelectionEnd 3. replace removes every occurrence of temp in the text,
                // not only the one just typed.
                mResult = s.toString().replace(temp, "");
                mSelectionEnd = start;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 不合法，异常处理
            if (!mIsMatch) {
                // Replacing the text runs the watcher again on the filtered content before the
                // cursor is moved back to where the edit started.
                mPswEditText.setText(mResult);
                mPswEditText.setSelection(mSelectionEnd);
            }
        }

        /**
         * 正则表达式密码过滤
         */
        private boolean pswFilter(CharSequence text) {
            // Empty input, such as a deletion, counts as a match, so removals are never undone.
            boolean isMatch = true;

            if (!TextUtils.isEmpty(text)) {
                Pattern pattern = Pattern.compile(PASSWORD_REGEX);
                Matcher matcher = pattern.matcher(text);
                if (!matcher.matches()) isMatch = false;
            }

            return isMatch;
        }
    }
}
