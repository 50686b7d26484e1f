/*
 * Adds only filePath to the BaseEntity status; split it on commas to get one path per uploaded
 * file.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * Reply of the file upload (filehandler.ashx): {retCode, retMsg, filePath}; several files come
 * back as one ","-separated filePath.
 */
public class FileEntity extends BaseEntity {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
