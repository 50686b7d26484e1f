/*
 * Maps the upload reply, which does not extend BaseEntity. Success is read from resultCode and the
 * stored path from resultData, both as plain strings with no setters.
 */
package com.branetix.ar.bean;

/**
 * Reply of the image upload host (m/upload): {resultCode: "0", resultData: ".../img/NAME.jpg"}.
 */
public class UploadImage {
    private String resultCode;
    private String resultData;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultData() {
        return resultData;
    }
}
