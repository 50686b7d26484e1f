/*
 * Holds one entry detail, the text to read aloud and the page to open, in the public result field,
 * which stays null if not supplied.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * Reply of SMBaikeInfo (the entry behind a scanned image): {retCode, retMsg, result: {txt, url}}.
 */
public class KnowledgeDetailEntity extends BaseEntity {

    public KnowledgeDeail result;

    public static class KnowledgeDeail {
        private String txt;//朗读的文字
        private String url;//详情网页

        public String getTxt() {
            return txt;
        }

        public String getUrl() {
            return url;
        }
    }
}
