/*
 * Holds one identity verification record as eight private strings with plain getters and setters,
 * on top of the inherited BaseEntity fields. Nothing is validated or converted, so times and flags
 * stay text and each field is null until set.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

public class AuthenticationBean extends BaseEntity {

    private String memloginid;
    private String name;
    /**
     * Stored and returned verbatim; no masking or format check happens here.
     */
    private String identitynumber;
    private String submittime;
    /**
     * state, isapprove and approveinfo are independent strings; the class keeps no rule tying them
     * together, so callers must keep them consistent.
     */
    private String state;
    private String reviewtime;
    private String isapprove;
    private String approveinfo;

    public String getMemloginid() {
        return memloginid;
    }

    public void setMemloginid(String memloginid) {
        this.memloginid = memloginid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentitynumber() {
        return identitynumber;
    }

    public void setIdentitynumber(String identitynumber) {
        this.identitynumber = identitynumber;
    }

    public String getSubmittime() {
        return submittime;
    }

    public void setSubmittime(String submittime) {
        this.submittime = submittime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReviewtime() {
        return reviewtime;
    }

    public void setReviewtime(String reviewtime) {
        this.reviewtime = reviewtime;
    }

    public String getIsapprove() {
        return isapprove;
    }

    public void setIsapprove(String isapprove) {
        this.isapprove = isapprove;
    }

    public String getApproveinfo() {
        return approveinfo;
    }

    public void setApproveinfo(String approveinfo) {
        this.approveinfo = approveinfo;
    }
}
