/*
 * Payment callbacks; success and failure both carry the request code, so the view can tell which
 * request each answers.
 */
package com.branetix.ar.view;

import com.branetix.ar.orther.http.Entity.BaseEntity;

public interface PayView extends BaseView{
    void startLoadingView();
    void hideLoadingView();
    void paySuccess(int requestCode , BaseEntity info);
    void payFailed(int requestCode, String message);

}
