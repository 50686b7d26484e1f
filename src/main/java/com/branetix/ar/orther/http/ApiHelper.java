/*
 * Holds the base addresses of the services the app calls, and the response-code strings used with
 * them. The codes are zero-padded to four digits, except the 404 value.
 */
package com.branetix.ar.orther.http;

public class ApiHelper {
    /**
     * Ends with a slash because Retrofit requires base URLs to end in "/" so that relative
     * endpoint paths resolve under it.
     */
    public static final String BASE_API = "http://www.api-host.example/api/";

    //图片上传地址
    public static final String IMAGE_UPLOAD_API = "http://upload.image-host.example:8080/";

    public static final String BASE_Bank = "http://api.id98.cn/";
    /**
     * Same host as BASE_Bank, with the versioned API path added.
     */
    public static final String VERIFY_API = "http://api.id98.cn/api/v2/";


    public static final String REQUEST_CODE_0 = "0000";
    public static final String REQUEST_CODE_1 = "0001";
    public static final String REQUEST_CODE_2 = "0002";
    public static final String REQUEST_CODE_3 = "0003";
    public static final String REQUEST_CODE_4 = "0004";
    public static final String REQUEST_CODE_5 = "0005";
    public static final String REQUEST_CODE_6 = "0006";
    public static final String REQUEST_CODE_7 = "0007";
    public static final String REQUEST_CODE_8 = "0008";

    public static final String REQUEST_CODE_404 = "404";
}
