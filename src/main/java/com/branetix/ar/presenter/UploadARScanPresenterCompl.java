/*
 * Uploads an image file and reports the outcome to an UploadARScanView. The view's loading state
 * is started first. NetParams builds the request, and UploadARScanLoader receives it along with a
 * BaseObserver. The observer's callbacks end the loading state, then pass the UploadImage result
 * or the error message to the view.
 */
package com.branetix.ar.presenter;

import android.app.Activity;

import com.branetix.ar.api.UploadARScanLoader;
import com.branetix.ar.bean.UploadImage;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.view.UploadARScanView;

import java.io.File;

public class UploadARScanPresenterCompl {

    private Activity activity;
    private UploadARScanView view;

    public UploadARScanPresenterCompl(Activity activity, UploadARScanView view) {
        this.activity = activity;
        this.view = view;
    }

    public void uploadARScan(File file){

        if (view!=null){
            view.startLoadingView();
        }

        BaseObserver<UploadImage> observer = new BaseObserver<UploadImage>(){

            @Override
            public void onSuccess(UploadImage value) {
                if(view!=null){
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // With a null throwable the view gets no callback, so its loading state is not
                // ended.
                if(view!=null && e!=null){
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        };
        UploadARScanLoader.uploadARScan(NetParams.getInstance().uploadARScan(file), observer);
    }
}
