/*
 * Uploads a multipart form through a Retrofit service of its own, built with a fixed base URL, the
 * shared OkHttp client, an RxJava 2 call adapter and a Gson converter, then passes the Observable
 * and observer to the inherited setSubscribe.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.UploadImage;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.http.OkHttpManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public class UploadARScanLoader extends BaseLoader {

    interface UploadARScanService {
        /**
         * Each map key names one multipart part and its RequestBody is that part's content; the
         * relative path is resolved against the base URL.
         */
        @Multipart
        @POST("m/upload")
        Observable<UploadImage> uploadARScan(@PartMap Map<String, RequestBody> map
        );
    }

    /**
     * With RxJava2CallAdapterFactory.create() the request runs only once subscribed, synchronously
     * on the thread that subscribes.
     */
    private static UploadARScanService aService =
            new Retrofit.Builder()
                    .client(OkHttpManager.getOkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("http://upload.example:8080/")
                    .build()
                    .create(UploadARScanService.class);


    public static void uploadARScan(Map<String, RequestBody> map, BaseObserver<UploadImage> observer) {
        setSubscribe(aService.uploadARScan(map), observer);
    }
}
