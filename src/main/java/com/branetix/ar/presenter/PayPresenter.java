/*
 * PayPresenterCompl also reports an unknown payType to PayView as a failure.
 */
package com.branetix.ar.presenter;

/**
 * Paying an order: payType 0 balance, 1 Alipay, 2 WeChat; orno is the server's order number.
 */
public interface PayPresenter {
    void startPay(int payType, String body, String subject, String totalAmount, String orno);
}
