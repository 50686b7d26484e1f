/*
 * Two-level category tree in which each top entry and each child carry the same id, name and code
 * strings. Only the child ListBean implements Serializable; the outer class and ResultBean do not.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ArBaiKeClassifBean extends BaseEntity {


    public List<ResultBean> result;

    public static class ResultBean{
        public String cataid;
        public String cataname;
        public String code;

        public List<ListBean> list;

        public static class ListBean  implements Serializable{
            public String cataid;
            public String cataname;
            public String code;
        }
    }


}
