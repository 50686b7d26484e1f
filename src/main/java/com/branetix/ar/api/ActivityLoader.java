/*
 * Fetches activity data from the server. Each static method asks the ActivityService proxy for an
 * Observable and hands it, with the caller's observer, to the inherited setSubscribe.
 * getActivityById posts to its own path, with fields that NetParams builds from a single id. The
 * other four post caller-built maps to one shared path and differ only in the response type.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.bean.ActivityEntity;
import com.branetix.ar.bean.AnnexBean;
import com.branetix.ar.bean.SingleActivityListBean;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ActivityLoader extends BaseLoader {


    /**
     * Built once at class load from the shared Retrofit instance and reused for every request this
     * class makes.
     */
    private static ActivityService activityService = RetrofitManager.getRetrofit().create(ActivityService.class);


    interface ActivityService {
        @FormUrlEncoded
        @POST("OneYuan/OneYuan.ashx")
        Observable<ActivityEntity> activityObservable(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("hudong/hudong.ashx")
        Observable<ActivityClassifBean> queryActivityClassifList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("hudong/hudong.ashx")
        Observable<ActivityClassifBean> queryActivityGroupingList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("hudong/hudong.ashx")
        Observable<SingleActivityListBean> querySingleActivityList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("hudong/hudong.ashx")
        Observable<AnnexBean> queryAnnex(@FieldMap Map<String, String> map);


    }


    /**
     * The caller passes only the id, and the NetParams singleton builds the full form-field map.
     * The field names sent are therefore set there, not here.
     */
    public static void getActivityById(String activityId, Observer<ActivityEntity> observer) {
        setSubscribe(activityService.activityObservable(NetParams.getInstance().getActivityById(activityId)), observer);
    }

    public static void queActivityClassifList(Map<String, String> map, Observer<ActivityClassifBean> observer) {
        setSubscribe(activityService.queryActivityClassifList(map), observer);
    }

    /**
     * Uses the same path and response type as queActivityClassifList. The two differ only in what
     * the caller's map contains.
     */
    public static void queActivityGroupingList(Map<String, String> map, Observer<ActivityClassifBean> observer) {
        setSubscribe(activityService.queryActivityGroupingList(map), observer);
    }

    public static void querySingleActivityList(Map<String, String> map, Observer<SingleActivityListBean> observer) {
        setSubscribe(activityService.querySingleActivityList(map), observer);
    }

    /**
     * Parses the reply as an AnnexBean, although it posts to the same path as the list queries
     * above.
     */
    public static void querySingleAnnex(Map<String, String> map, Observer<AnnexBean> observer) {
        setSubscribe(activityService.queryAnnex(map), observer);
    }
}
