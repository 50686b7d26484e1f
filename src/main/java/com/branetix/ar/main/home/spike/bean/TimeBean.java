/*
 * Carries one seckill slot's status code between screens; being Serializable, it can be put into
 * an Intent or Bundle, and status is 0 until set.
 */
package com.branetix.ar.main.home.spike.bean;

import java.io.Serializable;

/**
 * A seckill time slot handed to PageFragment; status 0/1/2 picks its countdown.
 */
public class TimeBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
