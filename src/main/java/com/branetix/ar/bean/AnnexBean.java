/*
 * Holds one annex reply: the status from BaseEntity plus the bound content, exposed as the public
 * result field and read through getters only.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * Reply of the annex query (getAnnexById): {retCode, retMsg, result: Annex}.
 */
public class AnnexBean extends BaseEntity {

    /**
     * Public and without an accessor, so callers read it directly; it stays null when no annex was
     * supplied.
     */
    public Annex result;

    /**
     * The content bound to an envelope or entry: a web page, video or picture set.
     */
    public static class Annex {
        private String title;
        private String fenmianimg;//封面图片，多张以","分隔
        private String filepath;//文件地址
        private String content;//朗读的文字

        public String getTitle() {
            return title;
        }

        public String getFenmianimg() {
            return fenmianimg;
        }

        public String getFilepath() {
            return filepath;
        }

        public String getContent() {
            return content;
        }
    }
}
