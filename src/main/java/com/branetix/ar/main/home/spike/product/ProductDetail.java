/*
 * Models the product detail response. It extends BaseEntity and declares a nested Product holder
 * of fourteen string fields with plain getters and setters. ProductFragment types its list as
 * ProductDetail.Product and reads name, shopprice, marketprice and multiimages from it.
 */
package com.branetix.ar.main.home.spike.product;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * 类说明：商品详情
 */

public class ProductDetail extends BaseEntity {

    /**
     * A non-static inner class, so each Product instance needs an enclosing ProductDetail. It is
     * package-private, so only classes in this package can name it.
     */
    class Product {
        /**
         * Every field is a String, so a missing value stays null until the matching setter is
         * called.
         */
        private String guid;
        private String id;
        private String name;
        /**
         * Prices, stock and sale counts are held as text. They are shown as received, and any
         * arithmetic needs parsing first.
         */
        private String shopprice;
        private String marketprice;
        private String repertorycount;
        private String unitname;
        private String wap_desc;
        /**
         * ProductFragment splits this on commas into banner entries. For example, three
         * comma-separated values become three banner items.
         */
        private String multiimages;
        private String salenumber;
        private String addressvalue;
        private String memloginid;
        private String feetype;
        /**
         * The underscored names, like wap_desc, are carried through unchanged into the accessor
         * names.
         */
        private String express_fee;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShopprice() {
            return shopprice;
        }

        public void setShopprice(String shopprice) {
            this.shopprice = shopprice;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }

        public String getRepertorycount() {
            return repertorycount;
        }

        public void setRepertorycount(String repertorycount) {
            this.repertorycount = repertorycount;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        /**
         * The accessor names keep the underscore so they pair with the field name exactly.
         */
        public String getWap_desc() {
            return wap_desc;
        }

        public void setWap_desc(String wap_desc) {
            this.wap_desc = wap_desc;
        }

        public String getMultiimages() {
            return multiimages;
        }

        public void setMultiimages(String multiimages) {
            this.multiimages = multiimages;
        }

        public String getSalenumber() {
            return salenumber;
        }

        public void setSalenumber(String salenumber) {
            this.salenumber = salenumber;
        }

        public String getAddressvalue() {
            return addressvalue;
        }

        public void setAddressvalue(String addressvalue) {
            this.addressvalue = addressvalue;
        }

        public String getMemloginid() {
            return memloginid;
        }

        public void setMemloginid(String memloginid) {
            this.memloginid = memloginid;
        }

        public String getFeetype() {
            return feetype;
        }

        public void setFeetype(String feetype) {
            this.feetype = feetype;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }
    }
}
