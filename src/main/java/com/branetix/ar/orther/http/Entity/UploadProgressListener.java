/*
 * Callback that reports upload progress as bytes sent so far against the total.
 */
package com.branetix.ar.orther.http.Entity;

public interface UploadProgressListener {

    /**
     * 上传图片进度监听
     * @param currentBytesCount 已上传的字节数
     * @param totalBytesCount 总字节数
     */
    void onProgress(long currentBytesCount, long totalBytesCount);
}
