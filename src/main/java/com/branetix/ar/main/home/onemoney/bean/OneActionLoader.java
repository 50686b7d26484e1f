/*
 * Posts a one-yuan activity request to the server. getActionData turns the request object into
 * JSON with Gson and wraps it as a UTF-8 JSON body. It posts the body to OneYuan/OneYuan.ashx,
 * then hands the resulting Observable and the caller's observer to BaseLoader's setSubscribe.
 */
package com.branetix.ar.main.home.onemoney.bean;

import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.http.RetrofitManager;
import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 夺宝一元购
 */

public class OneActionLoader extends BaseLoader {
    /**
     * Created once when the class loads from the shared Retrofit instance, so every call reuses
     * one service proxy.
     */
    static OneActionService actionService = RetrofitManager.getRetrofit().create(OneActionService.class);

    interface OneActionService {
        @POST("OneYuan/OneYuan.ashx")
        Observable<OneAction> postAction(@Body RequestBody requset);
    }

    public static void getActionData(ActionRequest actionRequest, BaseObserver<OneAction> baseObserver) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String jsonStr = new Gson().toJson(actionRequest).toString();
        System.out.println("提交数据到服务器..." + jsonStr);
        RequestBody body = RequestBody.create(JSON, jsonStr);
        // Nothing is returned; the reply reaches the caller only through baseObserver.
        setSubscribe(actionService.postAction(body), baseObserver);
    }
}
