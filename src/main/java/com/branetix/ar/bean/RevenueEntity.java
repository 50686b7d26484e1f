/*
 * Maps the income reply: one total plus a list of per-user rows. Every field is private with a
 * getter only, so only the reply parser fills them. Amounts and times stay unparsed strings.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

/**
 * Reply of SyInfo (income from invited users): {retCode, retMsg, summoney, result: [Revenue]}.
 */
public class RevenueEntity extends BaseEntity {
    /**
     * A string, so any arithmetic or formatting needs an explicit conversion by the caller.
     */
    private String summoney;//总收益
    /**
     * Null until parsed; getResult returns this same list, not a copy.
     */
    private List<Revenue> result;

    public String getSummoney() {
        return summoney;
    }

    public List<Revenue> getResult() {
        return result;
    }

    /**
     * One income row: who brought it, when, how much.
     */
    public static class Revenue {
        private String photo;
        private String name;
        private String time;
        /**
         * Each row's amount is also a string and is not checked against summoney here.
         */
        private String money;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
