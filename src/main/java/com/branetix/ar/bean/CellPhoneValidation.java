/*
 * Keeps only the integer code of a phone number check reply.
 */
package com.branetix.ar.bean;

/**
 * Reply of the id98 check service; code 1 means the data match.
 */
public class CellPhoneValidation {
    private int code;

    public int getCode() {
        return code;
    }
}
