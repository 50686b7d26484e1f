/*
 * Callbacks driven by UploadARScanPresenterCompl: loading begins before the upload and ends with
 * the UploadImage result or an error.
 */
package com.branetix.ar.view;

import com.branetix.ar.bean.UploadImage;

public interface UploadARScanView extends BaseView{
    void startLoadingView();
    void hideLoadingView();
    void showError(String error);

    void updateView(UploadImage data);
}
