/*
 * Queries, claims and creates envelopes on the server. All four HBService methods post form fields
 * to the same user path and differ in the response type parsed, so the map sent picks the
 * operation. Two public methods forward caller-built maps. The other two have the NetParams
 * singleton build the map, from ids or from an Envelope object.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.AreaEnvelope;
import com.branetix.ar.bean.Envelope;
import com.branetix.ar.bean.NearEnvelope;
import com.branetix.ar.bean.ReceiveEnvelope;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class HBLoader extends BaseLoader {

    /**
     * Created once at class load from the shared Retrofit instance.
     */
    private static HBService hbService = RetrofitManager.getRetrofit().create(HBService.class);


    interface HBService {
        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<NearEnvelope> queryObservable(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<AreaEnvelope> queryAreaObservable(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<ReceiveEnvelope> receiveEnvelope(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> postEnvelope(@FieldMap Map<String, String> params);
    }

    public static void queryEnvelope(Map<String, String> querymap, Observer<NearEnvelope> observer) {
        setSubscribe(hbService.queryObservable(querymap), observer);
    }

    /**
     * Same path as queryEnvelope, but the reply is parsed as an AreaEnvelope, so the map must
     * request the area form of the query.
     */
    public static void queryEnvelopeByArea(Map<String, String> querymap, Observer<AreaEnvelope> observer) {
        setSubscribe(hbService.queryAreaObservable(querymap), observer);
    }

    /**
     * arid and userId are passed to NetParams in that order to form the request fields, and the
     * reply is parsed as a ReceiveEnvelope.
     */
    public static void receiveEnvelope(String arid, String userId, Observer<ReceiveEnvelope> observer) {

        setSubscribe(hbService.receiveEnvelope(NetParams.getInstance().receiveEnvelope(arid, userId)), observer);
    }

    /**
     * NetParams converts the Envelope into form fields before sending. This method requires a
     * BaseObserver, which receives only the base response.
     */
    public static void postEnvelopeToServer(Envelope envelope, BaseObserver<BaseEntity> observer) {

        setSubscribe(hbService.postEnvelope(NetParams.getInstance().addEnvelope(envelope)), observer);
    }

}
