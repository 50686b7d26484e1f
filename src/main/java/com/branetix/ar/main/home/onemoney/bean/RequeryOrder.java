/*
 * Request body for paged order queries. The action picks between the user's joined draws and an
 * activity's orders. pagesize and pageindex choose the page, and isend and iswin narrow the
 * results.
 */
package com.branetix.ar.main.home.onemoney.bean;

/**
 * 查询我参与的夺宝
 *
 * action	POST	string <br>
 * 查询我参与的:   			RequeryMyJoinOrder <br>
 * 查询活动页的:			RequeryActionOrder <br>
 * memloginid	POST	string	用户登陆ID<br>
 * pagesize	POST	int	页大小<br>
 * pageindex	POST	int	页索引<br>
 *
 * isend	POST	int	1:已结束  0:正在进行中     (这个两个一起使用的情况较多) <br>
 * iswin	POST	int	1:已中奖
 */

public class RequeryOrder {

    private String action;   //"RequeryMyJoinOrder" 或 "RequeryActionOrder"
    private String memloginid;   //用户登陆ID
    /**
     * Both paging ints read 0 when never set, so a caller must set them before sending.
     */
    private int pagesize;  //页大小
    private int pageindex; //页索引
    /**
     * Held as text such as "1" or "0", although the table above types it int; it stays null when
     * unset.
     */
    private String isend;  //1:已结束  0:正在进行中     (这个两个一起使用的情况较多)
    /**
     * Text flag as well; null when not set.
     */
    private String iswin;   //1:已中奖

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

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public String getIsend() {
        return isend;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }

    public String getIswin() {
        return iswin;
    }

    public void setIswin(String iswin) {
        this.iswin = iswin;
    }
}
