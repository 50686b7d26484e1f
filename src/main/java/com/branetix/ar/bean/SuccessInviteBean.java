/*
 * Maps the invited-users reply. result is a public list with no getter, while pageInfo is private
 * and read only through getPageInfo. Both stay null if the reply lacks them.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

/**
 * Reply of XjUser (users invited): {retCode, retMsg, pageInfo: {recordCount}, result: [Invite]}.
 */
public class SuccessInviteBean extends BaseEntity {

    public List<Invite> result;
    /**
     * Null when the reply has no pageInfo, so chaining getPageInfo().getRecordCount() needs a null
     * check first.
     */
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class PageInfo {
        /**
         * Kept as a string, not a number, so a count such as "12" must be parsed before comparing
         * it.
         */
        private String recordCount;//邀请总人数

        public String getRecordCount() {
            return recordCount;
        }
    }

    /**
     * One invited user and when they joined.
     */
    public static class Invite {
        private String photo;
        private String name;
        private String time;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }
}
