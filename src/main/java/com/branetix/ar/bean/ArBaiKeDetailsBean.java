/*
 * Describes one baike entry with its image, category, text, location and status. Bound resources
 * appear in two lists: typejsonlist of grouped product items and typeidlist of bound files. No
 * no-argument constructor exists, so creating one needs either the image pair or the full set of
 * editable values; anything not passed keeps its field default.
 */
package com.branetix.ar.bean;

import java.io.Serializable;
import java.util.List;

public class ArBaiKeDetailsBean implements Serializable{


    /**
     * Set only by the long constructor; the short one leaves it false.
     */
    public boolean isUpdateBkImgurl = false;

    public String id;
    public String mid;
    public String bk_cataid;
    public String bk_cataname;
    public String bk_imgurl;
    public String bk_imgname;
    public String bindingtype;
    public String bk_title;
    public String bk_content;
    public String isdw;
    public String ishd;
    public String nocontent;
    public String address;
    public String longitude;
    public String latitude;
    public String status;
    public String createtime;
    public String imglist;

    /**
     * Unlike the other strings, these four start non-null and hold "" until a constructor or
     * caller assigns them.
     */
    public String picTypeId = ""; //用于判断是否已绑定图片
    public String videoTypeid = ""; //用于判断是否已绑定视频
    public String panoramaVideotypeId = ""; //用于判断是否已绑定全景视频
    public String modelTypeId = ""; //用于判断是否已绑定模型

    public String typejson;
    public List<TypejsonlistBean> typejsonlist;

    public List<TypeidlistBean> typeidlist;

    /**
     * Sets only the image url and name; every other reference field stays null and the four type
     * ids stay "".
     */
    public ArBaiKeDetailsBean(String bk_imgurl, String bk_imgname) {
        this.bk_imgurl = bk_imgurl;
        this.bk_imgname = bk_imgname;
    }

    /**
     * Argument order differs from field order: action comes first, then the four type ids, then
     * the image pair. typeidlist is stored as the same list object, so later changes the caller
     * makes to it show here.
     */
    public ArBaiKeDetailsBean(String action, String picTypeId, String videoTypeid, String panoramaVideotypeId, String modelTypeId, String bk_imgurl, String bk_imgname, String bk_cataid, String bk_cataname, String bindingtype, String bk_title, String bk_content, List<TypeidlistBean> typeidlist, boolean isUpdateBkImgurl) {
        this.action = action;
        this.picTypeId = picTypeId;
        this.videoTypeid = videoTypeid;
        this.panoramaVideotypeId = panoramaVideotypeId;
        this.modelTypeId = modelTypeId;
        this.bk_imgurl = bk_imgurl;
        this.bk_imgname = bk_imgname;
        this.bk_cataid = bk_cataid;
        this.bk_cataname = bk_cataname;
        this.bindingtype = bindingtype;
        this.bk_title = bk_title;
        this.bk_content = bk_content;
        this.typeidlist = typeidlist;
        this.isUpdateBkImgurl = isUpdateBkImgurl;

    }

    /**
     * Declared after the constructors but set only by the long one; null otherwise.
     */
    public String action;

    public static class TypejsonlistBean implements Serializable {

        public String type;
        public String seltype;
        public String name;
        public String pic;
        public String url;
        public String action;

        public List<ListBean> list;

        /**
         * Product-style item whose prices, stock and sales counts are all held as strings.
         */
        public static class ListBean implements Serializable {

            public String id;
            public String name;
            public String productguid;
            public String originalimage;
            public String productcategorycode;
            public String productcategoryname;
            public String productname;
            public String memloginid;
            public String shopname;
            public String shopprice;
            public String repertorycount;
            public String discount;
            public String feetype;
            public String brandguid;
            public String brandname;
            public String salenumber;
            public String startdate;
            public String starthour;
            public String longtime;
            public String num;

        }
    }

    /**
     * Describes one bound file or link; picture_pource starts at 0, which matches none of its
     * three listed sources until set.
     */
    public static class TypeidlistBean implements Serializable {

        public String id;
        public String title;
        public String content;
        public String fenmianimg;
        public String filepath;
        public String fileinfo;
        public String weburl;
        public String type;
        public String shopmemloginid;
        public String createtime;

        /**
         * 资源来源：1百科封面，2百科首页，3顶部图片
         */
        public int picture_pource = 0;
    }
}
