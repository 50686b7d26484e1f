/*
 * Defines the envelope record shared by the envelope list replies; this class adds no list itself,
 * only the BaseEntity status fields. Envelope is Serializable, so a whole record can travel
 * between screens. It keeps every value, including coordinates, range and amount, as a string that
 * callers must parse. Only the amount and the promotion link have setters, so these two are the
 * only fields app code can change after the record is built.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.io.Serializable;

/**
 * Base of the envelope list replies (NearEnvelope, AreaEnvelope), which add result: [Envelope].
 */
public class EnvelopeEntity extends BaseEntity {

    /**
     * A hidden envelope as the server lists it. Passed between screens as an Intent extra.
     */
    public static class Envelope implements Serializable {
        private String id;//红包ID
        private String typeid;//绑定内容ID
        private String bindingtype;//绑定对象类型
        private String imgurl;//识别图片路径
        private String photo;//藏红包者头像
        private String name;//藏红包者昵称
        private String message;//祝福语
        private String longitude;//经度
        private String latitude;//纬度
        /**
         * Range is in kilometres here, while the distance in KnowledgeEntity is in metres, so
         * convert before comparing the two.
         */
        private String receiverange;//领取距离(公里)
        private String receiveregion;//地址描述
        private String redpkmoney;//红包金额
        private String promotionurl;//推广链接

        public String getId() {
            return id;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getBindingtype() {
            return bindingtype;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getReceiverange() {
            return receiverange;
        }

        public String getReceiveregion() {
            return receiveregion;
        }

        public String getRedpkmoney() {
            return redpkmoney;
        }

        public void setRedpkmoney(String redpkmoney) {
            this.redpkmoney = redpkmoney;
        }

        public String getPromotionurl() {
            return promotionurl;
        }

        public void setPromotionurl(String promotionurl) {
            this.promotionurl = promotionurl;
        }
    }
}
