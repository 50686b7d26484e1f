/*
 * Keeps only the integer code of a bank card check reply.
 */
package com.branetix.ar.bean;

/**
 * Reply of the id98 check service; code 1 means the data match.
 */
public class BankCardValidation {
    private int code;

    public int getCode() {
        return code;
    }
}
