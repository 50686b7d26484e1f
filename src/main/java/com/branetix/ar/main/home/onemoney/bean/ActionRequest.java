/*
 * Carries the query fields through setters only. A JSON serializer reads the private fields to
 * build the body, so field names are the JSON keys. Any setter not called leaves null for strings
 * and 0 for the page numbers.
 */
package com.branetix.ar.main.home.onemoney.bean;

/**
 * JSON body of the one-yuan list request (OneActionLoader), e.g.
 * {"action":"selectproduct","type":"all","pagesize":10,"pageindex":1,"isend":"all","shopname":""}.
 */
public class ActionRequest {
    private String action;
    private String type;
    /**
     * Stays 0 if setPagesize is never called.
     */
    private int pagesize;
    /**
     * Stays 0 if setPageindex is never called, which is below the first-page value shown in the
     * sample body.
     */
    private int pageindex;
    private String isend;
    private String shopname;

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
}
