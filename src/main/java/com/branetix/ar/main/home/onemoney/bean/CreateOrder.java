/*
 * Request body for creating a one-yuan activity order. The action name, the logged-in member ID,
 * the activity ID and the number of purchases are set through setters before the object is sent.
 */
package com.branetix.ar.main.home.onemoney.bean;

/**
 * 创建订单
 * <p>
 * action	POST	string	CreateActionOrder
 * memloginid	POST	string	用户登陆ID
 * buycount	POST	int	要购买的次数
 * activityid	POST	string	活动ID
 */

public class CreateOrder {
    private String action;   //"CreateActionOrder"
    private String memloginid;   //用户登陆ID
    /**
     * An int, unlike the String counts in the reply beans, so it reads 0 when it is never set.
     */
    private int buycount;  //要购买的次数
    private String activityid;  //活动ID

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMemloginid() {
        return memloginid;
    }

    public void setMemloginid(String memloginid) {
        this.memloginid = memloginid;
    }

    public int getBuycount() {
        return buycount;
    }

    public void setBuycount(int buycount) {
        this.buycount = buycount;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }
}
