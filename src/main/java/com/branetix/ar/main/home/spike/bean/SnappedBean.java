package com.branetix.ar.main.home.spike.bean;

/**
 * 类说明：秒杀专区
 */
public class SnappedBean {
    /*  productid	商品ID
     productcid	商品父缩略名
     prolistid	分类的ID
     guid	发布分类的ID
     name	商品名称
     defaultimg	商品默认图片
     shopprice	商品秒杀价格
     price	商品原价
     salenumber	商品销售数量
     unit	商品单位
     addrcode	发货地址ID
     addrvalue	发货地址名称
     feetype	是否包邮
     feevalue	邮费费用
     reducetags	商品属性(秒杀)
     systemshopid	商家ID
     shopguid	商家GUID
     memfid	会员缩略名（商家）
     memloginid	会员名(商家)
     memgrade	会员级别（商家）
     flbmemgrade	商家等级（商家）
     salepromotionsid	营销ID（秒杀）
     productvid	商品规格ID（秒杀）
     promotiontype	营销类型编号（秒杀）
     snapdelegateprice	价格（秒杀）
     snaprepertorycounts	库存（秒杀）*/
}
