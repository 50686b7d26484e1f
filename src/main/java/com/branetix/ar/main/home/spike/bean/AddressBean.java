package com.branetix.ar.main.home.spike.bean;

/**
 * Holds no fields; the comments below list the address keys.
 */
public class AddressBean {
//sbtel      接收人电话
//provinceid //省id
//cityid     //市品id
//countyid   //区县ID
//addrname   //省名称
//sbname     //市名称
//cuname     //姓名
//addrvalue  //详情地址
}
