/*
 * loginToServer and getUser build their parameters with NetParams and send them through
 * AccountLoader, and both hide the loading view before reporting. The Umeng callbacks send no
 * request. onComplete copies the platform's uid, name and iconurl into a new UserBean and passes
 * it on, while an error or a cancel only shows a toast.
 */
package com.branetix.ar.presenter;

import android.app.Activity;

import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.view.ILoginView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Login (NewLogin with phone and SMS code) and the account record (SelectUserInfo). Same cycle
 * as the other presenters: loading view, request, then hide and result or error. A third-party
 * profile opens the register screen (page type 2), which binds a phone to it.
 */
public class LoginPresenterCompl implements ILoginPresenter {
    private Activity activity;
    /**
     * May be null; the callbacks then drop their results.
     */
    private ILoginView view;

    public LoginPresenterCompl(Activity activity, ILoginView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * "0000" with a user record is a login; any other answer is a failed login.
     */
    @Override
    public void loginToServer(String phone, String code) {
        if (view != null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getLoginParams(phone, code);
        AccountLoader.loginServer(stringMap, new BaseObserver<AcountBean>() {
            @Override
            public void onSuccess(AcountBean value) {
                if (view != null) {
                    view.hideLoadingView();
                    // loginFailed carries no message, so the server's retMsg is never shown on
                    // this path; only a transport error reaches showError.
                    if (value != null && "0000".equals(value.getRetCode()) && value.getResult() != null) {
                        view.loginSuccess(value.getResult());
                    } else {
                        view.loginFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Loads the account record of mid. The view receives the AcountBean through updateView.
     */
    public void getUser(String mid) {
        if (view != null) {
            view.startLoadingView();
        }
        // Unlike login, the reply is passed on whatever its retCode, so the view must check the
        // code itself.
        Map<String, String> stringMap = NetParams.getInstance().getUser(mid);
        AccountLoader.getUser(stringMap, new BaseObserver<AcountBean>() {
            @Override
            public void onSuccess(AcountBean value) {
                if (view != null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * 第三方授权成功：带着第三方的id、昵称和头像去注册页绑定手机号
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // A null profile map is handled like an authorization error.
        if (data == null) {
            ConstUtil.showNotifyText(activity, "授权失败");
            return;
        }
        AcountBean.UserBean userBean = new AcountBean.UserBean();
        // The third-party uid goes into the token field and iconurl into photo; a key missing from
        // the map leaves that field null.
        userBean.setToken(data.get("uid"));
        userBean.setName(data.get("name"));
        userBean.setPhoto(data.get("iconurl"));
        // No login request is made at this point; the register screen takes over with the filled
        // bean.
        ActivityUtil.startRegisterActivity(activity, 2, userBean);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Authorization errors and cancels only show a toast; the view is not told, and no loading
        // view was started for them.
        ConstUtil.showNotifyText(activity, "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ConstUtil.showNotifyText(activity, "授权已取消");
    }
}
