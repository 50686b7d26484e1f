/*
 * Login screen callbacks: loading and error display, the AcountBean response, then success with
 * its UserBean or failure.
 */
package com.branetix.ar.view;

import com.branetix.ar.bean.AcountBean;

/**
 * 登录页面的回调接口
 */
public interface ILoginView {

    void startLoadingView();
    void hideLoadingView();
    void showError(String error);
    void updateView(AcountBean data);


    void loginSuccess(AcountBean.UserBean userBean);
    void loginFailed();

}
