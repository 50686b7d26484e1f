/*
 * Lists selection types, each with a list of objects holding one id string; Serializable, but
 * unlike its sibling beans it does not extend BaseEntity.
 */
package com.branetix.ar.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityJsonBean implements Serializable {

    public List<ResultBean> result;

    public static class ResultBean implements Serializable {
        public String seltype;
        public List<ActivityIdBean> activityid;

        public static class ActivityIdBean implements Serializable{
            public String id;
        }
    }
}
