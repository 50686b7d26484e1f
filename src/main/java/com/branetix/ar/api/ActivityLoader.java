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

/**
 * Static wrappers for activity endpoints. Each one builds a call from the service and hands it,
 * with the observer, to setSubscribe.
 */
public class ActivityLoader extends BaseLoader {


    /**
     * Bound at class initialization to whichever Retrofit instance RetrofitManager returns at that
     * time.
     */
    private static ActivityService activityService = RetrofitManager.getRetrofit().create(ActivityService.class);


    interface ActivityService {
        @FormUrlEncoded
        @POST("OneYuan/OneYuan.ashx")
        Observable<ActivityEntity> activityObservable(@FieldMap Map<String, String> options);

        /**
         * These four share one path and differ only in response type. The map's fields select the
         * server operation and must agree with the declared type.
         */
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
     * The form fields come from NetParams for the given id, not from the caller.
     */
    public static void getActivityById(String actionId, Observer<ActivityEntity> observable) {
        Observable<ActivityEntity> activity = activityService.activityObservable(NetParams.getInstance().getActivityById(actionId));
        setSubscribe(activity, observable);
    }

    public static void queActivityClassifList(Map<String, String> map, Observer<ActivityClassifBean> observable) {
        Observable<ActivityClassifBean> activity = activityService.queryActivityClassifList(map);
        setSubscribe(activity, observable);
    }

    public static void queActivityGroupingList(Map<String, String> map, Observer<ActivityClassifBean> observable) {
        Observable<ActivityClassifBean> activity = activityService.queryActivityGroupingList(map);
        setSubscribe(activity, observable);
    }

    public static void querySingleActivityList(Map<String, String> map, Observer<SingleActivityListBean> observable) {
        Observable<SingleActivityListBean> activity = activityService.querySingleActivityList(map);
        setSubscribe(activity, observable);
    }

    public static void querySingleAnnex(Map<String, String> map, Observer<AnnexBean> observable) {
        Observable<AnnexBean> activity = activityService.queryAnnex(map);
        setSubscribe(activity, observable);
    }
}
