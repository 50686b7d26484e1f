/*
 * Reads and edits knowledge entries on the server. Every request is a form post to the same user
 * path, so the server tells the operations apart by the fields sent. The response type declared on
 * each ArBaiKeService method decides how the reply is parsed. Most public methods pass a
 * caller-built map straight through, while getKnowledgeDetail and queryKnowledge let the NetParams
 * singleton build the map from plain arguments. Each method then hands the Observable and observer
 * to the inherited setSubscribe.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.bean.BaikeKnowledge;
import com.branetix.ar.bean.KnowledgeDetailEntity;
import com.branetix.ar.bean.MyBaiKeBean;
import com.branetix.ar.bean.MyBaiKeDetailsBean;
import com.branetix.ar.bean.NearKnowledge;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ArBaiKeLoader extends BaseLoader {


    /**
     * All nine methods share one path and one encoding. Adding an operation means adding a method
     * here with the type its reply should be parsed into, plus a wrapper below.
     */
    interface ArBaiKeService {
        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<NearKnowledge> queryObservable(@FieldMap() Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<KnowledgeDetailEntity> knowledgeDetailObservable(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<ArBaiKeClassifBean> arBaiKeClassIf(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> addarBaiKe(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> updaterBaiKe(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaikeKnowledge> queryKnowledge(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<MyBaiKeBean> myBaikeList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> delBaike(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<MyBaiKeDetailsBean> myBaikeInfo(@FieldMap Map<String, String> params);
    }

    /**
     * Declared after the interface, but it is still initialised once when the class loads, before
     * any static method here can run.
     */
    private static ArBaiKeService arBaiKeService = RetrofitManager.getRetrofit().create(ArBaiKeService.class);


    public static void arBaiKeClassIf(Map<String, String> params, Observer<ArBaiKeClassifBean> observer) {
        setSubscribe(arBaiKeService.arBaiKeClassIf(params), observer);
    }

    public static void addarBaiKe(Map<String, String> params, Observer<BaseEntity> observer) {
        setSubscribe(arBaiKeService.addarBaiKe(params), observer);
    }

    public static void updaterBaiKe(Map<String, String> params, Observer<BaseEntity> observer) {
        setSubscribe(arBaiKeService.updaterBaiKe(params), observer);
    }

    /**
     * The public name differs from the service method it calls: queryObservable parses a
     * NearKnowledge reply.
     */
    public static void queryKnowledgePoi(Map<String, String> querymap, Observer<NearKnowledge> observer) {
        setSubscribe(arBaiKeService.queryObservable(querymap), observer);
    }


    /**
     * The image name is the only input, and NetParams turns it into the form fields. Any change to
     * the field names belongs there.
     */
    public static void getKnowledgeDetail(String imageName, Observer<KnowledgeDetailEntity> observer) {

        setSubscribe(arBaiKeService.knowledgeDetailObservable(NetParams.getInstance().getKnowledgeDetailById(imageName)), observer);
    }

    /**
     * The paging values arrive as strings and are forwarded unchanged, in this order, to
     * NetParams. Nothing is parsed or range-checked here, so a malformed page number reaches the
     * server as typed.
     */
    public static void queryKnowledge(String memLoginId, String pageno, String rowsbypage, String searchstr,
                                      Observer<BaikeKnowledge> observer) {

        setSubscribe(arBaiKeService.queryKnowledge(NetParams.getInstance().getKnowledgeList(memLoginId, pageno, rowsbypage, searchstr)), observer);
    }

    /**
     * Takes a ready map, unlike queryKnowledge. The caller must include every field the server
     * expects for this listing.
     */
    public static void myBaikeList(Map<String, String> params, Observer<MyBaiKeBean> observer) {

        setSubscribe(arBaiKeService.myBaikeList(params), observer);
    }

    public static void delBaike(Map<String, String> params, Observer<BaseEntity> observer) {

        setSubscribe(arBaiKeService.delBaike(params), observer);
    }

    public static void myBaikeInfo(Map<String, String> stringMap, Observer<MyBaiKeDetailsBean> observer) {

        setSubscribe(arBaiKeService.myBaikeInfo(stringMap), observer);
    }
}
