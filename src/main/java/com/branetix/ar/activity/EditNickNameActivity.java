/*
 * Lets the user change their nickname. On start the field is filled with the stored name; if none
 * is stored, it is filled with the stored mobile number, with its first four characters dropped
 * and "md" put in front. Tapping save rejects blank text. UpdateName then checks the length and
 * sends the trimmed name through AccountPresenterCompl. The callback stores the name, posts an
 * empty AcountBean.UserBean on EventBus and finishes when retCode is "0000"; other codes only show
 * a toast.
 */
package com.branetix.ar.activity;

import android.view.View;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.ClearEditText;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑昵称的界面
 */

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.et_edit_nickname)
    ClearEditText et_edit_nickname;

    @Override
    protected void initView() {
        setViewLayout(R.string.edit_nick_name_activity_title, R.layout.activity_edit_nick_name);
        showRightButton("保存");

        String name = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("name", "");
        String accoutMobile = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("mobile", "");
        if (!name.equals("")) {
            et_edit_nickname.setText(name);
        } else if (!accoutMobile.equals("")) {
            // Example: the mobile "13812345678" gives "2345678", which is shown as "md2345678".
            String nickname = accoutMobile.substring(4, accoutMobile.length());
            et_edit_nickname.setText("md" + nickname);
        }
    }

    /**
     * Overrides the base version to attach the save handler. Blank or whitespace-only text shows a
     * toast and never reaches UpdateName.
     */
    @Override
    public void showRightButton(String  text) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_edit_nickname.getText().toString().trim().equals("")) {
                    AbToastUtil.showToast(EditNickNameActivity.this, "请填写用户昵称");
                } else {
                    UpdateName();
                }
            }
        });
    }

    private void UpdateName() {
        // A new presenter with this callback is built on each save tap, and its loading calls
        // drive the progress dialog.
        AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(this, new AccountView() {
            @Override
            public void startLoadingView() {
                showProgressDlg();
            }

            @Override
            public void hideLoadingView() {
                stopProgressDlg();
            }

            @Override
            public void updateView(Object objectBean) {
                BaseEntity entity = (BaseEntity) objectBean;
                // On "0000" the trimmed name is written to preferences before the event is posted;
                // "0001" and every other code only show a toast, and the screen stays open.
                if (entity.getRetCode().equals("0000")) {
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("name", et_edit_nickname.getText().toString().trim());
                    EventBus.getDefault().post(new AcountBean.UserBean());
                    finish();
                } else if (entity.getRetCode().equals("0001")) {
                    AbToastUtil.showToast(EditNickNameActivity.this, "昵称已被使用，请重新输入");
                } else {
                    AbToastUtil.showToast(EditNickNameActivity.this, "昵称设置失败！");
                }


            }

            @Override
            public void showError(String errMsg) {

            }


        });

        String userId = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        String str_user_name = et_edit_nickname.getText().toString().trim();
        // Checks the trimmed text: an empty string shows a toast, 15 characters are accepted, and
        // 16 or more show the limit toast, with nothing sent in either failing case.
        if (AbStrUtil.isEmpty(str_user_name)) {
            AbToastUtil.showCenterToast(this, "请输入昵称");
        } else if (str_user_name.length() > 15) {
            AbToastUtil.showCenterToast(this, "请输入昵称不超过15位");
        } else {
            accountPresenterCompl.UpdateName(userId, et_edit_nickname.getText().toString().trim());
        }
    }


}
