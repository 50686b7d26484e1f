/*
 * Defines the entry record used by the entry list replies; the class itself adds only the
 * BaseEntity status, and subclasses supply the list. Knowledge is Serializable, so whole entries
 * can pass between screens. Every value, including the distance in metres, the coordinates and the
 * interaction flag, is a string with a getter only, so callers parse it and cannot change it.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.io.Serializable;

/**
 * Base of the entry list replies (NearKnowledge, BaikeKnowledge), which add result: [Knowledge].
 */
public class KnowledgeEntity extends BaseEntity {

    /**
     * An AR encyclopedia entry as the server lists it. Passed between screens as an Intent extra.
     */
    public static class Knowledge implements Serializable {
        private String id;
        private String bk_title;//标题
        private String bk_imgurl;//识别图片路径
        private String distance;//距离(米)
        private String ishd;//是否有互动 1:是
        private String longitude;//经度
        private String latitude;//纬度
        private String typeid;//绑定内容ID
        /**
         * The bound activity is kept as raw text, and parsing it is left to the caller.
         */
        private String typejson;//绑定的活动
        private String weburl;//网页地址
        private String bindingtype;//绑定对象类型

        public String getId() {
            return id;
        }

        public String getBk_title() {
            return bk_title;
        }

        public String getBk_imgurl() {
            return bk_imgurl;
        }

        public String getDistance() {
            return distance;
        }

        public String getIshd() {
            return ishd;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypejson() {
            return typejson;
        }

        public String getWeburl() {
            return weburl;
        }

        public String getBindingtype() {
            return bindingtype;
        }
    }
}
