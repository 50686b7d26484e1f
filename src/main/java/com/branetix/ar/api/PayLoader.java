/*
 * Turns four payment and balance-password calls into Retrofit requests and hands each resulting
 * Observable, with the caller's observer, to the inherited setSubscribe. One service proxy, built
 * from RetrofitManager's shared Retrofit, serves every static method. The three POST calls share
 * one path and form-encoded shape.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.PayBean;
import com.branetix.ar.bean.WidthdrawBean;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class PayLoader extends BaseLoader {

    /**
     * Created once, during class initialization, so the first use of any PayLoader method triggers
     * building the proxy.
     */
    static PayService payService = RetrofitManager.getRetrofit().create(PayService.class);

    interface PayService {
        @GET("appAlipay/pay.ashx")
        Observable<PayBean> startPay(@Query("Body") String Body,
                                     @Query("Subject") String Subject,
                                     @Query("TotalAmount") String TotalAmount,
                                     @Query("OutTradeNo") String OutTradeNo);

        /**
         * The body comes only from the map, since all three POST calls hit the same path; Retrofit
         * rejects a null map, key or value.
         */
        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> checkBalancePassword(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> setBalancePassword(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<WidthdrawBean> recharge(@FieldMap Map<String, String> map);
    }

    /**
     * orno is sent as the OutTradeNo query parameter.
     */
    public static void startPay(String Body, String Subject, String TotalAmount, String orno, Observer<PayBean> observer) {
        setSubscribe(payService.startPay(Body, Subject, TotalAmount, orno), observer);
    }

    public static void recharge(Map<String, String> map, Observer<WidthdrawBean> observer) {
        setSubscribe(payService.recharge(map), observer);
    }

    public static void checkBalancePassword(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(payService.checkBalancePassword(map), observer);
    }

    public static void setBalancePassword(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(payService.setBalancePassword(map), observer);
    }
}
