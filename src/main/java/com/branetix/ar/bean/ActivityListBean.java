package com.branetix.ar.bean;

import java.io.Serializable;

/**
 * One list row that can carry the plain fields or the activity fields; nothing here enforces which
 * set is filled.
 */
public class ActivityListBean implements Serializable{
    public String id;
    public String title;//标题标题
    public String num;//抽奖价格
    public String name;
    public String createtime;
    public String sectionTitle;
    /**
     * Starts at -1, so a row whose type was never assigned differs from one set to 0.
     */
    public int itemViewType = -1;

    //抽奖拓展
    public String activityid; //根据指定活动ID获取活动信息
    public String ison;//是否开团获取
    public String activitydec;//标题
    public String productid;//商品ID
    public String productguid;//商品编码
    public String shopprice;//抽奖价格
    public String productimg;//商品主图
    public String productname;//默认商品标题
    public String producttitle;//商品标题
    public String shopname;//抽奖商店名字
    public String shopmemloginid;//抽奖商家ID
    public String prizenumber;//可活动参与的次数
    public String eachprice;//可抽奖的次数间隔
    public String eachcanbuynum;//总票数
    public String reachnum;//活动截止时间
    public String prizetime;//揭晓时间
    public String isend;
    public String isallrefund;
    public String prizecountinfo;//统计描述
    public String prizeuserinfo;//已中奖用户列表描述
    public String seltype;//添加类型0普通抽奖，1普通商品购买
    public String issuccess;//是否是抽奖是否中奖
    public String havebuycount;//已参与次数
    public String surpluscount;//剩余数量

}
