/*
 * Adds the sent code to BaseEntity's reply code and message; the field is filled only by the
 * parser and stays null otherwise.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * Reply of GetCode: {retCode, retMsg, smsCode}, the code sent to the phone.
 */
public class VerificationBean extends BaseEntity {
    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}
