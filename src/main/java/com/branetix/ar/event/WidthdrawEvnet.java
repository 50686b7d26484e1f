/*
 * Holds the withdrawn amount as a string, null until setMoney is called.
 */
package com.branetix.ar.event;

/**
 * Posted after a withdrawal went through: the amount taken off the balance.
 */
public class WidthdrawEvnet {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
