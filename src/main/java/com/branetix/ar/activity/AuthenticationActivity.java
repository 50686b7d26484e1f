/*
 * Real-name verification screen. On open it shows one of four panels based on the cached
 * iscertification preference, then loads the server record through AccountPresenterCompl, caches
 * it and redraws. On submit it checks that both fields are filled and queries an external ID-card
 * HTTP service with OkHttp. Only when that service reports success does it send the data through
 * the account presenter, which stores the new state and closes the screen. Two TextWatchers limit
 * what can be typed by restoring the last accepted text whenever an edit fails an AbStrUtil check.
 */
package com.branetix.ar.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.branetix.ar.R;
import com.branetix.ar.bean.AuthenticationBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.ClearEditText;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.layout_nu_authentication)
    AutoLinearLayout layout_nu_authentication;
    @BindView(R.id.et_authentication_name)
    ClearEditText et_authentication_name;
    @BindView(R.id.et_authentication_card_num)
    ClearEditText et_authentication_card_num;
    @BindView(R.id.layout_wait_authentication)
    AutoLinearLayout layout_wait_authentication;
    @BindView(R.id.layout_failure_authentication)
    AutoLinearLayout layout_failure_authentication;
    @BindView(R.id.layout_pass_authentication)
    AutoLinearLayout layout_pass_authentication;
    @BindView(R.id.tv_authentication_readname)
    TextView tv_authentication_readname;
    @BindView(R.id.tv_authentication_identitynumber)
    TextView tv_authentication_identitynumber;
    @BindView(R.id.tv_authentication_approveinfo)
    TextView tv_authentication_approveinfo;
    @Override
    protected void initView() {
        setViewLayout(R.string.authentication_activity_title, R.layout.activity_authentication);

        et_authentication_name.addTextChangedListener(nameTextWatcher);
        et_authentication_card_num.addTextChangedListener(cardNumTextWatcher);
        initLayout();
        initData();
    }

    private void initLayout(){
        // All values come from the same preference store. With nothing cached, the state defaults
        // to "0", which shows the entry form.
        String certification= PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("iscertification", "0");
        String readname= PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("readname", "");
        String identitynumber= PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("identitynumber", "");

        String approveinfo= PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("approveinfo", "身份证号码与证件不符");

        // All panels are hidden first so that at most one is visible. A state outside the four
        // handled values leaves all of them hidden.
        setLayoutGone();
        if(certification.equals("0")){
            //未认证
            layout_nu_authentication.setVisibility(View.VISIBLE);
        }else if(certification.equals("1")){
            //等待认证
            layout_wait_authentication.setVisibility(View.VISIBLE);
        }else if(certification.equals("2")){
            //认证失败
            layout_failure_authentication.setVisibility(View.VISIBLE);
        }else if(certification.equals("8")){
            //认证成功
            layout_pass_authentication.setVisibility(View.VISIBLE);
        }


        // These texts are filled in whichever panel ends up visible.
        tv_authentication_readname.setText(readname);
        tv_authentication_identitynumber.setText(identitynumber);
        tv_authentication_approveinfo.setText(approveinfo);
    }
    private void setLayoutGone(){
        layout_nu_authentication.setVisibility(View.GONE);
        layout_wait_authentication.setVisibility(View.GONE);
        layout_failure_authentication.setVisibility(View.GONE);
        layout_pass_authentication.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_authentication_sub:
                //提交认证
                String name=et_authentication_name.getText().toString().trim();
                // After trimming, the fields are checked in order. The first empty one shows a
                // toast and stops the submit.
                if(name.equals("")){
                    AbToastUtil.showToast(this,"请输入真实姓名");
                    return;
                }
                name=et_authentication_card_num.getText().toString().trim();
                if(name.equals("")){
                    AbToastUtil.showToast(this,"请输入身份证号码");
                    return;
                }

                 name=et_authentication_name.getText().toString().trim();
                String iden=et_authentication_card_num.getText().toString().trim();
                // Starts only the external check. The account submission runs from that check's
                // success callback.
                Authentication(name,iden);
                break;
            case R.id.btn_re_authentication:
                //重新认证
                layout_failure_authentication.setVisibility(View.GONE);
                layout_nu_authentication.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Sends the member id from memloginid together with the trimmed field texts, read again at
     * send time. A "0000" return code caches state "8" and closes the screen. Any other code shows
     * a toast and keeps the screen, and showError does nothing here.
     */
    private void authentication(){
        AccountPresenterCompl requestPresenterCompl=new AccountPresenterCompl(this, new AccountView() {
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
                // The cast assumes the presenter delivers a BaseEntity for this request.
                BaseEntity baseEntity=(BaseEntity)objectBean;
                if(baseEntity.getRetCode().equals("0000")){
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("iscertification", "8");

                    AbToastUtil.showToast(ARApplication.getArApplication(), "认证信息已提交,等待审核!审核时间为1-3个工作日");
                    AuthenticationActivity.this.finish();
                }else{
                    AbToastUtil.showToast(ARApplication.getArApplication(), "提交失败");
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });
        String id= PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("memloginid", "");
        String name=et_authentication_name.getText().toString().trim();
        String cardnum=et_authentication_card_num.getText().toString().trim();

        requestPresenterCompl.Authentication(id,name,cardnum);
    }
    /**
     * Loads the stored verification record for memloginid so that panels drawn from possibly stale
     * preferences are refreshed.
     */
    private void initData(){
        AccountPresenterCompl requestPresenterCompl = new AccountPresenterCompl(this, new AccountView() {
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
                AuthenticationBean bean= (AuthenticationBean) objectBean;
                // The cache is written only when the return code is "0000". initLayout then
                // redraws from the new values, and any other reply leaves the earlier view in
                // place.
                if(bean.getRetCode().equals("0000")){
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("readname", bean.getName());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("identitynumber", bean.getIdentitynumber());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("iscertification", bean.getState());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("approveinfo", bean.getApproveinfo());

                    initLayout();
                }

            }

            @Override
            public void showError(String errMsg) {

            }
        });

        String user_login_id = PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("memloginid", "");
        requestPresenterCompl.getAuthenticationInfo(user_login_id);
    }

    //姓名限制输入
    private TextWatcher nameTextWatcher = new TextWatcher() {
        // Holds the text as it was before each edit, so a rejected edit can be rolled back to it.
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
            String newStr = s.toString();
            // Reverting calls setText, which re-enters this watcher with the earlier text. That
            // text was the last one accepted here, so the nested call keeps it instead of
            // reverting again.
            if (!newStr.equals(tmp)) {
                if (AbStrUtil.isChinese1(newStr)) {
                    tmp = newStr;
                } else {
                    et_authentication_name.setText(tmp);
                    // Puts the cursor at the end of the restored text.
                    et_authentication_name.setSelection(tmp.length());
                }
            }
        }
    };

    //身份证号码限制输入
    private TextWatcher cardNumTextWatcher = new TextWatcher() {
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
            String newStr = s.toString();
            if (!newStr.equals(tmp)) {
                // Same rollback scheme as the name watcher, but it accepts only text that passes
                // isNumberLetter1.
                if (AbStrUtil.isNumberLetter1(newStr)) {
                    tmp = newStr;
                } else {
                    et_authentication_card_num.setText(tmp);
                    et_authentication_card_num.setSelection(tmp.length());
                }
            }
        }
    };


    /**
     * Shows progress and sends a GET with the name and card number as query parameters. OkHttp
     * calls back on a background thread, so all dialog and toast work is moved to the UI thread.
     */
    public void Authentication(final String name,final String cardno){
        showProgressDlg();
        OkHttpClient mOkHttpClient = com.branetix.ar.orther.http.OkHttpManager.getOkHttpClient();
        // query values are encoded so user input cannot add or alter parameters
        HttpUrl api = HttpUrl.parse("https://api.id98.cn/api/idcard").newBuilder()
                .addQueryParameter("appkey", "YOUR_APP_KEY")
                .addQueryParameter("name", name)
                .addQueryParameter("cardno", cardno)
                .build();
        Request request = new Request.Builder().url(api).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                AuthenticationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDlg();
                        AbToastUtil.showToast(ARApplication.getArApplication(), "认证失败");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response)
                    throws IOException {
                // The body is read on the network thread before switching threads, and string()
                // consumes it, so it is read exactly once.
                final String responseStr = response.body().string();

                AuthenticationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        AuthenticationEntity entity =null;
                        try {
                            entity =gson.fromJson(responseStr,AuthenticationEntity.class);
                        } catch (JsonSyntaxException e) {
                            //非JSON的回复(如网关错误页)按认证失败处理
                        }
                        // Both isok and code must equal 1, and fields missing from the JSON stay 0
                        // and count as failure. On success the dialog is left up because
                        // authentication() shows and hides its own progress next.
                        if(entity!=null&&entity.getIsok()==1&&entity.getCode()==1){
                            //认证成功
                            authentication();
                        }else{
                            stopProgressDlg();
                            AbToastUtil.showToast(ARApplication.getArApplication(), "认证失败");
                        }
                    }
                });
            }
        });
    }
    /**
     * Gson fills these fields from JSON keys of the same names, so renaming a field breaks the
     * mapping.
     */
    class AuthenticationEntity {
        private int isok;
        private int code;

        public int getIsok() {
            return isok;
        }

        public void setIsok(int isok) {
            this.isok = isok;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

}
