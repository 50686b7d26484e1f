/*
 * Carries one activity record under result, beside the inherited BaseEntity fields. Every activity
 * value is a private String passed through its getter and setter with no checks or conversion. As
 * a result prices, counts and times stay text, and any arithmetic or date handling falls to the
 * caller. Each field is null until set.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

public class ActivityEntity extends BaseEntity {

    /**
     * Null until assigned by whatever fills this entity.
     */
    public Activity result;

    /**
     * Non-static, so each Activity keeps a hidden reference to an enclosing ActivityEntity; code
     * building one by hand must write entity.new Activity().
     */
    public class Activity {
        private String activityid;//根据指定活动ID获取活动信息
        private String ison;//是否开团获取
        private String title;//团购抽奖标题
        private String activitydec;//标题
        private String productid;//商品ID
        private String productguid;//商品编码
        /**
         * Kept as text: a value like "9.90" has to be parsed, for instance with BigDecimal, before
         * comparing or summing.
         */
        private String shopprice;//抽奖价格
        private String productimg;//商品主图
        private String producttitle;//商品标题
        private String shopname;//抽奖商店名字
        private String shopmemloginid;//抽奖商家ID
        /**
         * Counts here and in havebuycount are strings, so comparing them as text misorders them:
         * "10" sorts before "9".
         */
        private String prizenumber;//可活动参与的次数
        private String eachprice;//可抽奖的次数间隔
        private String eachcanbuynum;//总票数
        /**
         * Time values here and in prizetime are stored exactly as received; no format is enforced.
         */
        private String reachnum;//活动截止时间
        private String prizetime;//揭晓时间
        /**
         * This and isallrefund carry no declared meaning in the class, which neither limits nor
         * interprets their contents.
         */
        private String isend;
        private String isallrefund;
        private String prizecountinfo;//统计描述
        private String prizeuserinfo;//已中奖用户列表描述
        /**
         * Held as one string; any splitting into several entries happens outside this class.
         */
        private String multiimages;//抽奖活动图片
        private String wap_desc;//商品详细内容
        private String issuccess;//是否是抽奖是否中奖
        private String havebuycount;//已参与次数

        /**
         * Plain accessor pair, like all below: the getter returns the stored reference and the
         * setter overwrites it without validation, so passing null clears the value.
         */
        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getIson() {
            return ison;
        }

        public void setIson(String ison) {
            this.ison = ison;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivitydec() {
            return activitydec;
        }

        public void setActivitydec(String activitydec) {
            this.activitydec = activitydec;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProductguid() {
            return productguid;
        }

        public void setProductguid(String productguid) {
            this.productguid = productguid;
        }

        public String getShopprice() {
            return shopprice;
        }

        public void setShopprice(String shopprice) {
            this.shopprice = shopprice;
        }

        public String getProductimg() {
            return productimg;
        }

        public void setProductimg(String productimg) {
            this.productimg = productimg;
        }

        public String getProducttitle() {
            return producttitle;
        }

        public void setProducttitle(String producttitle) {
            this.producttitle = producttitle;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopmemloginid() {
            return shopmemloginid;
        }

        public void setShopmemloginid(String shopmemloginid) {
            this.shopmemloginid = shopmemloginid;
        }

        public String getPrizenumber() {
            return prizenumber;
        }

        public void setPrizenumber(String prizenumber) {
            this.prizenumber = prizenumber;
        }

        public String getEachprice() {
            return eachprice;
        }

        public void setEachprice(String eachprice) {
            this.eachprice = eachprice;
        }

        public String getEachcanbuynum() {
            return eachcanbuynum;
        }

        public void setEachcanbuynum(String eachcanbuynum) {
            this.eachcanbuynum = eachcanbuynum;
        }

        public String getReachnum() {
            return reachnum;
        }

        public void setReachnum(String reachnum) {
            this.reachnum = reachnum;
        }

        public String getPrizetime() {
            return prizetime;
        }

        public void setPrizetime(String prizetime) {
            this.prizetime = prizetime;
        }

        public String getIsend() {
            return isend;
        }

        public void setIsend(String isend) {
            this.isend = isend;
        }

        public String getIsallrefund() {
            return isallrefund;
        }

        public void setIsallrefund(String isallrefund) {
            this.isallrefund = isallrefund;
        }

        public String getPrizecountinfo() {
            return prizecountinfo;
        }

        public void setPrizecountinfo(String prizecountinfo) {
            this.prizecountinfo = prizecountinfo;
        }

        public String getPrizeuserinfo() {
            return prizeuserinfo;
        }

        public void setPrizeuserinfo(String prizeuserinfo) {
            this.prizeuserinfo = prizeuserinfo;
        }

        public String getMultiimages() {
            return multiimages;
        }

        public void setMultiimages(String multiimages) {
            this.multiimages = multiimages;
        }

        public String getWap_desc() {
            return wap_desc;
        }

        public void setWap_desc(String wap_desc) {
            this.wap_desc = wap_desc;
        }

        public String getIssuccess() {
            return issuccess;
        }

        public void setIssuccess(String issuccess) {
            this.issuccess = issuccess;
        }

        public String getHavebuycount() {
            return havebuycount;
        }

        public void setHavebuycount(String havebuycount) {
            this.havebuycount = havebuycount;
        }
    }
}
