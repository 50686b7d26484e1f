/*
 * Every string field starts as "", so reads return "" rather than null unless null is assigned;
 * enclosure_type starts at 0.
 */
package com.branetix.ar.bean;

public class EnclosureResultBean {

    public String id = "";
    public String title = "";
    public String fenmianimg = "";
    public String filepath = "";
    public String fileinfo = "";
    public String type = "";
    public String shopmemloginid = "";
    public String createtime = "";
    public String num = "";
    public String weburl = "";

    public int enclosure_type;
}
