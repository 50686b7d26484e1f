/*
 * Describes one activity entry from the one-yuan treasure list reply: product details, price per
 * share, the share target and the user's standing in the draw. Every value is held as a String,
 * including counts, prices and the true/false and numeric status flags, so callers must parse or
 * compare text. Nothing here links or validates fields; they are set and read one by one through
 * plain accessors.
 */
package com.branetix.ar.main.home.onemoney.bean;

/**
 * 获取成功后返回的集合中的JSON数据：
 * <p>
 * [{
 * "activityid":"ACT-1",		//参加活动的产品ID
 * "title":"示例优惠券1张",		//活动标题
 * "ison":"false",				//true:正在进行  false:未开始
 * "productid":"101",			//产品ID
 * "productguid":"ab82d2fb-12af-4cd9-9118-b700aad2954d",	//产品Guid,带"-"
 * "shopprice":"0.01",			//商品价格
 * "productimg":"/UploadFiles/2017/11/16/20171116172824304.jpg",
 * "producttitle":"示例优惠券1张",
 * "shopname":"示例商城",
 * "prizeumber":"",		//if end prize number is not empty
 * "prizetime":"",          //开奖时间
 * "eachprice":"2",			//每份价格
 * "eachcanbuynum":"2",		//每次可购买的份数（随机数，受限于产品库存）
 * "reachnum":"10",		//要夺宝的份数
 * certificate: "http://baidu.com/img/bdlogo.gif"		//长按保存实物认证书图片
 * "isend":false,		//1true：已结束：         0.false:正在进行中
 * "isallrefund":false  //是否全部退款完毕
 * "prizecountinfo":"",     //中奖信息
 * issuccess: "0",			//0：夺宝失败; 1:夺宝成功;  2:还没有答案; 3:未中奖,重新夺宝; 4: 你中奖了，但是还没有付款;
 * "havebuycount":"0"		//已经购买
 * "num":1		//程序需要，不来自后台
 * }]
 */

public class ActionResult {
    private String activityid;
    private String title;
    private String ison;
    private String productid;
    private String productguid;
    private String shopprice;
    private String productimg;
    private String producttitle;
    private String shopname;
    /**
     * The field name keeps exactly the spelling of the key in the sample reply; renaming it breaks
     * that match.
     */
    private String prizeumber;
    /**
     * Text such as "2"; convert it before arithmetic. For example, eachprice "2" with
     * eachcanbuynum "2" gives 4 for one full purchase.
     */
    private String eachprice;
    private String eachcanbuynum;
    /**
     * Text such as "10"; compare it with havebuycount only after converting both, because as
     * strings "9" sorts after "10".
     */
    private String reachnum;
    /**
     * The sample shows both 1/true and 0/false forms, so a check against one spelling alone misses
     * the other.
     */
    private String isend;
    private String isallrefund;
    private String prizecountinfo;
    /**
     * Status codes "0" to "4" held as text, so a switch on them needs string cases.
     */
    private String issuccess;
    private String havebuycount;
    /**
     * Set by the app itself; a fresh instance holds null here until setNum is called.
     */
    private String num;
    private String prizetime;   //开奖时间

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

    public String getPrizeumber() {
        return prizeumber;
    }

    public void setPrizeumber(String prizeumber) {
        this.prizeumber = prizeumber;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
