/*
 * Holds one envelope record: its image, the time window and place it can be received in, amounts
 * and counts, range and binding choices, and the receiver's photo, name and id. All values are
 * private strings with plain getters and setters, plus an accessor pair for the inherited
 * promotionurl field. Nothing is parsed or checked, so money, counts, coordinates and times stay
 * text, and every field except mid is null until set.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.io.Serializable;

/**
 * A different type from EnvelopeEntity.Envelope, which CustomPoi and AreaEnvelope use, though both
 * share the simple name.
 */
public class Envelope extends BaseEntity implements Serializable {
    private String imgurl;//图片路径
    private String imagename;//图片名称
    private String receivestarttime;//红包领取能领的开始时间
    private String receiveendtime;//红包领取能领的结束时间
    private String message;//接收的祝福语
    /**
     * Coordinates are text, so a value such as "120.5" must be parsed to a number before any
     * distance work.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String receiveregion;//广告范围高德地址描述
    private String weburl;//战地红包的文件的URL
    private String typeid;//战地红包id
    private String isbalance;//是否是从余额支出

    /**
     * Count and money are separate strings, and the class keeps no relation between them, such as
     * how "10" splits across "3" envelopes.
     */
    private String redpkcount;//红包数量
    private String redpkmoney;//红包金额
    private String redpktype;//1:普通红包，2:手气红包
    private String deliverytype;
    /**
     * The range codes are stored as text, so compare with "0" rather than the number 0.
     */
    private String receiverange;//领取范围(0-附近，1-同城，2-跨城)
    private String bindingtype;//绑定对象类型
    private String photo;//领取的头像
    private String name;//领取者的昵称
    /**
     * Unlike the other fields it starts as "", so getMid returns "" rather than null before a
     * receiver id is set.
     */
    private String mid="";//领取人ID


    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public String getReceivestarttime() {
        return receivestarttime;
    }

    public void setReceivestarttime(String receivestarttime) {
        this.receivestarttime = receivestarttime;
    }

    public String getReceiveendtime() {
        return receiveendtime;
    }

    public void setReceiveendtime(String receiveendtime) {
        this.receiveendtime = receiveendtime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setReceiveregion(String receiveregion) {
        this.receiveregion = receiveregion;
    }

    public String getReceiveregion() {
        return receiveregion;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getIsbalance() {
        return isbalance;
    }

    public void setIsbalance(String isbalance) {
        this.isbalance = isbalance;
    }

    public String getRedpkcount() {
        return redpkcount;
    }

    public void setRedpkcount(String redpkcount) {
        this.redpkcount = redpkcount;
    }

    public String getRedpkmoney() {
        return redpkmoney;
    }

    public void setRedpkmoney(String redpkmoney) {
        this.redpkmoney = redpkmoney;
    }

    public String getRedpktype() {
        return redpktype;
    }

    public void setRedpktype(String redpktype) {
        this.redpktype = redpktype;
    }

    public String getDeliverytype() {
        return deliverytype;
    }

    public void setDeliverytype(String deliverytype) {
        this.deliverytype = deliverytype;
    }

    public String getReceiverange() {
        return receiverange;
    }

    public void setReceiverange(String receiverange) {
        this.receiverange = receiverange;
    }

    public String getBindingtype() {
        return bindingtype;
    }

    public void setBindingtype(String bindingtype) {
        this.bindingtype = bindingtype;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // promotionurl is BaseEntity's field (one JSON name for Gson).
    public String getPromotionurl() {
        // Reads the inherited field directly, so it returns the value BaseEntity holds; Envelope
        // keeps no separate copy.
        return promotionurl;
    }

    /**
     * Writes the inherited field, so the change is visible to any BaseEntity code that reads
     * promotionurl.
     */
    public void setPromotionurl(String promotionurl) {
        this.promotionurl = promotionurl;
    }
}
