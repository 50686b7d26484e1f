/*
 * Adds the order string to BaseEntity's reply code and message. The field is private and has no
 * setter, so only the reply parser fills it; otherwise it stays null.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * Reply of appAlipay/pay.ashx: {retCode, retMsg, result}, result being the signed Alipay order
 * string for the given order number.
 */
public class PayBean extends BaseEntity {
    private String result;

    public String getResult() {
        return result;
    }
}
