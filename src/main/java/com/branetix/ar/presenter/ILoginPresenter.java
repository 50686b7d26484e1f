/*
 * LoginPresenterCompl covers both parts: the phone login request and the Umeng authorization
 * callbacks.
 */
package com.branetix.ar.presenter;

import com.umeng.socialize.UMAuthListener;

/**
 * Login by phone and SMS code; as an UMAuthListener it also takes the QQ/WeChat/Sina profile of a
 * third-party sign-in.
 */
public interface ILoginPresenter extends UMAuthListener {
    void loginToServer(String phone, String code);
}
