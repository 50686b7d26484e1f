/*
 * Holds a list of typed entries, each with display fields and a nested list of ActivityListBean
 * items; each nested level implements Serializable too.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ActivityClassifBean extends BaseEntity implements Serializable {

    public List<ResultBean> result;

    public static class ResultBean implements Serializable {
        public String type;
        public String seltype;
        public String name;
        public String pic;
        public String url;
        public String action;

        public List<ActivityListBean> list;
    }
}
