/*
 * Holds the reply to a one-yuan treasure purchase. Every field, including the count, the price and
 * the pay flag, is kept as text, so callers parse values such as "2" or "2.00" before doing any
 * arithmetic. Setters and getters only move values in and out, and nothing here checks them.
 */
package com.branetix.ar.main.home.onemoney.bean;

/**
 * 夺宝一元购
 *
 * 成功后返回JSON
 * {
 * "errcode":"0",
 * "errmsg":"",
 * "orderid":"ACT-1",
 * "buycount":"2",
 * "totalprice":"2.00",
 * "ispay":"true"
 * }
 */

public class ActionOrder {
    private String errcode;   //0：成功，1:失败
    private String orderid;
    private String buycount;  //购买夺宝次数
    /**
     * Text such as "2.00"; parse it before comparing or adding amounts.
     */
    private String totalprice; //所需金额
    /**
     * Compared as text, so a check must match the string "true", not a boolean.
     */
    private String ispay;  //true:表示商品不需要支付直接生成中奖码，否则为false

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getBuycount() {
        return buycount;
    }

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }
}
