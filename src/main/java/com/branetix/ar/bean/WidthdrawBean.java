/*
 * Serves both the withdraw and the recharge reply. It is Serializable so the whole bean, including
 * the order list, can be written out when handed to the result screen. bank and account have
 * setters because the app fills them itself; result is only filled by the parser.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of UserTx (withdraw) and UserCz (recharge): {retCode, retMsg, result: [{orno, money}]}.
 * bank and account are filled in by the app before it shows the result screen.
 */
public class WidthdrawBean extends BaseEntity implements Serializable {
    /**
     * The Order entries are serialized with the bean, which is why Order must also implement
     * Serializable.
     */
    private List<Order> result;
    /**
     * Null until the app calls setBank; the server reply does not fill it.
     */
    private String bank;
    private String account;

    public List<Order> getResult() {
        return result;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Must remain Serializable, or serializing a bean with a non-empty result list fails on the
     * first entry.
     */
    public static class Order implements Serializable {
        private String orno;//订单号
        private String money;//金额

        public String getOrno() {
            return orno;
        }

        public String getMoney() {
            return money;
        }
    }
}
